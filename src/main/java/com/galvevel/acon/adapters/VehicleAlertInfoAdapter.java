/*
 * Lists vehicles with their alert counts in a RecyclerView and opens
 * VehicleAlertCountDetailsActivity with one vehicle's alert entries when that row's navigation
 * icon is tapped. Two lists hold the rows: listViewInfoItems is the caller's own list and is what
 * the RecyclerView shows, while arraylist is a private copy of every row that filter and selectAll
 * rebuild the shown list from. refreshView replaces both lists at once, so new data should go
 * through it; otherwise the next filter would restore rows from the old copy. Selection is kept as
 * vehicle numbers in selectedList, and getAllSelectedInfo maps them back to row objects. Every
 * change ends with notifyDataSetChanged.
 */
package com.galvevel.acon.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.VehicleAlertCountDetailsActivity;
import com.galvevel.acon.entities.VehicleAlertInfoDetails;
import com.galvevel.acon.entities.VehicleAndAlertCount;
import com.galvevel.acon.interfaces.AlertsByVehicleLargeData;
import com.galvevel.acon.interfaces.OnShowButtonClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VehicleAlertInfoAdapter extends RecyclerView.Adapter<VehicleAlertInfoAdapter.TrackingListViewHolder>  {
    /**
     * Full, unfiltered copy of the rows; it is final, so it is only ever cleared and refilled,
     * never replaced.
     */
    private final ArrayList<VehicleAndAlertCount> arraylist;
    /**
     * Same object the caller passed in, so filter, selectAll and refreshView also change the
     * caller's list.
     */
    private List<VehicleAndAlertCount> listViewInfoItems;
    private List<VehicleAndAlertCount> selectedVehicleList;
    /**
     * Vehicle numbers of the selected rows, filled by selectAll.
     */
    private ArrayList<String> selectedList;
    private static RadioButton lastChecked; private static int lastCheckedPos ;
    private int lastPosition = -1;
    private Context context;
    private String selectedVehicle = "";
    private OnShowButtonClickListener clickListener;

    //Constructor of the class
    public VehicleAlertInfoAdapter( Context context,OnShowButtonClickListener clickListener, List<VehicleAndAlertCount> listViewInfoItems) {
        // Copies the incoming rows into arraylist before any filtering, so the first filter can
        // still restore the whole set.
        this.context = context;
        this.listViewInfoItems = listViewInfoItems;
        arraylist = new ArrayList<>();
        arraylist.addAll(listViewInfoItems);
        this.clickListener = clickListener;
        selectedList = new ArrayList<>();
        selectedVehicleList = new ArrayList<>();
    }

    @NonNull
    @Override
    public TrackingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater v = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = v.inflate(R.layout.fragment_typeof_alert_items, parent, false);
        return new TrackingListViewHolder(view);
    }

    // binds the ViewHolder onto RecyclerView
    @Override
    public void onBindViewHolder(@NonNull TrackingListViewHolder holder, int position) {
        try {
            VehicleAndAlertCount vehicleAndAlertCount;
            vehicleAndAlertCount = listViewInfoItems.get(position);
            // The "" + concatenation turns the values into text; a null vehicle number shows as
            // the word "null".
            holder.vehicleNumber.setText("" + vehicleAndAlertCount.getVehicleNo());
            holder.list_vehicle_alert_count.setText("" + vehicleAndAlertCount.getAlertCount());
        }
        catch (Exception e){
            // A failed bind is only logged, and the row keeps whatever text its recycled view last
            // had.
            Log.e("VehicleAlertInfoAdapter"," Exception is : "+e);
        }
        // Runs outside the try, so the bounce replays on every bind, including rebinding while
        // scrolling.
        setAnimation(holder.itemView, position);

    }

    // number of rows to have in the listview
    @Override
    public int getItemCount() {
        return listViewInfoItems.size();
    }

    // OnClickListener for the recycler view
    public void setClickListener(OnShowButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // VIEWHOLDER
    protected class TrackingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView vehicleNumber;
        private OnShowButtonClickListener clickListener;
        private ImageView detail_list_navigation;
        public TextView list_vehicle_alert_count;

        public TrackingListViewHolder(View itemView, ImageView detail_list_navigation, TextView vehicleNumber, TextView vehicleDriverName, TextView list_vehicle_alert_count, ImageView vehicleStatus, ImageView gpsStatus, ImageView ignitionStatus, TextView vehicleSpeed, RadioButton radioButton) {
            super(itemView);
            this.detail_list_navigation = detail_list_navigation;
            this.vehicleNumber = vehicleNumber;
            this.list_vehicle_alert_count = list_vehicle_alert_count;
        }

        public TrackingListViewHolder(View itemView) {
            super(itemView);

            vehicleNumber = itemView.findViewById(R.id.list_vehicleNumber);
            list_vehicle_alert_count = itemView.findViewById(R.id.list_vehicle_alert_count);
            detail_list_navigation = itemView.findViewById(R.id.detail_list_navigation);
            // Every row's icon carries the tag "show".
            detail_list_navigation.setTag("show");
            detail_list_navigation.setOnClickListener(this);
            // Builds the Intent from the row at the holder's current adapter position, which after
            // filter is a position in the filtered list.
            detail_list_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VehicleAndAlertCount vehicleAndAlertCount = listViewInfoItems.get(getAdapterPosition());
                    List<VehicleAlertInfoDetails> myList = vehicleAndAlertCount.getInfo();
                    Log.e("VehicleNo", "" + listViewInfoItems.get(getAdapterPosition()).getVehicleNo());
                    Log.e("getInfo()", "" + listViewInfoItems.get(getAdapterPosition()).getInfo().toArray());
                    Log.e("getInfo()", "" + listViewInfoItems.get(getAdapterPosition()).getInfo().toString());

                    if (listViewInfoItems.size() > 0) {
                        // The row's alert list is handed to AlertsByVehicleLargeData, which
                        // returns an int id; only that id and the vehicle number go into the
                        // Intent extras.
                        int list_id = AlertsByVehicleLargeData.get()
                                .setLargeData(listViewInfoItems.get(getAdapterPosition()).getInfo());
                        Intent intent = new Intent(context, VehicleAlertCountDetailsActivity.class);
                        intent.putExtra("VehicleNo", listViewInfoItems.get(getAdapterPosition()).getVehicleNo());
                        intent.putExtra("bigdata:synccodeVA", list_id);
                        context.startActivity(intent);
                        }
                     else {
                            Log.e("getInfo()", "NODATA");
                        }
                }
                });
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) clickListener.
                    onClick(v, getAdapterPosition(), listViewInfoItems.get(getAdapterPosition()));
        }
    }

    // FILTER
    @SuppressLint("DefaultLocale")
    public void filter(String charText) {
        // Matching is case-insensitive because the query and each vehicle number are lower-cased
        // with the default locale.
        charText = charText.toLowerCase(Locale.getDefault());
        listViewInfoItems.clear();
        // Empty text restores every row from arraylist.
        if (charText.length() == 0 && charText.equalsIgnoreCase("")) {
            listViewInfoItems.addAll(arraylist);
        } else {
            for (VehicleAndAlertCount vehicleDetails : arraylist) {
                // Substring match: the query "ka01" keeps "KA01AB1234" but drops "KA02CD5678".
                if (vehicleDetails.getVehicleNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listViewInfoItems.add(vehicleDetails);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown rows and the full copy with the same new contents, so a later filter
     * works on the new data.
     */
    public void refreshView(List<VehicleAndAlertCount> list) {
        listViewInfoItems.clear();
        listViewInfoItems.addAll(list);

        arraylist.clear();
        arraylist.addAll(list);

        notifyDataSetChanged();
    }



    public void selectAll(boolean isSelected) {
        // Starts from an empty selection; removeSelectedList swaps in a new list, so a list
        // obtained earlier from getSelectedList is no longer updated.
        removeSelectedList();
        // Rebuilds the shown rows from arraylist, so any active filter is dropped.
        listViewInfoItems.clear();
        if (isSelected) {
            for (VehicleAndAlertCount vehicleInfoDetails : arraylist) {
                // Sets every row's selected flag to the same value and, when selecting, records
                // its vehicle number.
                vehicleInfoDetails.setSelected(isSelected);
                selectedList.add(vehicleInfoDetails.getVehicleNo());
                listViewInfoItems.add(vehicleInfoDetails);
            }
        } else {
            for (VehicleAndAlertCount vehicleInfoDetails : arraylist) {
                vehicleInfoDetails.setSelected(isSelected);
                selectedList.remove(vehicleInfoDetails.getVehicleNo());
                listViewInfoItems.add(vehicleInfoDetails);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Each selected vehicle number is matched case-insensitively against the rows shown now, so
     * selected vehicles hidden by a filter are left out. For example, if the selection is KA01 and
     * KA02 but the filter shows only KA02, the result holds just the KA02 row.
     */
    public List<VehicleAndAlertCount> getAllSelectedInfo() {
        // A new list on each call, so results from earlier calls are not changed.
        selectedVehicleList = new ArrayList<>();
        String tempSelectedVehicle;
        if (selectedList.size() > 0) {
            for (int i = 0; i < selectedList.size(); i++) {
                tempSelectedVehicle = selectedList.get(i);
                for (int j = 0; j < listViewInfoItems.size(); j++) {
                    if (tempSelectedVehicle.equalsIgnoreCase(listViewInfoItems.get(j).getVehicleNo())) {
                        listViewInfoItems.get(j).setSelected(true);
                        selectedVehicleList.add(listViewInfoItems.get(j));
                        // Stops at the first match, so each selected number adds at most one row.
                        break;
                    }
                }
            }
        }
        return selectedVehicleList;
    }

    public List<String> getSelectedList() {
        // Returns the live list, not a copy.
        return selectedList;
    }

    public void removeSelectedList() {
        if (selectedList != null) {
            selectedList.clear();
            selectedList = new ArrayList<>();
        }
    }

    // ANIMATION
    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position", "  FIRST : " + position);
        Log.e("Position", "  LAST : " + lastPosition);
        // Loads the bounce animation from resources on each call and starts it on the row view.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        // lastPosition is only recorded here and logged on the next call.
        lastPosition = position;
    }
}

/*
 * Shows vehicles as radio rows for picking one vehicle to report on, with a search by asset
 * number. The constructor copies the items into arraylist, the full set that filter searches while
 * it rebuilds the shown list in place. A radio click stores the row index, puts the vehicle's
 * device number into selectedList and its asset type into selectedVehicleList, then rebinds all
 * rows so only that index is checked. Callers read the picks through getSelectedList and
 * getSelectedVehicleList, or overwrite them with the two refresh methods.
 */
package com.galvevel.acon.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.VehicleDetailsResponse;
import com.galvevel.acon.utils.VehicleStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VehicleReportInfoAdapter extends RecyclerView.Adapter<VehicleReportInfoAdapter.TrackingListViewHolder> {

    private Context context;

    /**
     * Same object as the caller's list and as oldList, so filter and refreshView change the
     * caller's list in place.
     */
    private List<VehicleDetailsResponse> listViewInfoItems;
    private final ArrayList<VehicleDetailsResponse> arraylist;
    private final ArrayList<VehicleDetailsResponse> refreshList;
    /**
     * Replaced by a new one-item list on each radio click, while refreshSelectedList instead
     * clears whichever list is current.
     */
    private ArrayList<String> selectedList;
    private ArrayList<String> selectedVehicleList;
    private String selectedVehicle = "";
    private List<VehicleDetailsResponse> oldList;

    private int lastPosition = -1;
    /**
     * Index of the last clicked row, or -1 for none; filter resets it because indexes shift once
     * the list is rebuilt.
     */
    private int lastSelectedPosition = -1;
    /**
     * Static, so this is shared by every instance of this adapter.
     */
    private static int lastCheckedPos = 0;
    private String selectedVehicleType = "";

    /**
     * arraylist gets its own copy here, so the full set survives when filter empties the shown
     * list.
     */
    public VehicleReportInfoAdapter(Context context, List<VehicleDetailsResponse> listViewInfoItems) {
        this.context = context;
        this.listViewInfoItems = listViewInfoItems;
        this.arraylist = new ArrayList<VehicleDetailsResponse>();
        this.refreshList = new ArrayList<VehicleDetailsResponse>();
        arraylist.addAll(listViewInfoItems);
        oldList = listViewInfoItems;
        selectedList = new ArrayList<String>();
        selectedVehicleList = new ArrayList<String>();
    }

    @Override
    public TrackingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fragment_reports_vehicle_items, parent, false);
        return new TrackingListViewHolder(view);
    }

    /**
     * Rechecks each row's radio from lastSelectedPosition so recycled views don't carry a stale
     * check. Unlike VehicleInfoAdapter, the animation call is inside the try, so a failed bind
     * skips it and the error is only logged.
     */
    public void onBindViewHolder(TrackingListViewHolder holder, int position) {
        try {
            int currentstatus = 0;

            // For the first row only, a checked radio on a selected item is remembered in
            // lastChecked and in the shared lastCheckedPos.
            if (position == 0)
                if (listViewInfoItems.get(0).isSelected()) {
                    if (holder.chkSelected.isChecked()) {
                        lastChecked = holder.chkSelected;
                        lastCheckedPos = 0;
                    }
                }
            VehicleDetailsResponse currentlistview = listViewInfoItems.get(position);

            holder.vehicleNumber.setText("" + currentlistview.getAssetNo());
            currentstatus = VehicleStatus.getVehicleType(this.context, currentlistview.getAssetType(), currentlistview.getVehicleStatus());
            holder.vehicleStatus.setImageResource(currentstatus);
            holder.chkSelected.setChecked(lastSelectedPosition == position);
            holder.chkSelected.setTag(new Integer(position));
            setAnimation(holder.itemView, position);
        } catch (Exception e) {
            Log.e("VehicleRepInfo Adapter", " Exception is : " + e);
        }
    }
    /**
     * Set only by the first-row check in onBindViewHolder.
     */
    private RadioButton lastChecked = null;


    @Override
    public int getItemCount() {
        return listViewInfoItems.size();
    }


    /**
     * Case-insensitive substring match on asset number in the default locale; for example "ka01"
     * keeps "KA01AB23". There is no try here, so a null query throws to the caller before the list
     * is cleared.
     */
    public void filter(String charText) {
        lastSelectedPosition = -1;
        charText = charText.toLowerCase(Locale.getDefault());
        listViewInfoItems.clear();
        // An empty query restores every item from arraylist.
        if (charText.length() == 0 && charText.equalsIgnoreCase("")) {
            listViewInfoItems.addAll(arraylist);
        } else {
            for (VehicleDetailsResponse wp : arraylist) {
                if (wp.getAssetNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listViewInfoItems.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * The one-argument constructor fills only vehicleNumber, vehicleStatus and chkSelected; the
     * other fields stay null unless the long constructor is used.
     */
    protected class TrackingListViewHolder extends RecyclerView.ViewHolder {
        private ImageView buttonTrack;
        public TextView vehicleLocation;
        public TextView vehicleTrackDateTime;
        public TextView vehicleNumber;
        public ImageView vehicleStatus;
        public ImageView gpsStatus;
        public ImageView ignitionStatus;
        public TextView vehicleSpeed;
        public RadioButton chkSelected;

        public TrackingListViewHolder(View v, ImageView buttonTrack, TextView vehicleNumber, TextView vehicleLocation, TextView vehicleTrackDateTime, ImageView vehicleStatus, ImageView gpsStatus, ImageView ignitionStatus, TextView vehicleSpeed, RadioButton chkSelected) {
            super(v);
            this.buttonTrack = buttonTrack;
            this.vehicleNumber = vehicleNumber;
            this.vehicleLocation = vehicleLocation;
            this.vehicleTrackDateTime = vehicleTrackDateTime;
            this.vehicleStatus = vehicleStatus;
            this.gpsStatus = gpsStatus;
            this.ignitionStatus = ignitionStatus;
            this.vehicleSpeed = vehicleSpeed;
            this.chkSelected = chkSelected;

        }

        public TrackingListViewHolder(View view) {
            super(view);
            vehicleNumber = (TextView) view.findViewById(R.id.list_vehicleNumber);
            vehicleStatus = (ImageView) view.findViewById(R.id.detail_list_status);
            chkSelected = (RadioButton) view.findViewById(R.id.chkSelected);
            chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Each click swaps in a new one-item list, so a list fetched earlier from
                        // getSelectedList keeps its old contents. selectedVehicleList instead
                        // is cleared in place and holds only the latest clicked type.
                        selectedList = new ArrayList<String>();
                        // If the holder has no adapter position, -1 is stored and get throws; the
                        // catch only logs, so selectedVehicleList keeps its old value while
                        // selectedList has already been replaced by an empty list.
                        lastSelectedPosition = getAdapterPosition();
                        selectedVehicle = listViewInfoItems.get(lastSelectedPosition).getDeviceNo();
                        selectedVehicleType = listViewInfoItems.get(lastSelectedPosition).getAssetType();
                        selectedList.add(selectedVehicle);
                        selectedVehicleList.clear();
                        selectedVehicleList.add(selectedVehicleType);
                        // Rebinding every row moves the single check to the clicked row.
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.e("VehicleInfoAdapter", " Exception is : " + e.getMessage());
                    }
                }
            });
        }
    }


    /**
     * Replaces the shown list and the search copy; because oldList is the same object as
     * listViewInfoItems, it ends holding countries once. Selection state is not reset.
     */
    public void refreshView(List<VehicleDetailsResponse> countries) {
        listViewInfoItems.clear();
        listViewInfoItems.addAll(countries);
        arraylist.clear();
        arraylist.addAll(countries);
        oldList.clear();
        oldList.addAll(countries);
        notifyDataSetChanged();
    }


    public List<String> getSelectedList() {
        return selectedList;
    }

    /**
     * Returns the live shown list, so after filter it holds only the matching items.
     */
    public List<VehicleDetailsResponse> getAllData() {
        return listViewInfoItems;
    }

    public List<String> getSelectedVehicleList() {
        return selectedVehicleList;
    }

    /**
     * Clears the current selectedList in place, so a list fetched earlier from getSelectedList
     * sees this change only if no click has replaced it since.
     */
    public void refreshSelectedList(String refreshList) {
        selectedList.clear();
        selectedList.add(refreshList);

    }

    /**
     * Leaves selectedVehicleList holding only the given string; getSelectedVehicleList returns
     * this same object, so earlier callers see the change.
     */
    public void refreshVehicleList(String refreshList) {
        selectedVehicleList.clear();
        selectedVehicleList.add(refreshList);

    }


    /**
     * Every bind animates the row; lastPosition is only read by the log lines above.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position", "  FIRST : " + position);
        Log.e("Position", "  LAST : " + lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }
}

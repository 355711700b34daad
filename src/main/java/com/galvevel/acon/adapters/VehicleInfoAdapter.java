/*
 * Shows a vehicle list as radio rows with an asset number and a status icon, lets the user search
 * it by asset number, and keeps one picked vehicle. The constructor copies the given items into
 * arraylist, which filter reads as the full set while it rebuilds the shown list in place. A click
 * on a row's radio stores that row's index and its device, type and asset number, then rebinds
 * every row so only that index shows checked. getSelectedVehicle reads the stored values back, and
 * refreshView replaces both the shown list and the full set.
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

public class VehicleInfoAdapter extends RecyclerView.Adapter<VehicleInfoAdapter.TrackingListViewHolder> {

    private Context context;

    private final ArrayList<VehicleDetailsResponse> filterlist = null;
    /**
     * listViewInfoItems and oldList both refer to the list object passed to the constructor, so
     * filter and refreshView change the caller's list in place.
     */
    private List<VehicleDetailsResponse> listViewInfoItems, oldList;
    private final ArrayList<VehicleDetailsResponse> refreshList;
    private final ArrayList<VehicleDetailsResponse> arraylist;
    /**
     * These three are set by the radio click listener and joined by getSelectedVehicle; before any
     * click they keep these initial values.
     */
    private String selecteddevice = "";
    private String selectedVehicleType = "";
    private String selectedVehicleNo = " ";

    private int lastPosition = -1;
    /**
     * Index of the row whose radio was last clicked, or -1 when there is none; filter resets it to
     * -1 because indexes change once the list is rebuilt.
     */
    private int lastSelectedPosition = -1;
    private RadioButton lastChecked;
    /**
     * Static, so it is shared by every instance of this adapter.
     */
    private static int lastCheckedPos = -1;
    /**
     * Only changed through refreshSelectedList, which leaves it holding exactly one string.
     */
    private ArrayList<String> selectedList;

    /**
     * arraylist gets a separate copy of the items at this moment, so later filtering of the shown
     * list still has the full set to search.
     */
    public VehicleInfoAdapter(Context context, List<VehicleDetailsResponse> listViewItems) {
        this.context = context;
        listViewInfoItems = listViewItems;
        oldList = listViewItems;
        this.arraylist = new ArrayList<>();;
        this.refreshList = new ArrayList<>();;
        this.arraylist.addAll(listViewInfoItems);
        selectedList = new ArrayList<>();
    }

    @Override
    public TrackingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fragment_tracking_history_items, parent, false);
        return new TrackingListViewHolder(view);
    }

    /**
     * Binds one row and rechecks its radio from lastSelectedPosition, so a recycled view never
     * keeps the check of the row it showed before. Any exception while binding is only logged, and
     * the row is still animated after the catch.
     */
    public void onBindViewHolder(TrackingListViewHolder holder, int position) {
        try {
            int currentstatus = 0;

            // For the first row only, when its item is flagged selected and its radio is already
            // checked, that radio is remembered as lastChecked.
            if (position == 0)
                if(listViewInfoItems.get(0).isSelected()) {
                    if (holder.chkSelected.isChecked()){
                        lastChecked = holder.chkSelected;
                        lastCheckedPos = 0;
                    }
                }
            VehicleDetailsResponse currentlistview = listViewInfoItems.get(position);
            holder.vehicleNumber.setText("" + currentlistview.getAssetNo());
            // VehicleStatus maps the asset type and status to a drawable resource id, which
            // becomes the row's icon.
            currentstatus = VehicleStatus.getVehicleType(this.context, currentlistview.getAssetType(), currentlistview.getVehicleStatus());
            holder.vehicleStatus.setImageResource(currentstatus);
            holder.chkSelected.setChecked(lastSelectedPosition == position);
            // The tag carries the row's position as an Integer.
            holder.chkSelected.setTag(new Integer(position));
        } catch (Exception e) {
            Log.e("VehicleInfoAdapter", " Exception is : " + e);
        }
        setAnimation(holder.itemView, position);
    }


    @Override
    public int getItemCount() {
        return listViewInfoItems.size();
    }


    /**
     * Rebuilds the shown list from arraylist with a case-insensitive substring match on asset
     * number, lower-casing in the default locale; for example the query "AB" becomes "ab" and
     * keeps an item with asset number "KA01AB23". A null query throws before the list is cleared,
     * so the list is left as it was and the error is only logged.
     */
    public void filter(String charText) {
        try {
            lastSelectedPosition = -1;
            charText = charText.toLowerCase(Locale.getDefault());
            listViewInfoItems.clear();
            // An empty query restores every item.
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
        } catch (Exception e) {
            Log.e("VehicleInfoAdapter", " Exception is : " + e);
        }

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
                        // getAdapterPosition returns -1 when the holder is no longer bound; then
                        // get throws, the catch only logs, and lastSelectedPosition stays -1 so no
                        // row shows checked on the next bind.
                        lastSelectedPosition = getAdapterPosition();
                        selecteddevice = listViewInfoItems.get(lastSelectedPosition).getDeviceNo();
                        selectedVehicleType = listViewInfoItems.get(lastSelectedPosition).getAssetType();
                        selectedVehicleNo = listViewInfoItems.get(lastSelectedPosition).getAssetNo();
                        Log.e("History", "--- selectedVehicle     : " + selecteddevice);
                        Log.e("History", "--- selectedVehicleType : " + selectedVehicleType);
                        Log.e("History", "--- selectedVehicleNo : " + selectedVehicleNo);

                        // Rebinding every row moves the single check to the clicked row and clears
                        // it everywhere else.
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.e("VehicleInfoAdapter", " Exception is : " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Replaces both the shown list and the search copy. oldList is the same object as
     * listViewInfoItems, so the last clear and addAll leave that list holding countries once. The
     * selected index is kept as it was.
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
     * Joins device, type and asset number with "|", for example "D1|CAR|KA01" after a click on
     * such a row.
     */
    public String getSelectedVehicle() {
        return selecteddevice+"|"+selectedVehicleType+"|"+selectedVehicleNo;
    }

    /**
     * Leaves the list holding only the given string.
     */
    public void refreshSelectedList(String refreshList) {
        selectedList.clear();
        selectedList.add(refreshList);

    }

    /**
     * Loads and starts the bounce animation on every bind; lastPosition is only read by the log
     * lines above.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position", "  FIRST : " + position);
        Log.e("Position", "  LAST : " + lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }


}

/*
 * Shows vehicle status rows and lets the user narrow them by asset number. Three lists are
 * involved: listViewInfoItems is the caller's list, and the adapter clears and refills it in place
 * as the shown set; arraylist is a private master copy from which filter rebuilds the shown set;
 * refreshList starts empty. refreshView replaces both the shown list and the master copy, so later
 * filtering starts from the new data. Taps on a row's track icon reach
 * TrackingListViewHolder.onClick, which passes the view, its position and the shown item to
 * whatever listener setClickListener last stored.
 */
package com.galvevel.acon.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.VehicleInfoByStatusResponse;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener2;
import com.galvevel.acon.utils.VehicleStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VehicleStatusInfoAdapter extends RecyclerView.Adapter<VehicleStatusInfoAdapter.TrackingListViewHolder> {
    private Context context;
    private OnTrackButtonClickListener2 clickListener;
    /**
     * filter and refreshView clear and refill this list in place, so the caller's list object
     * changes along with what is shown.
     */
    private List<VehicleInfoByStatusResponse> listViewInfoItems;
    /**
     * The master copy that filter searches; only the constructor and refreshView change its
     * contents.
     */
    private final ArrayList<VehicleInfoByStatusResponse> arraylist;
    private final ArrayList<VehicleInfoByStatusResponse> refreshList;

    private int lastPosition = -1;

    /**
     * vehicleInfoItems must not be null, because addAll throws on a null argument.
     */
    public VehicleStatusInfoAdapter(Context context, List<VehicleInfoByStatusResponse> vehicleInfoItems) {
        this.context = context;
        this.listViewInfoItems = vehicleInfoItems;
        arraylist = new ArrayList<VehicleInfoByStatusResponse>();
        refreshList = new ArrayList<VehicleInfoByStatusResponse>();
        this.arraylist.addAll(vehicleInfoItems);
    }

    @NonNull
    @Override
    public TrackingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tracking_listview_items, parent, false);
        return new TrackingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackingListViewHolder holder, int position) {
        // Any exception while binding is caught and only logged, so a failing row keeps whatever
        // had been set on it before the failure.
        try {
            VehicleInfoByStatusResponse vehItem = listViewInfoItems.get(position);
            holder.vehicleNumber.setText("" + vehItem.getAssetNo());//Vehicle number from list items
            holder.vehicleLocation.setText("" + vehItem.getLocation());//Vehicle location from list items
            holder.vehicleTrackDateTime.setText("" + vehItem.getTrackDateTime());//vehicle date and time from list items
            //Set vehicle speed and daily distance from list items
            holder.vehicleSpeed.setText(vehItem.getSpeed() + " Kmph");
            holder.vehDailyDistance.setText(vehItem.getDailyDistance());
            Log.e("TEST", " "+vehItem.getVehicleStatus());
            Log.e("TEST", " "+vehItem.getSpeed());
            if ("".equalsIgnoreCase(vehItem.getSpeed())){
            }
            // The status icon's drawable id comes from VehicleStatus, based on the vehicle's
            // status and speed; the type icon's id comes from its asset type and status.
            int drawableResourceId = VehicleStatus.getVehicleStatus(context, vehItem.getVehicleStatus(), vehItem.getSpeed());
            holder.vehicleStatus.setImageResource(drawableResourceId);
            int vehicleResourceId = VehicleStatus.getVehicleType(context, vehItem.getAssetType(), vehItem.getVehicleStatus());
            holder.vehicleType.setImageResource(vehicleResourceId);
            //Check  GPS is ON or OFF
            if ("A".equalsIgnoreCase(vehItem.getGpsFix()) || "ON".equalsIgnoreCase(vehItem.getGpsFix())) {
                holder.gpsStatus.setImageResource(R.drawable.ic_gps_on);
            }else {
                holder.gpsStatus.setImageResource(R.drawable.ic_gps_off);
            }
            //Check IGNITION is ON or OFF
            if ("1".equalsIgnoreCase(vehItem.getIgnition()) || "ON".equalsIgnoreCase(vehItem.getIgnition())) {
                holder.ignitionStatus.setImageResource(R.drawable.ic_ign_on);
            } else {
                holder.ignitionStatus.setImageResource(R.drawable.ic_ign_off);
            }
            setAnimation(holder.itemView, position);
        }catch (Exception e){
            Log.e("", "  Exception  : "+e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return listViewInfoItems != null ? listViewInfoItems.size() : 0;
    }

    //This method for button click listener
    public void setClickListener(OnTrackButtonClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    //Filters the shown list by asset number
    public void filter(String charText) {
        // The query and each asset number are both lowercased with the default locale, so matching
        // ignores case; for example ab matches XAB12. charText must not be null.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means the shown list, and with it the caller's list, holds only matches
        // after this call.
        listViewInfoItems.clear();
        // An empty query restores every item from the master copy.
        if (charText.length() == 0) {
            listViewInfoItems.addAll(arraylist);
        } else {
            for (VehicleInfoByStatusResponse infoItem : arraylist) {
                // Each item's asset number must be non-null here, otherwise toLowerCase throws.
                if (infoItem.getAssetNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listViewInfoItems.add(infoItem);
                }
            }
        }
        // A full refresh is used because any number of rows may have been added or removed.
        notifyDataSetChanged();
    }

    //Replaces the shown items and the source list used for filtering
    public void refreshView(List<VehicleInfoByStatusResponse> vehicleInfoItems) {
        // Passing the very list object the adapter shows would leave both lists empty, because it
        // is cleared before its contents are copied.
        listViewInfoItems.clear();
        listViewInfoItems.addAll(vehicleInfoItems);
        arraylist.clear();
        arraylist.addAll(vehicleInfoItems);
        notifyDataSetChanged();
    }

    /**
     * Loads R.anim.bounce afresh on each call and starts it on the row view; lastPosition is only
     * logged and then updated.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position", "  FIRST : "+position);
        Log.e("Position", "  LAST : "+lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }


    protected class TrackingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView vehicleNumber, vehicleLocation, vehicleTrackDateTime, vehicleSpeed, vehDailyDistance;
        public ImageView vehicleStatus, vehicleType, gpsStatus, ignitionStatus;
        public CheckBox chkSelected;
        private ImageView buttonTrack;

        /**
         * This constructor takes views that have already been found; it does not assign
         * vehicleType, set the track button's tag or register any click listener.
         */
        public TrackingListViewHolder(View v, ImageView buttonTrack, TextView vehicleNumber, TextView vehicleLocation,
                                      TextView vehicleTrackDateTime, ImageView vehicleStatus, ImageView gpsStatus,
                                      ImageView ignitionStatus, TextView vehicleSpeed, TextView vehDailyDistance, CheckBox chkSelected) {
            super(v);
            this.buttonTrack = buttonTrack;
            this.vehicleNumber = vehicleNumber;
            this.vehicleLocation = vehicleLocation;
            this.vehicleTrackDateTime = vehicleTrackDateTime;
            this.vehicleStatus = vehicleStatus;
            this.gpsStatus = gpsStatus;
            this.ignitionStatus = ignitionStatus;
            this.vehicleSpeed = vehicleSpeed;
            this.vehDailyDistance = vehDailyDistance;
            this.chkSelected = chkSelected;
        }

        /**
         * The constructor used by onCreateViewHolder: it finds each view by id in the row and
         * makes this holder the track button's click handler.
         */
        public TrackingListViewHolder(View itemView){
            super(itemView);
            vehicleNumber = (TextView)itemView.findViewById(R.id.list_vehicleNumber);
            vehicleLocation = (TextView)itemView.findViewById(R.id.list_vehicleLocation);
            vehicleTrackDateTime = (TextView)itemView.findViewById(R.id.list_vehicleTrackDateTime);
            vehicleStatus = (ImageView)itemView.findViewById(R.id.detail_list_vehicleStatus);
            vehicleType = (ImageView)itemView.findViewById(R.id.detail_list_status);
            gpsStatus = (ImageView)itemView.findViewById(R.id.gpsStatus);
            ignitionStatus = (ImageView)itemView.findViewById(R.id.ignitionStatus);
            vehicleSpeed = (TextView) itemView.findViewById(R.id.vehicleSpeed);
            vehDailyDistance = (TextView) itemView.findViewById(R.id.vehDailyDistance);
            chkSelected = (CheckBox) itemView.findViewById(R.id.chkSelected);
            buttonTrack =(ImageView)itemView.findViewById(R.id.buttonTrack);
            // The clicked view passed on to the listener is this button, which carries the tag
            // track.
            buttonTrack.setTag("track");
            buttonTrack.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be NO_POSITION while a layout is pending, for example just after
            // filter calls notifyDataSetChanged; returning then avoids calling get(-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // The item is read from the shown list, so after filtering the position matches the
            // row on screen rather than the master copy.
            if (clickListener != null) clickListener.onClick(v, position, listViewInfoItems.get(position));
        }
    }
}

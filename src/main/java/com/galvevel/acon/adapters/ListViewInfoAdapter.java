/*
 * Lists tracked vehicles with their number, location, time, speed, daily distance and status
 * icons, and lets a search text narrow the list by asset number. The caller's list is the shown
 * list and is changed in place. arraylist is a full copy taken at construction and replaced by
 * refreshView, and filter rebuilds the shown list from it. Each bind fills one row, picks icons
 * through VehicleStatus and plays a bounce animation, which onViewDetachedFromWindow cancels. A
 * tap on a row's track button reaches the registered OnTrackButtonClickListener with the position
 * and its item.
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

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.DetailTrackingResponse;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener;
import com.galvevel.acon.utils.VehicleStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ListViewInfoAdapter extends RecyclerView.Adapter<ListViewInfoAdapter.TrackingListViewHolder> {

    /**
     * Replaced by the caller's list in the constructor. filter and refreshView clear that list, so
     * it must be mutable.
     */
    private List<DetailTrackingResponse> listViewInfoItems = Collections.emptyList();
    private Context context;
    private OnTrackButtonClickListener clickListener;
    /**
     * The full set of rows that filter searches; only refreshView changes it.
     */
    private final ArrayList<DetailTrackingResponse> arraylist;
    private final ArrayList<DetailTrackingResponse> refreshList;
    /**
     * Records the last position bound. setAnimation writes it, but the animation plays whatever
     * its value.
     */
    int lastPosition = -1;

    public ListViewInfoAdapter(Context context, List<DetailTrackingResponse> detailTrackingResponse) {

        Log.e(" size", "detailTrackingResponse" + detailTrackingResponse.size());
        this.context = context;
        this.listViewInfoItems = detailTrackingResponse;
        Log.e("listViewInfoItems size", "ListViewInfoAdapterconc" + listViewInfoItems.size());
        this.arraylist = new ArrayList<DetailTrackingResponse>();
        this.refreshList = new ArrayList<DetailTrackingResponse>();
        this.arraylist.addAll(detailTrackingResponse);
        Log.e("allItems size", "ListViewInfoAdapterconc" + detailTrackingResponse.size());
        Log.e("listViewInfoItems size", "ListViewInfoAdapterconc" + listViewInfoItems.size());

    }

    @Override
    public TrackingListViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false so RecyclerView attaches the row while the parent's layout params
        // still apply.
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_tracking_listview_items, viewGroup, false);
        return new TrackingListViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(TrackingListViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running bounce so that a recycled row is not still animating when it is bound
        // again.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(TrackingListViewHolder holder, int position) {

        try {
            Log.e("listis empty", "onBindViewHolder" + listViewInfoItems.size());
            // A position past the end of the list throws here, and the exception is only logged.
            DetailTrackingResponse itemPos = listViewInfoItems.get(position);

            // The test checks the first item, not this one. When item 0 has no asset number, no
            // row is filled and each holder keeps its earlier content.
            if (listViewInfoItems.get(0).getAssetNo() != null) {
                Log.e("listViewInfoItems size", "" + listViewInfoItems.size());
                holder.vehicleNumber.setText("" + itemPos.getAssetNo());
                holder.vehicleLocation.setText("" + itemPos.getLocation());
                holder.vehicleTrackDateTime.setText("" + itemPos.getTrackDateTime());
                holder.vehicleSpeed.setText(itemPos.getSpeed() + " Kmph");
                holder.dailyDistance.setText(itemPos.getDailyDistance());

                // An empty speed string means not polled and skips VehicleStatus: speed "" gives
                // ic_bottom_notpolled, while "40" lets VehicleStatus choose from the status and
                // the speed. A null speed throws and leaves the rest of the row unset.
                int byColorStatus = !itemPos.getSpeed().equalsIgnoreCase("") ? VehicleStatus.getVehicleStatus(context, String.valueOf(itemPos.getVehicleStatus()), itemPos.getSpeed()) : R.drawable.ic_bottom_notpolled;
                holder.vehicleStatus.setImageResource(byColorStatus);

                // The vehicle-type icon depends on both the asset type and the current status.
                int vehicletypestatus = VehicleStatus.getVehicleType(context, itemPos.getAssetType(), itemPos.getVehicleStatus());
                holder.vehicleType.setImageResource(vehicletypestatus);

                // "A" or "ON" shows GPS on and any other value shows off. A null fix or ignition
                // shows off.
                if ("A".equalsIgnoreCase(itemPos.getGpsFix()) || "ON".equalsIgnoreCase(itemPos.getGpsFix()))
                    holder.gpsStatus.setImageResource(R.drawable.ic_gps_on);
                else
                    holder.gpsStatus.setImageResource(R.drawable.ic_gps_off);

                if ("1".equalsIgnoreCase(itemPos.getIgnition()) || "ON".equalsIgnoreCase(itemPos.getIgnition()))
                    holder.ignitionStatus.setImageResource(R.drawable.ic_ign_on);
                else
                    holder.ignitionStatus.setImageResource(R.drawable.ic_ign_off);

                // Runs on every bind, so rows scrolled back into view bounce again.
                setAnimation(holder.itemView, position);

            } else {
                Log.e("listis empty", "  qweee");

            }
        } catch (Exception e) {
            Log.e("listis empty", "ListView" + e.getMessage());
        }


    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to the constructor.
        if (listViewInfoItems != null)
            return listViewInfoItems.size();
        else
            return 0;
    }

    public void setClickListener(OnTrackButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected class TrackingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView vehicleNumber, vehicleLocation, vehicleTrackDateTime, vehicleSpeed, dailyDistance;
        public ImageView vehicleStatus, vehicleType, gpsStatus, ignitionStatus;
        public CheckBox chkSelected;
        private ImageView buttonTrack;


        public TrackingListViewHolder(View itemView) {
            super(itemView);
            vehicleNumber = (TextView) itemView.findViewById(R.id.list_vehicleNumber);
            vehicleLocation = (TextView) itemView.findViewById(R.id.list_vehicleLocation);
            vehicleTrackDateTime = (TextView) itemView.findViewById(R.id.list_vehicleTrackDateTime);
            vehicleStatus = (ImageView) itemView.findViewById(R.id.detail_list_vehicleStatus);
            vehicleType = (ImageView) itemView.findViewById(R.id.detail_list_status);
            gpsStatus = (ImageView) itemView.findViewById(R.id.gpsStatus);
            ignitionStatus = (ImageView) itemView.findViewById(R.id.ignitionStatus);
            vehicleSpeed = itemView.findViewById(R.id.vehicleSpeed);
            dailyDistance = itemView.findViewById(R.id.vehDailyDistance);
            chkSelected = (CheckBox) itemView.findViewById(R.id.chkSelected);
            buttonTrack = (ImageView) itemView.findViewById(R.id.buttonTrack);
            // The tag travels with v to the click listener.
            buttonTrack.setTag("track");
            buttonTrack.setOnClickListener(this);

        }

        /**
         * Builds a holder from views that are already found. vehicleType and the track button's
         * listener are not set here, so only the first constructor wires clicks.
         */
        public TrackingListViewHolder(View itemView, ImageView buttonTrack, TextView vehicleNumber, TextView vehicleLocation, TextView vehicleTrackDateTime, ImageView vehicleStatus, ImageView gpsStatus, ImageView ignitionStatus, TextView vehicleSpeed, TextView dailyDistance, CheckBox chkSelected) {
            super(itemView);
            this.buttonTrack = buttonTrack;
            this.vehicleNumber = vehicleNumber;
            this.vehicleLocation = vehicleLocation;
            this.vehicleTrackDateTime = vehicleTrackDateTime;
            this.vehicleStatus = vehicleStatus;
            this.gpsStatus = gpsStatus;
            this.ignitionStatus = ignitionStatus;
            this.vehicleSpeed = vehicleSpeed;
            this.chkSelected = chkSelected;
            this.dailyDistance = dailyDistance;

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the row is being removed or the data is
            // changing, and the click is dropped in that case.
            int position = getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onClick(v, position, listViewInfoItems.get(position));
            }
        }
    }


    /**
     * Only asset numbers are searched, and the search runs over arraylist, never over the
     * currently shown rows.
     */
    public void filter(String charText) {

        // Both sides are lowercased with the device locale, which makes the match
        // case-insensitive.
        charText = charText.toLowerCase(Locale.getDefault());
        listViewInfoItems.clear();
        // Empty text restores every row from arraylist.
        if (charText.length() == 0 && charText.equalsIgnoreCase("")) {
            listViewInfoItems.addAll(arraylist);

        } else {
            for (DetailTrackingResponse wp : arraylist) {
                // A row whose asset number is null throws out of filter, after the shown list has
                // already been cleared.
                if (wp.getAssetNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listViewInfoItems.add(wp);
                }
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Replaces both the shown list and the search copy, so later filters search the new data. If
     * resp is the very list the adapter shows, the first clear empties it and both lists end up
     * empty.
     */
    public void refreshView(List<DetailTrackingResponse> resp) {

        listViewInfoItems.clear();

        listViewInfoItems.addAll(resp);

        arraylist.clear();


        arraylist.addAll(resp);

        notifyDataSetChanged();

    }

    /**
     * Loads the bounce animation afresh for every call and starts it on the row view right away.
     */
    private void setAnimation(View itemView, final int index) {
        Log.e("Position", "  FIRST : " + index);
        Log.e("Position", "  LAST : " + lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        itemView.startAnimation(animation);
        lastPosition = index;
    }
}

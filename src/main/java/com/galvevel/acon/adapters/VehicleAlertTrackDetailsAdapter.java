/*
 * Lists one vehicle's alert events, each with its alert type, date-time and location, and colours
 * rows by alert type. The icon and background colour come from a case-insensitive match of the
 * alert type against known names; unknown types get a default icon and colour. listViewInfoItems
 * is the caller's list that the RecyclerView shows, and arraylist is a private full copy. filter
 * rebuilds the shown list from that copy by alert type, and refreshView replaces both lists.
 * Tapping a row's alertshow icon passes the view, position and event to the
 * OnVehicleAlertTypeClickListener set through the matching setClickListener overload.
 */
package com.galvevel.acon.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.VehicleAlertInfoDetails;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener;
import com.galvevel.acon.interfaces.OnVehicleAlertTypeClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VehicleAlertTrackDetailsAdapter extends RecyclerView.Adapter<VehicleAlertTrackDetailsAdapter.TrackingListViewHolder> {

    /**
     * Set by the OnTrackButtonClickListener overload of setClickListener; row taps are routed
     * through clickListener instead.
     */
    private OnTrackButtonClickListener trackClickListener;
    /**
     * The caller's list, shared by reference, so filter and refreshView change it for the caller
     * too.
     */
    private ArrayList<VehicleAlertInfoDetails> listViewInfoItems;
    /**
     * Full copy of the events that filter draws from; it is final and is only cleared and
     * refilled.
     */
    private final ArrayList<VehicleAlertInfoDetails> arraylist;
    private ArrayList<String> selectedList;
    private static RadioButton lastChecked; private static int lastCheckedPos ;
    private int lastPosition = -1;
    /**
     * Package-private and read by the holder's onClick; it stays null until the
     * OnVehicleAlertTypeClickListener overload is called.
     */
    OnVehicleAlertTypeClickListener clickListener ;
    private String selectedVehicle = "";
    private Context context;

    //Constructor of the class
    public VehicleAlertTrackDetailsAdapter(Context context, ArrayList<VehicleAlertInfoDetails> listViewInfoItems) {
        this.context = context;
        this.listViewInfoItems = listViewInfoItems;
        arraylist = new ArrayList<>();
        // Snapshot taken before any filtering, so an empty filter can restore every event.
        arraylist.addAll(listViewInfoItems);
        selectedList = new ArrayList<>();
    }

    @NonNull
    @Override
    public TrackingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater v = LayoutInflater.from(context);
        View view = v.inflate(R.layout.activity_alert_tracking_items, parent, false);
        return new TrackingListViewHolder(view);
    }

    // binds the ViewHolder onto RecyclerView
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TrackingListViewHolder holder, int position) {
        try {
            VehicleAlertInfoDetails vehicleDetailsResponse;
            vehicleDetailsResponse = listViewInfoItems.get(position);
            // Only logs the current selection; nothing in this adapter adds to selectedList.
            Log.e("HistoryInfoAdapter", "lastCheckedPos : " + getSelectedList().toString());
            String AlertType = vehicleDetailsResponse.getAlertType();
            Log.e("Vehiclelatitude", "VehicleLongitude : " + AlertType);
            // Texts are set before the type checks; a null value shows as "null".
            holder.AlertType.setText("" + vehicleDetailsResponse.getAlertType());
            holder.vehicleTrackDateTime.setText("" + vehicleDetailsResponse.getDateTime());
            holder.vehicleTrackLocation.setText("" + vehicleDetailsResponse.getLocation());

            // The comparisons ignore case, so "geofence entry" or "GEOFENCE ENTRY" gets the
            // geofence icon and the #775dd0 background.
            if(AlertType.equalsIgnoreCase("Geofence Entry")) {
                holder.alertType.setImageResource(R.drawable.icon_webgeofence);
                holder.detail_list.setBackgroundColor(Color.parseColor("#775dd0"));
                holder.AlertType.setText("" + vehicleDetailsResponse.getAlertType());
            } else if(AlertType.equalsIgnoreCase("Geofence Exit")) {
                holder.alertType.setImageResource(R.drawable.icon_webgeofence);
                holder.detail_list.setBackgroundColor(Color.parseColor("#c9c8c8"));
            }  else if(AlertType.equalsIgnoreCase("Ignition ON")) {
                holder.alertType.setImageResource(R.drawable.ic_ign_von);
                holder.detail_list.setBackgroundColor(Color.parseColor("#8BC34A"));
            }  else if(AlertType.equalsIgnoreCase("Ignition OFF")) {
                holder.alertType.setImageResource(R.drawable.ic_ign_voff);
                holder.detail_list.setBackgroundColor(Color.parseColor("#c9c8c8"));
            } else if(AlertType.equalsIgnoreCase("Battery Disconnected") || AlertType.equalsIgnoreCase("Vehicle Battery Disconnected")) {
                holder.alertType.setImageResource(R.drawable.ic_alertsummary_tamper);
                holder.detail_list.setBackgroundColor(Color.parseColor("#78909C"));
            } else if(AlertType.equalsIgnoreCase("Over Speed")) {
                holder.alertType.setImageResource(R.drawable.web_icon_overspeed);
                holder.detail_list.setBackgroundColor(Color.parseColor("#008ffb"));
            } else if(AlertType.equalsIgnoreCase("Panic") || AlertType.equalsIgnoreCase("SOS")) {
                holder.alertType.setImageResource(R.drawable.icon_websos);
                holder.detail_list.setBackgroundColor(Color.parseColor("#dd4b39"));
            } else if(AlertType.equalsIgnoreCase("Tow")) {
                holder.alertType.setImageResource(R.drawable.ic_alertsummary_tow);
                holder.detail_list.setBackgroundColor(Color.parseColor("#476b47"));
            }else if(AlertType.equalsIgnoreCase("A.C On")) {
                // A.C On and A.C Off use the same ic_ac_off drawable; only the background colour
                // tells them apart.
                holder.alertType.setImageResource(R.drawable.ic_ac_off);
                holder.detail_list.setBackgroundColor(Color.parseColor("#51b84d"));
            }else if(AlertType.equalsIgnoreCase("A.C Off")) {
                holder.alertType.setImageResource(R.drawable.ic_ac_off);
                holder.detail_list.setBackgroundColor(Color.parseColor("#bf9b30"));
            } else{
                holder.detail_list.setBackgroundColor(Color.parseColor("#FFD54F"));
                holder.alertType.setImageResource(R.drawable.ic_tablayout_alerts_default);
            }

            // Inside the try, so when binding throws, for example on a null alert type at the
            // first comparison, the row is not animated and keeps the icon and colour of its
            // recycled view.
            setAnimation(holder.itemView, position);
            Log.e("Vehiclelatitude", "VehicleLongitude : " + vehicleDetailsResponse.getLatitude());
            Log.e("VehicleLongitude", "VehicleLongitude : " + vehicleDetailsResponse.getLongitude());
        }
        catch (Exception e){
            // The failure is only logged under the tag of the other adapter; the row still shows.
            Log.e("VehicleAlertInfoAdapter"," Exception is : "+e);
        }
    }

    // number of rows to have in the listview
    @Override
    public int getItemCount() {
        return listViewInfoItems.size();
    }

    // OnClickListener for the recycler view
    public void setClickListener(OnTrackButtonClickListener trackClickListener) {
        // One of two overloads; Java picks between them by the argument's declared type.
        this.trackClickListener = trackClickListener;
    }

    // VIEWHOLDER
    protected class TrackingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView AlertType,vehicleTrackLocation,vehicleTrackDateTime;
        public ImageView alertshow,alertType;
        public LinearLayout detail_list;

        public TrackingListViewHolder(View itemView, ImageView alertshow, TextView alertTypeView, TextView vehicleTrackDateTime, TextView vehicleTrackLocation, ImageView vehicleStatus, ImageView gpsStatus, ImageView ignitionStatus, TextView vehicleSpeed, RadioButton radioButton) {
            super(itemView);
            this.alertshow = alertshow;
            AlertType = alertTypeView;
            this.vehicleTrackDateTime = vehicleTrackDateTime;
            this.vehicleTrackLocation = vehicleTrackLocation;
        }

        /**
         * Looks up each child view by id once, so binding does not search the layout again.
         */
        public TrackingListViewHolder(View itemView) {
            super(itemView);
            AlertType = itemView.findViewById(R.id.AlertType);
            vehicleTrackDateTime = itemView.findViewById(R.id.vehicleTrackDateTime);
            vehicleTrackLocation = itemView.findViewById(R.id.vehicleTrackLocation);
            detail_list = itemView.findViewById(R.id.detail_list);
            alertshow = itemView.findViewById(R.id.alertshow);
            alertType = itemView.findViewById(R.id.alertType);
            // The tag "View" is set on every row's alertshow icon.
            alertshow.setTag("View");
            // Only the alertshow icon is clickable; taps elsewhere on the row are not handled
            // here.
            alertshow.setOnClickListener(this);
           }

        @Override
        public void onClick(View v) {
            // Does nothing while no OnVehicleAlertTypeClickListener has been set; otherwise it
            // passes the event at the holder's current adapter position.
            if (clickListener != null) clickListener.
                    onClick(v, getAdapterPosition(), listViewInfoItems.get(getAdapterPosition()));
        }
    }

    // FILTER
    @SuppressLint("DefaultLocale")
    public void filter(String charText) {
        // Lower-cases the query and each alert type with the default locale for a case-insensitive
        // substring match: "geo" keeps both "Geofence Entry" and "Geofence Exit".
        charText = charText.toLowerCase(Locale.getDefault());
        listViewInfoItems.clear();
        // An empty query restores every event from arraylist.
        if (charText.length() == 0) {
            listViewInfoItems.addAll(arraylist);
        } else {
            for (VehicleAlertInfoDetails vehicleDetails : arraylist) {
                // Calls getAlertType on each event, so an event with a null alert type makes this
                // throw.
                if (vehicleDetails.getAlertType().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listViewInfoItems.add(vehicleDetails);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets both the shown list and the full copy to the new events, so later filters search the
     * new data.
     */
    public void refreshView(List<VehicleAlertInfoDetails> list) {

        listViewInfoItems.clear();
        listViewInfoItems.addAll(list);

        arraylist.clear();
        arraylist.addAll(list);

        notifyDataSetChanged();
    }



    public List<String> getSelectedList() {
        // Returns the live list; the caller sees later changes and can modify it.
        return selectedList;
    }

    public void removeSelectedList() {
        if (selectedList != null) {
            selectedList.clear();
            // Swaps in a new list, so a list obtained earlier from getSelectedList is not cleared
            // again later.
            selectedList = new ArrayList<>();
        }
    }

    public void setClickListener(OnVehicleAlertTypeClickListener clickListener) {
        // Stores the listener that the holder's onClick calls when an alertshow icon is tapped.
        this.clickListener = clickListener;
    }

    // ANIMATION
    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position", "  FIRST : " + position);
        Log.e("Position", "  LAST : " + lastPosition);
        // The bounce animation is loaded and started on every bind; lastPosition is only recorded
        // and logged.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }

}

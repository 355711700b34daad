/*
 * Shows the alert records of a single alert type as rows with the asset number and alert time.
 * Every row gets the same background color and icon, chosen once from the adapter's alert type id.
 * Tapping a row's show icon passes the view, the adapter position and that row's record to a
 * listener set through setClickListener. filter and refreshView rebuild the visible list from a
 * private snapshot, in the same way as the live-view adapter.
 */
package com.galvevel.acon.adapters;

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

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.NormaAlertCountDetailsActivity;
import com.galvevel.acon.entities.AlertAndAlertDetails1;
import com.galvevel.acon.interfaces.OnAlertCountVehicleClickListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NormalAlertTrackDetailsAdapter extends RecyclerView.Adapter<NormalAlertTrackDetailsAdapter.TrackingListViewHolder> {

    /**
     * The caller's list is stored by reference and mutated in place by filter and refreshView.
     */
    private Context context;
    OnAlertCountVehicleClickListener2 clickListener;
    private ArrayList<AlertAndAlertDetails1> listViewInfoItems;
    private ArrayList<String> selectedList;
    private String selectedVehicle = "";
    /**
     * Full unfiltered copy of the items, replaced only by refreshView.
     */
    private final ArrayList<AlertAndAlertDetails1> arraylist;
    private static int lastCheckedPos;
    String alertType;
    /**
     * Compared case-insensitively against fixed ids in onBindViewHolder to choose the row color
     * and icon; the value is the same for every row.
     */
    String alertTypeId;
    NormalAlertTrackDetailsAdapter normalAlertTrackDetailsAdapter;
    private int lastPosition = -1;
    private static RadioButton lastChecked = null;
    public NormalAlertTrackDetailsAdapter(Context con, ArrayList<AlertAndAlertDetails1> listViewInfoItems, String alertType, String alertTypeId) {
        this.context = con;
        this.listViewInfoItems = listViewInfoItems;
        this.arraylist = new ArrayList<>();
        // Copying here lets filter clear the visible list without losing data. A null list would
        // throw here, which getItemCount depends on.
        this.arraylist.addAll(listViewInfoItems);
        selectedList = new ArrayList<>();
        this.alertType = alertType;
        this.alertTypeId = alertTypeId;
    }

    @Override
    public TrackingListViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_alertdetails_withoutgeofence_tracking_items, parent, false);
        return new TrackingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrackingListViewHolder holder, final int position) {
        // Any exception, including a null alertTypeId, is only logged, leaving the recycled row
        // with whatever it showed before.
        try {
            final AlertAndAlertDetails1 alertdata = listViewInfoItems.get(position);
            // The selection list is only logged here; this adapter never adds to it.
            Log.e("AlertWithoutGeofence", "lastCheckedPos : " + getSelectedList().toString());


            Log.e("AlertWithoutGeofence", "lastCheckedPos : " + alertdata.getAssetNo() + alertdata.getAlertDateTime());
            holder.AlertType.setText(alertdata.getAssetNo() + "");
            holder.vehicleTrackDateTime.setText(alertdata.getAlertDateTime() + "");
            // The first matching branch wins, and ids with no branch fall through to the default
            // color and icon.
            if (alertTypeId.equalsIgnoreCase("34"))
            {
                holder.detail_list.setBackgroundColor(Color.parseColor("#c34a67"));
                holder.alertType.setImageResource(R.drawable.icon_webtemper);
            } else if (alertTypeId.equalsIgnoreCase("2")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#c34a67"));
                holder.alertType.setImageResource(R.drawable.icon_webtemper);
            } else if (alertTypeId.equalsIgnoreCase("35")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#c34a67"));
                holder.alertType.setImageResource(R.drawable.icon_webtemper);
            } else if (alertTypeId.equalsIgnoreCase("2")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#c34a67"));
                holder.alertType.setImageResource(R.drawable.icon_webtemper);
            } else if (alertTypeId.equalsIgnoreCase("33")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#c9c8c8"));
                holder.alertType.setImageResource(R.drawable.ic_alertsummary_ignon);
            } else if (alertTypeId.equalsIgnoreCase("39")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#09A9FF"));
                holder.alertType.setImageResource(R.drawable.icon_webtemper);
            } else if (alertTypeId.equalsIgnoreCase("3")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#008ffb"));
                holder.alertType.setImageResource(R.drawable.ic_alertsummary_speedvoid);
            } else if (alertTypeId.equalsIgnoreCase("5")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#e57373"));
                holder.alertType.setImageResource(R.drawable.icon_websos);
            } else if (alertTypeId.equalsIgnoreCase("7")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#5e945e"));
                holder.alertType.setImageResource(R.drawable.ic_alertsummary_tow);
            } else if (alertTypeId.equalsIgnoreCase("47")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#5e945e"));
                holder.alertType.setImageResource(R.drawable.ic_ac_off);
            } else if (alertTypeId.equalsIgnoreCase("18")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#ffb74d"));
                holder.alertType.setImageResource(R.drawable.ic_ac_off);
            } else if (alertTypeId.equalsIgnoreCase("16")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#8BC34A"));
                holder.alertType.setImageResource(R.drawable.ic_alertsummary_ignon);
            } else if (alertTypeId.equalsIgnoreCase("48")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#8BC34A"));
                holder.alertType.setImageResource(R.drawable.icon_webimmobile);
            } else if (alertTypeId.equalsIgnoreCase("49")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#1bba9f"));
                holder.alertType.setImageResource(R.drawable.icon_webrapid);
            } else if (alertTypeId.equalsIgnoreCase("50")) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#31708f"));
                holder.alertType.setImageResource(R.drawable.icon_webharshutrun);
            } else {
                holder.detail_list.setBackgroundColor(Color.parseColor("#09A9FF"));
                holder.alertType.setImageResource(R.drawable.ic_tablayout_alerts_default);
            }
            setAnimation(holder.itemView, position);

        } catch (Exception e) {
            Log.e("VehicleAlertInfoAdapter", " Exception is : " + e);
        }


    }


    @Override
    public int getItemCount() {
        // No null check; the constructor has already copied the list, so it cannot be null here.
        return listViewInfoItems.size();
    }


    /**
     * Uses the adapter's clickListener and visible list, so it is an inner class rather than a
     * static one.
     */
    protected class TrackingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView alertshow, alertType;
        public TextView AlertType, vehicleTrackDateTime, vehicleTrackLocation;
        public LinearLayout detail_list;

        /**
         * This constructor assigns only four fields and leaves detail_list and alertType unset;
         * onCreateViewHolder uses the one-argument constructor instead.
         */
        public TrackingListViewHolder(View itemView, ImageView alertshow, TextView AlertType, TextView vehicleTrackDateTime, TextView vehicleTrackLocation, ImageView vehicleType, ImageView vehicleStatus, ImageView gpsStatus, TextView vehicleSpeed, RadioButton chkSelected) {
            super(itemView);
            this.alertshow = alertshow;
            this.AlertType = AlertType;
            this.vehicleTrackDateTime = vehicleTrackDateTime;
            this.vehicleTrackLocation = vehicleTrackLocation;
        }

        public TrackingListViewHolder(View itemView) {
            super(itemView);
            AlertType = itemView.findViewById(R.id.AlertType);
            vehicleTrackDateTime = (TextView) itemView.findViewById(R.id.vehicleTrackDateTime);
            vehicleTrackLocation = (TextView) itemView.findViewById(R.id.vehicleTrackLocation);
            detail_list = itemView.findViewById(R.id.detail_list);
            alertType = itemView.findViewById(R.id.alertType);
            alertshow = (ImageView) itemView.findViewById(R.id.alertshow);
            // The "View" tag lets the listener identify which control sent the click.
            alertshow.setTag("View");
            alertshow.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Reads the position at click time rather than bind time, so the record stays correct
            // after items move.
            int position = getAdapterPosition();
            // Clicks are ignored until setClickListener has run, and also while the row has no
            // adapter position, such as during removal.
            if (clickListener != null && position != RecyclerView.NO_POSITION)
                clickListener.onClick(v, position, listViewInfoItems.get(position));
        }


    }

    // Filter Class
    public void filter(String charText) {
        // Lowercases with the default locale and matches asset numbers by substring; for example,
        // "12" keeps "TN12AB" and "AB120".
        charText = charText.toLowerCase(Locale.getDefault());
        listViewInfoItems.clear();
        // Empty text restores every item from the snapshot.
        if (charText.length() == 0) {
            listViewInfoItems.addAll(arraylist);
        } else {
            for (AlertAndAlertDetails1 items : arraylist) {
                if (items.getAssetNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listViewInfoItems.add(items);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Replaces the visible items and the snapshot together, so a later filter searches the new
     * data.
     */
    public void refreshView(List<AlertAndAlertDetails1> list) {
        listViewInfoItems.clear();
        listViewInfoItems.addAll(list);
        arraylist.clear();
        arraylist.addAll(list);
        notifyDataSetChanged();
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    /**
     * Clearing and then replacing the list means a list obtained earlier from getSelectedList
     * stays empty afterwards.
     */
    public void removeSelectedList() {
        if (selectedList != null) {
            selectedList.clear();
            selectedList = new ArrayList<>();
        }
    }

    /**
     * The parameter is the activity type, which compiles only because that activity implements the
     * listener interface.
     */
    public void setClickListener(NormaAlertCountDetailsActivity itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * The bounce runs on every bind; lastPosition is only logged.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position", "  FIRST : " + position);
        Log.e("Position", "  LAST : " + lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }

}

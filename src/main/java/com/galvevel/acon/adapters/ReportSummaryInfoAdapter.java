/*
 * Shows vehicle summary reports as a scrollable list of cards and lets the user narrow them by
 * asset number. The displayed list is the same list object the caller passed in, while a second
 * list keeps a copy of every entry. Each bind fills one card's text views from the entry at that
 * position and plays a bounce animation. The filter method and the holder's refreshView both
 * rebuild the displayed list in place and then redraw every row.
 */
package com.galvevel.acon.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.ReportsInfoActivity;
import com.galvevel.acon.entities.VehicleSummaryData;
import com.galvevel.acon.interfaces.OnAlertTypeClickListener;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReportSummaryInfoAdapter extends RecyclerView.Adapter<ReportSummaryInfoAdapter.RepoertDetailsHolder> {
    private int lastPosition = -1;
    private OnTrackButtonClickListener2 clickListener;
    Context context;
    /**
     * Backs getItemCount and onBindViewHolder, so positions always index the filtered view. It is
     * the caller's own list object, so filtering or refreshing also changes the list the activity
     * holds.
     */
    ArrayList<VehicleSummaryData> vehicleReportdetails;

    /**
     * Holds the unfiltered entries that filter picks from. Only the constructor and refreshView
     * write to it.
     */
    public ArrayList<VehicleSummaryData> arraylist;

    public ReportSummaryInfoAdapter(ReportsInfoActivity reportsInfoActivity, ArrayList<VehicleSummaryData> vehicleReportdetails) {
        this.context = reportsInfoActivity;
        this.vehicleReportdetails = vehicleReportdetails;
        this.arraylist = new ArrayList<>();
        // The copy is taken before any filtering, so it starts with the full set.
        this.arraylist.addAll(vehicleReportdetails);

    }

    @Override
    public ReportSummaryInfoAdapter.RepoertDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_vehicle_sumary_card, parent, false);
        return new RepoertDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportSummaryInfoAdapter.RepoertDetailsHolder holder, final int position) {
        VehicleSummaryData vehicleReportData = vehicleReportdetails.get(position);
        // String concatenation turns the getter's result into text whatever its type.
        holder.btn_assetno.setText("" + vehicleReportData.getAssetNo());
        holder.vehicleReportDate.setText("" + vehicleReportData.getReportDate());
        holder.reporstarttDate.setText(vehicleReportdetails.get(position).getStartDate());
        holder.vehiclestartLocation.setText(vehicleReportdetails.get(position).getStartLocation());
        holder.endreportdate.setText(vehicleReportdetails.get(position).getEndDate());
        holder.endReportLocation.setText(vehicleReportdetails.get(position).getEndLocation());
        holder.trveledTime.setText(vehicleReportdetails.get(position).getTravelTime());
        holder.stopdtime.setText(vehicleReportdetails.get(position).getStoppedTime());
        holder.ideltime.setText(vehicleReportdetails.get(position).getIdleTime());
        holder.distance.setText(vehicleReportdetails.get(position).getDistanceTravelled());
        // The resource string is appended after a space as the unit label.
        holder.maxSpeed.setText(vehicleReportdetails.get(position).getMaxSpeed() + " " + context.getResources().getString(R.string.distance_formate_withspeed));
        // An over-speed count of 3 shows as "3 Time(s)".
        holder.overSpeed.setText(vehicleReportdetails.get(position).getOverSpeedCount() + " Time(s)");
        holder.list_vehicle_alert_count_speed.setText(vehicleReportdetails.get(position).getSpeedLimit());
        // This runs on every bind, so rows bounce again when they scroll back into view.
        setAnimation(holder.itemView, position);


    }


    @Override
    public int getItemCount() {
        // This follows the filtered list, so a query that matches nothing leaves the list empty.
        return vehicleReportdetails.size();

    }

    // Shows the entries whose asset number contains the query; an empty query restores all.
    public void filter(String charText) {
        // The asset numbers are lowercased with the same default locale, which makes the match
        // case-insensitive.
        charText = charText.toLowerCase(Locale.getDefault());
        // The list is cleared before the branch, so both paths refill it from empty.
        vehicleReportdetails.clear();
        if (charText.length() == 0) {
            vehicleReportdetails.addAll(arraylist);
        } else {
            for (VehicleSummaryData he : arraylist) {
                // This is a substring test, so the query "ab" matches the asset "XAB12" because
                // its lowercase form "xab12" contains it.
                if (he.getAssetNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                    vehicleReportdetails.add(he);
                }
            }
        }
        // Rows may have been removed anywhere in the list, so the whole list is redrawn.
        notifyDataSetChanged();
    }


    public void setClickListener(OnAlertTypeClickListener clickListener) {
        // The argument must also implement OnTrackButtonClickListener2, or the cast throws
        // ClassCastException.
        this.clickListener = ((OnTrackButtonClickListener2) clickListener);
    }

    /**
     * As an inner class, the holder can reach the adapter's two lists and notifyDataSetChanged
     * directly.
     */
    public class RepoertDetailsHolder extends RecyclerView.ViewHolder {

        TextView btn_assetno,vehicleReportDate,reporstarttDate,vehiclestartLocation,endreportdate,endReportLocation,trveledTime,stopdtime,ideltime,distance,maxSpeed,overSpeed;
        TextView list_vehicle_alert_count_speed;


        public RepoertDetailsHolder(View itemView) {
            super(itemView);
            btn_assetno = (TextView) itemView.findViewById(R.id.btn_assetno);
            vehicleReportDate = (TextView) itemView.findViewById(R.id.vehicleReportDate);
            reporstarttDate = (TextView) itemView.findViewById(R.id.reporstarttDate);
            vehiclestartLocation = (TextView) itemView.findViewById(R.id.vehiclestartLocation);
            endreportdate = itemView.findViewById(R.id.endreportdate);
            endReportLocation = itemView.findViewById(R.id.endReportLocation);
            trveledTime = itemView.findViewById(R.id.trveledTime);
            stopdtime = itemView.findViewById(R.id.stopdtime);
            ideltime = itemView.findViewById(R.id.ideltime);
            distance = itemView.findViewById(R.id.distance);
            maxSpeed = itemView.findViewById(R.id.maxSpeed);
            overSpeed = itemView.findViewById(R.id.overSpeed);
            list_vehicle_alert_count_speed = itemView.findViewById(R.id.list_vehicle_alert_count_speed);
        }

        public void refreshView(List<VehicleSummaryData> vehicleData) {

            vehicleReportdetails.clear();
            vehicleReportdetails.addAll(vehicleData);

            // The master copy is reset as well, so a later empty query restores the new data and
            // not the old.
            arraylist.clear();
            arraylist.addAll(vehicleData);

            notifyDataSetChanged();

        }
    }
    /**
     * The bounce animation is loaded from resources on each call, and the bound position is
     * recorded in lastPosition.
     */
    private void setAnimation(View viewToAnimate, int position) {

        Log.e("Position", "  FIRST : " + position);
        Log.e("Position", "  LAST : " + lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }

}

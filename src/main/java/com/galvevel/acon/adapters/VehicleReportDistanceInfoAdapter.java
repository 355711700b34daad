/*
 * Lists per-day travel summaries for one vehicle, each row showing date, asset number, distance
 * and duration beside a vehicle icon. The constructor keeps the given list for binding and copies
 * it into arraylist; every bind reads the kept list by position and starts a bounce animation on
 * the row.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.ReportDistanceInfoActivity;
import com.galvevel.acon.entities.DayWiseSummary;
import com.galvevel.acon.utils.VehicleStatus;

import java.util.ArrayList;

public class VehicleReportDistanceInfoAdapter extends RecyclerView.Adapter<VehicleReportDistanceInfoAdapter.ReportDistanceHolder>  {
    private Context context;
    /**
     * The list passed in is used directly, so changes the caller makes to it show after the next
     * notify.
     */
    ArrayList<DayWiseSummary> vehicleReportdetails;
    /**
     * Always overwritten by the constructor; it picks the icon drawn on every row.
     */
    private String vehicleType = "DEF";
    private int lastPosition = -1;

    public VehicleReportDistanceInfoAdapter(ReportDistanceInfoActivity context, ArrayList<DayWiseSummary> vehicleReportdetails, String vehicleType) {
        this.context = context;
        this.vehicleReportdetails = vehicleReportdetails;
        this.arraylist = new ArrayList<DayWiseSummary>();
        arraylist.addAll(vehicleReportdetails);
        this.vehicleType = vehicleType;
    }
    public void onBindViewHolder(ReportDistanceHolder holder, int position) {
        DayWiseSummary curr = vehicleReportdetails.get(position);
        // The status is fixed to "NoGps/NoData", so every row shows the same icon, chosen only by
        // vehicleType.
        holder.detail_vehicle_diatance.setImageResource(VehicleStatus.getVehicleType(context, vehicleType,"NoGps/NoData"));
        // Concatenating with "" turns any value into text and shows a null value as "null" rather
        // than throwing.
        holder.vehicleReportDate.setText(""+curr.getDate());
        holder.vehicleTravel_distance.setText(""+curr.getDistance());
        holder.vehicleNumber.setText(""+curr.getAssetNo());
        holder.vehicleTravel_duration.setText(""+curr.getDuration());
        setAnimation(holder.itemView, position);
    }


    @Override
    public VehicleReportDistanceInfoAdapter.ReportDistanceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView;
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vehicle_distance_report_items, viewGroup, false);


        return new ReportDistanceHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return vehicleReportdetails.size();
    }

    /**
     * Looks up the five views once per inflated item so that later binds reuse them.
     */
    public class ReportDistanceHolder extends RecyclerView.ViewHolder {


        TextView vehicleReportDate;
        TextView vehicleNumber;
        TextView vehicleTravel_distance;
        TextView vehicleTravel_duration;
        ImageView detail_vehicle_diatance;

        public ReportDistanceHolder(View view) {
            super(view);

            detail_vehicle_diatance=(ImageView)view.findViewById(R.id.detail_vehicle_diatance);
            vehicleNumber = (TextView) view.findViewById(R.id.vehicleNumber);
            vehicleReportDate = (TextView) view.findViewById(R.id.reportDate);
            vehicleTravel_distance = (TextView) view.findViewById(R.id.vehicleTravel_distance);
            vehicleTravel_duration=(TextView)view.findViewById(R.id.vehicleTravel_duration);


        }
    }
    /**
     * Filled with a copy of the items in the constructor.
     */
    public ArrayList<DayWiseSummary> arraylist;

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

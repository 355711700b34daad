/*
 * Lists idle periods for a vehicle, one row per period showing its start and end times, idle
 * duration and location. The constructor keeps the given list for binding and copies it into
 * arraylist; each bind reads the kept list by position and animates the row with a bounce.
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
import com.galvevel.acon.activities.ReportIdleInfoActivity;
import com.galvevel.acon.interfaces.DayWiseIdleSummary;

import java.util.ArrayList;

public class VehicleReportIdleInfoAdapter extends RecyclerView.Adapter<VehicleReportIdleInfoAdapter.ReportDistanceHolder>  {
    private Context context;
    ArrayList<DayWiseIdleSummary> vehicleReportdetails;
    private String vehicleType = "DEF";
    private int lastPosition = -1;




    public VehicleReportIdleInfoAdapter(ReportIdleInfoActivity context, ArrayList<DayWiseIdleSummary> vehicleReportdetails, String vehicleType) {
        this.context = context;
        this.vehicleReportdetails = vehicleReportdetails;

        this.context = context;
        this.vehicleReportdetails = vehicleReportdetails;
        this.arraylist = new ArrayList<DayWiseIdleSummary>();
        arraylist.addAll(vehicleReportdetails);
        this.vehicleType = vehicleType;


    }


    /**
     * Only idlefrom, buttonTrack, idleduration and idlelocation are looked up; every other view
     * field stays null, so binding must not touch them.
     */
    public class ReportDistanceHolder extends RecyclerView.ViewHolder {



        TextView idletduration;
        TextView idletotal;
        TextView idlevehicleNumber;
        TextView vehicleReportDate;
        TextView vehicleTravel_distance;
        TextView vehicleTravel_duration;
        TextView idletill;
        TextView idlefrom;
        ImageView detail_vehicle_diatance;
        ImageView buttonTrack;
        ImageView detail_vehicle_idle;
        TextView idleduration;
        TextView vehicleNumber;
        TextView idlelocation;

        public ReportDistanceHolder(View view) {
            super(view);

            idlefrom=(TextView)view.findViewById(R.id.idlefrom);

            buttonTrack = (ImageView) view.findViewById(R.id.buttonTrack);
            idleduration=(TextView)view.findViewById(R.id.idleduration);
            idlelocation=(TextView) view.findViewById(R.id.idlelocation);

        }

    }


    @Override
    public VehicleReportIdleInfoAdapter.ReportDistanceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView;
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_vehicle_idle_report_items, viewGroup, false);


        return new ReportDistanceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReportDistanceHolder holder, int position) {
        // Rows are bound straight from the list given to the constructor, so its order is the
        // display order.
        DayWiseIdleSummary curr = vehicleReportdetails.get(position);
        // Start and end are joined into one text, for example "10:00  to   10:30"; a null time
        // shows as "null".
        holder.idlefrom.setText(curr.getStartTime()+"  to   "+curr.getEndTime());
        // Concatenating with "" turns any value into text, with null shown as "null".
        holder.idleduration.setText(""+curr.getIdleTime());
        holder.idlelocation.setText(""+curr.getLocation());

        setAnimation(holder.itemView, position);
    }


    @Override
    public int getItemCount() {
        return vehicleReportdetails.size();
    }

    /**
     * Filled with a copy of the items in the constructor.
     */
    public ArrayList<DayWiseIdleSummary> arraylist;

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

/*
 * Turns a list of TravelSummaryData records into scrolling rows of the
 * activity_vehicle_travel_report_items layout. Each row view is inflated once in
 * onCreateViewHolder, and ReportTravelHolder looks up its text views at that time.
 * onBindViewHolder then reads the record at the row's position, writes its values into those views
 * and starts a bounce animation on the row. Binding and counting read the list the caller passed
 * in, not a private copy, so the caller's later changes to that list show up once the adapter is
 * notified.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.ReportTravelActivity;
import com.galvevel.acon.interfaces.TravelSummaryData;

import java.util.ArrayList;

public class VehicleReportTravelInfoAdapter
        extends RecyclerView.Adapter<VehicleReportTravelInfoAdapter.ReportTravelHolder> {

    /**
     * Starts at -1 before any row is bound; setAnimation overwrites it with the most recently
     * bound position and reads it there only in a log message.
     */
    private int lastPosition = -1;
    private Context context;
    /**
     * This is the caller's own list object, so getItemCount and binding follow whatever the caller
     * later puts in it.
     */
    ArrayList<TravelSummaryData>vehicleReportTraveldetails;
    /**
     * A copy taken once in the constructor; changes the caller makes to its list afterwards do not
     * reach it.
     */
    public ArrayList<TravelSummaryData> arraylist;



    /**
     * The activity is kept as the Context from which setAnimation loads the bounce animation.
     */
    public VehicleReportTravelInfoAdapter(ReportTravelActivity context, ArrayList<TravelSummaryData> vehicleReportTraveldetails) {
        this.context = context;
        this.vehicleReportTraveldetails = vehicleReportTraveldetails;
        this.context = context;
        this.vehicleReportTraveldetails = vehicleReportTraveldetails;
        this.arraylist = new ArrayList<TravelSummaryData>();
        this.arraylist.addAll(vehicleReportTraveldetails);
    }

    @NonNull
    @Override
    public VehicleReportTravelInfoAdapter.ReportTravelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take the parent's
        // layout params while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_vehicle_travel_report_items, parent, false);
        return new VehicleReportTravelInfoAdapter.ReportTravelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleReportTravelInfoAdapter.ReportTravelHolder holder, int position) {
        // position is always within 0 to getItemCount() - 1, so it indexes the same list that
        // getItemCount measures.
        TravelSummaryData data1 = vehicleReportTraveldetails.get(position);
        Log.e("TravelAdapter",data1.getAssetNo()+data1.getStartLocation());
        // Prefixing with an empty string turns each value into a String, so a null value appears
        // as the text null rather than blank.
        holder.vehicleReportDate.setText(""+data1.getReportDate());
        holder.reporstarttDate.setText(""+data1.getStartDate());
        holder.vehiclestartLocation.setText(""+data1.getStartLocation());
        holder.endreportdate.setText(""+data1.getEndDate());
        holder.endReportLocation.setText(""+data1.getEndLocation());
        Log.e("TravelAdapter",data1.getTravelDistance()+data1.getTravelTime());
        Log.e("time",data1.getTravelDistance());
        // These two calls pass the getter's result straight to setText, without the string prefix
        // used above.
        holder.maxSpeed.setText(data1.getTravelDistance());
        holder.distance.setText(data1.getTravelTime());


        // The animation is started on every bind, so a recycled row bounces again each time it
        // scrolls back into view.
        setAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return vehicleReportTraveldetails.size();
    }

    /**
     * Loads R.anim.bounce afresh on each call and starts it on the given row view, replacing any
     * animation already running there.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position", "  FIRST : "+position);
        Log.e("Position", "  LAST : "+lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }

    /**
     * Caches the row's views so that binding does not search the view tree each time; only the
     * first eight declared fields are looked up, and ideltime, trveledTime, stopdtime and
     * overSpeed are never assigned here and stay null.
     */
    public class ReportTravelHolder extends RecyclerView.ViewHolder{
        TextView btn_assetno,vehicleReportDate,reporstarttDate,vehiclestartLocation,endreportdate,
                endReportLocation,maxSpeed,distance,ideltime,trveledTime,stopdtime,overSpeed;
        public ReportTravelHolder(View itemView){
            super(itemView);
            btn_assetno = (TextView) itemView.findViewById(R.id.btn_assetno);
            vehicleReportDate = (TextView) itemView.findViewById(R.id.vehicleReportDate);
           reporstarttDate= (TextView) itemView.findViewById(R.id.reporstarttDate);
           vehiclestartLocation = (TextView) itemView.findViewById(R.id.vehiclestartLocation);
           endreportdate = (TextView) itemView.findViewById(R.id.endreportdate);
           endReportLocation = (TextView) itemView.findViewById(R.id.endReportLocation);
           maxSpeed= (TextView) itemView.findViewById(R.id.maxSpeed);
            distance = (TextView) itemView.findViewById(R.id.distance);

        }
    }
}

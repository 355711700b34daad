/*
 * Shows a grid of vehicle numbers from a list of VehicleAndAlertCount, inflating
 * layout_vehicles_dashboard_gridview for each cell. The list given to the constructor is kept by
 * reference as listViewInfoItems, so the adapter and its caller read and change the same list.
 * filter and refreshView clear that list and then call notifyDataSetChanged, and the grid redraws
 * from what is left. The holder looks up only the vehicle-number text and the status image of each
 * cell.
 */
package com.galvevel.acon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.VehicleAndAlertCount;
import com.galvevel.acon.entities.VehicleDetailsResponse;
import com.galvevel.acon.interfaces.OnAlertTypeClickListener;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VehicleAlertTypeInfoAdapter extends RecyclerView.Adapter<VehicleAlertTypeInfoAdapter.TrackingListViewHolder> {

    /**
     * Shared with the caller; getItemCount guards it against null.
     */
    private ArrayList<VehicleAndAlertCount> listViewInfoItems;
    private final ArrayList<VehicleAndAlertCount> arraylist;
    private final ArrayList<VehicleAndAlertCount> refreshList;
    private Context context;
    private OnTrackButtonClickListener2 clickListener;

    //Constructor of the class
    public VehicleAlertTypeInfoAdapter(Context context, ArrayList<VehicleAndAlertCount> listViewInfoItems) {
        this.context = context;
        // Keeps the caller's list rather than copying it, so items the caller adds show after the
        // next notifyDataSetChanged.
        this.listViewInfoItems = listViewInfoItems;
        arraylist = new ArrayList<>();
        refreshList = new ArrayList<>();
    }

    // INITIALIZE THE VIEWHOLDER
    @NonNull
    @Override
    public TrackingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater v = LayoutInflater.from(context);
        View view = v.inflate(R.layout.layout_vehicles_dashboard_gridview, parent, false);
        return new TrackingListViewHolder(view);
    }

    // binds the ViewHolder onto RecyclerView
    @Override
    public void onBindViewHolder(@NonNull VehicleAlertTypeInfoAdapter.TrackingListViewHolder holder, int position) {
        VehicleAndAlertCount vehicleDetails;
        vehicleDetails = listViewInfoItems.get(position);
        // Only the vehicle number is bound; the status image found by the holder is left as the
        // layout defines it.
        holder.list_vehicleNumber.setText(vehicleDetails.getVehicleNo());

    }

    // number of rows to have in the listview
    @Override
    public int getItemCount() {
        // A null list is reported as zero cells instead of throwing.
        return listViewInfoItems != null ? listViewInfoItems.size() : 0;
    }

    // OnClickListener for the recycler view
    public void setClickListener(OnAlertTypeClickListener clickLister) {
        // The cast means the listener passed must also implement OnTrackButtonClickListener2, or a
        // ClassCastException is thrown here.
        this.clickListener = (OnTrackButtonClickListener2)clickLister;
    }

    // FILTER
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        listViewInfoItems.clear();
        if (charText.length() != 0) {
            for (VehicleAndAlertCount vehicleDetails : arraylist) {
            }
        }
        notifyDataSetChanged();
    }

    public void refreshView(List<VehicleDetailsResponse> list) {
        listViewInfoItems.clear();

        arraylist.clear();

        notifyDataSetChanged();
    }

    // VIEWHOLDER
    protected class TrackingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView list_vehicleNumber, vehicleLocation, vehicleTrackDateTime, vehicleSpeed;
        public ImageView vehicleStatus, gpsStatus, ignitionStatus;
        public CheckBox chkSelected;
        private ImageView buttonTrack;

        public TrackingListViewHolder(View itemView, ImageView detail_list, TextView vehicleNumber, TextView vehicleLocation, TextView vehicleTrackDateTime, ImageView vehicleStatus, ImageView gpsStatus, ImageView ignitionStatus, TextView vehicleSpeed, CheckBox chkSelected) {
            super(itemView);
            buttonTrack = detail_list;
            list_vehicleNumber = vehicleNumber;
            this.vehicleLocation = vehicleLocation;
            this.vehicleTrackDateTime = vehicleTrackDateTime;
            this.vehicleStatus = vehicleStatus;
            this.gpsStatus = gpsStatus;
            this.ignitionStatus = ignitionStatus;
            this.vehicleSpeed = vehicleSpeed;
            this.chkSelected = chkSelected;
        }

        public TrackingListViewHolder(View itemView) {
            super(itemView);

            // Only these two views are looked up; the holder's other view fields stay null for
            // holders built this way.
            list_vehicleNumber = itemView.findViewById(R.id.list_vehicleNumber);
            vehicleStatus = itemView.findViewById(R.id.detail_list_status);
        }

        @Override
        public void onClick(View v) {

        }
    }
}

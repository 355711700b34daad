/*
 * Fills a fixed six-row dashboard grid with vehicle counts by status, and reads every count from
 * the first element of the response list. Each row position maps to one status: 0 moving, 1
 * stopped, 2 idle, 3 no GPS, 4 not polled and 5 all. The position alone decides the row's label,
 * count getter, icon tint and background color. onCreateViewHolder inflates each row, and
 * onBindViewHolder does all the per-position work inside one try block. getItemCount ignores the
 * list length, so six rows are requested even when the list is empty.
 */
package com.galvevel.acon.adapters;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.DashboardResponse;
import com.galvevel.acon.interfaces.APIInterface;

import java.util.List;

public class DashBoardAdapterNew extends RecyclerView.Adapter<DashBoardAdapterNew.AlertTypeViewHolder> {
    private Context mContext;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Only element 0 is ever read; any further elements are never shown.
     */
    List<DashboardResponse> dashboardResponse;
    public APIInterface apiInterface;
    ProgressDialog progressDialog;
    ObjectAnimator objectanimator;

    protected class AlertTypeViewHolder extends RecyclerView.ViewHolder {
        private ImageView vehicleStatusImage;
        private LinearLayout frameLayout;

        private TextView vehicleStatusType;

        private TextView vehicleStatusCount;

        public AlertTypeViewHolder(final View itemView) {
            super(itemView);
            vehicleStatusType = (TextView) itemView.findViewById(R.id.vehicleStatusType);
            vehicleStatusCount = (TextView) itemView.findViewById(R.id.vehicleStatusCount);
            vehicleStatusImage = (ImageView) itemView.findViewById(R.id.vehicleStatus);

            frameLayout = (LinearLayout) itemView.findViewById(R.id.frameLayout);
        }
    }

    /**
     * Keeps the caller's list by reference, so its first element must be present before rows are
     * bound. The activity is the context used for colors, drawables and inflation.
     */
    public DashBoardAdapterNew(FragmentActivity activity, List<DashboardResponse> dashboardResponse) {
        mContext = activity;
        this.dashboardResponse = dashboardResponse;
    }

    public AlertTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 0 is MODE_PRIVATE. The preferences and their editor are fetched again for every
        // holder that is created.
        sessionSettings = this.mContext.getApplicationContext().getSharedPreferences("SharedPrefs", 0);

        this.sessionEditor = this.sessionSettings.edit();
        // Passing the parent with attachToRoot false applies the layout params of
        // dashboard_item_design_new and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dashboard_item_design_new, parent, false);
        AlertTypeViewHolder viewHolder = new AlertTypeViewHolder(view);
        return viewHolder;
    }

    /**
     * Each position sets the same four things: the label, a count from dashboardResponse.get(0),
     * an icon tint using SRC_IN so the icon shape keeps only the status color, and the row
     * background. A position outside 0 to 5 leaves the holder untouched.
     */
    public void onBindViewHolder(AlertTypeViewHolder holder, int position) {
        try {
            // Read once so that each branch can use setBackgroundDrawable below API 16 (Jelly
            // Bean), where setBackground does not exist.
            int sdk = android.os.Build.VERSION.SDK_INT;
            //runningVehicles
            if (position == 0) {
                holder.vehicleStatusType.setText("Moving");
                // The getter's value goes straight to setText. For example, position 0 shows the
                // running count of the first response next to the label Moving.
                holder.vehicleStatusCount.setText(dashboardResponse.get(0).getRunningVehsCount());                holder.vehicleStatusImage.setColorFilter(ContextCompat.getColor(mContext, R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.color_status_running_3000));
                } else {
                    holder.frameLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color_status_running_3000));
                }
            }
            //stoppedVehicles
            if (position == 1) {
                holder.vehicleStatusImage.setColorFilter(ContextCompat.getColor(mContext, R.color.color_status_stopped), android.graphics.PorterDuff.Mode.SRC_IN);
                holder.vehicleStatusType.setText("Stopped");
                holder.vehicleStatusCount.setText(dashboardResponse.get(0).getStoppedVehsCount());
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.color_status_stopped_3000));
                } else {
                    holder.frameLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color_status_stopped_3000));
                }
            }
            //idleVehicles
            if (position == 2) {
                holder.vehicleStatusType.setText("Idle");
                holder.vehicleStatusCount.setText(dashboardResponse.get(0).getIdleVehsCount());                holder.vehicleStatusImage.setColorFilter(ContextCompat.getColor(mContext, R.color.color_status_idle), android.graphics.PorterDuff.Mode.SRC_IN);
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.color_status_idle_3000));
                } else {
                    holder.frameLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color_status_idle_3000));
                }
            }
            //noGpsVehicles
            if (position == 3) {

                holder.vehicleStatusType.setText("NoGps");
                holder.vehicleStatusCount.setText(dashboardResponse.get(0).getNoGpsVehCount());                holder.vehicleStatusImage.setColorFilter(ContextCompat.getColor(mContext, R.color.color_status_nogps), android.graphics.PorterDuff.Mode.SRC_IN);
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.color_status_nogps_3000));
                } else {
                    holder.frameLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color_status_nogps_3000));
                }
            }

            //notPolledVehicles
            if (position == 4) {
                holder.vehicleStatusType.setText("NotPolled");
                holder.vehicleStatusCount.setText(dashboardResponse.get(0).getNotPolledVehCount());                holder.vehicleStatusImage.setColorFilter(ContextCompat.getColor(mContext, R.color.color_status_notpolled), android.graphics.PorterDuff.Mode.SRC_IN);
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.color_status_notpolled_3000));
                } else {
                    holder.frameLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color_status_notpolled_3000));
                }
            }
            //allVehicles

            if (position == 5) {
                holder.vehicleStatusType.setText("All");
                // The last row shows the total count with a blue tint, whatever the five counts
                // above it add up to.
                holder.vehicleStatusCount.setText(dashboardResponse.get(0).getTotalVehsCount());
                holder.vehicleStatusImage.setColorFilter(ContextCompat.getColor(mContext, R.color.blue), android.graphics.PorterDuff.Mode.SRC_IN);
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.color_status_total_3000));
                } else {
                    holder.frameLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color_status_total_3000));
                }
            }
        } catch (Exception e) {
            // An empty list makes get(0) throw, and the exception is caught here. The row then
            // keeps whatever the layout or an earlier bind put in it, and only a log line records
            // the failure.
            Log.e("AlertType Adapter", " Exception is : " + e);
        }

    }

    /**
     * The size is only logged, and a null list would throw on this line.
     */
    public int getItemCount() {
        Log.e("dashboardResponse", ""+dashboardResponse.size());
        // One row per status, which matches positions 0 to 5 in onBindViewHolder.
        return 6;
    }
}

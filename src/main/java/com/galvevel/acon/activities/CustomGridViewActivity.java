/*
 * Adapter for a grid of alert summaries. Each cell shows an alert type name, its count and an icon
 * that VTSHelper.getAlertType picks from the type id. Cell views are reused through a ViewHolder
 * stored in each view's tag, so the child views are looked up only when a cell is first inflated.
 */
package com.galvevel.acon.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.AlertDashboardResponse;
import com.galvevel.acon.utils.VTSHelper;

import java.util.List;

public class CustomGridViewActivity extends BaseAdapter {
    private Context mContext;
    /**
     * The list is held as passed in, and getCount reads its size on every call, so the grid
     * follows that list.
     */
    private final List<AlertDashboardResponse> gridViewItems;

    //Constructor to initialize values
    public CustomGridViewActivity(Context context, List<AlertDashboardResponse> dataList) {
        this.mContext = context;
        this.gridViewItems = dataList;
    }

    @Override
    public int getCount() {
        //return Total number of cells.
        return gridViewItems.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned for a position; getView reads the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // A null parent means the layout's root layout parameters are not applied when the
            // cell is inflated.
            view = layoutInflater.inflate(R.layout.layout_alert_dashboard_gridview, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.alertImage);
            final TextView alertType  = (TextView) view.findViewById(R.id.alertType);
            final TextView alertCount = (TextView) view.findViewById(R.id.alertCount);
            // The holder is stored in the tag so a recycled view skips the findViewById lookups.
            view.setTag(new ViewHolder(alertType,alertCount,imageView));
        }

        // Get current data item
        final ViewHolder holder = (ViewHolder) view.getTag();
        AlertDashboardResponse currentData = gridViewItems.get(position);

        // Bind data to the listRow
        holder.alertType.setText(currentData.getAlertType());
        holder.alertCount.setText(currentData.getAlertCount());
        // The id from VTSHelper is used directly as the drawable resource for the cell's image.
        int id =  VTSHelper.getAlertType(currentData.getAlertTypeId());
        holder.alertImage.setImageResource(id);
        return view;
    }

    /*Inner class */
    private class ViewHolder {
        private final TextView alertType;
        private final TextView alertCount;
        private final ImageView alertImage;

        //Constructor for inner class
        public ViewHolder(TextView type, TextView count, ImageView imageView) {
            this.alertType  = type;
            this.alertCount = count;
            this.alertImage = imageView;
        }
    }
}

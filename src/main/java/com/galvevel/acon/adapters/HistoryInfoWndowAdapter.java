package com.galvevel.acon.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.HistoryDataResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/**
 * Builds the custom info window for history markers. The address, time and speed come from the
 * HistoryDataResponse stored as the marker's tag.
 */
public class HistoryInfoWndowAdapter implements GoogleMap.InfoWindowAdapter {
    View v;
    TextView tvAssetNo, tvDetails, tvTrackDateTime, tvInfoSpeed;
    ImageView imgIgnStatus, imgtvInfoGpsStatus, imgVehicleStatus;

    List<HistoryDataResponse> historyInfo;
    private Context context;

    public HistoryInfoWndowAdapter(Context context, List<HistoryDataResponse> history) {
        this.context = context.getApplicationContext();
        historyInfo = history;
    }

    /**
     * Returning null here means the Maps API relies solely on getInfoWindow below. If that also
     * returns null, the default window is shown.
     */
    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }

    /**
     * A fresh view is inflated on every call. When the marker has no tag, the method returns
     * null, so the default window appears.
     */
    @Override
    public View getInfoWindow(Marker marker) {

        v = null;
        try {
            HistoryDataResponse infoWindowAdapter;
            if (marker != null && marker.getTag() != null) {
                 // A tag of any other type throws ClassCastException, which is caught below.
                 infoWindowAdapter = (HistoryDataResponse) marker.getTag();
                if (infoWindowAdapter != null) {

                    Log.e("@@@@@@@@", "infowindowContent" + infoWindowAdapter);
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    v = layoutInflater.inflate(R.layout.historyinfowindow, null);
                    tvAssetNo = (TextView) v.findViewById(R.id.tvInfoAssetNo);
                    tvDetails = (TextView) v.findViewById(R.id.tvInfoLocation);
                    tvTrackDateTime = (TextView) v.findViewById(R.id.tvInfoTrackDateTime);
                    tvInfoSpeed = (TextView) v.findViewById(R.id.tvInfoSpeed);
                    imgIgnStatus = v.findViewById(R.id.tvInfoIgnStatus);

                    tvAssetNo.setText("" + infoWindowAdapter.getAssetNo());
                    tvDetails.setText("" + infoWindowAdapter.getLocation());
                    tvTrackDateTime.setText("" + infoWindowAdapter.getTrackdateTime());

                    tvInfoSpeed.setText(infoWindowAdapter.getSpeed() + "kmph");

                    // The ignition icon comes from the marker's tag. "1"/"ON" gives on and
                    // "0"/"OFF" gives off. Any other value leaves the icon set in the layout.
                    if (infoWindowAdapter.getIgnition().equalsIgnoreCase("1") || infoWindowAdapter.getIgnition().equalsIgnoreCase("ON"))
                        imgIgnStatus.setImageResource(R.drawable.ic_ign_on);
                    else if (infoWindowAdapter.getIgnition().equalsIgnoreCase("0") || infoWindowAdapter.getIgnition().equalsIgnoreCase("OFF"))
                        imgIgnStatus.setImageResource(R.drawable.ic_ign_off);





                }
            }

        } catch (Exception e) {
            // A null ignition lands here. The view built so far is still
            // returned, with whatever fields were set before the failure.
            Log.e("@@@@@@@@@@","Exception" + e.getMessage());

        }
        return v;
    }
}

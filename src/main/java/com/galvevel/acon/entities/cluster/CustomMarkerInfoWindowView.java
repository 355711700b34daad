/*
 * Provides a custom map info window by filling one inflated layout with the details of a tracked
 * record. The marker's title is parsed as an index into one of the two lists given to the
 * constructor, and the LiveTrackingResponse list is used whenever it is non-empty. getInfoWindow
 * looks up the child views, reads the chosen record's fields and passes them to showInfoWindow,
 * which sets the texts and icons. The same view object is returned for every marker, so any part
 * not overwritten keeps what the previous marker set.
 */
package com.galvevel.acon.entities.cluster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.LiveMapViewResponse;
import com.galvevel.acon.entities.LiveTrackingResponse;
import com.galvevel.acon.utils.VehicleStatus;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

public class CustomMarkerInfoWindowView implements GoogleMap.InfoWindowAdapter {

    /**
     * Inflated once in the constructor and reused for every marker, with its contents overwritten
     * on each getInfoWindow call.
     */
    private final View markerItemView;
    ImageView imgIgnitionStatus;
    ImageView imgGpsStatus;
    ImageView imgacOn;
    ImageView vehicleType;
    TextView txtAssetNumber;
    TextView txtLocation;
    TextView txtTrackDateTime;
    TextView txtSpeed;
    TextView txtDailyDistance;
    TextView txtvehicleTemp;
    TextView txtfue;
    Context mContext;

    List<LiveTrackingResponse> vehicleInfo;
    List<LiveMapViewResponse> liveVehicleInfo;

    /**
     * Kept as a field rather than a local, so it still holds the daily distance of the last marker
     * shown.
     */
    String dailyDistance = null;

    public CustomMarkerInfoWindowView(LayoutInflater inflater, List<LiveTrackingResponse> vehicleInfoList, List<LiveMapViewResponse> liveVehicleInfoList, Context mContext) {
        // Inflated with a null parent, so no parent applies layout params to the root of
        // infowindow2.
        markerItemView = inflater.inflate(R.layout.infowindow2, null);
        this.vehicleInfo = vehicleInfoList;
        this.liveVehicleInfo = liveVehicleInfoList;
        this.mContext = mContext;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        String assetNo;
        String location;
        String date;
        String speed;
        String gpsFix;
        String engineSatus;
        String vehicleStatus;
        String typeOfVehicle;

        // The child views are looked up again on every call, and showInfoWindow depends on these
        // fields having been set here first.
        txtAssetNumber = (TextView) markerItemView.findViewById(R.id.infoWindoAssetNo);
        txtLocation = (TextView) markerItemView.findViewById(R.id.infoWindoLocation);
        txtTrackDateTime = (TextView) markerItemView.findViewById(R.id.infoWindoTrackDateTime);
        txtSpeed = (TextView) markerItemView.findViewById(R.id.infoWindoSpeed);
        txtSpeed = (TextView) markerItemView.findViewById(R.id.infoWindoSpeed);
        txtDailyDistance = (TextView) markerItemView.findViewById(R.id.infoWindoDailyDistance);
        imgGpsStatus = (ImageView) markerItemView.findViewById(R.id.infoWindowGpsStatus);
        imgIgnitionStatus = (ImageView) markerItemView.findViewById(R.id.infoWindoIgnStatus);
        vehicleType = (ImageView) markerItemView.findViewById(R.id.infoWindoVehicleType);

        // The tracking list takes priority, and the map-view list is used only when the tracking
        // list is null or empty. If both are empty, the view is returned with its previous
        // contents.
        if (vehicleInfo != null && vehicleInfo.size() > 0) {
            // The title must be a decimal index, so title "3" picks the fourth record. A
            // non-numeric title throws NumberFormatException, and an index at or past the list
            // size throws IndexOutOfBoundsException.
            LiveTrackingResponse liveTrackingResponse = vehicleInfo.get(Integer.parseInt(marker.getTitle()));
            // A null entry at that index leaves the window as it was.
            if (liveTrackingResponse != null) {
                assetNo = liveTrackingResponse.getAssetNo();
                location = liveTrackingResponse.getLocation();
                date = liveTrackingResponse.getTrackDateTime();
                speed = liveTrackingResponse.getSpeed();
                gpsFix = liveTrackingResponse.getGpsFix();
                engineSatus = liveTrackingResponse.getIgnition();
                vehicleStatus = liveTrackingResponse.getVehicleStatus();
                typeOfVehicle = liveTrackingResponse.getAssetType();
                dailyDistance = liveTrackingResponse.getDailyDistance();

                showInfoWindow(assetNo, location, date, speed, gpsFix, engineSatus, vehicleStatus, typeOfVehicle, dailyDistance);
            }
        } else if (liveVehicleInfo != null && liveVehicleInfo.size() > 0) {
            LiveMapViewResponse liveMapViewResponse = liveVehicleInfo.get(Integer.parseInt(marker.getTitle()));

            if (liveMapViewResponse != null) {
                assetNo = liveMapViewResponse.getAssetNo();
                location = liveMapViewResponse.getLocation();
                date = liveMapViewResponse.getTrackDateTime();
                speed = liveMapViewResponse.getSpeed();
                gpsFix = liveMapViewResponse.getGpsFix();
                engineSatus = liveMapViewResponse.getIgnition();
                vehicleStatus = liveMapViewResponse.getVehicleStatus();
                typeOfVehicle = liveMapViewResponse.getAssetType();
                dailyDistance = liveMapViewResponse.getDailyDistance();

                showInfoWindow(assetNo, location, date, speed, gpsFix, engineSatus, vehicleStatus, typeOfVehicle, dailyDistance);
            }
        }

        return markerItemView;
    }

    private void showInfoWindow(String assetNo, String location, String date, String speed, String gpsFix, String engineSatus, String vehicleStatus, String typeOfVehicle, String dailyDistance) {
        txtAssetNumber.setText(assetNo);
        txtLocation.setText(location);
        txtTrackDateTime.setText(date);
        // The unit is added as text, so speed "42" shows "42 Kmph".
        String speedValue = speed + " Kmph";
        txtSpeed.setText(speedValue);
        // A missing daily distance shows "0 Km" rather than an empty field.
        if (dailyDistance != null)
            txtDailyDistance.setText(dailyDistance);
        else
            txtDailyDistance.setText("0 Km");

        // VehicleStatus picks the drawable from both the asset type and the vehicle status, and
        // the same mapping supplies the map marker icons.
        int resourceId = VehicleStatus.getVehicleType(mContext, typeOfVehicle, vehicleStatus);
        vehicleType.setImageResource(resourceId);

        // set gps status
        if (gpsFix.equalsIgnoreCase("A") || gpsFix.equalsIgnoreCase("ON")) {
            // "A" or "ON", ignoring case, shows GPS on, and "V" or "OFF" shows it off. Any other
            // value leaves the icon from the previous marker, because the view is reused.
            imgGpsStatus.setImageResource(R.drawable.ic_gps_on);
        } else if (gpsFix.equalsIgnoreCase("V") || gpsFix.equalsIgnoreCase("OFF")) {
            imgGpsStatus.setImageResource(R.drawable.ic_gps_off);
        }

        // set ignition status
        if (engineSatus.equalsIgnoreCase("1") || engineSatus.equalsIgnoreCase("ON")) {
            // "1" or "ON", ignoring case, shows ignition on, and "0" or "OFF" shows it off. Other
            // values keep the previous icon.
            imgIgnitionStatus.setImageResource(R.drawable.ic_ign_on);
        } else if (engineSatus.equalsIgnoreCase("0") || engineSatus.equalsIgnoreCase("OFF")) {
            imgIgnitionStatus.setImageResource(R.drawable.ic_ign_off);
        }

    }

    /**
     * Because getInfoWindow always returns a view, the map uses that view as the whole window and
     * this method has no effect.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}

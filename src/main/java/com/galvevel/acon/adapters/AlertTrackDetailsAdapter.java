/*
 * Binds geofence alert rows (asset number, geofence name, alert time) into a RecyclerView and lets
 * a tap on a row's icon open a map screen for that alert. The adapter keeps two lists:
 * listViewInfoItems is what is shown, and arraylist is a full copy that filter searches and
 * refreshView replaces. Tapping a row's alertshow icon reads session values from shared
 * preferences, checks connectivity and calls getGeofencePolygondetails. That method posts the
 * geofence name to the server through Retrofit and, on a success status, starts
 * VehicleAlertShowGeofencePlaceActivity with the response and the row's details as extras. A
 * blocking progress dialog covers the network call.
 */
package com.galvevel.acon.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.AlertCountDetailsActivity;
import com.galvevel.acon.activities.AlertDashboardGeoFenceDetailsActivity;
import com.galvevel.acon.activities.VehicleAlertShowGeofencePlaceActivity;
import com.galvevel.acon.entities.AlertDashBoardDescritption;
import com.galvevel.acon.entities.GeofenceDetailsRequest;
import com.galvevel.acon.entities.GeofenceDetailsResponse;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnAlertCountVehicleClickListener;
import com.galvevel.acon.utils.Helper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertTrackDetailsAdapter extends RecyclerView.Adapter<AlertTrackDetailsAdapter.TrackingListViewHolder> {
    public Context context;
    OnAlertCountVehicleClickListener clickListener;
    private static int lastCheckedPos = 0;
    private static RadioButton lastChecked;
    /**
     * List the RecyclerView shows; it is the caller's own list object, so filter and refreshView
     * change the caller's list too.
     */
    private ArrayList<AlertDashBoardDescritption> listViewInfoItems;
    /**
     * Full copy of the rows taken at construction; filter reads from it, so narrowing the search
     * never loses rows.
     */
    private final ArrayList<AlertDashBoardDescritption> arraylist;
    private final ArrayList<AlertDashBoardDescritption> refreshList;
    private ArrayList<String> selectedList;
    private String selectedVehicle = "";
    private int lastPosition = -1;
    /**
     * Row currently being bound; overwritten on each onBindViewHolder call.
     */
    AlertDashBoardDescritption listViewInfo;
    public String alertTypeId;
    public String alertType;
    /**
     * Body of the last successful geofence call, passed to the map screen as an extra.
     */
    public GeofenceDetailsResponse alertDashboardResponse;
    APIInterface apiInterface;
    public ProgressDialog progressDialog;
    /**
     * Assigned inside the row click handler; getGeofencePolygondetails reads the app URL from it,
     * so a click must have set it first.
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Last view inflated by onCreateViewHolder, used as the anchor view for Helper.showMessage in
     * the network callbacks.
     */
    View view;

    /**
     * Used by AlertCountDetailsActivity; alertType and alertTypeId stay null, so every row takes
     * the grey branch in onBindViewHolder.
     */
    public AlertTrackDetailsAdapter(AlertCountDetailsActivity context, ArrayList<AlertDashBoardDescritption> listViewInfoItems) {
        this.context = context;
        this.listViewInfoItems = listViewInfoItems;

        arraylist = new ArrayList<AlertDashBoardDescritption>();
        arraylist.addAll(listViewInfoItems);

        refreshList = new ArrayList<>();
        selectedList = new ArrayList<>();
    }

    /**
     * Used by the geofence details screen; alertTypeId picks the row colour and alertType is
     * forwarded to the map screen.
     */
    public AlertTrackDetailsAdapter(AlertDashboardGeoFenceDetailsActivity context, ArrayList<AlertDashBoardDescritption> listViewInfoItems, String alertType, String alertTypeId) {
        this.context = context;
        this.listViewInfoItems = listViewInfoItems;

        arraylist = new ArrayList<AlertDashBoardDescritption>();
        arraylist.addAll(listViewInfoItems);

        refreshList = new ArrayList<>();
        selectedList = new ArrayList<>();
        this.alertType = alertType;
        this.alertTypeId = alertTypeId;
    }

    @Override
    public TrackingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches it
        // itself.
        this.view = LayoutInflater.from(context).inflate(R.layout.activity_alertdetails_tracking_items, parent, false);
        return new TrackingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TrackingListViewHolder holder, int position) {
        try {
            listViewInfo = listViewInfoItems.get(position);
            String list = getSelectedList().toString();
            // Concatenating with an empty string turns a null getter result into the text "null"
            // instead of throwing.
            holder.AlertType.setText("" + listViewInfo.getAssetNo());
            holder.vehicleTrackDateTime.setText("" + listViewInfo.getGeofenceName());
            holder.vehicleTrackLocation.setText("" + listViewInfo.getAlertDateTime());
            // The literal is the receiver, so a null alertTypeId (first constructor) falls to the
            // else branch rather than throwing; only the background colour differs between the
            // branches, and the icon and its grey tint are the same.
            if ("22".equalsIgnoreCase(alertTypeId)) {
                holder.detail_list.setBackgroundColor(Color.parseColor("#775dd0"));
                holder.alertTypeimg.setImageResource(R.drawable.geofence);
                holder.alertTypeimg.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.MULTIPLY);
            } else {
                holder.detail_list.setBackgroundColor(Color.parseColor("#c9c8c8"));
                holder.alertTypeimg.setImageResource(R.drawable.geofence);
                holder.alertTypeimg.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.MULTIPLY);
            }


            // The bounce animation plays on every bind, so rows also bounce when scrolled back
            // into view.
            setAnimation(holder.itemView, position);
        } catch (Exception e) {
            Log.e("VehicleAlertInfoAdapter", " Exception is : " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not the full copy.
        return listViewInfoItems.size();
    }

    // Filters the list by asset number
    public void filter(String charText) {
        // Lower-casing both sides with the default locale makes the match case-insensitive; e.g.
        // the query "ab" keeps a row whose asset number is "TNAB12". An empty query restores every
        // row from arraylist.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first rebuilds the visible list from arraylist each time, so successive queries
        // do not narrow an already filtered list.
        listViewInfoItems.clear();
        if (charText.length() == 0) {
            listViewInfoItems.addAll(arraylist);
        } else {
            for (AlertDashBoardDescritption wp : arraylist) {
                if (wp.getAssetNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listViewInfoItems.add(wp);
                }
            }
        }
        // Redraws all rows, since any number of them may have changed.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; the adapter creates it only through the single-view constructor.
     */
    protected class TrackingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView alertTypeimg;
        public LinearLayout detail_list;
        public TextView AlertType;
        public TextView vehicleTrackDateTime;
        public TextView vehicleTrackLocation;

        public ImageView alertshow;

        /**
         * Stores only alertshow and the three text views; detail_list and alertTypeimg are left
         * null here.
         */
        public TrackingListViewHolder(View view, ImageView alertshow, TextView alertType, TextView vehicleTrackDateTime,
                                      TextView vehicleTrackLocation, ImageView extraImage1, ImageView extraImage2,
                                      ImageView extraImage3, TextView extraText, RadioButton radioButton) {
            super(view);
            this.alertshow = alertshow;
            AlertType = alertType;
            this.vehicleTrackDateTime = vehicleTrackDateTime;
            this.vehicleTrackLocation = vehicleTrackLocation;
        }

        /**
         * Looks up by id, in the row layout, every view the binder uses.
         */
        public TrackingListViewHolder(View view) {
            super(view);
            AlertType = view.findViewById(R.id.AlertType);
            vehicleTrackDateTime = view.findViewById(R.id.vehicleTrackDateTime);
            vehicleTrackLocation = view.findViewById(R.id.vehicleTrackLocation);
            detail_list = view.findViewById(R.id.detail_list);
            alertshow = view.findViewById(R.id.alertshow);
            alertTypeimg = view.findViewById(R.id.alertTypeimg);
            alertshow.setTag("View");
            alertshow.setOnClickListener(this);
            // A view keeps a single click listener, so this one replaces the holder set on the
            // line above and handles the taps.
            alertshow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Preferences are read at tap time so the current user ID, privilege and app
                    // name are used; missing keys become empty strings.
                    sessionSettings = context.getSharedPreferences("SharedPrefs", 0);
                    sessionEditor = sessionSettings.edit();
                    String sessionUserId = sessionSettings.getString("UserID", "");
                    String sessionPrivilege = sessionSettings.getString("Privilege", "");
                    String sessionAppName = sessionSettings.getString("AppName", "");
                    // getAdapterPosition gives the row's current index in listViewInfoItems, so
                    // the data matches the tapped row even after filtering has shifted positions.
                    String gname = listViewInfoItems.get(getAdapterPosition()).getGeofenceName();
                    Log.e("123", "Alert dashboard call1 " + gname + "  " + sessionAppName);
                    String AssetNo = listViewInfoItems.get(getAdapterPosition()).getAssetNo();
                    String AlertDateTime = listViewInfoItems.get(getAdapterPosition()).getAlertDateTime();
                    // Location and gname both hold the row's geofence name.
                    String Location = listViewInfoItems.get(getAdapterPosition()).getGeofenceName();
                    String vLat = listViewInfoItems.get(getAdapterPosition()).getLatitude();
                    String vLng = listViewInfoItems.get(getAdapterPosition()).getLongitude();

                    Log.e("!!!!!!!!!!!", "  Position : " + getAdapterPosition());
                    Log.e("!!!!!!!!!!!", "  Lat      :  " + vLat);
                    Log.e("!!!!!!!!!!!", "  Lng      :  " + vLng);
                    // Without a connection no request is sent and a message is shown instead.
                    boolean isInternetConnected = Helper.isInternetConnected(context);
                    if (isInternetConnected) {
                        getGeofencePolygondetails(gname, sessionAppName, AssetNo, AlertDateTime, Location, vLat, vLng, sessionUserId, sessionPrivilege);
                    } else {
                        Helper.showMessage(context.getApplicationContext(), context.getApplicationContext().getString(R.string.internetCheck), view);
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
        }
    }

    //Get GeoFence Polygon Details call
    public void getGeofencePolygondetails(final String gname, final String sessionAppName, final String AssetNo, final String AlertDateTime, final String Location, final String vLat, final String vLng, String userId, String privLavel) {
        Log.e("456", "getGeofencePolygondetails " + gname + "  " + sessionAppName);
        try {

            // The dialog cannot be cancelled, so the screen stays blocked until a callback or the
            // catch below dismisses it.
            progressDialog = new ProgressDialog(context, R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.custom_progress));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();
            Log.e("890", "GeofenceDetailsRequest123 " + gname + "  " + sessionAppName);

            // The request carries only user ID, privilege and geofence name; the other parameters
            // are kept for the intent built on success.
            GeofenceDetailsRequest geofenceDetailsRequest = new GeofenceDetailsRequest(userId, privLavel, gname);
            Log.e("@@@@@@@@@@@@@@@@@", "GeofenceDetailsRequest123 " + new Gson().toJson(geofenceDetailsRequest));
            Log.e("@@@@@@@@@@@@@@@@@", "GeofenceDetailsRequest123 " + gname + "  " + sessionAppName);
            // Reads sessionSettings, which is null unless the row click handler ran first; a null
            // here throws, and the outer catch only dismisses the dialog.
            String url = sessionSettings.getString("AppUrl", "");
            String jsonStr = new Gson().toJson(geofenceDetailsRequest);
            Log.e("jsonStr", "jsonStr" + jsonStr);
            apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<GeofenceDetailsResponse> call1 = apiInterface.getGeofencePolygondetails(geofenceDetailsRequest);

            Log.e("", "GeofenceDetailsResponse call1 " + call1);
            // Retrofit runs the call off the main thread and delivers onResponse or onFailure back
            // on it, where the dialog is dismissed and the activity started.
            call1.enqueue(new Callback<GeofenceDetailsResponse>() {
                @Override
                public void onResponse(Call<GeofenceDetailsResponse> call, Response<GeofenceDetailsResponse> response) {
                    try {
                        // Dismissing before inspecting the result means every response path,
                        // including non-200 codes, clears the dialog.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only HTTP 200 is processed; other codes end silently after the dismiss.
                        if (response != null && response.code() == 200) {
                            alertDashboardResponse = response.body();
                            // status is a string inside the body, separate from the HTTP code;
                            // e.g. HTTP 200 with status "400" shows the no-data message.
                            String status = alertDashboardResponse.getStatus();
                            String GeofenceName = alertDashboardResponse.getGeofenceName();
                            Log.e("ALERT", "-----------  " + alertDashboardResponse);
                            Log.e("ALERT", "alertDashboardResponse" + new Gson().toJson(alertDashboardResponse));

                            if (alertDashboardResponse != null && status.equalsIgnoreCase("200")) {

                                Log.e("ALERT", "-----------  " + alertDashboardResponse);
                                Log.e("ALERT", "-----------  " + alertType);
                                Log.e("ALERT", "-----------  " + vLat);
                                Log.e("ALERT", "-----------  " + vLng);
                                Log.e("ALERT", "-----------  " + alertDashboardResponse.getShape());

                                // Built from the application context; the map screen receives the
                                // full response plus the row's asset, coordinates, time and
                                // location, with gname taken from the response rather than from
                                // the row.
                                Intent i = new Intent(context.getApplicationContext(), VehicleAlertShowGeofencePlaceActivity.class);
                                i.putExtra("geofence", alertDashboardResponse);
                                i.putExtra("AssetNo", AssetNo);
                                i.putExtra("alertType", alertType);
                                i.putExtra("vlat", vLat);
                                i.putExtra("vlng", vLng);
                                i.putExtra("AlertDateTime", AlertDateTime);
                                i.putExtra("gname", GeofenceName);
                                i.putExtra("Location", Location);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                context.startActivity(i);
                            } else if (status.equalsIgnoreCase("400")) {
                                Helper.showMessage(context.getApplicationContext(), "No Geofence Data", view);
                            } else if (status.equalsIgnoreCase("500")) {
                                Helper.showMessage(context.getApplicationContext(), "\"Something went wrong try again\"", view);
                            }
                        }
                    } catch (Exception ex) {
                        // Any exception thrown while reading the body or launching the screen is
                        // logged, and the dialog is dismissed if still showing.
                        Log.e("ContentValues", "Exception - Alertdashboard() " + ex.getMessage());
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeofenceDetailsResponse> call, Throwable t) {
                    try {
                        Log.e("ContentValues", "onFailure  " + t);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                    } catch (Throwable e) {
                        Log.e("!!!!!", "onFailure is : " + e.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            // Covers failures while building or sending the request, so the dialog does not stay
            // up.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Replaces both the visible list and the full copy so that later filter calls search the new
     * rows; the parameter shadows the refreshList field, which is left unchanged.
     */
    public void refreshView(List<AlertDashBoardDescritption> refreshList) {
        listViewInfoItems.clear();
        listViewInfoItems.addAll(refreshList);

        arraylist.clear();
        arraylist.addAll(refreshList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; after removeSelectedList swaps in a new list, a reference
     * returned earlier is no longer the adapter's list.
     */
    public List<String> getSelectedList() {
        return selectedList;
    }

    public void removeSelectedList() {
        if (selectedList != null) {
            selectedList.clear();
            selectedList = new ArrayList<>();
        }
    }

    public void setClickListener(OnAlertCountVehicleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position", "  FIRST : " + position);
        Log.e("Position", "  LAST : " + lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }

}

/*
 * Shows geofence alert rows in a RecyclerView and, when a row's view icon is tapped, fetches that
 * geofence's details from a server and opens a map screen with them. Rows come from a list the
 * caller passes in and the adapter keeps by reference; the first constructor also keeps a snapshot
 * copy, which filter uses to rebuild the shown list. Binding fills in the type, date and user text
 * and colours each row by the adapter-wide alertType. The tap handler loads session values from
 * shared preferences and checks connectivity before calling getGeofencePolygondetails. That method
 * reads the server URL from those same preferences, shows a blocking progress dialog, sends the
 * request through Retrofit and, on success, starts the map activity with the row's data as extras.
 */
package com.galvevel.acon.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.AlertDashboardGeoFenceDetailsActivity;
import com.galvevel.acon.activities.GeofenceUserListDetailsActivity;
import com.galvevel.acon.activities.VehicleAlertShowGeofencePlaceActivity;
import com.galvevel.acon.database.GeofenceDetails;
import com.galvevel.acon.entities.GeofenceDetailsRequest;
import com.galvevel.acon.entities.GeofenceDetailsResponse;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnAlertCountVehicleClickListener;
import com.galvevel.acon.utils.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserWiseGeofenceDetailsAdapter extends RecyclerView.Adapter<UserWiseGeofenceDetailsAdapter.TrackingListViewHolder> {

    /**
     * Holds the body of the most recent successful response; it is replaced on each reply and
     * passed whole as the "geofence" extra.
     */
    public GeofenceDetailsResponse alertDashboardResponse;
    APIInterface apiInterface;
    public Context context;
    OnAlertCountVehicleClickListener clickListener;
    GeofenceDetails listViewInfo;
    /**
     * A new dialog is created for each request, and each callback dismisses whichever dialog this
     * field holds at that moment.
     */
    public ProgressDialog progressDialog;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Assigned only in the tap handler, which runs before getGeofencePolygondetails reads AppUrl
     * from it.
     */
    private SharedPreferences sessionSettings;
    private String selectedVehicle = "";
    /**
     * Written by setAnimation and logged next to the current position.
     */
    private int lastPosition = -1;
    private ArrayList<GeofenceDetails> refreshList;
    private static RadioButton lastChecked ;
    private static int lastCheckedPos = 0;
    private ArrayList<GeofenceDetails> refreshLists;
    private ArrayList<GeofenceDetails> listViewInfoItems;
    private ArrayList<GeofenceDetails> arraylist;
    /**
     * Starts empty in both constructors; removeSelectedList empties it and then swaps in a new
     * list.
     */
    private ArrayList<String> selectedList;
    private ArrayList<GeofenceDetails> listViewInfoItemss;
    private ArrayList<GeofenceDetails> arraylists;
    /**
     * Set only by the first constructor and left null by the second; it picks the row colours and
     * is sent as the "alertType" extra.
     */
    public String alertType;








    /**
     * listViewInfoItems is the caller's own list, so filter's clear and add calls change it too.
     * arraylist is a snapshot taken here, so rows the caller adds later are lost the next time
     * filter rebuilds the list.
     */
    public UserWiseGeofenceDetailsAdapter(AlertDashboardGeoFenceDetailsActivity context, ArrayList<GeofenceDetails> listViewInfoItems, ArrayList<GeofenceDetails> refreshLists,String alertType) {
        this.context = context;
        this.listViewInfoItems = listViewInfoItems;
        this.refreshLists = refreshLists;
        this.arraylist = new ArrayList<GeofenceDetails>();
        this.arraylist.addAll(listViewInfoItems);
        this.refreshList = new ArrayList<GeofenceDetails>();
        this.selectedList = new ArrayList<>();
        this.alertType=alertType;

    }

    /**
     * Used from the user list screen; rows go into listViewInfoItems, with a copy in arraylists.
     */
    public UserWiseGeofenceDetailsAdapter(GeofenceUserListDetailsActivity context, ArrayList<GeofenceDetails> listViewInfoItemss, ArrayList<GeofenceDetails> refreshLists) {
        this.context = context;
        this.listViewInfoItems = listViewInfoItemss;
        this.refreshLists = refreshLists;
        this.arraylists = new ArrayList<GeofenceDetails>();
        this.arraylists.addAll(listViewInfoItemss);
        this.refreshLists = new ArrayList<GeofenceDetails>();
        this.selectedList = new ArrayList<>();

    }

    @Override
    public TrackingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.activity_geofence_userwise_items, parent, false);
        return new TrackingListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TrackingListViewHolder holder, final int position) {
        try {


            // Stored in the shared field, which every bind overwrites; the click handler does not
            // read it and looks the row up again by position.
            this.listViewInfo =  listViewInfoItems.get(position);


            String selectedVehicle = getSelectedList().toString();

            // The "" + prefix turns a null value into the text "null" instead of throwing.
            holder.AlertType.setText("" + listViewInfo.getGeoType());
            holder.vehicleTrackDateTime.setText("" + listViewInfo.geoDate);
            holder.vehicleTrackLocation.setText("" + listViewInfo.getGeoUser());

            // The match ignores case; any other value gets the exit colour and icon. A null
            // alertType also gets the exit look.
            if("Geofence Entry".equalsIgnoreCase(alertType))

            {
                holder.detail_list.setBackgroundColor(Color.parseColor("#7382ce"));

                holder.alertTypeimg.setImageResource(R.drawable.ic_alertsummary_gentry);
            }
            else
            {
                holder.detail_list.setBackgroundColor(Color.parseColor("#0A9B88"));

                holder.alertTypeimg.setImageResource(R.drawable.ic_alertsummary_gexit);

            }



            // Runs on every bind, so a row bounces again each time it scrolls back into view.
            setAnimation(holder.itemView, position);

        } catch (Exception exception) {

            // Any exception while binding is only logged, and a recycled row then keeps whatever
            // it showed before.
            Log.e("VehicleAlertInfoAdapter", " Exception is : " + exception.getMessage());
        }


    }

    @Override
    public int getItemCount() {
        // The count follows listViewInfoItems, which filter rebuilds in place.
        return listViewInfoItems.size();
    }




    protected class TrackingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView alertTypeimg;
        public TextView AlertType;
        public TextView vehicleTrackDateTime;
        public TextView vehicleTrackLocation;
        public LinearLayout detail_list;


        public ImageView alertshow;

        /**
         * onCreateViewHolder uses only the one-argument constructor; this one assigns four fields
         * and ignores the remaining image, text and radio button arguments.
         */
        public TrackingListViewHolder(View view, ImageView alertshow, TextView alertType, TextView vehicleTrackDateTime,
                TextView vehicleTrackLocation, ImageView imageView1, ImageView imageView2, ImageView imageView3,
                TextView textView, RadioButton radioButton) {
            super(view);
            this.alertshow = alertshow;
            this.AlertType = alertType;
            this.vehicleTrackDateTime = vehicleTrackDateTime;
            this.vehicleTrackLocation = vehicleTrackLocation;
        }

        public TrackingListViewHolder(View view) {
            super(view);

            this.AlertType = view.findViewById(R.id.AlertType);
            this.vehicleTrackDateTime = view.findViewById(R.id.vehicleTrackDateTime);
            this.vehicleTrackLocation = view.findViewById(R.id.vehicleTrackLocation);
            this.detail_list = view.findViewById(R.id.detail_list);
            this.alertshow = view.findViewById(R.id.alertshow);
            this.alertTypeimg = view.findViewById(R.id.alertTypeimg);


            // The anonymous listener set just after replaces this holder as the click listener, so
            // the holder's empty onClick never runs for alertshow.
            alertshow.setTag("View");
            alertshow.setOnClickListener(this);
            alertshow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Preferences are reread on every tap. UserID and Privilege become the
                    // request's user and privilege, while AppName is passed as userName and only
                    // reaches the log.
                    sessionSettings =context.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                    sessionEditor = sessionSettings.edit();

                    String userNames = sessionSettings.getString("UserID", "");
                    String appName = sessionSettings.getString("Privilege", "");
                    String userName = sessionSettings.getString("AppName", "");
                    // lat and AssetNo both take the geo type; geoLat and geoLon become lat1 and
                    // lng1, which end up as the vlat and vlng extras.
                    String lat = listViewInfoItems.get(getAdapterPosition()).getGeoType();

                    Log.e("123", "Alert dashboard call1 " + lat +"  "+ userName);


                    String lat1 = listViewInfoItems.get(getAdapterPosition()).geoLat;
                    String lng1 = listViewInfoItems.get(getAdapterPosition()).geoLon;

                    String AssetNo = listViewInfoItems.get(getAdapterPosition()).getGeoType();

                    String vehicleTrackDateTime = listViewInfoItems.get(getAdapterPosition()).getGeoDate();
                    String location= listViewInfoItems.get(getAdapterPosition()).getGeoUser();

                   Log.e("!!!!!!!!!!!","  Position : " + getAdapterPosition());
                    Log.e("!!!!!!!!!!!","  Lat      :  " + vehicleTrackDateTime);
                    Log.e("!!!!!!!!!!!","  Lng      :  " + location);


                    // When offline, no request is made. The custom toast is inflated into the
                    // activity's toastcustom view, which needs context to be an Activity; both
                    // constructors take activities.
                    if (Helper.isInternetConnected(context)) {
                        getGeofencePolygondetails(lat, userName,lat1,lng1,AssetNo,vehicleTrackDateTime, location,userNames,appName);
                    } else {
                        View view1 = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.custom_toast,
                                (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
                        TextView textView = (TextView) view1.findViewById(R.id.texttoast);
                        textView.setText(R.string.no_network);
                        Toast toast = new Toast(context);
                        toast.setView(view1);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }


                }
            });


        }

        @Override
        public void onClick(View view) {


        }
    }

    // Filter Class
    public void filter(String charText) {
        // The text is lower-cased with the default locale. An empty string restores every snapshot
        // row; otherwise a row is kept when its lower-cased geo type contains the text, so "ent"
        // keeps a row typed "Geofence Entry".
        String text = charText.toLowerCase(Locale.getDefault());
        listViewInfoItems.clear();
        if (text.length() == 0) {
            listViewInfoItems.addAll(arraylist);

        } else {
            for (GeofenceDetails popupEntity : arraylist) {
                if (popupEntity.getGeoType().toLowerCase(Locale.getDefault()).contains(text)) {
                    listViewInfoItems.add(popupEntity);
                }
            }
        }

        // A full refresh is used because the whole list was rebuilt.
        notifyDataSetChanged();
    }





    /**
     * The request is built from username, privelage and location (the geofence name); lat1 and
     * lng1 (its centre) travel on as the vlat and vlng extras.
     */
    public void getGeofencePolygondetails(String lat, String userName, String lat1, String lng1, String assetno, String dateTime, String location , String username, String privelage) {


        Log.e("456","getGeofencePolygondetails "+lat1+"  "+ lng1);

        try {

            // The dialog cannot be cancelled, so the screen stays blocked until the response,
            // failure or exception path dismisses it.
            this.progressDialog = new ProgressDialog(this.context, R.style.CustomProgressDialogTheme);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setIndeterminateDrawable(this.context.getResources().getDrawable(R.drawable.custom_progress));
            this.progressDialog.setCancelable(false);
            this.progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            this.progressDialog.show();
            Log.e("890","GeofenceDetailsRequest123 "+lat1+"  "+ lng1);
            // The request carries the session user, the privilege and the row's geo user as the
            // location.
            GeofenceDetailsRequest geofenceDetailsRequests = new GeofenceDetailsRequest(username,privelage,location);
            Log.e("","GeofenceDetailsRequest123 "+lat1+"  "+ lng1);
            // The base URL comes from the AppUrl preference, and a client is built for each
            // request.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl","")).create(APIInterface.class);
            Call<GeofenceDetailsResponse> call = apiInterface.getGeofencePolygondetails(geofenceDetailsRequests);
            Log.e("","GeofenceDetailsResponse call1 "+call);

            // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
            // thread, so they can touch the dialog and start activities.
            call.enqueue(new Callback<GeofenceDetailsResponse>() {
                @Override
                public void onResponse(Call<GeofenceDetailsResponse> call, Response<GeofenceDetailsResponse> response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A reply with an HTTP code other than 200 only dismisses the dialog and
                        // shows nothing to the user.
                        if (response != null && response.code() == 200) {
                            alertDashboardResponse = response.body();

                            String status = alertDashboardResponse.getStatus();
                            String gname = alertDashboardResponse.getGeofenceName();


                            // Status "200" opens the map screen; any other status shows the toast.
                            if (alertDashboardResponse != null && status.equalsIgnoreCase("200")) {
                                Log.e("ALERT","-----------  "+alertType);
                                Log.e("ALERT","-----------  "+username);
                                Log.e("ALERT","-----------  "+privelage);

                                // Each extra copies one clicked-row value or response field. For
                                // example, a row whose geo type is "X" sends "X" as AssetNo.
                                Intent intent = new Intent(context.getApplicationContext(), VehicleAlertShowGeofencePlaceActivity.class);
                                intent.putExtra("geofence", alertDashboardResponse);
                                intent.putExtra("AssetNo", assetno);
                                intent.putExtra("alertType", alertType);
                                intent.putExtra("vlat", lat1);
                                intent.putExtra("vlng", lng1);
                                intent.putExtra("AlertDateTime", dateTime);
                                intent.putExtra("gname", gname);
                                intent.putExtra("Location", location);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                context.startActivity(intent);



                            } else {
                                View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.custom_toast,
                                        (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
                                TextView textView = (TextView) view.findViewById(R.id.texttoast);
                                textView.setText("No Geofence Date");
                                Toast toast = new Toast(context);
                                toast.setView(view);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();


                            }
                        }
                    } catch (Exception exception) {
                        // Errors while handling the reply are logged, and the dialog is dismissed
                        // so the screen is not left blocked.
                        Log.e("ContentValues", "Exception - Alertdashboard() " + exception.getMessage());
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

                    } catch (Throwable throwable) {
                        Log.e("!!!!!", "onFailure is : " + throwable.getMessage());

                    }

                }
            });
        } catch (Exception exception) {
            // Covers errors that happen while the dialog or call is being set up, before any
            // callback can run.
            Log.e("ContentValues", "Exception - getGeofencePolygondetails() " + exception.getMessage());
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Returns the field itself, so callers share this list with the adapter.
     */
    public List<String> getSelectedList() {
        return selectedList;
    }

    /**
     * Clearing first also empties the list that any earlier getSelectedList caller still holds;
     * later calls return the new list.
     */
    public void removeSelectedList() {
        if(selectedList != null) {
            selectedList.clear();
            selectedList = new ArrayList<>();
        }
    }
    public void setClickListener(OnAlertCountVehicleClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * The bounce animation is loaded and started on every call, whatever the position;
     * lastPosition is only recorded afterwards.
     */
    private void setAnimation(View viewToAnimate, int position) {

        Log.e("Position", "  FIRST : " + position);
        Log.e("Position", "  LAST : " + lastPosition);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);

        // Setting the animation on the previously initialized view
        viewToAnimate.startAnimation(animation);

        lastPosition = position;

    }


}

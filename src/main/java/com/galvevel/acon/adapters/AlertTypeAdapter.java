/*
 * Fills a grid of alert-type cards, one per AlertDashboardResponse, showing the type name, count,
 * an icon and a color chosen from the type id. Tapping a card's icon sends one of two Retrofit
 * requests built from the type id, count, an hours value and session values read from the
 * "SharedPrefs" preferences. Type ids "22" and "23" take the geofence request; every other id
 * takes the plain request. A shared progress dialog blocks the screen until a callback or an error
 * closes it. On a "200" body status, the details are copied into entity lists, parked in a
 * large-data holder, and their integer key is passed by Intent to a detail activity. The
 * preferences are opened in onCreateViewHolder, so the request methods depend on a holder having
 * been created first, which happens before any card can be tapped.
 */
package com.galvevel.acon.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.AlertCountDetailsActivity;
import com.galvevel.acon.activities.AlertDashboardGeoFenceDetailsActivity;
import com.galvevel.acon.activities.NormaAlertCountDetailsActivity;
import com.galvevel.acon.entities.AlertAndAlertDetails1;
import com.galvevel.acon.entities.AlertDashBoardDescritption;
import com.galvevel.acon.entities.AlertDashboardResponse;
import com.galvevel.acon.entities.AlertDatabyAlertGeofenceResponse;
import com.galvevel.acon.entities.AlertDatabyAlertResponse;
import com.galvevel.acon.entities.AlertDetailsRequest;
import com.galvevel.acon.entities.AlertDetailswithoutgeofenceRequest;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.AlertsDashboardDescLargeData;
import com.galvevel.acon.interfaces.AlertsLargeData;
import com.galvevel.acon.interfaces.MyBounceInterpolator;
import com.galvevel.acon.interfaces.OnAlertTypeDetailsClickListener;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.VTSHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds two lists. One is the live list that is displayed and filtered; the other is a fixed
 * snapshot that filtering restores from. The progress dialog field and the Retrofit interface
 * field are shared by both request paths.
 */
public class AlertTypeAdapter extends RecyclerView.Adapter<AlertTypeAdapter.AlertTypeViewHolder> {
    /**
     * Rebuilt from scratch on each successful plain (non-geofence) response. Its size decides
     * whether the detail screen opens.
     */
    ArrayList<AlertAndAlertDetails1> alertAndAlertDetails1;
    /**
     * Rebuilt on each successful geofence response, then handed to AlertsDashboardDescLargeData
     * for the geofence detail screen.
     */
    ArrayList<AlertDashBoardDescritption> alertDashBoardDescritption;
    OnAlertTypeDetailsClickListener clickListener;
    private Context context;
    private final ArrayList<AlertDashboardResponse> arraylist;
    private final ArrayList<AlertDashboardResponse> refreshList;
    /**
     * One field serves both request methods. Each tap creates a new dialog and overwrites this
     * reference, and the callbacks dismiss whatever dialog the field holds when they run.
     */
    ProgressDialog progressDialog;
    /**
     * Recreated on every request from the "AppUrl" preference, so a changed base URL is picked up
     * on the next tap.
     */
    public APIInterface apiInterface;
    /**
     * Holds the caller's list itself, not a copy. filter() clears and refills it, so the caller's
     * list changes too.
     */
    private List<AlertDashboardResponse> listViewInfoItems;
    private List<AlertAndAlertDetails1> alertAndAlertDetails1s;
    private List<AlertDashBoardDescritption> alertDashBoardDescritptions;
    private static RadioButton lastChecked = null;
    private static int lastCheckedPos = 0;
    private String selectedVehicle = "";
    private ArrayList<String> selectedList;
    /**
     * Assigned in onCreateViewHolder, not in the constructor. Both request methods read UserID,
     * AppName, Privilege and AppUrl from it.
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * The default "6" is overwritten by the constructor argument. The value is sent unchanged as
     * the hours field of both request types.
     */
    String hours="6";

    /**
     * The constructor keeps a reference to the given list and copies its current items into
     * arraylist. For example, five items passed in give a five-item snapshot that filter("") can
     * restore after the displayed list has been cleared.
     */
    public AlertTypeAdapter(FragmentActivity context, List<AlertDashboardResponse> alertDashboardDetailses, String hours) {
        this.context = context;
        this.listViewInfoItems = alertDashboardDetailses;
        this.arraylist = new ArrayList<>();
        this.refreshList = new ArrayList<>();
        this.arraylist.addAll(listViewInfoItems);
        selectedList = new ArrayList<>();
        this.hours=hours;
    }

    @Override
    public AlertTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs on every holder creation. For the same file name, getSharedPreferences returns the
        // same shared instance, so reassigning the field here is harmless.
        sessionSettings = context.getApplicationContext().getSharedPreferences("SharedPrefs", 0); // 0 - for private mode
        sessionEditor = sessionSettings.edit();
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_dashboard_gridview, parent, false);
        return new AlertTypeViewHolder(view);
    }

    /**
     * Starts at -1 and is overwritten by setAnimation with each bound position. It is only written
     * to the log.
     */
    private int lastPosition = -1;

    @Override
    public void onBindViewHolder(final AlertTypeViewHolder holder, final int position) {

        try {

            // Runs on each bind, so cards scrolled back into view bounce again.
            animateButton(holder);

            final AlertDashboardResponse alertAlertDasboardDetails = listViewInfoItems.get(position);

            // Concatenating with "" turns a null type name into the text "null" instead of
            // throwing.
            holder.alertType.setText("" + alertAlertDasboardDetails.getAlertType());
            // For id "34", the server's type name is replaced with a fixed label before the color
            // chain runs.
            if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("34")) {
                holder.alertType.setText("Battery Disconnected");
            }
            holder.alertCount.setText("" + alertAlertDasboardDetails.getAlertCount());

            // VTSHelper maps the type id to a drawable resource id and, in the next call, to a
            // color string.
            int resorces = VTSHelper.getAlertType(alertAlertDasboardDetails.getAlertTypeId());
            holder.alertImage.setImageResource(resorces);
            String alertColor = VTSHelper.getAlertColor(alertAlertDasboardDetails.getAlertTypeId());
            // Color.parseColor throws IllegalArgumentException for a string it cannot read. The
            // outer catch then takes over, so this card gets no header color and no click
            // listener.
            holder.alertdashboarddetails.setBackgroundColor(Color.parseColor("" + alertColor));

            // The first matching branch sets the same dark color on both the header strip and the
            // type label. For example, id "3" gives overspeeddark, "16" gives ignondark, and an
            // unlisted id such as "99" falls through to dfault. Most branches compare the type id,
            // but two compare the type name text instead.
            if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("22")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.genterydark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.genterydark));
            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("23")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.gexitdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.gexitdark));
            } else if ((alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("34"))) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.tamperdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.tamperdark));
            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("34")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.tamperdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.tamperdark));
            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("47")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.acOffDark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.acOffDark));

            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("18")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.gexitdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.gexitdark));
            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("16")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.ignondark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.ignondark));
            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("34")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.tamperdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.tamperdark));
            } else if (alertAlertDasboardDetails.getAlertType().equalsIgnoreCase("34")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.tamperdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.tamperdark));
            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("2")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.tamperdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.tamperdark));
            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("33")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.sosdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.sosdark));

            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("3")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.overspeeddark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.overspeeddark));

            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("5")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.sosdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.sosdark));
            } else if (alertAlertDasboardDetails.getAlertType().equalsIgnoreCase("5")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.sosdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.sosdark));

            } else if (alertAlertDasboardDetails.getAlertTypeId().equalsIgnoreCase("7")) {
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.towdark));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.towdark));
            } else {

                // Any id with no branch above gets the default color on both views.
                holder.alertypeColor.setBackgroundColor(context.getResources().getColor(R.color.dfault));
                holder.alertType.setBackgroundColor(context.getResources().getColor(R.color.dfault));
            }


            // Set on each bind. It captures the position from this bind and reads the item at that
            // index when the icon is tapped.
            holder.alertImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        Log.e("DetailsAlerts", "onClick(view)");
                        String alertType = listViewInfoItems.get(position).getAlertType();
                        String alertTypealertid = listViewInfoItems.get(position).getAlertTypeId();
                        // The count stays a string here. The request methods parse it, and a
                        // non-numeric value throws NumberFormatException, which reaches the catch
                        // below.
                        String counts = listViewInfoItems.get(position).getAlertCount();
                        Log.e("getAlertDashboardDet", "getAlertDashboardDetails(view)");
                        Log.e("getAlertTypeId", "" + listViewInfoItems.get(position).getAlertTypeId());
                        Log.e("getAlertCount()", "" + listViewInfoItems.get(position).getAlertCount());
                        Log.e("getAlertType()", "" + listViewInfoItems.get(position).getAlertType());

                        // A request is sent only when VTSHelper reports a connection. Otherwise a
                        // custom-layout toast shows the no_network string and nothing else
                        // happens.
                        if (VTSHelper.isInternetConnected(context)) {
                            // Ids "22" and "23" take the geofence request, which also reads
                            // GeofenceName and GeofenceType for each detail. Every other id takes
                            // the plain request.
                            if (alertTypealertid.equalsIgnoreCase("22") || alertTypealertid.equalsIgnoreCase("23")) {
                                getGeofenceAlertDetail(hours,alertTypealertid, counts, alertType, view);
                            } else {
                                getAlertDashBoardDescritption(hours,alertTypealertid, counts, alertType, view);
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            // The toast body comes from the custom_toast layout, and its text view
                            // is filled with the no-network string resource.
                            View toastRoot = inflater.inflate(R.layout.custom_toast, (ViewGroup) view.findViewById(R.id.toastcustom));
                            TextView tv = (TextView) toastRoot.findViewById(R.id.texttoast);
                            tv.setText(R.string.no_network);
                            Toast toast = new Toast(context);
                            toast.setView(toastRoot);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } catch (Exception e) {
                        // Catches errors thrown before the request is enqueued, for example counts
                        // "abc" or null failing Integer.parseInt in either request method. The
                        // error is logged and no dialog has been shown yet.
                        Log.e("Alert adapter", "Exception " + e.getMessage());
                    }
                }
            });
            // Bounces the whole card. The icon and count animations started by animateButton run
            // alongside it.
            setAnimation(holder.itemView, position);

        } catch (Exception e) {
            // Any exception earlier in binding lands here and is only logged. Views already set
            // keep their values.
            Log.e("AlertType Adapter", " Exception is : " + e);
        }
    }

    /**
     * Parses the count, returns with a message when it is zero or below, and otherwise shows a
     * blocking dialog and enqueues a geofence detail request. Retrofit on Android runs the
     * callbacks on the main thread. On body status "200", the details are converted, and the
     * geofence detail activity opens only if the first entry's AssetNo is non-empty.
     */
    private void getGeofenceAlertDetail(  final String hours,String alertTypealertid, String counts, final String alertType, View view) {
        // Integer.parseInt runs outside this method's try blocks, so a bad count propagates to the
        // caller's catch. For example, "12" becomes 12 and proceeds, while "0" takes the message
        // branch at the end.
        int count = Integer.parseInt(counts);
        if (count > 0) {
            Log.e("1", "getAlertDashboardDetails");
            try {
                progressDialog = new ProgressDialog(context, R.style.CustomProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.custom_progress));
                // Not cancelable, so the dialog stays until onResponse, onFailure, or the catch
                // below dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.show();
                Log.e("2", "getAlertDashboardDetails");
                // Missing preference keys come back as empty strings, and those are sent as-is.
                String uid = sessionSettings.getString("UserID", "");
                String appname = sessionSettings.getString("AppName", "");
                String Privilege = sessionSettings.getString("Privilege", "");
                AlertDetailsRequest alertDetailsRequest = new AlertDetailsRequest(alertTypealertid, counts, hours, uid, Privilege);
                Log.e("2", "getAlertDashboardDetails" + alertTypealertid + "  " + counts + "  " + hours + "  " + uid + " " + Privilege + appname);

                String baseURL = sessionSettings.getString("AppUrl", "");
                Gson gson = new Gson();
                // This serialized copy is only logged; enqueue sends the request object itself.
                String json = gson.toJson(alertDetailsRequest);
                Log.e("2", "getAlertDashboardDetails" + json);
                apiInterface = APIClient.getClient(baseURL).create(APIInterface.class);
                // enqueue returns at once. The method ends while the dialog is still showing, and
                // the result arrives in one of the two callbacks.
                apiInterface.getGeofenceAlertDetail(alertDetailsRequest).enqueue(new Callback<AlertDatabyAlertGeofenceResponse>() {
                    @Override
                    public void onResponse(Call<AlertDatabyAlertGeofenceResponse> call, Response<AlertDatabyAlertGeofenceResponse> response) {
                        // The dialog is dismissed before the HTTP code is checked, so any non-200
                        // HTTP code still closes it, with no message shown.
                        if (response != null) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (response.code() == 200) {
                                AlertDatabyAlertGeofenceResponse alertDatabyAlertResponse = response.body();
                                if (alertDatabyAlertResponse != null) {
                                    // The body carries its own status string, separate from the
                                    // HTTP code. "200" is processed, "400" and "500" show a
                                    // message, and any other value does nothing further.
                                    String status = alertDatabyAlertResponse.getStatus();
                                    Log.e("!!!!!", "status is : " + status);
                                    Log.e("###", "Alert Vehicle(item1232)    : " + alertDatabyAlertResponse.getDetails());
                                    if (status.equalsIgnoreCase("200")) {
                                        // The server's list is kept here. The loop below copies it
                                        // into new entities.
                                        alertDashBoardDescritptions = alertDatabyAlertResponse.getDetails();
                                        // Details are turned back into JSON and read field by
                                        // field under exactly the key names below. Gson leaves out
                                        // null fields by default, and optString reads a missing
                                        // key as an empty string.
                                        String jsonString = new Gson().toJson(alertDashBoardDescritptions);
                                        try {
                                            // An empty details list serializes to "[]" and yields
                                            // zero entries, which leads to the size log below. A
                                            // null details list serializes to "null", and the
                                            // JSONArray constructor rejects that, which lands in
                                            // the JSONException catch.
                                            JSONArray jsona = new JSONArray(jsonString);
                                            // A new list on each response, so entries from an
                                            // earlier tap are not carried over.
                                            alertDashBoardDescritption = new ArrayList<AlertDashBoardDescritption>();
                                            for (int i = 0; i < jsona.length(); i++) {

                                                // A fresh entity per array element. Only the six
                                                // fields read below are copied across.
                                                AlertDashBoardDescritption alertAndAlertDetails1 = new AlertDashBoardDescritption();
                                                JSONObject json_data = jsona.getJSONObject(i);

                                                if (json_data != null) {
                                                    if (json_data != null) {
                                                        String assetNo = json_data.optString("AssetNo");
                                                        String latitude = json_data.optString("Latitude");
                                                        String longitude = json_data.optString("Longitude");
                                                        String alertDateTime = json_data.optString("AlertDateTime");
                                                        String geofenceName = json_data.optString("GeofenceName");
                                                        String geofenceType = json_data.optString("GeofenceType");

                                                        alertAndAlertDetails1.setAssetNo(assetNo);
                                                        alertAndAlertDetails1.setLatitude(latitude);
                                                        alertAndAlertDetails1.setLongitude(longitude);
                                                        alertAndAlertDetails1.setAlertDateTime(alertDateTime);
                                                        alertAndAlertDetails1.setGeofenceName(geofenceName);
                                                        alertAndAlertDetails1.setGeofenceType(geofenceType);

                                                        alertDashBoardDescritption.add(alertAndAlertDetails1);
                                                    }
                                                }

                                            }
                                            // Navigation is tried only when at least one entry was
                                            // copied. An empty result is just logged, and the
                                            // dialog has already closed.
                                            if (alertDashBoardDescritption.size() > 0) {
                                                try {
                                                    Log.e("!!!!!", "alertDashBoardDescritption is : " + alertDashBoardDescritption.size());
                                                    if (context != null) {
                                                        // Only the first entry's AssetNo is checked. If it
                                                        // is an empty string, including when the key was
                                                        // missing, a top-of-screen toast is shown and no
                                                        // activity opens.
                                                        if (!alertDashBoardDescritption.get(0).getAssetNo().equalsIgnoreCase("")) {
                                                            Intent intent = new Intent(context, AlertDashboardGeoFenceDetailsActivity.class);
                                                            intent.putExtra("alertType", alertType);
                                                            intent.putExtra("alertTypeId", alertTypealertid);
                                                            // The list reaches the next screen by being stored
                                                            // in the AlertsDashboardDescLargeData holder. Only
                                                            // the returned int key goes into the Intent, under
                                                            // "bigdata:synccodeADD", and the receiving activity
                                                            // must read that same extra name.
                                                            int key = AlertsDashboardDescLargeData.get().setLargeData(alertDashBoardDescritption);
                                                            intent.putExtra("bigdata:synccodeADD", key);
                                                            // context is the FragmentActivity passed to the
                                                            // constructor, so the activity starts in the current
                                                            // task without extra flags.
                                                            context.startActivity(intent);
                                                        } else {
                                                            Log.e("!!!!!", "Alert adapeter context is : " + context);
                                                            // Html.fromHtml supplies bold, colored text for the
                                                            // toast, and the next line moves the toast to the
                                                            // top of the screen.
                                                            Toast mToast = Toast.makeText(context, Html.fromHtml("<font color='#e3f2fd' ><b>Data Not responds</b></font>"), Toast.LENGTH_LONG);
                                                            mToast.setGravity(Gravity.TOP, 0, 0);
                                                            mToast.show();

                                                        }

                                                    } else {
                                                        Log.e("!!!!!", "Alert adapeter context is : " + context);
                                                    }

                                                } catch (Exception e) {
                                                    Log.e("!!!!!", "Excepton  is : " + e.getMessage());
                                                }

                                            } else {
                                                Log.e("!!!!!", "alertDashBoardDescritption is : " + alertDashBoardDescritption.size());
                                            }

                                        } catch (JSONException e) {
                                            // A conversion error leaves the user on this screen
                                            // with no message. The dialog was already dismissed at
                                            // the start of onResponse.
                                            e.printStackTrace();
                                        }
                                    } else if (status.equalsIgnoreCase("400")) {
                                        // A body status of "400" shows a message through
                                        // Helper.showMessage, anchored to the tapped view.
                                        Helper.showMessage(context, "Data is not availble", view);
                                    } else if (status.equalsIgnoreCase("500")) {
                                        Helper.showMessage(context, "Something went wrong try again", view);
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AlertDatabyAlertGeofenceResponse> call, Throwable t) {
                        try {
                            Log.e("", "onFailure  " + t);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                        } catch (Throwable e) {
                            Log.e("!!!!!", "onFailure is : " + e.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while building the dialog, the request, or the client,
                // or while enqueuing. The dialog is closed here if it had already been shown.
                Log.e("!!!!!", "progressDialog is : " + e.getMessage());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } else {
            // A zero or negative count shows a message with the type name placed directly in front
            // of the fixed text, and no request is made.
            Helper.showMessage(context, alertType + "alertcont size is zero", view);
        }
    }

    /**
     * Follows the same shape as getGeofenceAlertDetail but uses a different request class,
     * endpoint and response type. There is no first-entry AssetNo check: any non-empty result
     * opens NormaAlertCountDetailsActivity.
     */
    private void getAlertDashBoardDescritption(final String hours,String alertTypealertid, String counts, final String alertType, View view) {
        // As in the geofence method, a non-numeric count throws here, outside this method's try,
        // and reaches the caller's catch.
        int count = Integer.parseInt(counts);
        if (count > 0) {
            try {
                progressDialog = new ProgressDialog(context, R.style.CustomProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.custom_progress));
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.show();
                Log.e("2", "getAlertDashboardDetails");
                String uid = sessionSettings.getString("UserID", "");
                String appname = sessionSettings.getString("AppName", "");
                String Privilege = sessionSettings.getString("Privilege", "");
                // Takes the same five arguments as the geofence request, in the same order, but
                // uses the request class for the plain endpoint.
                AlertDetailswithoutgeofenceRequest alertDetailsRequest = new AlertDetailswithoutgeofenceRequest(alertTypealertid, counts, hours, uid, Privilege);
                Log.e("2", "getAlertDashboardDetails" + alertTypealertid + "  " + counts + "  " + hours + "  " + uid + " " + Privilege + appname);
                // The base URL comes straight from the "AppUrl" preference, with an empty string
                // when it is unset.
                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
                apiInterface.getAlertDashBoardDescritption(alertDetailsRequest).enqueue(new Callback<AlertDatabyAlertResponse>() {
                    @Override
                    public void onResponse(Call<AlertDatabyAlertResponse> call, Response<AlertDatabyAlertResponse> response) {
                        if (response != null) {
                            // As in the geofence path, the dialog closes before the HTTP code is
                            // checked.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (response.code() == 200) {

                                // Logs the final request URL and the serialized body, to help
                                // diagnose server responses.
                                Log.e("response", "response.raw().request().url();"+response.raw().request().url());
                                Log.e("response", "Response is : "+response.message());
                                Log.e("response", "Response is : "+new Gson().toJson(response.body()));
                                AlertDatabyAlertResponse alertDatabyAlertResponse = response.body();
                                Log.e("", "AlertDatabyAlertResponse  " + alertDatabyAlertResponse);
                                if (alertDatabyAlertResponse != null) {
                                    Log.e("", "AlertDatabyAlertResponse  " + alertDatabyAlertResponse.getStatus());
                                    String status = alertDatabyAlertResponse.getStatus();
                                    // Only body status "200" proceeds to conversion. "400" and
                                    // "500" show messages, and other values are ignored.
                                    if (status.equalsIgnoreCase("200")) {
                                        // An empty details list skips everything below. The user
                                        // sees no message, and the dialog is already closed.
                                        if(alertDatabyAlertResponse.getDetails().size()>0) {
                                            alertAndAlertDetails1s = alertDatabyAlertResponse.getDetails();
                                            Log.e("###", "Alert Vehicle(item1232)    : " + alertAndAlertDetails1s.toString());
                                            // The details are turned back into JSON and read field
                                            // by field by the loop below. AlertDateTime, Latitude,
                                            // Longitude and AssetNo are the only keys read, and a
                                            // missing key reads as an empty string.
                                            String jsonString = new Gson().toJson(alertAndAlertDetails1s);
                                            Log.e("###", "Alert Vehicle(item12322331)    : " + jsonString.toString());

                                            try {
                                                JSONArray jsona = new JSONArray(jsonString);
                                                Log.e("###", "Alert Vehicle(item12322331)    : " + jsona.length());
                                                // Rebuilt for each response, so the size check below
                                                // reflects only this response.
                                                alertAndAlertDetails1 = new ArrayList<AlertAndAlertDetails1>();
                                                for (int i = 0; i < jsona.length(); i++) {

                                                    // One new entity per array element, holding the four
                                                    // fields read below.
                                                    AlertAndAlertDetails1 details = new AlertAndAlertDetails1();
                                                    JSONObject json_data = jsona.getJSONObject(i);

                                                    if (json_data != null) {
                                                        if (json_data != null) {
                                                            String assetNo = json_data.optString("AssetNo");
                                                            String latitude = json_data.optString("Latitude");
                                                            String longitude = json_data.optString("Longitude");
                                                            String alertDateTime = json_data.optString("AlertDateTime");


                                                            details.setAssetNo(assetNo);
                                                            details.setLatitude(latitude);
                                                            details.setLongitude(longitude);
                                                            details.setAlertDateTime(alertDateTime);

                                                            Log.e("", "alertDashBoardDescritptions.size()<0  " + assetNo + "  " + latitude + "   " + longitude + " " + alertDateTime);

                                                            alertAndAlertDetails1.add(details);
                                                        }
                                                    }

                                                }
                                                // The copied list only decides whether to navigate.
                                                // What is passed on is the response's own details
                                                // list, fetched again on the next line.
                                                if (alertAndAlertDetails1.size() > 0) {
                                                    List<AlertAndAlertDetails1> alertDatabyAlertResponses = alertDatabyAlertResponse.getDetails();
                                                    Intent intent = new Intent(context, NormaAlertCountDetailsActivity.class);
                                                    intent.putExtra("alertType", alertType);
                                                    intent.putExtra("alertTypeId", alertTypealertid);
                                                    // Stored in AlertsLargeData, with the key sent under
                                                    // "bigdata:synccodeAD". This differs from the
                                                    // geofence extra name, so each detail activity must
                                                    // read its own name.
                                                    int key = AlertsLargeData.get().setLargeData(alertDatabyAlertResponses);
                                                    intent.putExtra("bigdata:synccodeAD", key);
                                                    context.startActivity(intent);
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (status.equalsIgnoreCase("400")) {
                                        Helper.showMessage(context, "Data not available", view);
                                    } else if (status.equalsIgnoreCase("500")) {
                                        Helper.showMessage(context, "Something went wrong try again", view);
                                    }
                                }
                            }
                        } else {
                            // Reached only when Retrofit passes a null response. The dialog is
                            // left as it is, and a long toast with fixed text is shown.
                            Toast.makeText(context.getApplicationContext(),
                                    "Position isresponse 002 : ", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AlertDatabyAlertResponse> call, Throwable t) {
                        try {
                            Log.e("", "onFailure  " + t);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                        } catch (Throwable e) {
                            Log.e("!!!!!", "onFailure is : " + e.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                // Setup or enqueue errors are logged and the dialog is closed if it had been
                // shown. Nothing is shown to the user.
                Log.e("!!!!!", "progressDialog is : " + e.getMessage());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } else {
            // A zero or negative count produces a message that wraps the type name in literal
            // quote characters. For example, type "X" gives No " X alerts found".
            Helper.showMessage(context, "No \" " + alertType + " alerts found\"", view);
        }


    }

    @Override
    public int getItemCount() {
        // Follows the live list, so the item count shrinks and grows with filter().
        return listViewInfoItems.size();
    }

    /**
     * Returns the field itself, so callers see and share the same list object.
     */
    public List<String> getSelectedList() {
        return selectedList;
    }

    public void setClickListener(Callback<List<AlertDashboardResponse>> callback) {
        // The callback is cast to OnAlertTypeDetailsClickListener. Passing an object that does not
        // implement that interface throws ClassCastException here.
        this.clickListener = (OnAlertTypeDetailsClickListener) callback;
    }


    /**
     * Caches the card's views. Because it is an inner class, its click handler and filter() reach
     * the adapter's list, the request methods, and notifyDataSetChanged directly.
     */
    protected class AlertTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView alertType;
        public LinearLayout alertdashboarddetails;
        private ImageView alertImage;
        public TextView alertCount;
        public CardView card_view;
        public LinearLayout alertypeColor;

        /**
         * Looks up each view by id once per holder, so binding only sets values.
         */
        public AlertTypeViewHolder(View itemView) {
            super(itemView);
            alertType = (TextView) itemView.findViewById(R.id.alertType);
            alertImage = (ImageView) itemView.findViewById(R.id.alertImage);
            alertCount = (TextView) itemView.findViewById(R.id.alertCount);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            alertypeColor = (LinearLayout) itemView.findViewById(R.id.alertypeColor);
            alertImage.setOnClickListener(this);

            // Unlike the bind-time listener, this handler reads getAdapterPosition() at the moment
            // of the tap and makes no connectivity check before choosing a request path.
            alertImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Log.e("DetailsAlerts", "onClick(view)");
                    String alertType = listViewInfoItems.get(getAdapterPosition()).getAlertType();
                    String alertTypealertid = listViewInfoItems.get(getAdapterPosition()).getAlertTypeId();
                    String counts = listViewInfoItems.get(getAdapterPosition()).getAlertCount();
                    Log.e("getAlertDashboardDet", "getAlertDashboardDetails(view)");
                    Log.e("getAlertTypeId", "" + listViewInfoItems.get(getAdapterPosition()).getAlertTypeId());
                    Log.e("getAlertCount()", "" + listViewInfoItems.get(getAdapterPosition()).getAlertCount());
                    Log.e("getAlertType()", "" + listViewInfoItems.get(getAdapterPosition()).getAlertType());
                    // Uses the same routing as the bind-time listener: ids "22" and "23" go to the
                    // geofence request, and all others go to the plain one.
                    if (alertTypealertid.equalsIgnoreCase("22") || alertTypealertid.equalsIgnoreCase("23")) {
                        getGeofenceAlertDetail(hours,alertTypealertid, counts, alertType, view);
                    } else {
                        getAlertDashBoardDescritption(hours,alertTypealertid, counts, alertType, view);
                    }
                }
            });
            alertdashboarddetails = (LinearLayout) itemView.findViewById(R.id.alertdashboarddetails);
        }

        /**
         * Rebuilds the live list from the snapshot with a case-insensitive substring match on the
         * type name, using the default locale. An empty text restores every snapshot item. For
         * example, "IGN" becomes "ign" and keeps any item whose name contains "ign" in any case.
         */
        public void filter(String charText) {
            try {
                String charCode = charText.toLowerCase(Locale.getDefault());
                // Clearing the caller's list throws if that list cannot be modified. Like a null
                // charText, this is caught and logged, and the list is left as it was at the
                // failure.
                listViewInfoItems.clear();
                if (charCode.length() == 0) {
                    listViewInfoItems.addAll(arraylist);
                } else {
                    for (AlertDashboardResponse wp : arraylist) {
                        if (wp.getAlertType().toLowerCase(Locale.getDefault()).contains(charCode)) {
                            listViewInfoItems.add(wp);
                        }
                    }
                }
                // Rebinds every visible card, which replays their animations and resets their
                // click listeners to the new positions.
                notifyDataSetChanged();
            } catch (Exception e) {
                Log.e("AlertTypeAdapter", "   filter()is : " + e.getMessage());
            }
        }

        @Override
        public void onClick(View view) {
            // The Intent is built with the application context but started from the activity
            // context held by the adapter.
            Intent intent = new Intent(context.getApplicationContext(), AlertCountDetailsActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Starts a fade-in on the count text and a bounce on the icon. The bounce's timing is shaped
     * by MyBounceInterpolator, and its length is set to 1500 ms, replacing whatever duration the
     * bounce resource declares.
     */
    public void animateButton( AlertTypeViewHolder alertTypeViewHolder) {
        try {
            Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
            myAnim.setDuration(1500);

            // Use custom animation interpolator to achieve the bounce effect
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
            myAnim.setInterpolator(interpolator);
            Animation a = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            alertTypeViewHolder.alertCount.startAnimation(a);
            alertTypeViewHolder.alertImage.startAnimation(myAnim);

            myAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } catch (Exception e) {
            // A missing animation resource or view is logged, and the card binds without these
            // animations.
            Log.e("AlertTypeAdapter", " Exception is : " + e.getMessage());
        }
    }

    /**
     * Starts the bounce animation on the whole item view every time it is called, whatever the
     * position. lastPosition is only recorded and logged and never changes whether the animation
     * runs.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position", "  FIRST : " + position);
        Log.e("Position", "  LAST : " + lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;

    }

}

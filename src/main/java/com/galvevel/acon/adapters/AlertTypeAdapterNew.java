/*
 * Drives a list of alert-type rows on an alert dashboard. Each row shows a type name, a count and
 * an icon tinted by type id. A tap on the icon or the card sends a Retrofit request for that
 * type's alert entries: ids 22 and 23 go to the geofence endpoint and all other ids go to the
 * general endpoint. The request uses the user ID, privilege and base URL read from the
 * "SharedPrefs" store, which onCreateViewHolder opens, so every click follows at least one holder
 * creation. A modal progress dialog stays up until the reply, then the entries are parked in a
 * large-data holder and a details activity opens with the returned int key.
 */
package com.galvevel.acon.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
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
import androidx.core.content.ContextCompat;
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
 * Adapter whose rows come straight from the caller's list. Both request paths share the
 * progressDialog, apiInterface and session fields, and each reply overwrites the result list for
 * its path.
 */
public class AlertTypeAdapterNew extends RecyclerView.Adapter<AlertTypeAdapterNew.AlertTypeViewHolder> {


    private static RadioButton lastChecked = null;
    private static int lastCheckedPos = 0;
    /**
     * General-path result list, rebuilt from scratch on every reply with status "200" and a
     * non-empty details list.
     */
    ArrayList<AlertAndAlertDetails1> alertAndAlertDetails1;
    /**
     * Geofence-path result list, rebuilt from scratch on every geofence reply with status "200".
     */
    ArrayList<AlertDashBoardDescritption> alertDashBoardDescritption;
    OnAlertTypeDetailsClickListener clickListener;
    /**
     * One dialog field serves both request paths. Each request replaces the reference, and the
     * callbacks dismiss whichever dialog the field holds when they run.
     */
    ProgressDialog progressDialog;

    /**
     * Reassigned on every request, because the base URL is read fresh from the "AppUrl" preference
     * each time.
     */
    public APIInterface apiInterface;
    /**
     * The same list object the caller passed in, not a copy. filter clears and refills it in
     * place, so the caller's list changes with it.
     */
    private List<AlertDashboardResponse> listViewInfoItems;
    /**
     * Starts empty and is returned as the live list by getSelectedList.
     */
    private ArrayList<String> selectedList;
    private Context context;
    private String selectedVehicle = "";
    /**
     * Time window sent with every detail request. The constructor argument replaces the "6"
     * default.
     */
    String hours = "6";
    /**
     * Snapshot of the rows at construction, copied element by element. filter rebuilds the shown
     * list from this snapshot, so later changes to the caller's list do not reach it.
     */
    private final ArrayList<AlertDashboardResponse> arraylist;
    private final ArrayList<AlertDashboardResponse> refreshList;
    private List<AlertDashBoardDescritption> alertDashBoardDescritptions;
    private List<AlertAndAlertDetails1> alertAndAlertDetails1s;
    /**
     * Last position that setAnimation ran on. It starts at -1 before any bind.
     */
    private int lastPosition = -1;
    /**
     * Opened in onCreateViewHolder and read by both request methods for "UserID", "Privilege",
     * "AppName" and "AppUrl".
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;

    /**
     * Stores the caller's list as the displayed list and copies its current elements into
     * arraylist for filtering. It does not open preferences, so sessionSettings stays null until
     * the first holder is created.
     */
    public AlertTypeAdapterNew(FragmentActivity context, List<AlertDashboardResponse> listViewInfoItems, String hours) {
        this.context = context;
        this.listViewInfoItems = listViewInfoItems;
        this.arraylist = new ArrayList<>();
        this.refreshList = new ArrayList<>();
        this.arraylist.addAll(listViewInfoItems);
        selectedList = new ArrayList<>();
        this.hours = hours;

    }

    @Override
    public AlertTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 0 is Context.MODE_PRIVATE. The store is reopened on each holder creation, and the
        // getter hands back the same named preferences each time.
        sessionSettings = context.getApplicationContext().getSharedPreferences("SharedPrefs", 0);
        sessionEditor = sessionSettings.edit();
        // Passing the parent with attachToRoot false lets the row pick up the RecyclerView's
        // layout params while RecyclerView itself attaches the view.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_alert_dashboard_change, parent, false);

        return new AlertTypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AlertTypeViewHolder holder, int position) {
        try {
            int currentApiVersion = Build.VERSION.SDK_INT;
            // Restarts the bounce on the icon and the fade on the count on every bind, including
            // rebinding after a scroll.
            animateButton(holder);
            AlertDashboardResponse item = listViewInfoItems.get(position);
            // Appending "" turns a null alert type into the text "null" instead of throwing.
            holder.alertType.setText(item.getAlertType() + "");
            // Type id 34 always shows the fixed label, whatever name the server sent.
            if (item.getAlertTypeId().equalsIgnoreCase("34")) {
                holder.alertType.setText("Battery Disconnected");
            }
            holder.alertCount.setText(item.getAlertCount()+ "");
            // VTSHelper maps the id string to a drawable resource, which is set before the tint so
            // the filter applies to the new image.
            int ivImage = VTSHelper.getAlertTypes(item.getAlertTypeId());
            holder.alertImage.setImageResource(ivImage);

            // Ids are matched as strings, case-insensitively, in order, and the first match wins.
            // Branches that pass PorterDuff.Mode.SRC_IN replace the icon's colours with the tint
            // inside its shape. The one-argument setColorFilter uses SRC_ATOP, which paints over
            // the opaque pixels. For example, id "2" gets tampern with SRC_IN, and id "14" gets
            // harshbraking with SRC_ATOP.
            if (item.getAlertTypeId().equalsIgnoreCase("2")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.tampern), PorterDuff.Mode.SRC_IN);
            } else if (item.getAlertTypeId().equalsIgnoreCase("3")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.overspeedn), PorterDuff.Mode.SRC_IN);
            } else if (item.getAlertTypeId().equalsIgnoreCase("4")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("5")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.sosn), PorterDuff.Mode.SRC_IN);
            } else if (item.getAlertTypeId().equalsIgnoreCase("7")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.town));
            } else if (item.getAlertTypeId().equalsIgnoreCase("8")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("9")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("13")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("14")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.harshbraking));
            } else if (item.getAlertTypeId().equalsIgnoreCase("15")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("16")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.ignonn));
            } else if (item.getAlertTypeId().equalsIgnoreCase("18")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.acOffn));
            } else if (item.getAlertTypeId().equalsIgnoreCase("19")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("20")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("21")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("22")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.genteryw), PorterDuff.Mode.SRC_IN);
            } else if (item.getAlertTypeId().equalsIgnoreCase("23")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.SRC_IN);
            } else if (item.getAlertTypeId().equalsIgnoreCase("24")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("25")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("26")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("27")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("28")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("29")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("30")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("31")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if (item.getAlertTypeId().equalsIgnoreCase("32")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.rapidacceleration));
            } else if (item.getAlertTypeId().equalsIgnoreCase("33")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("34") || item.getAlertTypeId().equalsIgnoreCase("35")
                    || item.getAlertTypeId().equalsIgnoreCase("32")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("36")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("37")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("38")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("39")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.rapidacceleration));
            } else if(item.getAlertTypeId().equalsIgnoreCase("40")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("41")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("42")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("43")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("44")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("45")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("46")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            } else if(item.getAlertTypeId().equalsIgnoreCase("47")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.town));
            } else if(item.getAlertTypeId().equalsIgnoreCase("48")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.immobilize));
            } else if(item.getAlertTypeId().equalsIgnoreCase("49")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.rapidacceleration));
            } else if(item.getAlertTypeId().equalsIgnoreCase("50")) {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.sharpturning));
            } else {
                holder.alertImage.setColorFilter(ContextCompat.getColor(context, R.color.grey));
            }
            // The listener captures the bind-time position and reads the row from
            // listViewInfoItems when tapped. It therefore uses whatever element sits at that index
            // at tap time, which after a filter may differ from the row that was bound.
            holder.alertImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        Log.e("DetailsAlerts", "onClick(view)");
                        String alerTpe = listViewInfoItems.get(position).getAlertType();
                        String alerTpeId = listViewInfoItems.get(position).getAlertTypeId();
                        String acountcount = listViewInfoItems.get(position).getAlertCount();
                        Log.e("getAlertDashboardDet", "getAlertDashboardDetails(view)");
                        Log.e("getAlertTypeId", listViewInfoItems.get(position).getAlertTypeId() + "");
                        Log.e("getAlertCount()", listViewInfoItems.get(position).getAlertCount() + "");
                        Log.e("getAlertType()", listViewInfoItems.get(position).getAlertType() + "");
                        // Only the icon tap checks connectivity first. Offline taps show a long
                        // custom toast instead of sending a request.
                        if (VTSHelper.isInternetConnected(context)) {
                            // Ids 22 and 23 take the geofence endpoint, whose entries carry
                            // geofence name and type. Every other id uses the general endpoint.
                            if (alerTpeId.equalsIgnoreCase("22") || alerTpeId.equalsIgnoreCase("23")) {
                                getGeofenceAlertDetail(hours, alerTpeId, acountcount, alerTpe, view);
                            } else {
                                getAlertDashBoardDescritption(hours, alerTpeId, acountcount, alerTpe, view);
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View custom_dialog_view = inflater.inflate(R.layout.custom_toast, (ViewGroup) view.findViewById(R.id.toastcustom));
                            TextView tv = (TextView) custom_dialog_view.findViewById(R.id.texttoast);
                            tv.setText(R.string.no_network);
                            Toast toast = new Toast(context);
                            toast.setView(custom_dialog_view);
                            toast.setDuration(android.widget.Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } catch (Exception ex) {
                        Log.e("Alert adapter", "Exception " + ex.getMessage());
                    }
                }
            });
            // Runs after the click listener is set, so a row whose setup threw earlier in the try
            // gets no item animation either.
            setAnimation(holder.itemView, position);
        } catch (Exception ex) {
            // Logs the exception object itself, so the message includes the exception class as
            // well as its text.
            Log.e("AlertType Adapter", " Exception is : "+ex);
        }
    }

    /**
     * Geofence path. It sends the request and, on success, opens
     * AlertDashboardGeoFenceDetailsActivity. The count string must parse as an int. A value such
     * as "" or "12a" throws NumberFormatException out of this method, and the caller's catch only
     * logs it, so no dialog appears.
     */
    private void getGeofenceAlertDetail(String hours, final String adferAlertTypeId, final String adferalertCont, final String alerTpe, final View view) {
        // A count of "0" or less sends no request and only shows a message. A count of "5" goes on
        // to the dialog and the network call.
        if (Integer.parseInt(adferalertCont) > 0) {
            Log.e("1", "getAlertDashboardDetails");
            try {
                // The dialog is not cancelable, so the user stays blocked until onResponse or
                // onFailure dismisses it, or the catch below does when setup throws.
                progressDialog = new ProgressDialog(context, R.style.CustomProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.custom_progress));
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.show();
                Log.e("2", "getAlertDashboardDetails");
                // Missing preferences fall back to "" and are still sent in the request. No check
                // stops an empty user or URL here.
                String username = sessionSettings.getString("UserID", "");
                String strPriviledge = sessionSettings.getString("Privilege", "");
                String appname = sessionSettings.getString("AppName", "");

                // The request carries type id, count, time window, user ID and privilege, in that
                // order. AppName is read only for the log line.
                AlertDetailsRequest alertdashbaord = new AlertDetailsRequest(adferAlertTypeId, adferalertCont, hours, username, strPriviledge);
                Log.e("2", "getAlertDashboardDetails" + adferAlertTypeId + "  " + adferalertCont + "  " + hours + "  " + username + " " + strPriviledge + appname);
                String loginNewUrl = sessionSettings.getString("AppUrl", "");
                // Serialised only for logging. Retrofit serialises the request object itself when
                // the call runs.
                String alertdashbaord11 = new Gson().toJson(alertdashbaord);
                Log.e("2", "getAlertDashboardDetails" + alertdashbaord11.toString());
                // create an instance for Retrofit interface
                apiInterface = APIClient.getClient(loginNewUrl).create(APIInterface.class);

                // prepare call in background and wait for response asynchronously.
                Call<AlertDatabyAlertGeofenceResponse> call = apiInterface.getGeofenceAlertDetail(alertdashbaord);
                // The request runs in the background. Retrofit on Android delivers onResponse and
                // onFailure on the main thread, which is what lets them touch the dialog, start
                // activities and show toasts.
                call.enqueue(new Callback<AlertDatabyAlertGeofenceResponse>() {

                    @Override
                    public void onResponse(Call<AlertDatabyAlertGeofenceResponse> call, Response<AlertDatabyAlertGeofenceResponse> response) {

                        if (response != null) {
                            // The dialog closes before any status check, so it goes away for every
                            // HTTP code, including error codes that show no message.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            int status = response.code();
                            // There are two status layers. The HTTP code must be 200, and then the
                            // body's own status string decides success ("200"), no data ("400") or
                            // failure ("500"). Any other HTTP code, or a null body, ends silently.
                            if (status == 200) {
                                AlertDatabyAlertGeofenceResponse body = response.body();

                                if (body != null) {
                                    String resultStatus = body.getStatus();
                                    Log.e("!!!!!", "status is : " + resultStatus);
                                    Log.e("###", "Alert Vehicle(item1232)    : " + body.getDetails());
                                    if (resultStatus.equalsIgnoreCase("200")) {
                                        // The server's list is kept in the field before being
                                        // copied below.
                                        alertDashBoardDescritptions = body.getDetails();
                                        // Gson leaves null fields out by default, so an entry with
                                        // any of these six fields null has no such key, and
                                        // optString gives "" for it. The round trip copies just
                                        // AssetNo, Latitude, Longitude, AlertDateTime,
                                        // GeofenceName and GeofenceType into new objects.
                                        String dashboardDatails11 = new Gson().toJson(alertDashBoardDescritptions);

                                        try {
                                            // Each element becomes a fresh object with only the
                                            // six fields set, so any other fields from the
                                            // response are dropped in the objects passed on.
                                            JSONArray array = new JSONArray(dashboardDatails11);
                                            alertDashBoardDescritption = new ArrayList<AlertDashBoardDescritption>();
                                            for (int i = 0; i < array.length(); i++) {
                                                AlertDashBoardDescritption alertDashBoardDescritptionObj = new AlertDashBoardDescritption();

                                                JSONObject jsonObj = array.getJSONObject(i);
                                                if (jsonObj != null) {

                                                    if (jsonObj != null) {
                                                        String strAssetNo1 = jsonObj.optString("AssetNo");
                                                        String strLatitude = jsonObj.optString("Latitude");
                                                        String strLongitude = jsonObj.optString("Longitude");
                                                        String strAlertDateTime = jsonObj.optString("AlertDateTime");
                                                        String strGeofenceName = jsonObj.optString("GeofenceName");
                                                        String strGeofenceType = jsonObj.optString("GeofenceType");
                                                        alertDashBoardDescritptionObj.setAssetNo(strAssetNo1);
                                                        alertDashBoardDescritptionObj.setLatitude(strLatitude);
                                                        alertDashBoardDescritptionObj.setLongitude(strLongitude);
                                                        alertDashBoardDescritptionObj.setAlertDateTime(strAlertDateTime);
                                                        alertDashBoardDescritptionObj.setGeofenceName(strGeofenceName);
                                                        alertDashBoardDescritptionObj.setGeofenceType(strGeofenceType);

                                                        alertDashBoardDescritption.add(alertDashBoardDescritptionObj);
                                                    }

                                                }
                                            }

                                            // An empty details list only logs its size of 0;
                                            // nothing opens and no message is shown.
                                            if (alertDashBoardDescritption.size() > 0) {
                                                try {

                                                    Log.e("!!!!!", "alertDashBoardDescritption is : " + alertDashBoardDescritption.size());
                                                    if (context != null) {
                                                        // Only the first entry is checked. If its AssetNo is
                                                        // "", which also covers a missing key, a
                                                        // top-of-screen toast appears and the activity is
                                                        // not started, even if later entries have asset
                                                        // numbers.
                                                        String avNo = alertDashBoardDescritption.get(0).getAssetNo();
                                                        if (!avNo.equalsIgnoreCase("")) {

                                                            Intent intent = new Intent(context, AlertDashboardGeoFenceDetailsActivity.class);
                                                            intent.putExtra("alertType", alerTpe);
                                                            intent.putExtra("alertTypeId", adferAlertTypeId);
                                                            // The list goes through the
                                                            // AlertsDashboardDescLargeData singleton rather than
                                                            // into the Intent, and only the int key it returns
                                                            // travels as an extra.
                                                            int uniquevalue = AlertsDashboardDescLargeData.get().setLargeData(alertDashBoardDescritption);
                                                            // The key concatenates to "bigdata:synccodeADD". The
                                                            // details screen has to read this exact name, which
                                                            // differs from the general path's
                                                            // "bigdata:synccodeAD".
                                                            intent.putExtra("bigdata" + ":" + "synccodeADD", uniquevalue);
                                                            context.startActivity(intent);
                                                        } else {
                                                            Log.e("!!!!!", "Alert adapeter context is : " + String.valueOf(context));
                                                            Toast toast = Toast.makeText(context, Html.fromHtml("<font color='#e3f2fd' ><b>Data Not responds</b></font>"), Toast.LENGTH_LONG);
                                                            toast.setGravity(Gravity.TOP, 0, 0);
                                                            toast.show();
                                                        }

                                                    } else {
                                                        Log.e("!!!!!", "Alert adapeter context is : " + String.valueOf(context));
                                                    }

                                                } catch (Exception ex) {

                                                    Log.e("!!!!!", "Excepton  is : " + ex.getMessage());

                                                }


                                            } else {
                                                Log.e("!!!!!", "alertDashBoardDescritption is : " + alertDashBoardDescritption.size());

                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }


                                    } else if (resultStatus.equalsIgnoreCase("400")) {
                                        // Body statuses other than "200", "400" and "500" fall
                                        // through and show nothing.
                                        Helper.showMessage(context, "Data is not availble", view);
                                    } else if (resultStatus.equalsIgnoreCase("500")) {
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
                            // Cancelling a call that has already failed changes nothing in its
                            // outcome. Any throwable raised in this block is caught and logged so
                            // the callback cannot crash the app.
                            call.cancel();
                        } catch (Throwable th) {
                            Log.e("!!!!!", "onFailure is : " + th.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                // Catches failures while building the dialog, reading preferences or creating the
                // client, and closes the dialog if it was already showing.
                Log.e("!!!!!", "progressDialog is : " + ex.getMessage());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }


        } else {
            // The type name and the text are joined with no space, so type "SOS" shows
            // "SOSalertcont size is zero".
            Helper.showMessage(context, alerTpe + "alertcont size is zero", view);
        }

    }

    /**
     * General path for all ids except 22 and 23. The first parameter is the time window, passed in
     * as hours by both click handlers. The flow matches the geofence path, but it opens
     * NormaAlertCountDetailsActivity and keeps four fields per entry.
     */
    private void getAlertDashBoardDescritption(String s, final String adferAlertTypeId, final String adferalertCont, final String alerTpe, final View view) {
        // Same parse rule as the geofence path: a non-numeric count throws to the caller's catch,
        // and a count of "0" or less shows a message instead of a request.
        if (Integer.parseInt(adferalertCont) > 0) {
            try {
                progressDialog = new ProgressDialog(context, R.style.CustomProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.custom_progress));
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.show();
                Log.e("2", "getAlertDashboardDetails");
                String username = sessionSettings.getString("UserID", "");
                String strPriviledge = sessionSettings.getString("Privilege", "");
                String appname = sessionSettings.getString("AppName", "");

                // Same field order as the geofence request, built with the general request type.
                AlertDetailswithoutgeofenceRequest alertdashbaord = new AlertDetailswithoutgeofenceRequest(adferAlertTypeId, adferalertCont, s, username, strPriviledge);
                Log.e("2", "getAlertDashboardDetails" + adferAlertTypeId + "  " + adferalertCont + "  " + s + "  " + username + " " + strPriviledge + appname);
                String loginNewUrl = sessionSettings.getString("AppUrl", "");
                // create an instance for Retrofit interface
                apiInterface = APIClient.getClient(loginNewUrl).create(APIInterface.class);

                // prepare call in background and wait for response asynchronously.
                Call<AlertDatabyAlertResponse> call = apiInterface.getAlertDashBoardDescritption(alertdashbaord);
                // As in the geofence path, the callbacks run on the main thread after the
                // background request finishes.
                call.enqueue(new Callback<AlertDatabyAlertResponse>() {

                    @Override
                    public void onResponse(Call<AlertDatabyAlertResponse> call, Response<AlertDatabyAlertResponse> response) {

                        if (response != null) {
                            // The dialog closes before the status checks, so it goes away whatever
                            // the HTTP code is.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            int status = response.code();
                            if (status == 200) {
                                AlertDatabyAlertResponse body = response.body();
                                if (body != null) {
                                    String resultStatus = body.getStatus();
                                    if (resultStatus.equalsIgnoreCase("200")) {
                                        // Unlike the geofence path, an empty details list is
                                        // checked here before copying. It ends with no message.
                                        if (body.getDetails().size() > 0) {

                                            // The server's list is stored in the field and then
                                            // serialised with Gson for the copy below.
                                            alertAndAlertDetails1s = body.getDetails();
                                            String dashboardDatails1 = new Gson().toJson(alertAndAlertDetails1s);
                                            Log.e("###", "Alert Vehicle(item12322331)    : " + dashboardDatails1.toString());

                                            try {
                                                // Same round trip as the geofence path, but only
                                                // four fields are copied; a missing key becomes
                                                // "".
                                                JSONArray array = new JSONArray(dashboardDatails1);
                                                // The copy is rebuilt on every successful reply.
                                                // Entries keep only AssetNo, Latitude, Longitude and
                                                // AlertDateTime.
                                                alertAndAlertDetails1 = new ArrayList<AlertAndAlertDetails1>();
                                                for (int i = 0; i < array.length(); i++) {
                                                    AlertAndAlertDetails1 alertDashBoardDescritptionObj = new AlertAndAlertDetails1();

                                                    JSONObject jsonObj = array.getJSONObject(i);
                                                    if (jsonObj != null) {

                                                        if (jsonObj != null) {
                                                            String strAssetNo1 = jsonObj.optString("AssetNo");
                                                            String strLatitude = jsonObj.optString("Latitude");
                                                            String strLongitude = jsonObj.optString("Longitude");
                                                            String strAlertDateTime = jsonObj.optString("AlertDateTime");

                                                            alertDashBoardDescritptionObj.setAssetNo(strAssetNo1);
                                                            alertDashBoardDescritptionObj.setLatitude(strLatitude);
                                                            alertDashBoardDescritptionObj.setLongitude(strLongitude);
                                                            alertDashBoardDescritptionObj.setAlertDateTime(strAlertDateTime);
                                                            Log.e("", "alertDashBoardDescritptions.size()<0  " + strAssetNo1 + "  " + strLatitude + "   " + strLongitude + " " + strAlertDateTime);

                                                            alertAndAlertDetails1.add(alertDashBoardDescritptionObj);
                                                        }


                                                    }
                                                }
                                                // The list handed on is the response's own details
                                                // list, read again here. This local name shadows the
                                                // field, and the copied list decides only whether
                                                // the activity opens.
                                                if (alertAndAlertDetails1.size() > 0) {
                                                    List<AlertAndAlertDetails1> alertAndAlertDetails1 = body.getDetails();
                                                    Intent intent = new Intent(context, NormaAlertCountDetailsActivity.class);
                                                    intent.putExtra("alertType", alerTpe);
                                                    intent.putExtra("alertTypeId", adferAlertTypeId);
                                                    // The int from AlertsLargeData is the only link to
                                                    // the list. It is sent as extra
                                                    // "bigdata:synccodeAD", which the details screen
                                                    // reads back.
                                                    int uniquevalue = AlertsLargeData.get().setLargeData(alertAndAlertDetails1);
                                                    intent.putExtra("bigdata" + ":" + "synccodeAD", uniquevalue);
                                                    context.startActivity(intent);
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }


                                        }
                                    } else if (resultStatus.equalsIgnoreCase("400")) {
                                        // As in the geofence path, body statuses outside "200",
                                        // "400" and "500" show nothing.
                                        Helper.showMessage(context, "Data not available", view);
                                    } else if (resultStatus.equalsIgnoreCase("500")) {
                                        Helper.showMessage(context, "Something went wrong try again", view);
                                    }
                                }
                            }
                        } else {
                            // Shown only when Retrofit passes a null response. The dialog stays as
                            // it is in that case, because the dismiss sits inside the non-null
                            // branch.
                            Toast.makeText(context.getApplicationContext(), "Position isresponse 002 : ", Toast.LENGTH_LONG).show();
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
                        } catch (Throwable th) {
                            Log.e("!!!!!", "onFailure is : " + th.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                // Closes the dialog if setup failed after it was shown, for example while reading
                // preferences or creating the client.
                Log.e("!!!!!", "progressDialog is : " + ex.getMessage());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } else {
            // For type "SOS" the message reads: No " SOS alerts found".
            Helper.showMessage(context, "No \" " + alerTpe + " alerts found\"", view);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered, contents of the shared list, so after filter the
        // row count matches the matches.
        return listViewInfoItems.size();
    }

    /**
     * Returns the live list, so changes made by the caller show up inside the adapter.
     */
    public List<String> getSelectedList() {
        return selectedList;
    }

    /**
     * Takes a Retrofit Callback type but casts it to OnAlertTypeDetailsClickListener. An argument
     * that does not also implement that interface throws ClassCastException here.
     */
    public void setClickListener(Callback<List<AlertDashboardResponse>> onAlertDetailsClickListener) {
        clickListener = (OnAlertTypeDetailsClickListener) onAlertDetailsClickListener;
    }

    /**
     * Loads new Animation objects on each call, so every row gets its own instances rather than
     * sharing state. Any failure, such as a missing anim resource, is only logged.
     */
    public void animateButton(AlertTypeViewHolder holder) {

        try {
            final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
            // The 1500 ms duration overrides whatever duration the bounce resource declares. The
            // interpolator gets 0.2 and 20 as its two arguments.
            myAnim.setDuration(1500);
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
            myAnim.setInterpolator(interpolator);
            Animation myAnim1 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            // Both animations start at once: the count fades in while the icon bounces.
            holder.alertCount.startAnimation(myAnim1);
            holder.alertImage.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
        } catch (Exception e) {
            Log.e("AlertTypeAdapter", " Exception is : " + e.getMessage());
        }
    }

    /**
     * Runs the bounce on the whole row view on every bind, whatever the position, then records the
     * position. The two log lines show the new and the previous position.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Log.e("Position", "  FIRST : " + position);
        Log.e("Position", "  LAST : " + lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastPosition = position;
    }

    /**
     * Inner, non-static class, so each holder reaches the adapter's list, context, hours and
     * request methods directly.
     */
    protected class AlertTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView alertType;
        public ImageView alertImage;
        public TextView alertCount;
        public CardView card_view;
        public LinearLayout alertypeColor;
        public LinearLayout alertdashboarddetails;
        private CardView cvClick;

        public AlertTypeViewHolder(View view) {
            super(view);
            // The views are looked up once per holder and reused for every row it is later bound
            // to.
            alertType = (TextView) view.findViewById(R.id.alertType);
            alertImage = (ImageView) view.findViewById(R.id.alertImage);
            alertCount = (TextView) view.findViewById(R.id.alertCount);
            card_view = (CardView) view.findViewById(R.id.card_view);
            cvClick = (CardView) view.findViewById(R.id.cvClick);
            alertypeColor = (LinearLayout) view.findViewById(R.id.alertypeColor);
            // A view holds one click listener, so the anonymous listener set on the next line
            // replaces this one for cvClick.
            cvClick.setOnClickListener(this);
            // Taps on the card reach the same two request paths as the icon tap.
            cvClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("DetailsAlerts", "onClick(view)");
                    try {
                        // getAdapterPosition is read at tap time, so it tracks inserts and moves.
                        // It returns -1 when the holder is not bound, and get(-1) then throws into
                        // the catch below, which only logs.
                        String alerTpe = listViewInfoItems.get(getAdapterPosition()).getAlertType();
                        String alerTpeId = listViewInfoItems.get(getAdapterPosition()).getAlertTypeId();
                        String acountcount = listViewInfoItems.get(getAdapterPosition()).getAlertCount();
                        Log.e("getAlertDashboardDet", "getAlertDashboardDetails(view)");
                        Log.e("getAlertTypeId", listViewInfoItems.get(getAdapterPosition()).getAlertTypeId() + "");
                        Log.e("getAlertCount()", listViewInfoItems.get(getAdapterPosition()).getAlertCount() + "");
                        Log.e("getAlertType()", listViewInfoItems.get(getAdapterPosition()).getAlertType() + "");
                        // The same split as the icon listener: 22 or 23 goes to the geofence
                        // endpoint and everything else to the general endpoint, with the adapter's
                        // hours as the window.
                        if (alerTpeId.equalsIgnoreCase("22") || alerTpeId.equalsIgnoreCase("23")) {
                            getGeofenceAlertDetail(hours, alerTpeId, acountcount, alerTpe, view);
                        } else {
                            getAlertDashBoardDescritption(hours, alerTpeId, acountcount, alerTpe, view);
                        }
                    } catch (Exception ex) {
                        Log.e("Alert adapter", "Exception " + ex.getMessage());
                    }

                }
            });
            alertdashboarddetails = (LinearLayout) view.findViewById(R.id.alertdashboarddetails);
        }

        /**
         * Case-insensitive substring match on the alert type, using the default locale for both
         * sides. For example, with snapshot types "Overspeed" and "SOS", filter("SP") lowercases
         * to "sp" and keeps only "Overspeed". An empty string restores every snapshot row.
         */
        public void filter(String charText) {
            try {
                charText = charText.toLowerCase(Locale.getDefault());
                // The shown list is emptied first and refilled from arraylist. A null charText or
                // a null alert type throws and is caught, and the list stays empty for a null
                // charText or partly filled for a null type.
                listViewInfoItems.clear();
                if (charText.length() == 0) {
                    listViewInfoItems.addAll(arraylist);
                } else {

                    for (AlertDashboardResponse wp : arraylist) {
                        if (wp.getAlertType().toLowerCase(Locale.getDefault()).contains(charText)) {
                            listViewInfoItems.add(wp);
                        }
                    }
                }
                // The whole list is redrawn, because rows can come and go anywhere in it.
                notifyDataSetChanged();
            } catch (Exception ex) {
                Log.e("AlertTypeAdapter", "   filter()is : " + ex.getMessage());
            }
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(context.getApplicationContext(), AlertCountDetailsActivity.class);
            context.startActivity(intent);
        }
    }


}

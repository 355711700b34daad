/*
 * Declares the backend's HTTP endpoints for Retrofit, which generates the implementation when
 * ApiUtils calls create on a client from APIClient. Most methods are POSTs whose single argument
 * Gson serializes as the JSON body. Each method returns an unexecuted Call that the caller runs
 * with execute or enqueue. The paths are relative, so each resolves beneath the base URL's api
 * segment. Several paths are bound more than once with different response types, which lets
 * different screens parse the same JSON into their own classes.
 */
package com.galvevel.acon.interfaces;

import com.galvevel.acon.entities.AlertDashboardRequest;
import com.galvevel.acon.entities.AlertDashboardResponse;
import com.galvevel.acon.entities.AlertDatabyAlertGeofenceResponse;
import com.galvevel.acon.entities.AlertDatabyAlertResponse;
import com.galvevel.acon.entities.AlertDatabyVehicleRequest;
import com.galvevel.acon.entities.AlertDatabyVehicleResponse;
import com.galvevel.acon.entities.AlertDetailsRequest;
import com.galvevel.acon.entities.AlertDetailswithoutgeofenceRequest;
import com.galvevel.acon.entities.DashboardRequest;
import com.galvevel.acon.entities.DashboardResponse;
import com.galvevel.acon.entities.DetailTrackingRequest;
import com.galvevel.acon.entities.DetailTrackingResponse;
import com.galvevel.acon.entities.GeofenceCreationDetailsRequest;
import com.galvevel.acon.entities.GeofenceCreationDetailsResponse;
import com.galvevel.acon.entities.GeofenceDetailsRequest;
import com.galvevel.acon.entities.GeofenceDetailsResponse;
import com.galvevel.acon.entities.HistoryDataRequest;
import com.galvevel.acon.entities.HistoryDataResponse;
import com.galvevel.acon.entities.Historygraph.HistoryGraphRequest;
import com.galvevel.acon.entities.Historygraph.HistoryGraphResponse;
import com.galvevel.acon.entities.LiveMapViewResponse;
import com.galvevel.acon.entities.LiveTrackingRequest;
import com.galvevel.acon.entities.LiveTrackingResponse;
import com.galvevel.acon.entities.LiveTraversedRequest;
import com.galvevel.acon.entities.LiveTraversedResponseNew;
import com.galvevel.acon.entities.LoginRequest;
import com.galvevel.acon.entities.LoginResponse;
import com.galvevel.acon.entities.MobileUrlResponse;
import com.galvevel.acon.entities.NotificationRequest;
import com.galvevel.acon.entities.NotificationResponse;
import com.galvevel.acon.entities.NotificationStatusRequest;
import com.galvevel.acon.entities.NotificationStatusResponse;
import com.galvevel.acon.entities.ReportDistanceRequest;
import com.galvevel.acon.entities.ReportDistanceResponse;
import com.galvevel.acon.entities.ReportSumaryRequest;
import com.galvevel.acon.entities.ReportSumaryResponse;
import com.galvevel.acon.entities.VehicleDetailsRequest;
import com.galvevel.acon.entities.VehicleDetailsResponse;
import com.galvevel.acon.entities.VehicleInfoByStatusRequest;
import com.galvevel.acon.entities.VehicleInfoByStatusResponse;
import com.galvevel.acon.entities.geofence.GeofenceCreationRequest;
import com.galvevel.acon.entities.geofence.GeofenceCreationResponse;
import com.galvevel.acon.entities.geofence.GeofenceDeleteRequest;
import com.galvevel.acon.entities.geofence.GetGeofenceTypeRequest;
import com.galvevel.acon.entities.geofence.GetingGeofenceRequest;
import com.galvevel.acon.entities.geofence.allgeofence.GetAllGeofenceTypeResponse;
import com.galvevel.acon.entities.imei.IMEIRequest;
import com.galvevel.acon.entities.imei.IMEIResponse;
import com.galvevel.acon.entities.live.LiveDataRequest;
import com.galvevel.acon.entities.live.LiveDataResponse;
import com.galvevel.acon.entities.livegraph.LiveGraphRequest;
import com.galvevel.acon.entities.livegraph.LiveGraphResponse;
import com.galvevel.acon.entities.tracker_adding.TrackerAddingRequest;
import com.galvevel.acon.entities.tracker_adding.TrackerAddingResponse;
import com.galvevel.acon.entities.tracker_settings.TrackerSettingsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIInterface {

    /**
     * Gson writes the request object's fields as the JSON body. A non-2xx status still completes
     * the Call, with body() null and the payload available through errorBody().
     */
    @POST("Security/UserDetails")
    Call<LoginResponse> userAuthentication(@Body LoginRequest loginRequest);

    /**
     * The server returns a JSON array, so Gson builds a List; an empty array gives an empty list
     * rather than null.
     */
    @POST("Dashboard/DashBoard")
    Call<List<DashboardResponse>> getDashboardInfo(@Body DashboardRequest dashboardRequest);

    @POST("Dashboard/AlertDashBoardDetailsNew")
    Call<List<AlertDashboardResponse>> getAlertDashboardInfo(@Body AlertDashboardRequest alertDashboardRequest);

    @POST("Tracker/VehicleDetails")
    Call<List<VehicleDetailsResponse>> getVehicleInfo(@Body VehicleDetailsRequest vehicleDetailsRequest);

    @POST("Alert/GeofencePolygondetails")
    Call<GeofenceDetailsResponse> getGeofencePolygondetails(@Body GeofenceDetailsRequest geofenceDetailsRequest);

    /**
     * Tracker/DashBoardDetailsNew is bound to three methods that take the same request type and
     * differ only in the class Gson maps each array element into, so a change to that endpoint's
     * JSON shape affects all three.
     */
    @POST("Tracker/DashBoardDetailsNew")
    Call<List<VehicleInfoByStatusResponse>> getVehicleInfoByStatus(@Body VehicleInfoByStatusRequest vehicleInfoByStatusRequest);

    @POST("Tracker/DashBoardDetailsNew")
    Call<List<LiveTrackingResponse>> getVehicleDetailsFilterByStatusLive(@Body VehicleInfoByStatusRequest liveTrackingRequest);

    @POST("Tracker/DashBoardDetailsNew")
    Call<List<DetailTrackingResponse>> getVehicleDetailsFilterByStatus(@Body VehicleInfoByStatusRequest detailTrackingRequest);

    /**
     * Tracker/ListView also has three bindings. Java allows the two getDetailTrackingInfo
     * overloads because their request parameter types differ, and the request object the caller
     * passes picks which one runs.
     */
    @POST("Tracker/ListView")
    Call<List<LiveTrackingResponse>> getDetailTrackingInfo(@Body LiveTrackingRequest liveTrackingRequest);

    @POST("Tracker/ListView")
    Call<List<DetailTrackingResponse>> getDetailTrackingInfo(@Body DetailTrackingRequest detailTrackingRequest);

    @POST("Tracker/ListView")
    Call<List<VehicleInfoByStatusResponse>> getVehicleInfoByStatusAll(@Body DetailTrackingRequest detailTrackingRequest);

    /**
     * History points come back as a list, while the two graph endpoints below each return a single
     * object.
     */
    @POST("Tracker/HistoryMapNew")
    Call<List<HistoryDataResponse>> getHistoryData(@Body HistoryDataRequest historyDataRequest);

    /**
     * The graph request comes from the Historygraph subpackage and is a different class from
     * HistoryDataRequest, even though the parameter shares that name.
     */
    @POST("Dashboard/DashboardHistoryNew")
    Call<HistoryGraphResponse> getHistoryGraphDetails(@Body HistoryGraphRequest historyDataRequest);

    @POST("Dashboard/DashboardLiveNew")
    Call<LiveGraphResponse> getLiveGraphDetails(@Body LiveGraphRequest liveGraphRequest);

    /**
     * The summary and distance report endpoints each answer with a single response object rather
     * than a list.
     */
    @POST("Tracker/TravelSummary")
    Call<ReportTravelResponse> getTravelSummary(@Body ReportTravelRequest reportTravelRequest);

    @POST("Tracker/IdleSummary")
    Call<ReportIdelResponse> getIdleSummaryData(@Body ReportIdleRequest reportIdleRequest);

    @POST("Tracker/VehicleSummary")
    Call<ReportSumaryResponse> getVehicleSummary(@Body ReportSumaryRequest reportSumaryRequest);

    @POST("Tracker/DayWiseDistance")
    Call<ReportDistanceResponse> getDayWiseDistance(@Body ReportDistanceRequest reportDistanceRequest);

    /**
     * Creation and modification send the same request type to different paths, and delete also
     * answers with GeofenceCreationResponse, so callers read all three results the same way.
     */
    @POST("Geofence/InsertGeofence")
    Call<GeofenceCreationResponse> geofenceCreation(@Body GeofenceCreationRequest geofenceCreationRequest);

    @POST("Geofence/Modify")
    Call<GeofenceCreationResponse> geofenceModification(@Body GeofenceCreationRequest geofenceCreationRequest);

    @POST("Geofence/GeofenceDelete")
    Call<GeofenceCreationResponse> geofenceDelete(@Body GeofenceDeleteRequest geofenceDeleteRequest);

    @POST("Geofence/GetGeofenceTypes")
    Call<GetGeofenceTypeRequest> geofenceAllTypes();

    /**
     * This path has no controller prefix, so it resolves directly under the base URL. The overload
     * below shares the method name but targets Geofence/GetGeofenceDtls, and the request type
     * chooses between them.
     */
    @POST("PostGeofenceDetails")
    Call<GeofenceCreationDetailsResponse> getPostGeofenceDetails(@Body GeofenceCreationDetailsRequest loginRequest);

    @POST("Geofence/GetGeofenceDtls")
    Call<GetAllGeofenceTypeResponse> getPostGeofenceDetails(@Body GetingGeofenceRequest loginRequest);

    /**
     * Alert descriptions without a geofence and geofence alert details use separate request and
     * response classes.
     */
    @POST("Alert/AlertDashBoardDescritption")
    Call<AlertDatabyAlertResponse> getAlertDashBoardDescritption(@Body AlertDetailswithoutgeofenceRequest apiRequest);

    @POST("Alert/GeofenceAlertDetail")
    Call<AlertDatabyAlertGeofenceResponse> getGeofenceAlertDetail(@Body AlertDetailsRequest apiRequest);

    /**
     * Tracker/LiveRefresh is parsed three ways, into LiveTraversedResponseNew,
     * LiveTrackingResponse and LiveMapViewResponse, from the same request type.
     */
    @POST("Tracker/LiveRefresh")
    Call<List<LiveTraversedResponseNew>> getLiveTraversedData(@Body LiveTraversedRequest liveTraversedRequest);

    @POST("Tracker/LiveRefresh")
    Call<List<LiveTrackingResponse>> getLiveTraversedDataForMap(@Body LiveTraversedRequest liveTraversedRequest);

    @POST("Tracker/LiveRefresh")
    Call<List<LiveMapViewResponse>> getLiveMapViewTraversedDataForMap(@Body LiveTraversedRequest liveTraversedRequest);

    /**
     * Subscription and status lookup are two separate POSTs under Alert, each with its own request
     * and response pair.
     */
    @POST("Alert/FcmNotificationSubscription")
    Call<NotificationResponse> getFcmNotificationSubscription(@Body NotificationRequest notificationRequest);

    @POST("Alert/FcmNotificationStatus")
    Call<NotificationStatusResponse> getNotificationStatus(@Body NotificationStatusRequest notificationStatusRequest);

    /**
     * GET requests carry no body, so this method and handleTrackerSettingsCall take no parameters
     * and depend only on the base URL.
     */
    @GET("GetUrlInfo")
    Call<MobileUrlResponse> getMobileAppUrls();

    /**
     * The Onboard endpoints cover the IMEI whitelist check, live data, dropdown values and tracker
     * creation, and each has its own request and response classes.
     */
    @POST("Onboard/imeiwhitelist")
    Call<IMEIResponse> handleIMEIWhiteListedOrNotRequestCall(@Body IMEIRequest imeiRequest);

    @POST("Onboard/vehiclelive")
    Call<LiveDataResponse> handleLiveDataRequestCall(@Body LiveDataRequest liveDataRequest);

    @GET("Onboard/dropdownvalues")
    Call<TrackerSettingsResponse> handleTrackerSettingsCall();

    @POST("Onboard/Create")
    Call<TrackerAddingResponse> handleTrackerAddingRequestCall(@Body TrackerAddingRequest trackerAddingRequest);

    /**
     * Fetches alert data for one asset number and returns a single object rather than a list.
     */
    @POST("Alert/AlertDataByAssetNoNew")
    Call<AlertDatabyVehicleResponse> getAlertDataByAssetNoNew(@Body AlertDatabyVehicleRequest reportDistanceRequest);

}

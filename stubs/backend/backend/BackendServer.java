// Stand-in for the app's REST backend (interfaces/APIInterface), which can't be had here: a small HTTP server on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the endpoints of interfaces/APIInterface under /AC_PROD_MobileAPI_Core/api/. Every answer
 * is computed from /backend/data.json and the request; the JSON keys are those of the app's
 * request and response classes. Notification subscriptions are kept in memory.
 */
public class BackendServer {

    private static final String BASE = "/AC_PROD_MobileAPI_Core/api/";

    private final HttpServer server;
    private final Data data;
    private final Reports reports;
    /** Notification subscriptions by user id and device id ("user|imei"), as last posted. */
    private final Map<String, JsonObject> subscriptions = new HashMap<String, JsonObject>();

    private BackendServer(HttpServer server, Data data) {
        this.server = server;
        this.data = data;
        this.reports = new Reports(data);
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port); the data's minute 0 is now. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final BackendServer backend = new BackendServer(http, Data.load(System.currentTimeMillis()));
            http.createContext(BASE, new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    backend.handle(exchange);
                }
            });
            http.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL the app takes through -Dacon.api.url, ending in /api/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port);
        System.out.println("Backend stand-in running at " + backend.url());
        System.out.println("Start the app with -Dacon.api.url=" + backend.url() + " ; stop this server with Ctrl+C.");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String endpoint = exchange.getRequestURI().getPath().substring(BASE.length());
            JsonElement answer = answer(endpoint, body(exchange), exchange, System.currentTimeMillis());
            byte[] bytes = answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        } finally {
            exchange.close();
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        try {
            JsonElement json = JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (JsonSyntaxException e) {
            return new JsonObject();
        }
    }

    /** The answer to one endpoint, or null for an endpoint this server does not know. */
    private JsonElement answer(String endpoint, JsonObject request, HttpExchange exchange, long now) {
        switch (endpoint) {
            case "GetUrlInfo":
                return sites(exchange.getRequestHeaders().getFirst("Host"));
            case "Security/UserDetails":
                return login(text(request, "UserID"), text(request, "Password"));
            case "Dashboard/DashBoard":
                return dashboard(text(request, "UserID"), now);
            case "Tracker/DashBoardDetailsNew":
                return vehiclesByStatus(text(request, "UserID"), text(request, "Status"), now);
            case "Tracker/ListView":
                return vehiclesByStatus(text(request, "UserID"), null, now);
            case "Tracker/VehicleDetails":
                return vehicleDetails(text(request, "UserID"), now);
            case "Tracker/LiveRefresh":
                return liveRefresh(text(request, "UserID"), text(request, "DeviceNo"), now);
            case "Tracker/HistoryMapNew":
                return history(text(request, "UserID"), text(request, "DeviceNo"), text(request, "FromDate"), text(request, "ToDate"), now);
            case "Tracker/TravelSummary":
                return reports.travelSummary(text(request, "userId"), text(request, "deviceNo"), text(request, "FromDate"), text(request, "ToDate"), now);
            case "Tracker/IdleSummary":
                return reports.idleSummary(text(request, "userId"), text(request, "deviceNo"), text(request, "FromDate"), text(request, "ToDate"), now);
            case "Tracker/VehicleSummary":
                return reports.vehicleSummary(text(request, "userid"), text(request, "deviceNo"), text(request, "FromDate"), text(request, "ToDate"), now);
            case "Tracker/DayWiseDistance":
                return reports.dayWiseDistance(text(request, "userid"), text(request, "deviceNo"), text(request, "FromDate"), text(request, "ToDate"), now);
            case "Dashboard/AlertDashBoardDetailsNew":
                return alertCounts(text(request, "UserID"), text(request, "Hours"), now);
            case "Alert/AlertDashBoardDescritption":
                return alertDetails(text(request, "UserID"), text(request, "AlertTypeID"), text(request, "Hours"), false, now);
            case "Alert/GeofenceAlertDetail":
                return alertDetails(text(request, "UserID"), text(request, "AlertTypeID"), text(request, "Hours"), true, now);
            case "Alert/GeofencePolygondetails":
                return geofence(text(request, "userID"), text(request, "geofenceName"));
            case "Alert/AlertDataByAssetNoNew":
                return alertsByVehicle(text(request, "UserID"), text(request, "Hours"), now);
            case "Dashboard/DashboardLiveNew":
                return reports.liveGraph(text(request, "UserID"), now);
            case "Dashboard/DashboardHistoryNew":
                return reports.historyGraph(text(request, "UserID"), now);
            case "Alert/FcmNotificationSubscription":
                return subscribe(request);
            case "Alert/FcmNotificationStatus":
                return subscription(text(request, "UserId"), text(request, "ImeiNo"));
            default:
                return null;
        }
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---- site and login ----

    /** GetUrlInfo: the sites of the data file, each at this server's address. */
    private JsonObject sites(String host) {
        JsonArray list = new JsonArray();
        for (Data.Site site : data.sites) {
            JsonObject o = new JsonObject();
            o.addProperty("ipaddress", site.name);
            o.addProperty("appurl", "http://" + (host != null ? host : server.getAddress().getHostString() + ":" + server.getAddress().getPort()) + "/" + site.url);
            list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "200");
        answer.addProperty("message", "Success");
        answer.add("Urlinfo", list);
        return answer;
    }

    /** Security/UserDetails: Status 200 with the user's id and privilege, or 401 and a message. */
    private JsonObject login(String userId, String password) {
        Data.User user = data.user(userId);
        JsonObject answer = new JsonObject();
        if (user == null || !user.password.equals(password)) {
            answer.addProperty("Status", 401);
            answer.addProperty("Message", "Invalid user id or password");
            return answer;
        }
        answer.addProperty("UserID", user.id);
        answer.addProperty("Privilege", user.privilege);
        answer.addProperty("Status", 200);
        answer.addProperty("Message", "Login successful");
        answer.addProperty("UserUniqueId", user.uniqueId);
        answer.addProperty("ClinetId", user.clientId);
        return answer;
    }

    // ---- tracking ----

    /** Dashboard/DashBoard: the user's vehicles counted by status, in a one-element list. */
    private JsonArray dashboard(String userId, long now) {
        int running = 0, stopped = 0, idle = 0, noGps = 0, noPolling = 0;
        List<Data.Vehicle> vehicles = data.vehiclesOf(userId);
        for (Data.Vehicle v : vehicles) {
            String status = reports.status(v, now);
            if (Reports.RUNNING.equals(status)) {
                running++;
            } else if (Reports.STOPPED.equals(status)) {
                stopped++;
            } else if (Reports.IDLE.equals(status)) {
                idle++;
            } else if (Reports.NO_GPS.equals(status)) {
                noGps++;
            } else {
                noPolling++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("RunningVehsCount", String.valueOf(running));
        counts.addProperty("StoppedVehsCount", String.valueOf(stopped));
        counts.addProperty("IdleVehsCount", String.valueOf(idle));
        counts.addProperty("NoGpsVehCount", String.valueOf(noGps));
        counts.addProperty("NotPolledVehCount", String.valueOf(noPolling));
        counts.addProperty("TotalVehsCount", String.valueOf(vehicles.size()));
        JsonArray answer = new JsonArray();
        answer.add(counts);
        return answer;
    }

    /**
     * Tracker/DashBoardDetailsNew (filterCode as the screens send it: "Moving", "Stopped", "Idle",
     * "NoGps", "NotPolled") and Tracker/ListView (filterCode null: all the user's vehicles).
     */
    private JsonArray vehiclesByStatus(String userId, String filterCode, long now) {
        String wanted = null;
        if (filterCode != null) {
            if (filterCode.equalsIgnoreCase("Moving")) {
                wanted = Reports.RUNNING;
            } else if (filterCode.equalsIgnoreCase("Stopped")) {
                wanted = Reports.STOPPED;
            } else if (filterCode.equalsIgnoreCase("Idle")) {
                wanted = Reports.IDLE;
            } else if (filterCode.equalsIgnoreCase("NoGps")) {
                wanted = Reports.NO_GPS;
            } else if (filterCode.equalsIgnoreCase("NotPolled")) {
                wanted = Reports.NO_POLLING;
            } else {
                return new JsonArray();
            }
        }
        JsonArray list = new JsonArray();
        for (Data.Vehicle v : data.vehiclesOf(userId)) {
            if (wanted == null || wanted.equals(reports.status(v, now))) {
                list.add(vehicleRow(v, now));
            }
        }
        return list;
    }

    /** Tracker/LiveRefresh: the latest point of each requested device (one or comma-joined). */
    private JsonArray liveRefresh(String userId, String deviceNos, long now) {
        JsonArray list = new JsonArray();
        for (String deviceNo : deviceNos.split(",")) {
            Data.Vehicle v = data.vehicleOf(userId, deviceNo);
            if (v != null) {
                list.add(vehicleRow(v, now));
            }
        }
        return list;
    }

    /** One vehicle as the tracking screens read it, from its latest point. */
    private JsonObject vehicleRow(Data.Vehicle v, long now) {
        String status = reports.status(v, now);
        Data.Point last = reports.last(v, now);
        long today = Reports.dayStart(now);
        JsonObject o = new JsonObject();
        o.addProperty("dailyDistance", Reports.km(reports.totals(v, today, now + 1, now).km));
        o.addProperty("AssetNo", v.assetNo);
        o.addProperty("DeviceNo", v.deviceNo);
        o.addProperty("AssetType", v.assetType);
        o.addProperty("VehicleStatus", status);
        if (last == null) {
            o.addProperty("Latitude", "0");
            o.addProperty("Longitude", "0");
            o.addProperty("Speed", "0");
            o.addProperty("Ignition", "0");
            o.addProperty("GpsFix", "V");
            o.addProperty("Location", "");
            o.addProperty("TrackDateTime", "");
            return o;
        }
        long time = data.time(last.min);
        long inStatus = now - reports.statusSince(v, now);
        o.addProperty("Latitude", String.valueOf(last.lat));
        o.addProperty("Longitude", String.valueOf(last.lon));
        o.addProperty("Speed", String.valueOf(last.speed));
        o.addProperty("Ignition", String.valueOf(last.ignition));
        o.addProperty("GpsFix", last.gps);
        o.addProperty("Location", last.place);
        o.addProperty("TrackDateTime", Reports.format(Reports.DATE_TIME_SECONDS, time));
        o.addProperty("TrackDateTime1", Reports.format("yyyy-MM-dd HH:mm:ss", time));
        o.addProperty("Duration", Reports.hoursMinutes(inStatus));
        o.addProperty("IdleTime", String.valueOf(Reports.IDLE.equals(status) ? inStatus / 60000 : 0));
        o.addProperty("HaltedMin", String.valueOf(Reports.STOPPED.equals(status) ? inStatus / 60000 : 0));
        return o;
    }

    /** Tracker/VehicleDetails: the user's vehicles for the report pickers. */
    private JsonArray vehicleDetails(String userId, long now) {
        JsonArray list = new JsonArray();
        for (Data.Vehicle v : data.vehiclesOf(userId)) {
            JsonObject o = new JsonObject();
            o.addProperty("AssetNo", v.assetNo);
            o.addProperty("AssetType", v.assetType);
            o.addProperty("VehicleStatus", reports.status(v, now));
            o.addProperty("DeviceNo", v.deviceNo);
            list.add(o);
        }
        return list;
    }

    /** Tracker/HistoryMapNew: the device's points from FromDate to ToDate ("yyyy-MM-dd hh:mm a", the whole last minute included). */
    private JsonArray history(String userId, String deviceNo, String fromDate, String toDate, long now) {
        JsonArray list = new JsonArray();
        Data.Vehicle v = data.vehicleOf(userId, deviceNo);
        long from = Reports.parse("yyyy-MM-dd hh:mm a", fromDate);
        long to = Reports.parse("yyyy-MM-dd hh:mm a", toDate);
        if (v == null || from < 0 || to < 0) {
            return list;
        }
        for (Data.Point p : data.pointsUntil(v, now)) {
            long t = data.time(p.min);
            if (t >= from && t < to + 60000) {
                JsonObject o = new JsonObject();
                o.addProperty("AssetNo", v.assetNo);
                o.addProperty("Latitude", String.valueOf(p.lat));
                o.addProperty("Longitude", String.valueOf(p.lon));
                o.addProperty("trackdateTime", Reports.format(Reports.DATE_TIME_SECONDS, t));
                o.addProperty("Location", p.place);
                o.addProperty("ignition", String.valueOf(p.ignition));
                o.addProperty("Speed", String.valueOf(p.speed));
                list.add(o);
            }
        }
        return list;
    }

    // ---- alerts ----

    /** The user's alerts of the last `hours` hours (newest first), of the given types or of all. */
    private List<Data.Alert> recentAlerts(String userId, String hours, long now, String type) {
        long from = now - parseHours(hours) * 3600000L;
        List<Data.Vehicle> vehicles = data.vehiclesOf(userId);
        List<Data.Alert> list = new ArrayList<Data.Alert>();
        for (Data.Alert a : data.alerts) {
            long t = data.time(a.min);
            if (t > from && t <= now && (type == null || a.type.equals(type)) && vehicles.contains(data.vehicleByDevice(a.deviceNo))) {
                list.add(a);
            }
        }
        java.util.Collections.sort(list, new java.util.Comparator<Data.Alert>() {
            @Override
            public int compare(Data.Alert a, Data.Alert b) {
                return Integer.compare(b.min, a.min);
            }
        });
        return list;
    }

    private static int parseHours(String hours) {
        try {
            return Integer.parseInt(hours.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Dashboard/AlertDashBoardDetailsNew: every alert type of the data with its count in the window. */
    private JsonArray alertCounts(String userId, String hours, long now) {
        JsonArray list = new JsonArray();
        if (data.user(userId) == null) {
            return list;
        }
        List<Data.Alert> alerts = recentAlerts(userId, hours, now, null);
        for (Data.AlertType type : data.alertTypes) {
            int count = 0;
            for (Data.Alert a : alerts) {
                if (a.type.equals(type.id)) {
                    count++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("AlertType", type.name);
            o.addProperty("AlertCount", String.valueOf(count));
            o.addProperty("AlertTypeId", type.id);
            list.add(o);
        }
        return list;
    }

    /** Alert/AlertDashBoardDescritption and, with the geofence keys, Alert/GeofenceAlertDetail. */
    private JsonObject alertDetails(String userId, String typeId, String hours, boolean geofence, long now) {
        JsonArray details = new JsonArray();
        for (Data.Alert a : recentAlerts(userId, hours, now, typeId)) {
            JsonObject o = new JsonObject();
            o.addProperty("AssetNo", data.vehicleByDevice(a.deviceNo).assetNo);
            o.addProperty("Latitude", String.valueOf(a.lat));
            o.addProperty("Longitude", String.valueOf(a.lon));
            o.addProperty("AlertDateTime", Reports.format(Reports.DATE_TIME_SECONDS, data.time(a.min)));
            if (geofence) {
                Data.Geofence g = data.geofence(a.geofence);
                Data.GeofenceType gType = g == null ? null : data.geofenceType(g.type);
                o.addProperty("GeofenceName", a.geofence == null ? "" : a.geofence);
                o.addProperty("GeofenceType", gType == null ? "" : gType.name);
            }
            details.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", details.size() > 0 ? "200" : "400");
        answer.add("Details", details);
        return answer;
    }

    /** Alert/AlertDataByAssetNoNew: the user's vehicles that raised alerts in the window, each with them. */
    private JsonObject alertsByVehicle(String userId, String hours, long now) {
        List<Data.Alert> alerts = recentAlerts(userId, hours, now, null);
        JsonArray vehicles = new JsonArray();
        for (Data.Vehicle v : data.vehiclesOf(userId)) {
            JsonArray info = new JsonArray();
            for (Data.Alert a : alerts) {
                if (a.deviceNo.equals(v.deviceNo)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("AlertType", data.alertType(a.type).name);
                    o.addProperty("DateTime", Reports.format(Reports.DATE_TIME_SECONDS, data.time(a.min)));
                    o.addProperty("Location", a.place);
                    o.addProperty("Latitude", String.valueOf(a.lat));
                    o.addProperty("Longitude", String.valueOf(a.lon));
                    info.add(o);
                }
            }
            if (info.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("VehicleNo", v.assetNo);
                o.addProperty("alertCount", String.valueOf(info.size()));
                o.add("Info", info);
                vehicles.add(o);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", vehicles.size() > 0 ? "200" : "400");
        answer.add("Data", vehicles);
        return answer;
    }

    /** Alert/GeofencePolygondetails: a geofence's shape, radius and points, or status 400 for an unknown name. */
    private JsonObject geofence(String userId, String name) {
        Data.Geofence g = data.user(userId) == null ? null : data.geofence(name);
        JsonObject answer = new JsonObject();
        if (g == null) {
            answer.addProperty("status", "400");
            answer.addProperty("geofenceName", name);
            answer.add("latLongs", new JsonArray());
            return answer;
        }
        JsonArray points = new JsonArray();
        for (Data.LatLon p : g.points) {
            JsonObject o = new JsonObject();
            o.addProperty("latitude", String.valueOf(p.lat));
            o.addProperty("longitude", String.valueOf(p.lon));
            points.add(o);
        }
        answer.addProperty("status", "200");
        answer.addProperty("shape", g.shape);
        answer.addProperty("geofenceName", g.name);
        answer.addProperty("radius", String.valueOf(g.radius));
        answer.add("latLongs", points);
        return answer;
    }

    // ---- notifications ----

    /** Alert/FcmNotificationSubscription: keeps the subscription as posted, by user id and device id. */
    private synchronized JsonObject subscribe(JsonObject request) {
        String userId = text(request, "UserId");
        String imei = text(request, "IMEI");
        JsonObject answer = new JsonObject();
        answer.addProperty("Name", userId);
        if (userId.isEmpty() || imei.isEmpty()) {
            answer.addProperty("Status", "400");
            answer.addProperty("Description", "User id and device id are needed");
            return answer;
        }
        subscriptions.put(userId + "|" + imei, request);
        answer.addProperty("Status", "200");
        answer.addProperty("Description", describe(request));
        return answer;
    }

    /** Alert/FcmNotificationStatus: the device's subscription, or Status 204 when it has none. */
    private synchronized JsonObject subscription(String userId, String imei) {
        JsonObject saved = subscriptions.get(userId + "|" + imei);
        JsonObject answer = new JsonObject();
        if (saved == null) {
            answer.addProperty("Status", "204");
            answer.addProperty("Description", "No notification subscription for this device");
            return answer;
        }
        JsonObject details = new JsonObject();
        details.addProperty("ImeiNo", imei);
        details.addProperty("IsBlocked", text(saved, "IsBlocked"));
        details.addProperty("SubscriptionStatus", text(saved, "SubcriptionStatus"));
        answer.addProperty("Status", "200");
        answer.addProperty("Description", describe(saved));
        answer.add("StatusDetails", details);
        return answer;
    }

    /** SubcriptionStatus "1" is subscribed; while subscribed, IsBlocked "1" is notifications on (the screen's toggle). */
    private static String describe(JsonObject subscription) {
        if (!"1".equals(text(subscription, "SubcriptionStatus"))) {
            return "Notifications unsubscribed";
        }
        return "1".equals(text(subscription, "IsBlocked")) ? "Notifications subscribed" : "Notifications paused";
    }
}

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
 * request and response classes. Notification subscriptions, geofences added
 * and trackers onboarded are kept in memory, in this server's own copy of the data.
 */
public class BackendServer {

    private static final String BASE = "/AC_PROD_MobileAPI_Core/api/";

    private final HttpServer server;
    private final Data data;
    private final Reports reports;
    /** The time the answers are computed at, when set (setClock); else the host's clock. */
    private volatile Long clock;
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

    /** Answers from now on as at the data's minute `minute` (null: at the host's time again), so a test can let time pass. */
    public void setClock(Integer minute) {
        clock = minute == null ? null : data.time(minute);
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
            Long at = clock;
            JsonElement answer = answer(endpoint, body(exchange), exchange, at != null ? at : System.currentTimeMillis());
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
            case "Geofence/GetGeofenceTypes":
                return geofenceTypes();
            case "Geofence/InsertGeofence":
                return saveGeofence(request);
            case "Onboard/imeiwhitelist":
                return imeiWhitelist(text(request, "userid"), text(request, "imi"));
            case "Onboard/vehiclelive":
                return trackerLive(text(request, "userid"), text(request, "imi"), now);
            case "Onboard/dropdownvalues":
                return dropdownValues();
            case "Onboard/Create":
                return onboard(request);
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
        o.addProperty("Duration", Reports.hoursMinutes(inStatus));
        o.addProperty("IdleTime", String.valueOf(Reports.IDLE.equals(status) ? inStatus / 60000 : 0));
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

    /** Dashboard/AlertDashBoardDetailsNew: every alert type of the data with its count in the window; none when the window holds no alert. */
    private JsonArray alertCounts(String userId, String hours, long now) {
        JsonArray list = new JsonArray();
        if (data.user(userId) == null) {
            return list;
        }
        List<Data.Alert> alerts = recentAlerts(userId, hours, now, null);
        if (alerts.isEmpty()) {
            return list;
        }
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
            o.addProperty("Latitude", coordinate(a.lat));
            o.addProperty("Longitude", coordinate(a.lon));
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
                    o.addProperty("Latitude", coordinate(a.lat));
                    o.addProperty("Longitude", coordinate(a.lon));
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

    /** A coordinate of an alert as the alert screens read it: "0" for an alert without a position. */
    private static String coordinate(double value) {
        return value == 0 ? "0" : String.valueOf(value);
    }

    /** Alert/GeofencePolygondetails: a geofence's shape, radius and points (the user's own of that name first), or status 400 for an unknown name. */
    private JsonObject geofence(String userId, String name) {
        Data.Geofence g = data.user(userId) == null ? null : data.geofence(userId, name);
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

    // ---- geofences ----

    /** Geofence/GetGeofenceTypes: the geofence types of the data. */
    private JsonObject geofenceTypes() {
        JsonArray list = new JsonArray();
        for (Data.GeofenceType type : data.geofenceTypes) {
            JsonObject o = new JsonObject();
            o.addProperty("id", type.id);
            o.addProperty("geofenceType", type.name);
            list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "200");
        answer.addProperty("message", "Success");
        answer.add("geofenecType", list);
        return answer;
    }

    /**
     * Geofence/InsertGeofence: the request holds one centre and a radius, so what it saves is a circle ("Geofence" in the
     * data). A name is needed and must not be another of the user's geofences.
     */
    private synchronized JsonObject saveGeofence(JsonObject request) {
        Data.User user = data.user(text(request, "userID"));
        String name = text(request, "geofenceName").trim();
        double lat, lon;
        int radius;
        try {
            lat = Double.parseDouble(text(request, "latitude"));
            lon = Double.parseDouble(text(request, "longitude"));
            radius = (int) Math.round(Double.parseDouble(text(request, "radius")));
        } catch (NumberFormatException e) {
            lat = lon = radius = 0;
        }
        if (user == null) {
            return geofenceSaved("400", "Unknown user");
        }
        if (name.isEmpty()) {
            return geofenceSaved("400", "Enter geofence name");
        }
        for (Data.Geofence other : data.geofences) {
            if (other.userId.equals(user.id) && other.name.equalsIgnoreCase(name)) {
                return geofenceSaved("400", "A geofence named " + name + " already exists");
            }
        }
        if (radius <= 0) {
            return geofenceSaved("400", "The geofence needs a centre and a radius in metres");
        }
        Data.Geofence g = new Data.Geofence();
        g.name = name;
        g.location = text(request, "geoLocation");
        g.shape = "Geofence";
        g.radius = radius;
        g.type = toInt(text(request, "GeofenceType"));
        g.color = text(request, "geofenceColor");
        Data.LatLon centre = new Data.LatLon();
        centre.lat = lat;
        centre.lon = lon;
        g.points = new ArrayList<Data.LatLon>();
        g.points.add(centre);
        g.id = data.nextGeofenceId();
        g.userId = user.id;
        data.geofences.add(g);
        return geofenceSaved("200", "Geofence " + name + " created");
    }

    private static JsonObject geofenceSaved(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", status);
        answer.addProperty("Message", message);
        return answer;
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- tracker onboarding ----

    /** What the tracker last sent up to now: its vehicle's latest point once onboarded, else its own last report; or null. */
    private Data.Point lastReport(Data.Tracker t, long now) {
        Data.Vehicle v = data.vehicleByDevice(t.imei);
        if (v != null) {
            return reports.last(v, now);
        }
        return t.lastReport == null || data.time(t.lastReport.min) > now ? null : t.lastReport;
    }

    /** Onboard/imeiwhitelist: the trackers whose IMEI contains the typed text (all for none). */
    private JsonObject imeiWhitelist(String userId, String imi) {
        JsonArray list = new JsonArray();
        for (Data.Tracker t : data.trackers) {
            if (data.user(userId) != null && t.imei.contains(imi.trim())) {
                JsonObject o = new JsonObject();
                o.addProperty("imi", t.imei);
                o.addProperty("whitelist", t.whitelisted);
                list.add(o);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sts", list.size() > 0 ? "200" : "400");
        answer.addProperty("msg", list.size() > 0 ? "Success" : "No tracker found for IMEI " + imi.trim());
        answer.add("data", list);
        return answer;
    }

    /** Onboard/vehiclelive: the tracker's last report; no data for an unknown IMEI or a tracker that never reported. */
    private JsonObject trackerLive(String userId, String imi, long now) {
        Data.Tracker t = data.user(userId) == null ? null : data.tracker(imi);
        Data.Point report = t == null ? null : lastReport(t, now);
        JsonObject answer = new JsonObject();
        if (report == null) {
            answer.addProperty("sts", "400");
            answer.addProperty("msg", t == null ? "Unknown IMEI " + imi.trim() : "No data from this tracker yet");
            return answer;
        }
        JsonObject o = new JsonObject();
        o.addProperty("loc", report.place);
        o.addProperty("spd", String.valueOf(report.speed));
        o.addProperty("ign", report.ignition == 1 ? "ON" : "OFF");
        o.addProperty("tms", Reports.format(Reports.DATE_TIME_SECONDS, data.time(report.min)));
        answer.addProperty("sts", "200");
        answer.addProperty("msg", "Success");
        answer.add("data", o);
        return answer;
    }

    /** Onboard/dropdownvalues: the onboarding form's choices of the data. */
    private JsonObject dropdownValues() {
        JsonArray speedLimits = new JsonArray();
        for (int limit : data.onboarding.speedLimits) {
            speedLimits.add(String.valueOf(limit));
        }
        JsonArray intervals = new JsonArray();
        for (int seconds : data.onboarding.pollingIntervals) {
            intervals.add(String.valueOf(seconds));
        }
        Gson gson = new Gson();
        JsonObject answer = new JsonObject();
        answer.addProperty("sts", "200");
        answer.addProperty("msg", "Success");
        answer.add("speed_limit", speedLimits);
        answer.add("pollint_interval", intervals);
        answer.add("device_types", gson.toJsonTree(data.onboarding.deviceTypes));
        answer.add("vehicle_types", gson.toJsonTree(data.onboarding.vehicleTypes));
        answer.add("timezones", gson.toJsonTree(data.onboarding.timeZones));
        return answer;
    }

    /**
     * Onboard/Create: a white-listed tracker not yet onboarded becomes a vehicle of the user (asset
     * no = regno, its latest point the tracker's last report), so the tracking screens list it; a
     * privilege "1" user sees it as all vehicles. Refused for an unknown user or IMEI, a tracker not
     * white-listed or already onboarded, and a registration number missing or in use.
     */
    private synchronized JsonObject onboard(JsonObject request) {
        Data.User user = data.user(text(request, "userid"));
        String imei = text(request, "imi").trim();
        String regNo = text(request, "regno").trim();
        Data.Tracker t = data.tracker(imei);
        String refusal = null;
        if (user == null) {
            refusal = "Unknown user";
        } else if (t == null) {
            refusal = "Unknown IMEI " + imei;
        } else if (!t.whitelisted) {
            refusal = "IMEI " + imei + " is not whitelisted";
        } else if (t.onboarded) {
            refusal = "IMEI " + imei + " is already onboarded";
        } else if (regNo.isEmpty()) {
            refusal = "Enter registration number";
        } else if (data.vehicleByAssetNo(regNo) != null) {
            refusal = "Registration number " + regNo + " is already in use";
        }
        JsonObject answer = new JsonObject();
        if (refusal != null) {
            answer.addProperty("sts", "400");
            answer.addProperty("msg", refusal);
            return answer;
        }
        Data.Choice vehicleType = Data.choice(data.onboarding.vehicleTypes, text(request, "vehicle_type"));
        Data.Vehicle v = new Data.Vehicle();
        v.assetNo = regNo;
        v.deviceNo = t.imei;
        v.assetType = vehicleType == null ? "" : vehicleType.text;
        v.speedLimit = toInt(text(request, "speed_limit"));
        v.users = new ArrayList<String>();
        v.users.add(user.id);
        v.points = new ArrayList<Data.Point>();
        if (t.lastReport != null) {
            v.points.add(t.lastReport);
        }
        data.vehicles.add(v);
        t.onboarded = true;
        answer.addProperty("sts", "200");
        answer.addProperty("msg", "Tracker " + imei + " onboarded as " + regNo);
        return answer;
    }
}

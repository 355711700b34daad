// Stand-in for the app's REST backend (interfaces/APIInterface), which can't be had here: statuses, reports and graphs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Everything derived from the track points. Between two consecutive points a vehicle is in the
 * state of the first one: moving (ignition on and speed above 0), idle (ignition on, speed 0) or
 * stopped (ignition off); distance is the haversine length of the moving stretches. Times are the
 * host's local time, as the app shows and sends them.
 */
class Reports {

    static final String RUNNING = "Running";
    static final String STOPPED = "Stopped";
    static final String IDLE = "Idle";
    static final String NO_GPS = "No GPS";
    static final String NO_POLLING = "No Polling";

    static final int MOVING_STATE = 0;
    static final int IDLE_STATE = 1;
    static final int STOPPED_STATE = 2;

    static final String DATE = "dd-MM-yyyy";
    static final String DATE_TIME = "dd-MM-yyyy hh:mm a";
    static final String DATE_TIME_SECONDS = "dd-MM-yyyy hh:mm:ss a";

    private static final long MINUTE = 60000L;

    private final Data data;

    Reports(Data data) {
        this.data = data;
    }

    // ---- statuses ----

    /** The status of one point, spelled as utils/VehicleStatus matches them. */
    static String pointStatus(Data.Point p) {
        if (!"A".equals(p.gps)) {
            return NO_GPS;
        }
        if (p.ignition == 0) {
            return STOPPED;
        }
        return p.speed > 0 ? RUNNING : IDLE;
    }

    /** The vehicle's status now: its latest point's, or "No Polling" when that point is too old or missing. */
    String status(Data.Vehicle v, long now) {
        Data.Point last = last(v, now);
        if (last == null || now - data.time(last.min) > data.settings.noPollingMinutes * MINUTE) {
            return NO_POLLING;
        }
        return pointStatus(last);
    }

    Data.Point last(Data.Vehicle v, long now) {
        List<Data.Point> points = data.pointsUntil(v, now);
        return points.isEmpty() ? null : points.get(points.size() - 1);
    }

    /** Since when the vehicle has been in its current status (for "No Polling": since its last report). */
    long statusSince(Data.Vehicle v, long now) {
        List<Data.Point> points = data.pointsUntil(v, now);
        if (points.isEmpty()) {
            return now;
        }
        int i = points.size() - 1;
        if (!NO_POLLING.equals(status(v, now))) {
            String status = pointStatus(points.get(i));
            while (i > 0 && pointStatus(points.get(i - 1)).equals(status)) {
                i--;
            }
        }
        return data.time(points.get(i).min);
    }

    static int state(Data.Point p) {
        if (p.ignition == 0) {
            return STOPPED_STATE;
        }
        return p.speed > 0 ? MOVING_STATE : IDLE_STATE;
    }

    // ---- totals and runs ----

    static class Totals {
        long moving;
        long idle;
        long stopped;
        double km;
        int maxSpeed;
        int overSpeedCount;
        /** First and last point inside the window, null when it holds none. */
        Data.Point first;
        Data.Point last;
    }

    /** What the vehicle did in [from, to), cut at now. */
    Totals totals(Data.Vehicle v, long from, long to, long now) {
        long end = Math.min(to, now + 1);
        List<Data.Point> points = data.pointsUntil(v, now);
        Totals t = new Totals();
        for (int i = 0; i < points.size(); i++) {
            Data.Point p = points.get(i);
            long tp = data.time(p.min);
            if (tp >= from && tp < end) {
                if (t.first == null) {
                    t.first = p;
                }
                t.last = p;
                t.maxSpeed = Math.max(t.maxSpeed, p.speed);
                // One count per stretch above the limit, not per point.
                if (p.speed > v.speedLimit && (i == 0 || points.get(i - 1).speed <= v.speedLimit)) {
                    t.overSpeedCount++;
                }
            }
            if (i + 1 < points.size()) {
                Data.Point q = points.get(i + 1);
                long tq = data.time(q.min);
                long overlap = Math.min(tq, end) - Math.max(tp, from);
                if (overlap > 0) {
                    int state = state(p);
                    if (state == MOVING_STATE) {
                        t.moving += overlap;
                        t.km += haversine(p, q) * overlap / (tq - tp);
                    } else if (state == IDLE_STATE) {
                        t.idle += overlap;
                    } else {
                        t.stopped += overlap;
                    }
                }
            }
        }
        return t;
    }

    static class Run {
        Data.Point start;
        Data.Point end;
        double km;
    }

    /** Unbroken stretches in one state (trips, idle periods) that start in [from, to), cut at now. */
    List<Run> runs(Data.Vehicle v, int state, long from, long to, long now) {
        List<Data.Point> points = data.pointsUntil(v, now);
        List<Run> runs = new ArrayList<Run>();
        Run run = null;
        for (int i = 0; i + 1 < points.size(); i++) {
            Data.Point p = points.get(i);
            if (state(p) == state) {
                if (run == null) {
                    run = new Run();
                    run.start = p;
                }
                run.end = points.get(i + 1);
                if (state == MOVING_STATE) {
                    run.km += haversine(p, run.end);
                }
            } else if (run != null) {
                addIfStarts(runs, run, from, Math.min(to, now + 1));
                run = null;
            }
        }
        if (run != null) {
            addIfStarts(runs, run, from, Math.min(to, now + 1));
        }
        return runs;
    }

    private void addIfStarts(List<Run> runs, Run run, long from, long to) {
        long start = data.time(run.start.min);
        if (start >= from && start < to) {
            runs.add(run);
        }
    }

    static double haversine(Data.Point a, Data.Point b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371.0088 * Math.asin(Math.sqrt(h));
    }

    // ---- reports ----

    /** Tracker/VehicleSummary: one row per day of [FromDate, ToDate] on which the vehicle reported. */
    JsonObject vehicleSummary(String userId, String deviceNo, String fromDate, String toDate, long now) {
        JsonArray rows = new JsonArray();
        Data.Vehicle v = data.vehicleOf(userId, deviceNo);
        long[] range = days(fromDate, toDate);
        if (v != null && range != null) {
            for (long day = range[0]; day < range[1] && day <= now; day = addDays(day, 1)) {
                Totals t = totals(v, day, addDays(day, 1), now);
                if (t.first == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("AssetNo", v.assetNo);
                row.addProperty("ReportDate", format(DATE, day));
                row.addProperty("StartDate", format(DATE_TIME, data.time(t.first.min)));
                row.addProperty("StartLocation", t.first.place);
                row.addProperty("EndDate", format(DATE_TIME, data.time(t.last.min)));
                row.addProperty("EndLocation", t.last.place);
                row.addProperty("TravelTime", hoursMinutes(t.moving));
                row.addProperty("StoppedTime", hoursMinutes(t.stopped));
                row.addProperty("IdleTime", hoursMinutes(t.idle));
                row.addProperty("EngineHours", hoursMinutes(t.moving + t.idle));
                row.addProperty("DistanceTravelled", km(t.km));
                row.addProperty("MaxSpeed", String.valueOf(t.maxSpeed));
                row.addProperty("OverSpeedCount", String.valueOf(t.overSpeedCount));
                row.addProperty("SpeedLimit", String.valueOf(v.speedLimit));
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", rows.size() > 0 ? "200" : "400");
        answer.add("VehicleSummaryData", rows);
        return answer;
    }

    /** Tracker/DayWiseDistance: distance, odometer and driving time for each day of the range. */
    JsonObject dayWiseDistance(String userId, String deviceNo, String fromDate, String toDate, long now) {
        JsonArray rows = new JsonArray();
        boolean reported = false;
        Data.Vehicle v = data.vehicleOf(userId, deviceNo);
        long[] range = days(fromDate, toDate);
        if (v != null && range != null) {
            for (long day = range[0]; day < range[1] && day <= now; day = addDays(day, 1)) {
                long next = addDays(day, 1);
                Totals t = totals(v, day, next, now);
                reported |= t.first != null || t.moving + t.idle + t.stopped > 0;
                JsonObject row = new JsonObject();
                row.addProperty("AssetNo", v.assetNo);
                row.addProperty("Date", format(DATE, day));
                row.addProperty("Distance", km(t.km));
                row.addProperty("DistanceOdometer", km(v.odometer + totals(v, Long.MIN_VALUE / 2, next, now).km));
                row.addProperty("Duration", hoursMinutes(t.moving));
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", reported ? "200" : "400");
        answer.add("DayWiseSummary", reported ? rows : new JsonArray());
        return answer;
    }

    /** Tracker/TravelSummary: the trips that start in the range. */
    JsonObject travelSummary(String userId, String deviceNo, String fromDate, String toDate, long now) {
        JsonArray rows = new JsonArray();
        long time = 0;
        double km = 0;
        Data.Vehicle v = data.vehicleOf(userId, deviceNo);
        long[] range = days(fromDate, toDate);
        if (v != null && range != null) {
            for (Run trip : runs(v, MOVING_STATE, range[0], range[1], now)) {
                long start = data.time(trip.start.min);
                long end = data.time(trip.end.min);
                time += end - start;
                km += trip.km;
                JsonObject row = new JsonObject();
                row.addProperty("AssetNo", v.assetNo);
                row.addProperty("ReportDate", format(DATE, start));
                row.addProperty("StartDate", format(DATE_TIME, start));
                row.addProperty("StartLatitude", String.valueOf(trip.start.lat));
                row.addProperty("StartLongitude", String.valueOf(trip.start.lon));
                row.addProperty("StartLocation", trip.start.place);
                row.addProperty("EndDate", format(DATE_TIME, end));
                row.addProperty("EndLatitude", String.valueOf(trip.end.lat));
                row.addProperty("EndLongitude", String.valueOf(trip.end.lon));
                row.addProperty("EndLocation", trip.end.place);
                row.addProperty("TravelTime", hoursMinutes(end - start));
                row.addProperty("TravelDistance", km(trip.km));
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", rows.size() > 0 ? "200" : "400");
        answer.addProperty("SumOfTravelTime", hoursMinutes(time));
        answer.addProperty("SumOfTravelDistance", km(km));
        answer.add("TravelSummaryData", rows);
        return answer;
    }

    /** Tracker/IdleSummary: the idle periods (ignition on, standing) that start in the range. */
    JsonObject idleSummary(String userId, String deviceNo, String fromDate, String toDate, long now) {
        JsonArray rows = new JsonArray();
        long time = 0;
        Data.Vehicle v = data.vehicleOf(userId, deviceNo);
        long[] range = days(fromDate, toDate);
        if (v != null && range != null) {
            for (Run idle : runs(v, IDLE_STATE, range[0], range[1], now)) {
                long start = data.time(idle.start.min);
                long end = data.time(idle.end.min);
                time += end - start;
                JsonObject row = new JsonObject();
                row.addProperty("AssetNo", v.assetNo);
                row.addProperty("ReportDate", format(DATE, start));
                row.addProperty("StartTime", format(DATE_TIME, start));
                row.addProperty("Latitude", String.valueOf(idle.start.lat));
                row.addProperty("Longitude", String.valueOf(idle.start.lon));
                row.addProperty("Location", idle.start.place);
                row.addProperty("EndTime", format(DATE_TIME, end));
                row.addProperty("IdleTime", hoursMinutes(end - start));
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", rows.size() > 0 ? "200" : "400");
        answer.addProperty("SumOfIdleTime", hoursMinutes(time));
        answer.add("IdleSummaryData", rows);
        return answer;
    }

    // ---- graphs ----

    /** Dashboard/DashboardLiveNew: today's status counts and, per vehicle, distance and hours. */
    JsonObject liveGraph(String userId, long now) {
        List<Data.Vehicle> vehicles = data.vehiclesOf(userId);
        int moving = 0, idle = 0, stopped = 0, noGps = 0, noPolling = 0;
        JsonArray dist = new JsonArray();
        JsonArray idleHours = new JsonArray();
        JsonArray stopHours = new JsonArray();
        JsonArray journey = new JsonArray();
        long today = dayStart(now);
        for (Data.Vehicle v : vehicles) {
            String status = status(v, now);
            if (RUNNING.equals(status)) {
                moving++;
            } else if (IDLE.equals(status)) {
                idle++;
            } else if (STOPPED.equals(status)) {
                stopped++;
            } else if (NO_GPS.equals(status)) {
                noGps++;
            } else {
                noPolling++;
            }
            Totals t = totals(v, today, now + 1, now);
            if (t.moving + t.idle + t.stopped == 0) {
                continue;
            }
            dist.add(entry("vNo", v.assetNo, "dist", round(t.km)));
            idleHours.add(entry("vNo", v.assetNo, "hours", round(t.idle / 3600000.0)));
            stopHours.add(entry("vNo", v.assetNo, "hours", round(t.stopped / 3600000.0)));
            JsonObject j = new JsonObject();
            j.addProperty("vNo", v.assetNo);
            j.addProperty("hours", String.format(Locale.US, "%.2f", t.moving / 3600000.0));
            journey.add(j);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", vehicles.isEmpty() ? "400" : "200");
        answer.addProperty("mvgCount", moving);
        answer.addProperty("idleCount", idle);
        answer.addProperty("stopCount", stopped);
        answer.addProperty("noGpsCount", noGps);
        answer.addProperty("noPollingCnt", noPolling);
        answer.add("Dist", dist);
        answer.add("idle", idleHours);
        answer.add("stop", stopHours);
        answer.add("journey", journey);
        return answer;
    }

    /** Dashboard/DashboardHistoryNew: the seven days before today, per day and per vehicle. */
    JsonObject historyGraph(String userId, long now) {
        List<Data.Vehicle> vehicles = data.vehiclesOf(userId);
        JsonArray journey = new JsonArray();
        JsonArray dist = new JsonArray();
        JsonArray idle = new JsonArray();
        JsonArray stop = new JsonArray();
        long moving = 0, idling = 0, stopped = 0;
        long today = dayStart(now);
        for (int back = 7; back >= 1; back--) {
            long day = addDays(today, -back);
            for (Data.Vehicle v : vehicles) {
                Totals t = totals(v, day, addDays(day, 1), now);
                if (t.moving + t.idle + t.stopped == 0) {
                    continue;
                }
                moving += t.moving;
                idling += t.idle;
                stopped += t.stopped;
                journey.add(entry("vNo", v.assetNo, "journeyHrs", round(t.moving / 3600000.0)));
                dist.add(entry("vNo", v.assetNo, "dist", round(t.km)));
                idle.add(entry("vNo", v.assetNo, "hours", round(t.idle / 3600000.0)));
                stop.add(entry("vNo", v.assetNo, "hours", round(t.stopped / 3600000.0)));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", journey.size() > 0 ? "200" : "400");
        answer.addProperty("totalMvg", String.format(Locale.US, "%.2f", moving / 3600000.0));
        answer.addProperty("totalIdle", String.format(Locale.US, "%.2f", idling / 3600000.0));
        answer.addProperty("totalStop", String.format(Locale.US, "%.2f", stopped / 3600000.0));
        answer.add("journeyHrs", journey);
        answer.add("Dist", dist);
        answer.add("idle", idle);
        answer.add("stop", stop);
        return answer;
    }

    private static JsonObject entry(String key, String name, String valueKey, double value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, name);
        o.addProperty(valueKey, value);
        return o;
    }

    // ---- time and number formats ----

    /** Local midnight of the first day and of the day after the last, or null when a date is not "yyyy-MM-dd". */
    static long[] days(String fromDate, String toDate) {
        long from = parse("yyyy-MM-dd", fromDate);
        long to = parse("yyyy-MM-dd", toDate);
        if (from < 0 || to < 0) {
            return null;
        }
        return new long[]{from, addDays(to, 1)};
    }

    /** Epoch milliseconds of a local time in the given pattern, or -1 when it does not parse. */
    static long parse(String pattern, String text) {
        if (text == null) {
            return -1;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(millis);
    }

    static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long addDays(long millis, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** A duration as "HH:mm", e.g. 95 minutes as "01:35". */
    static String hoursMinutes(long millis) {
        long minutes = millis / MINUTE;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    static String km(double km) {
        return String.format(Locale.US, "%.2f", km);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}

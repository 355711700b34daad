// Stand-in for the app's REST backend (interfaces/APIInterface), which can't be had here: the data file's model.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The contents of /backend/data.json, read once by Gson. Every time in it is a number of minutes
 * from the server's start; {@link #time(int)} turns one into epoch milliseconds.
 */
class Data {

    static class Settings {
        /** A vehicle whose latest point is older than this is "No Polling". */
        int noPollingMinutes;
    }

    static class User {
        String id;
        String password;
        String privilege;
        String uniqueId;
        String clientId;
    }

    static class Site {
        String name;
        /** Path below the server's root, e.g. "AC_PROD_MobileAPI_Core/api/". */
        String url;
    }

    static class AlertType {
        String id;
        String name;
    }

    static class Point {
        int min;
        double lat;
        double lon;
        int speed;
        int ignition;
        String gps;
        String place;
    }

    static class Vehicle {
        String assetNo;
        String deviceNo;
        String assetType;
        int speedLimit;
        double odometer;
        List<String> users;
        List<Point> points;
    }

    static class Alert {
        String type;
        String deviceNo;
        int min;
        double lat;
        double lon;
        String place;
        /** Name of the geofence the alert is about, or null. */
        String geofence;
    }

    static class GeofenceType {
        int id;
        String name;
    }

    static class LatLon {
        double lat;
        double lon;
    }

    static class Geofence {
        String id;
        String name;
        String location;
        /** "Geofence" (a circle around its one point) or "Polygon". */
        String shape;
        int radius;
        int type;
        String color;
        String userId;
        List<LatLon> points;
    }

    /** One choice of Onboard/dropdownvalues: the text shown and the value sent back. */
    static class Choice {
        String text;
        String value;
    }

    /** The choices of the onboarding form. */
    static class Onboarding {
        List<Integer> speedLimits;
        List<Integer> pollingIntervals;
        List<Choice> deviceTypes;
        List<Choice> vehicleTypes;
        List<Choice> timeZones;
    }

    static class Tracker {
        String imei;
        boolean whitelisted;
        boolean onboarded;
        /** What a tracker not yet onboarded last sent, or null; an onboarded one reports as its vehicle. */
        Point lastReport;
    }

    Settings settings;
    List<User> users;
    List<Site> sites;
    List<AlertType> alertTypes;
    List<Vehicle> vehicles;
    List<Alert> alerts;
    List<GeofenceType> geofenceTypes;
    List<Geofence> geofences;
    Onboarding onboarding;
    List<Tracker> trackers;

    /** Epoch milliseconds of the server's start: minute 0 of the data. */
    transient long start;

    static Data load(long start) {
        try (Reader in = new InputStreamReader(Data.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            Data data = new Gson().fromJson(in, Data.class);
            data.start = start;
            for (Vehicle v : data.vehicles) {
                Collections.sort(v.points, new Comparator<Point>() {
                    @Override
                    public int compare(Point a, Point b) {
                        return Integer.compare(a.min, b.min);
                    }
                });
            }
            return data;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    long time(int min) {
        return start + min * 60000L;
    }

    User user(String id) {
        for (User u : users) {
            if (u.id.equalsIgnoreCase(id == null ? "" : id.trim())) {
                return u;
            }
        }
        return null;
    }

    /** The vehicles a user sees: all for privilege "1", else those naming the user. None for an unknown user. */
    List<Vehicle> vehiclesOf(String userId) {
        List<Vehicle> list = new ArrayList<Vehicle>();
        User u = user(userId);
        if (u == null) {
            return list;
        }
        for (Vehicle v : vehicles) {
            if ("1".equals(u.privilege) || v.users.contains(u.id)) {
                list.add(v);
            }
        }
        return list;
    }

    /** One of the user's vehicles by device number, or null. */
    Vehicle vehicleOf(String userId, String deviceNo) {
        for (Vehicle v : vehiclesOf(userId)) {
            if (v.deviceNo.equals(deviceNo == null ? "" : deviceNo.trim())) {
                return v;
            }
        }
        return null;
    }

    Vehicle vehicleByDevice(String deviceNo) {
        for (Vehicle v : vehicles) {
            if (v.deviceNo.equals(deviceNo)) {
                return v;
            }
        }
        return null;
    }

    AlertType alertType(String id) {
        for (AlertType t : alertTypes) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    Geofence geofence(String name) {
        for (Geofence g : geofences) {
            if (g.name.equalsIgnoreCase(name == null ? "" : name.trim())) {
                return g;
            }
        }
        return null;
    }

    /** The user's own geofence of that name, else anyone's. */
    Geofence geofence(String userId, String name) {
        for (Geofence g : geofences) {
            if (g.userId.equalsIgnoreCase(userId == null ? "" : userId.trim()) && g.name.equalsIgnoreCase(name == null ? "" : name.trim())) {
                return g;
            }
        }
        return geofence(name);
    }

    /** The next free geofence id: one more than the highest. */
    String nextGeofenceId() {
        int max = 0;
        for (Geofence g : geofences) {
            max = Math.max(max, Integer.parseInt(g.id));
        }
        return String.valueOf(max + 1);
    }

    GeofenceType geofenceType(int id) {
        for (GeofenceType t : geofenceTypes) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** The vehicle with that asset (registration) number, case and spaces aside, or null. */
    Vehicle vehicleByAssetNo(String assetNo) {
        String wanted = assetNo == null ? "" : assetNo.replaceAll("\\s", "");
        for (Vehicle v : vehicles) {
            if (v.assetNo.replaceAll("\\s", "").equalsIgnoreCase(wanted)) {
                return v;
            }
        }
        return null;
    }

    Tracker tracker(String imei) {
        for (Tracker t : trackers) {
            if (t.imei.equals(imei == null ? "" : imei.trim())) {
                return t;
            }
        }
        return null;
    }

    /** The choice with that value, or null. */
    static Choice choice(List<Choice> choices, String value) {
        for (Choice c : choices) {
            if (c.value.equals(value)) {
                return c;
            }
        }
        return null;
    }

    /** The vehicle's points up to now (the file may hold points still to come), oldest first. */
    List<Point> pointsUntil(Vehicle v, long now) {
        List<Point> list = new ArrayList<Point>();
        for (Point p : v.points) {
            if (time(p.min) <= now) {
                list.add(p);
            }
        }
        return list;
    }
}

/*
 * Reads and writes the GEOFENCE_DETAILS table defined in DBHelper, through the database field it
 * inherits from GeofenceDetailsDBDao. insertGeofence turns a GeofenceDetails into a row,
 * getGeofenceCount counts the rows, deleteAllGeofences empties the table, and
 * getAllGoefenceDetails rebuilds one object per row. The date field has no column, so it is
 * neither stored nor restored.
 */
package com.galvevel.acon.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

import static com.galvevel.acon.database.DBHelper.GEOFENCE_DETAILS_TABLE;
import static com.galvevel.acon.database.DBHelper.GEO_ID;
import static com.galvevel.acon.database.DBHelper.GEO_LAT;
import static com.galvevel.acon.database.DBHelper.GEO_LON;
import static com.galvevel.acon.database.DBHelper.GEO_RAD;
import static com.galvevel.acon.database.DBHelper.GEO_TYPE;
import static com.galvevel.acon.database.DBHelper.GEO_USER;

public class GeofenceRepo extends GeofenceDetailsDBDao {

    private static final String TAG = GeofenceRepo.class.getSimpleName();

    public GeofenceRepo(Context context) {
        super(context);
    }

    /*
     * Insert A new Geofence records
     * return the row ID of the inserted row
     */
    public long insertGeofence(GeofenceDetails geo) {
        // GEO_ID is left out so SQLite assigns the next key, and geoDate is not written.
        ContentValues initialValues = new ContentValues();
        initialValues.put(GEO_USER, geo.getGeoUser());
        initialValues.put(GEO_TYPE, geo.getGeoType());
        initialValues.put(GEO_LAT, geo.getGeoLat());
        initialValues.put(GEO_LON, geo.getGeoLon());
        initialValues.put(GEO_RAD, geo.getGeoRad());

        // Because GEO_ID is never supplied, each call adds a new row. Returns that row ID, or -1
        // on error.
        return database.insertWithOnConflict(GEOFENCE_DETAILS_TABLE, null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int getGeofenceCount() {
        try {

            Cursor cursor = database.rawQuery("SELECT *  FROM " + GEOFENCE_DETAILS_TABLE + " ORDER BY " + GEO_ID + " DESC", null);
            try {
                // moveToFirst fails on an empty result, which falls through to return 0.
                if (cursor != null && cursor.moveToFirst()) {

                    int count = cursor.getCount();
                    return count;
                }
            } finally {
                // Runs even when the return inside the try fires, so the cursor is always
                // released.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            //  TODO handle exception
        }
        return 0;
    }

    /*
     * Delete All Geofence records
     * return number of rows deleted
     */

    public int deleteAllGeofences() {
        // A null where clause removes every row and returns how many were removed. AUTOINCREMENT
        // keeps its counter, so new IDs do not restart at 1.
        return database.delete(GEOFENCE_DETAILS_TABLE, null, null);
    }

    /**
     * Returns an empty list when there are no rows or when the query throws SQLiteException. Other
     * exceptions propagate to the caller.
     */
    public ArrayList<GeofenceDetails> getAllGoefenceDetails() {

        ArrayList<GeofenceDetails> alerts = new ArrayList<>();
        try {
            // Rows come back oldest first by GEO_ID. Values are read by position: 1 user, 2 type,
            // 3 lat, 4 lon, 5 radius. getString gives null for a NULL column, and that null is
            // passed on as is.
            Cursor cursor = database.rawQuery("SELECT *  FROM " + GEOFENCE_DETAILS_TABLE + " ORDER BY " + GEO_ID + " ASC", null);
            try {
                while (cursor.moveToNext()) {
                    String geo_user = cursor.getString(1);
                    String geo_type = cursor.getString(2);
                    String geo_lat = cursor.getString(3);
                    String geo_lon = cursor.getString(4);
                    String geo_rad = cursor.getString(5);
                    // The table has no date column, so every rebuilt object gets an empty date.
                    String geo_date = "";
                    alerts.add(new GeofenceDetails(geo_user, geo_type, geo_lat, geo_lon, geo_rad, geo_date));
                }
            } finally {
                cursor.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return alerts;
    }
}

package com.galvevel.acon.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of GeofenceRepo: opens the shared DBHelper's database for writing and hands the handle to the
 * subclass, which reads and writes GEOFENCE_DETAILS through it.
 */
public class GeofenceDetailsDBDao {

    protected SQLiteDatabase database;

    public GeofenceDetailsDBDao(Context context) {
        // DBHelper.getHelper keeps one helper, so every DAO shares the same open database.
        database = DBHelper.getHelper(context).getWritableDatabase();
    }
}

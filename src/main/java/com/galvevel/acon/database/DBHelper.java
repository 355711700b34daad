/*
 * Defines the geofence SQLite database: its file name, version, table and column names, and CREATE
 * TABLE strings, plus one helper cached per process through getHelper. On first open onCreate
 * builds the geofence table. When DATABASE_VERSION rises, onUpgrade drops that table and rebuilds
 * it, so stored geofences are lost. Each writable open turns on foreign key enforcement.
 */
package com.galvevel.acon.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {

    private static final String TAG = DBHelper.class.getSimpleName();

    public static final String DATABASE_NAME = "consa_user_details.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade the next time an older file is opened.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Null until the first getHelper call, then kept for the life of the process.
     */
    private static DBHelper instance;


    public static final String GEOFENCE_DETAILS_TABLE = "GEOFENCE_DETAILS";

    /**
     * GeofenceRepo reads these by static import. GEO_ID is the auto-increment key and the other
     * columns hold text.
     */
    public static final String GEO_ID = "GEO_ID";
    public static final String GEO_USER = "GeofenceName";
    public static final String GEO_TYPE = "Type";
    public static final String GEO_LAT = "Lat";
    public static final String GEO_LON = "Lon";
    public static final String GEO_RAD = "Radius";


    /**
     * UserRepo reads these table and column names by static import.
     */
    public static final String FCM_USER_DETAILS_TABLE = "FCM_DETAILS";

    public static final String FCM_USER_ID = "USERID";
    public static final String FCM_TOKEN = "FCMTOKEN";
    public static final String FCM_APPLICATRION_NAME = "APPLICATRION_NAME";
    public static final String FCM_BLOCK_STATUS = "BLOCK_STATUS";
    public static final String FCM_SERVER_IP = "SERVER_IP";
    public static final String FCM_IMEI = "IMEI";
    public static final String FCM_SUBSCRIPTION_STATUS = "SUBSCRIPTION_STATUS";


    /**
     * Its columns come from the GEO_ constants: five TEXT columns and no key. onCreate here does
     * not run it.
     */
    public static final String CREATE_FCM_USER_DETAILS_TABLES = "CREATE TABLE " + FCM_USER_DETAILS_TABLE + "(" +
            GEO_USER + " " + "TEXT " + "," +
            GEO_TYPE + " " + "TEXT " + "," +
            GEO_LAT + " " + "TEXT " + "," +
            GEO_LON + " " + "TEXT " + "," +
            GEO_RAD + " " + "TEXT " + ")";


    /**
     * Yields GEOFENCE_DETAILS(GEO_ID INTEGER PRIMARY KEY AUTOINCREMENT, then GeofenceName, Type,
     * Lat, Lon and Radius, all TEXT), so coordinates and radius are stored and read back as
     * strings.
     */
    public static final String CREATE_GEOFENCE_DETAILS_TABLES = "CREATE TABLE " + GEOFENCE_DETAILS_TABLE + "(" +
            GEO_ID + " " + "INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
            GEO_USER + " " + "TEXT" + ", " +
            GEO_TYPE + " " + "TEXT" + ", " +
            GEO_LAT + " " + "TEXT" + ", " +
            GEO_LON + " " + "TEXT" + ", " +
            GEO_RAD + " " + "TEXT " + ")";

    /**
     * synchronized so that threads racing on the first call cannot build two helpers. The Context
     * from that first call is kept, and later Context arguments are ignored.
     */
    public static synchronized DBHelper getHelper(Context context) {
        if (instance == null)
            instance = new DBHelper(context);

        return instance;
    }

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite holds foreign key enforcement per connection, so it is set on every open rather
        // than once at creation.
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_GEOFENCE_DETAILS_TABLES);

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.d(TAG, String.format("SQLiteDatabase.onUpgrade(%d -> %d)", oldVersion, newVersion));
        // Drop older table if existed
        database.execSQL("DROP TABLE IF EXISTS " + GEOFENCE_DETAILS_TABLE);
        // Create tables again
        onCreate(database);


    }


}

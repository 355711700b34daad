/*
 * Reads and writes the FCM_DETAILS table named in DBHelper, through the database field inherited
 * from UserDetailsDBDao. insertTrip stores a UserDetails as one row. The other methods count rows,
 * return cursors ordered by USERID, find the highest USERID, or delete rows: all of them, the
 * first one found, the lowest ten, or the lowest N. When no rows are found, the query methods
 * return null or 0 instead of an empty result.
 */
package com.galvevel.acon.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import static com.galvevel.acon.database.DBHelper.FCM_APPLICATRION_NAME;
import static com.galvevel.acon.database.DBHelper.FCM_BLOCK_STATUS;
import static com.galvevel.acon.database.DBHelper.FCM_IMEI;
import static com.galvevel.acon.database.DBHelper.FCM_SERVER_IP;
import static com.galvevel.acon.database.DBHelper.FCM_SUBSCRIPTION_STATUS;
import static com.galvevel.acon.database.DBHelper.FCM_TOKEN;
import static com.galvevel.acon.database.DBHelper.FCM_USER_DETAILS_TABLE;
import static com.galvevel.acon.database.DBHelper.FCM_USER_ID;

public class UserRepo extends UserDetailsDBDao {

    private static final String TAG = UserRepo.class.getSimpleName();

    public UserRepo(Context context) {
        super(context);
    }

    /*
     * Insert A new FCM records
     * return the row ID of the inserted row
     */
    public long insertTrip(UserDetails fcmDetails) {
        // Columns are matched by name, so the order of these put calls has no effect. A null field
        // becomes a NULL column.
        ContentValues initialValues = new ContentValues();
        initialValues.put(FCM_USER_ID, fcmDetails.getFcmUserId());
        initialValues.put(FCM_APPLICATRION_NAME, fcmDetails.getFcmApplicationName());
        initialValues.put(FCM_BLOCK_STATUS, fcmDetails.getFcmBlockStatus());
        initialValues.put(FCM_SERVER_IP, fcmDetails.getFcmServerIp());
        initialValues.put(FCM_IMEI, fcmDetails.getFcmImei());
        initialValues.put(FCM_SUBSCRIPTION_STATUS, fcmDetails.getFcmSubscriptionStatus());
        initialValues.put(FCM_TOKEN, fcmDetails.getFcmToken());

        // With CONFLICT_REPLACE, a constraint clash deletes the existing row and stores this one
        // instead of failing. Returns the new row ID, or -1 on error.
        return database.insertWithOnConflict(FCM_USER_DETAILS_TABLE, null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int getAlertsCount() {
        try {

            Cursor cursor = database.rawQuery("SELECT *  FROM " + FCM_USER_DETAILS_TABLE + " ORDER BY " + FCM_USER_ID + " DESC", null);

            if (cursor != null && cursor.moveToFirst()) {

                int count = cursor.getCount();
                // Closed here because the caller receives only the number.
                cursor.close();
                return count;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            //  TODO handle exception
        }
        return 0;
    }

    /*
     * Delete All FCM Alert records
     * return number of rows deleted
     */

    public int deleteAllAlerts() {
        return database.delete(FCM_USER_DETAILS_TABLE, null, null);
    }


    /**
     * The query has no ORDER BY, so "first" is the first row SQLite's scan returns, not
     * necessarily the lowest USERID. Every row sharing that USERID is deleted. An empty table
     * leaves nothing to do.
     */
    public void deleteFirstRow() {
        Cursor cursor = database.query(FCM_USER_DETAILS_TABLE, null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            String rowId = cursor.getString(cursor.getColumnIndex(FCM_USER_ID));
            database.delete(FCM_USER_DETAILS_TABLE, FCM_USER_ID + "=?", new String[]{rowId});
        }
        cursor.close();
    }

    public void deleteFirstTenRecords() {
        try {
            // The subquery takes the ten smallest USERIDs, and the outer DELETE removes all rows
            // holding them, which can be more than ten when IDs repeat. Fewer than ten rows
            // empties the table. Errors are printed and otherwise ignored.
            String query = "DELETE FROM " + FCM_USER_DETAILS_TABLE + " WHERE " + FCM_USER_ID + " IN (SELECT " + FCM_USER_ID + " FROM " + FCM_USER_DETAILS_TABLE
                    + " ORDER BY " + FCM_USER_ID
                    + "  LIMIT 10)";
            database.execSQL(query);
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            //  TODO handle exception
        }
    }

    /**
     * The cursor comes back already on its first row, ordered by USERID ascending. Read the
     * current row before calling moveToNext, or the first row is skipped. The caller must close
     * it. Returns null when the table is empty or the query fails.
     */
    public Cursor getAllAlertsRecords() {
        try {

            Cursor cursor = database.rawQuery("SELECT * FROM " + FCM_USER_DETAILS_TABLE + " order by " + FCM_USER_ID + " ASC ", null);

            if (cursor != null && cursor.moveToFirst()) {

                return cursor;

            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            //  TODO handle exception
        }
        return null;
    }

    /**
     * The SQL uses literal names equal to FCM_USER_DETAILS_TABLE and FCM_USER_ID, so renaming
     * those constants leaves this query unchanged. Returns the highest USERID as an int, or 0 when
     * the table is empty or the query fails, so a top ID of 0 looks the same as an empty table.
     */
    public int getLastRecord() {
        int lastval = 0;
        try {

            Cursor cursor = database.rawQuery("SELECT USERID from FCM_DETAILS order by USERID DESC limit 1", null);

            if (cursor != null && cursor.moveToFirst()) {

                lastval = cursor.getInt(0);
                Log.e("LAST INDEX", "************" + lastval);
                cursor.close();

            } else {
                cursor.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return lastval;
    }


    /**
     * Same contract as getAllAlertsRecords, capped at ten rows, lowest USERID first.
     * deleteFirstTenRecords picks the same IDs if the table has not changed in between.
     */
    public Cursor getTopTenRecords() {
        try {

            Cursor cursor = database.rawQuery("SELECT * FROM " + FCM_USER_DETAILS_TABLE + " order by " + FCM_USER_ID + " ASC LIMIT 10;", null);
            if (cursor != null && cursor.moveToFirst()) {

                return cursor;

            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            //  TODO handle exception
        }
        return null;
    }

    /**
     * Removes the rows holding the value smallest USERIDs. For example, value 3 over IDs 5, 7, 9
     * and 11 removes 5, 7 and 9. In SQLite, 0 deletes nothing and a negative LIMIT means no limit,
     * which clears the table. Errors are printed, so the caller cannot tell whether any rows were
     * removed.
     */
    public void deleteSentAlertRecords(int value) {
        try {

            String query = "DELETE FROM " + FCM_USER_DETAILS_TABLE + " WHERE " + FCM_USER_ID + " IN (SELECT " + FCM_USER_ID + " FROM " + FCM_USER_DETAILS_TABLE
                    + " ORDER BY " + FCM_USER_ID
                    + "  LIMIT " + value + ")";

            database.execSQL(query);


        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            //  TODO handle exception
        }
    }
}

/*
 * A second SQLite database file, separate from DBHelper's, with one table: an auto-increment id
 * plus one text column for tracker settings. insertintoTable and getTableData each open their own
 * helper, run one insert or one full-table select, and close again, so no connection stays open
 * between calls. cursortoListArr turns result rows into string arrays.
 */
package com.galvevel.acon.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "on_boarding_db";

    public static final String TABLE_NAME = "TRACKER_SETTINGS_DETAILS";

    //all the table columns
    public static final String ID = "id";
    public static final String TRACKER_SETTINGS = "TRACKER_SETTINGS";

    /**
     * Yields TRACKER_SETTINGS_DETAILS(id INTEGER PRIMARY KEY AUTOINCREMENT, TRACKER_SETTINGS
     * TEXT).
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
            + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + TRACKER_SETTINGS + " TEXT"
            + ")";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * columns and values are paired by index, so values needs at least as many entries as columns,
     * or the loop throws ArrayIndexOutOfBoundsException. For example, columns {TRACKER_SETTINGS}
     * with values {"abc"} inserts one row. Returns the new row ID, or -1 when SQLite rejects the
     * insert.
     */
    public static long insertintoTable(Context context, String tableName, String[] columns, String[] values) {
        DatabaseHelper databaseAccess = new DatabaseHelper(context);
        SQLiteDatabase writableDatabase = databaseAccess.getReadableDatabase();

        ContentValues insertValues = new ContentValues();

        for (int i = 0; i < columns.length; i++) {
            insertValues.put(columns[i], values[i]);
        }

        long insertedRows = writableDatabase.insert(tableName, null, insertValues);
        writableDatabase.close();

        return insertedRows;
    }

    /**
     * tableName is placed straight into the SQL, so it must name an existing table. Returns null,
     * not an empty list, when the table has no rows.
     */
    public List<String[]> getTableData(Context context, String tableName){
        DatabaseHelper dh = new DatabaseHelper(context);
        SQLiteDatabase db=dh.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM "+tableName,null);

        List<String[]> listarray = null;

        if(c.getCount()>0){
            listarray = cursortoListArr(c);
        }

        c.close();
        db.close();
        dh.close();

        return listarray;
    }

    /**
     * Reads from the cursor's current position onward. Each row becomes an array in column order,
     * with SQL NULL as null. The cursor is closed before returning, so callers must not use it
     * afterwards.
     */
    public static List<String[]> cursortoListArr(Cursor cr){
        List<String[]> list = new ArrayList<>();
        while(cr.moveToNext()) {
            int columnCount = cr.getColumnCount();
            String columnData[];
            columnData = new String[columnCount];
            for (int j = 0; j < cr.getColumnCount(); j++) {
                columnData[j] = cr.getString(j);
            }
            list.add(columnData);
        }

        cr.close();
        return list;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}

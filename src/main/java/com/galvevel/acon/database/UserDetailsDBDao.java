package com.galvevel.acon.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of UserRepo: opens the shared DBHelper's database for writing and hands the handle to the
 * subclass, which reads and writes FCM_DETAILS through it.
 */
public class UserDetailsDBDao {

    protected SQLiteDatabase database;

    public UserDetailsDBDao(Context context) {
        // DBHelper.getHelper keeps one helper, so every DAO shares the same open database.
        database = DBHelper.getHelper(context).getWritableDatabase();
    }
}

/*
 * Keeps one process-wide DatabaseManager around a DatabaseHelper and opens or closes its writable
 * database on request.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blogspot.landedor.dvbremotecontrol.database.DatabaseHelper;

public class DatabaseManager {

    private static DatabaseManager instance;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    private DatabaseManager(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * The first caller's context builds the single helper; contexts passed on later calls are
     * ignored.
     */
    static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    void openDatabase() {
        // Keeps the handle so that closeDatabase can close it.
        database = helper.getWritableDatabase();
    }

    public void closeDatabase() {
        // Does nothing if openDatabase has never run.
        if (database != null) {
            database.close();
        }
    }
}

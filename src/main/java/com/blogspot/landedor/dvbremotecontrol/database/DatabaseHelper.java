/*
 * Opens the app's SQLite database "visio" at version 1 through SQLiteAssetHelper, with the default
 * cursor factory.
 */
package com.blogspot.landedor.dvbremotecontrol.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {

    public DatabaseHelper(Context mContext) {
        super(mContext, "visio", null, 1 );


    }
}

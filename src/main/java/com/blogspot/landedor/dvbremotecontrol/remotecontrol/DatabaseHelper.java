package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Context;

/**
 * Opens the database named "visio" at schema version 1; raising the version triggers the parent's
 * upgrade handling.
 */
class DatabaseHelper extends com.b.a.a {

    DatabaseHelper(Context mContext) {
        super(mContext, "visio", null, 1 );


    }
}

package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import com.blogspot.landedor.dvbremotecontrol.R;

/**
 * Opened when an IR code can't be sent: says this phone has no IR emitter.
 */
public class DontHaveIr extends TextScreen {

    @Override
    String text() {
        return getString(R.string.no_ir);
    }
}

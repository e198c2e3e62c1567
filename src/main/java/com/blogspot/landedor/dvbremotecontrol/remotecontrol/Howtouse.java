package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import com.blogspot.landedor.dvbremotecontrol.R;

/**
 * Shows how to use the app, as the home screens' How to Use dialog does.
 */
public class Howtouse extends TextScreen {

    @Override
    String text() {
        return getString(R.string.how_to_use, getString(R.string.brand));
    }
}

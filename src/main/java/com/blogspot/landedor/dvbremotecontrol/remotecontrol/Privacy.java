package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import com.blogspot.landedor.dvbremotecontrol.R;

/**
 * Shows the privacy policy, as the home screens' Privacy dialog does.
 */
public class Privacy extends TextScreen {

    @Override
    String text() {
        return getString(R.string.privacy_policy);
    }
}

/*
 * Plain holder for a Firebase database record with string fragment, frequency and main_frame
 * fields; unknown properties are ignored when mapping, and @Keep keeps the class through
 * shrinking.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.support.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireBaseDataBaseInformation {
    public String fragment;
    public String frequency;
    public String main_frame;

    public String getFragment() {
        return fragment;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getMain_frame() {
        return main_frame;
    }

}

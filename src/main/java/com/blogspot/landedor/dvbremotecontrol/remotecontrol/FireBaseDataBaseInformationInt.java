/*
 * Same record shape as FireBaseDataBaseInformation, but frequency is an int, so a numeric stored
 * value binds directly; unknown properties are ignored when mapping.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.support.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireBaseDataBaseInformationInt {
    public String fragment;
    public int frequency;
    public String main_frame;

    public String getFragment() {
        return fragment;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getMain_frame() {
        return main_frame;
    }

}

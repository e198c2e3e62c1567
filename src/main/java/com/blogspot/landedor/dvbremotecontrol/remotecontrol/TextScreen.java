/*
 * Base for the text-only screens: each subclass supplies text(), and onCreate shows it in textmsg
 * of the shared privacy_policy layout.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.blogspot.landedor.dvbremotecontrol.R;

/**
 * A screen that shows one text, scrolling.
 */
public abstract class TextScreen extends AppCompatActivity {

    abstract String text();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        ((TextView) findViewById(R.id.textmsg)).setText(text());
    }
}

/*
 * Runs at launch. It opens and closes the database, records in "IrC" whether the device has an IR
 * emitter, and seeds the "Ads" mode when none is stored. It then shows the window's background
 * animation and moves to MainActivity after one second. Detection runs only while the stored IR
 * flag is false, so once true is saved it is skipped on later launches.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;

import java.util.Random;

public class SplashActivity extends android.support.v7.app.AppCompatActivity {

    ConsumerIrManager irManager;
    int randomMode;
    /**
     * Inclusive bounds of the random ad mode drawn for devices without an IR emitter.
     */
    int minMode = 1;
    int maxMode = 4;
    SharedPreferences adsPrefs;
    static Boolean initialized = false;
    static Boolean launched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences irPrefs = getSharedPreferences("IrC", MODE_PRIVATE);
        Boolean irSupported = irPrefs.getBoolean("nmmber", false);

        try {

            // Any exception from here on, including from the database, lands in the catch block
            // below.
            DatabaseManager manager = DatabaseManager.getInstance(this);
            manager.openDatabase();
            manager.closeDatabase();

            adsPrefs = getSharedPreferences(
                    "Ads", MODE_PRIVATE);
            int savedMode = adsPrefs.getInt("nmmber", 0);

            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

            if (!irSupported) {

                assert irManager != null;

                // IR devices get mode 1 when no mode is stored.
                if (irManager.hasIrEmitter()) {
                    SharedPreferences.Editor editor = getSharedPreferences(
                            "IrC", MODE_PRIVATE).edit();
                    editor.putBoolean("nmmber", true);
                    editor.apply();

                    // Only a missing or zero mode is seeded; a stored mode is never overwritten.
                    if (savedMode == 0) {
                        SharedPreferences.Editor adsEditor = getSharedPreferences("Ads", MODE_PRIVATE).edit();
                        adsEditor.putInt("nmmber", 1);
                        adsEditor.apply();
                    }

                } else {

                    SharedPreferences.Editor editor = getSharedPreferences(
                            "IrC", MODE_PRIVATE).edit();
                    editor.putBoolean("nmmber", false);
                    editor.apply();
                    // maxMode - minMode + 1 is 4, so nextInt yields 0 to 3 and the result is 1 to
                    // 4.
                    randomMode = new Random().nextInt(maxMode - minMode + 1)
                            + minMode;

                    if (savedMode == 0) {
                        SharedPreferences.Editor adsEditor = getSharedPreferences("Ads", MODE_PRIVATE).edit();
                        adsEditor.putInt("nmmber", randomMode);
                        adsEditor.apply();
                    }
                }
            }

            // The window background must be an AnimationDrawable; any other drawable throws
            // ClassCastException and takes the catch path.
            AnimationDrawable animationDrawable = (AnimationDrawable) getWindow().getDecorView().getBackground();
            animationDrawable.start();
            Handler handler = new Handler();
            // The Handler is made on the UI thread in onCreate, so the run happens there one
            // second later; finish keeps the splash out of the back stack.
            handler.postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1000);

        } catch (Exception e) {
            // On any failure the IR flag is cleared and MainActivity starts at once in place of the
            // splash; the "Ads" mode may stay 0, which the screens read as 1.
            SharedPreferences.Editor editor = getSharedPreferences(
                    "IrC", MODE_PRIVATE).edit();
            editor.putBoolean("nmmber", false);
            editor.apply();

            Intent intent = new Intent(SplashActivity.this,
                    MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

}

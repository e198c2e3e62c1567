package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.blogspot.landedor.dvbremotecontrol.database.DatabaseHelper;
import com.blogspot.landedor.dvbremotecontrol.stubs.FakeConsumerIrService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app's screens as Android would under Robolectric: starts them, follows the
 * activities they start, and reads what they show. The process-wide state that Robolectric does
 * not reset between tests is reset here.
 */
public abstract class Screens {

    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        SplashActivity.launched = false;
    }

    @After
    public void noEmitter() {
        FakeConsumerIrService.remove();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for up to five seconds of real time, so
     * that work on other threads can end.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The next activity started, which must be of this type.
     */
    static Intent started(Class<?> type) {
        Intent intent = nextStarted();
        assertNotNull("nothing was started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The next activity started must be of this type; starts it with its intent.
     */
    static <T extends Activity> T follow(Class<T> type) {
        return start(type, started(type));
    }

    static void assertStarted(Class<?> type, String brand, String kind) {
        Intent intent = started(type);
        assertEquals(brand, intent.getStringExtra("STRING_I_NEED"));
        assertEquals(kind, intent.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }

    static void setAdsMode(int mode) {
        app().getSharedPreferences("Ads", Context.MODE_PRIVATE).edit().putInt("nmmber", mode).commit();
    }

    static int adsMode() {
        return app().getSharedPreferences("Ads", Context.MODE_PRIVATE).getInt("nmmber", 0);
    }

    static void saveRemote(String name, String kind) {
        SQLiteDatabase db = new DatabaseHelper(app()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("remote_fragment", name);
        values.put("device", kind);
        db.insert("fragment_menu_name", null, values);
        db.close();
    }

    /**
     * Taps the row or tile at this position as the user would.
     */
    static void tap(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle();
    }

    static String rowText(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(com.blogspot.landedor.dvbremotecontrol.R.id.txt_pdt_name)).getText().toString();
    }

    /**
     * The texts of the visible text views under root, in layout order.
     */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}

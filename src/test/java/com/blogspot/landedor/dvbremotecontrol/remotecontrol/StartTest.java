/*
 * Tests SplashActivity with and without an IR service. With an emitter published, the splash waits
 * one second, records the emitter in preferences, copies the database from the assets and opens
 * MainActivity. MainActivity then opens DvdRemote, since no remote is saved. With no service,
 * MainActivity opens at once and stays.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.blogspot.landedor.dvbremotecontrol.stubs.FakeConsumerIrService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens {

    @Test
    public void withAnEmitterTheSplashStoresItAndOpensTheHomeListWhenNothingIsSaved() {
        FakeConsumerIrService.publish();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Nothing starts until a second of looper time has passed.
        assertNull("the splash waits a second", nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The emitter is recorded as true under IrC/nmmber.
        assertTrue(app().getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false));
        assertEquals(1, adsMode());
        assertTrue("the database is copied from the assets", app().getDatabasePath("visio").exists());
        follow(MainActivity.class);
        follow(DvdRemote.class);
    }

    @Test
    public void withNoIrServiceTheSplashOpensTheHomeGridAtOnce() {
        Robolectric.buildActivity(SplashActivity.class).setup();

        // The default passed is true, so false here shows that a false was stored.
        assertFalse(app().getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", true));
        follow(MainActivity.class);
        assertNull("the home grid stays", nextStarted());
    }
}

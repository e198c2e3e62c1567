package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blogspot.landedor.dvbremotecontrol.stubs.FakeConsumerIrService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, under Robolectric on a phone with an IR emitter (the stand-in in
 * stubs/ir): launches SplashActivity, lets its second pass, follows the screens it opens, and
 * prints the screen it lands on. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends Screens {

    @Test
    public void start() {
        FakeConsumerIrService.publish();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            System.out.println(screen.getClass().getSimpleName() + " opens " + next.getComponent().getShortClassName());
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            idle();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

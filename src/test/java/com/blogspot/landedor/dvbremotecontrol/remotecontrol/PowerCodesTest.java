/*
 * Tests LocalPowerActivity, which shows a brand's power codes from the app's database as one pager
 * page per code. It also tests the saved-remote screens that take over once a code is marked
 * working: FragmentLoadTempleteActivity, SavedRemoteList, MainActivity's count tile and the rating
 * prompt. IR sending is checked through FakeConsumerIrService.publish(), whose lists record every
 * transmit; without it the app finds no IR service. Saved remotes are written into the database
 * with saveRemote before the screen that reads them starts. OnlineCodesTest reuses the static
 * helpers codes, tabs and press.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.blogspot.landedor.dvbremotecontrol.stubs.FakeConsumerIrService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PowerCodesTest extends Screens {

    /**
     * These are the extras LocalPowerActivity reads for brand and device kind; assertStarted
     * checks the same keys on the forwarded intent.
     */
    static Intent codes(String brand, String kind) {
        return new Intent(app(), LocalPowerActivity.class).putExtra("STRING_I_NEED", brand).putExtra("STRING_I_NEED_FOR_DEVICES", kind);
    }

    /**
     * Tab titles in tab order, one per page.
     */
    static List<String> tabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.pager_header);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** The page on show in the activity's pager. */
    static View page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.vpPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // ViewPager keeps off-screen pages as children too, so a plain findViewById on the
            // pager could reach a hidden page. The page on show is the child whose left edge
            // equals the scroll offset: at item 1 with page width w, scrollX is w and the child
            // laid out at w is chosen.
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        // Reached only when no child sits at the scroll offset.
        throw new AssertionError("no page on show");
    }

    static void press(Activity activity, int button) {
        page(activity).findViewById(button).performClick();
        // Lets posted work and any activity start settle before the caller asserts.
        idle();
    }

    @Test
    public void localCodesAreOnePagePerPowerRowAndNoneGoOnline() {
        // "vizio" has three power rows in the database, and nothing is started, so nothing was
        // looked up online.
        assertEquals(List.of("Vizio TV 1", "Vizio TV 2", "Vizio TV 3"), tabs(start(LocalPowerActivity.class, codes("vizio", "TV"))));
        assertNull(nextStarted());

        start(LocalPowerActivity.class, codes("Nobody", "TV"));
        // A brand with no local codes is forwarded to FragmentMyActivity with the same brand and
        // kind.
        assertStarted(FragmentMyActivity.class, "Nobody", "TV");
    }

    @Test
    public void aRecreatedScreenShowsTheSameBrandsCodes() {
        ActivityController<LocalPowerActivity> screen = Robolectric.buildActivity(LocalPowerActivity.class, codes("vizio", "TV")).setup();
        // Recreation rebuilds from the same intent, so the same brand's rows are read again.
        screen.recreate();
        idle();
        assertEquals(List.of("Vizio TV 1", "Vizio TV 2", "Vizio TV 3"), tabs(screen.get()));
        assertNull("nothing goes online", nextStarted());
    }

    @Test
    public void powerSendsThePatternInMicrosecondsAndNotWorkingMovesToTheNextCode() {
        // Published before start so the app finds the emitter when it first looks the service up.
        FakeConsumerIrService emitter = FakeConsumerIrService.publish();
        LocalPowerActivity activity = start(LocalPowerActivity.class, codes("Samsung", "TV"));
        // Working stays hidden until a code has been sent.
        assertEquals(View.INVISIBLE, page(activity).findViewById(R.id.working).getVisibility());

        press(activity, R.id.power);
        assertEquals(List.of(38000), emitter.frequencies);
        int[] sent = emitter.patterns.get(0);
        // 171 cycles at 38 kHz are 4500 µs, 21 are 552 and 64 are 1684
        assertArrayEquals(new int[] {4500, 4500, 552, 1684}, java.util.Arrays.copyOf(sent, 4));
        // The recorded pattern is a copy, so its length is what was sent.
        assertEquals(68, sent.length);
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.working).getVisibility());
        // Both verdict buttons show once a code is sent.
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.notworking).getVisibility());

        press(activity, R.id.notworking);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vpPager)).getCurrentItem());
    }

    @Test
    public void withNoIrServiceAPressOpensTheNoIrScreen() {
        LocalPowerActivity activity = start(LocalPowerActivity.class, codes("Samsung", "TV"));
        press(activity, R.id.power);
        // With no emitter published, a press opens DontHaveIr instead of sending.
        follow(DontHaveIr.class);
    }

    @Test
    public void workingKeepsTheRemoteForTheSavedListTheCountAndThePager() {
        // The test runs with ads mode 3 stored in the preferences.
        setAdsMode(3);
        LocalPowerActivity activity = start(LocalPowerActivity.class, codes("Samsung", "TV"));
        ((ViewPager) activity.findViewById(R.id.vpPager)).setCurrentItem(1, false);
        idle();
        press(activity, R.id.working);

        // The opened pager shows only the remote just saved, under the code's tab title.
        assertEquals(List.of("Samsung TV 2"), tabs(follow(FragmentLoadTempleteActivity.class)));
        ListView saved = start(SavedRemoteList.class).findViewById(R.id.list_product);
        assertEquals("Samsung TV 2", rowText(saved, 0));
        // The home grid's first tile counts the saved remotes.
        assertEquals("(1) Saved Remotes", rowText((GridView) start(MainActivity.class).findViewById(R.id.gridview), 0));
    }

    @Test
    public void emptySavedListOffersToAddARemote() {
        SavedRemoteList list = start(SavedRemoteList.class);
        assertEquals(0, ((ListView) list.findViewById(R.id.list_product)).getAdapter().getCount());
        // An empty list shows its text view, and add returns to MainActivity.
        assertEquals(View.VISIBLE, list.findViewById(R.id.text).getVisibility());
        list.findViewById(R.id.add).performClick();
        started(MainActivity.class);
    }

    @Test
    public void savedRemotesPageNewestFirstFromTheGivenTabAndRememberTheSelectedOne() {
        saveRemote("A", "TV");
        saveRemote("B", "AC");
        // Inserted in the order A, B, C, with B of another device kind.
        saveRemote("C", "TV");
        // Here STRING_I_NEED carries the page to open, as a string.
        FragmentLoadTempleteActivity pager = start(FragmentLoadTempleteActivity.class,
                new Intent(app(), FragmentLoadTempleteActivity.class).putExtra("STRING_I_NEED", "1"));

        // Every saved row is listed, whatever its device kind, newest first.
        assertEquals(List.of("C", "B", "A"), tabs(pager));
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.vpPager)).getCurrentItem());
        ((TabLayout) pager.findViewById(R.id.pager_header)).getTabAt(2).select();
        // Selecting a tab stores its position as a string in the Activity preferences.
        assertEquals("2", app().getSharedPreferences("Activity", Context.MODE_PRIVATE).getString("", null));
    }

    @Test
    public void vibrationItemTogglesAndASavedPowerPressVibratesOnlyWhileOn() {
        FakeConsumerIrService emitter = FakeConsumerIrService.publish();
        saveRemote("A", "TV");
        FragmentLoadTempleteActivity pager = start(FragmentLoadTempleteActivity.class);
        Vibrator vibrator = (Vibrator) pager.getSystemService(Context.VIBRATOR_SERVICE);

        press(pager, R.id.power);
        assertEquals(1, emitter.patterns.size());
        // A saved remote sends at its own carrier frequency, 34000 here.
        assertEquals(34000, (int) emitter.frequencies.get(0));
        // Vibration is off until the menu item turns it on.
        assertFalse(shadowOf(vibrator).isVibrating());

        shadowOf(pager).clickMenuItem(R.id.Vibration);
        // The menu item stores its state under Vibration/checkbox.
        assertTrue(pager.getSharedPreferences("Vibration", Context.MODE_PRIVATE).getBoolean("checkbox", false));
        press(pager, R.id.power);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(2, emitter.patterns.size());
    }

    /** The buttons of the rating prompt on show. */
    static List<Button> ratingButtons() {
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The buttons sit in the first child of the dialog's content view.
        buttons = (ViewGroup) buttons.getChildAt(0);
        List<Button> list = new ArrayList<>();
        // Child 0 is skipped, so children [x, a, b, c] give [a, b, c].
        for (int i = 1; i < buttons.getChildCount(); i++) {
            list.add((Button) buttons.getChildAt(i));
        }
        return list;
    }

    @Test
    public void ratingPromptAfterTenSecondsAndOnBackOffersFeedbackLaterAndRate() {
        saveRemote("A", "TV");
        FragmentLoadTempleteActivity pager = start(FragmentLoadTempleteActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // No prompt shows at start; ten seconds of looper time bring it up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Dialog prompt = ShadowDialog.getLatestDialog();
        // The second button tries email; with no email app it only toasts, and the prompt closes.
        ratingButtons().get(1).performClick();
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        assertFalse(prompt.isShowing());

        // Back shows a new prompt, not the one already closed.
        pager.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() != prompt);
        prompt = ShadowDialog.getLatestDialog();
        ratingButtons().get(2).performClick();
        assertFalse(prompt.isShowing());
        // The third button closes the prompt and leaves the screen open.
        assertFalse(pager.isFinishing());

        // Twenty more seconds pass before back is pressed again and the prompt comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        pager.onBackPressed();
        // The first button opens the store URL with ACTION_VIEW.
        ratingButtons().get(0).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(app().getString(R.string.play_store_url), store.getDataString());

        prompt = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        pager.onBackPressed();
        // Once the user has rated, back shows no new dialog, so the latest one is unchanged.
        assertTrue("rated: never again", ShadowDialog.getLatestDialog() == prompt);
        pager.onBackPressed();
        // Back now leads to MainActivity.
        started(MainActivity.class);
    }
}

/*
 * Runs the brand lists and the saved list under each stored ad mode while the ad load answers with
 * no ad. Each test checks that a tap still opens the right screen once, that the setup dialog
 * shows, and that mode 1 is left stored after the load fails. Helpers such as setAdsMode, start,
 * tap and the started-activity checks come from the Screens base class.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import com.blogspot.landedor.dvbremotecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends Screens {

    @Test
    public void everyListLaunchesThroughItsModesLauncherAndAFailedAudienceLoadStoresMode1() {
        // Modes 1, 2 and 4 load ads; mode 3 starts screens directly.
        for (int mode : new int[] {1, 2, 4}) {
            for (Object[] list : HomeScreensTest.LISTS) {
                setAdsMode(mode);
                Activity screen = start((Class<? extends Activity>) list[0]);
                ListView rows = screen.findViewById(R.id.list_product);
                assertTrue("the banner leaves the rows room", rows.getChildCount() > 0);
                tap(rows, 0);

                assertStarted(LocalPowerActivity.class, rowText(rows, 0), (String) list[1]);
                assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
                // The load fails in the test, and the test expects 1 stored under Ads afterwards,
                // whatever mode was stored before.
                assertEquals("the ad answered no ad", 1, adsMode());
            }
        }
    }

    @Test
    public void aTapBeforeTheAdAnswersOpensTheCodesOnceAndTheDialogGoesWhenTheListIsCovered() {
        for (int mode : new int[] {1, 2}) {
            setAdsMode(mode);
            // resumed, but the load's "no ad" not in yet: it comes after the tap
            ActivityController<RemoteHDMISwitchList> list = Robolectric.buildActivity(RemoteHDMISwitchList.class).create().start().resume();
            // The tap comes before the load fails, so no ad is loaded yet. The launch starts at
            // once, and the later failure must not start it again.
            tap(list.get().findViewById(R.id.list_product), 0);
            started(LocalPowerActivity.class);
            assertNull("opened once", nextStarted());

            Dialog settingUp = ShadowProgressDialog.getLatestDialog();
            assertTrue(settingUp.isShowing());
            // Covering the list stops it, and that is when the dialog should close.
            list.pause().stop();
            assertFalse("the list is free when the user comes back", settingUp.isShowing());
        }
    }

    @Test
    public void withNoModeStoredYetATapStillOpensWhatItShows() {
        saveRemote("A", "TV");
        for (Object[] list : HomeScreensTest.LISTS) {
            // Clearing Ads makes each list fall back to its default mode, 1.
            app().getSharedPreferences("Ads", Context.MODE_PRIVATE).edit().clear().commit();
            ListView rows = start((Class<? extends Activity>) list[0]).findViewById(R.id.list_product);
            tap(rows, 0);
            assertStarted(LocalPowerActivity.class, rowText(rows, 0), (String) list[1]);
        }
        app().getSharedPreferences("Ads", Context.MODE_PRIVATE).edit().clear().commit();
        tap((ListView) start(SavedRemoteList.class).findViewById(R.id.list_product), 0);
        started(FragmentLoadTempleteActivity.class);
    }

    @Test
    public void savedListOpensTheSavedRemoteAtTheTappedRowInEachMode() {
        saveRemote("A", "TV");
        saveRemote("B", "TV");
        for (int mode = 1; mode <= 4; mode++) {
            setAdsMode(mode);
            ListView rows = start(SavedRemoteList.class).findViewById(R.id.list_product);
            assertEquals("both rows on screen", 2, rows.getChildCount());
            // The newer remote B is row 0, so A, which was saved first, is row 1.
            assertEquals("A", rowText(rows, 1));
            tap(rows, 1);

            // Row 1 opens pager position 1, in all four modes.
            assertEquals("1", started(FragmentLoadTempleteActivity.class).getStringExtra("STRING_I_NEED"));
        }
    }
}

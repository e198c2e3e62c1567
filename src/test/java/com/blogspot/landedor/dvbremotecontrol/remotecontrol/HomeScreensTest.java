/*
 * Drives the home screens, menus, brand lists and text screens under Robolectric, checking mostly
 * which intent each tap starts. LISTS pairs each brand-list activity with the kind string its taps
 * must send, and AdsTest reuses it. installMailApp registers a fake mail handler for the app's
 * address, so the mail paths can be tested both without one and with one. Setup and assertion
 * helpers come from the Screens base class.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.blogspot.landedor.dvbremotecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends Screens {

    /** Every brand list with the kind its taps send. */
    static final Object[][] LISTS = {
            {RemoteTvList.class, "TV"}, {RemoteACList.class, "AC"}, {RemoteProjectorsList.class, "Projectors"},
            {RemoteSetTopBoxList.class, "SetTopBox"}, {RemoteDVDPlayersList.class, "DVDPlayers"},
            {RemoteBluRayPlayersList.class, "BluRayPlayers"}, {RemoteAVReceiversList.class, "AVReceivers"},
            {RemoteSoundBarList.class, "SoundBar"}, {RemoteBlurayHomeTheaterList.class, "BlurayHomeTheater"},
            {RemoteHDMISwitchList.class, "HDMISwitch"}, {RemoteStreamingMediaPlayersList.class, "StreamingMedia"},
    };

    @Test
    public void homeGridCountsTheSavedRemotesAndATileOpensItsScreen() {
        // One saved remote makes the first tile's count read 1.
        saveRemote("Vizio TV 1", "TV");
        MainActivity main = start(MainActivity.class);
        GridView grid = main.findViewById(R.id.gridview);

        assertEquals(14, grid.getAdapter().getCount());
        assertEquals("(1) Saved Remotes", rowText(grid, 0));
        // Tile 4 is the set-top box list, and opening a list finishes the home screen.
        tap(grid, 4);
        started(RemoteSetTopBoxList.class);
        assertTrue(main.isFinishing());
    }

    /** A mail app that takes mail to the app's address. */
    static Intent installMailApp(Activity activity) {
        // This mailto intent must match the one the app builds for the address in R.string.email,
        // or the shadow package manager won't resolve it.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", activity.getString(R.string.email), null));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        return mail;
    }

    @Test
    public void optionsMenuSharesMailsAndShowsHowToUseAndPrivacyOnBothHomeScreens() {
        for (Class<? extends Activity> home : new Class[] {MainActivity.class, DvdRemote.class}) {
            Activity activity = start(home);
            // Drains the intents started while the home screen opened, so the next checks see only
            // the menu's.
            while (nextStarted() != null) {
            }

            shadowOf(activity).clickMenuItem(R.id.share_us);
            // The started intent is a chooser, and the share intent sits in its EXTRA_INTENT.
            Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(activity.getString(R.string.play_store_url), share.getStringExtra(Intent.EXTRA_TEXT));

            shadowOf(activity).clickMenuItem(R.id.cotect_us);
            // With no handler for mailto, the app shows a toast instead of a chooser.
            assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
            Intent mail = installMailApp(activity);
            shadowOf(activity).clickMenuItem(R.id.cotect_us);
            Intent sent = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(mail.getData(), sent.getData());

            shadowOf(activity).clickMenuItem(R.id.Rate_us);
            // The Rate_us item opens the How to Use dialog; its first text view holds the heading.
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).startsWith("How to Use:"));

            shadowOf(activity).clickMenuItem(R.id.Privacy);
            AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
            // The title includes the two trailing newlines the app sets.
            assertEquals("Privacy Policy\n\n", shadowOf(privacy).getTitle().toString());
            assertTrue(shadowOf(privacy).getMessage().toString().contains("WHAT KIND OF INFORMATION WE COLLECT"));
        }
    }

    @Test
    public void everyBrandListFiltersBySearchAndATapOpensThatBrandsCodes() {
        // Mode 3 launches directly, which keeps ads out of the filter checks.
        setAdsMode(3);
        for (Object[] list : LISTS) {
            Activity screen = start((Class<? extends Activity>) list[0]);
            ListView rows = screen.findViewById(R.id.list_product);
            int all = rows.getAdapter().getCount();
            // The last brand becomes the search text, so at least that row must remain.
            String last = rowText(rows, all - 1);

            ((EditText) screen.findViewById(R.id.etSearch)).setText(last.toLowerCase());
            // Filtering runs off the UI thread and publishes later, so idle lets the queued
            // results reach the list before the rows are read.
            idle();
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                assertTrue(rowText(rows, i).toLowerCase().contains(last.toLowerCase()));
            }
            // Taps the last remaining row, which is the searched brand or another brand containing
            // its text.
            int row = rows.getAdapter().getCount() - 1;
            String brand = rowText(rows, row);
            tap(rows, row);
            assertStarted(LocalPowerActivity.class, brand, (String) list[1]);
        }
    }

    @Test
    public void brandMenuOpensTheBrandsCodesInEachMode() {
        // All four modes, direct launch included, must open the same screen.
        for (int mode = 1; mode <= 4; mode++) {
            setAdsMode(mode);
            GridView grid = start(ModelsDevice.class).findViewById(R.id.gridview);
            tap(grid, 2);
            // Tile 2 of ModelsDevice opens the app's own brand with kind AC.
            assertStarted(LocalPowerActivity.class, app().getString(R.string.brand), "AC");
        }
    }

    @Test
    public void modelRequestMailsTheTypedModelAndThePhoneOnceEvenWhenEmpty() {
        SendDeviceModelName screen = start(SendDeviceModelName.class);
        screen.findViewById(R.id.email).performClick();
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        // With no mail app, the tap shows only a toast and starts nothing.
        assertNull(nextStarted());

        installMailApp(screen);
        // An empty model must still produce one mail, with an empty model line.
        for (String model : new String[] {"X100", ""}) {
            ((EditText) screen.findViewById(R.id.modelNo)).setText(model);
            screen.findViewById(R.id.email).performClick();

            Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Uri.fromParts("mailto", screen.getString(R.string.email), null), mail.getData());
            assertEquals("Device Name : " + SendDeviceModelName.getDeviceName() + "\n\nTv Model : " + model,
                    mail.getStringExtra(Intent.EXTRA_TEXT));
            assertNull("one mail screen for one tap", nextStarted());
        }
    }

    @Test
    public void privacyHowToUseAndNoIrScreensShowTheirText() {
        // Pairs each text screen with a phrase its text must contain; Howtouse formats the brand
        // name into its text.
        Object[][] screens = {{Privacy.class, "CONSENT AND MODIFICATION"},
                {Howtouse.class, "Point your phone towards " + app().getString(R.string.brand) + " Device."},
                {DontHaveIr.class, "no IR emitter"}};
        for (Object[] screen : screens) {
            Activity activity = start((Class<? extends Activity>) screen[0]);
            String text = ((TextView) activity.findViewById(R.id.textmsg)).getText().toString();
            assertTrue(screen[0] + ": " + text, text.contains((String) screen[1]));
        }
    }
}

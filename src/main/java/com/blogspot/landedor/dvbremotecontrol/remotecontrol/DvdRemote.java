/*
 * Shows a list of four destinations and opens the activity for the tapped row, then finishes
 * itself. On creation it initializes the mobile ads SDK and shows an interstitial chosen by a
 * number stored in the "Ads" preferences. It also opens and closes the shared database and queries
 * the remote table. The options menu can share the store link, start an email, show a dialog with
 * usage steps, or show the privacy policy dialog. Back sends the task to the background, and the
 * activity finishes only on a later back press.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.blogspot.landedor.dvbremotecontrol.database.DatabaseHelper;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class DvdRemote extends AppCompatActivity {
    DatabaseHelper dbHelper;
    SQLiteDatabase database;
    Intent launchIntent;
    /**
     * Each tap's position indexes straight into this list, so adding, removing or reordering
     * entries changes which activity each row opens.
     */
    ArrayList<GridItem> menuItems = new ArrayList<>();
    int adNumber;
    int adCount ;
    /**
     * Set by the first back press and never cleared, so every later back press finishes the
     * activity.
     */
    private boolean exitPending = false;

    //AD Implementation
    AdLauncher adProviderTwo;
    /**
     * Only the provider chosen in initAds is created; the other field stays null.
     */
    AdProviderOne adProviderOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvd_remote);
// Initializes the ads SDK with the app id resource before initAds asks a provider for an
// interstitial.
MobileAds.initialize(this,getString(R.string.appId));
        // Opens and then closes the shared database through DatabaseManager; nothing is read
        // between the two calls.
        DatabaseManager databaseManager = DatabaseManager.getInstance(DvdRemote.this);
        databaseManager.openDatabase();
        databaseManager.closeDatabase();


        initAds();
        loadRemoteTable();

        // The adapter is built from menuItems before the entries are added; notifyDataSetChanged
        // after setAdapter makes the list read the four entries.
        GridAdapter gridAdapter = new GridAdapter(DvdRemote.this, menuItems, R.layout.grade_dvd);

        ListView gridContainer = findViewById(R.id.gridview);



        // Each entry pairs a label, an icon and the activity class that a tap on that row
        // launches; the trailing spaces in some labels are part of the displayed text.
        menuItems.add(new GridItem("DVB Models   ", R.drawable.settopbox, RemoteSetTopBoxList.class));
        menuItems.add(new GridItem("Saved Remote",R.drawable.save, FragmentLoadTempleteActivity.class));
        menuItems.add(new GridItem("Privacy Policy",R.drawable.ic_data_usage_black_24dp, Privacy.class));
        menuItems.add(new GridItem("How to Use    ",R.drawable.ic_directions_black_24dp, Howtouse.class));

        gridContainer.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();


        // A ListView keeps only one item-click listener, so the registration below replaces this
        // one; both open the tapped entry's activity the same way.
        gridContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                launchIntent = new Intent(DvdRemote.this, menuItems.get(position).getTargetClass());
                startActivity(launchIntent);

                finish();
            }
        });


        gridContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



                // For example, a tap on the second row (position 1) builds an intent for
                // FragmentLoadTempleteActivity.
                launchIntent = new Intent(DvdRemote.this, menuItems.get(position).getTargetClass());
                startActivity(launchIntent);

                // Finishing after startActivity removes this screen from the back stack, so back
                // from the opened screen does not return here.
                finish();
            }

        });
    }

    /**
     * Inflates the menu resource; returning true makes the menu appear.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @SuppressLint("SetTextI18n")
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each item is tested by its own if, and the superclass result is returned at the end even
        // after an item has been handled.
        int itemId = item.getItemId();


        if (itemId == R.id.share_us) {

            // Sends the store URL as plain text through a chooser, so the user picks the app to
            // share with.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = getString(R.string.play_store_url);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.play_store_title));
            shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share via"));

        }

        if (itemId == R.id.cotect_us) {

            // ACTION_SENDTO with a mailto Uri matches only email apps; when resolveActivity finds
            // none, a toast is shown instead, so startActivity is never called without a handler.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email), null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } else
                Toast.makeText(DvdRemote.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();

        }
        if (itemId == R.id.Rate_us) {
            // Builds the dialog in code: a vertical LinearLayout holding one TextView with the
            // usage steps, each step naming the brand string resource.
            Dialog dialog = new Dialog(this);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(this);
            textView.setText("How to Use:" + "\n" +
                    "----------------------" + "\n" +
                    "\n" +
                    "Point your phone towards "+getString(R.string.brand)+" TV." + "\n" +
                    "\n" +
                    "Press Power button and wait for TV to turn ON or OFF. " + "\n" +
                    "\n" +
                    "If your Device is turned ON by "+getString(R.string.brand)+" Remote, Select “Working” and enjoy." + "\n" +
                    "\n" +
                    "If your Device is Not Turned ON by "+getString(R.string.brand)+" Remote, Select “Not Working” and Try next TV Remote." + "\n" +
                    "\n" +
                    "Try same process until your TV gets ON." + "\n" +
                    "\n" +
                    "For any enquiry feel free to Contact Us.");
            // setPadding takes pixels, so the 114 px inset looks larger or smaller depending on
            // screen density.
            textView.setPadding(114, 114, 114, 114);
            layout.addView(textView);
            dialog.setContentView(layout);
            dialog.show();

        }

        if (itemId == R.id.Privacy ) {
            LayoutInflater inflater = LayoutInflater.from(DvdRemote.this);
            // The privacy layout is inflated without a parent and its textmsg view is emptied; the
            // policy text goes into the builder's message, and setView places the inflated view
            // below it.
            View subView = inflater.inflate(R.layout.privacy_policy, null);
            final TextView textView = subView.findViewById(R.id.textmsg);
            textView.setText("");


            AlertDialog.Builder builder = new AlertDialog.Builder(DvdRemote.this);
            builder.setTitle("Privacy Policy\n\n");
            builder.setMessage("We Bluefield Labs (“Bluefield Labs”, “We”, “Us”, “Our”) take care of the privacy of our users (“You”, “Yours”) very seriously. \n" +
                    "\n" +
                    "We have described everything briefly in the content below so we request you to go through the whole content in order to understand everything. After reading the whole content which is connected to this account which will include the android applications, you acknowledge that you accept all the practices and policies included in the document.\n" +
                    "All trademarks, trade names, and logos of third parties featured on the Applications or the Site belong to their respective owners.\n" +
                    "\n" +
                    "Therefore, you consent that we will collect and use your information as follows:\n" +
                    "\n" +
                    "CONSENT AND MODIFICATION:\n" +
                    "\n" +
                    "By using our products and services you agree to the terms of privacy policy and to the collection and usage of your personal information. If you don’t agree to these terms, please don’t use our products and services. We reserve the right to change or modify our privacy policy any time so please visit our privacy policy to see the most recent version of it.\n" +
                    "\n" +
                    "WHAT KIND OF INFORMATION WE COLLECT\n" +
                    "\n" +
                    "We collect the following information from users:\n" +
                    "\n" +
                    "1)\tMobile Model No: \n" +
                    "\n" +
                    "We may collect your mobile model number in order to know if your mobile model supports the application we have developed. This is also helpful to solve any issue you face during the usage of our applications.\n" +
                    "\n" +
                    "2)\tTV Model No: \n" +
                    "\n" +
                    "We may collect your TV models number to help us find the support of your TV model so that it can be compatible with our android applications.\n" +
                    "\n" +
                    "3)\tContact Information: \n" +
                    "\n" +
                    "If you choose to participate in certain features such as contacting us for help through the Service, you may provide us, and we may collect, your contact information, including your email address, (\"Contact Information\").\n" +
                    "\n" +
                    "4)\tDevice Information: \n" +
                    "\n" +
                    "If you access the Service from a mobile phone, tablet, or other electronic device, we may collect and store information such as device type, operating system version and type, unique identifiers (such as Android Advertising ID, VIN, MAC address, and IDFA), location information, content consumed (validated by audio content recognition), carrier, and other related information (through methods such as mobile “SDKs”) for that device (the “Device Data”).\n" +
                    "\n" +
                    "We may collect and share precise location information, through methods such as mobile “SDKs”. This location information may be used by itself, aggregated, or combined with mobile identifiers (such as IDFAs and Android IDs), and shared with third parties, for purposes related to advertising, attribution (e.g., measuring ad performance) analytics and research. You can remove your consent to having your location data collected by changing the settings on your device. You can opt-out from any interest-based advertising through your device settings. When you have opted out using this setting on a device, advertisers will not use in-app information collected from that device to infer your interests or serve ads to that device that are targeted based on your inferred interests.\n" +
                    "\n" +
                    "5)\tContent Interests: \n" +
                    "\n" +
                    "When you use the Service, we keep track of what content you engage with (“Content Data”).\n" +
                    "\n" +
                    "THIRD PART LIBRARIES\n" +
                    "\n" +
                    "Our applications may use third party libraries and softwares. These third party libraries help us to implement things more smoothly and help us design efficient applications.\n" +
                    "\n" +
                    "USERS WITH WHOM YOU SHARE YOUR INFORMATION\n" +
                    "\n" +
                    "We are not responsible if you share your information with other users, because we cannot control this. So be careful while discussing things about our products on blogs and forums.\n" +
                    "\n" +
                    "SECURITY\n" +
                    "\n" +
                    "We are totally concerned about keeping your personal information confidential. But be careful because the security measures we apply does not guarantee 100% of unauthorized access to your personal data.\n" +
                    "\n" +
                    "SENSITIVE INFORMATION\n" +
                    "\n" +
                    "We ask that you not send us, and you not disclose, any sensitive Personal Information (e.g., information related to racial or ethnic origin, political opinions, religion or other beliefs, health, sexual orientation, criminal background or membership in past organizations, including trade union memberships) on or through an Application, the Services or the Site or otherwise to us.\n" +
                    "\n" +
                    "CALIFORNIA PRIVACY RIGHTS\n" +
                    "\n" +
                    "We do not disclose your Personal Information to third parties for the third parties’ direct marketing purposes, unless you first affirmatively agree to that disclosure.\n" +
                    "\n" +
                    "California Civil Code Section 1798.83 permits user who are California residents to request certain information regarding disclosure of Personal Information to third parties for their direct marketing purposes. If you would like more information with respect to your privacy rights under California law, you may contact us at the contact point below. Please reference your request as “California Privacy Policy Disclosure Information.”\n" +
                    "\n" +
                    "CONTACTING US / REPORTING VIOLATIONS\n" +
                    "\n" +
                    "If you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, please contact us at contact@bluefield-labs.example" +
                    "\n\n");
            // Pads the emptied textmsg view of the inflated layout, not the dialog message.
            textView.setPadding(114, 114, 114, 114);
            builder.setView(subView);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Logs the value stored under the preference key that FragmentLoadTempleteActivity uses for
     * the selected tab, then queries the remote table and closes both the database and the cursor.
     */
    public void loadRemoteTable() {
        SharedPreferences prefs = getSharedPreferences("Activity", MODE_PRIVATE);
        // A missing key yields null, and the log line then prints "null".
        String savedTab = prefs.getString("", null);
        Log.v("DvdRemote", "This is the Activity " + savedTab);


        dbHelper = new DatabaseHelper(DvdRemote.this);
        database = dbHelper.getReadableDatabase();
        String[] columns = {"_id", "frequency", "main_frame"};
        // The selection string is used as the WHERE clause as written, so a row matches when its
        // _ID is neither 0 nor NULL.
        String selection = "_ID";
        Cursor removesCursor = database.query("remote", columns, selection, null, null, null, null);




        database.close();
        removesCursor.close();

    }

    @Override
    public void onStart() {
        super.onStart();

    }




    @Override
    public void onBackPressed() {


        // The task moves to the background on every press, so even the first press takes the user
        // out of the app while this activity stays alive.
        moveTaskToBack(true);
        // The first press only sets the flag; a press after the user comes back to the app
        // finishes the activity.
        if (exitPending) {
            finish();
        } else {

            exitPending = true;
        }

    }

    /**
     * Picks an ad provider from the stored "nmmber" value: 1 loads the first provider, 2 shows an
     * interstitial, anything else shows no ad; nothing stored counts as 1.
     */
    public void initAds() {

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // The value read here decides which ad provider, if any, is created below.
        adCount = prefs.getInt("nmmber", 0); //0 is the default value

        // A stored 0 and a missing key both reach the else branch; the second read returns the
        // stored 0 in the first case and 1 only in the second.
        if (adCount != 0) {

        }
        else {
            // Reached only when nothing is stored, so the default of 1 applies.
            adCount = prefs.getInt("nmmber", 1);
        }
        Log.v("AdNumber",">>>>>>>>>>>>" + adCount );
        adNumber= adCount;
        // For example, a stored 2 selects AdLauncher; any value other than 1 or 2, including a
        // stored 0, creates no provider.
        switch (adNumber) {
            case 1:
                adProviderOne = new AdProviderOne(DvdRemote.this);
                adProviderOne.showInterstitialAd();
                break;
            case 2:
                adProviderTwo = new AdLauncher(DvdRemote.this);
                adProviderTwo.showInterstitialAd();
                break;
            default:

        }
    }
}

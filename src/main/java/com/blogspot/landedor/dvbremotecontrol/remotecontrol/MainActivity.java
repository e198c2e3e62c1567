/*
 * Shows the app's home grid of device categories and info pages, and routes the user from it.
 * onCreate builds a fixed list of GridItem entries, whose first label carries the row count of the
 * fragment_menu_name table, hands the list to a GridAdapter, and on a tap starts that entry's
 * target class and then finishes itself. onStart runs after onCreate and again on each later
 * return to the foreground, and opens DvdRemote when the device reports no IR emitter, when that
 * check throws, or when no saved remote rows exist. The options menu offers sharing, an email
 * contact, a usage-instructions dialog and a privacy-policy dialog. The shared database fields are
 * reassigned by each query method and closed before it returns.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.blogspot.landedor.dvbremotecontrol.database.DatabaseHelper;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

//Gridview Project
public class MainActivity extends AppCompatActivity {

    /**
     * Reassigned on every grid tap, so it only ever holds the intent last launched from the grid.
     */
    Intent launchIntent;
    //Helper
    DatabaseHelper dbHelper;
    /**
     * Shared by checkRemoteTable, checkIrEmitter and countFragmentMenus; each one assigns a fresh
     * readable database here and closes it before returning, so the field is not left open between
     * those calls.
     */
    SQLiteDatabase database;
    /**
     * Also reassigned by both fragment_menu_name queries and closed in the same method.
     */
    android.database.Cursor fragmentCursor;
    //Arraylist
    ArrayList <GridItem> menuItems = new ArrayList<>();
    //Set after the first back press
    private boolean exitPressed = false;
    //Number of saved remotes
    int menuCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //AdMob
        MobileAds.initialize(this, getString(R.string.appId));

        //initialize the database manager
        DatabaseManager manager = DatabaseManager.getInstance(this);
        //open database
        manager.openDatabase();
        manager.closeDatabase();
        // Queries the remote table and closes it without reading a row, so its only visible
        // effects are a log line and any exception from opening or querying.
        checkRemoteTable();
        final GridAdapter adapter;
        adapter = new GridAdapter (this, menuItems, R.layout.grade);
        final GridView gridView = findViewById (R.id.gridview);
            //Add Item to Arraylist
            menuItems.add (new GridItem("(" + countFragmentMenus() + ") Saved Remotes", R.drawable.save, SavedRemoteList.class));
            menuItems.add (new GridItem("TV", R.drawable.ic_tv, RemoteTvList.class));
            menuItems.add (new GridItem("AC", R.drawable.ic_ac, RemoteACList.class));
            menuItems.add (new GridItem("Projector", R.drawable.projector, RemoteProjectorsList.class));
            menuItems.add (new GridItem("Set-Top Box", R.drawable.settopbox, RemoteSetTopBoxList.class));
            menuItems.add (new GridItem("DVD Player", R.drawable.ic_dvd, RemoteDVDPlayersList.class));
            menuItems.add (new GridItem("Blu-Ray Player", R.drawable.blueray, RemoteBluRayPlayersList.class));
            menuItems.add (new GridItem("AV Receiver", R.drawable.avreciver, RemoteAVReceiversList.class));
            menuItems.add (new GridItem("Sound Bar", R.drawable.soundbar, RemoteSoundBarList.class));
            menuItems.add (new GridItem("Home Theater", R.drawable.hometheater, RemoteBlurayHomeTheaterList.class));
            menuItems.add (new GridItem ("HDMI Switch", R.mipmap.hdmi, RemoteHDMISwitchList.class));
            menuItems.add (new GridItem ("Streaming", R.drawable.ic_live, RemoteStreamingMediaPlayersList.class));
            menuItems.add (new GridItem ("Privacy Policy", R.drawable.ic_data_usage_black_24dp, Privacy.class));
            // Grid positions follow this insertion order, because the click handler uses Position
            // as a direct index into menuItems; inserting or reordering entries changes which
            // class a given cell opens.
            menuItems.add (new GridItem ("How to Use", R.drawable.ic_directions_black_24dp, Howtouse.class));
        //pass adapter to gridview
        gridView.setAdapter(adapter);

        //Update Adapter to notify ListView Data
        adapter.notifyDataSetChanged();

        //
        // Selecting item for gridview
        //
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listM, View mView, int Position, long id) {
                //Get Class name and open its object
                launchIntent = new Intent(MainActivity.this, menuItems.get(Position).getTargetClass());
                startActivity(launchIntent);
                // MainActivity ends after each launch, so Back from the opened screen does not
                // find this grid on the back stack.
                finish();
            }
        });

    }


    //
    //Adding Menus
    //
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Each branch checks one menu id and opens its own share chooser, email chooser or dialog; the
     * branches are separate ifs, and every path ends in the superclass call.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        //share action
        if (id == R.id.share_us){
            // Any app that accepts plain text can receive the store link, and the chooser asks the
            // user to pick one each time.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            //message
            String shareBody = getString(R.string.play_store_url);
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.play_store_title));
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share via"));
        }
        if (id == R.id.cotect_us){
            // ACTION_SENDTO with a mailto URI limits the matching apps to email clients, addressed
            // from the email string resource.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email), null));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
            intent.putExtra(Intent.EXTRA_TEXT , "");
            // resolveActivity returns null when no installed app handles the intent; starting it
            // then would throw ActivityNotFoundException, so a toast is shown instead.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "Send email..."));
            }else{
                Toast.makeText(this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
            }
        }
        if (id == R.id.Rate_us){
            // The Rate_us item builds a plain Dialog whose only content is a vertical layout
            // holding the usage text below; nothing in this branch opens a store page.
            Dialog settingsDialog = new Dialog(this);
            LinearLayout layout = new LinearLayout (this);
            layout.setOrientation(LinearLayout.VERTICAL);

            TextView textView = new TextView ( this);
            // The brand string resource is inserted three times, so the instructions follow
            // whatever brand the build defines.
            textView.setText("How to Use:\n" +
                    "----------------------\n" +
                    "\n" +
                    "Point your phone towards " +  getString(R.string.brand) + " Device.\n" +
                    "\n" +
                    "Press Power button and wait for Device to turn ON or OFF. \n" +
                    "\n" +
                    "If your Device is turned ON by " + getString(R.string.brand) + " Remote, Select “Working” and enjoy.\n" +
                    "\n" +
                    "If your Device is Not Turned ON by " + getString(R.string.brand) + " Remote, Select “Not Working” and Try next Remote.\n" +
                    "\n" +
                    "Try same process until your Device gets ON.\n" +
                    "\n" +
                    "For any enquiry feel free to Contact Us.");
            // setPadding takes pixels, so this 114-pixel margin looks smaller on denser screens.
            textView.setPadding(114, 114, 114, 114);
            layout.addView(textView);
            settingsDialog.setContentView(layout);

            // Show the dialog
            settingsDialog.show();	}
        if (id == R.id.Privacy){
            // Inflating with a null parent gives the view no layout params from a container; the
            // dialog supplies its own when setView attaches it.
            View alert = LayoutInflater.from (MainActivity.this).inflate (R.layout.privacy_policy, null);
            TextView textView = alert.findViewById (R.id.textmsg);
            // The layout's text view is emptied, so the policy reaches the user only through
            // setMessage, and the attached view adds just its padded blank space below the
            // message.
            textView.setText("");

            AlertDialog.Builder builder = new AlertDialog.Builder (this);
            builder.setTitle ("Privacy Policy\n\n");
            builder.setMessage ("We Sample Studio (“Sample Studio TV”, “We”, “Us”, “Our”) take care of the privacy of our users (“You”, “Yours”) very seriously. \n" +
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
                    "If you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, please contact us at support@mail.example.\n\n");
            textView.setPadding(114, 114, 114, 114);
            builder.setView (alert);
            AlertDialog dialog = builder.create ();
            dialog.show ();
        }
        // Returning the superclass result keeps the default handling for the ids matched above and
        // for any other item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the "Activity" preferences for the log line, then runs the remote table query for
     * three columns and closes it without using the result.
     */
    public void checkRemoteTable(){
        String Tableinformation[]={
                "_id",
                "frequency",
                "main_frame" };

        String id = getSharedPreferences ("Activity",MODE_PRIVATE).getString ("", null);
        Log.v ("MainActivity","This is the Activity " + id);
        dbHelper = new DatabaseHelper(this);
        database = dbHelper. getReadableDatabase ();
        Cursor cursor = database.query("remote", Tableinformation,
                "_ID", null, null, null, null);

        database.close ();
        cursor.close ();
    }

    /**
     * onStart runs after onCreate and again each time the activity returns to the foreground, so
     * the IR and saved-remote check repeats on every return.
     */
    @Override
    public void onStart() {
        super.onStart ();
        //Check Ir
        checkIrEmitter ();
    }

    //
    //Checking Ir Emitter
    //
    public void checkIrEmitter(){
        //checking ir emitter
        String Tableinformation[]={
                "_id",
                "remote_fragment",
                "device" };
        dbHelper = new DatabaseHelper(this);
        database = dbHelper. getReadableDatabase ();
        fragmentCursor = database.query("fragment_menu_name", Tableinformation,
                "_ID", null, null, null, null);
        //count saved remotes
        menuCount = fragmentCursor.getCount ();
        database.close ();
        fragmentCursor.close ();

        //open DvdRemote when there is no ir emitter, or no saved remote yet
        ConsumerIrManager cm = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        // When the system returns no IR service, the whole check is skipped and the grid stays in
        // front.
        if (cm != null){
            try {
                if (cm.hasIrEmitter()) {
                    // Only an emitter together with at least one saved row keeps the user on the
                    // grid; an emitter with 0 rows still opens DvdRemote.
                    if (menuCount != 0) {
                    } else {
                        startActivity (new Intent (this, DvdRemote.class));
                    }
                } else {
                    startActivity (new Intent (this, DvdRemote.class));
                }
            }catch (Exception ex){
                // Any exception from hasIrEmitter is handled the same way as a missing emitter.
                startActivity (new Intent (this, DvdRemote.class));
            }
        }
    }
    //return saved remote count
    public String countFragmentMenus(){
        //Selecting column
        String Tableinformation[]={
                "_id",
                "remote_fragment",
                "device" };
        // Counts every row of fragment_menu_name, updates menuCount on the way, and returns the
        // count as a decimal string for the first grid label; an empty table gives "0".
        dbHelper = new DatabaseHelper(this);
        database = dbHelper. getReadableDatabase ();
        fragmentCursor = database.query("fragment_menu_name", Tableinformation,
                "_ID", null, null, null, null);
        menuCount = fragmentCursor.getCount ();
        database.close ();
        fragmentCursor.close ();
        return ""+menuCount;
    }

    /**
     * Each back press moves the whole task to the background; the first only sets exitPressed, and
     * a later press also finishes the activity. Nothing in this class clears exitPressed, so once
     * it is set every press finishes.
     */
    @Override
    public void onBackPressed() {
        //back press
        moveTaskToBack (true);
        if (exitPressed){
            finish ();
        }else {
            exitPressed = true;
        }
    }
}

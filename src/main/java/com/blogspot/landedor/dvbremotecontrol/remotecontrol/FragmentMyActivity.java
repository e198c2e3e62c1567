/*
 * Loads the power-button pages for one device and model from a Firebase Realtime Database path and
 * shows them as tabs in a ViewPager. onCreate takes the model, device and starting page from the
 * launching intent or from saved state, then checkFirebaseDatabase either shows a no-network
 * dialog or attaches a listener to the path. Each time data arrives, the listener rebuilds three
 * parallel lists, binds a new PowerPagesAdapter to the pager and tab strip, and jumps to the
 * requested page the first time only. onStop empties the local "power" table, and Back returns to
 * MainActivity.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.blogspot.landedor.dvbremotecontrol.database.DatabaseHelper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

@Keep
@IgnoreExtraProperties
public class FragmentMyActivity extends AppCompatActivity {
    public DatabaseHelper mDbHelper;
    PowerPagesAdapter adapterViewPager;
    int pagerPostion;
    TabLayout tabLayout;
    SQLiteDatabase db;
    /**
     * Index of the page to open, kept as a decimal string because it is later parsed with
     * Integer.parseInt; null is replaced by "0" in onCreate.
     */
    String fragmentPosition = "";
    ViewPager vpPager;
    DatabaseReference myRef;
    /**
     * Set when onCreate received extras or saved state, and cleared after the first jump so that
     * later data changes leave the pager on the user's page.
     */
    Boolean onetimeCheck = false;
    ArrayList<String> fragment = new ArrayList<String>();
    ArrayList<String> frequancy = new ArrayList<String>();
    ArrayList<String> mainFrame = new ArrayList<String>();
    String model, device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.power_activity_fragment);
        // Firebase must be initialised before FirebaseDatabase.getInstance is called in
        // checkFirebaseDatabase.
        FirebaseApp.initializeApp(this);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // With no extras, device stays null, fragmentPosition stays "" and onetimeCheck stays
            // false, so the "" is never parsed.
            if (extras == null) {
                model = null;
            } else {
                model = extras.getString("STRING_I_NEED");
                device = extras.getString("STRING_I_NEED_FOR_DEVICES");
                fragmentPosition = extras.getString("STRING_I_NEED_FOR_LAST_FRAGMENT");
                onetimeCheck = true;
            }
        } else {
            // These keys are written as Strings by onSaveInstanceState, so the cast holds.
            model = (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device = (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");
            fragmentPosition = (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_LAST_FRAGMENT");
            onetimeCheck = true;
        }
        // getString returns null for an absent key, for example when LocalPowerActivity's error
        // path sends no page; "0" then opens the first page.
        if (fragmentPosition == null) {
            fragmentPosition = "0";
        }


        checkFirebaseDatabase();
    }

    /**
     * Moves relative to the current page, so with page 2 showing and item 1 the pager goes to page
     * 3. vpPager is assigned only once data has arrived, so this needs the first delivery to have
     * happened.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + item, smoothScroll);
    }

    /**
     * Putting a null value removes the entry stored under that key in the "Activity" preferences.
     */
    public void ActivityNull() {
        SharedPreferences sharedPreferences = getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("", null);
        editor.apply();
    }

    private void checkFirebaseDatabase() {
        if (!isNetworkAvailable()) {
            noConnectionDialog();
        } else {
            // Builds the full URL from the base URL resource, then the device, the model and the
            // "Power" node; device "A" and model "B" give "<base>/A/B/Power".
            String firebase_data = getString(R.string.firebase_database_url) + "/" + device + "/" + model + "/Power";
            myRef = FirebaseDatabase.getInstance().getReferenceFromUrl(firebase_data);
            // Declared final so the anonymous listener can close it from either callback.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Data...");
            progressDialog.show();
            // Read from the database
            myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Each child becomes one page; the three lists grow together, so index i of
                    // each describes the same page. A later change brings every child again.
                    fragment.clear();
                    frequancy.clear();
                    mainFrame.clear();
                    for (DataSnapshot data : dataSnapshot.getChildren()) {

                        try {
                            /*Here i have try catch because i get an error when fatching frequency value becuase some of the remote has
                            frequncy value as Integer and some has String. so by this method we can manage that and get the easy value.

                             */
                            FireBaseDataBaseInformation fbdbi = data.getValue(FireBaseDataBaseInformation.class);
                            assert fbdbi != null;
                            fragment.add(fbdbi.getFragment());
                            frequancy.add(fbdbi.getFrequency());
                            mainFrame.add(fbdbi.getMain_frame());
                        } catch (Exception e) {
                            // The fallback class reads frequency as a number, which String.valueOf
                            // turns into text so that the list holds strings in both cases.
                            FireBaseDataBaseInformationInt fbdbii = data.getValue(FireBaseDataBaseInformationInt.class);
                            assert fbdbii != null;
                            fragment.add(fbdbii.getFragment());
                            frequancy.add(String.valueOf(fbdbii.getFrequency()));
                            mainFrame.add(fbdbii.getMain_frame());
                        }

                    }
                    //If remote data is not found online then it will send user to the model name screen.
                    if (fragment.size() == 0 && frequancy.size() == 0 && mainFrame.size() == 0) {
                        Intent intent = new Intent(FragmentMyActivity.this, SendDeviceModelName.class);
                        startActivity(intent);
                        Log.v("not found>>>>>>>>>", "Data not found");
                    }
                    progressDialog.hide();
                    progressDialog.dismiss();
                    // The views are looked up only here, which is why vpPager is null until the
                    // first delivery and onSaveInstanceState has to check for that.
                    vpPager = findViewById(R.id.vpPager);
                    tabLayout = findViewById(R.id.pager_header);
                    pagerPostion = vpPager.getCurrentItem();
                    // A new adapter is built on every delivery and replaces the previous one.
                    adapterViewPager = new PowerPagesAdapter(getSupportFragmentManager(), fragment, frequancy, mainFrame, model, device);
                    vpPager.getCurrentItem();
                    vpPager.setAdapter(adapterViewPager);
                    tabLayout.setupWithViewPager(vpPager);
                    if (onetimeCheck) {
                        Log.v(">>>>>>>>Postion", fragmentPosition);
                        // A position that is not a number makes parseInt throw a
                        // NumberFormatException inside the callback.
                        vpPager.setCurrentItem(Integer.parseInt(fragmentPosition), true);
                        onetimeCheck = false;
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    progressDialog.dismiss();
                    // After a cancelled read the pager is never set up.
                    Log.v("TAG>>>>>>>>>>", "Failed to read value.", error.toException());
                }
            });


        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the screen is re-created, with the page on show.
        outState.putString("STRING_I_NEED", model);
        outState.putString("STRING_I_NEED_FOR_DEVICES", device);
        // If no data has arrived yet, the incoming position is saved again, so re-creating the
        // screen before loading finishes still opens the requested page.
        outState.putString("STRING_I_NEED_FOR_LAST_FRAGMENT", vpPager == null ? fragmentPosition : String.valueOf(vpPager.getCurrentItem()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every row of the "power" table is deleted each time the activity stops, including when
        // the Wi-Fi settings screen is opened.
        mDbHelper = new DatabaseHelper(this);
        db = mDbHelper.getWritableDatabase();
        db.execSQL("delete from " + "power");
        db.close();
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity before MainActivity is started.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        ActivityNull();
        startActivity(intent);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network, because getActiveNetworkInfo returns
        // null, and also when the network is present but not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void noConnectionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(FragmentMyActivity.this);
        builder.setTitle("Network error");
        // Because the dialog cannot be cancelled, the user has to pick one of its two buttons.
        builder.setCancelable(false);
        builder.setMessage("There seems to be a connection problem. Please check your network connection and try again");
        builder.setPositiveButton("Wifi Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No retry is made on return, because checkFirebaseDatabase is called only from
                // onCreate.
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(FragmentMyActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        builder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Shows each saved remote as a tab in a swipeable pager and remembers the chosen tab in the
 * "Activity" preferences. onCreate reads the starting tab index from the "STRING_I_NEED" string
 * and counts the rows in the fragment_menu_name table. With no rows it sends the user to
 * MainActivity; otherwise it builds the pager. loadFragments fills four index-aligned lists, one
 * entry per row, which the pager adapter turns into pages. Leaving through back, up or the add
 * item clears the stored tab position before MainActivity starts, and the options menu also
 * toggles a saved vibration flag.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.blogspot.landedor.dvbremotecontrol.database.DatabaseHelper;

import java.util.ArrayList;

public class FragmentLoadTempleteActivity extends AppCompatActivity {
    RemotePagerAdapter pagerAdapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    public DatabaseHelper dbHelper;
    SQLiteDatabase database;
    int currentItem;
    Intent intent;
    ArrayList<String> fragmentNames = new ArrayList<>();
    ArrayList<String> frequencies = new ArrayList<>();
    ArrayList<String> patternCodes = new ArrayList<>();
    ArrayList<String> deviceNames = new ArrayList<>();
    /**
     * Kept as a string because it arrives as an intent extra; getSelectedIndex parses it into the
     * pager position.
     */
    String selectedRemote = "0";
    AppRater appRater;
    SharedPreferences.Editor prefsEditor;
    int selectedIndex = 0;
    /**
     * True for twenty seconds after a back press; a second press within that window leaves the
     * screen.
     */
    boolean backPressed = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);
        appRater = new AppRater(FragmentLoadTempleteActivity.this);


        // A fresh start reads the index from the launching intent and a recreated activity reads
        // it from the saved bundle; a missing value gives null, which getSelectedIndex turns into
        // 0.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                selectedRemote = "0";
            } else {
                selectedRemote = extras.getString("STRING_I_NEED");
            }
        } else {
            selectedRemote = (String) savedInstanceState.getSerializable("STRING_I_NEED");

        }

        // countRemotes opens and closes its own database connection before loadFragments opens
        // another one.
        if (countRemotes() > 0) {
            loadFragments();
            prefsEditor = getSharedPreferences("Activity", MODE_PRIVATE).edit();
            // Resets the stored tab position to "0"; the tab listener set in loadFragments later
            // reuses this editor to overwrite it.
            prefsEditor.putString("", "0");
            prefsEditor.apply();

            // The tick interval is longer than the ten-second total and onTick is empty, so only
            // onFinish matters: it runs the AppRater check once, ten seconds in, unless the
            // activity is already finishing.
            new CountDownTimer(10000, 20000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (!isFinishing()) {
                        appRater.appLaunched(FragmentLoadTempleteActivity.this);
                    }
                }
            }.start();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }


    }

    private void loadFragments() {


        dbHelper = new DatabaseHelper(FragmentLoadTempleteActivity.this);
        database = dbHelper.getWritableDatabase();
        String[] columns = {"_id", "remote_fragment", "device"};
        String selection = "_ID";
        // Uses the same query as countRemotes, so the row count checked in onCreate matches the
        // number of tabs built here.
        Cursor loadTable = database.query("fragment_menu_name", columns, selection, null, null, null, null);


        if (loadTable.getCount() > 0) {


            // Walk the saved remotes from the newest row back to the oldest
            loadTable.moveToLast();
            // Each row gets the same fixed frequency and timing pattern strings; only the tab name
            // and device come from the table, and all four lists grow together, so index i in each
            // list describes tab i.
            fragmentNames.add(loadTable.getString(loadTable.getColumnIndex("remote_fragment")));
            frequencies.add("34000");
            patternCodes.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");
            deviceNames.add(loadTable.getString(loadTable.getColumnIndex("device")));

            // With three rows, the last row the query returns becomes tab 0 and the first becomes
            // tab 2.
            while (loadTable.moveToPrevious()) {
                fragmentNames.add(loadTable.getString(loadTable.getColumnIndex("remote_fragment")));
                frequencies.add("34000");
                patternCodes.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");
                deviceNames.add(loadTable.getString(loadTable.getColumnIndex("device")));

            }
            loadTable.close();


        }
        database.close();
        viewPager = findViewById(R.id.vpPager);
        // Keeps up to ten pages on each side of the current one alive instead of recreating them
        // on every swipe.
        viewPager.setOffscreenPageLimit(10);
        tabLayout = findViewById(R.id.pager_header);


        // Read before any adapter is set, so this is the default position 0.
        currentItem = viewPager.getCurrentItem();

        pagerAdapter = new RemotePagerAdapter(getSupportFragmentManager(), fragmentNames, frequencies, patternCodes, "test", deviceNames);


        viewPager.setCurrentItem(getSelectedIndex());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selecting again after setAdapter and setupWithViewPager moves the pager to the requested
        // tab; ViewPager clamps an index past the end, so "3" with two remotes opens tab 1.
        viewPager.setCurrentItem(getSelectedIndex());


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // prefsEditor is assigned in onCreate right after loadFragments returns, before
                // any tab can be tapped; the position is stored as a string, so tab 2 is saved as
                // "2".
                prefsEditor.putString("", tab.getPosition() + "");
                prefsEditor.apply();
                Log.v("tessssst", ">>>>>>" + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                prefsEditor.putString("", tab.getPosition() + "");
                prefsEditor.apply();
            }
        });

    }

    @Override
    public void onBackPressed() {

        // A second press inside the window finishes through the superclass, clears the stored tab
        // and opens MainActivity.
        if (backPressed) {
            super.onBackPressed();
            intent = new Intent(FragmentLoadTempleteActivity.this, MainActivity.class);
            clearSavedSelection();
            startActivity(intent);
        } else {
            this.backPressed = true;
            Toast.makeText(FragmentLoadTempleteActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            appRater.appLaunched(FragmentLoadTempleteActivity.this);
            // Clears the flag after twenty seconds, so a later press starts a new window.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 20000);
        }
    }


    /**
     * Putting null for a key removes it from the preferences, so later reads of the tab position
     * fall back to their default.
     */
    public void clearSavedSelection() {
        SharedPreferences.Editor prefsEditor = getSharedPreferences("Activity", MODE_PRIVATE).edit();
        prefsEditor.putString("", null);
        prefsEditor.apply();
    }

    /**
     * For example, "2" gives 2, while null or "abc" makes parseInt throw and gives 0.
     */
    public int getSelectedIndex() {
        try {
            selectedIndex = Integer.parseInt(selectedRemote);
        } catch (Exception ex) {
            selectedIndex = 0;
        }


        return selectedIndex;
    }

    /**
     * Counts rows whose _ID is non-zero and non-null, the same filter loadFragments uses, and
     * closes the cursor and database before returning.
     */
    public int countRemotes() {
        dbHelper = new DatabaseHelper(FragmentLoadTempleteActivity.this);
        database = dbHelper.getReadableDatabase();
        String[] columns = {"_id", "remote_fragment", "device"};
        String selection = "_ID";
        Cursor loadTable = database.query("fragment_menu_name", columns, selection, null, null, null, null);

        int totalRows = loadTable.getCount();

        loadTable.close();
        database.close();
        return totalRows;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.chekable_menu, menu);
        // The item shows the stored vibration setting.
        menu.findItem(R.id.Vibration).setChecked(getSharedPreferences("Vibration", MODE_PRIVATE).getBoolean("checkbox", false));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After starting MainActivity this falls through to the superclass return, and this
        // activity stays in the back stack.
        if (id == R.id.Add_new_remote) {
            Intent intent = new Intent(FragmentLoadTempleteActivity.this, MainActivity.class);
            clearSavedSelection();
            startActivity(intent);
        }

        if (id == R.id.Vibration) {
            // A checkable menu item does not toggle itself, so the state is flipped here and saved
            // under the key that onCreateOptionsMenu reads.
            item.setChecked(!item.isChecked());
            SharedPreferences.Editor prefsEditor = getSharedPreferences("Vibration", MODE_PRIVATE).edit();
            prefsEditor.putBoolean("checkbox", item.isChecked());
            prefsEditor.apply();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {


        // Goes to MainActivity with the stored tab position cleared; returning true marks the
        // navigation as handled without finishing this activity.
        intent = new Intent(FragmentLoadTempleteActivity.this, MainActivity.class);
        clearSavedSelection();
        startActivity(intent);
        return true;
    }
}

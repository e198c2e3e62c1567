/*
 * Shows power-button pages for a model and device from the local SQLite "remote" table and hands
 * off to FragmentMyActivity, which reads Firebase, when no row matches or loading throws. onCreate
 * reads the model and device from the intent or from saved state and calls loadRemoteData. That
 * method keeps the rows whose button_fragment is Power, PowerOn or PowerOff and fills three
 * parallel lists that feed PowerPagesAdapter. onStop empties the "power" table, and Back returns
 * to MainActivity.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.blogspot.landedor.dvbremotecontrol.database.DatabaseHelper;

import java.util.ArrayList;

public class LocalPowerActivity extends AppCompatActivity {
    SQLiteDatabase db;
    /**
     * These start as "", but extras.getString can set them to null when a key is missing.
     */
    String model = "", device = "";
    int pagerPosition;
    TabLayout tabLayout;
    public DatabaseHelper dbHelper;
    Cursor cursor;
    ArrayList<String> fragments = new ArrayList<>();
    ArrayList<String> frequencies = new ArrayList<>();
    ArrayList<String> mainFrames = new ArrayList<>();
    PowerPagesAdapter pagerAdapter;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.power_activity_fragment);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                model = "";
                device = "";
            } else {
                model = extras.getString("STRING_I_NEED");
                device = extras.getString("STRING_I_NEED_FOR_DEVICES");
            }
        } else {
            model = (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device = (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");

        }
        // Any exception thrown while loading opens FragmentMyActivity without a page extra, so
        // that screen starts on its first page. This activity is not finished on this path.
        try {
            loadRemoteData();
        } catch (Exception e) {
            Intent intent = new Intent(this, FragmentMyActivity.class);
            intent.putExtra("STRING_I_NEED", model);
            intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);

            startActivity(intent);
        }
    }

    /**
     * Advances by exactly one page from the one showing.
     */
    public void goToNextPage(boolean smoothScroll) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, smoothScroll);
    }

    public void resetActivityState() {
        SharedPreferences sharedPreferences = getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("", null);
        editor.apply();
    }

    private void loadRemoteData() {
        dbHelper = new DatabaseHelper(this);
        db = dbHelper.getWritableDatabase();

        String[] colummn = {"_id", "fragment", "button_fragment", "device", "brand", "frequency", "main_frame"};
        // LIKE treats each argument as a pattern: without "%" or "_" it matches the whole value,
        // and in SQLite it ignores ASCII case, so model "abc" matches brand "ABC".
        String selection = "brand Like ?  AND device Like ?";
        String[] selectionArgs = {model, device};

        cursor = db.query("remote", colummn, selection, selectionArgs, null, null, null);
        //If remote data is not found in local database. it will strat firebase search

        if (cursor.getCount() == 0) {
            Intent intent = new Intent(this, FragmentMyActivity.class);
            intent.putExtra("STRING_I_NEED", model);
            intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
            intent.putExtra("STRING_I_NEED_FOR_LAST_FRAGMENT", "0");

            startActivity(intent);
            finish();
        }

        // The first row is handled before the loop, because calling moveToNext right after
        // moveToFirst would skip it.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Unlike the LIKE filter, equals is case-sensitive. A null button_fragment throws a
            // NullPointerException, which the catch in onCreate handles.
            if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOff")) {

                fragments.add(cursor.getString(cursor.getColumnIndex("fragment")));
                frequencies.add(cursor.getString(cursor.getColumnIndex("frequency")));
                mainFrames.add(cursor.getString(cursor.getColumnIndex("main_frame")));
            }
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOff")) {
                    fragments.add(cursor.getString(cursor.getColumnIndex("fragment")));
                    frequencies.add(cursor.getString(cursor.getColumnIndex("frequency")));
                    mainFrames.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                }

            }
        }
        // The cursor and database can be closed here because the lists already hold the values
        // they need.
        cursor.close();
        db.close();

        viewPager = findViewById(R.id.vpPager);
        tabLayout = findViewById(R.id.pager_header);
        pagerPosition = viewPager.getCurrentItem();
        pagerAdapter = new PowerPagesAdapter(getSupportFragmentManager(), fragments, frequencies, mainFrames, model, device);
        viewPager.getCurrentItem();
        // Keeps up to 10 pages on each side of the current one alive, so their fragments are not
        // rebuilt while the user swipes.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the screen is re-created.
        outState.putString("STRING_I_NEED", model);
        outState.putString("STRING_I_NEED_FOR_DEVICES", device);
    }

    @Override
    protected void onStop() {

        super.onStop();
        // As in FragmentMyActivity, every row of the "power" table is deleted whenever this screen
        // stops.
        dbHelper = new DatabaseHelper(this);
        db = dbHelper.getWritableDatabase();
        db.execSQL("delete from " + "power");
        db.close();
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity, and the reset then clears the "Activity"
        // preference entry before MainActivity opens.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        resetActivityState();
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }
}

/*
 * Lists the remotes saved in the "fragment_menu_name" table and opens FragmentLoadTempleteActivity
 * for a tapped one, passing the row's list position as a string. loadRemotes reads the rows in
 * reverse cursor order and hides the empty-state text and add button when any rows exist; with
 * none, the add button leads to MainActivity. The ad mode and launchers come from initLauncher as
 * in the brand lists, except that mode 1 here also loads a banner.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.blogspot.landedor.dvbremotecontrol.database.DatabaseHelper;

import java.util.ArrayList;

public class SavedRemoteList extends android.support.v7.app.AppCompatActivity {

    DatabaseHelper dbHelper;
    SQLiteDatabase database;
    /**
     * Shared field, reassigned by both the add button and each row click.
     */
    Intent intent;
    Boolean editing = false;
    Boolean itemSelected = false;
    int savedMode;
    int mode;
    /**
     * Filled once in onCreate by loadRemotes; onResume does not reload it.
     */
    ArrayList<GridItem> remotes;
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> values = new ArrayList<>();
    Boolean flag = false;
    AdProviderOne interstitial;
    AdLauncher banner;

    GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_save);

        // Must run before setupList so mode and the launchers exist when a row is
        // clicked.
        initLauncher();

        remotes = new ArrayList<>();
        loadRemotes();

        // Starts MainActivity without finishing this screen.
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(SavedRemoteList.this, MainActivity.class);
                startActivity(intent);

            }
        });
        setupList();
    }

    private void setupList() {
        adapter = new GridAdapter(this, remotes, R.layout.remote_list_item);
        ListView productList = findViewById(R.id.list_product);
        productList.setAdapter(adapter);
        productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemSelected = true;
                // Built on every click, but only mode 3 starts this intent; the launchers get the
                // class and position directly.
                intent = new Intent(SavedRemoteList.this, remotes.get(position).getTargetClass());
                // The extra is the position in this reversed list, not the database _id. Example:
                // cursor rows A, B, C appear as C, B, A, so tapping B sends "1".
                intent.putExtra("STRING_I_NEED", "" + position);
                // Any mode outside 1 to 4 leaves the tap without effect.
                switch (mode) {
                    case 1:
                        interstitial.launchActivity(remotes.get(position).getTargetClass(), itemSelected, "" + position);
                        break;

                    case 2:
                        banner.launchActivity(remotes.get(position).getTargetClass(), itemSelected, "" + position);
                        break;
                    case 3:
                        startActivity(intent);
                        break;

                    case 4:
                        banner.launchActivity(remotes.get(position).getTargetClass(), itemSelected, "" + position);
                        break;
                }

            }
        });
    }

    private void loadRemotes() {
        dbHelper = new DatabaseHelper(this);
        // Opened for each onCreate and closed at the end of this method.
        database = dbHelper.getWritableDatabase();
        String table_name = "fragment_menu_name";
        String[] fragmentList = new String[]
                {"_id",
                        "remote_fragment", "device"};
        // The bare selection "_ID" keeps only rows whose _id is non-zero and not NULL; with no
        // orderBy, rows come in whatever order SQLite returns.
        Cursor cursor = database.query(table_name, fragmentList, "_ID", null, null, null, null);
        // On an empty table the empty-state text and add button stay visible.
        if (cursor.getCount() > 0) {
            findViewById(R.id.text).setVisibility(View.GONE);
            findViewById(R.id.add).setVisibility(View.GONE);
            // Starting at the last row and stepping back puts the last cursor row at index 0.
            cursor.moveToLast();
            remotes.add(new GridItem(cursor.getString(cursor
                    .getColumnIndex("remote_fragment")),
                    FragmentLoadTempleteActivity.class));
            while (cursor.moveToPrevious()) {
                remotes.add(new GridItem(cursor.getString(cursor
                        .getColumnIndex("remote_fragment")),
                        FragmentLoadTempleteActivity.class));
            }
        }
        cursor.close();
        database.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(SavedRemoteList.this, MainActivity.class));
    }

    /**
     * Only calls super; the list is not refreshed when the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        // Unlike the other lists there is no null check; modes 2 and 4 always created
        // banner in initLauncher, so this holds.
        if (mode == 2 || mode == 4)
            banner.destroyBannerAd();
        super.onDestroy();
    }

    public void initLauncher() {
        View adView = findViewById(R.id.getView);

        SharedPreferences adsPrefs = getSharedPreferences(
                "Ads", MODE_PRIVATE);
        savedMode = adsPrefs.getInt("nmmber", 0);

        if (savedMode == 0)
            savedMode = adsPrefs.getInt("nmmber", 1);
        mode = savedMode;

        switch (mode) {

            // Unlike the brand lists, mode 1 also loads a banner into getView through the
            // interstitial launcher.
            case 1:
                interstitial = new AdProviderOne(this);
                interstitial.loadBannerAd(adView);
                interstitial.showInterstitialAd();
                break;
            // Modes 2 and 4 run identical steps.
            case 2:
                banner = new AdLauncher(this);
                banner.loadBannerAd(adView);
                banner.showInterstitialAd();
                break;
            case 4:
                banner = new AdLauncher(this);
                banner.loadBannerAd(adView);
                banner.showInterstitialAd();
                break;
        }

    }

}

/*
 * Shows a smaller grid of brand device entries, saved remotes and info pages, and routes each tap
 * by a mode number read from shared preferences. setupHelper runs in onCreate before the grid is
 * built: it reads the mode from the "Ads" file, creates AdProviderOne for mode 1 or AdLauncher for
 * modes 2 and 4, and asks that helper to show its interstitial. A tap splits the entry's label at
 * spaces into a first and a second word, then hands them and the target class to the helper, or in
 * mode 3 starts the target directly with the two words as extras. Leaving through Back takes two
 * presses within two seconds.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.blogspot.landedor.dvbremotecontrol.R;

import java.util.ArrayList;

public class ModelsDevice extends AppCompatActivity {

    ArrayList<GridItem> menuItems = new ArrayList<>();
    AdProviderOne adProviderOne;
    AdLauncher adProviderTwo;
    Boolean savedFlag;
    /**
     * Set from savedMode in setupHelper; it picks both which helper is built and which branch each
     * tap takes, so the two switches must keep matching cases.
     */
    int mode;
    //
    // item clicked
    //
    Boolean itemClicked = false;
    private boolean backPressed = false;
    int savedMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_model);
        savedFlag = getSharedPreferences ("IrC", MODE_PRIVATE).getBoolean ("nmmber", false);
        // Must run before any tap, since the click handler uses the helper field that this call
        // creates for the stored mode.
        setupHelper ();

        // Labels need the device word as their second space-separated word: with a one-word brand,
        // "<brand> TV" splits into the brand and "TV".
        menuItems.add(new GridItem(getString (R.string.brand) + " TV", R.drawable.ic_tv, LocalPowerActivity.class));
        menuItems.add(new GridItem("Saved Remote", R.drawable.save, SavedRemoteList.class));
        menuItems.add(new GridItem(getString (R.string.brand) + " AC", R.drawable.ic_ac, LocalPowerActivity.class));
        menuItems.add(new GridItem(getString (R.string.brand) + " DVDPlayers", R.drawable.ic_dvd, LocalPowerActivity.class));
        menuItems.add (new GridItem ("Privacy Policy", R.drawable.ic_data_usage_black_24dp, Privacy.class));
        menuItems.add (new GridItem ("How to Use", R.drawable.ic_directions_black_24dp, Howtouse.class));

        final GridAdapter adapter;
        adapter = new GridAdapter (this, menuItems, R.layout.grade);
        final GridView gridView = findViewById (R.id.gridview);

        //pass adapter to gridview
        gridView.setAdapter(adapter);
        //Update Adapter to notify ListView Data
        adapter.notifyDataSetChanged();
        //
        // Selecting item for gridview
        //
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View view, int Position, long id) {
                itemClicked = true;
                Class targetClass = menuItems.get(Position).getTargetClass();
                // For non-brand entries the words come straight from the label, so "How to Use"
                // gives "How" and "to".
                String brand = menuItems.get(Position).getName();
                String[] brandNameOnly = brand.split (" ");
                String brandNames = brandNameOnly[0];
                // A label with no space would throw here, because the split then returns a single
                // element.
                String deviceName = brandNameOnly[1];
                //Checking Mode
                switch (mode) {
                    case 1:
                        adProviderOne.launchActivityWithExtras(targetClass, itemClicked, brandNames, deviceName);
                        break;
                    case 2:
                        adProviderTwo.launchActivityWithExtras(targetClass, itemClicked, brandNames, deviceName);
                        break;
                    // Mode 3 uses no helper and starts the target itself, passing the same two
                    // words as intent extras.
                    case 3:
                        //get real class name from above and create object
                        Intent intent = new Intent(ModelsDevice.this, targetClass);
                        //set string to intent
                        intent.putExtra("STRING_I_NEED", brandNames);
                        intent.putExtra("STRING_I_NEED_FOR_DEVICES", deviceName);
                        //move to next intent
                        startActivity(intent);
                        break;
                    case 4:
                        adProviderTwo.launchActivityWithExtras(targetClass, itemClicked, brandNames, deviceName);
                        break;
                    // Any other mode, including a stored 0, makes a tap do nothing.
                    default:
                        break;
                }
            }
        });
    }

    //the mode stored under "Ads" decides which helper handles item clicks
    public void setupHelper(){
        findViewById (R.id.getView);
        SharedPreferences adsPrefs = getSharedPreferences ("Ads", MODE_PRIVATE);
        // A stored 0 or a missing key gives 0 here.
        int storedMode = adsPrefs.getInt("nmmber", 0);
        if (storedMode == 0) {
            // This reads the same key again, so a missing key gives the default of 1.
            storedMode = adsPrefs.getInt("nmmber", 1);
        }
        savedMode = storedMode;
        mode = savedMode;
        switch (mode){
            case 1:
                adProviderOne = new AdProviderOne (this);
                adProviderOne.showInterstitialAd ();
                break;
            case 2:
                adProviderTwo = new AdLauncher (this);
                adProviderTwo.showInterstitialAd();
                break;
            case 4:
                adProviderTwo = new AdLauncher (this);
                adProviderTwo.showInterstitialAd();
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // The first press only warns; a second one within two seconds leaves.
        if (backPressed){
            moveTaskToBack (true);
            finish ();
        }else {
            Toast.makeText (this, "Please click BACK again to exit",Toast.LENGTH_SHORT).show ();
            backPressed = true;
            // The Handler is created on the UI thread, so the reset runs on that thread and cannot
            // interleave with this method.
            new Handler ().postDelayed (new Runnable () {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000);
        }
    }
}

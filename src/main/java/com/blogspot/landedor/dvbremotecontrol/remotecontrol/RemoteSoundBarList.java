/*
 * Shows a searchable list of soundbar and TV brands. On a tap it hands LocalPowerActivity, with
 * the brand name and the device type "SoundBar", to a launcher or starts it directly. onCreate
 * first resolves the ad mode from the "Ads" preferences in initLauncher, which may build an
 * interstitial or banner launcher, then fills remotes and wires the list in setupList. A click
 * maps the tapped row back to an entry of remotes before the mode picks the launch path. onDestroy
 * releases the banner that modes 2 and 4 loaded.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blogspot.landedor.dvbremotecontrol.R;

import java.util.ArrayList;

public class RemoteSoundBarList extends android.support.v7.app.AppCompatActivity {

    /**
     * Turns true on the first click and is never set back to false here; every launcher call
     * receives it.
     */
    Boolean itemSelected = false;
    /**
     * Full, unfiltered brand list; clicks index into it rather than into the adapter's filtered
     * rows, which is why the click handler has to realign positions.
     */
    ArrayList<GridItem> remotes;
    GridAdapter adapter;
    int savedMode;
    /**
     * Ad mode fixed by initLauncher; the click switch handles 1 to 4, and any other value makes a
     * tap start nothing.
     */
    int mode;
    public static int count;
    /**
     * Built only in mode 1, so it is null whenever another mode is active.
     */
    AdProviderOne interstitial;
    /**
     * Built only in modes 2 and 4; null in modes 1 and 3.
     */
    AdLauncher banner;
    Boolean irSupported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // IR-emitter flag that SplashActivity stores under "nmmber" in "IrC"; false when the key
        // is missing.
        SharedPreferences irPrefs = getSharedPreferences("IrC", MODE_PRIVATE);
        irSupported = irPrefs.getBoolean("nmmber", false);

        // Sets mode and creates the launcher for modes 1, 2 and 4; mode 3 and any other
        // value leave both launchers null.
        initLauncher();

        // Order matters, because the click walk only moves forward through this list. Several
        // names appear twice, but every entry targets LocalPowerActivity, so whichever duplicate
        // the walk reaches yields the same class.
        remotes = new ArrayList<>();
        remotes.add(new GridItem("Philips", LocalPowerActivity.class));
        remotes.add(new GridItem("Panasonic", LocalPowerActivity.class));
        remotes.add(new GridItem("Samsung", LocalPowerActivity.class));
        remotes.add(new GridItem("Sony", LocalPowerActivity.class));
        remotes.add(new GridItem("Toshiba", LocalPowerActivity.class));
        remotes.add(new GridItem("Vizio", LocalPowerActivity.class));
        remotes.add(new GridItem("Haier", LocalPowerActivity.class));
        remotes.add(new GridItem("Sharp", LocalPowerActivity.class));
        remotes.add(new GridItem("LG", LocalPowerActivity.class));
        remotes.add(new GridItem("TCL", LocalPowerActivity.class));
        remotes.add(new GridItem("Pioneer", LocalPowerActivity.class));
        remotes.add(new GridItem("Apex", LocalPowerActivity.class));
        remotes.add(new GridItem("Ar+Sound", LocalPowerActivity.class));
        remotes.add(new GridItem("Audionic", LocalPowerActivity.class));
        remotes.add(new GridItem("AudioSource", LocalPowerActivity.class));
        remotes.add(new GridItem("Aura", LocalPowerActivity.class));
        remotes.add(new GridItem("Bauhn", LocalPowerActivity.class));
        remotes.add(new GridItem("Samsung", LocalPowerActivity.class));
        remotes.add(new GridItem("Bose", LocalPowerActivity.class));
        remotes.add(new GridItem("Boston Acoustics", LocalPowerActivity.class));
        remotes.add(new GridItem("Canton", LocalPowerActivity.class));
        remotes.add(new GridItem("Coby", LocalPowerActivity.class));
        remotes.add(new GridItem("Definitive", LocalPowerActivity.class));
        remotes.add(new GridItem("Denon", LocalPowerActivity.class));
        remotes.add(new GridItem("Edifier", LocalPowerActivity.class));
        remotes.add(new GridItem("Haier", LocalPowerActivity.class));
        remotes.add(new GridItem("Harman Kardon", LocalPowerActivity.class));
        remotes.add(new GridItem("iLive", LocalPowerActivity.class));
        remotes.add(new GridItem("Insignia", LocalPowerActivity.class));
        remotes.add(new GridItem("JBL", LocalPowerActivity.class));
        remotes.add(new GridItem("JVC", LocalPowerActivity.class));
        remotes.add(new GridItem("Magnat", LocalPowerActivity.class));
        remotes.add(new GridItem("Maxell", LocalPowerActivity.class));
        remotes.add(new GridItem("Monster", LocalPowerActivity.class));
        remotes.add(new GridItem("Nakamichi", LocalPowerActivity.class));
        remotes.add(new GridItem("Onkyo", LocalPowerActivity.class));
        remotes.add(new GridItem("Orbitsound", LocalPowerActivity.class));
        remotes.add(new GridItem("Polk", LocalPowerActivity.class));
        remotes.add(new GridItem("Pure Digital", LocalPowerActivity.class));
        remotes.add(new GridItem("Pyle", LocalPowerActivity.class));
        remotes.add(new GridItem("Sceptre", LocalPowerActivity.class));
        remotes.add(new GridItem("Sharp", LocalPowerActivity.class));
        remotes.add(new GridItem("Sonos", LocalPowerActivity.class));
        remotes.add(new GridItem("Sunny", LocalPowerActivity.class));
        remotes.add(new GridItem("Teufel", LocalPowerActivity.class));
        remotes.add(new GridItem("Velodyne", LocalPowerActivity.class));
        remotes.add(new GridItem("Vizio", LocalPowerActivity.class));
        remotes.add(new GridItem("Yamaha", LocalPowerActivity.class));
        remotes.add(new GridItem("ZVOX", LocalPowerActivity.class));

        // Runs last because setupList builds the adapter from remotes, which must already be
        // filled.
        setupList();
    }

    /**
     * Binds the brand list to the search box and decides, per ad mode, how the picked
     * remote's activity is started.
     */
    private void setupList() {
        adapter = new GridAdapter(this, remotes, R.layout.remote_list_item);
        ListView productList = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);

        productList.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Every text change refilters the adapter with the full current search text, not
                // just the changed characters.
                adapter.getFilter().filter(s.toString());
            }
        });
        productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemSelected = true;
                // The name comes from the tapped row's own view, so it is the brand the user
                // actually saw in the filtered list.
                TextView txtName = view.findViewById(R.id.txt_pdt_name);

                String brand = txtName.getText().toString();
                Class targetClass = null;

                String selectedName = txtName.getText().toString();

                // When the tapped name sits at the same index in remotes, its target is taken
                // directly and the loop is skipped. Either branch leaves targetClass set, since
                // the loop body runs at least once whenever it is entered.
                if (selectedName.equals(remotes.get(position).getName())) {
                    targetClass = (remotes.get(position).getTargetClass());
                } else {
                    // The list may be filtered; walk forward to the entry with the clicked name
                    while (!selectedName.equals(remotes.get(position).getName())) {
                        // The walk only moves forward, so it relies on the matching entry lying at
                        // or after the tapped row's index. Example: a brand stored at index 29 but
                        // shown in row 0 of the filtered list makes position climb from 0 to 29,
                        // and the class from that last step is kept.
                        position++;
                        targetClass = (remotes.get(position).getTargetClass());
                    }
                }
                // Mode 1 goes through the interstitial launcher, modes 2 and 4 through the banner
                // launcher, and mode 3 starts the activity itself; each path passes the brand and
                // "SoundBar".
                switch (mode) {
                    case 1:
                        interstitial.launchActivityWithExtras(targetClass, itemSelected, brand, "SoundBar");
                        break;
                    case 2:
                        banner.launchActivityWithExtras(targetClass, itemSelected, brand, "SoundBar");
                        break;
                    case 3:
                        // Ad-free path: the brand goes under STRING_I_NEED and the device type
                        // under STRING_I_NEED_FOR_DEVICES.
                        Intent intent = new Intent(RemoteSoundBarList.this, targetClass);
                        intent.putExtra("STRING_I_NEED", brand);
                        intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                        startActivity(intent);
                        break;
                    case 4:
                        banner.launchActivityWithExtras(targetClass, itemSelected, brand, "SoundBar");
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started explicitly.
        super.onBackPressed();
        startActivity(new Intent(RemoteSoundBarList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Modes 2 and 4 both load a banner, and both release it here.
        if (banner != null && (mode == 2 || mode == 4)) {
            banner.destroyBannerAd();
        }
        super.onDestroy();
    }

    /**
     * Must run after setContentView, since it looks up the getView container that the banner loads
     * into.
     */
    public void initLauncher() {
        View adView = findViewById(R.id.getView);

        SharedPreferences adsPrefs = getSharedPreferences(
                "Ads", MODE_PRIVATE);
        // With default 0, a stored value returns as is and a missing key gives 0; the second read
        // with default 1 then yields mode 1 when nothing is stored.
        savedMode = adsPrefs.getInt("nmmber", 0);

        if (savedMode == 0)
            savedMode = adsPrefs.getInt("nmmber", 1);
        // mode keeps this value for the click switch and for onDestroy.
        mode = savedMode;

        switch (mode) {

            // Mode 1 shows an interstitial only; no banner is loaded, so onDestroy has nothing to
            // release.
            case 1:
                interstitial = new AdProviderOne(this);
                interstitial.showInterstitialAd();
                break;
            // Load the banner into the getView container first, then show an interstitial.
            case 2:
                banner = new AdLauncher(this);
                banner.loadBannerAd(adView);
                banner.showInterstitialAd();
                break;
            // Runs the same steps as mode 2.
            case 4:
                banner = new AdLauncher(this);
                banner.loadBannerAd(adView);
                banner.showInterstitialAd();
                break;
        }

    }
}

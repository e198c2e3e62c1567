/*
 * Lists a single streaming media player brand behind a search box. On a tap it hands
 * LocalPowerActivity, with the brand and the device type "StreamingMedia", to a launcher or starts
 * it directly. initLauncher resolves the ad mode and builds the matching launcher before setupList
 * binds the adapter and the click handler. onDestroy releases the banner for modes 2 and 4.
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

public class RemoteStreamingMediaPlayersList extends android.support.v7.app.AppCompatActivity {

    /**
     * Becomes true on the first click and is passed to every launcher call.
     */
    Boolean itemSelected = false;
    /**
     * Unfiltered list the click handler indexes into; it holds a single entry.
     */
    ArrayList<GridItem> remotes;
    GridAdapter adapter;
    int savedMode;
    public static int count;
    /**
     * Ad mode from initLauncher; a tap does nothing for values outside 1 to 4.
     */
    int mode;
    AdProviderOne interstitial;
    AdLauncher banner;
    Boolean irSupported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        SharedPreferences irPrefs = getSharedPreferences("IrC", MODE_PRIVATE);
        irSupported = irPrefs.getBoolean("nmmber", false);

        // Runs before setupList so mode and the launchers are ready before any click.
        initLauncher();

        remotes = new ArrayList<>();
        remotes.add(new GridItem("RCA", LocalPowerActivity.class));

        // setupList builds the adapter from remotes, so the list is filled first.
        setupList();
    }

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
                // Each change refilters the adapter with the full current search text.
                adapter.getFilter().filter(s.toString());
            }
        });
        productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemSelected = true;
                TextView txtName = view.findViewById(R.id.txt_pdt_name);

                String brand = txtName.getText().toString();
                Class targetClass = null;

                String selectedName = txtName.getText().toString();

                // With one entry, a tapped row at position 0 holding that brand matches index 0,
                // so this branch is taken and the forward walk below is not entered.
                if (selectedName.equals(remotes.get(position).getName())) {
                    targetClass = (remotes.get(position).getTargetClass());
                } else {
                    // The list may be filtered; walk forward to the entry with the clicked name
                    while (!selectedName.equals(remotes.get(position).getName())) {
                        // Forward-only walk; it needs the clicked name at or after the tapped
                        // index in remotes.
                        position++;
                        targetClass = (remotes.get(position).getTargetClass());
                    }
                }
                // Mode 1 uses the interstitial launcher, modes 2 and 4 the banner launcher, and
                // mode 3 a plain startActivity; all pass the brand and "StreamingMedia".
                switch (mode) {
                    case 1:
                        interstitial.launchActivityWithExtras(targetClass, itemSelected, brand, "StreamingMedia");
                        break;
                    case 2:
                        banner.launchActivityWithExtras(targetClass, itemSelected, brand, "StreamingMedia");
                        break;
                    case 3:
                        // Ad-free path with the same brand and device-type extras.
                        Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                        intent.putExtra("STRING_I_NEED", brand);
                        intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                        startActivity(intent);
                        break;
                    case 4:
                        banner.launchActivityWithExtras(targetClass, itemSelected, brand, "StreamingMedia");
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started explicitly.
        super.onBackPressed();
        startActivity(new Intent(RemoteStreamingMediaPlayersList.this, MainActivity.class));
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
     * Needs the layout set first, because the banner loads into the getView container.
     */
    public void initLauncher() {
        View adView = findViewById(R.id.getView);

        SharedPreferences adsPrefs = getSharedPreferences(
                "Ads", MODE_PRIVATE);
        // Effectively the stored mode, or 1 when the key is absent.
        savedMode = adsPrefs.getInt("nmmber", 0);

        if (savedMode == 0)
            savedMode = adsPrefs.getInt("nmmber", 1);
        // Mode 3 and any value without a case below build no launcher, leaving both fields null.
        mode = savedMode;

        switch (mode) {

            // Interstitial only; there is no banner to release later.
            case 1:
                interstitial = new AdProviderOne(this);
                interstitial.showInterstitialAd();
                break;
            // Banner first, then interstitial; mode 4 repeats these steps.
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

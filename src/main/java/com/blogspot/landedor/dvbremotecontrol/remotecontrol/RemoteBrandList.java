package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.app.AppCompatActivity;

import com.blogspot.landedor.dvbremotecontrol.R;

import java.util.ArrayList;

/**
 * A searchable list of one device kind's brands, with the same selection and ad flow as
 * RemoteHDMISwitchList: a tap opens LocalPowerActivity with the brand and the kind, through the
 * launcher of the mode stored under "Ads" (1 AdProviderOne, 2 and 4 AdLauncher, 3 directly).
 */
public abstract class RemoteBrandList extends AppCompatActivity {

    GridAdapter adapter;

    ArrayList<GridItem> products = new ArrayList<>();

    AdProviderOne interstitial;
    AdLauncher banner;

    int mode;

    /**
     * The brands shown, in order.
     */
    abstract String[] brands();

    /**
     * The device kind sent with the brand, e.g. "TV".
     */
    abstract String kind();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        loadAdMode();

        for (String brand : brands()) {
            products.add(new GridItem(brand, LocalPowerActivity.class));
        }
        adapter = new GridAdapter(this, products, R.layout.remote_list_item);
        ListView list = findViewById(R.id.list_product);
        list.setAdapter(adapter);

        ((EditText) findViewById(R.id.etSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the rows as shown, filtered or not.
                GridItem item = (GridItem) adapter.getItem(position);
                switch (mode) {
                    case 1:
                        interstitial.launchActivityWithExtras(item.getTargetClass(), true, item.getName(), kind());
                        break;
                    case 2:
                    case 4:
                        banner.launchActivityWithExtras(item.getTargetClass(), true, item.getName(), kind());
                        break;
                    case 3:
                        startActivity(new Intent(RemoteBrandList.this, item.getTargetClass()).putExtra("STRING_I_NEED", item.getName()).putExtra("STRING_I_NEED_FOR_DEVICES", kind()));
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        if (banner != null) {
            banner.destroyBannerAd();
        }
        super.onDestroy();
    }

    /**
     * Reads the stored mode and creates the launcher that mode needs; nothing stored counts as 1.
     */
    void loadAdMode() {
        mode = getSharedPreferences("Ads", MODE_PRIVATE).getInt("nmmber", 1);
        switch (mode) {
            case 1:
                interstitial = new AdProviderOne(this);
                interstitial.showInterstitialAd();
                break;
            case 2:
            case 4:
                banner = new AdLauncher(this);
                banner.loadBannerAd(findViewById(R.id.getView));
                banner.showInterstitialAd();
                break;
        }
    }
}

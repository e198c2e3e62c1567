/*
 * Lists five HDMI switch brands with a search filter and opens the remote screen for the tapped
 * brand. loadAdMode fixes an ad mode from preferences and creates the matching ad object, then
 * setupList connects the adapter, the filter and a click handler. The click handler finds the
 * matching entry in products and launches it directly or through that ad object, based on the same
 * mode.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Context;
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

public class RemoteHDMISwitchList extends android.support.v7.app.AppCompatActivity {

    GridAdapter adapter;

    /**
     * Unfiltered list of five entries, each targeting LocalPowerActivity; the click handler
     * searches it by index.
     */
    ArrayList<GridItem> products;

    Boolean irFlag;

    public static int pendingIndex;

    AdProviderOne interstitial;
    /**
     * Only modes 2 and 4 create this; onDestroy releases it for those modes.
     */
    AdLauncher banner;

    /**
     * mode is copied from storedMode once in loadAdMode.
     */
    int mode, storedMode;

    Boolean itemSelected = false;

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );

        // Has to precede loadAdMode, which finds R.id.getView in this layout.
        setContentView ( R.layout.remote_list_view );

        SharedPreferences sharedpreferences = getSharedPreferences ( "IrC",
                                                                     Context.MODE_PRIVATE );

        irFlag = sharedpreferences.getBoolean ( "nmmber", false );

        // ads init
        loadAdMode();

        products = new ArrayList<GridItem> ();

        products.add ( new GridItem ( "Kinivo", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Panlong", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Portta", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Rocketfish", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Sabrent", LocalPowerActivity.class ) );

        // Called after the five entries are added, because the adapter wraps products.
        setupList ();
    }

    private void setupList ()
    {
        adapter = new GridAdapter ( this, products, R.layout.remote_list_item );

        ListView list = findViewById ( R.id.list_product );

        EditText etSearch = findViewById ( R.id.etSearch );

        list.setAdapter ( adapter );

        etSearch.addTextChangedListener ( new TextWatcher ()
        {
            @Override
            public void beforeTextChanged ( CharSequence s, int start, int count, int after )
            {

            }

            @Override
            public void onTextChanged ( CharSequence s, int start, int before, int count )
            {
                // When user changed the Text
                adapter.getFilter ().filter ( s.toString () );
            }

            @Override
            public void afterTextChanged ( Editable s )
            {

            }
        } );

        list.setOnItemClickListener ( new AdapterView.OnItemClickListener ()
        {
            @Override
            public void onItemClick ( AdapterView<?> parent, View view, int position, long id )
            {

                itemSelected = true;

                int index = 0;

                Class<?> clsName = null;

                // The shown text identifies the entry, because a filtered row position need not
                // match its products index.
                TextView tv = view.findViewById ( R.id.txt_pdt_name );

                String receivedItem = tv.getText ().toString ();

                if ( tv.getText ().toString ().equals ( products.get ( position ).getName () ) )
                {
                    index = position;
                    clsName = products.get ( index ).getTargetClass ();
                }
                else
                {
                    // filtered list: search forward for the entry with the shown name
                    while ( !tv.getText ().toString ().equals ( products.get ( position ).getName () ) )
                    {

                        // The search starts at position + 1. For example, if only "Sabrent" is
                        // shown at row 0, indexes 1 through 4 are checked and the search stops at
                        // 4.
                        clsName = products.get ( ++position ).getTargetClass ();

                    }
                }
                // Unmatched modes such as 0 launch nothing; mode 3 opens the screen without any
                // ad.
                switch ( mode )
                {
                    case 1:

                        interstitial.launchActivityWithExtras ( clsName, itemSelected, receivedItem, "HDMISwitch" );

                        break;

                    case 2:

                        banner.launchActivityWithExtras ( clsName, itemSelected, receivedItem, "HDMISwitch" );

                        break;

                    case 3:

                        startActivity ( new Intent ( RemoteHDMISwitchList.this, clsName ).putExtra ( "STRING_I_NEED", receivedItem ).putExtra ( "STRING_I_NEED_FOR_DEVICES", "HDMISwitch" ) );

                        break;

                    case 4:

                        banner.launchActivityWithExtras ( clsName, itemSelected, receivedItem, "HDMISwitch" );

                        break;
                }
            }
        } );
    }

    @Override
    public void onBackPressed ()
    {
        super.onBackPressed ();

        // A fresh MainActivity is started after this activity finishes.
        startActivity ( new Intent( this, MainActivity.class ) );
    }

    @Override
    protected void onDestroy ()
    {
        // Modes 2 and 4 both create a banner, and both destroy it here.
        if ( banner != null && ( mode == 2 || mode == 4 ) )

            banner.destroyBannerAd ();

        super.onDestroy ();
    }


    public void loadAdMode ()
    {

        View view = findViewById (R.id.getView);

        SharedPreferences sharedpreferences = getSharedPreferences ( "Ads",
                                                                     Context.MODE_PRIVATE );

        // A missing key gives 0; a stored 0 also gives 0 on the second read, so no ad is created.
        storedMode = sharedpreferences.getInt ( "nmmber", 0 );

        if ( storedMode == 0 ) {
            // Nothing stored yet: the default mode 1 applies.
            storedMode = sharedpreferences.getInt ( "nmmber", 1 );
        }

        mode = storedMode;

        // Mode 3 creates no ad object here.
        switch ( mode ) {

            case 1:

                // init
                interstitial = new AdProviderOne ( this );

                interstitial.showInterstitialAd ();

                break;

            case 2:

                banner = new AdLauncher ( this );

                // init
                banner.loadBannerAd ( view );

                banner.showInterstitialAd ();

                break;

            case 4:

                banner = new AdLauncher ( this );

                // init
                banner.loadBannerAd ( view );

                banner.showInterstitialAd ();


                break;

        }
    }

}

/*
 * Shows a searchable list of Blu-ray home theater brands and opens the remote screen for the
 * chosen brand. onCreate first reads an ad mode from preferences through loadAdMode, which creates
 * an ad object for some modes, and then builds the brand list. setupList attaches a filtering
 * GridAdapter and a click handler. The handler maps the clicked row back to the full list and
 * starts the target screen either directly or through the ad object. The mode chosen at creation
 * controls both which ad object exists and how clicks and onDestroy behave.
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

public class RemoteBlurayHomeTheaterList extends android.support.v7.app.AppCompatActivity {

    /**
     * Filtered view over products; the search box changes which rows it presents.
     */
    GridAdapter adapter;

    /**
     * Complete brand list kept in insertion order; the click handler reads it by index even while
     * the adapter shows a filtered subset.
     */
    ArrayList<GridItem> products;

    Boolean irFlag;

    public static int pendingIndex;

    /**
     * Assigned only when loadAdMode sees mode 1, which is the only click case that calls it.
     */
    AdProviderOne interstitial;
    /**
     * Assigned for modes 2 and 4, and released in onDestroy for those modes.
     */
    AdLauncher banner;

    /**
     * storedMode is the raw preference value; mode takes its value once and is then read by the
     * click handler and onDestroy.
     */
    int mode, storedMode;

    /**
     * False until a row is tapped, then true for the rest of this activity's life.
     */
    Boolean itemSelected = false;

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );

        // Needed before loadAdMode so that its lookup of R.id.getView finds the host view.
        setContentView ( R.layout.remote_list_view );

        SharedPreferences sharedpreferences = getSharedPreferences ( "IrC",
                                                                     Context.MODE_PRIVATE );

        // Boolean from the "nmmber" key of the private "IrC" file, false when the key is absent.
        irFlag = sharedpreferences.getBoolean ( "nmmber", false );

        // ads init
        loadAdMode();

        // The order of entries fixes the indexes the click handler searches; each entry targets
        // LocalPowerActivity.
        products = new ArrayList<GridItem> ();

        products.add ( new GridItem ( "Philips", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Panasonic", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Samsung", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Sony", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Sharp", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "LG", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Toshiba", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Vizio", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Magnavox", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Insignia", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Sanyo", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "RCA", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Mitsubishi", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Haier", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "TCL", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "3D lab", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Acoustic Research", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Admiral", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Aiwa", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Allegro", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "AMTC", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Apex", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Audiosonic", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "AWA", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "BenQ", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Broksonic", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Cambridge Audio", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Citizen", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Coby", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Curtis Mathes", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Denon", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Digix Media", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Dune", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "DX", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Element", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Funai", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Gateway", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Harman Kardon", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Hewlett Packard", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Hitachi", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "ILO", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Integra", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Jensen", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "JVC", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Kogan", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Lexicon", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Logik", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Marantz", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Medion", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Memorex", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "NAD", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Nakamichi", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Onkyo", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Onyo", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Oppo", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Orei", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Pilco", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Pioneer", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Playstation", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Playstation 3", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Polaroid", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "ProScan", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "PS3 Logitech Adapter", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Sansui", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Seiki", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Sherwood", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Soniq", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Sylvania", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Syntax", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Technics", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Thomson", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Veon", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "ViewLab", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "VIOS", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "XBox", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Xbox One", LocalPowerActivity.class ) );
        products.add ( new GridItem ( "Yamaha", LocalPowerActivity.class ) );

        // The adapter is created over products, so the list has to be complete first.
        setupList ();
    }

    private void setupList ()
    {
        // Rows come from remote_list_item, whose txt_pdt_name field the click handler reads.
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

                // The ad launchers always receive true from this handler, since the flag is set
                // before dispatch.
                itemSelected = true;


                int index = 0;

                Class<?> clsName = null;

                // The name is taken from the tapped row itself because, under a filter, position
                // counts visible rows rather than indexes in products.
                TextView tv = view.findViewById ( R.id.txt_pdt_name );

                String receivedItem = tv.getText ().toString ();

                // When no filter is active, the position is the products index, and the match
                // succeeds at once.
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

                        // The index is incremented before each read, so the search starts at
                        // position + 1. For example, if row 0 shows "Sony", the loop passes
                        // Panasonic and Samsung and stops at index 3.
                        clsName = products.get ( ++position ).getTargetClass ();

                    }
                }
                // Modes 2 and 4 behave alike, mode 3 skips ads, and an unmatched value such as 0
                // opens nothing.
                switch ( mode )
                {

                    case 1:

                        interstitial.launchActivityWithExtras ( clsName, itemSelected, receivedItem, "BlurayHomeTheater" );

                        break;

                    case 2:

                        banner.launchActivityWithExtras ( clsName, itemSelected, receivedItem, "BlurayHomeTheater" );

                        break;

                    case 3:

                        // The extras carry the shown brand and the category label, the same pair
                        // the ad launchers get as arguments.
                        startActivity ( new Intent ( RemoteBlurayHomeTheaterList.this, clsName ).putExtra ( "STRING_I_NEED", receivedItem ).putExtra ( "STRING_I_NEED_FOR_DEVICES", "BlurayHomeTheater" ) );

                        break;

                    case 4:

                        banner.launchActivityWithExtras ( clsName, itemSelected, receivedItem, "BlurayHomeTheater" );

                        break;
                }

            }
        } );
    }

    @Override
    public void onBackPressed ()
    {
        // The default back handling closes this activity, and a fresh MainActivity is started
        // afterwards.
        super.onBackPressed ();

        startActivity ( new Intent( this, MainActivity.class ) );
    }

    /**
     * The banner is released only when it was created, which is for modes 2 and 4.
     */
    @Override
    protected void onDestroy ()
    {

        // Modes 2 and 4 both create a banner, and both destroy it here.
        if ( banner != null && ( mode == 2 || mode == 4 ) )

            banner.destroyBannerAd ();

        // The superclass call runs after the ad cleanup.
        super.onDestroy ();
    }


    /**
     * Sets mode from preferences and creates the matching ad object before the list exists.
     */
    public void loadAdMode ()
    {

        // Banner host view, used only in the modes 2 and 4 branches.
        View view = findViewById (R.id.getView);

        SharedPreferences sharedpreferences = getSharedPreferences ( "Ads",
                                                                     Context.MODE_PRIVATE );

        // An absent key yields 0 here.
        storedMode = sharedpreferences.getInt ( "nmmber", 0 );

        // A key that stores 0 passes this test too, and the second read returns 0 again, so no ad
        // is created and no click case matches.
        if ( storedMode == 0 ) {
            // This line runs only when nothing is stored, so it falls back to mode 1.
            storedMode = sharedpreferences.getInt ( "nmmber", 1 );
        }

        mode = storedMode;

        // Mode 3 and any unmatched value create no ad object here.
        switch ( mode ) {

            case 1:

                // init
                interstitial = new AdProviderOne ( this );

                // The interstitial is requested when the screen opens, not when a row is tapped.
                interstitial.showInterstitialAd ();

                break;

            case 2:

                banner = new AdLauncher ( this );

                // init
                banner.loadBannerAd ( view );

                // The banner is loaded before the interstitial is requested, the same in modes 2
                // and 4.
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

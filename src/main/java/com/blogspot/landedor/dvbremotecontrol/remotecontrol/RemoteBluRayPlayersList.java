/*
 * Shows a searchable list of Blu-ray player brands and opens the remote screen for the brand the
 * user taps. onCreate reads an ad mode from the "Ads" preferences via loadAdMode, then fills the
 * brand list and hands it to setupList, which wires a GridAdapter, a live text filter and a click
 * handler. The click handler maps the tapped row back to an entry in products and launches the
 * target screen, either directly or through the ad object that loadAdMode created for the same
 * mode. The mode field is set once per activity instance and decides both which ad object exists
 * and how clicks are routed.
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

public class RemoteBluRayPlayersList extends android.support.v7.app.AppCompatActivity {

    /**
     * Created in setupList over products; its filter is driven by the search box and decides which
     * rows the ListView shows.
     */
    GridAdapter adapter;

    /**
     * Full, unfiltered brand list in insertion order; the click handler indexes into it even while
     * the adapter shows a filtered subset.
     */
    ArrayList<GridItem> products;

    Boolean irFlag;

    public static int pendingIndex;

    /**
     * Non-null only when loadAdMode ran with mode 1, which is also the only click case that calls
     * it.
     */
    AdProviderOne interstitial;
    /**
     * Created only for modes 2 and 4; onDestroy releases it for those same modes.
     */
    AdLauncher banner;

    /**
     * storedMode holds the value read from preferences; mode is copied from it once and then read
     * by the click handler and onDestroy.
     */
    int mode, storedMode;

    /**
     * Starts false and becomes true on the first row click; it stays true afterwards and is passed
     * to the ad launchers with every click.
     */
    Boolean itemSelected = false;

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );

        // Must come before loadAdMode, which looks up R.id.getView in this layout; before
        // setContentView that lookup would find nothing.
        setContentView ( R.layout.remote_list_view );


        SharedPreferences sharedpreferences = getSharedPreferences ( "IrC",
                                                                     Context.MODE_PRIVATE );

        // Reads the "nmmber" key of the private "IrC" preferences file; a missing key gives false.
        irFlag = sharedpreferences.getBoolean ( "nmmber", false );

        // ads init
        loadAdMode();

        // Every entry below targets LocalPowerActivity, so a tap only changes the brand name sent
        // along, not the screen opened.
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

        // Runs after the list is filled because the adapter is built over products.
        setupList ();
    }

    private void setupList ()
    {
        // Each row uses remote_list_item, whose txt_pdt_name view is read back in the click
        // handler.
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

                // Set before dispatch so the ad launchers always receive true from this handler.
                itemSelected = true;


                int index = 0;

                Class<?> clsName = null;

                // The row's own text is used instead of the position alone, because after
                // filtering the position counts visible rows, not entries in products.
                TextView tv = view.findViewById ( R.id.txt_pdt_name );

                String receivedItem = tv.getText ().toString ();

                // Without a filter, row position and products index match, so the name check
                // passes and the entry is taken directly.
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

                        // The pre-increment means the first index checked is position + 1. For
                        // example, if the filter leaves "Sony" as the first row, position 0 holds
                        // "Philips", and the loop checks Panasonic at 1, Samsung at 2, then stops
                        // at Sony at 3 with its target class.
                        clsName = products.get ( ++position ).getTargetClass ();

                    }
                }
                // Modes 2 and 4 route through the banner object the same way, mode 3 starts the
                // screen with no ad, and any other value, such as 0, launches nothing.
                switch ( mode )
                {

                    case 1:

                        interstitial.launchActivityWithExtras ( clsName, itemSelected, receivedItem, "BluRayPlayers" );

                        break;

                    case 2:

                        banner.launchActivityWithExtras ( clsName, itemSelected, receivedItem, "BluRayPlayers" );

                        break;

                    case 3:

                        // The shown brand name and the category label travel as the same two
                        // extras that the ad launchers receive as arguments.
                        startActivity ( new Intent ( RemoteBluRayPlayersList.this, clsName ).putExtra ( "STRING_I_NEED", receivedItem ).putExtra ( "STRING_I_NEED_FOR_DEVICES", "BluRayPlayers" ) );

                        break;

                    case 4:

                        banner.launchActivityWithExtras ( clsName, itemSelected, receivedItem, "BluRayPlayers" );

                        break;
                }

            }
        } );
    }

    @Override
    public void onBackPressed ()
    {
        // The default back handling finishes this activity; MainActivity is then started as a new
        // screen rather than being returned to.
        super.onBackPressed ();

        startActivity ( new Intent( this, MainActivity.class ) );
    }

    /**
     * The banner check pairs the null test with the mode, so an activity whose mode had no banner
     * skips the call.
     */
    @Override
    protected void onDestroy ()
    {

        // Modes 2 and 4 both create a banner, and both release it here.
        if ( banner != null && ( mode == 2 || mode == 4 ) )

            banner.destroyBannerAd ();

        // Runs after the banner teardown so the ad is released while the activity is still being
        // destroyed.
        super.onDestroy ();
    }


    /**
     * Reads the ad mode, stores it in mode and creates the ad object that the click handler will
     * use for that mode.
     */
    public void loadAdMode ()
    {

        // Host view passed to loadBannerAd for modes 2 and 4; modes 1 and 3 do not use it.
        View view = findViewById (R.id.getView);

        SharedPreferences sharedpreferences = getSharedPreferences ( "Ads",
                                                                     Context.MODE_PRIVATE );

        // A missing key gives 0 here.
        storedMode = sharedpreferences.getInt ( "nmmber", 0 );

        // If the key actually stores 0, this second read also returns 0, so no switch case below
        // matches, no ad object is created and clicks fall through the click switch without
        // launching anything.
        if ( storedMode == 0 ) {
            // Nothing stored yet, so this second read gives the default mode 1.
            storedMode = sharedpreferences.getInt ( "nmmber", 1 );
        }

        mode = storedMode;

        // Mode 3 has no case here, so it creates no ad object, which matches its click case that
        // starts the activity directly.
        switch ( mode ) {

            case 1:

                // init
                interstitial = new AdProviderOne ( this );

                // The interstitial is requested at screen start, before any row is tapped.
                interstitial.showInterstitialAd ();

                break;

            case 2:

                banner = new AdLauncher ( this );

                // init
                banner.loadBannerAd ( view );

                // Modes 2 and 4 both load a banner into the host view and then request an
                // interstitial, in that order.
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

/*
 * Shows a searchable list of DVD player brands and, when one is tapped, opens the target class
 * stored with that brand, handing over the tapped name and the category string "DVDPlayers".
 * onCreate sets the layout and reads an ad mode through loadAdMode(). It then fills deviceList and
 * calls setupList() to bind the adapter, the search box and the click handler. The mode chosen at
 * creation is kept in a field and decides, on each tap, whether launch goes through an
 * interstitial object, a banner object or a plain Intent. onDestroy releases the banner made for
 * modes 2 and 4, and Back opens MainActivity.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blogspot.landedor.dvbremotecontrol.R;

import java.util.ArrayList;

/**
 * Fields are filled in onCreate and then mostly only read by the listeners set up in setupList().
 * For that reason the ad objects and the mode must be in place before the list can be tapped.
 */
public class RemoteDVDPlayersList extends AppCompatActivity {
	/**
	 * Full, unfiltered brand list. The click handler treats a row position as an index into this
	 * list and searches forward from it, so the order of the add calls in onCreate is the order
	 * that search sees.
	 */
	ArrayList<GridItem> deviceList;
	/**
	 * Created once in setupList(); the search box drives its filter, and the row views it supplies
	 * are where the click handler reads the brand name from.
	 */
	GridAdapter adapter;
	public static int activeCount;
	Boolean prefFlag;
	/**
	 * Raw value read from the "Ads" preferences in loadAdMode(); it is copied into mode there and
	 * not consulted after that.
	 */
	int savedMode;
	/**
	 * Ad mode for the rest of the activity's life: 1 uses interstitial, 2 and 4 use banner, and 3
	 * launches directly with an Intent. Any other value matches no case in loadAdMode() or in the
	 * click switch, so no ad object is made and a tap starts nothing.
	 */
	int mode;
	/**
	 * Assigned only in modes 2 and 4; those same modes use it to launch on a tap and to destroy
	 * the banner in onDestroy.
	 */
	AdLauncher banner;
	/**
	 * In mode 1 this one object handles both the ad call made when the screen opens and the launch
	 * when a row is tapped.
	 */
	AdProviderOne interstitial;
	/**
	 * Starts false and is set to true at the start of every item tap, before it is handed to the
	 * launcher in modes 1, 2 and 4; mode 3 does not pass it on.
	 */
	Boolean itemClicked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before loadAdMode(), because that method looks up
		// R.id.getView in it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remote_list_view);
		SharedPreferences prefs;
		// This "IrC" file is separate from the "Ads" file read in loadAdMode(), although both
		// use the key "nmmber".
		prefs = this.getSharedPreferences("IrC", Context.MODE_PRIVATE);
		prefFlag = prefs.getBoolean("nmmber", false);
		// Runs before the list is built, so the ad object for the stored mode already exists, and
		// its showInterstitialAd() has been called, before setupList() attaches the click listener
		// that uses it.
		loadAdMode();
		// Built fresh on each onCreate from the add calls below; nothing here reads a saved list,
		// so changing the brands or their order is done only in these calls.
		deviceList = new ArrayList<GridItem>();
		// Brand name, activity to open
		deviceList.add(new GridItem("Philips", LocalPowerActivity.class));
		deviceList.add(new GridItem("Panasonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Samsung", LocalPowerActivity.class));
		// "Mitsubishi" is added again further down. The click handler compares names with equals()
		// and stops at the first equal name at or after the tapped position, so which copy it
		// finds depends on that position; both copies target the same class.
		deviceList.add(new GridItem("Mitsubishi", LocalPowerActivity.class));
		deviceList.add(new GridItem("RCA", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sony", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sanyo", LocalPowerActivity.class));
		deviceList.add(new GridItem("Bose", LocalPowerActivity.class));
		deviceList.add(new GridItem("Vizio", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sharp", LocalPowerActivity.class));
		deviceList.add(new GridItem("LG", LocalPowerActivity.class));
		deviceList.add(new GridItem("Haier", LocalPowerActivity.class));
		deviceList.add(new GridItem("TCL", LocalPowerActivity.class));
		deviceList.add(new GridItem("Insignia", LocalPowerActivity.class));
		deviceList.add(new GridItem("Toshiba", LocalPowerActivity.class));
		deviceList.add(new GridItem("Akira", LocalPowerActivity.class));
		deviceList.add(new GridItem("3D Lab", LocalPowerActivity.class));
		deviceList.add(new GridItem("Accurian", LocalPowerActivity.class));
		deviceList.add(new GridItem("Acesonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("ACL", LocalPowerActivity.class));
		deviceList.add(new GridItem("Acnos", LocalPowerActivity.class));
		deviceList.add(new GridItem("Aconatic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Acoustic Research",
				LocalPowerActivity.class));
		deviceList.add(new GridItem("Acoustic Solutions",
				LocalPowerActivity.class));
		// "Acoustic Solutions" above and "Acoustic Solution" here are separate entries; because
		// matching is exact, a tap on either one resolves only to its own spelling.
		deviceList.add(new GridItem("Acoustic Solution",
				LocalPowerActivity.class));
		deviceList.add(new GridItem("Allegro", LocalPowerActivity.class));
		deviceList.add(new GridItem("Alllike", LocalPowerActivity.class));
		deviceList.add(new GridItem("Adcom", LocalPowerActivity.class));
		deviceList.add(new GridItem("Admiral", LocalPowerActivity.class));
		deviceList.add(new GridItem("Advent", LocalPowerActivity.class));
		deviceList.add(new GridItem("AEG", LocalPowerActivity.class));
		deviceList.add(new GridItem("Aierwangzi", LocalPowerActivity.class));
		deviceList.add(new GridItem("Aim", LocalPowerActivity.class));
		deviceList.add(new GridItem("Aiwa", LocalPowerActivity.class));
		deviceList.add(new GridItem("Aiyun", LocalPowerActivity.class));
		deviceList.add(new GridItem("Aj", LocalPowerActivity.class));
		deviceList.add(new GridItem("Akai", LocalPowerActivity.class));
		deviceList.add(new GridItem("Akishi", LocalPowerActivity.class));
		deviceList.add(new GridItem("Alba", LocalPowerActivity.class));
		deviceList.add(new GridItem("Allergro", LocalPowerActivity.class));
		deviceList.add(new GridItem("Alllikeo", LocalPowerActivity.class));
		deviceList.add(new GridItem("Amoi", LocalPowerActivity.class));
		deviceList.add(new GridItem("Amstrad", LocalPowerActivity.class));
		deviceList.add(new GridItem("Amvox", LocalPowerActivity.class));
		deviceList.add(new GridItem("AMW", LocalPowerActivity.class));
		deviceList.add(new GridItem("Anthem", LocalPowerActivity.class));
		deviceList.add(new GridItem("Aodelong", LocalPowerActivity.class));
		deviceList.add(new GridItem("Apex", LocalPowerActivity.class));
		deviceList.add(new GridItem("Arcam", LocalPowerActivity.class));
		deviceList.add(new GridItem("Arirang", LocalPowerActivity.class));
		deviceList.add(new GridItem("Arrgo", LocalPowerActivity.class));
		deviceList.add(new GridItem("Atvio", LocalPowerActivity.class));
		deviceList.add(new GridItem("Aucma", LocalPowerActivity.class));
		deviceList.add(new GridItem("Audia", LocalPowerActivity.class));
		deviceList.add(new GridItem("Audiola", LocalPowerActivity.class));
		deviceList.add(new GridItem("Audionic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Audiophase", LocalPowerActivity.class));
		deviceList.add(new GridItem("Audiosonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Audiovox", LocalPowerActivity.class));
		deviceList.add(new GridItem("AWA", LocalPowerActivity.class));
		deviceList.add(new GridItem("BBK", LocalPowerActivity.class));
		deviceList.add(new GridItem("BenQ", LocalPowerActivity.class));
		deviceList.add(new GridItem("Beston", LocalPowerActivity.class));
		deviceList.add(new GridItem("Biostek", LocalPowerActivity.class));
		deviceList.add(new GridItem("Blaupunkt", LocalPowerActivity.class));
		deviceList.add(new GridItem("BLUEsky", LocalPowerActivity.class));
		deviceList.add(new GridItem("Britania", LocalPowerActivity.class));
		deviceList.add(new GridItem("Broksonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Bulante", LocalPowerActivity.class));
		deviceList.add(new GridItem("Bush", LocalPowerActivity.class));
		deviceList.add(new GridItem("Beetel", LocalPowerActivity.class));
		deviceList.add(new GridItem("California Audio",
				LocalPowerActivity.class));
		deviceList.add(new GridItem("California Audio Labs",
				LocalPowerActivity.class));
		deviceList.add(new GridItem("Calypso", LocalPowerActivity.class));
		deviceList.add(new GridItem("Cambridge Audio",
				LocalPowerActivity.class));
		deviceList.add(new GridItem("Cambridge Soundworks",
				LocalPowerActivity.class));
		deviceList.add(new GridItem("Capello", LocalPowerActivity.class));
		deviceList.add(new GridItem("Cary Audio Design",
				LocalPowerActivity.class));
		deviceList.add(new GridItem("CCE", LocalPowerActivity.class));
		deviceList.add(new GridItem("Cemex", LocalPowerActivity.class));
		deviceList.add(new GridItem("Centrios", LocalPowerActivity.class));
		deviceList.add(new GridItem("Changhong", LocalPowerActivity.class));
		deviceList.add(new GridItem("Chuangwei", LocalPowerActivity.class));
		deviceList.add(new GridItem("CineVision", LocalPowerActivity.class));
		deviceList.add(new GridItem("Citizen", LocalPowerActivity.class));
		deviceList.add(new GridItem("Classe", LocalPowerActivity.class));
		deviceList.add(new GridItem("Classic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Clearplay", LocalPowerActivity.class));
		deviceList.add(new GridItem("Coby", LocalPowerActivity.class));
		deviceList.add(new GridItem("Cocktail Audio", LocalPowerActivity.class));
		deviceList.add(new GridItem("Cougar", LocalPowerActivity.class));
		deviceList.add(new GridItem("Craig", LocalPowerActivity.class));
		deviceList.add(new GridItem("Crystal", LocalPowerActivity.class));
		deviceList.add(new GridItem("Curtis", LocalPowerActivity.class));
		deviceList.add(new GridItem("Curtis_Mathis", LocalPowerActivity.class));
		deviceList.add(new GridItem("CyberHome", LocalPowerActivity.class));
		// "Cine Vision" and "Cyber Home" are separate from "CineVision" and "CyberHome" above; the
		// space makes them unequal under equals(), so each is reached only by its own text.
		deviceList.add(new GridItem("Cine Vision", LocalPowerActivity.class));
		deviceList.add(new GridItem("Cyber Home", LocalPowerActivity.class));
		// "e:Max" and the later "eMax" are distinct names for matching purposes.
		deviceList.add(new GridItem("e:Max", LocalPowerActivity.class));
		deviceList.add(new GridItem("D032", LocalPowerActivity.class));
		deviceList.add(new GridItem("Daewoo", LocalPowerActivity.class));
		deviceList.add(new GridItem("Dalco", LocalPowerActivity.class));
		deviceList.add(new GridItem("Daytek", LocalPowerActivity.class));
		deviceList.add(new GridItem("Dayu", LocalPowerActivity.class));
		deviceList.add(new GridItem("Denon", LocalPowerActivity.class));
		deviceList.add(new GridItem("Densay", LocalPowerActivity.class));
		deviceList.add(new GridItem("Denver", LocalPowerActivity.class));
		deviceList.add(new GridItem("Desai", LocalPowerActivity.class));
		deviceList.add(new GridItem("Desay", LocalPowerActivity.class));
		deviceList.add(new GridItem("Diamond Vision", LocalPowerActivity.class));
		deviceList.add(new GridItem("Diggio", LocalPowerActivity.class));
		deviceList.add(new GridItem("Digixmedia", LocalPowerActivity.class));
		deviceList.add(new GridItem("Dihe", LocalPowerActivity.class));
		deviceList.add(new GridItem("Dingtian", LocalPowerActivity.class));
		deviceList.add(new GridItem("Divx", LocalPowerActivity.class));
		deviceList.add(new GridItem("Dixon", LocalPowerActivity.class));
		deviceList.add(new GridItem("DK Digital", LocalPowerActivity.class));
		deviceList.add(new GridItem("Dolby", LocalPowerActivity.class));
		deviceList.add(new GridItem("Dopod", LocalPowerActivity.class));
		deviceList.add(new GridItem("Durabrand", LocalPowerActivity.class));
		deviceList.add(new GridItem("DVD", LocalPowerActivity.class));
		deviceList.add(new GridItem("Dynex", LocalPowerActivity.class));
		deviceList.add(new GridItem("Dyon", LocalPowerActivity.class));
		deviceList.add(new GridItem("Ecco", LocalPowerActivity.class));
		deviceList.add(new GridItem("Elektra", LocalPowerActivity.class));
		deviceList.add(new GridItem("Element", LocalPowerActivity.class));
		deviceList.add(new GridItem("Elenberg", LocalPowerActivity.class));
		deviceList.add(new GridItem("Elta", LocalPowerActivity.class));
		deviceList.add(new GridItem("eMax", LocalPowerActivity.class));
		deviceList.add(new GridItem("Emerson", LocalPowerActivity.class));
		deviceList.add(new GridItem("ESA", LocalPowerActivity.class));
		deviceList.add(new GridItem("Eterny", LocalPowerActivity.class));
		deviceList.add(new GridItem("Evd2", LocalPowerActivity.class));
		deviceList.add(new GridItem("Excess", LocalPowerActivity.class));
		deviceList.add(new GridItem("F&D", LocalPowerActivity.class));
		deviceList.add(new GridItem("Farenheit", LocalPowerActivity.class));
		// This name ends with a space, so it is a different string from "Farenheit" just above; a
		// tapped row must show the same trailing space for the search to land on this entry.
		deviceList.add(new GridItem("Farenheit ", LocalPowerActivity.class));
		deviceList.add(new GridItem("Faroudja", LocalPowerActivity.class));
		deviceList.add(new GridItem("Feilipu", LocalPowerActivity.class));
		deviceList.add(new GridItem("Funai", LocalPowerActivity.class));
		deviceList.add(new GridItem("Fisher", LocalPowerActivity.class));
		deviceList.add(new GridItem("Forox", LocalPowerActivity.class));
		deviceList.add(new GridItem("Fusion", LocalPowerActivity.class));
		deviceList.add(new GridItem("Geepas", LocalPowerActivity.class));
		deviceList.add(new GridItem("Genises", LocalPowerActivity.class));
		deviceList.add(new GridItem("Gewang", LocalPowerActivity.class));
		deviceList.add(new GridItem("Giec", LocalPowerActivity.class));
		deviceList.add(new GridItem("GMC", LocalPowerActivity.class));
		deviceList.add(new GridItem("Go", LocalPowerActivity.class));
		deviceList.add(new GridItem("GoldMaster", LocalPowerActivity.class));
		deviceList.add(new GridItem("GoldStar", LocalPowerActivity.class));
		deviceList.add(new GridItem("GPX", LocalPowerActivity.class));
		deviceList.add(new GridItem("Gradiente", LocalPowerActivity.class));
		deviceList.add(new GridItem("Gateway", LocalPowerActivity.class));
		deviceList.add(new GridItem("GE", LocalPowerActivity.class));
		deviceList.add(new GridItem("GoVideo", LocalPowerActivity.class));
		deviceList.add(new GridItem("Grundig", LocalPowerActivity.class));
		deviceList.add(new GridItem("Hewlett Packard", LocalPowerActivity.class));
		deviceList.add(new GridItem("Hisense", LocalPowerActivity.class));
		deviceList.add(new GridItem("Hitachi", LocalPowerActivity.class));
		deviceList.add(new GridItem("HKV", LocalPowerActivity.class));
		deviceList.add(new GridItem("Hometech", LocalPowerActivity.class));
		deviceList.add(new GridItem("Huabao", LocalPowerActivity.class));
		deviceList.add(new GridItem("Huajia", LocalPowerActivity.class));
		deviceList.add(new GridItem("Hualu", LocalPowerActivity.class));
		deviceList.add(new GridItem("Hyundai", LocalPowerActivity.class));
		deviceList.add(new GridItem("Haixin", LocalPowerActivity.class));
		deviceList.add(new GridItem("Haoji", LocalPowerActivity.class));
		deviceList.add(new GridItem("Harman", LocalPowerActivity.class));
		deviceList.add(new GridItem("Harman Kardon", LocalPowerActivity.class));
		deviceList.add(new GridItem("Harman Tec", LocalPowerActivity.class));
		deviceList.add(new GridItem("Harwood", LocalPowerActivity.class));
		deviceList.add(new GridItem("Hitoshi", LocalPowerActivity.class));
		deviceList.add(new GridItem("iBall", LocalPowerActivity.class));
		deviceList.add(new GridItem("ICHIKO", LocalPowerActivity.class));
		deviceList.add(new GridItem("Idall", LocalPowerActivity.class));
		deviceList.add(new GridItem("iLive", LocalPowerActivity.class));
		deviceList.add(new GridItem("ILO", LocalPowerActivity.class));
		deviceList.add(new GridItem("INOi", LocalPowerActivity.class));
		deviceList.add(new GridItem("Inovox", LocalPowerActivity.class));
		deviceList.add(new GridItem("Instant Replay", LocalPowerActivity.class));
		deviceList.add(new GridItem("Integra", LocalPowerActivity.class));
		deviceList.add(new GridItem("Intex", LocalPowerActivity.class));
		deviceList.add(new GridItem("IRT", LocalPowerActivity.class));
		deviceList.add(new GridItem("iView", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jensen", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jianwu", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jieke", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jingewangpai", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jinweige", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jinzheng", LocalPowerActivity.class));
		deviceList.add(new GridItem("JNC", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jsw", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jugao", LocalPowerActivity.class));
		deviceList.add(new GridItem("JVC", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jwin", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jx8504", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jx8602", LocalPowerActivity.class));
		deviceList.add(new GridItem("Kaleidascape", LocalPowerActivity.class));
		deviceList.add(new GridItem("kamosonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Kangjia", LocalPowerActivity.class));
		deviceList.add(new GridItem("Kenmark", LocalPowerActivity.class));
		deviceList.add(new GridItem("Keyplug", LocalPowerActivity.class));
		deviceList.add(new GridItem("KLH", LocalPowerActivity.class));
		deviceList.add(new GridItem("KLH Audio Systems",
				LocalPowerActivity.class));
		deviceList.add(new GridItem("Km", LocalPowerActivity.class));
		// "Km" and "Km-122" are separate entries. equals() does not match a prefix, so a row
		// reading "Km-122" that is checked against "Km" fails and the search moves on to this
		// entry.
		deviceList.add(new GridItem("Km-122", LocalPowerActivity.class));
		deviceList.add(new GridItem("Konka", LocalPowerActivity.class));
		deviceList.add(new GridItem("Koss", LocalPowerActivity.class));
		deviceList.add(new GridItem("Ky", LocalPowerActivity.class));
		deviceList.add(new GridItem("Ky-1215", LocalPowerActivity.class));
		deviceList.add(new GridItem("Laser", LocalPowerActivity.class));
		deviceList.add(new GridItem("LaSonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Legacy", LocalPowerActivity.class));
		deviceList.add(new GridItem("Lenco", LocalPowerActivity.class));
		deviceList.add(new GridItem("Lenox", LocalPowerActivity.class));
		deviceList.add(new GridItem("Lenoxx", LocalPowerActivity.class));
		deviceList.add(new GridItem("Lepon", LocalPowerActivity.class));
		deviceList.add(new GridItem("Lexicon", LocalPowerActivity.class));
		deviceList.add(new GridItem("LG Zenith", LocalPowerActivity.class));
		deviceList.add(new GridItem("Light On", LocalPowerActivity.class));
		deviceList.add(new GridItem("LightOn", LocalPowerActivity.class));
		deviceList.add(new GridItem("Lingshuma", LocalPowerActivity.class));
		deviceList.add(new GridItem("Linn", LocalPowerActivity.class));
		deviceList.add(new GridItem("Lloyd", LocalPowerActivity.class));
		deviceList.add(new GridItem("Loewe", LocalPowerActivity.class));
		deviceList.add(new GridItem("Logik", LocalPowerActivity.class));
		deviceList.add(new GridItem("Jx8602b", LocalPowerActivity.class));
		deviceList.add(new GridItem("Lagacy", LocalPowerActivity.class));
		deviceList.add(new GridItem("Legend", LocalPowerActivity.class));
		deviceList.add(new GridItem("Longzhipai", LocalPowerActivity.class));
		deviceList.add(new GridItem("Magnasonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Magnavox", LocalPowerActivity.class));
		deviceList.add(new GridItem("Majestic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Malanshi", LocalPowerActivity.class));
		deviceList.add(new GridItem("Manta", LocalPowerActivity.class));
		deviceList.add(new GridItem("Marantz", LocalPowerActivity.class));
		deviceList.add(new GridItem("Marshal", LocalPowerActivity.class));
		deviceList.add(new GridItem("Master", LocalPowerActivity.class));
		deviceList.add(new GridItem("Master G", LocalPowerActivity.class));
		deviceList.add(new GridItem("Matsui", LocalPowerActivity.class));
		deviceList.add(new GridItem("Matsushita", LocalPowerActivity.class));
		deviceList.add(new GridItem("Max Play", LocalPowerActivity.class));
		deviceList.add(new GridItem("Maxell", LocalPowerActivity.class));
		deviceList.add(new GridItem("Mazal Electric", LocalPowerActivity.class));
		deviceList.add(new GridItem("MBL", LocalPowerActivity.class));
		deviceList.add(new GridItem("MECK", LocalPowerActivity.class));
		deviceList.add(new GridItem("Medion", LocalPowerActivity.class));
		deviceList.add(new GridItem("Mega", LocalPowerActivity.class));
		deviceList.add(new GridItem("Memorex", LocalPowerActivity.class));
		deviceList.add(new GridItem("Memorex-GPX", LocalPowerActivity.class));
		deviceList.add(new GridItem("Meridian", LocalPowerActivity.class));
		deviceList.add(new GridItem("Midas", LocalPowerActivity.class));
		deviceList.add(new GridItem("Midi", LocalPowerActivity.class));
		deviceList.add(new GridItem("Millenium", LocalPowerActivity.class));
		deviceList.add(new GridItem("Mingtian", LocalPowerActivity.class));
		deviceList.add(new GridItem("Mintek", LocalPowerActivity.class));
		deviceList.add(new GridItem("Minton", LocalPowerActivity.class));
		// Second "Mitsubishi". Example: if a row reading "Mitsubishi" is tapped at position 2, the
		// check starts at "Samsung" and stops at the first copy, index 3. At position 10 ("LG")
		// the search starts past that first copy and stops here instead.
		deviceList.add(new GridItem("Mitsubishi", LocalPowerActivity.class));
		deviceList.add(new GridItem("Mitsui", LocalPowerActivity.class));
		deviceList.add(new GridItem("Mitzu", LocalPowerActivity.class));
		deviceList.add(new GridItem("Momitsu", LocalPowerActivity.class));
		deviceList.add(new GridItem("Mondial", LocalPowerActivity.class));
		deviceList.add(new GridItem("Moserbaer", LocalPowerActivity.class));
		deviceList.add(new GridItem("Malanta", LocalPowerActivity.class));
		// "Master-G" and "Master G" above differ by one character, so each is its own entry for
		// the exact-text search.
		deviceList.add(new GridItem("Master-G", LocalPowerActivity.class));
		deviceList.add(new GridItem("Microsoft", LocalPowerActivity.class));
		deviceList.add(new GridItem("MP Man", LocalPowerActivity.class));
		deviceList.add(new GridItem("Mtb", LocalPowerActivity.class));
		deviceList.add(new GridItem("MTC", LocalPowerActivity.class));
		deviceList.add(new GridItem("Multitoc", LocalPowerActivity.class));
		deviceList.add(new GridItem("Mustek", LocalPowerActivity.class));
		deviceList.add(new GridItem("Muvid", LocalPowerActivity.class));
		deviceList.add(new GridItem("MXT", LocalPowerActivity.class));
		deviceList.add(new GridItem("Myryad", LocalPowerActivity.class));
		deviceList.add(new GridItem("NAD", LocalPowerActivity.class));
		deviceList.add(new GridItem("Naim", LocalPowerActivity.class));
		deviceList.add(new GridItem("Nakamichi", LocalPowerActivity.class));
		deviceList.add(new GridItem("Naxa", LocalPowerActivity.class));
		deviceList.add(new GridItem("NEC", LocalPowerActivity.class));
		deviceList.add(new GridItem("NEO", LocalPowerActivity.class));
		deviceList.add(new GridItem("NexxTech", LocalPowerActivity.class));
		deviceList.add(new GridItem("NexxTech-Yahoo", LocalPowerActivity.class));
		deviceList.add(new GridItem("Nickelodeon", LocalPowerActivity.class));
		deviceList.add(new GridItem("Ninco", LocalPowerActivity.class));
		deviceList.add(new GridItem("Nintaus", LocalPowerActivity.class));
		deviceList.add(new GridItem("NitinSonic", LocalPowerActivity.class));
		// Distinct from "Nickelodeon" a few entries above; only a row showing exactly this text
		// resolves to this entry.
		deviceList.add(new GridItem("Nickelodeaon", LocalPowerActivity.class));
		deviceList.add(new GridItem("Nks", LocalPowerActivity.class));
		deviceList.add(new GridItem("Noblex", LocalPowerActivity.class));
		deviceList.add(new GridItem("Norcent", LocalPowerActivity.class));
		deviceList.add(new GridItem("Nortek", LocalPowerActivity.class));
		deviceList.add(new GridItem("Nu-Tec", LocalPowerActivity.class));
		deviceList.add(new GridItem("Okon", LocalPowerActivity.class));
		deviceList.add(new GridItem("Omega", LocalPowerActivity.class));
		deviceList.add(new GridItem("Onida", LocalPowerActivity.class));
		deviceList.add(new GridItem("Onkyo", LocalPowerActivity.class));
		deviceList.add(new GridItem("Oppo", LocalPowerActivity.class));
		deviceList.add(new GridItem("Optimus", LocalPowerActivity.class));
		deviceList.add(new GridItem("Orion", LocalPowerActivity.class));
		deviceList.add(new GridItem("Oritron", LocalPowerActivity.class));
		deviceList.add(new GridItem("Pacific", LocalPowerActivity.class));
		deviceList.add(new GridItem("Paigao", LocalPowerActivity.class));
		deviceList.add(new GridItem("Panavox", LocalPowerActivity.class));
		deviceList.add(new GridItem("Panda", LocalPowerActivity.class));
		deviceList.add(new GridItem("Parasound", LocalPowerActivity.class));
		deviceList.add(new GridItem("Parker", LocalPowerActivity.class));
		deviceList.add(new GridItem("peekTON", LocalPowerActivity.class));
		deviceList.add(new GridItem("Pensonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Philco", LocalPowerActivity.class));
		deviceList.add(new GridItem("Pioneer", LocalPowerActivity.class));
		deviceList.add(new GridItem("Polaroid", LocalPowerActivity.class));
		deviceList.add(new GridItem("Polytron", LocalPowerActivity.class));
		deviceList.add(new GridItem("Positron", LocalPowerActivity.class));
		deviceList.add(new GridItem("PowerAcoustik", LocalPowerActivity.class));
		deviceList.add(new GridItem("Premier", LocalPowerActivity.class));
		deviceList.add(new GridItem("Primare", LocalPowerActivity.class));
		deviceList.add(new GridItem("Proscan", LocalPowerActivity.class));
		deviceList.add(new GridItem("Prosonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Protron", LocalPowerActivity.class));
		deviceList.add(new GridItem("Proview", LocalPowerActivity.class));
		deviceList.add(new GridItem("PS Audio", LocalPowerActivity.class));
		deviceList.add(new GridItem("Pyle", LocalPowerActivity.class));
		deviceList.add(new GridItem("Qfx", LocalPowerActivity.class));
		deviceList.add(new GridItem("Qinghuatongfang", LocalPowerActivity.class));
		deviceList.add(new GridItem("Qisheng", LocalPowerActivity.class));
		deviceList.add(new GridItem("Quandra", LocalPowerActivity.class));
		deviceList.add(new GridItem("Qwestar", LocalPowerActivity.class));
		deviceList.add(new GridItem("Ranser", LocalPowerActivity.class));
		deviceList.add(new GridItem("Recco", LocalPowerActivity.class));
		deviceList.add(new GridItem("Red Star", LocalPowerActivity.class));
		deviceList.add(new GridItem("Ricson", LocalPowerActivity.class));
		deviceList.add(new GridItem("Rilo", LocalPowerActivity.class));
		deviceList.add(new GridItem("Riviera", LocalPowerActivity.class));
		deviceList.add(new GridItem("Roadstar", LocalPowerActivity.class));
		deviceList.add(new GridItem("Rotel", LocalPowerActivity.class));
		deviceList.add(new GridItem("Rowa", LocalPowerActivity.class));
		deviceList.add(new GridItem("Royal", LocalPowerActivity.class));
		deviceList.add(new GridItem("Runco", LocalPowerActivity.class));
		deviceList.add(new GridItem("Samsonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sankey", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sansui", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sanxing", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sanyang", LocalPowerActivity.class));
		deviceList.add(new GridItem("SAST", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sceptre", LocalPowerActivity.class));
		deviceList.add(new GridItem("Scott", LocalPowerActivity.class));
		deviceList.add(new GridItem("SEG", LocalPowerActivity.class));
		deviceList.add(new GridItem("Semp", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sensory Science", LocalPowerActivity.class));
		deviceList.add(new GridItem("Shanshui", LocalPowerActivity.class));
		deviceList.add(new GridItem("Shengli", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sherwood", LocalPowerActivity.class));
		deviceList.add(new GridItem("Shida", LocalPowerActivity.class));
		deviceList.add(new GridItem("Shihua", LocalPowerActivity.class));
		deviceList.add(new GridItem("Shinco", LocalPowerActivity.class));
		deviceList.add(new GridItem("Silvercrest", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sima", LocalPowerActivity.class));
		deviceList.add(new GridItem("Singer", LocalPowerActivity.class));
		deviceList.add(new GridItem("Singsung", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sinotec", LocalPowerActivity.class));
		deviceList.add(new GridItem("Skyworth", LocalPowerActivity.class));
		deviceList.add(new GridItem("Smc", LocalPowerActivity.class));
		deviceList.add(new GridItem("Soken", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sonashi", LocalPowerActivity.class));
		deviceList.add(new GridItem("Songxia", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sound", LocalPowerActivity.class));
		deviceList.add(new GridItem("Speler", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sungale", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sunny", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sunstech", LocalPowerActivity.class));
		deviceList.add(new GridItem("Suohua", LocalPowerActivity.class));
		deviceList.add(new GridItem("Suoni", LocalPowerActivity.class));
		deviceList.add(new GridItem("Supersonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Superior", LocalPowerActivity.class));
		deviceList.add(new GridItem("Supra", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sylvania", LocalPowerActivity.class));
		deviceList.add(new GridItem("Sanken", LocalPowerActivity.class));
		// The model-suffixed name is its own entry, separate from "Sylvania" a little above.
		deviceList
				.add(new GridItem("Sylvania-DVR90DEA", LocalPowerActivity.class));
		deviceList.add(new GridItem("Symphonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Syntax", LocalPowerActivity.class));
		deviceList.add(new GridItem("Takara", LocalPowerActivity.class));
		deviceList.add(new GridItem("Target", LocalPowerActivity.class));
		deviceList.add(new GridItem("TCM", LocalPowerActivity.class));
		deviceList.add(new GridItem("Teac", LocalPowerActivity.class));
		deviceList.add(new GridItem("Technics", LocalPowerActivity.class));
		deviceList.add(new GridItem("Technika", LocalPowerActivity.class));
		deviceList.add(new GridItem("Techwood", LocalPowerActivity.class));
		deviceList.add(new GridItem("Tectoy", LocalPowerActivity.class));
		deviceList.add(new GridItem("Tedelex", LocalPowerActivity.class));
		deviceList.add(new GridItem("Tekno", LocalPowerActivity.class));
		deviceList.add(new GridItem("Telefunken", LocalPowerActivity.class));
		deviceList.add(new GridItem("Tesco", LocalPowerActivity.class));
		deviceList.add(new GridItem("Teufel", LocalPowerActivity.class));
		deviceList.add(new GridItem("Tevion", LocalPowerActivity.class));
		deviceList.add(new GridItem("Thomson", LocalPowerActivity.class));
		deviceList.add(new GridItem("TMSON", LocalPowerActivity.class));
		deviceList.add(new GridItem("Tp", LocalPowerActivity.class));
		deviceList.add(new GridItem("Theta", LocalPowerActivity.class));
		deviceList.add(new GridItem("Trutech", LocalPowerActivity.class));
		deviceList.add(new GridItem("UBX", LocalPowerActivity.class));
		deviceList.add(new GridItem("Ultronic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Unikon", LocalPowerActivity.class));
		deviceList.add(new GridItem("Unison Research", LocalPowerActivity.class));
		deviceList.add(new GridItem("United", LocalPowerActivity.class));
		deviceList.add(new GridItem("V Inc", LocalPowerActivity.class));
		deviceList.add(new GridItem("Vestel", LocalPowerActivity.class));
		deviceList.add(new GridItem("Vicini", LocalPowerActivity.class));
		deviceList.add(new GridItem("Victor", LocalPowerActivity.class));
		deviceList.add(new GridItem("Videocon", LocalPowerActivity.class));
		deviceList.add(new GridItem("Vinverth", LocalPowerActivity.class));
		deviceList.add(new GridItem("Viore", LocalPowerActivity.class));
		deviceList.add(new GridItem("Vivax", LocalPowerActivity.class));
		deviceList.add(new GridItem("Vivo", LocalPowerActivity.class));
		deviceList.add(new GridItem("VocoPro", LocalPowerActivity.class));
		deviceList.add(new GridItem("Vox", LocalPowerActivity.class));
		deviceList.add(new GridItem("Vconic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Vsonic", LocalPowerActivity.class));
		deviceList.add(new GridItem("Wanbao", LocalPowerActivity.class));
		deviceList.add(new GridItem("Wanlida", LocalPowerActivity.class));
		deviceList.add(new GridItem("Wanyan", LocalPowerActivity.class));
		deviceList.add(new GridItem("Weifa", LocalPowerActivity.class));
		deviceList.add(new GridItem("Welkin", LocalPowerActivity.class));
		deviceList.add(new GridItem("Wharfedale", LocalPowerActivity.class));
		deviceList.add(new GridItem("XBox", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xenon", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xiandai", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xianke", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xianpai", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xiapu", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xiaxin", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xintianli", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xiongmao", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xiron", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xoro", LocalPowerActivity.class));
		deviceList.add(new GridItem("Xwave", LocalPowerActivity.class));
		deviceList.add(new GridItem("Yahoo", LocalPowerActivity.class));
		deviceList.add(new GridItem("Yajia", LocalPowerActivity.class));
		deviceList.add(new GridItem("Yamaha", LocalPowerActivity.class));
		deviceList.add(new GridItem("Yamakawa", LocalPowerActivity.class));
		deviceList.add(new GridItem("Yishang", LocalPowerActivity.class));
		deviceList.add(new GridItem("Youbisheng", LocalPowerActivity.class));
		deviceList.add(new GridItem("Yuxing", LocalPowerActivity.class));
		deviceList.add(new GridItem("Yajira", LocalPowerActivity.class));
		deviceList.add(new GridItem("Zapai", LocalPowerActivity.class));
		deviceList.add(new GridItem("Zec", LocalPowerActivity.class));
		deviceList.add(new GridItem("Zenith", LocalPowerActivity.class));
		deviceList.add(new GridItem("Zhongxing", LocalPowerActivity.class));
		deviceList.add(new GridItem("Zhangxing", LocalPowerActivity.class));
		// Must follow the last add call, because setupList() creates the adapter from deviceList
		// and the click handler indexes into that same list.
		setupList();

	}

	/**
	 * Wires the views of remote_list_view: an adapter over deviceList using the remote_list_item
	 * row layout, a text watcher that filters that adapter on each change, and a click listener
	 * that maps the tapped row back to its deviceList entry and launches it according to mode.
	 */
	private void setupList() {
		// The row layout remote_list_item must contain txt_pdt_name, since the click handler reads
		// the brand name from that view in each tapped row.
		adapter = new GridAdapter(this, deviceList, R.layout.remote_list_item);
		// Both views come from the layout set in onCreate; findViewById returns null for ids that
		// layout lacks, so setupList() has to run after setContentView.
		ListView listProducts = findViewById(R.id.list_product);
		EditText etSearch;
		etSearch = findViewById(R.id.etSearch);
		// The adapter is attached before the listeners, so the full list is shown before any
		// search text is typed.
		listProducts.setAdapter(adapter);
		etSearch.addTextChangedListener(new TextWatcher() {

			// Left empty because TextWatcher requires all three callbacks and only onTextChanged
			// does any work.
			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each change to the search text starts a new filter pass over the whole current
				// text, not just the typed characters. Android's Filter does the filtering off the
				// UI thread and publishes results later, so the visible rows and their positions
				// change after this call returns.
				adapter.getFilter().filter(s.toString());
			}
		});

		// Positions here refer to the rows currently shown, which after filtering can be fewer
		// than deviceList; the handler therefore checks the row's text against deviceList before
		// trusting the position.
		listProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long arg3) {
				// Set before any launch, so every launcher call in this listener receives true.
				itemClicked = true;
				// The if branch assigns it directly. The else branch is entered only when the
				// first comparison fails, so the loop body runs at least once and assigns it on
				// each step. After the if/else it therefore holds the class of the matched entry.
				Class activityClassName = null;

				// The name is taken from the tapped row's own view, which reflects the filtered
				// list, rather than from deviceList at the given position.
				TextView txtClicked = v.findViewById(R.id.txt_pdt_name);
				String clickedText = txtClicked.getText().toString();

				// When the entry at the same index carries the tapped name, its target is used
				// directly. Example: a row reading "Sony" at position 5 matches deviceList.get(5),
				// which is "Sony", so no search runs.
				if (txtClicked.getText().toString()
						.equals(deviceList.get(position).getName())) {
					activityClassName = deviceList.get(position)
							.getTargetClass();
				} else {
					// The filtered position may not match the full list; search forward for the name
					while (!txtClicked.getText().toString()
							.equals(deviceList.get(position).getName())) {
						// Worked example: if filtering leaves a row reading "Sony" at position 0,
						// deviceList.get(0) is "Philips". Position then steps through 1, 2, 3 and
						// 4 and stops at 5, "Sony", taking that entry's class. The search only
						// moves forward, never to an index below the tapped position.
						position++;
						activityClassName = deviceList.get(position)
								.getTargetClass();
					}
				}
				// The launch path depends on the mode fixed in loadAdMode(); the same class,
				// tapped name and "DVDPlayers" string are handed over in every case, and only the
				// object that launches differs.
				switch (mode) {
				case (1):
					// interstitial exists only when loadAdMode() saw mode 1, so this case
					// depends on that method having run.
					interstitial.launchActivityWithExtras(activityClassName,
							itemClicked, clickedText, "DVDPlayers");
					break;
				case (2):
					// Goes through the AdLauncher that loadAdMode() created for this mode, passing
					// the resolved class, the click flag, the brand and the category.
					banner.launchActivityWithExtras(activityClassName,
							itemClicked, clickedText, "DVDPlayers");
					break;
				case (3):
					// Mode 3 has no ad object, so the Intent is built here, directly from this
					// activity to the resolved class.
					Intent intent = new Intent(RemoteDVDPlayersList.this,
							activityClassName);
					// The keys STRING_I_NEED and STRING_I_NEED_FOR_DEVICES carry the brand name
					// and the "DVDPlayers" category to the started activity. The name is read from
					// the row view again and matches clickedText.
					intent.putExtra(
							"STRING_I_NEED",
							((TextView) v.findViewById(R.id.txt_pdt_name))
									.getText().toString());
					intent.putExtra("STRING_I_NEED_FOR_DEVICES",
							"DVDPlayers");
					// This activity is not finished here, so it stays on the back stack under the
					// started one.
					startActivity(intent);
					break;
				case (4):
					// Mode 4 takes the same call through the same kind of banner object as mode 2.
					banner.launchActivityWithExtras(activityClassName,
							itemClicked, clickedText, "DVDPlayers");
					break;
				}

			}
		});
	}

	/**
	 * Runs the default Back handling first, then always opens MainActivity explicitly, so leaving
	 * this list goes to the main screen whatever was below it in the stack.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startActivity(new Intent(RemoteDVDPlayersList.this, MainActivity.class));
	}

	/**
	 * Banner cleanup runs only when both checks hold, so in modes 1 and 3, where banner was never
	 * assigned, nothing is destroyed.
	 */
	@Override
	protected void onDestroy() {
		// Modes 2 and 4 both create a banner, and both destroy it here.
		if (banner != null && (mode == 2 || mode == 4))
			banner.destroyBannerAd();
		// The banner is destroyed before super.onDestroy(), while the activity is still intact.
		super.onDestroy();
	}

	/**
	 * Reads the ad mode from the "Ads" preferences, stores it in savedMode and mode, then creates
	 * and starts the ad object for that mode. Called from onCreate after setContentView and before
	 * setupList(), because the click handler reads the fields set here.
	 */
	public void loadAdMode() {
		// The container handed to loadBannerAd in modes 2 and 4; it is looked up in every mode but
		// used only by those two.
		View layout = findViewById(R.id.getView);
		SharedPreferences prefs = this.getSharedPreferences("Ads",
				Context.MODE_PRIVATE);
		// If the key is missing, the default is 0 here.
		savedMode = prefs.getInt("nmmber", 0);
		// When the first read is 0, nothing is stored, so reading again with default 1 gives
		// mode 1.
		if (savedMode == 0) {
			// This second read returns 1 only when "nmmber" is absent from the file. If the key is
			// stored as 0, this read returns 0 again, so mode stays 0 and no case below runs.
			savedMode = prefs.getInt("nmmber", 1);
		}
		// From here on mode is the value every later branch checks, both below and in the click
		// listener.
		mode = savedMode;
		// Example: a stored 4 creates an AdLauncher, loads its banner into layout and calls
		// showInterstitialAd(). A stored 3 creates nothing, and the click handler then falls back
		// to a plain Intent.
		switch (mode) {
		case (2):
			// The banner object is created and loaded into layout before showInterstitialAd() is
			// called on it.
			banner = new AdLauncher(this);
			banner.loadBannerAd(layout);
			banner.showInterstitialAd();
			break;
		case (1):
			// Only mode 1 sets interstitial. The click listener uses it only in that same mode.
			interstitial = new AdProviderOne(this);
			// Called at creation, before any tap, so in mode 1 the interstitial is requested as
			// the screen opens, and the same object later handles the launch.
			interstitial.showInterstitialAd();
			break;
		case (3):
			// No ad object is created, so both ad fields stay null; the click handler and
			// onDestroy never touch them in this mode.
			break;
		case (4):
			banner = new AdLauncher(this);
			banner.loadBannerAd(layout);
			banner.showInterstitialAd();
			break;
		}
	}
}

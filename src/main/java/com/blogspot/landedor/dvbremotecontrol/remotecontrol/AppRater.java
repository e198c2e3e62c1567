/*
 * Counts app launches in the "apprater" preferences and shows a rating dialog once the launch and
 * day thresholds are met, until the user chooses to rate. appLaunched records the launch count and
 * the first-launch time, then passes its editor to showRateDialog, so the rate button can add the
 * stop flag to the same set of edits. The dialog offers a store link, a feedback email chooser and
 * a remind-later button that only closes it.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.landedor.dvbremotecontrol.R;

class AppRater {
    /**
     * With 0 days, the time check passes on the first launch.
     */
    private final static  int DAYS_UNTIL_PROMPT = 0;//Min number of days
    /**
     * With 0, the count check passes on every launch, since the count is at least 1 by then.
     */
    private final static  int LAUNCHES_UNTIL_PROMPT = 0;//Min number of launches
    private    String appName;
    private    String playStoreUrl;
    private Context context ;

    void appLaunched(Context mContext) {
        final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once the user has pressed the rate button, launches are no longer counted and the dialog
        // never appears.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }
        SharedPreferences.Editor editor = prefs.edit();
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        // 0 means no first launch has been recorded yet, so the current time is stored just below.
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0L) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // Days become milliseconds at 86,400,000 per day; for example, 3 days adds
            // 259,200,000. The 1000L makes the product a long, so large day counts do not overflow
            // int.
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L)) {
                showRateDialog(editor);
            }   
        }
        // apply runs after the dialog is built; a later rate click adds the flag to this same
        // editor and commits it.
        editor.apply();
    }

    AppRater(Context context) {
        this.context = context ;
        appName = context.getString(R.string.app_name);
        playStoreUrl = context.getString(R.string.play_store_url);
    }
    @SuppressLint("SetTextI18n")
    private void showRateDialog(final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate " + appName);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(context);
        tv.setText("If you enjoyed using " + appName + ", please take a moment to rate it. Thanks for your support!");
        tv.setPadding(70, 60, 50, 30);
        ll.addView(tv);
        Button b = new Button(context);
        b.setText("Rate Us 5 Star!!");
        b.setBackgroundColor(Color.parseColor("#068404"));
        b.setTextColor(Color.parseColor("#ffffffff"));
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    // commit writes the flag at once, before the store page takes the user away
                    // from the app.
                    editor.commit();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
                }
                dialog.dismiss();
            }
        });
        ll.addView(b);
        Button b2 = new Button(context);
        b2.setText( "Worst, Need Imporvement");
        b2.setBackgroundColor(Color.parseColor("#c60b05"));
        b2.setTextColor(Color.parseColor("#ffffffff"));
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "support@contact-desk.example", null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help Needed for Vizio Remote");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    // The chooser opens only if some app can handle a mailto intent; otherwise a
                    // toast reports that no email app is set up.
                    if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    }else {
                        Toast.makeText(context, "You do not have any Email Configured",Toast.LENGTH_SHORT).show();
                    }
                dialog.dismiss();
            }
        });
        ll.addView(b2);
        Button b3 = new Button(context);
        b3.setText("Remind me later");
        b3.setBackgroundColor(Color.parseColor("#455879"));
        b3.setTextColor(Color.parseColor("#ffffffff"));
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing without setting the flag means the dialog comes back on the next launch
                // that meets the thresholds.
                dialog.dismiss();
            }
        });
        ll.addView(b3);
        dialog.setContentView(ll);
        dialog.show();
    }
}

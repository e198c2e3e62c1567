/*
 * Emails a typed TV model number, together with this phone's maker and model, to the address in
 * R.string.email. The click builds a mailto intent with a subject and body, and getDeviceName
 * forms the device part from Build fields, passing it through capitalizeWords.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.blogspot.landedor.dvbremotecontrol.R;

public class SendDeviceModelName extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_send_device_model_name );

        findViewById( R.id.email ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                String s = ( ( EditText ) findViewById( R.id.modelNo ) ).getText().toString();


                Intent intent = new Intent( Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", getString(R.string.email), null ) );
                intent.putExtra( Intent.EXTRA_SUBJECT, getString(R.string.email_title) );
                // The body is the device name, a blank line, then the typed model text as entered,
                // even if it is empty.
                intent.putExtra( Intent.EXTRA_TEXT, "Device Name : "+getDeviceName()+"\n\nTv Model : "+s );
                // One chooser when a mail app can take it, else a toast.
                if ( intent.resolveActivity( getPackageManager() ) != null ) {
                    startActivity( Intent.createChooser( intent, "Send email..." ) );
                } else
                    Toast.makeText( SendDeviceModelName.this, "You do not have any Email Configured", Toast.LENGTH_SHORT ).show();
            }
        } );
    }


    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-sensitive prefix test avoids repeating the maker. Example: maker "foo" with
        // model "foo bar" gives "Foo Bar"; maker "foo" with model "bar 2" gives "Foo bar 2", since
        // only the maker is capitalized there.
        if ( model.startsWith( manufacturer ) ) {
            return capitalizeWords( model );
        } else {
            return capitalizeWords( manufacturer ) + " " + model;
        }
    }

    /**
     * Uppercases the first letter at the start or after whitespace and leaves every other
     * character as is; null or empty input comes back unchanged. Example: "4k tv" becomes "4K Tv",
     * because the digit keeps the flag set until a letter arrives.
     */
    private static String capitalizeWords( String s ) {
        if ( TextUtils.isEmpty( s ) ) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for ( char c : arr ) {
            if ( capitalizeNext && Character.isLetter( c ) ) {
                phrase.append( Character.toUpperCase( c ) );
                capitalizeNext = false;
                continue;
            } else if ( Character.isWhitespace( c ) ) {
                capitalizeNext = true;
            }
            phrase.append( c );
        }

        return phrase.toString();
    }

    @Override
    public void onBackPressed() {
        // No super call, so this screen is not finished; MainActivity is started on top of it.
        startActivity(new Intent(SendDeviceModelName.this, MainActivity.class));
    }
}

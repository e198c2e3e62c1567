/*
 * Sends one fixed infrared pattern at a set carrier frequency whenever its view is clicked, using
 * the platform ConsumerIrManager. The frequency and pattern are fixed when the listener is built,
 * and the given view holds the feedback views shown after sending.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.view.View;

import com.blogspot.landedor.dvbremotecontrol.R;

public class IrTransmitClickListener  implements View.OnClickListener {
    private Activity activity ;
    private int carrierFrequency;
    private int[] pattern ;

    private View view ;
    /**
     * view is the layout searched for the working and notworking views, and it may differ from the
     * view that is clicked.
     */
    IrTransmitClickListener(int carrierFrequency, int[] pattern , View view , android.support.v4.app.FragmentActivity activity) {
        this.carrierFrequency = carrierFrequency ;
        this.pattern = pattern ;
        this.activity = activity ;
        this.view = view ;
    }

    @Override
    public void onClick(View v) {
        transmit();
    }

    /**
     * Shows the feedback views once the pattern is sent; without an emitter nothing is sent, and
     * the no-IR screen opens instead.
     */
    public void transmit() {
        ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
        try {
            assert mCIR != null;
            if (mCIR.hasIrEmitter()) {
                // Following ConsumerIrManager, the pattern alternates on and off durations in
                // microseconds.
                mCIR.transmit(carrierFrequency, pattern);
                view.findViewById(R.id.working).setVisibility(View.VISIBLE);
                view.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
            } else {
                openNoIrScreen();
            }
        }
        catch(Exception ex){

            // Any exception while looking up or sending, such as a null service, also opens the
            // no-IR screen.
            openNoIrScreen();
        }
    }

    private void openNoIrScreen() {
        activity.startActivity(new Intent(activity,DontHaveIr.class));
    }
}

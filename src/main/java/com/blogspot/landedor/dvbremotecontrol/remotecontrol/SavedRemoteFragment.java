/*
 * Shows one saved remote's page. The frequency and frame stored in the arguments become a
 * microsecond pattern when the view is made. Each power tap may vibrate, then transmits that
 * pattern through the system IR service, and opens the DontHaveIr screen if sending throws.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blogspot.landedor.dvbremotecontrol.R;

/**
 * One saved remote: its power button sends the remote's code, and vibrates briefly while the
 * "Vibration" setting is on.
 */
public class SavedRemoteFragment extends Fragment {

    static SavedRemoteFragment newInstance(String frequency, String pattern) {
        Bundle args = new Bundle();
        args.putString("frequency", frequency);
        // Stored in carrier cycles under main_frame, as in PowerPageFragment, whose converter this
        // page reuses.
        args.putString("main_frame", pattern);
        SavedRemoteFragment fragment = new SavedRemoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saved_remote_page, container, false);
        final int frequency = Integer.parseInt(getArguments().getString("frequency").trim());
        final int[] pattern = PowerPageFragment.toMicroseconds(getArguments().getString("main_frame"), frequency);
        view.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setting counts as off when it was never saved; the buzz lasts 50 ms.
                if (getActivity().getSharedPreferences("Vibration", Context.MODE_PRIVATE).getBoolean("checkbox", false)) {
                    ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
                }
                // Any exception from the service lookup or the transmit opens DontHaveIr, not just
                // one specific type.
                try {
                    ((ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE)).transmit(frequency, pattern);
                } catch (Exception e) {
                    // No IR service, or no emitter to send with.
                    startActivity(new Intent(getActivity(), DontHaveIr.class));
                }
            }
        });
        return view;
    }
}

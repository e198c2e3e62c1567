/*
 * Builds one page of the code-trial pager from a bundle of name, frequency, main frame and device.
 * When the view is made, it converts the frame from carrier cycles to microseconds and wires the
 * power button to transmit it, so a parsing error shows up when the page is created. Working
 * stores the name and device in fragment_menu_name and opens the saved-remote pager. Not working
 * asks the host activity to move on, which ties the fragment to two possible hosts.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.blogspot.landedor.dvbremotecontrol.database.DatabaseHelper;

/**
 * One power code to try: the power button sends it, then "Working" keeps the remote among the
 * saved ones and "Not working" moves on to the next code.
 */
public class PowerPageFragment extends Fragment {

    /**
     * The values travel in the arguments bundle rather than in fields, and the framework keeps
     * that bundle when it recreates the fragment.
     */
    static PowerPageFragment newInstance(String name, String frequency, String mainFrame, String device) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("frequency", frequency);
        args.putString("main_frame", mainFrame);
        args.putString("device", device);
        PowerPageFragment fragment = new PowerPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * main_frame holds on/off durations in carrier cycles, space-separated; ConsumerIrManager
     * wants microseconds, so each is cycles * 1,000,000 / frequency, e.g. 342 cycles at 38000 Hz
     * give 9000.
     */
    static int[] toMicroseconds(String mainFrame, int frequency) {
        // Trimming and splitting on runs of whitespace means extra spaces give no empty entries,
        // which Long.parseLong would reject.
        String[] cycles = mainFrame.trim().split("\\s+");
        int[] pattern = new int[cycles.length];
        for (int i = 0; i < cycles.length; i++) {
            // The product is taken as a long so it can't overflow int before the division, and the
            // division truncates: 21 cycles at 38000 Hz give 552.
            pattern[i] = (int) (Long.parseLong(cycles[i]) * 1000000L / frequency);
        }
        return pattern;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.power_page, container, false);
        final Bundle args = getArguments();
        // A non-numeric frequency throws NumberFormatException here, when the page is created.
        int frequency = Integer.parseInt(args.getString("frequency").trim());
        view.findViewById(R.id.power).setOnClickListener(new IrTransmitClickListener(frequency,
                toMicroseconds(args.getString("main_frame"), frequency), view, getActivity()));

        view.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap inserts a new row. The database is opened for this one insert and
                // closed right after it.
                SQLiteDatabase db = new DatabaseHelper(getActivity()).getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("remote_fragment", args.getString("name"));
                values.put("device", args.getString("device"));
                db.insert("fragment_menu_name", null, values);
                db.close();
                // The newest saved remote is the pager's first tab.
                startActivity(new Intent(getActivity(), FragmentLoadTempleteActivity.class).putExtra("STRING_I_NEED", "0"));
            }
        });

        view.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be one of two activities: LocalPowerActivity, which steps its own
                // pager, or FragmentMyActivity, which is sent to page 1.
                if (getActivity() instanceof LocalPowerActivity) {
                    ((LocalPowerActivity) getActivity()).goToNextPage(true);
                } else {
                    ((FragmentMyActivity) getActivity()).setCurrentItem(1, true);
                }
            }
        });
        return view;
    }
}

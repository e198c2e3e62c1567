/*
 * Turns three parallel lists from the caller into PowerPageFragment pages. Index i of fragments,
 * frequencies and mainFrames describes one code, and fragments sets the page count and the titles.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of power codes to try, one per code, each tab titled with the code's fragment name.
 */
public class PowerPagesAdapter extends FragmentPagerAdapter {
    private ArrayList<String> fragments;
    private ArrayList<String> frequencies;
    private ArrayList<String> mainFrames;
    /**
     * One device kind, shared by every page and saved with any code marked working.
     */
    private String device;

    PowerPagesAdapter(FragmentManager fm, ArrayList<String> fragments, ArrayList<String> frequencies, ArrayList<String> mainFrames, String model, String device) {
        super(fm);
        this.fragments = fragments;
        this.frequencies = frequencies;
        this.mainFrames = mainFrames;
        this.device = device;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position that has no fragment yet.
        return PowerPageFragment.newInstance(fragments.get(position), frequencies.get(position), mainFrames.get(position), device);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position);
    }
}

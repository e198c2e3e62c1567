/*
 * Builds one SavedRemoteFragment per saved remote from parallel lists. Index i of names,
 * frequencies and patterns belongs to the same remote, and names sets the page count and the tab
 * titles.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the saved remotes, one per remote, each tab titled with the remote's name.
 */
public class RemotePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> names;
    private ArrayList<String> frequencies;
    private ArrayList<String> patterns;

    RemotePagerAdapter(FragmentManager fm, ArrayList<String> names, ArrayList<String> frequencies, ArrayList<String> patterns, String model, ArrayList<String> devices) {
        super(fm);
        this.names = names;
        this.frequencies = frequencies;
        this.patterns = patterns;
    }

    @Override
    public Fragment getItem(int position) {
        // A page needs only its frequency and pattern; the name serves only as the tab title.
        return SavedRemoteFragment.newInstance(frequencies.get(position), patterns.get(position));
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }
}

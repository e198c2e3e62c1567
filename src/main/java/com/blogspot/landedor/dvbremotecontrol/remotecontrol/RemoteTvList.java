/*
 * Supplies RemoteBrandList with 16 TV brands, in their row order before any search, and the kind
 * string passed along with each tap.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

/**
 * List of TV brands. Launches are tagged "TV".
 */
public class RemoteTvList extends RemoteBrandList {

    @Override
    String[] brands() {
        return new String[] {"Vizio", "Samsung", "LG", "Sony", "Panasonic", "Philips", "Sharp", "Toshiba", "TCL", "Hisense", "Insignia", "Haier", "Sanyo", "JVC", "Hitachi", "Grundig"};
    }

    @Override
    String kind() {
        return "TV";
    }
}

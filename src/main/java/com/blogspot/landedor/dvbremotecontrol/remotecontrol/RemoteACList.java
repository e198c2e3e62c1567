package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

/**
 * List of air conditioner brands. Launches are tagged "AC".
 */
public class RemoteACList extends RemoteBrandList {

    @Override
    String[] brands() {
        return new String[] {"Carrier", "Daikin", "Fujitsu", "Gree", "Haier", "Hitachi", "LG", "Midea", "Mitsubishi", "Panasonic", "Samsung", "Toshiba", "Voltas", "Whirlpool"};
    }

    @Override
    String kind() {
        return "AC";
    }
}

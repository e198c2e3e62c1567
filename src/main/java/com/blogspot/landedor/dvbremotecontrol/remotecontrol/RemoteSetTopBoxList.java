package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

/**
 * List of DVB set-top box brands. Launches are tagged "SetTopBox".
 */
public class RemoteSetTopBoxList extends RemoteBrandList {

    @Override
    String[] brands() {
        return new String[] {"Humax", "Technisat", "Dreambox", "Kathrein", "Strong", "Edision", "Octagon", "Amiko", "Zgemma", "Skyworth", "Arris", "Technicolor", "Topfield", "Thomson"};
    }

    @Override
    String kind() {
        return "SetTopBox";
    }
}

package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

/**
 * List of AV receiver brands. Launches are tagged "AVReceivers".
 */
public class RemoteAVReceiversList extends RemoteBrandList {

    @Override
    String[] brands() {
        return new String[] {"Denon", "Marantz", "Onkyo", "Pioneer", "Yamaha", "Sony", "Harman Kardon", "NAD", "Integra", "Anthem"};
    }

    @Override
    String kind() {
        return "AVReceivers";
    }
}

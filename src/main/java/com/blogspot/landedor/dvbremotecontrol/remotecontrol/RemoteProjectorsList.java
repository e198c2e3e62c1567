/*
 * Supplies RemoteBrandList with 11 projector brands, shown in this order until a search filters
 * them, and the kind string sent with each.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

/**
 * List of projector brands. Launches are tagged "Projectors".
 */
public class RemoteProjectorsList extends RemoteBrandList {

    @Override
    String[] brands() {
        return new String[] {"Acer", "BenQ", "Epson", "Optoma", "ViewSonic", "Sony", "NEC", "InFocus", "Vivitek", "Hitachi", "Casio"};
    }

    @Override
    String kind() {
        return "Projectors";
    }
}

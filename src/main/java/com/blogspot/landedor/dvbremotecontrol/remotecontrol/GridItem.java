package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

/**
 * One tile or row of a menu or brand list: the name shown, an optional icon, and the screen a tap
 * opens.
 */
class GridItem {

    private String name;
    /**
     * 0 when the item has no icon.
     */
    private int icon;
    private Class targetClass;

    GridItem(String name, int icon, Class targetClass) {
        this.name = name;
        this.icon = icon;
        this.targetClass = targetClass;
    }

    GridItem(String name, Class targetClass) {
        this(name, 0, targetClass);
    }

    String getName() {
        return name;
    }

    int getIcon() {
        return icon;
    }

    Class getTargetClass() {
        return targetClass;
    }
}

/*
 * Immutable pair of a drawer entry's id and its icon resource id; the constructor takes the icon
 * first and the id second.
 */
package com.torneria.freecall.ui.toolbar;

public class DrawerItem {
    private int itemId;
    private int iconResId;

    public DrawerItem(int iconResId, int itemId) {
        this.iconResId = iconResId;
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getIconResId() {
        return iconResId;
    }
}

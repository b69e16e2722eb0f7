/*
 * Immutable description of one bottom tab, made of a checked icon resource, an unchecked icon
 * resource and a title, all set once and only read back.
 */
package com.pelviren.measure_master.delegate.bottom;

public final class BottomTabBean {

     private final int ICON_CHECKED;
     private final int ICON_UNCHECKED;
     private final CharSequence TITLE;

    /**
     * The argument order is checked icon, unchecked icon, then title.
     */
    public BottomTabBean( int iconChecked,int iconUnchecked, CharSequence title) {
        this.ICON_CHECKED = iconChecked;
        this.ICON_UNCHECKED = iconUnchecked;
        this.TITLE = title;
    }

    public int getICON_CHECKED() {
        return ICON_CHECKED;
    }

    public int getICON_UNCHECKED() {
        return ICON_UNCHECKED;
    }

    public CharSequence getTitle() {
        return TITLE;
    }

}

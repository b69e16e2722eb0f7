/*
 * Holds a list of Android CheckBox views; the setter keeps the caller's list itself, so later
 * changes to that list show through getCheckBoxs.
 */
package com.pelviren.measure_master.model;

import android.widget.CheckBox;
import java.util.List;

public class PackageCheckBox {
    private List<CheckBox> checkBoxs;

    public List<CheckBox> getCheckBoxs() {
        return checkBoxs;
    }

    public void setCheckBoxs(List<CheckBox> checkBoxs) {
        this.checkBoxs = checkBoxs;
    }
}

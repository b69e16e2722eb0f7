/*
 * Holds a selection flag that starts false and can only be set here.
 */
package com.pelviren.measure_master.model;

public class AnswerBean {
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

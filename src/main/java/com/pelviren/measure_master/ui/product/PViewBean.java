/*
 * Contract for views whose text color and background resource can be set.
 */
package com.pelviren.measure_master.ui.product;

public interface PViewBean {
    void setTextColor(int color);
    void setBg(int res);
}

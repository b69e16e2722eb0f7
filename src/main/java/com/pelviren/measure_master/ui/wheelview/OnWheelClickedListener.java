package com.pelviren.measure_master.ui.wheelview;

/**
 * The wheel is passed in, so one listener can tell wheels apart.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view whose state has changed
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}

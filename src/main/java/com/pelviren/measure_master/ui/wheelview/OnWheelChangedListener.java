/*
 * Callback for a wheel whose value moves from oldValue to newValue.
 */
package com.pelviren.measure_master.ui.wheelview;

public interface OnWheelChangedListener {
    /**
     * 声明滚轮改变时的回调接口
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

package com.pelviren.measure_master.ui.wheelview;

/**
 * Start and end arrive as separate calls, each with the wheel.
 */
public interface OnWheelScrollListener {
    /**
     * 声明滚轮开始滚动时的回调接口
     *
     * @param wheel
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 声明滚轮结束滚动时的回调接口
     *
     * @param wheel
     */
    void onScrollingFinished(WheelView wheel);
}

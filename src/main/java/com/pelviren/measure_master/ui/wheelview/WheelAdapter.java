package com.pelviren.measure_master.ui.wheelview;

/**
 * Text adapter for a wheel
 */
public interface WheelAdapter {

    /**
     * 返回数据源的条目
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * 获取指定位置的条目实例
     *
     * @param index the item index
     * @return the wheel item text
     */
    String getItem(int index);

    /**
     * 获取条目的最大长度 (可选)
     *
     * @return the maximum length of text items
     */
    int getMaximumLength();
}

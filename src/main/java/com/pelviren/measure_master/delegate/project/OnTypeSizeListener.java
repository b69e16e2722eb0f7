package com.pelviren.measure_master.delegate.project;

/**
 * Receives the item count for a project filter field on the home screen.
 */
public  interface OnTypeSizeListener {

    /**
     * 首页项目信息筛选点击数量回调
     * @param  fieldName
     * @param total
     */
    void updateSize(String fieldName, int total);

}

package com.pelviren.measure_master.delegate.project;

import com.pelviren.measure_master.model.TaskInfoBean;

/**
 * Callbacks through which a child view reports region, person and time changes to the screen that
 * owns it.
 */
public interface OnTimeUpdateListener {

    /**
     * 更新省市县回调
     * @param provinceId
     * @param cityId
     * @param districtId
     */
    void updateProvinceCity(String provinceId, String cityId, String districtId);

    /**
     * 负责人信息更新回调
     * @param indent
     */
    void updatePerson(TaskInfoBean indent);

    /**
     * 配合人信息更新回调
     * @param indent
     */
    void updatePersonCl(TaskInfoBean indent);

    /**
     * 时间更新回调
     * @param startTime
     * @param endTime
     */
    void updateTime(String startTime, String endTime);

    /**
     * 配合人时间更新回调
     * @param startTime
     * @param endTime
     */
    void updateTimeCl(String startTime, String endTime);
}

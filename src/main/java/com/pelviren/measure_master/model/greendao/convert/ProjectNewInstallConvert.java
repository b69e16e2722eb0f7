/*
 * Persists a list of InstallDetailBean as a JSON array string in one greenDAO column. greenDAO
 * calls convertToDatabaseValue on write and convertToEntityProperty on read.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProjectNewInstallConvert implements PropertyConverter<List<InstallDetailBean>, String> {

    @Override
    public List<InstallDetailBean> convertToEntityProperty(String s) {
        // The list is rebuilt element by element as InstallDetailBean, the same type the write
        // side serialized.
        return JSON.parseArray(s, InstallDetailBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<InstallDetailBean> feedbackBeans) {
        return JSON.toJSONString(feedbackBeans);
    }
}

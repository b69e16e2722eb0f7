/*
 * Stores a list of InstallBean as JSON array text through fastjson, so the bean's serialized
 * fields define the column format.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProjectNewInstallDetailConvert implements PropertyConverter<List<InstallBean>, String> {


    @Override
    public List<InstallBean> convertToEntityProperty(String s) {
        // Rebuilds the list from text written by convertToDatabaseValue below; editing InstallBean
        // fields changes what older rows can restore.
        return JSON.parseArray(s, InstallBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<InstallBean> feedbackBeans) {
        return JSON.toJSONString(feedbackBeans);
    }
}

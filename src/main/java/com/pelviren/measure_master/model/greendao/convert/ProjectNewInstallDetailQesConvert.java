/*
 * Converts a list of InstallBean to and from a JSON array string for a greenDAO column. The logic
 * matches ProjectNewInstallDetailConvert, so both produce the same text for the same list.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProjectNewInstallDetailQesConvert implements PropertyConverter<List<InstallBean>, String>{

    @Override
    public List<InstallBean> convertToEntityProperty(String s) {
        return JSON.parseArray(s, InstallBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<InstallBean> installQesBeans) {
        // Serializes the whole list into one string, so the column holds every entry together.
        return JSON.toJSONString(installQesBeans);
    }
}

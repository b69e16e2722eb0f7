/*
 * Holds a list of ProjectOperatorBean in a single greenDAO column as JSON array text, and restores
 * the typed list when the entity is read.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.ProjectOperatorBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProjectOperationConvert implements PropertyConverter<List<ProjectOperatorBean>, String> {


    @Override
    public List<ProjectOperatorBean> convertToEntityProperty(String s) {
        // The element type given here must match what convertToDatabaseValue wrote.
        return JSON.parseArray(s, ProjectOperatorBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<ProjectOperatorBean> operatorBeans) {
        return JSON.toJSONString(operatorBeans);
    }
}

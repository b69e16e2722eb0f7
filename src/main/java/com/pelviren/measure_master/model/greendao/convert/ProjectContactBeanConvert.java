package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.ProjectConTactBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the project contact in one column as a JSON object; properties map by name.
 */
public class ProjectContactBeanConvert implements PropertyConverter<ProjectConTactBean, String> {
    @Override
    public ProjectConTactBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, ProjectConTactBean.class);
    }

    @Override
    public String convertToDatabaseValue(ProjectConTactBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

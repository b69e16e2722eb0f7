package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.ProjectDesignBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the project design list in one column as a JSON array; properties map by name.
 */
public class ProjectDesignBeanConvert implements PropertyConverter<List<ProjectDesignBean>, String> {
    @Override
    public List<ProjectDesignBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, ProjectDesignBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<ProjectDesignBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

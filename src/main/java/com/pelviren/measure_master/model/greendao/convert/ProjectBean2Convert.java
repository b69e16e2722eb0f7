package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.CaveBean2;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the cave's project in one column as a JSON object; properties map by name.
 */
public class ProjectBean2Convert implements PropertyConverter<CaveBean2.ProjectBeanCave, String> {
    @Override
    public CaveBean2.ProjectBeanCave convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, CaveBean2.ProjectBeanCave.class);
    }

    @Override
    public String convertToDatabaseValue(CaveBean2.ProjectBeanCave entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

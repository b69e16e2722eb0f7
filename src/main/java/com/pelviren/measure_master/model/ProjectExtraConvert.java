/*
 * Lets greenDAO store a ProjectExtra in a string column by writing it as fastjson JSON on save and
 * parsing that JSON back into a ProjectExtra on load.
 */
package com.pelviren.measure_master.model;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProjectExtraConvert implements PropertyConverter<ProjectExtra, String> {
    @Override
    public ProjectExtra convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue,ProjectExtra.class);
    }

    @Override
    public String convertToDatabaseValue(ProjectExtra entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

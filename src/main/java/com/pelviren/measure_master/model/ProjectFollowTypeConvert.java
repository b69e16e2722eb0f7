/*
 * greenDAO converter that saves a ProjectFollowType as a fastjson JSON string in the database and
 * rebuilds the object from that string when the entity is loaded.
 */
package com.pelviren.measure_master.model;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProjectFollowTypeConvert implements PropertyConverter<ProjectFollowType, String> {
    @Override
    public ProjectFollowType convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue,ProjectFollowType.class);
    }

    @Override
    public String convertToDatabaseValue(ProjectFollowType entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

/*
 * Maps a single ProjectBean to a JSON object string for a greenDAO column and back, so the column
 * holds one object rather than an array.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.ProjectBean;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProjectLocalBeanListConvert implements PropertyConverter<ProjectBean, String> {
    @Override
    public ProjectBean convertToEntityProperty(String databaseValue) {
        // parseObject builds exactly one ProjectBean from the stored text.
        return JSON.parseObject(databaseValue, ProjectBean.class);
    }

    @Override
    public String convertToDatabaseValue(ProjectBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.ManagerBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the manager in one column as a JSON object; properties map by name.
 */
public class ManagerConvert implements PropertyConverter<ManagerBean, String> {
    @Override
    public ManagerBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, ManagerBean.class);
    }

    @Override
    public String convertToDatabaseValue(ManagerBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

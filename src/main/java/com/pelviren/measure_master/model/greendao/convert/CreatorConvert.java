package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.CreatorBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the creator in one column as a JSON object; properties map by name.
 */
public class CreatorConvert implements PropertyConverter<CreatorBean, String> {
    @Override
    public CreatorBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, CreatorBean.class);
    }

    @Override
    public String convertToDatabaseValue(CreatorBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

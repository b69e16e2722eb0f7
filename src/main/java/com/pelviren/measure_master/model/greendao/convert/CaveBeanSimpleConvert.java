package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.CaveBeanSimple;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the simple cave in one column as a JSON object; properties map by name.
 */
public class CaveBeanSimpleConvert implements PropertyConverter<CaveBeanSimple, String> {
    @Override
    public CaveBeanSimple convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, CaveBeanSimple.class);
    }

    @Override
    public String convertToDatabaseValue(CaveBeanSimple entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

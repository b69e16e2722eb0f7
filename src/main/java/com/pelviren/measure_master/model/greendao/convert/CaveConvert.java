package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.CaveBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the cave in one column as a JSON object; properties map by name.
 */
public class CaveConvert implements PropertyConverter<CaveBean, String> {
    @Override
    public CaveBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, CaveBean.class);
    }

    @Override
    public String convertToDatabaseValue(CaveBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

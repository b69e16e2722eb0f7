package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.CoordinateBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the coordinate in one column as a JSON object; properties map by name.
 */
public class CoordinateConvert implements PropertyConverter<CoordinateBean, String> {
    @Override
    public CoordinateBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, CoordinateBean.class);
    }

    @Override
    public String convertToDatabaseValue(CoordinateBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

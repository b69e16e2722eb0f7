package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the measure data in one column as a JSON object; properties map by name.
 */
public class DataBean2Convert implements PropertyConverter<DataBean, String> {
    @Override
    public DataBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, DataBean.class);
    }

    @Override
    public String convertToDatabaseValue(DataBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.SelectBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the customer source category in one column as a JSON object; properties map by name.
 */
public class ChannelSelectConvert implements PropertyConverter<SelectBean, String> {
    @Override
    public SelectBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, SelectBean.class);
    }

    @Override
    public String convertToDatabaseValue(SelectBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.AfterSalesStatusBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the after-sales status list in one column as a JSON array; properties map by name.
 */
public class AfterSalesStatusConvert implements PropertyConverter<List<AfterSalesStatusBean>, String> {
    @Override
    public List<AfterSalesStatusBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, AfterSalesStatusBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<AfterSalesStatusBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

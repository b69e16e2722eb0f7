package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the local cave list in one column as a JSON array; properties map by name.
 */
public class CaveLocalBeanConvert implements PropertyConverter<List<CaveLocalBean>, String> {
    @Override
    public List<CaveLocalBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, CaveLocalBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<CaveLocalBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

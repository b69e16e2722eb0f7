package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.CaveBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the cave list in one column as a JSON array; properties map by name.
 */
public class CaveBeanConvert implements PropertyConverter<List<CaveBean>, String> {
    @Override
    public List<CaveBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, CaveBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<CaveBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

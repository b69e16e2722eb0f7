package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the cave detail list in one column as a JSON array; properties map by name.
 */
public class CaveDetailBeanConvert implements PropertyConverter<List<CaveLocalBean.CaveDetailBean>, String> {
    @Override
    public List<CaveLocalBean.CaveDetailBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, CaveLocalBean.CaveDetailBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<CaveLocalBean.CaveDetailBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

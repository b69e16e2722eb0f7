package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.GgProjectRelation;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the project relation in one column as a JSON object; properties map by name.
 */
public class GgProjectRelationConvert implements PropertyConverter<GgProjectRelation, String> {
    @Override
    public GgProjectRelation convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, GgProjectRelation.class);
    }

    @Override
    public String convertToDatabaseValue(GgProjectRelation entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

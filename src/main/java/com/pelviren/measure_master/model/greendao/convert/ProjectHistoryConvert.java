package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.StageHistoryBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the stage history list in one column as a JSON array; properties map by name.
 */
public class ProjectHistoryConvert implements PropertyConverter<List<StageHistoryBean>, String> {
    @Override
    public List<StageHistoryBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, StageHistoryBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<StageHistoryBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

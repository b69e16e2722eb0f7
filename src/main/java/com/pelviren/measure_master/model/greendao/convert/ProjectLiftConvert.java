/*
 * Stores a list of HomeLeftBean in one greenDAO text column as a fastjson JSON array string, and
 * rebuilds the list from that string when the entity is loaded.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.HomeLeftBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 项目数据转换
 */
public class ProjectLiftConvert implements PropertyConverter<List<HomeLeftBean>, String> {
    @Override
    public List<HomeLeftBean> convertToEntityProperty(String s) {
        // Read and write must agree on the bean's field mapping, because the stored text is only
        // what toJSONString produced.
        return JSON.parseArray(s, HomeLeftBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<HomeLeftBean> homeLeftBeans) {
        return JSON.toJSONString(homeLeftBeans);
    }
}

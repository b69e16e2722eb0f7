/*
 * Writes one ProvinceBean as JSON object text into a greenDAO column and rebuilds that single bean
 * from the text on read.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.ProvinceBean;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProvinceConvert implements PropertyConverter<ProvinceBean, String> {


    @Override
    public ProvinceBean convertToEntityProperty(String s) {
        // One object per column value.
        return JSON.parseObject(s, ProvinceBean.class);
    }

    @Override
    public String convertToDatabaseValue(ProvinceBean provinceBean) {
        return JSON.toJSONString(provinceBean);
    }
}

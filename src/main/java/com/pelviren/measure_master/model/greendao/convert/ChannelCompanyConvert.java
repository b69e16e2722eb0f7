package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps the customer source company in one column as a JSON object; properties map by name.
 */
public class ChannelCompanyConvert implements PropertyConverter<ChannelCompanyBean, String> {
    @Override
    public ChannelCompanyBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, ChannelCompanyBean.class);
    }

    @Override
    public String convertToDatabaseValue(ChannelCompanyBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

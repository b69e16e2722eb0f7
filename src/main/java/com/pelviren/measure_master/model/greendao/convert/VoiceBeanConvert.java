/*
 * Converts a list of VoiceBean to and from one JSON array string, so greenDAO can keep the whole
 * list in a single text column.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.VoiceBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class VoiceBeanConvert implements PropertyConverter<List<VoiceBean>, String> {

    @Override
    public List<VoiceBean> convertToEntityProperty(String s) {
        return JSON.parseArray(s, VoiceBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<VoiceBean> feedbackBeans) {
        // The full list goes into one string on each write.
        return JSON.toJSONString(feedbackBeans);
    }
}

/*
 * Stores a list of VoiceBean as a JSON array string in a greenDAO column. It has the same logic as
 * VoiceBeanConvert, so text written by either can be read by the other.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.VoiceBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class VoiceBean2Convert implements PropertyConverter<List<VoiceBean>, String> {

    @Override
    public List<VoiceBean> convertToEntityProperty(String s) {
        // The array is parsed into VoiceBean elements.
        return JSON.parseArray(s, VoiceBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<VoiceBean> feedbackBeans) {
        return JSON.toJSONString(feedbackBeans);
    }
}

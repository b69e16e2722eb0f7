/*
 * Converts one ProposalBean to a JSON object string for a greenDAO column and parses it back with
 * parseObject when the entity is loaded.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.ProposalBean;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProposalBeanConvert implements PropertyConverter<ProposalBean, String> {


    @Override
    public ProposalBean convertToEntityProperty(String s) {
        // Expects a single JSON object, not an array.
        return JSON.parseObject(s, ProposalBean.class);
    }

    @Override
    public String convertToDatabaseValue(ProposalBean proposalBean) {
        return JSON.toJSONString(proposalBean);
    }
}

/*
 * Persists a list of PurchaseOrderBean in one greenDAO text column as a JSON array via fastjson,
 * and restores the typed list on load.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.PurchaseOrderBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PurchaseOrderListConvert implements PropertyConverter<List<PurchaseOrderBean>, String> {
    @Override
    public List<PurchaseOrderBean> convertToEntityProperty(String s) {
        // Elements are bound to PurchaseOrderBean by field name, as toJSONString emitted them.
        return JSON.parseArray(s, PurchaseOrderBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<PurchaseOrderBean> purchaseOrderBeans) {
        return JSON.toJSONString(purchaseOrderBeans);
    }
}

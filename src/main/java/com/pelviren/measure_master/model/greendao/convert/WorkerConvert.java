/*
 * Saves one WorkerBean as JSON object text in a greenDAO column and rebuilds it with parseObject
 * on load.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.model.WorkerBean;

import org.greenrobot.greendao.converter.PropertyConverter;

public class WorkerConvert implements PropertyConverter<WorkerBean, String>  {
    @Override
    public WorkerBean convertToEntityProperty(String s) {
        return JSON.parseObject(s, WorkerBean.class);
    }

    @Override
    public String convertToDatabaseValue(WorkerBean workerBean) {
        return JSON.toJSONString(workerBean);
    }
}

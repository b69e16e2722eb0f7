/*
 * Saves a list of TaskToBean as one fastjson JSON array string for greenDAO, and parses it back
 * into TaskToBean objects on load.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProjectTaskToConvert implements PropertyConverter<List<TaskToBean>, String> {


    @Override
    public List<TaskToBean> convertToEntityProperty(String s) {
        // Array order in the text is the list order returned.
        return JSON.parseArray(s, TaskToBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<TaskToBean> taskToBeans) {
        return JSON.toJSONString(taskToBeans);
    }
}

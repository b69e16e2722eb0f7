/*
 * Keeps a list of InstallLogBean in one greenDAO text column as a fastjson JSON array, and
 * rebuilds the log entries from that text on load.
 */
package com.pelviren.measure_master.model.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallLogBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProjectNewInstallLogConvert implements PropertyConverter<List<InstallLogBean>, String> {


    @Override
    public List<InstallLogBean> convertToEntityProperty(String s) {
        // Each array element becomes one InstallLogBean, in stored order.
        return JSON.parseArray(s, InstallLogBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<InstallLogBean> installLogBeans) {
        return JSON.toJSONString(installLogBeans);
    }
}

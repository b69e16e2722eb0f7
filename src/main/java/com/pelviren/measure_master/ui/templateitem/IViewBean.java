/*
 * A contract for template item views that display and edit a NowDataBean.
 */
package com.pelviren.measure_master.ui.templateitem;

import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;

public interface IViewBean {
    void setDataBean(NowDataBean nowDataBean);

    NowDataBean getDataBean();
}

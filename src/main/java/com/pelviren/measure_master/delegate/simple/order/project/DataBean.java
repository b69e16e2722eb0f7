package com.pelviren.measure_master.delegate.simple.order.project;

/**
 * A cave's measure data as the order screens read it: the same object as the measure DataBean.
 */
public class DataBean extends com.pelviren.measure_master.delegate.simple.order.measure.DataBean {
}

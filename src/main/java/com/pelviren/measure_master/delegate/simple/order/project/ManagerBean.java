package com.pelviren.measure_master.delegate.simple.order.project;

/**
 * The manager and creator of an order's project: the same object as model.ManagerBean.
 */
public class ManagerBean extends com.pelviren.measure_master.model.ManagerBean {
}

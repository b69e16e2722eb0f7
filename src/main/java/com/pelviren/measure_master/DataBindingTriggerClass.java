package com.pelviren.measure_master;

/**
 * 此类用作触发 Databinding 生成 DataBinderMapperImpl 及其他相关类
 * 此类不用于其他用途
 */
public class DataBindingTriggerClass {
}

/*
 * Generic one-method callback that delivers a single result of type T.
 */
package com.pelviren.measure_master.listener;

/**
 * des:自定义回调接口
 */
public interface EventListener<T> {

    void BackResult(T t);
}

/*
 * Holds only an empty nested ColorBean, which is a different class from
 * ProductInfoNewBean.ColorBean despite the shared name.
 */
package com.pelviren.measure_master.model;

public class ProductInfoBean {

    public static class ColorBean {
    }
}

/*
 * Holds a single int, position, which starts at 0; the class is not Serializable.
 */
package com.pelviren.measure_master.cloud.bean;

public class UnlockRefreshBean {

    private int position;
}

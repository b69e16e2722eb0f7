/*
 * Lets a caller fetch an array of time strings on demand.
 */
package com.pelviren.measure_master.delegate.project;

public  interface OnTimeGetListener {

    String[] getTimes();

}

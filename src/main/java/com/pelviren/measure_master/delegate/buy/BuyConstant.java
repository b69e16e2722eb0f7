/*
 * Holds one mutable static string, the purchase agreement page address.
 */
package com.pelviren.measure_master.delegate.buy;

public class BuyConstant {
    public static String Protocal_url = "http://pay.example/#/agreement";
}

/*
 * Integer codes for kinds of measurement; 90–92 and 100–107 are all distinct, so a code can be
 * told apart with == or a switch.
 */
package com.pelviren.measure_master.ui.measure;

public class MeasureType {
    public static final int POLYGON = 92;
    public static final int TYPE_IRREG = 90;
    public static final int TYPE_IMG = 91;

    //绘图类型
    public static final int TYPE_MEASURE_DRAW = 100;
    public static final int TYPE_MEASURE_LINE = 101;
    public static final int TYPE_ANGLE = 102;
    public static final int TYPE_HALF_CIRCLR = 103;
    public static final int TYPE_TEXT = 104;
    public static final int TYPE_CHAI = 105;
    public static final int TYPE_FAST = 106;
    public static final int TYPE_VOICE = 107;
}

/*
 * Pairs a weather label and a time with a temperature held both as an int and as display text, all
 * in public fields; getAllWeathers returns a new ten-label array on each call.
 */
package com.pelviren.measure_master.model;

public class MIUIWeatherBean {

    public static final String  QING = "晴";
    public static final String YIN = "阴";
    public static final String XUE = "雪";
    public static final String YU = "雨";
    public static final String YUN = "多云";
    public static final String LEI = "雷";
    /**
     * This value begins with a space, so any exact match against it must include that space.
     */
    public static final String SHACHEN  = " 沙尘";
    public static final String WU = "雾";
    public static final String BINGBAO = "冰雹";
    public static final String QING_NIGHT = "晚晴";
    public String weather;
    public int temperature;
    public String temperatureStr;
    public String time;

    public MIUIWeatherBean(String weather, int temperature, String time) {
        this.weather = weather;
        this.temperature = temperature;
        this.time = time;
        // Appends a degree sign, so 25 gives "25°"; later edits to temperature leave this text
        // unchanged.
        this.temperatureStr = temperature + "°";
    }

    public MIUIWeatherBean(String weather, int temperature, String temperatureStr, String time) {
        this.weather = weather;
        this.temperature = temperature;
        this.temperatureStr = temperatureStr;
        this.time = time;
    }

    public static String[] getAllWeathers() {
        return new String[]{QING, YIN, XUE, YU, YUN, LEI, SHACHEN, WU, BINGBAO , QING_NIGHT};
    }
}

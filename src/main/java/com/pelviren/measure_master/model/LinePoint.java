/*
 * Holds one line's text value, start and end coordinates, guide coordinates, color, index, type,
 * font size, sub value and font style. Only value and line_name have getters; the other fields
 * have setters only.
 */
package com.pelviren.measure_master.model;

public class LinePoint {
    private String value;
    /**
     * Coordinates are floats that default to 0.0, so a point whose setters were never called reads
     * as 0,0.
     */
    private float start_x;
    private float start_y;
    private float end_x;
    private float end_y;
    /**
     * color, index, type, font_size and font_style are ints that default to 0 when unset; this
     * class gives no meaning to any particular value.
     */
    private int color;
    private String line_name;
    private float startGuide_x;
    private float startGuide_y;
    private float endGuide_x;
    private float endGuide_y;
    private int index;
    private int type;
    private int font_size;
    /**
     * value and sub_value are separate strings; nothing here derives one from the other or from
     * the coordinates.
     */
    private String sub_value;
    private int font_style;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setStart_x(float start_x) {
        this.start_x = start_x;
    }

    public void setStart_y(float start_y) {
        this.start_y = start_y;
    }

    public void setEnd_x(float end_x) {
        this.end_x = end_x;
    }

    public void setEnd_y(float end_y) {
        this.end_y = end_y;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getLine_name() {
        return line_name;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    public void setStartGuide_x(float startGuide_x) {
        this.startGuide_x = startGuide_x;
    }

    public void setStartGuide_y(float startGuide_y) {
        this.startGuide_y = startGuide_y;
    }

    public void setEndGuide_x(float endGuide_x) {
        this.endGuide_x = endGuide_x;
    }

    public void setEndGuide_y(float endGuide_y) {
        this.endGuide_y = endGuide_y;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public void setSub_value(String sub_value) {
        this.sub_value = sub_value;
    }

    public void setFont_style(int font_style) {
        this.font_style = font_style;
    }
}

package com.pelviren.measure_master.ui.measure;

import android.graphics.Region;
import android.graphics.Typeface;

import java.util.List;

/**
 * Common contract for items drawn on the measure view. getSelectRegions supplies the areas used to
 * hit-test a tap on an item.
 */
public interface IMeasureItem
{
    int getType();//类型 测量线 弧线 文字

    boolean isEditable();//是否可编辑

    void setEditable(boolean editable);//设置是否可编辑

    int getColor();//颜色

    void setColor(int color);//设置颜色

    int getFont_size();//字号

    void setFont_size(int font_size);//设置字号

    Typeface getFontType();//字体类型

    void setFontType(Typeface font_type);//设置字体类型

    String getTime();//获取时间

    void setTime(String time);//设置时间

    List<Region> getSelectRegions();//添加或修改点击Region

}

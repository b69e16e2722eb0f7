/*
 * Holds one measured item's dimensions as a Serializable bean: every size, angle and flag is kept
 * as a String, and two int codes classify the item. The accessors copy values in and out
 * unchanged, with no parsing, range check or null check, so callers must parse the text before
 * doing arithmetic.
 */
package com.pelviren.measure_master.ui.measure;

import java.io.Serializable;

public class FastBean implements Serializable
{
    /**
     * Text fields read back as null until set, and may hold anything a caller stores, including
     * empty or non-numeric text.
     */
    private String bevel;
    private String deep;
    private String diagonal;
    private String open_way;//开启方式

    /**
     * Int codes default to 0 when never set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int categroy_type;
    private int item_type;//item类型

    /**
     * The three widths are independent fields; setting one leaves the others untouched.
     */
    private String width;
    private String width2;
    private String width3;
    private String height;
    private String total_height;
    private String arch_height;
    private String radius;
    private String wall_thick;
    private String platform_height;
    private String number;//垭数
    private String rotation_angle;//转轴开启角度
    private String rotation_angle2;//转轴开启角度2
    /**
     * Kept as a String, not a boolean, so its true/false form is whatever the caller writes.
     */
    private String has_wrap;

    public String getBevel()
    {
        return bevel;
    }

    public void setBevel(String bevel)
    {
        this.bevel = bevel;
    }

    public String getDeep()
    {
        return deep;
    }

    public void setDeep(String deep)
    {
        this.deep = deep;
    }

    public String getDiagonal()
    {
        return diagonal;
    }

    public void setDiagonal(String diagonal)
    {
        this.diagonal = diagonal;
    }

    public String getOpen_way()
    {
        return open_way;
    }

    public void setOpen_way(String open_way)
    {
        this.open_way = open_way;
    }

    public int getCategroy_type()
    {
        return categroy_type;
    }

    public void setCategroy_type(int categroy_type)
    {
        this.categroy_type = categroy_type;
    }

    public int getItem_type()
    {
        return item_type;
    }

    public void setItem_type(int item_type)
    {
        this.item_type = item_type;
    }

    public String getWidth()
    {
        return width;
    }

    /**
     * Setters overwrite without validation; passing null clears the value.
     */
    public void setWidth(String width)
    {
        this.width = width;
    }

    public String getWidth2()
    {
        return width2;
    }

    public void setWidth2(String width2)
    {
        this.width2 = width2;
    }

    public String getWidth3()
    {
        return width3;
    }

    public void setWidth3(String width3)
    {
        this.width3 = width3;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = height;
    }

    public String getTotal_height()
    {
        return total_height;
    }

    public void setTotal_height(String total_height)
    {
        this.total_height = total_height;
    }

    public String getArch_height()
    {
        return arch_height;
    }

    public void setArch_height(String arch_height)
    {
        this.arch_height = arch_height;
    }

    public String getRadius()
    {
        return radius;
    }

    public void setRadius(String radius)
    {
        this.radius = radius;
    }

    public String getWall_thick()
    {
        return wall_thick;
    }

    public void setWall_thick(String wall_thick)
    {
        this.wall_thick = wall_thick;
    }

    public String getPlatform_height()
    {
        return platform_height;
    }

    public void setPlatform_height(String platform_height)
    {
        this.platform_height = platform_height;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    /**
     * Both rotation angles are stored as text, with no unit or range enforced here.
     */
    public String getRotation_angle()
    {
        return rotation_angle;
    }

    public void setRotation_angle(String rotation_angle)
    {
        this.rotation_angle = rotation_angle;
    }

    public String getRotation_angle2()
    {
        return rotation_angle2;
    }

    public void setRotation_angle2(String rotation_angle2)
    {
        this.rotation_angle2 = rotation_angle2;
    }

    public String getHas_wrap()
    {
        return has_wrap;
    }

    public void setHas_wrap(String has_wrap)
    {
        this.has_wrap = has_wrap;
    }

    /**
     * Reads a field declared at the bottom of the class; Java allows this because instance fields
     * are in scope across the whole class body.
     */
    public String getHanging_feet()
    {
        return hanging_feet;
    }

    public void setHanging_feet(String hanging_feet)
    {
        this.hanging_feet = hanging_feet;
    }

    /**
     * An ordinary non-transient field, so Java serialization writes it with the rest despite its
     * position after the accessors.
     */
    private String hanging_feet;
}

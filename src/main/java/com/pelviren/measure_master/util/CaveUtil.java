/*
 * Converts between the measurement items drawn on screen and stored cave data. getCaveData first
 * runs filterLines, which drops items that lack required points and recolors edit-colored items in
 * the caller's own list. It then flattens each known item type into a LinePoint and serializes the
 * list with Gson. getHmcData and getNormalHmcData read the first cave detail's JSON back with
 * fastjson, as either one FastBean or a LinePoint array, and copy its numeric strings into a
 * DesignHmcBean. modelA2B copies a ProjectBean through a Gson round trip.
 */
package com.pelviren.measure_master.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.DesignHmcBean;
import com.pelviren.measure_master.model.LinePoint;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.ui.measure.FastBean;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MeasureView;

import java.util.ArrayList;
import java.util.List;

public class CaveUtil {

    /**
     * Returns a JSON array of LinePoint objects, or null when the list is null or empty. Type
     * codes map as follows: 101 and 106 to 0, 102 to 1, 103 to 2, 104 to 3 and 105 to 5. Any other
     * item type is skipped. filterLines removes items from, and recolors, the list passed in, so
     * the caller sees those changes afterwards.
     */
    public static String getCaveData(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0) return null;
        // After filtering, the list may be empty, and the result is then the string "[]" rather
        // than null.
        lines = filterLines(lines);
        int length = lines.size();
        List<LinePoint> linePointList = new ArrayList<LinePoint>();
        for (int i = 0; i < length; i++) {
            IMeasureItem measureLineBean = lines.get(i);
            if (measureLineBean.getType() == 101) {
                // Each branch runs in its own try, so a failed cast or a null point drops only
                // this item, after logging it.
                try {
                    MeasureLineBean measureLineBean1 = (MeasureLineBean) measureLineBean;
                    LinePoint linePoint = new LinePoint();
                    linePoint.setValue(measureLineBean1.getMeasureValue());
                    linePoint.setStart_x(measureLineBean1.getStartPoint().x);
                    linePoint.setStart_y(measureLineBean1.getStartPoint().y);
                    linePoint.setEnd_x(measureLineBean1.getEndPoint().x);
                    linePoint.setEnd_y(measureLineBean1.getEndPoint().y);
                    linePoint.setColor(measureLineBean1.getColor());
                    // Only the 101 branch copies the line name. The 106 branch fills the same
                    // fields but leaves line_name unset, and getNormalHmcData later matches on
                    // that name.
                    linePoint.setLine_name(measureLineBean1.getLine_name());
                    linePoint.setStartGuide_x(measureLineBean1.getGuidPoint2Start().x);
                    linePoint.setStartGuide_y(measureLineBean1.getGuidPoint2Start().y);
                    linePoint.setEndGuide_x(measureLineBean1.getGuidePoint2End().x);
                    linePoint.setEndGuide_y(measureLineBean1.getGuidePoint2End().y);
                    // index is the item's position in the filtered list, not a count of output
                    // entries, so a filtered list of types 101, 999, 102 gives indexes 0 and 2.
                    linePoint.setIndex(i);
                    linePoint.setType(0);
                    linePointList.add(linePoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (measureLineBean.getType() == 104) {
                try {
                    MeasureText measureLineBean1 = (MeasureText) measureLineBean;
                    LinePoint linePoint = new LinePoint();
                    linePoint.setValue(measureLineBean1.getMeasureText());
                    // For text items the box corners map as follows: left-top to start, right-top
                    // to end, left-bottom to start guide and right-bottom to end guide. Type 105
                    // uses the same layout.
                    linePoint.setStart_x(measureLineBean1.getLeftTopPoint().x);
                    linePoint.setStart_y(measureLineBean1.getLeftTopPoint().y);
                    linePoint.setColor(measureLineBean1.getColor());
                    linePoint.setEnd_x(measureLineBean1.getRightTopPoint().x);
                    linePoint.setEnd_y(measureLineBean1.getRightTopPoint().y);
                    // Only the 104 branch records a font size.
                    linePoint.setFont_size(measureLineBean1.getFont_size());
                    linePoint.setStartGuide_x(measureLineBean1.getLeftBottomPoint().x);
                    linePoint.setStartGuide_y(measureLineBean1.getLeftBottomPoint().y);
                    linePoint.setEndGuide_x(measureLineBean1.getRightBottomPoint().x);
                    linePoint.setEndGuide_y(measureLineBean1.getRightBottomPoint().y);
                    linePoint.setIndex(i);
                    linePoint.setType(3);
                    linePointList.add(linePoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (measureLineBean.getType() == 102) {
                try {
                    MeasureAngle measureLineBean1 = (MeasureAngle) measureLineBean;
                    LinePoint linePoint = new LinePoint();
                    linePoint.setValue(measureLineBean1.getMeasureValue());
                    linePoint.setIndex(i);
                    // Angle points are stored crosswise: the item's end point goes in start, its
                    // base point in end, its start point in the end guide and its middle point in
                    // the start guide. Any reader of this data must undo that mapping.
                    linePoint.setStart_x(measureLineBean1.getEndPoint().x);
                    linePoint.setStart_y(measureLineBean1.getEndPoint().y);
                    linePoint.setEnd_x(measureLineBean1.getBasePoint().x);
                    linePoint.setEnd_y(measureLineBean1.getBasePoint().y);

                    linePoint.setEndGuide_x(measureLineBean1.getStartPoint().x);
                    linePoint.setEndGuide_y(measureLineBean1.getStartPoint().y);

                    linePoint.setStartGuide_x(measureLineBean1.getMiddlePoint().x);
                    linePoint.setStartGuide_y(measureLineBean1.getMiddlePoint().y);
                    linePoint.setColor(measureLineBean1.getColor());
                    linePoint.setType(1);
                    linePointList.add(linePoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (measureLineBean.getType() == 103) {
                try {
                    MeasureLineCircleBean measureLineBean1 = (MeasureLineCircleBean) measureLineBean;
                    LinePoint linePoint = new LinePoint();
                    linePoint.setValue(measureLineBean1.getMeasureValue());
                    // sub_value holds the second measurement, which the circle item exposes
                    // through getMeasureValueH.
                    linePoint.setSub_value(measureLineBean1.getMeasureValueH());
                    linePoint.setStart_x(measureLineBean1.getStartPoint().x);
                    linePoint.setStart_y(measureLineBean1.getStartPoint().y);
                    linePoint.setEnd_x(measureLineBean1.getEndPoint().x);
                    linePoint.setEnd_y(measureLineBean1.getEndPoint().y);
                    linePoint.setColor(measureLineBean1.getColor());
                    // The start guide repeats the start point, so only the end guide holds a
                    // separate position.
                    linePoint.setStartGuide_x(measureLineBean1.getStartPoint().x);
                    linePoint.setStartGuide_y(measureLineBean1.getStartPoint().y);
                    linePoint.setEndGuide_x(measureLineBean1.getGuidePoint2End().x);
                    linePoint.setEndGuide_y(measureLineBean1.getGuidePoint2End().y);
                    linePoint.setIndex(i);
                    linePoint.setType(2);
                    linePointList.add(linePoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (measureLineBean.getType() == 105) {

                try {
                    MeasureChaiText measureLineBean1 = (MeasureChaiText) measureLineBean;
                    LinePoint linePoint = new LinePoint();
                    linePoint.setStart_x(measureLineBean1.getLeftTopPoint().x);
                    // This item stores no measured value; a fixed literal is stored in its place.
                    linePoint.setValue("拆");
                    linePoint.setStart_y(measureLineBean1.getLeftTopPoint().y);
                    linePoint.setEnd_x(measureLineBean1.getRightTopPoint().x);
                    linePoint.setEnd_y(measureLineBean1.getRightTopPoint().y);
                    linePoint.setColor(measureLineBean1.getColor());
                    linePoint.setStartGuide_x(measureLineBean1.getLeftBottomPoint().x);
                    linePoint.setStartGuide_y(measureLineBean1.getLeftBottomPoint().y);
                    linePoint.setEndGuide_x(measureLineBean1.getRightBottomPoint().x);
                    linePoint.setEndGuide_y(measureLineBean1.getRightBottomPoint().y);
                    linePoint.setIndex(i);
                    linePoint.setType(5);
                    linePointList.add(linePoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (measureLineBean.getType() == 106) {
                try {
                    MeasureLineBean measureLineBean1 = (MeasureLineBean) measureLineBean;
                    LinePoint linePoint = new LinePoint();
                    linePoint.setValue(measureLineBean1.getMeasureValue());
                    linePoint.setStart_x(measureLineBean1.getStartPoint().x);
                    linePoint.setStart_y(measureLineBean1.getStartPoint().y);
                    linePoint.setEnd_x(measureLineBean1.getEndPoint().x);
                    linePoint.setEnd_y(measureLineBean1.getEndPoint().y);
                    linePoint.setColor(measureLineBean1.getColor());
                    linePoint.setStartGuide_x(measureLineBean1.getGuidPoint2Start().x);
                    linePoint.setStartGuide_y(measureLineBean1.getGuidPoint2Start().y);
                    linePoint.setEndGuide_x(measureLineBean1.getGuidePoint2End().x);
                    linePoint.setEndGuide_y(measureLineBean1.getGuidePoint2End().y);
                    linePoint.setIndex(i);
                    linePoint.setType(0);
                    linePointList.add(linePoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return new Gson().toJson(linePointList);
    }

    /**
     * Removes from the given list, in place, any type 101 line missing one of its four points, any
     * type 102 angle missing its start or end point and any type 104 text missing its middle
     * point. It returns that same list. Other types are not checked, so a 106 line with a null
     * point reaches getCaveData and is dropped there by its try block.
     */
    private static List<IMeasureItem> filterLines(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0) return null;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem measureLineBean = lines.get(i);
            if (measureLineBean.getType() == 101) {
                MeasureLineBean measureLineBean1 = (MeasureLineBean) measureLineBean;
                if (measureLineBean1.getStartPoint() == null || measureLineBean1.getEndPoint() == null || measureLineBean1.getGuidePoint2End() == null || measureLineBean1.getGuidPoint2Start() == null) {
                    // Stepping i back keeps the next item from being skipped. For example,
                    // removing at i = 2 from five items moves the old index 3 to index 2, and the
                    // loop then revisits index 2.
                    lines.remove(measureLineBean1);
                    i--;
                }
                // The recolor changes the list's own items, so it lasts after getCaveData returns.
                if (measureLineBean1.getColor() == MeasureView.mEditColor) {
                    // 编辑中的颜色还原为未编辑颜色
                    measureLineBean1.setColor(MeasureView.mUnEditColor);
                }

            } else if (measureLineBean.getType() == 102) {
                MeasureAngle measureLineBean1 = (MeasureAngle) measureLineBean;
                if (measureLineBean1.getStartPoint() == null || measureLineBean1.getEndPoint() == null) {
                    lines.remove(measureLineBean1);
                    i--;
                }
                if (measureLineBean1.getColor() == MeasureView.mEditColor) {
                    // 编辑中的颜色还原为未编辑颜色
                    measureLineBean1.setColor(MeasureView.mUnEditColor);
                }
            } else if (measureLineBean.getType() == 104) {
                MeasureText measureText = (MeasureText) measureLineBean;
                if (measureText.getMiddlePoint() == null) {
                    lines.remove(measureText);
                    i--;
                }

            }
        }
        return lines;
    }

    /**
     * Reads the first cave detail's JSON as one FastBean and maps its size strings onto a
     * DesignHmcBean according to item_type. Returns null when the input or its first detail is
     * missing, or when item_type is not one of the listed codes. When the detail's data or JSON is
     * empty, it returns a bean with no fields set, not even the type.
     */
    public static DesignHmcBean getHmcData(CaveBeanSimple caveBean) {
        // The bean is created before the checks so that the empty-JSON case can return it
        // unfilled.
        DesignHmcBean designHmcBean = new DesignHmcBean();
        if (caveBean == null || caveBean.getCave_detail() == null || caveBean.getCave_detail().size() < 1 || caveBean.getCave_detail().get(0) == null)
            return null;
        // Any failure, including a size string that is not a number, is logged and returns null.
        try {
            CaveBeanSimple.CaveDetailBean.DataBeanX caveDetailBean = caveBean.getCave_detail().get(0).getData();
            if (caveDetailBean == null || TextUtils.isEmpty(caveDetailBean.getJson())) {
                return designHmcBean;
            }
            FastBean fastBean = JSONArray.parseObject(caveDetailBean.getJson(), FastBean.class);
            // The shape type defaults to rectangle; only item types 4 and 1005 switch it to
            // springline.
            String type = "rectangle";
            // Type 0 maps height, width and platform height directly.
            if (fastBean.getItem_type() == 0) {
                if (!TextUtils.isEmpty(fastBean.getHeight())) {
                    designHmcBean.setHeight(Float.parseFloat(fastBean.getHeight()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth())) {
                    designHmcBean.setWidth(Float.parseFloat(fastBean.getWidth()));
                }
                if (!TextUtils.isEmpty(fastBean.getPlatform_height())) {
                    designHmcBean.setWallD(Float.parseFloat(fastBean.getPlatform_height()));
                }
            } else if (fastBean.getItem_type() == 1) {
                if (!TextUtils.isEmpty(fastBean.getHeight())) {
                    designHmcBean.setHeight(Float.parseFloat(fastBean.getHeight()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth())) {
                    designHmcBean.setWidthL(Float.parseFloat(fastBean.getWidth()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth2())) {
                    designHmcBean.setWidth(Float.parseFloat(fastBean.getWidth2()));
                }
                if (!TextUtils.isEmpty(fastBean.getRotation_angle())) {
                    designHmcBean.setAngleL(Float.parseFloat(fastBean.getRotation_angle()));
                }
                if (!TextUtils.isEmpty(fastBean.getPlatform_height())) {
                    designHmcBean.setWallD(Float.parseFloat(fastBean.getPlatform_height()));
                }
            } else if (fastBean.getItem_type() == 2) {
                if (!TextUtils.isEmpty(fastBean.getHeight())) {
                    designHmcBean.setHeight(Float.parseFloat(fastBean.getHeight()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth())) {
                    designHmcBean.setWidth(Float.parseFloat(fastBean.getWidth()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth2())) {
                    designHmcBean.setWidthR(Float.parseFloat(fastBean.getWidth2()));
                }
                if (!TextUtils.isEmpty(fastBean.getRotation_angle())) {
                    designHmcBean.setAngleR(Float.parseFloat(fastBean.getRotation_angle()));
                }
                if (!TextUtils.isEmpty(fastBean.getPlatform_height())) {
                    designHmcBean.setWallD(Float.parseFloat(fastBean.getPlatform_height()));
                }
            } else if (fastBean.getItem_type() == 3) {
                if (!TextUtils.isEmpty(fastBean.getHeight())) {
                    designHmcBean.setHeight(Float.parseFloat(fastBean.getHeight()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth2())) {
                    designHmcBean.setWidth(Float.parseFloat(fastBean.getWidth2()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth())) {
                    designHmcBean.setWidthL(Float.parseFloat(fastBean.getWidth()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth3())) {
                    designHmcBean.setWidthR(Float.parseFloat(fastBean.getWidth3()));
                }
                if (!TextUtils.isEmpty(fastBean.getPlatform_height())) {
                    designHmcBean.setWallD(Float.parseFloat(fastBean.getPlatform_height()));
                }
                if (!TextUtils.isEmpty(fastBean.getRotation_angle())) {
                    designHmcBean.setAngleL(Float.parseFloat(fastBean.getRotation_angle()));
                }
                if (!TextUtils.isEmpty(fastBean.getRotation_angle2())) {
                    designHmcBean.setAngleR(Float.parseFloat(fastBean.getRotation_angle2()));
                }
            } else if (fastBean.getItem_type() == 4) {
                if (!TextUtils.isEmpty(fastBean.getTotal_height())) {
                    designHmcBean.setHeight(Float.parseFloat(fastBean.getTotal_height()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth())) {
                    designHmcBean.setWidth(Float.parseFloat(fastBean.getWidth()));
                }
                if (!TextUtils.isEmpty(fastBean.getPlatform_height())) {
                    designHmcBean.setWallD(Float.parseFloat(fastBean.getPlatform_height()));
                }
                if (!TextUtils.isEmpty(fastBean.getArch_height())) {
                    designHmcBean.setArcHeight(Float.parseFloat(fastBean.getArch_height()));
                }
                type = "springline";
            } else if (fastBean.getItem_type() == 1000 || fastBean.getItem_type() == 1001 || fastBean.getItem_type() == 1002 || fastBean.getItem_type() == 1004) {
                if (!TextUtils.isEmpty(fastBean.getHeight())) {
                    designHmcBean.setHeight(Float.parseFloat(fastBean.getHeight()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth())) {
                    designHmcBean.setWidth(Float.parseFloat(fastBean.getWidth()));
                }
            } else if (fastBean.getItem_type() == 1005) {
                if (!TextUtils.isEmpty(fastBean.getTotal_height())) {
                    designHmcBean.setHeight(Float.parseFloat(fastBean.getTotal_height()));
                }
                if (!TextUtils.isEmpty(fastBean.getWidth())) {
                    designHmcBean.setWidth(Float.parseFloat(fastBean.getWidth()));
                }
                if (!TextUtils.isEmpty(fastBean.getArch_height())) {
                    designHmcBean.setArcHeight(Float.parseFloat(fastBean.getArch_height()));
                }
                type = "springline";
            } else return null;
            designHmcBean.setType(type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return designHmcBean;
    }

    /**
     * Like getHmcData, but reads the JSON as a LinePoint array and picks values by line_name.
     * Entries whose name matches none of the five labels, or whose value is empty, are ignored.
     * Returns null for a missing detail, an empty or unparsable array, or a non-numeric value, and
     * returns an empty bean when the JSON itself is empty. When the array has entries and parsing
     * succeeds, the type is rectangle.
     */
    public static DesignHmcBean getNormalHmcData(CaveBeanSimple caveBean) {
        DesignHmcBean designHmcBean = new DesignHmcBean();
        if (caveBean == null || caveBean.getCave_detail() == null || caveBean.getCave_detail().size() < 1 || caveBean.getCave_detail().get(0) == null)
            return null;
        try {
            CaveBeanSimple.CaveDetailBean.DataBeanX caveDetailBean = caveBean.getCave_detail().get(0).getData();
            if (caveDetailBean == null || TextUtils.isEmpty(caveDetailBean.getJson())) {
                return designHmcBean;
            }
            List<LinePoint> linePoints = JSONArray.parseArray(caveDetailBean.getJson(), LinePoint.class);
            if (linePoints == null || linePoints.size() < 1) return null;
            for (LinePoint linePoint : linePoints) {
                // Among entries written by getCaveData, only type 101 lines carry a name, so only
                // those can match here.
                if (TextUtils.isEmpty(linePoint.getLine_name())) continue;
                // The labels map as 宽 to width, 高 to height, 宽2 to left width, 宽3 to right width
                // and 地台高度 to setWallD. Names are compared exactly, so 宽 never matches 宽2, and
                // when a name repeats the later entry's value wins.
                if (linePoint.getLine_name().equals("宽") && !TextUtils.isEmpty(linePoint.getValue())) {
                    designHmcBean.setWidth(Float.parseFloat(linePoint.getValue()));
                }
                if (linePoint.getLine_name().equals("高") && !TextUtils.isEmpty(linePoint.getValue())) {
                    designHmcBean.setHeight(Float.parseFloat(linePoint.getValue()));
                }
                if (linePoint.getLine_name().equals("宽2") && !TextUtils.isEmpty(linePoint.getValue())) {
                    designHmcBean.setWidthL(Float.parseFloat(linePoint.getValue()));
                }
                if (linePoint.getLine_name().equals("宽3") && !TextUtils.isEmpty(linePoint.getValue())) {
                    designHmcBean.setWidthR(Float.parseFloat(linePoint.getValue()));
                }
                if (linePoint.getLine_name().equals("地台高度") && !TextUtils.isEmpty(linePoint.getValue())) {
                    designHmcBean.setWallD(Float.parseFloat(linePoint.getValue()));
                }
            }
            designHmcBean.setType("rectangle");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return designHmcBean;
    }

    /**
     * Copies the project by serializing it with Gson and parsing the string back, so the result
     * and its nested objects are new instances. Fields that Gson skips, such as transient ones,
     * come back with default values. Returns null if either step throws.
     */
    public static ProjectBean modelA2B(ProjectBean modelA) {
        try {
            Gson gson = new Gson();
            String s = gson.toJson(modelA);
            ProjectBean modelB = gson.fromJson(s, ProjectBean.class);
            return modelB;
        } catch (Exception e) {
            return null;
        }
    }

}

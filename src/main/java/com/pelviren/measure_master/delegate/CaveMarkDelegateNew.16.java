package com.pelviren.measure_master.delegate;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_factory.ui.dialog.MeasureTextNewDialogNew;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.ui.dialog.MeasureAngleValueDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueArcDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.FontUtils;
import com.pelviren.measure_master.util.string.StringUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * Screen that shows a marked picture, rebuilds its measure items from saved data, and shows the
 * total area worked out from the lines named "宽"/"高", "宽2"/"高2" and "宽3"/"高3".
 */
public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {


    private MeasureValueArcDialog measureValueArcDialog;

    private MeasureAngleValueDialog measureAngleValueDialog;

    private MeasureTextNewDialogNew measureTextNewDialog;

    @BindView(com.pelviren.measure_master.R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    @BindView(com.pelviren.measure_master.R.id.tv_area)
    TextView tvArea;

    private int color;

    Integer[] list;
    List<IMeasureItem> lines;
    private String caveTotalArea;
    private String definitionArea;

    /**
     * Rebuilds the items from several strings on the bean. The plain strings hold records split by
     * ";", with fields split by ",". Every stored coordinate is scaled to the current picture
     * size. A record with too few fields or a non-numeric field throws out of this method.
     */
    private void parseBean2Lines(CaveBean data, int picWidth, int picHeight) {
        DataBean bean = data.getData();
        String json = bean.getJson();
        String markingJson = bean.getMarking_json();
        String voiceJson = data.getVoice_json();
        String imageIdentification = bean.getImage_identification();
        String irregular_json = bean.getIrregular_json();
        String polygonJson = bean.getPolygon_json();

        lines = new ArrayList<>();
        float scaleX = 0;
        float scaleY = 0;


        // scaleX is the current picture width over the stored picture width, e.g. 540 / 1080 =
        // 0.5, so a stored x of 200 is drawn at 100. It falls back to 1 when either stored width
        // is empty or zero. The stored width is only checked for zero, not used in the ratio.
        if (!TextUtils.isEmpty(bean.getWidth()) && !TextUtils.isEmpty(bean.getPicWidth())) {
            float originWidth = Float.parseFloat(bean.getWidth());
            float originImageWidth = Float.parseFloat(bean.getPicWidth());
            if (originWidth == 0 || originImageWidth == 0) {
                scaleX = 1f;
            } else {
                scaleX = picWidth / originImageWidth;
            }
        } else {
            scaleX = 1;
        }
        // Same rule for the vertical scale, using the heights.
        if (!TextUtils.isEmpty(bean.getHeight()) && !TextUtils.isEmpty(bean.getPicHeight())) {
            float originHeight = Float.parseFloat(bean.getHeight());
            float imageHeight = Float.parseFloat(bean.getPicHeight());
            if (originHeight == 0 || imageHeight == 0) {
                scaleY = 1f;
            } else {
                scaleY = picHeight / imageHeight;
            }
        } else {
            scaleY = 1;
        }
        // Each record is name,x,y,w,h. The four corners come from the top-left point plus width
        // and height, all scaled.
        if (!TextUtils.isEmpty(imageIdentification)) {//解析识别物品
            String[] imageIenList = imageIdentification.split(";");

            for (String imgActionItem : imageIenList) {
                String[] itemValue = imgActionItem.split(",");
                MeasureImageBean item = new MeasureImageBean();
                item.setStartTop(new PointF(Float.parseFloat(itemValue[1]) * scaleX, Float.parseFloat(itemValue[2]) * scaleY));
                // Right edge = (x + w) * scaleX, e.g. (100 + 50) * 0.5 = 75. The bottom edge uses
                // y and h the same way.
                float x2 = Float.parseFloat(itemValue[1]) * scaleX + Float.parseFloat(itemValue[3] )* scaleX;
                float y2 = Float.parseFloat(itemValue[2]) * scaleY + Float.parseFloat(itemValue[4] )* scaleY;
                item.setEndTop(new PointF(x2, Float.parseFloat(itemValue[2]) * scaleY));
                item.setEndBot(new PointF(x2, y2));
                item.setStartBot(new PointF(Float.parseFloat(itemValue[1]) * scaleX, y2));
                item.setCenterPoint(new PointF((x2 + Float.parseFloat(itemValue[1])) / 2f * scaleX, (y2 + Float.parseFloat(itemValue[2])) / 2f * scaleY));

                item.setImgAdd(StringUtil.getName2Add(itemValue[0]));
                item.setColor(color);
                item.setImgName(itemValue[0]);
                item.setState(200);
                lines.add(item);
            }
        }
        // The first six numbers are three points. A record of up to 6 values is type 0. Up to 8
        // values adds a fourth point and type 1. Longer records keep all three points but get no
        // type and no fourth point.
        if (!TextUtils.isEmpty(polygonJson)) {
            String[] polygonList = polygonJson.split(";");
            for (String item : polygonList) {
                String[] itemValue = item.split(",");
                MeasurePolygonBean measurePolygonBean = new MeasurePolygonBean();
                measurePolygonBean.setPointF1(new PointF(Float.parseFloat(itemValue[0]) * scaleX, Float.parseFloat(itemValue[1]) * scaleY));
                measurePolygonBean.setPointF2(new PointF(Float.parseFloat(itemValue[2]) * scaleX, Float.parseFloat(itemValue[3]) * scaleY));
                measurePolygonBean.setPointF3(new PointF(Float.parseFloat(itemValue[4]) * scaleX, Float.parseFloat(itemValue[5]) * scaleY));
                if (itemValue.length<=6){
                    measurePolygonBean.setPolygonType(0);
                }else if (itemValue.length<=8){
                    measurePolygonBean.setPolygonType(1);
                    measurePolygonBean.setPointF4(new PointF(Float.parseFloat(itemValue[6]) * scaleX, Float.parseFloat(itemValue[7]) * scaleY));
                }

                measurePolygonBean.setColor(color);
                measurePolygonBean.setShowBoard(true);
                measurePolygonBean.setState(203);

                lines.add(measurePolygonBean);
            }

        }
        // Each record is x1,y1,x2,y2. The guide points are set equal to the end points.
        if (!TextUtils.isEmpty(markingJson)) {
            String[] stateItemList = markingJson.split(";");
            for (String item : stateItemList) {
                String[] itemValue = item.split(",");
                MeasureLineBean measureLine = new MeasureLineBean();
                measureLine.setStartPoint(new PointF(Float.parseFloat(itemValue[0]) * scaleX, Float.parseFloat(itemValue[1]) * scaleY));
                measureLine.setEndPoint(new PointF(Float.parseFloat(itemValue[2]) * scaleX, Float.parseFloat(itemValue[3]) * scaleY));
                measureLine.setGuidPoint2Start(new PointF(Float.parseFloat(itemValue[0]) * scaleX, Float.parseFloat(itemValue[1]) * scaleY));
                measureLine.setGuidePoint2End(new PointF(Float.parseFloat(itemValue[2]) * scaleX, Float.parseFloat(itemValue[3]) * scaleY));
                measureLine.setColor(color);
                measureLine.setShowBoard(true);
                measureLine.setState(202);
                lines.add(measureLine);
            }
        }
        // Each record is url,urlTime,x,y. Only the point is scaled.
        if (!TextUtils.isEmpty(voiceJson)) {
            String[] voiceList = voiceJson.split(";");
            for (String item : voiceList) {
                String[] itemValue = item.split(",");
                MeasureVoiceBean measureVoiceBean = new MeasureVoiceBean();
                measureVoiceBean.setStartPoint(new PointF(Float.parseFloat(itemValue[2]) * scaleX, Float.parseFloat(itemValue[3]) * scaleY));

                measureVoiceBean.setUrl(itemValue[0]);
                measureVoiceBean.setUrlTime(itemValue[1]);
                measureVoiceBean.setState(203);
                lines.add(measureVoiceBean);
            }
        }

        // Array of objects, each with a "type" code: 0 line, 1 angle, 2 line with a sub value, 3
        // text, 5 the fixed "拆" mark, 6 voice. Any other code is skipped.
        if (!TextUtils.isEmpty(json)) {
            // Removes every pair of backslash characters before parsing.
            json = json.replace("\\\\", "");
            JSONArray jsonArray = JSON.parseArray(json);
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int type = jsonObject.getIntValue("type");
                float startPointX = jsonObject.getFloatValue("start_x") * scaleX;
                float startPointY = jsonObject.getFloatValue("start_y") * scaleY;
                float endPointX = jsonObject.getFloatValue("end_x") * scaleX;
                float endPointY = jsonObject.getFloatValue("end_y") * scaleY;
                float startGuideX = jsonObject.getFloatValue("startGuide_x") * scaleX;
                float startGuideY = jsonObject.getFloatValue("startGuide_y") * scaleY;
                float endGuideX = jsonObject.getFloatValue("endGuide_x") * scaleX;
                float endGuideY = jsonObject.getFloatValue("endGuide_y") * scaleY;
                String line_name = jsonObject.getString("line_name");
                Integer font_style = 0;
                // A missing or unreadable font_style leaves 0; a conversion failure is only
                // logged.
                try {
                    font_style = jsonObject.getInteger("font_style");
                    if (font_style == null) font_style = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int index = jsonObject.getIntValue("index");
                int int_color = jsonObject.getIntValue("color");
                // A positive color is read as RGB without alpha and made opaque. For example 255
                // gives "ff", padded to "0000ff", then "#ff0000ff". Zero and negative values pass
                // through unchanged as ARGB ints. A value above 0xFFFFFF gives more than six
                // digits, fails the pattern in hextoColor, and turns into transparent white.
                if (int_color > 0) {//后台字段
                    String hexString = Integer.toHexString(int_color);
                    // pad to six hex digits (RRGGBB)
                    while (hexString.length() < 6) {
                        hexString = "0" + hexString;
                    }
                    int_color = hextoColor("#ff" + hexString);
                }
                String value = jsonObject.getString("value");
                if (type == 0) {
                    MeasureLineBean measureLine = new MeasureLineBean();
                    measureLine.setStartPoint(new PointF(startPointX, startPointY));
                    measureLine.setLine_name(line_name);
                    measureLine.setEndPoint(new PointF(endPointX, endPointY));
                    measureLine.setGuidPoint2Start(new PointF(startGuideX, startGuideY));
                    measureLine.setGuidePoint2End(new PointF(endGuideX, endGuideY));
                    measureLine.setOrderNum(index);
                    measureLine.setMeasureValue(value);
                    measureLine.setColor(int_color);
                    measureLine.setState(205);
                    lines.add(measureLine);
                } else if (type == 1) {
                    MeasureAngle measureAngle = new MeasureAngle();
                    // The stored end point is the vertex. The end guide point and the start point
                    // are the two arms.
                    measureAngle.setBasePoint(new PointF(endPointX, endPointY));
                    measureAngle.setStartPoint(new PointF(endGuideX, endGuideY));
                    measureAngle.setEndPoint(new PointF(startPointX, startPointY));
                    measureAngle.setMeasureValue(value);
                    measureAngle.setOrderNum(index);
                    measureAngle.setColor(int_color);
                    measureAngle.setState(404);
                    lines.add(measureAngle);
                } else if (type == 2) {
                    String measureValueH = jsonObject.getString("sub_value");
                    MeasureLineCircleBean measureLineCircleBean = new MeasureLineCircleBean();
                    measureLineCircleBean.setStartPoint(new PointF(startPointX, startPointY));
                    measureLineCircleBean.setEndPoint(new PointF(endPointX, endPointY));
                    measureLineCircleBean.setGuidPoint2Start(new PointF(startGuideX, startGuideY));
                    measureLineCircleBean.setGuidePoint2End(new PointF(endGuideX, endGuideY));
                    measureLineCircleBean.setOrderNum(index);
                    measureLineCircleBean.setMeasureValue(value);
                    measureLineCircleBean.setMeasureValueH(measureValueH);
                    measureLineCircleBean.setColor(int_color);
                    measureLineCircleBean.setState(205);
                    lines.add(measureLineCircleBean);
                } else if (type == 3) {
                    MeasureText text = new MeasureText();
                    int font_size = (int) jsonObject.getFloatValue("font_size");
                    // The text is centred between start and end on x, and between start and start
                    // guide on y.
                    text.setMiddlePoint(new PointF((startPointX + endPointX) / 2, (startPointY + startGuideY) / 2));
                    text.setOrderNum(index);
                    text.setMeasureContent(value);
                    text.setColor(int_color);
                    text.setFont_size(font_size);
                    text.setState(302);
                    text.setFontType(FontUtils.INSTANCE.getFontStyle(getContext(), font_style));
                    Log.e("text", "add文字了");
                    lines.add(text);
                } else if (type == 5) {
                    MeasureChaiText chai = new MeasureChaiText();
                    chai.setMiddlePoint(new PointF((startPointX + endPointX) / 2, (startPointY + startGuideY) / 2));
                    chai.setOrderNum(index);
                    chai.setMeasureContent("拆");
                    chai.setColor(int_color);
                    chai.setState(302);
                    lines.add(chai);
                } else if (type == 6) {
                    MeasureVoiceBean measureVoiceBean = new MeasureVoiceBean();
                    measureVoiceBean.setStartPoint(new PointF(startPointX, startPointY));
                    measureVoiceBean.setUrl(value);
                    measureVoiceBean.setState(203);
                    lines.add(measureVoiceBean);
                }
            }
        }
        if (!TextUtils.isEmpty(irregular_json)) {//解析不规则物品
            String[] irregular_jsonList = irregular_json.split(";");
            for (String imgActionItem : irregular_jsonList) {
                String[] itemValue = imgActionItem.split(",");
                // A record needs at least 10 fields. Records whose tenth field is "ios" are
                // skipped. The ninth field is the image path.
                if (itemValue.length < 10||"ios".equals(itemValue[9])) continue;
                MeasureIrregBean item = new MeasureIrregBean();
                item.setStartTop(new PointF(Float.parseFloat(itemValue[1]) * scaleX, Float.parseFloat(itemValue[2]) * scaleY));
                float x2 = Float.parseFloat(itemValue[1]) * scaleX + Float.parseFloat(itemValue[3] )* scaleX;
                float y2 = Float.parseFloat(itemValue[2]) * scaleY + Float.parseFloat(itemValue[4] )* scaleY;
                item.setEndTop(new PointF(x2, Float.parseFloat(itemValue[2]) * scaleY));
                item.setEndBot(new PointF(x2, y2));
                item.setStartBot(new PointF(Float.parseFloat(itemValue[1]) * scaleX, y2));
                item.setCenterPoint(new PointF((x2 - Float.parseFloat(itemValue[1])) / 2f * scaleX, y2 - Float.parseFloat(itemValue[2])/2f * scaleY ));

                item.setColor(color);
                item.setImgPath(itemValue[8]);
                item.setState(200);

                lines.add(item);
            }
        } else {
            updateUI(lines);
        }

    }
    /**
     * An empty or null list leaves the board as it is, but the loader is stopped either way.
     */
    private void updateUI(List<IMeasureItem> lines) {

        if (lines != null && lines.size() > 0) {
            markViewBoard.updateLines(lines);
        }
        LatteLoader.stopLoading();
    }
    /**
     * Only "#" plus exactly eight hex digits (ARGB) passes. Six-digit RGB also falls back. The
     * fallback has alpha 00, so it draws fully transparent.
     */
    public static int hextoColor(String colorStr) {
        //如果输入的HTML颜色代码错误，默认返回白色的代码
        if (!Pattern.matches("#[a-f0-9A-F]{8}", colorStr)) {
            colorStr = "#00ffffff";
        }
        return Color.parseColor(colorStr);
    }
    @Override
    public void updateValue(String value, boolean isSure, boolean isWidth, boolean isHeight, String type) {
        if (isDestory) return;
        if (value != null) {
            markViewBoard.updateValue(value, isSure, isWidth, isHeight, type);

            // The area is recomputed after every value, whether it was confirmed or dismissed.
            checkArea();
        }


    }
    /**
     * Sums width × height for each of the three name pairs, using only type 101 lines. A pair adds
     * nothing when either side is missing, zero or non-numeric. If two lines share a name, the
     * later one wins. With no lines left after filtering, the label shows "--".
     */
    private void checkArea() {
        List<IMeasureItem> lines = markViewBoard.getAllMeasureLines();
        new WeakHashMap<>();
        List<IMeasureItem> checkOriginALLLine = filterLines(lines);
        List<IMeasureItem> checkOriginALLLineClone = new ArrayList<>();
        if (checkOriginALLLine == null || checkOriginALLLine.size() < 1) {
            definitionArea = "";
            caveTotalArea = "";
            tvArea.setText("面积：" + "--");
            return;
        }

        float width = 0;
        float height = 0;
        float width2 = 0;
        float height2 = 0;
        float width3 = 0;
        float height3 = 0;
        for (int i = 0; i < checkOriginALLLine.size(); i++) {
            IMeasureItem iMeasureItem =checkOriginALLLine.get(i);
            int type = iMeasureItem.getType();
            if (type == 101) {
                MeasureLineBean line = (MeasureLineBean) iMeasureItem;
                if (line != null) {
                    try {
                        if ("宽".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                width = Float.valueOf(line.getMeasureValue());
                            }
                        }
                        if ("高".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                height = Float.valueOf(line.getMeasureValue());
                            }
                        }

                        if ("高2".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                height2 = Float.valueOf(line.getMeasureValue());
                            }
                        }
                        if ("高3".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                height3 = Float.valueOf(line.getMeasureValue());
                            }
                        }
                        if ("宽2".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                width2 = Float.valueOf(line.getMeasureValue());
                            }

                        }

                        if ("宽3".equals(line.getLine_name())) {
                            if (!TextUtils.isEmpty(line.getMeasureValue())) {
                                width3 = Float.valueOf(line.getMeasureValue());
                            }

                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        float result01 = 0;
        float result02 = 0;
        float result03 = 0;
        float result_01_length_area = 0;
        float result_02_length_area = 0;
        float result_03_length_area = 0;
        if (width > 0 && height > 0) {
            result01 = width * height;
            // Converts the stored square units to square metres (÷ 1,000,000) and rounds to two
            // decimals, e.g. 1200 × 2400 = 2,880,000 → 2.88.
            result01 = Math.round(result01/1000000f * 100) / 100f;//计算面积(修改单位成平方向)，以米为单位
            result_01_length_area = result01;
        }
        if (width2 > 0 && height2 > 0) {
            result02 = width2 * height2;
            result02 = Math.round(result02 / 1000000f* 100) / 100f;//计算面积(修改单位成平方向)，以米为单位
            result_02_length_area = result02;
        }
        // A single pair is enough. For example, only 宽3 and 高3 set still gives an area.
        if (width3 > 0 && height3 > 0) {
            result03 = width3 * height3;

            result03 = Math.round(result03 / 1000000f* 100) / 100f;//计算面积(修改单位成平方向)，以米为单位
            result_03_length_area =result03;
        }
        float result_area = 0;
        if (result_01_length_area > 0) {
            result_area += result_01_length_area;
        }
        if (result_02_length_area > 0) {
            result_area += result_02_length_area;
        }
        if (result_03_length_area > 0) {
            result_area += result_03_length_area;
        }
        // The float sum can print extra digits, e.g. 2.88 + 1.2 may give "4.0800004". The string
        // is cut, not rounded, to two decimals, giving "4.08".
        if (result_area > 0) {
            String areaResultStr = String.valueOf(result_area);

            int i = areaResultStr.indexOf(".");
            if (i > 0) {
                int yuwei = areaResultStr.length() - i - 1;
                if (yuwei > 2) {
                    areaResultStr = areaResultStr.substring(0, i + 3);
                }
            }
            // definitionArea is cleared on every path. caveTotalArea holds the shown number, or ""
            // when the label shows "--".
            definitionArea = "";
            caveTotalArea = areaResultStr;
            tvArea.setText("面积：" + areaResultStr + "㎡");
        }else {
            definitionArea = "";
            caveTotalArea = "";
            tvArea.setText("面积：" + "--");
        }


    }

    @Override
    public void updateValue(String value, String errorValue, String errorValueArea) {
        // Arc values go straight to the board. Unlike the other updateValue, this does not
        // recompute the area, and it is skipped once the board is gone.
        if (value != null) {
            if (markViewBoard != null) {
                markViewBoard.updateValue(value, errorValue, errorValueArea);
            }
        }

    }

    @Override
    public void inputAngleValue(String value) {
        // The dialog and its listener are created once and reused on later calls. Confirm commits
        // the value with isSure true; dismiss passes it with isSure false.
        if (measureAngleValueDialog == null) {
            measureAngleValueDialog = MeasureAngleValueDialog.create();
            measureAngleValueDialog.setOnSureListener(new MeasureAngleValueDialog.OnActionListener() {
                @Override
                public void onSure(String value) {
                    updateValue(value, true, false, false, "");
                }

                @Override
                public void onDismiss(String value) {
                    updateValue(value, false, false, false, "");
                }
            });
        }
        measureAngleValueDialog.showDialog(getContext(), value);
    }

    @Override
    public void inputTextContent(String content,int size,int color) {
        // size1 is the color saved by the last confirm, with the passed color used only when
        // nothing was saved yet. It is passed to the dialog as its color.
        int size1 = SPUtils.getInstance().getInt("CAVEMARK_TEXT_COLOR",color);
        if (measureTextNewDialog == null) {
            measureTextNewDialog = MeasureTextNewDialogNew.Companion.create();
            measureTextNewDialog.setOnSureListener(new MeasureTextNewDialogNew.OnActionListener() {
                @Override
                public void onSure(String value, int size, int color, boolean isSave, Typeface fontType) {
                    // Size, color and font are applied to the board before the value is committed.
                    // Color and size are saved so the next dialog opens with them.
                    markViewBoard.updateTextSize(size);
                    markViewBoard.updateTextColor(color);
                    markViewBoard.updateTextType(fontType);

                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR",color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE",size);
                    updateValue(value, true, false, false, "");

                }

                @Override
                public void onDismiss(String value) {
                    updateValue(value, false, false, false, "");
                }
            });
        }
        measureTextNewDialog.showDialog(getContext(), content,size,size1);
    }


    @Override
    public void inputArcValue(String value01, String value02, String value3) {
        // Confirm passes the three values to the arc update. Dismiss changes nothing.
        if (measureValueArcDialog == null) {
            measureValueArcDialog = MeasureValueArcDialog.create();
            measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                @Override
                public void onSure(String value01, String value02, String value03) {
                    updateValue(value01, value02, value03);

                }

                @Override
                public void onDismiss() {

                }
            });
        }

        measureValueArcDialog.showDialog(getContext(), value01, value02, value3);
    }
}

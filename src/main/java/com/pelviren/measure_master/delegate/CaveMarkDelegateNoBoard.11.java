package com.pelviren.measure_master.delegate;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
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
import com.pelviren.measure_master.ui.dialog.MeasureTextNewDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueArcDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.string.StringUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {


    @BindView(R.id.tv_area)
    TextView tvArea;

    private String definitionArea;

    private String caveTotalArea;

    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    List<IMeasureItem> lines;

    Integer[] list;

    private Handler mHandler;

    private Runnable runnable;

    private boolean isSaveAction;

    private boolean isDestoryed;

    private int color;

    private MeasureAngleValueDialog measureAngleValueDialog;

    private MeasureValueArcDialog measureValueArcDialog;
    private MeasureTextNewDialog measureTextNewDialog;


    @Override
    public void onDestroyView() {
        // Set before the teardown below, so callbacks arriving during destruction can see the
        // flag.
        isDestoryed = true;
        isSaveAction = false;
        // Stops a pending runnable from running against a destroyed view.
        mHandler.removeCallbacks(runnable);
        // The keep-screen-on flag is on the shared activity window, so it must be cleared here or
        // it outlives this screen.
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Unregisters before super so no EventBus event reaches this delegate after its views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

 

    private void parseBean2Lines(CaveBean bean, int pictureWidth, int pictureHeight) {
        DataBean data = bean.getData();
        String json = data.getJson(); //  Line Angle Circle
        String marking_json = data.getMarking_json();
        String voice_json = bean.getVoice_json();    //语音

        String image_identification = data.getImage_identification(); //图片
        String irregular_json = data.getIrregular_json(); //多选矩形
        String polygon_json = data.getPolygon_json(); //多边形
        lines = new ArrayList<>();
        float gps_x = pictureWidth;
        float gps_y = pictureHeight;
        String ios_width = data.getWidth();
        String ios_height = data.getHeight();
        String android_width = data.getPicWidth();
        String android_height = data.getPicHeight();
        // scale factors from the stored picture size to the current picture size
        float offx = 1;
        float offy = 1;
        // Scale factors map stored coordinates onto the current picture: offx = current width /
        // stored picWidth, e.g. 1080 / 720 = 1.5. The stored width only acts as a gate. Either
        // value empty or zero keeps the factor at 1. A non-numeric value throws
        // NumberFormatException out of this method.
        if (!TextUtils.isEmpty(ios_width) && !TextUtils.isEmpty(android_width)) {
            float p1 = Float.parseFloat(ios_width);
            float p2 = Float.parseFloat(android_width);
            if (p1 != 0 && p2 != 0) {
                offx = gps_x / p2;
            }
        }
        if (!TextUtils.isEmpty(ios_height) && !TextUtils.isEmpty(android_height)) {
            float p1 = Float.parseFloat(ios_height);
            float p2 = Float.parseFloat(android_height);
            if (p1 != 0 && p2 != 0) {
                offy = gps_y / p2;
            }
        }

        // Each ';'-separated entry is name,x,y,width,height, with x and y as the top-left corner.
        // The four corners are built from the scaled corner plus the scaled size.
        if (!TextUtils.isEmpty(image_identification)) {
            String[] contents = image_identification.split(";");
            for (String content : contents) {
                //图片名称，起点位置(左上)，图片宽度,图片高度
                String[] singleInfo = content.split(",");
                MeasureImageBean imageBean = new MeasureImageBean();
                imageBean.setStartTop(new PointF(Float.parseFloat(singleInfo[1]) * offx, Float.parseFloat(singleInfo[2]) * offy));

                float pw = Float.parseFloat(singleInfo[1]) * offx + Float.parseFloat(singleInfo[3]) * offx;
                float ph = Float.parseFloat(singleInfo[2]) * offy + Float.parseFloat(singleInfo[4]) * offy;
                imageBean.setEndTop(new PointF(pw, Float.parseFloat(singleInfo[2]) * offy));
                imageBean.setEndBot(new PointF(pw, ph));
                imageBean.setStartBot(new PointF(Float.parseFloat(singleInfo[1]) * offx, ph));

                imageBean.setCenterPoint(new PointF((Float.parseFloat(singleInfo[1]) + pw) / 2 * offx, (Float.parseFloat(singleInfo[2]) + ph) / 2 * offy));
                imageBean.setImgAdd(StringUtil.getName2Add(singleInfo[0]));
                imageBean.setColor(color);
                imageBean.setImgName(singleInfo[0]);
                imageBean.setState(200);
                lines.add(imageBean);
            }
        }

        //多边形
        if (!TextUtils.isEmpty(polygon_json)) {
            // An entry with 6 or fewer values is a triangle (type 0). An entry with 7 or 8 values
            // gets a fourth point and type 1. Every entry needs at least 6 values, or indexing
            // throws.
            String[] contents = polygon_json.split(";");
            for (String content : contents) {
                //4个点 8个值
                String[] singleInfo = content.split(",");
                MeasurePolygonBean mPolygonBean = new MeasurePolygonBean();
                mPolygonBean.setPointF1(new PointF(Float.parseFloat(singleInfo[0]) * offx, Float.parseFloat(singleInfo[1]) * offy));
                mPolygonBean.setPointF2(new PointF(Float.parseFloat(singleInfo[2]) * offx, Float.parseFloat(singleInfo[3]) * offy));
                mPolygonBean.setPointF3(new PointF(Float.parseFloat(singleInfo[4]) * offx, Float.parseFloat(singleInfo[5]) * offy));
                if (singleInfo.length <= 6) {
                    mPolygonBean.setPolygonType(0);
                } else if (singleInfo.length <= 8) {
                    mPolygonBean.setPolygonType(1);
                    mPolygonBean.setPointF4(new PointF(Float.parseFloat(singleInfo[6]) * offx, Float.parseFloat(singleInfo[7]) * offy));
                }
                mPolygonBean.setColor(color);
                mPolygonBean.setShowBoard(true);
                mPolygonBean.setState(203);
                lines.add(mPolygonBean);
            }
        }

        // Each entry is x1,y1,x2,y2. The guide points are copies of the endpoints, so a marking
        // has no offset guide.
        if (!TextUtils.isEmpty(marking_json)) {
            String[] contents = marking_json.split(";");
            for (String content : contents) {
                String[] singleInfo = content.split(",");
                MeasureLineBean markingBean = new MeasureLineBean();
                markingBean.setStartPoint(new PointF(Float.parseFloat(singleInfo[0]) * offx, Float.parseFloat(singleInfo[1]) * offy));
                markingBean.setEndPoint(new PointF(Float.parseFloat(singleInfo[2]) * offx, Float.parseFloat(singleInfo[3]) * offy));
                markingBean.setGuidPoint2Start(new PointF(Float.parseFloat(singleInfo[0]) * offx, Float.parseFloat(singleInfo[1]) * offy));
                markingBean.setGuidePoint2End(new PointF(Float.parseFloat(singleInfo[2]) * offx, Float.parseFloat(singleInfo[3]) * offy));

                markingBean.setColor(color);
                markingBean.setShowBoard(true);
                markingBean.setState(202);

                lines.add(markingBean);
            }
        }

        //语音
        if (!TextUtils.isEmpty(voice_json)) {
            String[] contents = voice_json.split(";");
            for (String content : contents) {
                String[] singleInfo = content.split(",");
                MeasureVoiceBean markingBean = new MeasureVoiceBean();
                markingBean.setStartPoint(new PointF(Float.parseFloat(singleInfo[2]) * offx, Float.parseFloat(singleInfo[3]) * offy));
                markingBean.setUrl(singleInfo[0]);
                markingBean.setUrlTime(singleInfo[1]);
                markingBean.setState(203);
                lines.add(markingBean);
            }
        }

        if (!TextUtils.isEmpty(json)) {
            // The Java literal "\\\\" is two backslash characters, so each such pair is removed
            // before parsing.
            json = json.replace("\\\\", "");
            JSONArray jsonArray = JSON.parseArray(json);
            int jsSize = jsonArray.size();

                // Type 0 is a line, 1 an angle, 2 a line with circle, 3 text, 5 the fixed "拆" text
                // and 6 voice. Any other type is read and then dropped.
                for (int i = 0; i < jsSize; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    int type = jsonObject.getIntValue("type");

                    float startPX = jsonObject.getFloatValue("start_x") * offx;
                    float startPY = jsonObject.getFloatValue("start_y") * offy;
                    float endPX = jsonObject.getFloatValue("end_x") * offx;
                    float endPY = jsonObject.getFloatValue("end_y") * offy;
                    float startGuidPX = jsonObject.getFloatValue("startGuide_x") * offx;
                    float startGuidPY = jsonObject.getFloatValue("startGuide_y") * offy;
                    float endGuidPX = jsonObject.getFloatValue("endGuide_x") * offx;
                    float endGuidPY = jsonObject.getFloatValue("endGuide_y") * offy;
                    String lineName = jsonObject.getString("line_name");
                    int order = jsonObject.getIntValue("index");
                    int colorNum = jsonObject.getIntValue("color");

                    // The stored color is 0xRRGGBB without alpha. It is padded to six hex digits
                    // and made opaque, e.g. 255 → "0000ff" → "#ff0000ff". A value of 0 or below is
                    // used unchanged as an ARGB int.
                    if (colorNum > 0) {
                        String hexColor = Integer.toHexString(colorNum);
                        while (hexColor.length() < 6) {
                            hexColor = "0" + hexColor;
                        }
                        colorNum = hextoColor("#ff" + hexColor);
                    }

                    String msg = jsonObject.getString("value");
                    if (type == 0) {
                        MeasureLineBean lineBean1 = new MeasureLineBean();
                        lineBean1.setStartPoint(new PointF(startPX, startPY));
                        lineBean1.setLine_name(lineName);
                        lineBean1.setEndPoint(new PointF(endPX, endPY));
                        lineBean1.setGuidPoint2Start(new PointF(startGuidPX, startGuidPY));
                        lineBean1.setGuidePoint2End(new PointF(endGuidPX, endGuidPY));
                        lineBean1.setOrderNum(order);
                        lineBean1.setMeasureValue(msg);
                        lineBean1.setColor(colorNum);
                        lineBean1.setState(205);
                        lines.add(lineBean1);
                    } else if (type == 1) {
                        MeasureAngle measureAngle = new MeasureAngle();
                        // An angle's vertex comes from the end point. Its two arms come from the
                        // end guide and the start point.
                        measureAngle.setBasePoint(new PointF(endPX, endPY));
                        measureAngle.setStartPoint(new PointF(endGuidPX, endGuidPY));
                        measureAngle.setEndPoint(new PointF(startPX, startPY));
                        measureAngle.setMeasureValue(msg);
                        measureAngle.setOrderNum(order);
                        measureAngle.setColor(colorNum);
                        measureAngle.setState(404);
                        lines.add(measureAngle);
                    } else if (type == 2) {
                        String msgH = jsonObject.getString("sub_value");
                        MeasureLineCircleBean lineBean1 = new MeasureLineCircleBean();
                        lineBean1.setStartPoint(new PointF(startPX, startPY));
                        lineBean1.setEndPoint(new PointF(endPX, endPY));
                        lineBean1.setGuidPoint2Start(new PointF(startGuidPX, startGuidPY));
                        lineBean1.setGuidePoint2End(new PointF(endGuidPX, endGuidPY));
                        lineBean1.setOrderNum(order);
                        lineBean1.setMeasureValue(msg);
                        lineBean1.setMeasureValueH(msgH);
                        lineBean1.setColor(colorNum);
                        lineBean1.setState(205);
                        lines.add(lineBean1);
                    } else if (type == 3) {
                        int fontSize = (int) jsonObject.getFloatValue("font_size");
                        MeasureText measureText = new MeasureText();
                        // The x of the middle point averages start and end. The y averages start
                        // and start guide, not end.
                        measureText.setMiddlePoint(new PointF((startPX + endPX) / 2, (startPY + startGuidPY) / 2));
                        measureText.setOrderNum(order);
                        measureText.setMeasureContent(msg);
                        measureText.setColor(colorNum);
                        measureText.setFont_size(fontSize);
                        measureText.setState(302);
                        lines.add(measureText);
                    } else if (type == 5) {
                        MeasureChaiText measureChaiText = new MeasureChaiText();
                        measureChaiText.setMiddlePoint(new PointF((startPX + endPX) / 2, (startPY + startGuidPY) / 2));
                        measureChaiText.setOrderNum(order);
                        measureChaiText.setMeasureContent("拆");
                        measureChaiText.setColor(colorNum);
                        measureChaiText.setState(302);
                        lines.add(measureChaiText);
                    } else if (type == 6) {
                        MeasureVoiceBean measureChaiText = new MeasureVoiceBean();
                        measureChaiText.setStartPoint(new PointF(startPX, startPY));
                        measureChaiText.setUrl(msg);
                        measureChaiText.setState(203);
                        lines.add(measureChaiText);
                    }
            }
        }

        //多选矩形
        if (!TextUtils.isEmpty(irregular_json)) {
            String[] contents = irregular_json.split(";");
            for (String content : contents) {
                //名称, 开始点x,y , 宽,高 8
                String[] singleInfo = content.split(",");
                // An entry needs at least 10 fields, and entries whose field 9 is "ios" are
                // skipped. Field 8 is the image path.
                if (singleInfo.length >= 10 && !"ios".equals(singleInfo[9])) {
                    MeasureIrregBean irregBean = new MeasureIrregBean();
                    irregBean.setStartTop(new PointF(Float.parseFloat(singleInfo[1]) * offx, Float.parseFloat(singleInfo[2]) * offy));
                    float p3 = (Float.parseFloat(singleInfo[1]) * offx + Float.parseFloat(singleInfo[3]) * offx);
                    float p4 = (Float.parseFloat(singleInfo[2]) * offy + Float.parseFloat(singleInfo[4]) * offy);
                    irregBean.setEndTop(new PointF(p3, Float.parseFloat(singleInfo[2]) * offy));
                    irregBean.setEndBot(new PointF(p3, p4));
                    irregBean.setStartBot(new PointF(Float.parseFloat(singleInfo[1]) * offx, p4));
                    //这里相当于读取标注点,而不是中点
                    irregBean.setCenterPoint(new PointF((p3 - Float.parseFloat(singleInfo[1])) / 2 * offx,
                            p4 - Float.parseFloat(singleInfo[2]) / 2 * offy));
                    irregBean.setColor(color);
                    irregBean.setImgPath(singleInfo[8]);
                    irregBean.setState(200);
                    lines.add(irregBean);
                }
            }
        } else {
            updateUI(lines);
        }
    }



    /**
     * An empty or null list leaves the view's lines unchanged. The loader is stopped in every
     * case.
     */
    private void updateUI(List<IMeasureItem> tempLines) {
        if (tempLines != null && tempLines.size() > 0) {
            markViewBoard.updateLines(tempLines);
        }  
        LatteLoader.stopLoading();

    }



    /**
     * Only '#' followed by exactly 8 hex digits is accepted. Anything else becomes fully
     * transparent white. A color above 0xFFFFFF pads to more than six digits, fails the pattern
     * and lands here.
     */
    public static int hextoColor(String hex) {
        int colorResult;
        String hexString = hex;
        if (!Pattern.matches("#[a-f0-9A-F]{8}", hexString)) {
            hexString = "#00ffffff";
        }
        colorResult = Color.parseColor(hexString);
        return colorResult;
    }


    /**
     * A null value is ignored. After any accepted value, the area text is recomputed from all
     * lines.
     */
    @Override
    public void updateValue(String value, boolean isSave, boolean isModifyWidth, boolean isModifyHeight, String diameter) {
        if (isDestory) {
            return;
        }
        if (value != null) {
            markViewBoard.updateValue(value, isSave, isModifyWidth, isModifyHeight, diameter);
            checkArea();
        }
    }

    /**
     * Recomputes the area label from lines of type 101 named 宽/高, 宽2/高2 and 宽3/高3. When several
     * lines share a name, the last one wins.
     */
    private void checkArea() {
        List<IMeasureItem> itemList = markViewBoard.getAllMeasureLines();
        float width11 = 0, width21 = 0, width22 = 0, length1 = 0, length2 = 0, length3 = 0;
        Map<String, List<String>> diameterMap = new WeakHashMap<>();
        itemList = filterLines(itemList);
        List<Double> bciList = new ArrayList<>();
        if (itemList != null && itemList.size() >= 1) {
            for (int i = 0; i < itemList.size(); i++) {
                IMeasureItem item = itemList.get(i);
                if (item.getType() == 101) {
                    MeasureLineBean mLineBean = (MeasureLineBean) item;
                        // A non-numeric value stops reading this one line. Values already taken
                        // from earlier lines are kept.
                        try {
                            if (mLineBean != null) {
                                if ("宽".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        width11 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                                if ("高".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        length1 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                                if ("高2".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        length2 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                                if ("高3".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        length3 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                                if ("宽2".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        width21 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                                if ("宽3".equals(mLineBean.getLine_name())) {
                                    if (!TextUtils.isEmpty(mLineBean.getMeasureValue()))
                                        width22 = Float.valueOf(mLineBean.getMeasureValue());
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                }
            }

            // areas in square meters (values in mm), rounded to two decimals
            float area1 = 0;
            // Values are millimetres, so width × height / 1,000,000 gives square metres, rounded
            // to two decimals. Example: 1200 × 2000 = 2,400,000 → 2.4. Each pair counts only when
            // both values are positive.
            if (width11 > 0 && length1 > 0) {
                area1 = Math.round(width11 * length1 / 1000000f * 100) / 100f;
            }
            float area2 = 0;
            if (width21 > 0 && length2 > 0) {
                area2 = Math.round(width21 * length2 / 1000000f * 100) / 100f;
            }
            float area3 = 0;
            if (width22 > 0 && length3 > 0) {
                area3 = Math.round(width22 * length3 / 1000000f * 100) / 100f;
            }
            float totalArea = 0;
            if (area1 > 0) {
                totalArea = area1 + 0;
            }
            if (area2 > 0) {
                totalArea += area2;
            }
            if (area3 > 0) {
                totalArea += area3;
            }
            // Summing floats can leave tails such as 2.4 + 1.1 = 3.5000002. The text is cut after
            // two decimals to "3.50", not rounded.
            if (totalArea > 0) {
                String areaText = String.valueOf(totalArea);
                int dotIndex = areaText.indexOf(".");
                // keep at most two decimals
                if (dotIndex > 0 && areaText.length() - dotIndex - 1 > 2) {
                    dotIndex += 3;
                    areaText = areaText.substring(0, dotIndex);
                }
                // The label and caveTotalArea always change together. A zero total clears both to
                // the placeholder.
                definitionArea = "";
                caveTotalArea = areaText;
                tvArea.setText("面积：" + areaText + "㎡");
            } else {
                definitionArea = "";
                caveTotalArea = "";
                tvArea.setText("面积：--");
            }
            return;
        }
        // Reached only when no lines are left after filtering.
        definitionArea = "";
        caveTotalArea = "";
        tvArea.setText("面积：--");
    }

    @Override
    public void updateValue(String msgShow, String diameter, String heightValue) {
        if (msgShow != null && markViewBoard != null) {
            markViewBoard.updateValue(msgShow, diameter, heightValue);
        }
    }


    @Override
    public void inputAngleValue(String msgShow) {
        // The dialog and its listener are created once and reused for every angle edit.
        if (measureAngleValueDialog == null) {
            measureAngleValueDialog = MeasureAngleValueDialog.create();
            measureAngleValueDialog.setOnSureListener(new MeasureAngleValueDialog.OnActionListener() {
                @Override
                public void onSure(String value) {
                    // Confirming saves the value. Dismissing passes the current value with isSave
                    // false.
                    CaveMarkDelegateNoBoard.this.updateValue(value, true, false, false, "");
                }

                @Override
                public void onDismiss(String value) {
                    CaveMarkDelegateNoBoard.this.updateValue(value, false, false, false, "");
                }
            });
        }
        measureAngleValueDialog.showDialog(getContext(), msgShow);


    }

    @Override
    public void inputTextContent(String msg, int defaultSize, int defaultColor) {
        // A text color saved from an earlier edit overrides the default passed in.
        int colorFont = SPUtils.getInstance().getInt("CAVEMARK_TEXT_COLOR", defaultColor);
        if (measureTextNewDialog == null) {
            measureTextNewDialog = MeasureTextNewDialog.create();
            measureTextNewDialog.setOnSureListener(new MeasureTextNewDialog.OnActionListener() {
                @Override
                public void onSure(String msg, int fontSize, int color, boolean isTrans) {

                    // The chosen size and color are applied to the view before the value is
                    // updated. They are also saved for the next dialog.
                    markViewBoard.updateTextSize(fontSize);
                    markViewBoard.updateTextColor(color);

                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR", color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE", fontSize);

                    CaveMarkDelegateNoBoard.this.updateValue(msg, true, false, false, "");
                }

                @Override
                public void onDismiss(String msg) {
                    CaveMarkDelegateNoBoard.this.updateValue(msg, false, false, false, "");
                }
            });
        }
        measureTextNewDialog.showDialog(getContext(), msg, defaultSize, colorFont);


    }

    @Override
    public void inputArcValue(String msgShow, String beginAngle, String endAngle) {
        // Created once. Confirming passes length and both angles to the three-argument
        // updateValue. Dismissing changes nothing.
        if (measureValueArcDialog == null) {
            measureValueArcDialog = MeasureValueArcDialog.create();
            measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                @Override
                public void onSure(String valueLength, String valueBeginAngle, String valueEndAngle) {
                    CaveMarkDelegateNoBoard.this.updateValue(valueLength, valueBeginAngle, valueEndAngle);
                }

                @Override
                public void onDismiss() {

                }
            });
        }
        measureValueArcDialog.showDialog(getContext(), msgShow, beginAngle, endAngle);
    }

}

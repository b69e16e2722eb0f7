/*
 * Shows an image with saved measurement marks drawn over it. The factory methods pack arguments
 * into a Bundle, and onCreate unpacks them into fields. onLazyInitView loads the image from a URL
 * or from BigPicManager, depending on the data type. When updateLineUI is called back with a width
 * and height, the CaveBean's JSON is parsed into line, angle and text items. These are scaled from
 * the saved picture size to the current one and handed to MarkShowView. Keep-screen-on is set on
 * the host window while this delegate lives.
 */
package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.ui.dialog.MeasureAngleValueDialog;
import com.pelviren.measure_master.ui.dialog.MeasureTextDialog;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkShowView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ImageMarkDelegate extends LatteDelegate implements MarkShowView.ActionListener {

    @BindView(R.id.mark_view)
    MarkShowView markView;

    private boolean isDestoryed = false;

    private String mId;
    private String mCaveId;
    private String mName;

    /**
     * Selects the image source in onLazyInitView: 3 uses mImageUrl, while 2 and 4 use
     * BigPicManager's shared URI.
     */
    private int mDataType;
    private String mImageUrl;

    private String userType;

    /**
     * Source of the saved marks; it is null for the factories that pass no bean, and then
     * updateLineUI draws nothing.
     */
    private CaveBean  mBean;

    private Context context;

    @Override
    public Object setLayout() {
        return R.layout.delegate_image_mark;
    }

    /**
     * Builds a delegate with no URL or bean, so no marks are drawn and only a data type of 2 or 4
     * shows an image.
     */
    public static ImageMarkDelegate newInstance(int type, String id, String userType){
        ImageMarkDelegate imageMarkDelegate = new ImageMarkDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("dataType",type);
        bundle.putString("userType", userType);
        imageMarkDelegate.setArguments(bundle);
        return imageMarkDelegate;
    }

    /**
     * Full form: the bean supplies the marks JSON and the saved sizes, and a null name falls back
     * to a default in onCreate.
     */
    public static ImageMarkDelegate newInstance(int type, String url, String id, String name, CaveBean bean,String userType){
        ImageMarkDelegate imageMarkDelegate = new ImageMarkDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putInt("dataType",type);
        bundle.putString("userType", userType);
        bundle.putSerializable("bean",  bean);
        imageMarkDelegate.setArguments(bundle);
        return imageMarkDelegate;
    }

    /**
     * Image-only form; userType stays null and is passed to the view as null.
     */
    public static ImageMarkDelegate newInstance(int type, String url){
        ImageMarkDelegate imageMarkDelegate = new ImageMarkDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putInt("dataType",type);
        imageMarkDelegate.setArguments(bundle);
        return imageMarkDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕常亮
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle bundle = this.getArguments();
        context = getContext();
        mDataType = bundle.getInt("dataType");
        // Reading the bean here lets mCaveId take its id; two of the three factories put no bean
        // in the arguments.
        mBean = (CaveBean) bundle.getSerializable("bean");
        if (mBean != null) {
            mCaveId = mBean.getId();
        }
        mImageUrl = bundle.getString("url");
        mId = bundle.getString("id");
        mName = bundle.getString("name", "新测量");
        userType = bundle.getString("userType");
    }

    @Override
    public void onDestroy() {
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registering this delegate as the listener is what routes updateLineUI and the input
        // callbacks here.
        markView.setOnActionListener(this);
        markView.setUserType(userType);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            getSupportDelegate().pop();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Types other than 2, 3 and 4 load no image.
        switch (mDataType) {
            case 3:
                if(!TextUtils.isEmpty(mImageUrl)){
                    markView.setImageLayer(mImageUrl);
                }
                break;
            case 2:
                if (BigPicManager.getUri() != null) {
                    markView.setImageLayer(BigPicManager.getUri());
                }
                break;
            case 4:
                if (BigPicManager.getUri() != null) {
                    markView.setImageLayer(BigPicManager.getUri());
                }
                break;
        }
    }

    @Override
    public void updateLineUI(int width, int height) {
        if (isDestoryed) {
            return;
        }
        if (null == mBean) {
            return;
        }
        // An empty JSON string yields null, and an array with no supported types yields an empty
        // list; both leave the view unchanged.
        List<IMeasureItem> data = parseBean2Lines(mBean, width, height);
        if (data != null && data.size() > 0) {
            // When the bound view is gone, a new MarkShowView is built from the saved context and
            // given the shared URI before the lines are set.
            if (markView == null) {
                markView = new MarkShowView(context);
                if (BigPicManager.getUri() != null) {
                    markView.setImageLayer(BigPicManager.getUri());
                }
            }
            markView.updateLines(data);
        }
    }

    @Override
    public void click() {

    }

    @Override
    public void inputAction(String text) {

    }

    @Override
    public void inputArcAction(String x1, String y1, String r1) {

    }

    @Override
    public void inputAngleValue(String value) {

        // The dialog is created once and reused, so its listener is set only on first use; both
        // confirm and dismiss pass the content to updateValue.
        if (measureAngleValueDialog == null) {
            measureAngleValueDialog = MeasureAngleValueDialog.create();
            measureAngleValueDialog.setOnSureListener(new MeasureAngleValueDialog.OnActionListener() {
                @Override
                public void onSure(String content) {
                    updateValue(content);
                }

                @Override
                public void onDismiss(String content) {
                    updateValue(content);
                }
            });
        }
        measureAngleValueDialog.showDialog(getContext(), value);

    }

    @Override
    public void inputTextContent(String inputValue, int size, int color) {
        // Same create-once pattern as the angle dialog, prefilled with the current text.
        if (measureTextDialog == null) {
            measureTextDialog = MeasureTextDialog.create();
            measureTextDialog.setOnSureListener(new MeasureTextDialog.OnActionListener() {
                @Override
                public void onSure(String content) {
                    updateValue(content);
                }

                @Override
                public void onDismiss(String content) {
                    updateValue(content);
                }
            });
        }
        measureTextDialog.showDialog(getContext(),inputValue);
    }

    @Override
    public void showDelete(boolean flag) {

    }

    @Override
    public void showCancel(boolean showCancel) {

    }

    @Override
    public void showArc(boolean showArc) {

    }

    @Override
    public void updateValue(String value) {

    }

    private MeasureAngleValueDialog measureAngleValueDialog;
    private MeasureTextDialog measureTextDialog;

    /**
     * 将数据解析至 线条集合
     */
    private List<IMeasureItem> parseBean2Lines(CaveBean bean, int picWidth, int picHeight) {

        // Requires bean.getData() to be non-null.
        String jsonStr = bean.getData().getJson();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        // Removes every pair of consecutive backslashes before the string is parsed as a JSON
        // array.
        jsonStr = jsonStr.replace("\\\\", "");
        JSONArray parseArray = JSON.parseArray(jsonStr);
        int number = parseArray.size(); // json数组中的元素个数

        // 缩放系数

        float scaleX = 1.0F;
        float pWidth = (float) picWidth;
        float scaleY = 1.0F;
        float pHeight = (float) picHeight;

        String str_eWidth = bean.getData().getWidth();
        String str_eHeight = bean.getData().getHeight();

        String str_pWidth = bean.getData().getPicWidth();
        String str_pHeight = bean.getData().getPicHeight();

        // The scale maps saved coordinates onto the current picture. With a saved picWidth of 1000
        // and a current width of 500, scaleX is 0.5, so a start_x of 200 becomes 100. The scale
        // stays 1.0 when either string is empty or either value is zero.
        if (TextUtils.isEmpty(str_eWidth) || TextUtils.isEmpty(str_pWidth)) {

        } else {

            // Float.parseFloat throws NumberFormatException on a non-numeric string, and nothing
            // here catches it.
            float eWidth = Float.parseFloat(str_eWidth);
            float savedPicWidth = Float.parseFloat(str_pWidth);

            if (eWidth == 0) {
            } else if (savedPicWidth == 0) {
            } else {
                scaleX = pWidth / savedPicWidth;
            }
        }

        // Height follows the same rule independently, so X and Y may scale by different factors.
        if (TextUtils.isEmpty(str_eHeight) || TextUtils.isEmpty(str_pHeight)) {

        } else {

            float eHeight = Float.parseFloat(str_eHeight);
            float savedPicHeight = Float.parseFloat(str_pHeight);

            if (eHeight == 0) {
            } else if (savedPicHeight == 0) {
            } else {
                scaleY = pHeight / savedPicHeight;
            }
        }
        // 数据集合
        List<IMeasureItem> templist = new ArrayList<IMeasureItem>();

        JSONObject object;
        for (int i = 0; i < number; i++) {

            // Missing keys read as 0 through getIntValue and getFloatValue, so absent coordinates
            // end up at 0 after scaling.
            object = parseArray.getJSONObject(i);
            int type = object.getIntValue("type");
            // 缩放完以后的数据
            float start_x = object.getFloatValue("start_x") * scaleX;
            float start_y = object.getFloatValue("start_y") * scaleY;
            float end_x = object.getFloatValue("end_x") * scaleX;
            float end_y = object.getFloatValue("end_y") * scaleY;

            float startGuide_x = object.getFloatValue("startGuide_x") * scaleX;
            float startGuide_y = object.getFloatValue("startGuide_y") * scaleY;
            float endGuide_x = object.getFloatValue("endGuide_x") * scaleX;
            float endGuide_y = object.getFloatValue("endGuide_y") * scaleY;

            // 序号
            int orderNum = object.getIntValue("index");

            // 颜色
            int color = object.getIntValue("color");

            // Colors of zero or below are used as stored. A positive value becomes hex, is
            // left-padded to six digits and gets an ff alpha: 255 gives "ff", then "0000ff", then
            // "#ff0000ff". A value needing seven or eight hex digits makes the string too long, so
            // hextoColor returns its transparent fallback.
            if (color > 0) {

                String hexString = Integer.toHexString(color);

                if (hexString.length() < 6) {

                    // 补齐为6位十六进制
                    String str = "000000".substring(hexString.length());
                    str = str + hexString;

                    color = hextoColor("#ff" + str);
                } else {

                    color = hextoColor("#ff" + hexString);
                }
            }

            String value = object.getString("value");

            // Type 0 maps all four scaled points directly onto a line item.
            if (type == 0) { // 线条

                MeasureLineBean item = new MeasureLineBean();
                item.setStartPoint(new PointF(start_x, start_y));
                item.setEndPoint(new PointF(end_x, end_y));
                item.setGuidPoint2Start(new PointF(startGuide_x, startGuide_y));
                item.setGuidePoint2End(new PointF(endGuide_x, endGuide_y));
                item.setOrderNum(orderNum);
                item.setMeasureValue(value);
                item.setColor(color);
                item.setState(205);

                templist.add(item);

            } else if (type == 1) { // 角度

                // For an angle, the saved end point is the vertex, endGuide becomes the first
                // arm's end and the saved start becomes the second arm's end; startGuide is not
                // read.
                MeasureAngle item = new MeasureAngle();
                item.setBasePoint(new PointF(end_x, end_y));

                item.setStartPoint(new PointF(endGuide_x, endGuide_y));
                item.setEndPoint(new PointF(start_x, start_y));

                item.setMeasureValue(value);

                item.setOrderNum(orderNum);
                item.setColor(color);
                item.setState(404);

                templist.add(item);

            } else if (type == 2) { // 不处理

            } else if (type == 3) { // 文本

                MeasureText item = new MeasureText();
                // The text anchor is the midpoint of start_x and end_x horizontally, and of
                // start_y and startGuide_y vertically. For example, start (10,20), end_x 50 and
                // startGuide_y 40 give (30,30).
                float middleX = (start_x + end_x) / 2.0F;
                float middleY = (start_y + startGuide_y) / 2.0F;

                item.setMiddlePoint(new PointF(middleX, middleY));
                item.setOrderNum(orderNum);
                item.setMeasureContent(value);
                item.setColor(color);
                item.setState(302);

                templist.add(item);

            } else if (type == 5) {

                // Type 5 uses the same anchor rule as type 3 but builds a MeasureChaiText; types
                // 2, 4 and any other value add nothing.
                MeasureChaiText item = new MeasureChaiText();
                float middleX = (start_x + end_x) / 2.0F;
                float middleY = (start_y + startGuide_y) / 2.0F;

                item.setMiddlePoint(new PointF(middleX, middleY));
                item.setOrderNum(orderNum);
                item.setMeasureContent(value);
                item.setColor(color);
                item.setState(302);

                templist.add(item);
            }
        }
        // Items keep the order they have in the JSON array.
        return templist;
    }

    // 将十六进制的颜色转为 本地的色值
    public static int hextoColor(String hexStr) {

        // Only '#' followed by exactly eight hex digits, alpha first, is accepted; anything else
        // yields fully transparent white rather than reaching Color.parseColor.
        if (!Pattern.matches("#[a-f0-9A-F]{8}", hexStr)) {

            return Color.parseColor("#00ffffff");
        }
        return Color.parseColor(hexStr);
    }
}

package com.pelviren.measure_master.delegate;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MeasureAngleValueDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewBoard;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Mark-board screen for a cave: it shows saved measure items, takes live values from the BLE
 * device, refreshes the area total and uploads the board picture.
 */
public class CaveMarkDelegateBoardPath extends LatteDelegate
        implements MarkViewBoard.ActionListener, BleDeviceManager.BleIndicateListener,
        ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    private Context context;

    private boolean isTourist;

    //拖动编辑界面
    @BindView(R.id.mark_view)
    MarkViewBoard MarkViewBoard;

    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_area)
    TextView tvArea;

    //是否第一次启动
    private boolean isFirstIn = true;
    //是否正在播放语音
    private boolean isTalking = false;

    //当前测量模式，是常规测量还是播报
    private int measureType;

    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;

    @BindView(R.id.iv_ble)
    ImageView ivBle;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;

    private boolean isSaveAction;

    private String definitionArea;

    private String caveTotalArea;

    private boolean isDestoryed;

    private final String tempBigPicPath;

    private MeasureAngleValueDialog measureAngleValueDialog;

    /**
     * Saves the bitmap to the temp path, compresses it with Luban, uploads it, and deletes the
     * compressed file once the server answers.
     */
    private void uploadPic(Bitmap bmp) {
        File file = FileUtil.saveBitmap(bmp, tempBigPicPath, 100);
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            return;
        }
        long len = file.length();
        // Luban leaves files under this size in KB uncompressed, and larger sources get a higher
        // floor. For example, a 6 MB file gives 5000 and a 12 MB file gives 9000.
        int ignoreSize = 3000;
        if (len > 1024 * 1024 * 10) {
            ignoreSize = 9000;
        } else if (len > 1024 * 1024 * 5) {
            ignoreSize = 5000;
        } else {
            ignoreSize = 3000;
        }

        Luban.with(context)
                .load(file)
                .ignoreBy(ignoreSize)
                .setTargetDir(tempBigPicPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are left out of compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file != null && file.length() != 0) {
                            RestClient.builder()
                                    .url("/api/uploads")
                                    .file(file)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            super.onError(code, msg);
                                            // The temp upload file is deleted whether the server
                                            // reports an error or a result.
                                            FileUtils.delete(file);
                                        }
                                    })
                                    .failure(new SimpleFailure() {
                                        @Override
                                        public void onFailure() {
                                        }
                                    })
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                // The server returns the stored picture address
                                                // under "src", and BigPicManager keeps it.
                                                String bigPic = JSON.parseObject(entity.getObj()).getString("src");
                                                BigPicManager.setUrl(bigPic);

                                            } else {
                                                Log.i("AAAA", "上传原图失败");
                                            }
                                            FileUtils.delete(file);
                                        }
                                    }).build().upload();
                        } else {
                            ToastUtils.showLong("图片上传失败");
                            Log.i("AAAA", "图片压缩失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("AAAA", "e:" + e.getLocalizedMessage());
                        // A failed compression ends the loading indicator; a successful one does
                        // not touch it here.
                        LatteLoader.stopLoading();
                    }
                }).launch();
    }


    /**
     * 112 is broadcast mode and 111 is normal mode. The first call only sets up the screen without
     * a voice prompt or toast, and every later call announces the switch. The board is told the
     * mode in every case.
     */
    private void updateTalkUI() {
        if (measureType == 112) {
            tvStartVoice.setVisibility(View.VISIBLE);
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.broadcast_measure_model);
                ToastUtils.showLong("开启播报测量模式");
            }
        } else if (measureType == 111) {
            tvStartVoice.setVisibility(View.GONE);

            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.normal_measure_model);
                ToastUtils.showLong("开启常规测量模式");
            }
        }
        MarkViewBoard.updateMeasureType(measureType);
    }

    private void playNativeVoice(int resId) {
        Uri nativeVoice = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + resId);
        // Any clip already playing is stopped first so prompts never overlap, and isTalking
        // follows the new clip's start and end.
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlay(getContext(), nativeVoice, new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                isTalking = true;
            }

            @Override
            public void onStop(Uri uri) {
                isTalking = false;
            }

            @Override
            public void onComplete(Uri uri) {
                isTalking = false;
            }
        });
    }

    /**
     * Tourists lose only the save button. Other users are sorted by userType, which must then be
     * non-null. Participants lose both save and BLE, and everyone else sees both.
     */
    private void updatePartUIByPermission(String userType) {

        if (isTourist) {
            tvSave.setVisibility(View.GONE);
        } else {
            if (userType.equals("USER_TYPE_PARTICIPANT")) {
                tvSave.setVisibility(View.GONE);
                ivBle.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
                ivBle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The BLE listener is set again each time this screen becomes visible, so connection
        // callbacks come back here rather than to a screen shown earlier.
        initBle();
    }


    private void initBle() {

        BleDevice currentBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();

        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(bleDevice, gatt, status);
                // The listener can outlive the view, so callbacks after onDestroyView must not
                // touch ivBle.
                if (isDestoryed) {
                    return;
                }
                if (bleDevice != null) {
                    ivBle.setImageResource(R.drawable.connected_blue_background);
                    int bluetoolType = SPUtils.getInstance().getInt("BLUEDEVICES");
                    // 设备类型 1、2 使用新的通知方式
                    if (bluetoolType != 1 && bluetoolType != 2) {
                        BleDeviceManager.getInstance().indicate(bleDevice);
                    } else {
                        BleDeviceManager.getInstance().indicateNew(bleDevice);
                    }
                } else {
                    ivBle.setImageResource(R.drawable.unconnected_blue_background);
                }

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onDisConnected(isActiveDisConnected, bleDevice, gatt, status);
                if (isDestoryed) {
                    return;
                }
                ivBle.setImageResource(R.drawable.unconnected_blue_background);
            }
        });

        // The icon shows the current connection state straight away instead of waiting for a
        // callback.
        if (currentBleDevice != null) {
            ivBle.setImageResource(R.drawable.connected_blue_background);
        } else {
            ivBle.setImageResource(R.drawable.unconnected_blue_background);
        }

        // An already connected device is subscribed again here, because onConnectSuccess does not
        // fire for an existing connection.
        if (currentBleDevice != null) {
            int bluetoolType = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (bluetoolType != 1 && bluetoolType != 2) {
                BleDeviceManager.getInstance().indicate(currentBleDevice);
            } else {
                BleDeviceManager.getInstance().indicateNew(currentBleDevice);
            }


        }

    }

    /**
     * 消息分发接收
     *
     * @param msgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msgEvent) {
        switch (msgEvent.getType()) {
            /*
             * caveMark动作事件*/
            case "CAVEMARK_VOICE":
                // The event object must be a String here, or the cast fails. The action is passed
                // to board tool 107.
                String voiceAction = (String) msgEvent.getObj();
                MarkViewBoard.changeTool(107, voiceAction);
                break;
            case "MARK_CHANGE_MOUSE_TRUE":
                MarkViewBoard.setMousetVisible(true);
                tvMouseNotice.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                // setCompoundDrawables needs explicit bounds, or the drawable is not drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable, null, null);
                ivMouse.setText("手指");
                break;
            case "MARK_CHANGE_MOUSE_FALSE":
                MarkViewBoard.setMousetVisible(false);
                tvMouseNotice.setVisibility(View.GONE);
                Drawable drawable2 = getResources().getDrawable(R.drawable.cave_mark_mouse);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable2, null, null);
                ivMouse.setText("鼠标");
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // The flag is set before teardown so that BLE callbacks arriving later return early.
        isDestoryed = true;
        isSaveAction = false;
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Unregistering here stops MAIN-thread events from reaching views that have been
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 解析Bean生成MeasureLine
     *
     * @param bean
     * @param sourceW
     * @param sourceH
     * @return
     */
    private List<IMeasureItem> parseBean2Lines(CaveBean bean, int sourceW, int sourceH) { //bitmap本身的宽高，也就是图片宽高屏幕的宽高
        DataBean data = bean.getData();
        String jsonString = data.getJson();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        jsonString = jsonString.replace("\\\\", "");

        JSONArray jsonArr = JSON.parseArray(jsonString);

        int count = jsonArr.size();

        //屏幕和图片宽高比
        float ratioW = 1f;
        float ratioH = 1f;

        float originW = sourceW;
        float originH = sourceH;

        String origin_width = data.getWidth();
        String origin_height = data.getHeight();
        String origin_pic_width = data.getPicWidth();
        String origin_pic_height = data.getPicHeight();

        // Saved coordinates are in the stored picture's pixels and are scaled to the current
        // bitmap size. For example, with sourceW 1080 and pic width 2160, ratioW is 0.5 and
        // start_x 400 becomes 200. If either stored size is missing or zero, the ratio stays 1 and
        // coordinates are used unscaled.
        if (!TextUtils.isEmpty(origin_width) && !TextUtils.isEmpty(origin_pic_width)) {
            float originLatteWidth = Float.parseFloat(origin_width);
            float originPicWidth = Float.parseFloat(origin_pic_width);
            if (originLatteWidth != 0 && originPicWidth != 0) {
                ratioW = originW / originPicWidth;
            }
        }

        if (!TextUtils.isEmpty(origin_height) && !TextUtils.isEmpty(origin_pic_height)) {
            float originLatteHeight = Float.parseFloat(origin_height);
            float originPicHeight = Float.parseFloat(origin_pic_height);
            if (originLatteHeight != 0 && originPicHeight != 0) {
                ratioH = originH / originPicHeight;
            }
        }

        List<IMeasureItem> lines = new ArrayList<>();

        for (int i = 0; i < count; i++) {

            JSONObject lineAttr = jsonArr.getJSONObject(i);
            int type = lineAttr.getIntValue("type");

            float oStartX = lineAttr.getFloatValue("start_x");
            float oStartY = lineAttr.getFloatValue("start_y");
            float oEndX = lineAttr.getFloatValue("end_x");
            float oEndY = lineAttr.getFloatValue("end_y");
            float oStartGuideX = lineAttr.getFloatValue("startGuide_x");
            float oStartGuideY = lineAttr.getFloatValue("startGuide_y");
            float oEndGuideX = lineAttr.getFloatValue("endGuide_x");
            float oEndGuideY = lineAttr.getFloatValue("endGuide_y");
            String line_name = lineAttr.getString("line_name");
            int index = lineAttr.getIntValue("index");
            int color = lineAttr.getIntValue("color");
            // A positive color is stored as RGB without alpha and is made opaque here. For
            // example, 0x00FF00 gives "ff00", then "00ff00", then "#ff00ff00". Zero and negative
            // values are used as they are.
            if (color > 0) {
                String hexColor = Integer.toHexString(color);
                if (hexColor.length() < 6) {
                    hexColor = "00" + hexColor;
                }
                color = hextoColor("#ff" + hexColor);
            }


            String value = lineAttr.getString("value");

            if (type == 0) {
                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;
                float endX = oEndX * ratioW;
                float endY = oEndY * ratioH;
                float startGuideX = oStartGuideX * ratioW;
                float startGuidey = oStartGuideY * ratioH;
                float endGuideX = oEndGuideX * ratioW;
                float endGuideY = oEndGuideY * ratioH;
                MeasureLineBean line = new MeasureLineBean();
                line.setStartPoint(new PointF(startX, startY));
                line.setLine_name(line_name);
                line.setEndPoint(new PointF(endX, endY));
                line.setGuidPoint2Start(new PointF(startGuideX, startGuidey));
                line.setGuidePoint2End(new PointF(endGuideX, endGuideY));
                line.setOrderNum(index);
                line.setMeasureValue(value);
                line.setColor(color);

                // Restored items get a fixed state code for their kind: 205 for lines, 404 for
                // angles, 302 for text and 203 for voice.
                line.setState(205);
                lines.add(line);
            } else if (type == 1) {//角度线
                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;
                float endX = oEndX * ratioW;
                float endY = oEndY * ratioH;
                float endGuideX = oEndGuideX * ratioW;
                float endGuideY = oEndGuideY * ratioH;

                MeasureAngle angle = new MeasureAngle();
                // The angle's vertex is the saved end point. Its two arms run to the saved end
                // guide and to the saved start point.
                angle.setBasePoint(new PointF(endX, endY));
                angle.setStartPoint(new PointF(endGuideX, endGuideY));
                angle.setEndPoint(new PointF(startX, startY));
                angle.setMeasureValue(value);
                angle.setOrderNum(index);
                angle.setColor(color);
                angle.setState(404);
                lines.add(angle);
            } else if (type == 2) {//高差线


                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;
                float endX = oEndX * ratioW;
                float endY = oEndY * ratioH;
                float startGuideX = oStartGuideX * ratioW;
                float startGuidey = oStartGuideY * ratioH;
                float endGuideX = oEndGuideX * ratioW;
                float endGuideY = oEndGuideY * ratioH;
                String sub_value = lineAttr.getString("sub_value");

                MeasureLineCircleBean line = new MeasureLineCircleBean();
                line.setStartPoint(new PointF(startX, startY));
                line.setEndPoint(new PointF(endX, endY));
                line.setGuidPoint2Start(new PointF(startGuideX, startGuidey));
                line.setGuidePoint2End(new PointF(endGuideX, endGuideY));
                line.setOrderNum(index);
                line.setMeasureValue(value);
                line.setMeasureValueH(sub_value);
                line.setColor(color);
                line.setState(205);
                lines.add(line);

            } else if (type == 3) { //文字动态标题
                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;
                float endX = oEndX * ratioW;
                float startGuidey = oStartGuideY * ratioH;

                MeasureText text = new MeasureText();

                int font_size = (int) lineAttr.getFloatValue("font_size");
                // Text is placed between the start and end x values. Its y is halfway between
                // start_y and startGuide_y.
                PointF middlePoint = new PointF((startX + endX) / 2.0f, (startY + startGuidey) / 2.0f);

                text.setMiddlePoint(middlePoint);
                text.setOrderNum(index);
                text.setMeasureContent(value);
                text.setColor(color);
                text.setFont_size(font_size);
                text.setState(302);
                lines.add(text);
            } else if (type == 5) {//拆除文字

                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;
                float endX = oEndX * ratioW;
                float startGuidey = oStartGuideY * ratioH;

                MeasureChaiText text = new MeasureChaiText();
                PointF middlePoint = new PointF((startX + endX) / 2.0f, (startY + startGuidey) / 2.0f);
                text.setMiddlePoint(middlePoint);
                text.setOrderNum(index);
                // Demolition text always shows "拆", whatever value was saved.
                text.setMeasureContent("拆");
                text.setColor(color);
                text.setState(302);
                lines.add(text);
            } else if (type == 6) {//语音按钮
                float startX = oStartX * ratioW;
                float startY = oStartY * ratioH;

                MeasureVoiceBean line = new MeasureVoiceBean();
                line.setStartPoint(new PointF(startX, startY));
                line.setUrl(value);
                line.setState(203);
                lines.add(line);
            }

        }

        return lines;
    }

    /**
     * Only "#" followed by exactly eight hex digits is accepted. Anything else becomes fully
     * transparent white, so Color.parseColor is never given a malformed string.
     */
    public static int hextoColor(String hexColor) {
        if (!Pattern.matches("#[a-f0-9A-F]{8}", hexColor)) {
            hexColor = "#00ffffff";
        }
        return Color.parseColor(hexColor);
    }

    @Override
    public void updateValue(String value, boolean isChangeCurrentValue, boolean isWidth, boolean isHeight, String message) {

        if (isDestory) {
            return;
        }

        if (value != null) {
            MarkViewBoard.updateValue(value, isChangeCurrentValue, isWidth, isHeight, message);
            // The area is worked out again after each value that reaches the board, so tvArea
            // follows the latest measurement.
            checkArea();
        }
    }

    /**
     * Sums up to three width × height pairs taken from lines named 宽/高, 宽2/高2 and 宽3/高3. A pair
     * counts only if both sides are above zero.
     */
    private void checkArea() {
        List<IMeasureItem> allLines = MarkViewBoard.getAllMeasureLines();
        Map<Integer, IMeasureItem> lineMap = new WeakHashMap<>();
        List<IMeasureItem> lines = new ArrayList<>();
        List<IMeasureItem> items = filterLines(allLines);
        if (items != null && items.size() >= 1) {
            float tempWidth = 0, tempHeight = 0, tempWidth2 = 0, tempHeight2 = 0, tempWidth3 = 0, tempHeight3 = 0;

            for (int i = 0; i < items.size(); i++) {
                IMeasureItem mitem = items.get(i);
                // Type 101 is assumed to be a MeasureLineBean. If two lines share a name, the
                // later one wins.
                if (mitem.getType() == 101) {
                    MeasureLineBean item = (MeasureLineBean) mitem;
                    if (item != null) {

                        try {
                            if ("宽".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempWidth = Float.valueOf(item.getMeasureValue());
                            }
                            if ("高".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempHeight = Float.valueOf(item.getMeasureValue());
                            }
                            if ("高2".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempHeight2 = Float.valueOf(item.getMeasureValue());
                            }
                            if ("高3".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempHeight3 = Float.valueOf(item.getMeasureValue());
                            }
                            if ("宽2".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempWidth2 = Float.valueOf(item.getMeasureValue());
                            }
                            if ("宽3".equals(item.getLine_name()) && !TextUtils.isEmpty(item.getMeasureValue())) {
                                tempWidth3 = Float.valueOf(item.getMeasureValue());
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            float result1 = 0, result2 = 0, result3 = 0, totalResult = 0;
            if (tempWidth > 0 && tempHeight > 0) {
                // Lengths are divided by 1,000,000 to give ㎡, then rounded to two decimals. For
                // example, 1200 × 2400 = 2,880,000, which gives 2.88. Math.round returns an int,
                // and casting it to float before the /100 keeps the decimals.
                result1 = (float) Math.round((tempWidth * tempHeight / 1000000) * 100) / 100;
            }
            if (tempWidth2 > 0 && tempHeight2 > 0) {
                result2 = (float) Math.round((tempWidth2 * tempHeight2 / 1000000) * 100) / 100;
            }
            if (tempWidth3 > 0 && tempHeight3 > 0) {
                result3 = (float) Math.round((tempWidth3 * tempHeight3 / 1000000) * 100) / 100;
            }

            if (result1 > 0) {
                totalResult += result1;
            }
            if (result2 > 0) {
                totalResult += result2;
            }
            if (result3 > 0) {
                totalResult += result3;
            }

            if (totalResult > 0) {
                String totalString = String.valueOf(totalResult);
                int dianIndex = totalString.indexOf(".");
                // Adding floats can give strings such as "5.7599998", so the text is cut to two
                // decimal places. This cuts rather than rounds.
                if (dianIndex > 0 && (totalString.length() - dianIndex - 1) > 2) {
                    totalString = totalString.substring(0, dianIndex + 3);
                }
                // Both area fields are reset on every pass. caveTotalArea is empty whenever no
                // pair gives a positive area.
                definitionArea = "";
                caveTotalArea = totalString;
                tvArea.setText("面积：" + totalString + "㎡");
            } else {
                definitionArea = "";
                caveTotalArea = "";
                tvArea.setText("面积：--");
            }
        } else {
            definitionArea = "";
            caveTotalArea = "";
            tvArea.setText("面积：--");
        }
    }

    @Override
    public void updateValue(String value, String finalStartValue, String finalEndValue) {
        if (value != null) {
            if (MarkViewBoard != null) {
                MarkViewBoard.updateValue(value, finalStartValue, finalEndValue);
            }
        }
    }


    /**
     * 角度输入值
     *
     * @param message
     */
    @Override
    public void inputAngleValue(String message) {
        // A single dialog is created once and reused. Confirming applies the value to the current
        // item, and dismissing passes the text without that flag.
        if (measureAngleValueDialog == null) {
            measureAngleValueDialog = MeasureAngleValueDialog.create();
            measureAngleValueDialog.setOnSureListener(new MeasureAngleValueDialog.OnActionListener() {
                @Override
                public void onSure(String mes) {
                    CaveMarkDelegateBoardPath.this.updateValue(mes, true, false, false, "");
                }

                @Override
                public void onDismiss(String mes) {
                    CaveMarkDelegateBoardPath.this.updateValue(mes, false, false, false, "");
                }
            });
        }
        measureAngleValueDialog.showDialog(getContext(), message);
    }


}

package com.pelviren.measure_master.delegate;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.dialog.MeasureTextNewDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueArcDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewBoard;
import com.pelviren.measure_master.util.image.BitmapUtil;
import com.pelviren.measure_master.util.string.StringUtil;
import java.io.UnsupportedEncodingException;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class CaveMarkDelegateBoardPath extends LatteDelegate
        implements MarkViewBoard.ActionListener ,BleDeviceManager.BleIndicateListener,
                    ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    @BindView(R.id.mark_view)
    MarkViewBoard MarkViewBoard;
    Bitmap bitmap1;
    private CaveBean caveBean;

    @BindView(R.id.iv_background)
    ImageView imageView;

    @BindView(R.id.fl_scene)
    FrameLayout flScene;

    @BindView(R.id.wv_detailview)
    WindowView wvDetail;

    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;

    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;

    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;

    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.tv_play)
    TextView tvPlay;

    @BindView(R.id.tv_arc)
    TextView tvArc;

    @BindView(R.id.tv_redraw)
    TextView tvRedraw;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.iv_pre)
    ImageView ivPre;

    @BindView(R.id.iv_next)
    ImageView ivNext;


    private boolean isTalkingMeasure = false;
    private boolean isDestoryed;

    private MeasureValueDialog measureValueDialog;
    private MeasureTextNewDialog measureTextNewDialog;
    private MeasureValueArcDialog measureValueArcDialog;

    private String caveTotalArea;
    private String definitionArea;

    private String type ;
    private boolean isTalking;
    private String data;
    private Boolean isChangedBg;
    private Uri uri;

    //选色审评卡
    private List<ColorCard> colorCardList;
    public Handler handler;
    private String videoUrl;


    @Override
    public void inputTextContent(String content,int size,int color) {
        // A stored text colour takes priority, so the colour passed in is used only until onSure
        // saves one.
        int textColor1 = SPUtils.getInstance().getInt("CAVEMARK_TEXT_COLOR",color);
        // The dialog and its listener are created once and reused for every later call. The same
        // pattern applies to the arc and value dialogs.
        if (measureTextNewDialog == null){
            measureTextNewDialog = MeasureTextNewDialog.create();
            measureTextNewDialog.setOnSureListener(new MeasureTextNewDialog.OnActionListener() {
                @Override
                public void onSure(String text,  int textSize, int textColor, boolean isBgset) {
                    MarkViewBoard.updateTextSize(textSize);
                    MarkViewBoard.updateTextColor(textColor);
                    // Saved so the next text dialog opens with the last confirmed colour.
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR",textColor);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE",textSize);
                    updateValue(text,true,false,false,"");
                }

                @Override
                public void onDismiss(String data) {
                    updateValue(data,false,false,false,"");
                }
            });
        }
        measureTextNewDialog.showDialog(getContext(),content,size,textColor1);
    }

    @Override
    public void inputArcValue(String data, String data1, String data2) {
        if (measureValueArcDialog == null) {
            measureValueArcDialog = MeasureValueArcDialog.create();
            measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                @Override
                public void onSure(String data, String data1, String data2) {
                    updateValue(data,data1,data2);
                }

                @Override
                public void onDismiss() {
                }
            });
        }
        measureValueArcDialog.showDialog(getContext(), data, data1, data2);
    }

    @Override
    public void inputAction(String value, String lineName) {
        if (measureValueDialog == null) {
            measureValueDialog = MeasureValueDialog.create();
            measureValueDialog.setOnSureListener(new MeasureValueDialog.OnActionListener() {

                @Override
                public void onSure(String data, boolean isWidth, boolean isHeight,String type) {
                    updateValue(data,true,isWidth,isHeight,type);
                }

                @Override
                public void onDismiss(String data, boolean isWidth, boolean isHeight,String type) {
                    updateValue(data,false,isWidth,isHeight,type);
                }

                @Override
                public void onRead() {
                    //开始连续读取数据
                    BleDevice mBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                    // Continuous reading needs a connected device. Without one, only a toast is
                    // shown.
                    if (mBleDevice == null) {
                        ToastUtils.showLong("请您先连接蓝牙");
                        return;
                    }
                    // The device type picks the subscription call, and onCharacteristicChanged
                    // parses with the same numbers. Types 1 and 2 use indicateNew; any other
                    // value, including an unset key, uses indicate.
                    int bluedevice = SPUtils.getInstance().getInt("BLUEDEVICES");
                    if (bluedevice == 1 ||  bluedevice ==2){
                        BleDeviceManager.getInstance().indicateNew(mBleDevice);
                    }else {
                        BleDeviceManager.getInstance().indicate(mBleDevice);
                    }
                }

                @Override
                public void onLabe() {
                    getSupportDelegate().start(CaveWebDelegate.newInstance("https://canvas.vendor.example/#/labelExplain","标签说明"));
                }
            });
        }
        measureValueDialog.showDialog(getContext(), value, lineName);
    }




    @Override
    public void showDelete(boolean isShow) {
        if (isShow) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCancel(boolean isShow) {
        if (isShow) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRedraw(boolean isShow) {
        if (isShow) {
            tvRedraw.setVisibility(View.VISIBLE);
        } else {
            tvRedraw.setVisibility(View.GONE);
        }
    }

    @Override
    public void showArc(boolean isShow) {
        if (isShow) {
            tvArc.setVisibility(View.VISIBLE);
        } else {
            tvArc.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStartVideo(boolean isShow, String url) {
        // The URL is kept even when the play button is hidden.
        videoUrl = url;
        if (isShow) {
            tvPlay.setVisibility(View.VISIBLE);
        } else {
            tvPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateLineUI(int width, int height) {
        if (isDestoryed) {
            return;
        }
        if (caveBean != null) {
            List<IMeasureItem> measureLineBeans = parseBean2Lines(caveBean, width, height);
            // definition_area takes priority over cave_total_area, and only the value shown is
            // stored in its field.
            if (!TextUtils.isEmpty(caveBean.getDefinition_area())) {
                tvArea.setText("面积：" + caveBean.getDefinition_area() + "㎡");
                definitionArea = caveBean.getDefinition_area();
            } else if (!TextUtils.isEmpty(caveBean.getCave_total_area())) {
                tvArea.setText("面积：" + caveBean.getCave_total_area() + "㎡");
                caveTotalArea = caveBean.getCave_total_area();
            } else {
                tvArea.setText("面积：--");
            }
            // An empty or null parse leaves the lines already drawn unchanged rather than clearing
            // them.
            if (measureLineBeans != null && measureLineBeans.size() > 0) {
                MarkViewBoard.updateLines(measureLineBeans);
            }

        }
    }


    @Override
    public void onIndicateSuccess() {
    }

    @Override
    public void onIndicateFailure(BleException exception) {
        ToastUtils.showLong("蓝牙初始化失败，请重试");
    }

    @Override
    public void onCharacteristicChanged(byte[] serValue) {
        // Readings that arrive after the view is torn down are ignored.
        if (isDestoryed) {
            return;
        }
        // While isTalking is set, every reading is dropped before it is decoded.
        if (isTalking) {
            return;
        }
        String data = new String(serValue);

        if (TextUtils.isEmpty(data)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }

        //读数为 ERROR 时提示并忽略
        if (data.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        int bluedevices = SPUtils.getInstance().getInt("BLUEDEVICES");
        String realValue = "";
        if (bluedevices == 1){
            int value = 0;
            //以 ATD 开头的数据，第 3 到 6 字节拼成读数
            try {
                String stringValue = new String(serValue,"utf-8");
                // When the text has no "ATD", value stays 0, and that 0 is still passed to the
                // dialog or to talkMeasure below.
                if (stringValue.contains("ATD")){
                    int leng1 = StringUtil.unsignedToBytes(serValue[3]);
                    int tleng2 = StringUtil.unsignedToBytes(serValue[4]);
                    int tleng3 = StringUtil.unsignedToBytes(serValue[5]);
                    int tleng4 = StringUtil.unsignedToBytes(serValue[6]);
                    // Bytes 3 to 6 form one big-endian unsigned number, then integer division by
                    // 10 drops the last digit. For example, bytes 0x00 0x00 0x30 0x39 give 12345,
                    // which becomes 1234. A first byte of 0x80 or more sets the sign bit, so the
                    // int goes negative.
                    value = (leng1 <<8  | tleng2) << 8 | tleng3 ;
                    value = (value << 8 | tleng4) /10;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (!isTalkingMeasure) {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(value));
                }
            } else {
                talkMeasure(String.valueOf(value));
            }
        }else if (bluedevices == 2){
            int value = 0;
            // 读数以 m 为单位，换算为毫米
            try {
                String stringValue = new String(serValue, "utf-8");
                // A lowercase "error" is dropped silently. The toast at the exact "ERROR" check
                // only fires for that whole string, on every device type.
                if (stringValue.contains("error")){
                    return;
                }
                // Keeps the text before the first "m" and reads it as metres. Multiplying by 1000
                // and casting truncates, so "1.2345m" becomes 1234. If the number cannot be
                // parsed, value stays 0 and is still passed on.
                String meterValue = stringValue.substring(0, stringValue.indexOf("m"));
                try {
                    float valuemm = Float.valueOf(meterValue) * 1000;
                    value = (int) valuemm;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (!isTalkingMeasure) {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(value));
                }
            } else {
                talkMeasure(String.valueOf(value));
            }
        }else {
            // Other device types send text that must contain "g". With "g10o", the reading lies
            // between the first "o" and the first ">". Otherwise it lies between the last "g" and
            // the first ">", so "g10o1523>" gives "1523". This string is passed on as sent, not
            // converted to an integer like the two branches above.
            if (data.indexOf("g")!= -1){
                if (data.contains("g10o")){
                    realValue = data.substring(data.indexOf("o")+1, data.indexOf(">"));
                }else {
                    realValue = data.substring(data.lastIndexOf("g") + 1, data.indexOf(">"));
                }
                if (isTalkingMeasure) {
                    talkMeasure(realValue);
                } else {
                    if (measureValueDialog != null && measureValueDialog.isShowing()) {
                        measureValueDialog.setMeasureValue(realValue);
                    }
                }
            }
        }



    }


    private void talkMeasure(String data) {
        List<IMeasureItem> measureLineBeans = MarkViewBoard.getVoiceLines();
        if (measureLineBeans != null && measureLineBeans.size() > 0) {
            // Every voice line is assumed to be a MeasureLineBean; any other IMeasureItem fails
            // the cast.
            MeasureLineBean measureLineBean = (MeasureLineBean) findFirstVoiceStateInList(measureLineBeans);
            // With no line in voice state, the reading is dropped and nothing on screen changes.
            if (measureLineBean == null){
                return;
            }
            int markVoiceNum = measureLineBean.getMarkVoiceNum();
            measureLineBean.setMeasureValue(data);
            measureLineBean.setVoiceState(false);
            MarkViewBoard.getMeasureView().invalidate();

            if (measureLineBeans != null && measureLineBeans.size() > markVoiceNum){
                startRequestTalk(data + "毫米");
                // markVoiceNum works as a 1-based position. The next line is get(markVoiceNum) and
                // is numbered markVoiceNum+1. For example, with 3 voice lines and the current one
                // at 1, index 1 is read next as number 2.
                startSingleLineMeasureWithVoice(measureLineBeans.get(measureLineBean.getMarkVoiceNum()), measureLineBean.getMarkVoiceNum()+1);
                ivPre.setVisibility(View.VISIBLE);
                markVoiceNum++;
                // After the increment, markVoiceNum equals the size when the line just started is
                // the last one, so there is no next to show.
                if (markVoiceNum == measureLineBeans.size()){
                    ivNext.setVisibility(View.GONE);
                }else {
                    ivNext.setVisibility(View.VISIBLE);
                }
            } else {
                startRequestTalk(data + "毫米,播报测量结束");
                isTalkingMeasure = false;
                ivPre.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                tvStartVoice.setVisibility(View.VISIBLE);
                tvEndVoice.setVisibility(View.GONE);



                // Numbering has to be reset on every line before the list is cleared, because
                // after clear() the lines can no longer be reached from this list.
                if (measureLineBeans != null && measureLineBeans.size() > 0) {
                    for (int i=0;i<measureLineBeans.size();i++){
                        ((MeasureLineBean)measureLineBeans.get(i)).setMarkVoiceNum(0);
                    }
                }
                measureLineBeans.clear();
                MarkViewBoard.reSetVoiceNum();
                MarkViewBoard.getMeasureView().invalidate();
            }
        }
    }

    /**
     * 找到 measureLineBeans 中第一个状态为语音测量的对象，没有时返回 null
     */
    private IMeasureItem findFirstVoiceStateInList(List<IMeasureItem> measureLineBeans) {
        if (measureLineBeans != null && measureLineBeans.size() > 0) {
            for (int i=0;i<measureLineBeans.size();i++){
                MeasureLineBean measureItem = (MeasureLineBean) measureLineBeans.get(i);
                if (measureItem.isVoiceState()){
                   return measureItem;
                }
            }
        }
        return null;
    }

    /**
     * 选色处理
     */
    @Override
    public void backResult(int index) {
        LatteLoader.showLoading(getContext());
        // index must be inside colorCardList, otherwise get throws.
        ColorCard item = colorCardList.get(index);
        if (null != item) {
            String imgUrl = item.getSrc();
            if (imgUrl != null && !"".equals(imgUrl)) {
                // The picture is fetched off the UI thread, and its result goes to handler. The
                // loading shown above is stopped only on the path through setBackChangeColor or
                // loadLingSet.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil.getPic(imgUrl,handler);
                    }
                }).start();
            }
        }
    }

    private void setBackChangeColor(Bitmap changebitmap) {
        // Views are changed and captured here, so this work is posted to the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvDetail.setBitmapShaer(changebitmap);
                wvDetail.setDrawingCacheEnabled(true);
                wvDetail.buildDrawingCache();
                wvDetail.setBackgroundColor(Color.WHITE);
                // The copy must be taken while the drawing cache exists. The cache is disabled and
                // destroyed right after, and the same enable, build, copy, destroy order is used
                // for every capture below.
                Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getDrawingCache().getWidth(), wvDetail.getDrawingCache().getHeight());
                wvDetail.setDrawingCacheEnabled(false);
                wvDetail.destroyDrawingCache();
                Bitmap bitmapnow = BitmapUtil.getImageToChange(BitmapUtil.deleteNoUseWhiteSpace(bitmap));
                ivWindowPic.setImageBitmap(bitmapnow);
                ivWindowPic.setVisibility(View.VISIBLE);

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                flScene.setDrawingCacheEnabled(true);
                flScene.buildDrawingCache();
                Bitmap bitmap1 = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                flScene.setDrawingCacheEnabled(false);
                flScene.destroyDrawingCache();

                uploadPic(bitmap1);
                // The captured scene becomes the image layer, and the loading indicator is
                // stopped, only when BigPicManager holds a URI.
                if (BigPicManager.getUri() != null) {
                    MarkViewBoard.setImageLayer(bitmap1);
                    LatteLoader.stopLoading();
                }
            }
        });
    }


    @Subscribe
    public void receiverWindowRect(int left, int right, int top, int bottom) {
        isChangedBg = true;
        imageView.setVisibility(View.VISIBLE);
        flScene.setBackgroundColor(getResources().getColor(R.color.white_60));
        Glide.with(this).load(uri).into(imageView);

        // The view is placed at (left, top) and sized to the rectangle. For example, 100..400 by
        // 50..250 gives 300 x 200 at (100, 50). The width and height set below replace those
        // copied from the old params.
        int width = right - left;
        int height = bottom - top;
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(wvDetail.getLayoutParams());
        marginParams.setMargins(left, top, left + marginParams.width, top + marginParams.height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(marginParams);
        layoutParams.width = width;
        layoutParams.height = height;
        wvDetail.setLayoutParams(layoutParams);
        wvDetail.resetCanvasRegion();
        // INVISIBLE keeps the window view in the layout for measuring and capture, while
        // ivWindowPic shows its rendered bitmap instead.
        wvDetail.setVisibility(View.INVISIBLE);


        ViewGroup.MarginLayoutParams picmarginParams = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        picmarginParams.setMargins(left, top, left + picmarginParams.width, top + picmarginParams.height);
        FrameLayout.LayoutParams piclayoutParams = new FrameLayout.LayoutParams(picmarginParams);
        piclayoutParams.width = width;
        piclayoutParams.height = height;
        ivWindowPic.setLayoutParams(piclayoutParams);

        wvDetail.setDrawingCacheEnabled(true);
        wvDetail.buildDrawingCache();
        wvDetail.setBackgroundColor(Color.WHITE);
        Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());
        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache();
        Bitmap imageToChangestart = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
        Bitmap bitmapToChange = BitmapUtil.getImageToChange(imageToChangestart);
        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(bitmapToChange);

        // Glide loads the background at 496 asynchronously. The whole-scene capture is taken 2000
        // ms later instead of here.
        loadLingSet(2000);
    }

    /**
     * Sleeps on a worker thread, then captures flScene on the UI thread. The trimmed capture
     * becomes the image layer and is uploaded, and loading is always stopped on this path.
     */
    private void loadLingSet(int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        flScene.setDrawingCacheEnabled(true);
                        flScene.buildDrawingCache();
                        Bitmap bitmap = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                        flScene.setDrawingCacheEnabled(false);
                        flScene.destroyDrawingCache();
                        Bitmap imageToChangestart = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                        MarkViewBoard.setImageLayer(imageToChangestart);
                        uploadPic(imageToChangestart);
                        LatteLoader.stopLoading();
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so this delegate is never popped by the back
        // key.
        return true;
    }

    @Override
    public void onReadSuccess(byte[] data) {

    }

    @Override
    public void onReadFailure(BleException exception) {

    }

}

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
import androidx.recyclerview.widget.RecyclerView;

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
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.dialog.MeasureValueDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.image.BitmapUtil;
import com.pelviren.measure_master.util.string.StringUtil;
import java.io.UnsupportedEncodingException;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener,
        BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener , BleDeviceManager.BleReadListener{
    private int color;
    private boolean isTalkingMeasure = false;
    private boolean isblueTooch;
    private MeasureValueDialog measureValueDialog;
    private CaveBean caveBean;
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_arc)
    TextView tvArc;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private boolean isTalking;
    @BindView(R.id.rv_bot)
    RecyclerView recyclerView;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    private Uri uri;
    private List<ColorCard> colorCardList;
    private boolean isDestoryed;
    private int mDataType;
    private String type;
    private String definitionArea;
    private String caveTotalArea;
    private Boolean isChangedBg;
    private String videoUrl;
    Integer[] list;
    @Override
    public void inputAction(String value, String lineName) {
        // The dialog and its listener are created once and reused on every later call.
        if (measureValueDialog == null) {
            measureValueDialog = MeasureValueDialog.create();
            measureValueDialog.setOnSureListener(new MeasureValueDialog.OnActionListener() {
                @Override
                public void onSure(String value, boolean isWidth, boolean isHeight, String type) {
                    updateValue(value, true, isWidth, isHeight, type);
                }
                @Override
                public void onDismiss(String value, boolean isWidth, boolean isHeight, String type) {
                    updateValue(value, false, isWidth, isHeight, type);
                }
                @Override
                public void onRead() {
                    BleDevice currentBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                    if (currentBleDevice == null) {
                        ToastUtils.showLong("请您先连接蓝牙");
                    } else {
                        int deviceType = SPUtils.getInstance().getInt("BLUEDEVICES");
                        // Device types 1 and 2 use indicateNew. Every other stored value,
                        // including an unset one, uses indicate.
                        if (deviceType != 1 && deviceType != 2) {
                            BleDeviceManager.getInstance().indicate(currentBleDevice);
                        } else {
                            BleDeviceManager.getInstance().indicateNew(currentBleDevice);
                        }
                    }
                }
                @Override
                public void onLabe() {
                    getSupportDelegate().start(CaveWebDelegate.newInstance("https://labels.example/#/labelExplain", "标签说明"));
                }
            });
        }
        measureValueDialog.showDialog(getContext(), value, lineName);
       // Applied after showDialog, so each opening reflects the current IS_CONNECT_BLUE value.
       measureValueDialog.setIsHide( SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE"));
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

    @BindView(R.id.tv_play)
    TextView tvPlay;
    @Override
    public void showStartVideo(boolean isShow,String url) {
        videoUrl = url;
        if (isShow) {
            tvPlay.setVisibility(View.VISIBLE);
        } else {
            tvPlay.setVisibility(View.GONE);
        }
    }
    @Override
    public void updateLineUI(int width, int height) {
        if (isDestoryed) return;
        if (caveBean != null) {
            // definition_area takes precedence over cave_total_area. Only the field matching the
            // shown value is updated.
            if (!TextUtils.isEmpty(caveBean.getDefinition_area())) {
                tvArea.setText("面积：" + caveBean.getDefinition_area() + "㎡");
                definitionArea = caveBean.getDefinition_area();
            } else if (!TextUtils.isEmpty(caveBean.getCave_total_area())) {
                tvArea.setText("面积：" + caveBean.getCave_total_area() + "㎡");
                caveTotalArea = caveBean.getCave_total_area();
            } else {
                tvArea.setText("面积：--");
            }
            parseBean2Lines(caveBean, width, height);
        } else if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            if (mDataType == 2 || mDataType == 4) {
                // Posted to recyclerView, so backSave runs in a later UI-thread message rather
                // than inside this callback. It only runs when there is no caveBean, under GuiGui,
                // with data type 2 or 4.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        backSave();
                    }
                });
            }
        }
    }

    public Handler handler;

    @Override
    public void onIndicateFailure(BleException exception) {
        ToastUtils.showLong("蓝牙初始化失败，请重试");
    }

    @Override
    public void onIndicateSuccess() {

    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (isDestoryed) return;
        // Readings are dropped entirely while isTalking is set.
        if (isTalking) return;
        if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
            SPUtils.getInstance().put("ONLINE_TYPE", 2);
        }
        String aaa = new String(data);
        if (TextUtils.isEmpty(aaa)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }
        if (aaa.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }

        if (SPUtils.getInstance().getInt("BLUEDEVICES") == 1) {
            // If the frame has no "ATD", cc stays 0 and that 0 is still passed to the view or the
            // dialog below.
            int cc = 0;
            try {
                String yy = new String(data, "utf-8").toString();
                if (yy.contains("ATD")) {
                    int byte3 = StringUtil.unsignedToBytes(data[3]);
                    int byte4 = StringUtil.unsignedToBytes(data[4]);
                    int byte5 = StringUtil.unsignedToBytes(data[5]);
                    int byte6 = StringUtil.unsignedToBytes(data[6]);
                    // Bytes 3 to 6 are combined big-endian into one unsigned 32-bit value, then
                    // divided by 10 with integer division. For example, bytes 00 00 30 39 give
                    // 12345, which becomes 1234. A frame containing "ATD" must therefore be at
                    // least 7 bytes long.
                    cc = ((((byte3 << 8 | byte4) << 8) | byte5) << 8 | byte6) / 10;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Reading routing: in voice-measure mode with isblueTooch set, the value is written as
            // a text mark with size 20 and the current color, and both are persisted. Otherwise it
            // goes to talkMeasure. Outside voice-measure mode it only fills the dialog while it is
            // showing, and is dropped otherwise.
            if (isTalkingMeasure) {
                if (isblueTooch) {
                    markViewBoard.changeTool(104);
                    markViewBoard.updateTextSize(20);
                    markViewBoard.updateTextColor(color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR", color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE", 20f);
                    updateValue(String.valueOf(cc), true, false, false, "");
                } else {
                    talkMeasure(String.valueOf(cc));
                }
            } else {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(cc));
                }
            }
        }
        else if (SPUtils.getInstance().getInt("BLUEDEVICES") == 2) {
            int cc = 0;
            try {
                String yy = new String(data, "utf-8").toString();
                if (yy.contains("error")) {
                    return;
                }
                // The text before the first "m" is parsed as a float, multiplied by 1000 and
                // truncated. For example, "1.2345m" gives 1234. If parsing fails, cc stays 0 and
                // is still used.
                String de = yy.substring(0, yy.indexOf("m"));
                float d = Float.valueOf(de);
                cc = (int) (d * 1000);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (isTalkingMeasure) {
                if (isblueTooch) {
                    markViewBoard.changeTool(104);
                    markViewBoard.updateTextSize(20);
                    markViewBoard.updateTextColor(color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR", color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE", 20f);
                    updateValue(String.valueOf(cc), true, false, false, "");
                } else {
                    talkMeasure(String.valueOf(cc));
                }
            } else {
                if (measureValueDialog != null && measureValueDialog.isShowing()) {
                    measureValueDialog.setMeasureValue(String.valueOf(cc));
                }
            }
        } else {
            // Frames without a "g" are ignored. With "g10o", the value runs from just after the
            // first "o" to the first ">". Otherwise it runs from just after the last "g" to the
            // first ">". The value is passed on as text, without conversion.
            if (aaa.indexOf("g") != -1) {
                String cm;
                if (aaa.contains("g10o")) {
                    cm = aaa.substring(aaa.indexOf("o") + 1, aaa.indexOf(">"));
                } else {
                    cm = aaa.substring(aaa.lastIndexOf("g") + 1, aaa.indexOf(">"));
                }
                if (isTalkingMeasure) {
                    if (isblueTooch) {
                        markViewBoard.changeTool(104);
                        markViewBoard.updateTextSize(20);
                        markViewBoard.updateTextColor(color);
                        SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR", color);
                        SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE", 20f);
                        updateValue(String.valueOf(cm), true, false, false, "");
                    } else {
                        talkMeasure(cm);
                    }
                } else {
                    if (measureValueDialog != null && measureValueDialog.isShowing()) {
                        measureValueDialog.setMeasureValue(cm);
                    }
                }
            }
        }
    }

    private void talkMeasure(String cc) {
        List<IMeasureItem> voiceList = markViewBoard.getVoiceLines();
        if (voiceList != null && voiceList.size() > 0) {
            // Picks the first line whose voice state is still set. If none is left, the reading is
            // ignored.
            MeasureLineBean markBeanEntity = (MeasureLineBean) findFirstVoiceStateInList(voiceList);
            if (markBeanEntity == null) return;
            int measureTimes = markBeanEntity.getMarkVoiceNum();
            markBeanEntity.setMeasureValue(cc);
            markBeanEntity.setVoiceState(false);
            markViewBoard.getMeasureView().invalidate();
            // measureTimes is the current line's voice number. While it is below the list size,
            // the item at that index becomes the next line to measure, with number measureTimes +
            // 1. Next is hidden when that item is the last one.
            if (voiceList.size() > measureTimes) {
                startRequestTalk(cc + "毫米");
                startSingleLineMeasureWithVoice(voiceList.get(markBeanEntity.getMarkVoiceNum()), markBeanEntity.getMarkVoiceNum() + 1);
                ivPre.setVisibility(View.VISIBLE);
                if (++measureTimes == voiceList.size()) {
                    ivNext.setVisibility(View.GONE);
                } else {
                    ivNext.setVisibility(View.VISIBLE);
                }
            } else {
                // The last line has been measured: leave voice mode, reset every line's voice
                // number, then clear the list and the view's counter.
                startRequestTalk(cc + "毫米,播报测量结束");
                isTalkingMeasure = false;
                ivPre.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                tvStartVoice.setVisibility(View.VISIBLE);
                tvEndVoice.setVisibility(View.GONE);
                if (voiceList != null && voiceList.size() > 0) {
                    for (int i = 0; i < voiceList.size(); i++) {
                        MeasureLineBean voice = (MeasureLineBean) voiceList.get(i);
                        voice.setMarkVoiceNum(0);
                    }
                }
                voiceList.clear();
                markViewBoard.reSetVoiceNum();
                markViewBoard.getMeasureView().invalidate();
            }

        }
    }

    /**
     * Every item in lines must be a MeasureLineBean, because each one is cast before its voice
     * state is checked. Returns null for a null or empty list.
     */
    private IMeasureItem findFirstVoiceStateInList(List<IMeasureItem> lines) {
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                MeasureLineBean line = (MeasureLineBean) lines.get(i);
                if (line.isVoiceState()) {
                    return line;
                }
            }
        }
        return null;
    }

    @Override
    public void onReadSuccess(byte[] data) {

    }

    @Override
    public void onReadFailure(BleException exception) {

    }
    private String data;

    @Override
    public void backResult(int position) {
        // The loader is shown before the URL is checked. For a null item or an empty src, nothing
        // later in this method stops it.
        LatteLoader.showLoading(getContext());
        ColorCard item = colorCardList.get(position);
        if (item != null) {
            String url = item.getSrc();
            if (url != null && !"".equals(url)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The picture is fetched off the UI thread. The result is delivered
                        // through handler.
                        BitmapUtil.getPic(url, handler);
                    }
                }).start();
            }
        }

    }

    /**
     * 给墙面跟画层设置背景图
     */
    private void setBackChangeColor(Bitmap changeColor) {
        // All view capture here runs on the UI thread, because drawing caches and view state must
        // be touched there.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvDetail.setBitmapShaer(changeColor);
                wvDetail.setDrawingCacheEnabled(true);
                wvDetail.buildDrawingCache();
                // The white background is applied while caching is enabled. The white edges are
                // then trimmed off the capture by deleteNoUseWhiteSpace.
                wvDetail.setBackgroundColor(Color.WHITE);
                Bitmap map = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getDrawingCache().getWidth(), wvDetail.getDrawingCache().getHeight());
                wvDetail.setDrawingCacheEnabled(false);
                wvDetail.destroyDrawingCache();
                Bitmap newMap = BitmapUtil.deleteNoUseWhiteSpace(map);
                Bitmap newBit = BitmapUtil.getImageToChange(newMap);
                // ivWindowPic gets the new picture before flScene is captured, so the scene
                // snapshot that is uploaded and layered contains it.
                ivWindowPic.setImageBitmap(newBit);
                ivWindowPic.setVisibility(View.VISIBLE);
                try {
                    // This pause runs on the UI thread, so the UI is held for 500 ms before
                    // flScene is captured.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                flScene.setDrawingCacheEnabled(true);
                flScene.buildDrawingCache();
                Bitmap bmpDetail = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                flScene.setDrawingCacheEnabled(false);
                flScene.destroyDrawingCache();
                uploadPic(bmpDetail);
                // The mark view layer is set, and the loader stopped, only when BigPicManager has
                // a URI.
                if (BigPicManager.getUri() != null) {
                    markViewBoard.setImageLayer(bmpDetail);
                    LatteLoader.stopLoading();
                }
            }
        });
    }

    //更新墙面宽高
    @Subscribe
    public void receiverWindowRect(int left, int right, int top, int bottom) {
        isChangedBg = true;
        imageView.setVisibility(View.VISIBLE);
        flScene.setBackgroundColor(getResources().getColor(R.color.white_60));
        Glide.with(this).load(uri).into(imageView);
        // The rectangle arrives as edges. For example, left 100 and right 500 give a width of 400.
        int width = right - left;
        int height = bottom - top;
        // The margins are built from a copy of the current params. Left and top position the view
        // in flScene, and the size is then forced to the rectangle.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(wvDetail.getLayoutParams());
        margin.setMargins(left, top, margin.width + left, margin.height + top);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(margin);
        layoutParams.width = width;
        layoutParams.height = height;
        wvDetail.setLayoutParams(layoutParams);
        wvDetail.resetCanvasRegion();
        // wvDetail is hidden but still laid out, so its drawing cache can be captured below. Only
        // ivWindowPic shows its image.
        wvDetail.setVisibility(View.INVISIBLE);
        // ivWindowPic gets the same rectangle as wvDetail so the captured picture sits exactly
        // over the wall area.
        ViewGroup.MarginLayoutParams margin2 = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        margin2.setMargins(left, top, margin2.width + left, margin2.height + top);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(margin2);
        layoutParams2.width = width;
        layoutParams2.height = height;
        ivWindowPic.setLayoutParams(layoutParams2);
        // 画层
        wvDetail.setDrawingCacheEnabled(true);
        wvDetail.buildDrawingCache();
        wvDetail.setBackgroundColor(Color.WHITE);
        Bitmap map = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());
        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache();
        Bitmap newMap = BitmapUtil.deleteNoUseWhiteSpace(map);
        Bitmap newBit = BitmapUtil.getImageToChange(newMap);
        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(newBit);
        // Glide loads uri asynchronously. The 2 s delay before capturing flScene leaves time for
        // the background to appear in the snapshot.
        loadLingSet(2000);
    }

    private void loadLingSet(final int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeps on a worker thread so the UI stays responsive. The capture itself is
                    // then posted back to the UI thread.
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 墙面
                        flScene.setDrawingCacheEnabled(true);
                        flScene.buildDrawingCache();
                        Bitmap bmpDetail = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                        flScene.setDrawingCacheEnabled(false);
                        flScene.destroyDrawingCache();
                        // The trimmed scene becomes both the mark view's image layer and the
                        // uploaded picture. The loader is stopped after both.
                        Bitmap newImage = BitmapUtil.deleteNoUseWhiteSpace(bmpDetail);
                        markViewBoard.setImageLayer(newImage);
                        uploadPic(newImage);
                        LatteLoader.stopLoading();
                    }
                });
            }
        }).start();
    }
}

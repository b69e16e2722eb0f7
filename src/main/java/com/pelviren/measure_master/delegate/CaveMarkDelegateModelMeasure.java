/*
 * A fragment that lets the user mark measurement lines on a design image, then saves the marked
 * image and the line data back to the server. onLazyInitView loads the image into the
 * MarkViewModel board. When the board reports the picture size through updateLineUI,
 * parseBean2Lines rescales the stored lines and hands them back to the board. Saving runs as a
 * chain: checkPermission, then uploadThumbnail renders and compresses a thumbnail and uploads it,
 * then saveMeasureLines PATCHes the design with the returned image source. The isDestoryed flag,
 * set in onDestroyView, stops each asynchronous step from touching the fragment after its view is
 * gone.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.delegate.buy.dialog.KeyboardModeDialog;
import com.pelviren.measure_master.model.LinePoint;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ModelDesignBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.dialog.MeasureValueModeDialog;
import com.pelviren.measure_master.ui.dialog.SaveTipDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewModel;
import com.pelviren.measure_master.ui.measure.MeasureView;
import com.pelviren.measure_master.ui.widget.MyViewGroup;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.image.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CaveMarkDelegateModelMeasure extends LatteDelegate implements MarkViewModel.ActionListener {
    /**
     * Holds the items last read from the board in saveMeasureLines, or the items rebuilt by
     * parseBean2Lines; getPostData serializes whatever this list holds at that moment.
     */
    List<IMeasureItem> lines;
    @BindView(R.id.mark_view)
    MarkViewModel markViewBoard;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.my_view_group)
    MyViewGroup myViewGroup;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    /**
     * The original image address: it is loaded into the board and also sent as json_data[url] when
     * saving. While it is empty, uploadThumbnail refuses to start.
     */
    private String mImageUrl;
    /**
     * Set in onDestroyView and checked before each asynchronous callback continues, so late
     * network or background results stop quietly.
     */
    private boolean isDestoryed = false;


    private Context context;

    private int mDataType;
    private ModelDesignBean modelDesignBean;

    /**
     * The timestamp is taken once, when the fragment is constructed, so every save from one
     * instance writes to and overwrites the same PNG file.
     */
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/"
            + System.currentTimeMillis() + "_temppic.png";
    /**
     * Although it ends in .png, this value is used as a directory: it is passed to
     * createOrExistsDir and as Luban's target directory.
     */
    private String tempThumbnailPicPath = PathUtils.getInternalAppFilesPath() + "/" + "temp_thumbnial_pic.png";

    private SaveTipDialog saveTipDialog;
    private MeasureValueModeDialog measureValueDialog;

    /**
     * The line width and text size are pushed to the board in updateSpUI after the image layer is
     * set.
     */
    private int lineWidth = 8;
    private int textSize = 90;
    /**
     * Tracks which of the two modes the tv_mouse_notice toggle is in, and is mirrored into the
     * board by setBgMove.
     */
    private boolean isBgMove = false;

    /**
     * Orders items by their time strings in descending String.compareTo order, so the first
     * element after sorting has the greatest time string. The undo action depends on this to find
     * the most recent mark.
     */
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            return s2.getTime().compareTo(s1.getTime());
        }
    };
    private TextDialog clearAllDialog;

    /**
     * Packs the arguments into a Bundle. onCreate reads back only dataType and bean; caveId and
     * title are stored under the keys caveId and projectId.
     */
    public static CaveMarkDelegateModelMeasure newInstance(int type, ModelDesignBean branchBean, String caveId, String title) {
        CaveMarkDelegateModelMeasure caveMarkDelegate = new CaveMarkDelegateModelMeasure();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", type);
        bundle.putSerializable("bean", branchBean);
        bundle.putSerializable("caveId", caveId);
        bundle.putSerializable("projectId", title);
        caveMarkDelegate.setArguments(bundle);
        return caveMarkDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while measuring. The flag is cleared again in onDestroyView.
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getArguments();
        // A missing type defaults to -1. That value matches none of the special types checked
        // later (2, 4, 5, 2023227), so it gets the plain back behaviour and the hidden menu.
        mDataType = bundle.getInt("dataType", -1);
        modelDesignBean = (ModelDesignBean) bundle.getSerializable("bean");
        if (modelDesignBean != null) {
            mImageUrl = modelDesignBean.getImage_url();
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mark_model_measure;
    }

    private boolean isTourist;
    private KeyboardModeDialog keyboardDialog;


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        EventBus.getDefault().register(this);
        context = getContext();
        // Users with no stored IS_TOURIST value are treated as tourists, which lets back
        // navigation leave without the save prompt.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);

        //绘制线段
        markViewBoard.onDrawLine();
        // The board reports its events through the ActionListener methods of this class, such as
        // updateLineUI, inputAction, showDelete and showCancel.
        markViewBoard.setOnActionListener(this);
        markViewBoard.setDataType(mDataType);

        // The menu row stays visible only for data type 2023227.
        if (mDataType != 2023227) {
            llMenu.setVisibility(View.GONE);
        }

        keyboardDialog = new KeyboardModeDialog();

        setListener();

    }

    /**
     * Wires the Bluetooth keyboard dialog. onRead triggers a read from the connected device, and
     * confirmClick reopens the dialog.
     */
    public void setListener() {

        //蓝牙设备
        keyboardDialog.setOnSelectListener(new KeyboardModeDialog.OnSelectListener() {
            @Override
            public void onRead() {
                BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                if (bleDevice == null) {
                    ToastUtils.showLong("请您先连接蓝牙");
                } else {
                    // Device types 1 and 2 are read through indicateNew; any other stored type,
                    // including the default returned when nothing is stored, uses indicate.
                    int blueType = SPUtils.getInstance().getInt("BLUEDEVICES");
                    if (blueType == 1 || blueType == 2) {
                        BleDeviceManager.getInstance().indicateNew(bleDevice);
                    } else {
                        BleDeviceManager.getInstance().indicate(bleDevice);
                    }
                }
            }

            @Override
            public void confirmClick(String value) {
                keyboardDialog.show(getContext(), getActivity());
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_delete, R.id.tv_save
            , R.id.tv_mouse_notice, R.id.iv_clear, R.id.iv_revoke})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Tourists leave at once. Data types 2, 4 and 5 always ask whether to save. Every
                // other type asks only if the board reports changes, and otherwise pops straight
                // away.
                if (isTourist) getSupportDelegate().pop();
                else {
                    if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
                        showSaveTipDialog();
                    } else {
                        if (markViewBoard.isChanged()) {
                            showSaveTipDialog();
                        } else {
                            getSupportDelegate().pop();
                        }
                    }

                }
                break;
            case R.id.iv_clear:
                // The confirmation dialog is built, freshly each time, only when
                // ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    clearAllDialog = TextDialog.create();
                    clearAllDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (markViewBoard != null) {
                                // Ends any in-progress edit before wiping every line, so no
                                // half-finished action survives the clear.
                                markViewBoard.cancelAction();
                                markViewBoard.clearAllLines();
                            }
                        }

                        @Override
                        public void cancel() {
                            clearAllDialog.dismiss();
                        }
                    });
                    clearAllDialog.showDialog(getContext(), "清除数据提示", "清除所有标记数据将无法还原，请确认是否清除？", "取消", "清除");
                }
                break;
            case R.id.tv_cancel:
                markViewBoard.cancelAction();
                break;
            case R.id.tv_delete:
                markViewBoard.deleteLine();
                break;
            case R.id.tv_save:
                // Saving goes through the permission check first, which then starts the upload
                // chain in uploadThumbnail.
                checkPermission();
                break;
            case R.id.tv_mouse_notice:
                // Toggles between moving or scaling the background image and measuring. The label
                // shows the mode the next tap will switch to.
                if (isBgMove) {
                    isBgMove = false;
                    tvMouseNotice.setText("调整图片大小");
                    markViewBoard.setBgMove(false);
                } else {
                    isBgMove = true;
                    tvMouseNotice.setText("开 始 测 量");
                    markViewBoard.setBgMove(true);
                }
                break;
            case R.id.iv_revoke:
                //遍历标记数据，没有时间戳的置为 "0"
                List<IMeasureItem> allLines = markViewBoard.getAllMeasureLines();
                // len is the item count before any changes and is passed to deleteFlagLine along
                // with the newest item.
                int len = allLines.size();
                if (allLines == null || allLines.size() <= 0) {
                    return;
                }
                // Items with no timestamp get the placeholder "0", so they sort as old and never
                // count as the latest mark.
                for (IMeasureItem measureImg : allLines) {
                    if (TextUtils.isEmpty(measureImg.getTime())) {
                        measureImg.setTime("0");
                    }
                }
                //根据时间戳降序排列
                Collections.sort(allLines, comparator);
                if (allLines == null || allLines.size() <= 0) {
                    return;
                }
                // If even the newest item has no real timestamp (empty, or the same "0"
                // placeholder object set above), there is nothing to undo and a toast is shown
                // instead.
                if (TextUtils.isEmpty(allLines.get(0).getTime()) || allLines.get(0).getTime() == "0") {
                    ToastUtils.showShort("请先标记再使用撤销功能");
                    return;
                }
                // The current action is cancelled before the newest mark is removed, so an open
                // edit does not hold on to the deleted item.
                markViewBoard.cancelAction();
                if (allLines == null || allLines.size() <= 0) {
                    return;
                }
                markViewBoard.deleteFlagLine(allLines.get(0), len);
                break;
            default:
        }
    }


    /**
     * This is only a pass-through to checkLimit, so both the save button and the save prompt share
     * one entry point.
     */
    private void checkPermission() {
        checkLimit();
    }

    private void checkLimit() {
        // With storage permission already granted, the upload starts at once. Otherwise the
        // STORAGE group is requested, and upload starts only from onGranted; a denial only shows a
        // toast.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            uploadThumbnail();
        } else {
            PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            uploadThumbnail();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }
            ).request();
        }
    }

    /**
     * The dialog and its listener are created once and reused. Confirming starts a save, and
     * cancelling leaves without saving.
     */
    private void showSaveTipDialog() {
        if (saveTipDialog == null) {
            saveTipDialog = SaveTipDialog.create();
            saveTipDialog.setOnActionListener(new SaveTipDialog.OnActionListener() {
                @Override
                public void onSure() {
                    checkPermission();
                }

                @Override
                public void onCancel() {
                    getSupportDelegate().pop();
                }
            });
        }
        saveTipDialog.showDialog(getContext());
    }

    @Override
    public boolean onBackPressedSupport() {
        if (isTourist) return false;
        if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
            showSaveTipDialog();
            return true;
        } else {
            if (markViewBoard.isChanged()) {
                showSaveTipDialog();
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * 组装测量标记的保存参数
     */
    private WeakHashMap<String, Object> getDataMap(List<IMeasureItem> tempLines) {
        // Builds the PATCH body. The serialized line JSON comes first (absent when there are no
        // items), then the board's view size and picture size. parseBean2Lines later uses the
        // picture size to rescale the saved coordinates.
        WeakHashMap<String, Object> dataMap = new WeakHashMap<>();

        WeakHashMap<String, Object> params;
        params = getOrganizedMeasureLine(tempLines);
        if (params != null && params.size() > 0) {
            dataMap.putAll(params);
        }


        //标记视图的宽高
        int bgWidth = markViewBoard.getWidth();
        int bgHeight = markViewBoard.getHeight();
        dataMap.put("json_data[width]", bgWidth);
        dataMap.put("json_data[height]", bgHeight);

        int picWidth = markViewBoard.getPicWidth();
        int picHeight = markViewBoard.getPicHeight();
        dataMap.put("json_data[picWidth]", picWidth);
        dataMap.put("json_data[picHeight]", picHeight);

        // The design name is added only when a bean was passed in.
        if (modelDesignBean != null) {
            dataMap.put("data[ccDesign_name]", modelDesignBean.getName());
        }

        return dataMap;
    }

    /**
     * 过滤未显示且坐标不全的线，并把编辑状态的颜色还原
     *
     * @param tempLines
     */
    private List<IMeasureItem> filterLines(List<IMeasureItem> tempLines) {
        // Edits the given list in place. Line items (type 101) that are not shown on the board and
        // lack any of their four points are removed. Every surviving line still in the edit colour
        // is switched back to the normal colour.
        if (tempLines == null || tempLines.size() == 0) return null;

        for (int i = 0; i < tempLines.size(); i++) {
            IMeasureItem item = tempLines.get(i);
            if (item.getType() == 101) {
                MeasureLineBean temp = (MeasureLineBean) item;
                if (!temp.isShowBoard()) {
                    //防空
                    if (temp.getStartPoint() == null ||
                            temp.getEndPoint() == null ||
                            temp.getGuidePoint2End() == null ||
                            temp.getGuidPoint2Start() == null) {

                        tempLines.remove(temp);
                        // Steps the index back after a removal so the element that moved into slot
                        // i is not skipped.
                        i--;
                    }
                }
                //编辑颜色还原为静态颜色
                int editlineColor = MeasureView.mEditColor;
                if (temp.getColor() == editlineColor) {
                    temp.setColor(MeasureView.mUnEditColor);
                }
            }
        }
        return tempLines;
    }

    private void saveMeasureLines(String src) {
        // Leaves straight away once the view is destroyed, so no request starts after the fragment
        // is gone.
        if (isDestoryed) return;

        String url;
        WeakHashMap<String, Object> dataMap;

        // An empty source means the upload response had no src. The loader is stopped here,
        // because no request follows.
        if (TextUtils.isEmpty(src)) {
            ToastUtils.showLong("保存缩略图失败");
            LatteLoader.stopLoading();
            return;
        }
        //重新绘制图片显示
        if (markViewBoard == null) {
            markViewBoard = new MarkViewModel(context);
            markViewBoard.setImageLayer(mImageUrl);
        }
        lines = markViewBoard.getAllMeasureLines();
        // The design id forms part of the endpoint, so modelDesignBean must be non-null by this
        // point.
        url = "/api/account/cc-design/" + modelDesignBean.getId();
        dataMap = getPostData(src);

        //模型测量数据保存
        rulerData(dataMap, url);

    }

    private WeakHashMap getPostData(String src) {
        // Combines the line and size parameters from getDataMap with the original image address
        // and the uploaded thumbnail source.
        WeakHashMap<String, Object> dataMap = getDataMap(lines);
        if (dataMap == null) {
            LatteLoader.stopLoading();
            ToastUtils.showShort("数据处理错误，请稍后重试");
            return null;
        } else {
            dataMap.put("json_data[url]", mImageUrl);//原图地址
            dataMap.put("scale_image_url", src);//缩略图
            return dataMap;
        }
    }


    /**
     * 整理标记数据为保存参数
     */
    private WeakHashMap<String, Object> getOrganizedMeasureLine(List<IMeasureItem> tempLines) {
        // Only line items (type 101) are written. Each becomes a LinePoint holding its value,
        // name, colour, the start, end and two guide points, its position in the filtered list as
        // index, and type 0. Other item types are left out of the JSON.
        if (tempLines == null || tempLines.size() == 0) return null;
        String json = null;
        WeakHashMap<String, Object> dataMap = new WeakHashMap<>();

        //过滤数据
        tempLines = filterLines(tempLines);
        int size = tempLines.size();
        List<LinePoint> linePoints = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Any exception while reading one item, such as a shown line with a null point, skips
            // only that item and keeps the rest.
            try {
                IMeasureItem item = tempLines.get(i);
                if (item.getType() == 101) {
                    MeasureLineBean lineTemp = (MeasureLineBean) item;
                    if (lineTemp != null) {
                        LinePoint point = new LinePoint();
                        point.setValue(lineTemp.getMeasureValue());
                        point.setLine_name(lineTemp.getLine_name());

                        point.setStart_x(lineTemp.getStartPoint().x);
                        point.setStart_y(lineTemp.getStartPoint().y);

                        point.setEnd_x(lineTemp.getEndPoint().x);
                        point.setEnd_y(lineTemp.getEndPoint().y);

                        point.setColor(lineTemp.getColor());
                        point.setStartGuide_x(lineTemp.getGuidPoint2Start().x);
                        point.setStartGuide_y(lineTemp.getGuidPoint2Start().y);

                        point.setEndGuide_x(lineTemp.getGuidePoint2End().x);
                        point.setEndGuide_y(lineTemp.getGuidePoint2End().y);
                        point.setIndex(i);
                        point.setType(0);
                        linePoints.add(point);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        }
        // The whole list is sent as one JSON string under json_data[json]. parseBean2Lines reads
        // the same field names back.
        json = new Gson().toJson(linePoints);
        dataMap.put("json_data[json]", json);
        return dataMap;
    }

    /**
     * @param dataMap 请求参数
     * @param url     请求地址
     */
    private void rulerData(WeakHashMap dataMap, String url) {
        // Sends the PATCH with a loader. On success, with the view still alive, it posts
        // DESIGN_CLOSE on the EventBus and pops this fragment. A server-side failure shows the
        // response message.
        LinkedRestClient.builder()
                .url(url)
                .timeout()
                .loader(getContext())
                .params(dataMap)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showLong("请求出错，请稍后重试");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            if (isDestoryed) return;
                            ToastUtils.showLong("保存成功");
                            EventBus.getDefault().post(new MessageEvent("DESIGN_CLOSE", null));
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }

                })
                .linkedbuilder()
                .patch();
        // The loader is stopped as soon as patch() returns, not from inside the callbacks.
        LatteLoader.stopLoading();
    }

    private void uploadThumbnail() {
        // Makes sure the compression target directory exists before Luban writes into it.
        FileUtils.createOrExistsDir(tempThumbnailPicPath);
        // Saving needs the original image address, so without one the user is asked to retry
        // later.
        if (TextUtils.isEmpty(mImageUrl)) {
            ToastUtils.showLong("图片正在后台上传，请稍后再试");
            return;
        }
        if (isDestoryed) return;
        LatteLoader.showLoading(getContext());

        Bitmap src;
        Bitmap bitmap;
        Matrix matrix;
        Bitmap filterImg = null;
        // The board's source bitmap is copied as a mutable bitmap in its own config (ARGB_8888
        // when that is unknown), so drawing the marks does not change the board's image.
        src = markViewBoard.getSrcBmp();
        if (src == null) {
            LatteLoader.stopLoading();
            ToastUtils.showLong("未获取到图片，请稍后再试");
            return;
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (src != null && src.getConfig() != null) {
            config = src.getConfig();
        }
        bitmap = src.copy(config, true);
        matrix = new Matrix();

        // Board scales below 1 are raised to 1, so the thumbnail is never smaller than the source.
        // For a 1000x800 source, scale 0.5 gives a 1000x800 output, while scale 2 gives 2000x1600.
        // The marks are then drawn at that size.
        float viewS = markViewBoard.getScale();

        if (viewS < 1) {
            /*按原大小生成保存*/
            viewS = 1;
            matrix.postScale(viewS, viewS);
            filterImg = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            //预绘制
            Canvas canvas = new Canvas(filterImg);
            markViewBoard.getMeasureView().doDraw(canvas, viewS);
        } else {
            matrix.postScale(markViewBoard.getScale(), markViewBoard.getScale());
            filterImg = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            //预绘制
            Canvas canvas = new Canvas(filterImg);
            markViewBoard.getMeasureView().doDraw(canvas);
        }

        // Writing the PNG runs off the main thread. The follow-up work in onPostExecute runs on
        // the main thread, where it checks isDestoryed first.
        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                Bitmap bitmap = bitmaps[0];
                //覆盖保存
                boolean save = ImageUtils.save(bitmap, thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
                return save;
            }

            @Override
            protected void onPostExecute(Boolean saved) {
                if (isDestoryed) return;
                super.onPostExecute(saved);
                if (!saved) {
                    ToastUtils.showLong("上传缩略图失败");
                    Log.i("AAAA", "缩略图保存失败");
                    LatteLoader.stopLoading();
                    return;
                }
                File thumbnailFile = FileUtils.getFileByPath(thumbnailTempPath);
                long mFileSize = 0;
                if (thumbnailFile == null || !thumbnailFile.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    LatteLoader.stopLoading();
                    return;
                }
                mFileSize = thumbnailFile.length();
                // Files over 5 MB (5 * 1024 * 1024 = 5242880 bytes) get the larger threshold of
                // 10000 passed to Luban's ignoreBy; smaller files use 3000.
                int ignoreSize = 3000;
                if (mFileSize > (1024 * 1024 * 5)) {
                    ignoreSize = 10000;
                }
                //开始压缩图片
                Luban.with(getContext())
                        .load(thumbnailTempPath)
                        .ignoreBy(ignoreSize)
                        .setTargetDir(tempThumbnailPicPath)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Skips compression for empty paths and for files ending in .gif,
                                // compared case-insensitively.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })//过滤gif格式
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // An empty or missing compressed file ends the chain with a toast
                                // and stops the loader.
                                if (file == null || file.length() == 0) {
                                    ToastUtils.showLong("图片上传失败");
                                    Log.i("AAAA", "图片压缩失败");
                                    LatteLoader.stopLoading();
                                    return;
                                }

                                // Uploads the compressed file. On a successful response, the src
                                // field of the returned JSON object is passed to saveMeasureLines,
                                // which starts the final PATCH.
                                RestClient.builder()
                                        .url("/api/uploads")
                                        .timeout()
                                        .file(file)
                                        .error(new SimpleError() {
                                            @Override
                                            public void onError(int code, String msg) {
                                                super.onError(code, msg);
                                                ToastUtils.showLong("图片上传失败，请重试");
                                                LatteLoader.stopLoading();
                                            }
                                        })
                                        .failure(new SimpleFailure() {
                                            @Override
                                            public void onFailure() {
                                                super.onFailure();
                                                ToastUtils.showLong("图片上传失败，请重试");
                                                LatteLoader.stopLoading();
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (response.isSuccessful()) {
                                                    String data = response.getObj();
                                                    JSONObject jsonObject = JSON.parseObject(data);
                                                    String src = jsonObject.getString("src");
                                                    saveMeasureLines(src);
                                                } else {
                                                    ToastUtils.showLong(response.getMsg());
                                                }
                                                // Both temporary files are deleted after any
                                                // response reaches this callback, successful or not.
                                                // The error and failure branches leave them on disk.
                                                FileUtils.delete(file);
                                                FileUtils.delete(thumbnailTempPath);
                                            }
                                        }).build().upload();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression error only logs and stops the loader; the user
                                // sees no message.
                                Log.i("AAAA", "e:" + e.getLocalizedMessage());
                                LatteLoader.stopLoading();
                            }
                        }).launch();
            }


        }.execute(filterImg);//后台保存
    }

    /**
     * Scales the bitmap to exactly the requested size, with filtering on. The two axes are scaled
     * separately, so a 200x100 bitmap asked to become 400x400 uses factors 2 and 4 and can be
     * distorted.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算出缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 矩阵对象
        Matrix matrix = new Matrix();
        // 设置缩放比例
        matrix.postScale(scaleWidth, scaleHeight);
        // 产生缩放后的bitmap
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        return newbmp;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screens narrower than 1080 pixels are flagged to the board through setresolution(true).
        if (dm.widthPixels < 1080) {
            markViewBoard.setresolution(true);
        } else {
            markViewBoard.setresolution(false);
        }
        // Loads the image layer first. updateSpUI then applies the text size, line width and
        // measure type 111.
        markViewBoard.setImageLayer(mImageUrl);
        flScene.setVisibility(View.INVISIBLE);
        updateSpUI();

    }

    private void updateSpUI() {
        markViewBoard.updateSize(textSize);
        markViewBoard.updateLineWidth(lineWidth);
        markViewBoard.updateMeasureType(111);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();


    }

    /**
     * Both recognised event types fall through to break and take no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "SAVE_MEASURE_DATA":
                break;
            case "CAVEMARK_BACKGROUND"://放入后台
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The flag is set first, so callbacks that arrive during or after teardown stop early.
        isDestoryed = true;
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * 显示测量标记
     */
    private void parseBean2Lines(ModelDesignBean data, int picWidth, int picHeight) {
        // Rebuilds the board items from the bean's stored JSON. Coordinates are scaled by the
        // current picture size divided by the saved picture size. For example, a saved picWidth of
        // 1000 and a current width of 500 give scaleWidth 0.5, so start_x 400 becomes 200.
        lines = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getJson_data())) {
            JSONObject jsonObject = JSON.parseObject(data.getJson_data());

            float scaleWidth = 1;
            float scaleHeight = 1;

            float width = (float) picWidth;
            float height = (float) picHeight;

            String json = jsonObject.getString("json");//标记内容
            String bgWidth = jsonObject.getString("width");//背景宽度
            String bgHeight = jsonObject.getString("height");//背景高度
            String firstPicWidth = jsonObject.getString("picWidth");//图片宽度
            String firstPicHeight = jsonObject.getString("picHeight");//图片高度

            // Each axis keeps scale 1 unless both stored values are present and non-zero. The
            // width check also requires the stored view width, but the divisor is the stored
            // picture width.
            if (!TextUtils.isEmpty(bgWidth) && !TextUtils.isEmpty(firstPicWidth)) {
                float bgW = Float.parseFloat(bgWidth);
                float bgHW = Float.parseFloat(firstPicWidth);
                if (bgW != 0 && bgHW != 0) {
                    scaleWidth = width / bgHW;
                }
            }

            if (!TextUtils.isEmpty(bgHeight) && !TextUtils.isEmpty(firstPicHeight)) {
                float bgH = Float.parseFloat(bgHeight);
                float bgHH = Float.parseFloat(firstPicHeight);
                if (bgH != 0 && bgHH != 0) {
                    scaleHeight = height / bgHH;
                }
            }


            if (!TextUtils.isEmpty(json)) {
                // Removes literal double backslashes from the stored string before parsing it as a
                // JSON array.
                json = json.replace("\\\\", "");
                JSONArray jsonArray = JSON.parseArray(json);
                int arrSize = jsonArray.size();
                for (int i = 0; i < arrSize; i++) {
                    JSONObject json2 = jsonArray.getJSONObject(i);
                    // Type 0 entries become lines and type 3 entries become text. Entries of any
                    // other type are read but not added.
                    int type = json2.getIntValue("type");

                /*
                 * type:  0:线段    3:文字
                 */

                    float startX = json2.getFloatValue("start_x");
                    float startY = json2.getFloatValue("start_y");
                    float endX = json2.getFloatValue("end_x");
                    float endY = json2.getFloatValue("end_y");
                    float guideX = json2.getFloatValue("startGuide_x");
                    float guideY = json2.getFloatValue("startGuide_y");
                    float guide2X = json2.getFloatValue("endGuide_x");
                    float guide2Y = json2.getFloatValue("endGuide_y");
                    //标记名称
                    String line_name = json2.getString("line_name");
                    int index = json2.getIntValue("index");
                    //颜色
                    int color = json2.getIntValue("color");
                    // Positive colours are read as a hex string, padded with zeros to six digits,
                    // and given an opaque "ff" alpha. For example, 0x3366 becomes
                    // "3366", then "003366", then "#ff003366". Zero and negative values pass
                    // through unchanged.
                    if (color > 0) {
                        // Values with more than six hex digits get no padding, so "#ff" plus those
                        // digits is longer than nine characters, and hextoColor then replaces it.
                        String colorStr = Integer.toHexString(color);
                        while (colorStr.length() < 6) {
                            colorStr = "0" + colorStr;
                        }
                        String colorStrRepair = "#" + "ff" + colorStr;
                        color = CaveMarkDelegateModelMeasure.hextoColor(colorStrRepair);
                    }
                    //详情
                    String details = json2.getString("value");
                    //重绘线
                    if (type == 0) {//line
                        MeasureLineBean item = new MeasureLineBean();

                        item.setStartPoint(new PointF(scaleWidth * startX, scaleHeight * startY));
                        item.setLine_name(line_name);
                        item.setEndPoint(new PointF(scaleWidth * endX, scaleHeight * endY));
                        item.setGuidPoint2Start(new PointF(scaleWidth * guideX, scaleHeight * guideY));
                        item.setGuidePoint2End(new PointF(scaleWidth * guide2X, scaleHeight * guide2Y));
                        item.setOrderNum(index);
                        item.setMeasureValue(details);

                        item.setColor(color);
                        // Rebuilt lines are given state 205 and rebuilt text items state 302
                        // before they go to the board.
                        item.setState(205);
                        lines.add(item);
                    } else if (type == 3) {//text
                        MeasureText item = new MeasureText();
                        int font_size = (int) json2.getFloatValue("font_size");

                        // A text item is centred on the midpoint of start_x and end_x horizontally
                        // and of start_y and startGuide_y vertically. With a scale of 1, x from 10
                        // to 30 and y from 20 to 40 give the point (20, 30).
                        PointF middlePoint = new PointF((scaleWidth * startX + scaleWidth * endX) / 2
                                , (scaleHeight * startY + scaleHeight * guideY) / 2);
                        item.setMiddlePoint(middlePoint);
                        item.setOrderNum(index);
                        item.setMeasureContent(details);
                        item.setColor(color);

                        item.setFont_size(font_size);
                        item.setState(302);
                        lines.add(item);
                    }
                }
            }
        }
        // updateUI ignores an empty result, so a bean with no stored marks leaves the board as it
        // is.
        updateUI(lines);
    }

    private void updateUI(List<IMeasureItem> tempLines) {
        if (tempLines == null || tempLines.size() <= 0) return;
        markViewBoard.updateLines(tempLines);
    }

    /**
     * Only strings of "#" followed by exactly eight hex digits are used as they are. Anything else
     * becomes "#00ffffff", which is fully transparent white, so Color.parseColor never receives a
     * malformed string.
     */
    public static int hextoColor(String s) {
        String reg = "#[a-f0-9A-F]{8}";
        if (!Pattern.matches(reg, s)) {
            //匹配不成功，替换颜色为空
            s = "#00ffffff";
        }
        return Color.parseColor(s);
    }


    //测量数值回调
    @Override
    public void updateValue(String value, boolean isChange) {
        // Null values are ignored. Others are passed to the board together with whether the dialog
        // was confirmed (true) or dismissed (false).
        if (isDestory) return;
        if (value != null) {
            markViewBoard.updateValue(value, isChange);
        }
    }

    @Override
    public void inputAction(String vale, String title) {
        // The dialog is created once and reused with the board's current value. Confirming calls
        // updateValue with true and dismissing calls it with false.
        if (measureValueDialog == null) {
            measureValueDialog = MeasureValueModeDialog.create();
            measureValueDialog.setOnSureListener(new MeasureValueModeDialog.OnActionListener() {
                @Override
                public void onSure(String value) {
                    updateValue(value, true);
                }

                @Override
                public void onDismiss(String value) {
                    updateValue(value, false);
                }
            });
        }
        measureValueDialog.showDialog(getContext(), vale);
    }

    @Override
    public void showDelete(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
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
    public void updateLineUI(int width, int height) {
        if (isDestoryed) return;
        if (modelDesignBean != null) {
            parseBean2Lines(modelDesignBean, width, height);

        }

    }

    @Subscribe
    public void receiverWindowRect(int left, int right, int top, int bottom) {
        // Sizes both wvDetail and ivWindowPic to the received rectangle, so right 500 and left 100
        // give a width of 400. It then snapshots wvDetail, trims its unused white space, shows the
        // result in ivWindowPic, and schedules the scene capture.
        flScene.setBackgroundColor(getResources().getColor(R.color.white_60));

        final int windowWidth = right - left;
        final int windowHeight = bottom - top;
        //刷新布局方式
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(wvDetail.getLayoutParams());
        layoutParams.setMargins(left, top, layoutParams.width + left, layoutParams.height + top);
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(layoutParams);
        fp.width = windowWidth;
        fp.height = windowHeight;
        wvDetail.setLayoutParams(fp);
        wvDetail.resetCanvasRegion();
        wvDetail.setVisibility(View.INVISIBLE);

        //刷新布局方式
        ViewGroup.MarginLayoutParams layoutParams2 = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        layoutParams2.setMargins(left, top, layoutParams2.width + left, layoutParams2.height + top);
        FrameLayout.LayoutParams fp2 = new FrameLayout.LayoutParams(layoutParams2);
        fp2.width = windowWidth;
        fp2.height = windowHeight;
        ivWindowPic.setLayoutParams(fp2);

        // The drawing cache is built only for this snapshot and then released. The bitmap is
        // copied out before the cache is destroyed.
        wvDetail.setDrawingCacheEnabled(true);
        wvDetail.buildDrawingCache();
        wvDetail.setBackgroundColor(Color.WHITE);
        Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0,
                wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());
        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache();

        bitmap = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
        bitmap = BitmapUtil.getImageToChange(bitmap);

        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(bitmap);
        //延时后截取场景作为标记背景
        loadLingSet(2000);
    }

    /**
     * Sleeps on a plain thread so the UI thread is not blocked, then captures flScene on the UI
     * thread and sets it as the board's image layer. An interrupt only cuts the wait short.
     */
    private void loadLingSet(int mills) {
        //延时后在主线程截取场景图片，设置为标记图层
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        flScene.setDrawingCacheEnabled(true);
                        flScene.buildDrawingCache();
                        Bitmap bitmap = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0,
                                flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                        flScene.setDrawingCacheEnabled(false);
                        flScene.destroyDrawingCache();
                        bitmap = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                        markViewBoard.setImageLayer(bitmap);

                        // The loader is stopped only after the captured scene has been set as the
                        // image layer.
                        LatteLoader.stopLoading();
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * These listener callbacks, down to showStartVideo, have empty bodies and do nothing here.
     */
    @Override
    public void inputArcValue(String value1, String value2, String value3) {

    }

    @Override
    public void inputTextContent(String text, int size, int color) {

    }

    @Override
    public void inputAngleValue(String value) {

    }

    @Override
    public void showRedraw(boolean isShow) {

    }


    @Override
    public void showArc(boolean isShow) {

    }

    @Override
    public void showStartVideo(boolean bTag, String capture) {

    }
}

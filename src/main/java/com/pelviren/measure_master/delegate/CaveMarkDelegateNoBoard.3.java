package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AddBotImgAdapter;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.adapter.InputImgAdapter;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.ui.dialog.CaveAddImgDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * This page marks a photo on MarkViewNoBoard. It handles board actions, BLE indicate and read
 * events, and color card picks, and keeps a list of photo measurements along the bottom.
 */
public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener,
        ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    /**
     * Values used here: 2 after a new photo is uploaded, 3 after a list entry is loaded, and 4,
     * which makes a failed upload go through createLocalData.
     */
    private int mDataType;

    private String mImageUrl;
    private final String tempBigPicPath;
    private String mImageMaraking;

    private UserProfile mUser;
    private final String addImgPath;

    Integer[] list;

    // 多边型图标
    Integer[] listP;

    private LinearLayout ll_empty_view;
    private BottomSheetDialog bottomSheetDialog;
    private int inputImg;
    private boolean isShowImg, isShowPolygon;

    private List<ColorCard> colorCardList;
    private RecyclerView rlv_color_card;
    private ColorCardAdapters colorCardAdapters;

    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    @BindView(R.id.recycle_bottom_img)
    RecyclerView rlInputImg;

    @BindView(R.id.recycle_bottom_polygon)
    RecyclerView rlPolygon;

    @BindView(R.id.rv_bot)
    RecyclerView recyclerView;

    private List<CaveBeanSimple.CaveDetailBean> mMarkList;

    private CaveBean caveBean;

    AddBotImgAdapter mBotAdapter;
    private String thumbnailTempPath;

    private String type;
    private String caveDetailId;
    private View view;

    private Context context;

    int upLoad;  // 2 = 列表切换拍摄图

    String checkCaveDetailId;


    /**
     * The list position chosen last, stored together with checkCaveDetailId.
     */
    private int pos;



    private void nextImg(File file) {
        Luban.with(getContext())
                .load(file)
                .ignoreBy(500)
                .setTargetDir(tempBigPicPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LatteLoader.showLoading(getContext());
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The loader is hidden before the upload starts, so it is not shown while
                        // the upload runs.
                        LatteLoader.stopLoading();
                        if (file == null || file.length() == 0) {
                            ToastUtils.showLong("图片上传失败");
                            Log.i("AAAA", "图片压缩失败");
                            return;
                        }
                        RestClient.builder()
                                .url("/api/uploads")
                                .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                .file(file)
                                .error(new SimpleError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        super.onError(code, msg);
                                        // In the Simple version an upload error saves nothing
                                        // locally; it only hides the loader.
                                        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                            LatteLoader.stopLoading();
                                            return;
                                        }
                                        // When mDataType is 4, createLocalData gets the thumbnail
                                        // path and the compressed file. Other types keep their
                                        // lines through saveMeasureLinesLocal, and the loader is
                                        // hidden here.
                                        if(mDataType == 4){
                                            createLocalData(thumbnailTempPath, file);
                                        }else {
                                            saveMeasureLinesLocal(thumbnailTempPath, file);
                                            LatteLoader.stopLoading();
                                        }
                                    }
                                })
                                .failure(() -> {
                                    if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                        LatteLoader.stopLoading();
                                        return;
                                    }
                                    if(mDataType == 4){
                                        createLocalData(thumbnailTempPath, file);
                                    }else {
                                        saveMeasureLinesLocal(thumbnailTempPath, file);
                                        LatteLoader.stopLoading();
                                    }
                                })
                                .filterSuccess(entity -> {
                                    // The reply can arrive after the page is gone, and the steps
                                    // below would touch markViewBoard.
                                    if (isDestory) {
                                        return;
                                    }
                                    String url = "";
                                    if (entity.isSuccessful()) {
                                        JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                        url = jsonObject.getString("src");
                                        BigPicManager.setUrl(url);
                                    } else {
                                        Log.i("AAAA", "上传原图失败");
                                    }
                                    // The compressed copy is deleted once the server answers,
                                    // whether or not the upload succeeded, so only the error and
                                    // failure paths still hold it for local saving.
                                    FileUtils.delete(file);
                                    //清空画笔
                                    mDataType = 2;
                                    caveBean = null;
                                    caveDetailId = "";
                                    mImageUrl = url;
                                    mImageMaraking = url;
                                    markViewBoard.cancelAction();
                                    markViewBoard.clearAllLines();
                                    markViewBoard.setImageLayer(mImageMaraking);
                                })
                                .build()
                                .upload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("AAAA", "e:" + e.getLocalizedMessage());
                        LatteLoader.stopLoading();
                    }
                }).launch();
    }


    private void doNext1(Uri data) {
        File file = UriUtils.uri2File(data);
        // uri2File can return null for some content URIs, so the path is resolved a second way
        // before giving up.
        if (file == null) {
            file = FileUtils.getFileByPath(FileUtil.getRealFilePath(getContext(), data));
        }
        if (file != null && file.exists()) {
            // The target directory must exist before Luban writes the compressed copy into it.
            FileUtils.createOrExistsDir(addImgPath);
            Luban.with(getContext())
                    .load(file)
                    .ignoreBy(500)
                    .setTargetDir(addImgPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            LatteLoader.showLoading(getContext());
                        }

                        @Override
                        public void onSuccess(File file1) {
                            LatteLoader.stopLoading();
                            if (file1 == null || file1.length() == 0) {
                                ToastUtils.showLong("图片压缩失败");
                                Log.i("AAAA", "图片压缩失败");
                                return;
                            }
                            // The compressed copy's absolute path goes to the board. It stays in
                            // addImgPath after this call.
                            markViewBoard.changeTool(90,0,file1.getAbsolutePath());
                            SPUtils.getInstance().put("ONLINE_TYPE", 3);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showLong("图片压缩失败");
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    }).launch();

        } else {
            ToastUtils.showLong("无法获取选中的文件");
        }
    }

    private void initImgRecycleView() {
        // Five cells per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        rlInputImg.setLayoutManager(manager);
        // list must be set before this call, because Arrays.asList fails on a null array.
        InputImgAdapter imgAdapter = new InputImgAdapter(R.layout.item_input_img, Arrays.asList(list));
        rlInputImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a cell closes the panel and clears its shown flag, so the next toggle
                // opens it again.
                isShowImg = false;
                rlInputImg.setVisibility(View.GONE);
                // The chosen entry is passed to the board as the tool argument.
                inputImg = list[position];
                markViewBoard.changeTool(91,inputImg, "");
                SPUtils.getInstance().put("ONLINE_TYPE", 3);
            }
        });
    }


    private void initBotRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mBotAdapter = new AddBotImgAdapter(R.layout.item_add_bot_img, mMarkList);
        recyclerView.setAdapter(mBotAdapter);
        mBotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The loader is only shown here. The branches below do not hide it.
                LatteLoader.showLoading(getContext());
                    upLoad = 2;
                    // The chosen id and position are stored before the unsaved-changes check,
                    // because the switch is then left to backSave or the save dialog.
                    checkCaveDetailId = ((CaveBeanSimple.CaveDetailBean) adapter.getData().get(position)).getId();
                     pos = position;
                    if(markViewBoard.isChanged()){
                        // In the GuiGui version unsaved marks are saved without asking. Other
                        // versions show the save dialog first.
                        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            backSave();
                        } else {
                            showSaveTipDialog();
                        }
                    }else {
                        // Only one entry is checked at a time. mMarkList is the list given to
                        // mBotAdapter, so positions in both refer to the same entry.
                        for(CaveBeanSimple.CaveDetailBean bean : mMarkList){
                            bean.setCheck(false);
                        }
                        mMarkList.get(position).setCheck(true);
                        mBotAdapter.notifyDataSetChanged();
                        updateBotUI(((CaveBeanSimple.CaveDetailBean) adapter.getData().get(position)));
                    }
            }
        });

    }


    /**
     * This builds a fresh CaveBean from the list entry and loads it as data type 3. Both area
     * fields are set to empty strings.
     */
    public void updateBotUI(CaveBeanSimple.CaveDetailBean mBean) {
        String url = mBean.getData().getUrl();
        BigPicManager.setUrl(url);
        mBean.getCave_id();
        String idTempPath = mBean.getId();
        CaveBean caveBean = new CaveBean();
        DataBean dataBean = new DataBean();
        dataBean.setHeight(mBean.getData().getHeight());
        dataBean.setJson(mBean.getData().getJson());
        dataBean.setPicHeight(mBean.getData().getPicHeight());
        dataBean.setPicWidth(mBean.getData().getPicWidth());
        dataBean.setWidth(mBean.getData().getWidth());
        dataBean.setThumbnail(mBean.getData().getThumbnail());
        dataBean.setUrl(mBean.getData().getUrl());
        dataBean.setMarking_json(mBean.getData().getMarking_json());
        dataBean.setVoice_json(mBean.getData().getVoice_json());
        dataBean.setPicture_of_marking(mBean.getData().getPicture_of_marking());
        dataBean.setTotalHeight(mBean.getData().getTotalHeight());
        dataBean.setTotalWidth(mBean.getData().getTotalWidth());
        dataBean.setPlatformhit(mBean.getData().getPlatformhit());
        dataBean.setStandardSizes(mBean.getData().getStandardSizes());
        dataBean.setCcDesign_name(mBean.getData().getCcDesign_name());
        caveBean.setData(dataBean);
        caveBean.setPicture_of_marking(mBean.getPicture_of_marking());
        caveBean.setCave_total_area("");
        caveBean.setMarking_json(mBean.getMarking_json());
        caveBean.setVoice_json(mBean.getVoice_json());
        caveBean.setDefinition_area("");

        // The board is loaded only with storage and microphone permission. If these are denied, a
        // toast is shown and the board keeps its current image.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            refreshUI(3, caveBean, url, idTempPath);
        } else {
            PermissionUtils.permission("STORAGE", "MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            refreshUI(3, caveBean, url, idTempPath);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }).request();
        }
    }

    /**
     * State is set before the board is cleared and given the new image, so anything the board
     * calls back into sees the new record.
     */
    private void refreshUI(int dataType, CaveBean caveBean, String url, String caveDetailId) {
        mDataType = dataType;
        this.caveBean = caveBean;
        this.caveDetailId = caveDetailId;
        mImageUrl = url;
        mImageMaraking = url;
        markViewBoard.clearAllLines();
        markViewBoard.setImageLayer(mImageMaraking);
        markViewBoard.setChanged();
    }

    private void initPolygonRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        rlPolygon.setLayoutManager(manager);
        InputImgAdapter imgAdapter = new InputImgAdapter(R.layout.item_input_img, Arrays.asList(listP));
        rlPolygon.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a cell closes the panel and clears its shown flag.
                isShowPolygon = false;
                rlPolygon.setVisibility(View.GONE);
                // The tool is chosen by position, so the order of listP decides which polygon each
                // cell gives.
                markViewBoard.changeTool(92,position);
                // Polygons store ONLINE_TYPE 4, while image stamps and picked photos store 3.
                SPUtils.getInstance().put("ONLINE_TYPE", 4);
            }
        });
    }

    private void initChangeBgListener() {
        // The listener is added to the global CallbackManager, so it keeps reacting to
        // TAG_PIC_SELECT for as long as it stays registered.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri uri) {
                File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // 20 * 1024 * 1024 = 20,971,520 bytes. Larger files are rejected before the
                // background editor opens.
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                // The result of the background editor comes back under request code 716.
                getSupportDelegate().startForResult(WindowChangeBgDelegate.newInstance(file.getPath(), true), 716);
            }
        });
    }

    private void initColorCardBottomView() {
        // The view is inflated with no parent and must be set before initBottomDialogView runs,
        // which reads it and the context field.
        view = getLayoutInflater().inflate(R.layout.bottom_color_card_view, null);
        initBottomDialogView();
    }

    private void initBottomDialogView() {
        rlv_color_card = view.findViewById(R.id.rlv_color_card);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        rlv_color_card.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        // The adapter is built on colorCardList as it is at this point, and the fragment receives
        // its color card events.
        colorCardAdapters = new ColorCardAdapters(context, R.layout.rlv_color_card_item, colorCardList, this);
        rlv_color_card.setAdapter(colorCardAdapters);
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // The lambda parameter hides the view field here. It only dismisses the sheet.
        iv_close.setOnClickListener(view -> bottomSheetDialog.dismiss());
    }

    private void openGPS() {
        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setPositiveButton("打开", (dialog, which) -> {
                    // The settings screen's result comes back under request code 887.
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
                    dialog.dismiss();
                })
                .show();
    }

    CaveAddImgDialog caveAddDialog;
    public void showAddDialog() {
        // The dialog is created once and reused on later calls.
        if(caveAddDialog == null){
            caveAddDialog = CaveAddImgDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveAddImgDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    if(type == 114){
                        // The camera or album opens only while mMarkList holds at most 50 entries.
                        // Type 114 opens the camera, 115 the album, and any other type is ignored.
                        if(mMarkList.size() > 50){
                            ToastUtils.showShort("最多可添加50条拍照测量");
                        }else {
                            startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                        }
                    }else if(type == 115){
                        if(mMarkList.size() > 50){
                            ToastUtils.showShort("最多可添加50条拍照测量");
                        }else {
                            //相册
                            startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                        }
                    }
                }
            });
        }
        caveAddDialog.showDialog(getContext());
    }


}

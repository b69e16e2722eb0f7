package com.pelviren.measure_master.delegate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.ui.dialog.CaveAddImgDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {
    private int mDataType;
    private CaveBean caveBean;
    private String caveDetailId;
    /**
     * Static, so every instance shares the last URL written by refreshUI.
     */
    private static String mImageUrl;
    private BottomSheetDialog bottomSheetDialog;
    private List<ColorCard> colorCardList;//卡片数据
    private ColorCardAdapters colorCardAdapters;
    private RecyclerView rlv_color_card;
    private LinearLayout ll_empty_view;
    private View view;
    private String mName;
    private boolean isClickSave = false;
    private boolean isOnlineCickSave = false;
    private boolean isSaveAction;
    private String type;
    private Context context;
    private View clickView;
    private String thumbnailTempPath;
    private String tempThumbnailPath;
    private String picThumbUrl;
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    @BindView(R.id.rv_bot)
    RecyclerView recyclerView;
    @BindView(R.id.rv_bot_new)
    RecyclerView recyclerViewNew;
    private boolean isMenc;
    private int inputImg;
    private boolean isShowImg;
    @BindView(R.id.recycle_bottom_img)
    RecyclerView rlInputImg;
    @BindView(R.id.recycle_bottom_polygon)
    RecyclerView rlPolygon;
    private boolean isShowPolygon;
    Integer[] list;
    Integer[] listP;
    AddBotImgAdapter mBotAdapter;
    private List<CaveBeanSimple.CaveDetailBean> mMarkList;
    private int selectPosition;
    int upLoad;
    String checkCaveDetailId;
    private int pos;
    CaveAddImgDialog caveAddDialog;
    private boolean isCaveOffLine;

    /**
     * list must be filled before this runs. Arrays.asList wraps the array, so the grid shows its
     * current contents.
     */
    private void initImgRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        rlInputImg.setLayoutManager(manager);
        InputImgAdapter adapter = new InputImgAdapter(R.layout.item_input_img, Arrays.asList(list));
        rlInputImg.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                isShowImg = false;
                rlInputImg.setVisibility(View.GONE);
                // The tool receives the value stored in list at this position, not the position.
                inputImg = list[position];
                markViewBoard.changeTool(91, inputImg, "");
                // The last tool picked is persisted: 3 for the image grid, 4 for the polygon grid.
                SPUtils.getInstance().put("ONLINE_TYPE", 3);
            }
        });
    }

    private void initBotRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBotAdapter = new AddBotImgAdapter(R.layout.item_add_bot_img, mMarkList);
        recyclerView.setAdapter(mBotAdapter);
        mBotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("tag", "onItemChildClick1");
                LatteLoader.showLoading(getContext());
                upLoad = 2;//底部recycleView点击点开
                checkCaveDetailId = ((CaveBeanSimple.CaveDetailBean) adapter.getData().get(position)).getId();
                pos = position;//当下需要展示的位置
                Log.e("hwx96", "pos:" + pos);
                Log.e("hwx96", "checkCaveDetailId:" + checkCaveDetailId);

                for (int i = 0; i < mMarkList.size(); i++) {
                    if (mMarkList.get(i).isCheck()) {
                        //当下选中的位置
                        Log.e("hwx96", "当前点击位置:" + i);
                        break;
                    }
                }
                // With unsaved edits, GuiGui builds or isMenc save automatically and the clicked
                // item is not selected here. The target survives only in pos and
                // checkCaveDetailId. Other builds ask through the save dialog instead.
                if (markViewBoard.isChanged()) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui || isMenc) {
                        for (CaveBeanSimple.CaveDetailBean bean : mMarkList) {
                            bean.setCheck(false);
                        }
                        Log.e("loglog", "updateBotUI1");
                        //当changed被改变的时候
                        isOnlineCickSave = true;
                        backSave();
                        markViewBoard.setChanged();

                    } else {
                        showSaveTipDialog();
                    }
                } else {
                    //当changed没被改变的时候
                    for (CaveBeanSimple.CaveDetailBean bean : mMarkList) {
                        bean.setCheck(false);
                    }

                    // The adapter was built over mMarkList itself, so the clicked position indexes
                    // both lists the same way.
                    mMarkList.get(position).setCheck(true);
                    mBotAdapter.notifyDataSetChanged();
                    updateBotUI(mMarkList.get(position));
                    Log.e("loglog", "updateBotUI2");
                }
            }
        });
    }

    private void initBotRecycleView1() {
        recyclerViewNew.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        if (mMarkList == null) {
            Log.e("hwx","mMarkList空");
        }else {
            Log.e("hwx","mMarkListSize"+mMarkList.size());
        }
        // This replaces any adapter built by initBotRecycleView. mBotAdapter always points at the
        // adapter of whichever list was initialised last, so notifyDataSetChanged reaches only
        // that one.
        mBotAdapter = new AddBotImgAdapter(R.layout.item_add_bot_img, mMarkList);
        recyclerViewNew.setAdapter(mBotAdapter);
        mBotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("tag", "onItemChildClick2");
                Log.e("markViewBoard", "isChanged" + markViewBoard.isChanged());
                LatteLoader.showLoading(getContext());
                upLoad = 2;//底部的recylerView点击
                checkCaveDetailId = ((CaveBeanSimple.CaveDetailBean) adapter.getData().get(position)).getId();
                pos = position;
                selectPosition = position;
                for (int i = 0; i < mMarkList.size(); i++) {
                    Log.e("112233", "url===========" + mMarkList.get(i).getData().getUrl());
                }
                if (markViewBoard.isChanged()) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui || isMenc) {
                        //当changed被改变的时候
                        if (isCaveOffLine) {
                            Log.e("isCaveOffLine", "isCaveOffLine");
                            clickSave();
                            markViewBoard.setChanged();

                            clickView = view;
                            isClickSave = true;
                        } else {
                            Log.e("onItemChildClick2", "backSave");
                            isOnlineCickSave = true;
                            backSave();
                            markViewBoard.setChanged();
                        }
                    } else {
                        showSaveTipDialog();
                    }
                } else {
                    Log.e("onItemChildClick2", "onItemChildClick2---------------");
                    //当changed没被改变的时候
                    Log.e("false", "false1");
                    for (CaveBeanSimple.CaveDetailBean bean : mMarkList) {
                        bean.setCheck(false);
                    }
                    // selectPosition was just set to position, so this is the clicked item.
                    mMarkList.get(selectPosition).setCheck(true);
                    mBotAdapter.notifyDataSetChanged();
                    Log.e("mB更新", "mBotAdapter.notifyDataSetChanged();2");
                    Log.e("loglog", "updateBotUI4");
                    updateBotUI(mMarkList.get(position));
                }
            }
        });
    }

    public void updateBotUI(CaveBeanSimple.CaveDetailBean mBean) {
        Log.e("CHY", "URL+" + BigPicManager.getUrl());
        Log.e("CHY", "mBean的URL+" + mBean.getData().getUrl());
        Log.e("CHY", "data:-----+" + mBean.getData().toString());
        String url;
        // An item with no URL of its own falls back to the last URL in BigPicManager. Storing it
        // back below means later items without a URL reuse it too.
        if (mBean.getData().getUrl()==null){
            url = BigPicManager.getUrl();
        }else {
            url = mBean.getData().getUrl();
        }
        BigPicManager.setUrl(url);
        mBean.getCave_id();
        String caveDetailId = mBean.getId();
        // These locals shadow the fields of the same names; refreshUI copies them into the fields
        // only once permission is granted.
        CaveBean caveBean = new CaveBean();
        DataBean bean = new DataBean();
        bean.setHeight(mBean.getData().getHeight());
        bean.setJson(mBean.getData().getJson());
        bean.setPicHeight(mBean.getData().getPicHeight());
        bean.setPicWidth(mBean.getData().getPicWidth());
        bean.setWidth(mBean.getData().getWidth());
        bean.setThumbnail(mBean.getData().getThumbnail());
        bean.setUrl(url);
        Log.e("refreshUI", "点击更新的" + bean.getUrl());
        bean.setMarking_json(mBean.getData().getMarking_json());
        bean.setVoice_json(mBean.getData().getVoice_json());
        bean.setPicture_of_marking(mBean.getData().getPicture_of_marking());
        bean.setTotalHeight(mBean.getData().getTotalHeight());
        bean.setTotalWidth(mBean.getData().getTotalWidth());
        bean.setPlatformhit(mBean.getData().getPlatformhit());
        bean.setCc_id(mBean.getData().getCc_id());
        bean.setCc_name(mBean.getData().getCc_name());
        bean.setCc_url(mBean.getData().getCc_url());
        bean.setStandardSizes(mBean.getData().getStandardSizes());
        bean.setCcDesign_name(mBean.getData().getCcDesign_name());
        caveBean.setData(bean);
        caveBean.setPicture_of_marking(mBean.getPicture_of_marking());
        // Area fields are cleared rather than copied from the selected item.
        caveBean.setCave_total_area("");
        caveBean.setMarking_json(mBean.getMarking_json());
        caveBean.setVoice_json(mBean.getVoice_json());
        caveBean.setDefinition_area("");
        Log.e("loglogurl", "URL+" + url);
        Log.e("loglog", "URL+" + thumbnailTempPath);
        Log.e("loglog", "URL+" + picThumbUrl);
        Log.e("loglog", "URL+" + tempThumbnailPath);
        // If permission is denied, only a toast is shown and the board keeps its previous image
        // and fields.
        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
            Log.e("refreshUI", "refreshUI:" + caveDetailId);
            refreshUI(3, caveBean, url, caveDetailId);
        } else {
            // url is assigned in both branches above, so it is not effectively final; the
            // anonymous callback can only capture this final copy.
            String finalUrl = url;
            PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    refreshUI(3, caveBean, finalUrl, caveDetailId);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showLong(R.string.no_limit);
                }
            }).request();
        }
    }

    /**
     * Lines are cleared before the new image layer is set, so marks from the previous item are not
     * drawn over the new picture. setChanged runs last, after the new layer is in place.
     */
    private void refreshUI(int editData, CaveBean caveBean, String url, String caveDetailId) {
        mDataType = editData;
        this.caveBean = caveBean;
        this.caveDetailId = caveDetailId;
        mImageUrl = url;
        mImageMaraking = mImageUrl;
        markViewBoard.clearAllLines();
        markViewBoard.setImageLayer(mImageMaraking);
        Log.e("setImageLayer", "setImageLayer4");
        markViewBoard.setChanged();
    }

    private String mImageMaraking;

    private void initPolygonRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        rlPolygon.setLayoutManager(manager);
        InputImgAdapter adapter = new InputImgAdapter(R.layout.item_input_img, Arrays.asList(listP));
        rlPolygon.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                isShowPolygon = false;
                rlPolygon.setVisibility(View.GONE);
                // Unlike the image grid, this passes the grid position itself, not the value from
                // listP.
                markViewBoard.changeTool(92, position);
                SPUtils.getInstance().put("ONLINE_TYPE", 4);
            }
        });
    }

    private void initChangeBgListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {

            @Override
            public void executeCallback(final Uri args) {
                File file = UriUtils.uri2File(args);
                // uri2File can give null for URIs it cannot map to a file. That case and a missing
                // file share the same toast.
                if (file != null && file.exists()) {
                    // 20971520 bytes is 20 × 1024 × 1024, i.e. 20 MiB. A file of exactly that size
                    // is still accepted.
                    if (file.length() > 20971520L) {
                        //大于20M，尺寸太大
                        ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    } else {
                        // Request code 716 identifies the result of the background change screen.
                        getSupportDelegate().startForResult(WindowChangeBgDelegate.newInstance(file.getPath(), true), 716);
                    }
                } else {
                    ToastUtils.showLong("无法获取选中的图片");
                    Log.e("hwx", "无法2");
                }
            }
        });

    }

    private void initColorCardBottomView() {
        // Must run before initBottomDialogView, which reads its child views from this inflated
        // view.
        view = getLayoutInflater().inflate(R.layout.bottom_color_card_view, null);
        initBottomDialogView();

    }

    private void initBottomDialogView() {
        rlv_color_card = view.findViewById(R.id.rlv_color_card);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);


        // Uses the context field rather than getContext(), so that field must be assigned before
        // this runs.
        rlv_color_card.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        colorCardAdapters = new ColorCardAdapters(context, R.layout.rlv_color_card_item, colorCardList, this);
        rlv_color_card.setAdapter(colorCardAdapters);

        bottomSheetDialog = new BottomSheetDialog(context);

        bottomSheetDialog.setContentView(view);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        // The lambda parameter shadows the view field; the dialog is only dismissed, not rebuilt.
        iv_close.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
    }


    /**
     * 跳转打开GPS页面设置
     */
    private void openGPS() {
        new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_info).setTitle("是否打开GPS位置服务").setMessage("请开启高精确度定位").setNegativeButton("取消", (di, i) -> {

        }).setPositiveButton("打开", (di, i) -> {
            // Request code 887 identifies the return from the location settings screen.
            startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
            di.dismiss();
        }).show();
    }

    public void showAddDialog() {
        // The dialog and its listener are created once and reused on later calls, so the listener
        // reads mMarkList at click time, not at creation.
        if (caveAddDialog == null) {
            caveAddDialog = CaveAddImgDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveAddImgDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    if (type == 114) {
                        // The check is strictly greater than 50, so a list already holding 50
                        // entries still opens the camera. The toast appears only from 51 entries
                        // up.
                        if (mMarkList.size() > 50) {
                            ToastUtils.showShort("最多可添加50条拍照测量");
                        } else {
                            startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                        }
                    } else if (type == 115) {
                        if (mMarkList.size() > 50) {
                            ToastUtils.showShort("最多可添加50条拍照测量");
                        } else {
                            startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                        }
                    }

                }
            });
        }

        caveAddDialog.showDialog(getContext());
    }


    private void showLoginDialog() {
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                getSupportDelegate().start(LoginDelegate.newInstance(true));
            }

            @Override
            public void cancel() {
            }
        });
        dialog.showDialog(getContext(), "登录提示", "您还未登录，请登录后进行操作。", "暂不", "立即登录");
    }


    /**
     * Name and type are reset only on the first save after a load. mDataType is then forced to 3,
     * so repeated saves keep the name chosen earlier.
     */
    private void clickSave() {
        if (this.mDataType != 3) {
            if (this.caveBean != null) {
                this.mName = this.caveBean.getName();
            } else {
                this.mName = "未命名";
            }
            Log.e("mName", "未命名1");
            Log.e("mName", "mName:"+mName);
            this.type = "";
        }

        this.isSaveAction = true;
        this.mDataType = 3;
        checkPermission();
    }

    /**
     * Unlike clickSave, mDataType is left unchanged, so every call resets name and type again
     * while it is not 3.
     */
    private void clickSaveOline() {
        if (this.mDataType != 3) {
            if (this.caveBean != null) {
                this.mName = this.caveBean.getName();
            } else {
                this.mName = "未命名";
                Log.e("mName", "未命名2");
            }
            this.type = "";
        }

        this.isSaveAction = true;
        checkPermission();
    }

    /**
     * Permission is checked only when mDataType is not 3 and the API level is at least 21.
     * Otherwise this does nothing, and it never sets isSaveAction.
     */
    private void addSave() {
        if (this.mDataType != 3) {
            if (this.caveBean != null) {
                this.mName = this.caveBean.getName();
            } else {
                this.mName = "未命名";
                Log.e("mName", "未命名3");
            }

            this.type = "";
            if (Build.VERSION.SDK_INT >= 21) {
                this.checkPermission();
            }
        }

    }
}

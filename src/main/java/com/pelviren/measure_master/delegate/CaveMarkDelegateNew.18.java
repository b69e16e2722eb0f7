package com.pelviren.measure_master.delegate;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.bean.CcmPostBean;
import com.pelviren.measure_master.activity.bean.CcmReturnBean;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.model.DesignHmcBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.image.BitmapUtil;
import java.util.List;
import java.util.WeakHashMap;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for marking a cave on a photo. It renders the window into the scene and captures the
 * scene as a bitmap for the mark view and for upload. It also scans for a BLE rangefinder and
 * opens the web drawing page, either from the CCM link or from the HMC API.
 */
public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;

    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.iv_window_pic)
    ImageView ivWindowPic;
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;



    private boolean isDestoryed;//是否被销毁
    private BleDevice mFindDevice;//连接上的蓝牙模块
    private String apiToken; //海美声接口获取
    private String projectId;
    private Boolean isChangedBg;
    private String hmc_order_id;
    private String hmc_contract_id;
    private String script_id;
    private String mCaveId;
    private Long hmc_id;
    private String data;
    private Uri uri;


    private void setBackChangeColor(Bitmap changeColor) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvDetail.setBitmapShaer(changeColor);
                wvDetail.setDrawingCacheEnabled(true);
                wvDetail.buildDrawingCache();
                wvDetail.setBackgroundColor(Color.WHITE);
                // The cache is copied before it is disabled and destroyed, because destroying it
                // releases the cached bitmap this copy reads from.
                Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getDrawingCache().getWidth(), wvDetail.getDrawingCache().getHeight());
                wvDetail.setDrawingCacheEnabled(false);
                wvDetail.destroyDrawingCache();

                Bitmap bitmap1 = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                Bitmap imageToChange = BitmapUtil.getImageToChange(bitmap1);
                ivWindowPic.setImageBitmap(imageToChange);
                ivWindowPic.setVisibility(View.VISIBLE);


                try {
                    // This pause runs on the UI thread, so no layout or drawing happens while it
                    // lasts.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                flScene.setDrawingCacheEnabled(true);
                flScene.buildDrawingCache();
                // The scene is captured at its measured size. The copy goes both to upload and,
                // when a picture URI is set, to the mark view.
                Bitmap bitmap2 = Bitmap.createBitmap(flScene.getDrawingCache(), 0, 0, flScene.getMeasuredWidth(), flScene.getMeasuredHeight());
                flScene.setDrawingCacheEnabled(false);
                flScene.destroyDrawingCache();

                uploadPic(bitmap2);

                // The mark layer is set and the loader stopped only when a picture URI exists.
                // Otherwise the loader stays up.
                if (BigPicManager.getUri() != null) {
                    markViewBoard.setImageLayer(bitmap2);
                    Log.e("setImageLayer", "setImageLayer13");
                    LatteLoader.stopLoading();
                }




            }
        });
    }




    /**
     * Device family found by the scan: -1 means none, 0 is "<Dobiy>", 1 and 2 are the name groups
     * matched in onScanning. The value is persisted only when a device was found.
     */
    private int isDevicesNew = -1;

    @Subscribe
    public void receiverWindowRect(int left, int right, int top, int bottom) {
        isChangedBg = true;
        this.imageView.setVisibility(View.VISIBLE);
        this.flScene.setBackgroundColor(getResources().getColor(R.color.white_60));
        Glide.with(this).load(this.uri).into(imageView);
        // The rect is assumed to satisfy right >= left and bottom >= top. Example: left 100, right
        // 400 gives a width of 300.
        int width = right - left;
        int height = bottom - top;


        // The params are copied, so the view's current params are not changed until
        // setLayoutParams. Left and top margins place the view inside the FrameLayout, and the
        // copied width and height are then replaced by the rect size.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(wvDetail.getLayoutParams());
        layoutParams.setMargins(left, top, layoutParams.width + left, layoutParams.height + top);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(layoutParams);
        layoutParams1.width = width;
        layoutParams1.height = height;


        wvDetail.setLayoutParams(layoutParams1);
        wvDetail.resetCanvasRegion();
        // INVISIBLE keeps the view in layout, so its drawing cache can still be built while it
        // stays hidden on screen.
        wvDetail.setVisibility(View.INVISIBLE);



        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ivWindowPic.getLayoutParams());
        mlp.setMargins(left, top, mlp.width + left, mlp.height + top);

        FrameLayout.LayoutParams plp = new FrameLayout.LayoutParams(mlp);


        plp.width = width;
        plp.height = height;

        ivWindowPic.setLayoutParams(plp);




        wvDetail.setDrawingCacheEnabled(true);
        wvDetail.buildDrawingCache();
        wvDetail.setBackgroundColor(Color.WHITE);
        // The new params apply on the next layout pass, so this uses the size measured in the last
        // pass. A view never measured has width 0, and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(wvDetail.getDrawingCache(), 0, 0, wvDetail.getMeasuredWidth(), wvDetail.getMeasuredHeight());
        wvDetail.setDrawingCacheEnabled(false);
        wvDetail.destroyDrawingCache();

        Bitmap bitmap1 = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
        Bitmap imageToChange = BitmapUtil.getImageToChange(bitmap1);
        ivWindowPic.setVisibility(View.VISIBLE);
        ivWindowPic.setImageBitmap(imageToChange);

        // The whole-scene capture waits 2000 ms to give the asynchronous Glide load and the layout
        // pass time to finish. If either takes longer, the capture is made without it.
        loadLingSet(2000);

    }

    private void loadLingSet(int time) {
        // The background thread only waits. The capture is posted back to the UI thread because
        // views must be touched there.
        Thread thread = new Thread(new Runnable() {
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

                        Bitmap bitmap1 = BitmapUtil.deleteNoUseWhiteSpace(bitmap);
                        markViewBoard.setImageLayer(bitmap1);
                        Log.e("setImageLayer", "setImageLayer14");

                        uploadPic(bitmap1);
                        LatteLoader.stopLoading();
                    }
                });
            }
        });
        thread.start();
    }




    @Override
    public void onReadFailure(BleException exception) {

    }

    @Override
    public void onReadSuccess(byte[] data) {
    }

    private void sacnBlueTooth() {

        if (isDestoryed) return;

        // The scan stops after 8 s, or earlier when a matching device cancels it. onScanFinished
        // runs in both cases.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(8 * 1000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (isDestoryed) return;
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (isDestoryed) return;
                if (!TextUtils.isEmpty(bleDevice.getName())) {
                    long l = System.currentTimeMillis();
                    Log.e("caveScanning", l + "");
                    String name = bleDevice.getName();
                    // Only the first branch that matches applies. Apart from the exact "<Dobiy>",
                    // these are substring tests, so any name containing "S2" or "T7" counts as
                    // family 2.
                    if (bleDevice.getName().equals("<Dobiy>")) {
                        isDevicesNew = 0;
                        mFindDevice = bleDevice;
                        BleManager.getInstance().cancelScan();
                    } else if (bleDevice.getName().contains("bde spp dev") || bleDevice.getName().contains("SNDWAY") || bleDevice.getName().contains("LDMStudio")) {
                        isDevicesNew = 1;
                        mFindDevice = bleDevice;
                        BleManager.getInstance().cancelScan();
                    } else if (bleDevice.getName().contains("T7") || bleDevice.getName().contains("Mileseey P7") || bleDevice.getName().contains("S2")
                            || bleDevice.getName().contains("DT20") || bleDevice.getName().contains("DT30")) {
                        isDevicesNew = 2;
                        mFindDevice = bleDevice;
                        BleManager.getInstance().cancelScan();

                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (isDestoryed) return;
                if (mFindDevice != null) {
                    // The device family is stored under "BLUEDEVICES" before connecting.
                    SPUtils.getInstance().put("BLUEDEVICES", isDevicesNew);
                    BleDeviceManager.getInstance().connect(mFindDevice);
                }
            }
        });
    }

    @Override
    public void onIndicateSuccess() {

    }

    private void save() {

    }

    /**
     * Asks the CCM service for a drawing URL for this cave and opens it. With isHmc set, the order
     * id is "0" and the script id is empty. Otherwise both come from the fields.
     */
    private void getCcmUrl(boolean isHmc, DesignHmcBean designHmcBean) {
        Log.e("AAAA", "getCcmUrl了:" + mCaveId);
        String orderId = "0";
        String scriptId = "";

        if (!isHmc) {
            orderId = hmc_order_id;
            scriptId = script_id;
        }

        CcmPostBean ccmPostBean = new CcmPostBean();
        ccmPostBean.setOrder_id(orderId);
        ccmPostBean.setGroup_id(hmc_contract_id);
        String ccm_factory_id = String.valueOf(AccountManager.getCurrentUser().getBind_type().getCcm_factory_id());
        ccmPostBean.setRegister_id(ccm_factory_id);
        ccmPostBean.setProject_id(projectId);
        ccmPostBean.setIs_mobile(1);
        ccmPostBean.setCave_id(mCaveId);
        ccmPostBean.setScript_id(scriptId);

        CcmPostBean.CaveInfoDTO caveInfoDTO = new CcmPostBean.CaveInfoDTO();
        caveInfoDTO.setAngleL(designHmcBean.getAngleL());
        caveInfoDTO.setWallU(designHmcBean.getWallU());
        caveInfoDTO.setWallL(designHmcBean.getWallL());
        caveInfoDTO.setWidth(designHmcBean.getWidth());
        caveInfoDTO.setArcHeight(designHmcBean.getArcHeight());
        caveInfoDTO.setType(designHmcBean.getType());
        caveInfoDTO.setWidthR(designHmcBean.getWidthR());
        caveInfoDTO.setWidthL(designHmcBean.getWidthL());
        caveInfoDTO.setHeight(designHmcBean.getHeight());
        caveInfoDTO.setWallD(designHmcBean.getWallD());
        caveInfoDTO.setWallR(designHmcBean.getWallR());
        caveInfoDTO.setAngleR(designHmcBean.getAngleR());

        ccmPostBean.setCave_info(caveInfoDTO);
        // String.valueOf on a null Long sends the text "null".
        ccmPostBean.setGallery_id(String.valueOf(hmc_id));
        ccmPostBean.setHmc_order_id(hmc_order_id);
        ccmPostBean.setCustomer_id(String.valueOf(AccountManager.getCurrentUser().getBind_type().getThird_account_id()));


        String json = JSON.toJSONString(ccmPostBean);
        Log.e("AAAA0614", "JSON:" + json);
        Log.e("AAAA0614", "JSON:" + hmc_id);
        Log.e("AAAA0614", "JSON:" + hmc_order_id);

        OkGo.<String>post("https://open.vendor.example/api/third/wangcai/getDrawOrder")
                .upJson(json)
                .execute(
                        new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                Log.e("AAAA", "CCM请求结果：" + json);

                                CcmReturnBean ccmReturnBean = JSONObject.parseObject(json, CcmReturnBean.class);
                                String url = ccmReturnBean.getData();
                                // The returned URL opens in the web delegate, tied to this cave.
                                getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗", mCaveId, true));

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Log.e("AAAA", "CCM请求结果：onError:" + response.message());
                            }
                        }
                );


    }

    /*
     * 第三方程序通过API使用海美声Web功能入口
     *
     * @param isCreate 是否是创建新的HMC数据，若否则为修改选定的HMC
     * @param caveId 测量用洞穴ID
     * @param queryString 功能参数
     * */
    private void checkApiToken(boolean isCreate, String caveId, String queryString, String editId) {
        // The token is fetched once and cached in apiToken. Later calls skip the request.
        if (!TextUtils.isEmpty(apiToken)) {
            jumpThirdHmc(isCreate, caveId, queryString, editId);
        } else {
            RestClient.builder()
                    .url("/api/account/third-hmc-token")
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // The response is dropped once the delegate is destroyed, so no page
                            // is started from a dead screen.
                            if (isDestory) return;
                            if (entity.isSuccessful()) {
                                apiToken = entity.getObj();
                                jumpThirdHmc(isCreate, caveId, queryString, editId);
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }


    /*
     * 第三方程序通过API使用海美声Web功能入口
     *
     * @param isCreate 是否是创建新的HMC数据，若否则为修改选定的HMC
     * @param caveId 测量用洞穴ID
     * @param queryString 功能参数
     * */
    private void jumpThirdHmc(boolean isCreate, String caveId, String queryString, String editId) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("hmc_api_token", apiToken);
        map.put("link_type", "cl_link");
        map.put("project_id", projectId);

        Log.e("hmc_id:", "提交的hmc_id:" + isCreate);

        // hmc_id must be non-null here, because comparing the Long with -1 unboxes it. Any set
        // hmc_id forces the create path, so the edit path runs only when hmc_id is -1 and isCreate
        // is false.
        if (hmc_id != -1) {
            isCreate = true;
        }


        if (isCreate) {
            Log.e("hmc_id:", "提交的hmc_id:" + hmc_id);
            // hmc_id is sent only when set. A create call with -1 goes out without it.
            if (hmc_id != -1)
                map.put("hmc_id", hmc_id);
        }

        if (!TextUtils.isEmpty(caveId)) {
            map.put("cave_id", caveId);
        }

        if (!TextUtils.isEmpty(queryString)) {
            map.put("query_string", queryString);
        }

        if (isCreate) {
            // openSaveWindow is sent only on the create path.
            map.put("openSaveWindow", "1");
        }

        if (isCreate) {
            RestClient.builder()
                    .url("/api/account/third-hmc-create/" + projectId)
                    .params(map)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (isDestory) return;
                            if (entity.isSuccessful()) {
                                String url = entity.getObj();
                                // The create path passes the cave id to the web page. The edit
                                // path at the PATCH call passes only the URL and title.
                                getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗", caveId, true));
                            }
                        }
                    })
                    .build()
                    .post();
        } else {
            RestClient.builder()
                    .url("/api/account/third-hmc-cave_edit")
                    .params(map)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (isDestory) return;
                            if (entity.isSuccessful()) {
                                String url = entity.getObj();
                                getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗"));
                            }
                        }
                    })
                    .build()
                    .patch();
        }
    }

}

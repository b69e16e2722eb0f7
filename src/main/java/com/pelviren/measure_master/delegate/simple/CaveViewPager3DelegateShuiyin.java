/*
 * Shows one image of a cave pager page with a watermark strip. From there the user can switch
 * between the measure and design tabs, open an editor for the page's marking, or save or share the
 * stamped image. newInstance packs the arguments, onCreate reads them back, and onBindView fills
 * the views, registers with EventBus and creates the WeChat API object; onDestroyView undoes the
 * EventBus registration. Saving or sharing runs save() on a worker thread, then handler, then
 * saveBitmap on the main thread, which stamps the rendered rlBottomDownload onto the image and
 * writes a JPEG to DCIM. The JPEG then goes either to the gallery scan or to an upload followed by
 * the share dialog. A PROJECTDETAIL_EDIT event replaces caveDetailBean's data from the local
 * database, so the next edit starts from the saved row.
 */
package com.pelviren.measure_master.delegate.simple;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.CaveMarkDelegateModeUser;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNoBoard;
import com.pelviren.measure_master.delegate.CaveMarkLocalDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.measure.FastBean;
import com.pelviren.measure_master.ui.measure.MarkShowView;
import com.pelviren.measure_master.util.image.BitmapUtil;
import com.pelviren.measure_master.util.string.AccountUtil;
import com.pelviren.measure_master.util.wxutil.Util;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as markView's action listener in onBindView; the listener callbacks below have
 * empty bodies, so markView only displays the image layer here.
 */
public class CaveViewPager3DelegateShuiyin extends LatteDelegate implements MarkShowView.ActionListener {
    @BindView(R.id.banner_page)
    TextView bannerPage;
    @BindView(R.id.banner_design)
    TextView bannerDesign;
    @BindView(R.id.banner_measure)
    TextView bannerMeasure;
    @BindView(R.id.iv_view)
    ImageView ivView;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_page)
    RelativeLayout rlPage;
    /**
     * Receives thumbUrl as its image layer in onBindView, and the local row's thumbnail after a
     * PROJECTDETAIL_EDIT event.
     */
    @BindView(R.id.mark_view)
    MarkShowView markView;
    //水印
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * Loaded from the store logo when the user has store info, otherwise from the bundled
     * watermark drawable.
     */
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectNameDownload;
    /**
     * Filled once in onBindView, so a saved image carries the time the page was bound, not the
     * time of the save tap.
     */
    @BindView(R.id.tv_time)
    TextView nowTime;
    /**
     * Read from AccountManager in onBindView; a null user or null store info selects the default
     * logo and name.
     */
    private UserProfile mUser;
    /**
     * Rendered into a bitmap by saveBitmap and stamped onto the saved image, so whatever this
     * layout shows at save time becomes the watermark.
     */
    @BindView(R.id.rl_bottom_download)
    ConstraintLayout rlBottomDownload;
    @BindView(R.id.tv_cave_area)
    TextView tvCaveArea;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    //data
    private List<String> caveList = new ArrayList<String>();
    /**
     * Printed as it stands in the counter, so with three entries a pos of 3 reads "3/3"; with
     * isDesign set, pos equal to caveList.size() marks the design page.
     */
    private int pos;
    /**
     * Source of every editor launch in onClick; a null value makes the edit tap do nothing.
     */
    private CaveBeanSimple.CaveDetailBean caveDetailBean;
    private String projectId;
    /**
     * Passed to AccountUtil.checkProjectProgress to decide edit visibility and forwarded to the
     * editors (except the offline editor, which gets a fixed type string).
     */
    private String userType;
    /**
     * May be a remote URL or a local path; save() downloads it only when online and it starts with
     * "http", and decodes it as a local file in every other case.
     */
    private String thumbUrl;
    /**
     * A value of 0 or 6 hides the edit button regardless of user type or page.
     */
    private int stageId;
    /**
     * Chooses the local-database editor in the regular edit path and forces local decoding in
     * save().
     */
    private boolean isOffline;
    private String caveName;
    private String projectName;
    private String createTime;
    /**
     * Kept as text: empty or null shows "--", otherwise "㎡" is appended, so "12.5" shows "12.5㎡";
     * a non-empty value is also copied into the bean handed to each editor except the
     * quick-measure one.
     */
    private String caveTotalArea;

    /**
     * Caches both the source and the transformed image on disk and disables Glide's fade, so the
     * image appears at once when pages are swiped back.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();

    /**
     * Keys written here must match those read in onCreate. The cast to Serializable throws
     * ClassCastException at runtime if the caller passes a List implementation that is not
     * Serializable. thumbnail is stored under the key "thumbUrl".
     */
    public static CaveViewPager3DelegateShuiyin newInstance(List<String> caveList, String thumbnail, int position,
                                                            String userType, CaveBeanSimple.CaveDetailBean caveDetailBean,
                                                            String projectId, int stageId, boolean isOffline, String caveName, String projectName,
                                                            String createTime, String caveTotalArea,boolean isDesign) {
        CaveViewPager3DelegateShuiyin CaveViewPagerDelegate = new CaveViewPager3DelegateShuiyin();
        Bundle args = new Bundle();
        args.putSerializable("caveList", (Serializable) caveList);
        args.putInt("position", position);
        args.putInt("stageId", stageId);
        args.putSerializable("caveDetailBean", caveDetailBean);
        args.putString("projectId", projectId);
        args.putString("projectName", projectName);
        args.putString("thumbUrl", thumbnail);
        args.putString("userType", userType);
        args.putString("caveName", caveName);
        args.putBoolean("isOffline", isOffline);
        args.putString("createTime", createTime);
        args.putString("caveTotalArea", caveTotalArea);
        args.putBoolean("isDesign",isDesign);
        CaveViewPagerDelegate.setArguments(args);
        return CaveViewPagerDelegate;
    }

    /**
     * Rebuilt on every successful share upload; only the two share buttons dismiss it.
     */
    private Dialog shareDialog;
    /**
     * Static, so every instance shares one API object; each onBindView replaces it, and the share
     * buttons read whichever object is current when they are tapped.
     */
    private static IWXAPI iwxapi = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_viewpager2_new_logo;
    }

    /**
     * Set by onClick just before save(); saveBitmap reads it when the bitmap arrives to choose
     * between the gallery scan and the upload.
     */
    private boolean isShare = false;
    /**
     * Read from the arguments; true shows the design tab and enables the design-page rules that
     * depend on pos.
     */
    private boolean isDesign=false;

    /**
     * getArguments must be non-null, which holds when the page is built through newInstance;
     * absent keys come back as 0, false or null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        pos = bundle.getInt("position");
        caveList = (List<String>) bundle.getSerializable("caveList");
        isDesign=bundle.getBoolean("isDesign");
        caveDetailBean = (CaveBeanSimple.CaveDetailBean) bundle.getSerializable("caveDetailBean");
        projectId = bundle.getString("projectId");
        thumbUrl = bundle.getString("thumbUrl");
        userType = bundle.getString("userType");
        stageId = bundle.getInt("stageId");
        isOffline = bundle.getBoolean("isOffline");
        caveName = bundle.getString("caveName");
        projectName = bundle.getString("projectName");
        createTime = bundle.getString("createTime");
        caveTotalArea = bundle.getString("caveTotalArea");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, so each view creation registers once;
        // EventBus refuses a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        String APP_ID = "YOUR_WECHAT_APP_ID";  //app_id
        // The API is created with signature checking on and registered before any share request
        // can be sent from showShareDialog.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), APP_ID, true);
        iwxapi.registerApp(APP_ID);

        mUser = AccountManager.getCurrentUser();
        markView.setOnActionListener(this);
        // The mark view is given an image layer only for a non-empty URL, while Glide is handed
        // thumbUrl either way.
        if (!TextUtils.isEmpty(thumbUrl)) {
            markView.setImageLayer(thumbUrl);
        }
        Glide.with(getContext())
                .load(thumbUrl)
                .apply(GLIDE_OPTIONS2)
                .into(ivView);
        bannerPage.setText(pos + "/" + caveList.size());
        // On the design page (pos equals the list size) the measure tab gets white text on the
        // gray shape and the design tab black text in the white frame; on other pages the two
        // styles are swapped.
        if (isDesign){
            bannerDesign.setVisibility(View.VISIBLE);
            if (pos==caveList.size()){
                bannerMeasure.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                bannerDesign.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                bannerMeasure.setBackground(getResources().getDrawable(R.drawable.gray_r14_rectangle));
                bannerDesign.setBackground(getResources().getDrawable(R.drawable.white_r10_frame));
            }else {
                bannerMeasure.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                bannerDesign.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                bannerMeasure.setBackground(getResources().getDrawable(R.drawable.white_r10_frame));
                bannerDesign.setBackground(getResources().getDrawable(R.drawable.gray_r14_rectangle));
            }
        }else {
            bannerDesign.setVisibility(View.GONE);
        }


        //stageId为0或6时不可编辑点位
        if (stageId == 0 || stageId == 6) {
            tvEdit.setVisibility(View.GONE);
        } else {
            // The design page never offers editing; on other pages checkProjectProgress(userType)
            // decides.
            if (isDesign&&pos==caveList.size()){
                tvEdit.setVisibility(View.GONE);
            }else {
                if (AccountUtil.checkProjectProgress(userType)) {
                    tvEdit.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                }
            }

        }
        // Without store info the watermark falls back to the bundled logo and a fixed app name.
        if (mUser != null && mUser.getNew_store_info() != null) {
            Glide.with(getContext()).load(mUser.getNew_store_info().getLogo()).into(imgLogo);
            tvTitleName.setText(mUser.getNew_store_info().getName());
        } else {
            Glide.with(getContext()).load(R.drawable.ic_shuiyin_logo).into(imgLogo);
            tvTitleName.setText("测量大师");
        }
        tvProjectNameDownload.setText(projectName);
        // The pattern uses the device's default locale and time zone.
        nowTime.setText("时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

        // tvCaveArea is the area shown in the watermark strip that saveBitmap stamps onto the
        // image.
        tvCaveArea.setText(TextUtils.isEmpty(caveTotalArea) ? "--" : caveTotalArea + "㎡");
    }


    /**
     * Runs on the main thread because it touches markView; switching on a null event type throws
     * NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String eventType = messageEvent.getType();
        switch (eventType) {
            case "PROJECTDETAIL_EDIT":
                // Refreshes the shown image and caveDetailBean.data from the local row keyed by
                // the cave id. The next edit then starts from the saved data. The marking picture,
                // voice and marking JSON, which the row does not keep, come from the previous data.
                CaveLocalBean caveLocalBean = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().load(caveDetailBean.getCave_id());
                markView.setImageLayer(caveLocalBean.getData().getThumbnail());
                CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanX = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                dataBeanX.setHeight(caveLocalBean.getData().getHeight());
                dataBeanX.setJson(caveLocalBean.getData().getJson());
                dataBeanX.setPicHeight(caveLocalBean.getData().getPicHeight());
                dataBeanX.setThumbnail(caveLocalBean.getData().getThumbnail());
                dataBeanX.setPicWidth(caveLocalBean.getData().getPicWidth());
                dataBeanX.setWidth(caveLocalBean.getData().getWidth());
                dataBeanX.setUrl(caveLocalBean.getData().getUrl());
                dataBeanX.setPicture_of_marking(caveDetailBean.getData().getPicture_of_marking());
                dataBeanX.setVoice_json(caveDetailBean.getData().getVoice_json());
                dataBeanX.setMarking_json(caveDetailBean.getData().getMarking_json());
                caveDetailBean.setData(dataBeanX);
                break;
        }
    }

    /**
     * The two banner taps only post scroll events for whoever listens to move the pager; share and
     * save differ only in the isShare flag set before save().
     */
    @OnClick({R.id.tv_edit, R.id.banner_design, R.id.banner_measure, R.id.tv_share, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.banner_design:
                EventBus.getDefault().post(new MessageEvent("CAVE_DESIGN_SCROLL", 0));
                break;
            case R.id.banner_measure:
                EventBus.getDefault().post(new MessageEvent("CAVE_MEASURE_SCROLL", 0));
                break;
            case R.id.tv_share:
                isShare = true;
                save();
                break;
            case R.id.tv_save:
                isShare = false;
                save();
                break;
            case R.id.tv_edit://编辑点位
                if (caveDetailBean == null) {
                    return;
                }
                // A value of 1 opens the quick-measure editor with data.json parsed into a
                // FastBean; 2 opens the user-mode marking editor; any other value goes to the
                // regular editors.
                if (caveDetailBean.getIs_shortcut() == 1) {
                    String caveid = caveDetailBean.getCave_id();
                    FastBean fastBean = new FastBean();
                    fastBean = JSONArray.parseObject(caveDetailBean.getData().getJson(), FastBean.class);
                    String caveDetailId = caveDetailBean.getId();
                    // startWithPop is called on the parent delegate's support delegate, so the
                    // parent that hosts this pager is popped and Back does not return here.
                    getParentDelegate().getSupportDelegate().startWithPop(MeasureFastSimpleDelegate.newInstance(caveid, caveDetailId, fastBean, projectId, userType,isOffline));
                } else if (caveDetailBean.getIs_shortcut() == 2) {
                    String caveid = caveDetailBean.getCave_id();
                    CaveBean caveBean = new CaveBean();
                    DataBean dataBean = new DataBean();
                    dataBean.setHeight(caveDetailBean.getData().getHeight());
                    dataBean.setJson(caveDetailBean.getData().getJson());
                    dataBean.setPicHeight(caveDetailBean.getData().getPicHeight());
                    dataBean.setPicWidth(caveDetailBean.getData().getPicWidth());
                    dataBean.setWidth(caveDetailBean.getData().getWidth());
                    dataBean.setThumbnail(caveDetailBean.getData().getThumbnail());
                    dataBean.setUrl(caveDetailBean.getData().getUrl());
                    dataBean.setPicture_of_marking(caveDetailBean.getData().getPicture_of_marking());
                    dataBean.setVoice_json(caveDetailBean.getData().getVoice_json());
                    caveBean.setData(dataBean);
                    caveBean.setId(caveid);
                    caveBean.setCreated_at(caveDetailBean.getCreated_at());
                    caveBean.setVoice_json(caveDetailBean.getVoice_json());
                    caveBean.setPicture_of_marking(caveDetailBean.getPicture_of_marking());
                    dataBean.setMarking_json(caveDetailBean.getData().getMarking_json());
                    caveBean.setName(caveName);
                    if (!TextUtils.isEmpty(caveTotalArea)) {
                        caveBean.setCave_total_area(caveTotalArea);
                    }
                    String caveDetailId = caveDetailBean.getId();
                    getParentDelegate().getSupportDelegate().startWithPop(CaveMarkDelegateModeUser.newInstance(2023231, caveBean, projectId, caveid, caveDetailId));
                } else {
                    // Regular path: offline edits go to the local editor, online edits to the
                    // no-board editor after a permission check.
                    final String thumbnailUrl = caveDetailBean.getData().getUrl();
                    final String caveId = caveDetailBean.getCave_id();
                    final String caveDetailId = caveDetailBean.getId();
                    if (isOffline) {
                        // Offline data is serialized as a JSON string of the geometry fields and
                        // marking picture; voice_json and marking_json are not included.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("height", caveDetailBean.getData().getHeight());
                        jsonObject.put("json", caveDetailBean.getData().getJson());
                        jsonObject.put("picHeight", caveDetailBean.getData().getPicHeight());
                        jsonObject.put("picWidth", caveDetailBean.getData().getPicWidth());
                        jsonObject.put("width", caveDetailBean.getData().getWidth());
                        jsonObject.put("thumbnail", caveDetailBean.getData().getThumbnail());
                        jsonObject.put("url", caveDetailBean.getData().getUrl());
                        jsonObject.put("picture_of_marking", caveDetailBean.getData().getPicture_of_marking());
                        String jsonStr = jsonObject.toJSONString();
                        // Looked up by the detail id; with no local row the tap ends silently.
                        CaveLocalBean caveLocalBean = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().load(caveDetailId);
                        if (caveLocalBean == null) {
                            return;
                        }
                        // The area is set on the loaded object only; nothing here writes it back
                        // through the DAO.
                        if (!TextUtils.isEmpty(caveTotalArea)) {
                            caveLocalBean.setTotal_area(caveTotalArea);
                        }
                        // The offline editor receives a fixed user type string rather than
                        // userType, and takes the project id from the local row.
                        getParentDelegate().getSupportDelegate().startWithPop(
                                CaveMarkLocalDelegate.newInstance(3,
                                        caveLocalBean.getProject_id(), jsonStr, thumbnailUrl, caveLocalBean.getId(), caveDetailId,
                                        "USER_TYPE_MANAGER", 111));
                        return;
                    }
                    int requestCode = 111;
                    CaveBean caveBean = new CaveBean();
                    DataBean dataBean = new DataBean();
                    dataBean.setHeight(caveDetailBean.getData().getHeight());
                    dataBean.setJson(caveDetailBean.getData().getJson());
                    dataBean.setPicHeight(caveDetailBean.getData().getPicHeight());
                    dataBean.setPicWidth(caveDetailBean.getData().getPicWidth());
                    dataBean.setWidth(caveDetailBean.getData().getWidth());
                    dataBean.setThumbnail(caveDetailBean.getData().getThumbnail());
                    dataBean.setUrl(caveDetailBean.getData().getUrl());
                    dataBean.setPicture_of_marking(caveDetailBean.getData().getPicture_of_marking());
                    dataBean.setVoice_json(caveDetailBean.getData().getVoice_json());
                    caveBean.setData(dataBean);
                    caveBean.setId(caveId);
                    caveBean.setCreated_at(caveDetailBean.getCreated_at());
                    caveBean.setVoice_json(caveDetailBean.getVoice_json());
                    caveBean.setPicture_of_marking(caveDetailBean.getPicture_of_marking());
                    dataBean.setMarking_json(caveDetailBean.getData().getMarking_json());
                    caveBean.setName(caveName);
                    if (!TextUtils.isEmpty(caveTotalArea)) {
                        caveBean.setCave_total_area(caveTotalArea);
                    }
                    // All three permissions must already be granted to open the editor at once;
                    // otherwise the STORAGE and MICROPHONE groups are requested and the editor
                    // opens only from onGranted.
                    if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {

                        getParentDelegate().getSupportDelegate().startWithPop(
                                CaveMarkDelegateNoBoard.newInstance(
                                        3,
                                        projectId,
                                        caveBean,
                                        thumbnailUrl,
                                        caveId,
                                        caveDetailId,
                                        userType,
                                        requestCode
                                )
                        );
                    } else {
                        PermissionUtils.permission("STORAGE", "MICROPHONE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        getParentDelegate().getSupportDelegate().startWithPop(
                                                CaveMarkDelegateNoBoard.newInstance(
                                                        3,
                                                        projectId,
                                                        caveBean,
                                                        thumbnailUrl,
                                                        caveId,
                                                        caveDetailId,
                                                        userType,
                                                        requestCode
                                                )
                                        );
                                    }

                                    @Override
                                    public void onDenied() {
                                        // On denial the editor is not opened and only a long toast
                                        // is shown.
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                })
                                .request();
                    }
                }
                break;
        }
    }


    /**
     * Builds one request that both share buttons reuse, setting only the scene at click time; the
     * image is sent by local file path. If localUrl cannot be decoded, bmp is null and the
     * thumbnail scaling fails.
     */
    private void showShareDialog(String url, String localUrl) {
        Bitmap bmp = ImageUtils.getBitmap(localUrl);
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(localUrl);

//      创建用于分享的WXMediaMessage，并填充标题、描述和缩略图数据
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        msg.title = "测量大师";
        msg.description = "测量大师:\n让测量安装一步到位。";
        // The thumbnail is forced to 100×100 without keeping the aspect ratio, so a 1000×500 image
        // is squashed to a square.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        shareDialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);
        shareDialog.setContentView(contentView);
        // Setting the width to the screen width makes the bottom sheet span the full display.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // 创建发出的req
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        // transaction字段用于唯一标识一个请求
        req.transaction = buildTransaction("img");
        // 填充req
        req.message = msg;
        LinearLayout ll_share_friend = contentView.findViewById(R.id.ll_share_friend);
        LinearLayout ll_share_friend_circle = contentView.findViewById(R.id.ll_share_friend_circle);
        LinearLayout ll_share_playbill = contentView.findViewById(R.id.ll_share_playbill);
        LinearLayout ll_copy_link = contentView.findViewById(R.id.ll_copy_link);
        // requireNonNull throws with its message only if iwxapi was never set, which onBindView
        // does before any share can start.
        ll_share_friend.setOnClickListener(v -> {
            // 目前支持会话
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // 调用api接口发送数据到微信
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });
        ll_share_friend_circle.setOnClickListener(v -> {
            // 目前支持朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            // 调用api接口发送数据到微信
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });
        // Only the two WeChat options stay visible; the poster and copy-link rows are hidden.
        ll_share_playbill.setVisibility(View.GONE);
        ll_copy_link.setVisibility(View.GONE);
        shareDialog.show();
    }

    /**
     * Gives "img" followed by the current millisecond count, or the bare count when type is null;
     * two calls in the same millisecond give the same id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The file or network read runs off the main thread. A remote URL is handed to
     * BitmapUtil.getPic with the handler. A local path is decoded here and posted as
     * DOWNLOAD_BITMAP, with a null bitmap when decoding fails, which saveBitmap reports as a
     * failure.
     */
    private void save() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isOffline && thumbUrl.startsWith("http")) {
                    BitmapUtil.getPic(thumbUrl, handler);
                } else {
                    Bitmap bitmap = ImageUtils.getBitmap(thumbUrl);
                    Message message = Message.obtain();
                    message.what = DOWNLOAD_BITMAP;
                    message.obj = bitmap;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Scales the width and height independently, so the aspect ratio can change: a 400×200 source
     * asked for 160×140 uses factors 0.4 and 0.7. A zero source width or height makes a factor
     * infinite.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    /**
     * The what code that handler matches on; save() sends this code for a locally decoded bitmap.
     */
    private static final int DOWNLOAD_BITMAP = 711;
    private static final int HANDLER_COLOR = 711;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this delegate, and
     * saveBitmap depends on running on that thread to read and lay out views.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_BITMAP:
                    Bitmap bmp = (Bitmap) msg.obj;
                    saveBitmap(bmp);
                    break;
            }
        }
    };

    /**
     * Both stamp sizes come from the image width: a 1000×1500 image gets a 400×350 stamp drawn at
     * x = 20, y = 1500 − 350 − 30 = 1120, that is, 20 px from the left and 30 px above the bottom.
     */
    private void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }
        int nw = (int) (bitmap.getWidth() * 0.4);
        int nh = (int) (bitmap.getWidth() * 0.35);
        // The view's own cache flags are saved here and restored below, so rendering the stamp
        // leaves its caching settings as they were.
        boolean cache = rlBottomDownload.isDrawingCacheEnabled();
        boolean willNotCache = rlBottomDownload.willNotCacheDrawing();
        rlBottomDownload.setDrawingCacheEnabled(true);
        rlBottomDownload.setWillNotCacheDrawing(false);
        Bitmap newMarkBit = rlBottomDownload.getDrawingCache();
        // A null cache comes back, for example, when the view has not been laid out. The view is
        // then measured and laid out at its current size and the cache is rebuilt.
        if (newMarkBit == null) {
            rlBottomDownload.measure(
                    View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getHeight(), View.MeasureSpec.EXACTLY));
            rlBottomDownload.layout(0, 0, rlBottomDownload.getMeasuredWidth(), rlBottomDownload.getMeasuredHeight());
            rlBottomDownload.buildDrawingCache();
            Bitmap bitmapXL = rlBottomDownload.getDrawingCache();
            // The cache is copied because destroyDrawingCache recycles the cached bitmap, which
            // would leave the stamp unusable.
            newMarkBit = Bitmap.createBitmap(bitmapXL);
        } else {
            newMarkBit = Bitmap.createBitmap(newMarkBit);
        }
        rlBottomDownload.destroyDrawingCache();
        rlBottomDownload.setWillNotCacheDrawing(willNotCache);
        rlBottomDownload.setDrawingCacheEnabled(cache);
        if (newMarkBit == null) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }
        int x = 20;
        int y = bitmap.getHeight() - nh - 30;
        // Alpha 255 draws the stamp fully opaque, and the final false leaves the source bitmap
        // unrecycled.
        bitmap = ImageUtils.addImageWatermark(bitmap, getNewBitmap(newMarkBit, nw, nh), x, y, 255, false);

        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        //保存图片到本地
        String path = PathUtils.getExternalDcimPath();
        // The millisecond-based name gives a new file on each save, so earlier saves are kept.
        String fileName = System.currentTimeMillis() + ".jpg";
        if (!ImageUtils.save(b, new File(path, fileName), Bitmap.CompressFormat.JPEG)) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }
        // Scanning the saved path makes the JPEG appear in the gallery; the callback only logs the
        // path and URI.
        if (!isShare) {
            MediaScannerConnection.scanFile(getContext(), new String[]{path + "/" + fileName},
                    new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            LogUtils.i(path + "  " + uri);
                        }
                    });//更新相册
            ToastUtils.showShort("保存成功！");
        } else {
            //分享
            RestClient.builder()
                    .url("/api/uploads")
                    .loader(getContext())
                    .file(new File(path, fileName))
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // When isDestory is true the response is dropped and no dialog is
                            // built.
                            if (isDestory) {
                                return;
                            }
                            if (entity.isSuccessful()) {
                                // A successful body must carry a src field; the dialog still
                                // shares the local file path, not the uploaded copy.
                                JSONObject resultObj = JSON.parseObject(entity.getObj());
                                String src = resultObj.getString("src");
                                showShareDialog(src, new File(path, fileName).getAbsolutePath());
                            } else {
                                // A response that is not successful shows the server's message as
                                // a long toast instead of the dialog.
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .upload();
        }

    }

    private Bitmap createBitmapNew(Bitmap fir, Bitmap sec, Bitmap thi) {
        Bitmap newBitMap = Bitmap.createBitmap(sec.getWidth() + 20000, thi.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitMap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(thi, 0, 0, null);
        return newBitMap;
    }

    private Bitmap addBitmap(Bitmap bit1, Bitmap bit2) { // bit1在上 bit2在下
        int width = Math.max(bit1.getWidth(), bit2.getWidth());
        int height = bit1.getHeight() + bit2.getHeight();
        Bitmap newBitMap = Bitmap.createBitmap(bit1.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitMap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bit1, 0, 0, null);
        canvas.drawBitmap(bit2, 0, bit1.getHeight(), null);
        return newBitMap;
    }

    @Override
    public void inputAction(@NonNull String action) {

    }

    @Override
    public void inputTextContent(String content, int fontSize, int fontColor) {

    }

    @Override
    public void inputAngleValue(String degree) {

    }

    @Override
    public void inputArcAction(@NonNull String degree, @NonNull String radius, @NonNull String trend) {

    }

    @Override
    public void updateValue(@NonNull String content) {

    }

    @Override
    public void updateLineUI(int viewHeight, int viewWidth) {

    }

    @Override
    public void click() {

    }

    @Override
    public void showCancel(boolean show) {

    }

    @Override
    public void showDelete(boolean show) {

    }

    @Override
    public void showArc(boolean show) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this unregister, EventBus would keep a reference to this delegate and deliver
        // PROJECTDETAIL_EDIT to a page whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}

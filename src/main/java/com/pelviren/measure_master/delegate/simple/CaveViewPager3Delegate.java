/*
 * Shows one cave-detail page inside a pager of measure and design images. onCreate copies the
 * arguments from newInstance into fields, and onBindView uses them to fill the image and marking
 * views, the page counter, the measure/design banner, the edit button's visibility and a
 * horizontal list of voice URLs. Clicks post scroll events, open an editor chosen by is_shortcut
 * and isOffline, delete the detail, or save/share. Save decodes or downloads the image on a worker
 * thread and passes it through handler to saveBitmap, which reads isShare to choose between a
 * gallery scan and an upload followed by the share sheet. The EventBus registration made in
 * onBindView and removed in onDestroyView lets PROJECTDETAIL_EDIT replace caveDetailBean's data.
 */
package com.pelviren.measure_master.delegate.simple;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.VoiceInsideAdapter;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.CaveMarkDelegateModeUser;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNew;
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
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;
import com.pelviren.measure_master.ui.measure.FastBean;
import com.pelviren.measure_master.ui.measure.MarkShowView;
import com.pelviren.measure_master.util.image.BitmapUtil;
import com.pelviren.measure_master.util.string.AccountUtil;
import com.pelviren.measure_master.util.wxutil.Util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaveViewPager3Delegate extends LatteDelegate implements MarkShowView.ActionListener {

    @BindView(R.id.iv_view)
    ImageView ivView;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.mark_view)
    MarkShowView markView;
    @BindView(R.id.tv_cave_name)
    TextView tvCaveName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.banner_measure)
    TextView bannerMeasure;
    @BindView(R.id.banner_design)
    TextView bannerDesign;
    @BindView(R.id.banner_page)
    TextView bannerPage;
    @BindView(R.id.rl_page)
    RelativeLayout rlPage;

    @BindView(R.id.data_rc)
    RecyclerView dataRc;

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_cave_area)
    TextView tvCaveArea;

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_add_person)
    TextView tvAddPerson;


    @BindView(R.id.tv_project_name_download)
    TextView tvProjectNameDownload;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_bottom_download)
    RelativeLayout rlBottomDownload;

    /**
     * Image shown on this page and used by save: treated as a remote address only when online and
     * it starts with "http"; otherwise it is decoded as a local file path.
     */
    private String thumbUrl;
    private String userType;
    private boolean isOffline;
    private String projectId;
    /**
     * One-based page index: bannerPage shows it directly, caveDetails is indexed with pos - 1, and
     * pos == caveList.size() marks the last page, which is the design page when isDesign is set.
     */
    private int pos;
    private VoiceInsideAdapter voiceInsideAdapter;
    /**
     * Backing list shared with voiceInsideAdapter. It is filled in place, so the adapter sees new
     * items after notifyDataSetChanged.
     */
    private ArrayList<String> voiceList = new ArrayList<>();
    private int stageId;
    private String caveName;
    private String projectName;
    private String createTime;
    private Dialog shareDialog;
    /**
     * Static, so one instance is shared by all pages; each onBindView replaces it, and the share
     * buttons use whichever instance the most recent page created.
     */
    private static IWXAPI iwxapi;
    private String caveTotalArea;
    /**
     * Only its size is read, for the page counter and the last-page checks.
     */
    private List<String> caveList = new ArrayList<>();
    /**
     * Set by the click just before save() and read later in saveBitmap on the main thread; it
     * chooses between a gallery scan and upload-and-share.
     */
    private boolean isShare = false;
    private boolean isDesign = false;
    /**
     * The detail this page shows and edits. The PROJECTDETAIL_EDIT handler replaces its data, and
     * a successful delete replaces it with caveDetails.get(0).
     */
    private CaveBeanSimple.CaveDetailBean caveDetailBean;
    private List<CaveBeanSimple.CaveDetailBean> caveDetails = new ArrayList<>();
    /**
     * Caches both source and transformed images on disk and skips the transition animation when
     * ivView is filled.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    private static final int HANDLER_COLOR = 0x2c7;
    /**
     * handleMessage acts only on messages whose what equals this value; the local branch of save
     * sends it with the decoded bitmap as obj.
     */
    private static final int DOWNLOAD_BITMAP = 0x2c7;

    /**
     * Packs every argument into the Bundle under the keys onCreate reads back. The two List
     * arguments are cast to Serializable, so a List that isn't Serializable throws
     * ClassCastException here; an ArrayList passes.
     */
    public static CaveViewPager3Delegate newInstance(List<String> caveList, String url, int pos,
                                                     String userType,
                                                     CaveBeanSimple.CaveDetailBean caveDetailBean,
                                                     String projectId, int stageId,
                                                     boolean isOffline, String caveName, String projectName, String createTime,
                                                     String caveTotalArea,
                                                     boolean isDesign, List<CaveBeanSimple.CaveDetailBean> caveDetails) {
        CaveViewPager3Delegate caveViewPagerDelegate = new CaveViewPager3Delegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("caveList", (Serializable) caveList);
        bundle.putInt("position", pos);
        bundle.putInt("stageId", stageId);
        bundle.putSerializable("caveDetailBean", caveDetailBean);
        bundle.putString("projectId", projectId);
        bundle.putString("projectName", projectName);
        bundle.putString("thumbUrl", url);
        bundle.putString("userType", userType);
        bundle.putString("caveName", caveName);
        bundle.putBoolean("isOffline", isOffline);
        bundle.putString("createTime", createTime);
        bundle.putString("caveTotalArea", caveTotalArea);
        bundle.putBoolean("isDesign", isDesign);
        bundle.putSerializable("caveDetails", (Serializable) caveDetails);
        caveViewPagerDelegate.setArguments(bundle);
        return caveViewPagerDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_viewpager2_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        pos = bundle.getInt("position");
        Log.e("1427hwx", "pos:" + pos);
        caveList = (List<String>) bundle.getSerializable("caveList");
        isDesign = bundle.getBoolean("isDesign");
        caveDetailBean = (CaveBeanSimple.CaveDetailBean) bundle.getSerializable("caveDetailBean");
        caveDetails = (List<CaveBeanSimple.CaveDetailBean>) bundle.getSerializable("caveDetails");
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
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the view must be destroyed before it is bound again.
        EventBus.getDefault().register(this);
        // Created with the application context so the API object does not keep this fragment's
        // activity alive; registerApp then registers the app id with the WeChat client before any
        // request is sent.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        markView.setOnActionListener(this);

        // The delete button is made visible only for the GuiGui version; otherwise it keeps its
        // layout visibility.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            tvDelete.setVisibility(View.VISIBLE);
        }

        // markView gets the image only when the address is non-empty, but the Glide load into
        // ivView below runs in every case.
        if (!TextUtils.isEmpty(thumbUrl)) {
            markView.setImageLayer(thumbUrl);
        }
        Glide.with(getContext())
                .load(thumbUrl)
                .apply(GLIDE_OPTIONS2)
                .into(ivView);

        // Example: pos 2 with five entries in caveList shows "2/5".
        bannerPage.setText(pos + "/" + caveList.size());

        if (isDesign) {
            bannerDesign.setVisibility(View.VISIBLE);
            // On the last page the measure banner gets white text on the gray shape and the design
            // banner black text on the white frame; on any other page the two styles swap.
            if (pos == caveList.size()) {
                bannerMeasure.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                bannerDesign.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

                bannerMeasure.setBackground(getResources().getDrawable(R.drawable.gray_r14_rectangle));
                bannerDesign.setBackground(getResources().getDrawable(R.drawable.white_r10_frame));
            } else {
                bannerMeasure.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                bannerDesign.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                bannerMeasure.setBackground(getResources().getDrawable(R.drawable.white_r10_frame));
                bannerDesign.setBackground(getResources().getDrawable(R.drawable.gray_r14_rectangle));
            }
        } else {
            bannerDesign.setVisibility(View.GONE);
        }

        // Edit is hidden for stage 0, stage 6 and the design page; otherwise
        // AccountUtil.checkProjectProgress(userType) decides. Example: stageId 3 on page 1 of 4
        // shows the button only if that check passes.
        if (stageId == 0 || stageId == 6 || (isDesign && pos == caveList.size())) {
            tvEdit.setVisibility(View.GONE);
        } else {
            if (AccountUtil.checkProjectProgress(userType)) {
                tvEdit.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setVisibility(View.GONE);
            }
        }

        tvProjectNameDownload.setText(projectName);

        // A null caveName or createTime shows as the text "null", because string concatenation is
        // used.
        tvCaveName.setText(caveName + " | " + createTime);
        // Example: "12.5" shows the area label followed by 12.5 and ㎡, while null or "" shows
        // "--".
        if (TextUtils.isEmpty(caveTotalArea)) {
            tvCaveArea.setText("--");
        } else {
            tvCaveArea.setText("面积：" + caveTotalArea + "㎡");
        }

        // caveDetailBean is dereferenced here and below without a null check, so newInstance must
        // receive a non-null detail.
        Log.e("1427hwx", caveDetailBean.getVoice_json() + "");
        voiceInsideAdapter = new VoiceInsideAdapter(voiceList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataRc.setLayoutManager(linearLayoutManager);
        dataRc.setAdapter(voiceInsideAdapter);

        // voice_json holds entries separated by ';', each made of fields separated by ','. Any
        // field containing "http" is kept as a URL. Example: "a,httpA;b,httpB" gives [httpA,
        // httpB], and fields such as "a" are dropped.
        if (TextUtils.isEmpty(caveDetailBean.getVoice_json())) {
            dataRc.setVisibility(View.GONE);
        } else {
            dataRc.setVisibility(View.VISIBLE);
            // Cleared first so a second bind of the same fragment does not append the URLs twice.
            voiceList.clear();
            List<String> voiceJsons = Arrays.asList(caveDetailBean.getVoice_json().split(";"));
            for (int j = 0; j < voiceJsons.size(); j++) {
                List<String> voiceInfo = Arrays.asList(voiceJsons.get(j).split(","));
                for (int k = 0; k < voiceInfo.size(); k++) {
                    if (voiceInfo.get(k).contains("http")) {
                        voiceList.add(voiceInfo.get(k));
                    }
                }
            }
            // The list was changed in place after setAdapter, so the adapter has to be told to
            // redraw.
            voiceInsideAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread. On PROJECTDETAIL_EDIT, the local greenDAO record keyed by
     * cave_id replaces caveDetailBean's data, so the next edit starts from the locally saved
     * marking; the marking picture, voice and marking JSON, which the record does not keep, come
     * from the previous data. greenDAO load returns null for a missing key, and the chain below
     * needs the record to exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "PROJECTDETAIL_EDIT":
                CaveLocalBean caveLocalBean = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao()
                        .load(caveDetailBean.getCave_id());
                // The marking view switches to the local thumbnail at once, so the image matches
                // the data that replaces caveDetailBean's below.
                markView.setImageLayer(caveLocalBean.getData().getThumbnail());

                CaveBeanSimple.CaveDetailBean.DataBeanX originLocalBean = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                originLocalBean.setHeight(caveLocalBean.getData().getHeight());
                originLocalBean.setJson(caveLocalBean.getData().getJson());
                originLocalBean.setPicHeight(caveLocalBean.getData().getPicHeight());
                originLocalBean.setThumbnail(caveLocalBean.getData().getThumbnail());
                originLocalBean.setPicWidth(caveLocalBean.getData().getPicWidth());
                originLocalBean.setWidth(caveLocalBean.getData().getWidth());
                originLocalBean.setUrl(caveLocalBean.getData().getUrl());
                originLocalBean.setIrregular_json(caveLocalBean.getData().getIrregular_json());
                originLocalBean.setPolygon_json(caveLocalBean.getData().getPolygon_json());
                originLocalBean.setImage_identification(caveLocalBean.getData().getImage_identification());
                originLocalBean.setPicture_of_marking(caveDetailBean.getData().getPicture_of_marking());
                originLocalBean.setVoice_json(caveDetailBean.getData().getVoice_json());
                originLocalBean.setMarking_json(caveDetailBean.getData().getMarking_json());
                caveDetailBean.setData(originLocalBean);
                break;
            default:
                break;
        }
    }


    /**
     * Created on the first delete and reused afterwards; each deleteCave call sets a new listener
     * so the dialog acts on the latest id.
     */
    ProjectDetailPicDialog picPop;

    /**
     * Only shows the dialog; the server DELETE runs when the dialog calls delete, which ignores
     * the position, adapter and thumbnail it is given and uses the captured id.
     */
    private void deleteCave(String id) {
        if (picPop == null) {
            picPop = ProjectDetailPicDialog.Companion.create(requireContext());
        }
        picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
            @Override
            public void delete(int position, BaseQuickAdapter adapter, String thumbnail) {
                //删除洞
                RestClient.builder()
                        .url("/api/account/cave-details/" + id)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                // On success caveDetailBean moves to the first detail, which
                                // throws if caveDetails is empty. DELETE_IMG_DETAIL then carries
                                // that bean's cave id and the deleted detail id. Error and failure
                                // responses go to SimpleError and SimpleFailure.
                                if (responseEntity.isSuccessful()) {
                                    ToastUtils.showShort("删除成功");
                                    caveDetailBean = caveDetails.get(0);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("caveId", caveDetailBean.getCave_id());
                                    bundle.putString("caveDetailId", id);
                                    EventBus.getDefault().post(new MessageEvent("DELETE_IMG_DETAIL", bundle));
                                }
                            }
                        })
                        .build()
                        .delete();
            }
        });
        picPop.showDialog();
    }

    /**
     * Each MarkShowView.ActionListener callback is empty, so markView's marking actions do nothing
     * on this page; the interface is implemented only so setOnActionListener(this) compiles.
     */
    @Override
    public void updateLineUI(int color, int lineWidth) {

    }

    @Override
    public void click() {

    }

    @Override
    public void showDelete(boolean show) {

    }

    @Override
    public void showCancel(boolean show) {

    }

    @Override
    public void showArc(boolean show) {

    }

    @Override
    public void updateValue(String unit) {

    }

    @Override
    public void inputAction(String s) {

    }

    @Override
    public void inputAngleValue(String value) {

    }

    @Override
    public void inputArcAction(String detailUrl, String arcValue, String caveName) {

    }

    @Override
    public void inputTextContent(String detailUrl, int maxBackNum, int textColor) {

    }

    @OnClick({R.id.tv_share, R.id.tv_save, R.id.tv_edit, R.id.tv_delete,
            R.id.banner_measure, R.id.banner_design})
    public void onClick(View view) {
        // The banners only post scroll events with payload 0; this page does not change itself,
        // and the pager's subscriber decides what to show.
        switch (view.getId()) {
            case R.id.banner_measure:
                EventBus.getDefault().post(new MessageEvent("CAVE_MEASURE_SCROLL", 0));
                break;
            case R.id.banner_design:
                EventBus.getDefault().post(new MessageEvent("CAVE_DESIGN_SCROLL", 0));
                break;
            case R.id.tv_save:
                // isShare must be set before save() starts, because saveBitmap reads it later,
                // after the asynchronous image load finishes.
                isShare = false;
                save();
                break;
            case R.id.tv_share:
                isShare = true;
                save();
                break;
            case R.id.tv_edit:
                // The editor depends on is_shortcut: 1 opens fast measure from the JSON data, 2
                // opens the user-mode marking editor, and any other value opens the local editor
                // when offline or the new marking editor when online.
                if (caveDetailBean == null) {
                    return;
                }
                if (caveDetailBean.getIs_shortcut() == 1) {
                    String caveId = caveDetailBean.getCave_id();
                    FastBean fastBean = new FastBean();
                    String localJson = caveDetailBean.getData().getJson();
                    // parseObject is the static method inherited from JSON, so the FastBean is
                    // built from the data's json field and the instance created above is replaced.
                    fastBean = JSONArray.parseObject(localJson, FastBean.class);
                    String caveDetailId = caveDetailBean.getId();
                    // The parent delegate starts the editor and pops itself, so the whole pager is
                    // replaced, not just this page.
                    getParentDelegate().getSupportDelegate().startWithPop(MeasureFastSimpleDelegate.newInstance(caveId,
                            caveDetailId, fastBean, projectId, userType, isOffline));
                } else if (caveDetailBean.getIs_shortcut() == 2) {
                    String caveId = caveDetailBean.getCave_id();
                    CaveBean caveBean = new CaveBean();
                    // The detail's data is copied field by field into the DataBean type that
                    // CaveBean expects. The page's caveName and area are used instead of the
                    // detail's own values.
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
                    dataBean.setMarking_json(caveDetailBean.getData().getMarking_json());
                    dataBean.setTotalWidth(caveDetailBean.getData().getTotalWidth());
                    dataBean.setTotalHeight(caveDetailBean.getData().getTotalHeight());
                    dataBean.setPlatformhit(caveDetailBean.getData().getPlatformhit());
                    dataBean.setStandardSizes(caveDetailBean.getData().getStandardSizes());
                    dataBean.setCcDesign_id(caveDetailBean.getData().getCcDesign_id());
                    dataBean.setCcDesign_name(caveDetailBean.getData().getCcDesign_name());
                    dataBean.setCc_id(caveDetailBean.getData().getCc_id());
                    dataBean.setCc_name(caveDetailBean.getData().getCc_name());
                    dataBean.setCc_url(caveDetailBean.getData().getCc_url());
                    caveBean.setData(dataBean);
                    caveBean.setId(caveId);
                    caveBean.setCreated_at(caveDetailBean.getCreated_at());
                    caveBean.setVoice_json(caveDetailBean.getVoice_json());
                    caveBean.setPicture_of_marking(caveDetailBean.getPicture_of_marking());
                    caveBean.setName(caveName);
                    if (!TextUtils.isEmpty(caveTotalArea)) {
                        caveBean.setCave_total_area(caveTotalArea);
                    }
                    String caveDetailId = caveDetailBean.getId();
                    getParentDelegate().getSupportDelegate().startWithPop(CaveMarkDelegateModeUser.newInstance(2023231,
                            caveBean, projectId, caveId, caveDetailId));
                } else {
                    String imgUrl = caveDetailBean.getData().getUrl();
                    String caveId = caveDetailBean.getCave_id();
                    String caveDetailId = caveDetailBean.getId();
                    // Offline editing passes the data as a JSON string and needs the greenDAO
                    // record stored under the detail id. When load finds no record it returns null
                    // and the click does nothing.
                    if (isOffline) {
                        JSONObject json = new JSONObject();
                        json.put("height", caveDetailBean.getData().getHeight());
                        json.put("json", caveDetailBean.getData().getJson());
                        json.put("picHeight", caveDetailBean.getData().getPicHeight());
                        json.put("picWidth", caveDetailBean.getData().getPicWidth());
                        json.put("width", caveDetailBean.getData().getWidth());
                        json.put("thumbnail", caveDetailBean.getData().getThumbnail());
                        json.put("url", caveDetailBean.getData().getUrl());
                        json.put("picture_of_marking", caveDetailBean.getData().getPicture_of_marking());
                        json.put("polygon_json", caveDetailBean.getData().getPolygon_json());
                        json.put("irregular_json", caveDetailBean.getData().getIrregular_json());
                        json.put("image_identification", caveDetailBean.getData().getImage_identification());
                        json.put("cc_id", caveDetailBean.getData().getCc_id());
                        json.put("cc_name", caveDetailBean.getData().getCc_name());
                        json.put("cc_url", caveDetailBean.getData().getCc_url());
                        String infoString = json.toJSONString();
                        CaveLocalBean caveLocalBean = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao()
                                .load(caveDetailId);
                        if (caveLocalBean == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(caveTotalArea)) {
                            caveLocalBean.setTotal_area(caveTotalArea);
                        }
                        getParentDelegate().getSupportDelegate().startWithPop(CaveMarkLocalDelegate.newInstance(3,
                                caveLocalBean.getProject_id(),
                                infoString, imgUrl, caveLocalBean.getId(), caveDetailId, "USER_TYPE_MANAGER", 111));
                    } else {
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
                        dataBean.setPolygon_json(caveDetailBean.getData().getPolygon_json());
                        dataBean.setIrregular_json(caveDetailBean.getData().getIrregular_json());
                        dataBean.setImage_identification(caveDetailBean.getData().getImage_identification());
                        dataBean.setMarking_json(caveDetailBean.getData().getMarking_json());
                        dataBean.setCc_id(caveDetailBean.getData().getCc_id());
                        dataBean.setCc_name(caveDetailBean.getData().getCc_name());
                        dataBean.setCc_url(caveDetailBean.getData().getCc_url());
                        caveBean.setData(dataBean);
                        caveBean.setId(caveId);
                        caveBean.setCreated_at(caveDetailBean.getCreated_at());
                        caveBean.setVoice_json(caveDetailBean.getVoice_json());
                        caveBean.setPicture_of_marking(caveDetailBean.getPicture_of_marking());
                        caveBean.setName(caveName);
                        caveBean.setCc_id(caveDetailBean.getData().getCc_id());
                        caveBean.setCc_name(caveDetailBean.getData().getCc_name());
                        caveBean.setCc_url(caveDetailBean.getData().getCc_url());
                        caveBean.setSpace_type(caveDetailBean.getSpace_type());
                        if (!TextUtils.isEmpty(caveTotalArea)) {
                            caveBean.setCave_total_area(caveTotalArea);
                        }
                        // Both storage and microphone permissions must already be granted for the
                        // direct path; otherwise they are requested first.
                        boolean hasStoragePermission = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        boolean hasAudioPermission = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO);
                        if (hasStoragePermission && hasAudioPermission) {
                            // Only the current page's detail is left checked before the list goes
                            // to the editor. Example: pos 1 checks index 0. An index of pos - 1
                            // that is out of range throws.
                            for (int k = 0; k < caveDetails.size(); k++) {
                                caveDetails.get(k).setCheck(false);
                            }
                            caveDetails.get(pos - 1).setCheck(true);
                            getParentDelegate().getSupportDelegate().startWithPop(CaveMarkDelegateNew.newInstance(3, projectId, caveBean,
                                    imgUrl, caveId, caveDetailId, userType, 111, false, caveDetails));
                        } else {
                            // Requests the STORAGE and MICROPHONE groups. If they are granted, the
                            // editor opens through the newInstance overload without the
                            // caveDetails list; if denied, a toast is shown and nothing opens.
                            PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    getParentDelegate().getSupportDelegate().startWithPop(CaveMarkDelegateNew.newInstance(3, projectId, caveBean,
                                            imgUrl, caveId, caveDetailId, userType, 111));
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showLong(R.string.no_limit);
                                }
                            }).request();
                        }
                    }
                }
                break;
            case R.id.tv_delete:
                // Unlike the edit branch, this uses caveDetailBean without a null check.
                deleteCave(caveDetailBean.getId());
                break;
        }
    }

    /**
     * Sends the local file, not imgUrl, as the WeChat image, with a 100x100 thumbnail. One request
     * object is shared by both buttons, and each button sets its scene just before sending.
     */
    private void showShareDialog(String imgUrl, String filePath) {
        // If the file fails to decode, bitmap is null and createScaledBitmap below throws.
        Bitmap bitmap = ImageUtils.getBitmap(filePath);

        WXMediaMessage msg = new WXMediaMessage();

        //***发送图片 WXImageObject
        WXImageObject imageObject = new WXImageObject();

        imageObject.setImagePath(filePath);
        msg.mediaObject = imageObject;
        msg.title = "测量大师";
        msg.description = "测量大师:\n让测量安装一步到位。";

        // Scaled to exactly 100x100 with filtering, so a non-square image is stretched rather than
        // cropped.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        msg.thumbData = Util.bmpToByteArray(thumbBitmap, true);

        shareDialog = new Dialog(getContext(), R.style.BottomDialog);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);
        shareDialog.setContentView(contentView);
        // Inflating with a null root leaves contentView without LayoutParams; setContentView
        // supplies them, so the width can only be widened to the screen width after that call.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "img" followed by the current millisecond count, so each request gets
        // its own tag.
        req.transaction = buildTransaction("img");
        req.message = msg;

        LinearLayout ll_share_friend = contentView.findViewById(R.id.ll_share_friend);
        LinearLayout ll_share_friend_circle = contentView.findViewById(R.id.ll_share_friend_circle);
        LinearLayout ll_share_playbill = contentView.findViewById(R.id.ll_share_playbill);
        LinearLayout ll_copy_link = contentView.findViewById(R.id.ll_copy_link);

        ll_share_friend.setOnClickListener(v -> {
            req.scene = SendMessageToWX.Req.WXSceneSession;
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");

            iwxapi.sendReq(req);

            shareDialog.dismiss();
        });

        ll_share_friend_circle.setOnClickListener(v -> {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");

            iwxapi.sendReq(req);

            shareDialog.dismiss();
        });

        // Only the two WeChat targets are offered; the poster and copy-link entries are hidden.
        ll_share_playbill.setVisibility(View.GONE);
        ll_copy_link.setVisibility(View.GONE);

        shareDialog.show();
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count; otherwise the type is prefixed to it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Image loading runs on a new thread so network access and file decoding stay off the main
     * thread. The result reaches saveBitmap through handler, which is where views are read and
     * toasts shown.
     */
    private void save() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Online http addresses go to BitmapUtil.getPic together with handler. Anything
                // else is decoded as a file path, and a failed decode sends a null bitmap, which
                // saveBitmap ignores.
                if (!isOffline && thumbUrl.startsWith("http")) {
                    BitmapUtil.getPic(thumbUrl, handler);
                } else {
                    Bitmap bitmap = ImageUtils.getBitmap(thumbUrl);
                    Message msg = Message.obtain();
                    msg.what = DOWNLOAD_BITMAP;
                    msg.obj = bitmap;
                    handler.sendMessage(msg);
                }

            }
        }).start();
    }

    /**
     * Stacks the watermarked image above a white strip holding the rendered footer view, then
     * writes the result as a JPEG to DCIM. It then either adds the file to the media store or
     * uploads it and opens the share sheet.
     */
    private void saveBitmap(Bitmap bitmap) {
        // 保存水印
        Bitmap waterBitmap = ImageUtils.getBitmap(R.drawable.ic_dashi_logo);
        Bitmap bottomBitmap = ImageUtils.view2Bitmap(rlBottomDownload);
        int w = waterBitmap.getWidth();
        int h = waterBitmap.getHeight();
        if (bitmap == null) {
            return;
        }
        // The logo sits 50 px from the right edge and 80 px from the bottom, fully opaque, and the
        // source is not recycled. Example: a 1080x1920 image with a 200x60 logo puts it at (830,
        // 1780).
        Bitmap targetBitmap = ImageUtils.addImageWatermark(bitmap, waterBitmap,
                bitmap.getWidth() - w - 50,
                bitmap.getHeight() - h - 80,
                255, false);
        // rendering the footer view can fail, and the strip cannot be built without it, so the
        // save stops with a toast.
        if (bottomBitmap == null) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }
        Bitmap bitmapNew = createBitmapNew(targetBitmap, bitmap, bottomBitmap);
        if (bitmapNew == null) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }
        Bitmap newb = addBitmap(targetBitmap, bitmapNew);

        Bitmap newb2 = Bitmap.createBitmap(newb, 0, 0, newb.getWidth(), newb.getHeight());

        String mSavePath = PathUtils.getExternalDcimPath();
        // The file is named after the current time in milliseconds, which keeps successive saves
        // from overwriting one another.
        String filename = System.currentTimeMillis() + ".jpg";
        if (!ImageUtils.save(newb2, new File(mSavePath, filename), Bitmap.CompressFormat.JPEG)) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }

        if (!isShare) {
            // The scan makes the new JPEG visible in the gallery; the callback only logs the path
            // and URI.
            MediaScannerConnection.scanFile(getContext(),
                    new String[]{mSavePath + "/" + filename}, new String[]{"image/jpeg"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            LogUtils.i(path + "  " + uri);
                        }
                    });

            ToastUtils.showShort("保存成功！");
        } else {
            RestClient.builder()
                    .url("/api/uploads")
                    .loader(getContext())
                    .file(new File(mSavePath, filename))
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            // The upload can finish after the page is gone; when isDestory is set
                            // the response is dropped and no dialog is built.
                            if (isDestory) {
                                return;
                            }
                            if (responseEntity.isSuccessful()) {
                                // The upload response's obj is JSON whose "src" field holds the
                                // uploaded address; the share message itself still uses the local
                                // file path.
                                String imgUrl = JSON.parseObject(responseEntity.getObj()).getString("src");
                                showShareDialog(imgUrl, new File(mSavePath, filename).getAbsolutePath());
                            } else {
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    }).build()
                    .upload();
        }
    }

    /**
     * Builds a white strip with the footer bitmap drawn at the top-left. It is as tall as the
     * footer and 20000 px wider than the source image; addBitmap's canvas is only as wide as the
     * watermarked image, so anything past that width is cut off when the two are stacked.
     */
    private Bitmap createBitmapNew(Bitmap targetBitmap,
                                   Bitmap sourceBitmap, Bitmap bottomBitmap) {
        Bitmap bm = Bitmap.createBitmap(sourceBitmap.getWidth() + 20000,
                bottomBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);
        cv.drawColor(Color.WHITE);
        cv.drawBitmap(bottomBitmap, 0, 0, null);
        return bm;
    }

    /**
     * The output keeps newb's width and the sum of both heights, with newb2 drawn directly below
     * newb. Example: a 1080x1920 image and a 200 px strip give 1080x2120 with the strip starting
     * at y 1920.
     */
    private Bitmap addBitmap(Bitmap newb, Bitmap newb2) {
        int width_h = Math.max(newb.getWidth(), newb2.getWidth());
        int height_h = newb.getHeight() + newb2.getHeight();
        Bitmap compoundedBitmap = Bitmap.createBitmap(newb.getWidth(), height_h, Bitmap.Config.ARGB_8888);
        Canvas canvas_h = new Canvas(compoundedBitmap);
        canvas_h.drawColor(Color.WHITE);
        canvas_h.drawBitmap(newb, 0, 0, null);
        canvas_h.drawBitmap(newb2, 0, newb.getHeight(), null);
        return compoundedBitmap;
    }


    /**
     * A no-argument Handler uses the looper of the thread that constructs this fragment; messages
     * with any other what value pass through untouched.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DOWNLOAD_BITMAP) {
                Bitmap bitmap = (Bitmap) msg.obj;
                saveBitmap(bitmap);
            }
        }
    };

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Unregistering here matches the registration in onBindView, so a rebuilt view can register
     * again and no event reaches a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

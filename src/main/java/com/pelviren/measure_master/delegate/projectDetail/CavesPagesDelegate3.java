/*
 * Shows one cave as a page in a pager: its thumbnail, picture count, video tile, voice count,
 * area, creation time and creator, plus a read-only list of product fields and custom template
 * values. Data arrives by one of two paths. Offline pages get a CaveLocalBean through their
 * arguments and fill themselves in initView via setLocalData. Online pages stay empty until a
 * caller passes a CaveBeanSimple to setData after the view is bound. Both paths fill urlList,
 * titleName, videoSrc and videoPic, which the click handlers from initClick read to open the image
 * viewer or video player. The page listens on EventBus from onBindView until onDestroyView and
 * reloads its local bean when a PROJECTDETAIL_EDIT event arrives.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.simple.CaveImageSimpleDelegate;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.templateitem.CutTextView;
import com.pelviren.measure_master.ui.templateitem.DividerView;
import com.pelviren.measure_master.ui.templateitem.ImgView;
import com.pelviren.measure_master.ui.templateitem.LengthView;
import com.pelviren.measure_master.ui.templateitem.MuiltyTextView;
import com.pelviren.measure_master.ui.templateitem.ProductColor;
import com.pelviren.measure_master.ui.templateitem.ProductView;
import com.pelviren.measure_master.ui.templateitem.SelectView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle order matters here: onCreate reads the arguments, setLayout names the layout, and
 * onBindView looks up the views and runs initView and initClick. Only after that may setData or
 * setLocalData touch the views.
 */
public class CavesPagesDelegate3 extends LatteDelegate {

    /**
     * Shared by every thumbnail load on this page. DiskCacheStrategy.ALL keeps both the source
     * image and the resized result in the disk cache, and dontAnimate swaps the image in without a
     * fade.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    /**
     * These fields are copied from the arguments in onCreate and do not change afterwards. The
     * exception is caveLocalBean, which setLocalData and the edit event replace.
     */
    private boolean hasOrder = false ;
    /**
     * position and size are used only for the banner text, so position 3 and size 7 show as "3/7".
     */
    private int position ;
    private int size ;
    private boolean isTourist = false ;
    /**
     * Picks the data path: true means initView fills the page from caveLocalBean and the picture
     * click converts local details, false means the page waits for setData.
     */
    private boolean isOffline ;
    /**
     * Passed to the image viewer on the online path only; the offline path passes the fixed value
     * 1 in its place.
     */
    private int stageId ;
    private String userType ;
    private String projectName ;
    private String createTime ;
    /**
     * Null when the page was built by the first newInstance, because that factory never puts this
     * key.
     */
    private CaveLocalBean caveLocalBean ;
    private String caveID ;

    /**
     * Looked up with findViewById in onBindView, so these are null until then. Any setter that
     * writes to them has to run after binding.
     */
    private ImageView ivVideo ;
    private RelativeLayout rlVideo ;
    private ImageView ivVoice ;
    private TextView tvVoiceNum ;
    private RelativeLayout rlVoice ;
    private LinearLayout llList ;
    private ScrollView llBottom ;
    private ImageView ivView ;
    private TextView bannerPage ;
    private ImageView ivPic ;
    private TextView tvPicNum ;
    private RelativeLayout rlPic ;
    private TextView tvArea ;
    /**
     * Image URLs for the viewer: one thumbnail per cave detail, and on the online path also the
     * design URL when there is one. setData and setLocalData clear and rebuild it when the bean
     * has details.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Title for the image viewer. It comes from the setData argument online and from the local
     * bean's name offline.
     */
    private String titleName ;
    /**
     * videoSrc and videoPic are overwritten only by non-empty values, so a page that is filled
     * twice keeps the earlier video if the newer bean has none.
     */
    private String videoSrc ;
    private String videoPic ;

    /**
     * These two views are bound through ButterKnife annotations instead of the findViewById calls
     * in onBindView.
     */
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime ;
    @BindView(R.id.tv_add_person)
    TextView tvAddPerson ;

    private CaveBeanSimple caveBeanSimple ;
    /**
     * Custom template values from the server bean, replaced on every setData. Both the hasData
     * check and setListData read them.
     */
    private List<NowDataBean> nowDataBeans = new ArrayList<>() ;

    /**
     * Factory for online pages. It stores neither caveID nor caveLocalBean, so onCreate reads both
     * back as null.
     */
    public static CavesPagesDelegate3 newInstance(boolean hasOrder, String userType, boolean isTourist, int position, int size, boolean isOffline, int stageId, String projectName, String createTime){
        CavesPagesDelegate3 cavesPagesDelegate3 = new CavesPagesDelegate3() ;
        Bundle bundle = new Bundle() ;
        bundle.putBoolean("hasOrder",hasOrder);
        bundle.putBoolean("isTourist",isTourist);
        bundle.putBoolean("isOffline",isOffline);
        bundle.putInt("stageId",stageId);
        bundle.putString("userType",userType);
        bundle.putString("projectName",projectName);
        bundle.putString("createTime",createTime);
        bundle.putInt("position",position);
        bundle.putInt("size",size);
        cavesPagesDelegate3.setArguments(bundle);
        return cavesPagesDelegate3 ;
    }

    /**
     * Factory for offline pages. It adds the cave id and puts the local bean in as a Serializable,
     * so the bean travels inside the arguments.
     */
    public static CavesPagesDelegate3 newInstance(boolean hasOrder, String userType, boolean isTourist, int position, int size, boolean isOffline, int stageId, String projectName, String createTime, CaveLocalBean caveLocalBean, String caveID){
        CavesPagesDelegate3 cavesPagesDelegate3 = new CavesPagesDelegate3() ;
        Bundle bundle = new Bundle() ;
        bundle.putBoolean("hasOrder",hasOrder);
        bundle.putBoolean("isTourist",isTourist);
        bundle.putBoolean("isOffline",isOffline);
        bundle.putString("caveID", caveID);
        bundle.putInt("stageId",stageId);
        bundle.putString("userType",userType);
        bundle.putString("projectName",projectName);
        bundle.putString("createTime",createTime);
        bundle.putInt("position",position);
        bundle.putSerializable("caveLocalBean",caveLocalBean);
        bundle.putInt("size",size);
        cavesPagesDelegate3.setArguments(bundle);
        return cavesPagesDelegate3 ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by one of the factories; a key that was never put reads back
        // as false, 0 or null.
        hasOrder = getArguments().getBoolean("hasOrder") ;
        isTourist = getArguments().getBoolean("isTourist");
        position = getArguments().getInt("position") ;
        size = getArguments().getInt("size") ;
        isOffline = getArguments().getBoolean("isOffline");
        stageId = getArguments().getInt("stageId");
        userType = getArguments().getString("userType");
        caveID = getArguments().getString("caveID");
        projectName = getArguments().getString("projectName");
        createTime = getArguments().getString("createTime");
        caveLocalBean = (CaveLocalBean) getArguments().getSerializable("caveLocalBean");
    }

    @Override
    public Object setLayout() {
        // Layout resource id handed to the base class, which inflates it and passes the root to
        // onBindView.
        return R.layout.delegate_caves_viewpage ;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so each created view is subscribed
        // exactly once. EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
        ivVideo = rootView.findViewById(R.id.iv_video) ;
        rlVideo = rootView.findViewById(R.id.rl_video) ;
        ivVoice = rootView.findViewById(R.id.iv_voice) ;
        tvVoiceNum = rootView.findViewById(R.id.tv_voice_num) ;
        rlVoice = rootView.findViewById(R.id.rl_voice) ;
        llList = rootView.findViewById(R.id.ll_list) ;
        llBottom = rootView.findViewById(R.id.ll_bottom_caves) ;
        ivView = rootView.findViewById(R.id.iv_view) ;
        bannerPage = rootView.findViewById(R.id.banner_page) ;
        ivPic = rootView.findViewById(R.id.iv_pic) ;
        tvPicNum = rootView.findViewById(R.id.tv_pic_num) ;
        rlPic = rootView.findViewById(R.id.rl_pic) ;
        tvArea = rootView.findViewById(R.id.tv_area) ;

        // Must follow the view lookups, because initView sets visibilities and may call
        // setLocalData, which writes into those views.
        initView() ;

        initClick();
    }

        /**
         * Delivered on the main thread because it touches ivView. Every page instance receives the
         * event, and each reloads its own bean by its own id. Pages without a caveLocalBean (built
         * by the first newInstance) ignore it.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(MessageEvent event) {
            // Java's switch on a String throws NullPointerException for null, so the event type
            // must be non-null. Types other than the one case are ignored.
            String ms=event.getType();
            switch (ms){
                // reload the edited local cave and refresh its thumbnail
                case "PROJECTDETAIL_EDIT":
                    if (caveLocalBean == null){
                        break;
                    }
                    // Re-reads the row by id through greenDAO so the page shows the edited copy
                    // instead of the one from its arguments. Only the thumbnail is redrawn here;
                    // the counts, area and other labels keep their old text. This uses the bean's
                    // own data thumbnail, whereas setLocalData uses the first detail's thumbnail.
                    caveLocalBean = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().load(caveLocalBean.getId());
                    Glide.with(getContext())
                            .load(caveLocalBean.getData().getThumbnail())
                            .apply(GLIDE_OPTIONS2)
                            .into(ivView);
                    break;
            }
        }

    /**
     * Wires the picture tile to the image viewer and the video tile to the video player. Both are
     * started through the parent delegate so they open on the parent's stack.
     */
    private void initClick() {
        rlPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image viewer takes CaveBeanSimple detail beans. The offline branch therefore
                // copies each local detail into that type, field by field, so both paths hand the
                // viewer the same shape of data.
                if (isOffline){

                    List<CaveBeanSimple.CaveDetailBean> caveDetail = new ArrayList<>();
                    // A local bean with a missing or empty detail list shows a toast and opens
                    // nothing.
                    if (caveLocalBean != null && (caveLocalBean.getCave_detail() == null || caveLocalBean.getCave_detail().size() < 1)){
                        ToastUtils.showShort("暂无洞口图可查看");
                        return;
                    }
                    for (CaveLocalBean.CaveDetailBean b: caveLocalBean.getCave_detail()){
                        CaveBeanSimple.CaveDetailBean b1 = new CaveBeanSimple.CaveDetailBean();
                        b1.setAccount_id(b.getAccount_id());
                        b1.setCave_id(b.getCave_id());
                        b1.setCreated_at(b.getCreated_at());
                        CaveBeanSimple.CaveDetailBean.DataBeanX d = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                        d.setThumbnail(b.getData().getThumbnail());
                        d.setHeight(b.getData().getHeight());
                        d.setJson(b.getData().getJson());
                        d.setPicHeight(b.getData().getPicHeight());
                        d.setPicWidth(b.getData().getPicWidth());
                        d.setWidth(b.getData().getWidth());
                        d.setUrl(b.getData().getUrl());
                        b1.setData(d);
                        b1.setId(b.getId());
                        // Replaces the cave_id copied from the local detail a few lines earlier
                        // with the local bean's own id, and this later value is the one the viewer
                        // gets.
                        b1.setCave_id(caveLocalBean.getId());
                        b1.setIs_shortcut(b.getIs_shortcut());
                        caveDetail.add(b1);
                    }
                    // The offline call passes stage 1, the local total area and false for the
                    // order-image flag, because urlList on this path never contains a design URL.
                    getParentDelegate().getSupportDelegate().
                            start(CaveImageSimpleDelegate.newInstance(urlList,0,titleName,caveDetail,caveLocalBean.getProject_id(),userType,1,isOffline,projectName,createTime,caveLocalBean.getTotal_area(),false));
                }else {
                    // Before setData has stored a bean the tap does nothing. With a bean but no
                    // detail images it shows a toast instead.
                    if (caveBeanSimple == null){
                        return;
                    }
                    if (caveBeanSimple != null && caveBeanSimple.getCave_detail().size() < 1){
                        ToastUtils.showShort("暂无洞口图可查看");
                        return;
                    }
                    boolean isOrderImg = false;
                    // urlList is longer than the detail list only when setData appended the design
                    // URL. For example, 3 details plus a design URL give 4 URLs against 3 details,
                    // so the flag is true.
                    if (urlList.size() > caveBeanSimple.getCave_detail().size()){
                        isOrderImg = true;
                    }
                    getParentDelegate().getSupportDelegate().
                            start(CaveImageSimpleDelegate.newInstance(urlList,0,titleName,caveBeanSimple.getCave_detail(),caveBeanSimple.getProject_id(),userType,stageId,isOffline,projectName,createTime,caveBeanSimple.getCave_total_area(),isOrderImg));

                }
            }
        });
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a video media bean from the URLs stored by setData or setLocalData. The
                // tile is made visible only when the current bean has a video source.
                InstallMediaBean installMediaBean = new InstallMediaBean();
                installMediaBean.setVideoUrl(videoSrc);
                installMediaBean.setPicUrl(videoPic);
                installMediaBean.setType("video");
                getParentDelegate().getSupportDelegate().start(VideoDelegate.newInstance(installMediaBean));
            }
        });
    }

    /**
     * Sets up what does not depend on the bean, then fills offline pages at once. The voice icon
     * and count follow hasOrder, but their container rlVoice is set INVISIBLE right after, which
     * hides them either way.
     */
    private void initView() {
        if (hasOrder){
            ivVoice.setVisibility(View.INVISIBLE);
            tvVoiceNum.setVisibility(View.INVISIBLE);
        }else {
            ivVoice.setVisibility(View.VISIBLE);
            tvVoiceNum.setVisibility(View.VISIBLE);
        }
        rlVoice.setVisibility(View.INVISIBLE);   //暂无语音

        // Builds the pager banner from the position and size passed in, for example "2/5".
        bannerPage.setText(position+"/"+size);

        // Online pages stay blank here until setData is called.
        if (isOffline){

            setLocalData(caveLocalBean);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    /**
     * Called from outside with server data. A page with no context is not attached, so it returns
     * before storing anything or stopping the loader. A null bean hides the video tile and the
     * bottom panel. Every attached call ends by stopping the shared loader.
     */
    public void setData(CaveBeanSimple caveBeanSimple,String titleName){
        if (getContext() == null){
            return;
        }
        this.caveBeanSimple = caveBeanSimple;

        this.titleName = titleName;

        if (caveBeanSimple == null){
            rlVideo.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.GONE);
        }else {
            // Falls back to the bundled default drawable when the bean has no thumbnail.
            String thumbnail = caveBeanSimple.getThumbnail();
            if (!TextUtils.isEmpty(thumbnail)){
                Glide.with(getContext())
                        .load(thumbnail)
                        .apply(GLIDE_OPTIONS2)
                        .into(ivView);
            }else {
                Glide.with(getContext())
                        .load(R.drawable.project_defalut)
                        .apply(GLIDE_OPTIONS2)
                        .into(ivView);
            }
            // num counts only the detail images, even though urlList may also hold the design URL.
            // With 3 details and a design the badge shows "3" while the viewer gets 4 URLs. num is
            // a list size, so it is never negative and the badge is shown even for 0.
            if (caveBeanSimple.getCave_detail() != null){
                int num = caveBeanSimple.getCave_detail().size();
                urlList.clear();
                if (caveBeanSimple.getCave_detail() != null){
                    for (int i = 0; i < num; i++) {
                        urlList.add(caveBeanSimple.getCave_detail().get(i).getData().getThumbnail());
                    }
                }
                if (caveBeanSimple.getProject_design() != null && !TextUtils.isEmpty(caveBeanSimple.getProject_design().getDesignUrl())){
                    urlList.add(caveBeanSimple.getProject_design().getDesignUrl());
                }

                if (num > -1){
                    tvPicNum.setVisibility(View.VISIBLE);
                    tvPicNum.setText(String.valueOf(num));
                }else {
                    tvPicNum.setVisibility(View.GONE);
                }

                rlPic.setVisibility(View.VISIBLE);
            }else {
                tvPicNum.setVisibility(View.GONE);
                rlPic.setVisibility(View.INVISIBLE);
            }
            // The video tile is shown only when the bean has a video URL; the stored videoSrc
            // below follows the same test.
            if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())){
                rlVideo.setVisibility(View.VISIBLE);
            }else {
                rlVideo.setVisibility(View.INVISIBLE);
            }
            // The voice count is shown whenever the voices list exists, including "0" for an empty
            // list.
            if (caveBeanSimple.getVoices() != null){
                int voiceNum = caveBeanSimple.getVoices().size();

                tvVoiceNum.setText(String.valueOf(voiceNum));
                tvVoiceNum.setVisibility(View.VISIBLE);
            }else {
                tvVoiceNum.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())){
                videoSrc = caveBeanSimple.getVideo_src();
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getVideo_avatar())){
                videoPic = caveBeanSimple.getVideo_avatar();
            }

            // Prefers the defined area, then the total area, then a placeholder. A defined area of
            // "12.5" shows as "面积：12.5㎡".
            if (!TextUtils.isEmpty(caveBeanSimple.getDefinition_area())){

                tvArea.setText("面积："+caveBeanSimple.getDefinition_area()+"㎡");
            }else {
                if (!TextUtils.isEmpty(caveBeanSimple.getCave_total_area())){
                    tvArea.setText("面积："+caveBeanSimple.getCave_total_area()+"㎡");
                }else {
                    tvArea.setText("面积：--");
                }
            }

            /**
             * 添加时间和添加人
             */
            String caveTime = caveBeanSimple.getCreated_at();
            if (!TextUtils.isEmpty(caveTime)){
                tvCreateTime.setText("添加时间："+caveTime);
            }else {
                tvCreateTime.setText("添加时间：--");
            }
           CaveBeanSimple.CreatorBean creator = caveBeanSimple.getCreator();
            if (creator != null && !TextUtils.isEmpty(creator.getName())){
                tvAddPerson.setText("添加人："+creator.getName());
            }else {
                tvAddPerson.setText("添加人：--");
            }

            // hasData decides whether the bottom panel is shown. Type 0 counts only custom values.
            // Types 1 to 4 also count certain product fields, and any other type leaves the panel
            // hidden. The fields tested here are not the same set as the rows setProductData
            // draws; for type 1, for example, only the product name and opening method count.
            nowDataBeans = caveBeanSimple.getNow_data();
            int projectType = caveBeanSimple.getProduct_type();
            boolean hasData = false ;
            if (projectType == 0){

                hasData = getData(nowDataBeans);

            }else if (projectType == 1){
                if (!TextUtils.isEmpty(caveBeanSimple.getProduct_name())
                        || !TextUtils.isEmpty(caveBeanSimple.getOpen_means())
                        || getData(nowDataBeans)
                ){
                    hasData = true ;
                }

            }else if (projectType == 2){
                if (!TextUtils.isEmpty(caveBeanSimple.getProduct_name())
                        || !TextUtils.isEmpty(caveBeanSimple.getGlass())
                        || !TextUtils.isEmpty(caveBeanSimple.getHardware())
                        || !TextUtils.isEmpty(caveBeanSimple.getScreen())
                        || !TextUtils.isEmpty(caveBeanSimple.getProcess_description())
                        || !TextUtils.isEmpty(caveBeanSimple.getOpen_means())
                        || getData(nowDataBeans)
                ){
                    hasData = true ;
                }
            }else if (projectType == 3){
                if (!TextUtils.isEmpty(caveBeanSimple.getProduct_name())
                        || !TextUtils.isEmpty(caveBeanSimple.getProcess_description())
                        || !TextUtils.isEmpty(caveBeanSimple.getGlass())
                        || !TextUtils.isEmpty(caveBeanSimple.getCupboard_door())
                        || !TextUtils.isEmpty(caveBeanSimple.getCabinet())
                        || getData(nowDataBeans)
                ){
                    hasData = true ;
                }
            }else if (projectType == 4){
                if (!TextUtils.isEmpty(caveBeanSimple.getProduct_name())
                        || getData(nowDataBeans)
                ){
                    hasData = true ;
                }
            }
            if (hasData){
                // Clears earlier rows so that calling setData again replaces the list instead of
                // adding to it. Product rows come first, then custom values.
                llList.removeAllViews();
                setProductData(caveBeanSimple);
                setListData(nowDataBeans);
                llBottom.setVisibility(View.VISIBLE);
            }else {
                llBottom.setVisibility(View.GONE);
            }
        }

        // Reached for both null and non-null beans, so the loader stops once the page has handled
        // the data.
        LatteLoader.stopLoading();
    }

    /**
     * 产品
     * @param caveBeanSimple
     */
    private void setProductData(CaveBeanSimple caveBeanSimple) {

        // Draws the read-only product rows for the cave's product type, each followed by a
        // divider. The product name row is drawn for every type, and type 0 gets nothing else.
        // Text rows appear only when non-empty, and color rows only when the color object exists.
        // Color rows show the color name and its image source.
        int projectType = caveBeanSimple.getProduct_type();

        if (!TextUtils.isEmpty(caveBeanSimple.getProduct_name())){
            ProductView productType = new ProductView(getContext());
            productType.setEditable(false);
            productType.setLabel("产品：");
            productType.setValue(caveBeanSimple.getProduct_name());
            llList.addView(productType);
            DividerView dividerView = new DividerView(getContext());
            llList.addView(dividerView);
        }
        if (projectType == 1){
            if (caveBeanSimple.getNew_color() != null){
                ProductColor productData = new ProductColor(getContext());
                productData.setLabel("颜色：");
                productData.setValue(caveBeanSimple.getNew_color().getName());
                productData.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("玻璃：");
                productData.setValue(caveBeanSimple.getGlass());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("五金：");
                productData.setValue(caveBeanSimple.getHardware());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getOpen_means())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("开启方式：");
                productData.setValue(caveBeanSimple.getOpen_means());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
        }else if(projectType == 2){
            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("玻璃：");
                productData.setValue(caveBeanSimple.getGlass());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("五金：");
                productData.setValue(caveBeanSimple.getHardware());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getScreen())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("纱窗：");
                productData.setValue(caveBeanSimple.getScreen());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getProcess_description())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("工艺说明：");
                productData.setValue(caveBeanSimple.getProcess_description());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (caveBeanSimple.getNew_in_color() != null){
                ProductColor productData = new ProductColor(getContext());
                productData.setLabel("内色：");
                productData.setValue(caveBeanSimple.getNew_in_color().getName());
                productData.setImage(caveBeanSimple.getNew_in_color().getSrc());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (caveBeanSimple.getNew_out_color() != null){
                ProductColor productData = new ProductColor(getContext());
                productData.setLabel("外色：");
                productData.setValue(caveBeanSimple.getNew_out_color().getName());
                productData.setImage(caveBeanSimple.getNew_out_color().getSrc());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getOpen_means())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("开启方式：");
                productData.setValue(caveBeanSimple.getOpen_means());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
        }else if(projectType == 3){
            if (!TextUtils.isEmpty(caveBeanSimple.getCabinet())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("柜体：");
                productData.setValue(caveBeanSimple.getCabinet());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getCupboard_door())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("柜门：");
                productData.setValue(caveBeanSimple.getCupboard_door());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("五金：");
                productData.setValue(caveBeanSimple.getHardware());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("玻璃：");
                productData.setValue(caveBeanSimple.getGlass());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (caveBeanSimple.getNew_color() != null){
                ProductColor productData = new ProductColor(getContext());
                productData.setLabel("颜色：");
                productData.setValue(caveBeanSimple.getNew_color().getName());
                productData.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getProcess_description())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("工艺说明：");
                productData.setValue(caveBeanSimple.getProcess_description());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
        }else if(projectType == 4){
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())){
                ProductView productData = new ProductView(getContext());
                productData.setEditable(false);
                productData.setLabel("五金：");
                productData.setValue(caveBeanSimple.getHardware());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
            if (caveBeanSimple.getNew_color() != null){
                ProductColor productData = new ProductColor(getContext());
                productData.setLabel("颜色：");
                productData.setValue(caveBeanSimple.getNew_color().getName());
                productData.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(productData);
                DividerView dividerView = new DividerView(getContext());
                llList.addView(dividerView);
            }
        }

    }

    /**
     * 自定义的自定义值
     * @param nowDataBeans
     */
    private boolean getData(List<NowDataBean> nowDataBeans) {

        // Returns true at the first item with a non-empty value, so ["", "1200"] gives true on the
        // second item. A null or empty list gives false.
        if (nowDataBeans != null && nowDataBeans.size() > 0) {
            for (NowDataBean nowDataBean : nowDataBeans) {
                if (!TextUtils.isEmpty(nowDataBean.getValue())) {
                    return true;
                }
            }
        }
        return false ;
    }
    private void setListData(List<NowDataBean> nowDataBeans) {
        // Adds one read-only view per custom value, chosen by the value's column type. Items with
        // empty values are skipped entirely, divider included.
        if (nowDataBeans == null || nowDataBeans.size() < 1){
            return;
        }
        for (NowDataBean data: nowDataBeans) {
            if (TextUtils.isEmpty(data.getValue())) {
                continue;
            }
            // Each item with a value must have a non-null column type, since equals is called on
            // it. radio, text and check_box all use the same cut-text view.
            if (data.getCol_english_name().equals("length")){

                LengthView lengthView = new LengthView(getContext()) ;
                lengthView.setEditable(false);
                lengthView.setDataBean(data);
                llList.addView(lengthView);

            }else if (data.getCol_english_name().equals("radio")){

                CutTextView cutTexzView = new CutTextView(getContext());
                cutTexzView.setEditable(false);
                cutTexzView.setDataBean(data);
                llList.addView(cutTexzView);
            }else if (data.getCol_english_name().equals("text")){

                CutTextView cutTextView = new CutTextView(getContext());
                cutTextView.setEditable(false);
                cutTextView.setDataBean(data);
                llList.addView(cutTextView);
            }else if (data.getCol_english_name().equals("multi_text")){
                MuiltyTextView textView = new MuiltyTextView(getContext());
                textView.setEditable(false);
                textView.setDataBean(data);
                llList.addView(textView);
            }else if (data.getCol_english_name().equals("select")){

                // Unlike the other row types, this view is not set to non-editable here.
                SelectView selectView = new SelectView(getContext()) ;
                selectView.setDataBean(data);
                llList.addView(selectView);
            }else if (data.getCol_english_name().equals("check_box")){
                CutTextView cutTextView = new CutTextView(getContext());
                cutTextView.setEditable(false);
                cutTextView.setDataBean(data);
                llList.addView(cutTextView);
            }else if (data.getCol_english_name().equals("img")){
                // Receives this fragment as well as the context.
                ImgView productImg = new ImgView(getContext(),this);
                productImg.setDataBean(data);
                llList.addView(productImg);
            }
            // Added after every item with a value, including one whose column type matched no
            // branch, which then shows only the divider.
            DividerView v = new DividerView(getContext());
            llList.addView(v);
        }
    }

    /**
     * Fills the page from a local cave bean. It is called from initView on offline pages and can
     * be called again from outside. The bottom product panel is always hidden on this path. The
     * thumbnail is the first detail's thumbnail, or the default drawable when that is missing.
     */
    public void setLocalData(CaveLocalBean caveLocalBean){
        llBottom.setVisibility(View.GONE);

        this.caveLocalBean = caveLocalBean;
        String thumbnail = "";
        if (caveLocalBean != null && caveLocalBean.getCave_detail() != null && caveLocalBean.getCave_detail().size() > 0 && caveLocalBean.getCave_detail().get(0).getData() != null && !TextUtils.isEmpty(caveLocalBean.getCave_detail().get(0).getData().getThumbnail())){
            thumbnail = caveLocalBean.getCave_detail().get(0).getData().getThumbnail();
        }
        if (!TextUtils.isEmpty(thumbnail)){
            Glide.with(getContext())
                    .load(caveLocalBean.getCave_detail().get(0).getData().getThumbnail())
                    .apply(GLIDE_OPTIONS2)
                    .into(ivView);
        }else {
            Glide.with(getContext())
                    .load(R.drawable.project_defalut)
                    .apply(GLIDE_OPTIONS2)
                    .into(ivView);
        }

        // Labels are filled only when the bean has detail images. Without details only the badge
        // is hidden, and the title, area, time and person keep whatever they showed before.
        if (caveLocalBean.getCave_detail() != null && caveLocalBean.getCave_detail().size() > 0){
            int num = caveLocalBean.getCave_detail().size();
            urlList.clear();
            if (caveLocalBean.getCave_detail() != null){
                for (int i = 0; i < num; i++) {
                    urlList.add(caveLocalBean.getCave_detail().get(i).getData().getThumbnail());
                }
            }

            titleName = caveLocalBean.getName();

            if (num > -1){
                tvPicNum.setVisibility(View.VISIBLE);
                tvPicNum.setText(String.valueOf(num));
            }else {
                tvPicNum.setVisibility(View.GONE);
            }

            // The area is written only when the total area is non-empty. There is no placeholder
            // here, unlike setData.
            if (!TextUtils.isEmpty(caveLocalBean.getTotal_area())){

                tvArea.setText("面积："+caveLocalBean.getTotal_area()+"㎡");
            }

            String caveTime = caveLocalBean.getCreated_at();
            if (!TextUtils.isEmpty(caveTime)){
                tvCreateTime.setText("添加时间："+caveTime);
            }else {
                tvCreateTime.setText("添加时间：--");
            }
            // The creator label shows the currently signed-in user, not a creator stored in the
            // bean.
            UserProfile user = AccountManager.getCurrentUser();
            if (user != null && !TextUtils.isEmpty(user.getName())){
                tvAddPerson.setText("添加人："+user.getName());
            }else {
                tvAddPerson.setText("添加人：--");
            }
        }else {
            tvPicNum.setVisibility(View.GONE);
        }

        //语音
        if (caveLocalBean.getVoices() != null && caveLocalBean.getVoices().size() > 0){
            int voiceNum = caveLocalBean.getVoices().size();
            tvVoiceNum.setText(String.valueOf(voiceNum));
            tvVoiceNum.setVisibility(View.VISIBLE);
        }else {
            tvVoiceNum.setVisibility(View.INVISIBLE);
        }
        //视频
        if (!TextUtils.isEmpty(caveLocalBean.getVideo_src())){
            rlVideo.setVisibility(View.VISIBLE);
        }else {
            rlVideo.setVisibility(View.INVISIBLE);
        }
        // Kept only when non-empty, so an earlier video survives a reload without one.
        if (!TextUtils.isEmpty(caveLocalBean.getVideo_src())){
            videoSrc = caveLocalBean.getVideo_src();
        }
        if (!TextUtils.isEmpty(caveLocalBean.getVideo_avatar())){
            videoPic = caveLocalBean.getVideo_avatar();
        }

        // Stops the shared loader, just as setData does at its end.
        LatteLoader.stopLoading();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onBindView, so a destroyed view gets no more edit events
        // and the next onBindView can register again.
        EventBus.getDefault().unregister(this);
    }
}

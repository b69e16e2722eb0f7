/*
 * Shows one cave page inside a pager of caves: a thumbnail with picture and voice counts, a video
 * entry, lines for area, creation time, creator and re-measure time, and a read-only panel of
 * product fields and template values. newInstance packs the page's flags into arguments, and
 * onCreate unpacks them. onBindView finds the views, then initView applies the visibility flags;
 * offline pages are filled at once from the serialized CaveLocalBean through setLocalData. Online
 * pages wait for an outside call to setData, which rebuilds urlList and the panel and, in the
 * GuiGui version, builds a two-tab pager of child delegates. The click handlers read what those
 * fill methods leave behind (caveBeanSimple or caveLocalBean, urlList, titleName, videoSrc,
 * videoPic) to open the image viewer or the video player, or to post a voice event.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectDetailCaveListAdapter;
import com.pelviren.measure_master.adapter.ViewPagerAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.simple.CaveImageSimpleDelegate;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.model.CaveBean;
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
import com.pelviren.measure_master.ui.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

public class CavesPagesDelegate extends LatteDelegate {
    /**
     * Shared Glide options for every thumbnail load on this page: DiskCacheStrategy.ALL keeps both
     * the source and the resized image in the disk cache, and dontAnimate drops the fade-in, so a
     * reused image appears at once.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    /**
     * These views are looked up by id in onBindView rather than annotated for ButterKnife. They
     * stay null until onBindView runs, so setData, setLocalData and initView must not run before
     * it.
     */
    private ImageView ivVideo,ivVoice,ivView,ivPic;
    private RelativeLayout rlVideo,rlVoice,rlPic;
    private LinearLayout llList;
    private ScrollView llBottom,llBottomMsg;
    private TextView tvPicNum,tvVoiceNum,bannerPage,tvArea;
    /**
     * Set only when the current bean has a non-empty value, so a bean without a video keeps the
     * values from an earlier bean. rlVideo's click handler reads them, and rlVideo is shown only
     * when the current bean has a video url.
     */
    private String videoSrc,videoPic;
    /**
     * Held as a field, but no method here assigns or reads it.
     */
    private ProjectDetailCaveListAdapter mAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Thumbnail of each cave_detail entry in list order, plus the project design url when setData
     * finds one; it is handed to CaveImageSimpleDelegate. Because only the online path appends the
     * design url, its size compared with the detail count is what produces canDelete.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Template values taken from the online bean by setData; getData decides from them whether any
     * value exists, and setListData turns them into rows.
     */
    private List<NowDataBean> nowDataBeans = new ArrayList<>();
    /**
     * Read from arguments in onCreate; initView hides the voice icon and count when it is true.
     */
    private boolean hasOrder = false;
    /**
     * A tourist page always hides the whole voice entry, in initView and again in setLocalData.
     */
    private boolean isTourist = false;
    /**
     * Chooses the offline path: the page fills itself from caveLocalBean and converts it for the
     * image viewer, instead of waiting for setData.
     */
    private boolean isOffline;
    private String userType;
    /**
     * position and size are shown as "position/size" in bannerPage, so 3 and 7 give "3/7". stageId
     * is passed on to the image viewer on the online path; the offline path passes 1 instead.
     */
    private int position,size,stageId;
    /**
     * Index of the selected tab, updated by the page-change listener in initViewPager.
     */
    private int CurrnetPosition =0;
    /**
     * These five views are annotated for ButterKnife binding with the ids below, unlike the fields
     * above, which onBindView looks up.
     */
    @BindView(R.id.rv_list_view)
    RecyclerView rvList;
    @BindView(R.id.tv_ruler_time)
    TextView tvRulerTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.view_pager_home)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_add_person)
    TextView tvAddPerson;
    /**
     * Passed unchanged into CaveImageSimpleDelegate from both click paths.
     */
    private String projectName,createTime;
    /**
     * Title given to the image viewer; setData sets it from its argument, setLocalData from the
     * local bean's name.
     */
    private String titleName;
    /**
     * Children of the GuiGui tab pager; getFragments clears and refills it on each rebuild, so it
     * never holds more than the two current children.
     */
    private ArrayList<LatteDelegate> delegateList = new ArrayList<>();
    /**
     * Tab titles read by index in getTitleView; initViewPager clears and refills them before each
     * indicator rebuild.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Last online bean given to setData; the click handlers and the child delegates read it, and
     * it may be null.
     */
    private CaveBeanSimple caveBeanSimple;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Re-measure date from arguments; setData shows it, and it never comes from the bean.
     */
    private String compound_ruler_date;
    /**
     * Offline source, from arguments or from setLocalData; null when the page was made with the
     * first newInstance.
     */
    private CaveLocalBean caveLocalBean;

    /**
     * Builds an online page: the same keys as the other factory but without caveLocalBean, so
     * getSerializable in onCreate yields null and the page waits for setData.
     */
    public static CavesPagesDelegate newInstance(boolean hasOrder, String userType, boolean isTourist, int position,
                                                 int size, boolean isOffline, int stageId, String projectName,
                                                 String createTime, String compound_ruler_date) {

        CavesPagesDelegate cavesPagesDelegate = new CavesPagesDelegate();
        // Every value goes through arguments rather than fields so it survives the fragment being
        // recreated; the key strings must match those read in onCreate.
        final Bundle args = new Bundle();
        args.putBoolean("hasOrder", hasOrder);
        args.putBoolean("isTourist", isTourist);
        args.putBoolean("isOffline", isOffline);
        args.putInt("stageId", stageId);
        args.putString("userType", userType);
        args.putString("projectName", projectName);
        args.putString("createTime", createTime);
        args.putString("compound_ruler_date", compound_ruler_date);
        args.putInt("position", position);
        args.putInt("size", size);
        cavesPagesDelegate.setArguments(args);
        return cavesPagesDelegate;
    }
    /**
     * Builds an offline-capable page that also carries the local cave record, serialized into the
     * arguments, so initView can fill the page straight from it.
     */
    public static CavesPagesDelegate newInstance(boolean hasOrder, String userType, boolean isTourist, int position,
                                                 int size, boolean isOffline, int stageId, String projectName,
                                                 String createTime, CaveLocalBean caveLocalBean, String compound_ruler_date) {

        CavesPagesDelegate cavesPagesDelegate = new CavesPagesDelegate();
        final Bundle args = new Bundle();
        args.putBoolean("hasOrder", hasOrder);
        args.putBoolean("isTourist", isTourist);
        args.putBoolean("isOffline", isOffline);
        args.putInt("stageId", stageId);
        args.putString("userType", userType);
        args.putString("projectName", projectName);
        args.putString("createTime", createTime);
        args.putString("compound_ruler_date", compound_ruler_date);
        args.putInt("position", position);
        // putSerializable stores the bean in the Bundle, so CaveLocalBean and everything it holds
        // must be serializable for the arguments to be saved.
        args.putSerializable("caveLocalBean", caveLocalBean);
        args.putInt("size", size);
        cavesPagesDelegate.setArguments(args);
        return cavesPagesDelegate;
    }

    /**
     * Copies every argument back into fields. getArguments is expected to be non-null, which holds
     * only when the page is built through one of the newInstance factories. A missing key yields
     * false, 0 or null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasOrder = getArguments().getBoolean("hasOrder");
        isTourist = getArguments().getBoolean("isTourist");
        position = getArguments().getInt("position");
        size = getArguments().getInt("size");
        isOffline = getArguments().getBoolean("isOffline");
        stageId = getArguments().getInt("stageId");
        userType = getArguments().getString("userType");
        projectName = getArguments().getString("projectName");
        createTime = getArguments().getString("createTime");
        compound_ruler_date = getArguments().getString("compound_ruler_date");
        // The cast is to CaveLocalBean; the value is null for pages built with the first factory.
        caveLocalBean = (CaveLocalBean) getArguments().getSerializable("caveLocalBean");
    }

    /**
     * Layout resource this delegate inflates as its root view.
     */
    @Override
    public Object setLayout() {
        return R.layout.delegate_caves_viewpage;
    }

    /**
     * The order matters: every findViewById must finish before initView, because initView and
     * setLocalData set text and visibility on these views. initClick comes last so the handlers
     * attach to views that already exist.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        ivVideo = rootView.findViewById(R.id.iv_video);
        rlVideo = rootView.findViewById(R.id.rl_video);
        ivVoice = rootView.findViewById(R.id.iv_voice);
        tvVoiceNum = rootView.findViewById(R.id.tv_voice_num);
        rlVoice = rootView.findViewById(R.id.rl_voice);
        llList = rootView.findViewById(R.id.ll_list);
        llBottom = rootView.findViewById(R.id.ll_bottom_caves);
        llBottomMsg = rootView.findViewById(R.id.ll_bottom_msg);
        ivView = rootView.findViewById(R.id.iv_view);
        bannerPage = rootView.findViewById(R.id.banner_page);
        ivPic = rootView.findViewById(R.id.iv_pic);
        tvPicNum = rootView.findViewById(R.id.tv_pic_num);
        rlPic = rootView.findViewById(R.id.rl_pic);
        tvArea = rootView.findViewById(R.id.tv_area);

        initView();
        initClick();
    }

    /**
     * Rebuilt on every GuiGui call to setData. Titles and page listeners are cleared first so that
     * repeated calls do not stack duplicate tab titles or listeners. The count 2 passed to
     * initMagicIndicator must equal both the number of titles and the number of children from
     * getFragments.
     */
    private void initViewPager() {
        titles.clear();
        mViewPager.clearOnPageChangeListeners();
        titles.add("评论");
        titles.add("信息");
        initMagicIndicator(2);

        // A fresh adapter is built on the child fragment manager each time, from children that
        // getFragments makes from the current caveBeanSimple.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getFragments());
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 10 is far above the two pages, so neither child is destroyed when the user
        // swipes between them.
        mViewPager.setOffscreenPageLimit(10);
        // Returning false leaves the touch unconsumed, so the ViewPager still handles swipes
        // itself.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Forwards scroll, select and state events to the indicator so the tab line follows the
        // pager, and records the selected index in CurrnetPosition.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                CurrnetPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Makes two children, remark first and message second to match the title order, and gives both
     * the same caveBeanSimple reference; only the remark child also receives userType.
     * delegateList is reused, so the returned list is the field itself.
     */
    private List<LatteDelegate> getFragments() {
        delegateList.clear();
        CavesPagesChildRemarkDelegate cavesPagesChildRemarkDelegate = CavesPagesChildRemarkDelegate.newInstance(userType);
        cavesPagesChildRemarkDelegate.setCaveBeanSimple(caveBeanSimple);
        delegateList.add(cavesPagesChildRemarkDelegate);
        CavesPagesChildMsgDelegate cavesPagesChildMsgDelegate = CavesPagesChildMsgDelegate.newInstance();
        cavesPagesChildMsgDelegate.setCaveBeanSimple(caveBeanSimple);
        delegateList.add(cavesPagesChildMsgDelegate);
        return delegateList;
    }

    /**
     * The size parameter here is the tab count and shadows the size field used for the page
     * counter. With adjust mode off, CommonNavigator lays the titles out at their own widths
     * instead of sharing the width equally.
     */
    private void initMagicIndicator(int size) {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Colours are resolved through the application context from Latte instead of the
                // context argument; normal titles are black and the selected one uses mainColor.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.mainColor));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(Latte.getApplicationContext(), R.color.mainColor));
                return indicator;
            }
        });
        // After the navigator is attached and bound to the pager, onPageSelected(0) highlights the
        // first tab before any scroll event arrives.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        magicIndicator.onPageSelected(0);
    }

    /**
     * ivView and ivPic get the same handler, opening CaveImageSimpleDelegate at index 0. Starting
     * it through getParentDelegate().getSupportDelegate() pushes the viewer onto the parent's
     * stack rather than this page's own.
     */
    private void initClick() {
        ivView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline branch. A missing or empty detail list shows a toast and returns.
                // Otherwise each local detail, its data fields included, is copied into a
                // CaveBeanSimple.CaveDetailBean, because the viewer takes a list of that type.
                if (isOffline) {
                    List<CaveBeanSimple.CaveDetailBean> detailBeans = new ArrayList<>();
                    if (caveLocalBean != null && (caveLocalBean.getCave_detail() == null || caveLocalBean.getCave_detail().size() < 1)) {
                        ToastUtils.showShort("暂无洞口图可查看");
                        return;
                    }
                    for (CaveLocalBean.CaveDetailBean caveDetailBean : caveLocalBean.getCave_detail()) {
                        CaveBeanSimple.CaveDetailBean caveDetailBean1 = new CaveBeanSimple.CaveDetailBean();
                        caveDetailBean1.setAccount_id(caveDetailBean.getAccount_id());
                        caveDetailBean1.setCave_id(caveDetailBean.getCave_id());
                        caveDetailBean1.setCreated_at(caveDetailBean.getCreated_at());
                        CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanX = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                        dataBeanX.setThumbnail(caveDetailBean.getData().getThumbnail());
                        dataBeanX.setHeight(caveDetailBean.getData().getHeight());
                        dataBeanX.setJson(caveDetailBean.getData().getJson());
                        dataBeanX.setPicHeight(caveDetailBean.getData().getPicHeight());
                        dataBeanX.setPicWidth(caveDetailBean.getData().getPicWidth());
                        dataBeanX.setWidth(caveDetailBean.getData().getWidth());
                        dataBeanX.setUrl(caveDetailBean.getData().getUrl());
                        dataBeanX.setTotalWidth(caveDetailBean.getData().getTotalWidth());
                        dataBeanX.setTotalHeight(caveDetailBean.getData().getTotalHeight());
                        dataBeanX.setPlatformhit(caveDetailBean.getData().getPlatformhit());
                        dataBeanX.setStandardSizes(caveDetailBean.getData().getStandardSizes());
                        dataBeanX.setCc_id(caveDetailBean.getData().getCc_id());
                        dataBeanX.setCc_name(caveDetailBean.getData().getCc_name());
                        dataBeanX.setCc_url(caveDetailBean.getData().getCc_url());
                        caveDetailBean1.setData(dataBeanX);
                        caveDetailBean1.setId(caveDetailBean.getId());
                        caveDetailBean1.setIs_shortcut(caveDetailBean.getIs_shortcut());
                        detailBeans.add(caveDetailBean1);
                    }
                    // Offline values passed on: stage 1 instead of stageId, the local project id
                    // and total area, and canDelete false.
                    getParentDelegate().getSupportDelegate().start(CaveImageSimpleDelegate.newInstance(urlList, 0, titleName, detailBeans,
                            caveLocalBean.getProject_id(), userType, 1, isOffline, projectName, createTime,
                            caveLocalBean.getTotal_area(), false));
                } else {
                    // Online branch: the viewer opens only when setData stored a bean with at
                    // least one detail; otherwise the same toast is shown.
                    if (null != caveBeanSimple &&
                            null != caveBeanSimple.getCave_detail() && caveBeanSimple.getCave_detail().size() >= 1) {
                        // This is true only when urlList is longer than the detail list, which
                        // happens when setData appended a design url. For example, 3 details plus
                        // a design url give 4 > 3, so canDelete is true; without the url, 3 > 3 is
                        // false.
                        boolean canDelete = urlList.size() > caveBeanSimple.getCave_detail().size();
                        getParentDelegate().getSupportDelegate().start(CaveImageSimpleDelegate.newInstance(urlList, 0, titleName,
                                caveBeanSimple.getCave_detail(), caveBeanSimple.getProject_id(), userType, stageId,
                                isOffline, projectName, createTime, caveBeanSimple.getCave_total_area(), canDelete));
                    } else {
                        ToastUtils.showShort("暂无洞口图可查看");
                    }
                }
            }
        });
        // Same behaviour as the ivView handler above, so that tapping the picture-count area or
        // the thumbnail opens the same viewer.
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline: toast and return on an empty detail list, otherwise the same
                // field-by-field conversion as the ivView handler.
                if (isOffline) {
                    List<CaveBeanSimple.CaveDetailBean> detailBeans = new ArrayList<>();
                    if (caveLocalBean != null && (caveLocalBean.getCave_detail() == null || caveLocalBean.getCave_detail().size() < 1)) {
                        ToastUtils.showShort("暂无洞口图可查看");
                        return;
                    }
                    for (CaveLocalBean.CaveDetailBean caveDetailBean : caveLocalBean.getCave_detail()) {
                        CaveBeanSimple.CaveDetailBean caveDetailBean1 = new CaveBeanSimple.CaveDetailBean();
                        caveDetailBean1.setAccount_id(caveDetailBean.getAccount_id());
                        caveDetailBean1.setCave_id(caveDetailBean.getCave_id());
                        caveDetailBean1.setCreated_at(caveDetailBean.getCreated_at());
                        CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanX = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                        dataBeanX.setThumbnail(caveDetailBean.getData().getThumbnail());
                        dataBeanX.setHeight(caveDetailBean.getData().getHeight());
                        dataBeanX.setJson(caveDetailBean.getData().getJson());
                        dataBeanX.setPicHeight(caveDetailBean.getData().getPicHeight());
                        dataBeanX.setPicWidth(caveDetailBean.getData().getPicWidth());
                        dataBeanX.setWidth(caveDetailBean.getData().getWidth());
                        dataBeanX.setUrl(caveDetailBean.getData().getUrl());
                        dataBeanX.setTotalWidth(caveDetailBean.getData().getTotalWidth());
                        dataBeanX.setTotalHeight(caveDetailBean.getData().getTotalHeight());
                        dataBeanX.setPlatformhit(caveDetailBean.getData().getPlatformhit());
                        dataBeanX.setStandardSizes(caveDetailBean.getData().getStandardSizes());
                        dataBeanX.setCc_id(caveDetailBean.getData().getCc_id());
                        dataBeanX.setCc_name(caveDetailBean.getData().getCc_name());
                        dataBeanX.setCc_url(caveDetailBean.getData().getCc_url());
                        caveDetailBean1.setData(dataBeanX);
                        caveDetailBean1.setId(caveDetailBean.getId());
                        caveDetailBean1.setIs_shortcut(caveDetailBean.getIs_shortcut());
                        detailBeans.add(caveDetailBean1);
                    }
                    getParentDelegate().getSupportDelegate().start(CaveImageSimpleDelegate.newInstance(urlList, 0, titleName, detailBeans,
                            caveLocalBean.getProject_id(), userType, 1, isOffline, projectName, createTime,
                            caveLocalBean.getTotal_area(), false));
                } else {
                    if (null != caveBeanSimple &&
                            null != caveBeanSimple.getCave_detail() && caveBeanSimple.getCave_detail().size() >= 1) {
                        // The same canDelete rule as above: true only when a design url made
                        // urlList longer than the detail list.
                        boolean canDelete = urlList.size() > caveBeanSimple.getCave_detail().size();
                        getParentDelegate().getSupportDelegate().start(CaveImageSimpleDelegate.newInstance(urlList, 0, titleName,
                                caveBeanSimple.getCave_detail(), caveBeanSimple.getProject_id(), userType, stageId,
                                isOffline, projectName, createTime, caveBeanSimple.getCave_total_area(), canDelete));
                    } else {
                        ToastUtils.showShort("暂无洞口图可查看");
                    }
                }
            }
        });

        // The page does not play voices itself. It posts a MessageEvent tagged CAVE_VIEWPAGE_VOICE
        // with a null payload on the default EventBus, and whichever subscriber listens for that
        // tag reacts.
        rlVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("CAVE_VIEWPAGE_VOICE", null));
            }
        });
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放视频
                InstallMediaBean installMediaBean = new InstallMediaBean();
                // videoSrc and videoPic hold the values the latest fill method kept; the bean is
                // tagged "video" and handed to VideoDelegate on the parent's stack.
                installMediaBean.setVideoUrl(videoSrc);
                installMediaBean.setPicUrl(videoPic);
                installMediaBean.setType("video");
                getParentDelegate().getSupportDelegate().start(VideoDelegate.newInstance(installMediaBean));
            }
        });
    }

    /**
     * Applies the argument flags before any data arrives. INVISIBLE rather than GONE keeps each
     * hidden item's space in the layout, so the other icons do not shift.
     */
    private void initView() {
        if (hasOrder) {
            ivVoice.setVisibility(View.INVISIBLE);
            tvVoiceNum.setVisibility(View.INVISIBLE);
        } else {
            ivVoice.setVisibility(View.VISIBLE);
            tvVoiceNum.setVisibility(View.VISIBLE);
        }

        // Tourists and the GuiGui and Simple versions hide the whole voice entry, not just its
        // icon. Using == for one enum check and equals for the other gives the same result for
        // enum constants.
        if (isTourist) {
            rlVoice.setVisibility(View.INVISIBLE);
        } else {
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui ||
                    VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                rlVoice.setVisibility(View.INVISIBLE);
            } else {
                rlVoice.setVisibility(View.VISIBLE);
            }
        }

        // Page counter text made from the arguments, for example position 1 and size 4 give "1/4".
        bannerPage.setText(position + "/" + size);

        // Offline pages fill themselves here from the argument bean; online pages stay empty until
        // setData is called.
        if (isOffline) {
            setLocalData(caveLocalBean);
        }
    }

    /**
     * Adds nothing to the base behaviour; the data arrives through setData or initView instead.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Entry point for online data, called from outside with the bean and the viewer title. It
     * returns at once when the inherited isDestory flag is set. A null bean hides video, voice and
     * panel, but the GuiGui section and stopLoading below still run.
     */
    public void setData(CaveBeanSimple caveBeanSimple, String titleName) {
        if (isDestory)
            return;
        this.caveBeanSimple = caveBeanSimple;
        this.titleName = titleName;
        if (null == caveBeanSimple) {
            rlVideo.setVisibility(View.INVISIBLE);
            rlVoice.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.GONE);
        } else {
            String cave_thumbnail = caveBeanSimple.getThumbnail();
            // The thumbnail always goes into ivView and the grid list is hidden; an empty
            // thumbnail url falls back to the project_defalut drawable.
            ivView.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(cave_thumbnail)) {
                Glide.with(getContext()).load(cave_thumbnail).apply(GLIDE_OPTIONS2).into(ivView);
            } else {
                Glide.with(getContext()).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(ivView);
            }

            // size counts only the detail entries; the design url appended below is not counted in
            // the badge. The badge shows only for more than one picture, so 1 detail hides it and
            // 3 details show "3". A non-null but empty list still makes rlPic visible.
            if (null != caveBeanSimple.getCave_detail()) {
                int size = caveBeanSimple.getCave_detail().size();
                urlList.clear();
                if (caveBeanSimple.getCave_detail() != null) {
                    for (int i = 0; i < size; i++) {
                        String thumbnail = caveBeanSimple.getCave_detail().get(i).getData().getThumbnail();
                        urlList.add(thumbnail);
                    }
                }

                // The design url goes last, after the detail thumbnails, and only when the design
                // object and its url are both present.
                if (caveBeanSimple.getProject_design() != null &&
                        !TextUtils.isEmpty(caveBeanSimple.getProject_design().getDesignUrl())) {
                    urlList.add(caveBeanSimple.getProject_design().getDesignUrl());
                }

                if (size > 1) {
                    tvPicNum.setVisibility(View.VISIBLE);
                    tvPicNum.setText(String.valueOf(size));
                } else {
                    tvPicNum.setVisibility(View.GONE);
                }
                rlPic.setVisibility(View.VISIBLE);
            } else {
                tvPicNum.setVisibility(View.GONE);
                rlPic.setVisibility(View.INVISIBLE);
            }

            // The video entry is shown only when the bean has a non-empty video url.
            if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())) {
                rlVideo.setVisibility(View.VISIBLE);
            } else {
                rlVideo.setVisibility(View.INVISIBLE);
            }

            // The voice count is shown whenever the list is non-null, so an empty list shows "0";
            // setLocalData instead hides the count for an empty list.
            if (caveBeanSimple.getVoices() != null) {
                int voiceSize = caveBeanSimple.getVoices().size();
                tvVoiceNum.setText(String.valueOf(voiceSize));
                tvVoiceNum.setVisibility(View.VISIBLE);
            } else {
                tvVoiceNum.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())) {
                videoSrc = caveBeanSimple.getVideo_src();
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getVideo_avatar())) {
                videoPic = caveBeanSimple.getVideo_avatar();
            }
            // Area falls back in order: definition_area, then cave_total_area, then "--". For
            // example, an empty definition_area and a total area of 2.5 give the 2.5 value with
            // the ㎡ unit.
            if (!TextUtils.isEmpty(caveBeanSimple.getDefinition_area())) {
                tvArea.setText("面积：" + caveBeanSimple.getDefinition_area() + "㎡");
            } else {
                if (!TextUtils.isEmpty(caveBeanSimple.getCave_total_area())) {
                    tvArea.setText("面积：" + caveBeanSimple.getCave_total_area() + "㎡");
                } else {
                    tvArea.setText("面积：--");
                }
            }
            // Creation time and creator name each fall back to "--" when missing; the creator
            // comes from the bean, unlike the offline path, which uses the logged-in user.
            String create_time = caveBeanSimple.getCreated_at();
            if (!TextUtils.isEmpty(create_time)) {
                tvCreateTime.setText("添加时间：" + create_time);
            } else {
                tvCreateTime.setText("添加时间：--");
            }
            CaveBeanSimple.CreatorBean creator = caveBeanSimple.getCreator();
            if (creator != null && !TextUtils.isEmpty(creator.getName())) {
                tvAddPerson.setText("添加人：" + creator.getName());
            } else {
                tvAddPerson.setText("添加人：--");
            }

            // The re-measure row depends only on the argument date, not on the bean, and is
            // removed from the layout (GONE) when that date is empty.
            if (!TextUtils.isEmpty(compound_ruler_date)) {
                tvRulerTime.setText("复尺时间：" + compound_ruler_date);
                tvRulerTime.setVisibility(View.VISIBLE);
            } else {
                tvRulerTime.setVisibility(View.GONE);
            }

            // isValue decides whether the detail panel is shown at all. For each product type it
            // is true if any of that type's text fields (type 1 also its colour), or any now_data
            // value, is non-empty. Type 0 looks only at now_data. Any other type number leaves it
            // false, so the panel stays hidden.
            nowDataBeans = caveBeanSimple.getNow_data();
            boolean isValue = false;
            int productType = caveBeanSimple.getProduct_type();
            if (productType == 0) {
                isValue = getData(nowDataBeans);
            } else if (productType == 1) {
                if (TextUtils.isEmpty(caveBeanSimple.getProduct_name()) && caveBeanSimple.getNew_color() == null
                        && TextUtils.isEmpty(caveBeanSimple.getGlass()) && TextUtils.isEmpty(caveBeanSimple.getHardware())
                        && TextUtils.isEmpty(caveBeanSimple.getOpen_means()) && !getData(nowDataBeans)) {
                    isValue = false;
                } else {
                    isValue = true;
                }
            } else if (productType == 2) {
                if (TextUtils.isEmpty(caveBeanSimple.getProduct_name())
                        && TextUtils.isEmpty(caveBeanSimple.getGlass()) && TextUtils.isEmpty(caveBeanSimple.getHardware())
                        && TextUtils.isEmpty(caveBeanSimple.getScreen()) && TextUtils.isEmpty(caveBeanSimple.getProcess_description())
                        && TextUtils.isEmpty(caveBeanSimple.getOpen_means()) && !getData(nowDataBeans)) {
                    isValue = false;
                } else {
                    isValue = true;
                }
            } else if (productType == 3) {
                if (TextUtils.isEmpty(caveBeanSimple.getProduct_name())
                        && TextUtils.isEmpty(caveBeanSimple.getProcess_description()) && TextUtils.isEmpty(caveBeanSimple.getGlass())
                        && TextUtils.isEmpty(caveBeanSimple.getCupboard_door()) && TextUtils.isEmpty(caveBeanSimple.getCabinet())
                        && !getData(nowDataBeans)) {
                    isValue = false;
                } else {
                    isValue = true;
                }
            } else if (productType == 4) {
                if (TextUtils.isEmpty(caveBeanSimple.getProduct_name()) && !getData(nowDataBeans)) {
                    isValue = false;
                } else {
                    isValue = true;
                }
            }
            // removeAllViews comes first so that a repeated setData replaces the rows instead of
            // appending a second copy. Product rows are added before template rows.
            if (isValue) {
                llList.removeAllViews();
                setProductData(caveBeanSimple);
                setListData(nowDataBeans);
                llBottom.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
            }
        }

        // In the GuiGui version the product panel is hidden whatever isValue decided, and the
        // tabbed pager is shown and rebuilt on every call. The loader is stopped in every case,
        // including the null-bean case.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            llBottom.setVisibility(View.GONE);
            llBottomMsg.setVisibility(View.VISIBLE);
            initViewPager();
        } else {
            llBottomMsg.setVisibility(View.GONE);
        }
        LatteLoader.stopLoading();
    }

    /**
     * Sets rvList to a two-column vertical staggered grid and turns off its own nested scrolling
     * so it scrolls with the surrounding layout; the list argument is not read.
     */
    private void setRecycleAdapter(List<CaveBean> project_caves) {
        StaggeredGridLayoutManager staggerLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(staggerLayoutManager);
        rvList.setNestedScrollingEnabled(false);
    }

    /**
     * Appends read-only rows to llList, each followed by a DividerView. A product name row comes
     * first for any type that has one, then rows whose set and order depend on product_type; any
     * type other than 1 to 4 gets only the name row. A colour row is added whenever its colour
     * object is non-null, showing that object's name and image src.
     */
    private void setProductData(CaveBeanSimple caveBeanSimple) {
        int productType = caveBeanSimple.getProduct_type();
        if (!TextUtils.isEmpty(caveBeanSimple.getProduct_name())) {
            ProductView productView = new ProductView(getContext());
            productView.setEditable(false);
            productView.setLabel("产品：");
            productView.setValue(caveBeanSimple.getProduct_name());
            llList.addView(productView);
            llList.addView(new DividerView(getContext()));
        }
        // Type 1 order: colour, glass, hardware, opening method; these are the same fields that
        // the type 1 isValue check tests.
        if (productType == 1) {
            if (caveBeanSimple.getNew_color() != null) {
                //颜色
                ProductColor productColor = new ProductColor(getContext());
                productColor.setLabel("颜色：");
                productColor.setValue(caveBeanSimple.getNew_color().getName());
                productColor.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(productColor);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())) {
                //玻璃
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("玻璃：");
                productView.setValue(caveBeanSimple.getGlass());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                //五金
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("五金：");
                productView.setValue(caveBeanSimple.getHardware());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getOpen_means())) {
                //开启方式
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("开启方式：");
                productView.setValue(caveBeanSimple.getOpen_means());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }

        } else if (productType == 2) {
            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())) {
                //玻璃
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("玻璃：");
                productView.setValue(caveBeanSimple.getGlass());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                //五金
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("五金：");
                productView.setValue(caveBeanSimple.getHardware());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getScreen())) {
                //纱窗
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("纱窗：");
                productView.setValue(caveBeanSimple.getScreen());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getProcess_description())) {
                //工艺说明
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("工艺说明：");
                productView.setValue(caveBeanSimple.getProcess_description());
                //增加分割线
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (caveBeanSimple.getNew_in_color() != null) {
                //内色
                ProductColor productInColor = new ProductColor(getContext());
                productInColor.setLabel("内色：");
                productInColor.setValue(caveBeanSimple.getNew_in_color().getName());
                productInColor.setImage(caveBeanSimple.getNew_in_color().getSrc());
                //增加分割线
                llList.addView(productInColor);
                llList.addView(new DividerView(getContext()));
            }
            if (caveBeanSimple.getNew_out_color() != null) {
                //外色
                ProductColor productOutColor = new ProductColor(getContext());
                productOutColor.setLabel("外色：");
                productOutColor.setValue(caveBeanSimple.getNew_out_color().getName());
                productOutColor.setImage(caveBeanSimple.getNew_out_color().getSrc());
                //增加分割线
                llList.addView(productOutColor);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getOpen_means())) {
                //开启方式
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("开启方式：");
                productView.setValue(caveBeanSimple.getOpen_means());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }

        } else if (productType == 3) {

            if (!TextUtils.isEmpty(caveBeanSimple.getCabinet())) {
                //柜体
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("柜体：");
                productView.setValue(caveBeanSimple.getCabinet());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getCupboard_door())) {
                //柜门
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("柜门：");
                productView.setValue(caveBeanSimple.getCupboard_door());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                //五金
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("五金：");
                productView.setValue(caveBeanSimple.getHardware());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())) {
                //玻璃
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("玻璃：");
                productView.setValue(caveBeanSimple.getGlass());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (caveBeanSimple.getNew_color() != null) {
                //颜色
                ProductColor productColor = new ProductColor(getContext());
                productColor.setLabel("颜色：");
                productColor.setValue(caveBeanSimple.getNew_color().getName());
                productColor.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(productColor);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getProcess_description())) {
                //工艺说明
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("工艺说明：");
                productView.setValue(caveBeanSimple.getProcess_description());
                //增加分割线
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
        } else if (productType == 4) {
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                //五金
                ProductView productView = new ProductView(getContext());
                productView.setEditable(false);
                productView.setLabel("五金：");
                productView.setValue(caveBeanSimple.getHardware());
                llList.addView(productView);
                llList.addView(new DividerView(getContext()));
            }
            if (caveBeanSimple.getNew_color() != null) {
                //颜色
                ProductColor productColor = new ProductColor(getContext());
                productColor.setLabel("颜色：");
                productColor.setValue(caveBeanSimple.getNew_color().getName());
                productColor.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(productColor);
                llList.addView(new DividerView(getContext()));
            }
        }
    }

    /**
     * Returns true at the first entry whose value is non-empty. A null or empty list, or one where
     * every value is empty, gives false; for example, values "", null and "120" give true at the
     * third entry.
     */
    private boolean getData(List<NowDataBean> nowDataBeans) {
        if (nowDataBeans != null && nowDataBeans.size() > 0) {
            for (NowDataBean bean : nowDataBeans) {
                String value = bean.getValue();
                if (!TextUtils.isEmpty(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds one view per template entry with a non-empty value, chosen by col_english_name, and
     * adds a divider after each kept entry. radio, text and check_box all use CutTextView. select
     * is the only view not set non-editable, and img also receives this delegate. An unknown name
     * adds only the divider.
     */
    private void setListData(List<NowDataBean> nowDataBeans) {
        if (nowDataBeans == null || nowDataBeans.size() < 1) {
            return;
        }
        for (NowDataBean nowDataBean : nowDataBeans) {
            if (TextUtils.isEmpty(nowDataBean.getValue())) {
                continue;
            }
            if (nowDataBean.getCol_english_name().equals("length")) {
                LengthView adapter = new LengthView(getContext());
                adapter.setEditable(false);
                adapter.setDataBean(nowDataBean);
                llList.addView(adapter);
            } else if (nowDataBean.getCol_english_name().equals("radio")) {
                CutTextView adapter = new CutTextView(getContext());
                adapter.setEditable(false);
                adapter.setDataBean(nowDataBean);
                llList.addView(adapter);
            } else if (nowDataBean.getCol_english_name().equals("text")) {
                CutTextView adapter = new CutTextView(getContext());
                adapter.setEditable(false);
                adapter.setDataBean(nowDataBean);
                llList.addView(adapter);
            } else if (nowDataBean.getCol_english_name().equals("multi_text")) {
                MuiltyTextView adapter = new MuiltyTextView(getContext());
                adapter.setEditable(false);
                adapter.setDataBean(nowDataBean);
                llList.addView(adapter);
            } else if (nowDataBean.getCol_english_name().equals("select")) {
                SelectView adapter = new SelectView(getContext());
                adapter.setDataBean(nowDataBean);
                llList.addView(adapter);
            } else if (nowDataBean.getCol_english_name().equals("check_box")) {
                CutTextView adapter = new CutTextView(getContext());
                adapter.setEditable(false);
                adapter.setDataBean(nowDataBean);
                llList.addView(adapter);
            } else if (nowDataBean.getCol_english_name().equals("img")) {
                ImgView adapter = new ImgView(getContext(), this);
                adapter.setDataBean(nowDataBean);
                llList.addView(adapter);
            }
            DividerView dividerView = new DividerView(getContext());
            llList.addView(dividerView);
        }
    }

    /**
     * Offline fill from a local record. It always hides the product panel and stores the bean in
     * caveLocalBean so the click handlers use it. The thumbnail comes from the first detail entry
     * when that entry's data and thumbnail are present, and otherwise falls back to the default
     * drawable.
     */
    public void setLocalData(CaveLocalBean caveBeanSimple) {
        llBottom.setVisibility(View.GONE);
        caveLocalBean = caveBeanSimple;
        String cave_thumbnail = "";
        if (caveBeanSimple != null && caveBeanSimple.getCave_detail() != null &&
                caveBeanSimple.getCave_detail().size() > 0 && caveBeanSimple.getCave_detail().get(0).getData() != null &&
                !TextUtils.isEmpty(caveBeanSimple.getCave_detail().get(0).getData().getThumbnail())) {
            cave_thumbnail = caveBeanSimple.getCave_detail().get(0).getData().getThumbnail();
        }
        if (!TextUtils.isEmpty(cave_thumbnail)) {
            Glide.with(getContext()).load(caveBeanSimple.getCave_detail().get(0).getData().getThumbnail()).apply(GLIDE_OPTIONS2).into(ivView);
        } else {
            Glide.with(getContext()).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(ivView);
        }

        // Here urlList holds only detail thumbnails, never a design url, and titleName is taken
        // from the bean only when there are details. The area text changes only when total_area is
        // non-empty; otherwise it keeps whatever the layout or an earlier call left.
        if (caveBeanSimple.getCave_detail() != null && caveBeanSimple.getCave_detail().size() > 0) {
            int size = caveBeanSimple.getCave_detail().size();
            urlList.clear();
            if (caveBeanSimple.getCave_detail() != null) {
                for (int i = 0; i < size; i++) {
                    String thumbnail = caveBeanSimple.getCave_detail().get(i).getData().getThumbnail();
                    urlList.add(thumbnail);
                }
            }
            titleName = caveBeanSimple.getName();

            if (size > 1) {
                tvPicNum.setVisibility(View.VISIBLE);
                tvPicNum.setText(String.valueOf(size));
            } else {
                tvPicNum.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getTotal_area())) {
                tvArea.setText("面积：" + caveBeanSimple.getTotal_area() + "㎡");
            }
            String create_time = caveBeanSimple.getCreated_at();
            if (!TextUtils.isEmpty(create_time)) {
                tvCreateTime.setText("添加时间：" + create_time);
            } else {
                tvCreateTime.setText("添加时间：--");
            }
            // Offline records carry no creator here, so the creator line shows the currently
            // logged-in user's name from AccountManager, or "--" when there is no user or name.
            UserProfile userProfile = AccountManager.getCurrentUser();
            if (userProfile != null && !TextUtils.isEmpty(userProfile.getName())) {
                tvAddPerson.setText("添加人：" + userProfile.getName());
            } else {
                tvAddPerson.setText("添加人：--");
            }
        } else {
            tvPicNum.setVisibility(View.GONE);
        }

        // Unlike setData, an empty voice list hides the count instead of showing "0".
        if (caveBeanSimple.getVoices() != null && caveBeanSimple.getVoices().size() > 0) {
            int voiceSize = caveBeanSimple.getVoices().size();
            tvVoiceNum.setText(String.valueOf(voiceSize));
            tvVoiceNum.setVisibility(View.VISIBLE);
        } else {
            tvVoiceNum.setVisibility(View.INVISIBLE);
        }

        // This runs after initView has already set rlVoice, so on offline pages it replaces that
        // result. Tourists and the GuiGui and Simple versions hide the voice entry, as in initView.
        if (isTourist || VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui ||
                VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
            rlVoice.setVisibility(View.INVISIBLE);
        } else {
            rlVoice.setVisibility(View.VISIBLE);
        }

        // The video entry and the kept url and cover follow the same rules as in setData: shown
        // only for a non-empty url, and a missing url or cover keeps the earlier value.
        if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())) {
            rlVideo.setVisibility(View.VISIBLE);
        } else {
            rlVideo.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())) {
            videoSrc = caveBeanSimple.getVideo_src();
        }
        if (!TextUtils.isEmpty(caveBeanSimple.getVideo_avatar())) {
            videoPic = caveBeanSimple.getVideo_avatar();
        }
        // Stops the shared loader here as setData does, since this method can be the page's only
        // data fill.
        LatteLoader.stopLoading();
    }
}

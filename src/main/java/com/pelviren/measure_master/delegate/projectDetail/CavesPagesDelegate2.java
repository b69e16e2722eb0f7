/*
 * Shows one opening ("cave") as a page of a pager: a header image, a badge for its images, video
 * and voice buttons, area, creator and creation time, and a bottom panel of read-only rows.
 * newInstance packs the page index, page count, project name, creation time and cave id into the
 * arguments, and onCreate reads them back. onBindView looks up the views, writes the "n/size"
 * indicator and attaches click handlers. Those handlers read fields at click time that only
 * setData fills. setData, called on the page by its owner, loads this cave's detail items from the
 * local greenDao store, fills the badges and labels, then picks product rows and template rows for
 * the panel.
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
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.CaveBeanDetailItemDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.simple.CaveImageSimpleDelegate2;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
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

/**
 * One page per cave; position and size only drive the page indicator, while all displayed content
 * arrives later through setData.
 */
public class CavesPagesDelegate2 extends LatteDelegate {

    /**
     * Zero-based index of this page among size pages, read from the arguments in onCreate.
     */
    private int position;
    private int size;
    private String projectName;
    private String createTime;
    private String mCaveId;

    /**
     * Stays null until setData receives a non-null bean; the image click handler returns early
     * while it is null.
     */
    private CaveBeanSimple caveBeanSimple;
    private RelativeLayout rlPic, rlVideo, rlVoice;
    private ImageView ivPic, ivVideo, ivVoice;
    private TextView tvPicNum, tvVoiceNum;
    private ImageView ivView;
    private ScrollView llBottom;
    private LinearLayout llList;
    private TextView bannerPage;

    private TextView tvArea;

    private String titleName;
    /**
     * Video URL and cover image, each assigned in setData only when the bean's value is non-empty,
     * then handed to VideoDelegate on click.
     */
    private String videoSrc, videoPic;

    private CaveLocalBean caveLocalBean;

    @BindView(R.id.tv_add_person)
    TextView tvAddPerson;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;


    /**
     * Detail-item DAO fetched from the application's greenDao session at the start of every
     * setData call.
     */
    CaveBeanDetailItemDao caveItemDao;
    /**
     * bean2List holds every stored detail item; beanList holds only those whose cave id equals the
     * id passed to setData.
     */
    List<CaveBeanDetailItem> bean2List;
    List<CaveBeanDetailItem> beanList;

    /**
     * Image URLs for the viewer: one thumbnail per beanList item in the same order, plus the
     * design URL appended last when present. With 3 items and a design, it holds 4 entries and
     * beanList holds 3.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Shared by every page because it is static: Glide caches both the source and the transformed
     * image on disk and skips the fade-in animation.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    /**
     * Template fields of the cave, replaced by the bean's now_data in setData; the list may become
     * null, which getData and setListData both accept.
     */
    private List<NowDataBean> nowDataBeans = new ArrayList<>();

    /**
     * The keys written here must match the keys read back in onCreate; position and size are
     * stored as ints, the rest as strings.
     */
    public static CavesPagesDelegate2 newInstance(int position, int size, String projectName, String createTime, String mCaveId) {
        CavesPagesDelegate2 delegate = new CavesPagesDelegate2();
        Bundle args = new Bundle();
        args.putString("projectName", projectName);
        args.putString("createTime", createTime);
        args.putString("mCaveId", mCaveId);
        args.putInt("position", position);
        args.putInt("size", size);
        delegate.setArguments(args);

        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //从Bundle中取出数据
        position = getArguments().getInt("position");
        size = getArguments().getInt("size");
        projectName = getArguments().getString("projectName");
        createTime = getArguments().getString("createTime");
        mCaveId = getArguments().getString("mCaveId");
        caveLocalBean = (CaveLocalBean) getArguments().getSerializable("caveLocalBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_caves_viewpage;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        ivVideo = rootView.findViewById(R.id.iv_video);
        rlVideo = rootView.findViewById(R.id.rl_video);
        ivVoice = rootView.findViewById(R.id.iv_voice);
        tvVoiceNum = rootView.findViewById(R.id.tv_voice_num);
        rlVoice = rootView.findViewById(R.id.rl_voice);
        llList = rootView.findViewById(R.id.ll_list);
        llBottom = rootView.findViewById(R.id.ll_bottom_caves);
        ivView = rootView.findViewById(R.id.iv_view);
        bannerPage = rootView.findViewById(R.id.banner_page);
        ivPic = rootView.findViewById(R.id.iv_pic);
        tvPicNum = rootView.findViewById(R.id.tv_pic_num);
        rlPic = rootView.findViewById(R.id.rl_pic);
        tvArea = rootView.findViewById(R.id.tv_area);

        initView();
        initClick();//点击事件

    }


    /**
     * Installs three listeners that read caveBeanSimple, beanList, urlList, titleName and the
     * video fields when clicked, so they use whatever the most recent setData call stored.
     */
    private void initClick() {

        rlPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (caveBeanSimple == null) {
                    return;
                }

                // With no detail items the user gets a toast and the viewer does not open, even
                // when a design URL exists. beanList is non-null here because setData creates it
                // before it stores a bean.
                if (caveBeanSimple != null && beanList.size() < 1) {
                    ToastUtils.showShort("暂无洞口图可查看");
                    return;
                }

                // True exactly when a design URL was appended after the thumbnails: 3 thumbnails
                // plus a design gives 4 > 3, while 3 thumbnails alone gives 3 > 3, which is false.
                boolean isDesign = urlList.size() > beanList.size();

                // Opens the viewer at index 0, the first detail thumbnail, and passes the matching
                // items, project data, the cave's total area and the design flag.
                CaveImageSimpleDelegate2 pageDetails = CaveImageSimpleDelegate2.newInstance(urlList, 0,
                        titleName, beanList, caveBeanSimple.getProject_id(),
                        projectName, createTime, caveBeanSimple.getCave_total_area(),
                        isDesign
                );
                // Started through the parent delegate's support delegate, so the viewer opens from
                // the parent screen and not from inside this pager page.
                getParentDelegate().getSupportDelegate().start(pageDetails);
            }
        });

        rlVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This page handles no voice data itself; it posts an event keyed
                // "CAVE_VIEWPAGE_VOICE" with a null payload for whichever subscriber listens on
                // the default EventBus.
                EventBus.getDefault().post(new MessageEvent("CAVE_VIEWPAGE_VOICE", null));

            }
        });

        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoSrc and videoPic are still null if setData never ran or the bean had no
                // video, and they are passed through as they are.
                InstallMediaBean bean = new InstallMediaBean();
                bean.setVideoUrl(videoSrc);
                bean.setPicUrl(videoPic);
                bean.setType("video");

                getParentDelegate().getSupportDelegate().start(
                        VideoDelegate.newInstance(bean));

            }
        });
    }


    /**
     * Shows the voice count but hides its container until setData runs, and writes a one-based
     * indicator: position 0 of 5 pages shows "1/5".
     */
    private void initView() {

        tvVoiceNum.setVisibility(View.VISIBLE);
        rlVoice.setVisibility(View.INVISIBLE);

        bannerPage.setText((position + 1) + "/" + size);

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Returns without touching any view when the page has no context, for example when it is not
     * attached yet. Filtering uses the mCaveId argument, not the field read in onCreate.
     */
    public void setData(CaveBeanSimple caveBeanSimple, String titleName, String mCaveId) {
        if (getContext() == null)
            return;

        this.caveBeanSimple = caveBeanSimple;

        /**
         * 根据洞口Id来匹配，并筛出data数据
         */
        caveItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
        // A fresh list on each call stops items from an earlier call from piling up.
        beanList = new ArrayList<>();
        // Loads every stored detail item and filters them in memory by cave id; an empty or null
        // result leaves beanList empty.
        bean2List = caveItemDao.loadAll();
        if (bean2List != null && bean2List.size() != 0) {
            for (CaveBeanDetailItem itemBean : bean2List) {
                if (itemBean.getCave_id().equals(mCaveId)) {
                    beanList.add(itemBean);
                }
            }
        }

        this.titleName = titleName;

        // Without a bean, the video and voice buttons and the whole bottom panel are hidden, while
        // the image badge keeps its earlier state.
        if (caveBeanSimple == null) {
            //隐藏显示语音和视频的按钮
            rlVideo.setVisibility(View.INVISIBLE);
            rlVoice.setVisibility(View.INVISIBLE);
            //数据为空
            llBottom.setVisibility(View.GONE);

        } else {

            String photo = caveBeanSimple.getThumbnail();
            if (!TextUtils.isEmpty(photo)) {
                // Uses the bean's thumbnail when it is non-empty, otherwise the bundled default
                // drawable, with the shared cache options in both cases.
                Glide.with(getContext()).load(photo).apply(GLIDE_OPTIONS2).into(ivView);
            } else {
                Glide.with(getContext()).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(ivView);
            }

            if (beanList == null) {
                tvPicNum.setVisibility(View.GONE);
                rlPic.setVisibility(View.INVISIBLE);
            } else {

                // This local size shadows the page-count field. The badge counts detail items
                // only, so 3 items plus a design shows "3" while urlList holds 4.
                int size = beanList.size();
                // Cleared before refilling so that repeated setData calls do not duplicate URLs.
                urlList.clear();
                for (int i = 0; i < size; i++) {
                    urlList.add(beanList.get(i).getData().getThumbnail());
                }

                //包括设计稿
                if (caveBeanSimple.getProject_design() != null && !TextUtils.isEmpty(caveBeanSimple.getProject_design().getDesignUrl())) {
                    urlList.add(caveBeanSimple.getProject_design().getDesignUrl());
                }

                //包含洞口图的个数
                if (size > -1) {
                    tvPicNum.setVisibility(View.VISIBLE);
                    tvPicNum.setText(String.valueOf(size));
                } else {
                    tvPicNum.setVisibility(View.GONE);
                }

                rlPic.setVisibility(View.VISIBLE);
            }

            // The video button is visible only when the bean has a non-empty video source.
            if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())) {
                rlVideo.setVisibility(View.VISIBLE);
            } else {
                rlVideo.setVisibility(View.INVISIBLE);
            }

            // A null voice list hides the count; an empty list shows "0".
            if (caveBeanSimple.getVoices() == null) {
                tvVoiceNum.setVisibility(View.INVISIBLE);

            } else {
                int voiceNum = caveBeanSimple.getVoices().size();
                tvVoiceNum.setText(String.valueOf(voiceNum));
                tvVoiceNum.setVisibility(View.VISIBLE);
            }

            //获取视频地址
            if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())) {
                videoSrc = caveBeanSimple.getVideo_src();
            }
            //获取视频图片
            if (!TextUtils.isEmpty(caveBeanSimple.getVideo_avatar())) {
                videoPic = caveBeanSimple.getVideo_avatar();
            }

            // The area prefers definition_area, falls back to cave_total_area, and otherwise shows
            // a "--" placeholder; a non-empty value is shown followed by the square-metre sign.
            if (!TextUtils.isEmpty(caveBeanSimple.getDefinition_area())) {
                tvArea.setText("面积：" + caveBeanSimple.getDefinition_area() + "㎡");
            } else {
                if (!TextUtils.isEmpty(caveBeanSimple.getCave_total_area()))
                    tvArea.setText("面积：" + caveBeanSimple.getCave_total_area() + "㎡");
                else
                    tvArea.setText("面积：--");
            }

            // Creation time and creator name each fall back to "--" when empty, or when the
            // creator object is missing.
            String created_at = caveBeanSimple.getCreated_at();
            if (!TextUtils.isEmpty(created_at))
                tvCreateTime.setText("添加时间：" + created_at);
            else
                tvCreateTime.setText("添加时间：--");

            CaveBeanSimple.CreatorBean creator = caveBeanSimple.getCreator();
            if (creator == null || TextUtils.isEmpty(creator.getName()))
                tvAddPerson.setText("添加人：--");
            else
                tvAddPerson.setText("添加人：" + creator.getName());

            // Kept in the field and used both by the check below and by setListData when the panel
            // is built.
            nowDataBeans = caveBeanSimple.getNow_data();

            //获取产品类型
            int productType = caveBeanSimple.getProduct_type();
            boolean isHaveInfo = false;//是否有编辑过信息

            if (productType == 0) {
                isHaveInfo = getData(nowDataBeans);
            } else if (productType == 1) {
                isHaveInfo = !TextUtils.isEmpty(caveBeanSimple.getProduct_name()) ||
                        caveBeanSimple.getNew_color() != null ||
                        !TextUtils.isEmpty(caveBeanSimple.getGlass()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getHardware()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getOpen_means()) || getData(nowDataBeans);
            } else if (productType == 2) {
                isHaveInfo = !TextUtils.isEmpty(caveBeanSimple.getProduct_name()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getGlass()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getHardware()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getScreen()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getProcess_description()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getOpen_means()) || getData(nowDataBeans);

            } else if (productType == 3) {
                isHaveInfo = !TextUtils.isEmpty(caveBeanSimple.getProduct_name()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getProcess_description()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getGlass()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getCupboard_door()) ||
                        !TextUtils.isEmpty(caveBeanSimple.getCabinet()) || getData(nowDataBeans);
            } else if (productType == 4) {
                isHaveInfo = !TextUtils.isEmpty(caveBeanSimple.getProduct_name()) || getData(nowDataBeans);
            }

            // Existing rows are removed before any are added, so calling setData again rebuilds
            // the panel instead of appending to it; product rows come first, template rows after
            // them.
            if (isHaveInfo) {//如果有信息，则显示整个底栏
                llList.removeAllViews();

                //1.预设置产品展示（根据内容，首先设置产品内容）
                setProductData(caveBeanSimple);

                //2.遍历（遍历集合，赋予数据）
                setListData(nowDataBeans);

                llBottom.setVisibility(View.VISIBLE);

            } else {
                llBottom.setVisibility(View.GONE);
            }

        }

        //停止显示loading
        LatteLoader.stopLoading();
    }


    /**
     * Adds a product-name row for every type when the name is non-empty, then rows for
     * type-specific fields. Each text row needs a non-empty value and each colour row a non-null
     * colour object, and every row is followed by a divider; type 0 gets the name row only.
     */
    private void setProductData(CaveBeanSimple caveBeanSimple) {

        int productType = caveBeanSimple.getProduct_type();

        //产品名称
        if (!TextUtils.isEmpty(caveBeanSimple.getProduct_name())) {
            ProductView view = new ProductView(getContext());
            view.setEditable(false);
            view.setLabel("产品：");
            view.setValue(caveBeanSimple.getProduct_name());
            llList.addView(view);
            llList.addView(new DividerView(getContext()));
        }


        // Type 1 order: colour, glass, hardware, opening method.
        if (productType == 1) {
            if (caveBeanSimple.getNew_color() != null) {

                ProductColor color = new ProductColor(getContext());
                color.setLabel("颜色：");
                // A colour row shows both the colour's name and the image at its src.
                color.setValue(caveBeanSimple.getNew_color().getName());
                color.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(color);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("玻璃：");
                view.setValue(caveBeanSimple.getGlass());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("五金：");
                view.setValue(caveBeanSimple.getHardware());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getOpen_means())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("开启方式：");
                view.setValue(caveBeanSimple.getOpen_means());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

        } else if (productType == 2) {
            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("玻璃：");
                view.setValue(caveBeanSimple.getGlass());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("五金：");
                view.setValue(caveBeanSimple.getHardware());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getScreen())) {

                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("纱窗：");
                view.setValue(caveBeanSimple.getScreen());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getProcess_description())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("工艺说明：");
                view.setValue(caveBeanSimple.getProcess_description());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }
            //内色
            if (caveBeanSimple.getNew_in_color() != null) {
                ProductColor color = new ProductColor(getContext());
                color.setLabel("内色：");
                //设置内容值
                color.setValue(caveBeanSimple.getNew_in_color().getName());
                color.setImage(caveBeanSimple.getNew_in_color().getSrc());
                llList.addView(color);
                llList.addView(new DividerView(getContext()));
            }
            //外色
            if (caveBeanSimple.getNew_out_color() != null) {
                ProductColor color = new ProductColor(getContext());
                color.setLabel("外色：");
                //设置内容值
                color.setValue(caveBeanSimple.getNew_out_color().getName());
                color.setImage(caveBeanSimple.getNew_out_color().getSrc());
                llList.addView(color);
                llList.addView(new DividerView(getContext()));
            }
            if (!TextUtils.isEmpty(caveBeanSimple.getOpen_means())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("开启方式：");
                view.setValue(caveBeanSimple.getOpen_means());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

        } else if (productType == 3) {
            if (!TextUtils.isEmpty(caveBeanSimple.getCabinet())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("柜体：");
                view.setValue(caveBeanSimple.getCabinet());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getCupboard_door())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("柜门：");
                view.setValue(caveBeanSimple.getCupboard_door());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("五金：");
                view.setValue(caveBeanSimple.getHardware());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getGlass())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("玻璃：");
                view.setValue(caveBeanSimple.getGlass());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

            if (caveBeanSimple.getNew_color() != null) {
                ProductColor color = new ProductColor(getContext());
                color.setLabel("颜色：");
                //设置内容值
                color.setValue(caveBeanSimple.getNew_color().getName());
                color.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(color);
                llList.addView(new DividerView(getContext()));
            }

            if (!TextUtils.isEmpty(caveBeanSimple.getProcess_description())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("工艺说明：");
                view.setValue(caveBeanSimple.getProcess_description());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }

        } else if (productType == 4) {
            if (!TextUtils.isEmpty(caveBeanSimple.getHardware())) {
                ProductView view = new ProductView(getContext());
                view.setEditable(false);
                view.setLabel("五金：");
                view.setValue(caveBeanSimple.getHardware());
                llList.addView(view);
                llList.addView(new DividerView(getContext()));
            }
            //颜色
            if (caveBeanSimple.getNew_color() != null) {
                ProductColor color = new ProductColor(getContext());
                color.setLabel("颜色：");
                //设置内容值
                color.setValue(caveBeanSimple.getNew_color().getName());
                color.setImage(caveBeanSimple.getNew_color().getSrc());
                llList.addView(color);
                llList.addView(new DividerView(getContext()));
            }

        }

    }

    /**
     * Returns true at the first template entry with a non-empty value and false for a null list,
     * an empty list, or a list in which every value is empty.
     */
    private boolean getData(List<NowDataBean> nowDataBeans) {
        if (nowDataBeans != null && nowDataBeans.size() > 0) {
            for (NowDataBean nowDataBean : nowDataBeans) {
                if (!TextUtils.isEmpty(nowDataBean.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds one read-only row per template entry that has a value, and picks the widget by
     * col_english_name. Entries named radio, text and check_box all use CutTextView, length uses
     * LengthView, multi_text uses MuiltyTextView, select uses SelectView and img uses ImgView.
     */
    private void setListData(List<NowDataBean> nowDataBeans) {
        if (nowDataBeans != null && nowDataBeans.size() >= 1) {
            for (NowDataBean nowDataBean : nowDataBeans) {

                // Entries with an empty value are skipped completely and get no divider either.
                if (TextUtils.isEmpty(nowDataBean.getValue()))
                    continue;

                if (nowDataBean.getCol_english_name().equals("length")) {
                    LengthView view = new LengthView(getContext());
                    view.setEditable(false);
                    view.setDataBean(nowDataBean);
                    llList.addView(view);
                } else if (nowDataBean.getCol_english_name().equals("radio")) {
                    CutTextView view = new CutTextView(getContext());
                    view.setEditable(false);
                    view.setDataBean(nowDataBean);
                    llList.addView(view);

                } else if (nowDataBean.getCol_english_name().equals("text")) {
                    CutTextView myView = new CutTextView(getContext());
                    myView.setEditable(false);
                    myView.setDataBean(nowDataBean);
                    llList.addView(myView);

                } else if (nowDataBean.getCol_english_name().equals("multi_text")) {
                    //多行输入框
                    MuiltyTextView view = new MuiltyTextView(getContext());
                    view.setEditable(false);
                    view.setDataBean(nowDataBean);
                    llList.addView(view);

                } else if (nowDataBean.getCol_english_name().equals("select")) {
                    SelectView simple = new SelectView(getContext());
                    simple.setDataBean(nowDataBean);
                    llList.addView(simple);

                } else if (nowDataBean.getCol_english_name().equals("check_box")) {
                    //勾选框
                    CutTextView view = new CutTextView(getContext());
                    view.setEditable(false);
                    view.setDataBean(nowDataBean);
                    llList.addView(view);

                } else if (nowDataBean.getCol_english_name().equals("img")) {
                    //图片
                    ImgView view = new ImgView(getContext(), this);
                    view.setDataBean(nowDataBean);
                    llList.addView(view);
                }

                // A divider follows each entry that was not skipped, after whichever row its name
                // selected.
                llList.addView(new DividerView(getContext()));

            }
        }
    }
}

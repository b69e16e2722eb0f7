/*
 * Shows the result of an AI window measurement and saves it as a named space. The measured width,
 * height and area are displayed, with the window image, mark thumbnails and a grid of name chips.
 * onBindView reads the fragment arguments into fields, and setViews fills the views from them. On
 * save, the typed name and remark go into the shared request map, and mDataType picks the request
 * chain: patch an existing cave detail, add a cave, or create a timestamp-named project and then
 * add the cave into it. Each successful chain ends in sendCaveCc. It posts the cave id stored in
 * mCaveId, broadcasts refresh events and pops this screen.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TextSetAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.CaveBeanSimpleModel;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProductInfoNewBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.WindowMangeBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveAddDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeasureAISaveDelegate extends LatteDelegate {

    @Override
    public Object setLayout() {
        return R.layout.delegate_measure_ai_save;
    }

    @BindView(R.id.iv_save_top)
    ImageView ivSaveTop;
    @BindView(R.id.rv_title)
    RecyclerView recyclerView;
    @BindView(R.id.rv_mark)
    RecyclerView rvMark;

    @BindView(R.id.tv_width_num)
    TextView tvWidthNum;
    @BindView(R.id.tv_height_num)
    TextView tvHeightNum;
    @BindView(R.id.tv_area_num)
    TextView tvAreaNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type_num)
    TextView tvTypeNum;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    //获取 名称 输入框
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_type_c)
    TextView tvTypeC;
    @BindView(R.id.cl_input_bg)
    ConstraintLayout clInputBg;

    /**
     * Source of the top image (getCc_src) and of the name shown in tvTypeNum; setViews
     * dereferences it, so the argument must be present.
     */
    private WindowMangeBean windowMangeBean;
    private ProductInfoNewBean productInfoBean;
    /**
     * Replaced in onBindView by the list passed to newInstance, then handed to the horizontal
     * thumbnail adapter.
     */
    private List<CaveBeanSimple.CaveDetailBean> mMarkList = new ArrayList<>();
    private String tempBigPicPath = PathUtils.getExternalStoragePath() + "/temp_big_pic";
    private final int MEASURE_TYPE_NORMAL = 111;

    /**
     * Shared by every instance: caches both original and transformed images on disk, shows white
     * while loading and skips the fade-in.
     */
    private static  final RequestOptions GLIDE_OPTIONS = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .dontAnimate();
    private String userType;
    private String projectId;
    private int mDataType;
    private boolean fromWindowFlag;
    private boolean hasOrder = false;
    private CaveBeanSimple caveBeanSimple;
    private CaveBeanSimpleModel caveBeanSimpleModel;
    private boolean isTourist;
    private String mName;
    private String mCaveId;
    private boolean isOffline = false;
    private boolean isRuler = false;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;

    /**
     * Packs every value into the arguments Bundle under the keys onBindView reads back. The two
     * lists are cast to Serializable, so a list class that does not implement it fails here with a
     * ClassCastException; ArrayList passes. windwosType is stored under "windowType". The map list
     * must hold at least one element, because onBindView takes its first entry.
     */
    public static MeasureAISaveDelegate newInstance(int type, WindowMangeBean windowMangeBean, int windwosType, List<WeakHashMap> map, boolean fromWindowFlag, String caveDetailId, String widthAI, String heightAI, String caveTotalArea, List<CaveBeanSimple.CaveDetailBean> list, String mName, String caveId, String projectId,String caveTypeName) {
        Bundle bundle = new Bundle();
        bundle.putInt("mDataType", type);
        bundle.putSerializable("windowMangeBean", windowMangeBean);
        bundle.putSerializable("mMarkList", (Serializable) list);
        bundle.putInt("windowType", windwosType);
        bundle.putSerializable("map", (Serializable) map);
        bundle.putBoolean("fromWindowFlag", fromWindowFlag);
        bundle.putString("caveDetailId", caveDetailId);
        bundle.putString("widthAI", widthAI);
        bundle.putString("heightAI", heightAI);
        bundle.putString("caveTotalArea", caveTotalArea);
        bundle.putString("projectId", projectId);
        bundle.putString("caveTypeName", caveTypeName);
        bundle.putString("mName", mName);
        bundle.putString("mCaveId", caveId);
        MeasureAISaveDelegate fragment = new MeasureAISaveDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Index of the highlighted name chip; -1 means none is highlighted, so every chip draws in the
     * unselected style until one is tapped.
     */
    private int currentPosition = -1;
    /**
     * Default chip labels, used unless setViews replaces them with the candidates for a given
     * space type.
     */
    private List<String> textList =  Arrays.asList("主卧", "厨房", "阳台", "客厅");

    /**
     * Order matters: the DAOs and argument fields are all filled before setViews runs, because
     * setViews and initRecyclerView read windowMangeBean, the measured strings and mMarkList.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView; registering twice without it would make
        // EventBus throw.
        EventBus.getDefault().register(this);
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        // With no stored value the user counts as a tourist, so the save button below stays hidden
        // until the flag is explicitly false.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        // Falls back to 1 when absent; 1 matches none of the save branches in onClick.
        mDataType = getArguments().getInt("mDataType", 1);
        windowType = getArguments().getInt("windowType", 1);
        fromWindowFlag = getArguments().getBoolean("fromWindowFlag", false);
        mMarkList = (List<CaveBeanSimple.CaveDetailBean>) getArguments().getSerializable("mMarkList");
        windowMangeBean = (WindowMangeBean) getArguments().getSerializable("windowMangeBean");
        arrayList = (List<WeakHashMap>) getArguments().getSerializable("map");
        caveDetailId = getArguments().getString("caveDetailId");
        widthAI = getArguments().getString("widthAI");
        heightAI = getArguments().getString("heightAI");
        caveTotalArea = getArguments().getString("caveTotalArea");
        mName = getArguments().getString("mName");
        mCaveId = getArguments().getString("mCaveId");
        // The first map from the passed list becomes the request body for every save call, so an
        // empty list throws IndexOutOfBoundsException here.
        map = arrayList.get(0);
        userType = getArguments().getString("userType");
        projectId = getArguments().getString("projectId");
        caveTypeName = getArguments().getString("caveTypeName");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });

        // Tourists get no save button, so only signed-in users can reach the request chains in
        // onClick.
        tvSave.setVisibility(isTourist ? View.GONE : View.VISIBLE);
        setViews();
    }

    private String caveDetailId;

    /**
     * A non-empty caveTypeName switches the name box to its "on" background and loads that type's
     * name candidates. For "厨房", getList returns six comma-separated names, and split yields six
     * chips with any spaces around them kept. Otherwise a placeholder label, the "off" background
     * and the default four chips are used.
     */
    private void setViews() {

        Glide.with(getContext()).load(windowMangeBean.getCc_src()).apply(GLIDE_OPTIONS).into(ivSaveTop);
        tvWidthNum.setText(widthAI);
        tvHeightNum.setText(heightAI);
        // Area is optional: null or empty shows "--", while width and height are shown as passed.
        tvAreaNum.setText(TextUtils.isEmpty(caveTotalArea)?"--":caveTotalArea);
        tvTypeNum.setText(windowMangeBean.getName());
        etInput.setText(mName);
        if(!TextUtils.isEmpty(caveTypeName)){
            tvTypeName.setText(caveTypeName);
            clInputBg.setBackgroundResource(R.mipmap.bg_measure_name_set_on);
            textList = Arrays.asList(getList(caveTypeName).split(","));
        }else{
            tvTypeName.setText("未选择");
            clInputBg.setBackgroundResource(R.mipmap.bg_measure_name_set_off);
        }

        initRecyclerView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Wires two lists. The thumbnails scroll horizontally, and the name chips fill a vertical
     * staggered grid four columns wide.
     */
    private void initRecyclerView() {
        mMarkAdapter.setNewData(mMarkList);
        rvMark.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMark.setAdapter(mMarkAdapter);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        TextSetAdapter textSetAdapter = new TextSetAdapter(textList);
        textSetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped index before the refresh so the selection callback below can
                // compare against it.
                currentPosition = position;
                etInput.setText(textList.get(position));
                // Moves the cursor to the end of the inserted name so further typing appends to
                // it.
                etInput.setSelection(textList.get(position).length());
                mName = etInput.getText().toString().trim();
                // Rebinds every chip, not just the tapped one, so the previously highlighted chip
                // returns to the unselected style.
                adapter.notifyDataSetChanged();

            }
        });
        textSetAdapter.setItemSelectedCallBack(new TextSetAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder helper, int position) {
                TextView textView = helper.getView(R.id.flow_text);
                if (position == currentPosition) {
                    textView.setBackgroundResource(R.drawable.blue_r5_width_frame);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                } else {
                    textView.setBackgroundResource(R.drawable.black_frame_r2);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_999));
                }
            }
        });
        recyclerView.setAdapter(textSetAdapter);
    }


    private int windowType = 1;
    /**
     * Request body shared by all save calls: onBindView replaces it with the first passed map,
     * onClick adds name and note, and addNewProject adds project_id before the cave is posted.
     */
    private WeakHashMap map = new WeakHashMap<>();

    List<WeakHashMap> arrayList = new ArrayList<>();


    /**
     * Binds one thumbnail per mark; items with null data get no image request.
     */
    BaseQuickAdapter mMarkAdapter = new BaseQuickAdapter<CaveBeanSimple.CaveDetailBean, BaseViewHolder>(R.layout.view_measure_detail2) {
        @Override
        protected void convert(BaseViewHolder helper, CaveBeanSimple.CaveDetailBean item) {
            ImageView imageView = helper.getView(R.id.iv_icon);

            if (item.getData() != null) {
                Glide.with(getContext()).load(item.getData().getThumbnail()).into(imageView);
            }


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    };

    private CaveAddDialog caveAddDialog;
    private String widthAI;
    private String heightAI;
    private String caveTotalArea;
    private String caveTypeName;




    /**
     * tv_save validates the name, writes name and remark into map, shows the loader and routes by
     * mDataType. Type 3 patches the existing cave detail. Types 2 and 5 add a cave under the
     * passed projectId. Type 4 adds a cave without a project when fromWindowFlag is set, and
     * otherwise creates a project first. Any other value only shows the loader.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_save_top})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:

                getSupportDelegate().pop();
                break;
            case R.id.iv_save_top:
                // Opens the full-size image on the parent delegate's stack, using the same source
                // as the top image.
                getParentDelegate().getSupportDelegate().start(ImageDelegate.newInstance(windowMangeBean.getCc_src()));
                break;
            case R.id.tv_save:

                // A blank or whitespace-only name stops the save before anything is written to map
                // or sent.
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtils.showLong("请选择或输入空间名称");
                    return;
                }
                map.put("name", etInput.getText().toString().trim());

                map.put("note", etRemark.getText().toString().trim());
                Log.e("AAAA", "mDataType:" + mDataType);

                LatteLoader.showLoading(getContext());
                if (mDataType == 3) {
                    updateEdit(map);
                } else if (mDataType == 2 || mDataType == 5) {
                    addData(map, "/api/account/caves/", false, projectId);

                } else if (mDataType == 4) {
                    if (fromWindowFlag) {
                        addData(map, "/api/account/caves/");
                    } else {
                        createData(map, "/api/account/caves/");
                    }
                }
                break;
        }
    }

    /**
     * Sends map as a PATCH to the cave detail named by caveDetailId from the arguments. On success
     * it continues to sendCaveCc with mCaveId still holding the id from the arguments; on an
     * unsuccessful response it shows the server message and stops the loader.
     */
    private void updateEdit(WeakHashMap map) {
        RestClient.builder()
                .url("/api/account/cave-details/" + caveDetailId)
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            // Once isDestory is true, the response is dropped and sendCaveCc is
                            // not called.
                            if (isDestory) return;
                            JSONObject object = JSON.parseObject(responseEntity.getObj());
                            String id;
                            if (object != null) {
                                id = object.getString("id");
                            }
                            sendCaveCc();

                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                            LatteLoader.stopLoading();
                        }

                    }
                }).build().patch();

    }


    /**
     * Last step of every save chain: posts the current mCaveId with the remark text. On success it
     * toasts, posts HOME_REFRESH, PROJECTDETAIL_UPDATE and HMC_UPDATE_DETAIL so other screens can
     * reload, then pops this screen. An unsuccessful response only shows the server message and
     * leaves the screen open.
     */
    private void sendCaveCc() {
        RestClient.builder()
                .url("/api/account/cave-cart-cc")
                .params("cave_id", mCaveId)
                .params("note", etRemark.getText().toString().trim())
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            ToastUtils.showLong("保存并发送成功");
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            EventBus.getDefault().post(new MessageEvent("HMC_UPDATE_DETAIL", null));
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                }).build().post();
        LatteLoader.stopLoading();
    }

    /**
     * Posts map as a new cave. isHaveProjectId is true only when called from addNewProject. A
     * non-empty projectId also triggers a cover update for that project, and when projectId is
     * null or empty that update is skipped.
     */
    private void addData(WeakHashMap map, String url, boolean isHaveProjectId, String projectId) {
        LinkedRestClient.builder()
                .url(url)
                .timeout()
                .loader(getContext())
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong(msg);
                        LatteLoader.stopLoading();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        //通过project id 查找当前project 当前用户是否为项目管理员且是否发单
                        ProjectBean projectBean = projectBeanDao.load(projectId);
                        if (projectBean != null) {
                            List<ProjectOperatorBean> projectOperatorBeans = projectBean.getProjectOperatorBean();
                            boolean hasFaDan = false;
                            for (ProjectOperatorBean operatorBean : projectOperatorBeans) {
                                if (!TextUtils.isEmpty(operatorBean.getWorker_id())) {
                                    hasFaDan = true;
                                }
                            }

                            UserProfile u = AccountManager.getCurrentUser();
                            if (hasFaDan || !projectBean.getManager_id().equals(u.getId())) {
                                ToastUtils.showLong("不支持本地保存");
                            }

                        }
                        LatteLoader.stopLoading();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            if (isDestory) return;
                            if (!TextUtils.isEmpty(projectId)) {
                            // Fire-and-forget: copies the cave's cover_src onto the project. Its
                            // result only produces a toast, and the chain below runs without
                            // waiting for it. map must contain cover_src here, or toString throws.
                            RestClient.builder()
                                    .loader(getContext())
                                    .url("/api/account/projects/" + projectId)
                                    .params("cover_src", map.get("cover_src").toString())
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity responseEntity) {
                                            if (!responseEntity.isSuccessful()) {
                                                ToastUtils.showLong(responseEntity.getMsg());
                                            }
                                        }
                                    }).build().patch();
                            }

                            // The shared big-picture cache is cleared after a successful add,
                            // except in the GuiGui version.
                            if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                                BigPicManager.clear();
                            }

                            JSONObject object = JSON.parseObject(responseEntity.getObj());
                            String caveId = object.getString("id");
                            // Must be stored before sendCaveCc below, which reads mCaveId to tell
                            // the server which cave was just created.
                            mCaveId = caveId;
                            // Only the new-project path, which has a project id, announces the
                            // project. Otherwise the project detail is asked to refresh.
                            if (isHaveProjectId && !TextUtils.isEmpty(projectId)) {
                                //通知加入工单页面 增加一条数据
                                EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", projectId, ""));
                            } else {
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            }

                            JSONObject cc_src = object.getJSONObject("son_cave");


                            sendCaveCc();

                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                            LatteLoader
                                    .stopLoading();
                        }

                    }
                }).linkedbuilder().post();

    }

    /**
     * Type 4 without fromWindowFlag comes here, so the cave always gets a freshly created project.
     */
    private void createData(WeakHashMap map, String url) {
        addNewProject(map, url);
    }


    /**
     * Creates a project named with the current time as yyyyMMddHHmm. That is twelve digits: four
     * for the year, then two each for month, day, hour and minute. On success the new id is
     * written into map as project_id and into the projectId field, and addData then runs with
     * isHaveProjectId true, so the new project is announced. A response without a non-empty id
     * ends the chain there.
     */
    private void addNewProject(WeakHashMap map, String url) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        String dateName = simpleDateFormat.format(new Date());
        RestClient.builder()
                .url("/api/account/projects")
                .params("name", dateName)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        //成功创建新项目 添加空间
                        if (responseEntity.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                            if (jsonObject != null) {
                                String projectId = jsonObject.getString("id");
                                if (!TextUtils.isEmpty(projectId)) {
                                    map.put("project_id", projectId);
                                    MeasureAISaveDelegate.this.projectId = projectId;
                                    addData(map, url, true, projectId);
                                }
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                            LatteLoader.stopLoading();
                        }
                    }
                }).build().post();
    }

    /**
     * Used when the measurement came from a window without a project. With projectId null, addData
     * skips the cover patch and posts PROJECTDETAIL_UPDATE instead of ADD_PROJECT_TO.
     */
    private void addData(WeakHashMap map, String url) {
        addData(map, url, false, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    //事件在主线程处理
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        event.getWhat();
        Objects.requireNonNull(type);
    }

    // 按空间类型返回以逗号分隔的名称候选项
    private String getList(String item) {
        // Unknown types fall to the default, which offers the same four names as the initial
        // textList.
        switch (item) {
            case "书房":
                return "书房,书桌, 书房东,书房西,书房南,书房北";
            case "卧室":
                return "主卧,次卧, 客卧, 主卧飘窗, 主卧东, 主卧西, 北次卧,南次卧";
            case "厨房":
                return "厨房,厨房柜 ,厨房东,厨房南 ,厨房西,厨房北";
            case "客厅":
                return "客厅,入户门, 鞋柜, 电视墙";
            case "阳台":
                return "阳台,客厅阳台, 主卧阳台,生活阳台,阳台柜,阳台东,阳台西";
            case "餐厅":
                return "餐厅,餐厅柜,酒柜,餐厅南,餐厅北,餐厅东,餐厅西";
            case "儿童房":
                return "儿童房,儿童房书桌, 二楼儿童房,儿童房右,儿童房左";
            case "卫生间":
                return "卫生间,主卫, 主卧卫生间,公卫,客卫,次卫,淋浴间";
            case "娱乐室":
                return "娱乐室,一楼娱乐室, 二楼娱乐室,儿童娱乐室";
            case "老人房":
                return "老人房,一楼老人房, 二楼老人房,老人房东,老人房南,老人房西,老人房北";
            default:
                return "主卧, 厨房, 阳台, 客厅";
        }


    }

}

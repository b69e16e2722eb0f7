/*
 * Shows a project's caves as swipeable pages with a matching tab strip, one CavesPagesDelegate3
 * per cave, and fills in the selected page's data whenever the selection changes. onBindView reads
 * the arguments and picks one source list: localList when offline, otherwise caveList, or mList
 * only when an order is taken. It builds the pages and tabs from that list, then initView attaches
 * the adapter and the tab titles. onloadData loads the selected cave, from the local bean when
 * offline or by a REST GET when online; on error or failure it falls back to locally stored
 * project data, and on success it writes the result back into the stored ProjectBean. position,
 * caveBeanSimple and caveLocalBean are shared between the page listener, the network callbacks,
 * the EventBus handler and the click handler.
 */
package com.pelviren.measure_master.delegate.simple;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.CavesPagesDelegate3;
import com.pelviren.measure_master.delegate.simple.order.project.CavesBean;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 洞穴分页图
 */
public class ProjectSimpleDelegate3 extends LatteDelegate{

    @BindView(R.id.viewpager_banner)
    ViewPager viewpagerBanner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private List<NowDataBean> nowDataBeans =new ArrayList<>();
    private CaveBeanSimple caveBeanSimple;
    private boolean ispull=false;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    private boolean hasOrder=false;//是否接单
    private boolean isOffline=false;
    private List<CaveBean> caveList=new ArrayList<>();//传递过来的list
    private List<CavesBean> mList=new ArrayList<>();//同上
    /**
     * Index of the selected page, updated by onPageSelected and read by the network callbacks, the
     * title text and setOffLineData.
     */
    private int position;

    /**
     * Pages in the same order as the chosen source list and titlespage, so one index addresses all
     * three.
     */
    private List<CavesPagesDelegate3> viewPagerDelegates=new ArrayList<>();
    private String userType;
    @BindView(R.id.tabLayoutviewpager)
    TabLayout tabLayoutviewpager;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private List<String> titlespage=new ArrayList<>();

    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;

    private List<String> images=new ArrayList<>();//首图
    private List<String> tags=new ArrayList<>();//洞穴标签
    private CaveLocalBean caveLocalBean;//单个离线洞穴情况
    private UserProfile mUser;

    private String videoSrc;
    private String videoPic;
    private String projectId;
    private String projectName;
    private String mCaveId;//洞穴id
    private List<CaveLocalBean> localList;//离线洞穴集合
    private int stageId;//项目阶段

    /**
     * Only userType, localList, position, isOffline, stageId and projectName are put here, so the
     * other keys that onBindView reads (id, cavelist, caveLocalBean, projectId, hasOrder,
     * cavesList) come back as null or false from this Bundle.
     */
    public static ProjectSimpleDelegate3 newInstance(List<CaveLocalBean> localList,int position,String userType,boolean isOffLione,int stageId,String projectName) {
        Bundle args = new Bundle();
        args.putString("userType",userType);
        args.putSerializable("localList", (Serializable) localList);
        args.putInt("position",position);
        args.putBoolean("isOffline",isOffLione);
        args.putInt("stageId",stageId);
        args.putString("projectName",projectName);
        ProjectSimpleDelegate3 fragment = new ProjectSimpleDelegate3();
        fragment.setArguments(args);
        return fragment;
    }

    private List<String> urlList=new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_simple;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao= MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        mUser= AccountManager.getCurrentUser();
        mCaveId=getArguments().getString("id");
        position=getArguments().getInt("position");
        caveList= (List<CaveBean>) getArguments().getSerializable("cavelist");
        caveLocalBean= (CaveLocalBean) getArguments().getSerializable("caveLocalBean");
        userType=getArguments().getString("userType");
        projectId=getArguments().getString("projectId");
        isOffline=getArguments().getBoolean("isOffline");
        hasOrder=getArguments().getBoolean("hasOrder",false);
        mList= (List<CavesBean>) getArguments().getSerializable("cavesList");
        localList= (List<CaveLocalBean>) getArguments().getSerializable("localList");
        stageId=getArguments().getInt("stageId");
        projectName=getArguments().getString("projectName");

        //编辑权限
        if(hasOrder||stageId==0||stageId==6){
            // The edit entry is hidden once an order is taken or at stage 0 or 6; in every other
            // stage AccountUtil.checkProjectProgress(userType) decides.
            tvEdit.setVisibility(View.GONE);
        }else {
            if (AccountUtil.checkProjectProgress(userType)) {
                tvEdit.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setVisibility(View.GONE);
            }
        }

        // Counts the user as a tourist when the preference was never written.
        boolean isTourist=SPUtils.getInstance().getBoolean("IS_TOURIST",true);

        //离线洞穴情况
        if(isOffline){
            // initView runs only for a non-empty localList; with a null or empty list no adapter
            // is attached.
            if(localList!=null&&localList.size()>0){
                for (int i = 0; i < localList.size(); i++) {
                    // 洞穴 测量
                    viewPagerDelegates.add(CavesPagesDelegate3.newInstance(hasOrder,userType,isTourist,i+1,localList.get(i).getCave_detail().size(),isOffline,1,projectName,localList.get(i).getCreated_at(),localList.get(i),localList.get(i).getId()));
                    TabLayout.Tab tab = tabLayoutviewpager.newTab()
                            .setText(localList.get(i).getName());
                    tabLayoutviewpager.addTab(tab);
                    titlespage.add(localList.get(i).getName());
                }
                initView();
            }
        }else {
            if(caveList!=null) {
                for (int i = 0; i < caveList.size(); i++) {
                    // 洞穴 测量
                    viewPagerDelegates.add(CavesPagesDelegate3.newInstance(hasOrder,userType,isTourist, i + 1, caveList.size(), isOffline, stageId, projectName, caveList.get(i).getCreated_at()));
                    TabLayout.Tab tab = tabLayoutviewpager.newTab();
                    View view1=LayoutInflater.from(getContext()).inflate(R.layout.item_cave_title,null);
                    TextView tv=view1.findViewById(R.id.tv_all_title);
                    tv.setText(caveList.get(i).getName());
                    tab.setCustomView(view1);
                    titlespage.add(caveList.get(i).getName());
                    tabLayoutviewpager.addTab(tab);
                }
            }else {
                // mList is used only when an order is taken and no caveList was passed.
                if(hasOrder&&mList!=null){
                    for (int i = 0; i < mList.size(); i++) {
                        // 洞穴 测量
                        viewPagerDelegates.add(CavesPagesDelegate3.newInstance(hasOrder,userType,isTourist,i+1,mList.size(),isOffline,stageId,projectName,mList.get(i).getCreated_at()));
                        TabLayout.Tab tab = tabLayoutviewpager.newTab()
                                .setText(mList.get(i).getName());
                        titlespage.add(mList.get(i).getName());
                        tabLayoutviewpager.addTab(tab);
                    }
                }
            }
            // Called even when no pages were added, in which case the adapter simply reports a
            // count of zero.
            initView();
        }
    }

    private void initView() {

        tabLayoutviewpager.setTabIndicatorFullWidth(false);

        // Putting the pager's own params back on it only requests a new layout; no size changes.
        ViewGroup.LayoutParams params = viewpagerBanner.getLayoutParams();
        viewpagerBanner.setLayoutParams(params);
        viewpagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the new index on the fragment, not in the parameter it shadows, so later
                // callbacks and titles use the right cave; the load then starts with freshSignal
                // 0.
                ProjectSimpleDelegate3.this.position=position;
                onloadData(position,0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Returns the prebuilt instances rather than creating pages, so the adapter's index
        // matches titlespage and the source lists.
        viewpagerBanner.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return viewPagerDelegates.get(position) ;
            }

            @Override
            public int getCount() {
                return viewPagerDelegates.size();
            }
        });
        // Keeps up to 10 pages on each side of the current one alive, so their views and data
        // survive while swiping.
        viewpagerBanner.setOffscreenPageLimit(10);
        // setupWithViewPager removes the existing tabs and adds one per adapter page using
        // getPageTitle, which this adapter does not override; the loops below therefore set every
        // tab's custom title view again from titlespage.
        tabLayoutviewpager.setupWithViewPager(viewpagerBanner);
        if(isOffline){
            for (int i = 0; i < localList.size(); i++) {
                View view1=LayoutInflater.from(getContext()).inflate(R.layout.item_cave_title,null);
                TextView tv=view1.findViewById(R.id.tv_all_title);
                tv.setBackgroundResource(R.drawable.selector_icon_choose_txt__darkbg);
                tv.setText(titlespage.get(i));
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tabLayoutviewpager.getTabAt(i).setCustomView(view1);
            }
            // For a nonzero position this fires onPageSelected, which loads that cave; for
            // position 0 no selection event is sent and the first load comes from onLazyInitView.
            viewpagerBanner.setCurrentItem(position);
        }else {
            if (caveList != null) {
                for (int i = 0; i < caveList.size(); i++) {
                    View view1 = LayoutInflater.from(getContext()).inflate(R.layout.item_cave_title, null);
                    TextView tv = view1.findViewById(R.id.tv_all_title);
                    tv.setBackgroundResource(R.drawable.selector_icon_choose_txt__darkbg);
                    tv.setText(titlespage.get(i));
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tabLayoutviewpager.getTabAt(i).setCustomView(view1);
                }
                viewpagerBanner.setCurrentItem(position);
            } else {
                if(hasOrder&&mList!=null) {
                    for (int i = 0; i < mList.size(); i++) {
                        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.item_cave_title, null);
                        TextView tv = view1.findViewById(R.id.tv_all_title);
                        tv.setBackgroundResource(R.drawable.selector_icon_choose_txt__darkbg);
                        tv.setText(titlespage.get(i));
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        tabLayoutviewpager.getTabAt(i).setCustomView(view1);
                    }
                    viewpagerBanner.setCurrentItem(position);
                }
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops this fragment and returns true so no other back handling runs.
        getSupportDelegate().pop();
        return true;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Loads the cave at the starting position once the fragment is first shown.
        onloadData(position,0);//刷新

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    //eventBus刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            // Reloads the current cave with freshSignal 1.
            case "PROJECTDETAIL_UPDATE" ://项目详情
                //刷新自己
                onloadData(position,1);

                Log.e("刷新","刷新6");
                break;
            case "CAVE_VIEWPAGE_VOICE"://单个语音
                // Opens the voice screen with whichever bean the last load stored: the local bean
                // offline, the parsed online bean otherwise.
                if(isOffline){
                    getSupportDelegate().start(CaveLocalConnectDelegate.newInstance(userType,caveLocalBean));
                }else {
                    getSupportDelegate().start(CaveConnectSimpleDelegate.newInstance(userType,caveBeanSimple));
                }
                break;
            case "CAVE_DELETE_LOCAL_DETAIL"://被删除了
                // Re-reads the local bean from the database by id before reloading; in offline
                // mode setOffLineData uses the field position, not the 0 passed here, and replaces
                // caveLocalBean with that list entry.
                caveLocalBean=MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().load(caveLocalBean.getId());
                onloadData(0,0);
                break;
        }

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    /**
     * Online, position picks the cave from caveList, or from mList when caveList is null, and must
     * be a valid index there; offline the work goes to setOffLineData, which reads the field
     * position instead.
     */
    private void onloadData(int position, int freshSignal) {

        // Does nothing once isDestory is set, so no loader or request starts for a destroyed view.
        if (isDestory) {
            return;
        }

        //展示旋转加载动画
        LatteLoader.showLoading(getContext());

        if (isOffline) {

            setOffLineData(freshSignal);

        } else {
            // With neither online list present there is no id to request, so the loader is stopped
            // and nothing is loaded.
            if (caveList == null && mList == null) {
                LatteLoader.stopLoading();
                return;
            }
            String id;
            if (caveList != null) {
                id = caveList.get(position).getId();
            } else {
                id = mList.get(position).getId();
            }
            //洞穴
            String finalCaveId = id;
            RestClient.builder()
                    .url("/api/account/caves/"+id)
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // A 36-character id leaves the error unhandled here; an id of any
                            // other length is looked up in the locally stored project, and editing
                            // is hidden.
                            if(finalCaveId.length()!=36){
                                tvEdit.setVisibility(View.GONE);
                                dealCaveBeanSimple(finalCaveId);
                            }
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            CaveBean caveBean;
                            // On a network failure, a cave marked "1" in its isOffline field is
                            // read from the local project list; any other cave falls back to the
                            // CaveBeanSimple cached on its caveList entry, but only when the
                            // stored project exists with a caves list.
                            if(!isOffline && caveList != null && "1".equals(caveList.get(position).getIsOffline())){
                                tvEdit.setVisibility(View.GONE);
                                dealCaveBeanSimple(finalCaveId);
                            }else {
                                LatteLoader.stopLoading();
                                ProjectBean oldData = projectBeanDao.load(projectId);
                                if ( oldData != null && oldData.getCaves()!=null && caveList != null ) {
                                    caveBean=caveList.get(position);
                                    if(caveBean==null){
                                        return;
                                    }
                                    caveBeanSimple=caveBean.getCaveBeanSimple();
                                    tvEdit.setVisibility(View.GONE);
                                    String name="";
                                    if(caveBeanSimple!=null&&caveBeanSimple.getData()!=null) {
                                        // The name falls back to "测量" when empty, but the title
                                        // uses getName() as is; for position 2 of 5 caves named
                                        // "A" the title reads "A3/5".
                                        name=TextUtils.isEmpty(caveBeanSimple.getName())?"测量":caveBeanSimple.getName();
                                        if(tvTitle!=null&&caveBeanSimple.getCave_detail()!=null) {
                                            tvTitle.setText(caveBeanSimple.getName()+(position + 1) + "/" + caveList.size());
                                        }
                                    }
                                    viewPagerDelegates.get(position).setData(caveBeanSimple,name);
                                }
                            }
                        }
                    }).filterSuccess(new IFilterSuccess() {
                @Override
                public void onSuccessResponse(ResponseEntity entity) {
                    if(entity.isSuccessful()){
                        String object=entity.getObj();//提取data字段
                        // Empty, "{}" and "[]" payloads are ignored, as is any response after the
                        // view is destroyed. On a JSONException the response is dropped and
                        // nothing is stored or shown.
                        if(!TextUtils.isEmpty(object)&&!object.equals("{}")&&!object.equals("[]")&&!isDestory){
                            try {
                                // Merges the JSON payload into the current caveBeanSimple.
                                caveBeanSimple= AccountUtil.parseCaveBeanSimple(caveBeanSimple,object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LatteLoader.stopLoading();
                                return;
                            }
                            ProjectBean oldData =projectBeanDao.load(projectId);
                            ProjectLocalBeanList oldLocalData =projectLocalBeanListDao.load(projectId);
                            int newPosition=position;
                            if ( oldData != null && oldData.getCaves()!=null&&oldData.getCaves().size()>0) {
                                if(oldLocalData!=null&&oldLocalData.getProjectBean().getCaves()!=null&&oldLocalData.getProjectBean().getCaves().size()>0){
                                    int offLineSize=oldLocalData.getProjectBean().getCaves().size();
                                    // The index into the stored caves is shifted down by the
                                    // number of caves in the local project copy, floored at 0:
                                    // with 2 local caves, page 3 writes to stored cave 1, and
                                    // pages 0, 1 and 2 all write to stored cave 0.
                                    newPosition=newPosition-offLineSize<0?0:newPosition-offLineSize;
                                }
                                oldData.getCaves().get(newPosition).setCaveBeanSimple(caveBeanSimple);

                                // Persists the updated cave so a later network failure can show it
                                // from the cached copy.
                                projectBeanDao.update(oldData);
                            }
                            String name="";
                            if(caveBeanSimple!=null&&caveBeanSimple.getData()!=null) {
                                name=TextUtils.isEmpty(caveBeanSimple.getName())?"测量":caveBeanSimple.getName();
                                if(caveBeanSimple.getCave_detail()!=null){
                                    // The denominator is the mList size when an order is taken and
                                    // mList exists, otherwise the caveList size; an unnamed cave
                                    // at position 0 of 4 shows "测量1/4".
                                    if(hasOrder&&mList!=null){
                                        tvTitle.setText(name+(position + 1) + "/" + mList.size());
                                    }else {
                                        tvTitle.setText(name+(position + 1) + "/" + caveList.size());
                                    }
                                }
                            }
                            // Hands the parsed data to the page at the selected index, even when
                            // no title was set.
                            viewPagerDelegates.get(position).setData(caveBeanSimple,name);
                        }
                    }
                }
            })
                    .build()
                    .get();
        }
    }

    //从本地项目中取洞穴数据
    private void dealCaveBeanSimple(String caveId) {
        LatteLoader.stopLoading();
        ProjectLocalBeanList projectBean = projectLocalBeanListDao.load(projectId);
        if(projectBean != null && projectBean.getProjectBean() != null){
            for (CaveBean caveBean : projectBean.getProjectBean().getCaves()){
                if(caveBean.getId().equals(caveId)){
                    caveBeanSimple = AccountUtil.getCaveSimpleBean(caveBean);
                    break;
                }
            }
        }
        if(caveBeanSimple != null){
            // Uses the caveList size as the denominator when present, otherwise the mList size,
            // and passes an empty name to the page.
            tvTitle.setText(caveBeanSimple.getName()+(position + 1) + "/" + (caveList != null ? caveList.size() : mList.size()));
            viewPagerDelegates.get(position).setData(caveBeanSimple,"");
        }
    }

    //赋离线值
    private void setOffLineData(int freshSignal) {
        // Reads the entry at the field position, so the page shown is the one loaded, whatever
        // index onloadData was given.
        caveLocalBean=localList.get(position);
        if(caveLocalBean!=null){
            // Keeps the video source and cover from the local bean in fields for this fragment.
            videoSrc=caveLocalBean.getVideo_src();
            videoPic=caveLocalBean.getVideo_avatar();
            if(caveLocalBean.getData()!=null){
                if(isDestory){
                    return;
                }
                caveLocalBean.getData().getThumbnail();
                String name=caveLocalBean.getName();

                // An empty local name falls back to "测量"; the title is set only when cave_detail
                // exists, e.g. "测量2/3" for position 1 of 3.
                name=TextUtils.isEmpty(name)?"测量":name;

                if(caveLocalBean.getCave_detail()!=null) {
                    tvTitle.setText(name+(position + 1) + "/" + localList.size());
                }

            }
        }

        LatteLoader.stopLoading();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no event handler touches a destroyed view;
        // any audio still playing is then stopped.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        AudioPlayManager.getInstance().stopPlay();
    }

    @OnClick({R.id.iv_back,R.id.tv_edit})
    void onClick(View v){
        // Back pops this fragment. Edit opens the local detail screen offline with a fixed manager
        // user type, or the online detail screen when a cave has been loaded; before any load
        // succeeds, an online tap does nothing.
        switch (v.getId()){
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_edit:
                if(isOffline) {
                    getSupportDelegate().start(MeasureLocalDetailDelegate.newInstance(caveLocalBean, hasOrder, "USER_TYPE_MANAGER",isOffline));
                }else if(caveBeanSimple != null) {
                    getSupportDelegate().start(MeasureDetailDelegate.newInstance(caveBeanSimple.getId(),hasOrder, userType,isOffline,projectId));
                }
                break;
        }

    }


}

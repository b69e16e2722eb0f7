/*
 * Shows a project's caves as swipeable pages, one child page per cave with a matching tab, and
 * loads the detail of whichever page is current. The pages come from one of three argument sets
 * chosen by the factory: a local cave list for offline use, an online cave list, or an order's
 * cave list. Online loads call GET /api/account/caves/{id} and, on error or failure, fall back to
 * project records cached in the local database. Each result goes to the child page at the
 * requested index through setData, and the title becomes "name index/count". The fields position,
 * caveBeanSimple, mMarkList and isCaveOffLine are shared between the pager listener, the event
 * handler, the load callbacks and the edit button, which reads whatever the last load left in
 * them.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNoBoard;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.CavesPagesDelegate;
import com.pelviren.measure_master.delegate.projectDetail.CavesPagesDelegateAi;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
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
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The data source follows from which arguments are present: offline mode reads localList, online
 * mode prefers caveList, and mList is used only when caveList is null and hasOrder is true.
 */
public class ProjectSimpleDelegate extends LatteDelegate {
    private String projectId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.viewpager_banner)
    ViewPager viewpagerBanner;
    @BindView(R.id.tabLayoutviewpager)
    TabLayout tabLayoutviewpager;
    /**
     * Read from the "id" argument, which only newInstanceOrder writes.
     */
    private String mCaveId;//洞穴ID
    private List<String> urlList = new ArrayList<>();
    private List<NowDataBean> nowDataBeans = new ArrayList<>();
    private UserProfile mUser;
    /**
     * position is the index of the current page. The pager listener updates it, and the event
     * handler, setOffLineData and indexOfCave read it.
     */
    private int position, stageId;
    private boolean ispull = false;
    private boolean hasOrder = false;
    private String userType;
    private boolean isOffline = false;

    private List<CaveBean> caveList = new ArrayList<>();

    private CaveLocalBean caveLocalBean;
    private List<CavesBean> mList = new ArrayList<>();
    private CaveBeanSimple caveBeanSimple;
    /**
     * Only one of these two page lists is filled, picked by isMenc. The pager adapter reads the
     * same flag, so the two must stay in step.
     */
    private List<CavesPagesDelegate> viewPagerDelegates = new ArrayList<>();
    private List<CavesPagesDelegateAi> viewPagerDelegatesAi = new ArrayList<>();
    /**
     * Cave names in page order. initView uses them to rebuild the tab views after the tabs are
     * recreated from the adapter.
     */
    private List<String> titlespage = new ArrayList<>();
    private List<String> images = new ArrayList<>();

    private String videoSrc, videoPic;
    private String projectName;
    private List<String> tags = new ArrayList<>();
    /**
     * Holds the marks of the last successfully loaded cave whose is_shortcut is 0. The edit button
     * opens the first one.
     */
    private List<CaveBeanSimple.CaveDetailBean> mMarkList = new ArrayList<>();
    /**
     * Read once from the IS_MENC preference in onBindView; true selects CavesPagesDelegateAi
     * pages, false CavesPagesDelegate pages.
     */
    private boolean isMenc;
    private ProjectBeanDao projectBeanDao;
    private String compound_ruler_date;
    /**
     * Local caves for offline mode, in page order. The CAVE_DELETE_LOCAL_DETAIL event replaces the
     * entry at the current position.
     */
    private  List<CaveLocalBean> localList;
    /**
     * Online entry point: stores the cave list under "cavelist" together with the project id,
     * stage and ruler date. hasOrder is not stored, so it reads as false.
     */
    public static ProjectSimpleDelegate newInstance(List<CaveBean> caveList, int num, String userType, boolean isOffLine, String proId, int stageId, String name,String compound_ruler_date) {
        Bundle args = new Bundle();
        args.putSerializable("cavelist", (Serializable) caveList);
        args.putInt("position", num);
        args.putString("projectId", proId);
        args.putString("userType", userType);
        args.putString("projectName", name);
        args.putBoolean("isOffline", isOffLine);
        args.putInt("stageId", stageId);
        args.putString("compound_ruler_date", compound_ruler_date);
        ProjectSimpleDelegate fragment = new ProjectSimpleDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Offline entry point: stores the local caves under "localList". No project id is stored, so
     * projectId stays null for this delegate.
     */
    public static ProjectSimpleDelegate newInstance(List<CaveLocalBean> list, int num, String userType, boolean isOffLine, int stageId, String name) {
        Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putSerializable("localList", (Serializable) list);
        args.putInt("position", num);
        args.putBoolean("isOffline", isOffLine);
        args.putInt("stageId", stageId);
        args.putString("projectName", name);
        ProjectSimpleDelegate fragment = new ProjectSimpleDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order entry point: stores the caves under "cavesList" and sets hasOrder. No cavelist is
     * stored, so the online path falls through to mList.
     */
    public static ProjectSimpleDelegate newInstanceOrder(String id, String userType, boolean hasOrderList, int num, List<CavesBean> mList, String projectName) {
        Bundle args = new Bundle();
        args.putSerializable("id", id);
        args.putString("userType", userType);
        args.putSerializable("cavesList", (Serializable) mList);
        args.putInt("position", num);
        args.putBoolean("hasOrder", hasOrderList);
        args.putString("projectName", projectName);
        ProjectSimpleDelegate fragment = new ProjectSimpleDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    private ProjectLocalBeanListDao projectLocalBeanListDao;

    @Override
    public Object setLayout() {
        return R.layout.delegate_simple;
    }

    /**
     * Reads every argument, decides whether the edit button shows, builds one child page and one
     * tab per cave, then wires the pager in initView. It registers with EventBus here, and
     * onDestroyView unregisters, so the two calls stay paired.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Log.e("AAAA", "1234640");
        EventBus.getDefault().register(this);
        isMenc = SPUtils.getInstance().getBoolean("IS_MENC");
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        mUser = AccountManager.getCurrentUser();
        mCaveId = getArguments().getString("id");
        position = getArguments().getInt("position");
        caveList = (List<CaveBean>) getArguments().getSerializable("cavelist");
        caveLocalBean = (CaveLocalBean) getArguments().getSerializable("caveLocalBean");
        userType = getArguments().getString("userType");
        projectId = getArguments().getString("projectId");
        compound_ruler_date = getArguments().getString("compound_ruler_date");


        isOffline = getArguments().getBoolean("isOffline");
        // Defaults to false because only newInstanceOrder writes this key.
        hasOrder = getArguments().getBoolean("hasOrder", false);
        mList = (List<CavesBean>) getArguments().getSerializable("cavesList");

        localList = (List<CaveLocalBean>) getArguments().getSerializable("localList");



        stageId = getArguments().getInt("stageId");
        projectName = getArguments().getString("projectName");
        // Edit is offered only when this is not an order, stageId is neither 0 nor 6, and
        // AccountUtil.checkProjectProgress accepts the user type. In every other case it is
        // hidden.
        if (!(hasOrder) && stageId != 0 && stageId != 6) {
            if (AccountUtil.checkProjectProgress(userType)) {
                tvEdit.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setVisibility(View.GONE);
                Log.e("hwx", "GONE2");
            }
        } else {
            tvEdit.setVisibility(View.GONE);
            Log.e("hwx", "GONE1");
        }
        // The IS_TOURIST preference, true when unset, is passed to every child page as its online
        // flag.
        boolean isOnLine = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        /*******单测离线数据****/
        if (isOffline) {
            // Offline pages are built only for a non-empty local list, and initView runs only
            // then. An empty or null list leaves the pager without an adapter.
            if (localList != null&&localList.size()>0) {
                for (int i = 0; i < localList.size(); i++) {

                    // Offline pages get their own CaveLocalBean at construction, so setOffLineData
                    // never has to push data into them. They are always created with stage 1, and
                    // their count is that cave's cave_detail size, not the number of caves.
                    if (isMenc) {
                        CavesPagesDelegateAi ai = CavesPagesDelegateAi.newInstance(hasOrder, userType, isOnLine
                                , i+1, localList.get(i).getCave_detail().size(),isOffline,1,projectName,localList.get(i).getCreated_at(),localList.get(i),compound_ruler_date);
                        viewPagerDelegatesAi.add(ai);
                    } else {
                        CavesPagesDelegate fragments = CavesPagesDelegate.newInstance(hasOrder, userType, isOnLine
                                ,i+1,localList.get(i).getCave_detail().size(),isOffline,1,projectName,localList.get(i).getCreated_at(),localList.get(i),compound_ruler_date);
                        viewPagerDelegates.add(fragments);
                    }
                    TabLayout.Tab tab = tabLayoutviewpager.newTab().setText(localList.get(i).getName());
                    tabLayoutviewpager.addTab(tab);
                    titlespage.add(localList.get(i).getName());
                }
                initView();
            }
        } else {
            // caveList wins over mList whenever both exist. initView below runs even when neither
            // branch adds a page, giving an empty pager.
            if (caveList != null) {
                for (int i = 0; i < caveList.size(); i++) {
                    Log.e("0935","isMenc:"+isMenc);
                        // Online pages are created without cave data. Each one receives it later
                        // through setData once onloadData resolves.
                        if (isMenc) {
                            CavesPagesDelegateAi ai = CavesPagesDelegateAi.newInstance(hasOrder, userType, isOnLine
                                    , i + 1, caveList.size(),isOffline,stageId,projectName,caveList.get(i).getCreated_at(),compound_ruler_date);
                            viewPagerDelegatesAi.add(ai);
                            Log.e("0935","isMenc:CavesPagesDelegateAi");
                        } else {
                            CavesPagesDelegate fragments = CavesPagesDelegate.newInstance(hasOrder, userType, isOnLine
                                    , i + 1, caveList.size(),isOffline,stageId,projectName,caveList.get(i).getCreated_at(),compound_ruler_date);
                            viewPagerDelegates.add(fragments);
                            Log.e("0935","isMenc:CavesPagesDelegate");
                        }
                        // These tabs do not last: setupWithViewPager in initView removes them and
                        // rebuilds tabs from the adapter. That is why the names are also kept in
                        // titlespage.
                        TabLayout.Tab tab = tabLayoutviewpager.newTab();
                        View view1 = LayoutInflater.from(getContext())
                                .inflate(R.layout.item_cave_title, null);
                        TextView textView = view1.findViewById(R.id.tv_all_title);
                        textView.setText(caveList.get(i).getName());
                        tab.setCustomView(view1);
                        titlespage.add(caveList.get(i).getName());
                        tabLayoutviewpager.addTab(tab);
                    }
                } else if (hasOrder && mList != null) {
                // Reached only for orders, with caveList null. Page counts use the size of the
                // order's cave list.
                for (int i = 0; i < mList.size(); i++) {
                    if (isMenc) {
                        CavesPagesDelegateAi ai = CavesPagesDelegateAi.newInstance(hasOrder, userType, isOnLine
                                , i + 1, mList.size(),isOffline,stageId,projectName,mList.get(i).getCreated_at(),compound_ruler_date);
                        viewPagerDelegatesAi.add(ai);
                    } else {
                        CavesPagesDelegate fragments = CavesPagesDelegate.newInstance(hasOrder, userType, isOnLine
                                , i + 1, mList.size(),isOffline,stageId,projectName,mList.get(i).getCreated_at(),compound_ruler_date);
                        viewPagerDelegates.add(fragments);
                    }
                    TabLayout.Tab tab = tabLayoutviewpager.newTab().setText(mList.get(i).getName());
                    titlespage.add(mList.get(i).getName());
                    tabLayoutviewpager.addTab(tab);
                }
            }
            initView();
        }
    }

    /**
     * Attaches the page listener and adapter, rebuilds the tab views with the white title style,
     * and selects the starting page. It must run after the page lists and titlespage are filled,
     * because the adapter and the tab loops index into them.
     */
    private void initView() {
        tabLayoutviewpager.setTabIndicatorFullWidth(false);

        ViewGroup.LayoutParams params = viewpagerBanner.getLayoutParams();
        viewpagerBanner.setLayoutParams(params);

        // Swiping records the new index and reloads that cave. onLazyInitView loads the starting
        // index as well, so the first page gets data even when no selection change fires.
        viewpagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//切换
                ProjectSimpleDelegate.this.position = position;
                onloadData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpagerBanner.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            // Returns the same prebuilt instance for an index each time rather than creating a new
            // fragment, so setData calls on the lists reach the pages the pager shows.
            @Override
            public Fragment getItem(int position) {
                if (isMenc) {
                    return viewPagerDelegatesAi.get(position);
                } else {
                    return viewPagerDelegates.get(position);
                }
            }

            @Override
            public int getCount() {
                if (isMenc) {
                    return viewPagerDelegatesAi.size();
                } else {
                    return viewPagerDelegates.size();
                }
            }
        });
        // Keeps up to ten pages on each side of the current one attached while swiping.
        viewpagerBanner.setOffscreenPageLimit(10);
        // This call replaces every tab with one per adapter page. The adapter has no page titles,
        // so the loops below supply the visible names.
        tabLayoutviewpager.setupWithViewPager(viewpagerBanner);
        // Each loop runs over the same source list that built the pages, so tab i, titlespage i
        // and page i line up. For example, three caves give tabs 0 to 2 titled from titlespage 0
        // to 2.
        if (isOffline) {
            for (int i = 0; i < localList.size(); i++) {
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_cave_title, null);
                TextView tvAllTitle = view.findViewById(R.id.tv_all_title);
                tvAllTitle.setBackgroundResource(R.drawable.selector_icon_choose_txt__darkbg);
                tvAllTitle.setText(titlespage.get(i));
                tvAllTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tabLayoutviewpager.getTabAt(i).setCustomView(view);
            }
            // Moves the pager to the index passed by the caller. When that index differs from the
            // current page, onPageSelected fires and loads it.
            viewpagerBanner.setCurrentItem(position);
        } else if (caveList != null) {
            for (int i = 0; i < caveList.size(); i++) {
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_cave_title, null);
                TextView tvAllTitle = view.findViewById(R.id.tv_all_title);
                tvAllTitle.setBackgroundResource(R.drawable.selector_icon_choose_txt__darkbg);
                tvAllTitle.setText(titlespage.get(i));
                tvAllTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tabLayoutviewpager.getTabAt(i).setCustomView(view);
            }
            viewpagerBanner.setCurrentItem(position);
        } else if (hasOrder && mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_cave_title, null);
                TextView tvAllTitle = view.findViewById(R.id.tv_all_title);
                tvAllTitle.setBackgroundResource(R.drawable.selector_icon_choose_txt__darkbg);
                tvAllTitle.setText(titlespage.get(i));
                tvAllTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tabLayoutviewpager.getTabAt(i).setCustomView(view);
            }
            viewpagerBanner.setCurrentItem(position);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back always pops this delegate and reports the press as handled.
        getSupportDelegate().pop();
        return true;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the cave for the starting index once the delegate is first shown.
        onloadData(position);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            // Both event types reload the cave on the current page.
            case "CAVE_CONNECT_CHANGE":
            case "PROJECTDETAIL_UPDATE":
                //更新数据
                onloadData(position);
                Log.e("刷新", "刷新5");
                break;
            // Opens the voice page. Offline it passes the local bean last set by setOffLineData;
            // online it passes the cave bean from the last load, which may still be null.
            case "CAVE_VIEWPAGE_VOICE":
                if (isOffline) {
                    getSupportDelegate().start(CaveLocalConnectDelegate.newInstance(userType, caveLocalBean));
                } else {
                    getSupportDelegate().start(CaveConnectSimpleDelegate.newInstance(userType, caveBeanSimple));//跳转语音页面
                }
                break;
            //打标删除后更新
            case "CAVE_DELETE_LOCAL_DETAIL":
                caveLocalBean = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao()
                        .load(caveLocalBean.getId());
                if (isOffline) {
                    localList.set(position, caveLocalBean);
                }
                onloadData(position);

                break;
            // Popping here leaves this screen when an image deletion is announced.
            case "DELETE_IMG_DELETE":
                getSupportDelegate().pop();
                break;
            default:

                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    /**
     * Shows the loader and fetches the cave at the given index. Offline it reads the local list;
     * online it requests the server and falls back to cached records. The callbacks capture this
     * parameter, not the field, so a late reply still goes to the page it was requested for.
     */
    private void onloadData(int position) {
        // Returns before any loader is shown once the delegate is flagged destroyed.
        if (isDestory) return;
        Log.e("刷新", "展示离线数据1");
        LatteLoader.showLoading(getContext());
        if (isOffline) {//单子离线进入
            Log.e("刷新", "展示离线数据2");
            setOffLineData();
        } else {
            Log.e("刷新", "展示离线数据3");
            // The id comes from caveList when present, otherwise from mList. The index must be in
            // range for whichever list is used.
            String caveId = "";
            if (caveList != null) {
                caveId = caveList.get(position).getId();
            } else {
                caveId = mList.get(position).getId();
            }
            // A final copy so the anonymous callbacks can use the id.
            String finalCaveId = caveId;
            RestClient.builder()
                    .url("/api/account/caves/" + caveId)
                    .error(new IError() {
                        // On a server error, only ids whose length is not 36 fall back to the
                        // local project list. For other ids nothing more happens here.
                        @Override
                        public void onError(int code, String msg) {
                            if (isDestory) return;
                            Log.e("onError", "onError:");
                            if (finalCaveId.length() != 36) {
                                Log.e("hwx", "GONE3");
                                dealCaveBeanSimple(finalCaveId);
                            }
                        }
                    })
                    .failure(new IFailure() {
                        // Runs when the request itself fails. The branch below picks the local
                        // source, and the destroyed check keeps a closed screen from being
                        // updated.
                        @Override
                        public void onFailure() {
                            Log.e("onError", "onFailure:");
                            if (isDestory) return;
                            // A cave flagged "1" as offline is read from the local project list.
                            // Any other cave is read from the cached project bean by its
                            // id.
                            if (!isOffline && caveList != null && "1".equals(caveList.get(position).getIsOffline())) {//洞穴离线进入
                                Log.e("hwx", "GONE4");
                                dealCaveBeanSimple(finalCaveId);
                            } else {
                                LatteLoader.stopLoading();
                                // Looks the cave up by id among the caves of the cached project.
                                // If no project or cave matches, it returns with the loader
                                // already stopped and the page left untouched.
                                ProjectBean projectBean = projectBeanDao.load(projectId);
                                if (projectBean != null && projectBean.getCaves() != null) {
                                    CaveBean caveBean = null;
                                    for (CaveBean item : projectBean.getCaves()) {
                                        if (finalCaveId.equals(item.getId())) {
                                            caveBean = item;
                                            break;
                                        }
                                    }
                                    if (caveBean == null)
                                        return;
                                    caveBeanSimple = caveBean.getCaveBeanSimple();
                                    String name = "";
                                    Log.e("hwx", "GONE5");
                                    // Marks the data as coming from the cache, so the edit button
                                    // passes the whole bean to MeasureDetailDelegate instead of
                                    // only its id.
                                    ProjectSimpleDelegate.this.isCaveOffLine = true;

                                    // The page name falls back to "测量" when the cave has no name,
                                    // but the title uses the raw name. For example, a cave named
                                    // "A" on index 1 of 4 shows "A2/4".
                                    if (ProjectSimpleDelegate.this.caveBeanSimple != null && ProjectSimpleDelegate.this.caveBeanSimple.getData() != null) {
                                        if (TextUtils.isEmpty(caveBeanSimple.getName())) {
                                            name = "测量";
                                        } else {
                                            name = caveBeanSimple.getName();
                                        }
                                        if (tvTitle != null && caveBeanSimple.getCave_detail() != null) {
                                            tvTitle.setText(caveBeanSimple.getName() + (position + 1) + "/" + (caveList != null ? caveList.size() : mList.size()));
                                        }
                                    }
                                    // Pushes the cached cave into the page at the captured index.
                                    // name stays "" when the bean or its data is null.
                                    if (isMenc) {
                                        Log.e("hwx", "isMenc------------:" + isMenc);
                                        viewPagerDelegatesAi.get(position).setData(caveBeanSimple, name);

                                    } else {
                                        viewPagerDelegates.get(position).setData(caveBeanSimple, name);
                                    }
                                }

                            }
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // Only successful replies are handled. An empty body, "{}" or "[]" is
                            // ignored and nothing changes.
                            if (entity.isSuccessful()) {
                                //得到JSON字符串
                                final String originResult = entity.getObj();
                                if (TextUtils.isEmpty(originResult) || originResult.equals("{}") || originResult.equals("[]")) {
                                    return;
                                } else {//有数据
                                    if (isDestory) return;
                                    try {
                                        // The previous caveBeanSimple is passed in. If parsing
                                        // throws, the reply is dropped: nothing is stored or shown.
                                        caveBeanSimple = AccountUtil.parseCaveBeanSimple(caveBeanSimple, originResult);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        LatteLoader.stopLoading();
                                        return;
                                    }
                                    //更新本地数据
                                    ProjectBean projectBean = projectBeanDao.load(projectId);
                                    ProjectLocalBeanList localBeanList = projectLocalBeanListDao.load(projectId);
                                    if (projectBean != null && projectBean.getCaves() != null && projectBean.getCaves().size() > 0) {
                                        // The cached cave index starts at the page index and is
                                        // shifted down by the number of caves in the local project
                                        // list, with a floor of 0. For example, page 5 with 3
                                        // local caves writes cached cave 2, and page 1 with 3
                                        // local caves writes cave 0.
                                        int localcaveIndex = position;
                                        if (localBeanList != null && localBeanList.getProjectBean().getCaves() != null && localBeanList.getProjectBean().getCaves().size() > 0) {
                                            int caveSize = localBeanList.getProjectBean().getCaves().size();
                                            localcaveIndex = position - caveSize < 0 ? 0 : position - caveSize;
                                        }
                                        // The mapped index must exist in the cached project's cave
                                        // list, and update then persists the whole project bean.
                                        CaveBean caveBean = projectBean.getCaves().get(localcaveIndex);
                                        caveBean.setCaveBeanSimple(caveBeanSimple);
                                        projectBeanDao.update(projectBean);
                                    }

                                    String name = "";
                                    // Same name rule as the failure path. The title uses the
                                    // fallback name and counts mList for orders, otherwise
                                    // caveList.
                                    if (caveBeanSimple != null && caveBeanSimple.getData() != null) {
                                        if (TextUtils.isEmpty(caveBeanSimple.getName())) {
                                            name = "测量";
                                        } else {
                                            name = caveBeanSimple.getName();
                                        }
                                        if (caveBeanSimple.getCave_detail() != null) {
                                            if (hasOrder && mList != null) {
                                                tvTitle.setText(name + (position + 1) + "/" + mList.size());
                                            } else {
                                                tvTitle.setText(name + (position + 1) + "/" + caveList.size());
                                            }
                                        }
                                    }
                                    // Hands the parsed cave to the page at the captured index,
                                    // even when its data was null and name is therefore "".
                                    if (isMenc) {
                                        viewPagerDelegatesAi.get(position).setData(caveBeanSimple, name);
                                    } else {
                                        viewPagerDelegates.get(position).setData(caveBeanSimple, name);
                                    }
                                    //处理本地的标记
                                    if (caveBeanSimple != null && caveBeanSimple.getCave_detail() != null) {
                                        // mMarkList is created at declaration and never
                                        // reassigned, so it is cleared and refilled on every
                                        // successful load. Only entries whose is_shortcut is 0 are
                                        // kept, in server order.
                                        if (mMarkList != null) {
                                            mMarkList.clear();
                                        }
                                        for (CaveBeanSimple.CaveDetailBean item : caveBeanSimple.getCave_detail()) {
                                            if (item.getIs_shortcut() == 0) {//普通标记
                                                mMarkList.add(item);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })

                    .build()
                    .get();

        }
    }

    /**
     * 处理洞穴数据
     *
     * @param finalCaveId
     */
    private void dealCaveBeanSimple(String finalCaveId) {
        // Shows a cave from the local project list after a server error or an offline-flagged
        // failure. The page index is found again by id, and the local project record is searched
        // for a cave with that id and converted by AccountUtil.getCaveSimpleBean.
        LatteLoader.stopLoading();
        // This local variable hides the field of the same name. It falls back to the field's value
        // when the id is in neither list.
        int position = indexOfCave(finalCaveId);
        //从本地取
        ProjectLocalBeanList localBeanList = projectLocalBeanListDao.load(projectId);
        String name = "";
        // If no local cave matches, caveBeanSimple keeps whatever it held before, and that value
        // is what gets displayed below.
        if (localBeanList != null && localBeanList.getProjectBean() != null) {
            //找出对应单子实体
            for (CaveBean caveBean : localBeanList.getProjectBean().getCaves()) {
                if (caveBean.getId().equals(finalCaveId)) {
                    caveBeanSimple = AccountUtil.getCaveSimpleBean(caveBean);
                    break;
                }
            }
        }
        if (caveBeanSimple != null) {
            // The title uses the raw cave name and the size of caveList, or of mList when caveList
            // is null. The page gets "" as its name.
            tvTitle.setText(caveBeanSimple.getName() + (position + 1) + "/" + (caveList != null ? caveList.size() : mList.size()));
            // Flags the data as cached, which selects the full-bean overload in the edit button.
            ProjectSimpleDelegate.this.isCaveOffLine = true;
            if (isMenc) {
                viewPagerDelegatesAi.get(position).setData(caveBeanSimple, name);
            } else {
                viewPagerDelegates.get(position).setData(caveBeanSimple, name);
            }
        }
    }

    /**
     * Returns the index of the first cave with this id, searching caveList if present and
     * otherwise mList. When nothing matches it returns the current position field, so a stale id
     * still maps to the visible page.
     */
    private int indexOfCave(String caveId) {
        if (caveList != null) {
            for (int i = 0; i < caveList.size(); i++) {
                if (caveId.equals(caveList.get(i).getId())) return i;
            }
        } else if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (caveId.equals(mList.get(i).getId())) return i;
            }
        }
        return position;
    }

    //离线数据显示
    private void setOffLineData() {
        // Offline loads read the entry at the position field and keep its video source and
        // picture. The title uses the "测量" fallback name and the local list size, e.g. an unnamed
        // cave on index 0 of 2 shows "测量1/2".
        caveLocalBean = localList.get(position);
        if (caveLocalBean != null) {
            videoSrc = caveLocalBean.getVideo_src();
            videoPic = caveLocalBean.getVideo_avatar();
            if (caveLocalBean.getData() != null) {
                if (isDestory) return;
                caveLocalBean.getData().getThumbnail();
                String name = caveLocalBean.getName();
                if (TextUtils.isEmpty(name)) {
                    name = "测量";
                }
                if (caveLocalBean.getCave_detail() != null) {
                    tvTitle.setText(name + (position + 1) + "/" + localList.size());
                }
            }

        }
        // Closes the loader that onloadData opened, also when the entry is null or has no data.
        LatteLoader.stopLoading();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away so events stop reaching views that no longer
        // exist. Then any audio still playing is stopped.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        AudioPlayManager.getInstance().stopPlay();
    }


    /**
     * Holds 111, the same value passed literally to CaveMarkDelegateNoBoard below.
     */
    private final int MEASURE_TYPE_NORMAL = 111;
    /**
     * Set to true only when data came from the local cache, and nothing here sets it back to
     * false. From then on, edits pass the whole cave bean.
     */
    private boolean isCaveOffLine = false;

    @OnClick({R.id.iv_back, R.id.tv_edit})
    void onClick(View view) {
        // The edit button has two flows: the GuiGui version opens the first ordinary mark
        // directly, and every other version opens a measurement detail screen.
        switch (view.getId()) {
            case R.id.iv_back:

                getSupportDelegate().pop();
                break;
            case R.id.tv_edit://测量编辑

                // This path needs mMarkList to hold at least one mark, which only a successful
                // online load provides. Otherwise it shows a retry toast.
                if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                    if (mMarkList == null || mMarkList.size() == 0) {
                        ToastUtils.showShort("未获取到数据，请返回重试");
                        return;
                    }
                    // The first mark supplies the image, the cave id, its own id and the per-image
                    // data. The area, space type and name come from the loaded cave.
                    CaveBeanSimple.CaveDetailBean caveDetailBean = mMarkList.get(0);
                    String imgUrl = caveDetailBean.getData().getUrl();
                    String markId = caveDetailBean.getCave_id();
                    String markUUid = caveDetailBean.getId();
                    CaveBean bean = new CaveBean();
                    DataBean data = new DataBean();
                    data.setHeight(caveDetailBean.getData().getHeight());
                    data.setJson(caveDetailBean.getData().getJson());
                    data.setPicHeight(caveDetailBean.getData().getPicHeight());
                    data.setPicWidth(caveDetailBean.getData().getPicWidth());
                    data.setWidth(caveDetailBean.getData().getWidth());
                    data.setThumbnail(caveDetailBean.getData().getThumbnail());
                    data.setUrl(caveDetailBean.getData().getUrl());
                    data.setMarking_json(caveDetailBean.getData().getMarking_json());
                    data.setVoice_json(caveDetailBean.getData().getVoice_json());
                    data.setPicture_of_marking(caveDetailBean.getData().getPicture_of_marking());
                    data.setTotalHeight(caveDetailBean.getData().getTotalHeight());
                    data.setTotalWidth(caveDetailBean.getData().getTotalWidth());
                    data.setPlatformhit(caveDetailBean.getData().getPlatformhit());
                    data.setStandardSizes(caveDetailBean.getData().getStandardSizes());
                    // A null design name is stored as "" so the marking screen never receives null
                    // for it. The other fields are copied as they are.
                    if (caveDetailBean.getData().getCcDesign_name() == null) {
                        data.setCcDesign_name("");
                    } else {
                        data.setCcDesign_name(caveDetailBean.getData().getCcDesign_name());
                    }
                    data.setCcDesign_id(caveDetailBean.getData().getCcDesign_id());
                    data.setCc_id(caveDetailBean.getData().getCc_id());
                    data.setCc_name(caveDetailBean.getData().getCc_name());
                    data.setCc_url(caveDetailBean.getData().getCc_url());
                    bean.setData(data);
                    bean.setPicture_of_marking(caveDetailBean.getPicture_of_marking());
                    bean.setCave_total_area(caveBeanSimple.getCave_total_area());
                    bean.setMarking_json(caveDetailBean.getMarking_json());
                    bean.setVoice_json(caveDetailBean.getVoice_json());
                    bean.setDefinition_area(caveBeanSimple.getDefinition_area());
                    bean.setSpace_type(caveBeanSimple.getSpace_type());
                    bean.setName(caveBeanSimple.getName());

                    // With storage and audio already granted, the first mark is the only one
                    // flagged checked, and the marking screen replaces this delegate through
                    // startWithPop. Otherwise permission is requested and, if granted, the same
                    // screen is pushed on top without popping.
                    boolean isGranted = PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                    if (isGranted) {
                        for (CaveBeanSimple.CaveDetailBean item : mMarkList) {
                            item.setCheck(false);
                        }
                        mMarkList.get(0).setCheck(true);
                        getSupportDelegate().startWithPop(CaveMarkDelegateNoBoard.newInstance(3, projectId, bean, imgUrl,
                                markId, markUUid, userType, 111, false, mMarkList));
                    } else {

                        PermissionUtils.permission("STORAGE", "MICROPHONE")

                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        for (CaveBeanSimple.CaveDetailBean item : mMarkList) {
                                            item.setCheck(false);
                                        }
                                        mMarkList.get(0).setCheck(true);
                                        getSupportDelegate().start(CaveMarkDelegateNoBoard.newInstance(3, projectId, bean, imgUrl,
                                                markId, markUUid, userType, 111, false, mMarkList));
                                    }

                                    @Override
                                    public void onDenied() {
                                        // A denial only shows a toast, and the user stays on this
                                        // screen.
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                })

                                .request();
                    }
                    // Returning here keeps the GuiGui flow from also reaching the detail screens
                    // below.
                    return;
                }
                // Offline edits open the local detail screen with the current local cave and the
                // fixed user type "USER_TYPE_MANAGER".
                if (isOffline) {//单子离线进入
                    getSupportDelegate().start(MeasureLocalDetailDelegate.newInstance(caveLocalBean, hasOrder, "USER_TYPE_MANAGER", isOffline));
                } else {//洞穴离线进入
                    // Cached data is handed over in full along with its id. Server data passes
                    // only the id, and a null cave shows a toast instead.
                    if (isCaveOffLine) {
                        if (caveBeanSimple != null) {
                            getSupportDelegate().start(MeasureDetailDelegate.newInstance(caveBeanSimple.getId(), hasOrder, userType, isOffline, projectId, caveBeanSimple));
                        } else {
                            ToastUtils.showShort("caveBeanSimple.getId()为空");
                        }
                    } else if (caveBeanSimple != null) {
                        getSupportDelegate().start(MeasureDetailDelegate.newInstance(caveBeanSimple.getId(), hasOrder, userType, isOffline, projectId));
                    } else {
                        ToastUtils.showShort("未获取到数据，请返回重试");
                    }

                }

                break;
        }
    }



}

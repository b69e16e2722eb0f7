/*
 * Shows a project's caves as swipeable pages under a tab strip and loads the detail of whichever
 * cave is on screen. The arguments from newInstance supply the cave list, the starting index, the
 * project id and the project name. onBindView builds one child page and one tab per cave, and
 * initView wires the pager so that each page selection calls onloadData. onloadData fetches the
 * cave from the server, merges its detail items into the local greenDAO tables and hands the
 * result to the matching child page; if the server returns an error or the request fails,
 * dealCaveBeanSimple shows the locally saved copy instead. EventBus messages reload a page or open
 * the voice screen, and both that screen and the edit button use whatever caveBeanSimple was
 * loaded last.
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

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.CaveBean2Dao;
import com.pelviren.measure_master.database.greenDao.db.CaveBeanDetailItemDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.CavesPagesDelegate2;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MessageEvent;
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
 * 洞穴分页查看
 */
public class ProjectSimpleDelegate2 extends LatteDelegate {

    /**
     * The cave detail loaded most recently by onloadData or dealCaveBeanSimple. It stays null
     * until a load finishes, so the edit button and the voice event act on whichever cave loaded
     * last, not always on the page on screen.
     */
    private CaveBeanSimple caveBeanSimple;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tabLayoutviewpager)
    TabLayout tabLayoutviewpager;
    @BindView(R.id.viewpager_banner)
    ViewPager viewpagerBanner;
    //传入参数
    private String projectId;
    private String mCaveId;
    private String projectName;
    private String videoPic;
    private String videoSrc;
    /**
     * Index into caveList of the page on screen. It starts from the argument and is updated by
     * onPageSelected, and event-driven reloads read it.
     */
    private int position;
    //图片列表
    private List<String> urlList = new ArrayList<>();
    private List<NowDataBean> nowDataBeans = new ArrayList<>();
    private UserProfile mUser;
    private boolean ispull = false;
    //洞穴列表
    private List<CaveBean2> caveList = new ArrayList<>();

    //所有洞穴列表，viewPage需要用到，需要记录各自的位置
    private List<CavesPagesDelegate2> viewPagerDelegates = new ArrayList<>();
    //当前的tab项目名称
    private List<String> titlespage = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    private List<String> tags = new ArrayList<>();

    /**
     * Both DAOs are taken from the app's DaoSession in onBindView; dealCaveBeanSimple fetches
     * caveBean2Dao again before using it.
     */
    private CaveBean2Dao caveBean2Dao;
    private CaveBeanDetailItemDao caveDetailItemDao;


    /**
     * The list is cast to Serializable when stored, so it must be a serializable List
     * implementation such as ArrayList. Its order sets the page and tab order, and position must
     * be a valid index into it.
     */
    public static ProjectSimpleDelegate2 newInstance(List<CaveBean2> cavelist,
                                                     int position, String key,String projectName) {
        Bundle args = new Bundle();
        args.putSerializable("cavelist", (Serializable) cavelist);
        args.putInt("position", position);
        args.putString("projectId", key);
        args.putString("projectName", projectName);

        ProjectSimpleDelegate2 fragment = new ProjectSimpleDelegate2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_simple;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);

        caveBean2Dao = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao();
        caveDetailItemDao = MeasureApp.getInstance().getDaoSession().getCaveBeanDetailItemDao();
        mUser = AccountManager.getCurrentUser();
        //点击的洞穴所在位置
        position = getArguments().getInt("position");
        // A copy: the detail screen clears the list it handed over when it refreshes (after a save here).
        caveList = new ArrayList<>((List<CaveBean2>) getArguments().getSerializable("cavelist"));
        //获取项目id
        projectId = getArguments().getString("projectId");
        //获取项目名称
        projectName = getArguments().getString("projectName");
        // The tapped cave's id is read before the loop, so every child page receives this same id
        // together with its own index i and the total count. A position outside the list throws
        // here.
        mCaveId = caveList.get(position).getId();
        if (caveList != null) {

            for (int i = 0; i < caveList.size(); i++) {
                CavesPagesDelegate2 delegate2 = CavesPagesDelegate2.newInstance(i, caveList.size(),
                        projectName, caveList.get(i).getCreated_at(), mCaveId);
                viewPagerDelegates.add(delegate2);

                //设置label选项卡数据
                TabLayout.Tab itemTab = tabLayoutviewpager.newTab();
                // The tab view is inflated without a parent, and its text view shows the cave
                // name.
                View mView = LayoutInflater.from(getContext()).inflate(R.layout.item_cave_title, null);
                TextView mTextView = mView.findViewById(R.id.tv_all_title);
                mTextView.setText(caveList.get(i).getName());
                itemTab.setCustomView(mView);
                // titlespage keeps the names in page order so initView can label the tabs again
                // after setupWithViewPager replaces them.
                titlespage.add(caveList.get(i).getName());
                tabLayoutviewpager.addTab(itemTab);

            }
        }


        initView();

    }


    private void initView() {
        tabLayoutviewpager.setTabIndicatorFullWidth(false);
        ViewGroup.LayoutParams params = viewpagerBanner.getLayoutParams();
        viewpagerBanner.setLayoutParams(params);
        // A page selection both records the new position and reloads that cave, so every swipe to
        // another page starts a network request.
        viewpagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //选中自适应label tab
                position = i;
                onloadData(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewpagerBanner.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // getItem returns the instances built in onBindView instead of creating new ones,
                // so page i is always the delegate for caveList index i, and setData calls by
                // index reach that same object.
                return viewPagerDelegates.get(i);
            }


            @Override
            public int getCount() {
                return viewPagerDelegates.size();
            }
        });
        // Keeps up to ten pages on each side of the current one alive instead of letting the state
        // adapter tear them down.
        viewpagerBanner.setOffscreenPageLimit(10);
        // setupWithViewPager rebuilds the tabs from the adapter and drops the custom views added
        // in onBindView. The loop below therefore sets the custom views again, this time with the
        // selector background and white text.
        tabLayoutviewpager.setupWithViewPager(viewpagerBanner);


        if (caveList != null) {
            for (int i = 0; i < caveList.size(); i++) {
                //选项卡列表数据

                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_cave_title, null);
                TextView mTextView = view.findViewById(R.id.tv_all_title);
                //自适应label的tab
                mTextView.setBackgroundResource(R.drawable.selector_icon_choose_txt__darkbg);
                mTextView.setText(titlespage.get(i));
                mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tabLayoutviewpager.getTabAt(i).setCustomView(view);

            }
            //图片查看选项卡
            viewpagerBanner.setCurrentItem(position);

        }


    }

    @Override
    public boolean onBackPressedSupport() {
        getSupportDelegate().pop();
        return true;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Initial load for the starting page.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only PROJECTDETAIL_UPDATE and CAVE_DELETE_LOCAL_DETAIL trigger a reload;
        // CAVE_DELETE_REFRESH and unknown types are ignored.
        switch (messageEvent.getType()) {
            case "PROJECTDETAIL_UPDATE":
                onloadData(position);
                Log.e("刷新", "刷新1");
                break;
            case "CAVE_DELETE_REFRESH":
                break;
            case "CAVE_VIEWPAGE_VOICE":
                // Opens the connect screen with the most recently loaded detail, which is still
                // null if no load has finished yet.
                getSupportDelegate().start(CaveConnectSimpleDelegate.newInstance("USER_TYPE_MANAGER", caveBeanSimple));

                break;
            case "CAVE_DELETE_LOCAL_DETAIL"://删除离线文件
                MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
                // This case reloads the first cave (index 0), not the current page, and then falls
                // through to default, which does nothing.
                onloadData(0);

            default:
                break;
        }
    }


    @Override
    public void onSupportVisible() {//选中这个fragment
        super.onSupportVisible();


    }


    private void onloadData(final int position) {
        // No request is started once the delegate is destroyed. isDestory is checked again when
        // the response arrives.
        if (isDestory)
            return;
        LatteLoader.showLoading(getContext());
        // The id comes from the page index, so position must be valid for caveList.
        final String id = caveList != null ? caveList.get(position).getId() : "";
        final String finalCaveId = id;
        //加载洞穴数据
        RestClient.builder()
                .url("/api/account/caves/" + id)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Both server error codes and transport failures fall back to the saved
                        // local copy, so the page can still show data offline; dealCaveBeanSimple
                        // also stops the loader.
                        dealCaveBeanSimple(finalCaveId);


                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        //请求失败，设置本地保存的数据
                        dealCaveBeanSimple(finalCaveId);

                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The loader stops on every success callback, even when nothing below runs
                        // because the body was unsuccessful or empty.
                        LatteLoader.stopLoading();
                        if (entity.isSuccessful()) {
                            String data = entity.getObj();
                            // A body of "{}" or "[]" counts as no data and leaves the page as it
                            // was.
                            if (!TextUtils.isEmpty(data)&&!data.equals("{}")&&!data.equals("[]") && !isDestory) {
                                try {
                                    // If parsing throws, caveBeanSimple is cleared so nothing
                                    // below is stored or shown.
                                    caveBeanSimple = AccountUtil.parseCaveBeanSimple(caveBeanSimple, data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    caveBeanSimple = null;
                                }

                                // A detail is stored and shown only if it has at least one entry;
                                // an empty detail list leaves the page unchanged.
                                if (caveBeanSimple != null && caveBeanSimple.getCave_detail() != null
                                        && caveBeanSimple.getCave_detail().size() != 0) {

                                    // The cached cave row: its isOffline marker decides whether
                                    // server data may overwrite local items.
                                    CaveBean2 caveBean2 = caveBean2Dao.load(finalCaveId);

                                    for (CaveBeanSimple.CaveDetailBean caveDetailBean : caveBeanSimple.getCave_detail()) {

                                        CaveBeanSimple.CaveDetailBean.DataBeanX detailBean = caveDetailBean.getData();
                                        CaveBeanDetailItem item = new CaveBeanDetailItem(caveDetailBean.getId(),
                                                caveDetailBean.getAccount_id(), caveDetailBean.getCave_id(), caveDetailBean.getCreated_at(),
                                                new CaveBeanDetailItem.DataBeanX(detailBean.getHeight(), detailBean.getJson(),
                                                        detailBean.getPicHeight(), detailBean.getPicWidth(),
                                                        detailBean.getThumbnail(), detailBean.getUrl(),
                                                        detailBean.getWidth()), caveDetailBean.getIs_shortcut(), caveDetailBean.getUpdated_at());
                                        // Each detail item is looked up by its own id. New items
                                        // are always inserted, but an existing item is replaced
                                        // only when the cave has no offline marker, so items kept
                                        // for an offline cave survive a refresh.
                                        CaveBeanDetailItem tem = caveDetailItemDao.load(caveDetailBean.getId());
                                        if (tem == null) {//不存在
                                            caveDetailItemDao.insert(item);
                                        } else {//存在，如果是离线模式的，不用更新

                                            if (TextUtils.isEmpty(caveBean2.getIsOffline()))
                                                caveDetailItemDao.update(item);


                                        }
                                    }

                                    //更新离线bean
                                    if (caveBean2.getCaveBeanSimple() != null && !TextUtils.isEmpty(caveBean2.getIsOffline())) {
                                        // If the cave is offline and already has a saved detail,
                                        // the saved detail wins and replaces caveBeanSimple, so
                                        // the title and page show the local data instead of the
                                        // server response. Otherwise the fresh detail is saved
                                        // onto the row.
                                        caveBeanSimple = caveBean2.getCaveBeanSimple();
                                    } else {//聊天信息，离线模式的不用更新，没连网是拿不到是否有聊天信息的
                                        caveBean2.setCaveBeanSimple(caveBeanSimple);
                                    }

                                    // Writes the row back, persisting the detail attached in the
                                    // branch above.
                                    caveBean2Dao.update(caveBean2);

                                    List<CaveBean2> caveBeans = new ArrayList<>();
                                    List<CaveBean2> queryList = caveBean2Dao.loadAll();
                                    if (queryList != null && queryList.size() != 0) {
                                        for (CaveBean2 caveBean : queryList) {
                                            if (caveBean.getId().equals(finalCaveId)) {

                                                caveBeans.add(caveBean);
                                            }
                                        }
                                    }

                                    // The title changes only when the detail has data. For
                                    // example, a nameless cave at position 2 of 5 shows "测量3/5".
                                    // If there is no data, setData still runs but with an empty
                                    // name.
                                    String caveName = "";
                                    if (caveBeanSimple != null && caveBeanSimple.getData() != null) {
                                        if (TextUtils.isEmpty(caveBeanSimple.getName()))
                                            caveName = "测量";
                                        else
                                            caveName = caveBeanSimple.getName();
                                        tvTitle.setText(caveName + (position + 1) + "/" + caveList.size());

                                    }
                                    // The result goes to the page at the same index the request id
                                    // was taken from, even if the user has since swiped elsewhere.
                                    viewPagerDelegates.get(position).setData(caveBeanSimple, caveName, finalCaveId);


                                }
                            }
                        }
                    }
                })
                .build()
                .get();


    }

    /**
     * 设置dbs本地数据
     *
     * @param finalCaveId
     */
    private void dealCaveBeanSimple(String finalCaveId) {
        // Stops the loader for both fallback paths, error and failure.
        LatteLoader.stopLoading();
        caveBean2Dao = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao();
        CaveBean2 caveBean2 = caveBean2Dao.load(finalCaveId);
        // If there is no cached row, or the row has no saved detail, nothing is shown and the page
        // keeps its previous content.
        if (caveBean2 == null) return;
        caveBeanSimple = caveBean2.getCaveBeanSimple();
        if (caveBeanSimple == null) return;
        List<CaveBean2> caveBeans = new ArrayList<>();
        List<CaveBean2> queryList = caveBean2Dao.loadAll();


        // Counts the stored caves that belong to this project. That count, not caveList's size,
        // becomes the title's denominator, which differs from the online path.
        if (queryList != null && queryList.size() != 0) {
            for (CaveBean2 caveBean : queryList) {
                if (caveBean.getProject_id().equals(projectId)) {
                    caveBeans.add(caveBean);
                }
            }
        }
        // Finds the page by matching the cave id, and keeps the current position if no id matches.
        int index = position;
        for (int i = 0; i < caveList.size(); i++) {
            if (finalCaveId.equals(caveList.get(i).getId())) {
                index = i;
                break;
            }
        }
        // For example, an unnamed cave at index 1 with four stored caves in the project gives the
        // title "测量2/4".
        String caveName = TextUtils.isEmpty(caveBean2.getName()) ? "测量" : caveBean2.getName();
        // This runs from an asynchronous callback, so the title view is checked before use.
        if (tvTitle != null)
            tvTitle.setText(caveName + (index + 1) + "/" + caveBeans.size());
        viewPagerDelegates.get(index).setData(caveBeanSimple, caveName, finalCaveId);

    }


    @Override
    public void onDestroyView() {
        // Unregistering pairs with the register call in onBindView, and any audio still playing is
        // stopped when the view goes away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        AudioPlayManager.getInstance().stopPlay();
    }

    @OnClick({R.id.iv_back, R.id.tv_edit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_edit:
                // Editing needs a loaded detail, because its id is passed on; until then a tap
                // does nothing.
                if (caveBeanSimple == null)
                    return;
                //跳到测量设备
                getSupportDelegate().start(MeasureDetailDelegate2.newInstance(caveBeanSimple.getId(), "USER_TYPE_MANAGER", projectId));
                break;
        }

    }


}

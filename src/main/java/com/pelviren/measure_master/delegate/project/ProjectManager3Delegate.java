/*
 * Runs the project-management screen: a tab strip and a ViewPager over seven project-list child
 * pages, and a filter dialog whose choices (date range, person, region) are pushed to every page
 * in the pager list. The children call back through getTimes to read the current query-date window
 * and through updateSize to show a count in the header. An EventBus subscription, registered in
 * onBindView and removed in onDestroyView, opens an offline project's detail page or reloads the
 * children tied to a project status. The create button picks a creation screen, or a renew dialog,
 * from the app version, the purchase state, the expiry time and a stored preference.
 */
package com.pelviren.measure_master.delegate.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.TiandongCreateProjectDelegate;
import com.pelviren.measure_master.delegate.bottom.BottomItemDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.RenewDialog;
import com.pelviren.measure_master.delegate.buy.dialog.VersionUpdateDailog;
import com.pelviren.measure_master.delegate.projectDetail.ProjectLocalDetailDelegate;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChooseCalendarDialog;
import com.pelviren.measure_master.ui.dialog.ManagerSearchDialog;
import com.pelviren.measure_master.ui.dialog.PersonSelectDialog;
import com.pelviren.measure_master.ui.pop.AddressLocalPop;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Serves as the calendar dialogs' listener (select) and as the time and count listener for all ten
 * child delegates built in initDelegates.
 */
public class ProjectManager3Delegate extends BottomItemDelegate implements ChooseCalendarDialog.OnChooseListener, OnTimeGetListener, OnTypeSizeListener {


    /**
     * Pager positions 0 to 6 map to the delegates list, and tabs are kept in step with them by
     * setupWithViewPager in initTabs.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Header label overwritten by whichever child last calls updateSize.
     */
    @BindView(R.id.tv_type_size)
    TextView tvTypeSize;
    /**
     * Shows the last range chosen in either calendar dialog, query or measure, and is hidden when
     * that range is cleared.
     */
    @BindView(R.id.tv_choice_date)
    TextView tvChoiceDate;
    @BindView(R.id.iv_create)
    ImageView ivCreate;


    @BindView(R.id.rl_create_new)
    RelativeLayout rlCreateNew;

    /**
     * Shared by showPop and showPopCl, so the label shows only the latest person filter, with the
     * matching prefix.
     */
    @BindView(R.id.tv_person)
    TextView tvPerson;

    /**
     * Pager pages in tab order. The filter callbacks loop over this list, so only children in it
     * receive date, person and region updates.
     */
    private List<ProjectChildDelegate> delegates = new ArrayList<>();
    /**
     * Page titles by position. They must stay index-aligned with delegates, because getPageTitle
     * reads from here.
     */
    private List<String> titles = new ArrayList<>();


    /**
     * Ten child pages, created once per view in initDelegates and referenced directly by
     * onMessageEvent to reload them by status.
     */
    private ProjectChildMeasureDelegate measureDelegate;
    private ProjectChildDesignDelegate desiginDelegate;
    private ProjectChildInstallDelegate installDelegate;
    private ProjectChildTaskToDelegate taskToDelegate;
    private ProjectChildAllDelegate allDelegate;
    private ProjectChildAllTwoDelegate allTwoDelegate;
    private ProjectChildUnCheckedDelegate unCheckedDelegate;
    private ProjectChildCheckedDelegate checkedDelegate;
    private ProjectChildAfterDelegate afterDelegate;
    private ProjectChildClosedDelegate closedDelegate;

    /**
     * Query-date and measure-date calendar dialogs, created lazily on first use and reused after
     * that. Both report back through select.
     */
    private ChooseCalendarDialog chooseCalendarPop;
    private ChooseCalendarDialog chooseCalendarPopCl;

    /**
     * Current query-date window returned by getTimes. Both values are null until the user chooses
     * a query range, and select resets them when that range is cleared.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Captured once in onBindView and not refreshed. setAddSelect reads its created_at, so it must
     * be non-null by then.
     */
    private UserProfile mUser;

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_manager3;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initTabs runs before EventBus registration. onMessageEvent dereferences the child fields
        // that initDelegates creates, so an event delivered earlier would hit null fields.
        mUser= AccountManager.getCurrentUser();
        initTabs();
        initTime();
        // Paired with unregister in onDestroyView. EventBus refuses a second registration of the
        // same subscriber, so each bind must be matched by an unbind.
        EventBus.getDefault().register(this);
    }

    private void initTime() {
        // minusMonths keeps the day of month where it can and otherwise clamps it to the last day
        // of the earlier month. Month and day are joined without zero padding.
        DateTime now = new DateTime();
        DateTime sub = now.minusMonths(1);
        String endS = now.getYear() + "-" + now.getMonthOfYear() + "-" + now.getDayOfMonth();
        String startS = sub.getYear() + "-" + sub.getMonthOfYear() + "-" + sub.getDayOfMonth();
        // The window is only shown as the label's text, which stays hidden until the user picks a
        // range. getTimes has no window until then.
        tvChoiceDate.setVisibility(View.GONE);
        tvChoiceDate.setText(startS + " —— " + endS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 在onMessageEvent中更新Fragment的内容
        switch (event.getType()) {
            case "HOME_OFFLINE": {
                // The event payload is cast without a check, so a HOME_OFFLINE event must carry a
                // ProjectLocalBean. The detail page is pushed on the parent delegate's stack, so
                // it replaces the whole bottom-tab screen rather than sitting inside this pager.
                ProjectLocalBean ebstBean = (ProjectLocalBean) event.getObj();
                getParentDelegate().getSupportDelegate().start(ProjectLocalDetailDelegate.newInstance(ebstBean));
                break;
            }
            case "UPDATE_PROJECT_MANAGER": {
                // String.valueOf turns a null payload into "null", which matches no status below,
                // so only allTwoDelegate refreshes. The same holds for any unlisted status.
                String status = String.valueOf(event.getObj());
                // The first page is refreshed for every update, whatever the status.
                allTwoDelegate.onSupportVisible();
                switch (status) {
                    // Each status reloads only its own children, and only while a child reports
                    // isShow(), so hidden pages are not queried. A paged tab's onSupportVisible
                    // only marks it ready; setUserVisibleHint(true) loads it again.
                    case "0": {
                        if (closedDelegate.isShow()) {
                            closedDelegate.setUserVisibleHint(true);
                        }
                        break;
                    }
                    case "5": {
                        if (unCheckedDelegate.isShow()) {
                            unCheckedDelegate.onSupportVisible();
                        }
                        if (desiginDelegate.isShow()) {
                            desiginDelegate.setUserVisibleHint(true);
                        }
                        break;
                    }
                    case "6": {
                        if (checkedDelegate.isShow()) {
                            checkedDelegate.setUserVisibleHint(true);
                        }
                        break;
                    }
                    case "2": {
                        if (measureDelegate.isShow()) {
                            measureDelegate.setUserVisibleHint(true);
                        }
                        break;
                    }
                    // Statuses 1 and 3 both reload taskToDelegate and the design page.
                    case "1":
                    case "3": {
                        if (taskToDelegate.isShow()) {
                            taskToDelegate.onSupportVisible();
                        }
                        if (desiginDelegate.isShow()) {
                            desiginDelegate.setUserVisibleHint(true);
                        }
                        break;
                    }
                    case "7": {
                        if (afterDelegate.isShow()) {
                            afterDelegate.setUserVisibleHint(true);
                        }
                        break;
                    }
                    case "4": {
                        if (installDelegate.isShow()) {
                            installDelegate.setUserVisibleHint(true);
                        }
                        break;
                    }

                }
            }

        }

    }

    /**
     * Builds the tabs and the pager adapter. initDelegates must run before setAdapter, because
     * getCount and getItem read the delegates list when the adapter is attached.
     */
    private void initTabs() {
        TabLayout.Tab tab1 = mTabLayout.newTab().setText("全部");
        TabLayout.Tab tab2 = mTabLayout.newTab().setText("待测量");
        TabLayout.Tab tab3 = mTabLayout.newTab().setText("待设计");
        TabLayout.Tab tab4 = mTabLayout.newTab().setText("待安装");
        TabLayout.Tab tab5 = mTabLayout.newTab().setText("待售后");
        TabLayout.Tab tab6 = mTabLayout.newTab().setText("已验收");
        TabLayout.Tab tab7 = mTabLayout.newTab().setText("已关闭");
        // The clear keeps the list from doubling if the view is bound again on the same instance.
        titles.clear();
        titles.add("全部");
        titles.add("待测量");
        titles.add("待设计");
        titles.add("待安装");
        titles.add("待售后");
        titles.add("已验收");
        titles.add("已关闭");
        mTabLayout.addTab(tab1);
        mTabLayout.addTab(tab2);
        mTabLayout.addTab(tab3);
        mTabLayout.addTab(tab4);
        mTabLayout.addTab(tab5);
        mTabLayout.addTab(tab6);
        mTabLayout.addTab(tab7);
        mTabLayout.setTabIndicatorFullWidth(false);
        initDelegates();
        // Selects the first tab before the pager exists. Once setupWithViewPager runs, the pager's
        // current item drives the selection.
        mTabLayout.getTabAt(0).select();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //viewpager 左右滑动切换tabLayout
                mTabLayout.getTabAt(position).select();
            }
        });

        // getItem hands out the prebuilt instances, so the objects the filter loops update are the
        // same fragments shown on screen.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return delegates.get(position);
            }

            @Override
            public int getCount() {
                return delegates.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page created before, and only hidden by destroyItem, comes back here and is
                // shown again. commitAllowingStateLoss keeps this from throwing if state was
                // already saved.
                final LatteDelegate delegateTemp = (LatteDelegate) super.instantiateItem(container, position);
                getFragmentManager().beginTransaction().show(delegateTemp).commitAllowingStateLoss();
                return delegateTemp;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Hides the page instead of handing it to the superclass for removal, so a page
                // scrolled beyond the offscreen limit keeps its fragment, view and filters and is
                // shown again on return.
                final LatteDelegate delegateTemp = delegates.get(position);
                getFragmentManager().beginTransaction()
                        .hide(delegateTemp)
                        .commitAllowingStateLoss();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Keeps one page on each side of the current one. Pages further away go through
        // destroyItem and are only hidden.
        mViewPager.setOffscreenPageLimit(1);
        //要加上此方法，才能根据ViewPager的viewpager来改变TabLayout的TabLayout
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Creates the ten children and gives each one this delegate as both its time and its count
     * listener. Only the seven added at the end become pager pages.
     */
    private void initDelegates() {
        allDelegate = new ProjectChildAllDelegate();
        allTwoDelegate = new ProjectChildAllTwoDelegate();
        taskToDelegate = new ProjectChildTaskToDelegate();
        measureDelegate = new ProjectChildMeasureDelegate();
        installDelegate = new ProjectChildInstallDelegate();
        desiginDelegate = new ProjectChildDesignDelegate();
        unCheckedDelegate = new ProjectChildUnCheckedDelegate();
        checkedDelegate = new ProjectChildCheckedDelegate();
        closedDelegate = new ProjectChildClosedDelegate();
        afterDelegate = new ProjectChildAfterDelegate();

        allDelegate.setOnTimeGetListener(this);
        allTwoDelegate.setOnTimeGetListener(this);
        taskToDelegate.setOnTimeGetListener(this);
        measureDelegate.setOnTimeGetListener(this);
        installDelegate.setOnTimeGetListener(this);
        desiginDelegate.setOnTimeGetListener(this);
        unCheckedDelegate.setOnTimeGetListener(this);
        checkedDelegate.setOnTimeGetListener(this);
        closedDelegate.setOnTimeGetListener(this);
        afterDelegate.setOnTimeGetListener(this);

        allDelegate.setOnTypeSizeListener(this);
        allTwoDelegate.setOnTypeSizeListener(this);
        taskToDelegate.setOnTypeSizeListener(this);
        measureDelegate.setOnTypeSizeListener(this);
        installDelegate.setOnTypeSizeListener(this);
        desiginDelegate.setOnTypeSizeListener(this);
        unCheckedDelegate.setOnTypeSizeListener(this);
        checkedDelegate.setOnTypeSizeListener(this);
        closedDelegate.setOnTypeSizeListener(this);
        afterDelegate.setOnTypeSizeListener(this);

        // The add order fixes the page positions, and it must match the order of titles: position
        // 0 is allTwoDelegate under the first title, up to position 6, closedDelegate under the
        // last.
        delegates.clear();
        delegates.add(allTwoDelegate);
        delegates.add(measureDelegate);
        delegates.add(desiginDelegate);
        delegates.add(installDelegate);
        delegates.add(afterDelegate);
        delegates.add(checkedDelegate);
        delegates.add(closedDelegate);
    }


    @OnClick({R.id.rl_choice, R.id.rl_search, R.id.iv_create})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_create: {
                // The Shiyong version always goes straight to the regular create screen, with no
                // purchase or expiry check here.
                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Shiyong)) {
                    getParentDelegate().getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(null, "create", ""));
                } else {
                    UserProfile user = AccountManager.getCurrentUser();
                    // A null user takes the else branch and goes straight to creation, the same as
                    // a bought account.
                    if (user != null && user.getIs_buy() == 0) {
                        long time = TimeUtils.string2Millis(AccountManager.getCurrentUser().getExpire_at());
                        // Expired when the parsed expiry is at or before now. For example, an
                        // expiry 1000 ms ahead gives a positive difference and allows creation,
                        // and a difference of 0 already counts as expired.
                        boolean outExpire = time - System.currentTimeMillis() <= 0;
                        if (outExpire) {
                            AccountManager.getCurrentUser().isIs_true_store();
                            RenewDialog.create().show(this, getContext());
                        } else { //未过期，可新建项目
                            // SPUtils.getBoolean reads an absent key as false, so without the
                            // stored flag the regular create screen is used.
                            if (SPUtils.getInstance().getBoolean("is_tiandong")) {
                                getParentDelegate().getSupportDelegate().start(new TiandongCreateProjectDelegate(null));
                            } else {
                                getParentDelegate().getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(null, "create", ""));
                            }

                        }
                    } else {//已购买
                        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
                            getParentDelegate().getSupportDelegate().start(new TiandongCreateProjectDelegate(null));
                        } else {
                            getParentDelegate().getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(null, "create", ""));
                        }
                    }
                }
                break;
            }
            case R.id.rl_search: {

                // Search runs as its own page on the parent's stack and shares no filter state
                // with this screen.
                getParentDelegate().getSupportDelegate().start(new ProjectSearchTwoDelegate());

                break;
            }
            //选择筛选条件
            case R.id.rl_choice: {

                ManagerSearchDialog dialog = ManagerSearchDialog.Companion.create(requireContext());
                dialog.showDialog(requireContext());
                dialog.setOnActionListener(new ManagerSearchDialog.OnActionListener() {
                    @Override
                    public void time() {
                        // isCl must be set before the dialog opens, because select uses it to
                        // decide whether the chosen range is the query window or the measure
                        // window.
                        isCl = false;
                        //查询日期
                        if (chooseCalendarPop == null) {
                            chooseCalendarPop = ChooseCalendarDialog.Companion.create(requireContext());
                            chooseCalendarPop.setOnChooseListener(ProjectManager3Delegate.this);
                        }
                        // The dialog is created lazily and kept, so later opens reuse the same
                        // instance, which already has this delegate as its listener.
                        chooseCalendarPop.showDialog(requireContext(), 1);
                    }

                    @Override
                    public void timCl() {
                        isCl = true;
                        //测量日期
                        if (chooseCalendarPopCl == null) {
                            chooseCalendarPopCl = ChooseCalendarDialog.Companion.create(requireContext());
                            chooseCalendarPopCl.setOnChooseListener(ProjectManager3Delegate.this);
                        }
                        chooseCalendarPopCl.showDialog(requireContext(), 1);
                    }

                    @Override
                    public void person() {
                        // Loads the friend list, builds the choices and opens the person picker
                        // that filters by the person responsible. personCl repeats this but opens
                        // the measurer picker.
                        RestClient.builder()
                                .url("api/account/friends")
                                .loader(getContext())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity data) {
                                        if (data.isSuccessful()) {

                                            List<TaskInfoBean> nameList = new ArrayList<>();
                                            // The list is built in front of the server entries.
                                            // After the two add(0, …) calls the order is the "全部"
                                            // entry, then the current user, then the friends.
                                            List<TaskInfoBean> names = JSONArray.parseArray(data.getObj(), TaskInfoBean.class);
                                            TaskInfoBean infoBean1 = new TaskInfoBean();
                                            Account account2 = new Account();
                                            infoBean1.setAccount2_id(AccountManager.getCurrentUser().getId());
                                            account2.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                            account2.setName(AccountManager.getCurrentUser().getName());
                                            account2.setPhone(AccountManager.getCurrentUser().getPhone());
                                            account2.setId(AccountManager.getCurrentUser().getId());
                                            infoBean1.setAccount2(account2);
                                            names.add(0, infoBean1);
                                            TaskInfoBean infoBean = new TaskInfoBean();
                                            Account account1 = new Account();
                                            infoBean.setAccount2_id(AccountManager.getCurrentUser().getId());
                                            account1.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                            // The "全部" entry uses the same string as both name and
                                            // id. showPop recognises it by name, and the entry is
                                            // forwarded to the children like a real person.
                                            account1.setName("全部");
                                            account1.setId("全部");
                                            account1.setPhone(AccountManager.getCurrentUser().getPhone());
                                            infoBean.setAccount2(account1);
                                            names.add(0, infoBean);
                                            // Drops entries with no account2. The two added
                                            // entries always have one, so with three friends of
                                            // which one lacks account2 the picker shows four rows.
                                            for (TaskInfoBean nameBean :
                                                    names) {
                                                if (nameBean.getAccount2() != null) {
                                                    nameList.add(nameBean);
                                                }
                                            }
                                            showPop(nameList);

                                        } else {
                                            // On a response that is not successful no picker
                                            // opens, and only the server's message is shown.
                                            ToastUtils.showLong(data.getMsg());
                                        }
                                    }
                                })
                                .build().get();
                    }

                    @Override
                    public void personCl() {
                        RestClient.builder()
                                .url("api/account/friends")
                                .loader(getContext())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity data) {
                                        if (data.isSuccessful()) {

                                            List<TaskInfoBean> nameList = new ArrayList<>();
                                            // Same list-building as person: "全部" first, then the
                                            // current user, then friends that have an account2.
                                            List<TaskInfoBean> names = JSONArray.parseArray(data.getObj(), TaskInfoBean.class);
                                            TaskInfoBean infoBean1 = new TaskInfoBean();
                                            Account account2 = new Account();
                                            infoBean1.setAccount2_id(AccountManager.getCurrentUser().getId());
                                            account2.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                            account2.setName(AccountManager.getCurrentUser().getName());
                                            account2.setPhone(AccountManager.getCurrentUser().getPhone());
                                            account2.setId(AccountManager.getCurrentUser().getId());
                                            infoBean1.setAccount2(account2);
                                            names.add(0, infoBean1);
                                            TaskInfoBean infoBean = new TaskInfoBean();
                                            Account account1 = new Account();
                                            infoBean.setAccount2_id(AccountManager.getCurrentUser().getId());
                                            account1.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                            account1.setName("全部");
                                            account1.setId("全部");
                                            account1.setPhone(AccountManager.getCurrentUser().getPhone());
                                            infoBean.setAccount2(account1);
                                            names.add(0, infoBean);
                                            for (TaskInfoBean nameBean :
                                                    names) {
                                                if (nameBean.getAccount2() != null) {
                                                    nameList.add(nameBean);
                                                }
                                            }
                                            // The only difference from person: the result goes to
                                            // showPopCl, which applies a measurer filter.
                                            showPopCl(nameList);

                                        } else {
                                            ToastUtils.showLong(data.getMsg());
                                        }
                                    }
                                })
                                .build().get();
                    }

                    @Override
                    public void location() {
                        AddressLocalPop addressLocalPop = new AddressLocalPop(getContext());
                        addressLocalPop.setIdListener(new AddressLocalPop.OnIdListener() {
                            @Override
                            public void onClick(int provinceId, int cityId, int areaId) {
                                // The three region ids are turned into strings and sent to every
                                // page in delegates. Children outside the pager list receive no
                                // region.
                                for (int i = 0; i < delegates.size(); i++) {
                                    delegates.get(i).updateProvinceCity(String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(areaId));
                                }


                            }
                        });

                        // Anchored to this delegate's root view, so it needs the view to exist
                        // when the menu item is tapped.
                        addressLocalPop.showAtLocation(ProjectManager3Delegate.this.getView(), Gravity.BOTTOM, 0, 0);
                    }
                });

                break;
            }
        }

    }


    /**
     * Opens the person picker for the person-responsible filter. A real person shows the label,
     * and the "全部" entry hides it; either way the chosen entry goes to every page through
     * updatePerson.
     */
    private void showPop(List<TaskInfoBean> nameList) {
        PersonSelectDialog dialog = PersonSelectDialog.Companion.create(requireContext());
        dialog.showDialog(nameList, "请选择查看人员");
        dialog.setOnChooseListener(new PersonSelectDialog.OnChooseListener() {
            @Override
            public void select(TaskInfoBean selected) {
                // Compares the name, not the id, so a real person whose name is exactly "全部" would
                // also hide the label.
                if (!selected.getAccount2().getName().equals("全部")) {
                    tvPerson.setVisibility(View.VISIBLE);
                    tvPerson.setText("负责人：" + selected.getAccount2().getName());
                } else {
                    tvPerson.setVisibility(View.GONE);

                }
                for (int i = 0; i < delegates.size(); i++) {
                    delegates.get(i).updatePerson(selected);
                }
            }
        });
    }


    /**
     * Same as showPop, but with the measurer prefix on the shared label and updatePersonCl on the
     * children.
     */
    private void showPopCl(List<TaskInfoBean> nameList) {
        PersonSelectDialog dialog = PersonSelectDialog.Companion.create(requireContext());
        dialog.showDialog(nameList, "请选择查看人员");
        dialog.setOnChooseListener(new PersonSelectDialog.OnChooseListener() {
            @Override
            public void select(TaskInfoBean selected) {
                if (!selected.getAccount2().getName().equals("全部")) {
                    tvPerson.setVisibility(View.VISIBLE);
                    tvPerson.setText("测量人：" + selected.getAccount2().getName());
                } else {
                    tvPerson.setVisibility(View.GONE);
                }
                for (int i = 0; i < delegates.size(); i++) {
                    delegates.get(i).updatePersonCl(selected);
                }
            }
        });
    }


    /**
     * Counts the current user's local projects by loading every stored row and keeping those whose
     * userId matches. Adding addNum gives the projected total. For example, 9 stored plus 1 added
     * gives 10, which is not above a totalNums of 10, so creation goes ahead, while 10 stored plus
     * 1 gives 11 and shows the upgrade dialog.
     */
    private void setAddSelect(int addNum, int totalNums) {
        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        List<ProjectLocalBean> allList = new ArrayList<>();
        // With no current user the list stays empty, so nums is 0 and only addNum is compared with
        // totalNums.
        if (AccountManager.getCurrentUser() != null) {
            List<ProjectLocalBean> localBeans = projectLocalBeanDao.loadAll();
            for (int i = 0; i < localBeans.size(); i++) {
                if (localBeans.get(i).getUserId().equals(AccountManager.getCurrentUser().getId())) {
                    allList.add(localBeans.get(i));
                }
            }
        }
        int nums = allList.size();
        int leftNums = nums + addNum;

        // The upgrade dialog appears only when the total is over the limit and the account's
        // created_at contains none of the listed strings. Accounts matching any of them always
        // reach the create screen.
        if (leftNums > totalNums && !mUser.getCreated_at().contains("2023-01-29") && !mUser.getCreated_at().contains("2023-01-30")
                && !mUser.getCreated_at().contains("2023-01-31") && !mUser.getCreated_at().contains("2023-02-01")) {

            VersionUpdateDailog.create().show(getParentDelegate(), getContext(), "你的账户为试用版，最多可创建10个项目，请升级版本");
        } else {
            getParentDelegate().getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(null, "create", ""));
        }

    }

    /**
     * Shared by both calendar dialogs: time sets it false and timCl sets it true, and select reads
     * it when the chosen dialog reports back.
     */
    private Boolean isCl = false;

    @Override
    public void select(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime)) {
            // Only a query-date window is kept for getTimes, not a measure-date one.
            if (!isCl) {
                mStartDate = startTime;
                mEndDate = endTime;
            }
            tvChoiceDate.setVisibility(View.VISIBLE);

            // A one-day range shows a single date instead of "X —— X".
            if (startTime.equals(endTime)) {
                tvChoiceDate.setText(startTime);
            } else {
                tvChoiceDate.setText(startTime + " —— " + endTime);
            }

            for (int i = 0; i < delegates.size(); i++) {
                ProjectChildDelegate delegte = delegates.get(i);
                if (isCl) {
                    delegte.updateTimeCl(startTime, endTime);
                } else {
                    delegte.updateTime(startTime, endTime);
                }

            }
        } else {
            // Hides the label even if the other kind of range is still applied in the children,
            // because the label only tracks the latest choice.
            tvChoiceDate.setVisibility(View.GONE);
            if (!isCl) {
                mStartDate = null;
                mEndDate = null;
            }
            for (int i = 0; i < delegates.size(); i++) {
                ProjectChildDelegate delegte = delegates.get(i);
                if (isCl) {
                    // Clearing the measure range sends nulls through updateTimeCl and leaves the
                    // query window used by getTimes unchanged.
                    delegte.updateTimeCl(null, null);
                } else {
                    delegte.updateTime(null, null);
                }
            }
        }

    }

    /**
     * Children read this query-date window when they first load. Both entries are null until the
     * user picks a range and after the range is cleared.
     */
    @Override
    public String[] getTimes() {
        // A new two-element array is built on each call, so callers hold a snapshot that later
        // selections do not change.
        String[] timeS = {mStartDate, mEndDate};
        return timeS;
    }

    @Override
    public void updateSize(String type, int size) {
        // For example, type "待测量" and size 12 give the label "待测量:12".
        tvTypeSize.setText(type + ":" + size);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the superclass tears down the view, so no later event reaches
        // onMessageEvent after the children's views are gone, and the next onBindView can register
        // again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page-timing span that onResume opens. Both calls must use the same page name
        // for the span to pair.
        MobclickAgent.onPageEnd("项目管理");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("项目管理");
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back handling defers entirely to the superclass, and nothing in this screen consumes the
        // press.
        return super.onBackPressedSupport();

    }

}

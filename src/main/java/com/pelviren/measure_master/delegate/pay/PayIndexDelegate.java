/*
 * Shows one project's payment summary: header amounts plus a three-tab pager listing all, income
 * and expenditure records. Pull-to-refresh runs on lazy init and on a "PAY_List_REFRESH" event. It
 * fetches the project detail into mBean, splits its rows by type into shared lists, fills the
 * header and hands the current tab's list to its child page. Editing the total or rounding-off
 * amount posts the dialog value to the server and then refreshes. Outside the Dadian edition the
 * expenditure tab and button show an upgrade prompt, and profit and expenditure are masked.
 */
package com.pelviren.measure_master.delegate.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ViewPagerAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.delegate.simple.order.record.AccountBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.PayIndexAllChangeBean;
import com.pelviren.measure_master.model.PayIndexChildBean;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.model.pay.PayForBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.PayIndexAllChangeDialog;
import com.pelviren.measure_master.ui.dialog.PayIndexDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.widget.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the refresh listener of its own SmartRefreshLayout, so onRefresh is both the pull
 * handler and the reload used after edits and events.
 */
public class PayIndexDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.tv_zong_num)
    TextView numZong;
    @BindView(R.id.tv_wei_num)
    TextView numWei;
    @BindView(R.id.tv_lirun_num)
    TextView numLirun;
    @BindView(R.id.tv_moling_num)
    TextView numMoling;
    @BindView(R.id.tv_shou_num)
    TextView numShou;
    @BindView(R.id.tv_zhi_num)
    TextView numZhi;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit_zong)
    TextView tvEditZong;
    @BindView(R.id.tv_edit_shou)
    TextView tvEditShou;
    @BindView(R.id.tv_edit_moling)
    TextView tvEditMoling;
    @BindView(R.id.tv_edit_zhi)
    TextView tvEditZhi;


    @BindView(R.id.view_pager_home)
    ViewPager mViewPager;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Built once in initView over the three child delegates from getFragments.
     */
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Read from the arguments in onCreate and sent as project_id by each request in this class;
     * projectName also fills the header title.
     */
    private String projectId;
    private String userType;
    private String projectName;
    private String projectPerson;
    private CallPopDialog callPopDialog;
    /**
     * Every request in this class builds its parameters through RestClient.builder().params.
     */
    private WeakHashMap<String, Object> map;
    private CommonNavigator commonNavigator;
    /**
     * Incremented on each successful refresh response; the refresh request itself does not send
     * it.
     */
    private int mPageNum = 1;
    /**
     * Holds every row of the last detail response; rebuilt from scratch on each successful
     * refresh.
     */
    private List<PayIndexChildBean.ListBean> productList = new ArrayList<>();
    /**
     * Rows whose type is "1", shown on the expenditure tab (index 2).
     */
    private List<PayIndexChildBean.ListBean> zhiList = new ArrayList<>();
    /**
     * Rows whose type is "2", shown on the income tab (index 1).
     */
    private List<PayIndexChildBean.ListBean> shouList = new ArrayList<>();
    private int mPageSize = 15;
    private UserProfile mUser;
    private String account_id = "";
    private List<PayForBean> payForBeanList = new ArrayList<>();
    private List<AccountBean> accountList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private List<ProjectStateBean> arrList = new ArrayList<>();
    /**
     * Filled by getFragments; calling getFragments twice would append three more entries to the
     * same list.
     */
    private ArrayList<LatteDelegate> delegateList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Index of the last page accepted by onPageSelected; setViews uses it to choose which child
     * receives fresh data. It is not updated when the blocked expenditure page is reached outside
     * the Dadian edition.
     */
    private int CurrnetPosition = 0;
    /**
     * Created in getFragments with page indexes 0, 1 and 2; they must exist before setViews or
     * onPageSelected run.
     */
    PayIndexChildDelegate delegate1, delegate2, delegate3;
    PayIndexDialog indexDialog;
    /**
     * Starts at 1 and is replaced by initUI with 0 or 2 before any view logic runs; every check
     * only compares it with 0.
     */
    private int version = 1;
    /**
     * Last parsed detail response, null until the first successful refresh; dialogs fall back to
     * an empty amount while it is null.
     */
    PayIndexChildBean mBean;

    @OnClick({R.id.iv_back, R.id.tv_edit_detail, R.id.tv_edit_zong, R.id.tv_zong_num, R.id.layout_shou, R.id.layout_zhi,
            R.id.layout_moling})
    public void onClick(View view) {
        // Back pops this delegate. Total and rounding-off edits open a PayIndexDialog and post the
        // result. The detail button loads the change history. The income and expenditure areas
        // open the add page with type "2" or "1".
        switch (view.getId()) {
            case R.id.iv_back: {
                getSupportDelegate().pop();
                break;
            }
            case R.id.tv_edit_zong: {
                // A new dialog is created on every click; its callback posts with type 1, which
                // postMoney sends as product_money.
                indexDialog = PayIndexDialog.create(this);
                indexDialog.setOnActionListener(new PayIndexDialog.OnActionListener() {
                    @Override
                    public void updateTotalMoney(String totalMoney) {
                        postMoney(totalMoney, 1);
                    }
                });
                // The dialog is prefilled with the current total, or an empty string when no
                // detail has loaded or the total is empty.
                indexDialog.showDialog(getContext(), mBean == null || TextUtils.isEmpty(mBean.getProduct_total_money()) ? "" :
                        mBean.getProduct_total_money(), "项目金额确认", projectName, projectPerson);
                break;
            }

            case R.id.tv_edit_detail: {
                // The loader started here is stopped inside getChangeList's error, failure and
                // success handlers.
                LatteLoader.showLoading(getContext());
                getChangeList();
                break;
            }

            case R.id.layout_shou: {
                getSupportDelegate().start(PayForAddDelegate.newInstance(projectId, null,"2"));
                break;
            }

            case R.id.layout_zhi: {
                // Only the Dadian edition may add an expenditure; other editions get the upgrade
                // prompt instead.
                if (version == 0) {
                    getSupportDelegate().start(PayForAddDelegate.newInstance(projectId, null,"1"));
                } else {
                    showTextDialog();

                }
                break;
            }

            case R.id.layout_moling: {
                indexDialog = PayIndexDialog.create(this);
                indexDialog.setOnActionListener(new PayIndexDialog.OnActionListener() {
                    @Override
                    public void updateTotalMoney(String totalMoney) {
                        // Type 2 makes postMoney send the value as product_preferential.
                        postMoney(totalMoney, 2);
                    }
                });
                indexDialog.showDialog(getContext(), mBean == null || TextUtils.isEmpty(mBean.getProduct_preferential()) ? "" :
                        mBean.getProduct_preferential(), "抹零金额", projectName, projectPerson);
                break;
            }

            default:
                break;

        }
    }

    /**
     * Packs the values into the fragment arguments so they survive recreation; onCreate reads the
     * project id, user type, name and person back, but not isManager.
     */
    public static PayIndexDelegate newInstance(String projectId, String userType, String projectName, String projectPerson,
                                               boolean isManager) {
        Bundle bundle = new Bundle();
        PayIndexDelegate delegate = new PayIndexDelegate();
        bundle.putString("projectId", projectId);
        bundle.putString("userType", userType);
        bundle.putString("projectName", projectName);
        bundle.putString("projectPerson", projectPerson);
        bundle.putBoolean("isManager", isManager);

        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_pay_index;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            projectId = args.getString("projectId");
            userType = args.getString("userType");
            projectName = args.getString("projectName");
            projectPerson = args.getString("projectPerson");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registration here pairs with unregister in onDestroyView, so events are received only
        // while the view exists.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        initUI();
        // The three titles are fixed at indexes 0 all, 1 income and 2 expenditure; the child pages
        // and the blocked-tab checks rely on this order.
        titles.add("全部");
        titles.add("收入");
        titles.add("支出");
        tvTitle.setText(projectName);
        // Titles must be filled before the navigator is built, since getTitleView reads them by
        // index.
        initMagicIndicator(titles.size());
        // The refresh listener must be set before onLazyInitView calls autoRefresh, or the first
        // load would not reach onRefresh.
        setListener();
        initView();
    }

    private void initUI() {
        // Only the Dadian edition (version 0) has the full finance features
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.Dadian) {
            version = 0;
        } else {
            version = 2;
        }
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        // Starts with more data enabled, though only refresh is handled here.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Auto refresh shows the header animation after 200 ms and then calls onRefresh through
        // the listener set in setListener.
        mRefreshLayout.autoRefresh(200);
    }

    private void initView() {

        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(),
                getFragments());
        mViewPager.setAdapter(viewPagerAdapter);
        // With only three pages, any limit of 2 or more keeps every child alive, so their lists
        // are not lost when switching tabs.
        mViewPager.setOffscreenPageLimit(10);
        // Returning false leaves every touch unconsumed, so the pager still handles swipes itself.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll and state changes are forwarded to the indicator so its line follows the
                // pager.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Outside the Dadian edition a swipe still reaches the expenditure page, but the
                // prompt is shown and the page's list is set to null. The indicator and
                // CurrnetPosition keep their previous values.
                if (position == 2 && version != 0) {
                    showTextDialog();
                    delegate3.setProjectList(null);
                } else {
                    magicIndicator.onPageSelected(position);
                    CurrnetPosition = position;
                    // Pushes the cached list for the new page so a tab shows the last refresh's
                    // rows without a new request.
                    switch (CurrnetPosition) {
                        case 0:
                            delegate1.setProjectList(productList);
                            break;
                        case 1:
                            delegate2.setProjectList(shouList);
                            break;
                        case 2:
                            delegate3.setProjectList(zhiList);
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Each child receives this parent, the project id and its page index; the returned list is
     * also kept in delegateList.
     */
    private List<LatteDelegate> getFragments() {
        delegate1 = PayIndexChildDelegate.newInstance(this, projectId, 0);
        delegate2 = PayIndexChildDelegate.newInstance(this, projectId, 1);
        delegate3 = PayIndexChildDelegate.newInstance(this, projectId, 2);

        delegateList.add(delegate1);
        delegateList.add(delegate2);
        delegateList.add(delegate3);
        return delegateList;
    }

    private void initMagicIndicator(int size1) {
        // Copied into a final local so the anonymous adapter can return it from getCount.
        final int size = size1;
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.tab_unselect));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.mainColor));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // Outside the Dadian edition, tapping the expenditure title shows the upgrade
                // prompt and leaves the pager where it is. Otherwise it switches the pager page,
                // which in turn runs onPageSelected.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (index == 2 && version != 0) {
                            showTextDialog();
                        } else {
                            mViewPager.setCurrentItem(index);
                            if (index == 1) {
                                delegate1.setProjectList(productList);
                            } else if (index == 2) {
                                delegate2.setProjectList(shouList);
                            } else if (index == 3) {
                                delegate3.setProjectList(zhiList);
                            }
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // In exact mode the line is drawn at the fixed 45 dp width set below, not the
                // title width.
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
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager and then selects the saved position, which is 0 on
        // first build, so the first tab starts highlighted.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        magicIndicator.onPageSelected(CurrnetPosition);
    }

    /**
     * Explains that full finance features need the Dadian edition and offers a phone consultation.
     */
    private void showTextDialog() {
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                if (callPopDialog == null) {
                    // The call dialog is created on first confirm and reused afterwards.
                    callPopDialog = CallPopDialog.Companion.create(requireContext());
                }
                callPopDialog.showDialog();
                callPopDialog.setPhone("13800000000");
            }

            @Override
            public void cancel() {
            }
        });
        dialog.showDialog(getContext(), "温馨提示", "如需使用完整的财务功能需升级至“大店版”；当前门店版仅支持”支出“功能？", "取消", "电话咨询");
    }

    /**
     * Fetches the project's amount change records. A non-empty list is shown in a dialog together
     * with the current total; an empty or null list only shows a toast.
     */
    private void getChangeList() {
        RestClient.builder()
                .url("/api/account/project_money_change_list")
                .params("project_id", projectId)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        LatteLoader.stopLoading();
                        ToastUtils.showLong(msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        LatteLoader.stopLoading();
                        ToastUtils.showLong("请求出错，请重试");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // If the view was destroyed meanwhile, the response is dropped before any
                        // view or dialog is touched.
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            List<PayIndexAllChangeBean> list = new ArrayList<>();
                            // The response body is parsed as a JSON array of change records; the
                            // initial empty list is replaced by this result.
                            list = GsonUtil.getGson().fromJson(entity.getObj(),
                                    new TypeToken<List<PayIndexAllChangeBean>>() {
                                    }.getType());
                            if (list != null && list.size() > 0) {
                                PayIndexAllChangeDialog.create(PayIndexDelegate.this).showDialog(getContext(),
                                        mBean == null || TextUtils.isEmpty(mBean.getProduct_total_money()) ? "" : mBean.getProduct_total_money(), list);
                            } else {
                                ToastUtils.showLong("暂无变更记录");
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                        LatteLoader.stopLoading();
                    }
                })
                .build()
                .get();
    }

    /**
     * Type 1 sends the value as product_money; any other type sends it as product_preferential.
     * The user id is an empty string when no user is signed in.
     */
    private void postMoney(String totalMoney, int type) {
        RestClient.builder()
                .url("/api/account/edit_product")
                .params("project_id", projectId)
                .params("user_id", mUser != null ? mUser.getId() : "")
                .params(type == 1 ? "product_money" : "product_preferential", totalMoney)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        ToastUtils.showLong(msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ToastUtils.showLong("请求出错，请重试");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("修改成功");
                            // Reloads the detail directly so the header shows the amount the
                            // server now holds.
                            onRefresh(mRefreshLayout);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only "PAY_List_REFRESH" is handled; it triggers the same delayed auto refresh used on
        // first load. Other event types are ignored.
        switch (messageEvent.getType()) {
            case "PAY_List_REFRESH":
                mRefreshLayout.autoRefresh(200);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press after finishing this delegate.
        finishDelegate();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Skips the request entirely once the view is destroyed; the response handler checks again
        // because the view may go away while waiting.
        if (isDestory) return;
        RestClient.builder()
                .url("/api/account/product_detail")
                .params("project_id", projectId)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Error and failure also end the refresh animation, so the header never
                        // stays stuck spinning.
                        mRefreshLayout.finishRefresh(true);
                        ToastUtils.showLong(msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        mRefreshLayout.finishRefresh(true);
                        ToastUtils.showLong("请求出错，请重试");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        mRefreshLayout.finishRefresh(true);
                        // The lists are cleared even when the response is not successful, so a
                        // failed reload empties them while the header keeps its old figures.
                        productList.clear();
                        zhiList.clear();
                        shouList.clear();
                        mPageNum++;
                        if (entity.isSuccessful()) {
                            mBean = new Gson().fromJson(entity.getObj(), PayIndexChildBean.class);
                            if (mBean != null) {
                                // For example, rows typed "1", "2" and "1" give productList 3
                                // rows, zhiList 2 and shouList 1. A row of any other type appears
                                // only on the all tab.
                                if (mBean.getList() != null && mBean.getList().size() > 0) {
                                    productList.addAll(mBean.getList());
                                    for (PayIndexChildBean.ListBean listBean : productList) {
                                        if ("1".equals(listBean.getType())) {
                                            zhiList.add(listBean);
                                        } else if ("2".equals(listBean.getType())) {
                                            shouList.add(listBean);
                                        }
                                    }
                                }
                                // Only reached when parsing produced a bean, which setViews
                                // requires because it reads mBean without a null check.
                                setViews();
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Empty amounts are shown as "0". Only the child for the current tab gets its list here; the
     * others get theirs when their page is next selected.
     */
    private void setViews() {
        numZong.setText(TextUtils.isEmpty(mBean.getProduct_total_money()) ? "0" : mBean.getProduct_total_money());
        numShou.setText(TextUtils.isEmpty(mBean.getProduct_income()) ? "0" : mBean.getProduct_income());
        numWei.setText(TextUtils.isEmpty(mBean.getProduct_uncollected()) ? "0" : mBean.getProduct_uncollected());
        numMoling.setText(TextUtils.isEmpty(mBean.getProduct_preferential()) ? "0" : mBean.getProduct_preferential());
        switch (CurrnetPosition) {
            case 0:
                delegate1.setProjectList(productList);
                break;
            case 1:
                delegate2.setProjectList(shouList);
                break;
            case 2:
                delegate3.setProjectList(zhiList);
                break;
        }
        // Editions other than Dadian show "****" for profit and expenditure instead of the server
        // values.
        if (version != 0) {
            numLirun.setText("****");
            numZhi.setText("****");
        } else {
            numLirun.setText(TextUtils.isEmpty(mBean.getProduct_income_count()) ? "0" : mBean.getProduct_income_count());
            numZhi.setText(TextUtils.isEmpty(mBean.getProduct_expenditure()) ? "0" : mBean.getProduct_expenditure());
        }
    }
}

/*
 * Shows one customer's detail screen: a header filled from a fetched detail record, and a tab
 * strip over three child screens built from the customer passed in through the arguments. The
 * customer arrives serialized under the key "item". onBindView reads it, builds the three tabs and
 * registers with EventBus, and onSupportVisible then fetches the detail by that customer's id. The
 * fetched record is kept in cusDetailBean and shared by the header and by the delete, edit and
 * call actions, so each action sees whatever the latest successful load stored. A confirmed,
 * successful delete closes the screen and posts a list refresh event.
 */
package com.pelviren.measure_master.delegate.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CusDetailBean;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.delegate.custom.bean.CustomTagBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CusDetailDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * titles and fragments are parallel lists: index i of titles labels page i of fragments, so
     * entries must be added to both in the same order.
     */
    List<String> titles = new ArrayList<>();
    List<LatteDelegate> fragments = new ArrayList<>();

    /**
     * Customer read from the arguments in onBindView; its id builds the detail request URL, so
     * onLoadData must not run before onBindView.
     */
    CustomInfoBean mBean;
    /**
     * Stays null until the first successful load with a non-null parse result; the delete and call
     * actions check for that.
     */
    private CusDetailBean cusDetailBean;
    /**
     * Created on the first call tap that finds a phone number, then reused on later taps.
     */
    private CallPopDialog callPopDialog;

    /**
     * The bean is stored under "item", the same key onBindView reads back; the two keys must match
     * or mBean comes back null.
     */
    public static CusDetailDelegate newInstance(CustomInfoBean data) {
        Bundle args = new Bundle();
        args.putSerializable("item", data);
        CusDetailDelegate fragment = new CusDetailDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every onSupportVisible call, not only the first, so the header detail is
        // requested again each time that callback fires.
        onLoadData();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_custom_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        mBean = (CustomInfoBean) getArguments().getSerializable("item");

        titles.add("客户跟进");
        titles.add("项目");
        titles.add("基本信息");

        fragments.add(CusDetailRecordDelegate.newInstance(mBean));
        fragments.add(CusDetailProjectDelegate.newInstance(mBean));
        fragments.add(CusDetailInfoDelegate.newInstance(mBean));

        // A limit of 3 with only three pages keeps every page alive once created instead of
        // destroying off-screen ones.
        viewPager.setOffscreenPageLimit(3);
        // Uses the child fragment manager, so the three pages are nested inside this delegate
        // rather than added beside it.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // The tab labels come from getPageTitle, which reads titles by the same index as the page.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void onLoadData() {
        RestClient.builder()
                .url("/api/account/customer-list/" + mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // Bails out once isDestory is set, before any view or toast is touched.
                        if (isDestory) return;
                        if (response.isSuccessful()) {
                            try {
                                // Parse errors, and any exception thrown while filling the header
                                // in initView, both land in the catch and show the retry toast.
                                cusDetailBean = JSONObject.parseObject(response.getObj(), CusDetailBean.class);
                                Log.e("cusDetailBean", "cusDetailBean:" + response.getObj());
                                Log.e("cusDetailBean", "cusDetailBean:" + JSON.toJSONString(cusDetailBean));
                                // A null parse result leaves the header and the stored record
                                // unchanged from the previous load.
                                if (cusDetailBean == null) return;
                                initView(cusDetailBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("数据异常，请稍后重试");
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    private void initView(CusDetailBean cusDetailBean) {

        if (!TextUtils.isEmpty(cusDetailBean.getName())) {
            // Shows the first character of the name as avatar text; for example, "Alice" shows
            // "A". A null or empty name skips both views, so they keep their earlier text.
            tvImage.setText(cusDetailBean.getName().substring(0, 1));
            tvName.setText(cusDetailBean.getName());
        }
        tvTime.setText(cusDetailBean.getCreated_at());

        // The group row is shown only when the record carries a group object and is hidden
        // otherwise.
        if (cusDetailBean.getCustomer_group() != null) {
            llGroup.setVisibility(View.VISIBLE);
            tvGroup.setText(cusDetailBean.getCustomer_group().getName());
        } else {
            llGroup.setVisibility(View.GONE);
        }
        List<CustomTagBean> customer_list_tag = cusDetailBean.getCustomer_list_tag();
        // Tag names are joined with a leading space before each one; for example, tags "VIP" and
        // "New" give " VIP New". Entries whose customer_tag is null are skipped, so if every entry
        // is null the row stays visible with empty text.
        if (customer_list_tag != null && customer_list_tag.size() > 0) {
            llLabel.setVisibility(View.VISIBLE);
            String tag = "";
            for (int i = 0; i < customer_list_tag.size(); i++) {
                if (customer_list_tag.get(i).getCustomer_tag() != null) {
                    tag = tag + " " + customer_list_tag.get(i).getCustomer_tag().getName();
                }
            }
            tvLabel.setText(tag);
        } else {
            llLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_delete, R.id.rl_edit, R.id.rl_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.rl_delete:
                // The delete only happens after the user confirms in this dialog; cancel does
                // nothing.
                TextDialog textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // details may not have loaded yet
                        if (cusDetailBean == null) return;
                        // Sends DELETE to the same path as the detail request, using the id from
                        // the fetched record rather than from mBean.
                        LinkedRestClient.builder()
                                .url("/api/account/customer-list/" + cusDetailBean.getId())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity response) {
                                        if (isDestory) return;
                                        if (response.isSuccessful()) {
                                            ToastUtils.showShort("删除成功");
                                            // The screen is popped first; then CUSTOM_LIST_REFRESH
                                            // is posted so that subscribers showing the list can
                                            // reload it.
                                            getSupportDelegate().pop();
                                            EventBus.getDefault().post(new MessageEvent("CUSTOM_LIST_REFRESH", null));
                                        } else {
                                            ToastUtils.showShort(response.getMsg());
                                        }
                                    }
                                })
                                .linkedbuilder()
                                .delete();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                textDialog.showDialog(getContext(), "删除提示", "是否确认删除该用户", "暂不", "确认");
                break;
            case R.id.rl_edit:
                // Opens the edit screen with the fetched detail record, not the argument bean.
                getSupportDelegate().start(CusAddDelegate.newInstance(cusDetailBean));
                break;
            case R.id.rl_call:
                // details may not have loaded yet
                String phone = cusDetailBean == null ? null : cusDetailBean.getPhone();
                // Nothing happens when the phone number is null or empty.
                if (!TextUtils.isEmpty(phone)) {
                    if (callPopDialog == null) {
                        // The dialog is built once and kept in callPopDialog; later taps only show
                        // it again and set the number.
                        callPopDialog = CallPopDialog.Companion.create(requireContext());
                    }
                    callPopDialog.showDialog();
                    callPopDialog.setPhone(phone);
                }

                break;
        }
    }

    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        // The type is used in a String switch, so it must be non-null, or the switch throws
        // NullPointerException.
        switch (type) {
            case "CUSTOM_INFO_REFRESH":
                break;
        }
    }
}

/*
 * Shows one customer's detail screen: a header with name, phone and title, a management menu, dial
 * and add-record actions, and two tabs hosted in a ViewPager. The customer bean arrives through
 * the fragment arguments, is read back in onBindView, and its id builds every request URL. Each
 * time the screen becomes visible, onLoadData fetches the record again and rewrites only the
 * header text views. The manage menu can open an add screen, or confirm a handover that sends a
 * PATCH and closes the screen when the server accepts it.
 */
package com.pelviren.measure_master.delegate.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.contact.bean.CusInfoBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CusManageDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.ArrayList;
import java.util.List;

public class ContactDetailDelegate extends LatteDelegate {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_head)
    ImageView ivHead;


    /**
     * Set from the arguments in onBindView and never replaced by later fetches, so the tabs and
     * the delegates started from here keep the bean that was passed to newInstance.
     */
    CusInfoBean mBean;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.iv_manage)
    ImageView ivManage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Parallel to fragments by index: the adapter counts pages from fragments and looks up each
     * tab title here by the same position, so the two lists must be filled in step.
     */
    List<String> titles = new ArrayList<>();
    List<LatteDelegate> fragments = new ArrayList<>();

    public static ContactDetailDelegate newInstance(CusInfoBean bean) {
        Bundle args = new Bundle();
        // Stored under the key "item", which onBindView reads back; CusInfoBean has to be
        // Serializable for this to work.
        args.putSerializable("item", bean);
        ContactDetailDelegate fragment = new ContactDetailDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this screen, so edits made on a started delegate appear in the
        // header when it is popped.
        onLoadData();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_contact_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Must run before anything that reads mBean; onLoadData and both click handlers build URLs
        // or arguments from it.
        mBean = (CusInfoBean) getArguments().getSerializable("item");
        tvName.setText(mBean.getName());
        tvPhone.setText(mBean.getPhone());
        tvTitle.setText(mBean.getName());

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });

        titles.add("客户信息");
        titles.add("跟进记录");

        // Both tabs get the same bean, and CusInfoDelegate later fetches its own copy by the
        // bean's id.
        fragments.add(CusInfoDelegate.newInstance(mBean));
        fragments.add(CusRecordDelegate.newInstance(mBean));

        // Uses the child fragment manager because the pages are nested inside this delegate, not
        // siblings of it.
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

        // Builds the tabs from the adapter's getPageTitle, so the labels come from titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Overload with no parameter, used only for the manage icon; the overload that takes a View
     * handles the dial and add-record buttons.
     */
    @OnClick({R.id.iv_manage})
    public void onViewClicked() {
        CusManageDialog dialog = CusManageDialog.Companion.create(requireContext());
        dialog.setOnActionListener(new CusManageDialog.OnActionListener() {
            @Override
            public void addFriend() {
                // Pushed onto this delegate's own support stack, passing the original bean.
                getSupportDelegate().start(AddCusDelegate.newInstance(mBean));
            }

            @Override
            public void addCus() {
                // This local dialog hides the outer CusManageDialog variable inside this callback.
                TextDialog dialog = new TextDialog();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // Sends a PATCH to the same tracks/{id} path that onLoadData reads, with
                        // follow_id set to "delete"; the server's message is toasted in both
                        // outcomes.
                        RestClient.builder()
                                .url("/api/account/tracks/" + mBean.getId())
                                .params("follow_id", "delete")
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (entity.isSuccessful()) {
                                            ToastUtils.showShort(entity.getMsg());
                                            // Closes the detail screen only after a successful
                                            // handover; on a refusal the user stays here.
                                            finishDelegate();
                                        } else {
                                            ToastUtils.showShort(entity.getMsg());
                                        }
                                    }
                                }).build().patch();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // The last two arguments are the button labels, which the dialog maps to cancel
                // and sure.
                dialog.showDialog(getContext(), "移交提醒", "确定要移交该客户吗，移交后你将不能再跟进该客户。", "取消", "确定");
            }

            @Override
            public void addConnect() {

            }
        });
        dialog.showDialog();
    }


    private void onLoadData() {

        // A GET on the customer's tracks endpoint; its obj payload is a JSON CusInfoBean.
        RestClient.builder()
                .url("/api/account/tracks/" + mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The callback can arrive after the view is gone; touching the bound views
                        // then would fail, so the response is dropped.
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            String json = entity.getObj();
                            CusInfoBean bean = GsonUtil.getGson().fromJson(json, CusInfoBean.class);
                            tvName.setText(bean.getName());
                            tvPhone.setText(bean.getPhone());
                            tvTitle.setText(bean.getName());
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }

                }).build().get();
    }

    @OnClick({R.id.tv_dial, R.id.tv_add_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dial:
                // Dials the phone shown in the header, which onLoadData keeps up to date.
                startActivity(IntentUtils.getDialIntent(tvPhone.getText().toString()));
                break;
            case R.id.tv_add_record:
                // Passes mBean, not the freshly fetched bean, so the new record is tied to the id
                // given at creation.
                getSupportDelegate().start(AddRecordDelegate.newInstance(mBean));
                break;
            default:
                break;
        }

    }


}

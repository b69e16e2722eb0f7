/*
 * Shows the cloud hall's categories as swipeable tabs and offers a name search. On binding,
 * initData requests the category list, reverses it, builds one ClassInsideDelegate per category
 * into fragmentList and hands that list to a ViewPager2 adapter, then links tabs and pages with a
 * TabLayoutMediator. The keyboard's search action and the search_text button both read searchEdit.
 * Each hides the keyboard and starts a SearchNameDelegate on the parent delegate's stack, or shows
 * a toast when the box is empty.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.ClassBean;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CloudClassHomeDelegate extends LatteDelegate {

    @BindView(R.id.tab_layout)
    TabLayout tableLayout;

    @BindView(R.id.vp)
    ViewPager2 vp;

    @BindView(R.id.search_edit)
    EditText searchEdit;

    /**
     * Shared with MyViewPager2BottomAdapter, which reads it by index; it must hold one fragment
     * per category, in tab order, before the adapter is set.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.cloud_class_fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        // Starts the asynchronous category request; tabs and pages appear only once its success
        // callback runs.
        initData();
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false and keep their
                // default editor behaviour, while returning true below consumes the search even
                // when the box is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box is rejected, but text of only spaces is not trimmed and still
                    // starts a search.
                    if (!searchEdit.getText().toString().equals("")) {
                        final InputMethodManager imm = (InputMethodManager) searchEdit.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before the search page is pushed, using the
                        // window token of the activity's focused view.
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // The search page is pushed through the parent delegate's support delegate
                        // rather than this one's, carrying the entered text.
                        getParentDelegate().getSupportDelegate().start(new SearchNameDelegate(searchEdit.getText().toString()));
                    } else {
                        ToastUtils.showShort("请输入文字后搜索");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.search_text)
    public void onClick(View view) {
        // Same search path as the keyboard action, triggered by the search_text view.
        switch (view.getId()) {
            case R.id.search_text:
                if (!searchEdit.getText().toString().equals("")) {
                    final InputMethodManager imm = (InputMethodManager) searchEdit.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    getParentDelegate().getSupportDelegate().start(new SearchNameDelegate(searchEdit.getText().toString()));
                } else {
                    ToastUtils.showShort("请输入文字后搜索");
                }
                break;
            default:
                break;
        }
    }

    private void initData() {

        RestClient.builder()
                .url("/api/account/cloud-hall-category")
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // A response that arrives after the delegate is destroyed is dropped so no
                        // views are touched.
                        if (isDestory) {
                            return;
                        }
                        Log.e("111",responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            List<ClassBean> classBeanList = JSONObject.parseArray(responseEntity.getObj(), ClassBean.class);
                            // The server order is reversed, so the last category returned becomes
                            // the first tab; e.g. [A, B, C] is shown as C, B, A.
                            Collections.reverse(classBeanList);
                            for (int i = 0;i<classBeanList.size();i++) {
                                TabLayout.Tab tab = tableLayout.newTab().setText((classBeanList.get(i)).getName());
                                tableLayout.addTab(tab);
                                // Each page gets its own category, the whole reversed list and its
                                // tab title; fragments are added in the same index order as the
                                // tabs.
                                fragmentList.add(new ClassInsideDelegate(classBeanList.get(i),classBeanList,tab.getText().toString()));
                            }

                            vp.setAdapter(new MyViewPager2BottomAdapter(getChildFragmentManager(), fragmentList));
                            // attach() rebuilds the tab strip from the adapter, replacing the tabs
                            // added in the loop, and this callback names each one from the same
                            // reversed list, so tab i matches page i.
                            TabLayoutMediator mediator = new TabLayoutMediator(tableLayout, vp, new TabLayoutMediator.TabConfigurationStrategy() {
                                @Override
                                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                    tab.setText((classBeanList.get(position)).getName());
                                }
                            });
                            mediator.attach();

                            // Selecting a tab also moves the pager to that index; unselect and
                            // reselect need no action.
                            tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    vp.setCurrentItem(tab.getPosition());
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });



                        } else {
                            // A response that is not successful shows the server message and
                            // leaves the pager without an adapter.
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A transport failure shows a generic network-error toast, while a server
                        // error shows its own message.
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                })
                .build()
                .get();

    }

    /**
     * Serves the prebuilt fragments: createFragment returns the instance at that index rather than
     * a new one, and the page count is the list size.
     */
    class MyViewPager2BottomAdapter extends FragmentStateAdapter {
        List<Fragment> fragmentList;
        public MyViewPager2BottomAdapter(FragmentManager fm,List<Fragment> fragmentList) {
            // The adapter is tied to this delegate's lifecycle.
            super(fm,CloudClassHomeDelegate.this.getLifecycle());
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

}

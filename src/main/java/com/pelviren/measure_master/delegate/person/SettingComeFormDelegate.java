/*
 * Manages the customer source categories. It loads them, including closed ones (with_close=1),
 * into a drag-to-reorder grid. It reacts to delete and reload events, and when the user leaves it
 * sends the new order through a PATCH if anything was dragged. The delegate registers on EventBus
 * in onBindView and unregisters in onDestroyView. Both the back icon and the system back key go
 * through setListBackSort, which pops the screen once the sort request ends or straight away when
 * nothing changed. The add button is limited by the "isJIARUI" preference and role index 10, and
 * adding a channel also requires the Dadian version.
 */
package com.pelviren.measure_master.delegate.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.SettingComeFormAdpter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.VersionUpdateDailog;
import com.pelviren.measure_master.delegate.setting.channel.AddChannelDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.templateitem.DragGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户来源
 */
public class SettingComeFormDelegate extends LatteDelegate {

    @BindView(R.id.gridview_state)
    DragGridView gridView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_come)
    LinearLayout llCome;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Rebuilt on every non-empty load, and it receives this delegate as well as the list.
     */
    private SettingComeFormAdpter settingComeFormAdpter;
    /**
     * Its order is both the display order and the order sent to the sort endpoint.
     */
    private List<SelectBean> arrList;
    /**
     * Set by any drag; while it is false, leaving the screen just pops it without a request.
     */
    private boolean isChanged = false;

    public SettingComeFormDelegate() {
        arrList = new ArrayList<>();
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_setting_come_form;
    }

    public static SettingComeFormDelegate newInstance() {
        Bundle bundle = new Bundle();
        final SettingComeFormDelegate delegate = new SettingComeFormDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        initData();
        // When "isJIARUI" is set, only users with role index 10 see the add button; otherwise
        // everyone sees it.
        if (SPUtils.getInstance().getBoolean("isJIARUI")){
            if (AccountManager.getCurrentUser().getAccount_role_index() == 10){
                ivAdd.setVisibility(View.VISIBLE);
            }else {
                ivAdd.setVisibility(View.GONE);
            }
        }else {
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        RestClient.builder()
                .url("/api/account/customer-source-category")
                .params("with_close","1")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()){
                            // A non-empty load replaces the list and rebuilds the adapter; an
                            // empty result leaves the old list and grid contents.
                            List<SelectBean> list = JSONArray.parseArray(response.getObj(),SelectBean.class);
                            if (list != null && list.size() >= 1){
                                arrList = list;
                                setAdpter();
                            }
                        }else {
                            ToastUtils.showLong( response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }


    private void setAdpter() {
        // A new adapter and drag listener are attached on each call, both working on the current
        // arrList.
        settingComeFormAdpter = new SettingComeFormAdpter(getContext(), arrList,this);
        gridView.setAdapter(settingComeFormAdpter);
        gridView.setOnItemChangeListener(new DragGridView.OnItemChangeListener() {
            @Override
            public void onChange(int from, int to) {
                // A negative start position is ignored, leaving the list and isChanged as they
                // were.
                if (from < 0) {
                    return;
                }
                // Shifts the item from `from` to `to` by adjacent swaps. For example, [A,B,C,D]
                // with from 0 and to 2 becomes [B,A,C,D] and then [B,C,A,D], and set(to, object)
                // then puts A at index 2. When from equals to, nothing moves but isChanged is
                // still set.
                SelectBean object = arrList.get(from);// 改变排序
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(arrList, i, i + 1);
                    }
                } else if (from > to) {
                    for (int i = from; i > to; i--) {
                        Collections.swap(arrList, i, i - 1);
                    }
                }
                isChanged = true;
                arrList.set(to, object);
                settingComeFormAdpter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.iv_add, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_add:
                // Only the Dadian version may open the add-channel screen; other versions get the
                // upgrade dialog.
                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian)){
                getSupportDelegate().start(AddChannelDelegate.newInstance());
                }else {
                    VersionUpdateDailog.create()
                            .show(this,getContext(),"您还不是大店版，请升级版本");
                }
                break;
            case R.id.iv_back:
                setListBackSort();
                break;
        }
    }

    private void setListBackSort(){
        if(!isChanged){
            getSupportDelegate().pop();
            return;
        }
        // LinkedHashMap keeps the form keys in list order. Sort values count down, so the first
        // item gets the highest value: for 3 items, indexes 0, 1 and 2 get sort 3, 2 and 1.
        LinkedHashMap<String,Object>  map = new LinkedHashMap<>();
        for (int i=0;i<arrList.size();i++){
            map.put("categories["+i+"][id]",arrList.get(i).getId());
            map.put("categories["+i+"][sort]",(arrList.size() - i));
        }
        // On error or failure the screen is popped without saving anything locally. On success the
        // list is saved as JSON under "PROJECT_STATE_LIST", "homeRefresh" is set, and the screen
        // pops. An unsuccessful response only shows a toast and keeps the screen open.
        LinkedRestClient.builder()
                .url("/api/account/customer-source-category/sort")
                .loader(getContext())
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        getSupportDelegate().pop();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        getSupportDelegate().pop();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()){
                            Gson gson = new Gson();
                            String str = gson.toJson(arrList);
                            SPUtils.getInstance().put("PROJECT_STATE_LIST", str);
                            SPUtils.getInstance().put("homeRefresh",true);
                            getSupportDelegate().pop();
                        }else {
                            ToastUtils.showLong( response.getMsg());
                        }

                    }
                })
                .linkedbuilder()
                .patch();
    }


    /**
     * 事件接收方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        String type =messageEvent.getType();
        switch (type){
            case "CHANNEL_DELETE":
                // The event carries the index into arrList; it is removed locally without setting
                // isChanged.
                int index = (Integer) messageEvent.getObj();
                if (arrList != null && arrList.size() > 0){
                    arrList.remove(index);
                    settingComeFormAdpter.notifyDataSetChanged();
                }
                break;
            case "SETTING_CHANNEL_GO_ON":
                // Reloads the categories from the server, which replaces arrList when the result
                // is non-empty.
                initData();
                ((Integer) messageEvent.getObj()).intValue();
                break;
            case "INTRODUCE_MEMBER_REFRESH":
                initData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so leaving the screen happens only through
        // setListBackSort's pop.
        setListBackSort();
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
}

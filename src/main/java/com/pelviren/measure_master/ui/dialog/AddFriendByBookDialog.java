/*
 * Dialog that lists address-book contacts who have accounts and are not yet friends. Each show
 * asks the delegate to check the contacts permission and read the contacts. The contacts come back
 * through the TAG_CONTRACT callback registered in onCreate, which posts their numbers to the
 * server. The server's reply goes through filterData, which drops existing friends given by
 * setFriendList, and then zipData, which copies the local contact name onto each match. That
 * result refills the adapter's list and updates the count tip.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AddFriendByBookAdapter;
import com.pelviren.measure_master.clicklistener.AddFriendBookItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.FriendBookBean;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.model.NativeLinkerBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public class AddFriendByBookDialog extends Dialog {
    private RecyclerView mRecyclerView;
    private TextView tvTip;
    private LatteDelegate mDelegate;
    private List<NativeLinkerBean> nativeList;
    private AddFriendByBookAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<FriendBookBean> targetList = new ArrayList<>();
    /**
     * Read only when the server reply arrives, so it should be set before the dialog is shown.
     */
    private List<FriendInfoBean> friendList;
    private Context mContext;

    public AddFriendByBookDialog(LatteDelegate delegate) {
        super(delegate.getContext(), R.style.normal_dialog);
        mContext = delegate.getContext();
        mDelegate = delegate;
    }

    public void setFriendList(List<FriendInfoBean> friendList) {
        this.friendList = friendList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs the first time show is called, before initData, so the contact callback is
        // registered before the read is triggered.
        init();
        initRecyclerView();
    }

    /**
     * 动态申请读取通讯录权限，这里向用户请求访问通讯录的权限
     */
    private void initData() {
        mDelegate.startGetContractWithCheck(mDelegate);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_friend_by_book, null);
        tvTip = view.findViewById(R.id.tv_tag);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mRecyclerView = view.findViewById(R.id.rv_list);
        //解析原生的通讯录回调使用事件总线形式
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_CONTRACT, new SimpleGlobalCallback<List<NativeLinkerBean>>() {
                    @Override
                    public void executeCallback(List<NativeLinkerBean> contactsList) {
                        // Kept so that zipData can later copy names from these contacts onto the
                        // server results.
                        nativeList = contactsList;
                        uploadContract(contactsList);
                    }
                });
    }

    private void uploadContract(List<NativeLinkerBean> contracts) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The key uses the contact's position i, so skipped contacts leave gaps. For example,
        // valid numbers at 0 and 2 with an empty one at 1 give phones[0] and phones[2].
        for (int i = 0; i < contracts.size(); i++) {
            String numbers = contracts.get(i).getNumber();
            if (TextUtils.isEmpty(numbers)) {
                continue;
            }
            // A leading +86 is removed so that the exact mobile-number check sees the bare number.
            if (numbers.startsWith("+86")) {
                numbers = numbers.substring(3);
            }
            if (RegexUtils.isMobileExact(numbers)) {
                params.put("phones[" + i + "]", numbers);
            }
        }
        // When no number qualifies, an empty phones[] entry is sent so that the request still
        // carries the parameter.
        if (params.size() == 0) {
            params.put("phones[]", "");
        }

        RestClient.builder()
                .loader(getContext())
                .url("api/accounts1")
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        // The list is rebuilt only on a successful reply. Otherwise the server
                        // message is shown as a toast and the previous list stays.
                        if (responseEntity.isSuccessful()) {
                            List<FriendBookBean> data = JSONArray.parseArray(responseEntity.getObj(), FriendBookBean.class);
                            List<FriendBookBean> filterData = filterData(data, friendList);
                            List<FriendBookBean> zipData = zipData(filterData, nativeList);
                            targetList.clear();
                            // filterData returns null for an empty or missing server list and
                            // zipData passes that null through. This guard then leaves targetList
                            // empty, and the tip reports 0 contacts.
                            if (zipData != null && zipData.size() > 0) {
                                targetList.addAll(zipData);
                            }
                            tvTip.setText("搜索到" + targetList.size() + "个可添加的联系人");
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }


    /**
     * Sets the local name on each result whose phone exactly equals a contact's number as the
     * native list gives it, and the first matching contact wins. Results without a phone or a
     * match keep their name. The beans are changed in place and the same list is returned,
     * untouched when either list is null or empty.
     */
    private List<FriendBookBean> zipData(List<FriendBookBean> bookBeans, List<NativeLinkerBean> nativeList) {
        if (bookBeans == null || bookBeans.size() == 0 || nativeList == null || nativeList.size() == 0) {
            return bookBeans;
        }
        for (FriendBookBean bean : bookBeans) {
            String phone = bean.getPhone();
            if (TextUtils.isEmpty(phone)) {
                continue;
            }
            for (NativeLinkerBean linkerBean : nativeList) {
                if (phone.equals(linkerBean.getNumber())) {
                    bean.setName(linkerBean.getName());
                    break;
                }
            }
        }
        return bookBeans;
    }

    /**
     * Keeps the results whose id matches no friend's account2_id, in their original order. For
     * example, ids 1, 2 and 3 with one friend whose account2_id is 2 give results 1 and 3. A null
     * or empty server list gives null, and with no friends every result is kept.
     */
    private List<FriendBookBean> filterData(List<FriendBookBean> bookBeans, List<FriendInfoBean> infoBeans) {
        if (bookBeans == null || bookBeans.size() == 0) {
            return null;
        }
        if (infoBeans == null || infoBeans.size() == 0) {
            return bookBeans;
        }
        List<FriendBookBean> targetBooks = new ArrayList<>();
        for (FriendBookBean bean : bookBeans) {
            boolean isFriend = false;
            for (FriendInfoBean info : infoBeans) {
                if (info.getAccount2_id().equals(bean.getId())) {
                    isFriend = true;
                    break;
                }
            }
            if (!isFriend) {
                targetBooks.add(bean);
            }
        }
        return targetBooks;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new AddFriendByBookAdapter(R.layout.item_add_friend_by_book, targetList);
        mRecyclerView.setAdapter(mAdapter);
        //RecyclerView设置点击事件
        mRecyclerView.addOnItemTouchListener(AddFriendBookItemListener.create(mDelegate));
    }


    @Override
    public void show() {
        // super.show creates the dialog on first use, so the window is set up after the content
        // exists.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
        // Runs on every show, so each opening reads the contacts again and posts them again.
        initData();
    }
}

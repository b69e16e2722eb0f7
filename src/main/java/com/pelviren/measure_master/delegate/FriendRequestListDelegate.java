/*
 * Shows incoming friend requests in a list, after fetching the user's friends and then the
 * requests, and filtering one against the other. A delayed refresh after lazy init calls the
 * friends endpoint. Its success handler rebuilds friendDataList and the pair keys in
 * friendStringList, and only then requests the add-friend list, so the filter sees the current
 * friends. The request list is trimmed by friend status, then deduplicated per account pair,
 * before the adapter is notified. Each async callback first checks isDestory, which onDestroyView
 * sets, so it does nothing once the view is gone.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AddFriendAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.clicklistener.AddFriendItemListener;
import com.pelviren.measure_master.model.AddFriendBean;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestListDelegate extends LatteDelegate {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each request
     * fetch.
     */
    private List<AddFriendBean> addDataList = new ArrayList<>();
    private List<FriendInfoBean> friendDataList = new ArrayList<>();
    /**
     * Keys of the form "account2_id,account1_id", built from each friend record and matched
     * against request pairs in filter2RealDataList.
     */
    private List<String> friendStringList = new ArrayList<>();
    private AddFriendAdapter mAdapter;
    /**
     * Set true in onDestroyView; the delayed task and the network callbacks return early when it
     * is set.
     */
    private boolean isDestory;


    @Override
    public Object setLayout() {
        return R.layout.delegate_friend_request_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        isDestory = false;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecyclerView();

        // Fetching starts 500 ms after lazy init; the flag check stops the refresh if the view was
        // destroyed during the delay.
        Latte.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isDestory)return;
                refreshData();
            }
        },500);
    }

    @Override
    public void onDestroyView() {
        isDestory = true;
        super.onDestroyView();
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addOnItemTouchListener(AddFriendItemListener.create(this));
        mAdapter = new AddFriendAdapter(R.layout.item_show_add_friend_request,addDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Starts the chained load: friends first, and requests only from inside the friends callback.
     */
    public void refreshData(){
        getFriendDataList();
    }

    private void getFriendRequestDataList() {
        RestClient.builder()
                .loader(getContext())
                .url("api/account/add-friend-requests")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if(isDestory)return;
                        if (responseEntity.isSuccessful()){
                            // The list is cleared before parsing, so an empty or null response
                            // leaves an empty list on screen.
                            addDataList.clear();
                            List<AddFriendBean> list = JSONArray.parseArray(responseEntity.getObj(), AddFriendBean.class);
                            if(list != null && list.size() > 0){
                                addDataList.addAll(list);
                                // Both filters mutate and return the list they were given, so this
                                // assignment keeps the same list object.
                                addDataList = filter2RealDataList(addDataList,friendDataList);
                            }

                            mAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showLong(responseEntity.getMsg());
                        }

                    }
                })
                .build()
                .get();
    }
    /**
     * Removes requests by friend status. A friend record with account1_id X and account2_id Y
     * yields key "Y,X", which matches a request whose account1_id is Y and account2_id is X. For a
     * matching pair, a request with empty or "0" is_agree is dropped and "1" is kept; for a
     * non-matching pair, "1" is dropped while empty or "0" stay. Any other status is kept either
     * way. With no friends at all, only filterList runs.
     */
    private List<AddFriendBean> filter2RealDataList(List<AddFriendBean> addDataListTemp, List<FriendInfoBean> friendDataListTemp){
        if(friendDataListTemp == null || friendDataListTemp.size() ==0 ){

            return filterList(addDataListTemp);

        }
        for (int j =0;j<addDataListTemp.size();j++){
            AddFriendBean tempTargetItem = addDataListTemp.get(j);
            if(friendStringList.contains(tempTargetItem.getAccount1_id()+","+tempTargetItem.getAccount2_id())){
                String is_agreeTargetItem = tempTargetItem.getIs_agree();
                if(TextUtils.isEmpty(is_agreeTargetItem)){
                    // Decrementing j after a removal makes the loop revisit the element that
                    // shifted into this index.
                    addDataListTemp.remove(j);
                    j--;
                    continue;

                }
                if(is_agreeTargetItem.equals("0")){
                    addDataListTemp.remove(j);
                    j--;
                    continue;
                }


                if(is_agreeTargetItem.equals("1")){
                    continue;
                }
            }else{
                String is_agreeTargetItem = tempTargetItem.getIs_agree();
                if(TextUtils.isEmpty(is_agreeTargetItem)){
                    continue;

                }
                if(is_agreeTargetItem.equals("1")){
                    addDataListTemp.remove(j);
                    j--;
                    continue;
                }
                if(is_agreeTargetItem.equals("0")){
                    continue;
                }

            }


        }
        return filterList(addDataListTemp);
    }
    private void getFriendDataList() {
        RestClient.builder()
                .loader(getContext())
                .url("api/account/friends")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if(isDestory)return;
                        if (responseEntity.isSuccessful()){
                            friendDataList.clear();
                            List<FriendInfoBean> list = JSONArray.parseArray(responseEntity.getObj(), FriendInfoBean.class);
                            if(list != null && list.size() > 0){
                                friendDataList.addAll(list);
                            }
                            // The keys must be rebuilt before the request fetch, because its
                            // filter reads friendStringList.
                            getFriendStringList(friendDataList);
                            getFriendRequestDataList();

                        }else{

                            ToastUtils.showLong(responseEntity.getMsg());
                        }

                    }
                })
                .build()
                .get();
    }

    private void getFriendStringList(List<FriendInfoBean> friendDataList) {
        friendStringList.clear();
        if(friendDataList != null && friendDataList.size() > 0){
            for (FriendInfoBean item :
                    friendDataList) {
                // The ids are joined in reverse order, account2 before account1, so they line up
                // with a request's account1,account2 key.
                friendStringList.add(item.getAccount2_id()+","+item.getAccount1_id());
            }
        }
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        // Inside FriendRequestListActivity the whole activity finishes; in any other host the
        // delegate is popped from the stack.
        if (view.getId() == R.id.iv_back)
            if(getActivity().getClass().getSimpleName().equals("FriendRequestListActivity")){
                getActivity().finish();
            }else{
                getSupportDelegate().pop();
            }
    }
    /**
     * Drops requests sent by the current user and duplicate requests per account pair,
     * keeping a non-"0" status over a "0" one.
     * @param addDataListTemp
     * @return
     */
    private List<AddFriendBean> filterList(List<AddFriendBean> addDataListTemp) {
        Log.i("AAAA","size:"+addDataListTemp.size());
        // tempList holds each "account1,account2" key seen, in order; tempListCopy holds, at the
        // same index, that key plus the status kept for it.
        List<String> tempList = new ArrayList<>();
        List<String> tempListCopy = new ArrayList<>();
        String currentUser = AccountManager.getCurrentUser().getId();
        for (int i = 0; i < addDataListTemp.size(); i++) {
            AddFriendBean addFriendBean = addDataListTemp.get(i);
            // Entries whose account1_id equals the current user's id go to the else branch and are
            // removed outright.
            if(!addFriendBean.getAccount1_id().equals(currentUser)){
                String accountKey = addFriendBean.getAccount1_id() + "," + addFriendBean.getAccount2_id();
                if (!tempList.contains(accountKey)) {
                    tempList.add(accountKey);
                    tempListCopy.add(addFriendBean.getAccount1_id() + "," + addFriendBean.getAccount2_id()+","+addFriendBean.getIs_agree());

                } else {
                    // An exact repeat of both the key and the status is removed.
                    if(tempListCopy.contains(addFriendBean.getAccount1_id() + "," + addFriendBean.getAccount2_id()+","+addFriendBean.getIs_agree())){
                        addDataListTemp.remove(i);
                        i--;
                    }else{
                        int indexTemp = tempList.indexOf(accountKey);
                        String  tipStatus= tempListCopy.get(indexTemp);

                        String  tipStatus2= addFriendBean.getAccount1_id() + "," + addFriendBean.getAccount2_id()+","+addFriendBean.getIs_agree();

                        // A duplicate whose status ends in "0" loses to the entry already kept.
                        // Otherwise, if the kept one ends in "0", its slot in tempListCopy takes
                        // the new status and the earlier "0" entry is removed. Example: (A,B,"0")
                        // then (A,B,"1"): the second pass finds "A,B,0" kept, stores "A,B,1",
                        // removes index 0 and steps i back, leaving only (A,B,"1").
                        if(tipStatus2.endsWith("0")){
                            addDataListTemp.remove(i);
                            i--;
                            continue;
                        }else{
                            if(tipStatus.endsWith("0")){
                                tempListCopy.remove(indexTemp);//删除集合2
                                tempListCopy.add(indexTemp,tipStatus2);//添加状态到集合
                                int indexRemove = findIndexInList(addDataListTemp,addFriendBean.getAccount1_id(),addFriendBean.getAccount2_id());//删除集合1
                                if(indexRemove >= 0 && indexRemove < addDataListTemp.size()){
                                    addDataListTemp.remove(indexRemove);
                                    i--;}
                            }

                        }
                    }

                }
            }else{
                addDataListTemp.remove(i);
                i--;
                continue;
            }



        }


        return addDataListTemp;
    }

    /**
     * Returns the first index whose two ids match and whose is_agree is exactly "0", or -1 when
     * the list is null, empty or has no such entry; filterList uses it to find the earlier "0"
     * entry to drop.
     */
    private int findIndexInList( List<AddFriendBean> dataList,String account1_id,String account2_id) {
        if(dataList == null || dataList.size() <= 0){
            return -1;
        }
        int len = dataList.size();
        for (int i =0;i<len;i++){
            AddFriendBean item = dataList.get(i);

            if(item.getAccount1_id().equals(account1_id) &&
            item.getAccount2_id().equals(account2_id) &&
            "0".equals(item.getIs_agree())
            ){
                return i;
            }

        }

        return -1;
    }
}

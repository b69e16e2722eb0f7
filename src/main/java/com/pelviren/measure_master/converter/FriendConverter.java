/*
 * Turns a JSON array of friend records into recycler rows of item type 4, each carrying a
 * FriendInfoBean, and keeps the beans of the last successful conversion in dataList for getData.
 * convert clears and refills the shared ENTITIES list, so its result holds only until the next
 * call. filter compares a freshly converted page with the rows already shown and keeps only beans
 * whose id is new. getArraySize counts the raw array elements without building any rows.
 */
package com.pelviren.measure_master.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.ui.recycler.DataConverter;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FriendConverter extends DataConverter {

    /**
     * Beans from the most recent convert, in the same order as the rows added to ENTITIES; stays
     * null until convert first sees non-empty data, and afterwards is emptied rather than
     * replaced.
     */
    private List<FriendInfoBean> dataList ;

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        ENTITIES.clear();
        String jsonData = getJsonData();
        // Blank text, an empty array and an empty object all count as no data: dataList is emptied
        // so getData agrees, and the caller gets null rather than an empty list.
        if(TextUtils.isEmpty(jsonData) || jsonData.equals("[]") || jsonData.equals("{}")){
            if(dataList != null){
                dataList.clear();
            }
            return null;
        }
        if(dataList == null){
            dataList = new ArrayList<>();
        }
        dataList.clear();
        JSONArray dataArray = null ;
        // Text that is not a JSON array also yields null, and dataList has already been cleared at
        // this point.
        try {
            dataArray = JSON.parseArray(jsonData);
        }catch (ClassCastException ce){
            ce.printStackTrace();
            return null;
        }catch (JSONException je){
            je.printStackTrace();
            return null;
        }
        int i,count ;
        count = dataArray.size();
        for (i = 0   ; i < count ; i++){
            JSONObject itemData = dataArray.getJSONObject(i);
            FriendInfoBean friendInfoBean = new FriendInfoBean();
            friendInfoBean.setAccount1_id(itemData.getString("account1_id"));
            friendInfoBean.setAccount2_id(itemData.getString("account2_id"));
            friendInfoBean.setId(itemData.getString("id"));
            friendInfoBean.setAccount2_nickname(itemData.getString("account2_nickname"));
            friendInfoBean.setCreated_at(itemData.getString("created_at"));
            friendInfoBean.setNote(itemData.getString("note"));
            friendInfoBean.setDeleted_at(itemData.getString("deleted_at"));
            friendInfoBean.setUpdated_at(itemData.getString("updated_at"));
            Account accountSelf ;
            Account accountFriend ;
            String account1 = itemData.getString("account1");
            String account2 = itemData.getString("account2");
            // account1 is optional and, unlike account2, has no say in whether the record is kept.
            if(!TextUtils.isEmpty(account1)){
                accountSelf = JSONObject.parseObject(account1,Account.class);
                friendInfoBean.setAccount1(accountSelf);
            }
            // A record becomes a row only when account2 is non-empty and parses to an Account;
            // otherwise it is skipped and goes into neither dataList nor ENTITIES. For three
            // records where the second lacks account2, convert returns two rows while getArraySize
            // reports three.
            if(!TextUtils.isEmpty(account2)){
                accountFriend = JSONObject.parseObject(account2,Account.class);
                if(accountFriend == null){
                    continue;
                }
                friendInfoBean.setAccount2(accountFriend);
                dataList.add(friendInfoBean);
                MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 4)
                        .setField(MultipleFields.FRIEND_LIST, friendInfoBean)
                        .build();
                ENTITIES.add(entity);
            }

        }
        return ENTITIES;
    }

    @Override
    public List<MultipleItemEntity> filter(List<MultipleItemEntity> originData, List<MultipleItemEntity> newData){
        if (newData == null)
            return null;

        Stream<FriendInfoBean> origin = Stream.of(originData).map((MultipleItemEntity multipleItemEntity) -> multipleItemEntity.getField(MultipleFields.FRIEND_LIST));

        Stream<FriendInfoBean> news = Stream.of(newData).map((MultipleItemEntity multipleItemEntity) -> multipleItemEntity.getField(MultipleFields.FRIEND_LIST));

        // Ids are matched with List.contains, so each new bean is checked against every shown one.
        // With shown ids 1 and 2 and a new page holding 2 and 3, only a fresh type 4 row for id 3
        // is returned; a null newData returns null.
        List<String> ids = origin.map(friendInfoBean -> friendInfoBean.getId()).toList();

        List<FriendInfoBean> newFriends = news.filter(friendInfoBean -> !ids.contains(friendInfoBean.getId())).toList();

        return Stream.of(newFriends).map(friendInfoBean -> {
            return MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 4)
                    .setField(MultipleFields.FRIEND_LIST, friendInfoBean)
                    .build();
        }).toList();


    }

    public List<FriendInfoBean> getData(){

        return dataList != null ? dataList : null;
    }

    @Override
    public int getArraySize() {
        String jsonData = getJsonData();
        if(TextUtils.isEmpty(jsonData) || jsonData.equals("[]")){
            return 0;
        }
        JSONArray jsonArray;
        try {
            jsonArray = JSON.parseArray(jsonData);
        }catch (ClassCastException cs){
            cs.printStackTrace();
            return 0;
        }catch (JSONException js){
            js.printStackTrace();
            return 0;
        }
        if(jsonArray != null){
            return  jsonArray.size();
        }else
            return 0;
    }
}

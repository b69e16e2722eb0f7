/*
 * Builds the sub-account list from one page of a paged JSON object, reading per_page and total
 * into fields and turning each element of its data array into a type 8 row holding a
 * SubAccountBean. A row built from the current user's profile is put at index 0 of every list
 * convert returns, including when the input is empty. filter drops rows whose id is already shown,
 * which also removes that repeated profile row from later pages. getArraySize counts only the data
 * elements.
 */
package com.pelviren.measure_master.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.ui.recycler.DataConverter;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ManagerAccountConverter extends  DataConverter {
    /**
     * Set from per_page on each parsed page; -1 until then, and 0 when the key is absent because
     * getIntValue returns 0 for missing values.
     */
    private int pageSize = -1 ;
    /**
     * Set from total in the same way, so it is 0 both before any parse and when the key is absent.
     */
    private int totalSize = 0 ;
    private boolean hasMainAccount = false ;
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        ENTITIES.clear();
        String jsonData = getJsonData();
        // Empty input still produces a one-row list holding the current user, whereas text that
        // fails to parse returns null.
        if(TextUtils.isEmpty(jsonData) || jsonData.equals("[]") || jsonData.equals("{}")){
            MultipleItemEntity entity = getMainAccount();
            ENTITIES.add(0,entity);
            return ENTITIES ;
        }
        JSONObject dataArray = null ;
        try {
           dataArray = JSON.parseObject(jsonData);
        }catch (ClassCastException ce){
            ce.printStackTrace();
            return null;
        }catch (JSONException je){
            je.printStackTrace();
            return null;
        }
        if(dataArray == null){
            MultipleItemEntity entity = getMainAccount();
            ENTITIES.add(0,entity);
            return ENTITIES ;
        }
        pageSize = dataArray.getIntValue("per_page");
        totalSize = dataArray.getIntValue("total");
        // Elements of data are mapped onto SubAccountBean by matching field names. They keep the
        // server's order and shift down one place when the profile row is inserted, so two
        // sub-accounts give a three-row result with the profile row first.
        List<SubAccountBean> list = JSONArray.parseArray(dataArray.getString("data"),SubAccountBean.class);

        for(int i = 0 ; i < list.size() ; i ++){
            SubAccountBean bean = list.get(i);
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 8)
                    .setField(MultipleFields.MANAGER_ACCOUNT, bean)
                    .build();
            ENTITIES.add(entity);
        }
        // the current user's own account is always listed first
        MultipleItemEntity entity = getMainAccount();
        ENTITIES.add(0,entity);
        return ENTITIES ;
    }

    private MultipleItemEntity getMainAccount() {
        // The profile is used without a null check, so a current user must be set before convert
        // runs; its fields are copied so the owner's row renders like any sub-account row.
        UserProfile profile = AccountManager.getCurrentUser();
        SubAccountBean bean = new SubAccountBean();
        bean.setAgency_id(profile.getAgency_id());
        bean.setId(profile.getId());
        bean.setInvite_code(profile.getInvite_code());
        bean.setIs_agency(profile.getIs_agency());
        bean.setOpen_count(profile.getOpen_count());
        bean.setCount(profile.getCount());
        bean.setTotal_count(profile.getTotal_count());
        bean.setPhone(profile.getPhone());
        bean.setParent_id(profile.getParent_id());
        bean.setExpire_at(profile.getExpire_at());

        MultipleItemEntity entity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, 8)
                .setField(MultipleFields.MANAGER_ACCOUNT, bean)
                .build();
        return entity;
    }

    @Override
    public List<MultipleItemEntity> filter(List<MultipleItemEntity> originData, List<MultipleItemEntity> newData) {
        if (newData == null)
            return null;

        Stream<SubAccountBean> origin = Stream.of(originData).map((MultipleItemEntity multipleItemEntity) -> multipleItemEntity.getField(MultipleFields.MANAGER_ACCOUNT));

        Stream<SubAccountBean> news = Stream.of(newData).map((MultipleItemEntity multipleItemEntity) -> multipleItemEntity.getField(MultipleFields.MANAGER_ACCOUNT));

        // Because convert puts the profile row on every page, a later page normally repeats its
        // id. With shown ids 10 (the profile) and 11, and a new page of 10 and 12, only a row for
        // 12 is returned.
        List<String> ids = origin.map(userProfile -> userProfile.getId()).toList();

        List<SubAccountBean> newAccounts = news.filter(userProfile -> !ids.contains(userProfile.getId())).toList();

        return Stream.of(newAccounts).map(userProfile -> {
            return MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 8)
                    .setField(MultipleFields.MANAGER_ACCOUNT, userProfile)
                    .build();
        }).toList();
    }

    @Override
    public int getArraySize() {
        // The count leaves out the profile row, so after a successful parse it is one less than
        // the size of the list convert builds from the same text.
        String jsonData = getJsonData();
        if(TextUtils.isEmpty(jsonData) || jsonData.equals("[]") || jsonData.equals("{}")){
            return 0;
        }
        JSONObject jsonArray;
        try {
            jsonArray = JSON.parseObject(jsonData);
        }catch (ClassCastException cs){
            cs.printStackTrace();
            return 0;
        }catch (JSONException js){
            js.printStackTrace();
            return 0;
        }

        if(jsonArray != null){
            String dataString = jsonArray.getString("data");
            JSONArray data = JSON.parseArray(dataString);
            return data.size();
        }
        return 0;
    }
}

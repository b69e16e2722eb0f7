/*
 * Turns one page of sub-account JSON into recycler rows of item type 10. Each SubAccountBean is
 * parsed directly from the "data" array. Every sub-account gets the selection flag last passed to
 * setSelected. A row for the signed-in main account, built from the current UserProfile, is then
 * put at the head of the list. filter() drops incoming rows whose account id already appears in
 * the existing rows.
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

/**
 * 描述：续费账户转换器
 */
public class ReNewAccountConverter extends DataConverter {

    private int pageSize = -1;
    private int totalSize = 0;
    /**
     * Applied to every sub-account parsed by the next convert() call. setSelected must therefore
     * run before convert to take effect.
     */
    private boolean isSelected = false;

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        ENTITIES.clear();
        final String jsonData = getJsonData();
        if (TextUtils.isEmpty(jsonData) || jsonData.equals("[]") || jsonData.equals("{}")) {
            return null;
        }

        JSONObject object;
        try {
            object = JSON.parseObject(jsonData);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        if (object == null)
            return null;

        pageSize = object.getIntValue("per_page");
        totalSize = object.getIntValue("total");

        String data = object.getString("data");
        // The "data" text is bound straight to SubAccountBean. Null, from a missing or empty
        // value, ends the call with null.
        final List<SubAccountBean> beanList = JSONArray.parseArray(data, SubAccountBean.class);
        if (beanList == null)
            return null;
        for (int i = 0; i < beanList.size(); i++) {
            final SubAccountBean bean = beanList.get(i);
            bean.setSelected(isSelected);
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 10)
                    .setField(MultipleFields.RENEW_ACCOUNT,bean)
                    .build();
            ENTITIES.add(entity);
        }

        // Inserted at index 0 after the loop, so the main account always heads the list. The list
        // is one longer than getArraySize().
        final MultipleItemEntity mAccountEntity = getMainAccount();
        ENTITIES.add(0,mAccountEntity);

        return ENTITIES;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 构建当前主账户条目，用于子账户列表头部
     * @return entity
     */
    private MultipleItemEntity getMainAccount() {
        final UserProfile user = AccountManager.getCurrentUser();
        final SubAccountBean mainAccount = new SubAccountBean();
        mainAccount.setAgency_id(user.getAgency_id());
        mainAccount.setId(user.getId());
        mainAccount.setInvite_code(user.getInvite_code());
        mainAccount.setIs_agency(user.getIs_agency());
        mainAccount.setOpen_count(user.getOpen_count());
        mainAccount.setCount(user.getCount());
        mainAccount.setPhone(user.getPhone());
        mainAccount.setParent_id(user.getParent_id());
        mainAccount.setExpire_at(user.getExpire_at());

        final MultipleItemEntity mainEntity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, 10)
                .setField(MultipleFields.RENEW_ACCOUNT,mainAccount)
                .build();

        return mainEntity;
    }

    @Override
    public List<MultipleItemEntity> filter(List<MultipleItemEntity> sourceData, List<MultipleItemEntity> targetData) {
        if (targetData == null) {
            return null;
        } else {
            List<MultipleItemEntity> list = null;
            List<SubAccountBean> stringList = Stream.of(sourceData)
                    .map(e -> (SubAccountBean) e.getField(MultipleFields.RENEW_ACCOUNT))
                    .toList();
            List<SubAccountBean> targetList = Stream.of(targetData)
                    .map(e -> (SubAccountBean) e.getField(MultipleFields.RENEW_ACCOUNT))
                    .toList();
            final List<String> idsList = Stream.of(stringList)
                    .map(SubAccountBean::getId)
                    .toList();
            final List<SubAccountBean> newList = Stream.of(targetList)
                    .filter(value -> !(idsList.contains((value.getId()))))
                    .toList();

            list  = Stream.of(newList)
                    .map(e -> MultipleItemEntity.builder()
                            .setField(MultipleFields.ITEM_TYPE, 10)
                            .setField(MultipleFields.RENEW_ACCOUNT, e)
                            .build())
                    .toList();
            return list;
        }
    }

    @Override
    public int getArraySize() {

        final String jsonData = getJsonData();
        if (TextUtils.isEmpty(jsonData) || jsonData.equals("[]") || jsonData.equals("{}")) {
            return 0;
        }

        JSONObject object;
        try {
            object = JSON.parseObject(jsonData);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return 0;
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }

        if (object == null)
            return 0;

        String data = object.getString("data");
        final JSONArray array = JSON.parseArray(data);
        return array == null ? 0 : array.size();
    }

}

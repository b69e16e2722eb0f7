package com.pelviren.measure_master.delegate.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.pelviren.measure_master.model.MessageBean;
import com.pelviren.measure_master.ui.recycler.DataConverter;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class AllMessageConverter extends DataConverter {

    private List<MessageBean> messages = new ArrayList<>();

    private int unRead = -1 ;

    public int getUnReadSize() {
        return unRead;
    }

    @Override
    public ArrayList<MultipleItemEntity> convert() {

        ENTITIES.clear();
        messages.clear();
        //获取返回数据的json字符串
        final String jsonData = getJsonData();

        if (TextUtils.isEmpty(jsonData) || jsonData.equals("[]") || jsonData.equals("{}"))
            return null;

        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(jsonData);
        }catch (ClassCastException e){
            e.printStackTrace();
            return null;
        }catch (JSONException e){
            e.printStackTrace();
            return null;
        }

        if (jsonObject == null)
            return null;


        final String data = jsonObject.getString("data");

        unRead = jsonObject.getIntValue("unread_count");

        final JSONArray array = JSON.parseArray(data);

        final int arrSize = array == null ? 0 : array.size();//datas 数组的size

        //将数据转变成 MessageBean
        for (int i = 0; i < arrSize; i++) {

            MessageBean messageBean = new MessageBean();

            final JSONObject itemData = array.getJSONObject(i);

            //json 解析


            messageBean.setCreate_time(itemData.getString("create_time"));

            messageBean.setProject_name(itemData.getString("project_name"));

            messageBean.setCreated_at(itemData.getString("created_at"));

            messageBean.setId(itemData.getString("id"));

            messageBean.setIs_read(itemData.getIntValue("is_read"));

            messageBean.setReceiver_id(itemData.getString("receiver_id"));

            messageBean.setSystem_message_able_type(itemData.getString("system_message_able_type"));

            messageBean.setUpdated_at(itemData.getString("updated_at"));

            MessageBean.DataBean dataBean = new MessageBean.DataBean();

            JSONObject jsonObjectData = itemData.getJSONObject("data");

            dataBean.setContent(jsonObjectData.getString("content"));

            dataBean.setSystem_message_able_id(jsonObjectData.getString("system_message_able_id"));

            dataBean.setTitle(jsonObjectData.getString("title"));

            MessageBean.DataBean.ExtrasBean extrasBean = new MessageBean.DataBean.ExtrasBean();

            JSONObject jsonObjectExtras = jsonObjectData.getJSONObject("extras");

            extrasBean.setAccount_id(jsonObjectExtras.getString("account_id"));

            extrasBean.setAccount_name(jsonObjectExtras.getString("account_name"));

            extrasBean.setOperation(jsonObjectExtras.getString("operation"));

            extrasBean.setProject_address(jsonObjectExtras.getString("project_address"));

            extrasBean.setProject_id(jsonObjectExtras.getString("project_id"));

            extrasBean.setProject_name(jsonObjectExtras.getString("project_name"));

            extrasBean.setProject_stage_id(jsonObjectExtras.getIntValue("project_stage_id"));

            extrasBean.setProject_worker_id(jsonObjectExtras.getString("project_worker_id"));

            extrasBean.setType(jsonObjectExtras.getString("type"));

            dataBean.setExtras(extrasBean);

            messageBean.setData(dataBean);

            messages.add(messageBean);

            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 25)//设置类型
                    .setField(MultipleFields.ALL_MESSAGE_LIST,messageBean)//设置数据
                    .build();

            ENTITIES.add(entity);

        }

        return ENTITIES;
    }

    public List<MessageBean> getMessages() {
        return messages;
    }

    @Override
    public List<MultipleItemEntity> filter(List<MultipleItemEntity> mEntity, List<MultipleItemEntity> mAEntity) {

        if (mAEntity == null)
            return null;

        //allList 流
        final Stream<MessageBean> allFileBeanStream = Stream.of(mEntity)
                .map(entity -> (MessageBean)(entity.getField(MultipleFields.ALL_MESSAGE_LIST)));
        //arrayList 流
        final Stream<MessageBean> arrayFileBeanStream = Stream.of(mAEntity)
                .map(entity -> (MessageBean)entity.getField(MultipleFields.ALL_MESSAGE_LIST));
        //第一个流 转化成 每个实体的id 的 列表
        final List<String> allList = allFileBeanStream
                .map(MessageBean::getId)
                .toList();
        //过滤后拿到最终的数据
        List<MessageBean> finalArrayList = arrayFileBeanStream
                //过滤 如果 allList 包含 s 的id 将会被过滤
                .filter(s -> !allList.contains(s.getId()))
                .toList();

        return Stream.of(finalArrayList)
                .map(info ->
                        MultipleItemEntity.builder()
                                .setField(MultipleFields.ITEM_TYPE, 25)
                                .setField(MultipleFields.ALL_MESSAGE_LIST, info)
                                .build()
                ).toList();

    }

    @Override
    public int getArraySize() {

        final String jsonData = getJsonData();

        if (TextUtils.isEmpty(jsonData) || jsonData.equals("[]") || jsonData.equals("{}"))
            return 0;

        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(jsonData);
        }catch (ClassCastException e){
            e.printStackTrace();
            return 0;
        }catch (JSONException e){
            e.printStackTrace();
            return 0;
        }

        if ( jsonObject == null)
            return 0;

        final String data = jsonObject.getString("data");

        final JSONArray array = JSON.parseArray(data);

        return array == null ? 0 : array.size();
    }
}

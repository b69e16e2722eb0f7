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

public class TaskMessageConverter extends DataConverter {

    private List<MessageBean> messages = new ArrayList<>();
    private int mUnread = -1;

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // ENTITIES and messages are reused across calls, and ENTITIES itself is returned, so the
        // next convert empties any list a caller kept.
        ENTITIES.clear();
        messages.clear();
        String jsonData = getJsonData();
        // Empty input and empty JSON collections mean no data; the result is null, not an empty
        // list.
        if (TextUtils.isEmpty(jsonData) || jsonData.equals("[]") || jsonData.equals("{}")) {
            return null;
        }
        JSONObject object = null;
        try {
            object = JSON.parseObject(jsonData);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        if (object == null) {
            return null;
        }
        //data数组
        String dataArray = object.getString("data");
        // Read before the loop, and left unchanged when convert returns early, so it keeps the
        // previous page's count; getIntValue yields 0 when the key is absent.
        mUnread = object.getIntValue("unread_count");

        final JSONArray dataArrays2 = JSON.parseArray(dataArray);
        final int dataSize2 = dataArrays2.size();

        for (int i = 0; i < dataSize2; i++) {
            //子对象转换成标准json格式
            final JSONObject data = dataArrays2.getJSONObject(i);
            MessageBean bean = new MessageBean();
            bean.setCreate_time(data.getString("create_time"));
            bean.setProject_name(data.getString("project_name"));
            bean.setCreated_at(data.getString("created_at"));
            bean.setId(data.getString("id"));
            // A missing is_read becomes 0.
            bean.setIs_read(data.getIntValue("is_read"));
            bean.setReceiver_id(data.getString("receiver_id"));
            bean.setSystem_message_able_type(data.getString("system_message_able_type"));
            bean.setUpdated_at(data.getString("updated_at"));

            MessageBean.DataBean databean = new MessageBean.DataBean();
            JSONObject object2 = data.getJSONObject("data");
            databean.setContent(object2.getString("content"));
            databean.setSystem_message_able_id(object2.getString("system_message_able_id"));
            databean.setTitle(object2.getString("title"));

            MessageBean.DataBean.ExtrasBean databeans = new MessageBean.DataBean.ExtrasBean();
            JSONObject object3 = object2.getJSONObject("extras");
            databeans.setAccount_id(object3.getString("account_id"));
            databeans.setAccount_name(object3.getString("account_name"));
            databeans.setOperation(object3.getString("operation"));
            databeans.setProject_address(object3.getString("project_address"));
            databeans.setProject_id(object3.getString("project_id"));
            databeans.setProject_name(object3.getString("project_name"));
            databeans.setProject_stage_id(object3.getIntValue("project_stage_id"));
            databeans.setProject_worker_id(object3.getString("project_worker_id"));
            databeans.setType(object3.getString("type"));
            databean.setExtras(databeans);
            bean.setData(databean);
            messages.add(bean);

            // Item type 15 must match the value used in filter so both produce the same kind of
            // row.
            final MultipleItemEntity entity_banner = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 15)
                    .setField(MultipleFields.TASK_MESSAGE_LIST, bean)
                    .build();

            ENTITIES.add(entity_banner);
        }
        return ENTITIES;
    }

    /**
     * Returns -1 until some convert call has parsed an object; after that, the last parsed
     * unread_count.
     */
    public int getUnReadSize(){
        return mUnread;
    }

    public List<MessageBean> getMessages() {
        return messages;
    }

    @Override
    public List<MultipleItemEntity> filter(List<MultipleItemEntity> old, List<MultipleItemEntity> news) {
        if (news == null) {
            return null;
        }
        Stream<MultipleItemEntity> oldStream = Stream.of(old);
        Stream<MultipleItemEntity> newStream = Stream.of(news);
        Stream<MessageBean> oldMessageBeanStream = oldStream.map(item -> (MessageBean) item.getField(MultipleFields.TASK_MESSAGE_LIST));
        Stream<MessageBean> newMessageBeanStream = newStream.map(item -> (MessageBean) item.getField(MultipleFields.TASK_MESSAGE_LIST));
        final List<String> ids = oldMessageBeanStream.map(item -> item.getId()).toList();
        // Only ids already present in old are dropped; repeated ids inside news all pass through.
        List<MessageBean> filters = newMessageBeanStream.filter(item -> (!ids.contains(item.getId()))).toList(); //过滤一样
        // Builds fresh entities with the same item type as convert instead of returning the ones
        // from news.
        return Stream.of(filters).map(item -> MultipleItemEntity.builder().setField(MultipleFields.ITEM_TYPE, 15)
                .setField(MultipleFields.TASK_MESSAGE_LIST, item)
                .build()).toList();
    }

    /**
     * Counts the items in data without building beans, using the same emptiness and parse checks
     * as convert; it returns 0 where convert returns null.
     */
    @Override
    public int getArraySize() {
        final String jsonData = getJsonData();
        if (TextUtils.isEmpty(jsonData) || jsonData.equals("[]") ||
                jsonData.equals("{}")) {
            return 0;
        }
        JSONObject object = null;
        try {
            object = JSON.parseObject(jsonData);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return 0;
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
        if (object == null) {
            return 0;
        }
        //data数组
        final String dataArray = object.getString("data");
        final JSONArray dataArrays = JSON.parseArray(dataArray);
        return dataArrays.size();
    }
}

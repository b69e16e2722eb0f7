/*
 * Converts a JSON array of projects into type 1 recycler rows, each carrying a ProjectBean filled
 * field by field from its record. Nested coordinate, manager, operation list, creator, worker and
 * province objects are attached when present. convert clears and refills the shared ENTITIES list
 * and adds one row per array element, so its size matches getArraySize for the same input. filter
 * keeps only projects whose id is not already among the shown rows.
 */
package com.pelviren.measure_master.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.ProvinceBean;
import com.pelviren.measure_master.model.WorkerBean;
import com.pelviren.measure_master.ui.recycler.DataConverter;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ProjectAllConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        ENTITIES.clear();
        String jsonData = getJsonData();
        // Only blank text and an empty array count as no data; both make convert return null
        // instead of an empty list.
        if(TextUtils.isEmpty(jsonData) || jsonData.equals("[]")){
            return null;
        }
        // No exception is caught here, so text that is not a JSON array lets the JSON library's
        // exception reach the caller of convert, unlike the friend and sub-account converters.
        JSONArray dataArray = JSON.parseArray(jsonData);
        int i,count ;
        count = dataArray.size();
        // Records are read in array order, so row positions follow the server's ordering.
        for (i = 0   ; i < count ; i++){
            JSONObject itemData = dataArray.getJSONObject(i);
            ProjectBean projectBean = new ProjectBean();
            projectBean.setAccount_id(itemData.getString("account_id"));
            projectBean.setAddress(itemData.getString("address"));
            projectBean.setLinkman(itemData.getString("linkman"));
            projectBean.setId(itemData.getString("id"));
            projectBean.setName(itemData.getString("name"));
            projectBean.setPhone(itemData.getString("phone"));
            projectBean.setProvince_id(itemData.getString("province_id"));
            projectBean.setCity_id(itemData.getString("city_id"));
            // Numeric fields use getIntValue, which gives 0 when the key is missing or null, so a
            // project without cave_count, come_upstairs or stage_id reads as 0; string fields give
            // null instead.
            projectBean.setCave_count(itemData.getIntValue("cave_count"));
            projectBean.setFloor_info(itemData.getString("floor_info"));
            projectBean.setEstate_info(itemData.getString("estate_info"));
            projectBean.setCome_upstairs(itemData.getIntValue("come_upstairs"));
            projectBean.setCargo_elevator_info(itemData.getString("cargo_elevator_info"));
            projectBean.setStage_id(itemData.getIntValue("stage_id"));
            projectBean.setWorker_id(itemData.getString("worker_id"));
            projectBean.setManager_id(itemData.getString("manager_id"));
            projectBean.setDistrict(itemData.getString("district"));
            projectBean.setCity(itemData.getString("city"));
            //coordinate
            JSONObject coordinate = itemData.getJSONObject("coordinate");
            if(coordinate != null){
                CoordinateBean coordinateBean = new CoordinateBean();
                coordinateBean.setLatitude(coordinate.getString("latitude"));
                coordinateBean.setLongitude(coordinate.getString("longitude"));
                projectBean.setCoordinate(coordinateBean);
            }
            //manager
            JSONObject managerObj = itemData.getJSONObject("manager");
            if(managerObj != null){
                // The manager object is turned back into text and mapped onto ManagerBean by
                // matching field names; creator and worker below follow the same steps.
                ManagerBean manager = JSONObject.parseObject(itemData.getString("manager"),ManagerBean.class);
                if(manager != null){
                    projectBean.setManager(manager);
                }
            }
            //ProjectOperatorBean

            JSONArray projectOperatorArr = itemData.getJSONArray("project_operations");
            // An absent project_operations array leaves the operation list unset, while an empty
            // array sets an empty list; each operation keeps its position from the array.
            if(projectOperatorArr != null){
                int opCount = projectOperatorArr.size();
                List<ProjectOperatorBean> projectOperationList = new ArrayList<>();
                for(int j = 0  ; j < opCount ; j++){
                    ProjectOperatorBean bean = new ProjectOperatorBean();
                    JSONObject object = projectOperatorArr.getJSONObject(j);
                    bean.setAccount_id(object.getString("account_id"));
                    bean.setCreated_at(object.getString("created_at"));
                    bean.setDeleted_at(object.getString("deleted_at"));
                    bean.setEnd_at(object.getString("end_at"));
                    bean.setId(object.getString("id"));
                    bean.setImages(object.getString("images"));
                    bean.setNote(object.getString("note"));
                    bean.setProject_id(object.getString("project_id"));
                    bean.setType(object.getString("type"));
                    bean.setUpdated_at(object.getString("updated_at"));
                    bean.setWork_at(object.getString("work_at"));
                    bean.setWork_end_at(object.getString("work_end_at"));
                    bean.setWorker_id(object.getString("worker_id"));

                    projectOperationList.add(bean);
                }
                projectBean.setProjectOperatorBean(projectOperationList);
            }
            //creator
            JSONObject creator = itemData.getJSONObject("creator");
            if(creator != null){
                CreatorBean creatorBean = JSONObject.parseObject(itemData.getString("creator"),CreatorBean.class);
                if(creatorBean != null){
                    projectBean.setCreator(creatorBean);
                }
            }
            //worker
            JSONObject worker = itemData.getJSONObject("worker");
            if(worker != null){
                WorkerBean workerBean = JSONObject.parseObject(itemData.getString("worker"),WorkerBean.class);
                if(workerBean != null){
                    projectBean.setWorker(workerBean);
                }
            }
            projectBean.setCreated_at(itemData.getString("created_at"));
            projectBean.setUpdated_at(itemData.getString("updated_at"));
            //province
            JSONObject province = itemData.getJSONObject("province");
            if(province != null){
                ProvinceBean provinceBean = new ProvinceBean();
                // Province id is read as an int, unlike the project's province_id, which is kept
                // as a string.
                provinceBean.setId(province.getIntValue("id"));
                provinceBean.setName(province.getString("name"));
                projectBean.setProvince(provinceBean);
            }

            // Every array element reaches this point, since missing nested objects are skipped
            // rather than causing the record to be dropped.
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 1)
                    .setField(MultipleFields.PROJECT_LIST, projectBean)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }

    @Override
    public List<MultipleItemEntity> filter(List<MultipleItemEntity> originData, List<MultipleItemEntity> newData) {
        if (newData == null)
            return null;
        Stream<ProjectBean> origin = Stream.of(originData).map((MultipleItemEntity multipleItemEntity) -> multipleItemEntity.getField(MultipleFields.PROJECT_LIST));

        Stream<ProjectBean> news = Stream.of(newData).map((MultipleItemEntity multipleItemEntity) -> multipleItemEntity.getField(MultipleFields.PROJECT_LIST));

        // Ids are compared as strings with List.contains against every shown project. With shown
        // ids 5 and 6 and a new page of 6 and 7, only a new type 1 row for 7 is returned; a null
        // newData returns null.
        List<String> ids = origin.map(projectBean -> projectBean.getId()).toList();

        List<ProjectBean> newProjects = news.filter(projectBean -> !ids.contains(projectBean.getId())).toList();

        return Stream.of(newProjects).map(projectBean -> {
            return MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 1)
                    .setField(MultipleFields.PROJECT_LIST, projectBean)
                    .build();
        }).toList();
    }

    @Override
    public int getArraySize() {
        // Parses the text a second time just to count elements; like convert it lets a parse
        // failure propagate and counts records regardless of their content.
        String jsonData = getJsonData();
        if(TextUtils.isEmpty(jsonData) || jsonData.equals("[]")){
            return 0;
        }
        JSONArray jsonArray = JSON.parseArray(jsonData);
        return  jsonArray.size();
    }
}

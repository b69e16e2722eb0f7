/*
 * Converts a paged JSON response into lighter project rows for a second list style, following the
 * same steps as ProjectConverter but skipping gg_status and the per-operation records. convert()
 * reads "per_page" and "total", maps each "data" element into a ProjectBean with stage histories,
 * coordinate, manager, creator, worker and province, and wraps each under PROJECT_SIMPLE_LIST with
 * item type 23. filter() removes already-listed projects by id, and getArraySize() re-parses the
 * JSON only to count rows.
 */
package com.pelviren.measure_master.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProvinceBean;
import com.pelviren.measure_master.model.StageHistoryBean;
import com.pelviren.measure_master.model.WorkerBean;
import com.pelviren.measure_master.ui.recycler.DataConverter;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ProjectSimpleConverter extends DataConverter {
    /**
     * Stays -1 until a convert() call parses the top-level object, then holds "per_page", or 0
     * when that key is absent.
     */
    private int pageSize = -1;

    /**
     * Holds "total" from the last parsed response, or 0 before any parse or when the key is
     * absent.
     */
    private int totalSize = 0;

    /**
     * Clears and refills the shared ENTITIES list and returns that same list. It returns null for
     * blank text, "[]", "{}", parse errors, or a missing "data" array, and in those cases ENTITIES
     * stays empty.
     */
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        ENTITIES.clear();
        final String jsonData = getJsonData();
        if (!TextUtils.isEmpty(jsonData) && !jsonData.equals("[]") && !jsonData.equals("{}")) {
            JSONObject dataObject;
            try {
                // Parse failures are printed and reported as null, just like an empty response.
                dataObject = JSON.parseObject(jsonData);
            } catch (ClassCastException ce) {
                ce.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            if (dataObject == null) return null;

            // Counters are set before "data" is examined, so they change even when the call then
            // returns null.
            pageSize = dataObject.getIntValue("per_page");

            totalSize = dataObject.getIntValue("total");

            // A missing "data" key yields a null string, which fastjson's parseArray turns into
            // null.
            final JSONArray array = JSON.parseArray(dataObject.getString("data"));
            if (array == null) return null;
            final int size = array.size();

            for (int i = 0; i < size; i++) {
                final JSONObject data = array.getJSONObject(i);
                ProjectBean item = new ProjectBean();
                item.setAccount_id(data.getString("account_id"));
                item.setAddress(data.getString("address"));
                item.setLinkman(data.getString("linkman"));
                item.setId(data.getString("id"));
                item.setName(data.getString("name"));
                item.setPhone(data.getString("phone"));
                item.setProvince_id(data.getString("province_id"));
                item.setCity_id(data.getString("city_id"));
                item.setCave_count(data.getIntValue("cave_count"));
                item.setAll_cave_count(data.getIntValue("all_cave_count"));
                item.setFloor_info(data.getString("floor_info"));
                item.setEstate_info(data.getString("estate_info"));
                item.setCome_upstairs(data.getIntValue("come_upstairs"));
                item.setCargo_elevator_info(data.getString("cargo_elevator_info"));
                item.setStage_id(data.getIntValue("stage_id"));
                item.setWorker_id(data.getString("worker_id"));
                item.setManager_id(data.getString("manager_id"));
                item.setWork_at(data.getString("work_at"));
                item.setCome_upstairs_note(data.getString("come_upstairs_note"));
                item.setResidence_type(data.getIntValue("residence_type"));
                item.setTemp_come_upstairs(data.getString("temp_come_upstairs"));
                item.setWork_end_at(data.getString("work_end_at"));
                item.setFloor_plan_src(data.getString("floor_plan_src"));
                item.setFloor_plan(data.getString("floor_plan"));
                // The raw string is captured here and parsed after three more setters, so moving
                // those setters does not affect the result.
                final String stage_histories_string = data.getString("stage_histories");
                item.setCover_src(data.getString("cover_src"));
                item.setCity(data.getString("city"));
                item.setDistrict(data.getString("district"));
                // Only a non-empty history array is stored; otherwise the bean keeps its default.
                if (!TextUtils.isEmpty(stage_histories_string) && !stage_histories_string.equals("[]") && !stage_histories_string.equals("{}")) {
                    List<StageHistoryBean> stageHistoryBeans = JSONArray.parseArray(stage_histories_string, StageHistoryBean.class);
                    if (stageHistoryBeans != null && stageHistoryBeans.size() > 0)
                        item.setStage_histories(stageHistoryBeans);
                }

                final JSONObject coordinate = data.getJSONObject("coordinate");

                if (coordinate != null) {
                    CoordinateBean coordinateBean = new CoordinateBean();
                    coordinateBean.setLatitude(coordinate.getString("latitude"));
                    coordinateBean.setLongitude(coordinate.getString("longitude"));
                    item.setCoordinate(coordinateBean);
                }
                // Each nested person object is checked for presence, then its string form is bound
                // to the bean class by fastjson property names.
                final JSONObject manager = data.getJSONObject("manager");
                if (manager != null) {
                    ManagerBean managerBean = JSONObject.parseObject(data.getString("manager"), ManagerBean.class);
                    if (managerBean != null)
                        item.setManager(managerBean);
                }
                final JSONObject creator = data.getJSONObject("creator");
                if (creator != null) {
                    CreatorBean creatorBean = JSONObject.parseObject(data.getString("creator"), CreatorBean.class);
                    if (creatorBean != null)
                        item.setCreator(creatorBean);
                }
                final JSONObject worker = data.getJSONObject("worker");
                if (worker != null) {
                    WorkerBean workerBean = JSONObject.parseObject(data.getString("worker"), WorkerBean.class);
                    if (workerBean != null)
                        item.setWorker(workerBean);
                }

                item.setCreated_at(data.getString("created_at"));
                item.setUpdated_at(data.getString("updated_at"));
                final JSONObject province = data.getJSONObject("province");
                // An absent province id becomes 0 through getIntValue.
                if (province != null) {
                    ProvinceBean provinceBean = new ProvinceBean();
                    provinceBean.setId(province.getIntValue("id"));
                    provinceBean.setName(province.getString("name"));
                    item.setProvince(provinceBean);
                }

                // Type 23 with PROJECT_SIMPLE_LIST must match what filter() builds, so first and
                // later pages produce the same kind of row.
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 23)
                        .setField(MultipleFields.PROJECT_SIMPLE_LIST, item)
                        .build();
                ENTITIES.add(entity);
            }
            return ENTITIES;
        }
        return null;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns rows from newList whose project id does not occur in oldList. For example, old [a,
     * b] and new [b, c] yield one row, for c. Returns null for a null newList, and duplicates
     * within newList alone are kept.
     */
    @Override
    public List<MultipleItemEntity> filter(List<MultipleItemEntity> oldList, List<MultipleItemEntity> newList) {

        if (newList == null) return null;

        Stream<MultipleItemEntity> oldStream = Stream.of(oldList);

        Stream<MultipleItemEntity> newStream = Stream.of(newList);

        Stream<ProjectBean> oldProjectBeanStream = oldStream.map(entity -> entity.getField(MultipleFields.PROJECT_SIMPLE_LIST));

        Stream<ProjectBean> newProjectBeanStream = newStream.map(entity -> entity.getField(MultipleFields.PROJECT_SIMPLE_LIST));

        List<String> oldProjectIds = oldProjectBeanStream.map(ProjectBean::getId).toList();

        // Membership is a linear List.contains, so the work is proportional to old size times new
        // size.
        List<ProjectBean> newProjects = newProjectBeanStream.filter(projectBean -> !oldProjectIds.contains(projectBean.getId())).toList();

        return Stream.of(newProjects).map(projectBean -> MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, 23)
                .setField(MultipleFields.PROJECT_SIMPLE_LIST, projectBean)
                .build()).toList();
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Re-parses the JSON only to count "data" elements and changes no state. It returns 0 wherever
     * convert() would return null.
     */
    @Override
    public int getArraySize() {
        final String jsonData = getJsonData();
        if (!TextUtils.isEmpty(jsonData) && !jsonData.equals("[]") && !jsonData.equals("{}")) {
            JSONObject dataObject;
            try {
                dataObject = JSON.parseObject(jsonData);
            } catch (ClassCastException ce) {
                ce.printStackTrace();
                return 0;
            } catch (JSONException e) {
                e.printStackTrace();
                return 0;
            }

            if (dataObject == null) return 0;
            final JSONArray array = JSON.parseArray(dataObject.getString("data"));
            return array == null ? 0 : array.size();
        }
        return 0;
    }
}

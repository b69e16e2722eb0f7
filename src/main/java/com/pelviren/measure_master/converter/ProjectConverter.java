/*
 * Turns a paged JSON response into list rows for a project list, where each row carries a fully
 * populated ProjectBean. convert() parses the top-level object, records its "per_page" and "total"
 * values, maps every element of its "data" array into a ProjectBean with nested stage histories,
 * coordinate, operations, people and province, and wraps each bean under PROJECT_LIST with item
 * type 1. filter() drops rows from a freshly converted page whose project id already appears in
 * the current list. getArraySize() re-parses the same JSON only to count "data" elements.
 * getPageSize() and getTotalSize() report what the most recent convert() call read.
 */
package com.pelviren.measure_master.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.ProvinceBean;
import com.pelviren.measure_master.model.StageHistoryBean;
import com.pelviren.measure_master.model.WorkerBean;
import com.pelviren.measure_master.ui.recycler.DataConverter;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ProjectConverter extends DataConverter {
    /**
     * Stays -1 until a convert() call parses the top-level object; after that it holds "per_page",
     * or 0 when the key is absent, because getIntValue defaults to 0.
     */
    private int pageSize = -1;

    /**
     * Holds "total" from the most recent parsed response; 0 before any parse or when the key is
     * absent.
     */
    private int totalSize = 0;

    /**
     * Refills and returns the inherited ENTITIES list itself, so a later convert() clears what an
     * earlier call returned. Returns null when the JSON is blank, "[]", "{}", unparsable, or has
     * no "data" array; since clearing happens first, ENTITIES is left empty in all those cases.
     */
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        ENTITIES.clear();
        final String jsonData = getJsonData();
        // Blank text and empty array or object literals count as no data and skip parsing
        // entirely.
        if (!TextUtils.isEmpty(jsonData) && !jsonData.equals("[]") && !jsonData.equals("{}")) {
            JSONObject dataObject;
            try {
                // Parse failures are printed and turned into null, so callers see the same result
                // as for an empty response.
                dataObject = JSON.parseObject(jsonData);
            } catch (ClassCastException ce) {
                ce.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            if (dataObject == null) return null;

            // Both counters are stored before "data" is read, so they update even when the method
            // then returns null for a missing array.
            pageSize = dataObject.getIntValue("per_page");

            totalSize = dataObject.getIntValue("total");

            // "data" is read back as a string and re-parsed; a missing key gives a null string,
            // for which fastjson's parseArray returns null.
            final JSONArray array = JSON.parseArray(dataObject.getString("data"));
            if (array == null) return null;
            final int size = array.size();

            for (int i = 0; i < size; i++) {
                final JSONObject data = array.getJSONObject(i);
                ProjectBean item = new ProjectBean();
                // getInteger keeps null when gg_status is absent, while the getIntValue fields
                // below become 0.
                item.setGg_status(data.getInteger("gg_status"));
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
                item.setCity(data.getString("city"));
                item.setCover_src(data.getString("cover_src"));
                item.setDistrict(data.getString("district"));
                final String stage_histories_string = data.getString("stage_histories");
                // Histories are set only when the value is a non-empty array; otherwise the bean
                // keeps its own default.
                if (!TextUtils.isEmpty(stage_histories_string) && !stage_histories_string.equals("[]") && !stage_histories_string.equals("{}")) {
                    List<StageHistoryBean> stageHistoryBeans = JSONArray.parseArray(stage_histories_string, StageHistoryBean.class);
                    if (stageHistoryBeans != null && stageHistoryBeans.size() > 0)
                        item.setStage_histories(stageHistoryBeans);
                }

                // Latitude and longitude are copied as strings, without numeric parsing.
                final JSONObject coordinate = data.getJSONObject("coordinate");

                if (coordinate != null) {
                    CoordinateBean coordinateBean = new CoordinateBean();
                    coordinateBean.setLatitude(coordinate.getString("latitude"));
                    coordinateBean.setLongitude(coordinate.getString("longitude"));
                    item.setCoordinate(coordinateBean);
                }

                // An empty array still sets an empty operation list, while an absent key leaves
                // the bean's operations unset.
                final JSONArray project_operations = data.getJSONArray("project_operations");
                if (project_operations != null) {
                    int operations_size = project_operations.size();
                    List<ProjectOperatorBean> operatorBeans = new ArrayList<>();
                    for (int m = 0; m < operations_size; m++) {
                        ProjectOperatorBean projectOperatorBean = new ProjectOperatorBean();
                        JSONObject operation = project_operations.getJSONObject(m);
                        projectOperatorBean.setAccount_id(operation.getString("account_id"));
                        projectOperatorBean.setCreated_at(operation.getString("created_at"));
                        projectOperatorBean.setDeleted_at(operation.getString("deleted_at"));
                        projectOperatorBean.setEnd_at(operation.getString("end_at"));
                        projectOperatorBean.setId(operation.getString("id"));
                        projectOperatorBean.setImages(operation.getString("images"));
                        projectOperatorBean.setNote(operation.getString("note"));
                        projectOperatorBean.setProject_id(operation.getString("project_id"));
                        projectOperatorBean.setType(operation.getString("type"));
                        projectOperatorBean.setUpdated_at(operation.getString("updated_at"));
                        projectOperatorBean.setWork_at(operation.getString("work_at"));
                        projectOperatorBean.setWork_end_at(operation.getString("work_end_at"));
                        projectOperatorBean.setWorker_id(operation.getString("worker_id"));
                        projectOperatorBean.setDispatch_status(operation.getIntValue("dispatch_status"));

                        // Only id and name are copied from each operation's nested account and
                        // worker.
                        final JSONObject account = operation.getJSONObject("account");
                        if (account != null) {
                            Account opeartor_account = new Account();
                            opeartor_account.setId(account.getString("id"));
                            opeartor_account.setName(account.getString("name"));
                            projectOperatorBean.setAccount(opeartor_account);
                        }

                        final JSONObject worker = operation.getJSONObject("worker");
                        if (worker != null) {
                            WorkerBean operator_worker = new WorkerBean();
                            operator_worker.setId(worker.getString("id"));
                            operator_worker.setName(worker.getString("name"));
                            projectOperatorBean.setWorker(operator_worker);
                        }
                        operatorBeans.add(projectOperatorBean);
                    }
                    item.setProjectOperatorBean(operatorBeans);
                }
                // Presence is checked as an object, then its string form is bound to ManagerBean
                // by fastjson, so the mapped fields follow that bean's property names; creator and
                // worker below work the same way.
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
                // An absent province id becomes 0 through getIntValue.
                final JSONObject province = data.getJSONObject("province");
                if (province != null) {
                    ProvinceBean provinceBean = new ProvinceBean();
                    provinceBean.setId(province.getIntValue("id"));
                    provinceBean.setName(province.getString("name"));
                    item.setProvince(provinceBean);
                }
                // Item type 1 with PROJECT_LIST must match the pair filter() rebuilds, or
                // deduplicated rows would render differently from first-page rows.
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 1)
                        .setField(MultipleFields.PROJECT_LIST, item)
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
     * Keeps new rows whose project id is not found among the old rows, comparing ids with equals.
     * Example: old ids [a, b] and new ids [b, c] give one row, for c. Ids repeated within newList
     * alone are not collapsed. Returns null when newList is null.
     */
    @Override
    public List<MultipleItemEntity> filter(List<MultipleItemEntity> oldList, List<MultipleItemEntity> newList) {

        if (newList == null) return null;

        Stream<MultipleItemEntity> oldStream = Stream.of(oldList);

        Stream<MultipleItemEntity> newStream = Stream.of(newList);

        Stream<ProjectBean> oldProjectBeanStream = oldStream.map(entity -> entity.getField(MultipleFields.PROJECT_LIST));

        Stream<ProjectBean> newProjectBeanStream = newStream.map(entity -> entity.getField(MultipleFields.PROJECT_LIST));

        // The id list is searched linearly for each new bean, so cost grows with old size times
        // new size.
        List<String> oldProjectIds = oldProjectBeanStream.map(ProjectBean::getId).toList();

        List<ProjectBean> newProjects = newProjectBeanStream.filter(projectBean -> !oldProjectIds.contains(projectBean.getId())).toList();

        // Survivors are wrapped in fresh entities instead of reusing the entries from newList.
        return Stream.of(newProjects).map(projectBean -> MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, 1)
                .setField(MultipleFields.PROJECT_LIST, projectBean)
                .build()).toList();
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Counts elements of "data" without touching ENTITIES, pageSize or totalSize. It returns 0 in
     * every case where convert() returns null; for example, "data" holding three projects gives 3.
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

/*
 * Builds recycler rows of item type 23 for the signed-in user's projects from two sources. The
 * first source is locally created ProjectLocalBean records, sorted newest first. The second is one
 * page of server JSON, parsed element by element into ProjectBean objects. convert() sets mUser
 * before anything else, because onLoadLocalData and insertPosition both depend on it. Each parsed
 * server project is written to the ProjectBean table and tagged with the user id. convertError()
 * later rebuilds rows from that table alone. filter() and rowId() drop rows whose project id is
 * already present, whichever kind of bean the row wraps.
 */
package com.pelviren.measure_master.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.ProvinceBean;
import com.pelviren.measure_master.model.StageHistoryBean;
import com.pelviren.measure_master.model.WorkerBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.ui.recycler.DataErrorConverter;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Turns a paged project list response into recycler rows of item type 23, each wrapping a
 * ProjectTotalBean. While a user is signed in, every server project is also written to the local
 * ProjectBean table, so convertError can show it later when a request fails.
 */
public class ProjectSimpleSimpleConverter extends DataErrorConverter {

    /**
     * Stays -1 until convert() parses a page. After that it holds "per_page", or 0 when that key
     * is absent.
     */
    private int pageSize = -1;
    private int totalSize = 0;
    private List<ProjectBean> projectList = new ArrayList<>();
    private List<ProjectBean> projectLocalList = new ArrayList<>();
    /**
     * Current user's ProjectLocalBean records. Cleared and refilled on each onLoadLocalData call,
     * so it never accumulates across pages.
     */
    private List<ProjectLocalBean> beanDaoList = new ArrayList<>();
    private List<ProjectTotalBean> projectTotalList = new ArrayList<>();
    private ProjectLocalBeanDao projectLocalBeanDao;
    private ProjectBeanDao projectBeanDao;
    private UserProfile mUser;

    // Newest first: compares by updated_at, falling back to created_at
    Comparator<ProjectTotalBean> comparator  = new Comparator<ProjectTotalBean>() {
        @Override
        public int compare(ProjectTotalBean s1, ProjectTotalBean s2) {
            // Rows with an empty or null updated_at fall back to created_at. Whichever string is
            // chosen for s2 must be non-null for compareTo.
            String s1Str;
            if (!TextUtils.isEmpty(s1.getUpdated_at())) {
                s1Str = s1.getUpdated_at();
            } else {
                s1Str = s1.getCreated_at();
            }
            String s2Str;
            if (!TextUtils.isEmpty(s2.getUpdated_at())) {
                s2Str = s2.getUpdated_at();
            } else {
                s2Str = s2.getCreated_at();
            }
            // Arguments are reversed (s2 before s1), which gives a descending order. The
            // comparison is plain lexical, so it only means newest first while every timestamp
            // uses one fixed-width format.
            return s2Str.compareTo(s1Str);
        }
    };

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // Must be set before onLoadLocalData and the parse loop run. Both skip all database work
        // when no user is signed in.
        mUser = AccountManager.getCurrentUser();
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        ENTITIES.clear();
        // Local projects go into ENTITIES first, so they lead the returned list ahead of server
        // rows.
        onLoadLocalData();
        final String jsonData = getJsonData();
        // Empty text, "[]" or "{}" means there is no page to parse, so the method returns null.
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

        // getIntValue yields 0 when a key is missing, so a response without paging info sets both
        // counters to 0.
        pageSize = object.getIntValue("per_page");
        totalSize = object.getIntValue("total");

        String data = object.getString("data");
        // The "data" value is re-read as text and parsed again as an array. A missing or non-array
        // value ends the call with null.
        JSONArray array = JSON.parseArray(data);
        if (array == null)
            return null;
        int size = array.size();

        for (int i = 0; i < size; i++) {
            JSONObject dataObject = array.getJSONObject(i);
            ProjectTotalBean projectTotalBean = new ProjectTotalBean();
            final ProjectBean bean = new ProjectBean();
            bean.setAccount_id(dataObject.getString("account_id"));
            bean.setAddress(dataObject.getString("address"));
            bean.setLinkman(dataObject.getString("linkman"));
            bean.setId(dataObject.getString("id"));
            bean.setName(dataObject.getString("name"));
            bean.setPhone(dataObject.getString("phone"));
            bean.setProvince_id(dataObject.getString("province_id"));
            bean.setCity_id(dataObject.getString("city_id"));
            bean.setCave_count(dataObject.getIntValue("cave_count"));
            bean.setAll_cave_count(dataObject.getIntValue("all_cave_count"));
            bean.setFloor_info(dataObject.getString("floor_info"));
            bean.setEstate_info(dataObject.getString("estate_info"));
            bean.setCome_upstairs(dataObject.getIntValue("come_upstairs"));
            bean.setCargo_elevator_info(dataObject.getString("cargo_elevator_info"));
            bean.setStage_id(dataObject.getIntValue("stage_id"));
            bean.setWorker_id(dataObject.getString("worker_id"));
            bean.setManager_id(dataObject.getString("manager_id"));
            bean.setWork_at(dataObject.getString("work_at"));
            bean.setCome_upstairs_note(dataObject.getString("come_upstairs_note"));
            bean.setResidence_type(dataObject.getIntValue("residence_type"));
            bean.setTemp_come_upstairs(dataObject.getString("temp_come_upstairs"));
            bean.setWork_end_at(dataObject.getString("work_end_at"));
            bean.setFloor_plan_src(dataObject.getString("floor_plan_src"));
            bean.setFloor_plan(dataObject.getString("floor_plan"));
            String stage_histories = dataObject.getString("stage_histories");
            bean.setCover_src(dataObject.getString("cover_src"));
            bean.setCity(dataObject.getString("city"));
            bean.setDistrict(dataObject.getString("district"));
            bean.setRemarks(dataObject.getString("remarks"));

            // Stage histories are only attached when the text holds a non-empty array. Otherwise
            // the bean keeps whatever default ProjectBean gives it.
            if (!TextUtils.isEmpty(stage_histories) && !stage_histories.equals("[]") && !stage_histories.equals("{}")) {
                List<StageHistoryBean> stageHistoryBeans = JSONArray.parseArray(stage_histories, StageHistoryBean.class);
                if (stageHistoryBeans != null && stageHistoryBeans.size() > 0)
                    bean.setStage_histories(stageHistoryBeans);
            }

            JSONObject coordinateObject = dataObject.getJSONObject("coordinate");
            if (coordinateObject != null) {
                CoordinateBean coordinateBean = new CoordinateBean();
                coordinateBean.setLatitude(coordinateObject.getString("latitude"));
                coordinateBean.setLongitude(coordinateObject.getString("longitude"));
                bean.setCoordinate(coordinateBean);
            }

            // The non-null check uses the parsed object, but the typed ManagerBean is built from
            // the same value re-read as a string. Creator and worker below follow the same
            // pattern.
            JSONObject manager = dataObject.getJSONObject("manager");
            if (manager != null) {
                String managerJson = dataObject.getString("manager");
                final ManagerBean managerBean = JSONObject.parseObject(managerJson, ManagerBean.class);
                if (managerBean != null) {
                    bean.setManager(managerBean);
                }
            }

            JSONObject creator = dataObject.getJSONObject("creator");
            if (creator != null) {
                String creatorJson = dataObject.getString("creator");
                final CreatorBean creatorBean = JSONObject.parseObject(creatorJson, CreatorBean.class);
                if (creatorBean != null) {
                    bean.setCreator(creatorBean);
                }
            }

            JSONObject worker = dataObject.getJSONObject("worker");
            if (worker != null) {
                String workerJson = dataObject.getString("worker");
                final WorkerBean workerBean = JSONObject.parseObject(workerJson, WorkerBean.class);
                if (workerBean != null) {
                    bean.setWorker(workerBean);
                }
            }

            bean.setCreated_at(dataObject.getString("created_at"));
            bean.setUpdated_at(dataObject.getString("updated_at"));
            JSONObject province = dataObject.getJSONObject("province");
            if (province != null) {
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.setId(province.getIntValue("id"));
                provinceBean.setName(province.getString("name"));
                bean.setProvince(provinceBean);
            }

            // This runs before the row is built, so while a user is signed in every parsed project
            // is cached even if the caller later drops the row.
            insertPosition(bean);
            // Every row built here is marked online and carries only the server bean. The
            // timestamps are copied onto the wrapper so the comparator can read them without
            // unwrapping.
            projectTotalBean.setOffLine(false);
            projectTotalBean.setProjectBean(bean);
            projectTotalBean.setProjectLocalBean(null);
            projectTotalBean.setUpdated_at(bean.getUpdated_at());
            projectTotalBean.setCreated_at(bean.getCreated_at());
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 23)
                    .setField(MultipleFields.PROJECT_SIMPLE_LIST, projectTotalBean)
                    .build();
            ENTITIES.add(entity);
        }
        // Order is local rows (sorted) followed by server rows in response order. The list size
        // can therefore exceed getArraySize(), which counts only the server array.
        return ENTITIES;
    }

    @Override
    public ArrayList<MultipleItemEntity> convertError() {
        // Re-read on every call. When nobody is signed in, the result is an empty list rather than
        // null.
        mUser = AccountManager.getCurrentUser();
        ENTITIES.clear();
        if (mUser != null) {
            onLoadCacheData();
        }
        return ENTITIES;
    }

    /**
     * Loads every cached ProjectBean and keeps only those tagged with the current user's id. Rows
     * appear in the order loadAll returns them and are not sorted by the comparator.
     */
    private void onLoadCacheData() {
        final ProjectBeanDao projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        final List<ProjectBean> dataBeanList = projectBeanDao.loadAll();
        for (ProjectBean bean : dataBeanList) {
            if (bean.getUserId().equals(mUser.getId())) {
                final ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                projectTotalBean.setProjectLocalBean(null);
                projectTotalBean.setProjectBean(bean);
                projectTotalBean.setOffLine(false);
                projectTotalBean.setCreated_at(bean.getCreated_at());
                projectTotalBean.setUpdated_at(bean.getUpdated_at());
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 23)
                        .setField(MultipleFields.PROJECT_SIMPLE_LIST, projectTotalBean)
                        .build();
                ENTITIES.add(entity);
            }
        }
    }

    /**
     * Wraps each of the user's local projects as a row with a null ProjectBean. The rows are
     * sorted newest first and then appended to ENTITIES. With no user signed in it adds nothing.
     */
    private void onLoadLocalData() {
        if (mUser != null) {
            projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
            beanDaoList.clear();
            final List<ProjectLocalBean> projectLocalBeans = projectLocalBeanDao.loadAll();
            for (ProjectLocalBean bean : projectLocalBeans) {
                if (bean.getUserId().equals(mUser.getId())) {
                    beanDaoList.add(bean);
                }
            }
            List<ProjectTotalBean> projectTotalBeans = new ArrayList<>();
            for (ProjectLocalBean bean : beanDaoList) {
                final ProjectTotalBean projectTotalBean = new ProjectTotalBean();
                projectTotalBean.setProjectLocalBean(bean);
                projectTotalBean.setProjectBean(null);
                projectTotalBean.setOffLine(false);
                projectTotalBean.setCreated_at(bean.getCreated_at());
                projectTotalBean.setUpdated_at(bean.getUpdated_at());
                projectTotalBeans.add(projectTotalBean);
            }
            // Sorting happens on the wrappers before any row entity is built, because the
            // comparator reads the wrapper timestamps.
            Collections.sort(projectTotalBeans, comparator);

            for (ProjectTotalBean bean : projectTotalBeans) {
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 23)
                        .setField(MultipleFields.PROJECT_SIMPLE_LIST, bean)
                        .build();
                ENTITIES.add(entity);

            }
        }
    }

    /**
     * Upserts by project id. An unknown id is inserted. A known id is updated in place, so
     * repeated page loads never create duplicate cache rows. A stored row tagged for another user
     * is re-tagged to the current one.
     */
    private void insertPosition(ProjectBean bean) {
        if (mUser == null) {
            return;
        }
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        final ProjectBean projectBean = projectBeanDao.load(bean.getId());
        if (projectBean == null) {
            bean.setUserId(mUser.getId());
            projectBeanDao.insert(bean);
        } else {
            // keep locally stored caves when refreshing the project from the server
            final List<CaveBean> caves = projectBean.getCaves();
            bean.setUserId(mUser.getId());
            // Without this copy, the update would replace the stored caves with the server bean's
            // own value.
            bean.setCaves(caves);
            projectBeanDao.update(bean);
        }
    }

    /**
     * Only meaningful after convert() has parsed a page. Before that it returns -1.
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the target rows whose project id is not already in sourceData, rebuilt as new
     * type-23 entities. Example: source ids [a, b] and target ids [b, c] return one row, for c. A
     * null target gives null.
     */
    @Override
    public List<MultipleItemEntity> filter(List<MultipleItemEntity> sourceData, List<MultipleItemEntity> targetData) {
        if (targetData == null) {
            return null;
        } else {
            List<MultipleItemEntity> list = null;
            // the rows hold the ProjectTotalBean that convert() made: a server project or a local one
            List<ProjectTotalBean> stringList = Stream.of(sourceData)
                    .map(e -> (ProjectTotalBean) e.getField(MultipleFields.PROJECT_SIMPLE_LIST))
                    .toList();
            List<ProjectTotalBean> targetList = Stream.of(targetData)
                    .map(e -> (ProjectTotalBean) e.getField(MultipleFields.PROJECT_SIMPLE_LIST))
                    .toList();
            // Ids are compared as plain strings across both kinds of row. A local project and a
            // server project with the same id count as the same row.
            final List<String> idsList = Stream.of(stringList)
                    .map(ProjectSimpleSimpleConverter::rowId)
                    .toList();
            final List<ProjectTotalBean> newList = Stream.of(targetList)
                    .filter(value -> !(idsList.contains(rowId(value))))
                    .toList();

            list = Stream.of(newList)
                    .map(e -> MultipleItemEntity.builder()
                            .setField(MultipleFields.ITEM_TYPE, 23)
                            .setField(MultipleFields.PROJECT_SIMPLE_LIST, e)
                            .build())
                    .toList();
            return list;
        }
    }

    /**
     * Uses the server bean's id when present, otherwise the local bean's id. Rows built by
     * convert() always carry exactly one of the two.
     */
    private static String rowId(ProjectTotalBean row) {
        return row.getProjectBean() != null ? row.getProjectBean().getId() : row.getProjectLocalBean().getId();
    }

    /**
     * Total number of server projects reported by the last parsed page, or 0 before any parse.
     */
    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Counts only the elements of the response's "data" array, re-parsing the JSON on each call.
     * It returns 0 for empty, unparsable or array-less input, and local rows are never included.
     */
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

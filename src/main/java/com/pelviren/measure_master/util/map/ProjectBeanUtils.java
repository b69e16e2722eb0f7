/*
 * Turns server JSON response text into the app's model beans using fastjson, covering project
 * lists, business price sheets, caves, designs, project history, install records and expense
 * records. Every method is static and stands alone: none calls another and the class holds no
 * fields, so there is no shared state and no call order to keep. Each method first rejects empty,
 * "[]" or "{}" text, then parses the top level as an object or an array. It then walks named keys
 * and copies values into freshly created beans, usually field by field and sometimes by binding a
 * nested object's JSON text straight to a bean class. Most list parsers return null for rejected
 * or unparseable text and an empty list when the payload has no entries, so callers must tell
 * those two results apart.
 */
package com.pelviren.measure_master.util.map;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.delegate.simple.order.record.AccountBean;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.AfterSalesStatusBean;
import com.pelviren.measure_master.model.BusinessBean;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBusinessBean;
import com.pelviren.measure_master.model.CaveBusinessExtraBean;
import com.pelviren.measure_master.model.CityBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.Creator;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.ProjectHistoryBean;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.ProvinceBean;
import com.pelviren.measure_master.model.PurchaseOrderBean;
import com.pelviren.measure_master.model.StageHistoryBean;
import com.pelviren.measure_master.model.WorkerBean;
import com.pelviren.measure_master.model.pay.CategoryBean;
import com.pelviren.measure_master.model.pay.PayForBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no fields and its methods share nothing, but several methods repeat the same
 * blocks for projects, operators, caves and price sheets. A change to how one key is read usually
 * has to be made in each sibling that reads it, or the parsers will start to disagree about the
 * same response shape.
 */
public class ProjectBeanUtils {

    /**
     * Parses a paged project list whose top level is an object holding a data array of project
     * entries. It returns null when the text is empty, is exactly "[]" or "{}", fails to parse, or
     * parses to null. Otherwise it returns one ProjectBean per data entry, in array order. For
     * example {"per_page":10,"data":[]} gives an empty list while "{}" gives null. Each bean also
     * collects nested stage histories, after-sales status, a cave, purchase orders, coordinates,
     * manager, dispatch status, operators, creator, worker and a province.
     */
    public static List<ProjectBean> parseProjectListData(int pageSize, String responseData) {
        List<ProjectBean> projectBeanList = null;
        // The three literal checks compare whole strings, so padded forms such as "[ ]" or "{ }"
        // are not caught here and go on to the parser instead.
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            // Both fastjson failure modes become a null result. JSONException covers malformed
            // text, and ClassCastException covers text that parses to something other than an
            // object.
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            // A parse that yields no object also returns null, not an empty list, so callers see
            // the same result as for rejected input.
            if (jsonObject == null) {
                return null;
            }
            int per_page = jsonObject.getIntValue("per_page");
            // getString returns the JSON text of an array value, which is why data can be fetched
            // as a string here and parsed again as an array below.
            String data = jsonObject.getString("data");
            projectBeanList = new ArrayList<>();
            // 执行数据解析
            JSONArray jsonArray = JSON.parseArray(data);
            // The data key must be present as an array: parseArray of a missing value gives null,
            // and the loop header reads its size with no guard. The size is captured once before
            // the loop. Each element must be a JSON object, because the getter calls below run on
            // it directly. Errors inside data are not caught by the handlers above and reach the
            // caller.
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                ProjectBean projectBean = new ProjectBean();
                // Like the getIntValue reads below, a missing gg_status becomes 0 (the setter takes an int).
                projectBean.setGg_status(object.getIntValue("gg_status"));
                // String fields use getString, which yields null for a missing key and the text
                // form of a non-string value. An id sent as the number 42 is therefore stored as
                // "42".
                projectBean.setAccount_id(object.getString("account_id"));
                projectBean.setAddress(object.getString("address"));
                projectBean.setId(object.getString("id"));
                projectBean.setName(object.getString("name"));
                projectBean.setLink_man(object.getString("link_man"));
                projectBean.setLinkman(object.getString("linkman"));
                projectBean.setAlert_name(object.getString("alert_name"));
                projectBean.setLink_man_phone(object.getString("link_man_phone"));
                projectBean.setProject_count(object.getString("project_count"));
                projectBean.setTry_expire_at(object.getString("try_expire_at"));

                projectBean.setPhone(object.getString("phone"));
                projectBean.setProvince_id(object.getString("province_id"));
                projectBean.setCity_id(object.getString("city_id"));
                // Count fields use getIntValue, so an absent or null count becomes 0 and cannot be
                // told apart from a real zero sent by the server.
                projectBean.setCave_count(object.getIntValue("cave_count"));
                projectBean.setAll_cave_count(object.getIntValue("all_cave_count"));
                projectBean.setFloor_info(object.getString("floor_info"));
                projectBean.setEstate_info(object.getString("estate_info"));
                projectBean.setCome_upstairs(object.getIntValue("come_upstairs"));
                projectBean.setCargo_elevator_info(object.getString("cargo_elevator_info"));
                projectBean.setStage_id(object.getIntValue("stage_id"));
                projectBean.setWorker_id(object.getString("worker_id"));
                projectBean.setWork_at(object.getString("work_at"));
                projectBean.setWork_end_at(object.getString("work_end_at"));
                projectBean.setFloor_plan(object.getString("floor_plan"));
                projectBean.setFloor_plan_src(object.getString("floor_plan_src"));
                projectBean.setManager_id(object.getString("manager_id"));
                projectBean.setCover_src(object.getString("cover_src"));
                projectBean.setFollow_type(object.getString("follow_type"));

                // stage_histories is read as text first so that the same empty, "[]" and "{}"
                // screen used on the whole response can decide whether to bind it at all.
                String stageHistroies = object.getString("stage_histories");

                projectBean.setCity(object.getString("city"));
                projectBean.setTotal_area(object.getString("total_area"));
                projectBean.setDistrict(object.getString("district"));
                projectBean.setProject_num(object.getString("project_num"));

                // Only a non-empty bound list is stored. For an empty or missing history,
                // setStage_histories is never called. This differs from project_operations below,
                // which stores an empty list when the key holds [].
                if (!TextUtils.isEmpty(stageHistroies) && !stageHistroies.equals("[]") && !stageHistroies.equals("{}")) {
                    List<StageHistoryBean> stageHistoryList = JSONArray.parseArray(stageHistroies, StageHistoryBean.class);
                    if (stageHistoryList != null && stageHistoryList.size() > 0) {
                        projectBean.setStage_histories(stageHistoryList);
                    }
                }

                String after_sales_status = object.getString("after_sales_status");

                // after_sales_status follows the same rule as the stage histories. The text is
                // bound into AfterSalesStatusBean elements by fastjson field matching, and the
                // list is stored only when at least one element results.
                if (!TextUtils.isEmpty(after_sales_status) && !after_sales_status.equals("[]") && !after_sales_status.equals("{}")) {
                    List<AfterSalesStatusBean> afterList = JSONArray.parseArray(after_sales_status, AfterSalesStatusBean.class);
                    if (afterList != null && afterList.size() > 0) {
                        projectBean.setAfter_sales_status(afterList);
                    }
                }

                // The nested project object only decides whether a CaveBean is made and supplies
                // its name. The cave id comes from the entry's own voices array, not from inside
                // project. With project {"name":"Hall"} and voices
                // [{"cave_id":"7"},{"cave_id":"9"}], the CaveBean gets name Hall and id 7, and
                // later voices are ignored. Without project, no CaveBean is set even when voices
                // exist.
                JSONObject objectCaves = object.getJSONObject("project");
                if (objectCaves != null) {
                    CaveBean caveBean = new CaveBean();
                    // A missing voices key gives null text and parseArray(null) gives null, which
                    // the guard below handles. An empty array is handled by the size check.
                    JSONArray objectCavesVoices = JSON.parseArray(object.getString("voices"));
                    if (objectCavesVoices != null && objectCavesVoices.size() > 0) {
                        JSONObject objectCavesVoice = objectCavesVoices.getJSONObject(0);
                        if (objectCavesVoice != null) {
                            String cave_id = objectCavesVoice.getString("cave_id");
                            // An empty cave_id is skipped, so the CaveBean id keeps its default
                            // instead of becoming an empty string.
                            if (!TextUtils.isEmpty(cave_id)) {
                                caveBean.setId(cave_id);
                            }
                        }
                    }
                    caveBean.setName(objectCaves.getString("name"));
                    projectBean.setCaveBean(caveBean);
                }

                String purchaseOrder = object.getString("purchase_order");

                // Unlike the other nested lists, purchase_order is stored even when binding yields
                // an empty list. For every project entry, whether an order is present or not, a
                // line is written to the error log under the tag AAAA, and the raw order text is
                // logged when it is present.
                if (!TextUtils.isEmpty(purchaseOrder) && !purchaseOrder.equals("[]") && !purchaseOrder.equals("{}")) {
                    Log.e("AAAA", "purchase不为空，purchase为：" + purchaseOrder);
                    List<PurchaseOrderBean> purchaseOrderList = JSONArray.parseArray(purchaseOrder, PurchaseOrderBean.class);
                    Log.e("AAAA", "purchase不为空，purchaseOrderList的Size：" + purchaseOrderList.size());
                    projectBean.setPurchase_order(purchaseOrderList);
                } else {
                    Log.e("AAAA", "purchase为空");
                }

                // Latitude and longitude are kept as the strings sent. No numeric conversion or
                // range check happens here, and the coordinate is attached only when the
                // coordinate object exists.
                JSONObject objectCoordinate = object.getJSONObject("coordinate");
                if (objectCoordinate != null) {
                    CoordinateBean coordinateBean = new CoordinateBean();
                    coordinateBean.setLatitude(objectCoordinate.getString("latitude"));
                    coordinateBean.setLongitude(objectCoordinate.getString("longitude"));
                    projectBean.setCoordinate(coordinateBean);
                }

                // Presence is tested with getJSONObject. The value is then fetched again as JSON
                // text and bound to ManagerBean by fastjson, so its fields are matched by name
                // rather than copied one by one.
                if (object.getJSONObject("manager") != null) {
                    ManagerBean manager = JSONObject.parseObject(object.getString("manager"), ManagerBean.class);
                    if (manager != null) {
                        projectBean.setManager(manager);
                    }
                }

                // Only the first dispatch-status element is kept. It is serialized back to text,
                // bound to TaskToBean and wrapped in a one-element list. An array [x, y] therefore
                // yields a list holding only x. That first element must be an object, because
                // toString is called on it directly.
                JSONArray projectDispatchStatusArr = object.getJSONArray("project_dispatch_status");
                if (projectDispatchStatusArr != null && projectDispatchStatusArr.size() > 0) {
                    TaskToBean dispatchStatusBean = JSONObject.parseObject(projectDispatchStatusArr.getJSONObject(0).toString(), TaskToBean.class);
                    List<TaskToBean> projectDispatchStatus = new ArrayList<>();
                    projectDispatchStatus.add(dispatchStatusBean);
                    projectBean.setProject_dispatch_status(projectDispatchStatus);
                }

                // When project_operations is present, the bean always receives a list, which is
                // empty if the array is []. When the key is missing, nothing is set. Each operator
                // is copied field by field, and dispatch_status falls to 0 through getIntValue
                // when it is absent.
                JSONArray projectOperatorArray = object.getJSONArray("project_operations");
                if (projectOperatorArray != null) {
                    int operatorSize = projectOperatorArray.size();
                    List<ProjectOperatorBean> projectOperatorBeanList = new ArrayList<>();
                    for (int j = 0; j < operatorSize; j++) {
                        // 封装POJO类
                        ProjectOperatorBean projectOperatorBean = new ProjectOperatorBean();
                        JSONObject projectOperatorObject = projectOperatorArray.getJSONObject(j);
                        projectOperatorBean.setAccount_id(projectOperatorObject.getString("account_id"));
                        projectOperatorBean.setCreated_at(projectOperatorObject.getString("created_at"));
                        projectOperatorBean.setDeleted_at(projectOperatorObject.getString("deleted_at"));
                        projectOperatorBean.setEnd_at(projectOperatorObject.getString("end_at"));
                        projectOperatorBean.setId(projectOperatorObject.getString("id"));
                        projectOperatorBean.setImages(projectOperatorObject.getString("images"));
                        projectOperatorBean.setNote(projectOperatorObject.getString("note"));
                        projectOperatorBean.setProject_id(projectOperatorObject.getString("project_id"));
                        projectOperatorBean.setType(projectOperatorObject.getString("type"));
                        projectOperatorBean.setUpdated_at(projectOperatorObject.getString("updated_at"));
                        projectOperatorBean.setWork_at(projectOperatorObject.getString("work_at"));
                        projectOperatorBean.setWork_end_at(projectOperatorObject.getString("work_end_at"));
                        projectOperatorBean.setWorker_id(projectOperatorObject.getString("worker_id"));
                        projectOperatorBean.setDispatch_status(projectOperatorObject.getIntValue("dispatch_status"));

                        // The nested worker and account objects are reduced to id and name only.
                        // Any other fields they carry are not copied into WorkerBean or Account.
                        JSONObject objectWorker = projectOperatorObject.getJSONObject("worker");
                        if (objectWorker != null) {
                            WorkerBean workerBean = new WorkerBean();
                            workerBean.setId(objectWorker.getString("id"));
                            workerBean.setName(objectWorker.getString("name"));
                            projectOperatorBean.setWorker(workerBean);
                        }

                        JSONObject objectAccount = projectOperatorObject.getJSONObject("account");
                        if (objectAccount != null) {
                            Account account = new Account();
                            account.setId(objectAccount.getString("id"));
                            account.setName(objectAccount.getString("name"));
                            projectOperatorBean.setAccount(account);
                        }
                        projectOperatorBeanList.add(projectOperatorBean);
                    }
                    projectBean.setProjectOperatorBean(projectOperatorBeanList);
                }

                // creator and worker are bound by type in the same way as manager. This
                // project-level worker is separate from the per-operation worker copied inside the
                // loop above.
                if (object.getJSONObject("creator") != null) {
                    CreatorBean creator = JSONObject.parseObject(object.getString("creator"), CreatorBean.class);
                    if (creator != null) {
                        projectBean.setCreator(creator);
                    }
                }
                if (object.getJSONObject("worker") != null) {
                    WorkerBean worker = JSONObject.parseObject(object.getString("worker"), WorkerBean.class);
                    if (worker != null) {
                        projectBean.setWorker(worker);
                    }
                }
                // Timestamps stay as the strings sent; no date parsing or time-zone handling takes
                // place in this class.
                projectBean.setCreated_at(object.getString("created_at"));
                projectBean.setUpdated_at(object.getString("updated_at"));

                // Here province is expected to be a plain string name. A new ProvinceBean is
                // always passed to setProvince, with a null name when the key is missing.
                // parseProjectPenData and the other project parsers expect an object with id and
                // name instead.
                String provinceName = object.getString("province");
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.setName(provinceName);
                projectBean.setProvince(provinceBean);

                // Entries are appended in response order. No sorting or de-duplication by id
                // happens, so a repeated id yields two separate beans.
                projectBeanList.add(projectBean);
            }
        }

        return projectBeanList;
    }

    /**
     * Parses a project list whose top level is the array itself, with no paging wrapper. There is
     * no exception handling here: text that cannot be parsed as an array makes the call throw
     * instead of returning null. Per entry it fills the same basic fields as parseProjectListData
     * except follow_type and project_num. It skips after-sales status and purchase orders, and it
     * reads province as an object.
     */
    public static List<ProjectBean> parseProjectPenData(String responseData) {
        List<ProjectBean> projectBeanList = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            projectBeanList = new ArrayList<>();
            // 执行数据解析
            JSONArray jsonArray = JSON.parseArray(responseData);
            // Each array element is read with the same keys and defaults as in the paged parser.
            // getIntValue turns missing counts and stage_id into 0, and getString turns missing
            // strings into null.
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                ProjectBean projectBean = new ProjectBean();
                projectBean.setGg_status(object.getIntValue("gg_status"));
                projectBean.setAccount_id(object.getString("account_id"));
                projectBean.setAddress(object.getString("address"));
                projectBean.setId(object.getString("id"));
                projectBean.setName(object.getString("name"));
                projectBean.setLink_man(object.getString("link_man"));
                projectBean.setLinkman(object.getString("linkman"));
                projectBean.setAlert_name(object.getString("alert_name"));
                projectBean.setLink_man_phone(object.getString("link_man_phone"));
                projectBean.setProject_count(object.getString("project_count"));
                projectBean.setTry_expire_at(object.getString("try_expire_at"));

                projectBean.setPhone(object.getString("phone"));
                projectBean.setProvince_id(object.getString("province_id"));
                projectBean.setCity_id(object.getString("city_id"));
                projectBean.setCave_count(object.getIntValue("cave_count"));
                projectBean.setAll_cave_count(object.getIntValue("all_cave_count"));
                projectBean.setFloor_info(object.getString("floor_info"));
                projectBean.setEstate_info(object.getString("estate_info"));
                projectBean.setCome_upstairs(object.getIntValue("come_upstairs"));
                projectBean.setCargo_elevator_info(object.getString("cargo_elevator_info"));
                projectBean.setStage_id(object.getIntValue("stage_id"));
                projectBean.setWorker_id(object.getString("worker_id"));
                projectBean.setWork_at(object.getString("work_at"));
                projectBean.setWork_end_at(object.getString("work_end_at"));
                projectBean.setFloor_plan(object.getString("floor_plan"));
                projectBean.setFloor_plan_src(object.getString("floor_plan_src"));
                projectBean.setManager_id(object.getString("manager_id"));
                projectBean.setCover_src(object.getString("cover_src"));

                String stageHistroies = object.getString("stage_histories");

                projectBean.setCity(object.getString("city"));
                projectBean.setTotal_area(object.getString("total_area"));
                projectBean.setDistrict(object.getString("district"));

                // Stage histories are stored only when binding yields at least one element, the
                // same rule the paged parser uses.
                if (!TextUtils.isEmpty(stageHistroies) && !stageHistroies.equals("[]") && !stageHistroies.equals("{}")) {
                    List<StageHistoryBean> stageHistoryList = JSONArray.parseArray(stageHistroies, StageHistoryBean.class);
                    if (stageHistoryList != null && stageHistoryList.size() > 0) {
                        projectBean.setStage_histories(stageHistoryList);
                    }
                }

                // The cave follows the same rule as in the paged parser: project decides whether a
                // CaveBean exists and names it, and the id comes from the first entry of the
                // item's own voices array.
                JSONObject objectCaves = object.getJSONObject("project");
                if (objectCaves != null) {
                    CaveBean caveBean = new CaveBean();
                    JSONArray objectCavesVoices = JSON.parseArray(object.getString("voices"));
                    if (objectCavesVoices != null && objectCavesVoices.size() > 0) {
                        JSONObject objectCavesVoice = objectCavesVoices.getJSONObject(0);
                        if (objectCavesVoice != null) {
                            String cave_id = objectCavesVoice.getString("cave_id");
                            if (!TextUtils.isEmpty(cave_id)) {
                                caveBean.setId(cave_id);
                            }
                        }
                    }
                    caveBean.setName(objectCaves.getString("name"));
                    projectBean.setCaveBean(caveBean);
                }

                JSONObject objectCoordinate = object.getJSONObject("coordinate");
                if (objectCoordinate != null) {
                    CoordinateBean coordinateBean = new CoordinateBean();
                    coordinateBean.setLatitude(objectCoordinate.getString("latitude"));
                    coordinateBean.setLongitude(objectCoordinate.getString("longitude"));
                    projectBean.setCoordinate(coordinateBean);
                }

                // The manager is bound from its JSON text only when a manager object exists, so an
                // absent manager leaves the field untouched.
                if (object.getJSONObject("manager") != null) {
                    ManagerBean manager = JSONObject.parseObject(object.getString("manager"), ManagerBean.class);
                    if (manager != null) {
                        projectBean.setManager(manager);
                    }
                }

                // Only the first dispatch status is kept, wrapped as a one-element list of
                // TaskToBean.
                JSONArray projectDispatchStatusArr = object.getJSONArray("project_dispatch_status");
                if (projectDispatchStatusArr != null && projectDispatchStatusArr.size() > 0) {
                    TaskToBean dispatchStatusBean = JSONObject.parseObject(projectDispatchStatusArr.getJSONObject(0).toString(), TaskToBean.class);
                    List<TaskToBean> projectDispatchStatus = new ArrayList<>();
                    projectDispatchStatus.add(dispatchStatusBean);
                    projectBean.setProject_dispatch_status(projectDispatchStatus);
                }

                // An operations key holding [] stores an empty list, while a missing key stores
                // nothing. Each operator carries only id and name for its worker and account.
                JSONArray projectOperatorArray = object.getJSONArray("project_operations");
                if (projectOperatorArray != null) {
                    int operatorSize = projectOperatorArray.size();
                    List<ProjectOperatorBean> projectOperatorBeanList = new ArrayList<>();
                    for (int j = 0; j < operatorSize; j++) {
                        // 封装POJO类
                        ProjectOperatorBean projectOperatorBean = new ProjectOperatorBean();
                        JSONObject projectOperatorObject = projectOperatorArray.getJSONObject(j);
                        projectOperatorBean.setAccount_id(projectOperatorObject.getString("account_id"));
                        projectOperatorBean.setCreated_at(projectOperatorObject.getString("created_at"));
                        projectOperatorBean.setDeleted_at(projectOperatorObject.getString("deleted_at"));
                        projectOperatorBean.setEnd_at(projectOperatorObject.getString("end_at"));
                        projectOperatorBean.setId(projectOperatorObject.getString("id"));
                        projectOperatorBean.setImages(projectOperatorObject.getString("images"));
                        projectOperatorBean.setNote(projectOperatorObject.getString("note"));
                        projectOperatorBean.setProject_id(projectOperatorObject.getString("project_id"));
                        projectOperatorBean.setType(projectOperatorObject.getString("type"));
                        projectOperatorBean.setUpdated_at(projectOperatorObject.getString("updated_at"));
                        projectOperatorBean.setWork_at(projectOperatorObject.getString("work_at"));
                        projectOperatorBean.setWork_end_at(projectOperatorObject.getString("work_end_at"));
                        projectOperatorBean.setWorker_id(projectOperatorObject.getString("worker_id"));
                        projectOperatorBean.setDispatch_status(projectOperatorObject.getIntValue("dispatch_status"));

                        JSONObject objectWorker = projectOperatorObject.getJSONObject("worker");
                        if (objectWorker != null) {
                            WorkerBean workerBean = new WorkerBean();
                            workerBean.setId(objectWorker.getString("id"));
                            workerBean.setName(objectWorker.getString("name"));
                            projectOperatorBean.setWorker(workerBean);
                        }

                        JSONObject objectAccount = projectOperatorObject.getJSONObject("account");
                        if (objectAccount != null) {
                            Account account = new Account();
                            account.setId(objectAccount.getString("id"));
                            account.setName(objectAccount.getString("name"));
                            projectOperatorBean.setAccount(account);
                        }
                        projectOperatorBeanList.add(projectOperatorBean);
                    }
                    projectBean.setProjectOperatorBean(projectOperatorBeanList);
                }

                if (object.getJSONObject("creator") != null) {
                    CreatorBean creator = JSONObject.parseObject(object.getString("creator"), CreatorBean.class);
                    if (creator != null) {
                        projectBean.setCreator(creator);
                    }
                }
                if (object.getJSONObject("worker") != null) {
                    WorkerBean worker = JSONObject.parseObject(object.getString("worker"), WorkerBean.class);
                    if (worker != null) {
                        projectBean.setWorker(worker);
                    }
                }
                projectBean.setCreated_at(object.getString("created_at"));
                projectBean.setUpdated_at(object.getString("updated_at"));

                // province is read as an object here. Its id comes through getIntValue, giving 0
                // when missing, and its name through getString. With no province object,
                // setProvince is not called at all, unlike the paged parser, where a ProvinceBean
                // is always attached.
                JSONObject provinceObject = object.getJSONObject("province");
                if (provinceObject != null) {
                    ProvinceBean provinceBean = new ProvinceBean();
                    provinceBean.setId(provinceObject.getIntValue("id"));
                    provinceBean.setName(provinceObject.getString("name"));
                    projectBean.setProvince(provinceBean);
                }

                // Beans are added in array order with no filtering, so the list length equals the
                // input array length.
                projectBeanList.add(projectBean);
            }
        }

        return projectBeanList;
    }

    /**
     * Parses a paged list of business price sheets. The object's data array holds one sheet per
     * entry, each with a project summary, creator, per-cave detail lines and sheet-level
     * extra-charge lines. It returns null for empty, "[]", "{}" or unparseable text, and otherwise
     * one BusinessBean per data entry in order. Money, area and discount values stay as the
     * strings sent; only status is turned into an int, with 0 when missing.
     */
    public static List<BusinessBean> parseBusinessListData(String responseData) {
        List<BusinessBean> businessBeanList = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonObject == null) {
                return null;
            }
            // data must be present as an array, since parseArray of a missing value yields null
            // and the loop header reads its size.
            String data = jsonObject.getString("data");
            businessBeanList = new ArrayList<>();
            // 执行数据解析
            JSONArray jsonArray = JSON.parseArray(data);
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                BusinessBean businessBean = new BusinessBean();
                businessBean.setAccount_id(object.getString("account_id"));
                businessBean.setId(object.getString("id"));
                businessBean.setArea(object.getString("area"));
                businessBean.setActual_money(object.getString("actual_money"));
                businessBean.setCreated_at(object.getString("created_at"));
                businessBean.setUpdated_at(object.getString("updated_at"));
                businessBean.setDiscount(object.getString("discount"));
                businessBean.setDiscount_money(object.getString("discount_money"));
                businessBean.setExtra_money(object.getString("extra_money"));
                businessBean.setNote(object.getString("note"));
                businessBean.setPre_money(object.getString("pre_money"));
                businessBean.setProject_id(object.getString("project_id"));
                businessBean.setStatus(object.getIntValue("status"));

                // Only address, id and name of the nested project are copied into the
                // BusinessBean.Project summary.
                JSONObject objectProject = object.getJSONObject("project");
                if (objectProject != null) {
                    BusinessBean.Project project = new BusinessBean.Project();
                    project.setAddress(objectProject.getString("address"));
                    project.setId(objectProject.getString("id"));
                    project.setName(objectProject.getString("name"));
                    businessBean.setProject(project);
                }

                // The creator is copied by hand as id and name only. The project parsers instead
                // bind a whole CreatorBean from its JSON text.
                JSONObject jsonObjectCreator = object.getJSONObject("creator");
                if (jsonObjectCreator != null) {
                    CreatorBean creatorBean = new CreatorBean();
                    creatorBean.setId(jsonObjectCreator.getString("id"));
                    creatorBean.setName(jsonObjectCreator.getString("name"));
                    businessBean.setCreatorBean(creatorBean);
                }

                // price_sheet_cave_details must be present on every sheet entry, even as [],
                // because its size is read with no null check.
                JSONArray sheetBeansArray = JSON.parseArray(object.getString("price_sheet_cave_details"));
                List<BusinessBean.SheetBean> sheetBeanList = new ArrayList<>();
                // setSheetBeans runs once per detail line with the same growing list, so the end
                // state equals a single call after the loop. With three lines there are three
                // calls, and the last leaves a three-element list. With zero lines it never runs,
                // and the bean keeps its default rather than an empty list.
                for (int j1 = 0; j1 < sheetBeansArray.size(); j1++) {
                    BusinessBean.SheetBean sheetBean = new BusinessBean.SheetBean();
                    JSONObject sheetBeansObject = sheetBeansArray.getJSONObject(j1);
                    sheetBean.setAccount_id(sheetBeansObject.getString("account_id"));
                    sheetBean.setArea(sheetBeansObject.getString("area"));
                    sheetBean.setWidth(sheetBeansObject.getString("width"));
                    sheetBean.setHeight(sheetBeansObject.getString("height"));
                    sheetBean.setCave_id(sheetBeansObject.getString("cave_id"));
                    sheetBean.setInstall_content(sheetBeansObject.getString("install_content"));
                    sheetBean.setNote(sheetBeansObject.getString("note"));
                    sheetBean.setPrice(sheetBeansObject.getString("price"));
                    sheetBean.setId(sheetBeansObject.getString("id"));
                    sheetBean.setPrice_sheet_id(sheetBeansObject.getString("price_sheet_id"));
                    sheetBean.setTotal_money(sheetBeansObject.getString("total_money"));

                    // cave_extra_money is optional on each line. When present, even as [], the
                    // line gets a list of CaveBusinessExtraBean items holding count, name, price,
                    // unit and project_id as strings.
                    JSONArray caveExtraMoneyArray = sheetBeansObject.getJSONArray("cave_extra_money");
                    if (caveExtraMoneyArray != null) {
                        List<CaveBusinessExtraBean> sheetExtraBeanList = new ArrayList<>();
                        for (int j2 = 0; j2 < caveExtraMoneyArray.size(); j2++) {
                            JSONObject caveExtraObject = caveExtraMoneyArray.getJSONObject(j2);
                            CaveBusinessExtraBean sheetExtraBean = new CaveBusinessExtraBean();
                            sheetExtraBean.setCount(caveExtraObject.getString("count"));
                            sheetExtraBean.setName(caveExtraObject.getString("name"));
                            sheetExtraBean.setPrice(caveExtraObject.getString("price"));
                            sheetExtraBean.setUnit(caveExtraObject.getString("unit"));
                            sheetExtraBean.setProject_id(caveExtraObject.getString("project_id"));
                            sheetExtraBeanList.add(sheetExtraBean);
                        }
                        sheetBean.setSheetExtraBeans(sheetExtraBeanList);
                    }

                    // The CaveBean is built up front but attached only when the line carries a
                    // cave object, so a line without one has no cave set.
                    CaveBean caveBean = new CaveBean();
                    JSONObject caveBeanObject = sheetBeansObject.getJSONObject("cave");
                    if (caveBeanObject != null) {
                        caveBean.setAccount_id(caveBeanObject.getString("account_id"));
                        caveBean.setCave_no(caveBeanObject.getString("cave_no"));
                        caveBean.setName(caveBeanObject.getString("name"));
                        caveBean.setUpdated_at(caveBeanObject.getString("updated_at"));
                        caveBean.setProject_id(caveBeanObject.getString("project_id"));
                        caveBean.setId(caveBeanObject.getString("id"));
                        sheetBean.setCaveBean(caveBean);
                    }
                    sheetBeanList.add(sheetBean);
                    businessBean.setSheetBeans(sheetBeanList);
                }

                // price_sheet_extra_money_details is also required on each entry. It follows the
                // same per-iteration setter pattern, so an empty array leaves setSheetExtraBeans
                // uncalled.
                JSONArray sheetExtraBeansArray = JSON.parseArray(object.getString("price_sheet_extra_money_details"));
                List<BusinessBean.SheetExtraBean> sheetExtraBeanList = new ArrayList<>();
                for (int k1 = 0; k1 < sheetExtraBeansArray.size(); k1++) {
                    BusinessBean.SheetExtraBean sheetExtraBean = new BusinessBean.SheetExtraBean();
                    JSONObject sheetBeansObject = sheetExtraBeansArray.getJSONObject(k1);
                    sheetExtraBean.setAccount_id(sheetBeansObject.getString("account_id"));
                    sheetExtraBean.setCount(sheetBeansObject.getString("count"));
                    sheetExtraBean.setId(sheetBeansObject.getString("id"));
                    sheetExtraBean.setName(sheetBeansObject.getString("name"));
                    sheetExtraBean.setPrice(sheetBeansObject.getString("price"));
                    sheetExtraBean.setUnit(sheetBeansObject.getString("unit"));
                    sheetExtraBean.setPrice_sheet_id(sheetBeansObject.getString("price_sheet_id"));
                    sheetExtraBean.setProject_id(sheetBeansObject.getString("project_id"));
                    sheetExtraBean.setTotal_money(sheetBeansObject.getString("total_money"));
                    sheetExtraBeanList.add(sheetExtraBean);
                    businessBean.setSheetExtraBeans(sheetExtraBeanList);
                }
                // Each sheet is appended after both of its nested lists are processed, in
                // data-array order.
                businessBeanList.add(businessBean);
            }
        }

        return businessBeanList;
    }

    /**
     * Parses a paged project list with the same envelope handling as parseProjectListData: null
     * for empty, "[]", "{}" or unparseable text, and one bean per data entry otherwise. It reads
     * fewer top-level fields, skipping gg_status, all_cave_count, cover_src, follow_type,
     * total_area and project_num. It also skips dispatch status, operations, purchase orders and
     * after-sales status. Province is read as an object.
     */
    public static List<ProjectBean> parseProjectListNoticeData(int pageSize, String responseData) {
        List<ProjectBean> projectBeanList = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonObject == null) {
                return null;
            }
            int per_page = jsonObject.getIntValue("per_page");
            String data = jsonObject.getString("data");
            projectBeanList = new ArrayList<>();
            // 执行数据解析
            JSONArray jsonArray = JSON.parseArray(data);
            // As in the other paged parsers, data must hold an array of objects, since the loop
            // reads its size and each element's fields with no guard.
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                ProjectBean projectBean = new ProjectBean();
                projectBean.setAccount_id(object.getString("account_id"));
                projectBean.setAddress(object.getString("address"));
                projectBean.setId(object.getString("id"));
                projectBean.setName(object.getString("name"));
                projectBean.setLink_man(object.getString("link_man"));
                projectBean.setAlert_name(object.getString("alert_name"));
                projectBean.setLink_man_phone(object.getString("link_man_phone"));
                projectBean.setProject_count(object.getString("project_count"));
                projectBean.setTry_expire_at(object.getString("try_expire_at"));
                projectBean.setProvince_id(object.getString("province_id"));
                projectBean.setCity_id(object.getString("city_id"));
                projectBean.setCave_count(object.getIntValue("cave_count"));
                projectBean.setFloor_info(object.getString("floor_info"));
                projectBean.setEstate_info(object.getString("estate_info"));
                projectBean.setCome_upstairs(object.getIntValue("come_upstairs"));
                projectBean.setCargo_elevator_info(object.getString("cargo_elevator_info"));
                projectBean.setStage_id(object.getIntValue("stage_id"));
                projectBean.setWorker_id(object.getString("worker_id"));
                projectBean.setWork_at(object.getString("work_at"));
                projectBean.setWork_end_at(object.getString("work_end_at"));
                projectBean.setFloor_plan(object.getString("floor_plan"));
                projectBean.setFloor_plan_src(object.getString("floor_plan_src"));
                projectBean.setManager_id(object.getString("manager_id"));
                String stageHistroies = object.getString("stage_histories");

                projectBean.setCity(object.getString("city"));
                projectBean.setDistrict(object.getString("district"));

                if (!TextUtils.isEmpty(stageHistroies) && !stageHistroies.equals("[]") && !stageHistroies.equals("{}")) {
                    List<StageHistoryBean> stageHistoryList = JSONArray.parseArray(stageHistroies, StageHistoryBean.class);
                    if (stageHistoryList != null && stageHistoryList.size() > 0) {
                        projectBean.setStage_histories(stageHistoryList);
                    }
                }

                // Besides naming the cave, the nested project object here supplies the bean's
                // linkman and phone. The entry's own linkman and phone keys are not read, so both
                // stay unset when project is absent.
                JSONObject objectCaves = object.getJSONObject("project");
                if (objectCaves != null) {
                    CaveBean caveBean = new CaveBean();
                    JSONArray objectCavesVoices = JSON.parseArray(object.getString("voices"));
                    if (objectCavesVoices != null && objectCavesVoices.size() > 0) {
                        JSONObject objectCavesVoice = objectCavesVoices.getJSONObject(0);
                        if (objectCavesVoice != null) {
                            String cave_id = objectCavesVoice.getString("cave_id");
                            if (!TextUtils.isEmpty(cave_id)) {
                                caveBean.setId(cave_id);
                            }
                        }
                    }
                    caveBean.setName(objectCaves.getString("name"));
                    // For example, with {"linkman":"A","project":{"linkman":"B"}} the bean's
                    // linkman is B.
                    projectBean.setLinkman(objectCaves.getString("linkman"));
                    projectBean.setPhone(objectCaves.getString("phone"));
                    projectBean.setCaveBean(caveBean);
                }

                JSONObject objectCoordinate = object.getJSONObject("coordinate");
                if (objectCoordinate != null) {
                    CoordinateBean coordinateBean = new CoordinateBean();
                    coordinateBean.setLatitude(objectCoordinate.getString("latitude"));
                    coordinateBean.setLongitude(objectCoordinate.getString("longitude"));
                    projectBean.setCoordinate(coordinateBean);
                }

                // Manager, creator and worker are bound by type from their JSON text, each only
                // when its object is present.
                if (object.getJSONObject("manager") != null) {
                    ManagerBean manager = JSONObject.parseObject(object.getString("manager"), ManagerBean.class);
                    if (manager != null) {
                        projectBean.setManager(manager);
                    }
                }

                if (object.getJSONObject("creator") != null) {
                    CreatorBean creator = JSONObject.parseObject(object.getString("creator"), CreatorBean.class);
                    if (creator != null) {
                        projectBean.setCreator(creator);
                    }
                }
                if (object.getJSONObject("worker") != null) {
                    WorkerBean worker = JSONObject.parseObject(object.getString("worker"), WorkerBean.class);
                    if (worker != null) {
                        projectBean.setWorker(worker);
                    }
                }
                projectBean.setCreated_at(object.getString("created_at"));
                projectBean.setUpdated_at(object.getString("updated_at"));

                // province is an object here as well. Its id falls to 0 when missing, and with no
                // province object the bean's province is not set.
                JSONObject provinceObject = object.getJSONObject("province");
                if (provinceObject != null) {
                    ProvinceBean provinceBean = new ProvinceBean();
                    provinceBean.setId(provinceObject.getIntValue("id"));
                    provinceBean.setName(provinceObject.getString("name"));
                    projectBean.setProvince(provinceBean);
                }

                projectBeanList.add(projectBean);
            }
        }

        return projectBeanList;
    }

    /**
     * Parses a single business price sheet whose fields sit at the top level of the response
     * object. It returns a list holding exactly that one BusinessBean when parsing succeeds, and
     * null for rejected or unparseable text. Compared with parseBusinessListData it also reads
     * discount_type as an int, with 0 when missing. It does not read extra_money or project_id,
     * and it leaves unit unset on the sheet-level extra lines.
     */
    public static List<BusinessBean> parseBusinessListData2(String responseData) {
        List<BusinessBean> businessBeanList = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonObject == null) {
                return null;
            }
            businessBeanList = new ArrayList<>();
            // 执行数据解析
            JSONObject object = jsonObject;
            BusinessBean businessBean = new BusinessBean();
            businessBean.setAccount_id(object.getString("account_id"));
            businessBean.setId(object.getString("id"));
            businessBean.setArea(object.getString("area"));
            businessBean.setActual_money(object.getString("actual_money"));
            businessBean.setCreated_at(object.getString("created_at"));
            businessBean.setUpdated_at(object.getString("updated_at"));
            businessBean.setDiscount_money(object.getString("discount_money"));
            businessBean.setPre_money(object.getString("pre_money"));
            businessBean.setDiscount_type(object.getIntValue("discount_type"));
            businessBean.setDiscount(object.getString("discount"));
            businessBean.setStatus(object.getIntValue("status"));
            businessBean.setNote(object.getString("note"));

            // Only address, id and name of the project are copied, as in the list version.
            JSONObject objectProject = object.getJSONObject("project");
            if (objectProject != null) {
                BusinessBean.Project project = new BusinessBean.Project();
                project.setAddress(objectProject.getString("address"));
                project.setId(objectProject.getString("id"));
                project.setName(objectProject.getString("name"));
                businessBean.setProject(project);
            }


            JSONObject jsonObjectCreator = object.getJSONObject("creator");
            if (jsonObjectCreator != null) {
                CreatorBean creatorBean = new CreatorBean();
                creatorBean.setId(jsonObjectCreator.getString("id"));
                creatorBean.setName(jsonObjectCreator.getString("name"));
                businessBean.setCreatorBean(creatorBean);
            }

            // price_sheet_cave_details must be present at the top level, even as [], since its
            // size is read without a guard. As in the list version, setSheetBeans is called once
            // per line and never for an empty array.
            JSONArray sheetBeansArray = JSON.parseArray(object.getString("price_sheet_cave_details"));
            List<BusinessBean.SheetBean> sheetBeanList = new ArrayList<>();
            for (int j1 = 0; j1 < sheetBeansArray.size(); j1++) {
                BusinessBean.SheetBean sheetBean = new BusinessBean.SheetBean();
                JSONObject sheetBeansObject = sheetBeansArray.getJSONObject(j1);
                sheetBean.setAccount_id(sheetBeansObject.getString("account_id"));
                sheetBean.setArea(sheetBeansObject.getString("area"));
                sheetBean.setWidth(sheetBeansObject.getString("width"));
                sheetBean.setHeight(sheetBeansObject.getString("height"));
                sheetBean.setCave_id(sheetBeansObject.getString("cave_id"));
                sheetBean.setInstall_content(sheetBeansObject.getString("install_content"));
                sheetBean.setNote(sheetBeansObject.getString("note"));
                sheetBean.setPrice(sheetBeansObject.getString("price"));
                sheetBean.setId(sheetBeansObject.getString("id"));
                sheetBean.setPrice_sheet_id(sheetBeansObject.getString("price_sheet_id"));
                sheetBean.setTotal_money(sheetBeansObject.getString("total_money"));

                // A line's cave_extra_money, when present, becomes a CaveBusinessExtraBean list
                // with unit included. A missing key leaves it unset.
                JSONArray caveExtraMoneyArray = sheetBeansObject.getJSONArray("cave_extra_money");
                if (caveExtraMoneyArray != null) {
                    List<CaveBusinessExtraBean> sheetExtraBeanList = new ArrayList<>();
                    for (int j2 = 0; j2 < caveExtraMoneyArray.size(); j2++) {
                        JSONObject caveExtraObject = caveExtraMoneyArray.getJSONObject(j2);
                        CaveBusinessExtraBean sheetExtraBean = new CaveBusinessExtraBean();
                        sheetExtraBean.setCount(caveExtraObject.getString("count"));
                        sheetExtraBean.setName(caveExtraObject.getString("name"));
                        sheetExtraBean.setPrice(caveExtraObject.getString("price"));
                        sheetExtraBean.setUnit(caveExtraObject.getString("unit"));
                        sheetExtraBean.setProject_id(caveExtraObject.getString("project_id"));
                        sheetExtraBeanList.add(sheetExtraBean);
                    }
                    sheetBean.setSheetExtraBeans(sheetExtraBeanList);
                }

                // A cave is attached to a line only when the line has a cave object.
                CaveBean caveBean = new CaveBean();
                JSONObject caveBeanObject = sheetBeansObject.getJSONObject("cave");
                if (caveBeanObject != null) {
                    caveBean.setAccount_id(caveBeanObject.getString("account_id"));
                    caveBean.setCave_no(caveBeanObject.getString("cave_no"));
                    caveBean.setName(caveBeanObject.getString("name"));
                    caveBean.setUpdated_at(caveBeanObject.getString("updated_at"));
                    caveBean.setProject_id(caveBeanObject.getString("project_id"));
                    caveBean.setId(caveBeanObject.getString("id"));
                    sheetBean.setCaveBean(caveBean);
                }
                sheetBeanList.add(sheetBean);
                businessBean.setSheetBeans(sheetBeanList);
            }

            // price_sheet_extra_money_details is also required at the top level. With zero
            // entries, setSheetExtraBeans is never called.
            JSONArray sheetExtraBeansArray = JSON.parseArray(object.getString("price_sheet_extra_money_details"));
            List<BusinessBean.SheetExtraBean> sheetExtraBeanList = new ArrayList<>();
            for (int k1 = 0; k1 < sheetExtraBeansArray.size(); k1++) {
                BusinessBean.SheetExtraBean sheetExtraBean = new BusinessBean.SheetExtraBean();
                JSONObject sheetBeansObject = sheetExtraBeansArray.getJSONObject(k1);
                sheetExtraBean.setAccount_id(sheetBeansObject.getString("account_id"));
                sheetExtraBean.setCount(sheetBeansObject.getString("count"));
                sheetExtraBean.setId(sheetBeansObject.getString("id"));
                sheetExtraBean.setName(sheetBeansObject.getString("name"));
                sheetExtraBean.setPrice(sheetBeansObject.getString("price"));
                sheetExtraBean.setPrice_sheet_id(sheetBeansObject.getString("price_sheet_id"));
                sheetExtraBean.setProject_id(sheetBeansObject.getString("project_id"));
                sheetExtraBean.setTotal_money(sheetBeansObject.getString("total_money"));
                sheetExtraBeanList.add(sheetExtraBean);
                businessBean.setSheetExtraBeans(sheetExtraBeanList);
            }
            // The returned list always has size one on this path, so callers read the sheet at
            // index 0.
            businessBeanList.add(businessBean);
        }

        return businessBeanList;
    }

    /**
     * Reads the caves array of a project response into CaveBusinessBean items carrying name, id,
     * total area as text, and a picture url. It returns null for empty, "[]", "{}" or unparseable
     * text, and otherwise one item per cave in array order.
     */
    public static List<CaveBusinessBean> praceProject(String responseData) {
        List<CaveBusinessBean> caveBusinessBeanList = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonObject == null) {
                return null;
            }
            // caves must exist as an array. getJSONArray returns null for a missing key, and the
            // loop header reads its size without a guard.
            JSONArray objectCavesVoiceNs = jsonObject.getJSONArray("caves");
            caveBusinessBeanList = new ArrayList<>();
            // 执行数据解析
            for (int j1 = 0; j1 < objectCavesVoiceNs.size(); j1++) {
                JSONObject objectCaveBean = objectCavesVoiceNs.getJSONObject(j1);
                CaveBusinessBean caveBusinessBean = new CaveBusinessBean();
                caveBusinessBean.setName(objectCaveBean.getString("name"));
                caveBusinessBean.setId(objectCaveBean.getString("id"));
                caveBusinessBean.setCave_total_area(objectCaveBean.getString("cave_total_area"));
                // The url comes only from data.thumbnail. With no data object it stays unset, and
                // there is no fallback to data.url as there is in praceProjectCave.
                JSONObject object = objectCaveBean.getJSONObject("data");
                if (object != null) {
                    caveBusinessBean.setUrl(object.getString("thumbnail"));
                }
                caveBusinessBeanList.add(caveBusinessBean);
            }
        }

        return caveBusinessBeanList;
    }

    /**
     * Extracts the id of the price_sheet object from a response. It returns an empty string for
     * empty, "[]", "{}" or unparseable input, for a null parse, and when price_sheet is absent.
     * When price_sheet exists but has no id, getString yields null, so the result is null rather
     * than empty. A numeric id comes back as text: {"price_sheet":{"id":12}} returns "12".
     */
    public static String getBusiness(String responseData) {
        String priceId = "";
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return "";
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
            if (jsonObject == null) {
                return "";
            }
            JSONObject object = jsonObject.getJSONObject("price_sheet");
            if (object != null) {
                priceId = object.getString("id");
            }
        }

        return priceId;
    }

    /**
     * Works like getBusiness but reads the price_sheet_quick object, with the same empty-string
     * and null outcomes. {"price_sheet_quick":{"id":5}} returns "5", while a response holding only
     * price_sheet returns an empty string.
     */
    public static String getBusinessQuick(String responseData) {
        String priceId = "";
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return "";
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
            if (jsonObject == null) {
                return "";
            }
            JSONObject object = jsonObject.getJSONObject("price_sheet_quick");
            if (object != null) {
                priceId = object.getString("id");
            }
        }

        return priceId;
    }

    /**
     * Parses the caves array of a project response into full CaveBean items. Each carries
     * scale-check and design flags, send state, creator, picture data, a cave_info flag, per-cave
     * design detail and a type code. It returns null for empty, "[]", "{}" or unparseable text,
     * and the caves key itself must be present. Several nested reads have no null guard, so the
     * per-cave rules below are preconditions for the whole call to succeed.
     */
    public static List<CaveBean> praceProjectCave(String responseData) {
        List<CaveBean> caveBeanList = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonObject == null) {
                return null;
            }
            JSONArray objectCavesVoiceNs = jsonObject.getJSONArray("caves");
            caveBeanList = new ArrayList<>();
            // 执行数据解析
            for (int j1 = 0; j1 < objectCavesVoiceNs.size(); j1++) {
                JSONObject objectCaveBean = objectCavesVoiceNs.getJSONObject(j1);
                CaveBean caveBean = new CaveBean();
                caveBean.setName(objectCaveBean.getString("name"));
                caveBean.setId(objectCaveBean.getString("id"));
                caveBean.setCreated_at(objectCaveBean.getString("created_at"));
                caveBean.setProject_id(objectCaveBean.getString("project_id"));
                caveBean.setAlert_name(objectCaveBean.getString("alert_name"));
                caveBean.setCave_no(objectCaveBean.getString("cave_no"));
                caveBean.setAccount_id(objectCaveBean.getString("account_id"));
                // cc_name is set here from the cave level. It is replaced below by data.cc_name
                // whenever a data object exists, even when that value is null.
                caveBean.setCc_id(objectCaveBean.getString("cc_id"));
                caveBean.setCc_name(objectCaveBean.getString("cc_name"));
                caveBean.setCc_url(objectCaveBean.getString("cc_url"));
                caveBean.setIs_cc_design_url(objectCaveBean.getString("is_cc_design_url"));
                caveBean.setCheck_scale_data(objectCaveBean.getString("check_scale_data"));


                // is_check_scale maps a missing or empty value to -1 and otherwise parses it as a
                // decimal int, so "1" gives 1 and an absent key gives -1. getString also accepts
                // an unquoted JSON number, so 0 becomes "0" and then 0. A non-numeric value throws
                // NumberFormatException, which nothing here catches.
                String strScale = objectCaveBean.getString("is_check_scale");
                if (TextUtils.isEmpty(strScale)) {
                    caveBean.setIs_check_scale(-1);
                } else {
                    caveBean.setIs_check_scale(Integer.parseInt(objectCaveBean.getString("is_check_scale")));
                }

                // is_design uses the same -1 value for missing or empty input and the same parse
                // rule, including the uncaught NumberFormatException for non-numeric text.
                String strDesign = objectCaveBean.getString("is_design");
                if (TextUtils.isEmpty(strDesign)) {
                    caveBean.setIs_design(-1);
                } else {
                    caveBean.setIs_design(Integer.parseInt(objectCaveBean.getString("is_design")));
                }

                caveBean.setCave_total_area(objectCaveBean.getString("cave_total_area"));
                caveBean.setSpace_type(objectCaveBean.getString("space_type"));

                // is_send uses a different default. getInteger gives null for a missing key, which
                // is replaced by 0, so absence and an explicit 0 look the same, in contrast to the
                // -1 used by the two flags above.
                Integer isSend = objectCaveBean.getInteger("is_send");
                if (isSend == null) {
                    isSend = 0;
                }
                caveBean.setIs_send(isSend);

                // The Creator is attached only when the cave has a creator object, and only its
                // id, name and phone are copied.
                Creator creator = new Creator();
                JSONObject jsonCreator = objectCaveBean.getJSONObject("creator");
                if (jsonCreator != null) {
                    creator.setId(jsonCreator.getString("id"));
                    creator.setName(jsonCreator.getString("name"));
                    creator.setPhone(jsonCreator.getString("phone"));
                    caveBean.setCreator(creator);
                }

                // The thumbnail falls back to data.url when data.thumbnail is missing or empty, so
                // {"thumbnail":"","url":"u"} gives u. Picture width and height stay as strings.
                JSONObject object = objectCaveBean.getJSONObject("data");
                if (object != null) {
                    String picUrl = object.getString("thumbnail");
                    if (TextUtils.isEmpty(picUrl)) {
                        picUrl = object.getString("url");
                    }
                    caveBean.setThumbnail(picUrl);

                    String picWidth = object.getString("picWidth");
                    String picHeight = object.getString("picHeight");
                    String cc_name = object.getString("cc_name");

                    caveBean.setPicWidth(picWidth);
                    caveBean.setPicHeight(picHeight);
                    // This overwrites the cave-level cc_name set earlier, with null when data has
                    // no cc_name.
                    caveBean.setCc_name(cc_name);
                }

                //设置是否下有框柜参数
                JSONObject caveInfo = objectCaveBean.getJSONObject("cave_info");

                // hasCaveInfo only records whether a cave_info object exists; its contents are not
                // read. An empty object {} still counts as present.
                if (caveInfo != null) {
                    caveBean.setHasCaveInfo(true);
                } else {
                    caveBean.setHasCaveInfo(false);
                }

                // cave_detail must be present as an array on every cave, since its size is read
                // with no guard.
                JSONArray objectCaveDetail = objectCaveBean.getJSONArray("cave_detail");

                List<DataBeanX> dataBeanXList = new ArrayList<>();

                // Each detail element must carry is_shortcut, because getInteger returns an
                // Integer that is unboxed into an int and a missing value throws
                // NullPointerException. It must also carry a data object from which ccDesign_id is
                // read. Only these two values reach the DataBeanX.
                for (int i = 0; i < objectCaveDetail.size(); i++) {
                    DataBeanX dataBeanX = new DataBeanX();
                    JSONObject objectData = objectCaveDetail.getJSONObject(i);
                    int is_shortcut = objectData.getInteger("is_shortcut");
                    JSONObject object1 = objectData.getJSONObject("data");
                    String ccDesign_id = object1.getString("ccDesign_id");
                    dataBeanX.setIs_shortcut(is_shortcut);
                    dataBeanX.setCcDesign_id(ccDesign_id);
                    dataBeanXList.add(dataBeanX);
                }

                // type is 2 when a caves_cart object is present and 0 otherwise; no other value is
                // produced here.
                int type = 0;
                if (objectCaveBean.getJSONObject("caves_cart") != null) {
                    type = 2;
                } else {
                    type = 0;
                }

                caveBean.setType(type);


                // The detail list is always set, as an empty list when cave_detail is [].
                caveBean.setCave_detail(dataBeanXList);
                caveBeanList.add(caveBean);
            }
        }

        return caveBeanList;
    }

    /**
     * A lighter version of praceProjectCave that produces CaveBean2 items: basic identity fields,
     * total area, a thumbnail with the same data.url fallback, picture size, and the cave_info
     * presence flag. It reads no flags, creator, detail or type. Its only preconditions are that
     * caves is present and that each entry is an object. Null outcomes match the other object
     * parsers.
     */
    public static List<CaveBean2> praceProjectCave2(String responseData) {
        List<CaveBean2> caveBeanList = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonObject == null) {
                return null;
            }
            // As in praceProjectCave, a missing caves key leaves a null array whose size the loop
            // reads.
            JSONArray objectCavesVoiceNs = jsonObject.getJSONArray("caves");
            caveBeanList = new ArrayList<>();
            // 执行数据解析
            for (int j1 = 0; j1 < objectCavesVoiceNs.size(); j1++) {
                JSONObject objectCaveBean = objectCavesVoiceNs.getJSONObject(j1);
                CaveBean2 caveBean = new CaveBean2();
                caveBean.setName(objectCaveBean.getString("name"));
                caveBean.setId(objectCaveBean.getString("id"));
                caveBean.setCreated_at(objectCaveBean.getString("created_at"));
                caveBean.setProject_id(objectCaveBean.getString("project_id"));
                caveBean.setAlert_name(objectCaveBean.getString("alert_name"));
                caveBean.setCave_no(objectCaveBean.getString("cave_no"));
                caveBean.setAccount_id(objectCaveBean.getString("account_id"));
                caveBean.setCave_total_area(objectCaveBean.getString("cave_total_area"));
                JSONObject object = objectCaveBean.getJSONObject("data");
                if (object != null) {
                    // An empty thumbnail falls back to data.url, and a missing data object leaves
                    // picture fields unset.
                    String picUrl = object.getString("thumbnail");
                    if (TextUtils.isEmpty(picUrl)) {
                        picUrl = object.getString("url");
                    }
                    caveBean.setThumbnail(picUrl);

                    String picWidth = object.getString("picWidth");
                    String picHeight = object.getString("picHeight");
                    caveBean.setPicWidth(picWidth);
                    caveBean.setPicHeight(picHeight);
                }

                //设置是否下有框柜参数
                JSONObject caveInfo = objectCaveBean.getJSONObject("cave_info");

                if (caveInfo != null) {
                    caveBean.setHasCaveInfo(true);
                } else {
                    caveBean.setHasCaveInfo(false);
                }
                caveBeanList.add(caveBean);
            }
        }

        return caveBeanList;
    }

    /**
     * Parses a top-level array of design entries into ProjectDesignBean items. It returns null for
     * empty, "[]", "{}" or unparseable text, or when the parse yields null, and otherwise one bean
     * per element. The data field is stored as raw JSON text, so an object value arrives as a
     * string the caller must parse again.
     */
    public static List<ProjectDesignBean> praceProjectDesign(String responseData) {
        List<ProjectDesignBean> projectDesignBeans = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONArray jsonArray;
            try {
                jsonArray = JSON.parseArray(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonArray == null) {
                return null;
            }
            projectDesignBeans = new ArrayList<>();
            // 执行数据解析
            for (int j1 = 0; j1 < jsonArray.size(); j1++) {
                JSONObject object = jsonArray.getJSONObject(j1);
                ProjectDesignBean projectDesignBean = new ProjectDesignBean();
                projectDesignBean.setName(object.getString("name"));
                String cc_design = object.getString("cc_design");
                // A missing or empty cc_design becomes "", so designUrl is never null.
                // cc_design_url, by contrast, is copied as-is and may be null.
                if (TextUtils.isEmpty(cc_design)) {
                    cc_design = "";
                }

                String file_name = object.getString("file_name");
                // file_name is set only when non-empty; otherwise the bean keeps its default
                // value.
                if (!TextUtils.isEmpty(file_name)) {
                    projectDesignBean.setFile_name(file_name);
                }

                projectDesignBean.setDesignUrl(cc_design);
                projectDesignBean.setId(object.getString("id"));
                projectDesignBean.setCc_design_url(object.getString("cc_design_url"));
                projectDesignBean.setProject_id(object.getString("project_id"));
                projectDesignBean.setData(object.getString("data"));
                projectDesignBeans.add(projectDesignBean);
            }
        }

        return projectDesignBeans;
    }

    /**
     * Parses a top-level array of project history records into ProjectHistoryBean items, with
     * nested creator, project and somebody beans. It has the same null outcomes as
     * praceProjectDesign and produces one item per element, in order.
     */
    public static List<ProjectHistoryBean> praceProjectTrends(String responseData) {
        List<ProjectHistoryBean> projectHistoryBeans = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONArray jsonArray;
            try {
                jsonArray = JSON.parseArray(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonArray == null) {
                return null;
            }
            projectHistoryBeans = new ArrayList<>();
            // 执行数据解析
            for (int j1 = 0; j1 < jsonArray.size(); j1++) {
                JSONObject object = jsonArray.getJSONObject(j1);
                ProjectHistoryBean projectHistoryBean = new ProjectHistoryBean();

                projectHistoryBean.setAccount_id(object.getString("account_id"));
                projectHistoryBean.setCreated_at(object.getString("created_at"));

                // Each nested bean is bound from the sub-object's JSON text. A missing key gives
                // null text, parseObject returns null, and the setter is skipped, so that field
                // keeps its default.
                ProjectHistoryBean.CreatorBean creatorBean = JSON.parseObject(object.getString("creator"), ProjectHistoryBean.CreatorBean.class);
                if (creatorBean != null) {
                    projectHistoryBean.setCreator(creatorBean);
                }

                projectHistoryBean.setId(object.getString("id"));
                // is_communicate is read with getIntValue, so a missing value becomes 0.
                projectHistoryBean.setIs_communicate(object.getIntValue("is_communicate"));
                projectHistoryBean.setOperation(object.getString("operation"));

                // The project summary uses the nested ProjectHistoryBean.ProjectBean class, not
                // the top-level ProjectBean that the list parsers build.
                ProjectHistoryBean.ProjectBean projectBean = JSON.parseObject(object.getString("project"), ProjectHistoryBean.ProjectBean.class);
                if (projectBean != null) {
                    projectHistoryBean.setProject(projectBean);
                }

                projectHistoryBean.setProject_id(object.getString("project_id"));
                projectHistoryBean.setUpdated_at(object.getString("updated_at"));

                ProjectHistoryBean.SomebodyBean somebodyBean = JSON.parseObject(object.getString("somebody"), ProjectHistoryBean.SomebodyBean.class);
                if (somebodyBean != null) {
                    projectHistoryBean.setSomebody(somebodyBean);
                }

                projectHistoryBeans.add(projectHistoryBean);
            }
        }

        return projectHistoryBeans;
    }

    /**
     * Parses a top-level array of install records into ProjectInstallBean items, each with an
     * optional media list taken from data.media. It returns null for empty, "[]", "{}" or
     * unparseable text. A failure while parsing any single media value also returns null for the
     * whole call, dropping records already built, so one bad record empties the result.
     */
    public static List<ProjectInstallBean> praceProjectInstall(String responseData) {
        List<ProjectInstallBean> projectInstallBeans = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONArray jsonArray;
            try {
                jsonArray = JSON.parseArray(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonArray == null) {
                return null;
            }
            projectInstallBeans = new ArrayList<>();
            // 执行数据解析
            for (int j1 = 0; j1 < jsonArray.size(); j1++) {
                JSONObject object = jsonArray.getJSONObject(j1);
                ProjectInstallBean projectInstallBean = new ProjectInstallBean();

                projectInstallBean.setAccount_id(object.getString("account_id"));
                projectInstallBean.setCave_id(object.getString("cave_id"));
                projectInstallBean.setCreated_at(object.getString("created_at"));
                projectInstallBean.setId(object.getString("id"));
                projectInstallBean.setName(object.getString("name"));
                projectInstallBean.setNote(object.getString("note"));
                projectInstallBean.setProject_id(object.getString("project_id"));
                projectInstallBean.setUpdated_at(object.getString("updated_at"));

                JSONObject dataObject = object.getJSONObject("data");
                if (dataObject != null) {
                    // media may be a JSON array or a string holding one. getString returns the
                    // array's JSON text in the first case and the string itself in the second, and
                    // both are parsed the same way.
                    String media = dataObject.getString("media");
                    if (media != null) {
                        JSONArray mediaArray;
                        try {
                            mediaArray = JSON.parseArray(media);
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                            return null;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return null;
                        }
                        // A media value that parses to null ends the whole call with null, not
                        // just this record.
                        if (mediaArray == null) {
                            return null;
                        }
                        List<ProjectInstallBean.Media> mediaList = new ArrayList<>();
                        for (int j2 = 0; j2 < mediaArray.size(); j2++) {
                            ProjectInstallBean.Media media1 = new ProjectInstallBean.Media();
                            // Each element is cast to JSONObject, so media must be an array of
                            // objects. Each becomes a Media holding type, picUrl and videoUrl as
                            // strings.
                            JSONObject mediaObject = (JSONObject) mediaArray.get(j2);
                            media1.setType(mediaObject.getString("type"));
                            media1.setPicUrl(mediaObject.getString("picUrl"));
                            media1.setVideoUrl(mediaObject.getString("videoUrl"));
                            mediaList.add(media1);
                        }
                        projectInstallBean.setMedia(mediaList);
                    }
                }

                // Records without data or media are still added, with no media list set.
                projectInstallBeans.add(projectInstallBean);
            }
        }

        return projectInstallBeans;
    }

    /**
     * Builds install records from a project's caves array, taking each cave's project_install
     * object for the record's fields. Only caves that have project_install produce a bean, so the
     * result can be shorter than caves. It returns null for empty, "[]", "{}" or unparseable text,
     * and, as in praceProjectInstall, when any media value fails to parse.
     */
    public static List<ProjectInstallBean> praceProjectCaseInstall(String responseData) {
        List<ProjectInstallBean> projectInstallBeans = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonObject == null) {
                return null;
            }
            // caves must be present as an array, since its size is read without a guard.
            JSONArray jsonArray = jsonObject.getJSONArray("caves");
            projectInstallBeans = new ArrayList<>();
            // 执行数据解析
            for (int j1 = 0; j1 < jsonArray.size(); j1++) {
                JSONObject object = jsonArray.getJSONObject(j1);
                JSONObject objectProjectInstall = object.getJSONObject("project_install");
                JSONObject data = object.getJSONObject("data");
                ProjectInstallBean projectInstallBean = new ProjectInstallBean();
                if (objectProjectInstall != null) {
                    projectInstallBean.setAccount_id(objectProjectInstall.getString("account_id"));
                    projectInstallBean.setCave_id(objectProjectInstall.getString("cave_id"));
                    projectInstallBean.setCreated_at(objectProjectInstall.getString("created_at"));
                    projectInstallBean.setId(objectProjectInstall.getString("id"));
                    // The name comes from the cave rather than from project_install. The thumbnail
                    // comes from the cave's own data object, while media is read from
                    // project_install.data.
                    projectInstallBean.setName(object.getString("name"));
                    projectInstallBean.setNote(objectProjectInstall.getString("note"));
                    projectInstallBean.setProject_id(objectProjectInstall.getString("project_id"));
                    projectInstallBean.setUpdated_at(objectProjectInstall.getString("updated_at"));

                    if (data != null) {
                        projectInstallBean.setThumbnail(data.getString("thumbnail"));
                    }

                    JSONObject dataObject = objectProjectInstall.getJSONObject("data");
                    if (dataObject != null) {
                        String media = dataObject.getString("media");
                        // media handling matches praceProjectInstall: the value is accepted as an
                        // array or as string-encoded JSON, and any parse failure or null result
                        // returns null for the whole call.
                        if (media != null) {
                            JSONArray mediaArray;
                            try {
                                mediaArray = JSON.parseArray(media);
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                                return null;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return null;
                            }
                            if (mediaArray == null) {
                                return null;
                            }
                            List<ProjectInstallBean.Media> mediaList = new ArrayList<>();
                            for (int j2 = 0; j2 < mediaArray.size(); j2++) {
                                ProjectInstallBean.Media media1 = new ProjectInstallBean.Media();
                                JSONObject mediaObject = (JSONObject) mediaArray.get(j2);
                                media1.setType(mediaObject.getString("type"));
                                media1.setPicUrl(mediaObject.getString("picUrl"));
                                media1.setVideoUrl(mediaObject.getString("videoUrl"));
                                mediaList.add(media1);
                            }
                            projectInstallBean.setMedia(mediaList);
                        }
                    }

                    // Adding happens only inside the project_install branch, so the position of a
                    // cave in caves need not match its position in the result.
                    projectInstallBeans.add(projectInstallBean);
                }
            }
        }

        return projectInstallBeans;
    }

    /**
     * Parses a paged project list with the same envelope and null outcomes as
     * parseProjectListData. It skips gg_status, all_cave_count, total_area, follow_type,
     * project_num, dispatch status, after-sales status and purchase orders. City and province are
     * read as objects, and operators are copied without dispatch_status.
     */
    public static List<ProjectBean> parseTryProjectListData(int pageSize, String responseData) {
        List<ProjectBean> projectBeanList = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonObject == null) {
                return null;
            }
            int per_page = jsonObject.getIntValue("per_page");
            String data = jsonObject.getString("data");
            projectBeanList = new ArrayList<>();
            // 执行数据解析
            JSONArray jsonArray = JSON.parseArray(data);
            // data must be an array of objects, as in the other paged parsers.
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                ProjectBean projectBean = new ProjectBean();
                projectBean.setAccount_id(object.getString("account_id"));
                projectBean.setAddress(object.getString("address"));
                projectBean.setId(object.getString("id"));
                projectBean.setName(object.getString("name"));
                projectBean.setLink_man(object.getString("link_man"));
                projectBean.setLinkman(object.getString("linkman"));
                projectBean.setAlert_name(object.getString("alert_name"));
                projectBean.setLink_man_phone(object.getString("link_man_phone"));
                projectBean.setProject_count(object.getString("project_count"));
                projectBean.setTry_expire_at(object.getString("try_expire_at"));

                projectBean.setPhone(object.getString("phone"));
                projectBean.setProvince_id(object.getString("province_id"));
                projectBean.setCity_id(object.getString("city_id"));
                projectBean.setCave_count(object.getIntValue("cave_count"));
                projectBean.setFloor_info(object.getString("floor_info"));
                projectBean.setEstate_info(object.getString("estate_info"));
                projectBean.setCome_upstairs(object.getIntValue("come_upstairs"));
                projectBean.setCargo_elevator_info(object.getString("cargo_elevator_info"));
                projectBean.setStage_id(object.getIntValue("stage_id"));
                projectBean.setWorker_id(object.getString("worker_id"));
                projectBean.setWork_at(object.getString("work_at"));
                projectBean.setWork_end_at(object.getString("work_end_at"));
                projectBean.setFloor_plan(object.getString("floor_plan"));
                projectBean.setFloor_plan_src(object.getString("floor_plan_src"));
                projectBean.setManager_id(object.getString("manager_id"));
                projectBean.setCover_src(object.getString("cover_src"));
                String stageHistroies = object.getString("stage_histories");

                projectBean.setDistrict(object.getString("district"));

                // Stage histories are stored only when binding yields at least one element.
                if (!TextUtils.isEmpty(stageHistroies) && !stageHistroies.equals("[]") && !stageHistroies.equals("{}")) {
                    List<StageHistoryBean> stageHistoryList = JSONArray.parseArray(stageHistroies, StageHistoryBean.class);
                    if (stageHistoryList != null && stageHistoryList.size() > 0) {
                        projectBean.setStage_histories(stageHistoryList);
                    }
                }

                JSONObject objectCaves = object.getJSONObject("project");
                if (objectCaves != null) {
                    CaveBean caveBean = new CaveBean();
                    JSONArray objectCavesVoices = JSON.parseArray(object.getString("voices"));
                    if (objectCavesVoices != null && objectCavesVoices.size() > 0) {
                        JSONObject objectCavesVoice = objectCavesVoices.getJSONObject(0);
                        if (objectCavesVoice != null) {
                            String cave_id = objectCavesVoice.getString("cave_id");
                            if (!TextUtils.isEmpty(cave_id)) {
                                caveBean.setId(cave_id);
                            }
                        }
                    }
                    caveBean.setName(objectCaves.getString("name"));
                    projectBean.setCaveBean(caveBean);
                }

                JSONObject objectCoordinate = object.getJSONObject("coordinate");
                if (objectCoordinate != null) {
                    CoordinateBean coordinateBean = new CoordinateBean();
                    coordinateBean.setLatitude(objectCoordinate.getString("latitude"));
                    coordinateBean.setLongitude(objectCoordinate.getString("longitude"));
                    projectBean.setCoordinate(coordinateBean);
                }

                // city is expected to be an object here, and only its name reaches the ProjectBean
                // through setCity. When city is missing, the bean's city stays unset.
                JSONObject objectCity = object.getJSONObject("city");
                if (objectCity != null) {
                    CityBean cityBean = new CityBean();
                    cityBean.setId(objectCity.getIntValue("id"));
                    cityBean.setName(objectCity.getString("name"));
                    projectBean.setCity(objectCity.getString("name"));
                }

                if (object.getJSONObject("manager") != null) {
                    ManagerBean manager = JSONObject.parseObject(object.getString("manager"), ManagerBean.class);
                    if (manager != null) {
                        projectBean.setManager(manager);
                    }
                }

                // Operators follow the same present-versus-missing rule as the other project
                // parsers. dispatch_status is not read here, so it keeps whatever default
                // ProjectOperatorBean has.
                JSONArray projectOperatorArray = object.getJSONArray("project_operations");
                if (projectOperatorArray != null) {
                    int operatorSize = projectOperatorArray.size();
                    List<ProjectOperatorBean> projectOperatorBeanList = new ArrayList<>();
                    for (int j = 0; j < operatorSize; j++) {
                        // 封装POJO类
                        ProjectOperatorBean projectOperatorBean = new ProjectOperatorBean();
                        JSONObject projectOperatorObject = projectOperatorArray.getJSONObject(j);
                        projectOperatorBean.setAccount_id(projectOperatorObject.getString("account_id"));
                        projectOperatorBean.setCreated_at(projectOperatorObject.getString("created_at"));
                        projectOperatorBean.setDeleted_at(projectOperatorObject.getString("deleted_at"));
                        projectOperatorBean.setEnd_at(projectOperatorObject.getString("end_at"));
                        projectOperatorBean.setId(projectOperatorObject.getString("id"));
                        projectOperatorBean.setImages(projectOperatorObject.getString("images"));
                        projectOperatorBean.setNote(projectOperatorObject.getString("note"));
                        projectOperatorBean.setProject_id(projectOperatorObject.getString("project_id"));
                        projectOperatorBean.setType(projectOperatorObject.getString("type"));
                        projectOperatorBean.setUpdated_at(projectOperatorObject.getString("updated_at"));
                        projectOperatorBean.setWork_at(projectOperatorObject.getString("work_at"));
                        projectOperatorBean.setWork_end_at(projectOperatorObject.getString("work_end_at"));
                        projectOperatorBean.setWorker_id(projectOperatorObject.getString("worker_id"));

                        JSONObject objectWorker = projectOperatorObject.getJSONObject("worker");
                        if (objectWorker != null) {
                            WorkerBean workerBean = new WorkerBean();
                            workerBean.setId(objectWorker.getString("id"));
                            workerBean.setName(objectWorker.getString("name"));
                            projectOperatorBean.setWorker(workerBean);
                        }

                        JSONObject objectAccount = projectOperatorObject.getJSONObject("account");
                        if (objectAccount != null) {
                            Account account = new Account();
                            account.setId(objectAccount.getString("id"));
                            account.setName(objectAccount.getString("name"));
                            projectOperatorBean.setAccount(account);
                        }
                        projectOperatorBeanList.add(projectOperatorBean);
                    }
                    projectBean.setProjectOperatorBean(projectOperatorBeanList);
                }

                if (object.getJSONObject("creator") != null) {
                    CreatorBean creator = JSONObject.parseObject(object.getString("creator"), CreatorBean.class);
                    if (creator != null) {
                        projectBean.setCreator(creator);
                    }
                }
                if (object.getJSONObject("worker") != null) {
                    WorkerBean worker = JSONObject.parseObject(object.getString("worker"), WorkerBean.class);
                    if (worker != null) {
                        projectBean.setWorker(worker);
                    }
                }
                projectBean.setCreated_at(object.getString("created_at"));
                projectBean.setUpdated_at(object.getString("updated_at"));

                // province is an object with id, which becomes 0 when missing, and a name. The
                // province is attached only when that object exists.
                JSONObject ProvinceObject = object.getJSONObject("province");
                if (ProvinceObject != null) {
                    ProvinceBean provinceBean = new ProvinceBean();
                    provinceBean.setId(ProvinceObject.getIntValue("id"));
                    provinceBean.setName(ProvinceObject.getString("name"));
                    projectBean.setProvince(provinceBean);
                }

                projectBeanList.add(projectBean);
            }
        }

        return projectBeanList;
    }

    /**
     * Flattens a month-grouped expense response into PayForBean items. The object's data array
     * holds groups with month, total_expenditure and a list of expenses, and every expense becomes
     * one bean stamped with its group's month and total. It returns null for empty, "[]", "{}" or
     * unparseable text. It returns an empty list when data is missing, empty or has no expenses,
     * so a missing data key is not treated as an error.
     */
    public static List<PayForBean> praceProjectPay(String responseData) {
        List<PayForBean> payForBeans = null;
        if (!TextUtils.isEmpty(responseData) && !responseData.equals("[]") && !responseData.equals("{}")) {
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(responseData);
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (jsonObject == null) {
                return null;
            }
            payForBeans = new ArrayList<>();

            JSONArray jsonArray = jsonObject.getJSONArray("data");

            // The size guard lets a missing data key fall through to the empty list instead of
            // throwing.
            int size = jsonArray == null ? 0 : jsonArray.size();
            if (jsonArray != null && size >= 1) {
                for (int j1 = 0; j1 < size; j1++) {
                    JSONObject object = jsonArray.getJSONObject(j1);
                    // Null groups, groups without a list, and null expense entries are skipped
                    // without any error.
                    if (object != null) {
                        // Group values are read once and copied into every bean of that group.
                        // Groups [{month:M1, total_expenditure:300, list:[a, b]}, {month:M2,
                        // list:[c]}] give three beans: a and b carry M1 and 300, and c carries M2
                        // and 0 because its total is missing.
                        String month = object.getString("month");
                        int total_expenditure = object.getIntValue("total_expenditure");
                        JSONArray list = object.getJSONArray("list");
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject jsonObject1 = list.getJSONObject(i);
                                if (jsonObject1 != null) {
                                    PayForBean payForBean = new PayForBean();
                                    // account and category are bound directly to AccountBean and
                                    // CategoryBean through getObject, and a missing key gives
                                    // null.
                                    payForBean.setAccount(jsonObject1.getObject("account", AccountBean.class));
                                    payForBean.setAccount_id(jsonObject1.getString("account_id"));
                                    // id, category_id and money are ints read through getIntValue,
                                    // so each becomes 0 when absent.
                                    payForBean.setId(jsonObject1.getIntValue("id"));
                                    payForBean.setDescription(jsonObject1.getString("description"));
                                    payForBean.setCategory_id(jsonObject1.getIntValue("category_id"));
                                    payForBean.setMonth(month);
                                    payForBean.setHappened_at(jsonObject1.getString("happened_at"));
                                    payForBean.setTotal_expenditure(total_expenditure);
                                    payForBean.setMoney(jsonObject1.getIntValue("money"));
                                    payForBean.setCategory(jsonObject1.getObject("category", CategoryBean.class));

                                    // images always ends up as a list, empty when the key is
                                    // missing or []. Each element is stored through toString, so a
                                    // non-string element is kept as its text form.
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray("images");
                                    List<String> images = new ArrayList<>();
                                    if (jsonArray1 != null && jsonArray1.size() > 0){
                                        for (int j = 0; j < jsonArray1.size(); j++){
                                            images.add(jsonArray1.get(j).toString());
                                        }
                                    }
                                    payForBean.setImages(images);

                                    // Expenses are appended group by group in response order, so
                                    // beans of one month stay next to each other.
                                    payForBeans.add(payForBean);
                                }
                            }
                        }
                    }
                }
            }
        }

        return payForBeans;
    }
}

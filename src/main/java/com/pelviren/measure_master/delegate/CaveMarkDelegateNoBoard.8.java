package com.pelviren.measure_master.delegate;

import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.adapter.AddBotImgAdapter;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.string.AccountUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Edits and adds caves and their measurement points through the REST API. When a request fails, it
 * falls back to greenDAO copies of the project.
 */
public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    @BindView(com.pelviren.measure_master.R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    AddBotImgAdapter mBotAdapter;
    private ProjectBeanDao projectBeanDao;
    /**
     * When set, a successful save pops this screen.
     */
    boolean isReturn ;

    private boolean isDestoryed;
    /**
     * Only controls whether a successful edit shows the save toast.
     */
    private boolean isSaveAction;
    CaveBeanSimple caveBeanSimple;
    private String caveDetailId; //操作的单个测点的id，用于编辑
    private String mCaveId; //洞的id
    private String picThumbUrl;//背景图的缩略图, 用于上传更改项目的封面

    private String projectId; //测点所在的项目的id
    private boolean isHmcCave;
    /**
     * Index of the checked detail within mMarkList.
     */
    private int pos;
    private List<CaveBeanSimple.CaveDetailBean> mMarkList;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    /**
     * Any other value leaves the screen as it is after a save.
     */
    int upLoad; //1代表上传了调弹窗，2代表重新加载并选中checkCaveDetailId
    String checkCaveDetailId;//要选中的测点id

    /**
     * PATCHes the detail caveDetailId with map and runs the same success handling as editData,
     * without a loader.
     */
    private void updateEdit(WeakHashMap map) {
        RestClient.builder()
                .url("/api/account/cave-details/" + caveDetailId)
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            // A response that arrives after the screen is destroyed is dropped
                            // before touching the UI or posting events.
                            if (isDestoryed) {
                                return;
                            }
                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                            }
                            JSONObject caveObj = JSON.parseObject(response.getObj());
                            if (caveObj != null) {
                                String id = caveObj.getString("id");
                                // The pop and the refresh events happen only when the response
                                // holds a cave object.
                                if (isReturn){
                                    getSupportDelegate().pop();
                                }
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            }

                            // Only the GuiGui version keeps the big picture and acts on upLoad.
                            // Other versions clear BigPicManager after every successful save.
                            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                                if (upLoad == 1) {
                                    showAddDialog();
                                } else if (upLoad == 2) {
                                    onLoadData(checkCaveDetailId);
                                }
                            } else {
                                BigPicManager.clear();
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
        LatteLoader.stopLoading();
    }

    /**
     * Posts a new cave to path. isFromCaveDetail and projectId decide which events fire and
     * whether the screen pops. The id returned by the server becomes mCaveId, so later reloads
     * fetch this cave.
     */
    private void addData(WeakHashMap map, String path, boolean isFromCaveDetail, String projectId) {
        LinkedRestClient.builder()
                .url(path)
                .timeout()
                .loader(getContext())
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                })
                .failure(new IFailure() {
                    // On a network failure, a toast appears only when the project is on another
                    // user's account or has an operator with a worker id. Otherwise nothing is
                    // shown. If the project is not in the local database, nothing happens.
                    @Override
                    public void onFailure() {
                        ProjectBean projectBean = projectBeanDao.load(projectId);
                        if (projectBean != null) {
                            List<ProjectOperatorBean> projectOperatorBean = projectBean.getProjectOperatorBean();
                            boolean notXiaShi = false;
                            for (ProjectOperatorBean bean : projectOperatorBean) {
                                if (!TextUtils.isEmpty(bean.getWorker_id())) {
                                    notXiaShi = true;
                                }
                            }
                            UserProfile currentUser = AccountManager.getCurrentUser();
                            if (notXiaShi || !projectBean.getManager_id().equals(currentUser.getId())) {
                                ToastUtils.showLong("不支持本地保存");
                            }
                        }


                    }

                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            if (isDestoryed) {
                                return;
                            }
                            //保存之后，再将背景图的缩略图传到项目中,用作封面
                            RestClient.builder()
                                    .loader(getContext())
                                    .url("/api/account/projects/" + projectId)
                                    .params("cover_src", picThumbUrl)
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity response) {
                                            if (!response.isSuccessful()) {
                                                ToastUtils.showLong(response.getMsg());
                                            }
                                        }
                                    })
                                    .build()
                                    .patch();

                            ToastUtils.showLong("保存成功");
                            if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                                BigPicManager.clear();
                            }
                            JSONObject caveObj = JSON.parseObject(response.getObj());
                            String id = caveObj.getString("id");
                            mCaveId = id;
                            // This branch is taken only when the caller passed a non-empty
                            // projectId. addNewProject always does. For a non-HMC cave the event
                            // carries an empty id instead of the cave id. ADD_PROJECT_TO is posted
                            // only when the screen also pops.
                            if (isFromCaveDetail && !TextUtils.isEmpty(projectId)) {
                                if (!isHmcCave) {
                                    id = "";
                                }
                                if (isReturn){
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", projectId, id));
                                }
                            } else {
                                if (isReturn){
                                    getSupportDelegate().pop();
                                }
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                if (isHmcCave) {
                                    EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP", id));
                                }

                            }
                            // Marks the drawing as changed after a successful add.
                            markViewBoard.setChanged();
                            // A response with son_cave reloads the cave through mCaveId, which was
                            // set above. The son cave's id is passed as the detail to select, so
                            // mCaveId must be assigned before this call.
                            JSONObject son_cave = caveObj.getJSONObject("son_cave");
                            if (son_cave != null) {
                                onLoadData(son_cave.getString("id"));
                            }

                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));


                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }

                    }
                })
                .linkedbuilder()
                .post();
        LatteLoader.stopLoading();
    }

    /**
     * Plain add: the screen pops, PROJECTDETAIL_UPDATE is posted, and CAVE_SAVE_JUMP is posted for
     * HMC caves.
     */
    private void addData(WeakHashMap map, String path) {
        addData(map, path, false, null);
    }

    /**
     * PATCHes path with map. The save toast appears only for an explicit save, and the screen pops
     * only when isReturn is set.
     */
    private void editData(WeakHashMap map, String path) {
        RestClient.builder()
                .url(path)
                .loader(getContext())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            if (isDestoryed) {
                                return;
                            }

                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                            }
                            JSONObject caveObj = JSON.parseObject(response.getObj());
                            if (caveObj != null) {
                                String id = caveObj.getString("id");
                                if (isReturn){
                                    getSupportDelegate().pop();
                                }
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            }

                            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                                if (upLoad == 1) {
                                    showAddDialog();
                                } else if (upLoad == 2) {
                                    onLoadData(checkCaveDetailId);
                                }
                            } else {
                                BigPicManager.clear();
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
        LatteLoader.stopLoading();
    }

    /**
     * Reloads the cave mCaveId and selects checkCaveDetailId. An error response reads the cave
     * from ProjectLocalBeanList. A network failure reads it from the cached ProjectBean.
     */
    private void onLoadData(String checkCaveDetailId) {
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        dealCaveBeanSimple(mCaveId, checkCaveDetailId);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ProjectBean projectBean = projectBeanDao.load(projectId);

                        List<CaveBean> caves = projectBean.getCaves();
                        if (caves != null && caves.size() > 0) {
                            for (CaveBean caveBean : caves) {
                                if (caveBean.getId().equals(mCaveId)) {
                                    caveBeanSimple = caveBean.getCaveBeanSimple();
                                    break;
                                }
                            }
                        }
                        updateView(checkCaveDetailId);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            String json = response.getObj();
                            if (!TextUtils.isEmpty(json)) {
                                // An empty object or array leaves caveBeanSimple and the list
                                // untouched.
                                if (json.equals("{}") || json.equals("[]")) {

                                } else {
                                    // If parsing throws, the view is still rebuilt from the
                                    // previous caveBeanSimple.
                                    try {
                                        caveBeanSimple = AccountUtil.parseCaveBeanSimple(caveBeanSimple, json);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    updateView(checkCaveDetailId);

                                }

                            }
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Rebuilds the bottom list from caveBeanSimple and checks only the detail whose id matches.
     */
    private void updateView(String checkCaveDetailId) {
        if (isDestory) {
            return;
        }
        if (caveBeanSimple != null && caveBeanSimple.getCave_detail() != null) {
            // The same list instance is cleared and refilled, so the adapter keeps its reference
            // across reloads.
            if (mMarkList == null) {
                mMarkList = new ArrayList<>();
            } else {
                mMarkList.clear();
            }
            for (CaveBeanSimple.CaveDetailBean caveDetailBean : caveBeanSimple.getCave_detail()) {
                // Shortcut details (is_shortcut == 1) never appear in the list. pos is therefore
                // an index into the filtered list, not into getCave_detail().
                if (caveDetailBean.getIs_shortcut() != 1) {
                    mMarkList.add(caveDetailBean);
                }
            }
            for (int i = 0; i < mMarkList.size(); i++) {
                CaveBeanSimple.CaveDetailBean caveDetailBean = mMarkList.get(i);
                if (checkCaveDetailId.equals(caveDetailBean.getId())) {
                    // With no match, pos keeps its previous value and updateBotUI is not called.
                    pos = i;
                    caveDetailBean.setCheck(true);
                    updateBotUI(caveDetailBean);
                } else {
                    caveDetailBean.setCheck(false);
                }
            }
            mBotAdapter.setNewData(mMarkList);
            mBotAdapter.notifyDataSetChanged();

        }
    }

    /**
     * If the project or cave is not stored locally, caveBeanSimple keeps its old value, but the
     * view is still redrawn.
     */
    private void dealCaveBeanSimple(String mCaveId, String checkCaveDetailId) {
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        if (projectLocalBeanList != null && projectLocalBeanList.getProjectBean() != null) {
            List<CaveBean> caves = projectLocalBeanList.getProjectBean().getCaves();
            for (CaveBean caveBean : caves) {
                if (caveBean.getId().equals(mCaveId)) {
                    caveBeanSimple = AccountUtil.getCaveSimpleBean(caveBean);
                    break;
                }

            }

        }
        updateView(checkCaveDetailId);
    }

    private void createData(final WeakHashMap map, final String path) {
        addNewProject(map, path);
    }

    /**
     * Creates a project named after the current minute, a 12-digit yyyyMMddHHmm string in device
     * time. It then saves the cave into it.
     */
    private void addNewProject(final WeakHashMap map, final String path) {
        String date = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
        RestClient.builder()
                .url("/api/account/projects")
                .params("name", date)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            JSONObject projectBeanData = JSON.parseObject(response.getObj());
                            if (projectBeanData != null) {
                                String id = projectBeanData.getString("id");
                                if (!TextUtils.isEmpty(id)) {
                                    // The new id goes into the request map and into projectId.
                                    // Later local lookups and the cover update then target the new
                                    // project.
                                    map.put("project_id", id);
                                    projectId = id;
                                    // isFromCaveDetail is true here, so the ADD_PROJECT_TO branch
                                    // in addData is used.
                                    addData(map, path, true, id);
                                }
                            }

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .post();
        LatteLoader.stopLoading();
    }

}

package com.pelviren.measure_master.delegate;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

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
import com.pelviren.measure_master.ui.dialog.CaveAddImgDialog;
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
 * Screen for marking one cave and its detail images. Saves go to the server, and results are
 * spread to other pages through EventBus messages.
 */
public class CaveMarkDelegateNew extends LatteDelegate implements
        MarkViewNoBoard.ActionListener,
        BleDeviceManager.BleIndicateListener,
        ColorCardAdapters.ColorCardListener,
        BleDeviceManager.BleReadListener {

    private ProjectBeanDao projectBeanDao;// greenDao数据库
    private ProjectLocalBeanListDao projectLocalBeanListDao;// greenDao数据库

    private String projectId;
    private String mCaveId;
    private String picThumbUrl;// 封面图片的url
    private boolean isSaveAction;//是否是保存动作
    private boolean isDestoryed;
    private boolean isHmcCave;
    private boolean isMenc;
    AddBotImgAdapter mBotAdapter;
    CaveAddImgDialog caveAddDialog;
    private List<CaveBeanSimple.CaveDetailBean> mMarkList;
    int upLoad;//洞穴详情的保存和添加小洞穴分开、判断是否是修改小洞穴进入的界面
    CaveBeanSimple caveBeanSimple;
    private String caveDetailId;
    String checkCaveDetailId;
    private boolean isHmc;
    private Long hmc_id;

    @BindView(com.pelviren.measure_master.R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    /**
     * Posts a cave save. isJump and projectId only matter on success: they decide which navigation
     * events are sent.
     */
    private void addData(WeakHashMap weakHashMap, String url, boolean isJump, String projectId) {
        Log.e("hwx", "addData："+new JSONObject(weakHashMap).toJSONString());
        Log.e("hwx", "addData："+url);
        LinkedRestClient.builder()
                .url(url)
                .timeout()
                .loader(getContext())
                .params( weakHashMap)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("AAAA0818", "code:"+code+",message:"+msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Log.e("hwx", "save onFailure");
                        // A failed request falls back to the locally stored project. It only
                        // decides whether to warn the user; nothing is saved here.
                        ProjectBean projectBean = projectBeanDao.load(projectId);
                        if (projectBean != null) {
                            boolean isHasWorker = false;// 默认无施工人
                            List<ProjectOperatorBean> projectOperatorBean = projectBean.getProjectOperatorBean();
                            // 判断是否有施工人
                            for (ProjectOperatorBean projectOperatorBean1 : projectOperatorBean) {
                                if (!TextUtils.isEmpty(projectOperatorBean1.getWorker_id())){
                                    isHasWorker = true;
                                }
                            }
                            // 获取项目负责人
                            UserProfile currentUser = AccountManager.getCurrentUser();
                            // The warning shows unless the project has no worker and the current
                            // user is its manager. In that one case no toast appears.
                            if (!(!isHasWorker && projectBean.getManager_id().equals(currentUser.getId()))) {
                                ToastUtils.showLong("不支持本地保存");
                            }
                        }
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("hwx", "save onSuccessResponse");
                        if (entity.isSuccessful()) {
                            // Nothing below runs once the page is destroyed. The cover patch,
                            // toasts and pops all need a live page.
                            if (isDestoryed) return;

                            //保存并修改封面
                            RestClient.builder()
                                    .loader(getContext())
                                    .url("/api/account/projects/" + projectId)
                                    .params("cover_src", picThumbUrl)
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (!entity.isSuccessful()) {
                                                ToastUtils.showLong(entity.getMsg());
                                            }
                                        }
                                    })
                                    .build()
                                    .patch();

                            ToastUtils.showLong("保存成功");
                            Log.i("savess-","保存成功饿4");
                            if (caveAddDialog!=null){
                                caveAddDialog.dismiss();
                            }
                            // The big picture cache is kept for GuiGui builds and when isMenc is
                            // set. Every other case clears it.
                            if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui && !isMenc){
                                BigPicManager.clear();
                                Log.e("5678","clear4");
                            }

                            JSONObject jsonObject = JSON.parseObject(entity.getObj());
                            String id = jsonObject.getString("id");
                            // This must be set before onLoadData below, because onLoadData builds
                            // its URL from mCaveId rather than from its argument.
                            mCaveId = id;


                            // 需要跳转
                            if (isJump && !TextUtils.isEmpty(projectId)) {

                                // Only hmc caves pass their new id with ADD_PROJECT_TO. Others
                                // send an empty id.
                                if (!isHmcCave){
                                    id = "";
                                }

                                // 是否每次保存都要回退退出该页面
                                if (isReturn) {
                                    getSupportDelegate().pop();
                                    Log.e("hwx","pop10");
                                    EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", projectId, id));
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                }
                            } else {// 否则就只需 通知 刷新第二级页面
                                // 是否每次保存都要回退退出该页面
                                if (isReturn)
                                    getSupportDelegate().pop();
                                Log.e("hwx","pop11");
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                if ( isHmcCave)
                                    EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP",id));

                            }

                            markViewBoard.setChanged();// 重置

                            // son_cave is optional. When present, the detail list is reloaded and
                            // its id becomes the selected detail.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("son_cave");
                            Log.i("savess-","保存成功饿5"+jsonObject1);
                            if (jsonObject1 != null) {
                                Log.i("savess-","保存成功饿6"+jsonObject1.getString("id"));
                                onLoadData(jsonObject1.getString("id"));
                            }
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }

                    }
                })
                .linkedbuilder()
                .post();
        LatteLoader.stopLoading();
    }

    /**
     * A plain save with no jump. Only PROJECTDETAIL_UPDATE, CAVE_SAVE_JUMP for hmc caves, and
     * HOME_REFRESH are posted.
     */
    private void addData(WeakHashMap weakHashMap, String url) {
        addData(weakHashMap, url, false, null);
    }

    /**
     * Patches an existing cave. The toast appears only for an explicit save, so other patch
     * callers stay silent.
     */
    private void editData(WeakHashMap weakHashMap, String url) {
        RestClient.builder()
                .url(url)
                .loader(getContext())
                .params(weakHashMap)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            if (isDestoryed) return;
                            if (isSaveAction) {// 点保存 才提示信息
                                ToastUtils.showLong("保存成功");
                                Log.i("savess-","保存成功饿7");
                            }

                            JSONObject object = JSON.parseObject(entity.getObj());
                            // Popping and refresh events need a parsed body. A null or empty
                            // object skips them, but the version branch below still runs.
                            if (object != null) {
                                object.getString("id");
                                // 是否每次保存都要回退退出该页面
                                if (isReturn){
                                    getSupportDelegate().pop();
                                    Log.e("hwx","pop12");
                                }
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));

                            }

                            if ( VersionManager.currentVersion() ==  VersionManager.VersionEnum.GuiGui) {
                                // upLoad 1 reopens the add dialog after saving. upLoad 2 reloads
                                // to show the edited small cave.
                                if (upLoad==1){
                                    showAddDialog();
                                }
                                //修改小洞穴后刷新页面显示修改后的值
                                else if (upLoad==2){
                                    onLoadData(checkCaveDetailId);
                                }
                            }
                            else{
                                // 清空大图缓存
                                BigPicManager.clear();
                                Log.e("5678","clear6");
                            }

                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .patch();
        LatteLoader.stopLoading();
    }

    private int pos;


    /**
     * caveId is the detail item to select, not the cave fetched. The request always targets
     * mCaveId.
     */
    private void onLoadData(final String caveId) {
        RestClient.builder()
                .url("/api/account/caves/"+mCaveId)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong("请求失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showLong("请求失败");
                        Log.e("hwx","markList失败");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;

                        if (entity.isSuccessful()) {
                            String objString = entity.getObj();
                            // Empty, "{}" and "[]" bodies are ignored, leaving the current list
                            // and selection untouched.
                            if (!TextUtils.isEmpty(objString) && !objString.equals("{}") && !objString.equals("[]")) {
                                try {
                                    // If parsing throws, caveBeanSimple keeps its previous value,
                                    // so the view below may show older data.
                                    caveBeanSimple=AccountUtil.parseCaveBeanSimple(caveBeanSimple,objString);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.e("mMarkList添加数据了2","-----"+caveBeanSimple.toString());
                                Log.e("mMarkList添加数据了2","-----"+caveId);

                                updateView(caveId);
                            }
                        }
                    }
                })
                .build()
                .get();
    }
    /**
     * caveId must not be null, because its length is read at once. Ids of exactly 36 characters
     * take the online path; any other length reads the local database.
     */
    private void updateView(String caveId) {
        Log.e("hwx","updateView"+caveId);
        if (isDestory) return;
        // 36位id为在线数据，否则为离线数据
        if (caveId.length() == 36){
            Log.e("hwx","此为在线数据");
            if (caveBeanSimple == null || caveBeanSimple.getCave_detail() == null) return;
            if (mMarkList == null) {
                mMarkList = new ArrayList<>();
            } else {// 添加前清除
                mMarkList.clear();
            }

            for (CaveBeanSimple.CaveDetailBean detailBean : caveBeanSimple.getCave_detail()) {
                // Items with is_shortcut 1 are left out. So pos and the adapter positions index
                // this filtered list, not the raw cave_detail list.
                if (detailBean.getIs_shortcut() != 1) {// 1虚拟小村子为参照系
                    Log.e("hwx","mMarkList添加数据了2");
                    Log.e("hwx","mMarkList添加数据了2"+detailBean.getData().getUrl());
                    mMarkList.add(detailBean);
                }
            }

            for (int i = 0; i < mMarkList.size(); i++) {
                CaveBeanSimple.CaveDetailBean detailBean = mMarkList.get(i);

                // If no item matches, pos keeps its old value and nothing is checked. If several
                // match, the last one sets pos, and updateBotUI runs for each.
                if (caveId.equals(detailBean.getId())) {
                    pos = i;
                    detailBean.setCheck(true);
                    updateBotUI(detailBean);
                    Log.e("loglog","updateBotUI5");
                } else {
                    Log.e("false","false3");
                    detailBean.setCheck(false);
                }
            }

            Log.i("savess-","end"+mMarkList.size());
            // This path tolerates a missing adapter. The offline path below does not check.
            if (mMarkList != null && mBotAdapter != null) {
                mBotAdapter.setNewData(mMarkList);
                mBotAdapter.notifyDataSetChanged();
            }
            Log.e("mB更新","mBotAdapter.notifyDataSetChanged();5");

            // hmc_id is unboxed here, so it must be non-null. -1 means no hmc data is pending.
            if (hmc_id.longValue()!=-1L){
                isHmc = true;
            }
            Log.e("isHmc","isHmc2"+isHmc);
            Log.e("isHmc","isHmc2----"+hmc_id);
            if (isHmc){
                Log.e("isHmc","isHmc----False1");
                // The flag is cleared before the call, so OpenHmcData runs at most once per
                // update.
                isHmc = false;
                OpenHmcData();

            }
        }else {
            Log.e("hwx","此为离线数据");
            dealCaveBeanSimple(mCaveId,caveId);
        }

    }

    /**
     * Same selection rules as the online path, fed from the local project copy. mBotAdapter must
     * already exist.
     */
    private void updateViewOffline(String caveId) {
        if (caveBeanSimple!=null){
            if (caveBeanSimple.getCave_detail() != null) {
                if (mMarkList == null) {
                    mMarkList = new ArrayList<>();
                } else {// 添加前清除
                    mMarkList.clear();
                }

                for (CaveBeanSimple.CaveDetailBean detailBean : caveBeanSimple.getCave_detail()) {
                    if (detailBean.getIs_shortcut() != 1) {// 1虚拟小村子为参照系
                        Log.e("hwx","mMarkList添加数据了2");
                        mMarkList.add(detailBean);
                    }
                }

                for (int i = 0; i < mMarkList.size(); i++) {
                    CaveBeanSimple.CaveDetailBean detailBean = mMarkList.get(i);

                    if (caveId.equals(detailBean.getId())) {
                        pos = i;
                        detailBean.setCheck(true);
                        // Below API 21 the item is still marked checked, but the bottom UI is not
                        // refreshed.
                        if (Build.VERSION.SDK_INT >= 21) {
                            updateBotUI(detailBean);
                            Log.e("loglog","updateBotUI6");
                        }
                    } else {
                        Log.e("false","false4");
                        detailBean.setCheck(false);
                    }
                }

                Log.i("savess-","end"+mMarkList.size());
                mBotAdapter.setNewData(mMarkList);
                mBotAdapter.notifyDataSetChanged();
                Log.e("mB更新","mBotAdapter.notifyDataSetChanged();6");
                Log.e("isHmc","isHmc1"+isHmc);
                if (hmc_id.longValue()!=-1L){
                    isHmc = true;
                }
                Log.e("isHmc","isHmc3"+isHmc);
                Log.e("isHmc","isHmc3----"+hmc_id);
                if (isHmc){
                    isHmc = false;
                    Log.e("isHmc","isHmc----False2");
                    isHmc = false;
                    OpenHmcData();

                }
            }
        }else {
            Log.e("hwx","caveBeanSimple为空");
        }

    }

    /**
     * Matching uses the caveDetailId field, not either argument. If no cave matches,
     * caveBeanSimple keeps its earlier value. If several match, the last one wins.
     */
    private void dealCaveBeanSimple(String caveId,String id) {
        ProjectLocalBeanList SaveProjectbean = projectLocalBeanListDao.load(projectId);
        Log.e("hwx","projectBean != null"+(SaveProjectbean!=null)+"--------------------");
        if (SaveProjectbean!=null&&SaveProjectbean.getProjectBean()!=null){
            List<CaveBean> caves = SaveProjectbean.getProjectBean().getCaves();
            // getCaves() is iterated without a null check, so a stored project must carry a caves
            // list.
            for (CaveBean caveBean : caves){
                if (caveBean.getId().equals(caveDetailId)){
                    caveBeanSimple = AccountUtil.getCaveSimpleBean(caveBean);
                }
            }
        }
        updateViewOffline(id);
    }


    /**
     * A brand new cave always gets a fresh project before it is saved.
     */
    private void createData(WeakHashMap weakHashMap, String url) {
        // 新建数据时 若无项目Id，需要即时创建Id
        addNewProject(weakHashMap, url);
    }

    private void addNewProject(WeakHashMap weakHashMap, String url) {
        // The name is the current local time as twelve digits, from year to minute. Two projects
        // created in the same minute get the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        String name = sdf.format(new Date());

        RestClient.builder()
                .url("/api/account/projects")
                .params("name", name)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            JSONObject object = JSON.parseObject(entity.getObj());
                            if (object != null) {
                                String pjId = object.getString("id");// 项目id
                                // Without a project id the cave save is dropped and no message is
                                // shown.
                                if (TextUtils.isEmpty(pjId)) return;
                                // The new id goes into the same params map, so the cave is posted
                                // with its project. isJump is true, so ADD_PROJECT_TO and the
                                // refresh events follow.
                                weakHashMap.put("project_id", pjId);
                                projectId = pjId;
                                addData(weakHashMap, url, true, pjId);
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }

                    }
                }).build()
                .post();
        LatteLoader.stopLoading();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (caveAddDialog != null) {
            caveAddDialog.dismiss();
        }
        // Resetting to -1 keeps a later reload on another visit from reopening hmc data.
        hmc_id = -1L;
    }

    /**
     * When set, every successful save leaves this page.
     */
    boolean isReturn;

}

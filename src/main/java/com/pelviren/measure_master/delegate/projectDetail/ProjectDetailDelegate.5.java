package com.pelviren.measure_master.delegate.projectDetail;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.bean.DgProject;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.bean.MyMissionStrongBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveListBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.RedRoomBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener, EasyPermissions.PermissionCallbacks {
    private List<String> managers;
    /**
     * These two flags are static, so every instance shares them, unlike the other task flags.
     */
    public static boolean isStrongInstallTask = false;
    public static boolean isStrongInstallFinish = false;  //安装完成

    @BindView(R.id.rl_panater)
    RelativeLayout rlPanater;
    @BindView(R.id.tv_bussiness_price)
    TextView tvBussinessPrice;

    private String measureNumber;
    private String designNumber;
    private String sendNumber;
    private String installNumber;
    private boolean isStrongManger, isStrongMeasureTask, isStrongMeasureFinish;
    private boolean isStrongDesignTask, isStrongDesignFinish;
    private boolean isStrongSendTask, isStrongSendFinish;

    private String ID;
    private DgProject dgProject;
    private boolean isDestoryed;
    String message;

    private void getNumber(String projectId) {
        RestClient
                .builder()
                .url("/api/account/project-task-status/" + projectId)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (!entity.isSuccessful()) {
                            ToastUtils.showLong(entity.getMsg());
                            return;
                        }
                        Log.e("AAAA", "任务列表结果:" + entity.getObj());
                        String list = entity.getObj();
                        List<MyMissionStrongBean> myMissionBeanList = JSONArray.parseArray(list, MyMissionStrongBean.class);
                        Log.e("AAAA", "任务列表结果:" + myMissionBeanList.size());
                        // The flags are cleared to false only when the server returns no tasks. A
                        // non-empty list only ever sets them to true, so values from an earlier
                        // call remain.
                        if (myMissionBeanList.size() == 0) {
                            isStrongMeasureTask = false;
                            isStrongMeasureFinish = false;
                            isStrongDesignTask = false;
                            isStrongDesignFinish = false;
                            isStrongSendTask = false;
                            isStrongSendFinish = false;

                            isStrongInstallTask = false;
                            isStrongInstallFinish = false;
                        } else if (myMissionBeanList.size() != 0) {
                            for (int i = 0; i < myMissionBeanList.size(); i++) {
                                List<MyMissionStrongBean.ProjectDispatchStatusDTO> projectDispatchStatusDTOS = myMissionBeanList.get(i).getProject_dispatch_status();
                                // Only the first status of each task decides its stage. The
                                // hundreds digit gives the stage: 1 is measure, 2 is design, 4 is
                                // send, 3 is install. A code ending in 10 marks that stage
                                // finished, e.g. "310" sets both install flags.
                                String progress_number = projectDispatchStatusDTOS.get(0).getProgress_number();
                                Log.e("1356", progress_number);
                                if (progress_number.equals("101") || progress_number.equals("102") || progress_number.equals("110")) {//测量列表
                                    isStrongMeasureTask = true;
                                    if (progress_number.equals("110")) {
                                        isStrongMeasureFinish = true;
                                    }
                                    measureNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                }
                                if (progress_number.equals("201") || progress_number.equals("202") || progress_number.equals("210")) {//设计列表
                                    isStrongDesignTask = true;
                                    if (progress_number.equals("210")) {
                                        isStrongDesignFinish = true;
                                    }
                                    designNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                }
                                if (progress_number.equals("401") || progress_number.equals("402") || progress_number.equals("410")) {//发货列表
                                    isStrongSendTask = true;
                                    if (progress_number.equals("410")) {
                                        isStrongSendFinish = true;
                                    }
                                    sendNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                }
                                if (progress_number.equals("301") || progress_number.equals("302") || progress_number.equals("310")) {//安装列表
                                    isStrongInstallTask = true;
                                    if (progress_number.equals("310")) {
                                        isStrongInstallFinish = true;
                                    }
                                    installNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                }
                                // Codes ending in 00 set only the number, not the task or finish
                                // flags. When several tasks share a stage, the last one in the
                                // list supplies its number.
                                switch (progress_number) {
                                    case "100": //测量列表
                                        measureNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                        break;
                                    case "200": //设计列表
                                        designNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                        break;
                                    case "300": //安装列表
                                        installNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                        break;
                                    case "400": //发货列表
                                        sendNumber = myMissionBeanList.get(i).getProject_dispatch_status().get(0).getNumber();
                                        break;
                                }
                            }
                        }
                    }
                })
                .build()
                .get();

    }

    ProjectBean mBean;
    ProjectLocalBeanList mBeanLocal;
    private UserProfile mUser;
    private ProjectBeanDao projectBeanDao;
    ProjectLocalBeanListDao projectLocalBeanListDao;
    private String caveHmcId;
    private List<CaveBean> caveList;
    private List<RedRoomBean> redRoomBeanList;
    private List<CaveListBean> caves;

    private void initData() {
        if (TextUtils.isEmpty(ID) || isDestoryed) return;
        RestClient.builder()
                .url("/api/account/projects/" + ID)
                .timeout()
                .error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (isDestoryed) return;
                        // Offline fallback uses the copy cached by ProjectBeanDao. With nothing
                        // cached, nothing is shown and dealCaves is not called.
                        mBean = projectBeanDao.load(ID);
                        if (mBean == null) return;
                        managers = mBean.getManager_persons();
                        if (rlPanater != null) {
                            rlPanater.setVisibility(View.GONE);
                        }
                        if (mBean == null) {
                            return;
                        }
                        caveList = mBean.getCaves();
                        if (caveList != null && caveList.size() > 0) {
                            //去离线数据适配本地的
                            Iterator<CaveBean> it = caveList.iterator();
                            // The iterator's remove is used so entries can be dropped while
                            // looping without a ConcurrentModificationException. Caves flagged
                            // offline ("1") are dropped here because dealCaves merges the local
                            // versions back in.
                            while (it.hasNext()) {
                                CaveBean bean = it.next();
                                if ("1".equals(bean.getIsOffline())) {
                                    it.remove();
                                }
                                // This also runs on an entry just removed, which no longer affects
                                // caveList.
                                bean.setType(0);
                            }
                        }
                        dealCaves();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        if (!entity.isSuccessful()) {
                            ToastUtils.showLong(entity.getMsg());
                            return;
                        }
                        // Any exception in this handler, including bad JSON or a non-numeric price
                        // in setMoney, is only logged. Steps after the failing one are skipped.
                        try {
                            String s = entity.getObj();
                            Log.e("1422AAAA", s);
                            mBean = GsonUtil.getGson().fromJson(s, ProjectBean.class);
                            Log.e("mBean", "mBean.getManager_id():" + mBean.getManager_id());
                            Log.e("mBean", "mBean.getManager_id():" + mUser.getId());
                            isStrongManger = mBean.getManager_id().equals(mUser.getId());
                            managers = mBean.getManager_persons();

                            // caveList is filled here before initRedRoom, which appends red rooms
                            // to it.
                            caveList = ProjectBeanUtils.praceProjectCave(s);
                            if (mBean == null) return;

                            // 解析 price_sheet 和 price_sheet_quick 的时间与金额
                            String priceSheetPrePrice = "";
                            String priceSheetUpdateAt = "";
                            String priceSheetDiscountPrice = "";

                            String priceSheetQuickPrePrice = "";
                            String priceSheetQuickUpdateAt = "";
                            String priceSheetQuickDiscountPrice = "";
                            JSONObject sourceBean = JSON.parseObject(s);
                            if (sourceBean == null) return;
                            JSONObject priceSheetObject = sourceBean.getJSONObject("price_sheet");
                            if (priceSheetObject != null) {
                                priceSheetUpdateAt = priceSheetObject.getString("updated_at");
                                priceSheetPrePrice = priceSheetObject.getString("pre_money");
                                priceSheetDiscountPrice = priceSheetObject.getString("discount_money");
                            }
                            JSONObject priceSheetQuickObject = sourceBean.getJSONObject("price_sheet_quick");
                            if (priceSheetQuickObject != null) {
                                priceSheetQuickUpdateAt = priceSheetQuickObject.getString("updated_at");
                                priceSheetQuickPrePrice = priceSheetQuickObject.getString("pre_money");
                                priceSheetQuickDiscountPrice = priceSheetQuickObject.getString("discount_money");
                            }

                            // The sheet with the later updated_at supplies the price. On equal
                            // times the quick sheet wins, because the comparison is strict. If
                            // only one sheet has a time, that one is used. If neither has one, a
                            // dash is shown.
                            if (!TextUtils.isEmpty(priceSheetUpdateAt) && !TextUtils.isEmpty(priceSheetQuickUpdateAt)) {
                                if (TimeUtils.string2Millis(priceSheetUpdateAt) > TimeUtils.string2Millis(priceSheetQuickUpdateAt)) {
                                    setMoney(priceSheetPrePrice, priceSheetDiscountPrice);
                                } else {
                                    setMoney(priceSheetQuickPrePrice, priceSheetQuickDiscountPrice);
                                }
                            } else if (!TextUtils.isEmpty(priceSheetUpdateAt)) {
                                setMoney(priceSheetPrePrice, priceSheetDiscountPrice);
                            } else if (!TextUtils.isEmpty(priceSheetQuickUpdateAt)) {
                                setMoney(priceSheetQuickPrePrice, priceSheetQuickDiscountPrice);
                            } else {
                                tvBussinessPrice.setText("——");
                            }

                            // The cache is refreshed only when this project was already stored. A
                            // project not yet cached is not inserted here.
                            ProjectBean projectBean = projectBeanDao.load(mBean.getId());
                            if (projectBean != null) {
                                mBean.setUserId(mUser.getId());
                                projectBeanDao.update(mBean);
                            }
                            // The DG extra request is sent only when the current user's is_dg
                            // equals 1. A null user or null flag counts as not DG.
                            boolean isDg = false;
                            UserProfile currentUser = AccountManager.getCurrentUser();
                            if (currentUser != null && currentUser.getIs_dg() != null) {
                                isDg = currentUser.getIs_dg() == 1;
                            }
                            if (isDg) {
                                // 获取DG项目额外信息
                                RestClient.builder()
                                        .url("/api/shop/get_dg_project_extra")
                                        .params("project_id", ID)
                                        .error(new IError() {
                                            @Override
                                            public void onError(int code, String msg) {
                                                Log.e("GetDgProjectExtra", "错误: " + code + ", " + msg);
                                            }
                                        })
                                        .failure(new IFailure() {
                                            @Override
                                            public void onFailure() {
                                                Log.e("GetDgProjectExtra", "请求失败");
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                Log.e("GetDgProjectExtra", "成功: " + entity.getMsg());
                                                Log.e("GetDgProjectExtra", "返回数据: " + entity.getObj());
                                                DgProject dgProject = JSON.parseObject(entity.getObj(), DgProject.class);
                                                if (dgProject != null) {
                                                    Log.e("GetDgProjectExtra", "解析成功: " + dgProject.toString());
                                                    // 保存到类的成员变量，以便在其他地方使用
                                                    ProjectDetailDelegate.this.dgProject = dgProject;
                                                    // 在 UI 中显示 DG 项目信息
                                                    showDgProjectDetail(dgProject);
                                                } else {
                                                    Log.e("GetDgProjectExtra", "解析失败");
                                                }
                                            }
                                        })
                                        .build()
                                        .get();
                            }

                            // initRedRoom reads mBean.getId(), so it must run after mBean is
                            // parsed.
                            initPanater();
                            initRedRoom();
                            initguigui();
                            downloadCovers();
                            if (!TextUtils.isEmpty(caveHmcId)) {
                                jumpHmc(caveHmcId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("7788", "错误了：" + e.getMessage());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * When both values are present, the price shown is pre_money minus discount_money. For example
     * "1200.50" and "200.25" give 1000.25, shown as "1000.25". Going through double means a whole
     * result such as 1000 is shown as "1000.0".
     */
    private void setMoney(String priceSheetPrePrice, String priceSheetDiscountPrice) {
        if (!TextUtils.isEmpty(priceSheetDiscountPrice) && !TextUtils.isEmpty(priceSheetPrePrice)) {
            // new BigDecimal throws NumberFormatException on non-numeric text. Here that is caught
            // by the caller's try.
            BigDecimal approvePrice1 = new BigDecimal(priceSheetPrePrice);
            BigDecimal approvePrice2 = new BigDecimal(priceSheetDiscountPrice);
            BigDecimal subReducedPrice = approvePrice1.subtract(approvePrice2);
            // 转换为 double 类型
            double adjustedReducedPrice = subReducedPrice.doubleValue();
            tvBussinessPrice.setText(String.valueOf(adjustedReducedPrice)); // 显示差额
        } else if (!TextUtils.isEmpty(priceSheetPrePrice)) {
            tvBussinessPrice.setText(priceSheetPrePrice);
        } else {
            tvBussinessPrice.setText("——");
        }
    }

    private void initHMC() {
        // Registration is attempted only when the account is not yet bound. On success, only the
        // in-memory profile is marked as bound.
        if (!mUser.isIs_bind_hmc()) {
            RestClient.builder()
                    .url("/api/account/register-hmc-account")
                    .loader(getContext())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                mUser.setIs_bind_hmc(true);
                            }
                        }
                    })
                    .build()
                    .post();
        }
    }

    private void initRedRoom() {
        RestClient.builder()
                .url("/api/account/panoramas")
                .loader(getContext())
                .params("project_id", mBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Each red room is wrapped as a CaveBean with isRedRoom set, then appended
                        // after the project's caves. dealCaves runs even when there are no red
                        // rooms.
                        if (entity.isSuccessful()) {
                            //红屋数据请求回来了。合并
                            redRoomBeanList = GsonUtil.getGson().fromJson(entity.getObj(), new TypeToken<List<RedRoomBean>>() {
                            }.getType());
                            if (redRoomBeanList != null && redRoomBeanList.size() > 0) {
                                for (RedRoomBean redRoomBean : redRoomBeanList) {
                                    CaveBean tempCave = new CaveBean();
                                    tempCave.setRedRoom(true);
                                    tempCave.setId(String.valueOf(redRoomBean.getId()));
                                    tempCave.setName(redRoomBean.getName());
                                    tempCave.setThumbnail(redRoomBean.getSrc());
                                    tempCave.setRoomUrl(redRoomBean.getUrl());
                                    tempCave.setPanorama_id(redRoomBean.getPanorama_id());
                                    tempCave.setPlatform(redRoomBean.getPlatform());
                                    tempCave.setCreated_at(redRoomBean.getCreated_at());
                                    // caveList must be non-null here; it comes from the project
                                    // response parsed in initData.
                                    caveList.add(tempCave);
                                }

                            }
                            dealCaves();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * This merges locally saved caves into caveList, then always ends with showData. The merge
     * runs only when the local project exists and belongs to the current user.
     */
    private void dealCaves() {
        Log.e("刷新", "处理洞口" + ID);
        mBeanLocal = projectLocalBeanListDao.load(ID);
        if (mBeanLocal != null && mBeanLocal.getProjectBean() != null && mUser != null && mBeanLocal.getProjectBean().getUserId().equals(mUser.getId())) {
            Log.e("刷新", "走if了" + ID);
            List<CaveBean> loacalCaves = mBeanLocal.getProjectBean().getCaves();
            List<CaveBean> mData = new ArrayList<>();
            if (loacalCaves != null && loacalCaves.size() > 0) {
                if (caveList != null && caveList.size() > 0) {
                    mData.addAll(caveList);
                    // A local cave whose id matches a server cave replaces it in caveList. A local
                    // cave with no match is appended unless its do_delete equals 1.
                    for (int i = 0; i < loacalCaves.size(); i++) {
                        boolean isContain = false;
                        Iterator<CaveBean> iterator = mData.iterator();
                        while (iterator.hasNext()) {
                            CaveBean caveBean = iterator.next();
                            if (caveBean != null && loacalCaves.get(i).getId().equals(caveBean.getId())) {
                                // The matched server cave is taken out of mData so that later
                                // local caves are compared only against caves not yet matched.
                                iterator.remove();
                                caveList.remove(caveBean);
                                caveList.add(loacalCaves.get(i));
                                isContain = true;
                                break;
                            }
                        }
                        Log.e("刷新", "走if了" + isContain);
                        if (loacalCaves.get(i).getDo_delete() != 1) {
                            if (!isContain && loacalCaves.get(i).getDo_delete() != 1) {
                                Log.e("刷新", "走if了" + (loacalCaves.get(i).getDo_delete() != 1));
                                // From this point caveList and mData are the same list, so later
                                // removals from mData also change caveList.
                                caveList = mData;
                                mData.add(loacalCaves.get(i));
                            }
                        }
                    }
                } else {//原始为空的情况
                    Log.e("刷新", "走else了" + ID);
                    // When there are no server caves, every local cave is used as-is, including
                    // ones marked do_delete.
                    caveList = mData;
                    mData.addAll(loacalCaves);
                }
            }
        }
        showData();
    }
}

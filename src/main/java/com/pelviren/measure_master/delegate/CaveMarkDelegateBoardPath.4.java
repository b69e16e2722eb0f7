package com.pelviren.measure_master.delegate;
import android.content.Context;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.LinePoint;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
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
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewBoard;
import com.pelviren.measure_master.util.CaveUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves the marks drawn on a MarkViewBoard for one cave, either to the server or to the local
 * greenDao cache. mDataType picks the path: 2 adds a cave, 3 edits one, 4 and 5 are handled only
 * by the online save.
 */
public class CaveMarkDelegateBoardPath extends LatteDelegate implements MarkViewBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    @BindView(R.id.mark_view)
    MarkViewBoard MarkViewBoard;

    private Context context;
    private int mDataType;
    private String mCaveId;
    private String mName;
    private String projectId;
    private String caveDetailId;
    private String picThumbUrl;
    private CaveBean caveBean;
    private boolean isDestoryed;
    private boolean fromWindowFlag;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    private String mImageMaraking;
    private String thumbnailTempPath1;
    private String caveTotalArea;
    private String definitionArea;
    private boolean isHmcCave;

    /**
     * Flattens board items into LinePoint records and returns them as Gson JSON under the key
     * "data[json]". Returns null for a null or empty list, or when any single item throws while
     * being converted. Callers treat null as a conversion failure. Type codes map to LinePoint
     * types: 101 and 106 to 0, 102 to 1, 103 to 2, 104 to 3, 105 to 5, 107 to 6. Items with any
     * other code are dropped.
     */
    private WeakHashMap<String, Object> getOrganizedMeasureLine(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0) {
            return null;
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        List<IMeasureItem> validLines = filterLines(lines);
        List<LinePoint> linePoints = new ArrayList<>();
        int size = validLines.size();
        for (int i = 0; i < size; i++) {
            try {
                IMeasureItem line = validLines.get(i);
                if (line.getType() == 101) {
                    MeasureLineBean bean = (MeasureLineBean) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(bean.getMeasureValue());
                        linePoint.setLine_name(bean.getLine_name());
                        linePoint.setStart_x(bean.getStartPoint().x);
                        linePoint.setStart_y(bean.getStartPoint().y);
                        linePoint.setEnd_x(bean.getEndPoint().x);
                        linePoint.setEnd_y(bean.getEndPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setStartGuide_x(bean.getGuidPoint2Start().x);
                        linePoint.setStartGuide_y(bean.getGuidPoint2Start().y);
                        linePoint.setEndGuide_x(bean.getGuidePoint2End().x);
                        linePoint.setEndGuide_y(bean.getGuidePoint2End().y);
                        // The index is the position in the list returned by filterLines, not in
                        // the board's own list.
                        linePoint.setIndex(i);
                        linePoint.setType(0);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 104) {
                    // The four text-box corners go into the generic slots: left-top to start,
                    // right-top to end, left-bottom to startGuide, right-bottom to endGuide.
                    MeasureText bean = (MeasureText) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(bean.getMeasureText());
                        linePoint.setStart_x(bean.getLeftTopPoint().x);
                        linePoint.setStart_y(bean.getLeftTopPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setEnd_x(bean.getRightTopPoint().x);
                        linePoint.setEnd_y(bean.getRightTopPoint().y);
                        linePoint.setFont_size(bean.getFont_size());
                        linePoint.setStartGuide_x(bean.getLeftBottomPoint().x);
                        linePoint.setStartGuide_y(bean.getLeftBottomPoint().y);
                        linePoint.setEndGuide_x(bean.getRightBottomPoint().x);
                        linePoint.setEndGuide_y(bean.getRightBottomPoint().y);
                        linePoint.setIndex(i);
                        linePoint.setType(3);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 102) {
                    // The angle's points go into the slots in this order: end to start, base to
                    // end, middle to startGuide, start to endGuide. No index is set for this type.
                    MeasureAngle bean = (MeasureAngle) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(bean.getMeasureValue());
                        linePoint.setIndex(i);
                        linePoint.setStart_x(bean.getEndPoint().x);
                        linePoint.setStart_y(bean.getEndPoint().y);
                        linePoint.setEnd_x(bean.getBasePoint().x);
                        linePoint.setEnd_y(bean.getBasePoint().y);
                        linePoint.setEndGuide_x(bean.getStartPoint().x);
                        linePoint.setEndGuide_y(bean.getStartPoint().y);
                        linePoint.setStartGuide_x(bean.getMiddlePoint().x);
                        linePoint.setStartGuide_y(bean.getMiddlePoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setType(1);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 103) {
                    MeasureLineCircleBean bean = (MeasureLineCircleBean) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(bean.getMeasureValue());
                        // sub_value is filled only for this type. The startGuide slot repeats the
                        // start point.
                        linePoint.setSub_value(bean.getMeasureValueH());
                        linePoint.setStart_x(bean.getStartPoint().x);
                        linePoint.setStart_y(bean.getStartPoint().y);
                        linePoint.setEnd_x(bean.getEndPoint().x);
                        linePoint.setEnd_y(bean.getEndPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setStartGuide_x(bean.getStartPoint().x);
                        linePoint.setStartGuide_y(bean.getStartPoint().y);
                        linePoint.setEndGuide_x(bean.getGuidePoint2End().x);
                        linePoint.setEndGuide_y(bean.getGuidePoint2End().y);
                        linePoint.setIndex(i);
                        linePoint.setType(2);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 105) {
                    MeasureChaiText bean = (MeasureChaiText) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setStart_x(bean.getLeftTopPoint().x);
                        // This type always stores the same fixed text rather than a measured
                        // value.
                        linePoint.setValue("拆");
                        linePoint.setStart_y(bean.getLeftTopPoint().y);
                        linePoint.setEnd_x(bean.getRightTopPoint().x);
                        linePoint.setEnd_y(bean.getRightTopPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setStartGuide_x(bean.getLeftBottomPoint().x);
                        linePoint.setStartGuide_y(bean.getLeftBottomPoint().y);
                        linePoint.setEndGuide_x(bean.getRightBottomPoint().x);
                        linePoint.setEndGuide_y(bean.getRightBottomPoint().y);
                        linePoint.setIndex(i);
                        linePoint.setType(5);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 106) {
                    MeasureFastBean bean = (MeasureFastBean) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(bean.getMeasureValue());
                        linePoint.setStart_x(bean.getStartPoint().x);
                        linePoint.setStart_y(bean.getStartPoint().y);
                        linePoint.setEnd_x(bean.getEndPoint().x);
                        linePoint.setEnd_y(bean.getEndPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setStartGuide_x(bean.getGuidPoint2Start().x);
                        linePoint.setStartGuide_y(bean.getGuidPoint2Start().y);
                        linePoint.setEndGuide_x(bean.getGuidePoint2End().x);
                        linePoint.setEndGuide_y(bean.getGuidePoint2End().y);
                        linePoint.setIndex(i);
                        // Written with type 0 like 101, so the two cannot be told apart in the
                        // JSON.
                        linePoint.setType(0);
                        linePoints.add(linePoint);
                    }
                } else if (line.getType() == 107) {
                    MeasureVoiceBean bean = (MeasureVoiceBean) line;
                    if (bean != null) {
                        LinePoint linePoint = new LinePoint();
                        // A voice mark keeps only its start point. Its value is the recording URL.
                        linePoint.setValue(bean.getUrl());
                        linePoint.setStart_x(bean.getStartPoint().x);
                        linePoint.setStart_y(bean.getStartPoint().y);
                        linePoint.setColor(bean.getColor());
                        linePoint.setIndex(i);
                        linePoint.setType(6);
                        linePoints.add(linePoint);
                    }
                }
            } catch (Exception e) {

                // One bad item discards the whole result, not just that item.
                return null;
            }
        }
        String json = new Gson().toJson(linePoints);
        params.put("data[json]", json);
        return params;
    }

    /**
     * Offline save. It does nothing once destroyed, and an empty thumbUrl aborts with a toast.
     * mDataType 3 edits a cached cave and 2 creates one. Any other value only clears
     * BigPicManager.
     */
    private void saveMeasureLinesLocal(String thumbUrl, File file) {

        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(thumbUrl)) {
            ToastUtils.showLong("保存缩略图失败");
            return;
        }
        if (mDataType == 3) {
            editData(thumbUrl, file);
        } else if (mDataType == 2) {
            newData(thumbUrl, file);

        }

        // Clears the shared picture after either branch, including when editData returned early.
        BigPicManager.clear();

    }

    /**
     * Read by editData and newData when building the DataBean, so they must be filled before
     * saveMeasureLinesLocal runs.
     */
    String json;
    List<IMeasureItem> lines;
    String mImageUrlLocal;
    int width;
    int height;
    int picWidth;
    int picHeight;

    /**
     * Replaces the DataBean of the matching cave detail inside the locally cached project, then
     * persists the whole project row. Requires caveBean and a cached ProjectLocalBeanList for
     * projectId.
     */
    private void editData(String projectCover, File file) {
        if (caveBean == null) {
            ToastUtils.showLong(R.string.data_error);
            return;
        }

        caveBean.setThumbnail(projectCover);
        caveBean.setProject_id(projectId);
        DataBean dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setThumbnail(projectCover);
        dataBean.setPicture_of_marking(thumbnailTempPath1);
        dataBean.setUrl(mImageUrlLocal);
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        caveBean.setData(dataBean);
        caveBean.setIsOffline("1");
        // Only projects already present in the local list cache can be edited offline.
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        if (projectLocalBeanList == null) {
            ToastUtils.showLong("在线洞口暂不支持离线编辑");
            return;
        }
        ProjectBean projectBean = projectLocalBeanList.getProjectBean();
        List<CaveBean> caves = projectBean.getCaves();
        if (caves == null) {
            ToastUtils.showLong(R.string.data_error);
            return;
        }
        if (caves != null && caves.size() > 0) {
            int size2 = caves.size();
            for (int i = 0; i < size2; i++) {
                CaveBean bean = caves.get(i);
                // Both the cave id and the detail id are compared with caveDetailId, so a detail
                // is updated only when both equal it. The break leaves only the inner loop.
                if (bean.getId().equals(caveDetailId)) {
                    List<DataBeanX> cave_detail = bean.getCave_detail();
                    if (cave_detail != null && cave_detail.size() > 0) {


                        for (int i1 = 0; i1 < cave_detail.size(); i1++) {
                            DataBeanX dataBeanX = cave_detail.get(i1);
                            if (dataBeanX.getId().equals(caveDetailId)) {
                                dataBeanX.setData(dataBean);
                                //add the areas
                                if (!TextUtils.isEmpty(definitionArea)) {
                                    Float f = Float.valueOf(definitionArea);
                                    dataBeanX.setTotal_area(f);
                                } else {
                                    if (!TextUtils.isEmpty(caveTotalArea)) {

                                        dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
                                    }
                                }
                                bean.setThumbnail(projectCover);
                                bean.setPicture_of_marking(mImageMaraking);
                                break;
                            }
                        }
                    }
                }

            }


        }
        //修改缩略图
        projectBean.setCover_src(projectCover);
        projectLocalBeanList.setId(projectId);
        projectLocalBeanList.setProjectBean(projectBean);
        projectLocalBeanListDao.update(projectLocalBeanList);
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
    }

    /**
     * Builds a new cave holding a single detail and adds it to the local cache for projectId.
     */
    private void newData(String projectCover, File file) {
        //1. 本地存储，没有就新建一条，并查找project原来的信息，通过层层冒泡的方式将这个数据添加到该结构内，返回去刷新本地列表
        if (caveBean == null) {
            caveBean = new CaveBean();
        }
        // The same second-precision timestamp string serves as created_at and as the id of both
        // the cave and its detail.
        String created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        caveBean.setCreated_at(created_at);
        caveBean.setName(mName);
        caveBean.setId(created_at);
        caveBean.setThumbnail(projectCover);
        caveBean.setPicture_of_marking(projectCover);
        caveBean.setProject_id(projectId);
        DataBean dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setThumbnail(projectCover);
        String path = UriUtils.uri2File(BigPicManager.getUri()).getAbsolutePath();
        // Falls back to the given file when the path resolved from BigPicManager's Uri is empty.
        dataBean.setUrl(TextUtils.isEmpty(path)?file.getAbsolutePath():path);
        dataBean.setPicture_of_marking(TextUtils.isEmpty(path)?file.getAbsolutePath():path);
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        caveBean.setData(dataBean);
        List<DataBeanX> dataBeanXS = new ArrayList<>();
        DataBeanX dataBeanX = new DataBeanX();
        dataBeanX.setIs_shortcut(0);
        dataBeanX.setData(dataBean);
        dataBeanX.setCreated_at(created_at);
        dataBeanX.setId(created_at);
        //add the areas
        if (!TextUtils.isEmpty(definitionArea)) {
            Float f = Float.valueOf(definitionArea);
            dataBeanX.setTotal_area(f);
        } else {
            if (!TextUtils.isEmpty(caveTotalArea)) {

                dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
            }
        }

        dataBeanXS.add(dataBeanX);
        caveBean.setCave_detail(dataBeanXS);

        caveBean.setIsOffline("1");
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        // If the project is not cached yet, it is copied from projectBeanDao through
        // CaveUtil.modelA2B. It is then inserted as a new row whose only cave is this one.
        if (projectLocalBeanList == null) {
            //根据projectId取出项目，然后整体保存为一条本地缓存
            ProjectBean projectBean = projectBeanDao.load(projectId);
            List<CaveBean> caveList = new ArrayList<>();
            ProjectBean projectBean1 = CaveUtil.modelA2B(projectBean);
            caveList.add(0, caveBean);
            projectBean1.setCaves(caveList);
            projectBean1.setCover_src(projectCover);
            ProjectLocalBeanList caveBeanList = new ProjectLocalBeanList();
            caveBeanList.setId(projectId);
            caveBeanList.setProjectBean(projectBean1);
            projectLocalBeanListDao.insert(caveBeanList);

        } else {
            ProjectBean projectBean = projectLocalBeanList.getProjectBean();
            List<CaveBean> caves = projectBean.getCaves();
            if (caves == null) {
                caves = new ArrayList<>();

            }
            // Inserting at 0 keeps the newest cave first.
            caves.add(0, caveBean);
            projectBean.setCaves(caves);
            projectBean.setCover_src(projectCover);
            projectLocalBeanList.setId(projectId);
            projectLocalBeanList.setProjectBean(projectBean);
            projectLocalBeanListDao.update(projectLocalBeanList);
        }
        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        getSupportDelegate().pop();
        //通知项目详情界面刷新
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));

    }

    /**
     * Online save. An empty thumbUrl aborts with a toast. A missing board is rebuilt so its lines
     * can still be read, with the image layer taken from BigPicManager when a Uri exists. A null
     * data map means the lines could not be converted. mDataType values other than 2 to 5 send
     * nothing.
     */
    private void saveMeasureLines(String thumbUrl, String managingThumbUrl) {
        if (isDestoryed) {
            return;
        }
        if (TextUtils.isEmpty(thumbUrl)) {
            ToastUtils.showLong("保存缩略图失败");
            return;
        }
        if (MarkViewBoard == null) {
            MarkViewBoard = new MarkViewBoard(context);
            if (BigPicManager.getUri() != null) {
                MarkViewBoard.setImageLayer(BigPicManager.getUri());
            }
        }
        WeakHashMap<String, Object> dataMap = getDataMap(MarkViewBoard.getAllMeasureLines());
        // 解析失败
        if (dataMap == null) {
            LatteLoader.stopLoading();
            ToastUtils.showShort("数据处理错误，请稍后重试");
            return;
        }
        // Must be set before addData runs, because its success callback patches the project cover
        // with picThumbUrl.
        picThumbUrl = thumbUrl;
        dataMap.put("data[thumbnail]", thumbUrl);
        dataMap.put("cover_src", thumbUrl);
        dataMap.put("picture_of_marking", managingThumbUrl);
        if (mDataType == 3) {
            updateEdit(dataMap);
        } else if (mDataType == 2 || mDataType == 5) {
            addData(dataMap, "/api/account/caves/", false, projectId);
        } else if (mDataType == 4) {
            if (fromWindowFlag) {
                addData(dataMap, "/api/account/caves/");
            } else {
                createData(dataMap, "/api/account/caves/");
            }
        }
    }

    /**
     * PATCHes the cave detail. Only on a successful response does it go on to the two-argument
     * editData with the cave URL. Unsuccessful responses are not reported here.
     */
    private void updateEdit(WeakHashMap dataMap) {
        RestClient.builder().url("/api/account/cave-details/" + caveDetailId)
                .params(dataMap).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity entity) {
                if (entity.isSuccessful()) {
                    editData(dataMap, "/api/account/caves/" + mCaveId);
                }
            }
        }).build().patch();
    }

    /**
     * POSTs the cave. On success it patches the project cover, closes this screen and posts
     * refresh events. On network failure nothing is saved. A toast is shown only when local saving
     * is not allowed for this user.
     */
    private void addData(WeakHashMap dataMap, final String url, final boolean fromTrouble, String project_id) {
        LinkedRestClient.builder().url(url).timeout().loader(getContext()).params(dataMap).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong("1111111111");
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                //在此处对本地数据库的情况进行汇总和判断
                ProjectBean first = projectBeanDao.load(project_id);
                if (first != null) {

                    List<ProjectOperatorBean> project_operator = first.getProjectOperatorBean();
                    boolean isWorker = false;
                    // Any operator with a non-empty worker id counts as a worker.
                    for (ProjectOperatorBean projectOperatorBean : project_operator) {
                        String image = projectOperatorBean.getWorker_id();
                        if (!TextUtils.isEmpty(image)) {
                            isWorker = true;
                        }
                    }
                    //没有质量安全和工长等角色
                    //包经理为自己
                    UserProfile user = AccountManager.getCurrentUser();
                    String userId = user.getId();
                    // Local saving is refused when a worker is assigned or the current user is not
                    // the project's manager.
                    if (isWorker || !first.getManager_id().equals(userId)) {
                        ToastUtils.showLong("不支持本地保存");
                    }

                }

            }
        }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(final ResponseEntity entity) {
                if (entity.isSuccessful()) {
                    // The response can arrive after this screen is gone. In that case nothing
                    // further runs, including the cover patch and the events.
                    if (isDestoryed) {
                        return;
                    }
                    // 更新project的cover_src
                    RestClient.builder().loader(getContext())
                            .url("/api/account/projects/" + project_id)
                            .params("cover_src", picThumbUrl).error(new SimpleError()).failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (!entity.isSuccessful()) {
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                }
                            }).build().patch();
                    ToastUtils.showLong("保存成功");
                    BigPicManager.clear();
                    JSONObject jsonobject = JSON.parseObject(entity.getObj());
                    // The new cave id is read from the response's "id" field.
                    String caveId = jsonobject.getString("id");
                    // With fromTrouble, the cave id is blanked unless isHmcCave, then handed over
                    // with ADD_PROJECT_TO. The shown calls all pass false, so they take the else
                    // branch.
                    if (fromTrouble && !TextUtils.isEmpty(project_id)) {
                        getSupportDelegate().pop();
                        if (!isHmcCave) {
                            caveId = "";
                        }
                        EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", project_id, caveId));
                    } else {
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                        // Only HMC caves request a jump to the saved cave.
                        if (isHmcCave) {
                            EventBus.getDefault().post(new MessageEvent("CAVE_SAVE_JUMP", caveId));
                        }
                    }
                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                } else {
                    ToastUtils.showLong(entity.getMsg());
                }
            }

        }).linkedbuilder().post();
        // Runs as soon as the request is dispatched, before any callback fires.
        LatteLoader.stopLoading();
    }

    /**
     * Adds a cave with no project id and fromTrouble false.
     */
    private void addData(WeakHashMap dataMap, final String url) {
        addData(dataMap, url, false, null);
    }
}

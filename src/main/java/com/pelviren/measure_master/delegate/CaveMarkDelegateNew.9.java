package com.pelviren.measure_master.delegate;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AddBotImgAdapter;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Marking screen that writes edits only into projects already held in the local
 * ProjectLocalBeanList table.
 */
public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    private boolean isMenc;
    private String mCaveId;
    private String projectId;
    private ProjectLocalBeanListDao projectLocalBeanListDao;
    private CaveBean caveBean;
    String mImageUrlLocal;
    private int mDataType;
    private String caveTotalArea;
    private String definitionArea;
    private static String mImageUrl;
    private String caveDetailId;
    private String mImageMaraking;
    private boolean isClickSave = false;
    private View clickView;
    private int selectPosition;
    private List<CaveBeanSimple.CaveDetailBean> mMarkList;
    AddBotImgAdapter mBotAdapter;
    boolean isReturn;

    /**
     * Saves the current marking into the stored project. With isMenc set, it finds the cave by
     * mCaveId and its detail by caveDetailId, and also updates the matching mMarkList entry.
     * Otherwise it updates only the stored detail.
     */
    private void editData(
            String picUrl,
            String json,
            File file,
            String marking_json,
            String voice_json,
            String polygon_json,
            String irregular_json,
            String image_identification) {

        // Without a caveBean nothing is written and the loader is not stopped here.
        if (caveBean == null) {
            ToastUtils.showLong(R.string.data_error);
            return;
        }

        // The file is read here before any branch, so callers must pass a non-null file even when
        // isMenc is false.
        Log.e("123478", "picUrl:" + file.getPath());
        Log.e("1234", "json:" + json);
        caveBean.setThumbnail(picUrl);
        caveBean.setProject_id(projectId);
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        int picWidth = markViewBoard.getPicWidth();
        int picHeight = markViewBoard.getPicHeight();

        DataBean dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setMarking_json(marking_json);
        dataBean.setVoice_json(voice_json);
        dataBean.setThumbnail(picUrl);
        // With isMenc the stored url is the saved file, otherwise the local image path is kept.
        if (isMenc) {
            dataBean.setUrl(file.getPath());
        } else {
            dataBean.setUrl(mImageUrlLocal);
        }
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(picWidth));
        dataBean.setPicHeight(String.valueOf(picHeight));
        // String.valueOf on a null string stores the text "null", not null. The same holds for the
        // two fields below and for the matching fields on newDataBean.
        dataBean.setIrregular_json(String.valueOf(irregular_json));
        dataBean.setPolygon_json(String.valueOf(polygon_json));
        dataBean.setImage_identification(String.valueOf(image_identification));
        caveBean.setData(dataBean);
        caveBean.setMarking_json(marking_json);
        caveBean.setVoice_json(voice_json);

        caveBean.setIsOffline("1");
        // caveBean has already been changed above, so those in-memory changes remain even when
        // this returns without saving.
        ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);
        //没有这个表中就谁也不管
        if (projectLocalBeanList == null) {
            ToastUtils.showLong("在线洞口暂不支持离线编辑");
            return;
        }
        Log.e("hwx96", "数据库表二中存在这个离线项目，只需要更新4");
        if (isMenc) {
            ProjectBean projectBean = projectLocalBeanList.getProjectBean();
            List<CaveBean> data1 = projectBean.getCaves();
            if (data1 == null) {
                ToastUtils.showLong(R.string.data_error);
                return;
            }
            if (data1 != null && data1.size() > 0) {
                Log.e("hwx96", "caveDetailId:" + caveDetailId);
                Log.e("hwx96", "mCaveId:" + mCaveId);
                Log.e("refreshUI", "保存的+4:" + picUrl);
                for (int p = 0; p < data1.size(); p++) {
                    Log.e("hwx96", "cavesId:" + data1.get(p).getId());
                    Log.e("hwx96", "cavesId:" + mCaveId);
                    if (data1.get(p).getId().equals(mCaveId)) {
                        List<DataBeanX> list = data1.get(p).getCave_detail();
                        Log.e("hwx96", "list的大小:" + (list == null ? 0 : list.size()));
                        Log.e("hwx96", "list的大小:" + (list == null));
                        if (list != null && list.size() > 0) {
                            for (DataBeanX dataBeanX : list) {
                                Log.e("数据库表二中存在这个离线项目，只需要更新4", "dataBeanX:" + dataBeanX.getId());
                                Log.e("数据库表二中存在这个离线项目，只需要更新4", "caveDetailId:" + caveDetailId);
                                Log.e("hwx96", "dataBeanX:" + dataBeanX.getId());
                                if (dataBeanX.getId().equals(caveDetailId)) {
                                    Log.e("数据库表二中存在这个离线项目，只需要更新4", "picUrl");
                                    Log.e("hwx96", "如果cave_detail里面的id一样，则替换data");
                                    dataBeanX.setData(dataBean);    //数据库替换
                                    CaveBeanSimple.CaveDetailBean caveDetailNew = new CaveBeanSimple.CaveDetailBean();
                                    if (!TextUtils.isEmpty(definitionArea)) {
                                        // definitionArea wins over caveTotalArea, and if both are
                                        // empty the old total area is kept. Float.valueOf throws
                                        // NumberFormatException on non-numeric text, which stops
                                        // the save before the record is written.
                                        dataBeanX.setTotal_area(Float.valueOf(definitionArea));
                                    } else if (!TextUtils.isEmpty(caveTotalArea)) {
                                        dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
                                    }

                                    // The copy kept in mMarkList uses picUrl as both url and
                                    // thumbnail, whereas dataBean's url is the file path.
                                    CaveBeanSimple.CaveDetailBean.DataBeanX newDataBean = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                                    newDataBean.setThumbnail(picUrl);
                                    newDataBean.setJson(json);
                                    newDataBean.setMarking_json(marking_json);
                                    newDataBean.setVoice_json(voice_json);
                                    newDataBean.setUrl(picUrl);
                                    Log.e("refreshUI", "保存的" + file.getPath());
                                    newDataBean.setHeight(String.valueOf(height));
                                    newDataBean.setWidth(String.valueOf(width));
                                    newDataBean.setPicWidth(String.valueOf(picWidth));
                                    newDataBean.setPicHeight(String.valueOf(picHeight));
                                    newDataBean.setIrregular_json(String.valueOf(irregular_json));
                                    newDataBean.setPolygon_json(String.valueOf(polygon_json));
                                    newDataBean.setImage_identification(String.valueOf(image_identification));


                                    caveDetailNew.setData(newDataBean);
                                    caveDetailNew.setId(caveDetailId);
                                    Log.e("hwx7895json", "id：" + caveDetailNew.getId());
                                    Log.e("hwx7895json", "picUrl：" + picUrl);

                                    Log.e("refreshUI","refreshUI的id"+caveDetailId);
                                    // Only the first mMarkList entry with the saved id is
                                    // replaced, so the bottom list shows the new data. With no
                                    // match the list is left unchanged.
                                    for (int i = 0; i < mMarkList.size(); i++) {
                                        Log.e("hwx96", "mMarkList的第" + i + "位，id为+" + mMarkList.get(i).getId());
                                        Log.e("hwx96", "dataBeanX的id为" + dataBeanX.getId());
                                        if (dataBeanX.getId().equals(mMarkList.get(i).getId())) {    //切换的同时，更新mMarkList的状态
                                            mMarkList.set(i, caveDetailNew);
                                            Log.e("hwx96", "mMarkList更新了");
                                            Log.e("hwx96", "mMarkList更新了+" + mMarkList.get(i).getData().getJson());
                                            Log.e("hwx96", "mMarkList更新了+" + mMarkList.get(i).getData().getUrl());
                                            break;
                                        }
                                    }
                                    Log.e("hwx96", "picUrl:" + picUrl);
                                    // The cave thumbnail takes the static mImageUrl, while the
                                    // detail and cover use picUrl.
                                    data1.get(p).setThumbnail(mImageUrl);
                                    data1.get(p).setVoice_json(voice_json);
                                    data1.get(p).setMarking_json(marking_json);
                                    data1.get(p).setPicture_of_marking(mImageMaraking);

                                    projectBean.setCaves(data1);
                                    // This break leaves only the detail loop. The outer loop keeps
                                    // scanning the remaining caves.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // The cover is set and the record written even when no cave or detail matched. A miss
            // still saves and shows success.
            projectBean.setCover_src(picUrl);
            projectLocalBeanList.setId(projectId);
            projectLocalBeanList.setProjectBean(projectBean);
            projectLocalBeanListDao.update(projectLocalBeanList);
            LatteLoader.stopLoading();
            ToastUtils.showLong("保存成功");
            // With isReturn set, these two events are posted again at the end of this branch, so
            // listeners get each one twice.
            if (isReturn) {
                Log.e("hwx", "pop6");
                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                getSupportDelegate().pop();
            }
            // The stored click runs first. The flag is then cleared so the following save does not
            // chain again. The position goes out on LiveEventBus after a 300 ms delay.
            if (isClickSave) {//保存完之后执行连续下一个点
                viewPerformClick(clickView);
                isClickSave = false;
                Log.i("savess-", "保存成功饿1----" + selectPosition);
                LiveEventBus
                        .get("position", Integer.class)
                        .postDelay(selectPosition, 300);
                mDataType = 2;
            }
            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
        } else {
            ProjectBean projectBean = projectLocalBeanList.getProjectBean();
            List<CaveBean> data = projectBean.getCaves();
            if (data == null) {
                ToastUtils.showLong(R.string.data_error);
                return;
            }
            if (data != null && data.size() > 0) {
                for (CaveBean caveBean : data) {
                    // Unlike the isMenc branch, the cave itself is compared with caveDetailId
                    // rather than mCaveId. A detail is updated only when its cave has that same
                    // id. The loop variable hides the caveBean field.
                    if (caveBean.getId().equals(caveDetailId)) {
                        List<DataBeanX> list = caveBean.getCave_detail();
                        if (list != null && list.size() > 0) {
                            for (DataBeanX dataBeanX : list) {
                                if (dataBeanX.getId().equals(caveDetailId)) {
                                    dataBeanX.setData(dataBean);
                                    if (!TextUtils.isEmpty(definitionArea)) {
                                        dataBeanX.setTotal_area(Float.valueOf(definitionArea));
                                    } else if (!TextUtils.isEmpty(caveTotalArea)) {
                                        dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
                                    }
                                    caveBean.setThumbnail(picUrl);
                                    caveBean.setVoice_json(voice_json);
                                    caveBean.setMarking_json(marking_json);
                                    caveBean.setPicture_of_marking(mImageMaraking);

                                    break;
                                }
                            }
                        }
                    }
                }
            }
            projectBean.setCover_src(picUrl);
            projectLocalBeanList.setId(projectId);
            projectLocalBeanList.setProjectBean(projectBean);
            projectLocalBeanListDao.update(projectLocalBeanList);
            LatteLoader.stopLoading();
            ToastUtils.showLong("保存成功");
            Log.i("savess-", "保存成功饿1");
            // Here the screen is popped before the event is posted. Either way, the event goes out
            // once.
            if (isReturn) {
                getSupportDelegate().pop();
                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
            } else
                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        }
    }

    /**
     * Replays the stored click, then marks the saved position as checked and redraws the bottom
     * adapter.
     */
    private void viewPerformClick(View clickView) {
        // A null clickView only skips the click, and the entry is still checked. selectPosition
        // must index an existing mMarkList entry, or the get below throws.
        if (clickView != null) {
            clickView.performClick();
        }
        //修改成功，把保存的位置设为选中
        mMarkList.get(selectPosition).setCheck(true);
        mBotAdapter.notifyDataSetChanged();
        Log.e("mB更新", "mBotAdapter.notifyDataSetChanged();3");
        Log.i("savess-", "保存成功饿1----" + mMarkList.get(selectPosition).isCheck());
    }
}

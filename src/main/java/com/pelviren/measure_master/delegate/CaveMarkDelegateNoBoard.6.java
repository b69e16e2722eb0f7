package com.pelviren.measure_master.delegate;
import android.text.TextUtils;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.LinePoint;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureChaiText;
import com.pelviren.measure_master.model.MeasureFastBean;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureLineCircleBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.measure.MeasureView;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Measuring screen without a drawing board: turns the items on MarkViewNoBoard into strings and
 * JSON and saves them into the locally stored project.
 */
public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {


    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    private ProjectLocalBeanListDao projectLocalBeanListDao;

    List<IMeasureItem> lines;

    /**
     * Only 2 (new data) and 3 (edit) lead to a save in saveMeasureLinesLocal; any other value
     * saves nothing.
     */
    private int mDataType;
    private String projectId;
    /**
     * Used as the match key for both the cave id and the cave detail id in editData.
     */
    private String caveDetailId;

    private CaveBean caveBean;
    String mImageUrlLocal;

    private String caveTotalArea;
    /**
     * When set, this takes priority over caveTotalArea as the stored total area; both must parse
     * as a float.
     */
    private String definitionArea;

    // Drops incomplete lines, angles and texts and resets the edit color to the normal one
    private List<IMeasureItem> filterLines(List<IMeasureItem> list) {
        // An empty input gives null, not an empty list, so callers must handle null.
        if(list == null || list.size() == 0){
            return null;
        }
        // The list is changed in place, so the caller's list loses the dropped items too.
        for (int i = 0; i < list.size(); i++) {
            IMeasureItem iMeasureItem = list.get(i);
            if(iMeasureItem.getType() == 101){
                MeasureLineBean lineBean = (MeasureLineBean) iMeasureItem;
                // Board lines are kept even without points; only ordinary lines need all four
                // points.
                if(!lineBean.isShowBoard() && (lineBean.getStartPoint() == null || lineBean.getEndPoint() == null || lineBean.getGuidePoint2End() == null || lineBean.getGuidPoint2Start() == null)){
                    list.remove(lineBean);
                    // Step back so the item that slid into slot i after the removal is not
                    // skipped.
                    i--;
                }
                // Runs even when the item was just removed; that only touches the removed object.
                if(lineBean.getColor() == MeasureView.mEditColor){
                    lineBean.setColor(MeasureView.mUnEditColor);
                }
            }else if(iMeasureItem.getType() == 102){
                MeasureAngle lineBean = (MeasureAngle) iMeasureItem;
                if(lineBean.getStartPoint() == null || lineBean.getEndPoint() == null ){
                    list.remove(lineBean);
                    i--;
                }
                if(lineBean.getColor() == MeasureView.mEditColor){
                    lineBean.setColor(MeasureView.mUnEditColor);
                }
            }else if(iMeasureItem.getType() == 104){
                MeasureText textBean = (MeasureText) iMeasureItem;
                if(textBean.getMiddlePoint() == null){
                    list.remove(textBean);
                    i--;
                }
            }
        }
        return list;
    }
    private WeakHashMap<String, Object> getOrganizedMeasureLine(List<IMeasureItem> listTemp) {
        // Returns null for an empty input; it also returns null if any item throws while being
        // converted.
        if(listTemp == null || listTemp.size() == 0){
            return null;
        }
        WeakHashMap<String, Object> paramsTemp = new WeakHashMap<>();
        // filterLines strips incomplete items from listTemp itself, so the caller's list shrinks.
        List<IMeasureItem> list = filterLines(listTemp);
        int size = list.size();
        List<LinePoint> mDataList = new ArrayList<>();
        // The index stored on each point is its position in the filtered list, not in the list as
        // drawn.
        for (int i = 0; i < size; i++) {
            try {
                IMeasureItem iMeasureItem = list.get(i);
                // Type mapping: 101 and 106 both become type 0, 102 becomes 1, 103 becomes 2, 104
                // becomes 3, 105 becomes 5 and 107 becomes 6. Other types are left out.
                if (iMeasureItem.getType() == 101) {
                    MeasureLineBean line = (MeasureLineBean) iMeasureItem;
                    if (line != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(line.getMeasureValue());
                        linePoint.setLine_name(line.getLine_name());
                        linePoint.setStart_x(line.getStartPoint().x);
                        linePoint.setStart_y(line.getStartPoint().y);
                        linePoint.setEnd_x(line.getEndPoint().x);
                        linePoint.setEnd_y(line.getEndPoint().y);
                        linePoint.setColor(line.getColor());//记录线条颜色
                        linePoint.setStartGuide_x(line.getGuidPoint2Start().x);
                        linePoint.setStartGuide_y(line.getGuidPoint2Start().y);
                        linePoint.setEndGuide_x(line.getGuidePoint2End().x);
                        linePoint.setEndGuide_y(line.getGuidePoint2End().y);
                        linePoint.setIndex(i);
                        linePoint.setType(0);
                        mDataList.add(linePoint);
                    }
                }else if(iMeasureItem.getType() == 104) {
                    MeasureText textEdit = (MeasureText) iMeasureItem;
                    if (textEdit != null) {
                        LinePoint textBean = new LinePoint();
                        textBean.setValue(textEdit.getMeasureText());
                        // Text corners map as left-top to start, right-top to end, left-bottom to
                        // start guide and right-bottom to end guide.
                        textBean.setStart_x(textEdit.getLeftTopPoint().x);
                        textBean.setStart_y(textEdit.getLeftTopPoint().y);
                        textBean.setColor(textEdit.getColor());
                        textBean.setEnd_x(textEdit.getRightTopPoint().x);
                        textBean.setEnd_y(textEdit.getRightTopPoint().y);
                        textBean.setFont_size(textEdit.getFont_size());
                        textBean.setStartGuide_x(textEdit.getLeftBottomPoint().x);
                        textBean.setStartGuide_y(textEdit.getLeftBottomPoint().y);
                        textBean.setEndGuide_x(textEdit.getRightBottomPoint().x);
                        textBean.setEndGuide_y(textEdit.getRightBottomPoint().y);
                        textBean.setIndex(i);
                        textBean.setType(3);
                        mDataList.add(textBean);
                    }
                }else if(iMeasureItem.getType() == 102) {
                    MeasureAngle angle = (MeasureAngle) iMeasureItem;
                    if (angle != null) {
                        LinePoint measureAngle = new LinePoint();
                        measureAngle.setValue(angle.getMeasureValue());
                        measureAngle.setIndex(i);
                        // Angle points are shuffled: end point to start, base point to end, start
                        // point to end guide, middle point to start guide.
                        measureAngle.setStart_x(angle.getEndPoint().x);
                        measureAngle.setStart_y(angle.getEndPoint().y);
                        measureAngle.setEnd_x(angle.getBasePoint().x);
                        measureAngle.setEnd_y(angle.getBasePoint().y);
                        measureAngle.setEndGuide_x(angle.getStartPoint().x);
                        measureAngle.setEndGuide_y(angle.getStartPoint().y);
                        measureAngle.setStartGuide_x(angle.getMiddlePoint().x);
                        measureAngle.setStartGuide_y(angle.getMiddlePoint().y);
                        measureAngle.setColor(angle.getColor());//记录线条颜色
                        measureAngle.setType(1);
                        mDataList.add(measureAngle);
                    }
                }else if(iMeasureItem.getType() == 103) {
                    MeasureLineCircleBean line = (MeasureLineCircleBean) iMeasureItem;
                    if (line != null) {
                        LinePoint lineCircle = new LinePoint();
                        lineCircle.setValue(line.getMeasureValue());
                        lineCircle.setSub_value(line.getMeasureValueH());
                        lineCircle.setStart_x(line.getStartPoint().x);
                        lineCircle.setStart_y(line.getStartPoint().y);
                        lineCircle.setEnd_x(line.getEndPoint().x);
                        lineCircle.setEnd_y(line.getEndPoint().y);
                        lineCircle.setColor(line.getColor());//记录线条颜色
                        // The start guide repeats the start point, since only the end guide is
                        // taken from the item.
                        lineCircle.setStartGuide_x(line.getStartPoint().x);
                        lineCircle.setStartGuide_y(line.getStartPoint().y);
                        lineCircle.setEndGuide_x(line.getGuidePoint2End().x);
                        lineCircle.setEndGuide_y(line.getGuidePoint2End().y);
                        lineCircle.setIndex(i);
                        lineCircle.setType(2);
                        mDataList.add(lineCircle);
                    }
                }else if(iMeasureItem.getType() == 105) {
                    MeasureChaiText textEdit = (MeasureChaiText) iMeasureItem;
                    if (textEdit != null) {
                        LinePoint textBean = new LinePoint();
                        textBean.setStart_x(textEdit.getLeftTopPoint().x);
                        // The value is always the fixed label, whatever text the item holds.
                        textBean.setValue("拆" );
                        textBean.setStart_y(textEdit.getLeftTopPoint().y);
                        textBean.setEnd_x(textEdit.getRightTopPoint().x);
                        textBean.setEnd_y(textEdit.getRightTopPoint().y);
                        textBean.setColor(textEdit.getColor());
                        textBean.setStartGuide_x(textEdit.getLeftBottomPoint().x);
                        textBean.setStartGuide_y(textEdit.getLeftBottomPoint().y);
                        textBean.setEndGuide_x(textEdit.getRightBottomPoint().x);
                        textBean.setEndGuide_y(textEdit.getRightBottomPoint().y);
                        textBean.setIndex(i);
                        textBean.setType(5);
                        mDataList.add(textBean);
                    }
                }else if(iMeasureItem.getType() == 106) {
                    MeasureFastBean lineE = (MeasureFastBean) iMeasureItem;
                    if (lineE != null) {
                        LinePoint linePoint = new LinePoint();
                        linePoint.setValue(lineE.getMeasureValue());
                        linePoint.setStart_x(lineE.getStartPoint().x);
                        linePoint.setStart_y(lineE.getStartPoint().y);
                        linePoint.setEnd_x(lineE.getEndPoint().x);
                        linePoint.setEnd_y(lineE.getEndPoint().y);
                        linePoint.setColor(lineE.getColor());//记录线条颜色
                        linePoint.setStartGuide_x(lineE.getGuidPoint2Start().x);
                        linePoint.setStartGuide_y(lineE.getGuidPoint2Start().y);
                        linePoint.setEndGuide_x(lineE.getGuidePoint2End().x);
                        linePoint.setEndGuide_y(lineE.getGuidePoint2End().y);
                        linePoint.setIndex(i);
                        linePoint.setType(0);
                        mDataList.add(linePoint);
                    }
                }else if(iMeasureItem.getType() == 107) {
                    MeasureVoiceBean textEdit = (MeasureVoiceBean) iMeasureItem;
                    if (textEdit != null) {
                        LinePoint textBean = new LinePoint();
                        textBean.setValue(textEdit.getUrl());
                        textBean.setStart_x(textEdit.getStartPoint().x);
                        textBean.setStart_y(textEdit.getStartPoint().y);
                        textBean.setColor(textEdit.getColor());
                        textBean.setIndex(i);
                        textBean.setType(6);
                        mDataList.add(textBean);
                    }
                }
            }catch (Exception e){
                return null;
            }
        }
        // All points go out as one Gson JSON array under this single key.
        paramsTemp.put("data[json]",  new Gson().toJson(mDataList));
        return paramsTemp;
    }


    // Pulls board lines, voices, images, irregular shapes and polygons out into ";"-separated strings,
    // then stores the remaining items as cave data
    private void saveMeasureLinesLocal(final String picUrl, final File file) {
        // Skip saving once the screen is gone, since the view and DAO are used below.
        if(isDestoryed){
            return ;
        }
        // Without a thumbnail path nothing is saved.
        if(TextUtils.isEmpty(picUrl)){
            ToastUtils.showLong("保存缩略图失败");
            return ;
        }
        // Each loop below removes the items it extracts, so getCaveData only receives what is
        // left.
        List<IMeasureItem> listTemp = markViewBoard.getAllMeasureLines();
        final StringBuffer board_json = new  StringBuffer();
        if(listTemp != null && listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                if (listTemp.get(i).getType() == 101) {
                    MeasureLineBean lineBean = (MeasureLineBean) listTemp.get(i);
                    // Only board lines are pulled out here; ordinary lines stay for the cave data.
                    // Each entry is "startX,startY,endX,endY;".
                    if (lineBean.isShowBoard()) {
                        board_json.append(lineBean.getStartPoint().x);
                        board_json.append(",");
                        board_json.append(lineBean.getStartPoint().y);
                        board_json.append(",");
                        board_json.append(lineBean.getEndPoint().x);
                        board_json.append(",");
                        board_json.append(lineBean.getEndPoint().y);
                        board_json.append(";");
                        listTemp.remove(i);
                        i--;
                    }
                }
            }
        }
        final StringBuffer voice_json = new  StringBuffer();
        if(listTemp != null && listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                // Each voice entry is "url,duration,x,y;".
                if (listTemp.get(i).getType() == 107) {
                    MeasureVoiceBean lineBean = (MeasureVoiceBean) listTemp.get(i);
                    voice_json.append(lineBean.getUrl());
                    voice_json.append(",");
                    voice_json.append(lineBean.getUrlTime());
                    voice_json.append(",");
                    voice_json.append(lineBean.getStartPoint().x);
                    voice_json.append(",");
                    voice_json.append(lineBean.getStartPoint().y);
                    voice_json.append(";");
                    listTemp.remove(i);
                    i--;
                }
            }
        }
        final StringBuilder marking_json = new  StringBuilder();
        if(listTemp != null && listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                if (listTemp.get(i).getType() == 91) {
                    MeasureImageBean lineBean = (MeasureImageBean) listTemp.get(i);
                    // Each image entry is "name,x,y,width,height;". Width and height come from
                    // endBot minus startTop. For example, startTop (10,20) and endBot (110,70)
                    // give a width of 100 and a height of 50.
                    marking_json.append(StringUtil.getAdd2Name(lineBean.getImgAdd()));
                    marking_json.append(",");
                    marking_json.append(lineBean.getStartTop().x);
                    marking_json.append(",");
                    marking_json.append(lineBean.getStartTop().y);
                    marking_json.append(",");
                    marking_json.append(lineBean.getEndBot().x-lineBean.getStartTop().x);
                    marking_json.append(",");
                    marking_json.append(lineBean.getEndBot().y-lineBean.getStartTop().y);
                    marking_json.append(";");
                    listTemp.remove(i);
                    i--;
                }
            }
        }
        final StringBuilder irregular_json = new  StringBuilder();
        if(listTemp != null && listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                if (listTemp.get(i).getType() == 90) {
                    MeasureIrregBean lineBean = (MeasureIrregBean) listTemp.get(i);
                    // Corners go startTop, endTop, endBot, startBot, then the image path and the
                    // fixed "android" tag.
                    irregular_json.append(lineBean.getStartTop().x);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getStartTop().y);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getEndTop().x);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getEndTop().y);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getEndBot().x);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getEndBot().y);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getStartBot().x);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getStartBot().y);
                    irregular_json.append(",");
                    irregular_json.append(lineBean.getImgPath());
                    irregular_json.append(",");
                    irregular_json.append("android");
                    irregular_json.append(";");
                    listTemp.remove(i);
                    i--;
                }
            }
        }
        final StringBuffer polygon_json = new  StringBuffer();
        if(listTemp != null && listTemp.size() > 0) {
            for (int i = 0; i < listTemp.size(); i++) {
                if (listTemp.get(i).getType() == 92) {
                    MeasurePolygonBean lineBean = (MeasurePolygonBean) listTemp.get(i);
                    // Each polygon entry holds exactly four points, as eight numbers.
                    polygon_json.append(lineBean.getPointF1().x);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF1().y);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF2().x);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF2().y);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF3().x);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF3().y);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF4().x);
                    polygon_json.append(",");
                    polygon_json.append(lineBean.getPointF4().y);
                    polygon_json.append(";");
                    listTemp.remove(i);
                    i--;
                }
            }
        }
        String json = CaveUtil.getCaveData(listTemp);
        if (mDataType == 3){
            // The argument order matters: the board string lands in the parameter named
            // marking_json, and the image string lands in image_identification.
            editData(picUrl, json , file, board_json.toString().trim(), voice_json.toString().trim(), polygon_json.toString().trim() , irregular_json.toString().trim(), marking_json.toString().trim());
        }else if(mDataType == 2){
            newData(picUrl, json,  file, board_json.toString().trim(), voice_json.toString().trim(), polygon_json.toString().trim() , irregular_json.toString().trim(), marking_json.toString().trim());
        }
        // This clears even when the save above returned early.
        if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
            BigPicManager.clear();
        }
    }

    private void editData(String picUrl, String json, File file, String marking_json,
                          String voice_json, String polygon_json, String irregular_json, String image_identification) {
        // Nothing is saved without a loaded cave.
        if(caveBean == null){
            ToastUtils.showLong(R.string.data_error);
            return ;
        }
        // The in-memory caveBean is already changed before the project checks below can return
        // early.
        caveBean.setThumbnail(picUrl);
        caveBean.setProject_id(projectId);
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        int mWidth = markViewBoard.getPicWidth();
        int mHeight = markViewBoard.getPicHeight();

        DataBean dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setMarking_json(marking_json);
        dataBean.setVoice_json(voice_json);
        dataBean.setThumbnail(picUrl);
        // The stored url is the local image path, not the thumbnail.
        dataBean.setUrl(mImageUrlLocal);
        // The view size and the picture size are stored separately as strings.
        dataBean.setHeight(String.valueOf(height));
        dataBean.setWidth(String.valueOf(width));
        dataBean.setPicWidth(String.valueOf(mWidth));
        dataBean.setPicHeight(String.valueOf(mHeight));
        dataBean.setIrregular_json(String.valueOf(irregular_json));
        dataBean.setPolygon_json(String.valueOf(polygon_json));
        dataBean.setImage_identification(String.valueOf(image_identification));
        caveBean.setData(dataBean);
        caveBean.setMarking_json(marking_json);
        caveBean.setVoice_json(voice_json);
        caveBean.setIsOffline("1");

        // Only projects kept in the local database can be edited here; a missing project gives a
        // toast and no save.
        ProjectLocalBeanList loadProject = projectLocalBeanListDao.load(projectId);
        if(loadProject == null){
            ToastUtils.showLong("在线洞口暂不支持离线编辑");
            return ;
        }
        ProjectBean projectBean = loadProject.getProjectBean();
        List<CaveBean> cave_list = projectBean.getCaves();
        if(cave_list == null){
            ToastUtils.showLong(R.string.data_error);
            return ;
        }
        if(cave_list != null && cave_list.size() > 0){
            for (int i = 0; i < cave_list.size(); i++) {
                CaveBean caveBeanContent = cave_list.get(i);
                // Both the cave and the detail are matched against caveDetailId.
                if(caveBeanContent.getId().equals(caveDetailId)){
                    List<DataBeanX> cave_detail = caveBeanContent.getCave_detail();
                    if(cave_detail != null && cave_detail.size() > 0) {
                        for (int j = 0; j < cave_detail.size(); j++) {
                            DataBeanX dataBeanDetail = cave_detail.get(j);
                            if(dataBeanDetail.getId().equals(caveDetailId)){
                                dataBeanDetail.setData(dataBean);
                                // Float.valueOf throws on text that is not a number; an empty area
                                // on both fields leaves the old total as it is.
                                if(!TextUtils.isEmpty(definitionArea)){
                                    dataBeanDetail.setTotal_area(Float.valueOf(definitionArea));
                                }else if(!TextUtils.isEmpty(caveTotalArea)){
                                    dataBeanDetail.setTotal_area(Float.valueOf(caveTotalArea));
                                }
                                caveBeanContent.setThumbnail(picUrl);
                                caveBeanContent.setVoice_json(voice_json);
                                caveBeanContent.setMarking_json(marking_json);
                                caveBeanContent.setPicture_of_marking(mImageMaraking);
                                // This leaves only the detail loop; the outer loop keeps checking
                                // the rest of the caves.
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The project cover is updated even if no matching cave detail was found.
        projectBean.setCover_src(picUrl);


        loadProject.setId(projectId);
        loadProject.setProjectBean(projectBean);
        // The project is written back through greenDao as a whole bean, replacing the stored one.
        projectLocalBeanListDao.update(loadProject);

        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        // The screen closes only when isReturn is set; otherwise the user stays on it.
        if(isReturn) {
            getSupportDelegate().pop();
        }
        // Posted after the database update so listeners reading the project see the new data.
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
    }

    /**
     * Set when the screen is destroyed; saveMeasureLinesLocal checks it first.
     */
    private boolean isDestoryed;

    /**
     * Written to each matched cave as its picture of marking.
     */
    private String mImageMaraking;

    Integer[] list;
    boolean isReturn;


}

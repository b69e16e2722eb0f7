package com.pelviren.measure_master.delegate;

import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.VersionManager;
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
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.measure.MeasureView;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.FontUtils;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Delegate that turns the marks drawn on a picture into request data, either for the form map
 * built by getDataMap or for the delimited strings passed to editData and newData.
 */
@SuppressWarnings("ALL")
public class CaveMarkDelegateNew extends LatteDelegate implements
        MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {
    @BindView(com.pelviren.measure_master.R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    List<IMeasureItem> lines;
    Integer[] list;
    private String projectId;
    private String mCaveId;
    private String mName;
    private String type;
    private int mDataType;
    private boolean isClickSave=false;
    private boolean isMenc;
    private boolean isDestoryed;
    /**
     * Static, so the value is shared by every instance and is kept after this screen is left;
     * getDataMap prefers it over BigPicManager.getUrl().
     */
    private static String mImageUrl;
    private String caveTotalArea;
    private String definitionArea;
    /**
     * Returns null when no picture URL can be found, after showing a toast, so callers must check
     * for null before sending. An empty mName is replaced with a default name, and that change
     * stays in the field.
     */
    private WeakHashMap<String, Object> getDataMap(List<IMeasureItem> lines) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        if (TextUtils.isEmpty(mName)) {
            mName = "新测量";
        }
        // With a cave id the request refers to an existing cave and name and project_id are left
        // out. Without one, name and project_id describe a new cave.
        if (!TextUtils.isEmpty(mCaveId)) {
            Log.e("dev", "此处安放了mCaveId");

            map.put("cave_id", mCaveId);
        } else {
            map.put("name", mName);
            map.put("project_id", projectId);

        }
        // When isMenc is set, name is sent even alongside cave_id.
        if (isMenc){
            map.put("name", mName);

        }
        // The GuiGui build expects the type under measure_bearing; every other build uses
        // measure_type.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            if (!TextUtils.isEmpty(type))
                map.put("measure_bearing", type);
        } else {
            if (!TextUtils.isEmpty(type))
                map.put("measure_type", type);

        }

        if (!TextUtils.isEmpty(mImageUrl)) {
            map.put("data[url]", mImageUrl);
        } else {
            if (!TextUtils.isEmpty(BigPicManager.getUrl())) {
                map.put("data[url]", BigPicManager.getUrl());

            } else {
                ToastUtils.showLong("无法获取图片的上传地址，请稍后再试");
                return null;
            }
        }
        WeakHashMap<String, Object> tempList = getOrganizedMeasureLine(lines);
        Log.e("temp", "1");
        // map already holds data[url] here, so only a null tempList skips the merge. That happens
        // when the line list is empty or when converting any item threw.
        if (tempList != null && map.size() > 0) {
            map.putAll(tempList);
        }
        // Width and height are the mark view's on-screen pixel size, sent next to the picture's
        // own size so positions can be scaled.
        int w = markViewBoard.getWidth();
        int h = markViewBoard.getHeight();
        map.put("definition_area", definitionArea);
        map.put("total_area", caveTotalArea);
        map.put("data[width]", w);
        map.put("data[height]", h);
        map.put("data[picWidth]", markViewBoard.getPicWidth());
        map.put("data[picHeight]", markViewBoard.getPicHeight());
        return map;

    }
    /**
     * Works on the caller's list in place and returns that same list, or null for a null or empty
     * list. The decrement after each remove keeps the next item from being skipped when later
     * items shift down.
     */
    private List<IMeasureItem> filterLines(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0)
            return null;
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem tempLine = lines.get(i);
            if (tempLine.getType() == 101) {
                MeasureLineBean bean = (MeasureLineBean) tempLine;
                // A board line (isShowBoard) is kept even with missing points; any other line
                // needs all four points or it is dropped.
                if (!bean.isShowBoard() && (bean.getStartPoint() == null || bean.getEndPoint() == null ||
                        bean.getGuidePoint2End() == null || bean.getGuidPoint2Start() == null)) {
                    lines.remove(bean);
                    i--;
                }
                // Items still in the editing colour are saved in the normal colour, so a reloaded
                // drawing shows nothing as selected.
                if (bean.getColor() ==MeasureView.mEditColor){
                    bean.setColor(MeasureView.mUnEditColor);
                }

            } else if (tempLine.getType() == 102) {
                MeasureAngle bean = (MeasureAngle) tempLine;
                if (bean.getStartPoint() == null || bean.getEndPoint() == null) {
                    lines.remove(bean);
                    i--;
                }
                if (bean.getColor() ==MeasureView.mEditColor){
                    bean.setColor(MeasureView.mUnEditColor);
                }

            } else if (tempLine.getType() == 104) {
                MeasureText bean = (MeasureText) tempLine;
                if (bean.getMiddlePoint() == null) {
                    lines.remove(bean);
                    i--;
                }
            }
        }
        return lines;
    }

    /**
     * Converts each item into a LinePoint and stores them as one JSON array under data[json]. The
     * item type codes map to these output types: 101 and 106 to 0, 102 to 1, 103 to 2, 104 to 3,
     * 105 to 5, 107 to 6. Other codes are left out.
     */
    private WeakHashMap<String, Object> getOrganizedMeasureLine(List<IMeasureItem> tempLines) {
        if (tempLines == null || tempLines.size() == 0)
            return null;
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Filtering happens first, so the index stored in each LinePoint is the position after
        // invalid items were removed.
        List<IMeasureItem> lines = filterLines(tempLines);
        int len = lines.size();
        List<LinePoint> datas = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            try {

                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 101) {
                    MeasureLineBean line = (MeasureLineBean) linex;

                    if (line != null) {
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getMeasureValue());
                        bean.setLine_name(line.getLine_name());
                        bean.setStart_x(line.getStartPoint().x);
                        bean.setStart_y(line.getStartPoint().y);

                        bean.setEnd_x(line.getEndPoint().x);
                        bean.setEnd_y(line.getEndPoint().y);
                        bean.setColor(line.getColor());
                        bean.setStartGuide_x(line.getGuidPoint2Start().x);
                        bean.setStartGuide_y(line.getGuidPoint2Start().y);
                        bean.setEndGuide_x(line.getGuidePoint2End().x);
                        bean.setEndGuide_y(line.getGuidePoint2End().y);
                        bean.setIndex(i);
                        bean.setType(0);
                        datas.add(bean);
                    }
                } else if (linex.getType() == 104) {
                    MeasureText line = (MeasureText) linex;

                    if (line != null) {
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getMeasureText());

                        bean.setStart_x(line.getLeftTopPoint().x);
                        bean.setStart_y(line.getLeftTopPoint().y);
                        bean.setColor(line.getColor());
                        bean.setEnd_x(line.getRightTopPoint().x);
                        bean.setEnd_y(line.getRightTopPoint().y);
                        bean.setFont_size(line.getFont_size());

                        bean.setStartGuide_x(line.getLeftBottomPoint().x);
                        bean.setStartGuide_y(line.getLeftBottomPoint().y);
                        bean.setEndGuide_x(line.getRightBottomPoint().x);
                        bean.setEndGuide_y(line.getRightBottomPoint().y);
                        bean.setFont_style(FontUtils.INSTANCE.getFontId(getContext(), line.getFontType()));

                        bean.setIndex(i);
                        bean.setType(3);
                        datas.add(bean);
                    }


                } else if (linex.getType() == 102) {

                    MeasureAngle line = (MeasureAngle) linex;
                    if (line != null) {
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getMeasureValue());
                        bean.setIndex(i);
                        // For angles the fields are reused: start is the end point, end is the
                        // base point, the end guide is the start point and the start guide is the
                        // middle point.
                        bean.setStart_x(line.getEndPoint().x);
                        bean.setStart_y(line.getEndPoint().y);
                        bean.setEnd_x(line.getBasePoint().x);
                        bean.setEnd_y(line.getBasePoint().y);
                        bean.setEndGuide_x(line.getStartPoint().x);
                        bean.setEndGuide_y(line.getStartPoint().y);
                        bean.setStartGuide_x(line.getMiddlePoint().x);
                        bean.setStartGuide_y(line.getMiddlePoint().y);
                        bean.setColor(line.getColor());
                        bean.setType(1);
                        datas.add(bean);
                    }
                } else if (linex.getType() == 103) {
                    MeasureLineCircleBean line = (MeasureLineCircleBean) linex;

                    if (line != null) {
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getMeasureValue());

                        bean.setSub_value(line.getMeasureValueH());
                        bean.setStart_x(line.getStartPoint().x);
                        bean.setStart_y(line.getStartPoint().y);

                        bean.setEnd_x(line.getEndPoint().x);
                        bean.setEnd_y(line.getEndPoint().y);
                        bean.setColor(line.getColor());

                        // A circle line has no separate start guide, so its start point is
                        // repeated there.
                        bean.setStartGuide_x(line.getStartPoint().x);
                        bean.setStartGuide_y(line.getStartPoint().y);

                        bean.setEndGuide_x(line.getGuidePoint2End().x);
                        bean.setEndGuide_y(line.getGuidePoint2End().y);

                        bean.setIndex(i);
                        bean.setType(2);
                        datas.add(bean);

                    }
                } else if (linex.getType() == 105) {
                    MeasureChaiText line = (MeasureChaiText) linex;
                    if (line != null) {
                        LinePoint bean = new LinePoint();

                        bean.setStart_x(line.getLeftTopPoint().x);
                        // This item always carries the fixed label; it has no measured value.
                        bean.setValue("拆");

                        bean.setStart_y(line.getLeftTopPoint().y);
                        bean.setEnd_x(line.getRightTopPoint().x);
                        bean.setEnd_y(line.getRightTopPoint().y);
                        bean.setColor(line.getColor());

                        bean.setStartGuide_x(line.getLeftBottomPoint().x);
                        bean.setStartGuide_y(line.getLeftBottomPoint().y);
                        bean.setEndGuide_x(line.getRightBottomPoint().x);
                        bean.setEndGuide_y(line.getRightBottomPoint().y);

                        bean.setIndex(i);
                        bean.setType(5);
                        datas.add(bean);
                    }
                } else if (linex.getType() == 106) {
                    MeasureFastBean line = (MeasureFastBean) linex;
                    if (line != null) {
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getMeasureValue());
                        bean.setStart_x(line.getStartPoint().x);
                        bean.setStart_y(line.getStartPoint().y);
                        bean.setEnd_x(line.getEndPoint().x);
                        bean.setEnd_y(line.getEndPoint().y);
                        bean.setColor(line.getColor());
                        bean.setStartGuide_x(line.getGuidPoint2Start().x);
                        bean.setStartGuide_y(line.getGuidPoint2Start().y);
                        bean.setEndGuide_x(line.getGuidePoint2End().x);
                        bean.setEndGuide_y(line.getGuidePoint2End().y);
                        bean.setIndex(i);
                        bean.setType(0);
                        datas.add(bean);
                    }
                }
                else if (linex.getType() == 107) {
                    MeasureVoiceBean line = (MeasureVoiceBean) linex;
                    if (line != null) {
                        // Voice items only carry their URL and one anchor point; the end and guide
                        // fields stay unset.
                        LinePoint bean = new LinePoint();
                        bean.setValue(line.getUrl());
                        bean.setStart_x(line.getStartPoint().x);
                        bean.setStart_y(line.getStartPoint().y);
                        bean.setColor(line.getColor());
                        bean.setIndex(i);
                        bean.setType(6);
                        datas.add(bean);
                    }
                }
            }catch (Exception e){
               return null;
            }
        }
        String json = new Gson().toJson(datas);
        map.put("data[json]", json);
        return map;
    }
    /**
     * Splits the drawn items into per-type strings and passes what is left to CaveUtil. It then
     * edits or creates the cave depending on mDataType. Nothing happens once the view is destroyed
     * or when picUrl is empty.
     */
    private void saveMeasureLinesLocal(String picUrl, File file) {
        Log.e("saveMeasureLinesLocal","picUrl:"+picUrl);
        Log.e("saveMeasureLinesLocal","file:"+file.getPath());
        if (isDestoryed)
            return;
        if (TextUtils.isEmpty(picUrl)) {
            ToastUtils.showLong("保存缩略图失败");
            return;
        }
        //获取测量点集合
        List<IMeasureItem> lines = markViewBoard.getAllMeasureLines();
        Log.e("lines","lines的大小："+lines.size());
        StringBuilder hLineDatas = new StringBuilder();
        // Each of the following passes removes the items it has written, so the list passed to
        // CaveUtil.getCaveData holds only the types not handled here. Items are removed from the
        // list that getAllMeasureLines returned.
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 101) {
                    MeasureLineBean line = (MeasureLineBean) linex;
                    if (line.isShowBoard()) {
                        // One board line is written as "startX,startY,endX,endY;". The trailing
                        // ';' stays after trim(), which only strips whitespace.
                        hLineDatas.append(line.getStartPoint().x)
                                .append(",")
                                .append(line.getStartPoint().y)
                                .append(",")
                                .append(line.getEndPoint().x)
                                .append(",")
                                .append(line.getEndPoint().y).append(";");
                        lines.remove(i);
                        i--;
                    }
                }
            }
        }

        StringBuilder voiceDatas = new StringBuilder();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 107) {
                    MeasureVoiceBean line = (MeasureVoiceBean) linex;
                    // One voice item is written as "url,urlTime,x,y;".
                    voiceDatas.append(line.getUrl())
                            .append(",")
                            .append(line.getUrlTime())
                            .append(",")
                            .append(line.getStartPoint().x)
                            .append(",")
                            .append(line.getStartPoint().y)
                            .append(";");
                    lines.remove(i);
                    i--;
                }
            }
        }


        StringBuilder imageDatas = new StringBuilder();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 91) {
                    MeasureImageBean line = (MeasureImageBean) linex;
                    // Size is derived from the two corners. With startTop (10,20) and endBot
                    // (110,70) this writes "name,10,20,100,50;".
                    imageDatas.append(StringUtil.getAdd2Name(line.getImgAdd()))
                            .append(",").append(line.getStartTop().x).append(",")
                            .append(line.getStartTop().y).append(",")
                            .append(line.getEndBot().x - line.getStartTop().x).append(",")
                            .append(line.getEndBot().y - line.getStartTop().y).append(";");
                    lines.remove(i);
                    i--;
                }
            }
        }

        StringBuilder irregLines = new StringBuilder();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 90) {
                    MeasureIrregBean line = (MeasureIrregBean) linex;
                    // The four corners go in the order top-left, top-right, bottom-right,
                    // bottom-left, followed by the image path and the literal platform tag
                    // "android".
                    irregLines.append((line.getStartTop().x)).append(",")
                            .append((line.getStartTop().y)).append(",")
                            .append((line.getEndTop().x)).append(",")
                            .append((line.getEndTop().y)).append(",")
                            .append((line.getEndBot().x)).append(",")
                            .append((line.getEndBot().y)).append(",")
                            .append((line.getStartBot().x)).append(",")
                            .append((line.getStartBot().y)).append(",")
                            .append((line.getImgPath()))
                            .append(",")
                            .append("android").append(";");
                    lines.remove(i);
                    i--;
                }
            }
        }

        StringBuffer polygonDatas = new StringBuffer();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                IMeasureItem linex = lines.get(i);
                if (linex.getType() == 92) {
                    MeasurePolygonBean line = (MeasurePolygonBean) linex;
                    // Four corner points are written as x,y pairs, eight numbers per polygon.
                    polygonDatas.append((line.getPointF1().x))
                            .append(",").append((line.getPointF1().y))
                            .append(",").append((line.getPointF2().x))
                            .append(",").append((line.getPointF2().y))
                            .append(",").append((line.getPointF3().x))
                            .append(",").append((line.getPointF3().y))
                            .append(",").append((line.getPointF4().x))
                            .append(",").append((line.getPointF4().y))
                            .append(";");
                    lines.remove(i);
                    i--;
                }
            }
        }
        String hhh=CaveUtil.getCaveData(lines);
        Log.e("1234","picUrl:"+picUrl);
        Log.e("1234","picUrl:"+BigPicManager.getUrl());
        // A save the user clicked always goes through the edit path, whatever mDataType was
        // before.
        if (isClickSave){
            mDataType = 3;
        }
        Log.e("ddddd","mDataType:"+mDataType);
        if (mDataType == 3) {
            Log.e("dev96","saveMeasureLinesLocal编辑洞口");
            Log.e("refreshUI","editData的url为"+picUrl );
            Log.e("调用123","调用editData了" );

            //编辑洞口
            editData(picUrl,hhh, file, hLineDatas.toString().trim(),
                    voiceDatas.toString().trim(), polygonDatas.toString().trim(),
                    irregLines.toString().trim(), imageDatas.toString().trim());

        } else if (mDataType == 2) {
            //新建洞口
            Log.e("dev96","saveMeasureLinesLocal创建新洞口");

            Log.e("7788", "newData"+picUrl);
            Log.e("调用123","调用newData了" );

            newData(picUrl,hhh, file, hLineDatas.toString().trim(),
                    voiceDatas.toString().trim(), polygonDatas.toString().trim(),
                    irregLines.toString().trim(), imageDatas.toString().trim());
            // After the first create, later saves edit the same cave instead of creating another
            // one.
            mDataType = 3;
        }
        // The shared picture URL is kept for the GuiGui build and for isMenc; every other case
        // clears it after saving.
        if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui&&!isMenc){
            BigPicManager.clear();
            Log.e("5678","clear1");
        }
    }

}

package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MeasureImageBean;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasurePolygonBean;
import com.pelviren.measure_master.model.MeasureVoiceBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen that turns the marks drawn on MarkViewNoBoard into comma-and-semicolon strings and saves
 * them either into the local project record (newData) or through the caves API (sortData).
 */
public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {


    Integer[] list;
    private UserProfile mUser;
    List<IMeasureItem> lines;

    private CaveBean caveBean;
    private ProjectBeanDao projectBeanDao;
    private ProjectLocalBeanListDao projectLocalBeanListDao;

    private int mDataType;
    private String projectId;

    private String mImageMaraking;

    private String mName;
    private String type;
    private String definitionArea;

    private String caveTotalArea;
    private String picThumbUrl;

    private boolean isRuler;

    StringBuilder measure_json;
    StringBuilder voice_json;
    StringBuilder polygon_json;
    StringBuilder irregular_json;
    StringBuilder image_identification;

    List<MeasureIrregBean> poList;
    String path_irr;

    int postNum;
    int allNum;
    boolean isLast;

    private boolean fromWindowFlag;


    boolean isReturn;
    private boolean isDestoryed;

    @BindView((R.id.mark_view))
    MarkViewNoBoard markViewBoard;

    private Context context;


    /**
     * Saves a cave offline. The new cave goes to the front of the project's cave list, and its
     * thumbnail becomes the project cover.
     */
    private void newData(final String picUrl, String json, File saveFile, String mark_json,
                         String voice_json,String polygon_json,String irregular_json,String image_identification){
        DataBean dataBean;
        if(caveBean == null) {
            caveBean = new CaveBean();
        }
        // The id and created_at share this timestamp, which only has one-second precision.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String created_at = df.format(new Date());
        caveBean.setCreated_at(created_at);
        caveBean.setName(mName);
        caveBean.setId(created_at);
        caveBean.setThumbnail(picUrl);
        caveBean.setProject_id(projectId);
        caveBean.setMarking_json(mark_json);
        caveBean.setVoice_json(voice_json);

        int mWidth = markViewBoard.getWidth();
        int mHeight = markViewBoard.getHeight();

        int mPicWidth = markViewBoard.getPicWidth();
        int mPicHeight = markViewBoard.getPicHeight();

        dataBean = new DataBean();
        dataBean.setJson(json);
        dataBean.setVoice_json(voice_json);
        dataBean.setMarking_json(mark_json);
        dataBean.setThumbnail(picUrl);

        String filePath = "";

        // A file from BigPicManager's uri takes priority. saveFile is only used when there is no
        // uri.
        if (BigPicManager.getUri() == null) {
            filePath = "";
        }else {
            filePath = UriUtils.uri2File(BigPicManager.getUri()).getAbsolutePath();
        }

        dataBean.setUrl(TextUtils.isEmpty(filePath) ? saveFile.getAbsolutePath() : filePath);
        dataBean.setHeight(String.valueOf(mHeight));
        dataBean.setWidth(String.valueOf(mWidth));
        dataBean.setPicWidth(String.valueOf(mPicWidth));
        dataBean.setPicHeight(String.valueOf(mPicHeight));

        // String.valueOf on a null String stores the text "null", not null.
        dataBean.setIrregular_json(String.valueOf(irregular_json));
        dataBean.setPolygon_json(String.valueOf(polygon_json));
        dataBean.setImage_identification(String.valueOf(image_identification));

        caveBean.setData(dataBean);

        // GuiGui builds store type as measure_bearing and all other builds store it as
        // measure_type. In both cases an empty type is skipped.
        if(VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui){
            if(!TextUtils.isEmpty(type))
            caveBean.setMeasure_bearing(type);
        }else {
            if(!TextUtils.isEmpty(type))
            caveBean.setMeasure_type(type);
        }

        List<DataBeanX> caveBeans = new ArrayList<>();

        DataBeanX dataBeanX = new DataBeanX();
        dataBeanX.setIs_shortcut(0);
        dataBeanX.setData(dataBean);
        dataBeanX.setCreated_at(created_at);
        dataBeanX.setId(created_at);

        //总面积
        if(!TextUtils.isEmpty(definitionArea)){
            dataBeanX.setTotal_area(Float.valueOf(definitionArea));
        }else if(!TextUtils.isEmpty(caveTotalArea)){
            dataBeanX.setTotal_area(Float.valueOf(caveTotalArea));
        }

        caveBeans.add(dataBeanX);
        caveBean.setCave_detail(caveBeans);
        // This marks the cave as saved offline.
        caveBean.setIsOffline("1");


        ProjectLocalBeanList rsl = projectLocalBeanListDao.load(projectId);
        // If the project has no local record yet, one is built from the ProjectBeanDao copy and
        // inserted. Otherwise the existing record is updated.
        if(rsl == null) {
            ProjectBean projectBean = projectBeanDao.load(projectId);
            List<CaveBean> caves = new ArrayList<>();
            ProjectBean rsl1 = CaveUtil.modelA2B(projectBean);
            caves.add(0, caveBean);
            rsl1.setCaves(caves);
            rsl1.setCover_src(picUrl);
            rsl = new ProjectLocalBeanList();
            rsl.setId(projectId);
            rsl.setProjectBean(rsl1);
            projectLocalBeanListDao.insert(rsl);
        }else {
            ProjectBean projectBean = rsl.getProjectBean();
            List<CaveBean> caves = projectBean.getCaves();
            if(caves == null) {
                caves = new ArrayList<>();
            }
            caves.add(0, caveBean);
            projectBean.setCaves(caves);
            projectBean.setCover_src(picUrl);
            rsl.setId(projectId);
            rsl.setProjectBean(projectBean);
            projectLocalBeanListDao.update(rsl);
        }

        LatteLoader.stopLoading();
        ToastUtils.showLong("保存成功");
        // The screen is popped before the refresh events are posted.
        if(isReturn){
            getSupportDelegate().pop();
        }
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));

    }

    /**
     * Each pass below writes one kind of mark and removes it from lines, so later passes and
     * getDataMap see only what is left.
     */
    private void saveMeasureLines(final String picUrl){
        if(isDestoryed){
            return;
        }
        if(TextUtils.isEmpty(picUrl)){
            ToastUtils.showLong("保存缩略图失败");
            return;
        }

        // If the view is gone, a fresh one is built and given the big picture, if there is one.
        if(markViewBoard == null) {
            markViewBoard = new MarkViewNoBoard(context);
            if (BigPicManager.getUri() != null) {
                markViewBoard.setImageLayer(BigPicManager.getUri());
            }
        }
        lines = markViewBoard.getAllMeasureLines();
        voice_json = new StringBuilder();
        image_identification = new StringBuilder();
        polygon_json = new StringBuilder();
        measure_json = new StringBuilder();
        irregular_json = new StringBuilder();

        if(lines != null && lines.size() > 0){
            for (int i = 0; i < lines.size(); i++) {
                // Type 101 is read as MeasureLineBean. Only lines with isShowBoard and both end
                // points are written and removed. All other lines stay for getDataMap. Each record
                // is "x1,y1,x2,y2;", so (10,20)-(30,40) gives "10,20,30,40;".
                if(lines.get(i).getType() == 101){
                    MeasureLineBean line = (MeasureLineBean) lines.get(i);
                    if(line.isShowBoard()){
                        if(line.getStartPoint() != null && line.getEndPoint() != null) {
                            measure_json.append(line.getStartPoint().x);
                            measure_json.append(",");
                            measure_json.append(line.getStartPoint().y);
                            measure_json.append(",");
                            measure_json.append(line.getEndPoint().x);
                            measure_json.append(",");
                            measure_json.append(line.getEndPoint().y);
                            measure_json.append(";");
                            lines.remove(i);
                            // The next item has shifted into index i. Stepping back keeps it from
                            // being skipped.
                            i--;
                        }
                    }
                }
            }
        }
        if(lines!= null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                // Type 107 is read as MeasureVoiceBean. Each record is "url,urlTime,x,y;". Entries
                // without a start point stay in lines.
                if (lines.get(i).getType() == 107) {
                    MeasureVoiceBean voiceBean = (MeasureVoiceBean) lines.get(i);
                    if (voiceBean.getStartPoint() != null) {
                        voice_json.append(voiceBean.getUrl());
                        voice_json.append(",");
                        voice_json.append(voiceBean.getUrlTime());
                        voice_json.append(",");
                        voice_json.append(voiceBean.getStartPoint().x);
                        voice_json.append(",");
                        voice_json.append(voiceBean.getStartPoint().y);
                        voice_json.append(";");
                        lines.remove(i);
                        i--;
                    }
                }
            }
        }
        if(lines!= null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                // Type 91 is read as MeasureImageBean. Each record is
                // "name,left,top,width,height;". Width and height are corner differences: startTop
                // (100,50) and endBot (300,200) give width 200 and height 150.
                if (lines.get(i).getType() == 91) {
                    MeasureImageBean imageBean = (MeasureImageBean) lines.get(i);
                    if (imageBean.getStartTop() != null && imageBean.getEndBot() != null) {
                        image_identification.append(StringUtil.getAdd2Name(imageBean.getImgAdd()));
                        image_identification.append(",");
                        image_identification.append(imageBean.getStartTop().x);
                        image_identification.append(",");
                        image_identification.append(imageBean.getStartTop().y);
                        image_identification.append(",");
                        image_identification.append(imageBean.getEndBot().x - imageBean.getStartTop().x);
                        image_identification.append(",");
                        image_identification.append(imageBean.getEndBot().y - imageBean.getStartTop().y);
                        image_identification.append(";");
                        lines.remove(i);
                        i--;
                    }
                }
            }
        }
        if(lines!= null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                // Type 92 is read as MeasurePolygonBean. It needs three points, and the fourth is
                // optional, so a record holds 6 or 8 numbers.
                if (lines.get(i).getType() == 92) {
                    MeasurePolygonBean polygonBean = (MeasurePolygonBean) lines.get(i);
                    if (polygonBean.getPointF1() != null && polygonBean.getPointF2() != null && polygonBean.getPointF3() != null) {
                        polygon_json.append(polygonBean.getPointF1().x);
                        polygon_json.append(",");
                        polygon_json.append(polygonBean.getPointF1().y);
                        polygon_json.append(",");
                        polygon_json.append(polygonBean.getPointF2().x);
                        polygon_json.append(",");
                        polygon_json.append(polygonBean.getPointF2().y);
                        polygon_json.append(",");
                        polygon_json.append(polygonBean.getPointF3().x);
                        polygon_json.append(",");
                        polygon_json.append(polygonBean.getPointF3().y);
                        if(polygonBean.getPointF4() != null) {
                            polygon_json.append(",");
                            polygon_json.append(polygonBean.getPointF4().x);
                            polygon_json.append(",");
                            polygon_json.append(polygonBean.getPointF4().y);
                        }
                        polygon_json.append(";");
                        lines.remove(i);
                        i--;
                    }
                }
            }
        }

        //异形图
        postNum = 0;
        allNum = 0;
        isLast = false;
        if(lines!= null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                // Type 90 is read as MeasureIrregBean. Every entry with all four corners is
                // removed here. Only those whose image path starts with "http" are written now, as
                // "8 corner numbers,path,android;".
                if (lines.get(i).getType() == 90) {
                    MeasureIrregBean irregBean = (MeasureIrregBean) lines.get(i);
                    if (irregBean.getStartTop() != null && irregBean.getEndTop() != null && irregBean.getEndBot() != null && irregBean.getStartBot() != null) {
                        if (irregBean.getImgPath().startsWith("http")) {
                            irregular_json.append(irregBean.getStartTop().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartTop().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndTop().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndTop().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndBot().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndBot().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartBot().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartBot().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getImgPath());
                            irregular_json.append(",");
                            irregular_json.append("android");
                            irregular_json.append(";");
                        }
                        lines.remove(i);
                        i--;
                    }
                }
            }
        }
        if(poList!=null){
            poList.clear();
        }
        // local irregular pictures still need uploading before the data is sent
        if(lines!= null && lines.size() > 0) {
            // Every type-90 entry still in lines is counted in allNum and removed. Only entries
            // whose path does not start with "http" are queued in poList for upload.
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getType() == 90) {
                    allNum++;
                    MeasureIrregBean irregBean = (MeasureIrregBean)lines.get(i);
                    if(!irregBean.getImgPath().startsWith("http")){
                        poList.add(irregBean);
                    }
                    lines.remove(i);
                    i--;
                }
            }
        }
        // With nothing to upload, the data is sent at once. Otherwise uploads run one at a time,
        // and the last one triggers sortData.
        if(poList == null || poList.size() == 0){
            sortData(picUrl);
        }else {
            getImgUr(poList.get(0).getImgPath(),poList.get(0),picUrl);
        }
    }
    /**
     * Uploads the image at path. On success, it writes irregBean's record with the returned "src"
     * URL, drops the head of poList and moves on to the next entry. Uploads happen in poList
     * order, so records keep that order.
     */
    private void getImgUr(String path,MeasureIrregBean irregBean,String picUrl){
        if(!TextUtils.isEmpty(path)&&path!=null) {

            // Once the screen is destroyed, no upload starts and the chain stops.
            if (!isDestoryed) {
                LatteLoader.showLoading(getContext());
                RestClient.builder().url("/api/uploads")
                        .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                        .loader(getContext()).timeout()
                        .file(path).error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                }).failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                }).filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {

                        // On an unsuccessful response, only the message is shown. The chain stops,
                        // and sortData is not called for this save.
                        if (entity.isSuccessful()) {
                            JSONObject jsonObject = JSON.parseObject(entity.getObj());
                            path_irr = jsonObject.getString("src");
                            irregular_json.append(irregBean.getStartTop().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartTop().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndTop().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndTop().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndBot().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getEndBot().y);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartBot().x);
                            irregular_json.append(",");
                            irregular_json.append(irregBean.getStartBot().y);
                            irregular_json.append(",");
                            irregular_json.append(path_irr);
                            irregular_json.append(",");
                            irregular_json.append("android");
                            irregular_json.append(";");
                            poList.remove(0);
                            if (poList == null || poList.size() == 0) {
                                sortData(picUrl);
                            } else {
                                getImgUr(poList.get(0).getImgPath(),poList.get(0), picUrl);
                            }
                        }else {
                            ToastUtils.showLong(entity.getMsg());
                        }


                    }
                }).build().upload();
             }
            } else{
                ToastUtils.showLong("图片地址为空，请稍后再试");
            }
        }
    /**
     * Builds the request from what is left in lines plus the serialized strings, then sends it
     * according to mDataType.
     */
    private void sortData(String picUrl){

        WeakHashMap<String, Object> weakHashMap = getDataMap(lines);
        // A null map stops the loader and aborts the send.
        if(weakHashMap == null){
            LatteLoader.stopLoading();
            ToastUtils.showShort("数据处理错误，请稍后重试");
            return;
        }
        this.picThumbUrl = picUrl;

        String marking_json = "";// 测线
        String voice = "";//语音标记
        String polygon = "";//多边形
        String json_irr = "";
        String image_iden = "";
        // Strips the trailing ';' after trimming: "1,2,3,4;5,6,7,8;" becomes "1,2,3,4;5,6,7,8".
        // Empty builders stay "".
        if(!TextUtils.isEmpty(measure_json.toString().trim())){
            marking_json = measure_json.toString().trim().substring(0,measure_json.toString().trim().lastIndexOf(";"));
        }
        if(!TextUtils.isEmpty(voice_json.toString().trim())){
            voice = voice_json.toString().trim().substring(0,voice_json.toString().trim().lastIndexOf(";"));
        }
        if(!TextUtils.isEmpty(polygon_json.toString().trim())){
            polygon = polygon_json.toString().trim().substring(0, polygon_json.toString().trim().lastIndexOf(";"));
        }
        if(!TextUtils.isEmpty(irregular_json.toString().trim())){
            json_irr =  irregular_json.toString().trim().substring(0, irregular_json.toString().trim().lastIndexOf(";"));
        }
        if(!TextUtils.isEmpty(image_identification.toString().trim())){
            image_iden =   image_identification.toString().trim().substring(0, image_identification.toString().trim().lastIndexOf(";"));
        }


        // marking_json and voice are sent both as data[...] fields and as top-level fields.
        weakHashMap.put("data[thumbnail]", picUrl);
        weakHashMap.put("data[voice_json]", voice);
        weakHashMap.put("data[polygon_json]", polygon);
        weakHashMap.put("data[irregular_json]", json_irr);
        weakHashMap.put("data[image_identification]",image_iden);
        weakHashMap.put("cover_src", picUrl);
        weakHashMap.put("marking_json", marking_json);
        weakHashMap.put("voice_json", voice);
        // picture_of_marking and is_compound_ruler are only sent when set.
        if(!TextUtils.isEmpty(mImageMaraking)){
            weakHashMap.put("picture_of_marking", mImageMaraking);
        }
        weakHashMap.put("data[marking_json]", marking_json);
        if(isRuler) {
            weakHashMap.put("is_compound_ruler", 1);
        }

        // With the IS_HAOYUNLAI preference on, these three fields are sent with fixed values.
        if(SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")){
            weakHashMap.put("data[totalWidth]", -1);
            weakHashMap.put("data[totalHeight]", -1);
            weakHashMap.put("data[Platformhit]", 0);
        }

        // 2 and 5 send to the same path with the project id. 3 edits. 4 adds or creates depending
        // on fromWindowFlag. Any other value sends nothing.
        switch (mDataType) {
            case 2:
            case 5:
                addData(weakHashMap, "/api/account/caves/", false, projectId);

            break;
            case 3:
                updateEdit(weakHashMap);

            break;
            case 4:
                if(fromWindowFlag){
                    addData(weakHashMap, "/api/account/caves/");
                }else {
                    createData(weakHashMap,"/api/account/caves/");
                }

            break;

            default:

            break;
        }
    }

}

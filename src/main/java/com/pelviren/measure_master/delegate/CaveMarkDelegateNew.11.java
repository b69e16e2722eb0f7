package com.pelviren.measure_master.delegate;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.WindowMangeBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveAddImgDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Mark screen that also listens for BLE indicate and read events and color card picks.
 */
public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener
        , BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener{

    private boolean isHmc;

    private int mDataType;




    private WindowMangeBean windowMangeBean;
    private int windowType;
    private boolean fromWindowFlag;
    private boolean isMenc;
    private boolean isRuler;

    private boolean isDestoryed = false;

    private UserProfile mUser;
    private String picThumbUrl;
    /**
     * Static, so the value is shared by every instance of this delegate.
     */
    private static String mImageUrl;
    @BindView(com.pelviren.measure_master.R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    private String picUrl;
    private String mCaveId;
    private String projectId;
    private String definitionArea;
    private String caveTypeName;

    private String mImageMaraking;

    private String caveDetailId;
    private String caveTotalArea;
    private CaveBean caveBean;
    CaveBeanSimple caveBeanSimple;

    private boolean isSaveAction;


    private List<CaveBeanSimple.CaveDetailBean> mMarkList;




    /**
     * Each builder collects ";"-terminated entries that are trimmed and stripped of the last ";"
     * before sending.
     */
    StringBuilder measure_json;
    StringBuilder voice_json;
    StringBuilder polygon_json;
    StringBuilder image_identification;
    StringBuilder irregular_json;
    CaveAddImgDialog caveAddDialog;
    List<IMeasureItem> lines;

    //逐张上传不规则标注图片，全部上传完成后再整理数据
    private void getImgUr(String imgPath, MeasureIrregBean bean, String picUrl) {

        // TextUtils.isEmpty already covers null. An empty path shows a toast and uploads nothing,
        // which also stops the chain.
        if (TextUtils.isEmpty(imgPath)||imgPath==null){
            ToastUtils.showLong("图片地址为空，请稍后再试");
        }else {
            if (!isDestoryed){
                LatteLoader.showLoading(getContext());
                RestClient.builder()
                        .url("/api/uploads")
                        .params("user_phone", TextUtils.isEmpty(mUser.getPhone())? "":mUser.getPhone())
                        .loader(getContext())
                        .timeout()
                        .file(imgPath)
                        .error(new SimpleError() {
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
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory)return;
                        if (response.isSuccessful()){
                            JSONObject object = JSON.parseObject(response.getObj());
                            path_irr = object.getString("src");
                            //左上X,左上Y,右上X,右上Y,右下X,右下Y,左下X,左下Y,文件路径,android
                            irregular_json.append(bean.getStartTop().x).append(",").append(bean.getStartTop().y)
                                    .append(",").append(bean.getEndTop().x).append(",").append(bean.getEndTop().y)
                                    .append(",").append(bean.getEndBot().x).append(",").append(bean.getEndBot().y)
                                    .append(",").append(bean.getStartBot().x).append(",").append(bean.getStartBot().y)
                                    .append(",").append(path_irr).append(",").append("android").append(";");

                            // The bean just uploaded is always the head of poList, so removing
                            // index 0 advances the queue; the next upload starts only from this
                            // success callback, so images go up strictly one at a time and
                            // sortData runs once, after the last one.
                            poList.remove(0);
                            if (poList==null||poList.size()==0){
                                sortData(picUrl);
                            }else {
                                getImgUr(poList.get(0).getImgPath(),poList.get(0),picUrl);
                            }

                        }else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                }).build().upload();
            }

        }

    }

    /**
     * Joins the collected annotation strings into the request map and routes it by mDataType and
     * the AI-save state. picUrl becomes the thumbnail and cover.
     */
    private void sortData(final String picUrl) {

        WeakHashMap<String, Object> map = getDataMap(lines);

        if (map==null){
            LatteLoader.stopLoading();
            ToastUtils.showShort("数据处理错误，请稍后重试");
        }else {
             picThumbUrl = picUrl;
            // Every builder entry ends with ";", so cutting at the last ";" strips only the final
            // separator, e.g. "a;b;" becomes "a;b". An empty builder gives "".
            String marking_json = measure_json.toString().trim().length()==0? "":
                    measure_json.toString().trim().substring(0,measure_json.toString().trim().lastIndexOf(";"));
            //语音标注
            String voice_json1 = voice_json.toString().trim().length()==0? "":
                    voice_json.toString().trim().substring(0,voice_json.toString().trim().lastIndexOf(";"));
            //多边形标注
            String polygonJson = polygon_json.toString().trim().length()==0? "":
                    polygon_json.toString().trim().substring(0,polygon_json.toString().trim().lastIndexOf(";"));
            //不规则标注
            String irrregularJson = irregular_json.toString().trim().length()==0? "":
                    irregular_json.toString().trim().substring(0,irregular_json.toString().trim().lastIndexOf(";"));
            //图像识别
            String imIden = image_identification.toString().trim().length()==0? "":
                    image_identification.toString().trim().substring(0,image_identification.toString().trim().lastIndexOf(";"));

            // Several values go in twice, as "data[...]" keys and as top-level keys.
            map.put("data[thumbnail]", picUrl);
            map.put("data[voice_json]", voice_json1);
            map.put("data[polygon_json]", polygonJson);
            map.put("data[irregular_json]", irrregularJson);
            map.put("data[image_identification]", imIden);

            map.put("cover_src", picUrl);
            map.put("marking_json", marking_json);
            map.put("voice_json", voice_json1);

            if (!TextUtils.isEmpty(caveTypeName)) {
                map.put("space_type", caveTypeName);
                map.put("data[space_type]", caveTypeName);
            }
            if (!TextUtils.isEmpty(mImageMaraking)){
                map.put("picture_of_marking", mImageMaraking);
            }
            map.put("data[marking_json]", marking_json);
            if (isRuler){
                map.put("is_compound_ruler",1);
            }



            // These -1/0 defaults must come before the isMenc block, which overwrites the same
            // keys whenever isMenc is true.
            if (SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")){
                map.put("data[totalWidth]", -1);
                map.put("data[totalHeight]", -1);
                map.put("data[Platformhit]",0);
            }
            if (isMenc){
                if (windowMangeBean!=null){
                    map.put("data[cc_id]", windowMangeBean.getCc_id());
                    map.put("data[cc_name]", windowMangeBean.getName());
                    map.put("data[cc_url]", windowMangeBean.getCc_src());
                }else {
                    map.put("data[cc_id]", "");
                    map.put("data[cc_name]", "");
                    map.put("data[cc_url]", "");
                }

                //从测量线中取宽、高和地台的值
                for (int i = 0; i < lines.size(); i++) {
                    IMeasureItem iMeasureItem = lines.get(i);
                    if (iMeasureItem.getType()==101){
                        //测量数据
                        MeasureLineBean bean2 = (MeasureLineBean) iMeasureItem;
                        try {
                            if ("宽".equals(bean2.getLine_name())&&!TextUtils.isEmpty(bean2.getMeasureValue())) {
                               widthAI = bean2.getMeasureValue();
                            }
                            if ("高".equals(bean2.getLine_name())&&!TextUtils.isEmpty(bean2.getMeasureValue())) {
                                heightAI = bean2.getMeasureValue();
                            }
                            if ("地台".equals(bean2.getLine_name())&&!TextUtils.isEmpty(bean2.getMeasureValue())) {
                                platform = bean2.getMeasureValue();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
                map.put("data[totalWidth]", widthAI);
                map.put("data[totalHeight]", heightAI);
                map.put("data[Platformhit]",platform);
                map.put("data[WindowType]", windowType);
                map.put("data[StandardSizes]", "");


                map.put("total_width", widthAI);
                map.put("total_height", heightAI);
                map.put("Platformhit", platform);
                map.put("WindowType", windowType);



            }
            // The AI save path uploads nothing here. It hands the built map and sizes to
            // MeasureAISaveDelegate instead.
            if (isMenc&&isAISave&&windowMangeBean!=null){
                LatteLoader.stopLoading();

                List<WeakHashMap> weakHashMaps = new ArrayList<>();
                WeakHashMap dataMap1 = map;
                weakHashMaps.add(dataMap1);
                // For upLoad -1 outside edit mode, mMarkList is reset to one entry that carries
                // only the thumbnail.
                if (upLoad==-1&&mDataType!=3){
                    CaveBeanSimple.CaveDetailBean bean = new CaveBeanSimple.CaveDetailBean();
                    CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanX = new  CaveBeanSimple.CaveDetailBean.DataBeanX();
                    dataBeanX.setThumbnail(picUrl);
                    bean.setData(dataBeanX);
                    if (mMarkList==null){
                        mMarkList = new ArrayList<>();
                    }else {
                        mMarkList.clear();
                    }
                    Log.e("hwx","mMarkList添加数据了1");

                    mMarkList.add(bean);
                    Log.e("hwx96","mMarkList add了3");
                }else {
                    Log.e("hwx","走else了");
                }

                // The name is taken from caveBean first, then caveBeanSimple, falling back to "".
                getSupportDelegate().start(MeasureAISaveDelegate.
                        newInstance(mDataType,windowMangeBean,windowType,
                                weakHashMaps,fromWindowFlag,caveDetailId,widthAI,heightAI,caveTotalArea,mMarkList
                                ,caveBean!=null&&!TextUtils.isEmpty(caveBean.getName())? caveBean.getName():
                                        caveBeanSimple!=null&&!TextUtils.isEmpty(caveBeanSimple.getName())?caveBeanSimple.getName():""
                                ,mCaveId,projectId, caveTypeName));
            }else {
                // Type 3 patches the existing detail. updateEditNew builds its own map, so the map
                // built above is not sent on this path.
                if (mDataType==3){
                    updateEditNew();
                }else if(mDataType==2||mDataType==5){
                    //然后判断上传项目的id
                    Log.e("projectId","addData了");
                    Log.e("projectId","projectId的值为"+projectId);
                    // A null projectId means a project must be created before the cave data can be
                    // added to it.
                    if (projectId==null){
                        Log.e("projectId","该创建项目了");
                        //需要创建一个项目
                        addNewProject(map,"/api/account/caves/");
                    }else {
                        //不需要创建项目直接将数据上传进去
                        addData(map,"/api/account/caves/",false,projectId);
                    }
                }else if (mDataType==4){
                    // For type 4, the window flow adds data to an existing record; otherwise a new
                    // one is created.
                    if (fromWindowFlag){
                        if (map!=null){
                            addData(map,"/api/account/caves/");
                        }

                    }else {
                        createData(map, "/api/account/caves/");
                    }

                }
            }


        }
    }


    /**
     * Sends a PATCH for caveDetailId built from the current builders and view state rather than
     * from getDataMap.
     */
    private void updateEditNew() {



        WeakHashMap map = new WeakHashMap();
        // data[width] and data[height] are the view's on-screen size. picWidth and picHeight come
        // separately from the mark view.
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        String marking_json = measure_json.toString().trim().length()==0? "":
                measure_json.toString().trim().substring(0,measure_json.toString().trim().lastIndexOf(";"));

        //不规则标注
        String irrregularJson = irregular_json.toString().trim().length()==0? "":
                irregular_json.toString().trim().substring(0,irregular_json.toString().trim().lastIndexOf(";"));
        map.put("data[height]", height);
        map.put("marking_json", measure_json.toString().trim().length()==0? "":
                measure_json.toString().trim().substring(0,measure_json.toString().trim().lastIndexOf(";")));
        map.put("total_area", caveTotalArea);
        map.put("data[width]", width);
        map.put("definition_area", definitionArea);
        map.put("image_identification", "");
        map.put("data[picHeight]", markViewBoard.getPicHeight());
        map.put("data[voice_json]", voice_json.toString().trim().length()==0? "":
                voice_json.toString().trim().substring(0,voice_json.toString().trim().lastIndexOf(";")));
        map.put("data[picWidth]", markViewBoard.getPicWidth());
        map.put("data[polygon_json]", polygon_json.toString().trim().length()==0? "":
                polygon_json.toString().trim().substring(0,polygon_json.toString().trim().lastIndexOf(";")));
        map.put("voice_json", voice_json.toString().trim().length()==0? "":
                voice_json.toString().trim().substring(0,voice_json.toString().trim().lastIndexOf(";")));

        map.put("data[marking_json]", marking_json);
        if (!TextUtils.isEmpty(caveTypeName)) {
            map.put("space_type", caveTypeName);
            map.put("data[space_type]", caveTypeName);
        }
        map.put("data[irregular_json]", irrregularJson);
        map.put("measure_json", "");
        map.put("data[thumbnail]", picUrl);
        map.put("data[url]", mImageUrl);
        map.put("data[image_identification", "");
        map.put("data[picture_of_marking]", mImageMaraking);
        map.put("picture_of_marking", mImageMaraking);



        WeakHashMap measureJsonMap = getOrganizedMeasureLine(lines);
        Log.e("temp","2");
        // data[json] is sent only when the organized measure lines produce it.
        if (measureJsonMap!=null&&measureJsonMap.get("data[json]")!=null){
            map.put("data[json]",measureJsonMap.get("data[json]"));
        }
        RestClient.builder()
                .url("/api/account/cave-details/" + caveDetailId)
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            //界面可能已经销毁
                            if(isDestoryed)return;

                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                                Log.i("savess-", "保存成功饿3+"+String.valueOf(hmc_id));
                                // OpenHmcData runs only on a save action when hmc_id is not -1.
                                if (hmc_id != -1) {
                                    OpenHmcData();
                                }
                                if (caveAddDialog!=null){
                                    caveAddDialog.dismiss();
                                }
                            }
                            JSONObject object = JSON.parseObject(response.getObj());
                            if (object!=null){
                                object.getString("id");
                                if (isReturn){
                                    getSupportDelegate().pop();
                                    Log.e("hwx","pop8");
                                    EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                                }
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                            }
                            // For GuiGui or isMenc, upLoad 1 (without returning) opens the add
                            // dialog, and upLoad 2 or isHmc reloads checkCaveDetailId. Every other
                            // version clears BigPicManager instead.
                            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui||isMenc){

                                if (upLoad==1&&!isReturn){
                                    showAddDialog();
                                }else if(upLoad==2||isHmc){
                                    onLoadData(checkCaveDetailId);
                                }
                            }else{
                                BigPicManager.clear();
                                Log.e("5678","clear2");

                            }

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
        // The loader is stopped right after the request is issued, not inside the callback.
        LatteLoader.stopLoading();
    }






    /**
     * PATCHes caveDetailId with a map the caller built. Unlike updateEditNew, it neither calls
     * OpenHmcData nor dismisses caveAddDialog.
     */
    private void updateEdit(WeakHashMap map) {
        Log.e("hwx", "updateEdit：" + new JSONObject(map).toJSONString());
        Log.e("hwx", "updateEdit：" + caveDetailId);
        Log.e("hwx", "updateEdit：" + "/api/account/cave-details/" + caveDetailId);
        RestClient.builder()
                .url("/api/account/cave-details/" + caveDetailId)
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            //界面可能已经销毁
                            if(isDestoryed)return;

                            if (isSaveAction) {
                                ToastUtils.showLong("保存成功");
                                Log.i("savess-", "保存成功饿3");
                            }
                            JSONObject object = JSON.parseObject(response.getObj());
                            if (object!=null){
                                object.getString("id");
                                if (isReturn){
                                    getSupportDelegate().pop();
                                    Log.e("hwx","pop9");
                                }
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                            }
                            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui||isMenc){

                                // Same routing as updateEditNew: upLoad 1 opens the add dialog
                                // unless returning, upLoad 2 or isHmc reloads.
                                if (upLoad==1&&!isReturn){
                                    showAddDialog();
                                }else if(upLoad==2||isHmc){
                                    onLoadData(checkCaveDetailId);
                                }
                            }else{
                                BigPicManager.clear();
                            }
                            Log.e("5678","clear3");

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
        LatteLoader.stopLoading();
    }




    boolean isReturn;

    String checkCaveDetailId;
    private Long hmc_id;
    boolean isAISave;

    String widthAI;
    String heightAI;
    String platform;
    /**
     * Queue of irregular marks still to upload, consumed from index 0.
     */
    List<MeasureIrregBean> poList;
    String path_irr;
    /**
     * Values read here are -1, 1 and 2, which choose between resetting mMarkList, opening the add
     * dialog, and reloading a detail.
     */
    int upLoad;
    Integer[] list;
}

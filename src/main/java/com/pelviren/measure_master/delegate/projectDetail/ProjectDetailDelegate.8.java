package com.pelviren.measure_master.delegate.projectDetail;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.ExploreParam;
import com.tencent.lbssearch.object.result.ExploreResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.bean.ProjectMissionStrongBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment for one project task. It reads the task's progress code to label and enable the bottom
 * button, and it can look up nearby places from the device location.
 */
public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_add)
    TextView tvAdd; // 底部操作按钮
    String message;

    /**
     * Holds "送货" or "接货" from the last send-type response. It stays at its previous value when the
     * user is neither participant nor worker.
     */
    private String strongSendType; // 底部按钮是 送货还是接货

    /**
     * Only the send branch writes this, and only when "isJIARUI" is false. Install and design
     * responses never change it.
     */
    private boolean isSendFinish; // 送货是否完成


    // 强项目任务编号
    private String strongNumber;

    private boolean isStrongSend; // 是否是送货还是接货

    private boolean isStrongInstall; // 是否是安装任务

    private boolean isStrongDesign; // 是否是设计任务


    private ProjectMissionStrongBean projectMissionStrongBean;


    /**
     * The progress codes fall into three groups: 401/402/410 mark a send task, 301/302/310 an
     * install task and 201/202/210 a design task. In each group the x01 and x02 codes enable the
     * button and x10 disables it as finished. Any other code leaves the flags and the button as
     * they were. When the "isJIARUI" preference is true, the type flags and strongSendType are
     * still set, but the button's text, state and background are left alone.
     */
    private void getBottomStatus(String whichBottomId) {

        Log.e("bottom", "bottom:" +"/api/account/project-mytask/"+whichBottomId);

        RestClient.builder()
                .url( "/api/account/project-mytask/"+whichBottomId)

                .error(new SimpleError(){
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            // 请求成功逻辑

                            Object obj = responseEntity.getObj();

                            // A null result leaves every flag and the button unchanged. The field
                            // itself is still overwritten with null.
                            projectMissionStrongBean = JSONObject.parseObject(responseEntity.getObj(), ProjectMissionStrongBean.class);

                            // 设置强项目的进度更新
                            if (projectMissionStrongBean != null) {
                                // 1. Log 当前的任务号码
                                strongNumber = projectMissionStrongBean.getNumber();
                                Log.e("AAAA", "strongNumber:" + strongNumber);
                                // 当前强项目的进度
                                Log.e("AAAA", "strongNumber:" + projectMissionStrongBean.getProgress_number());
                                Log.e("AAAA", "strongNumber:" + projectMissionStrongBean.getParticipants());
                                // 获取项目负责人
                                Log.e("AAAA", "strongNumber:" + projectMissionStrongBean.getWorker().getId());
                                // 获取当前用户的id
                                Log.e("AAAA", "strongNumber:" + mUser.getId());
                                Log.e("AAAA", "strongNumber:" + SPUtils.getInstance().getBoolean("isJIARUI"));

                                // 1.先看是否是送货还是接货
                                if (projectMissionStrongBean.getProgress_number().equals("401")
                                        || projectMissionStrongBean.getProgress_number().equals("402")
                                        || projectMissionStrongBean.getProgress_number().equals("410")) {
                                    isStrongInstall = false;
                                    isStrongSend = true; // 送货任务
                                    isStrongDesign = false;

                                    // 如果参与人是当前登录用户，则显示送货
                                    if (projectMissionStrongBean.getParticipants() != null) {
                                        if (projectMissionStrongBean.getParticipants()
                                                .equals(mUser.getId()) ) {
                                            if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                                tvAdd.setText("去完成送货");
                                            }
                                            strongSendType = "送货";
                                        }
                                    }
                                    // 设置接货逻辑
                                    if (projectMissionStrongBean.getWorker()
                                            .getId()
                                            .equals(mUser.getId())) {
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setText("去完成接货");
                                        }
                                        strongSendType = "接货";
                                    }
                                    // 401、402 按钮可用，否则显示已完成并禁用按钮
                                    if (projectMissionStrongBean.getProgress_number()
                                            .equals("401")
                                            || projectMissionStrongBean.getProgress_number()
                                            .equals("402")
                                    ) {
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setEnabled(true); // 设置按钮可用
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_button_selector));
                                            isSendFinish = false;
                                        }
                                    } else {
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {

                                            // This overwrites the send or receive label set above,
                                            // so a finished task always reads "已完成任务" whatever the
                                            // user's role.
                                            tvAdd.setText("已完成任务");
                                            tvAdd.setEnabled(false); // 设置按钮不可用
                                            isSendFinish = true;
                                            Log.e("tvAdd","false1");
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_button_selector));

                                        }
                                    }
                                }
                                // 开始安装逻辑
                                else if (projectMissionStrongBean.getProgress_number()
                                        .equals("301")
                                        || projectMissionStrongBean.getProgress_number()
                                        .equals("302")
                                        || projectMissionStrongBean.getProgress_number()
                                        .equals("310")) {
                                    isStrongInstall = true; // 安装任务
                                    isStrongSend = false;
                                    isStrongDesign = false;

                                    // 如果是安装的负责人，则按钮显示去完成安装
                                    if (projectMissionStrongBean.getWorker()
                                            .getId()
                                            .equals(mUser.getId())
                                            && !SPUtils.getInstance().getBoolean("isJIARUI")) {
                                        Log.e("AAAA0259", "11111");
                                        tvAdd.setText("去完成安装");
                                    }
                                    // 如果参与人中有当前的用户id，则去完成安装
                                    if(projectMissionStrongBean.getParticipant_workers()!=null){

                                        // Stops at the first participant whose id matches. Later
                                        // entries cannot change the result.
                                        for (int j = 0; j < projectMissionStrongBean.getParticipant_workers().size(); j++) {
                                            if (projectMissionStrongBean.getParticipant_workers().get(j).getId().equals(mUser.getId())) {
                                                Log.e("AAAA0259", "22222");
                                                tvAdd.setText("去完成安装");
                                                break;
                                            }
                                        }
                                    }


                                    // 设置已完成按钮不可用
                                    if (projectMissionStrongBean.getProgress_number()
                                            .equals("301")
                                            || projectMissionStrongBean.getProgress_number()
                                            .equals("302")
                                    ) {
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setEnabled(true); // 设置按钮可用
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_button_selector));
                                        }
                                    } else {
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setEnabled(false); // 设置按钮不可用
                                            tvAdd.setText("已完成任务");
                                            Log.e("tvAdd","false2");
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_button_selector));
                                        }
                                    }


                                } else if (projectMissionStrongBean.getProgress_number()
                                        .equals("201")
                                        || projectMissionStrongBean.getProgress_number()
                                        .equals("202")
                                        || projectMissionStrongBean.getProgress_number()
                                        .equals("210")) {
                                    isStrongInstall = false;
                                    isStrongSend = false;
                                    isStrongDesign = true; // 设计任务

                                    // Design has no participant check, so only the worker gets the
                                    // design label.
                                    if (projectMissionStrongBean.getWorker()
                                            .getId()
                                            .equals(mUser.getId())) {
                                        // 如果是设计的负责人，则按钮显示去完成设计
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setText("去完成设计");
                                        }
                                    }


                                    Log.e("设计","设计比对："+String.valueOf(projectMissionStrongBean.getProgress_number()
                                            .equals("201")));
                                    // 设置已完成按钮不可用
                                    if (projectMissionStrongBean.getProgress_number()
                                            .equals("201")
                                            || projectMissionStrongBean.getProgress_number()
                                            .equals("202")
                                    ) {
                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setEnabled(true);  // 设置按钮可用
                                            Log.e("设计","走if了");
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_button_selector));
                                        }
                                    } else {

                                        if (!SPUtils.getInstance().getBoolean("isJIARUI")) {
                                            tvAdd.setText("已完成任务");
                                            tvAdd.setEnabled(false); // 设置按钮不可用
                                            Log.e("tvAdd","false3");
                                            tvAdd.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_button_selector));
                                        }
                                    }

                                }

                            }


                        } else {
                            ToastUtils.showShort(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    private UserProfile mUser;
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);


    }


    private void setListener() {

        mRefreshLayout.setOnRefreshListener(this);
        // Triggers a refresh at once, so the first load does not wait for a pull gesture.
        onRefresh(mRefreshLayout);
    }




    private void initListener() {
        // Taking a photo, selecting a photo and install media all go to the same doNext handler.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(@Nullable Uri args) {
                doNext(args);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PHOTO_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(@Nullable Uri args) {
                doNext(args);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {

                doNext(args);

            }
        });
    }

    /**
     * Renders the layout with the current time and the given text into a bitmap. The time uses
     * minute precision in the device's default time zone.
     */
    public Bitmap tianDongLogo(String text){
        // 加载布局文件

        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.tiandong_logo_layout, null, false);


        // 获取TextView控件
        TextView titleTextView = (TextView) layoutView.findViewById(R.id.time);
        TextView disTextView = (TextView) layoutView.findViewById(R.id.address);

        // 获取当前时间
        Date date = new Date(System.currentTimeMillis());
        // 格式化时间，这里使用的是“yyyy-MM-dd HH:mm”格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = dateFormat.format(date);

        // 设置TextView的文本为当前时间
        titleTextView.setText(currentTime);
        disTextView.setText(text);

        return createBitmapByView(layoutView);

    }


    /**
     * Returns only a cached fix and never requests a new one. GPS is tried first, then network.
     * The result is null if neither provider has a fix. The caller must already hold location
     * permission.
     */
    public Location getLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }


    private Location mLocation;



    /**
     * With permission held, a null location makes getLatitude throw. The catch then logs the error
     * and getNear is skipped. Without permission, a request is made with code 1, and the outcome
     * arrives through the PermissionCallbacks methods.
     */
    private void requestLocationPermission() {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,    Manifest.permission.ACCESS_COARSE_LOCATION};
            if (EasyPermissions.hasPermissions(getContext(), perms)) {
                // Already have permission, do the thing
                Log.e("AAAAA","已有权限");
                mLocation = getLocation(getContext());
                latLng = new LatLng();
                try {
                    latLng.latitude=mLocation.getLatitude();
                    latLng.longitude=mLocation.getLongitude();
                    getNear(latLng);
                }catch (Exception e){
                    Log.e("AAAAA","错误："+e.getMessage());
                }
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "需要定位权限",
                        1, Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION);
            }

    }
    /**
     * Set only on the path where permission was already held.
     */
    private LatLng latLng; // 定位地址
    private List<MapChooseBean> mDatas; // 存入地址


    private void getNear(LatLng latLng) {
        // Search radius passed to the nearby query, centred on latLng.
        int radius = 1000; // 设置半径
        ExploreParam.Nearby nearbyObj = new ExploreParam.Nearby(latLng,radius);
        ExploreParam exploreParam = new ExploreParam(nearbyObj);
        exploreParam.policy(ExploreParam.Policy.DEFAULT);
        TencentSearch tencentSearch = new TencentSearch(getContext());
        tencentSearch.explore(exploreParam, new HttpResponseListener<ExploreResultObject>() {
            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("SearchDemo", "onFailure" + statusCode);
            }

            @Override
            public void onSuccess(int statusCode, ExploreResultObject obj) {
                // A null response or null data returns early, leaving mDatas untouched.
                if (obj == null) {
                    return;
                }
                if (obj.data == null) {
                    return;
                }

                Log.e("7789", "地图返回："+ JSON.toJSONString(obj));

                for (ExploreResultObject.SearchResultData data : obj.data) {
                    MapChooseBean mapChooseBean = new MapChooseBean();
                    mapChooseBean.setTitle(data.title);
                    mapChooseBean.setContent(data.address);
                    mapChooseBean.setLat(data.latLng.latitude);
                    mapChooseBean.setLon(data.latLng.longitude);
                    mapChooseBean.setCity(data.ad_info.city);
                    // Area and content both take the address. The district comes separately from
                    // ad_info.
                    mapChooseBean.setArea(data.address);
                    mapChooseBean.setDistrict(data.ad_info.district);
                    // Results are appended. Entries from earlier searches are kept, so repeated
                    // calls accumulate.
                    mDatas.add(mapChooseBean);
                    Log.e("hwx", "mDatas:" +data.toJson());
                    Log.e("7789", "地图返回："+ data.ad_info.district);

                }
            }
        });
    }

    /**
     * 将视图绘制成Bitmap
     */
    private Bitmap createBitmapByView(View view) {
        // Screen size is the upper bound, so the bitmap is never larger than the display.
        WindowManager wm = (WindowManager) getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        // AT_MOST lets the layout take its wrap size within the screen. Its measured size then
        // becomes the bitmap size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST));
        // 设置该View及子View的大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());


        // 根据视图宽高构造出一个保存视图内容的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        // 利用Canvas绘制View的内容
        Canvas canvas = new Canvas(bitmap);
        // Areas the layout does not paint stay transparent, and the PNG written later keeps that
        // alpha.
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas); // 使用draw()方法生成Bitmap
        return bitmap;
    }

    /**
     * bitmap转换成uri
     *
     */
    public Uri bitmapToUri(Context context, Bitmap bitmap) {
        Uri uri = null;
        try {
            // Each call creates a new uniquely named "bitmap…png" in the cache directory. Nothing
            // here deletes it.
            File file = File.createTempFile("bitmap", ".png", context.getCacheDir());
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            uri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }
    /**
     * Returns null when the Uri cannot be opened. It also returns null when decodeStream cannot
     * decode the content.
     */
    public Bitmap uriToBitmap(Context context, Uri uri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            InputStream inputStream = contentResolver.openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}

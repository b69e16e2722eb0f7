/*
 * Sign-in screen for one project: a clock refreshed once a second while the screen is visible, the
 * device's last known location, a nearby place search that fills the address label, and a sign
 * button that posts the position and address as JSON. Location is read only after the fine and
 * coarse permissions are held, either at bind time or in the EasyPermissions grant callback. A
 * successful sign-in reloads the sign-in list, whose last entry fills the status, time, address
 * and person labels. latLng is shared state: the sign button sends whatever value it holds when
 * tapped.
 */
package com.pelviren.measure_master;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.ExploreParam;
import com.tencent.lbssearch.object.result.ExploreResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.wxapi.SignListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class TianDongSignDelegate extends LatteDelegate implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code passed to the permission prompt; the grant callback below does not check it.
     */
    public final int RC_CAMERA_AND_LOCATION = 1;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.sign_btn)
    RelativeLayout signBtn;
    @BindView(R.id.sign_state)
    TextView sign_state;
    @BindView(R.id.sign_time)
    TextView sign_time;
    @BindView(R.id.sign_address)
    TextView sign_address;
    @BindView(R.id.sign_person)
    TextView sign_person;
    private String projectId;
    private Location mLocation;
    /**
     * Starts as an empty LatLng, so a sign-in made before any location is found sends that empty
     * value's coordinates.
     */
    private LatLng latLng = new LatLng();
    /**
     * Search results are appended here and the list keeps entries from earlier searches.
     */
    private List<MapChooseBean> mDatas = new ArrayList<>();
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each tick updates the clock and schedules the next one a second later, so the loop
            // runs until message 1 is removed.
            if(msg.what == 1){
                getTime();
                handler.sendEmptyMessageDelayed(1,1000);
            }
        }
    };

    public TianDongSignDelegate() {
    }

    /**
     * The id also goes into the arguments, so a delegate rebuilt through the no-argument
     * constructor can still find it in onBindView.
     */
    public TianDongSignDelegate(String id) {
        this.projectId = id;
        Bundle bundle = new Bundle();
        bundle.putString("projectId", id);
        setArguments(bundle);
    }

    /**
     * Returns the GPS provider's last fix, falling back to the network provider; the result is
     * null when neither has one. Callers must hold a location permission, since the platform
     * throws a SecurityException otherwise.
     */
    public Location getLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Starts the one-second clock loop; onSupportInvisible removes pending ticks so it stops
        // while hidden.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        handler.removeMessages(1);
    }

    @Override
    public Object setLayout() {
        return R.layout.in_room_sign_delegate;
    }

    /**
     * 获取时间
     */
    private void getTime() {
        // 24-hour time with seconds, e.g. "14:05:09".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time.setText(formatter.format(curDate));
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Null when the screen was rebuilt through the no-argument constructor, so the id is taken
        // from the arguments bundle.
        if (projectId == null) {
            projectId = getArguments().getString("projectId");
        }

        requestLocationPermission();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().pop();
            }
        });

        signBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign(latLng);
            }
        });
        // The existing sign-in state loads at once, independent of whether a location is found.
        getSignList();
    }

    private void requestLocationPermission() {
        // Both permissions must be granted; with either missing the prompt is shown and the
        // location is read later in onPermissionsGranted.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Log.e("AAAAA", "已有权限");
            mLocation = getLocation(getContext());
            if (mLocation != null) {
                latLng = new LatLng();
                latLng.latitude = mLocation.getLatitude();
                latLng.longitude = mLocation.getLongitude();
                getNear(latLng);
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要定位权限",
                    RC_CAMERA_AND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * 签到记录列表
     */
    private void getSignList(){
        RestClient.builder()
                .url("/api/account/get_project_signin_list")
                .params("project_id",projectId)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111", "entity:" + entity.getObj());
                        if (entity.isSuccessful()){
                            List<SignListBean> signListBeans = JSONArray.parseArray(entity.getObj(), SignListBean.class);
                            // An empty list leaves the labels as the layout set them; otherwise
                            // the last element of the returned list fills all four labels.
                            if(signListBeans.size()>0){
                                sign_state.setText("已签到");
                                sign_time.setText(signListBeans.get(signListBeans.size()-1).getUpdated_at());
                                sign_address.setText(signListBeans.get(signListBeans.size()-1).getAddress());
                                sign_person.setText(signListBeans.get(signListBeans.size()-1).getAccount().getName());
                            }
                        }else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .get();
    }

    /**
     * 签到
     */
    private void sign(LatLng latLng) {
        SignBean bean = new SignBean();
        bean.setProject_id(projectId);
        // Coordinates are sent as strings, and the address is whatever the label shows now,
        // possibly the layout's text when no search result has arrived.
        bean.setLongitude(String.valueOf(latLng.getLongitude()));
        bean.setLatitude(String.valueOf(latLng.getLatitude()));
        bean.setAddress(address.getText().toString());
        bean.setType(1);
        String jsonStr = JSON.toJSONString(bean);

        RestClient.builder()
                .url("/api/account/project_signin")
                .raw(jsonStr)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("111", "entity:" + entity.getObj());
                        if (entity.isSuccessful()){
                            ToastUtils.showShort("签到成功");
                            // Reloading the list is what updates the status labels after a
                            // successful sign-in.
                            getSignList();
                        }else {
                            ToastUtils.showLong(entity.getMsg());
                        }


                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .post();
    }

    /**
     * 附近地址
     */
    private void getNear(LatLng latLng) {
        // Nearby search of radius 1000 around the given point with the default ranking policy.
        ExploreParam.Nearby nearby = new ExploreParam.Nearby(latLng, 1000);
        ExploreParam param = new ExploreParam(nearby);
        // 设置检索策略
        param.policy(ExploreParam.Policy.DEFAULT);

        TencentSearch tencentSearch = new TencentSearch(getContext());
        tencentSearch.explore(param, new HttpResponseListener<ExploreResultObject>() {
            @Override
            public void onSuccess(int statusCode, ExploreResultObject obj) {
                // A missing result or missing data list leaves the address label unchanged.
                if (obj == null) {
                    return;
                }
                if (obj.data == null) {
                    return;
                }
                Log.e("7789", "地图返回：" + JSON.toJSONString(obj));

                for (ExploreResultObject.SearchResultData d : obj.data) {
                    MapChooseBean mapChooseBean = new MapChooseBean();
                    mapChooseBean.setTitle(d.title);
                    mapChooseBean.setContent(d.address);
                    mapChooseBean.setLat(d.latLng.latitude);
                    mapChooseBean.setLon(d.latLng.longitude);
                    mapChooseBean.setCity(d.ad_info.city);
                    mapChooseBean.setArea(d.address);
                    mapChooseBean.setDistrict(d.ad_info.district);
                    mDatas.add(mapChooseBean);
                    Log.e("hwx", "mDatas:" + d.toJson());

                    Log.e("7789", "地图返回：" + d.ad_info.district);
                }
                // The third collected entry, index 2, supplies the address, and only when more
                // than two entries exist; since mDatas keeps older results, after a repeat search
                // that entry can come from an earlier search.
                if(mDatas.size() > 2){
                    address.setText(mDatas.get(2).getContent());
                }
             }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("SearchDemo", "onFailure" + statusCode);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // the answer to the location request goes to onPermissionsGranted/onPermissionsDenied
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Same steps as the already-granted branch of requestLocationPermission; with no last
        // known fix, no search runs.
        mLocation = getLocation(getContext());
        if (mLocation != null) {
            latLng = new LatLng();
            latLng.latitude = mLocation.getLatitude();
            latLng.longitude = mLocation.getLongitude();

            getNear(latLng);
        }
    }

    /**
     * Nothing is done on denial, so the address label and latLng keep their current values.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}

/*
 * Shows projects on a map of the current area, with per-district counts when zoomed out and
 * individual project markers when zoomed in. onBindView sets up the map and the location client.
 * Location fixes move the "my location" dot and centre the camera once. Each finished camera move
 * is reverse-geocoded, and onGetReverseGeoCodeResult picks initCity below zoom 13 or initDistrict
 * at 13 and above. Both share the city, district, level and filter map fields. The sort dialog and
 * the lead picker rewrite those filters and reload through initSearchData. The isDestory flag lets
 * late network, geocode and location callbacks bail out after the view is destroyed.
 */
package com.pelviren.measure_master.delegate.projectcase;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.delegate.projectcase.bean.ProjectCaseCityBean;
import com.pelviren.measure_master.delegate.projectcase.bean.ProjectCaseDistrictBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MapProjectDialog;
import com.pelviren.measure_master.ui.dialog.PersonSelectDialog;
import com.pelviren.measure_master.ui.dialog.SortOperatorDialog;
import com.pelviren.measure_master.ui.pop.ChangeAddressPop;
import com.pelviren.measure_master.util.map.CoordinateUtils;
import com.pelviren.measure_master.util.map.LocationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Implements the geocoder listener so reverse-geocode results for camera moves arrive in
 * onGetReverseGeoCodeResult, and the sort listener so the status dialog's choice arrives in
 * sort().
 */
public class ProjectCaseMapDelegate extends LatteDelegate implements OnGetGeoCoderResultListener, SortOperatorDialog.SortListener {
    //百度地图相关
    @BindView(R.id.baidu_mapView)
    MapView mMapView;
    @BindView(R.id.view)
    View view;
    private BaiduMap mBaiduMap;
    private LatLng mLatLng; //自己的位置坐标
    //百度定位相关
    public LocationClient mLocationClient;
    /**
     * Cleared only when a fix arrives while GPS is enabled and the map exists, so the camera is
     * animated to the user just once and later fixes only move the location dot.
     */
    private boolean isFirstLocation = true;
    private GeoCoder mGeoCoder;
    /**
     * Zoom of the last finished camera move; it starts at 0, so a reload before any camera move
     * takes the city branch of initSearchData.
     */
    private float level;//地图的等级
    /**
     * Start empty so the first geocode result always counts as a new city and district;
     * initSearchData reloads with whichever values were stored last.
     */
    private String city="";
    private String district="";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_change_city)
    TextView tvChangeCity;
    @BindView(R.id.ll_change_city)
    LinearLayout llChangeCity;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.tv_lead)
    TextView tvLead;
    @BindView(R.id.ll_lead)
    LinearLayout llLead;
    @BindView(R.id.ll_search_state)
    LinearLayout llSearchState;
    @BindView(R.id.tv_all_state)
    TextView tvAllState;
    @BindView(R.id.ll_all_state)
    LinearLayout llAllState;
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;

    /**
     * Records which mode loaded last: true after a city load, false after a district load.
     * Crossing zoom 13 in either direction therefore forces a reload even when the place name is
     * unchanged.
     */
    private boolean isLocChanged = true;
    private List<ProjectCaseCityBean> caseMapBeans = new ArrayList<ProjectCaseCityBean>();
    private List<ProjectCaseDistrictBean> districtList = new ArrayList<ProjectCaseDistrictBean>();
    //筛选字段
    private WeakHashMap<String, Object> map = new WeakHashMap<>();

    private ChangeAddressPop mChangeAddressPop;//切换城市
    private MapProjectDialog mapProjectDialog;
    /**
     * Set in onDestroyView and checked by the asynchronous callbacks so they skip UI work once the
     * view is gone.
     */
    private boolean isDestory;
    private UserProfile mUser;
    /**
     * Id picked in the lead dialog; an empty value means all people.
     */
    private String managerId = "";

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_case_map;
    }

    @Override
    public void onBindView( Bundle savedInstanceState,   View rootView) {
        mUser = AccountManager.getCurrentUser();
        isDestory = false;
        initListener();
        //初始化地图及定位
        initData(savedInstanceState);
        checkGPS();
        
        KeyboardUtils.hideSoftInput(getProxyActivity());
        Log.e("AAAA", "Acc:" + AccountManager.getCurrentUser().getId());
    }
    //检查GPS是否开启
    private void checkGPS() {
        if (!LocationUtils.isGpsEnabled()) {
            openGPS();
        }
    }

    /**
     * The negative button only closes the dialog. The positive one opens the system GPS settings;
     * nothing re-checks GPS when the user comes back.
     */
    private void openGPS(){
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消",
                        (dialog1, which) -> {

                        })
                .setPositiveButton("打开",
                        (dialog12, which) -> LocationUtils.openGpsSettings()).create();
        dialog.show();
    }
    @Override
    public void onDestroyView() {
        isDestory = true;
        if (KeyboardUtils.isSoftInputVisible(getProxyActivity())){
            KeyboardUtils.hideSoftInput(getProxyActivity());
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = null;
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Enables the my-location layer in NORMAL mode with the default icon and routes every finished
     * camera move to onCameraChangeFinish, which drives all marker loading.
     */
    private void initMap() {
        // The map is configured once per map view, but initLocation runs on every call.
        if (mBaiduMap == null || mBaiduMap != mMapView.getMap()) {
            mBaiduMap = mMapView.getMap();
            mBaiduMap.setMyLocationEnabled(true);
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
            mBaiduMap.setMyLocationConfiguration(config);
            // 12 is below the 13 threshold, so the first finished camera move loads city-level
            // markers.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12f));
            mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                }
                //手势操作地图，设置地图状态等操作导致地图状态开始改变。
                @Override
                public void onMapStatusChange(MapStatus status) {

                }

                // Only the finish callback does work, so geocoding and reloading happen once per
                // camera move rather than on every frame.
                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    onCameraChangeFinish(mapStatus);
                }
            });

        }
        initLocation();
    }

    //监听软件盘是否显示
    private void initListener() {
        // A global layout pass runs whenever the keyboard resizes the content, so the map is
        // hidden while the soft input is shown. The listener is never removed, which is why it
        // checks the destroy flag.
        llContent.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) () -> {
            if (isDestory) {
                return;
            }
            if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
                mMapView.setVisibility(View.GONE);
            } else {
                mMapView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 初始化定位sdk
     */
    private void initLocation() {
        // Privacy consent is set before the client is constructed; if construction throws,
        // location setup is abandoned and the map shows no location dot.
        try {
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(getContext());
        } catch (Exception e) {
            Log.e("AAAA","initLocation error:"+e.getMessage());
            return;
        }
        //定位参数设置
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(2000);//设置发起定位请求的间隔时间为2000ms
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);//打开GPS
        mLocationClient.setLocOption(option);
        // Every periodic fix is forwarded to onLocationChanged, which also stops the client if the
        // view has been destroyed.
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                onLocationChanged(bdLocation);
            }
        });
        mLocationClient.start();
    }

    /**
     * The saved state is not used; the map is rebuilt from scratch on every bind.
     */
    private void initData(Bundle savedInstanceState) {
        initMap();
    }

    @OnClick({R.id.iv_back, R.id.ll_change_city, R.id.ll_lead, R.id.ll_all_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The project dialog is dismissed before popping so it does not stay on screen
                // over the previous page.
                if (mapProjectDialog != null) {
                    mapProjectDialog.dismiss();
                }
                getSupportDelegate().pop();
                break;
            case R.id.ll_change_city://切换地址
                // The picker is created once and reused. Its callback receives the province and
                // city name: getCityLocation recentres the camera, and initCity loads that city's
                // markers straight away without waiting for geocoding.
                if (mChangeAddressPop == null) {
                    mChangeAddressPop = new ChangeAddressPop(getContext());
                    mChangeAddressPop.setAddresskListener((son, name) -> {
                        Log.e("AAAA", "city:" + name);
                        getCityLocation(son, name);
                        initCity(name);
                    });
                }
                mChangeAddressPop.showAtLocation(llWhole, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_lead://负责人
                // Loads the user's contacts and shows them in the person picker, with an "all"
                // entry first and the current user second.
                RestClient.builder()
                        .url("api/account/friends")
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                if (responseEntity.isSuccessful()) {
                                    List<TaskInfoBean> dataList = new ArrayList<>();
                                    String objJSON = responseEntity.getObj();
                                    List<TaskInfoBean> taskInfoBeanList = JSONArray.parseArray(objJSON, TaskInfoBean.class);
                                    TaskInfoBean taskInfoBeanBig = new TaskInfoBean();
                                    Account account2 = new Account();
                                    taskInfoBeanBig.setAccount2_id(AccountManager.getCurrentUser().getId());
                                    account2.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                    account2.setName(AccountManager.getCurrentUser().getName());
                                    account2.setPhone(AccountManager.getCurrentUser().getPhone());
                                    account2.setId(AccountManager.getCurrentUser().getId());
                                    taskInfoBeanBig.setAccount2(account2);
                                    // Inserting the current user at index 0 and then "全部" at index
                                    // 0 gives the order: all, current user, contacts.
                                    taskInfoBeanList.add(0, taskInfoBeanBig);
                                    TaskInfoBean taskInfoBeanAll = new TaskInfoBean();
                                    Account account3 = new Account();
                                    taskInfoBeanAll.setAccount2_id(AccountManager.getCurrentUser().getId());
                                    account3.setAvatar(AccountManager.getCurrentUser().getAvatar());
                                    account3.setName("全部");
                                    // The id "全部" is the marker showPop uses to tell the "all"
                                    // entry apart and clear managerId.
                                    account3.setId("全部");
                                    account3.setPhone(AccountManager.getCurrentUser().getPhone());
                                    taskInfoBeanAll.setAccount2(account3);
                                    taskInfoBeanList.add(0, taskInfoBeanAll);
                                    // Entries without account data are dropped, since the picker
                                    // and showPop read account2 fields.
                                    for (TaskInfoBean bean : taskInfoBeanList) {
                                        if (bean.getAccount2() != null) {
                                            dataList.add(bean);
                                        }
                                    }
                                    showPop(dataList);

                                } else {
                                    ToastUtils.showLong(responseEntity.getMsg());
                                }
                            }
                        }).build().get();
                break;
            case R.id.ll_all_state:
                // The sort dialog is created once; its choice comes back through sort().
                if (sortOperatorDialog == null) {
                    sortOperatorDialog = SortOperatorDialog.create(this);
                    sortOperatorDialog.setOnSortListener(this);
                }
                sortOperatorDialog.showDialog(getContext());
                break;

        }
    }

    //显示选择人员的dialog
    private void showPop(List<TaskInfoBean> nameList) {
        PersonSelectDialog dialog = PersonSelectDialog.Companion.create(requireContext());
        dialog.setOnChooseListener(new PersonSelectDialog.OnChooseListener() {
            @Override
            public void select(TaskInfoBean select) {
                // Choosing "全部" restores the default "负责人" label and clears managerId; any other
                // choice shows the name and stores its id. Both paths then reload with the new
                // manager filter.
                if (!select.getAccount2().getName().equals("全部")) {
                    tvLead.setText(select.getAccount2().getName());
                } else {
                    tvLead.setText("负责人");
                }
                if (select != null && !TextUtils.equals("全部", select.getAccount2().getId())) {
                    managerId = select.getAccount2().getId();
                } else {
                    managerId = "";
                }
                initSearchData();
            }
        });
        dialog.showDialog(nameList, "请选择查看人员");
    }

    @Override
    public boolean onBackPressedSupport() {
        //返回键的逻辑
        if (mapProjectDialog != null) {
            // Dismisses any open project dialog before the default back handling pops the page.
            mapProjectDialog.dismiss();
        }
        return super.onBackPressedSupport();
    }

    //根据省市来确定本地离中心点，地图缩放等级
    private void getCityLocation(String son, String name) {
        // Builds a full administrative address for the lookup; for example, province "A" and city
        // "B" give "A省B市".
        String cityName = son+"省"+name+"市";
        RestClient.builder()
                .url("/api/latlons?address=" + cityName)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            String entity = responseEntity.getObj();
                            // Empty results, "[]" and "{}" leave the camera and city label
                            // unchanged.
                            if (TextUtils.isEmpty(entity) || entity.equals("[]") || entity.equals("{}")) {
                                return;
                            }
                            JSONObject jobj = JSON.parseObject(entity);
                            if (jobj == null) {
                                return;
                            }
                            // The label changes only after a usable result, so a failed lookup
                            // keeps the previous city name.
                            tvChangeCity.setText(name);
                            // The converter takes longitude then latitude and returns them in that
                            // order, so the LatLng is built as (dou[1], dou[0]).
                            String getLat = jobj.getString("lat");
                             //返回坐标由gcj02转换为bd09
                            double[] dou = CoordinateUtils.gcj02ToBd09(Double.parseDouble(jobj.getString("lon")), Double.parseDouble(getLat));
                             //百度坐标
                             LatLng cityLatLng = new LatLng(dou[1], dou[0]);
                             // Centres on the city and then sets zoom 12, below 13, so the geocode
                             // that follows this move stays in city mode.
                             mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(cityLatLng));
                             mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12f));
                        }
                    }
                }).build().get();
    }

    /**
     * The zoom is stored before geocoding so the result handler compares against the zoom of this
     * same move.
     */
    private void onCameraChangeFinish(MapStatus mapStatus) {
        LatLng latLng = mapStatus.target;
        level = mapStatus.zoom;
        requestReverseGeo(latLng);
    }

    private void requestReverseGeo(LatLng latLng) {
        // The geocoder is created on first use and reused; onDestroyView destroys it and sets it
        // back to null.
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(this);
        }
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(latLng);
        mGeoCoder.reverseGeoCode(option);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (isDestory) {
            return;
        }
        if (reverseGeoCodeResult != null) {
            //没有检测到结果（ERROR_NO）等其它错误（ERROR_XXX）
            if (reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Log.i("AAAA", "onGetReverseGeoCodeResult error:" + (reverseGeoCodeResult == null ? "null" : reverseGeoCodeResult.error));
                return;
            }
            // A result without a city name is treated as no data; the toast at the end of this
            // branch covers it.
            ReverseGeoCodeResult.AddressComponent area = reverseGeoCodeResult.getAddressDetail();
            if (area != null && !TextUtils.isEmpty(area.city)) {
                String regoin = area.district;  //区县
                String city = area.city;    //市
                if (level  < 13) { //地图等级小于13，按城市展示
                    // City mode reloads when the city changes, when the last load was in district
                    // mode, or when only the district changed. For example, panning at zoom 12
                    // from one district into another in the same city still reloads the city
                    // markers.
                    if (!TextUtils.equals(city, this.city) || !isLocChanged || !TextUtils.equals(regoin, this.district)) {
                        isLocChanged = true;
                        this.city = area.city;
                        this.district = area.district;
                        tvChangeCity.setVisibility(View.VISIBLE);
                        tvChangeCity.setText(city);
                        initCity(this.city);//初始化城市筛选
                    }
                } else {//按区县展示
                    // District mode reloads when the district changes or the last load was in city
                    // mode. For example, zooming from 12 to 14 inside the same district reloads
                    // once, and then panning at 14 within that district does nothing.
                    if (!TextUtils.equals(regoin, this.district) || isLocChanged) {
                        isLocChanged = false;
                        this.district = area.district;
                        Log.e("AAAA","district:"+this.district);
                        initDistrict(this.district);//初始化门架筛选
                    }
                }
            } else {
                // Shown when the geocoder succeeds but returns no city.
                ToastUtils.showLong("没有搜索到相关数据");
            }
        } else {
            Log.i("AAAA", "onGetReverseGeoCodeResult error:" + (reverseGeoCodeResult == null ? "null" : reverseGeoCodeResult.error));

        }
    }
    /**
     * 定位结果回调
     *
     * @param bdLocation
     */
    public void onLocationChanged(BDLocation bdLocation) {
        // Any fix that arrives after destruction stops the client, in case the client is still
        // referenced at that point.
        if (isDestory) {
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            return;
        }
        if (null == bdLocation) {
            return;
        }
        // Only GPS, network and offline fixes are used; every other location type is only logged.
        if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                || bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
            mLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            if (mBaiduMap != null) {
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())  // 定位的精度半径
                        .direction(bdLocation.getDirection()) //定位的方向
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(myLocationData);
            }
            boolean isOpenGps = LocationUtils.isGpsEnabled();
            // The camera is auto-centred only on a fix taken while GPS is on. With GPS off, the
            // dot still moves, but the camera waits for the first fix after GPS is enabled.
            if (isFirstLocation && isOpenGps) {//是否第一次定位，且gps是否打开
                if (mBaiduMap != null) {
                    isFirstLocation = false;
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(mLatLng, 12f));
                }
            }
        } else {
            Log.e("BaiduLocation", "location Error, ErrCode:" + bdLocation.getLocType() + ", errInfo:" + bdLocation.getLocTypeDescription());
        }
    }
/**----------- -------门架数据展示------------ **/
    private List<Marker> markList = new ArrayList<>();
    /**
     * Clears the map before the request, so old markers disappear even if the request fails.
     * Unlike initCity, it leaves an open project dialog showing.
     */
    private void initDistrict(String district) {
        Log.e("AAAA", "district:"+district);
        mBaiduMap.clear();
        markList.clear();
        //门架筛选
        RestClient.builder()
                .url("/api/account/project-installs2?district=" + district)
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            // The list is replaced and drawn with no marker highlighted;
                            // addDistrictMarkers reads it again on each marker tap.
                            districtList = JSONArray.parseArray(responseEntity.getObj(), ProjectCaseDistrictBean.class);
                            addDistrictMarkers(null);
                        }
                    }
                }).build().get();
    }
    /**
     * Redraws every district project from districtList. Markers whose name equals title use the
     * selected layout and each one fetches its project details, so duplicate names highlight and
     * fetch every match. The camera is then centred on the first drawn project at zoom 16, not on
     * the tapped one.
     */
    private void addDistrictMarkers(String title) {
     mBaiduMap.clear();
     markList.clear();
     LatLng centerLatLng = null;
     for (int i = 0; i < districtList.size(); i++) {
      ProjectCaseDistrictBean bean = districtList.get(i);
      boolean isClick = false;
      if (title != null && TextUtils.equals(bean.getName(), title)) {
       isClick = true;
      }
      // Projects missing either coordinate are skipped, so the centre is the first project that
      // has both.
      if (TextUtils.isEmpty(bean.getLongitude()) || TextUtils.isEmpty(bean.getLatitude())) {
       continue;
      }
      //将从高德获取门架的坐标转化为百度点坐标
      double[] dou = CoordinateUtils.gcj02ToBd09(Double.parseDouble(bean.getLongitude()), Double.parseDouble(bean.getLatitude()));
      LatLng pointLatLng = new LatLng(dou[1], dou[0]);
      if (centerLatLng == null) {
       centerLatLng = pointLatLng;
      }
      //自定义覆盖物
      View view = LayoutInflater.from(getContext()).inflate(isClick ? R.layout.amap_mark_select_list : R.layout.amap_mark_list, null);
      TextView title1 = view.findViewById(R.id.info_window_title);

      title1.setText(bean.getName());
      MarkerOptions options = new MarkerOptions();
      options.position(pointLatLng);
      options.title(bean.getName());
      options.icon(BitmapDescriptorFactory.fromView(view));
      options.draggable(false);
      // Markers are kept so that the empty check after the loop can tell whether anything was
      // drawn.
      Marker marker = (Marker) mBaiduMap.addOverlay(options);
      markList.add(marker);
      if (isClick) {
       initDetailData(bean.getId());
      }

     }
     // Zoom 16 stays above the 13 threshold, so the geocode after this move stays in district
     // mode.
     if (!markList.isEmpty() && centerLatLng != null) {
      mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(centerLatLng).zoom(16f).build()));
     }
     //Marker监听
     mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick(Marker marker) {
       addDistrictMarkers(marker.getTitle());
       return true;
      }
     });
    }
    //请求项目详情数据
    private void initDetailData(String projectId) {
        // Loads one project and shows it in MapProjectDialog, whose detail action opens the
        // project detail page.
        RestClient.builder()
                .url("/api/account/projects/" + projectId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            // Any previous dialog is dismissed first so only one project dialog is
                            // shown at a time.
                            if (mapProjectDialog != null) {
                                mapProjectDialog.dismiss();
                            }
                            // If parsing fails, a toast is shown and no dialog is created.
                            try {
                                ProjectBean projectBean = GsonUtil.getGson().fromJson(responseEntity.getObj(), ProjectBean.class);
                                //展示门架弹窗
                                mapProjectDialog = new MapProjectDialog();
                                mapProjectDialog.setOnActionListener(new MapProjectDialog.OnActionListener() {
                                    @Override
                                    public void onDetail(String projectId) {
                                        getSupportDelegate().start(ProjectDetailDelegate.newInstance(projectId));
                                    }
                                });
                                mapProjectDialog.showDialog(getContext(), projectBean);
                            } catch (Exception e) {
                                ToastUtils.showLong("该项目数据错误");
                                e.printStackTrace();
                            }
                        }else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
		}).build().get();
    }

    /**
     * Clears the overlays and closes any project dialog, then loads per-district counts for the
     * city with the current filters.
     */
    private void initCity(String city) {
        mBaiduMap.clear();
        markList.clear();
        if (mapProjectDialog != null) {
            mapProjectDialog.dismiss();
        }
        RestClient.builder()
                .url("/api/account/project-installs2?city=" + city)
                .error(new SimpleError())
                .params(map)
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            Log.e("AAAA", "entity:" + responseEntity.getObj());
                            // Each city bean becomes a map of title, content, latitude and
                            // longitude through getData before markers are drawn.
                            caseMapBeans = JSONArray.parseArray(responseEntity.getObj(), ProjectCaseCityBean.class);
                            List<Map<String, String>> dataList = getData(caseMapBeans);
                            for (int i = 0; i < dataList.size(); i++) {
                                // Entries whose location string had fewer than two parts carry no
                                // coordinates and are skipped here.
                                if (TextUtils.isEmpty(dataList.get(i).get("longitude")) || TextUtils.isEmpty(dataList.get(i).get("latitude"))) {
                                    continue;
                                }
                                //将从高德获取门架的坐标转化为百度点坐标
                                double[] dou = CoordinateUtils.gcj02ToBd09(Double.parseDouble(dataList.get(i).get("longitude")), Double.parseDouble(dataList.get(i).get("latitude")));
                                LatLng pointLatLng = new LatLng(dou[1], dou[0]);
                                //自定义覆盖层添加
                                MarkerOptions options = new MarkerOptions();
                                options.position(pointLatLng);
                                options.title(dataList.get(i).get("title"));//标题
                                // The info-window layout shows the district name as the title and
                                // the project count as the content.
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.amap_info_window, null);
                                TextView title = view.findViewById(R.id.info_window_title);
                                TextView content = view.findViewById(R.id.info_window_content);
                                title.setText(dataList.get(i).get("title"));
                                content.setText(dataList.get(i).get("content"));
                                options.icon(BitmapDescriptorFactory.fromView(view));
                                options.draggable(false);
                                mBaiduMap.addOverlay(options);
                            }
                            // Tapping any city marker zooms to 15 and keeps the current centre.
                            // That crosses 13, so the next geocode switches to district mode.
                            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                                    return true;
                                }
                            });
                        }
                    }
                }).build().get();
    }

    /**
     * Splits each bean's "longitude,latitude" string. For example, "113.2,23.1" gives longitude
     * "113.2" and latitude "23.1", and any extra parts are ignored. Every bean yields an entry,
     * even without coordinates.
     */
    private List<Map<String, String>> getData(List<ProjectCaseCityBean> projectCaseMapBeans) {
        List<Map<String, String>> listMap = new ArrayList<>();
        for (ProjectCaseCityBean bean : projectCaseMapBeans) {
            Map<String, String> map = new HashMap<>();
            List<String> locList = new ArrayList<>();
            if (!TextUtils.isEmpty(bean.getLocation())) {
                String[] loc = bean.getLocation().split(",");
                for (String str : loc) {
                    locList.add(str);
                }
            }
            map.put("title", bean.getDistrict());
            // Concatenating with "" turns the count into text for the marker's content view.
            map.put("content", bean.getCount() + "");
            // Coordinates are only put when both parts exist. Without them, the marker loop
            // skips the entry.
            if (locList.size() >= 2) {
                map.put("latitude", locList.get(1));
                map.put("longitude", locList.get(0));
            }
            listMap.add(map);
        }
        return listMap;
    }


    /**
     * Created on the first status-filter tap and reused after that.
     */
    private SortOperatorDialog sortOperatorDialog;

    @Override
    public void sort(String sortValue) {
        map.clear();
        switch (sortValue) {
            case "1":
                tvAllState.setText("全部状态");
                break;
            case "2":
                // Indexed keys send several stage ids as an array parameter; "待指派" asks for stages
                // 1 and 3.
                map.put("stage_ids[1]", "1");
                map.put("stage_ids[2]", "3");
                tvAllState.setText("待指派");
                break;
            case "3":
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "measure");
                tvAllState.setText("待测量");
                break;
            case "4":
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "install");
                tvAllState.setText("待安装");
                break;
            case "5":
                map.put("stage_ids[1]", "5");
                tvAllState.setText("待验收");
                break;
            case "6":
                map.put("stage_ids[1]", "6");
                tvAllState.setText("已验收");
                break;
            case "7":
                map.put("stage_ids[1]", "0");
                tvAllState.setText("已关闭");
                break;
            case "8":
                map.put("new_wait_operation_id", mUser.getId());
                map.put("new_wait_operation_type", "design");
                tvAllState.setText("待设计");
                break;

        }
        initSearchData();
    }

    /**
     * Always sends manager_id, as an empty string when no person is chosen. The stored zoom picks
     * a city or district reload, using the last stored city or district name.
     */
    private void initSearchData() {
        if (!TextUtils.isEmpty(managerId)) {
            map.put("manager_id",managerId);
        }else {
            map.put("manager_id","");
        }
        if (level < 13) {
            initCity(city);
        } else {
            initDistrict(district);
        }
    }
}

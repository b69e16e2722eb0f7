/*
 * Lets the user pick a location on an AMap map: a pin held at the centre of the map view marks the
 * point, and a list below shows nearby places or keyword search results. Control runs from
 * onBindView into initMap, which starts continuous location. The first usable fix, and every
 * finished camera move, sends a reverse-geocode request. Its answer builds an entry for the centre
 * point and starts a bounded POI search, whose answer refills mDatas for the adapter. Typed text
 * starts a city-scoped keyword POI search instead, and the confirm button posts the selected entry
 * over EventBus and closes the screen.
 */
package com.pelviren.measure_master.delegate;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.MapChooseAdapter;
import com.pelviren.measure_master.clicklistener.MapChooseItemListener;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.map.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 高德地图选择定位地址
 */
public class GaodeMapChooseDelegate extends LatteDelegate implements AMap.OnCameraChangeListener, AMapLocationListener,
        PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Serves two roles in onClick: it runs a keyword search while the soft keyboard is showing,
     * and confirms the selection otherwise.
     */
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private AMap aMap; // 地图对象
    private boolean isFirstLocation = true; // 首次定位
    private boolean isDestory; // 界面是否销毁了
    private MyLocationStyle myLocationStyle; // 定位蓝点方式
    private UiSettings mUiSettings; // 地图UI变量
    public AMapLocationClient mlocationClient; // 声明AMapLocationClient类对象
    public AMapLocationClientOption mLocationOption; // 声明AMapLocationClientOption对象
    private LatLng mLatLng; // 当前地图图标的坐标
    private MarkerOptions mMarkerOptions; // 大头针的属性对象
    private Marker mCenterMarker; // 大头针对象
    private GeocodeSearch mGeocoderSearch; // 逆地址编码
    private MapChooseAdapter mAdapter;
    private boolean needRefreshData = true; // 为false时忽略下一次poi搜索结果，调用moveToChooseLocation时设为false
    private String mKeyWord; // 关键词搜索
    /**
     * Holds the point sent in the last reverse-geocode request; onRegeocodeSearched reads it back
     * for the centre entry's coordinates and the nearby search bound.
     */
    private LatLonPoint mCurrentPoint; // 当前的经纬度
    /**
     * Set only from a location fix and only when no coordinate was passed in; while it is empty,
     * keyword searches are not limited to a city.
     */
    private String mCurrentCityCode; // 当前城市码
    private String mOtherCityCode; // 其他城市码
    private RegeocodeQuery mRegeocodeQuery; // 逆地址编码条件
    /**
     * Rebuilt on every successful reverse geocode and put at the top of every non-empty POI result
     * list, keyword results included.
     */
    private MapChooseBean mapChooseBean; // 定位地址.

    @BindView(R.id.gaode_mapView)
    MapView mMapView; // 地图View
    /**
     * Latest POI query sent; onPoiSearched drops any answer whose query is not equal to it, so
     * only the newest search fills the list.
     */
    private PoiSearch.Query mQuery;
    /**
     * The same list instance is handed to the adapter, so every clear or add here is followed by
     * notifyDataSetChanged.
     */
    private List<MapChooseBean> mDatas = new ArrayList<>();
    /**
     * Pipe-separated POI type filter used as the category of the nearby search in
     * onRegeocodeSearched.
     */
    private String searchTag = "050000|060000|070100|071000|080000|090000|100000|120000|140000|160000|170000|190400";
    private CoordinateBean coordinateBean;//地图坐标
    
    /**
     * A non-null coordinate replaces both the device fix and the camera target as the point that
     * is reverse-geocoded.
     */
    public GaodeMapChooseDelegate(CoordinateBean mCoordinate){
    	coordinateBean = mCoordinate;
    }
    
    @Override
    public Object setLayout() {
        return R.layout.delegate_gaode_map_choose;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Cleared before any listener is attached, so callbacks from this view are handled until
        // onDestroyView sets it again.
        isDestory = false;
        initListener();
        initRecyclerView();
        // The adapter is created before the map and location start, because asynchronous search
        // results call notifyDataSetChanged on it.
        initData(savedInstanceState);

        checkGPS();
        KeyboardUtils.hideSoftInput(getProxyActivity());

    }

    /**
     * Only prompts; the map and location start regardless, and onLocationChanged checks GPS again
     * on each fix.
     */
    private void checkGPS() {
        if (!LocationUtils.isGpsEnabled()) {
            openGPS();
        }
    }

    private void openGPS() {

        // Cancel does nothing; Open goes to the system GPS settings, and the next fix after GPS is
        // on still centres the map, because isFirstLocation stays true until then.
        new AlertDialog.Builder(getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("是否打开GPS位置服务")
                .setMessage("请开启高精确度定位")
                .setNegativeButton("取消",
                        (dialogInterface, i) -> {

                        })
                .setPositiveButton("打开",
                        (dialogInterface, i) -> LocationUtils.openGpsSettings()).show();
    }

    @Override
    public void onDestroyView() {
        // Set first so location, geocode and POI callbacks that arrive after this point return
        // early.
        isDestory = true;
        if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
            KeyboardUtils.hideSoftInput(getProxyActivity());
        }

        // Stops the periodic location requests started in initLocation before releasing the
        // client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        mMapView.onDestroy();
        aMap = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the delegate itself, the reverse of the order used in onResume.
        mMapView.onPause();
        super.onPause();
    }

    /**
     * 加载定位
     */
    private void initMap(Bundle savedInstanceState) {
        // The map is set up only when aMap is null; onDestroyView nulls it, so a recreated view
        // builds a new map, while the marker, geocoder and location client below are created on
        // every call.
        if (null == aMap) {
            mMapView.onCreate(savedInstanceState);// 创建地图
            //初始化定位蓝点样式类
            myLocationStyle = new MyLocationStyle();
            // Alpha 0 makes the accuracy circle's border and fill fully transparent.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)); // 设置圆形的填充颜色
            myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，单位为毫秒。
            myLocationStyle.myLocationType(5); // 定位蓝点的展现模式
            myLocationStyle.showMyLocation(true); // 设置是否显示定位小蓝点
            aMap = mMapView.getMap();
            // 设置定位蓝点的Style
            aMap.setMyLocationStyle(myLocationStyle);
            // 显示定位图层
            aMap.setMyLocationEnabled(true);
            // 获取地图UI设置
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setScaleControlsEnabled(true);// 设置地图默认的比例尺是否显示
            mUiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            mUiSettings.setCompassEnabled(true);// 设置地图默认的指南针是否显示
            aMap.setMyLocationEnabled(false);// 关闭定位图层
            // 监听变化地图
            aMap.setOnCameraChangeListener(this);
            // 设置默认定位按钮是否显示
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            //设置缩放级别
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }

        // 初始化 mMarkerOptions对象
        mMarkerOptions = new MarkerOptions();
        // 设置Marker不可拖动
        mMarkerOptions.draggable(false);
        // 设置Marker覆盖物的图标。
        mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ditu_tuding));
        //将Marker添加到地图上。
        mCenterMarker = aMap.addMarker(mMarkerOptions);
        // Width and height are 0 before the first layout, so the pin is placed once the view has
        // been measured and the listener then removes itself.
        mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mMapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Pins the marker to screen pixels at the view centre, e.g. 1080 by 1600 gives 540
                // by 800, so it stays over the camera target while the map pans.
                mCenterMarker.setPositionByPixels(mMapView.getWidth() >> 1, mMapView.getHeight() >> 1);
                mCenterMarker.showInfoWindow();
            }
        });

        // The geocoder and its listener must exist before initLocation, since the first fix calls
        // getSearchList.
        mGeocoderSearch = new GeocodeSearch(getContext());

        mlocationClient = new AMapLocationClient(getContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        initLocation();
    }

    private void initListener() {

        // Hides the map whenever the soft keyboard is up, leaving room for the search field and
        // result list, and shows it again when the keyboard closes.
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {


                if (isDestory) {
                    return;
                }

                if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
                    mMapView.setVisibility(View.GONE);
                } else {
                    mMapView.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the IME send action or an Enter key; the keyboard is hidden for
                // every action, and returning false lets the default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String newText = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(newText)) {
                        mKeyWord = newText;
                        doSearchQuery(newText, mCurrentCityCode);
                    }
                }
                KeyboardUtils.hideSoftInput(getProxyActivity());
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit starts a new search, and answers to earlier keystrokes are
                // dropped by the query check in onPoiSearched; clearing the field starts no search
                // and leaves the list as it is.
                String newText = s.toString().trim();
                if (!TextUtils.isEmpty(newText)) {
                    mKeyWord = newText;
                    doSearchQuery(newText, mCurrentCityCode);
                }
            }
        });
    }

    private void initLocation() {

        // The listener and options are set before startLocation, so no fix is missed and the 2000
        // ms interval applies from the first request.
        mlocationClient.setLocationListener(this);
        // 设置为true表示返回地址信息。值为false时表示不返回地址信息。
        mLocationOption.setNeedAddress(true);
        //设置定位模式为Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    private void initData(Bundle savedInstanceState) {
        initMap(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_sure:
                // With the keyboard open this acts as a search button and needs non-empty text.
                if (KeyboardUtils.isSoftInputVisible(getProxyActivity())) {
                    String newText = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(newText)) {
                        ToastUtils.showLong("请输入搜索地址");
                        return;
                    }
                    this.mKeyWord = newText;
                    doSearchQuery(newText, mCurrentCityCode);
                    KeyboardUtils.hideSoftInput(getProxyActivity());
                } else {
                    // With the keyboard closed it confirms: one entry must be flagged selected,
                    // then it is posted under CHOOSE_LOCATION and the screen is popped.
                    if (mDatas != null && mDatas.size() > 0) {
                        MapChooseBean mapsearchBean = getSelectPosition(mDatas);
                        if (mapsearchBean == null) {
                            ToastUtils.showLong("请选择一个地址");
                            return;
                        }
                        EventBus.getDefault().post(new MessageEvent("CHOOSE_LOCATION", mapsearchBean));
                        getSupportDelegate().pop();
                    } else {
                        ToastUtils.showLong("请选择一个地址");
                        return;
                    }

                }
                break;
        }
    }

    /**
     * Returns the first entry whose selected flag is set, or null for a null list, an empty list
     * or no selected entry.
     */
    private MapChooseBean getSelectPosition(List<MapChooseBean> mDatas) {
        if (mDatas != null && mDatas.size() > 0) {
            for (MapChooseBean mapsearchBean : mDatas) {
                if (mapsearchBean.isSelected()) {
                    return mapsearchBean;
                }
            }
        }
        return null;
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(
                BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1f)));
        // Item touches are routed through a listener built from this delegate.
        mRecyclerView.addOnItemTouchListener(MapChooseItemListener.create(this));

        mAdapter = new MapChooseAdapter(R.layout.item_map_choose, mDatas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        
    	// A coordinate passed in wins over the camera target, so with one present every camera
    	// move re-geocodes that same fixed point.
    	if(coordinateBean != null){
    		mCurrentPoint = new LatLonPoint(Double.valueOf(coordinateBean.getLatitude()), Double.valueOf(coordinateBean.getLongitude()));
    	}else{
    		mCurrentPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
    	}
        getSearchList(mCurrentPoint);

    }

    //检索poi数据
    private void doSearchQuery(String newText, String cityid) {
        //newText 关键字
        if (TextUtils.isEmpty(cityid)) {
            // With no city code the query carries an empty area string.
            mQuery = new PoiSearch.Query(newText, "", "");
        } else {
            //第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            mQuery = new PoiSearch.Query(newText, "", cityid);
        }
        // Only the first page of at most 15 items is requested; no later pages are fetched.
        mQuery.setPageSize(15);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(0);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(getContext(), mQuery);
        poiSearch.setOnPoiSearchListener(this);
        // The list is emptied before the asynchronous search, so entries from the previous search
        // cannot be chosen while it runs.
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        poiSearch.searchPOIAsyn();//异步搜索
    }

    private void getSearchList(LatLonPoint point) {
        //逆地理编码
        if (mRegeocodeQuery == null) {
            // The query is built once with a radius of 400 and the coordinate type string, then
            // reused with only its point updated.
            mRegeocodeQuery = new RegeocodeQuery(point, 400, "autonavi");
        } else {
            mRegeocodeQuery.setPoint(point);
        }
        //geoCode逆向编码异步方法
        mGeocoderSearch.getFromLocationAsyn(mRegeocodeQuery);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix can arrive after the view is gone; the client is then stopped and released here.
        if (isDestory) {
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
            mlocationClient = null;
            return;
        }

        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可以在回调中解析amapLocation获取相应内容。
                if(coordinateBean != null){
                	// A coordinate passed in replaces the device position, and the city code is
                	// left unset in that case.
                	mLatLng = new LatLng(Double.valueOf(coordinateBean.getLatitude()), Double.valueOf(coordinateBean.getLongitude()));
                }else{
                	mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                	mCurrentCityCode = aMapLocation.getCityCode();
                }

                boolean openLoc = LocationUtils.isGpsEnabled();

                // Later fixes every 2000 ms do not move the camera, so the user can pan freely;
                // only the first fix with GPS on centres the map and starts a search.
                if (isFirstLocation && openLoc) {
                    isFirstLocation = false;
                    //设置中心点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                    // Starts the reverse geocode directly rather than waiting for a camera
                    // callback.
                    getSearchList(new LatLonPoint(mLatLng.latitude, mLatLng.longitude));
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (isDestory) {
            return;
        }

        // Consumes the one skip set by moveToChooseLocation and leaves the list unchanged.
        if (!needRefreshData) {
            needRefreshData = true;
            return;
        }

        // Only result code 1000 is handled; any other code is ignored without a message.
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Keeps only the answer to the newest query, because mQuery is replaced by each
                // keyword search and each reverse geocode.
                if (poiResult.getQuery().equals(mQuery)) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        for (int i = 0; i < poiItems.size(); i++) {
                            PoiItem poiItem = poiItems.get(i);
                            MapChooseBean mapsearchBean = new MapChooseBean();
                            mapsearchBean.setDistance(poiItem.getDistance());
                            mapsearchBean.setSelected(false);
                            mapsearchBean.setTitle(poiItem.getTitle());
                            mapsearchBean.setCityId(poiItem.getCityCode());
                            mapsearchBean.setContent(poiItem.getSnippet());
                            mapsearchBean.setLat(poiItem.getLatLonPoint().getLatitude());  //纬度
                            mapsearchBean.setLon(poiItem.getLatLonPoint().getLongitude());
                            mapsearchBean.setArea(poiItem.getAdName());
                            mapsearchBean.setCity(poiItem.getCityName());
                            mDatas.add(mapsearchBean);
                        }

                        // The centre-point entry goes first with a distance of 0, ahead of the
                        // POIs.
                        if (mapChooseBean != null) {
                            mDatas.add(0, mapChooseBean);
                        }
                        Log.i("mapsize", "mapsize:" + mDatas.size());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // With no POIs, the search is re-run in the first suggested city, if any,
                        // using the last keyword.
                        List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();
                        if (suggestionCities != null && suggestionCities.size() > 0) {
                            String cityId = suggestionCities.get(0).getCityCode();
                            mOtherCityCode = cityId;
                            if (!TextUtils.isEmpty(mKeyWord)) {
                                doSearchQuery(mKeyWord, mOtherCityCode);
                            }
                        }
                    }
                }
            } else {
                ToastUtils.showLong("对不起，没有搜索到相关数据！");
            }
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (isDestory) {
            return;
        }

        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // Replaces mQuery with a keyword-free category search in the geocoded city, so a
                // keyword answer still pending is dropped when it arrives.
                mQuery = new PoiSearch.Query("", searchTag, regeocodeResult.getRegeocodeAddress().getCityCode());//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
                mapChooseBean = new MapChooseBean();
                mapChooseBean.setCity(regeocodeResult.getRegeocodeAddress().getCity());
                mapChooseBean.setArea(regeocodeResult.getRegeocodeAddress().getDistrict());
                // Uses the requested point rather than a coordinate from the result.
                mapChooseBean.setLat(mCurrentPoint.getLatitude());
                mapChooseBean.setLon(mCurrentPoint.getLongitude());
                mapChooseBean.setContent(regeocodeResult.getRegeocodeAddress().getDistrict());
                String title = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                String township = regeocodeResult.getRegeocodeAddress().getTownship();
                // 标题从乡镇名开始截取，地址中不含乡镇名时保留完整地址
                if (!TextUtils.isEmpty(title) && township != null && title.contains(township)) {
                    // Cuts the title to start at the township name, e.g. "P Province Q City R
                    // District S Town T Road" with township "S Town" gives "S Town T Road".
                    title = title.substring(title.indexOf(township), regeocodeResult.getRegeocodeAddress().getFormatAddress().length());
                }

                mapChooseBean.setTitle(title);
                mapChooseBean.setDistance(0);

                mQuery.setPageSize(15);// 设置每页最多返回多少条poiitem
                mQuery.setPageNum(0);//设置查询页码
                PoiSearch poiSearch = new PoiSearch(getContext(), mQuery);
                poiSearch.setOnPoiSearchListener(this);
                // Limits the search to a radius of 1500 around the centre point, and the true flag
                // asks for results ordered by distance.
                poiSearch.setBound(new PoiSearch.SearchBound(mCurrentPoint, 1500, true));
                poiSearch.searchPOIAsyn();// 异步搜索

            } else {
                ToastUtils.showLong("没有搜索到相关数据");
            }
        } else {
            // A failed reverse geocode only logs its code, and the list is not changed.
            Log.i("AAAA", "onRegeocodeSearched rCode:" + rCode);

        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * Centres the map on the given point at zoom 17 and hides the keyboard.
     */
    public void moveToChooseLocation(double latitude, double longitude) {
        KeyboardUtils.hideSoftInput(getProxyActivity());
        LatLng latLng = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
        // The camera move leads to a new reverse geocode and nearby search; the POI answer that
        // comes next is skipped, so the list and its selection stay as they were.
        needRefreshData = false;
    }
}

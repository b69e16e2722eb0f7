/*
 * Screen that collects a new project's name, contact, phone, address and notes, fills location
 * fields from a picked place, and posts them all to the server. Tapping the address button starts
 * BaiduMapChooseDelegate, first asking for fine and coarse location permission if they are not
 * held. A "CHOOSE_LOCATION" MessageEvent carrying a MapChooseBean arrives on the main thread. It
 * stores the coordinate and the city and district names, fills the address box, and starts two
 * "api/cities" lookups that set the province, city and district ids when their responses arrive.
 * The confirm button builds the request map from the fields plus whatever location state is set at
 * that moment. addProject posts the map, and on success it pops the screen and posts refresh
 * events.
 */
package com.pelviren.measure_master;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.delegate.BaiduMapChooseDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class GuiGuiCreateProjectDelegate extends LatteDelegate implements EasyPermissions.PermissionCallbacks{
    /**
     * Request code passed to EasyPermissions for the location request; the callbacks below do not
     * check it.
     */
    public final int RC_CAMERA_AND_LOCATION = 1;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.et_project)
    EditText etProject;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_note)
    EditText etNote;
    /**
     * Province, city and district ids from the "api/cities" lookups. They are cleared on each
     * location event, set when the responses arrive, and sent only if non-empty at the moment
     * confirm is tapped.
     */
    private String mProvinceId;
    private String mCityId;
    private String mDistrictId;
    /**
     * The picked point as latitude and longitude strings. It is null until the first location
     * event and is handed to the map screen each time that screen is started.
     */
    private CoordinateBean mCoordinate;
    /**
     * Names from the last location event. They are sent only together with a complete coordinate.
     */
    private String city;
    private String district;
    /**
     * The province group of the last regex match on the area text, or null when that group did not
     * match. It is sent as "province" only when non-empty.
     */
    private String provinceString;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so onBindView registers again when
        // the view is rebuilt.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    @Override
    public Object setLayout() {
        return R.layout.guigui_create_delegate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "CHOOSE_LOCATION":
                // Other event types match no case and are ignored. This cast relies on every
                // "CHOOSE_LOCATION" event carrying a MapChooseBean.
                MapChooseBean data = (MapChooseBean) messageEvent.getObj();
                mCoordinate = new CoordinateBean(String.valueOf(data.getLat()), String.valueOf(data.getLon()));
                String area = data.getArea();
                String content = data.getContent();
                String title = data.getTitle();
                Log.e("410","city:"+data.getCity());
                Log.e("410","area:"+data.getArea());
                // Cleared so that if a lookup finds no match, ids from an earlier pick are not
                // submitted with the new address.
                mProvinceId = null;
                mCityId = null;
                mDistrictId = null;
                getCityId(data.getCity());
                getDistrictId(data.getDistrict());
                // Drops content when it repeats the area, so the address box does not show the
                // same text twice. For example, area "X", content "X" and title "T" give "XT".
                if (area.equals(content)) {
                    content = "";
                }
                if ("".equals(title)) {
                    title = "";
                }

                city=data.getCity();
                district=data.getDistrict();
                etAddress.setFocusableInTouchMode(true);//获取焦点
                etAddress.setFocusable(true);
                etAddress.setText(area+content+title);
                // Splits the area into province, city, county and the rest of the address
                String regex = "(?<province>[^省]+省|.+自治区|[^澳门]+澳门|北京|重庆|上海|天津|台湾|[^香港]+香港|[^市]+市)?(?<city>[^自治州]+自治州|[^特别行政区]+特别行政区|[^市]+市|.*?地区|.*?行政单位|.+盟|市辖区|[^县]+县)(?<county>[^县]+县|[^市]+市|[^镇]+镇|[^区]+区|[^乡]+乡|.+场|.+旗|.+海域|.+岛)?(?<address>.*)";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(data.getArea());
                Map<String, String> mapRegex = new HashMap<>(16);
                // Only the city group is required, and null groups become "" in mapRegex.
                // provinceString is overwritten on every match found, so it ends up holding the
                // last one.
                while (matcher.find()) {
                    String province = matcher.group("province");
                    mapRegex.put("province", province == null ? "" : province.trim());
                    String cityName = matcher.group("city");
                    mapRegex.put("city", cityName == null ? "" : cityName.trim());
                    String county = matcher.group("county");
                    mapRegex.put("county", county == null ? "" : county.trim());
                    String address = matcher.group("address");
                    mapRegex.put("address", address == null ? "" : address.trim());
                    provinceString=province;
                }
                Log.e("provinceString","provinceString:"+provinceString);
                break;
        }

    }
    /**
     * Looks up the district name and keeps the "id" of the first element of the returned JSON
     * array. An unsuccessful response, an empty body or an empty array leaves mDistrictId
     * unchanged, which is null right after a location event.
     */
    private void getDistrictId(String keyword) {
        RestClient.builder()
                .url("api/cities")
                .params("keyword", keyword)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()&&!TextUtils.isEmpty(response.getObj())) {
                            JSONArray array = JSONArray.parseArray(response.getObj());
                            if(array!=null&&array.size()>0){
                                JSONObject object=array.getJSONObject(0);
                                if(object!=null){
                                    Log.e("AAAA1339",object.toJSONString());
                                    mDistrictId = object.getString("id");
                                }
                            }
                        }
                    }
                })
                .build()
                .get();
    }
    /**
     * Makes the same lookup for the city name. The first result supplies mCityId from "id" and
     * mProvinceId from "fid".
     */
    private void getCityId(String keyword) {
        RestClient.builder()
                .url("api/cities")
                .params("keyword", keyword)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()&&!TextUtils.isEmpty(response.getObj())) {
                            JSONArray array = JSONArray.parseArray(response.getObj());
                            if(array!=null&&array.size()>0){
                                JSONObject object=array.getJSONObject(0);
                                if(object!=null){
                                    mCityId = object.getString("id");
                                    mProvinceId = object.getString("fid");
                                }
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Guards against a double registration. On first creation onCreate has already registered,
        // and EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the project name is required. The check uses the trimmed text, so a name
                // of only spaces is rejected.
                if(TextUtils.isEmpty(etProject.getText().toString().trim())){
                    ToastUtils.showShort("请输入项目名称");
                }else{
                    String projectName=etProject.getText().toString().trim();
                    String name=etName.getText().toString().trim();
                    String phone=etPhone.getText().toString().trim();
                    String address=etAddress.getText().toString().trim();
                    String remarks=etNote.getText().toString().trim();
                    // phone, address and remarks are always sent, as "" when empty. linkman and
                    // the location fields are added only when non-empty.
                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                    map.put("name",projectName);
                    if (!TextUtils.isEmpty(name)){
                        map.put("linkman",name);
                    }
                    if(!TextUtils.isEmpty(phone)){
                        map.put("phone",phone);
                    }else{
                        map.put("phone","");
                    }
                    if(!TextUtils.isEmpty(address)){
                        map.put("address",address);
                    }else{
                        map.put("address","");
                    }
                    if(!TextUtils.isEmpty(mProvinceId)){
                        map.put("province_id", mProvinceId);
                    }
                    if(!TextUtils.isEmpty(mCityId)){
                        map.put("city_id", mCityId);
                    }
                    if(!TextUtils.isEmpty(mDistrictId)){
                        map.put("district_id", mDistrictId);
                    }
                    if(!TextUtils.isEmpty(provinceString)){
                        map.put("province", provinceString);
                    }
                    // Coordinate, city and district are added only when both latitude and
                    // longitude are non-empty. The coordinate uses the bracketed keys
                    // "coordinate[longitude]" and "coordinate[latitude]".
                    if(mCoordinate != null
                            && !TextUtils.isEmpty(mCoordinate.getLatitude())
                            && !TextUtils.isEmpty(mCoordinate.getLongitude())){
                        map.put("coordinate[longitude]", mCoordinate.getLongitude());
                        map.put("coordinate[latitude]", mCoordinate.getLatitude());
                        if(!TextUtils.isEmpty(city)){
                            map.put("city", city);
                        }
                        if(!TextUtils.isEmpty(district)){
                            map.put("district", district);
                        }
                    }
                    map.put("remarks", TextUtils.isEmpty(remarks) ? "" : remarks);
                    addProject(map);
                }
            }
        });
        tvGetAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fine and coarse location must already be held; otherwise the request below
                // goes out, and a grant is handled in onPermissionsGranted.
                if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Have permission, do the thing!
                    Log.e("AAAAA","已有权限");
                    // Passing mCoordinate gives the map screen the last picked point, or null if
                    // nothing has been picked yet.
                    getSupportDelegate().start(new BaiduMapChooseDelegate(mCoordinate));
                    MobclickAgent.onEvent(getContext(),"event_create_project");
                } else {
                    // Ask for the location permissions
                    EasyPermissions.requestPermissions(GuiGuiCreateProjectDelegate.this, "需要定位权限",
                            RC_CAMERA_AND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
            }
        });
    }

    /**
     * Posts the form with a loader on this context. Server errors show the message the server
     * returns, and network failures show a fixed toast.
     */
    private void addProject(WeakHashMap map) {
        RestClient.builder()
                .url("/api/account/projects")
                .timeout()
                .loader(getContext())
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // The message is shown for every filtered success; the screen is popped
                        // only when isSuccessful.
                        ToastUtils.showLong(response.getMsg());
                        if(response.isSuccessful()){
                            getSupportDelegate().pop();
                            // The screen is popped before this parse, so it closes even if the
                            // body is not a JSON object. The refresh events, including
                            // "ADD_PROJECT_TO" with the new project's "id", are posted only when
                            // it is one.
                            JSONObject object = JSON.parseObject(response.getObj());
                            if(object!=null){
                                String id = object.getString("id");
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
                                EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO",id));
                                LiveEventBus.get("webRefresh", Boolean.class).post(true);
                            }
                        }
                    }
                })
                .build()
                .post();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // the answer to the location request goes to onPermissionsGranted/onPermissionsDenied
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Does the same as the granted branch of the address click, but for any request code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        getSupportDelegate().start(new BaiduMapChooseDelegate(mCoordinate));
        MobclickAgent.onEvent(getContext(),"event_create_project");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}

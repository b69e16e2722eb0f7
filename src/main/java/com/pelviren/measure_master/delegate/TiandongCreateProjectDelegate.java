/*
 * Form screen that creates a new project or edits an existing one: a null ProjectBean puts it in
 * create mode, and a non-null bean prefills the fields and turns the submit into an update.
 * Pickers fill parts of the form: a status dialog sets the status text and its id, a shop dialog
 * sets the shop name and shopId, the contact picker fills the linkman name, a customer list
 * returns a customer whose name is then fetched, and the map chooser returns a location through an
 * EventBus CHOOSE_LOCATION event. The location handler stores the coordinate, city and district,
 * parses a province name from the area text and starts two asynchronous lookups that refill the
 * province, city and district ids. On submit the required fields are checked in order. Then either
 * commit builds a parameter map and POSTs it through addProject, or updateProject builds a similar
 * map and PATCHes the project, and both read whatever ids, coordinate and province the pickers and
 * lookups have left in the fields.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TianDongShopList;
import com.pelviren.measure_master.delegate.custom.CusManagerDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CusDetailBean;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.ProjectStateCityPopDialog;
import com.pelviren.measure_master.ui.dialog.ProjectStatePopDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends LatteDelegate, whose getSupportDelegate() supplies the start and pop navigation used by
 * the pickers and by the success callbacks.
 */
public class TiandongCreateProjectDelegate extends LatteDelegate {
    @BindView(R.id.iv_name_connect)
    ImageView iv_name_connect;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_select_cus)
    TextView tv_select_cus;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_get_address)
    TextView tv_get_address;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.et_introducephone)
    EditText etIntroducephone;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.et_status)
    EditText etStatus;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_no)
    EditText ed_no;
    @BindView(R.id.et_shop)
    EditText et_shop;
    @BindView(R.id.cai_edit)
    EditText cai_edit;
    /**
     * Province and city ids, sent as province_id and city_id. They start empty, come from the bean
     * in edit mode, are set to null when a new location is chosen and are refilled by getCityId; a
     * request leaves them out while they are empty or null.
     */
    private String mProvinceId = "";
    private String mCityId = "";
    /**
     * District id. It starts null, is set by initView or getDistrictId, and is left out of
     * requests while it is empty.
     */
    private String mDistrictId;
    /**
     * Id of the chosen shop, set by the shop dialog or taken from the bean's area id. commit sends
     * it as area_id only when the shop text is non-empty.
     */
    private String shopId = "";
    private ProjectStatePopDialog projectStatePopDialog;

    /**
     * Project being edited. Null means create mode, which decides the titles, whether initView
     * runs and whether submit calls commit or updateProject.
     */
    private ProjectBean mBean;
    /**
     * Status id written only by the status dialog's callback; commit is the only request that
     * sends it.
     */
    private String follow_type_id;
    /**
     * City and district names from the last chosen location. A request includes them only inside
     * the complete-coordinate branch.
     */
    private String city;
    private String district;
    @BindView(R.id.shop_rl)
    RelativeLayout shop_rl;

    /**
     * Passing null opens the form in create mode; any other bean opens it in edit mode.
     */
    public TiandongCreateProjectDelegate(ProjectBean bean) {
        this.mBean = bean;
    }

    @Override
    public Object setLayout() {
        return R.layout.tian_dong_create_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so onMessageEvent receives location
        // and customer results only while this view exists.
        EventBus.getDefault().register(this);

        if (mBean == null) {
            tv_title.setText("创建新项目");
            btn_sure.setText("确认创建");
        } else {
            tv_title.setText("编辑项目");
            btn_sure.setText("确认修改");
            // Fills every field and the id, coordinate and province state from the bean, so an
            // edit that touches nothing re-sends the stored values.
            initView(mBean);
        }

        iv_name_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is the case that onActivityResult routes into etName.
                checkContactPermission(2);
            }
        });

        tv_select_cus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer list in select mode. The chosen customer comes back later as
                // a CUSTOM_SELECT_CALLBACK event, not as a return value.
                getSupportDelegate().start(CusManagerDelegate.newInstance("select"));
            }
        });

        tv_get_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current coordinate is handed to the map chooser; it is null in create mode
                // until a location has been chosen. The pick comes back as a CHOOSE_LOCATION
                // event, and the analytics event is recorded on every tap.
                getSupportDelegate().start(new BaiduMapChooseDelegate(mCoordinate));
                MobclickAgent.onEvent(getContext(), "event_create_project");
            }
        });
        etStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is created on every tap. A choice writes both the visible status
                // name and follow_type_id, so a status typed by hand leaves follow_type_id
                // untouched.
                projectStatePopDialog = ProjectStatePopDialog.Companion.create(requireContext());
                projectStatePopDialog.showDialog(getContext());
                projectStatePopDialog.setOnChooseListener(new ProjectStatePopDialog.OnChooseListener() {
                    @Override
                    public void select(ProjectStateBean projectStateBean) {
                        etStatus.setText(projectStateBean.getName());
                        follow_type_id = String.valueOf(projectStateBean.getId());
                    }
                });
            }
        });

        et_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A choice writes both the shop name shown in et_shop and shopId, which commit
                // sends together as area and area_id.
                projectStateCityPopDialog = ProjectStateCityPopDialog.Companion.create(requireContext());
                projectStateCityPopDialog.showDialog(getContext());
                projectStateCityPopDialog.setOnChooseListener(new ProjectStateCityPopDialog.OnChooseListener() {
                    @Override
                    public void select(TianDongShopList date) {
                        et_shop.setText(date.getName());
                        shopId = String.valueOf(date.getId());
                        Log.e("AAAA0254", "shopId:" + shopId);
                    }
                });
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first empty field with a toast. They
                // test untrimmed text, so a value of only spaces passes here and is later trimmed
                // to an empty string or replaced by a fallback when the map is built. Project
                // number, linkman name and note are optional.
                if (TextUtils.isEmpty(et_shop.getText().toString())) {
                    ToastUtils.showShort("请选择店面");
                    return;
                }
                if (TextUtils.isEmpty(cai_edit.getText().toString())) {
                    ToastUtils.showShort("请输入主材名称");
                    return;
                }
                if (TextUtils.isEmpty(etIntroduce.getText().toString())) {
                    ToastUtils.showShort("请输入设计师姓名");
                    return;
                }
                if (TextUtils.isEmpty(etIntroducephone.getText().toString())) {
                    ToastUtils.showShort("请输入设计师电话");
                    return;
                }

                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtils.showShort("请输入地址");
                    return;
                }

                if (TextUtils.isEmpty(etStatus.getText().toString())) {
                    ToastUtils.showShort("请选择项目状态");
                    return;
                }
                // Only edit mode has a project id to PATCH, so the branch follows mBean.
                if (mBean != null) {
                    updateProject();
                } else {
                    commit();
                }
            }
        });
    }

    /**
     * Builds the update map from the current form and the stored ids, then PATCHes the project
     * whose id is in the URL. Its keys match commit's except that area_id and follow_type_id are
     * not sent.
     */
    private void updateProject() {
        Log.e("AAAA0247", "AAAA0247:" + shopId);

        String address = etAddress.getText().toString().trim();
        String introducer = etIntroduce.getText().toString().trim();
        String introducer_phone = etIntroducephone.getText().toString().trim();
        String follow_type = etStatus.getText().toString().trim();
        String remarks = etNote.getText().toString().trim();
        String cai = cai_edit.getText().toString().trim();

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(ed_no.getText().toString())) {
            params.put("project_no", ed_no.getText().toString());
        }
        if (!TextUtils.isEmpty(et_shop.getText().toString())) {
            params.put("area", et_shop.getText().toString());
        }
        if (!TextUtils.isEmpty(etName.getText().toString())) {
            params.put("linkman", etName.getText().toString());
        }

        // Address, introducer, introducer_phone and main_material are always present and are sent
        // as empty strings when blank. project_no, area, linkman and the id keys are left out
        // instead.
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        } else {
            params.put("address", "");
        }

        if (!TextUtils.isEmpty(mProvinceId)) {
            params.put("province_id", mProvinceId);
        }

        if (!TextUtils.isEmpty(mCityId)) {
            params.put("city_id", mCityId);
        }

        if (!TextUtils.isEmpty(mDistrictId)) {
            params.put("district_id", mDistrictId);
        }

        // Province name taken from the bean in edit mode, or from the regex in onMessageEvent
        // after a location pick.
        if (!TextUtils.isEmpty(provinceString)) {
            params.put("province", provinceString);
        }

        // Longitude and latitude are sent only as a pair. City and district ride on the same
        // condition, so in edit mode they are sent only after a new location has been picked,
        // because only onMessageEvent sets them.
        if (mCoordinate != null && !TextUtils.isEmpty(mCoordinate.getLatitude()) && !TextUtils.isEmpty(mCoordinate.getLongitude())) {

            params.put("coordinate[longitude]", mCoordinate.getLongitude());
            params.put("coordinate[latitude]", mCoordinate.getLatitude());
            if(!TextUtils.isEmpty(city)){
                params.put("city", city);
            }
            if(!TextUtils.isEmpty(district)){
                params.put("district", district);
            }
        }
        if (!TextUtils.isEmpty(introducer)) {
            params.put("introducer", introducer);
        } else {
            params.put("introducer", "");
        }
        if (!TextUtils.isEmpty(introducer_phone)) {
            params.put("introducer_phone", introducer_phone);
        } else {
            params.put("introducer_phone", "");
        }
        if (!TextUtils.isEmpty(cai)) {
            params.put("main_material", cai);
        } else {
            params.put("main_material", "");
        }

        // Falls back to a fixed default status text when the trimmed status is empty, for example
        // when the field holds only spaces.
        params.put("follow_type", TextUtils.isEmpty(follow_type) ? "正在跟进" : follow_type);
        params.put("remarks", TextUtils.isEmpty(remarks) ? "" : remarks);

        // mBean is non-null here because the submit listener calls this method only in edit mode.
        RestClient.builder()
                .url("/api/account/projects/" + mBean.getId())
                .loader(getContext())
                .params(params)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("AAAA0247", "onError:" + "code:" + code + ",message:" + msg);
                        ToastUtils.showShort(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Log.e("AAAA0247", "onFailure");
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity data) {
                        // Every response that reaches this callback shows its message, asks
                        // listeners to refresh the project detail and closes the form.
                        ToastUtils.showLong(data.getMsg());
                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                        getSupportDelegate().pop();
                    }
                })
                .build()
                .patch();
    }


    /**
     * Copies the bean into the fields with empty-string fallbacks for null values. It also
     * restores shopId, the coordinate, the three ids and the province name that the requests read
     * later.
     */
    private void initView(ProjectBean mBean) {
        ed_no.setText(mBean.getProject_no() == null ? "" : mBean.getProject_no());
        et_shop.setText(mBean.getArea() == null ? "" : mBean.getArea());

        shopId = mBean.getArea_id();
        etName.setText(mBean.getLinkman() == null ? "" : mBean.getLinkman());

        // With no project_extra the field stays empty. With an extra whose material is empty it
        // shows a placeholder text instead, and that non-empty text satisfies the material check
        // on submit.
        String cai = mBean.getProject_extra() == null ? "" : TextUtils.isEmpty(mBean.getProject_extra().getMain_material()) ? "未填写" : mBean.getProject_extra().getMain_material();
        cai_edit.setText(cai);
        String phone = mBean.getIntroducer_phone();
        String name = mBean.getIntroducer();
        etIntroduce.setText(TextUtils.isEmpty(name) ? "" : name);

        etIntroducephone.setText(TextUtils.isEmpty(phone) ? "" : phone);
        etAddress.setText(mBean.getAddress() == null ? "" : mBean.getAddress());
        // Keeps the saved coordinate so that an update re-sends it unless a new location is
        // picked.
        mCoordinate = mBean.getCoordinate();
        etStatus.setText(mBean.getFollow_type() == null ? "" : mBean.getFollow_type());
        etNote.setText(mBean.getRemarks() == null ? "" : mBean.getRemarks());
        mCityId = mBean.getCity_id();
        mProvinceId = mBean.getProvince_id();
        mDistrictId = mBean.getDistrict_id();
        if (mBean.getProvince() != null)
            provinceString = mBean.getProvince().getName();
    }

    /**
     * Reads the trimmed form values and the stored ids into a parameter map for a new project and
     * hands it to addProject. Blank optional fields are either omitted or sent as empty strings,
     * the same way updateProject does it.
     */
    private void commit() {
        String address = etAddress.getText().toString().trim();
        String introducer = etIntroduce.getText().toString().trim();
        String introducer_phone = etIntroducephone.getText().toString().trim();
        String follow_type = etStatus.getText().toString().trim();
        String remarks = etNote.getText().toString().trim();
        String cai = cai_edit.getText().toString().trim();

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(ed_no.getText().toString())) {
            params.put("project_no", ed_no.getText().toString());
        }
        if (!TextUtils.isEmpty(et_shop.getText().toString())) {
            params.put("area", et_shop.getText().toString());
            // area and area_id are sent together, so a shop name restored without a dialog choice
            // carries whatever shopId holds at that moment.
            params.put("area_id", shopId);
        }
        if (!TextUtils.isEmpty(etName.getText().toString())) {
            params.put("linkman", etName.getText().toString());
        }

        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        } else {
            params.put("address", "");
        }

        if (!TextUtils.isEmpty(mProvinceId)) {
            params.put("province_id", mProvinceId);
        }
        if (!TextUtils.isEmpty(provinceString)) {
            params.put("province", provinceString);
        }
        if (!TextUtils.isEmpty(mCityId)) {
            params.put("city_id", mCityId);
        }

        if (!TextUtils.isEmpty(mDistrictId)) {
            params.put("district_id", mDistrictId);
        }

        if (mCoordinate != null && !TextUtils.isEmpty(mCoordinate.getLatitude()) && !TextUtils.isEmpty(mCoordinate.getLongitude())) {

            params.put("coordinate[longitude]", mCoordinate.getLongitude());
            params.put("coordinate[latitude]", mCoordinate.getLatitude());
            if(!TextUtils.isEmpty(city)){
                params.put("city", city);
            }
            if(!TextUtils.isEmpty(district)){
                params.put("district", district);
            }
        }
        if (!TextUtils.isEmpty(introducer)) {
            params.put("introducer", introducer);
        } else {
            params.put("introducer", "");
        }
        if (!TextUtils.isEmpty(introducer_phone)) {
            params.put("introducer_phone", introducer_phone);
        } else {
            params.put("introducer_phone", "");
        }
        if (!TextUtils.isEmpty(cai)) {
            params.put("main_material", cai);
        } else {
            params.put("main_material", "");
        }

        params.put("follow_type", TextUtils.isEmpty(follow_type) ? "正在跟进" : follow_type);
        // follow_type_id is sent as an empty string when the status is blank, otherwise as the id
        // from the last dialog choice, which is null if none was made.
        params.put("follow_type_id", TextUtils.isEmpty(follow_type) ? "" : follow_type_id);
        params.put("remarks", TextUtils.isEmpty(remarks) ? "" : remarks);

        addProject(params);
    }


    /**
     * POSTs the new project. Listeners learn about it through EventBus events and a LiveEventBus
     * webRefresh flag, all sent only on the success path described in the callback's comment.
     */
    private void addProject(WeakHashMap<String, Object> params) {

        RestClient.builder()
                .url("/api/account/projects")
                .timeout()
                .loader(getContext())
                .params(params)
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
                    public void onSuccessResponse(ResponseEntity data) {
                        ToastUtils.showLong(data.getMsg());
                        // The toast shows for every response that reaches this callback; the form
                        // pops only when the response is successful. The refresh events go out
                        // only when, in addition, its obj parses to a JSON object.
                        if (data.isSuccessful()) {
                            getSupportDelegate().pop();
                            JSONObject jsonObject = JSON.parseObject(data.getObj());
                            if (jsonObject != null) {
                                String result = jsonObject.getString("id");
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                // Forwards the id of the new project read from the response; it is
                                // null if the object has no id key.
                                EventBus.getDefault().post(new MessageEvent("ADD_PROJECT_TO", result));
                                LiveEventBus.get("webRefresh", Boolean.class).post(true);
                            }
                        }
                    }
                }).build()
                .post();
    }

    /**
     * Looks up the city by name and keeps only the first match. That match's id becomes mCityId
     * and its fid becomes mProvinceId. An empty result or an error leaves both null after a
     * location pick, and the request then omits them.
     */
    private void getCityId(String keyword) {

        RestClient.builder()
                .url("api/cities")
                .params("keyword", keyword)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity data) {
                        if (data.isSuccessful()) {
                            if (!TextUtils.isEmpty(data.getObj())) {
                                JSONArray jsonArray = JSONArray.parseArray(data.getObj());
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    // Only the first element is used; later matches for the same
                                    // keyword are ignored.
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    if (jsonObject != null) {

                                        mCityId = jsonObject.getString("id");
                                        mProvinceId = jsonObject.getString("fid");
                                    }
                                }
                            }

                        }
                    }
                })
                .build()
                .get();

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down to pair with the registration in onBindView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Coordinate of the chosen location, kept as latitude and longitude strings. It comes from the
     * bean in edit mode or from a CHOOSE_LOCATION event, and is null in create mode until a pick.
     */
    private CoordinateBean mCoordinate;
    private ProjectStateCityPopDialog projectStateCityPopDialog;


    /**
     * Runs on the main thread because both event types update views. CHOOSE_LOCATION carries a
     * MapChooseBean and CUSTOM_SELECT_CALLBACK carries a CustomInfoBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        switch (type) {
            case "CHOOSE_LOCATION":
                MapChooseBean mapChooseBean = (MapChooseBean) event.getObj();
                // Latitude and longitude are stored as strings in that order, so the request's
                // emptiness checks work on text.
                mCoordinate = new CoordinateBean(String.valueOf(mapChooseBean.getLat()), String.valueOf(mapChooseBean.getLon()));
                String title = mapChooseBean.getTitle();
                String area = mapChooseBean.getArea();
                String content = mapChooseBean.getContent();
                Log.e("410", "city:" + mapChooseBean.getCity());
                Log.e("410", "area:" + mapChooseBean.getArea());
                // Ids from the previous location are cleared before the two asynchronous lookups
                // start. A submit made before they answer therefore sends no province_id, city_id
                // or district_id.
                mProvinceId = null;
                mCityId = null;
                mDistrictId = null;
                getCityId(mapChooseBean.getCity());
                getDistrictId(mapChooseBean.getDistrict());
                title = "".equals(title) ? "" : title;
                // Drops the content when it repeats the area text. For example, area "X", content
                // "X" and title "T" give the address "XT", while content "Y" gives "XYT".
                content = area.equals(content) ? "" : content;
                city=mapChooseBean.getCity();
                district=mapChooseBean.getDistrict();
                Map<String, String> map;
                // Splits the area text into province, city, county and the remaining address
                String regex = "(?<province>[^省]+省|.+自治区|[^澳门]+澳门|北京|重庆|上海|天津|台湾|[^香港]+香港|[^市]+市)?" +
                        "(?<city>[^自治州]+自治州|[^特别行政区]+特别行政区|[^市]+市|.*?地区|.*?行政单位|.+盟|市辖区|[^县]+县)" +
                        "(?<county>[^县]+县|[^市]+市|[^镇]+镇|[^区]+区|[^乡]+乡|.+场|.+旗|.+海域|.+岛)?(?<address>.*)";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(mapChooseBean.getArea());
                map = new HashMap<>(16);
                // provinceString takes the province group of the last match and becomes null when
                // that group is absent. The trimmed parts collected in the map are not read after
                // the loop.
                while (m.find()) {
                    String pro = m.group("province");

                    map.put("province", pro == null ? "" : pro.trim());

                    String pro1 = m.group("city");
                    map.put("city", pro1 == null ? "" : pro1.trim());
                    String county = m.group("county");
                    map.put("county", county == null ? "" : county.trim());
                    String address = m.group("address");
                    map.put("address", address == null ? "" : address.trim());
                    provinceString = pro;
                }
                Log.e("provinceString", "provinceString:" + provinceString);
                // Makes the address field editable by touch so the composed text can be adjusted
                // by hand.
                etAddress.setFocusableInTouchMode(true);
                etAddress.setFocusable(true);
                etAddress.setText(area + content + title);
                break;
            case "CUSTOM_SELECT_CALLBACK":
                CustomInfoBean custom = (CustomInfoBean) event.getObj();
                // A null customer leaves the form unchanged.
                if (custom == null) return;
                loadCusTomData(custom);
                break;
            default:
                break;

        }
    }

    /**
     * Same city-name lookup as getCityId, but only the first match's id is kept, as mDistrictId.
     * With no match or on an error the id stays null from the reset in onMessageEvent.
     */
    private void getDistrictId(String keyword) {

        RestClient.builder()
                .url("api/cities")
                .params("keyword", keyword)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity data) {
                        if (data.isSuccessful()) {
                            if (!TextUtils.isEmpty(data.getObj())) {
                                JSONArray jsonArray = JSONArray.parseArray(data.getObj());
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    if (jsonObject != null) {
                                        Log.e("AAAA1339", jsonObject.toJSONString());
                                        mDistrictId = jsonObject.getString("id");
                                    }
                                }
                            }

                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Fetches the full customer record by the selected customer's id and copies only its name into
     * the linkman field. A parse failure shows a toast, and an unsuccessful response shows the
     * server's message.
     */
    private void loadCusTomData(CustomInfoBean cusBean) {
        RestClient.builder()
                .url("/api/account/customer-list/" + cusBean.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity data) {
                        // Stops when the isDestory flag is set, so no view is touched after the
                        // response arrives late.
                        if (isDestory) return;
                        if (data.isSuccessful()) {
                            try {
                                CusDetailBean custom = GsonUtil.getGson().fromJson(data.getObj(), CusDetailBean.class);
                                if (custom == null) return;
                                etName.setText(!TextUtils.isEmpty(custom.getName()) ? custom.getName() : "");

                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("数据异常，请稍后重试");
                            }
                        } else
                            ToastUtils.showShort(data.getMsg());
                    }
                })
                .build()
                .get();
    }

    /**
     * Opens the contact picker at once if READ_CONTACTS is already granted. Otherwise it first
     * shows an explanatory dialog, whose confirm action requests the CONTACTS permission group; a
     * grant opens the picker and a denial shows a toast.
     */
    private void checkContactPermission(int requestCode) {
        if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
            intentToContact(requestCode);
        } else {

            PermissionUserDialog.Companion.create()
                    .showDialog(requireContext(), "为体验测量大师完整的创建新项目功能，现申请开启通讯录相关权限", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            //再次请求打开权限
                            PermissionUtils.permission("CONTACTS")
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            intentToContact(requestCode);
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showLong(R.string.no_limit);
                                        }
                                    }).request();
                            return null;
                        }
                    });
        }
    }


    /**
     * Opens the system picker for phone entries. The request code is handed on unchanged so that
     * onActivityResult can tell which field to fill.
     */
    private void intentToContact(int requestCodeTmp) {
        Intent intent5 = new Intent();
        intent5.setAction(Intent.ACTION_PICK);
        intent5.addCategory(Intent.CATEGORY_DEFAULT);
        // The phone-entry MIME type makes the returned URI point to a single phone row, which
        // onActivityResult queries for its display name and number.
        intent5.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent5, requestCodeTmp);
    }


    /**
     * Province name sent as province. It starts empty, can be set from the bean, and is replaced
     * by the regex result after each location pick.
     */
    private String provinceString = "";

    /**
     * The result code is not examined. A null intent or URI, such as from a cancelled pick,
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Uri uri = data.getData();
            ContentResolver contentResolver = getActivity().getContentResolver();
            if (uri != null) {
                Cursor cursor = contentResolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                String name = null;
                String number = null;
                // If several rows come back, the values from the last row are kept.
                while (cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
                // Hyphens become spaces and then all spaces are removed, so "12-34 56" becomes
                // "123456".
                if (number != null) {
                    number = number.replaceAll("-", " ");
                    number = number.replaceAll(" ", "");
                }
                // Only request code 2 writes to the form, putting the contact's name into etName.
                // Code 1 and any other code are ignored.
                switch (requestCode) {
                    case 1:
                        break;
                    case 2:
                        etName.setText(name);
                        break;

                    default:
                        break;
                }
            }
        }
    }
}

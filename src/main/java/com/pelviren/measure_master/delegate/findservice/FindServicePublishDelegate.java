/*
 * Lets the user fill in a service request form (name, category, province and city, address,
 * contact, phone, start and end times, area, price, note and photos) and posts it to
 * "/api/account/need-store". When created with a FindServiceDetailBean argument, onBindView fills
 * the form from it through setViews, and the post carries that bean's id and status. Pickers and
 * popups write both into the views and into fields such as provinceId, cityId and mCoordinate;
 * packageMap later reads and checks them. A picked photo arrives through the global TAG_PIC_SELECT
 * callback, is compressed with Luban and uploaded to "/api/uploads", and the returned src is added
 * to homeList, which backs the grid. Map location choices arrive as EventBus CHOOSE_LOCATION
 * events for as long as the view exists.
 */
package com.pelviren.measure_master.delegate.findservice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.GridViewAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.BaiduMapChooseDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoginDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.FindServiceDetailBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;
import com.pelviren.measure_master.ui.dialog.TextConfirmDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.pop.FindServicePop;
import com.pelviren.measure_master.ui.pop.HomeTypePop;
import com.pelviren.measure_master.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布项目
 */
public class FindServicePublishDelegate extends LatteDelegate {

    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.et_sort)
    TextView etSort;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_start_time)
    TextView etStartTime;
    @BindView(R.id.et_end_time)
    TextView etEndTime;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;
    /**
     * Created on the first city tap and then reused, so its address and id listeners are attached
     * only once.
     */
    private FindServicePop findServicePop;

    private TimePickerView pickerStartTime, pickerEndTime;
    /**
     * provinceName and cityName come from the city popup or from setViews and are required by
     * packageMap; city and district are set only by the map location event and only feed the
     * address text.
     */
    private String provinceName, cityName, district, city;
    private TextConfirmDialog textDialog;
    /**
     * Latitude and longitude as strings, set by the map event or by setViews; packageMap sends
     * them only when both are non-empty, and checkLocationService uses them to centre the map
     * chooser.
     */
    private CoordinateBean mCoordinate;

    /**
     * Set to UPLOADHOME just before the picker opens; the upload success handler adds the returned
     * URL to homeList only while it matches.
     */
    private String uploadType = "";
    @BindView(R.id.gridView_home)
    GridView gridViewHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private HomeTypePop homeTypePop;
    /**
     * Kept as strings from the popup's int ids; packageMap rejects the form if either is empty.
     */
    private String provinceId, cityId;
    private GridViewAdapter mGridViewHomeAdapter;
    /**
     * Server image URLs shown by the grid adapter, filled by uploads or by splitting the bean's
     * img_url, and sent joined as img_url.
     */
    private List<String> homeList = new ArrayList<>();

    private CallPopDialog callPopDialog;
    private UserProfile mUser;
    /**
     * Read in onBindView with a default of true, so a missing flag is treated as a tourist and
     * adding a photo asks for login instead.
     */
    private boolean isTourist;

    /**
     * Folder on external storage where Luban writes compressed copies; onBindView creates it
     * before any compression can run.
     */
    private final String tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";

    public FindServicePublishDelegate() {
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_publish_findservice;
    }

    private final String UPLOADIMAGE = "uploadImage";
    /**
     * Category labels offered by the sort picker, filled in onBindView in the order that
     * packageMap maps to codes "1" to "5".
     */
    private ArrayList<String> list = new ArrayList<>();

    private boolean isEditStatus;
    /**
     * Starts as an empty bean; onBindView replaces it with the "bean" argument, which is null when
     * the delegate comes from the no-argument newInstance. Whether it is null decides both the
     * confirm dialog and whether id and status are sent.
     */
    private FindServiceDetailBean mBean = new FindServiceDetailBean();

    /**
     * One handler for the form's tappable rows and buttons, dispatched by view id.
     */
    @OnClick({R.id.rl_city, R.id.rl_sort, R.id.rl_phone,  R.id.tv_get_address, R.id.rl_start_time,R.id.rl_end_time,R.id.btn_sure, R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // With a bean present the post waits for the user to confirm in a dialog; with no
                // bean it posts at once.
                if (mBean != null) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("确认修改？")
                            .setNegativeButton("取消", (dialog, which) -> {
                            })
                            .setPositiveButton("确认", (dialog, which) -> postPublish())
                            .show();
                } else {
                    postPublish();
                }
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_get_address:
                // Asks for fine location permission; the event name is logged to Umeng analytics.
                getAccessFineLocationWithCheck();
                MobclickAgent.onEvent(getContext(), "event_create_project");
                break;
            case R.id.rl_start_time:
                // A new picker is built on each tap; the type flags show year, month, day, hour
                // and minute but hide seconds, and the chosen time is written as "yyyy-MM-dd
                // HH:mm", the text packageMap later sends as start_time.
                pickerStartTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String format = sdf.format(date);
                        etStartTime.setText(format);
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build();
                pickerStartTime.show();
                break;
            case R.id.rl_end_time:
                pickerEndTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String format = sdf.format(date);
                        etEndTime.setText(format);
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build();
                pickerEndTime.show();
                break;
            case R.id.rl_sort:
                // Offers the five labels from list; the chosen label is only shown in etSort and
                // turned into a code when packageMap runs.
                SelectPopDialod dialod = SelectPopDialod.Companion.create(requireContext());
                dialod.showDialog(requireContext(), list, "请选择类型");
                dialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
                    @Override
                    public void select(String select) {
                        etSort.setText(select);
                    }
                });
                break;
            case R.id.rl_city:
                // Hides an open keyboard first so it does not cover the popup shown at the bottom
                // of rlPublish.
                if (isSoftShowing()) {
                    View focusView = getSupportDelegate().getActivity().getWindow().peekDecorView();
                    if (null != focusView && focusView.getWindowToken() != null) {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSupportDelegate().getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                    }
                }
                if (findServicePop == null) {
                    findServicePop = new FindServicePop(getContext());
                    // The address listener sets the shown "province-city" text and names, while
                    // the id listener sets the ids; packageMap needs all four before it will post.
                    findServicePop.setAddresskListener((province, city) -> {
                        etCity.setText(province + "-" + city);
                        provinceName = province;
                        cityName = city;
                    });
                    findServicePop.setIdListener(new FindServicePop.OnIdListener() {
                        @Override
                        public void onClick(int provinceId2, int cityId2) {
                            FindServicePublishDelegate.this.provinceId = String.valueOf(provinceId2);
                            FindServicePublishDelegate.this.cityId = String.valueOf(cityId2);
                        }
                    });
                }
                findServicePop.showAtLocation(rlPublish, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_phone:
                // The call dialog is shown only when a phone number has been typed, and it is
                // created once and reused.
                String phone = etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (callPopDialog == null) {
                        callPopDialog = CallPopDialog.Companion.create(requireContext());
                    }
                    callPopDialog.showDialog();
                    callPopDialog.setPhone(phone);
                }
                break;
        }
    }

    /**
     * Shown when a tourist tries to add a photo; confirming opens LoginDelegate with true, and
     * cancelling does nothing.
     */
    private void showLoginDialog() {
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                getSupportDelegate().start(LoginDelegate.newInstance(true));
            }

            @Override
            public void cancel() {
            }
        });
        dialog.showDialog(getContext(), "登录提示", "您还未登录，请登录后进行操作。", "暂不", "立即登录");
    }

    /**
     * Ends the Umeng page record opened in onResume under the same name and closes the keyboard
     * before the page leaves the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("找服务");
        KeyboardUtils.hideSoftInput(getProxyActivity());
    }

    /**
     * packageMap returns null after showing a toast for the first missing field, so nothing is
     * sent; on success the server's message is shown and this page is popped.
     */
    private void postPublish() {
        WeakHashMap<String, Object> map = packageMap();
        if (map == null) {
            return;
        }
        RestClient.builder()
                .url("/api/account/need-store")
                .loader(getContext())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        ToastUtils.showLong(entity.getMsg());
                        getSupportDelegate().pop();
                    }
                })
                .build()
                .post();
    }

    /**
     * Reads the form and builds the request map, stopping at the first missing required field with
     * a toast and returning null. Required fields, checked in this order, are name, province and
     * city names and ids, address, contact, phone, start time and end time; category, coordinates,
     * area, price and images are added only when present.
     */
    private WeakHashMap<String, Object> packageMap() {
        String name = etName.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String category = etSort.getText().toString().trim();
        String link = etLink.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String startTime = etStartTime.getText().toString().trim();
        String endTime = etEndTime.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String desc = etNote.getText().toString().trim();

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // id and status are sent only when editing a bean; user_id is always sent, before any
        // checks run.
        if (mBean != null) {
            map.put("id", mBean.getId());
            map.put("status", mBean.getStatus());
        }
        map.put("user_id", mUser.getId());

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入项目名称");
            return null;
        }
        map.put("name", name);

        // Maps the shown label to the server code, e.g. "送货" gives "3"; a label outside the five
        // keeps the default "1", and with no label chosen category is left out.
        if (!TextUtils.isEmpty(category)) {
            String cate = "1";
            switch (category) {
                case "测量":
                    cate = "1";
                    break;
                case "设计":
                    cate = "2";
                    break;
                case "送货":
                    cate = "3";
                    break;
                case "安装":
                    cate = "4";
                    break;
                case "售后":
                    cate = "5";
                    break;
            }
            map.put("category", cate);
        }

        // The four province and city checks share one toast, so any missing piece asks the user to
        // pick the province and city again.
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtils.showShort("请选择省市");
            return null;
        } else {
            map.put("province_name", provinceName);
        }
        if (TextUtils.isEmpty(cityName)) {
            ToastUtils.showShort("请选择省市");
            return null;
        } else {
            map.put("city_name", cityName);
        }
        if (TextUtils.isEmpty(provinceId)) {
            ToastUtils.showShort("请选择省市");
            return null;
        } else {
            map.put("province_id", provinceId);
        }
        if (TextUtils.isEmpty(cityId)) {
            ToastUtils.showShort("请选择省市");
            return null;
        } else {
            map.put("city_id", cityId);
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请选择地址");
            return null;
        } else {
            map.put("address", address);
        }
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showShort("请填写联系人");
            return null;
        } else {
            map.put("linkman", link);
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写联系电话");
            return null;
        } else {
            map.put("phone", phone);
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showShort("请选择开始时间");
            return null;
        } else {
            map.put("start_time", startTime);
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShort("请选择完工时间");
            return null;
        } else {
            map.put("end_time", endTime);
        }
        // Both coordinates must be non-empty, so a bean with a blank latitude or longitude sends
        // no position.
        if (mCoordinate != null && !TextUtils.isEmpty(mCoordinate.getLatitude()) && !TextUtils.isEmpty(mCoordinate.getLongitude())) {
            map.put("longitude", mCoordinate.getLongitude());
            map.put("latitude", mCoordinate.getLatitude());
        }

        if (!TextUtils.isEmpty(area)) {
            map.put("area", area);
        }
        if (!TextUtils.isEmpty(price)) {
            map.put("price", price);
        }

        // note is always sent, as an empty string when blank, unlike area and price which are left
        // out.
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        map.put("note", desc);

        // Sent only when at least one image was uploaded; setViews reads a stored value back by
        // splitting it on ';'.
        if (homeList != null && homeList.size() > 0) {
            map.put("img_url", StringUtil.listToString2(homeList));
        }
        return map;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    private boolean isAvaliable2Commit(String phone) {
        if (!TextUtils.isEmpty(phone) && !RegexUtils.isMobileExact(phone)) {
            ToastUtils.showLong("请输入正确的电话号码");
            return false;
        }
        return true;
    }

    /**
     * Runs on the main thread because it writes to etAddress; EventBus delivers it only between
     * the register in onBindView and the unregister in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "CHOOSE_LOCATION"://选择位置
                MapChooseBean obj = (MapChooseBean) messageEvent.getObj();
                // The map result is stored as string coordinates so packageMap and
                // checkLocationService can test them with TextUtils.isEmpty.
                mCoordinate = new CoordinateBean(String.valueOf(obj.getLat()), String.valueOf(obj.getLon()));
                String s1 = obj.getCity();
                String s2 = obj.getArea();
                String s3 = obj.getContent();
                String s4 = obj.getTitle();
                // Drops parts that repeat the city or area so the address does not say them twice;
                // with city "A", area "B", content "B" and title "C", the text becomes "ABC".
                if (s1.equals(s4)) {
                    s4 = "";
                }
                if (s2.equals(s3)) {
                    s3 = "";
                }
                city = s1;
                district = s2;
                // Makes the address editable, so the user can refine the text after choosing a
                // place on the map.
                etAddress.setFocusableInTouchMode(true);
                etAddress.setFocusable(true);
                etAddress.setText(city + district + s3 + s4);
                break;
        }
    }

    /**
     * Carries an empty Bundle, so onBindView finds no "bean" and sets mBean to null, which opens
     * the form in publish mode with no confirm dialog.
     */
    public static FindServicePublishDelegate newInstance() {
        FindServicePublishDelegate delegate = new FindServicePublishDelegate();
        Bundle bundle = new Bundle();
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * The bean is passed as a Serializable and read back in onBindView to fill the form and switch
     * the title to editing.
     */
    public static FindServicePublishDelegate newInstance(FindServiceDetailBean bean) {
        FindServicePublishDelegate delegate = new FindServicePublishDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Sets up user state, event and callback registrations, the category labels and the image
     * grid, then chooses between edit and publish mode from the arguments.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        // Paired with the unregister in onDestroyView, so a rebuilt view registers again cleanly.
        EventBus.getDefault().register(this);
        FileUtils.createOrExistsDir(tempLayoutPicPath);
        // Registers checkLocationService under TAG_GET_LOCATION; when that callback fires, the map
        // chooser opens.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_GET_LOCATION, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {
                checkLocationService();
            }
        });
        list.add("测量");
        list.add("设计");
        list.add("送货");
        list.add("安装");
        list.add("售后");
        // Must run before setViews, which calls notifyDataSetChanged on the adapter created here.
        initHomeGridView();
        if (getArguments() != null) {
            mBean = (FindServiceDetailBean) getArguments().getSerializable("bean");
            if (mBean != null) {
                setViews();
                tvTitle.setText("修改需求");
            }else {
                tvTitle.setText("发布需求");
            }
        }else {
            tvTitle.setText("发布需求");
        }
        // Handles a picked image URI: it checks the file, compresses it into tempLayoutPicPath,
        // uploads the result and records the returned URL.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                final File file = UriUtils.uri2File(args);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // Rejects files over 20 * 1024 * 1024 = 20971520 bytes before any compression or
                // upload.
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                // Kept so each handler below can tell whether Luban produced a temporary copy,
                // which is deleted, or passed back the user's own file, which is kept.
                final File original = file;
                // ignoreBy(500) passes files under about 500 KB through without compression, and
                // the filter skips GIFs and empty paths; in those cases onSuccess may receive the
                // original file.
                Luban.with(getContext())
                        .load(file)
                        .ignoreBy(500)
                        .setTargetDir(tempLayoutPicPath)
                        .filter(new CompressionPredicate() {

                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path)
                                        || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                LatteLoader.showLoading(getContext());
                            }

                            @Override
                            public void onSuccess(File file) {
                                LatteLoader.stopLoading();
                                // A missing or zero-length result stops here without calling the
                                // server, and the loader has already been closed.
                                if (file == null || file.length() == 0) {
                                    ToastUtils.showLong("图片上传失败");
                                    Log.i("AAAA", "图片压缩失败");
                                    return;
                                }
                                RestClient.builder()
                                        .url("/api/uploads")
                                        .file(file)
                                        .error(new SimpleError() {
                                            @Override
                                            public void onError(int code, String msg) {
                                                super.onError(code, msg);
                                                // The error and failure handlers delete only a
                                                // compressed copy, never the source file the user
                                                // picked.
                                                if (!file.getAbsolutePath().equals(original.getAbsolutePath())) FileUtils.delete(file);
                                            }
                                        })
                                        .failure(new SimpleFailure() {
                                            @Override
                                            public void onFailure() {
                                                super.onFailure();
                                                if (!file.getAbsolutePath().equals(original.getAbsolutePath())) FileUtils.delete(file);
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                // The server's obj is parsed as JSON and its "src"
                                                // field is the stored image URL that packageMap
                                                // later sends inside img_url.
                                                if (entity.isSuccessful()) {
                                                    String src = JSON.parseObject(entity.getObj()).getString("src");
                                                    if (uploadType.equals(UPLOADHOME)) {
                                                        homeList.add(src);
                                                        mGridViewHomeAdapter.notifyDataSetChanged();
                                                    }
                                                    if (!file.getAbsolutePath().equals(original.getAbsolutePath())) FileUtils.delete(file);
                                                } else {
                                                    Log.i("AAAA", "上传原图失败");
                                                }
                                            }
                                        })
                                        .build()
                                        .upload();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression error is only logged; the loader is closed so the
                                // screen does not stay blocked.
                                Log.i("AAAA", "e:" + e.getLocalizedMessage());
                                LatteLoader.stopLoading();
                            }
                        }).launch();
            }
        });
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Opens the map chooser centred on the current coordinates when both are non-empty, otherwise
     * with null, leaving the chooser to pick its own start.
     */
    private void checkLocationService() {
        if (mCoordinate != null) {
            if (!TextUtils.isEmpty(mCoordinate.getLatitude()) && !TextUtils.isEmpty(mCoordinate.getLongitude())) {
                getSupportDelegate().start(new BaiduMapChooseDelegate(mCoordinate));
            } else {
                getSupportDelegate().start(new BaiduMapChooseDelegate(null));
            }
        } else {
            getSupportDelegate().start(new BaiduMapChooseDelegate(null));
        }
    }

    /**
     * Unregisters before the view is torn down, so onMessageEvent is never called on views that no
     * longer exist.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Starts the Umeng page record that onPause ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("找服务"); //统计页面
    }

    /**
     * Treats the keyboard as open when the visible frame ends above two thirds of the decor
     * height. With a height of 1920, the limit is 1280: a keyboard leaving the bottom at 1000
     * gives true, while a navigation bar alone leaving 1800 gives false.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getSupportDelegate().getActivity().getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        getSupportDelegate().getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
        //选取screenHeight*2/3进行判断
        return screenHeight * 2 / 3 > rect.bottom;
    }

    private final String UPLOADHOME = "uploadhome";

    /**
     * Binds homeList to the grid. Tapping an image opens it full screen, and the last child either
     * adds a photo or opens an image.
     */
    private void initHomeGridView() {
        mGridViewHomeAdapter = new GridViewAdapter(getContext(), homeList, UPLOADHOME);
        gridViewHome.setAdapter(mGridViewHomeAdapter);
        gridViewHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last child opens the picker unless four images are already listed, in which
                // case it is the fourth image and opens in the viewer.
                if (position == parent.getChildCount() - 1) {
                    if (homeList.size() == 4) {
                        getSupportDelegate().start(ImageDelegate.newInstance(homeList.get(position)));
                    } else {
                        // Tourists get the login prompt and cannot add photos; otherwise
                        // uploadType is set so the upload callback adds the result to homeList.
                        if (isTourist) {
                            showLoginDialog();
                            return;
                        }
                        uploadType = UPLOADHOME;
                        startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                    }
                } else {
                    getSupportDelegate().start(ImageDelegate.newInstance(homeList.get(position)));
                }
            }
        });
        // Deleting only removes the URL from the list and refreshes the grid; nothing is sent to
        // the server until the form is posted.
        mGridViewHomeAdapter.setOnActionListener(new GridViewAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                homeList.remove(position);
                mGridViewHomeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Copies the edited bean into the views and into the fields that packageMap reads, so an
     * unchanged form posts the bean's own values back.
     */
    private void setViews(){
        etName.setText(mBean.getName());
        etAddress.setText(mBean.getAddress());
        etLink.setText(mBean.getLinkman());
        etPhone.setText(mBean.getPhone());
        etStartTime.setText(mBean.getStart_time());
        etEndTime.setText(mBean.getEnd_time());
        etArea.setText(mBean.getArea());
        etPrice.setText(mBean.getPrice());
        etNote.setText(mBean.getNote());
        // Ids and names are restored along with the "province-city" text so the form passes
        // packageMap's checks without choosing the city again.
        provinceId = mBean.getProvince_id();
        cityId = mBean.getCity_id();
        provinceName = mBean.getProvince_name();
        cityName = mBean.getCity_name();
        etCity.setText(provinceName+"-"+cityName);
        mCoordinate = new CoordinateBean(mBean.getLatitude(), mBean.getLongitude());
        // Turns codes 1 to 5 into the same labels that packageMap turns back into codes, so the
        // category survives an edit unchanged.
        int category = mBean.getCategory();
        String cate = "1";
        switch (category){
            case 1:
                cate = "测量";
                break;
            case 2:
                cate = "设计";
                break;
            case 3:
                cate = "送货";
                break;
            case 4:
                cate = "安装";
                break;
            case 5:
                cate = "售后";
                break;
        }
        etSort.setText(cate);
        // Images are stored as one string split on ';'; the list is cleared first so only the
        // bean's images are shown.
        if (!TextUtils.isEmpty(mBean.getImg_url())){
            List girlList = Arrays.asList(mBean.getImg_url().split(";"));
            homeList.clear();
            homeList.addAll(girlList);
            mGridViewHomeAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Lets the signed-in user view and edit their store profile. On view binding it loads the store
 * over REST, fills the form and builds a grid of store images; saving collects the form into an
 * ordered map and sends it as a PATCH. Pictures for the logo and for the grid both go through one
 * TAG_PIC_SELECT callback that compresses the picture with Luban, uploads it, and routes the
 * returned URL by the pickForGrid flag, so that flag has to be set before each pick starts. A
 * "SCREEN_SETTING" EventBus event supplies the panorama work whose cover and link are sent on
 * save. A successful save posts "HOME_DOOR_REFRESH" and pops this screen.
 */
package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.GridViewTenAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.screen.ScreenWorksDelegate;
import com.pelviren.measure_master.delegate.screen.bean.ScreenWorksBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.StoreBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.pop.AddressLocalPop;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Fragment delegate for the store settings form; the bound views below come from the layout that
 * setLayout returns.
 */
public class SettingDoorDelegate extends LatteDelegate {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.et_linkman)
    EditText etLinkman;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.et_slogan)
    EditText etSlogan;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select_screen)
    TextView tvSelectScreen;
    @BindView(R.id.gridView_color)
    GridView gridViewColor;
    @BindView(R.id.ll_linearlayout)
    LinearLayout linearLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_length)
    TextView tvLength;

    /**
     * Read when the store loads and again at save time; the tv_select_screen click uses whichever
     * value was read last.
     */
    private UserProfile mUser;
    /**
     * Province, city and district IDs, where -1 means none chosen. They are filled from the loaded
     * store and then overwritten by the address picker.
     */
    private int pId = -1, cId = -1, aId = -1;
    /**
     * Created only once the store has loaded, in initHomeGridView; the upload callback calls
     * notifyDataSetChanged on it when a grid picture is added.
     */
    private GridViewTenAdapter mGridViewHomeAdapter;
    /**
     * Grid image URLs in display order. After the store loads, this is the store's own list, and
     * the adapter is given that same list object, so adds and removes here show up after
     * notifyDataSetChanged.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Directory where Luban writes compressed copies; files written here are deleted after their
     * upload finishes.
     */
    private final String tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";
    /**
     * Store loaded from the server; it stays null until the GET succeeds and is parsed.
     */
    private StoreBean bean;
    /**
     * Set only by a "SCREEN_SETTING" event; when non-null, save sends its cover and link as
     * vr_cover and vr_link.
     */
    private ScreenWorksBean screenWorksBean = null;
    /**
     * URL of a logo uploaded in this session. It is not filled from the loaded store, so save
     * sends a logo only after a new one has been uploaded.
     */
    private String logo;
    private Dialog testDialog;
    /**
     * Routes the next upload result: true appends the URL to the grid, false makes it the new
     * logo.
     */
    private boolean pickForGrid;

    @Override
    public Object setLayout() {
        return R.layout.delegate_change_door;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static SettingDoorDelegate newInstance() {
        SettingDoorDelegate fragment = new SettingDoorDelegate();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView; EventBus refuses a second registration of
        // the same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        initData();
        initListener();
    }

    private void initListener() {
        etSlogan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the slogan at 30 characters. With 35 characters typed, the trimmed length
                // is 35, which is at least 31, so delete(30, 35) leaves 30. That deletion fires
                // this watcher again, which then sees 30 and leaves the text alone.
                String content = etSlogan.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    int length = content.length();
                    if (length >= 31) {
                        editable.delete(30, length);
                    }
                }
            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the share text at 30 characters and shows a counter. Typing 12 characters
                // shows "12 / 30". At 31 or more, the tail is cut; the nested afterTextChanged
                // caused by the cut then sets the counter to "30 / 30".
                String content = etDesc.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    int length = content.length();
                    if (length < 31) {
                        tvLength.setText(length + " / " + 30);
                    } else {
                        editable.delete(30, length);
                    }
                } else {
                    // Empty or whitespace-only text resets the counter to "0 / 30".
                    tvLength.setText(0 + " / " + 30);
                }
            }
        });

        // Every picture picked under TAG_PIC_SELECT lands here, whether from the logo or from the
        // grid's last cell. It compresses and uploads the picture, then adds it to the grid images
        // when picked from the grid, or else replaces the logo preview and the logo value sent on save.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                //原始文件大小大于 20M 的不上传
                final File imageFile = UriUtils.uri2File(args);
                if (imageFile == null || !imageFile.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                } else if (imageFile.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                // Luban leaves files under 500 KB uncompressed. The filter also keeps GIFs and
                // empty paths out of compression, so Luban hands those back as the original file.
                Luban.with(getContext())
                        .load(imageFile)
                        .ignoreBy(500)
                        .setTargetDir(tempLayoutPicPath)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // The loading indicator opens when compression starts and is
                                // closed in both onSuccess and onError.
                                LatteLoader.showLoading(getContext());
                            }

                            @Override
                            public void onSuccess(File file) {
                                LatteLoader.stopLoading();
                                if (file != null && file.length() != 0) {
                                    // isCopy is true only when Luban produced a new file in
                                    // tempLayoutPicPath. Only such a copy is deleted after an
                                    // upload error, a failure or a success; the user's original is
                                    // never deleted.
                                    final boolean isCopy = !file.getAbsolutePath().equals(imageFile.getAbsolutePath());
                                    // Uploads the compressed file as multipart to /api/uploads.
                                    RestClient.builder().url("/api/uploads")
                                            .file(file)
                                            .error(new SimpleError(){
                                                @Override
                                                public void onError(int code, String msg) {
                                                    super.onError(code, msg);
                                                    if (isCopy) FileUtils.delete(file);
                                                }
                                            }) // 请求错误回调
                                            .failure(new SimpleFailure(){
                                                @Override
                                                public void onFailure() {
                                                    super.onFailure();
                                                    if (isCopy) FileUtils.delete(file);
                                                }
                                            }) // 请求失败回调
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                                    if (responseEntity.isSuccessful()) {
                                                        // The upload response body is a JSON object whose
                                                        // "src" holds the stored image URL. That URL becomes
                                                        // a grid image or the logo and is sent on save.
                                                        JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                                                        String src = jsonObject.getString("src");
                                                        // Reads pickForGrid when the response arrives, not
                                                        // when the pick started, so the flag must not change
                                                        // while an upload is in flight.
                                                        if (pickForGrid) {
                                                            imageList.add(src);
                                                            mGridViewHomeAdapter.notifyDataSetChanged();
                                                        } else {
                                                            logo = src;
                                                            // The logo preview is loaded only while the view
                                                            // still exists, because the response can arrive
                                                            // after the screen has gone.
                                                            if (!isDestory && getContext() != null) {
                                                                Glide.with(getContext())
                                                                        .load(src)
                                                                        .into(ivLogo);
                                                            }
                                                        }
                                                        if (isCopy) FileUtils.delete(file);
                                                    } else {
                                                        Log.i("AAAA", "上传原图失败");
                                                    }
                                                }
                                            })
                                            .build()
                                            .upload();
                                } else {
                                    // A null or zero-length compression result is reported to the
                                    // user as an upload failure and nothing is sent.
                                    ToastUtils.showLong("图片上传失败");
                                    Log.i("AAAA", "图片压缩失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression errors are only logged; the loader is closed so the
                                // screen does not stay blocked.
                                Log.i("AAAA","e:"+e.getLocalizedMessage());
                                LatteLoader.stopLoading();
                            }
                        }).launch();
            }
        });
    }

    /**
     * Fetches the store by the current user's new_store_info id. Without a user or an id it
     * returns quietly, leaving the form blank and the grid adapter uncreated. On success the body
     * is parsed with Gson into StoreBean, and initView fills the form.
     */
    private void initData() {
        mUser = AccountManager.getCurrentUser();
        if (mUser == null || mUser.getNew_store_info() == null || TextUtils.isEmpty(mUser.getNew_store_info().getId()))
            return;
        RestClient.builder()
                .url("/api/account/stores/" + mUser.getNew_store_info().getId())
                .error(new SimpleError()) // 请求错误回调
                .failure(new SimpleFailure()) // 请求失败回调
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            bean = GsonUtil.getGson().fromJson(responseEntity.getObj(), StoreBean.class);
                            if (bean == null)
                                return;
                            initView();
                        }
                    }
                })
                .build()
                .get();
    }

    private void initView() {
        // The GET can finish after the view is destroyed, so the form is not touched then.
        if (isDestory) return;
        // Region names default to "" so that a missing province, city or district still yields a
        // usable address string.
        String provinceName = "", cityName = "", districtName = "";
        if (bean.getProvince() != null) {
            provinceName = bean.getProvince().getName();
        }
        if (bean.getCity() != null) {
            cityName = bean.getCity().getName();
        }
        if (bean.getDistrict() != null) {
            districtName = bean.getDistrict().getName();
        }
        // Each ID is copied only when present; a missing one keeps its previous value, initially
        // -1.
        if (bean.getProvince_id() != null) {
            pId = bean.getProvince_id();//当前省份ID
        }
        if (bean.getCity_id() != null) {
            cId = bean.getCity_id();//当前城市ID
        }
        if (bean.getDistrict_id() != null) {
            aId = bean.getDistrict_id();//当前地区ID
        }
        if (!TextUtils.isEmpty(bean.getShare_msg())) {
            etDesc.setText(bean.getShare_msg());
        }
        // The panorama preview is shown only when both a link and a cover exist; either one alone
        // hides it.
        if (!TextUtils.isEmpty(bean.getVr_link()) && !TextUtils.isEmpty(bean.getVr_cover())) {
            ivScreen.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(bean.getVr_cover())
                    .into(ivScreen);
        } else {
            ivScreen.setVisibility(View.GONE);
        }

        // Falls back to the app's master icon when the store has no logo URL.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            Glide.with(getContext())
                    .load(bean.getLogo())
                    .into(ivLogo);
        } else {
            //默认图片
            Glide.with(getContext())
                    .load(R.mipmap.ic_master)
                    .into(ivLogo);
        }
        // Each optional text field is set to "" rather than null when the store has no value.
        etValue.setText(bean.getName());
        etLinkman.setText(TextUtils.isEmpty(bean.getLink_man()) ? "" : bean.getLink_man());
        etSlogan.setText(TextUtils.isEmpty(bean.getSlogan()) ? "" : bean.getSlogan());
        etIntro.setText(TextUtils.isEmpty(bean.getDescribe()) ? "" : bean.getDescribe());

        // With all three names empty, the address text stays empty, and on save that means no
        // region IDs are sent. With names "A", "B" and "", the text is "A B ", which save trims to
        // "A B".
        if (TextUtils.isEmpty(provinceName) && TextUtils.isEmpty(cityName) && TextUtils.isEmpty(districtName)) {
            tvAddress.setText("");
        } else {
            tvAddress.setText(provinceName + " " + cityName + " " + districtName);
        }
        etAddress.setText(TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
        etPhone.setText(TextUtils.isEmpty(bean.getService_tel()) ? "" : bean.getService_tel());
        // Keeps the initial empty list when the store has no images.
        if (bean.getImages() != null) {
            imageList = bean.getImages();
        }
        initHomeGridView();
    }

    /**
     * Binds the grid to imageList, using the last cell as an add button and supporting deletion
     * through the adapter's action listener.
     */
    private void initHomeGridView() {
        mGridViewHomeAdapter = new GridViewTenAdapter(getContext(), imageList);
        gridViewColor.setAdapter(mGridViewHomeAdapter);
        gridViewColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the last child view starts a new pick, unless 10 images are already
                // held; then that cell is an ordinary image and opens full size.
                if (position == parent.getChildCount() - 1) {
                    if (imageList.size() == 10) {
                        getSupportDelegate().start(ImageDelegate.newInstance(imageList.get(position)));
                    } else {
                        // Set before the pick so that the shared callback appends the uploaded URL
                        // to the grid instead of replacing the logo.
                        pickForGrid = true;
                        startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                    }
                } else {
                    getSupportDelegate().start(ImageDelegate.newInstance(imageList.get(position)));
                }
            }
        });
        // Removes by position from the shared list and refreshes the grid; the change reaches the
        // server only when the user saves.
        mGridViewHomeAdapter.setOnActionListener(new GridViewTenAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                imageList.remove(position);
                mGridViewHomeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Single click handler for the logo, back, panorama, save, address and test views, dispatched
     * by view id.
     */
    @OnClick({R.id.iv_logo, R.id.iv_back, R.id.tv_select_screen, R.id.iv_screen, R.id.tv_save, R.id.tv_address, R.id.tv_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                // Cleared before any permission prompt, so a logo pick that finishes after the
                // grant still replaces the logo.
                pickForGrid = false;
                // The picker starts at once when camera and storage permissions are already held.
                // Otherwise it starts only from the onGranted callback, and a denial shows a
                // toast.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                } else {
                    PermissionUtils.permission("CAMERA", "STORAGE")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showLong(R.string.no_limit);
                                }
                            }).request();
                }
                break;
            case R.id.iv_screen:
                // Opens the store's panorama link in an in-app web page.
                if (!TextUtils.isEmpty(bean.getVr_link())) {
                    getSupportDelegate().start(CaveWebDelegate.newInstance(bean.getVr_link(), "全景作品"));
                }
                break;
            case R.id.iv_back:// 退出
                getSupportDelegate().pop();
                break;
            case R.id.tv_address:
                // The address popup reports names and IDs through separate listeners: one updates
                // the address text, the other replaces pId, cId and aId for the next save.
                AddressLocalPop addressLocalPop = new AddressLocalPop(getContext());
                addressLocalPop.setAddresskListener(new AddressLocalPop.OnAddressCListener() {
                    @Override
                    public void onClick(String province, String city, String area) {
                        tvAddress.setText(province + " " + city + " " + area);
                    }
                });
                addressLocalPop.setIdListener(new AddressLocalPop.OnIdListener() {
                    @Override
                    public void onClick(int provinceId, int cityId, int areaId) {
                        pId = provinceId;
                        cId = cityId;
                        aId = areaId;
                    }
                });
                addressLocalPop.showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);//显示窗口
                break;
            case R.id.tv_save:// 完成
                // The user is re-read so the PATCH goes to the current store id; without one, save
                // does nothing.
                mUser = AccountManager.getCurrentUser();
                if (mUser == null || mUser.getNew_store_info() == null || TextUtils.isEmpty(mUser.getNew_store_info().getId()))
                    return;
                String name = etValue.getText().toString().trim();// 门店名称
                String address = tvAddress.getText().toString().trim();// 省市区地址
                String addressDesc = etAddress.getText().toString().trim();// 详细地址
                String phone = etPhone.getText().toString().trim();// 联系电话
                String desc = etDesc.getText().toString().trim();// 分享宣传语
                String slogan = etSlogan.getText().toString().trim();// 广告语
                String describe = etIntro.getText().toString().trim();// 门店简介
                String linkman = etLinkman.getText().toString().trim();// 联系人

                // Store name is the only required field; nothing is sent without it.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入门店名称");
                    return;
                }

                // LinkedHashMap keeps keys in the order they are put, which fixes the order of the
                // fields in the request.
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("name", name);
                // Region IDs are sent only when the address text is non-empty. Province and city
                // go as they are, while district_id is left out when aId is still -1.
                if (!TextUtils.isEmpty(address)) {
                    params.put("province_id", pId);
                    params.put("city_id", cId);
                    // 判断 ID 不是默认值
                    if (aId != -1) {
                        params.put("district_id", aId);
                    }
                }
                // Optional fields are sent only when non-empty after trimming, so clearing a field
                // in the form sends no key for it.
                if (!TextUtils.isEmpty(addressDesc)) {
                    params.put("address", addressDesc);
                }
                if (!TextUtils.isEmpty(phone)) {
                    params.put("service_tel", phone);
                }
                // is_confirm_information is sent as 1 on every save.
                params.put("is_confirm_information", 1);
                if (!TextUtils.isEmpty(desc)) {
                    params.put("share_msg", desc);
                }
                if (!TextUtils.isEmpty(slogan)) {
                    params.put("slogan", slogan);
                }
                if (!TextUtils.isEmpty(describe)) {
                    params.put("describe", describe);
                }
                if (!TextUtils.isEmpty(linkman)) {
                    params.put("link_man", linkman);
                }

                if (!TextUtils.isEmpty(logo)) {
                    params.put("logo", logo);
                }
                // The panorama work chosen through a "SCREEN_SETTING" event is sent only when one
                // arrived in this session.
                if (screenWorksBean != null) {
                    params.put("vr_cover", screenWorksBean.getWorkRecord().getThumb_path());
                    params.put("vr_link", screenWorksBean.getWorkRecord().getPano_url());
                }

                // Images go as indexed keys: two URLs give images[0] and images[1]. An empty list
                // sends no image keys at all.
                if (imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        params.put("images["+i+"]", imageList.get(i));
                    }
                }

                // Sends the ordered parameters as a PATCH to the same store path the GET used.
                LinkedRestClient.builder()
                        .url("/api/account/stores/" + mUser.getNew_store_info().getId())
                        .error(new SimpleError())
                        .params(params)
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                if (responseEntity.isSuccessful()) {
                                    // On success, other screens are told through
                                    // "HOME_DOOR_REFRESH" to reload the store, and then this
                                    // screen closes.
                                    EventBus.getDefault().post(new MessageEvent("HOME_DOOR_REFRESH", null));
                                    ToastUtils.showShort("保存成功");
                                    getSupportDelegate().pop();
                                }
                            }
                        })
                        .linkedbuilder()
                        .patch();
                break;
            case R.id.tv_select_screen:
                // Users whose is_buy_camera is 1 go to the works list, opened with argument 2.
                // Anyone else gets the in-app web page for buying the panorama camera.
                if(mUser != null && mUser.getIs_buy_camera() == 1){
                    getSupportDelegate().start(ScreenWorksDelegate.newInstance(2));
                }else{
                    getSupportDelegate().start(CaveWebDelegate.newInstance("http://canvas.vendor.example/#/vrOperation","全景相机购买"));
                }

                break;
            case R.id.tv_test:
                // Builds a bottom sheet dialog, stretched to the full screen width, with a close
                // icon that dismisses it.
                testDialog = new Dialog(getContext(), R.style.BottomDialog);
                View testView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_test, null);
                testDialog.setContentView(testView);
                testDialog.setCanceledOnTouchOutside(true); //外部点击取消
                // 设置宽度为屏宽, 靠近屏幕底部。
                ViewGroup.LayoutParams testParams = testView.getLayoutParams();
                testParams.width = getResources().getDisplayMetrics().widthPixels;
                testView.setLayoutParams(testParams);
                testDialog.getWindow().setGravity(Gravity.BOTTOM);
                testDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

                ImageView ivClose = (ImageView) testView.findViewById(R.id.iv_close);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        testDialog.dismiss();
                    }
                });
                testDialog.show();
                break;
        }
    }

    /**
     * Runs on the main thread so it can touch views; only "SCREEN_SETTING" is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "SCREEN_SETTING":
                // The chosen work is kept for save even when the store has not loaded.
                screenWorksBean = (ScreenWorksBean) messageEvent.getObj();
                // With a loaded store, the store's panorama cover and link are replaced and the
                // new cover is shown; without one, the preview stays hidden.
                if(bean != null){
                    bean.setVr_cover(screenWorksBean.getWorkRecord().getThumb_path());
                    bean.setVr_link(screenWorksBean.getWorkRecord().getPano_url());
                    ivScreen.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(screenWorksBean.getWorkRecord().getThumb_path())
                            .into(ivScreen);
                }else{
                    ivScreen.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so that no later event reaches views that no
        // longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}

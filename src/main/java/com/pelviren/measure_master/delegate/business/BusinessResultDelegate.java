/*
 * Shows and edits a price quote for one project in one of two modes: a standard quote priced per
 * opening, or a quick quote with a single total. initData fetches the project by id, rebuilds one
 * editable row per opening and opens the mode whose saved sheet was updated most recently. An
 * existing sheet is shown read-only through setNormalData or setFastData; otherwise the editable
 * form is reset. onClick handles switching modes, reopening for edits, adding extras, applying a
 * discount and submitting a form-keyed map that creates or patches a sheet, after which initData
 * usually runs again. Two text watchers keep the quick-mode saving and final amount in step with
 * the typed price, and the cached sheet lists together with isQuest decide whether a sheet is
 * refetched.
 */
package com.pelviren.measure_master.delegate.business;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.BusinessExtraAdapter;
import com.pelviren.measure_master.adapter.BusinessResultAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.BusinessBean;
import com.pelviren.measure_master.model.CaveBusinessAddBean;
import com.pelviren.measure_master.model.CaveBusinessBean;
import com.pelviren.measure_master.model.CaveBusinessExtraBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.BusinessExtraDialog;
import com.pelviren.measure_master.ui.dialog.BusinssRaleDialog;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;
import com.pelviren.measure_master.util.wxutil.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Delegate whose view fields are bound by ButterKnife from delegate_business_result. It registers
 * with EventBus in onBindView and unregisters in onDestroyView, so those two calls must stay
 * paired.
 */
public class BusinessResultDelegate extends LatteDelegate {

    /**
     * Request parameters for the last discount patch or sheet submit. Each of those paths replaces
     * the map with a fresh LinkedHashMap, so keys keep insertion order and nothing carries over
     * from one request to the next.
     */
    private LinkedHashMap<String, Object> map;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_rale)
    TextView tvRale;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.tv_caveName)
    TextView tvCaveName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_attachment)
    TextView tvAttachment;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_attachment1)
    TextView tvAttachment1;
    @BindView(R.id.rl_business_change)
    RelativeLayout rlBusinessChange;
    @BindView(R.id.tv_compute)
    TextView tvCompute;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.ll_fast_business)
    LinearLayout llFastBusiness;
    @BindView(R.id.rl_add_read)
    LinearLayout rlAddRead;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sale_state)
    TextView tvSaleState;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_sale_title)
    TextView tvSaleTitle;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.et_sale)
    EditText etSale;
    @BindView(R.id.et_sale_money)
    EditText etSaleMoney;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_money0)
    TextView tvMoney0;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.et_fast_price)
    EditText etFastPrice;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.et_fast_money)
    EditText etFastMoney;
    /**
     * Project id read from the "id" argument; it is used only in the project URL that initData
     * requests.
     */
    private String id;
    private int statue;

    /**
     * Builds the delegate with its arguments. The keys "id" and "bean" must match the ones
     * onCreate reads back, and onCreate runs before onBindView, so both fields are set before any
     * request starts.
     */
    public static BusinessResultDelegate newInstance(ProjectBean mBean, String productId) {
        final Bundle args = new Bundle();
        final BusinessResultDelegate delegate = new BusinessResultDelegate();
        args.putString("id", productId);
        args.putSerializable("bean", mBean);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_business_result;
    }

    private UserProfile mUser;
    private boolean isInit;

    /**
     * The order of the calls matters. The EventBus registration is undone in onDestroyView, and
     * the resize input mode keeps edit fields above the keyboard. Next come the WeChat API, then
     * initData starts the request, initView fills the header, and initRecyclerView creates the two
     * adapters the initData callback uses. Finally initListener attaches the watchers.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        EventBus.getDefault().register(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The API object is built from the application context and kept in a static field, so each
        // new instance replaces the one shared by all instances. registerApp has to run before
        // sendReq is used in the share dialog.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initData();
        initView();
        initRecyclerView();
        initListener();
    }

    /**
     * Loads the project and rebuilds the per-opening rows, then picks standard or quick mode from
     * the two sheet timestamps. It then either shows the saved sheet or resets to the editable
     * layout, and on a usable response it ends with initProduct. It is run again after a discount
     * patch and after a quick-sheet patch, so every step here must tolerate repeated calls.
     */
    private void initData() {
        RestClient.builder().url("/api/account/projects/" + id)
                .error(new SimpleError()).failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity mEntity) {
                        // Drops the response when isDestory is set, so a late callback does not
                        // touch views of a delegate that is gone.
                        if (isDestory)
                            return;
                        if (mEntity.isSuccessful()) {
                            // mList holds one CaveBusinessBean per opening. It is only used
                            // further down, after the body has passed the empty check and the JSON
                            // object check.
                            List<CaveBusinessBean> mList = ProjectBeanUtils.praceProject(mEntity.getObj());
                            // An empty body, "[]" or "{}" ends the callback here. No view changes
                            // and no product list request follow.
                            if (TextUtils.isEmpty(mEntity.getObj()) || mEntity.getObj().equals("[]") ||
                                    mEntity.getObj().equals("{}")) {
                                return;
                            }
                            JSONObject obj;
                            // A body that does not parse as a JSON object is logged and ignored,
                            // leaving the screen as it was.
                            try {
                                obj = JSON.parseObject(mEntity.getObj());
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            if (obj == null) {
                                return;
                            }
                            // Either sheet object may be absent. The id and timestamp fields are
                            // only overwritten when that object is present, so values from an
                            // earlier call remain otherwise.
                            JSONObject object = obj.getJSONObject("price_sheet");
                            if (object != null) {
                                sheetId = object.getString("id");
                                updateAt = object.getString("updated_at");
                            }
                            JSONObject object2 = obj.getJSONObject("price_sheet_quick");
                            if (object2 != null) {
                                sheetQuickId = object2.getString("id");
                                updateAtQuick = object2.getString("updated_at");
                            }
//                            判断是快捷报价还是标准报价
                            if (!TextUtils.isEmpty(updateAt) && !TextUtils.isEmpty(updateAtQuick)) {
//                                看时间
                                long updateTime = TimeUtils.string2Millis(updateAt);
                                long updateTimeQuick = TimeUtils.string2Millis(updateAtQuick);
                                // Ties go to quick mode because the comparison is strict: with
                                // equal timestamps, updateTime > updateTimeQuick is false. If
                                // neither timestamp is set, isNormal keeps its current value,
                                // which starts as true.
                                if (updateTime > updateTimeQuick) {
//                                    标准
                                    isNormal = true;
                                } else {
//                                    快捷
                                    isNormal = false;
                                }
                            } else if (!TextUtils.isEmpty(updateAt)) {
//                                标准
                                isNormal = true;
                            } else if (!TextUtils.isEmpty(updateAtQuick)) {
//                                快捷
                                isNormal = false;
                            }
                            // Rebuilds the rows in place rather than creating a new list, because
                            // businessResultAdapter was created over this same list object. Each
                            // row starts with empty price, note and install content. It takes the
                            // opening's id, width, height, total area, url, extras and name.
                            list.clear();
                            if (mList != null && mList.size() > 0) {
                                for (CaveBusinessBean mBean : mList) {
                                    CaveBusinessAddBean mBean2 = new CaveBusinessAddBean();
                                    mBean2.setInstall_content("");
                                    mBean2.setPrice("");
                                    mBean2.setArea(mBean.getCave_total_area());
                                    mBean2.setNote("");
                                    mBean2.setCave_id(mBean.getId());
                                    mBean2.setWidth(mBean.getWidth());
                                    mBean2.setHeight(mBean.getHeight());
                                    mBean2.setUrl(mBean.getUrl());
                                    mBean2.setSheetExtraBeans(mBean.getExtraBeans());
                                    mBean2.setCave_id(mBean.getId());
                                    mBean2.setName(mBean.getName());
                                    list.add(mBean2);
                                }
                            }
//                        看是否已完成，处理数据
                            if (isNormal && !TextUtils.isEmpty(sheetId)) {
                                // A sheet is shown only when one exists for the chosen mode. For
                                // example, standard mode with an empty sheetId falls through to
                                // the editable reset even when a quick sheet id is known.
                                startSheet();
                            } else if (!isNormal && !TextUtils.isEmpty(sheetQuickId)) {
                                startQuickSheet();
                            } else {
//                            重置布局
                                tvTitle.setText("报价计算");
                                // "--" marks every amount as not yet calculated. The
                                // BUSINESS_SHARE event with false tells subscribers that there is
                                // nothing to share yet, matching the hidden share button.
                                tvMoney0.setText("--");
                                tvSale.setText("--");
                                tvMoney1.setText("--");
                                tvMoney2.setText("--");
                                EventBus.getDefault().post(new MessageEvent("BUSINESS_SHARE", false));
                                tvShare.setVisibility(View.GONE);
                                rlAdd.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                llFastBusiness.setVisibility(View.GONE);
                                rlExtra.setVisibility(View.VISIBLE);
                                rlNote.setVisibility(View.VISIBLE);
                                // Overlays areas by index. definition_area is preferred over
                                // cave_total_area, and the row keeps its area when both are empty;
                                // a cave with definition_area "3.2" and total "3.5" gets "3.2".
                                // list must have at least as many rows as mBean.getCaves() has
                                // entries.
                                if (mBean != null) {
                                    if (mBean.getCaves() != null && mBean.getCaves().size() > 0) {
                                        for (int i = 0; i < mBean.getCaves().size(); i++) {
                                            if (!TextUtils.isEmpty(mBean.getCaves().get(i).getDefinition_area())) {
                                                list.get(i).setArea(mBean.getCaves().get(i).getDefinition_area());
                                            } else if (!TextUtils.isEmpty(mBean.getCaves().get(i).getCave_total_area())) {
                                                list.get(i).setArea(mBean.getCaves().get(i).getCave_total_area());
                                            }
                                        }
                                    }
                                }
                                // setFirst(true) here and setFirst(false) in setNormalData are the
                                // two states this delegate puts the row adapter in: a fresh form
                                // versus a loaded sheet.
                                businessResultAdapter.setFirst(true);
                                businessResultAdapter.notifyDataSetChanged();
                            }
                            initProduct();
                        } else {
                            ToastUtils.showLong(mEntity.getMsg());
                        }
                    }
                }).build()
                .get();
    }

    /**
     * Fetches the proposal scheme list and hands the response text to businessResultAdapter. It
     * runs after every usable project response, so the adapter receives a fresh copy on each
     * reload.
     */
    private void initProduct() {
        RestClient.builder()
                .url("/api/account/proposal-schemes-list")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity mEntity) {
                        if (isDestory)
                            return;
                        if (mEntity.isSuccessful()) {
                            // Kept as the unparsed string returned by getObj; no parsing happens
                            // in this delegate.
                            productList = mEntity.getObj();
                            businessResultAdapter.setProjectList(productList);
                        } else {
                            ToastUtils.showLong(mEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Shows the quick sheet from fastList when it is loaded and no refetch is flagged. Otherwise
     * it GETs the sheet by sheetQuickId, caches the parsed list and shows it. isQuest is only ever
     * set to true, so after the first submit or discount every call fetches again.
     */
    private void startQuickSheet() {
        if (fastList != null && !isQuest) {
            setFastData(fastList);
        } else {
            RestClient.builder().url("/api/account/price-sheets/" + sheetQuickId)
                    .error(new SimpleError()).failure(new SimpleFailure() {
                @Override
                public void onFailure() {
                    super.onFailure();
                    ActivityUtils.isActivityAlive(getActivity());
                }
            }).filterSuccess(new IFilterSuccess() {
                @Override
                public void onSuccessResponse(ResponseEntity mEntity) {
                    if (isDestory)
                        return;
                    if (mEntity.isSuccessful()) {
                        // The parsed list is cached in fastList before display. setFastData reads
                        // only its first element, so the response must yield at least one
                        // BusinessBean.
                        List<BusinessBean> mList = ProjectBeanUtils.parseBusinessListData2(mEntity.getObj());
                        fastList = mList;
                        setFastData(mList);
                    } else {
                        ToastUtils.showLong(mEntity.getMsg());
                    }
                }
            }).build().get();
        }
    }

    /**
     * Fills the static header and hides the bottom action bars and the extra list. They stay
     * hidden until initData decides between the saved result and the editable form.
     */
    private void initView() {
        tvTitle.setText("报价计算");
        rvExtra.setVisibility(View.GONE);
        EventBus.getDefault().post(new MessageEvent("BUSINESS_SHARE", false));
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getName())) {
                tvName.setText(mBean.getName() + "的报价项目");
                // The first character of the name is the avatar text, so a name "Alpha" gives "A".
                // A missing or empty name falls back to "新" and a generic project title.
                String substring = mBean.getName().substring(0, 1);
                tvImage.setText(substring);
            } else {
                tvName.setText("新项目的报价项目");
                tvImage.setText("新");
            }
            if (!TextUtils.isEmpty(mBean.getAddress())) {
                tvAddress.setText(mBean.getAddress());
            } else {
                tvAddress.setText("暂无地址");
            }
        }
        tvShare.setVisibility(View.GONE);
        tvExtraEmpty.setVisibility(View.GONE);
        rlAdd.setVisibility(View.GONE);
        rlAddRead.setVisibility(View.GONE);
    }

    /**
     * Consumes the back press and closes through finishDelegate instead of the default back
     * handling; the on-screen back arrow in onClick pops instead.
     */
    @Override
    public boolean onBackPressedSupport() {
        finishDelegate();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is read without a null check, so the delegate has to be created through
        // newInstance.
        id = args.getString("id");
        mBean = (ProjectBean) args.getSerializable("bean");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isInit = true;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Each action except back, attachments and share first checks the project stage. Stage 0
     * (closed) and stage 6 (accepted) stop the action with a toast before any view or request
     * changes.
     */
    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_compute, R.id.tv_attachment, R.id.tv_attachment1,
            R.id.tv_rale, R.id.rl_business_change, R.id.tv_add, R.id.tv_sale_state, R.id.iv_extra_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                getSupportDelegate().pop();
                break;
            case R.id.tv_attachment://附件
            case R.id.tv_attachment1:
                // The attachment screen is started on the parent delegate's stack rather than
                // inside this delegate, using the project id from mBean.
                getParentDelegate().getSupportDelegate().start(BusinessExcelDelegate.newInstance(mBean.getId()));
                break;
            case R.id.tv_share://分享
                showShareDialog();
                break;
            case R.id.tv_compute://计算
                if (mBean.getStage_id() == 0) {
                    ToastUtils.showLong("项目已关闭，无法操作。");
                    return;
                } else if (mBean.getStage_id() == 6) {
                    ToastUtils.showLong("项目已验收，无法操作。");
                    return;
                }
                tvTitle.setText("报价计算");
                EventBus.getDefault().post(new MessageEvent("BUSINESS_SHARE", false));
                tvShare.setVisibility(View.GONE);
                isFinished = false;
                // Standard mode reopens the rows, the extra list and the remark for edits by
                // passing the cleared isFinished to both adapters. Quick mode unlocks the price
                // field and shows the discount chooser, and unlocks the discount field unless the
                // type is "无".
                if (isNormal) {
                    rlExtra.setVisibility(View.VISIBLE);
                    ivExtraAdd.setVisibility(View.VISIBLE);
                    llExtra.setVisibility(View.VISIBLE);
                    tvExtraEmpty.setVisibility(View.GONE);
                    rlAddRead.setVisibility(View.GONE);
                    rlAdd.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(etRemark.getText().toString())) {
                        etRemark.setText(etRemark.getText().toString());
                    } else {
                        etRemark.setText("");
                    }
                    etRemark.setFocusable(true);
                    etRemark.setFocusableInTouchMode(true);
                    businessResultAdapter.seUnable(isFinished);
                    businessExtraAdapter.seUnable(isFinished);
                    businessResultAdapter.notifyDataSetChanged();
                } else {
                    // With "无" (none) there is no discount value to type, so etSale stays locked
                    // while the price becomes editable.
                    if (tvSaleType.getText().toString().equals("无")) {
                        etSale.setFocusable(false);
                        etSale.setFocusableInTouchMode(false);
                        etSale.setClickable(false);
                    } else {
                        etSale.setFocusable(true);
                        etSale.setFocusableInTouchMode(true);
                        etSale.setClickable(true);
                    }
                    etFastPrice.setFocusable(true);
                    etFastPrice.setFocusableInTouchMode(true);
                    etFastPrice.setClickable(true);
                    tvSaleState.setVisibility(View.VISIBLE);
                    rlAddRead.setVisibility(View.GONE);
                    rlAdd.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_extra_add: {
                if (mBean.getStage_id() == 0) {
                    ToastUtils.showLong("项目已关闭，无法操作。");
                    return;
                } else if (mBean.getStage_id() == 6) {
                    ToastUtils.showLong("项目已验收，无法操作。");
                    return;
                }
                // Hides the keyboard, then hands the dialog the next ordinal: the current extra
                // count plus one. Two extras already listed gives 3, and an empty list gives 1.
                KeyboardUtils.hideSoftInput(getProxyActivity());
                int i;
                if (!(caveExtraBean == null || caveExtraBean.size() <= 0)) {
                    i = caveExtraBean.size() + 1;
                } else {
                    i = 1;
                }
                businessExtraDialog = BusinessExtraDialog.Companion.create(requireContext());
                businessExtraDialog.showDialog(requireContext(), null, this, i, "额外费用");
                businessExtraDialog.setOnActionListener(new BusinessExtraDialog.OnActionListener() {
                    @Override
                    public void add(@NonNull String name, @NonNull String num, @NonNull String money, @NonNull String unit) {
                        // The dialog's num goes into price and money into count, in that order,
                        // for both the local extra row and the sheet extra. The local variable
                        // hides the field mBean inside this listener.
                        CaveBusinessExtraBean mBean = new CaveBusinessExtraBean();
                        mBean.setName(name);
                        mBean.setPrice(num);
                        mBean.setCount(money);
                        mBean.setUnit(unit);
                        caveExtraBean.add(mBean);
                        // With a saved sheet loaded, the new extra is appended to a copy of the
                        // first sheet's extras, and that copy replaces them. This lets
                        // businessExtraAdapter, which is given businessList, show the added
                        // charge. With no sheet loaded, only caveExtraBean grows.
                        if (businessList != null && businessList.size() > 0) {
                            BusinessBean.SheetExtraBean mExtraBean = new BusinessBean.SheetExtraBean();
                            List<BusinessBean.SheetExtraBean> extraBeans = new ArrayList<>();
                            if (businessList.get(0).getSheetExtraBeans() != null && businessList.get(0).getSheetExtraBeans().size() > 0) {
                                extraBeans.addAll(businessList.get(0).getSheetExtraBeans());
                                mExtraBean.setName(name);
                                mExtraBean.setPrice(num);
                                mExtraBean.setCount(money);
                                mExtraBean.setUnit(unit);
                                extraBeans.add(mExtraBean);
                                businessList.get(0).setSheetExtraBeans(extraBeans);
                            } else {
                                mExtraBean.setName(name);
                                mExtraBean.setPrice(num);
                                mExtraBean.setCount(money);
                                mExtraBean.setUnit(unit);
                                extraBeans.add(mExtraBean);
                                businessList.get(0).setSheetExtraBeans(extraBeans);
                            }
                        }
                        rvExtra.setVisibility(View.VISIBLE);
                        KeyboardUtils.hideSoftInput(getProxyActivity());
                        businessExtraAdapter.setList(businessList);
                        businessExtraAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {
                        KeyboardUtils.hideSoftInput(getProxyActivity());
                    }
                });
                break;
            }
            // Applies a discount to a saved standard sheet. It reads normalList.get(0), so it
            // relies on tvRale being visible only after setNormalData has loaded that list;
            // setFastData hides it again.
            case R.id.tv_rale: {//优惠
                if (mBean.getStage_id() == 0) {
                    ToastUtils.showLong("项目已关闭，无法操作。");
                    return;
                } else if (mBean.getStage_id() == 6) {
                    ToastUtils.showLong("项目已验收，无法操作。");
                    return;
                }
                // tvMoney1 holds the sheet's actual money and tvMoney0 the amount after discount,
                // as set by setNormalData. Both are passed to the dialog together with the saved
                // discount, discount money and type.
                String saleMoney = tvMoney1.getText().toString();
                String sale = normalList.get(0).getDiscount();
                String discount_money = normalList.get(0).getDiscount_money();
                int sale1 = normalList.get(0).getDiscount_type();
                String realMoney = tvMoney0.getText().toString();
                businssRaleDialog = BusinssRaleDialog.Companion.create(this);
                businssRaleDialog.showDialog(this, requireContext(), saleMoney, sale1, sale, realMoney, discount_money);
                businssRaleDialog.setOnActionListener(new BusinssRaleDialog.OnActionListener() {
                    @Override
                    public void rale(@NonNull String sale, @NonNull String saleYuan, int sale_type, @NonNull String money) {
                        // The dialog's sale goes to discount_money and saleYuan goes to discount.
                        // Type 1 marks the standard sheet, and the PATCH targets the loaded
                        // sheetId.
                        map = new LinkedHashMap<>();
                        map.put("actual_money", money);
                        map.put("discount_money", sale);
                        map.put("discount", saleYuan);
                        map.put("discount_type", sale_type);
                        map.put("project_id", mBean.getId());
                        map.put("type", 1);
                        map.put("pre_money", saleMoney);
                        RestClient.builder().url("/api/account/price-sheets/" + sheetId)
                                .params(map)
                                .error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity mEntity) {
                                if (mEntity.isSuccessful()) {
                                    // isQuest makes startSheet refetch the patched sheet instead
                                    // of reusing normalList when initData reruns.
                                    isQuest = true;
                                    initData();
                                } else {
                                    ToastUtils.showLong(mEntity.getMsg());
                                }
                            }
                        }).build().patch();
                    }

                    @Override
                    public void cancel() {
                        return;
                    }
                });
                break;
            }
            case R.id.rl_business_change://业务报价切换
                if (mBean.getStage_id() == 0) {
                    ToastUtils.showLong("项目已关闭，无法操作。");
                    return;
                } else if (mBean.getStage_id() == 6) {
                    ToastUtils.showLong("项目已验收，无法操作。");
                    return;
                }
                // Flips the mode and the layout together. The type label names the mode a further
                // tap would switch to, so quick mode shows "标准报价" (standard quote) and standard
                // mode shows "快捷报价" (quick quote). If the target mode has no saved sheet, the
                // amounts reset to "--" and the submit bar appears.
                if (isNormal) {
                    isNormal = false;
                    tvBusinessType.setText("标准报价");
                    rlNote.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    rlExtra.setVisibility(View.GONE);
                    llFastBusiness.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(sheetQuickId)) {
                        startQuickSheet();
                    } else {
//                            重置布局
                        tvTitle.setText("报价计算");
                        tvMoney0.setText("--");
                        tvSale.setText("--");
                        tvMoney1.setText("--");
                        tvMoney2.setText("--");
                        EventBus.getDefault().post(new MessageEvent("BUSINESS_SHARE", false));
                        tvShare.setVisibility(View.GONE);
                        rlAdd.setVisibility(View.VISIBLE);
                    }
                } else {
                    isNormal = true;
                    tvBusinessType.setText("快捷报价");
                    rlNote.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    rlExtra.setVisibility(View.VISIBLE);
                    llFastBusiness.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(sheetId)) {
                        startSheet();
                    } else {
//                            重置布局
                        tvTitle.setText("报价计算");
                        tvMoney0.setText("--");
                        tvSale.setText("--");
                        tvMoney1.setText("--");
                        tvMoney2.setText("--");
                        EventBus.getDefault().post(new MessageEvent("BUSINESS_SHARE", false));
                        tvShare.setVisibility(View.GONE);
                        rlAdd.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_add:
                if (mBean.getStage_id() == 0) {
                    ToastUtils.showLong("项目已关闭，无法操作。");
                    return;
                } else if (mBean.getStage_id() == 6) {
                    ToastUtils.showLong("项目已验收，无法操作。");
                    return;
                }
                // Starts a fresh parameter map. isQuest is set before the request, so any later
                // startSheet or startQuickSheet refetches instead of showing a cached sheet.
                map = new LinkedHashMap<>();
                isQuest = true;
                if (isNormal) {
                    // Takes the rows back from the adapter so that edits made in the list are what
                    // gets sent.
                    list = businessResultAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        // Keys use bracket nesting for a form body: row index i, then the field
                        // name, and for per-opening extras a second index j. For example, the
                        // price of the second extra on the first opening is
                        // "price_sheet_cave_details[0][cave_extra_money][1][price]". Price, note,
                        // area, width, height and install content go out as "" when empty, so
                        // every row carries the same keys.
                        map.put("price_sheet_cave_details[" + i + "]" + "[project_id]", mBean.getId());
                        map.put("price_sheet_cave_details[" + i + "]" + "[cave_id]", list.get(i).getCave_id());
                        if (!TextUtils.isEmpty(list.get(i).getPrice())) {
                            map.put("price_sheet_cave_details[" + i + "]" + "[price]", list.get(i).getPrice());
                        } else {
                            map.put("price_sheet_cave_details[" + i + "]" + "[price]", "");
                        }
                        if (!TextUtils.isEmpty(list.get(i).getNote())) {
                            map.put("price_sheet_cave_details[" + i + "]" + "[note]", list.get(i).getNote());
                        } else {
                            map.put("price_sheet_cave_details[" + i + "]" + "[note]", "");
                        }
                        if (!TextUtils.isEmpty(list.get(i).getArea())) {
                            map.put("price_sheet_cave_details[" + i + "]" + "[area]", list.get(i).getArea());
                        } else {
                            map.put("price_sheet_cave_details[" + i + "]" + "[area]", "");
                        }
                        if (!TextUtils.isEmpty(list.get(i).getWidth())) {
                            map.put("price_sheet_cave_details[" + i + "]" + "[width]", list.get(i).getWidth());
                        } else {
                            map.put("price_sheet_cave_details[" + i + "]" + "[width]", "");
                        }
                        if (!TextUtils.isEmpty(list.get(i).getHeight())) {
                            map.put("price_sheet_cave_details[" + i + "]" + "[height]", list.get(i).getHeight());
                        } else {
                            map.put("price_sheet_cave_details[" + i + "]" + "[height]", "");
                        }
                        if (!TextUtils.isEmpty(list.get(i).getInstall_content())) {
                            map.put("price_sheet_cave_details[" + i + "]" + "[install_content]", list.get(i).getInstall_content());
                        } else {
                            map.put("price_sheet_cave_details[" + i + "]" + "[install_content]", "");
                        }
                        // This local list of per-opening extras hides the field caveExtraBean,
                        // which the loop after this one sends as whole-sheet extras.
                        List<CaveBusinessExtraBean> caveExtraBean = list.get(i).getSheetExtraBeans();
                        if (caveExtraBean != null && caveExtraBean.size() > 0) {
                            for (int j = 0; j < caveExtraBean.size(); j++) {
                                map.put("price_sheet_cave_details[" + i + "]" + "[cave_extra_money]" + "[" + j + "][count]", caveExtraBean.get(j).getCount());
                                map.put("price_sheet_cave_details[" + i + "]" + "[cave_extra_money]" + "[" + j + "][name]", caveExtraBean.get(j).getName());
                                map.put("price_sheet_cave_details[" + i + "]" + "[cave_extra_money]" + "[" + j + "][price]", caveExtraBean.get(j).getPrice());
                                map.put("price_sheet_cave_details[" + i + "]" + "[cave_extra_money]" + "[" + j + "][project_id]", mBean.getId());
                                map.put("price_sheet_cave_details[" + i + "]" + "[cave_extra_money]" + "[" + j + "][cave_id]", list.get(i).getCave_id());
                                if (!TextUtils.isEmpty(caveExtraBean.get(j).getUnit())) {
                                    map.put("price_sheet_cave_details[" + i + "]" + "[cave_extra_money]" + "[" + j + "][unit]", caveExtraBean.get(j).getUnit());
                                } else {
                                    map.put("price_sheet_cave_details[" + i + "]" + "[cave_extra_money]" + "[" + j + "][unit]", "");
                                }
                            }
                        }
                    }
                    // Whole-sheet extras come from caveExtraBean, which is filled either by
                    // setNormalData or by the add-extra dialog. The project id is repeated on each
                    // entry, and the remark is sent as note only when it has text.
                    for (int i = 0; i < caveExtraBean.size(); i++) {
                        map.put("price_sheet_extra_money_details[" + i + "]" + "[project_id]", mBean.getId());
                        map.put("price_sheet_extra_money_details[" + i + "]" + "[name]", caveExtraBean.get(i).getName());
                        map.put("price_sheet_extra_money_details[" + i + "]" + "[count]", caveExtraBean.get(i).getCount());
                        map.put("price_sheet_extra_money_details[" + i + "]" + "[price]", caveExtraBean.get(i).getPrice());
                        if (!TextUtils.isEmpty(caveExtraBean.get(i).getUnit())) {
                            map.put("price_sheet_extra_money_details[" + i + "]" + "[unit]", caveExtraBean.get(i).getUnit());
                        } else {
                            map.put("price_sheet_extra_money_details[" + i + "]" + "[unit]", "");
                        }
                    }
                    map.put("project_id", mBean.getId());
                    if (!TextUtils.isEmpty(etRemark.getText().toString())) {
                        map.put("note", etRemark.getText().toString());
                    }
                } else {
                    // Quick mode sends type 2 with the typed price, the discount code from
                    // getSaleType and the values the watchers computed. An empty price stops here
                    // with a toast before any request.
                    String price = etFastPrice.getText().toString();
                    String last_money = etFastMoney.getText().toString();
                    String saleMoney = etSaleMoney.getText().toString();
                    String sale = etSale.getText().toString();
                    String real_shouldpay = tvSaleType.getText().toString();
                    int sale_type = getSaleType(real_shouldpay);
                    if (TextUtils.isEmpty(price)) {
                        ToastUtils.showLong("请输入有效数值");
                        return;
                    }
                    map.put("project_id", mBean.getId());
                    map.put("type", 2);
                    map.put("pre_money", price);
                    map.put("discount_type", sale_type);
                    map.put("discount", sale);
                    // For a special price (type 3), the typed amount itself is the actual money.
                    // Price 1000 with special price 900 sends actual_money "900" and the watcher's
                    // discount_money "100.00". Other types send the final amount computed into
                    // etFastMoney.
                    if (sale_type == 3) {
                        map.put("discount_money", saleMoney);
                        map.put("actual_money", sale);
                    } else {
                        map.put("actual_money", last_money);
                        map.put("discount_money", saleMoney);
                    }
                }
                // Standard mode, or quick mode with no saved quick sheet, POSTs a new sheet. Quick
                // mode with an existing sheetQuickId PATCHes that sheet instead.
                if (TextUtils.isEmpty(sheetQuickId) || isNormal) {
                    LinkedRestClient.builder().url("/api/account/price-sheets").params(map)
                            .error(new SimpleError()).failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            ActivityUtils.isActivityAlive(getActivity());
                        }
                    }).filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity mEntity) {
                            if (isDestory)
                                return;
                            if (mEntity.isSuccessful()) {
                                // After a create, subscribers receive BUSINESS_SUCCESS and the
                                // parent delegate pops this screen, so no reload happens here.
                                EventBus.getDefault().post(new MessageEvent("BUSINESS_SUCCESS", null));
                                ToastUtils.showLong("报价成功");
                                getParentDelegate().getSupportDelegate().pop();
                            } else {
                                ToastUtils.showLong(mEntity.getMsg());
                            }
                        }
                    }).linkedbuilder().post();
                } else {
                    LinkedRestClient.builder().url("/api/account/price-sheets/" + sheetQuickId).params(map)
                            .error(new SimpleError()).failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            ActivityUtils.isActivityAlive(getActivity());
                        }
                    })
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity mEntity) {
                                    if (isDestory)
                                        return;
                                    if (mEntity.isSuccessful()) {
                                        ToastUtils.showLong("报价成功");
                                        // Clearing fastList together with isQuest makes the
                                        // following initData show the patched quick sheet as
                                        // returned by the server.
                                        fastList = null;
                                        initData();
                                    } else {
                                        ToastUtils.showLong(mEntity.getMsg());
                                    }
                                }
                            }).linkedbuilder().patch();
                }
                break;
            case R.id.tv_sale_state:
                if (mBean.getStage_id() == 0) {
                    ToastUtils.showLong("项目已关闭，无法操作。");
                    return;
                } else if (mBean.getStage_id() == 6) {
                    ToastUtils.showLong("项目已验收，无法操作。");
                    return;
                }
                KeyboardUtils.hideSoftInput(getProxyActivity());
                // These labels are the ones getSaleType maps to codes 0 to 3 and getDiscountType
                // maps back, so the three places must stay in step.
                ArrayList<String> mList1 = new ArrayList<>();
                mList1.add("无");
                mList1.add("折扣");
                mList1.add("抹零");
                mList1.add("特价");
                selectPopDialod = SelectPopDialod.Companion.create(requireContext());
                selectPopDialod.showDialog(getContext(), mList1, "请选择优惠方案");
                selectPopDialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
                    @Override
                    public void select(@NonNull String item) {

                        tvSaleType.setText(item);
                        if (item.equals("无")) {
                            etSale.setText("");
                            etSale.setFocusable(false);
                            etSale.setFocusableInTouchMode(false);
                            tvZhekou.setText("优惠：");
                            etSale.setHint("请选择优惠方案后设置");
                            // With no discount the saving is 0. Clearing etSale above already
                            // fires its watcher, which with an empty value and a typed price sets
                            // the saving to "0" and the final amount to the price.
                            etSaleMoney.setText("0");
                        } else if (item.equals("折扣")) {
                            etSale.setFocusable(true);
                            etSale.setFocusableInTouchMode(true);
                            etSale.setText("");
                            tvZhekou.setText("折扣：");
                            etSale.setHint("输入折扣");
                        } else if (item.equals("抹零")) {
                            etSale.setFocusable(true);
                            etSale.setFocusableInTouchMode(true);
                            etSale.setText("");
                            tvZhekou.setText("抹零：");
                            etSale.setHint("输入抹零金额");
                        } else if (item.equals("特价")) {
                            etSale.setFocusable(true);
                            etSale.setFocusableInTouchMode(true);
                            etSale.setText("");
                            tvZhekou.setText("特价：");
                            etSale.setHint("输入特价金额");
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private Dialog shareDialog;

    /**
     * Builds the share dialog on first use and reuses it afterwards. The link, title and
     * description are therefore fixed by the mode and ids at the first tap, and later mode changes
     * or new sheets do not change what is shared.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            WXWebpageObject webpage = new WXWebpageObject();
            // The link uses the id of the sheet for the current mode. Quick mode with sheetQuickId
            // "42" appends "id=42" to shareUrl.
            if (isNormal) {
                webpage.webpageUrl = shareUrl + "id=" + sheetId;
            } else {
                webpage.webpageUrl = shareUrl + "id=" + sheetQuickId;
            }
            WXMediaMessage msg = new WXMediaMessage(webpage);
            if (!TextUtils.isEmpty(mBean.getName())) {
                msg.title = mBean.getName();
            } else {
                msg.title = "新项目";
            }
            // When mBean has a non-empty name this sets the title to that name.
            if (mBean != null && !TextUtils.isEmpty(mBean.getName())) {
                msg.title = mBean.getName();
            }
            if (mBean != null) {
                if (TextUtils.isEmpty(mBean.getStore_share_msg())) {
                    msg.description = "来自优质门窗的项目，还原真实现场，让测量不再出错。";
                } else {
                    msg.description = mBean.getStore_share_msg();
                }
            } else {
                msg.description = "来自优质门窗的项目，还原真实现场，让测量不再出错。";
            }
            // The thumbnail is decoded from a resource and scaled to 120 by 150, with the source
            // bitmap recycled by the scale call. It is then turned into the byte array for
            // thumbData.
            Bitmap ic = BitmapFactory.decodeResource(getResources(), R.mipmap.wechat_share);
            Bitmap scaledBitmap = ImageUtils.compressByScale(ic, 120, 150, true);
            msg.thumbData = Util.bmpToByteArray(scaledBitmap, true);
            shareDialog = new Dialog(getContext(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);
            //设置内容
            shareDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // Stretches the content to the full display width so the bottom dialog spans the
            // screen.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
            shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag is "measure_master" followed by the time in milliseconds, made
            // once when the dialog is built.
            req.transaction = buildTransaction("measure_master");
            req.message = msg;
            LinearLayout ll_share_friend = contentView.findViewById(R.id.ll_share_friend);
            LinearLayout ll_share_friend_circle = contentView.findViewById(R.id.ll_share_friend_circle);
            LinearLayout ll_share_playbill = contentView.findViewById(R.id.ll_share_playbill);
            LinearLayout ll_copy_link = contentView.findViewById(R.id.ll_copy_link);
            // Only the friend and moments entries are offered; the poster and copy-link rows are
            // hidden.
            ll_share_playbill.setVisibility(View.GONE);
            ll_copy_link.setVisibility(View.GONE);
            //分享到微信好友
            ll_share_friend.setOnClickListener(v -> {
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // One request object serves both targets. Only its scene is changed before each
                // send, and the dialog closes right after.
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                shareDialog.dismiss();
            });
            //分享到微信朋友圈
            ll_share_friend_circle.setOnClickListener(v -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                shareDialog.dismiss();
            });
        }
        shareDialog.show();
    }


    /**
     * Appends System.currentTimeMillis to the type, or returns the bare milliseconds when type is
     * null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @BindView(R.id.iv_extra_add)
    ImageView ivExtraAdd;
    @BindView(R.id.tv_extra_empty)
    TextView tvExtraEmpty;
    @BindView(R.id.ll_extra_title)
    LinearLayout llExtraTitle;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_extra)
    RecyclerView rvExtra;
    @BindView(R.id.ll_extra)
    LinearLayout llExtra;
    @BindView(R.id.rl_extra)
    RelativeLayout rlExtra;
    private BusinessResultAdapter businessResultAdapter;
    /**
     * One editable row per opening, rebuilt in place by initData and merged with saved data by
     * setNormalData. tv_add reassigns the field from the adapter's data.
     */
    private List<CaveBusinessAddBean> list = new ArrayList<>();
    /**
     * Sheets loaded by setNormalData. Element 0 carries the whole-sheet extras used by the extra
     * adapter and by the add-extra dialog.
     */
    private List<BusinessBean> businessList = new ArrayList<>();
    private BusinessExtraAdapter businessExtraAdapter;
    /**
     * Whole-sheet extra charges that tv_add sends. setNormalData clears and refills it from the
     * loaded sheet, and the add-extra dialog appends to it.
     */
    private List<CaveBusinessExtraBean> caveExtraBean = new ArrayList<>();
    private String sheetId = ""; //标准报价的id
    private String updateAt = ""; //标准报价的修改时间
    private String sheetQuickId = ""; //快捷报价的id
    private String updateAtQuick = "";//快捷的报价时间

    private boolean isFinished = false;//是否处于只读（不可编辑）状态
    /**
     * Base of the share link; showShareDialog appends "id=" and the sheet id for the current mode.
     */
    private String shareUrl = "http://share.example/#/price?";
    private ProjectBean mBean;
    /**
     * True for the standard per-opening quote and false for the quick single-price quote. initData
     * sets it from the timestamps, and rl_business_change flips it.
     */
    private boolean isNormal = true;
    //    标记是否需要重新请求报价单
    private boolean isQuest = false;
    /**
     * Raw proposal scheme list text, passed as-is to businessResultAdapter.
     */
    private String productList;
    /**
     * Cache of the last parsed standard sheet. startSheet reuses it while isQuest is false, and
     * tv_rale reads its first element.
     */
    private List<BusinessBean> normalList;
    /**
     * Cache of the last parsed quick sheet, reused by startQuickSheet in the same way; a
     * successful quick patch clears it.
     */
    private List<BusinessBean> fastList;
    private SelectPopDialod selectPopDialod;
    /**
     * Static, so all instances share one API object, which is replaced each time onBindView runs.
     */
    private static IWXAPI iwxapi;
    private BusinssRaleDialog businssRaleDialog;
    private BusinessExtraDialog businessExtraDialog;

    /**
     * Attaches two watchers for quick mode, one on the discount value and one on the price. Each
     * recomputes the saving into etSaleMoney and the final amount into etFastMoney, and
     * afterTextChanged trims input that breaks the allowed range or decimals.
     */
    private void initListener() {
        /**
         * 优惠监听
         */
        etSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing is computed until a price is entered, and text that does not parse as a
                // number leaves both outputs as they are.
                String price = etFastPrice.getText().toString();
                String real_shouldpay = tvSaleType.getText().toString();
                String sale = etSale.getText().toString();
                if (!TextUtils.isEmpty(price)) {
                    if (!TextUtils.isEmpty(sale)) {
                        int sale_type = getSaleType(real_shouldpay);
                        double sale_double;
                        double prices;
                        try {
                            sale_double = Double.parseDouble(sale);
                            prices = Double.parseDouble(price);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        final DecimalFormat df = new DecimalFormat("0.00");
                        // Discount values are in tenths, as in "8折". Price 1000 with discount 8
                        // gives 800.00 to pay and 200.00 saved. A value above 10 only shows a
                        // toast.
                        if (sale_type == 1) {//折扣
                            if (sale_double <= 10) {
                                double sale_price = (sale_double / 10) * prices;
                                etSaleMoney.setText(df.format(prices - sale_price));
                                etFastMoney.setText(df.format(sale_price));
                            } else {
                                ToastUtils.showLong("折扣不能大于10");
                            }
                        } else if (sale_type == 2) {//抹零
                            // Round-off subtracts the amount: price 1000 and 35 give 35.00 saved
                            // and 965.00 to pay. A special price is the amount to pay: 900 gives
                            // 100.00 saved. Amounts above the price only show a toast, and type 0
                            // updates nothing here.
                            if (sale_double <= prices) {
                                etSaleMoney.setText(df.format(sale_double));
                                etFastMoney.setText(df.format(prices - sale_double));
                            } else {
                                ToastUtils.showLong("优惠金额不能大于预报价金额");
                            }
                        } else if (sale_type == 3) {
                            if (sale_double <= prices) {
                                etSaleMoney.setText(df.format(prices - sale_double));
                                etFastMoney.setText(df.format(sale_double));
                            } else {
                                ToastUtils.showLong("优惠金额不能大于预报价金额");
                            }
                        }
                    } else {
                        // An empty discount means no saving: the saving is "0" and the final
                        // amount equals the typed price text.
                        etSaleMoney.setText("0");
                        etFastMoney.setText(price);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit to limit the discount field. Deleting from s fires the
                // watcher again, which then checks the shortened text.
                String real_shouldpay = tvSaleType.getText().toString();
                String price = etFastPrice.getText().toString();
                String sale = s.toString().trim();
                int sale_type = getSaleType(real_shouldpay);
                if (!TextUtils.isEmpty(price)) {
                    if (sale_type == 1) {//折扣
                        if (!TextUtils.isEmpty(sale) && !sale.equals(".")) {
                            double net_double = Double.parseDouble(sale);
                            if (!(net_double <= 10)) {
                                // A discount over 10 loses its second character, so "12" becomes
                                // "1" and "10.5" becomes "1.5".
                                s.delete(1, 2);
                            }
                        }
                    } else if (sale_type == 2 || sale_type == 3) {//抹零和特价
                        int i = sale.indexOf(".");
                        // Keeps at most two digits after the point by removing the third. "12.345"
                        // has the point at index 2 and three decimals, so the character at index 5
                        // is removed, leaving "12.34".
                        if (i > 0) {
                            if ((sale.length() - i - 1) > 2) {
                                //只能输入两位小数
                                s.delete(i + 3, i + 4);
                            }
                        }
                    }
                }
            }
        });
        etFastPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String price = etFastPrice.getText().toString();
                String real_shouldpay = tvSaleType.getText().toString();
                String sale = etSale.getText().toString();
                if (!TextUtils.isEmpty(price)) {
                    // Repeats the discount watcher's computation when the price changes, but
                    // without comparing the discount amount to the price. An empty discount label
                    // or value resets the saving to "0" and the final amount to the price.
                    if (!TextUtils.isEmpty(real_shouldpay)) {
                        if (!TextUtils.isEmpty(sale)) {
                            int sale_type = getSaleType(real_shouldpay);
                            double sale_double;
                            double prices;
                            try {
                                sale_double = Double.parseDouble(sale);
                                prices = Double.parseDouble(price);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            final DecimalFormat df = new DecimalFormat("0.00");
                            if (sale_type == 1) {//折扣
                                if (sale_double <= 10) {
                                    double sale_price = (sale_double / 10) * prices;
                                    etSaleMoney.setText(df.format(prices - sale_price));
                                    etFastMoney.setText(df.format(sale_price));
                                } else {
                                    ToastUtils.showLong("折扣不能大于10");
                                }
                            } else if (sale_type == 3) {
                                etSaleMoney.setText(df.format(prices - sale_double));
                                etFastMoney.setText(df.format(sale_double));
                            } else {
                                // In this watcher every type except 1 and 3 subtracts the etSale
                                // amount from the price. This also covers 0 whenever etSale has
                                // text.
                                etSaleMoney.setText(df.format(sale_double));
                                etFastMoney.setText(df.format(prices - sale_double));
                            }
                        } else {
                            etSaleMoney.setText("0");
                            etFastMoney.setText(price);
                        }
                    } else {
                        etSaleMoney.setText("0");
                        etFastMoney.setText(price);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String price = s.toString().trim();
                int i = price.indexOf(".");
                // Limits the price to two decimals in the same way as the discount field, so
                // "99.999" becomes "99.99".
                if (i > 0) {
                    if ((price.length() - i - 1) > 2) {
                        //只能输入两位小数
                        s.delete(i + 3, i + 4);
                    }
                }
            }
        });
    }

    /**
     * Maps the discount label to the code sent to the server: "折扣" gives 1, "抹零" gives 2 and "特价"
     * gives 3. "无" or any other text, including an empty label, gives 0.
     */
    private int getSaleType(String real_shouldpay) {
        int sale_type = 0;
        if (real_shouldpay.equals("折扣")) {
            sale_type = 1;
        } else if (real_shouldpay.equals("抹零")) {
            sale_type = 2;
        } else if (real_shouldpay.equals("特价")) {
            sale_type = 3;
        }
        return sale_type;
    }

    /**
     * Mirrors startQuickSheet for the standard sheet: it reuses normalList unless isQuest is set,
     * and otherwise fetches by sheetId, caches the result and shows it.
     */
    private void startSheet() {
        if (normalList != null && !isQuest) {
            setNormalData(normalList);
        } else {
            RestClient.builder().url("/api/account/price-sheets/" + sheetId)
                    .error(new SimpleError()).failure(new SimpleFailure() {
                @Override
                public void onFailure() {
                    super.onFailure();
                    ActivityUtils.isActivityAlive(getActivity());
                }
            })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity mEntity) {
                            if (isDestory)
                                return;
                            if (mEntity.isSuccessful()) {
                                List<BusinessBean> mList = ProjectBeanUtils.parseBusinessListData2(mEntity.getObj());
                                normalList = mList;
                                setNormalData(normalList);
                            } else {
                                ToastUtils.showLong(mEntity.getMsg());
                            }
                        }
                    }).build().get();
        }
    }

    /**
     * Shows a saved quick sheet read-only. It fills the quick panel and the summary from the first
     * element, hides the submit bar and the discount action, and locks the price and discount
     * fields until tv_compute unlocks them.
     */
    private void setFastData(List<BusinessBean> mList) {
        tvTitle.setText("报价结果");
        tvBusinessType.setText("标准报价");
        // The BUSINESS_SHARE event with true tells subscribers a saved sheet can now be shared,
        // matching the visible share button.
        EventBus.getDefault().post(new MessageEvent("BUSINESS_SHARE", true));
        tvShare.setVisibility(View.VISIBLE);
        rlAdd.setVisibility(View.GONE);
        tvRale.setVisibility(View.GONE);
        llFastBusiness.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        rlAddRead.setVisibility(View.VISIBLE);
        // tvMoney0 gets the actual money, tvMoney1 the pre-discount price, and tvMoney2 the
        // discount money or "--" when that is empty.
        tvMoney0.setText(mList.get(0).getActual_money());
        tvMoney1.setText(mList.get(0).getPre_money());
        tvMoney2.setText(TextUtils.isEmpty(mList.get(0).getDiscount_money()) ? "--" : mList.get(0).getDiscount_money());
        int discount_type = mList.get(0).getDiscount_type();
        String type = getDiscountType(discount_type);
        // Type 1 shows its value with the 折 suffix, so "8" becomes "8折"; other types show their
        // label, "无" included.
        if (!TextUtils.isEmpty(type)) {
            if (discount_type == 1) {
                tvSale.setText(mList.get(0).getDiscount() + "折");
            } else {
                tvSale.setText(type);
            }
        } else {
            tvSale.setText("--");
        }
        if (TextUtils.isEmpty(mList.get(0).getDiscount())) {
            etSale.setText("0");
        } else {
            etSale.setText(mList.get(0).getDiscount());
        }
        etFastPrice.setText(mList.get(0).getPre_money());
        tvSaleType.setText(type);
        // These two lines must come after etSale and etFastPrice are set. Those setText calls fire
        // the watchers, which recompute both fields, and the saved server amounts then replace the
        // computed ones.
        etSaleMoney.setText(mList.get(0).getDiscount_money());
        etFastMoney.setText(mList.get(0).getActual_money());
        etSale.setFocusable(false);
        etSale.setFocusableInTouchMode(false);
        etSale.setClickable(false);
        etFastPrice.setFocusable(false);
        etFastPrice.setFocusableInTouchMode(false);
        etFastPrice.setClickable(false);
        tvSaleState.setVisibility(View.GONE);
    }

    /**
     * Shows a saved standard sheet read-only. It takes the summary amounts, discount label and
     * remark from the first element and merges areas and extras into the rows by cave_id. Both
     * adapters are then switched to the read-only state with isFinished true.
     */
    private void setNormalData(List<BusinessBean> mList) {
        tvTitle.setText("报价结果");
        tvBusinessType.setText("快捷报价");
        EventBus.getDefault().post(new MessageEvent("BUSINESS_SHARE", true));
        tvShare.setVisibility(View.VISIBLE);
        rlAdd.setVisibility(View.GONE);
        tvRale.setVisibility(View.VISIBLE);
        rlAddRead.setVisibility(View.VISIBLE);
        ivExtraAdd.setVisibility(View.GONE);
        statue = mList.get(0).getStatus();
        tvMoney1.setText(mList.get(0).getActual_money());
        int discount_type = mList.get(0).getDiscount_type();
        String type = getDiscountType(discount_type);
        if (!TextUtils.isEmpty(type)) {
            if (discount_type == 1) {
                tvSale.setText(mList.get(0).getDiscount() + "折");
            } else {
                tvSale.setText(type);
            }
        } else {
            tvSale.setText("--");
        }
        if (!TextUtils.isEmpty(mList.get(0).getDiscount_money())) {
            tvMoney2.setText(mList.get(0).getDiscount_money());
        } else {
            tvMoney2.setText("--");
        }
        // For each saved opening, the first row with the same cave_id takes its area (or "" when
        // empty) and its extras. Rows without a match keep what initData gave them.
        if (mList.get(0).getSheetBeans() != null && mList.get(0).getSheetBeans().size() > 0) {
            for (BusinessBean.SheetBean mBean : mList.get(0).getSheetBeans()) {
                for (CaveBusinessAddBean caveBean : list) {
                    if (mBean.getCave_id().equals(caveBean.getCave_id())) {
                        if (!TextUtils.isEmpty(mBean.getArea())) {
                            caveBean.setArea(mBean.getArea());
                        } else {
                            caveBean.setArea("");
                        }
                        caveBean.setSheetExtraBeans(mBean.getSheetExtraBeans());
                        break;
                    }
                }
            }
        }
        final DecimalFormat df = new DecimalFormat("0.00");
        // Computes the amount after discount: actual money 1200 with discount money 200 gives
        // "1000.00". With no discount money it is the actual money in two-decimal form.
        double prices = Double.parseDouble(mList.get(0).getActual_money());
        if (!TextUtils.isEmpty(mList.get(0).getDiscount_money())) {
            double sale_double = Double.parseDouble(mList.get(0).getDiscount_money());
            tvMoney0.setText(df.format(prices - sale_double));
        } else {
            tvMoney0.setText(df.format(prices));
        }
        if (!TextUtils.isEmpty(mList.get(0).getNote())) {
            etRemark.setText(mList.get(0).getNote());
        } else {
            // A sheet without a note shows "无" (none) in the remark, which is then locked.
            etRemark.setText("无");
        }
        etRemark.setFocusable(false);
        etRemark.setFocusableInTouchMode(false);

        // businessList is refilled in place because tv_add and the add-extra dialog later read
        // businessList.get(0).
        businessList.clear();
        businessList.addAll(mList);
        isFinished = true;
        businessResultAdapter.seUnable(isFinished);
        businessResultAdapter.setFirst(false);
        businessResultAdapter.setList(businessList);
        businessResultAdapter.notifyDataSetChanged();
        // caveExtraBean is rebuilt from the first sheet's extras so that a later tv_add sends them
        // again. The extra list is made visible only when there is at least one extra.
        caveExtraBean.clear();
        if (businessList.get(0).getSheetExtraBeans() != null && businessList.get(0).getSheetExtraBeans().size() > 0) {
            for (int i = 0; i < businessList.get(0).getSheetExtraBeans().size(); i++) {
                CaveBusinessExtraBean mBean = new CaveBusinessExtraBean();
                mBean.setName(businessList.get(0).getSheetExtraBeans().get(i).getName());
                mBean.setPrice(businessList.get(0).getSheetExtraBeans().get(i).getPrice());
                mBean.setCount(businessList.get(0).getSheetExtraBeans().get(i).getCount());
                mBean.setUnit(businessList.get(0).getSheetExtraBeans().get(i).getUnit());
                caveExtraBean.add(mBean);
            }
            rvExtra.setVisibility(View.VISIBLE);
        }
        isFinished = true;
        businessExtraAdapter.seUnable(isFinished);
        // The extra adapter receives businessList here, while initRecyclerView created it over
        // caveExtraBean.
        businessExtraAdapter.setList(businessList);
        businessExtraAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
        rlExtra.setVisibility(View.VISIBLE);
        rlNote.setVisibility(View.VISIBLE);
    }

    /**
     * Receives events on the main thread; it only requires a non-null type and takes no other
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent messageEvent) {
        Objects.requireNonNull(messageEvent.getType());
    }

    /**
     * Sets up the opening list over list and the extra list over caveExtraBean. Both adapters are
     * created here and must exist before any initData response reaches its success branch.
     */
    private void initRecyclerView() {
        // Nested scrolling is off for both lists, so they move with the enclosing page instead of
        // scrolling on their own.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        businessResultAdapter = new BusinessResultAdapter(this, getContext(), list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(businessResultAdapter);

        final LinearLayoutManager manager2 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        businessExtraAdapter = new BusinessExtraAdapter(this, getContext(), caveExtraBean);
        rvExtra.setHasFixedSize(true);
        rvExtra.setNestedScrollingEnabled(false);
        rvExtra.setLayoutManager(manager2);
        rvExtra.setAdapter(businessExtraAdapter);
    }

    /**
     * Unregisters from EventBus before the view goes, matching the registration in onBindView, and
     * hides any keyboard an edit field left open.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        KeyboardUtils.hideSoftInput(getProxyActivity());
        super.onDestroyView();
    }

    /**
     * Reverses getSaleType for display: 1, 2 and 3 give the discount, round-off and special-price
     * labels, and any other code gives "无".
     */
    private String getDiscountType(int discount_type) {
        String type;
        if (discount_type == 1) {
            type = "折扣";
        } else if (discount_type == 2) {
            type = "抹零";
        } else if (discount_type == 3) {
            type = "特价";
        } else {
            type = "无";
        }
        return type;
    }
}

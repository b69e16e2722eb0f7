/*
 * Shows one service request fetched by id and offers action buttons whose labels and effects
 * depend on the `type` argument, the request's status, and whether the current user published or
 * received it. newInstance packs id and type into the arguments. onBindView reads them and starts
 * getDetailData, which GETs the record; sortData fills the shared mBean, and setViews fills the
 * fields and picks the buttons. A button press goes through onClick to postPublish. That method
 * repeats setViews' branching, asks for confirmation, then calls one POST helper. On success each
 * helper toasts, pops this screen and posts a FIND_SERVICE event.
 */
package com.pelviren.measure_master.delegate.findservice;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TencentMapOrNavigationDelegate;
import com.pelviren.measure_master.adapter.GridViewAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoginDelegate;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.FindServiceDetailBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.ui.dialog.FindServiceFinishDialog;
import com.pelviren.measure_master.ui.dialog.TextConfirmDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.pop.FindServicePop;
import com.pelviren.measure_master.ui.pop.HomeTypePop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindServiceDetailDelegate extends LatteDelegate {
    /**
     * Avatar loading for the receiver row: cache both source and resized images on disk, show
     * default_avatar until loaded, decode at 140x140 and skip Glide's fade-in.
     */
    private final static RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    private final String UPLOADIMAGE = "uploadImage";
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_price)
    TextView etPrice;
    @BindView(R.id.et_start_time)
    TextView etStartTime;
    @BindView(R.id.et_end_time)
    TextView etEndTime;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_link)
    TextView etLink;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_sort)
    TextView etSort;
    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.et_note)
    TextView etNote;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.gridView_home)
    GridView gridViewHome;
    @BindView(R.id.btn_sure)
    TextView btnLeft;
    @BindView(R.id.btn_sure_right)
    TextView btnRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_receive)
    RelativeLayout rlReceive;
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    /**
     * Filled in onBindView with the five category labels, in the same order as category codes 1 to
     * 5 map to labels in setViews.
     */
    private List<String> list = new ArrayList<>();
    private FindServicePop findServicePop;
    /**
     * Image URLs shown in the grid. setViews refills it in place with clear and addAll and then
     * notifies the adapter that initHomeGridView gave this list.
     */
    private List<String> homeList = new ArrayList<>();
    private GridViewAdapter mGridViewHomeAdapter;
    private TimePickerView pickerStartTime;
    private TimePickerView pickerEndTime;
    private boolean isEditStatus;
    private String cityId;
    private String cityName;
    private String provinceId;
    private String provinceName;
    private String district;
    private String city;
    private CoordinateBean mCoordinate;
    /**
     * Set to UPLOADHOME just before the picker is launched from the grid's add cell.
     */
    private String uploadType = "";
    private final String UPLOADHOME = "uploadhome";
    private final String tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";
    private HomeTypePop homeTypePop;
    private boolean isTourist;
    /**
     * Current account; its id is compared with the request's user_id and receive_user_id to decide
     * ownership in setViews and postPublish.
     */
    private UserProfile mUser;
    /**
     * Request id from the arguments, -1 if the key is absent; it is appended to the detail URL.
     */
    private int id;
    /**
     * Display mode from the arguments, 0 to 3 in the branches below. -1 (missing key) or any other
     * value falls to setViews' default, which hides the bottom bar.
     */
    private int type;
    private TextConfirmDialog textDialog;
    /**
     * Created on the first tap on the phone row and reused afterwards.
     */
    private CallPopDialog callPopDialog;


    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_findservice;
    }

    /**
     * The left button is sent to postPublish as position 1 and the right as position 2. What each
     * one does is decided there from type, status and ownership.
     */
    @OnClick({R.id.btn_sure, R.id.btn_sure_right, R.id.iv_back, R.id.rl_phone, R.id.ll_navigation})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                postPublish(1);
                break;
            case R.id.btn_sure_right:
                postPublish(2);
                break;
            case R.id.ll_navigation:
                // Navigation needs both coordinates to be non-empty; otherwise only a toast
                // explains that the location is missing.
                if (!mBean.getLatitude().isEmpty() && !mBean.getLongitude().isEmpty()) {
                    getSupportDelegate().start(TencentMapOrNavigationDelegate.newInstance(new CoordinateBean(mBean.getLatitude(), mBean.getLongitude()), mBean.getAddress()));
                } else {
                    ToastUtils.showShort("定位数据为空，无法导航地址");
                }
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rl_phone:
                // The number is read back from the displayed field, so it is whatever setViews
                // last wrote. A blank value makes the tap do nothing.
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
     * Used when a tourist taps the grid's add cell. Confirming opens LoginDelegate with true;
     * cancelling just closes the dialog.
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


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides any soft keyboard still open for the host activity.
        KeyboardUtils.hideSoftInput(getProxyActivity());
    }

    /**
     * Branches the same way setViews does, so each label shown there maps to the action here;
     * change both together. Case 0 status 1 edits (replacing this screen with the publish form
     * prefilled from mBean) or withdraws. Case 0 status 2 confirms or rejects, and other statuses
     * do nothing. Rejecting and returning both go to postRefund. Each network action is behind an
     * AlertDialog whose positive button makes the call.
     */
    private void postPublish(int pos) {
        int status = mBean.getStatus();
        switch (type) {
            case 0:
                if (status == 1) {
                    if (pos == 1) {
                        getSupportDelegate().startWithPop(FindServicePublishDelegate.newInstance(mBean));
                    }
                    if (pos == 2) {
//                    撤回订单
                        new AlertDialog.Builder(getContext())
                                .setTitle("确认撤回？")
                                .setNegativeButton("取消", (dialog, which) -> {
                                })
                                .setPositiveButton("确认", (dialog, which) -> postCancel())
                                .show();
                    }
                } else if (status == 2) {
                    if (pos == 1) {
//                        需求确认
                        new AlertDialog.Builder(getContext())
                                .setTitle("请确认？")
                                .setNegativeButton("取消", (dialog, which) -> {
                                })
                                .setPositiveButton("确认", (dialog, which) -> postConfirm())
                                .show();
                    }
                    if (pos == 2) {
//                        拒绝请求
                        new AlertDialog.Builder(getContext())
                                .setTitle("确认拒绝？")
                                .setNegativeButton("取消", (dialog, which) -> {
                                })
                                .setPositiveButton("确认", (dialog, which) -> postRefund())
                                .show();
                    }
                }
                break;
            // For a non-owner in mode 1, either position asks to take the order, because the
            // position is not checked. setViews only shows the left button in that case.
            case 1:
                if (mBean.getUser_id().equals(mUser.getId())) {
                    if (pos == 1) {
                        getSupportDelegate().startWithPop(FindServicePublishDelegate.newInstance(mBean));
                    }
                    if (pos == 2) {
//                    撤回订单
                        new AlertDialog.Builder(getContext())
                                .setTitle("确认撤回？")
                                .setNegativeButton("取消", (dialog, which) -> {
                                })
                                .setPositiveButton("确认", (dialog, which) -> postCancel())
                                .show();
                    }
                } else {
                    new AlertDialog.Builder(getContext())
                            .setTitle("确认接单？")
                            .setNegativeButton("取消", (dialog, which) -> {
                            })
                            .setPositiveButton("确认", (dialog, which) -> postReceive())
                            .show();
                }
                break;
            case 2:
                // Owner in mode 2 confirms or rejects. The receiver gets the return dialog
                // whichever button was pressed, and any other user gets nothing.
                if (mBean.getUser_id().equals(mUser.getId())) {
                    if (pos == 1) {
//                        需求确认
                        new AlertDialog.Builder(getContext())
                                .setTitle("请确认？")
                                .setNegativeButton("取消", (dialog, which) -> {
                                })
                                .setPositiveButton("确认", (dialog, which) -> postConfirm())
                                .show();
                    }
                    if (pos == 2) {
//                        拒绝请求
                        new AlertDialog.Builder(getContext())
                                .setTitle("确认拒绝？")
                                .setNegativeButton("取消", (dialog, which) -> {
                                })
                                .setPositiveButton("确认", (dialog, which) -> postRefund())
                                .show();
                    }
                } else {
                    if (mBean.getReceive_user_id().equals(mUser.getId())) {
//                        退回订单
                        new AlertDialog.Builder(getContext())
                                .setTitle("确认退回？")
                                .setNegativeButton("取消", (dialog, which) -> {
                                })
                                .setPositiveButton("确认", (dialog, which) -> postRefund())
                                .show();
                    }
                }
                break;
            // Mode 3 is not gated on ownership or status. Position 1 finishes with a remark and
            // position 2 returns the order.
            case 3:
                if (pos == 1) {
//                        需求完结
                    FindServiceFinishDialog dialog = new FindServiceFinishDialog();
                    dialog.showDialog(getContext());
                    // The text the user enters in the finish dialog becomes finish_remark in
                    // postFinish.
                    dialog.setOnChangeNameListener(name -> postFinish(name));

                }
                if (pos == 2) {
//                        退回
                    new AlertDialog.Builder(getContext())
                            .setTitle("确认退回？")
                            .setNegativeButton("取消", (dialog, which) -> {
                            })
                            .setPositiveButton("确认", (dialog, which) -> postRefund())
                            .show();
                }
                break;

        }

    }

    /**
     * POSTs the request id to need-cancel, with a loader bound to this context and shared error
     * and failure handlers. On filtered success it toasts, pops this screen, then posts a
     * FIND_SERVICE MessageEvent with null payload on the default EventBus for any subscriber.
     */
    private void postCancel() {
        RestClient.builder()
                .url("/api/account/need-cancel")
                .params("id", String.valueOf(mBean.getId()))
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        ToastUtils.showLong("撤回成功");
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("FIND_SERVICE", null));
                    }
                })
                .build().post();
    }

    /**
     * Same flow as postCancel, but also sends the current user's id as user_id, so mUser must be
     * set when the order is taken.
     */
    private void postReceive() {
        RestClient.builder()
                .url("/api/account/need-receive")
                .params("id", String.valueOf(mBean.getId()))
                .params("user_id", mUser.getId())
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        ToastUtils.showLong("接单成功");
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("FIND_SERVICE", null));
                    }
                })
                .build().post();
    }

    /**
     * Sends only the request id to need-confirm; the success path matches the other actions.
     */
    private void postConfirm() {
        RestClient.builder()
                .url("/api/account/need-confirm")
                .params("id", String.valueOf(mBean.getId()))
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        ToastUtils.showLong("确认成功");
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("FIND_SERVICE", null));
                    }
                })
                .build().post();
    }

    /**
     * Used for both rejecting (owner) and returning (receiver or mode 3), so the success toast
     * reads as a rejection in every case.
     */
    private void postRefund() {
        RestClient.builder()
                .url("/api/account/need-refund")
                .params("id", String.valueOf(mBean.getId()))
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        ToastUtils.showLong("拒绝成功");
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("FIND_SERVICE", null));
                    }
                })
                .build().post();
    }

    /**
     * Sends the request id plus the remark typed into FindServiceFinishDialog as finish_remark.
     */
    private void postFinish(String remark) {
        RestClient.builder()
                .url("/api/account/need-finish")
                .params("id", String.valueOf(mBean.getId()))
                .params("finish_remark", remark)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        ToastUtils.showLong("提交成功");
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("FIND_SERVICE", null));
                    }
                })
                .build().post();
    }

    /**
     * Starts as an empty bean, so clicks before the detail arrives read its default values rather
     * than null. sortData writes into this same instance.
     */
    FindServiceDetailBean mBean = new FindServiceDetailBean();

    /**
     * Turns the response's data string into mBean by copying each key by hand. It returns null for
     * an empty string, "[]", "{}", or text that fastjson rejects with a JSONException or
     * ClassCastException. For example, data "{}" returns null, so getDetailData stops and the
     * views keep their layout defaults.
     */
    private FindServiceDetailBean sortData(String data) {
        if (TextUtils.isEmpty(data) || data.equals("[]") || data.equals("{}")) {
            return null;
        }
        JSONObject dataJson;
        try {
            dataJson = JSON.parseObject(data);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        if (dataJson == null) return null;
        mBean.setId(dataJson.getInteger("id"));
        mBean.setUser_id(dataJson.getString("user_id"));
        mBean.setReceive_user_id(dataJson.getString("receive_user_id"));
        mBean.setName(dataJson.getString("name"));
        mBean.setStatus(dataJson.getInteger("status"));
        mBean.setCategory(dataJson.getInteger("category"));
        mBean.setProvince_id(dataJson.getString("province_id"));
        mBean.setProvince_name(dataJson.getString("province_name"));
        mBean.setCity_id(dataJson.getString("city_id"));
        mBean.setCity_name(dataJson.getString("city_name"));
        mBean.setLongitude(dataJson.getString("longitude"));
        mBean.setLatitude(dataJson.getString("latitude"));
        mBean.setAddress(dataJson.getString("address"));
        mBean.setLinkman(dataJson.getString("linkman"));
        mBean.setPhone(dataJson.getString("phone"));
        mBean.setStart_time(dataJson.getString("start_time"));
        mBean.setEnd_time(dataJson.getString("end_time"));
        mBean.setArea(dataJson.getString("area"));
        mBean.setPrice(dataJson.getString("price"));
        mBean.setNote(dataJson.getString("note"));
        mBean.setImg_url(dataJson.getString("img_url"));
        mBean.setFinish_remark(dataJson.getString("finish_remark"));
        mBean.setFinish_img_urls(dataJson.getString("finish_img_urls"));
        mBean.setFinish_time(dataJson.getString("finish_time"));
        mBean.setCreated_at(dataJson.getString("created_at"));
        mBean.setUpdated_at(dataJson.getString("updated_at"));
        // The nested receive_user is only parsed when present and not an empty array or object.
        // Otherwise mBean keeps whatever receive_user it already had, since fields are written
        // into the existing bean.
        String receive_user = dataJson.getString("receive_user");
        if (!TextUtils.isEmpty(receive_user) && !receive_user.equals("[]") && !receive_user.equals("{}")) {
            JSONObject receiveUserObj = JSON.parseObject(receive_user);
            FindServiceDetailBean.ReceiveUserBean receiveUserBean = new FindServiceDetailBean.ReceiveUserBean();
            receiveUserBean.setId(receiveUserObj.getString("id"));
            receiveUserBean.setName(receiveUserObj.getString("name"));
            receiveUserBean.setAvatar(receiveUserObj.getString("avatar"));
            receiveUserBean.setPhone(receiveUserObj.getString("phone"));
            receiveUserBean.setIs_true_store(receiveUserObj.getBoolean("is_true_store"));
            mBean.setReceive_user(receiveUserBean);
        }

        return mBean;
    }

    /**
     * GETs need-edit with the id in the path. Only when the entity also reports isSuccessful and
     * sortData yields a bean are mBean and the views refreshed.
     */
    private void getDetailData() {
        RestClient.builder()
                .url("/api/account/need-edit/" + id)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            String data = entity.getObj();
                            FindServiceDetailBean bean = sortData(data);
                            if (bean == null) {
                                return;
                            }
                            // sortData already filled mBean itself and returned it, so this
                            // assignment keeps the same object.
                            mBean = bean;
                            setViews();
                        }
                    }
                })
                .build().get();
    }


    /**
     * Copies mBean into the form fields, then shows or hides the receiver row and bottom buttons
     * for the current type, status and user. Labels set here must match the actions in
     * postPublish.
     */
    private void setViews() {
        etName.setText(mBean.getName());
        etLink.setText(mBean.getLinkman());
        etPhone.setText(mBean.getPhone());
        etStartTime.setText(mBean.getStart_time());
        etEndTime.setText(mBean.getEnd_time());
        etArea.setText(mBean.getArea());
        etPrice.setText(mBean.getPrice());
        etNote.setText(mBean.getNote());
        // City is shown as province and city joined by a hyphen.
        etCity.setText(mBean.getProvince_name() + "-" + mBean.getCity_name());
        String homeSort;
        // Category codes 1 to 5 become labels in the same order as the list filled in onBindView.
        // For example, 3 gives 送货, and an unknown code shows the text "1".
        switch (mBean.getCategory()) {
            case 1:
                homeSort = "测量";
                break;
            case 2:
                homeSort = "设计";
                break;
            case 3:
                homeSort = "送货";
                break;
            case 4:
                homeSort = "安装";
                break;
            case 5:
                homeSort = "售后";
                break;
            default:
                homeSort = "1";
                break;
        }
        etSort.setText(homeSort);
        if (!TextUtils.isEmpty(mBean.getImg_url())) {
            // img_url holds URLs separated by semicolons. For example, "a.jpg;b.jpg" yields two
            // entries. An empty img_url leaves the current grid contents untouched.
            List<String> list = Arrays.asList(mBean.getImg_url().split(";"));
            homeList.clear();
            homeList.addAll(list);
            mGridViewHomeAdapter.notifyDataSetChanged();
        }
        String address = mBean.getAddress();
        int status = mBean.getStatus();
        // Mode 0 shows edit and withdraw for status 1, confirm and reject for status 2, and no
        // buttons otherwise. Mode 1 gives the owner edit and withdraw and everyone else a single
        // take-order button. Mode 2 shows the receiver row, confirm and reject for the owner,
        // return for the receiver, and nothing for others. Mode 3 shows finish and return.
        switch (type) {
            case 0:
                rlReceive.setVisibility(View.GONE);
                if (status == 1) {
                    llBtn.setVisibility(View.VISIBLE);
                    btnLeft.setText("修改");
                    btnRight.setText("撤回");
                    btnLeft.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                }
                else if (status == 2) {
                    llBtn.setVisibility(View.VISIBLE);
                    btnLeft.setText("确认");
                    btnRight.setText("拒绝");
                    btnLeft.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                } else {
                    llBtn.setVisibility(View.GONE);
                    btnLeft.setVisibility(View.GONE);
                    btnRight.setVisibility(View.GONE);
                }

                break;
            case 1:
                rlReceive.setVisibility(View.GONE);
                llBtn.setVisibility(View.VISIBLE);
                if (mBean.getUser_id().equals(mUser.getId())) {
                    btnLeft.setText("修改订单");
                    btnRight.setText("撤回");
                    btnLeft.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                } else {
                    btnLeft.setText("抢单");
                    btnLeft.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.GONE);
                    // Non-owners in mode 1 see a placeholder instead of the real address.
                    address = "。。。";
                }
                break;
            case 2:
                // Mode 2 reads the receiver's avatar, name and phone from receive_user, so it
                // expects sortData to have parsed that nested object.
                Glide.with(getSupportDelegate().getActivity())
                        .load(mBean.getReceive_user().getAvatar())
                        .apply(GLIDE_OPTIONS)
                        .into(ivAvatar);
                tvReceiveName.setText(mBean.getReceive_user().getName());
                tvReceivePhone.setText(mBean.getReceive_user().getPhone());
                rlReceive.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                if (mBean.getUser_id().equals(mUser.getId())) {
                    btnLeft.setText("确认");
                    btnRight.setText("拒绝");
                    btnLeft.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                } else {
                    if (mBean.getReceive_user_id().equals(mUser.getId())) {
                        btnLeft.setText("退回");
                        btnLeft.setVisibility(View.VISIBLE);
                        btnRight.setVisibility(View.GONE);
                    } else {
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setVisibility(View.GONE);
                    }
                    // Users other than the owner in mode 2, including the receiver, see the
                    // placeholder address.
                    address = "。。。";
                }
                break;
            case 3:
                rlReceive.setVisibility(View.GONE);
                llBtn.setVisibility(View.VISIBLE);
                btnLeft.setText("完成");
                btnRight.setText("退回");
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                break;
            default:
                rlReceive.setVisibility(View.GONE);
                llBtn.setVisibility(View.GONE);
                break;
        }
        // Written last because the branches above may have replaced the address with the
        // placeholder.
        etAddress.setText(address);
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
    }


    /**
     * Arguments carry id and type; onBindView reads them back with -1 defaults.
     */
    public static FindServiceDetailDelegate newInstance(int id, int type) {
        FindServiceDetailDelegate fragment = new FindServiceDetailDelegate();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        // With no stored flag the user counts as a tourist, which sends the add-image tap to the
        // login dialog.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        if (getArguments() != null) {
            id = getArguments().getInt("id", -1);
            type = getArguments().getInt("type", -1);
        }
        // Appended on every bind, in the same order as the category codes.
        list.add("测量");
        list.add("设计");
        list.add("送货");
        list.add("安装");
        list.add("售后");
        getDetailData();
        // setViews calls notifyDataSetChanged on the adapter created here, so it must exist before
        // a loaded detail with images reaches setViews.
        initHomeGridView();

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds homeList to the grid with the UPLOADHOME tag and false flag. A tap on a normal cell
     * opens the image viewer for that URL. A tap on the last laid-out child is treated specially:
     * with four URLs it is an image and is opened too. With fewer it acts as the add slot, going
     * either to the login dialog for tourists or to the picker with a permission check.
     */
    private void initHomeGridView() {
        mGridViewHomeAdapter = new GridViewAdapter(getContext(), homeList, UPLOADHOME, false);
        gridViewHome.setAdapter(mGridViewHomeAdapter);
        gridViewHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断点击的是最后一项
                if (position == parent.getChildCount() - 1) {
                    if (homeList.size() == 4) {
                        //查看大图页面
                        getSupportDelegate().start(ImageDelegate.newInstance(homeList.get(position)));
                    } else {
                        if (isTourist) {
                            showLoginDialog();
                        } else {
                            // uploadType is recorded before the picker starts, so the result can
                            // be matched to the grid.
                            uploadType = UPLOADHOME;
                            startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                        }
                    }
                } else {//正常状况-查看图片
                    //查看大图页面
                    getSupportDelegate().start(ImageDelegate.newInstance(homeList.get(position)));
                }

            }
        });
        gridViewHome.setFocusable(false);
    }

}

/*
 * Drives one delivery task screen that records goods sent and goods received, each with its own
 * list of photo entries, plus a receipt note picture. When the view is bound it fetches example
 * pictures and, if a task number is given, loads the task detail, whose extra JSON fills the
 * fields and both photo lists. The sendType mode decides which section is shown and which fields
 * can be edited, and isSendFinish locks editing afterwards. Photos from the camera callback or the
 * gallery result go through upload, which either sets the receipt image or opens the add screen
 * for a new entry. Other code can append to the static photo lists through setList and
 * setListPick, and saving posts the send data, the receive data or both, then pops once every
 * posted save has succeeded.
 */
package com.pelviren.measure_master.delegate.designate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.StrongSendAdapter;
import com.pelviren.measure_master.delegate.BaiduMapChooseDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.ImageMarkDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.ProjectSendGoodAddStrongDelegate;
import com.pelviren.measure_master.delegate.ProjectSendGoodDetailStrongDelegate;
import com.pelviren.measure_master.delegate.bean.SendStrongBean;
import com.pelviren.measure_master.delegate.designate.bean.StrongDetailBean;
import com.pelviren.measure_master.delegate.designate.bean.StrongSendInsideBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.StrongSendPicBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.BookAddDialog;
import com.pelviren.measure_master.ui.dialog.StrongInstallDialog;
import com.pelviren.measure_master.ui.dialog.UploadLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The EventBus registration made in onBindView is undone in onDestroyView, so each bound view
 * registers exactly once. Static lists and adapters are shared by every instance, so the most
 * recently bound view owns them.
 */
public class ProjectNewSendDetailStrongDelegate extends LatteDelegate {
    /**
     * Tags the gallery chooser started from the upload dialogs; onActivityResult acts only on
     * results that carry this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1024;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.data_rc)
    RecyclerView dataRc;
    @BindView(R.id.note_edit)
    EditText noteEdit;
    @BindView(R.id.note_upload)
    TextView noteUpload;
    @BindView(R.id.note_img)
    ImageView noteImg;
    @BindView(R.id.note_delete)
    ImageView noteDelete;
    @BindView(R.id.note_img_rl)
    RelativeLayout noteImgRl;
    @BindView(R.id.send_image)
    ImageView sendImage;
    @BindView(R.id.good_edit)
    EditText goodEdit;
    @BindView(R.id.number_edit)
    EditText numberEdit;
    @BindView(R.id.address_edit)
    EditText addressEdit;
    @BindView(R.id.get_address)
    TextView getAddress;
    @BindView(R.id.pick_ly)
    LinearLayout pickLy;
    @BindView(R.id.send_image_pick)
    ImageView sendImagePick;
    @BindView(R.id.install_upload_pick)
    ImageView installUploadPick;
    @BindView(R.id.data_rc_pick)
    RecyclerView dataRcPick;
    /**
     * Task number. It keys the detail request, is sent with both save requests and the add screen,
     * and serves as the SPUtils key when leaving by the back button. When empty, no detail is
     * loaded.
     */
    private String number;
    private String projectId;
    /**
     * Static so that setList and setListPick can reach them without an instance. The constructor
     * replaces both with new empty lists, so a new screen drops entries left by an earlier one.
     * initUi may swap in parsed lists and then re-point the adapters at them.
     */
    public static List<StrongSendInsideBean> list = new ArrayList<>();
    public static List<StrongSendInsideBean> listPick = new ArrayList<>();
    /**
     * Assigned in onBindView. The static setters call methods on these, so they must run only
     * after some instance's view has been bound.
     */
    public static StrongSendAdapter adapter;
    public static StrongSendAdapter adapterPick;

    /**
     * Created lazily and then reused. Each button press installs a fresh action listener before
     * showing it, so the chosen source always follows the last opener.
     */
    private BookAddDialog bookAddDialog;
    private UploadLoadingDialog uploadLoadingDialog;

    /**
     * Either "upload" or "note", set just before the picker dialog opens. upload reads it on
     * success to decide whether the returned link becomes the receipt image or a new photo entry.
     */
    private String type = "";
    private String sendType = "";
    /**
     * Link of the receipt picture sent as receipt_pic; an empty string means no receipt. It is set
     * by upload or initUi and cleared by the delete button.
     */
    private String noteUrl = "";

    /**
     * Parsed in initUi from the detail's extra JSON, and serialized into SPUtils under the task
     * number by the back button. It stays null when the detail carries no extra.
     */
    private SendStrongBean sendStrongBean;

    private StrongDetailBean strongDetailBean;
    /**
     * Passed to the add screen to mark which list a new photo belongs to: "上车" for the send side
     * and "下车" for the pick side. It is set by whichever upload button was pressed last.
     */
    private String sendClickType = "上车";

    /**
     * Example pictures from getSendImage. It is null until that request succeeds, so the two
     * example image clicks check it before opening the viewer.
     */
    private StrongSendPicBean bean;

    private boolean isSendFinish;

    /**
     * Number of save requests still awaiting success before the screen pops. Only the combined
     * mode sets it to 2; otherwise it is left as is and the first success already brings it to
     * zero or below.
     */
    private int pendingSaves;

    /**
     * Only stores its arguments and resets the shared lists. No view work happens here because the
     * views are bound later in onBindView.
     */
    public ProjectNewSendDetailStrongDelegate(String number, String projectId, String sendType, boolean isSendFinish) {
        this.number = number;
        this.projectId = projectId;
        this.sendType = sendType;
        this.isSendFinish = isSendFinish;
        list = new ArrayList<>();
        listPick = new ArrayList<>();
    }

    @Override
    public Object setLayout() {
        return R.layout.strong_send_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // Needed so that onMessageEvent receives the location chosen on the map screen.
        EventBus.getDefault().register(this);
        // Runs on every bind, independent of the task number, so the example images load even for
        // a new task.
        getSendImage();
        // The "全部" mode is shown under a generic title; any other mode shows its own name.
        if (sendType.equals("全部")) {
            tvTitle.setText("送货");
        } else
            tvTitle.setText(sendType);
        // With no number there is nothing to load, and only the dialog is shown. The lists stay
        // empty and sendStrongBean stays null.
        if (TextUtils.isEmpty(number)) {
            StrongInstallDialog.create().showDialog(getContext(), "送货");
        } else {
            getData(number);
        }
        // "送货" edits only the send side and hides the pick section. "接货" shows the pick section
        // and locks the send fields. Any other mode, such as "全部", shows the pick section and
        // leaves the send fields editable.
        if (sendType.equals("送货")) {
            pickLy.setVisibility(View.GONE);
            goodEdit.setEnabled(true);
            numberEdit.setEnabled(true);
            addressEdit.setEnabled(true);
            getAddress.setEnabled(true);
        } else if (sendType.equals("接货")) {
            pickLy.setVisibility(View.VISIBLE);
            goodEdit.setEnabled(false);
            numberEdit.setEnabled(false);
            addressEdit.setEnabled(false);
            getAddress.setEnabled(false);
        } else
            pickLy.setVisibility(View.VISIBLE);


        // Applied after the mode switch so that a finished task is locked whatever the mode
        // allowed above.
        if (isSendFinish) {
            goodEdit.setEnabled(false);
            numberEdit.setEnabled(false);
            addressEdit.setEnabled(false);
            getAddress.setEnabled(false);
            installUploadPick.setEnabled(false);
            noteEdit.setEnabled(false);
            noteUpload.setEnabled(false);
            noteDelete.setVisibility(View.GONE);
        }

        // Bound to this delegate's lifecycle, so the observer goes away with it. Any value posted
        // on this key closes the screen, whatever the Boolean is.
        LiveEventBus.get("install_agree", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        getSupportDelegate().pop();
                    }
                });

        // Kept across rebinds; upload shows and dismisses this same dialog.
        if (uploadLoadingDialog == null) {
            uploadLoadingDialog = UploadLoadingDialog.create(this);
        }
        // The adapter is given the current static list, which the constructor emptied. initUi or
        // setList fill it later and call setNewData.
        adapter = new StrongSendAdapter(list);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataRc.setLayoutManager(manager);
        dataRc.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The image opens a detail screen for that entry. Delete is honoured only in the "送货"
        // mode, because only the sender may edit the send list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.inside_img:
                        getSupportDelegate().start(ProjectSendGoodDetailStrongDelegate.newInstance(list.get(position)));
                        break;
                    case R.id.inside_delete:
                        if (sendType.equals("送货")){
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                        }else
                            ToastUtils.showShort("只有送货人能编辑数据");
                    default:
                        break;
                }
            }
        });
        // The same camera tag serves both the upload and the note buttons. Which one the file
        // belongs to is told apart later by the type field, not by the callback.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                upload(UriUtils.uri2File(args));
            }
        });

        // Mirrors the send list setup for the pick list, again with horizontal scrolling.
        adapterPick = new StrongSendAdapter(listPick);
        final LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataRcPick.setLayoutManager(manager2);
        dataRcPick.setAdapter(adapterPick);
        adapterPick.notifyDataSetChanged();

        // Unlike the send list, deleting here depends only on whether the task is finished, not on
        // the mode.
        adapterPick.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.inside_img:
                        getSupportDelegate().start(ProjectSendGoodDetailStrongDelegate.newInstance(listPick.get(position)));
                        break;
                    case R.id.inside_delete:
                        if (isSendFinish){
                            ToastUtils.showShort("订单已完成，不能编辑数据");
                            break;
                        }
                        listPick.remove(position);
                        adapterPick.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });


    }

    /**
     * Fetches the example pictures shown for the before-send and after-unload steps and stores
     * them in bean. The two image click handlers later open them at full size.
     */
    private void getSendImage() {
        RestClient.builder()
                .url("/api/account/get_send_pic_example")
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("上传失败");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // Both images are read from one response, so the two examples are filled
                        // together or not at all.
                        if (response.isSuccessful()) {
                            bean = JSONObject.parseObject(response.getObj(), StrongSendPicBean.class);
                            Glide.with(ProjectNewSendDetailStrongDelegate.this).load(bean.getBefore_send()).into(sendImage);
                            Glide.with(ProjectNewSendDetailStrongDelegate.this).load(bean.getAfter_unload()).into(sendImagePick);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    private CoordinateBean mCoordinate;
    private String lat;
    private  String lng;
    /**
     * Handles the result of the map picker. Only the "CHOOSE_LOCATION" type is acted on, and any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//MAIN 事件主线程处理
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "CHOOSE_LOCATION":
                MapChooseBean res = (MapChooseBean) messageEvent.getObj();
                // The coordinate is kept so that reopening the map screen starts from the chosen
                // point.
                mCoordinate = new CoordinateBean(String.valueOf(res.getLat()), String.valueOf(res.getLon()));
                String addressDetail = res.getArea();
                String area = res.getContent();
                String areaDetail = res.getTitle();
                if ("".equals(areaDetail)) {
                    areaDetail = "";
                }
                // Drops the content part when it equals the area, so the text is not doubled. For
                // example, area "A", content "A" and title "B" give "AB", while content "C" would
                // give "ACB".
                if (addressDetail.equals(area)) {
                    area = "";
                }
                addressEdit.setText(addressDetail + area + areaDetail);
                // Kept as strings because commitSend sends them as request parameters and
                // get_address rebuilds a coordinate from them.
                lat = String.valueOf(res.getLat());
                lng = String.valueOf(res.getLon());
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in onBindView; a later bind would otherwise register the same
        // subscriber a second time.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * A single handler serves every clickable view in the layout, and it branches on the view id.
     */
    @OnClick({R.id.get_address, R.id.install_upload, R.id.note_delete, R.id.note_img, R.id.note_upload, R.id.iv_back, R.id.tv_save,R.id.send_image,R.id.send_image_pick,R.id.install_upload_pick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_image:
                // bean is null until getSendImage succeeds, so a toast is shown instead of opening
                // the image viewer.
                if (bean==null){
                    ToastUtils.showShort("数据错误，请稍后再试");
                    break;
                }
                getSupportDelegate().start(ImageDelegate.newInstance(bean.getBefore_send()));
                break;
            case R.id.send_image_pick:
                if (bean==null){
                    ToastUtils.showShort("数据错误，请稍后再试");
                    break;
                }
                getSupportDelegate().start(ImageDelegate.newInstance(bean.getAfter_unload()));
                break;
            case R.id.get_address:
                // Saved lat/lng, whether restored by initUi or set by a map choice, take
                // precedence. Otherwise mCoordinate is passed as is, and it may be null on a fresh
                // task.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    mCoordinate = new CoordinateBean(lat, lng);
                }
                getSupportDelegate().start(new BaiduMapChooseDelegate(mCoordinate));
                break;
            case R.id.install_upload:
            case R.id.install_upload_pick:
                // Both upload buttons share the dialog flow, and only the side tag differs.
                if (view.getId()==R.id.install_upload){
                    sendClickType = "上车";
                }else
                    sendClickType = "下车";
                // Tells upload that the returned link is a photo entry, not the receipt.
                type = "upload";
                Log.e("AAAA", "list:" + String.valueOf(adapter == null));
                if (bookAddDialog == null)
                    bookAddDialog = BookAddDialog.create(this);
                bookAddDialog.setOnActionListener(new BookAddDialog.OnActionListener() {
                    @Override
                    public void onChooseType(int type) {
                        switch (type) {
                            // camera
                            case 114:
                                startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                break;
                            // gallery
                            case 115:
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE);
                                break;
                            default:
                                break;
                        }
                    }
                });
                bookAddDialog.showDialog(getContext());
                break;
            case R.id.iv_back:
                // Stores the detail extra under the task number before leaving. When no extra was
                // loaded, the stored value is the JSON form of null.
                SPUtils.getInstance().put(number, JSON.toJSONString(sendStrongBean));
                getSupportDelegate().pop();
                break;
            case R.id.note_delete:
                // Only clears the link and hides the preview. Nothing is sent until a save posts
                // an empty receipt_pic.
                noteUrl = "";
                noteImgRl.setVisibility(View.GONE);
                break;
            case R.id.note_img:
                getSupportDelegate().start(ImageMarkDelegate.newInstance(3, noteUrl));
                break;
            case R.id.note_upload:
                // Tells upload to treat the returned link as the receipt picture.
                type = "note";
                if (bookAddDialog == null)
                    bookAddDialog = BookAddDialog.create(this);
                bookAddDialog.setOnActionListener(new BookAddDialog.OnActionListener() {
                    @Override
                    public void onChooseType(int type) {
                        switch (type) {
                            // camera
                            case 114:
                                startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                break;
                            // gallery
                            case 115:
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE);
                                break;
                            default:
                                break;
                        }
                    }
                });
                bookAddDialog.showDialog(getContext());
                break;
            case R.id.tv_save:
                // Each mode checks only the data it will send. "送货" needs all three fields and at
                // least one send photo, "接货" needs at least one pick photo, and the other modes
                // need the three fields but allow empty photo lists.
                if (sendType.equals("送货")) {
                    if (goodEdit.getText().toString().equals("") || numberEdit.getText().toString().equals("") || addressEdit.getText().toString().equals("") || list.size() == 0) {
                        ToastUtils.showShort("请填写完整后再添加");
                        break;
                    }
                    // Without a map choice or restored location, lat and lng are still null. Both
                    // are sent as empty strings instead.
                    if (lat==null){
                        lat = "";
                        lng = "";
                    }
                    commitSend(goodEdit.getText().toString(), numberEdit.getText().toString(), addressEdit.getText().toString(), lat, lng, list);
                } else if (sendType.equals("接货")) {
                    // The note and receipt are optional; only the pick photo list is required.
                    if (listPick.size() == 0) {
                        ToastUtils.showShort("请填写完整后再添加");
                        break;
                    }
                    commitPick(noteEdit.getText().toString(), listPick, noteUrl);
                } else {
                    // Combined mode sends both sides, so it needs the send fields; the note and
                    // both photo lists may be empty.
                    if (goodEdit.getText().toString().equals("") || numberEdit.getText().toString().equals("") || addressEdit.getText().toString().equals("")) {
                        ToastUtils.showShort("请填写完整后再添加");
                        break;
                    }
                    if (lat==null){
                        lat = "";
                        lng = "";
                    }
                    // The two requests are sent one after the other without waiting. The screen
                    // pops once both have succeeded.
                    pendingSaves = 2;
                    commitSend(goodEdit.getText().toString(), numberEdit.getText().toString(), addressEdit.getText().toString(), lat, lng, list);
                    commitPick(noteEdit.getText().toString(), listPick, noteUrl);
                }
                break;

        }
    }

    /**
     * Posts the receive side: the note text, the pick list serialized as a JSON array, the task
     * number and the receipt link. On success it counts down pendingSaves.
     */
    private void commitPick(String toString, List<StrongSendInsideBean> list, String noteUrl) {
        RestClient.builder()
                .url("/api/account/save_delivery_goods_info")
                .params("note", toString)
                .params("pic", JSON.toJSONString(list))
                .params("number", number)
                .params("receipt_pic", noteUrl)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("上传失败");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            ToastUtils.showShort("保存成功");
                            // When only this request was sent, the count drops to zero or below
                            // and the screen pops at once. In the combined mode it goes from 2 to
                            // 1 here, and the second success pops.
                            if (--pendingSaves <= 0)
                                getSupportDelegate().pop();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                })
                .build()
                .post();

    }

    /**
     * Posts the send side: goods name, quantity, address, coordinates and the send list as a JSON
     * array, with the task number. It pops the screen on the same countdown as commitPick.
     */
    private void commitSend(String toString, String toString1, String toString2, String lat, String lng, List<StrongSendInsideBean> list) {
        RestClient.builder()
                .url("/api/account/save_send_goods_info")
                .params("goods_name", toString)
                .params("goods_num", toString1)
                .params("address", toString2)
                .params("pic", JSON.toJSONString(list))
                .params("lng", lng)
                .params("lat", lat)
                .params("number", number)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("上传失败");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            ToastUtils.showShort("保存成功");
                            if (--pendingSaves <= 0)
                                getSupportDelegate().pop();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }





    /**
     * Uploads one picture and hands the returned link on according to type. Note pictures replace
     * the receipt preview; all others are measured and passed to the add screen as a single image
     * entry.
     */
    private void upload(final File file) {
        uploadLoadingDialog.showDialog(getContext());
        // The upload counts as one file, so progress is shown as one of one.
        uploadLoadingDialog.setProgress(1, 1);
        RestClient.builder()
                .url("/api/uploads")
                .file(file)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        uploadLoadingDialog.dismiss();
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("上传失败");
                        uploadLoadingDialog.dismiss();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            JSONObject object = JSON.parseObject(response.getObj());
                            String src = object.getString("src");
                            // A "note" link replaces any earlier receipt. The previous link is
                            // simply overwritten and not sent anywhere.
                            if (type.equals("note")) {
                                noteUrl = src;
                                noteImgRl.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).load(noteUrl).into(noteImg);
                            } else {
                                // The local file is read again only for its size, because the add
                                // screen receives width and height along with the link.
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                options2.inJustDecodeBounds = true;// 设置仅仅解析图片的边界（大小等宽高信息）
                                BitmapFactory.decodeFile(file.getAbsolutePath(), options2);
                                // When the file cannot be decoded, BitmapFactory leaves these at
                                // -1. That value is then sent on as the string "-1".
                                int mPicWidth = options2.outWidth;
                                int mPicHeight = options2.outHeight;
                                InstallBean picBean = new InstallBean();
                                picBean.setLink(src);
                                picBean.setType("image");
                                picBean.setWidth(String.valueOf(mPicWidth));
                                picBean.setHeight(String.valueOf(mPicHeight));
                                List<InstallBean> list = new ArrayList<>();
                                list.add(picBean);
                                // The add screen gets a one-item list and the side tag. New
                                // entries come back to this screen through the static setters
                                // rather than through a return value.
                                getSupportDelegate().start(ProjectSendGoodAddStrongDelegate.newInstance(projectId, list, number,sendClickType));

                            }
                            uploadLoadingDialog.dismiss();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                            Log.i("AAAA", "上传原图失败");
                            uploadLoadingDialog.dismiss();
                        }
                    }
                })
                .build()
                .upload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a different request code is ignored. Multi-selection results
        // arrive in ClipData, so that is checked before the single Uri.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                // 得到是否有图片被选择
                if (data.getClipData() != null) {
                    Log.e("hwx", "多选模式:" + data.getClipData().getItemCount());

                    // 只上传第一张
                    upload(UriUtils.uri2File(data.getClipData().getItemAt(0).getUri()));


                } else if (data.getData() != null) {
                    Log.e("hwx", "单选模式");
                    // 获取到URI
                    upload(UriUtils.uri2File(data.getData()));
                }
            }
        }
    }

    /**
     * Loads the task detail for the given number and hands it to initUi. Errors and failures fall
     * back to the default handlers.
     */
    private void getData(final String number) {
        RestClient.builder()
                .url("/api/account/task-detail")
                .params("number", number)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            Log.e("AAAA", "详情:" + response.getObj());
                            // The parsed bean is kept in a field, but only its extra is used to
                            // fill the screen.
                            strongDetailBean = JSONObject.parseObject(response.getObj(), StrongDetailBean.class);
                            initUi(strongDetailBean);

                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }

                    }
                })
                .build()
                .get();
    }

    /**
     * Appends to the current send list and rebinds the adapter to it. It relies on adapter being
     * set, that is, on onBindView having run.
     */
    public static void setList(List insideList) {
        list.addAll(insideList);
        Log.e("AAAA", "list:" + list.size());
        Log.e("AAAA", "数据为：" + JSON.toJSONString(list));
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as setList but for the pick side; the appended entries become visible at once through
     * adapterPick.
     */
    public static void setListPick(List insideList) {
        listPick.addAll(insideList);
        Log.e("AAAA", "list:" + listPick.size());
        adapterPick.setNewData(listPick);
        adapterPick.notifyDataSetChanged();
    }

    /**
     * Fills both sections from the extra JSON string inside the detail. Each missing level stops
     * filling at that point, so fields whose data is absent keep their current state.
     */
    private void initUi(StrongDetailBean strongDetailBean) {
        Log.e("AAAA", "initUi()了");
        String extra = strongDetailBean.getExtra();
        // A detail without extra leaves sendStrongBean null. The screen then stays empty, as on a
        // new task.
        if (extra == null || extra.equals(""))
            return;
        Log.e("AAAA", "initUi()了" + extra);
        sendStrongBean = JSONObject.parseObject(extra, SendStrongBean.class);
        if (sendStrongBean == null)
            return;
        if (sendStrongBean.getSend_info() != null) {
            goodEdit.setText(sendStrongBean.getSend_info().getGoods_name());
            numberEdit.setText(sendStrongBean.getSend_info().getGoods_num());
            // Restoring the coordinates lets the map picker start from the saved place. It also
            // lets a save resend them unchanged.
            lat = sendStrongBean.getSend_info().getLat();
            lng = sendStrongBean.getSend_info().getLng();
            addressEdit.setText(sendStrongBean.getSend_info().getAddress());
            // The static list is replaced by the parsed list, or by an empty list when the parse
            // produced none, and the adapter is re-pointed to it.
            List<StrongSendInsideBean> list2 = JSONArray.parseArray(sendStrongBean.getSend_info().getPic(), StrongSendInsideBean.class);
            list = list2 != null ? list2 : new ArrayList<StrongSendInsideBean>();
            if (list != null) {
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            }

        }
        // Without delivery info the method returns here, so the pick list, note and receipt
        // preview keep their initial state.
        SendStrongBean.DeliveryInfoDTO delivery_info = sendStrongBean.getDelivery_info();
        if (delivery_info == null)
            return;
        List<StrongSendInsideBean> list3 = JSONArray.parseArray(sendStrongBean.getDelivery_info().getPic(), StrongSendInsideBean.class);
        // As with the send side, listPick is replaced and adapterPick is re-pointed, so later
        // deletes and setListPick act on the list being shown.
        listPick = list3 != null ? list3 : new ArrayList<StrongSendInsideBean>();
        if (listPick != null) {
            adapterPick.setNewData(listPick);
            adapterPick.notifyDataSetChanged();
        }
        noteEdit.setText(delivery_info.getNote());
        // A null or empty receipt link hides the preview and leaves noteUrl as it was. Only a
        // non-empty link is shown and stored so that a later save sends it back.
        if (delivery_info.getReceipt_pic() != null) {
            if (TextUtils.isEmpty(delivery_info.getReceipt_pic())) {
                noteImgRl.setVisibility(View.GONE);
            } else {
                noteImgRl.setVisibility(View.VISIBLE);
                noteUrl = delivery_info.getReceipt_pic();
                Glide.with(getContext()).load(delivery_info.getReceipt_pic()).into(noteImg);
            }
        } else
            noteImgRl.setVisibility(View.GONE);
    }
}

/*
 * Form for adding or editing one introducer record (name, phone, remark) under either a company or
 * a category. The arguments decide the mode. With no bean the form starts empty and submitting
 * POSTs a new record tied to the passed id. With a bean the fields are prefilled, a delete button
 * appears, and submitting PATCHes the record or deleting DELETEs it by its id. Name and phone can
 * also be filled from the system contact picker once the contacts permission is granted. Each
 * successful request pops the screen and posts a refresh event, while a response that is not
 * successful shows the server message.
 */
package com.pelviren.measure_master.delegate.setting.channel;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.IntroduceBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class AddChannelPersonDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_name_connect)
    ImageView ivNameConnect;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.et_person_name)
    EditText etPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.et_person_phone)
    EditText etPersonPhone;
    @BindView(R.id.et_person_remark)
    EditText etPersonRemark;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.srl)
    LinearLayout srl;
    /**
     * Record being edited, or null when adding; it is read from the arguments in onBindView and
     * picks between the create and update paths.
     */
    private IntroduceBean bean;
    /**
     * Decides whether the id is sent as company_id or category_id when a new record is created.
     */
    private boolean isCompany;
    /**
     * Id of the parent company or category; it is only sent on the create path.
     */
    private int id;
    private WeakHashMap<String, Object> map;

    /**
     * Packs the record, parent id and company flag into the arguments; datas may be null, which
     * opens the form in add mode.
     */
    public static AddChannelPersonDelegate newInstance(IntroduceBean datas, int id, boolean isCompany) {
        Bundle args = new Bundle();
        AddChannelPersonDelegate fragment = new AddChannelPersonDelegate();
        args.putSerializable("bean", datas);
        args.putInt("id", id);
        args.putBoolean("isCompany", isCompany);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_channel_person_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Arguments are read before initView, because initView depends on bean to choose the
        // title, the delete button and the prefilled text.
        bean = (IntroduceBean) getArguments().getSerializable("bean");
        isCompany = getArguments().getBoolean("isCompany");
        id = getArguments().getInt("id");
        initView();
    }

    /**
     * Add mode hides the delete button and leaves the fields empty, while edit mode shows it and
     * copies name, phone and remark from the record.
     */
    private void initView(){
        if (bean == null){
            tvTitle.setText(R.string.add_introduce);
            btnDelete.setVisibility(View.GONE);
        }else {
            tvTitle.setText(R.string.edit_introduce);
            btnDelete.setVisibility(View.VISIBLE);

            etPersonName.setText(bean.getName());
            etPersonPhone.setText(bean.getPhone());
            etPersonRemark.setText(bean.getRemark());
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_name_connect, R.id.btn_sure, R.id.btn_delete})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        } else if (view.getId() == R.id.iv_name_connect) {
            // When READ_CONTACTS is already granted the picker opens at once. Otherwise the
            // CONTACTS group is requested, the picker opens only from onGranted, and a denial just
            // shows a long toast.
            if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                intentToContact();
            } else {
                PermissionUtils.permission("CONTACTS")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                intentToContact();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showLong(R.string.no_limit);
                            }
                        })
                        .request();
            }
        } else if (view.getId() == R.id.btn_sure) {
            // Parameters for this one tap; a new map is built each time the button is pressed.
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            String name = etPersonName.getText().toString().trim();
            String phone = etPersonPhone.getText().toString().trim();
            String remark = etPersonRemark.getText().toString().trim();
            if (TextUtils.isEmpty(name)){
                ToastUtils.showShort("请输入姓名");
                return;
            }
            // Length is checked after trimming, so " A " becomes "A" and is rejected while "Al"
            // passes.
            if (name.length() < 2){
                ToastUtils.showShort("名字最少请输入2位");
                return;
            }
            if (TextUtils.isEmpty(phone)){
                phone = "";
            }
            // Create path: keys use the indexed customerSource[0][...] form and carry one parent
            // key, company_id when isCompany is true and category_id otherwise; e.g. isCompany
            // false with id 7 sends customerSource[0][category_id]=7 together with name, phone and
            // remark.
            if (bean == null){
                if (isCompany){
                    map.put("customerSource[0][company_id]", id);
                }else {
                    map.put("customerSource[0][category_id]", id);
                }
                map.put("customerSource[0][name]", name);
                map.put("customerSource[0][phone]", phone);
                map.put("customerSource[0][remark]", remark);
                RestClient.builder()
                        .url("/api/account/customer-source")
                        .params(map)
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("INTRODUCE_REFRESH", null));
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
            }else {
                // Update path: plain name, phone and remark keys are sent as a PATCH to the
                // record's own id, and neither the parent id nor the company flag is sent.
                map.put("name", name);
                map.put("phone", phone);
                map.put("remark", remark);
                RestClient.builder()
                        .url("/api/account/customer-source/" + bean.getId())
                        .params(map)
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("INTRODUCE_REFRESH", null));
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .patch();
            }
        }else if (view.getId() == R.id.btn_delete) {
            // Deletion waits for confirmation in the dialog; cancel does nothing, so the form
            // stays open with its current contents.
            TextDialog textDialog = new TextDialog();
            textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                @Override
                public void sure() {
                    // Guard for add mode, which has no record id to put in the URL.
                    if (bean == null){
                        return;
                    }
                    RestClient.builder()
                            .url("/api/account/customer-source/" + bean.getId())
                            .loader(getContext())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        getSupportDelegate().pop();
                                        // Deletion posts INTRODUCE_MEMBER_REFRESH, a different
                                        // event type from the INTRODUCE_REFRESH sent after create
                                        // and update.
                                        EventBus.getDefault().post(new MessageEvent("INTRODUCE_MEMBER_REFRESH", null));
                                    } else {
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                }
                            })
                            .build()
                            .delete();
                }

                @Override
                public void cancel() {

                }
            });
            textDialog.showDialog(getContext(), getContext().getString(R.string.delete_tip), "确定要将该业务员删除吗？", getContext().getString(R.string.cancel), getContext().getString(R.string.sure));
        }
    }

    /**
     * Opens the system picker over phone-number rows using the phone_v2 directory type; request
     * code 1 is the code onActivityResult matches to fill the form.
     */
    private void intentToContact() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);// 获取联系人
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is processed; when it has no data URI the cursor stays null, the
        // loop is skipped, and both name and number remain null.
        if (data != null) {
            String phoneNumber = null;
            String contactName = null;
            ContentResolver cr ;
            Cursor cursor = null;
            Uri contactData = null;
            contactData = data.getData();
            cr = getActivity().getContentResolver();

            // Asks only for the display name and number columns of the picked row.
            if (contactData != null)
                cursor = cr.query(contactData,
                        new String[] { ContactsContract.Contacts.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER },
                        null, null, null);

            // Walks every returned row and keeps the values of the last one; a single picked row
            // simply supplies its own name and number.
            while (cursor != null && cursor.moveToNext()) {
                contactName = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                phoneNumber = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }

            if (cursor != null)
                cursor.close();

            // Strips separators: hyphens become spaces and every space is then removed, so
            // "138-1234 5678" becomes "13812345678".
            if (phoneNumber != null)
                phoneNumber = phoneNumber.replaceAll("-", " ").replaceAll(" ", "");

            // Only request code 1, the code used by intentToContact, writes the picked name and
            // number into the fields and replaces whatever was typed there.
            switch (requestCode) {
                case 1:
                    etPersonName.setText(contactName);
                    etPersonPhone.setText(phoneNumber);
                    break;
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroy();
    }
}

/*
 * Fills a form to create a customer lead, or to edit the lead passed in the arguments, and sends
 * it to the server. Whether mBean is null, as read in onBindView, decides four things: the title,
 * whether the fields are prefilled, the URL, and the HTTP verb (POST for a new lead, PATCH for an
 * existing one). The phone is checked for duplicates each time its field loses focus and after a
 * contact is picked. checkSamePhone searches the tracks by that phone and shows tvSamePhone when
 * another lead matches. Picking a contact needs READ_CONTACTS, which is requested only when
 * missing. The pick result comes back through onActivityResult under PICK_CONTACT.
 */
package com.pelviren.measure_master.delegate.contact;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.contact.bean.CusInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CreatePorjectSelectDialog;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;

/**
 * New customer lead, or the given one edited: name, phone (typed or picked from the address
 * book), WeChat, source, group, introducer and a note. Leaving the phone field tells whether
 * another lead already has that phone.
 */
public class AddCusDelegate extends LatteDelegate {

    /**
     * The request code for the contact picker. onActivityResult ignores results that carry any
     * other code.
     */
    private static final int PICK_CONTACT = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_same_phone)
    TextView tvSamePhone;
    @BindView(R.id.et_wexin)
    EditText etWexin;
    @BindView(R.id.tv_come_from)
    TextView tvComeFrom;
    @BindView(R.id.tv_cus_group)
    TextView tvCusGroup;
    @BindView(R.id.et_intro_man)
    EditText etIntroMan;
    @BindView(R.id.et_intro_phone)
    EditText etIntroPhone;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Null for a new lead. It is set once in onBindView and read later by save and checkSamePhone.
     */
    private CusInfoBean mBean;

    /**
     * Stores a null bean, which makes the screen create a new lead instead of editing one.
     */
    public static AddCusDelegate newInstance() {
        return newInstance(null);
    }

    public static AddCusDelegate newInstance(CusInfoBean bean) {
        AddCusDelegate delegate = new AddCusDelegate();
        Bundle args = new Bundle();
        // The key "bean" must match the one read in onBindView. putSerializable needs CusInfoBean
        // and everything it holds to be serializable.
        args.putSerializable("bean", bean);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_add_customer;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The delegate must be built through newInstance. Without arguments, getArguments()
        // returns null and this line throws.
        mBean = (CusInfoBean) getArguments().getSerializable("bean");
        // The duplicate marker starts hidden, and only a duplicate check's reply shows it again.
        tvSamePhone.setVisibility(View.GONE);
        if (mBean != null) {
            tvTitle.setText("编辑客户");
            etName.setText(mBean.getName());
            etPhone.setText(mBean.getPhone());
            etWexin.setText(mBean.getWechat());
            tvComeFrom.setText(mBean.getCome_from());
            tvCusGroup.setText(mBean.getGroup());
            etIntroMan.setText(mBean.getIntroducer());
            etIntroPhone.setText(mBean.getIntroducer_phone());
            etRemark.setText(mBean.getNote());
        } else {
            tvTitle.setText("新建客户");
        }
        // The check runs when the field loses focus, not on each keystroke, so each edit of the
        // field sends at most one search request.
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                checkSamePhone(etPhone.getText().toString().trim());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_select_phone, R.id.rl_come_from, R.id.rl_cus_group, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_select_phone:
                // When READ_CONTACTS is already granted, the picker opens at once. Otherwise the
                // request callback opens it after the grant, or shows a toast on denial.
                if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
                    pickContact();
                } else {
                    PermissionUtils.permission("CONTACTS").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            pickContact();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }).request();
                }
                break;
            case R.id.rl_come_from:
                // Only the chosen category name is copied into tvComeFrom. save later sends that
                // text, not any category id.
                CreatePorjectSelectDialog sourceDialog = CreatePorjectSelectDialog.Companion.create(requireContext());
                sourceDialog.setOnChooseListener(selectBean -> tvComeFrom.setText(selectBean.getCategory_name()));
                sourceDialog.showDialog(requireContext());
                break;
            case R.id.rl_cus_group:
                SelectPopDialod groupDialog = SelectPopDialod.Companion.create(requireContext());
                // The four group names are fixed here. The chosen string is copied unchanged into
                // tvCusGroup, and save sends it as the group.
                groupDialog.showDialog(requireContext(), new ArrayList<>(Arrays.asList("正在跟进", "大客户", "已签单", "已流失")), "请选择分组");
                groupDialog.setOnChooseListener(select -> tvCusGroup.setText(select));
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        // The keyboard is hidden first, even when validation then stops the save.
        KeyboardUtils.hideSoftInput(getProxyActivity());
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Only name and phone are required. The other fields may go to the server as empty
        // strings.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入客户姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入客户电话");
            return;
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("wechat", etWexin.getText().toString().trim());
        // Unlike the edit texts, the source and group texts are sent untrimmed, exactly as the two
        // text views show them.
        params.put("come_from", tvComeFrom.getText().toString());
        params.put("group", tvCusGroup.getText().toString());
        params.put("introducer", etIntroMan.getText().toString().trim());
        params.put("introducer_phone", etIntroPhone.getText().toString().trim());
        params.put("note", etRemark.getText().toString().trim());
        // Example: for a new lead the request is a POST to /api/account/tracks. When editing the
        // lead with id 42, it is a PATCH to /api/account/tracks/42 with the same params.
        RestClient client = RestClient.builder()
                .url(mBean == null ? "/api/account/tracks" : "/api/account/tracks/" + mBean.getId())
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        ToastUtils.showShort(entity.getMsg());
                        // The server message is shown on every reply. The screen pops only on
                        // success, and only while isDestory is false, so a reply that arrives
                        // after the screen is gone does not pop.
                        if (entity.isSuccessful() && !isDestory) {
                            getSupportDelegate().pop();
                        }
                    }
                })
                .build();
        if (mBean == null) {
            client.post();
        } else {
            client.patch();
        }
    }

    private void checkSamePhone(String phone) {
        // An empty phone hides the marker at once and sends no request.
        if (TextUtils.isEmpty(phone)) {
            tvSamePhone.setVisibility(View.GONE);
            return;
        }
        RestClient.builder()
                .url("/api/account/tracks")
                .params("keyword", phone)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Replies that come after destruction, or that are not successful, are
                        // dropped and leave the marker as it was.
                        if (isDestory || !entity.isSuccessful()) return;
                        String obj = entity.getObj();
                        // The match is a text search on the raw reply. The phone must appear
                        // wrapped in double quotes, so 12345 matches "12345" but not "123456".
                        // When editing, the lead's own stored phone never counts as a duplicate.
                        boolean same = !TextUtils.isEmpty(obj) && obj.contains("\"" + phone + "\"")
                                && (mBean == null || !phone.equals(mBean.getPhone()));
                        tvSamePhone.setVisibility(same ? View.VISIBLE : View.GONE);
                    }
                })
                .build()
                .get();
    }

    private void pickContact() {
        // Picking with the phone content type lists phone entries. The returned uri then points at
        // a row that has both DISPLAY_NAME and NUMBER.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, PICK_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick brings no data and is dropped here; resultCode itself is not checked.
        if (requestCode != PICK_CONTACT || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the cursor. query may still return null, and the next line
        // checks for that.
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Indexes 0 and 1 follow the projection order: the name first, then the number.
                etName.setText(cursor.getString(0));
                String number = cursor.getString(1);
                // Hyphens and spaces are removed, so "138-0000 0000" becomes "13800000000". A null
                // number clears the field.
                etPhone.setText(number == null ? null : number.replaceAll("[- ]", ""));
                // Picking does not move focus, so the duplicate check is started here directly.
                checkSamePhone(etPhone.getText().toString());
            }
        }
    }
}

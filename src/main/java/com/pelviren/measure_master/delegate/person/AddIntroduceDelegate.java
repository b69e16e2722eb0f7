/*
 * Shows a form to add one customer-source entry with a name and phone, and in company mode also a
 * company name. Submitting checks the input, rejects a phone already present in the list it was
 * given, and posts the entry with its category id. On success it broadcasts a refresh event and
 * closes. A contact picker can fill the name and phone fields. newInstance must create it, because
 * onCreate reads every setting from its arguments.
 */
package com.pelviren.measure_master.delegate.person;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class AddIntroduceDelegate extends LatteDelegate{

    /**
     * Category id sent with each new entry as customerSource[0][category_id].
     */
    private int id;
    /**
     * Mode switch: the literal "添加装修公司" selects company mode, and any other value selects plain
     * person mode.
     */
    private String select;
    /**
     * Existing entries, used only for the duplicate-phone check before submitting.
     */
    private List<IntroduceBean> list = new ArrayList<>();
    private WeakHashMap<String, Object> map;

    @BindView(R.id.srl)
    LinearLayout srl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_project_tag)
    TextView tvProjectTag;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_name_connect)
    ImageView ivConnect;
    @BindView(R.id.rl_basic_0)
    RelativeLayout rlBasic0;
    @BindView(R.id.tv_project_tag1)
    TextView tvProjectTag1;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_basic_1)
    RelativeLayout rlBasic1;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_basic_company)
    RelativeLayout rlBasicCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;

    /**
     * The list is cast to Serializable, so callers must pass an implementation such as ArrayList;
     * any other list type throws ClassCastException here.
     */
    public static AddIntroduceDelegate newInstance(List<IntroduceBean> list, int id, String select) {
        Bundle bundle = new Bundle();
        AddIntroduceDelegate delegate = new AddIntroduceDelegate();
        bundle.putInt("id", id);
        bundle.putSerializable("list",(Serializable)list);
        bundle.putString("select",select );
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getInt("id");
        list = (List<IntroduceBean>) getArguments().getSerializable("list");
        select = getArguments().getString("select");
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_introduce_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Company mode shows the company row, uses select as the title and relabels the name field
        // as the contact person. Otherwise the row is hidden and the layout's own title stays.
        if (select.equals("添加装修公司")) {
            rlBasicCompany.setVisibility(View.VISIBLE);
            tvTitle.setText(select);
            tvProjectTag.setText("联系人姓名：");
        }else {
            rlBasicCompany.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back,R.id.iv_name_connect,R.id.btn_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();

        }else if (view.getId() == R.id.iv_name_connect) {
            //读取通讯录
            Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setType("vnd.android.cursor.dir/phone_v2");
            startActivityForResult(intent,1);
        }else if (view.getId() == R.id.btn_sure) {
            // All inputs are trimmed, so whitespace-only entries count as empty in the checks
            // below.
            String company = etCompanyName.getText().toString().trim();
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // Checks run in order: name, phone, company (company mode only), phone length, then
            // duplicates. The first failure shows a toast and returns without sending anything.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("姓名不可为空");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("手机号不可为空");

                return;
            }
            if (select.equals("添加装修公司") && TextUtils.isEmpty(company)) {
                ToastUtils.showShort("请输入公司名称");
                return;
            }
            // Only length is checked here: 15 characters pass and 16 fail.
            if (phone.length() > 15) {
                ToastUtils.showShort("请输入正确手机号码");
                return;
            }else {
                if (list != null && list.size() > 0) {
                    // Exact string match against each existing phone, so "123 4567" and "1234567"
                    // count as different numbers.
                    for (IntroduceBean s : list) {
                        if (s.getPhone().equals(phone)) {
                            ToastUtils.showShort("该号码已添加，请勿重复输入");
                            return;
                        }
                    }
                }
            }
            // Field names use index 0, so each request carries one entry. In company mode the
            // company goes into name and the person into company_linkman; otherwise the person's
            // name fills name.
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("customerSource[0][phone]", phone);
            map.put("customerSource[0][category_id]", id);
            if (select.equals("添加装修公司") && !TextUtils.isEmpty(company)) {
                map.put("customerSource[0][name]", company);
                map.put("customerSource[0][company_linkman]", name);
            }else {
                map.put("customerSource[0][name]", name);
            }


            // The loader is shown while the request runs. Transport errors and failures go to the
            // simple handlers, while server replies reach filterSuccess.
            RestClient.builder()
                    .url("/api/account/customer-source")
                    .loader(getContext())
                    .params(map)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            // On success the screen closes after posting the
                            // INTRODUCE_MEMBER_REFRESH event for listeners to reload. On a
                            // rejected reply the server message is shown and the form stays open
                            // for editing.
                            if (response.isSuccessful()) {
                                ToastUtils.showLong("添加成功");
                                //刷新列表
                                EventBus.getDefault().post(new MessageEvent("INTRODUCE_MEMBER_REFRESH", null));
                                getSupportDelegate().pop();
                            }else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    })
                    .build()
                    .post();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skipped entirely when the picker returns no intent.
        if (data != null) {
            Uri contactData = data.getData();
            ContentResolver resolver = getActivity().getContentResolver();
            Cursor cursor = null;
            String name = null;
            String phoneNum = null;
            if (contactData != null) {
                // Asks only for the display name and number columns of the returned data row.
                cursor = resolver.query(contactData, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            }
            // Each row overwrites the previous one, so the last row's values win; for a single
            // phone row there is one pass.
            while (cursor != null && cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                phoneNum = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            if (cursor != null) {
                cursor.close();
            }

            if (phoneNum != null) {
                // Dashes become spaces and all spaces are then removed, so "123-456 7890" becomes
                // "1234567890".
                phoneNum = phoneNum.replaceAll("-", " ").replaceAll(" ","");
            }
            switch (requestCode) {
                // Fills both fields for code 1 even if no row was read, which leaves them set to
                // null text.
                case 1:
                    etName.setText(name);
                    etPhone.setText(phoneNum);
                    break;
                default:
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

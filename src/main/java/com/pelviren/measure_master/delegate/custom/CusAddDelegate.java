/*
 * Form screen that creates a new customer or edits an existing one, then submits the fields to the
 * customer-list endpoint. A serializable detail bean passed through newInstance selects the mode:
 * when present, initView prefills the widgets and the submit sends a PATCH to that customer's URL;
 * when absent, it sends a POST to the collection. Source, company, group and introducer are chosen
 * through dialogs, network lookups or a pushed introducer screen, and each choice is written into
 * shared fields that the submit handler reads back. Tag and introducer picks arrive asynchronously
 * as EventBus messages, so the fragment registers in onBindView and unregisters in onDestroyView.
 */
package com.pelviren.measure_master.delegate.custom;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CusDetailBean;
import com.pelviren.measure_master.delegate.custom.bean.CusTagBean;
import com.pelviren.measure_master.delegate.person.ProjectIntroduceAddDelegate;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.IntroduceBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CompanytSelectDialog;
import com.pelviren.measure_master.ui.dialog.CreatePorjectSelectDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment-style delegate whose views are bound by ButterKnife from delegate_cus_add; the fields
 * below the bindings carry the ids and selections the submit handler turns into request
 * parameters.
 */
public class CusAddDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.iv_name_connect)
    ImageView ivNameConnect;
    @BindView(R.id.rl_basic_1)
    RelativeLayout rlBasic1;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_basic_2)
    RelativeLayout rlBasic2;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.rl_select_tip)
    RelativeLayout rlSelectTip;
    @BindView(R.id.tv_project_tag)
    TextView tvProjectTag;
    @BindView(R.id.tv_phone_tag)
    TextView tvPhoneTag;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.et_group)
    EditText etGroup;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.et_intention)
    EditText etIntention;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.et_source)
    EditText etSource;
    @BindView(R.id.iv_source)
    ImageView ivSource;
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.rl_basic_company)
    RelativeLayout rlBasicCompany;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.iv_introduce)
    ImageView ivIntroduce;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.tv_introducephone)
    TextView tvIntroducephone;
    @BindView(R.id.et_introducephone)
    EditText etIntroducephone;
    @BindView(R.id.rl_basic_introducephone)
    RelativeLayout rlBasicIntroducephone;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    /**
     * Customer being edited, read from the arguments; null means create mode, and that null test
     * chooses both the title and the HTTP verb.
     */
    private CusDetailBean cusDetailBean;
    /**
     * Source category id. 0 means none chosen: it is then left out of the request and the company
     * lookup queries category 0.
     */
    private int categoryId = 0;
    /**
     * Group id set only by the group picker. It is sent only when non-zero, so a group shown from
     * the loaded customer is not resent unless it is picked again.
     */
    private int groupId = 0;
    /**
     * Current source choice. Its category_type decides whether the company row is shown and which
     * introducer screen variant opens.
     */
    private SelectBean selectBean;
    /**
     * Selected tags, sent as indexed customer_tags entries. Filled from the loaded customer and
     * replaced wholesale by CUSTOM_TAG_SELECT events.
     */
    private List<CusTagBean> tagList = new ArrayList<>();
    /**
     * Groups from the last group fetch, kept so a name picked in the dialog can be mapped back to
     * its id.
     */
    private List<CusTagBean> groupList = new ArrayList<>();
    private int customerSourceId = 0;//客户来源下人id
    private int companyId = 0;//客户来源下公司id
    private String introPhone;
    /**
     * Chosen source company. Its id is sent as customer_source_company, and the introducer picker
     * needs it when the source category type is 1.
     */
    private ChannelCompanyBean companyBean;

    /**
     * Builds the delegate with the bean stored under the "cusDetailBean" key, which onBindView
     * reads back; pass null for create mode.
     */
    public static CusAddDelegate newInstance(CusDetailBean cusDetailBean) {
        Bundle args = new Bundle();
        args.putSerializable("cusDetailBean", cusDetailBean);
        CusAddDelegate fragment = new CusAddDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cus_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here so tag and introducer results posted by the pushed screens reach
        // onMessageEvent; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        // May be null; initView treats null as create mode.
        cusDetailBean = (CusDetailBean) getArguments().getSerializable("cusDetailBean");
        initView();
    }

    /**
     * In edit mode, copies the bean into the widgets and seeds categoryId, customerSourceId,
     * companyId, companyBean, selectBean and tagList, so resubmitting without changes sends the
     * same source, company and tags back.
     */
    private void initView() {
        if (cusDetailBean != null) {
            tvTitle.setText("编辑客户");
            etName.setText(TextUtils.isEmpty(cusDetailBean.getName()) ? "" : cusDetailBean.getName());
            etPhone.setText(TextUtils.isEmpty(cusDetailBean.getPhone()) ? "" : cusDetailBean.getPhone());
            etIntention.setText(TextUtils.isEmpty(cusDetailBean.getIntended_business()) ? "" : cusDetailBean.getIntended_business());
            // Source name, category id and both introducer fields are loaded only when a source
            // category object exists; otherwise categoryId stays 0.
            if (cusDetailBean.getCustomer_source_category() != null) {
                etSource.setText(TextUtils.isEmpty(cusDetailBean.getCustomer_source_category().getCategory_name()) ? "" : cusDetailBean.getCustomer_source_category().getCategory_name());
                categoryId = cusDetailBean.getCustomer_source_category().getId();
                etIntroduce.setText(TextUtils.isEmpty(cusDetailBean.getIntroducer()) ? "" : cusDetailBean.getIntroducer());
                etIntroducephone.setText(TextUtils.isEmpty(cusDetailBean.getIntroducer_phone()) ? "" : cusDetailBean.getIntroducer_phone());
            }
            // The introducer id is kept only when an introducer name exists, so an edit without
            // one sends no customer_source_id.
            if (!TextUtils.isEmpty(cusDetailBean.getIntroducer())) {
                this.customerSourceId = cusDetailBean.getCustomer_source_id();
            }
            // This SelectBean gets categoryId, taken from the loaded source. Its category_type is
            // 1 when a source company object is present and 2 otherwise; the introducer picker
            // branches on that value.
            selectBean = new SelectBean();
            selectBean.setId(categoryId);
            // The company row is shown only when the loaded customer has a source company object;
            // the company id comes from the plain customer_source_company field, not from the
            // object.
            if (cusDetailBean.getCustomer_source_company_obj() != null) {
                rlBasicCompany.setVisibility(View.VISIBLE);
                etCompany.setText(cusDetailBean.getCustomer_source_company_obj().getCompany_name());
                companyBean = cusDetailBean.getCustomer_source_company_obj();
                selectBean.setCategory_type(1);
                this.companyId = cusDetailBean.getCustomer_source_company();
            } else {
                selectBean.setCategory_type(2);
                rlBasicCompany.setVisibility(View.GONE);
            }
            etIntroduce.setText(TextUtils.isEmpty(cusDetailBean.getIntroducer()) ? "" : cusDetailBean.getIntroducer());
            etNote.setText(TextUtils.isEmpty(cusDetailBean.getRemarks()) ? "" : cusDetailBean.getRemarks());
            if (cusDetailBean.getCustomer_group() != null) {
                etGroup.setText(TextUtils.isEmpty(cusDetailBean.getCustomer_group().getName()) ? "" : cusDetailBean.getCustomer_group().getName());
            }
            // Joins tag names with a full-width comma for display and rebuilds tagList with every
            // entry marked selected, so the tag screen opens with these preselected. Example: tags
            // A and B give "A，B" and two CusTagBean entries.
            String labelName = "";
            if (cusDetailBean.getCustomer_list_tag() != null) {
                if (cusDetailBean.getCustomer_list_tag().size() > 0) {
                    for (int i = 0; i < cusDetailBean.getCustomer_list_tag().size(); i++) {
                        // The loop stops at the first entry without a tag object, so later entries
                        // are neither shown nor added to tagList.
                        if (cusDetailBean.getCustomer_list_tag().get(i).getCustomer_tag() == null) {
                            break;
                        }
                        // The first name is added without a separator and each later one gets a
                        // leading comma, so the text never starts with one.
                        if (i == 0) {
                            labelName = labelName + cusDetailBean.getCustomer_list_tag().get(i).getCustomer_tag().getName();
                        } else {
                            labelName = labelName + "，" + cusDetailBean.getCustomer_list_tag().get(i).getCustomer_tag().getName();
                        }
                        CusTagBean cusTagBean = new CusTagBean();
                        cusTagBean.setSelect(true);
                        cusTagBean.setName(cusDetailBean.getCustomer_list_tag().get(i).getCustomer_tag().getName());
                        cusTagBean.setId(cusDetailBean.getCustomer_list_tag().get(i).getCustomer_tag_id());
                        tagList.add(cusTagBean);
                    }
                    // Runs only for a non-empty tag list; with no tags the label field keeps
                    // whatever it held.
                    etLabel.setText(labelName);
                }
            }
        } else {
            // Create mode leaves every field empty and every id at 0, and selectBean stays null
            // until a source is picked.
            tvTitle.setText("创建客户");
        }
    }

    @OnClick({R.id.iv_back, R.id.et_group, R.id.et_source, R.id.et_introduce, R.id.et_company, R.id.et_label, R.id.btn_sure, R.id.iv_name_connect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_name_connect:
                checkContactPermission(1);
                break;
            case R.id.et_company:
                // Companies are fetched for the current categoryId, which is 0 when no source has
                // been chosen or loaded.
                RestClient.builder()
                        .url("/api/account/customer-source-company")
                        .params("category_id", String.valueOf(categoryId))
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                // The response object is parsed as a JSON array of companies with
                                // fastjson. Server errors show the server message instead.
                                if (responseEntity.isSuccessful()) {
                                    List<ChannelCompanyBean> companyBeans = JSONArray.parseArray(responseEntity.getObj(), ChannelCompanyBean.class);
                                    // An empty or missing list shows a toast and returns, so no
                                    // dialog appears for a source that has no companies.
                                    if (companyBeans == null || companyBeans.size() < 1) {
                                        ToastUtils.showShort("该来源下暂无公司，请添加后再选择");
                                        return;
                                    }
                                    // The listener is attached before showDialog, so a choice
                                    // updates companyBean, companyId and the visible name
                                    // together.
                                    CompanytSelectDialog companytSelectDialog = CompanytSelectDialog.Companion.create(requireContext());
                                    companytSelectDialog.setOnChooseListener(new CompanytSelectDialog.OnChooseListener() {
                                        @Override
                                        public void select(ChannelCompanyBean channelCompanyBean) {
                                            companyBean = channelCompanyBean;
                                            companyId = channelCompanyBean.getId();
                                            etCompany.setText(channelCompanyBean.getCompany_name());
                                        }
                                    });
                                    companytSelectDialog.showDialog(requireContext(), companyBeans);
                                } else {
                                    ToastUtils.showLong(responseEntity.getMsg());
                                }
                            }
                        }).build().get();
                break;
            case R.id.btn_sure:
                // Reads and trims every text field. Name and phone are required, and the method
                // returns before any request is built when either is blank.
                String cusName = etName.getText().toString().trim();
                String cusPhone = etPhone.getText().toString().trim();
                String intendedBus = etIntention.getText().toString().trim();
                String intro = etIntroduce.getText().toString().trim();
                String introPhone = etIntroducephone.getText().toString().trim();
                String note = etNote.getText().toString().trim();
                if (TextUtils.isEmpty(cusName) || TextUtils.isEmpty(cusPhone)) {
                    ToastUtils.showShort("请填写客户姓名和联系电话");
                    return;
                }

                // LinkedHashMap keeps insertion order, so parameters go out in the order they are
                // put below.
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("name", cusName);
                params.put("phone", cusPhone);
                // Group, category, company and introducer id are added only when set, so unset
                // selections are left out of the request rather than sent as 0.
                if (groupId != 0) {
                    params.put("customer_group_id", groupId);
                }
                params.put("intended_business", intendedBus);
                if (categoryId != 0) {
                    params.put("customer_source_category", categoryId);
                }
                // Each tag goes under its own indexed key. Example: tags with ids 7 and 9 produce
                // customer_tags[0]=7 and customer_tags[1]=9.
                if (tagList != null && tagList.size() > 0) {
                    for (int i = 0; i < tagList.size(); i++) {
                        params.put("customer_tags[" + i + "]", tagList.get(i).getId());
                    }
                }
                // come_from is added only when the current selectBean has a category name. The
                // bean built in initView sets no name, so an edit sends it only after the source
                // is picked again.
                if (selectBean != null) {
                    if (!TextUtils.isEmpty(selectBean.getCategory_name())) {
                        params.put("come_from", selectBean.getCategory_name());
                    }
                }
                // Both introducer fields are always sent, as empty strings when blank, so an
                // update also clears values the user erased.
                if (!TextUtils.isEmpty(intro)) {
                    params.put("introducer", intro);
                } else {
                    params.put("introducer", "");
                }
                if (!TextUtils.isEmpty(introPhone)) {
                    params.put("introducer_phone", introPhone);
                } else {
                    params.put("introducer_phone", "");
                }
                // The company id is taken from companyBean rather than companyId, so choosing a
                // new source, which nulls companyBean, drops it from the request.
                if (companyBean != null) {
                    params.put("customer_source_company", companyBean.getId());
                }
                if (customerSourceId != 0) {
                    params.put("customer_source_id", customerSourceId);
                }
                if (!TextUtils.isEmpty(note)) {
                    params.put("remarks", note);
                }
                // Edit mode PATCHes the customer's own URL and create mode POSTs to the
                // collection; both success paths pop this screen and post CUSTOM_LIST_REFRESH.
                if (cusDetailBean != null) {
                    LinkedRestClient.builder()
                            .params(params)
                            .url("/api/account/customer-list/" + cusDetailBean.getId())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    // Returns early when the response arrives after the view has
                                    // gone, so no pop or toast runs on a dead fragment.
                                    if (isDestory) {
                                        return;
                                    }
                                    if (responseEntity.isSuccessful()) {
                                        // Pops first, then broadcasts CUSTOM_LIST_REFRESH so list
                                        // subscribers reload with the saved customer.
                                        getSupportDelegate().pop();
                                        EventBus.getDefault().post(new MessageEvent("CUSTOM_LIST_REFRESH", null));
                                    } else {
                                        ToastUtils.showShort(responseEntity.getMsg());
                                    }
                                }
                            }).linkedbuilder().patch();
                } else {
                    LinkedRestClient.builder()
                            .params(params)
                            .url("/api/account/customer-list")
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    if (isDestory) {
                                        return;
                                    }
                                    if (responseEntity.isSuccessful()) {
                                        getSupportDelegate().pop();
                                        EventBus.getDefault().post(new MessageEvent("CUSTOM_LIST_REFRESH", null));
                                    } else {
                                        ToastUtils.showShort(responseEntity.getMsg());
                                    }
                                }
                            }).linkedbuilder().post();
                }
                break;
            case R.id.et_group:
                showPop();
                break;
            case R.id.et_label:
                // Opens the tag screen in edit mode with the current tagList; the chosen tags come
                // back as a CUSTOM_TAG_SELECT event.
                getSupportDelegate().start(CusTagDelegate.newInstance("edit", tagList));
                break;
            case R.id.et_source:
                // Picking a source replaces selectBean and categoryId, and the company row is
                // shown only for category type 1.
                CreatePorjectSelectDialog selectDialog = CreatePorjectSelectDialog.Companion.create(requireContext());
                selectDialog.setOnChooseListener(new CreatePorjectSelectDialog.OnChooseListener() {
                    @Override
                    public void select(SelectBean selectBean) {
                        CusAddDelegate.this.selectBean = selectBean;
                        categoryId = CusAddDelegate.this.selectBean.getId();
                        etSource.setText(selectBean.getCategory_name());
                        // Company and introducer belong to the old source, so they are cleared
                        // along with their fields. companyId is not reset here.
                        companyBean = null;
                        customerSourceId = 0;
                        etIntroduce.setText("");
                        etIntroducephone.setText("");
                        etCompany.setText("");
                        if (selectBean.getCategory_type() == 1) {
                            rlBasicCompany.setVisibility(View.VISIBLE);
                        } else {
                            rlBasicCompany.setVisibility(View.GONE);
                        }
                    }
                });
                selectDialog.showDialog(requireContext());
                break;
            case R.id.et_introduce:
                // Blocks the picker only when both the source text is empty and categoryId is 0.
                if (TextUtils.isEmpty(etSource.getText().toString()) && categoryId == 0) {
                    ToastUtils.showLong("请先选择客户来源再进行选择");
                    return;
                }
                // For type 1 a company must be chosen first, and the introducer screen is opened
                // with a SelectBean built from that company's id and name instead of the source's.
                if (selectBean.getCategory_type() == 1) {
                    if ((TextUtils.isEmpty(etCompany.getText().toString()) && companyId == 0) || companyBean == null) {
                        ToastUtils.showLong("请先选择公司再进行选择");
                        return;
                    }
                    SelectBean selectBean = new SelectBean();
                    selectBean.setId(companyBean.getId());
                    selectBean.setCategory_name(companyBean.getCompany_name());
                    getSupportDelegate().start(ProjectIntroduceAddDelegate.newInstance(selectBean, 2, true));
                } else {
                    // Other types open the introducer screen with the source selection itself and
                    // false as the third argument. The result comes back as INTRODUCE_MEMBER_DATA.
                    getSupportDelegate().start(ProjectIntroduceAddDelegate.newInstance(selectBean, 2, false));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the contact picker directly when READ_CONTACTS is already granted. Otherwise it shows
     * an explanation dialog first and requests the CONTACTS group from the dialog's confirm
     * action.
     */
    private void checkContactPermission(int type) {
        if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
            intentToContact(type);
        } else {
            PermissionUserDialog.Companion.create()
                    .showDialog(requireContext(),
                            "为体验测量大师完整的客户管理功能，现申请开启通讯录相关权限",
                            () -> {
                                PermissionUtils.permission("CONTACTS").callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        // The type is passed through as the activity request code,
                                        // so onActivityResult can tell which field the pick is
                                        // for.
                                        intentToContact(type);
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                }).request();
                                // The confirm action is a function value that must return
                                // something; it returns null once the request is started.
                                return null;
                            });
        }
    }

    /**
     * Starts the system picker restricted to phone-number entries, so the result URI points at a
     * single phone row.
     */
    private void intentToContact(int type) {
        Intent contactIntent = new Intent();
        contactIntent.setAction(Intent.ACTION_PICK);
        contactIntent.addCategory(Intent.CATEGORY_DEFAULT);
        contactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(contactIntent, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Uri uri = data.getData();
            String name = null;
            String number = null;
            String phoneName;
            ContentResolver resolver = getActivity().getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                cursor = resolver.query(uri, new String[]{
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            }
            if (cursor != null) {
                // When the cursor holds several rows, the loop keeps the values of the last one.
                while (cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
            }
            // Dashes become spaces and then all spaces are removed. Example: "138-0000 1111"
            // becomes "13800001111".
            if (number != null) {
                phoneName = number.replaceAll("-", " ")
                        .replaceAll(" ", "");
            } else {
                phoneName = null;
            }
            // Only request code 1 writes to the form; other codes read the contact but discard it.
            if (requestCode == 1) {//从通讯录选取客户姓名和电话
                etName.setText(name);
                etPhone.setText(phoneName);
            }
        }
    }

    /**
     * Fetches customer groups and shows them as a name list. A picked name is written to the group
     * field and mapped back to an id through groupList.
     */
    private void showPop() {
        RestClient.builder()
                .url("/api/account/customer-group")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        if (responseEntity.isSuccessful()) {
                            try {
                                // Parsed with Gson into CusTagBean, which reuses its name and id
                                // for groups. A parse failure lands in the catch below and shows a
                                // toast.
                                groupList = GsonUtil.getGson().fromJson(responseEntity.getObj(), new TypeToken<List<CusTagBean>>() {
                                }.getType());
                                ArrayList<String> stringList = new ArrayList<>();
                                if (groupList != null && groupList.size() > 0) {
                                    for (CusTagBean bean : groupList) {
                                        stringList.add(bean.getName());
                                    }
                                    SelectPopDialod selectPopDialod = SelectPopDialod.Companion.create(requireContext());
                                    selectPopDialod.showDialog(requireContext(), stringList, "请选择分组");
                                    selectPopDialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
                                        @Override
                                        public void select(String select) {
                                            etGroup.setText(select);
                                            // Matches by name and takes the first hit, so groups
                                            // that share a name resolve to the earliest one in the
                                            // list.
                                            for (CusTagBean bean : groupList) {
                                                if (bean.getName().equals(select)) {
                                                    groupId = bean.getId();
                                                    break;
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtils.showShort("暂未分组可选择");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("json解析异常");
                            }
                        } else {
                            ToastUtils.showShort(responseEntity.getMsg());
                        }
                    }
                }).build().get();
    }

    /**
     * Receives results from the pushed tag and introducer screens on the main thread, so the
     * handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "CUSTOM_TAG_SELECT":
                // Only what == 1 is handled. A null list replaces tagList as it is, and an empty
                // list leaves the label text unchanged.
                if (event.getWhat() == 1) {
                    tagList = (List<CusTagBean>) event.getObj();
                    if (tagList != null) {
                        if (tagList.size() > 0) {
                            String cus = "";
                            for (int i = 0; i < tagList.size(); i++) {
                                if (i == 0) {
                                    cus = cus + tagList.get(i).getName();
                                } else {
                                    cus = cus + "，" + tagList.get(i).getName();
                                }
                            }
                            etLabel.setText(cus);
                        }
                    }
                }
                break;
            case "INTRODUCE_MEMBER_DATA":
                // A null payload returns without touching the fields. Otherwise it sets the
                // introducer name and the id later sent as customer_source_id.
                IntroduceBean introduceBean = (IntroduceBean) event.getObj();
                if (introduceBean == null) {
                    return;
                }
                etIntroduce.setText(introduceBean.getName());
                customerSourceId = Integer.valueOf(introduceBean.getId());
                String companyLinkman = introduceBean.getCompany_linkman();
                // When a company contact exists, the phone field shows it with the phone in
                // brackets. Example: contact Li and phone 123 give "Li(123)".
                if (!TextUtils.isEmpty(companyLinkman)) {
                    etIntroducephone.setText(companyLinkman + "(" + introduceBean.getPhone() + ")");
                } else {
                    etIntroducephone.setText(introduceBean.getPhone());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only delegates to the parent; nothing is refreshed here when the screen becomes visible
     * again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops events from touching the released
        // ButterKnife views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}

/*
 * Drives a cloud "mine" page for the current account: a store summary, a short strip of the user's
 * uploaded photos, a strip of case books, and several count badges, each shown or hidden by the
 * account's role index. Each time the page becomes visible, onSupportVisible sets view visibility
 * from the role, picks the case-list endpoint, and fires five independent GET requests whose
 * success callbacks fill the views. The adapters built in onBindView must exist before those
 * requests start, because getBookData touches bookOutsideAdapter at once. cloudShopBean is shared
 * state filled by the store-info request, and every navigation path except ll_edit first checks
 * its store name, offering a dialog that leads to EditShopDelegate when the name is empty.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.adapter.BookOutsideAdapterNew;
import com.pelviren.measure_master.cloud.adapter.CloudCollectOutsideAdapter;
import com.pelviren.measure_master.cloud.adapter.MyUploadAdapter;
import com.pelviren.measure_master.cloud.bean.CloudShopBean;
import com.pelviren.measure_master.cloud.bean.CollectBean;
import com.pelviren.measure_master.cloud.bean.CustomerBean;
import com.pelviren.measure_master.cloud.bean.EBookBean;
import com.pelviren.measure_master.cloud.bean.MasterBean;
import com.pelviren.measure_master.cloud.bean.MyUploadBean;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CloudEditShopDialog;

import java.util.ArrayList;
import java.util.List;

public class CloudMineFragmentNew extends LatteDelegate {

    @BindView(R.id.cloud_rc)
    RecyclerView cloudRc;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.book_rc)
    RecyclerView bookRc;
    @BindView(R.id.my_upload)
    TextView myUpload;
    @BindView(R.id.my_case)
    TextView myCase;
    @BindView(R.id.case_text)
    TextView caseText;
    @BindView(R.id.master_number)
    TextView masterNumber;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.pic_num)
    TextView picNum;
    @BindView(R.id.case_num)
    TextView caseNum;
    @BindView(R.id.customer_number)
    TextView customNumOutside;
    @BindView(R.id.custom_num)
    TextView customNum;
    @BindView(R.id.go_to_upload)
    TextView goToUpload;

    private CloudCollectOutsideAdapter adapter;
    private BookOutsideAdapterNew bookOutsideAdapter;
    private MyUploadAdapter myUploadAdapter;
    private List<CollectBean.DataDTO> homeList = new ArrayList<>();
    /**
     * The same list instance is given to bookOutsideAdapter in initRecyclerView and is never
     * reassigned, so getBookData clears and refills it in place and then notifies the adapter.
     */
    private List<EBookBean.DataDTO> bookList = new ArrayList<>();
    /**
     * Unlike bookList, this field is reassigned in getMyUploadData to the server list or a
     * four-item subList and passed again through setNewData. The item click reads it by position,
     * so it has to stay the list the adapter is showing.
     */
    private List<MyUploadBean.DataDTO> uploadList = new ArrayList<>();

    /**
     * Set to true only when the case request returns exactly 15 items, which equals the per_page
     * it asks for. EbookInfoDelegate receives it as a hint that more pages may exist. An empty
     * response leaves the previous value unchanged.
     */
    private boolean hasNext = false;

    @BindView(R.id.icon_image)
    ImageView iconImage;
    @BindView(R.id.rlNotice)
    RelativeLayout rlNotice;
    @BindView(R.id.rl_master)
    RelativeLayout rlMaster;
    @BindView(R.id.rl_design)
    RelativeLayout rlDesign;
    @BindView(R.id.rlConnect)
    RelativeLayout rlConnect;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.notice_edit)
    TextView noticeEdit;

    /**
     * Until store_info succeeds, every guarded click tests the store name of this default bean. A
     * successful response replaces the whole object, not just its fields.
     */
    CloudShopBean cloudShopBean = new CloudShopBean();
    @Override
    public Object setLayout() {
        return R.layout.cloud_mine_fragment_new;
    }

    /**
     * Holds the case endpoint chosen by role in onSupportVisible. The book item click reads it and
     * forwards it to EbookInfoDelegate, so it must be set before getBookData runs.
     */
    String url = "";

    /**
     * Runs on every return to this page, so all five requests are re-sent each time and the lists
     * are cleared and reloaded rather than cached.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Role index 10 or 11 shows the upload and case controls and the connect row, and uses the
        // "my cases" label. Any other role hides them and uses the "all cases" label.
        if (AccountManager.getCurrentUser().getAccount_role_index() == 10 || AccountManager.getCurrentUser().getAccount_role_index() == 11) {
            goToUpload.setVisibility(View.VISIBLE);
            myCase.setVisibility(View.VISIBLE);
            myUpload.setVisibility(View.VISIBLE);
            caseText.setText("我的案例");
            rlConnect.setVisibility(View.VISIBLE);
        } else {
            goToUpload.setVisibility(View.GONE);
            myCase.setVisibility(View.GONE);
            myUpload.setVisibility(View.GONE);
            caseText.setText("全部案例");
            rlConnect.setVisibility(View.GONE);
        }
        // Worked case for role 13: the upload controls and connect row are hidden above, ll_edit
        // is hidden here, and the notice row appears below only if factory info is present,
        // without noticeEdit.
        if (AccountManager.getCurrentUser().getAccount_role_index() == 12 || AccountManager.getCurrentUser().getAccount_role_index() == 13) {
            ll_edit.setVisibility(View.GONE);
        } else {
            ll_edit.setVisibility(View.VISIBLE);
        }
        // The notice row needs both a role of 10, 11 or 13 and non-null factory info. Only role 10
        // also gets the notice edit control.
        if ((AccountManager.getCurrentUser().getAccount_role_index() == 10 || AccountManager.getCurrentUser().getAccount_role_index() == 11 || AccountManager.getCurrentUser().getAccount_role_index() == 13) && AccountManager.getCurrentUser().getFactory_info() != null) {
            rlNotice.setVisibility(View.VISIBLE);
            if (AccountManager.getCurrentUser().getAccount_role_index() == 10){
                noticeEdit.setVisibility(View.VISIBLE);
            } else {
                noticeEdit.setVisibility(View.GONE);
            }
        } else {
            rlNotice.setVisibility(View.GONE);
        }

        // rlSetting is hidden in both branches. The role decides only whether rlMaster shows and
        // which case endpoint getBookData calls.
        if (AccountManager.getCurrentUser().getAccount_role_index() == 10 || AccountManager.getCurrentUser().getAccount_role_index() == 11) {
            url = "/api/account/cloud/my_case";
            rlSetting.setVisibility(View.GONE);
            rlMaster.setVisibility(View.VISIBLE);
        } else {
            url = "/api/account/cloud/case_list";
            rlSetting.setVisibility(View.GONE);
            rlMaster.setVisibility(View.GONE);
        }
        // getBookData dereferences bookOutsideAdapter straight away, which relies on onBindView
        // having already run initRecyclerView.
        getBookData(url);
        getShopData();
        getMyUploadData();
        getDesignData();
        getCustomerList();
    }

    /**
     * Uses only the total from the first page of the appointment list to drive the customer badge.
     * For example, a total of 7 shows "7", and a total of 0 hides the badge.
     */
    private void getCustomerList() {
        RestClient.builder().url("/api/account/cloud2/appointment_list")
                .params("with_paginate", 1)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Once isDestory is set, the callback returns without touching any view.
                        if (isDestory)
                            return;
                        if (entity.isSuccessful()) {
                            Log.e("AAAA", "entity:" + entity.getObj());
                            // A successful response with no object ends here, so the badge keeps
                            // whatever it showed before.
                            if (entity.getObj() == null) {
                                return;
                            }
                            CustomerBean bean = JSONObject.parseObject(entity.getObj(), CustomerBean.class);
                            if (bean.getTotal() == 0) {
                                customNumOutside.setVisibility(View.GONE);
                            } else {
                                customNumOutside.setVisibility(View.VISIBLE);
                                customNumOutside.setText(String.valueOf(bean.getTotal()));
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Loads the store info into cloudShopBean, which then opens the navigation gates, and fills
     * the store header.
     */
    private void getShopData() {

        RestClient.builder().url("/api/account/cloud/store_info")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory)
                            return;
                        if (entity.isSuccessful()) {
                            Log.e("AAAA", "entity:" + entity.getObj());
                            if (entity.getObj() == null) {
                                return;
                            }
                            cloudShopBean = JSONObject.parseObject(entity.getObj(), CloudShopBean.class);
                            // The name and avatar are written only when non-empty, so earlier
                            // values remain on screen otherwise. The three counts below are
                            // written on every successful parse.
                            if (!TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                                shopName.setText(cloudShopBean.getStore_name());
                            }
                            if (!TextUtils.isEmpty(cloudShopBean.getAvatar())) {
                                // Glide loads the avatar URL with a circle-crop transform into
                                // iconImage.
                                Glide.with(getContext()).load(cloudShopBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iconImage);
                            }
                            picNum.setText(String.valueOf(cloudShopBean.getPhoto_count()));
                            caseNum.setText(String.valueOf(cloudShopBean.getCase_count()));
                            customNum.setText(String.valueOf(cloudShopBean.getCustomer_count()));
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Builds the adapters once per view creation, before onSupportVisible starts the requests that
     * fill them.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecyclerView();
    }

    /**
     * Clears the strip and notifies the adapter first, so old photos disappear while the request
     * runs. It asks for page 1 with 4 per page and keeps at most four items.
     */
    public void getMyUploadData() {
        uploadList.clear();
        if (myUploadAdapter != null) {
            myUploadAdapter.notifyDataSetChanged();
        }
        RestClient.builder()
                .url("/api/account/cloud/my_photo_list")
                .params("with_paginate", "1")
                .params("per_page", 4)
                .params("page", 1)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory)
                            return;
                        Log.e("getMyUploadData", entity.getObj());
                        if (entity.isSuccessful()) {
                            MyUploadBean bean = JSONObject.parseObject(entity.getObj(), MyUploadBean.class);
                            // With null or empty data, uploadList stays the cleared list. Passing
                            // it to setNewData then lets the adapter show its empty view.
                            if (bean.getData() == null || bean.getData().size() == 0) {

                            } else if (bean.getData().size() >= 4) {
                                uploadList = bean.getData().subList(0, 4);
                            } else {
                                uploadList = bean.getData();
                            }
                            myUploadAdapter.setNewData(uploadList);
                            myUploadAdapter.notifyDataSetChanged();
                        } else {
                            // On an unsuccessful response, the server message is shown as a long
                            // toast and the strip stays cleared.
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).build().get();
    }

    /**
     * Requests the first page of public photos only to read its total, which drives the
     * masterNumber badge. A total above 0 shows the count, and a total of 0 or less hides it.
     */
    private void getDesignData() {

        RestClient.builder()
                .url("/api/account/cloud2/public_photo_list")
                .params("with_paginate", "1")
                .params("page", 1)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory)
                            return;
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            MasterBean bean = JSONObject.parseObject(entity.getObj(), MasterBean.class);
                            if (bean.getTotal() > 0) {
                                masterNumber.setVisibility(View.VISIBLE);
                                masterNumber.setText(String.valueOf(bean.getTotal()));
                            } else {
                                masterNumber.setVisibility(View.GONE);
                            }
                        }
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).build().get();

    }

    /**
     * Requests 15 cases from the role-chosen url but shows at most the first four. The full
     * returned list is handed on when an item is tapped.
     */
    private void getBookData(String url) {
        bookList.clear();
        // Empties the strip before the request, so a failed or empty response leaves it blank.
        bookOutsideAdapter.notifyDataSetChanged();
        RestClient.builder()
                .url(url)
                .params("with_paginate", 1)
                .params("page", 1)
                .params("per_page", 15)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory)
                            return;
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            // This response is parsed with Gson, while the other requests use
                            // fastjson's JSONObject.
                            EBookBean bookListBean = new Gson().fromJson(entity.getObj(), EBookBean.class);
                            bookList.clear();
                            // Example: 15 items show four and set hasNext true, 9 items show four
                            // with hasNext false, and 3 items show all three. With no items,
                            // hasNext is left as it was.
                            if (bookListBean.getData().size() != 0) {
                                if (bookListBean.getData().size() >= 4) {
                                    bookList.add(bookListBean.getData().get(0));
                                    bookList.add(bookListBean.getData().get(1));
                                    bookList.add(bookListBean.getData().get(2));
                                    bookList.add(bookListBean.getData().get(3));
                                } else {
                                    bookList.addAll(bookListBean.getData());
                                }
                                if (bookListBean.getData().size() == 15) {
                                    hasNext = true;
                                } else {
                                    hasNext = false;
                                }
                            }
                            bookOutsideAdapter.notifyDataSetChanged();
                            // The listener is set again after every successful load, so it
                            // captures the latest bookListBean. Because bookList holds that list's
                            // first items in the same order, an adapter position also indexes the
                            // full list correctly.
                            bookOutsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The same store-name gate as the click handler: without a
                                    // store name, the dialog's action opens EditShopDelegate
                                    // instead.
                                    if (TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                                        CloudEditShopDialog.Companion.create(requireContext())
                                                .showDialog(AccountManager.getCurrentUser().getAccount_role_index(), () -> {
                                                    getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                                                    return null;
                                                });
                                        return;
                                    }
                                    // Passes the full returned list, the tapped position, page 1,
                                    // hasNext and the endpoint, so the next screen can page from
                                    // where this one stopped.
                                    getParentDelegate().getSupportDelegate().start(new EbookInfoDelegate(bookListBean.getData(), position, 1, hasNext, url));
                                }
                            });
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).build().get();
    }

    /**
     * Sets up two horizontal strips that share the same empty-view layout. bindToRecyclerView is
     * called before setEmptyView, since BaseQuickAdapter needs a bound RecyclerView to inflate an
     * empty view from a layout id.
     */
    private void initRecyclerView() {
        myUploadAdapter = new MyUploadAdapter(getContext());
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext());
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        cloudRc.setLayoutManager(linearLayoutManager3);
        // Hands the adapter the initial, empty uploadList, so the empty view shows until
        // getMyUploadData returns.
        myUploadAdapter.setNewData(uploadList);
        cloudRc.setAdapter(myUploadAdapter);
        myUploadAdapter.bindToRecyclerView(cloudRc);
        myUploadAdapter.setEmptyView(R.layout.empty_view_cloud);
        myUploadAdapter.notifyDataSetChanged();
        myUploadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                    CloudEditShopDialog.Companion.create(requireContext())
                            .showDialog(AccountManager.getCurrentUser().getAccount_role_index(), () -> {
                                getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                                return null;
                            });
                    return;
                }
                // Opens the first file path of the tapped upload in ImageDelegate. This expects
                // each upload item to carry at least one file.
                getParentDelegate().getSupportDelegate().start(ImageDelegate.newInstance(uploadList.get(position).getFiles().get(0).getPath()));
            }
        });

        bookOutsideAdapter = new BookOutsideAdapterNew(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bookRc.setLayoutManager(linearLayoutManager);
        bookOutsideAdapter.setNewData(bookList);
        bookRc.setAdapter(bookOutsideAdapter);
        bookOutsideAdapter.bindToRecyclerView(bookRc);
        bookOutsideAdapter.setEmptyView(R.layout.empty_view_cloud);
        bookOutsideAdapter.notifyDataSetChanged();
    }

    //view点击事件
    @OnClick({R.id.my_case, R.id.notice_edit, R.id.ll_edit, R.id.my_upload, R.id.case_num_btn, R.id.rlConnect, R.id.upload_btn, R.id.get_case_btn, R.id.collect_btn, R.id.book_btn, R.id.rl_master, R.id.rlNotice, R.id.rl_setting, R.id.rl_design})
    public void onClick(View view) {
        // Each case except ll_edit first runs the store-name gate and returns after showing the
        // dialog. Only when a name is present does it open the target page.
        switch (view.getId()) {
            // Three ids share one target: upload_btn, my_upload and collect_btn all open
            // MyUploadDelegateNew.
            case R.id.upload_btn:
            case R.id.my_upload:
            case R.id.collect_btn:
                if (TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                    CloudEditShopDialog.Companion.create(requireContext())
                            .showDialog(AccountManager.getCurrentUser().getAccount_role_index(), () -> {
                                getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                                return null;
                            });
                    return;
                }
                getParentDelegate().getSupportDelegate().start(new MyUploadDelegateNew());
                break;
            case R.id.rl_design:
                if (TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                    CloudEditShopDialog.Companion.create(requireContext())
                            .showDialog(AccountManager.getCurrentUser().getAccount_role_index(), () -> {
                                getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                                return null;
                            });
                    return;
                }
                getParentDelegate().getSupportDelegate().start(new CloudFindDesignDelegate());
                break;
            case R.id.rl_setting:
                if (TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                    CloudEditShopDialog.Companion.create(requireContext())
                            .showDialog(AccountManager.getCurrentUser().getAccount_role_index(), () -> {
                                getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                                return null;
                            });
                    return;
                }
                // The settings page receives the current cloudShopBean object, which is the one
                // the last store_info response produced.
                getParentDelegate().getSupportDelegate().start(new CloudSettingDelegate(cloudShopBean));
                break;
            case R.id.my_case:
                if (TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                    CloudEditShopDialog.Companion.create(requireContext())
                            .showDialog(AccountManager.getCurrentUser().getAccount_role_index(), () -> {
                                getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                                return null;
                            });
                    return;
                }
                // The case control opens MakeEBookDelegateNew, after the same store-name gate.
                getParentDelegate().getSupportDelegate().start(new MakeEBookDelegateNew());
                break;
            // book_btn and case_num_btn share this case and open the full book list after the
            // gate.
            case R.id.book_btn:
            case R.id.case_num_btn:
                if (TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                    CloudEditShopDialog.Companion.create(requireContext())
                            .showDialog(AccountManager.getCurrentUser().getAccount_role_index(), () -> {
                                getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                                return null;
                            });
                    return;
                }
                if (AccountManager.getCurrentUser().getAccount_role_index() == 10 || AccountManager.getCurrentUser().getAccount_role_index() == 11) {

                    getParentDelegate().getSupportDelegate().start(new BookListDelegateNewAll());
                } else {
                    getParentDelegate().getSupportDelegate().start(new BookListDelegateNewAll());
                }
                break;

            // rl_master is visible only for role 10 or 11 and leads to CloudMasterDelegate.
            case R.id.rl_master:
                if (TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                    CloudEditShopDialog.Companion.create(requireContext())
                            .showDialog(AccountManager.getCurrentUser().getAccount_role_index(), () -> {
                                getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                                return null;
                            });
                    return;
                }
                getParentDelegate().getSupportDelegate().start(new CloudMasterDelegate());
                break;
            // Has no store-name gate, since this is the path that lets the user fill in the store
            // name the other cases require.
            case R.id.ll_edit:
                //修改店铺信息
                getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                break;
            case R.id.rlNotice:
            {
                if (TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                    CloudEditShopDialog.Companion.create(requireContext())
                            .showDialog(AccountManager.getCurrentUser().getAccount_role_index(), () -> {
                                getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                                return null;
                            });
                    return;
                }
                // The notice list receives the store bean as the serializable argument "data", so
                // CloudShopBean has to stay Serializable.
                CloudNoticeListDelegate delegate = new CloudNoticeListDelegate();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", cloudShopBean);
                delegate.setArguments(bundle);
                getParentDelegate().getSupportDelegate().start(delegate);
            }
            break;

            // get_case_btn and rlConnect share this case. After the gate, both open
            // CloudConnectListDelegate.
            case R.id.get_case_btn:
            case R.id.rlConnect:
                if (TextUtils.isEmpty(cloudShopBean.getStore_name())) {
                    CloudEditShopDialog.Companion.create(requireContext())
                            .showDialog(AccountManager.getCurrentUser().getAccount_role_index(), () -> {
                                getParentDelegate().getSupportDelegate().start(new EditShopDelegate());
                                return null;
                            });
                    return;
                }
                getParentDelegate().getSupportDelegate().start(new CloudConnectListDelegate());
                break;
        }
    }
}

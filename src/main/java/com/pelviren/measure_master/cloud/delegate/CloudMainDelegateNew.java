/*
 * Builds the showroom home page and fills it again on every onSupportVisible. First the user's
 * role decides whether the edit button shows and which case endpoint url holds. Then four separate
 * GET requests fill the shop card, the bulletin list, the category grid and the sideways case
 * strip. Each success callback returns early when isDestory is set, the call failed or obj is
 * null, so a late or empty reply leaves the previous content on screen. Clicks push child pages
 * onto the parent delegate's stack. The bulletin clicks hand over cloudShopBean, so those pages
 * see whatever the last shop reply filled in.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.adapter.CloudClassAdapter;
import com.pelviren.measure_master.cloud.adapter.EbookHomeAdapter;
import com.pelviren.measure_master.cloud.adapter.NoticeAdapter;
import com.pelviren.measure_master.cloud.bean.CloudClassBean;
import com.pelviren.measure_master.cloud.bean.CloudShopBean;
import com.pelviren.measure_master.cloud.bean.EBookBean;
import com.pelviren.measure_master.cloud.bean.NoticeBean;
import com.pelviren.measure_master.databinding.NewHomeCloudDelegateBinding;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.WebviewDelegate;
import com.pelviren.measure_master.net.HttpAPI;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

/**
 * First page of the cloud showroom: the shop's card, its bulletins, its categories and its cases.
 * Everything is fetched again each time the page is shown, so edits made elsewhere show up.
 */
public class CloudMainDelegateNew extends LatteDelegate {

    private NewHomeCloudDelegateBinding binding;
    /**
     * Starts as an empty bean and is only replaced by a parsed shop reply, so the bulletin clicks
     * pass a non-null shop even before the first reply arrives.
     */
    private CloudShopBean cloudShopBean = new CloudShopBean();
    /**
     * The adapters live as long as the delegate; each reload swaps their contents through
     * setNewData instead of building new adapters.
     */
    private final NoticeAdapter noticeAdapter = new NoticeAdapter();
    private final CloudClassAdapter classAdapter = new CloudClassAdapter();
    private final EbookHomeAdapter bookAdapter = new EbookHomeAdapter();
    /**
     * Case endpoint by role, as on the mine page; EbookInfoDelegate pages on with it.
     */
    private String url = "";

    @Override
    public Object setLayout() {
        return R.layout.new_home_cloud_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The binding is set here and then used by onSupportVisible and by every request callback,
        // so all of them rely on this bind having run first.
        binding = NewHomeCloudDelegateBinding.bind(rootView);
        // CloudHomeDelegateNew closes the showroom on "cloud_back".
        binding.ivBack.setOnClickListener(v -> LiveEventBus.get("cloud_back", Boolean.class).post(true));
        binding.editBtn.setOnClickListener(v -> getParentDelegate().getSupportDelegate().start(new EditShopDelegate()));
        binding.noticeRl.setOnClickListener(v -> {
            CloudNoticeListDelegate delegate = new CloudNoticeListDelegate();
            Bundle bundle = new Bundle();
            // The bean is taken at click time, so a click before the shop reply arrives sends the
            // empty initial bean.
            bundle.putSerializable("data", cloudShopBean);
            delegate.setArguments(bundle);
            getParentDelegate().getSupportDelegate().start(delegate);
        });
        binding.caseRl.setOnClickListener(v -> getParentDelegate().getSupportDelegate().start(new BookListDelegateNewAll()));

        binding.noticeRc.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.noticeRc.setAdapter(noticeAdapter);
        // Same as the bulletin list: a link opens in the web view, otherwise the detail page.
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which getNoticeData replaces on each
            // visit.
            NoticeBean.DataDTO notice = noticeAdapter.getData().get(position);
            if (!TextUtils.isEmpty(notice.getUrl())) {
                getParentDelegate().getSupportDelegate().start(WebviewDelegate.newInstance(notice.getUrl(), "外链"));
            } else {
                getParentDelegate().getSupportDelegate().start(new NoticeInfoDelegate(cloudShopBean, notice));
            }
        });
        // Categories sit in a grid of four per row, while the cases below scroll sideways in a
        // single row.
        binding.dataRc.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.dataRc.setAdapter(classAdapter);
        LinearLayoutManager caseManager = new LinearLayoutManager(getContext());
        caseManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.dataRcCase.setLayoutManager(caseManager);
        binding.dataRcCase.setAdapter(bookAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The role is read on every visit rather than once, so a role change shows the next time
        // the page appears.
        int role = AccountManager.getCurrentUser().getAccount_role_index();
        // Roles 12 and 13 cannot edit the shop, as on the mine page.
        binding.editBtn.setVisibility(role == 12 || role == 13 ? View.GONE : View.VISIBLE);
        // Roles 10 and 11 list their own cases through my_case and every other role gets
        // case_list. url must be set before getBookData, which reads it.
        url = role == 10 || role == 11 ? "/api/account/cloud/my_case" : "/api/account/cloud/case_list";
        // The four requests go out back to back and may finish in any order; none of them reads
        // another's result.
        getShopData();
        getNoticeData();
        getClassData();
        getBookData();
    }

    private void getShopData() {
        RestClient.builder()
                .url(HttpAPI.GET_CLOUD_SHOP)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(entity -> {
                    if (isDestory || !entity.isSuccessful() || entity.getObj() == null) {
                        return;
                    }
                    // The text views take each field as given. The avatar is loaded only when it
                    // is non-empty, so an empty avatar keeps whatever image the view already
                    // shows.
                    cloudShopBean = JSONObject.parseObject(entity.getObj(), CloudShopBean.class);
                    binding.shopName.setText(cloudShopBean.getStore_name());
                    binding.mainProduct.setText(cloudShopBean.getMain_product());
                    binding.locationText.setText(cloudShopBean.getAddress());
                    binding.phoneText.setText(cloudShopBean.getTel());
                    if (!TextUtils.isEmpty(cloudShopBean.getAvatar())) {
                        Glide.with(getContext()).load(cloudShopBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.iconImage);
                    }
                })
                .build()
                .get();
    }

    private void getNoticeData() {
        RestClient.builder()
                .url("/api/account/cloud/bulletin_list")
                .params("with_paginate", 1)
                .params("page", 1)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(entity -> {
                    if (isDestory || !entity.isSuccessful() || entity.getObj() == null) {
                        return;
                    }
                    // Only page 1 of the paginated list is asked for, and only its data array is
                    // shown; totals and later pages are not read here.
                    noticeAdapter.setNewData(JSONObject.parseObject(entity.getObj(), NoticeBean.class).getData());
                })
                .build()
                .get();
    }

    private void getClassData() {
        RestClient.builder()
                .url(HttpAPI.GET_CLASS_IMAGE)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(entity -> {
                    if (isDestory || !entity.isSuccessful() || entity.getObj() == null) {
                        return;
                    }
                    // Here obj is a JSON array parsed straight into a list, unlike the other
                    // replies, which are objects.
                    classAdapter.setNewData(JSONArray.parseArray(entity.getObj(), CloudClassBean.class));
                })
                .build()
                .get();
    }

    /**
     * First page of 15 cases; a full page means the detail page may load more.
     */
    private void getBookData() {
        RestClient.builder()
                .url(url)
                .params("with_paginate", 1)
                .params("page", 1)
                .params("per_page", 15)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(entity -> {
                    if (isDestory || !entity.isSuccessful() || entity.getObj() == null) {
                        return;
                    }
                    // This reply is parsed with Gson, whereas the other three use fastjson.
                    EBookBean bookBean = new Gson().fromJson(entity.getObj(), EBookBean.class);
                    bookAdapter.setNewData(bookBean.getData());
                    // url is copied so the listener keeps the endpoint this page came from, even
                    // if a later visit switches url for another role.
                    String bookUrl = url;
                    // The listener is set again on each successful reply and closes over that
                    // reply's bookBean. The 1 matches the page requested. A reply of 15 cases
                    // passes true as the fourth argument, and a reply of 9 passes false.
                    bookAdapter.setOnItemClickListener((adapter, view, position) ->
                            getParentDelegate().getSupportDelegate().start(new EbookInfoDelegate(bookBean.getData(), position, 1, bookBean.getData().size() == 15, bookUrl)));
                })
                .build()
                .get();
    }
}

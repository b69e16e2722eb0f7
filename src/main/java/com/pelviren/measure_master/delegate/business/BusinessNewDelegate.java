/*
 * Shows one project's quoted-price entries as a three-column grid, fetched from
 * /api/account/quoted-price on pull-to-refresh, load-more, an EventBus message, or after an add or
 * delete. New entries come either from a web form or from a picked attachment. A picked
 * attachment's URI comes back through global callbacks, is uploaded by doNext, and is then posted
 * by upLoadProposal before the list is fetched again. Tapping a tile opens a dialog whose view
 * action routes by the entry's src extension. Every network callback checks isDestory before
 * touching views.
 */
package com.pelviren.measure_master.delegate.business;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.WebviewDelegate;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
import com.pelviren.measure_master.delegate.projectDetail.book.ProjectProposalOtherDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.BusinessNewBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ProjectProposalDialog;
import com.pelviren.measure_master.ui.dialog.ProposalSelectDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.UserUtils;
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商务报价
 */
public class BusinessNewDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Empty-state view. Each fetch toggles it against llRecycle so that only one of the two is
     * visible at a time.
     */
    @BindView(R.id.layout_empty)
    RelativeLayout rlEmpty;
    private String store_id;
    private boolean isInit;


    private String shareUrl = "http://share.example/#/price?";
    /**
     * Base address of the web pages opened in WebviewDelegate. The add form and the entry detail
     * page are reached by appending a hash route plus query parameters to it.
     */
    private String url = "http://dev.example";
    @BindView(R.id.ll_add_attachment)
    LinearLayout addAttachment;
    @BindView(R.id.ll_add_business)
    LinearLayout addBusiness;
    @BindView(R.id.ll_list)
    LinearLayout llRecycle;
    /**
     * Current user, read once in onBindView. Its store id and API token are put into the add-form
     * URL.
     */
    private UserProfile mUser;
    /**
     * Project passed in through newInstance. onCreate takes projectId from it, and the share
     * action passes it to UserUtils.getType to choose the manage flag.
     */
    private ProjectBean mBean;

    /**
     * Replaced wholesale by each successful fetch, and can become null when the parsed array is
     * null. The adapter only receives it when it is non-empty, so an empty result hides the grid
     * instead of clearing the adapter.
     */
    private List<BusinessNewBean> excelList = new ArrayList<>();
    /**
     * Directory that doNext creates if absent before each upload.
     */
    private String tempBigPicPath = PathUtils.getExternalStoragePath() + "/temp_big_pic";
    /**
     * Attachment-source dialog, created on the first tap and reused afterwards.
     */
    private ProjectProposalDialog proposalDialog;

    /**
     * Stores the project bean under the "bean" key, which is the key onCreate reads back, so the
     * two must stay in step.
     */
    public static BusinessNewDelegate newInstance(ProjectBean bean, String id) {

        Bundle args = new Bundle();
        BusinessNewDelegate fragment = new BusinessNewDelegate();
        args.putString("id", id);
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_business_new;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Marks the footer as having no more data. Each successful non-empty fetch sets this
        // again.
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Cached for building URLs. The tile click handler reads the current user again on each
        // tap.
        mUser = AccountManager.getCurrentUser();
        // Balanced by unregister in onDestroyView. EventBus rejects a second registration of the
        // same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // Applies to the whole activity window: it shrinks when the soft keyboard opens instead of
        // being covered by it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //实例化wxapi对象
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        //注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Attaches the adapter and grid with the initial empty excelList, so the grid exists
        // before any response arrives.
        initRecyclerView();
        initData();
        // Must come after initData. autoRefresh fires the OnRefreshListener that initData
        // installs, and onRefresh then performs the first load after a 200 ms delay.
        mRefreshLayout.autoRefresh(200);
    }

    private void initData() {
        // Load-more sends the same GET as onRefresh. It differs only in calling finishLoadMore
        // instead of finishRefresh.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Map map = new HashMap<>();
                map.put("with_paginate", "1");
                map.put("project_id", projectId);
                RestClient.builder()
                        .url("/api/account/quoted-price")
                        .params("project_id", projectId)
                        .loader(getContext())
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                // A false result ends the footer's loading state as failed. It is
                                // skipped once the fragment is destroyed, so no detached view is
                                // touched.
                                if (!isDestory) refreshLayout.finishLoadMore(false);
                            }
                        })
                        .failure(new SimpleFailure() {
                            @Override
                            public void onFailure() {
                                super.onFailure();
                                if (!isDestory) refreshLayout.finishLoadMore(false);
                            }
                        })
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity response) {
                                if (isDestory) {
                                    return;
                                }
                                try {
                                    refreshLayout.finishLoadMore(true);
                                    if (response.isSuccessful()) {
                                        // Same result handling as onRefresh: a non-empty list
                                        // shows and rebinds the grid, and an empty or null one
                                        // shows the empty view.
                                        excelList = JSONArray.parseArray(response.getObj(), BusinessNewBean.class);
                                        if (excelList != null && excelList.size() > 0) {
                                            llRecycle.setVisibility(View.VISIBLE);
                                            rlEmpty.setVisibility(View.GONE);
                                            mRefreshLayout.setNoMoreData(true);
                                            initRecyclerView();
                                        } else {
                                            llRecycle.setVisibility(View.GONE);
                                            rlEmpty.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        ToastUtils.showLong(response.getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .build()
                        .get();


            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        // The three tags registered here match the tags passed to startCameraWithCheck in onClick.
        // The photo, gallery and file choices therefore all end in doNext, but only after the URI
        // resolves to an existing file.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri uri) {
                File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取图片地址");
                } else {
                    doNext(uri);
                }
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri uri) {
                File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取图片地址");
                } else {
                    doNext(uri);
                }
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_SELECT_PDF, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri uri) {
                File file = UriUtils.uri2File(uri);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取文件");
                } else {
                    doNext(uri);
                }
            }
        });
    }


    @Override
    public boolean onBackPressedSupport() {
        // Consumes the back press after closing this screen, so it does not reach the default
        // handling.
        finishDelegate();
        return true;
    }

    private String projectId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the "bean" argument set by newInstance. onCreate runs before onBindView, so
        // projectId is filled before the first auto-refresh uses it.
        mBean = (ProjectBean) getArguments().getSerializable("bean");
        projectId = mBean.getId();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


    /**
     * Bound only to the two add buttons.
     */
    @OnClick({R.id.ll_add_business, R.id.ll_add_attachment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.ll_add_attachment:


                // The dialog is created once, but its listener is replaced on every tap, so the
                // listener always refers to this fragment.
                if (null == proposalDialog) {
                    proposalDialog = ProjectProposalDialog.create();
                }
                proposalDialog.setOnActionListener(new ProjectProposalDialog.OnActionListener() {
                    @Override
                    public void takePhoto() {
                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                    }

                    @Override
                    public void local() {
                        startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                    }

                    @Override
                    public void file() {
                        startCameraWithCheck(CallbackType.TAG_SELECT_PDF);
                    }
                });
                proposalDialog.showDialog(getContext(), true);

                break;
            case R.id.ll_add_business:

                // Opens the web add form with the project id, the user's new store id and the API
                // token as query parameters. A new entry appears here after a refresh, for example
                // one triggered by the "BUSSIFNENEE_SS" event.
                getSupportDelegate().start(WebviewDelegate.newInstance(url+ "/#/newPriceCreate?project_id="
                        + projectId + "&store_id=" + mUser.getNew_store_id() + "&token=" + mUser.getApi_token(), "添加报价"));

                break;

            default:
                break;
        }
    }

    /**
     * 上传
     */
    private void doNext(Uri uri) {
        // Resolves the URI to a file first. If that fails, it falls back to the real path reported
        // by FileUtil.
        File file = UriUtils.uri2File(uri);
        if (file == null) {
            file = FileUtils.getFileByPath(FileUtil.getRealFilePath(getContext(), uri));
        }
        if (file != null && file.exists()) {
            FileUtils.createOrExistsDir(tempBigPicPath);
            // Copy of file for the anonymous callback to capture, because file itself is
            // reassigned above.
            File finalFile = file;
            RestClient.builder()
                    .url("/api/uploads")
                    .file(file)
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            // Only transport failures produce this toast. Error codes are left to
                            // SimpleError's default handling.
                            ToastUtils.showShort("文件上传失败，请稍后重试");
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (isDestory) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                String resultData = response.getObj();
                                JSONObject json = JSON.parseObject(resultData);
                                // The upload response object carries the stored file address under
                                // "src", and that address becomes the entry's src.
                                String picUrl = json.getString("src");
                                String path = finalFile.getAbsolutePath();
                                // The title is the last path segment of the local file. For
                                // example, "/storage/x/quote.pdf" gives "quote.pdf".
                                String name = path.substring(path.lastIndexOf("/") + 1, path.length());
                                upLoadProposal(picUrl, name);
                            }
                        }
                    })
                    .build()
                    .upload();
        } else {
            ToastUtils.showLong("无法获取选中的文件");
        }
    }

    /**
     * Creates a quoted-price entry with the uploaded address and file name. On success it
     * re-fetches the list so the new tile appears.
     */
    private void upLoadProposal(String picUrl, String title) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("project_id", projectId);
        map.put("title", title);
        map.put("src", picUrl);
        // POSTs project_id, title and src to the same endpoint the list is read from.
        RestClient.builder()
                .params(map)
                .loader(getContext())
                .url("/api/account/quoted-price")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }

                        if (response.isSuccessful()) {

                            Map map = new HashMap<>();
                            map.put("with_paginate", "1");
                            map.put("project_id", projectId);
                            // Same GET as onRefresh. The result is applied the same way, except
                            // that it ends the load-more state instead of the refresh state.
                            RestClient.builder()
                                    .url("/api/account/quoted-price")
                                    .params("project_id", projectId)
                                    .loader(getContext())
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity response) {
                                            if (isDestory) {
                                                return;
                                            }
                                            try {
                                                mRefreshLayout.finishLoadMore(true);
                                                if (response.isSuccessful()) {
                                                    excelList = JSONArray.parseArray(response.getObj(), BusinessNewBean.class);
                                                    if (excelList != null && excelList.size() > 0) {
                                                        llRecycle.setVisibility(View.VISIBLE);
                                                        rlEmpty.setVisibility(View.GONE);
                                                        mRefreshLayout.setNoMoreData(true);
                                                        initRecyclerView();
                                                    } else {
                                                        llRecycle.setVisibility(View.GONE);
                                                        rlEmpty.setVisibility(View.VISIBLE);
                                                    }
                                                } else {
                                                    ToastUtils.showLong(response.getMsg());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .build()
                                    .get();


                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * Delivered on the main thread, so it can drive the refresh layout directly. Event types other
     * than "BUSSIFNENEE_SS" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "BUSSIFNENEE_SS":
                // Triggers onRefresh through the refresh listener, which reloads the whole list.
                mRefreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Static, so a single instance is shared by all instances of this fragment. Each onBindView
     * creates a new one with the application context and registers it.
     */
    private static IWXAPI iwxapi;

    /**
     * Field-initialised adapter, reused across fetches. initRecyclerView only swaps its data.
     */
    BaseQuickAdapter mShortCutAdapter = new BaseQuickAdapter<BusinessNewBean, BaseViewHolder>(R.layout.item_project_proposal) {
        @Override
        protected void convert(BaseViewHolder helper, BusinessNewBean item) {
            ImageView ivDel = helper.getView(R.id.iv_del);
            ImageView ivImage = helper.getView(R.id.iv_image);
            TextView tvName = helper.getView(R.id.tv_name);
            String showImg = item.getSrc();
            // The extension checks use this lowercase copy. For example, "Plan.PDF" becomes
            // "plan.pdf" and matches ".pdf", while showImg itself keeps its case for loading and
            // display.
            String lowerImg = TextUtils.isEmpty(showImg) ? "" : showImg.toLowerCase(Locale.ROOT);
            ivDel.setVisibility(View.GONE);
            tvName.setText(item.getTitle());
            // An empty src marks an entry created through the web form. It gets a fixed icon, and
            // the view action opens the web detail page for it.
            if (TextUtils.isEmpty(showImg)) {
                Glide.with(mContext).load(R.mipmap.ic_img_busiess).into(ivImage);
            } else if (lowerImg.endsWith(".pdf")) {
                Glide.with(mContext).load(R.drawable.iv_proposal_pdf).into(ivImage);
            } else if (lowerImg.endsWith(".png") || lowerImg.endsWith(".jpg") || lowerImg.endsWith(".jpeg")) {
                Glide.with(mContext).load(showImg).into(ivImage);
            } else if (lowerImg.endsWith(".xlst") || lowerImg.endsWith(".xls") || lowerImg.endsWith(".xlsm")
                    || lowerImg.endsWith(".xlsb") || lowerImg.endsWith(".xlsx")) {
                Glide.with(mContext).load(R.drawable.iv_excel_icon).into(ivImage);
            } else {
                // Any extension not matched above, such as ".dwg", falls through to the CAD icon.
                Glide.with(mContext).load(R.drawable.iv_proposal_cad).into(ivImage);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1 when the current user created this item, 0 otherwise
                    int isOwner = 0;
                    UserProfile mUser = AccountManager.getCurrentUser();
                    // A null current user, or an id that differs from the item's account_id,
                    // leaves isOwner at 0.
                    if (mUser != null && mUser.getId().equals(item.getAccount_id())) {
                        isOwner = 1;
                    }
                    ProposalSelectDialog dialog = ProposalSelectDialog.create();
                    dialog.setOnActionListener(new ProposalSelectDialog.OnActionListener() {
                        @Override
                        public void share() {
                            // The view action uses the same extension order as the icon choice, so
                            // a tile's icon and what opens from it always correspond.
                            if (TextUtils.isEmpty(showImg)) {
                                String manage = "";
                                String type = UserUtils.getType(mBean,mUser.getId());
                                // manage is "1" only when UserUtils.getType reports
                                // "USER_TYPE_MANAGER" for this user on the project, and "0" for
                                // any other type.
                                if ("USER_TYPE_MANAGER".equals(type)){
                                    manage = "1";
                                }else {
                                    manage = "0";
                                }
                                // Uses the mUser read at tap time, not the field, to supply the
                                // store id and token for the detail page.
                                getSupportDelegate().start(WebviewDelegate.newInstance(url + "/#/new-price-detail?manage=" + manage + "&price_id=" +
                                        item.getId() + "&store_id=" + mUser.getNew_store_id() + "&token=" + mUser.getApi_token(), "预览"));
                            } else if (lowerImg.endsWith(".pdf")) {
                                getSupportDelegate().start(ProjectProposalDelegate.newInstance("附件", showImg));
                            } else if (lowerImg.endsWith(".png") || lowerImg.endsWith(".jpg") || lowerImg.endsWith(".jpeg")) {
                                getSupportDelegate().start(ImageDelegate.newInstance(showImg));
                            } else if (lowerImg.endsWith(".xlst") || lowerImg.endsWith(".xls") || lowerImg.endsWith(".xlsm")
                                    || lowerImg.endsWith(".xlsb") || lowerImg.endsWith(".xlsx")) {
                                // Spreadsheets are shown by prefixing their address with an online
                                // viewer page address.
                                String imgUrl = "http://view.officeapps.live.com/op/view.aspx?src=" + showImg;
                                getSupportDelegate().start(CaveWebDelegate.newInstance(imgUrl, "附件"));
                            } else {
                                // name is the last path segment. title drops the extension only
                                // when a dot follows the last slash. For example, "a/b/Plan.dwg"
                                // gives name "Plan.dwg" and title "Plan", while "a/b.c/file" gives
                                // "file" for both.
                                String name = showImg.substring(showImg.lastIndexOf("/") + 1, showImg.length());
                                String title = showImg.lastIndexOf(".") > showImg.lastIndexOf("/")
                                        ? showImg.substring(showImg.lastIndexOf("/") + 1, showImg.lastIndexOf(".")) : name;
                                getSupportDelegate().start(ProjectProposalOtherDelegate.newInstance(title, name, showImg));
                            }
                        }

                        @Override
                        public void delete() {
                            // Deletion still goes through the confirmation dialog in deleteItem.
                            deleteItem(item);
                        }
                    });
                    // isOwner is passed so the dialog knows whether the current user created this
                    // entry.
                    dialog.showDialog(BusinessNewDelegate.this.getContext(), "查看", "删除", "取消", 1, isOwner);
                }
            });

            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    };

    private void initRecyclerView() {
        // Hands the current excelList to the adapter. The layout manager and adapter are
        // reattached on every call, which is harmless because the adapter instance is the same
        // each time.
        mShortCutAdapter.setNewData(excelList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(mShortCutAdapter);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onBindView.
        EventBus.getDefault().unregister(this);
        // Hides the soft keyboard before the view goes away, because the resize mode set in
        // onBindView affects the whole activity window.
        KeyboardUtils.hideSoftInput(getProxyActivity());
        super.onDestroyView();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a project id, no request is sent and only a toast is shown.
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.showShort("请求失败，请稍后重试");
            return;
        }

        Map map = new HashMap<>();
        map.put("with_paginate", "1");
        map.put("project_id", projectId);
        // Sends the GET with project_id as its only parameter.
        RestClient.builder()
                .url("/api/account/quoted-price")
                .params("project_id", projectId)
                .loader(getContext())
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // A false result ends the refresh as failed. It is skipped after
                        // destruction so a detached layout is never touched.
                        if (!isDestory) refreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (!isDestory) refreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        try {
                            // The refresh is marked finished before parsing, so even a failed
                            // parse or an unsuccessful response stops the spinner.
                            refreshLayout.finishRefresh(true);
                            if (response.isSuccessful()) {
                                excelList = JSONArray.parseArray(response.getObj(), BusinessNewBean.class);
                                // A non-empty list shows the grid, hides the empty view and
                                // rebinds the adapter. An empty or null list shows the empty view
                                // and leaves the adapter's previous data in place.
                                if (excelList != null && excelList.size() > 0) {
                                    llRecycle.setVisibility(View.VISIBLE);
                                    rlEmpty.setVisibility(View.GONE);
                                    mRefreshLayout.setNoMoreData(true);
                                    initRecyclerView();
                                } else {
                                    llRecycle.setVisibility(View.GONE);
                                    rlEmpty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse exception is only logged, and the previously shown list
                            // stays on screen.
                            e.printStackTrace();
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The returned URI is passed to the system
        // chooser.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Uri uri = data.getData();
            openFile(getContext(), uri);
        }
    }

    public void openFile(Context context, Uri uri) {

        try {
            Intent intent = new Intent();
            // Needed so startActivity also works when context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            intent.setData(uri);

            // Wrapping the intent in a chooser lets the user pick which app opens the file.
            context.startActivity(Intent.createChooser(intent, "请选择对应的软件打开该附件！"));
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException is the only exception caught here; it shows a short toast.
            ToastUtils.showShort("很抱歉，出错了");
        }
    }

    /**
     * Asks for confirmation first. Only the confirm action sends the request.
     */
    private void deleteItem(BusinessNewBean item) {
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                // Sends a DELETE to the entry's own path, built from its id.
                RestClient.builder()
                        .loader(getContext())
                        .url("/api/account/quoted-price/" + item.getId())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity response) {
                                if (isDestory) {
                                    return;
                                }
                                if (response.isSuccessful()) {
                                    // On success, the list is reloaded after 200 ms through
                                    // onRefresh, so the removed tile disappears.
                                    mRefreshLayout.autoRefresh(200);
                                } else {
                                    ToastUtils.showLong(response.getMsg());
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
        dialog.showDialog(getContext(), "确认删除", "确定要删除该附件吗？", "取消", "确定");
    }
}

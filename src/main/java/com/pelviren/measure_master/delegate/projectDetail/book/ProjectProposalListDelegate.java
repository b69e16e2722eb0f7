/*
 * Shows one project's proposal files as a three-column grid, loaded page by page from the server,
 * and lets the user add, open, share or delete entries. newInstance passes the project id and user
 * type, which onCreate reads. onLazyInitView starts a refresh: onRefresh loads page 1 into the
 * shared proposalList, and onLoadMore appends later pages to the same list, with mPageNum carrying
 * the next page number between them. Adding goes from the iv_add dialog through a permission check
 * to one of three global callbacks. doNext then uploads the file and upLoadProposal records it,
 * and an automatic refresh reloads the grid, as it does after a delete.
 */
package com.pelviren.measure_master.delegate.projectDetail.book;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.ProposalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.ProjectProposalDialog;
import com.pelviren.measure_master.ui.dialog.ProposalSelectDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.ShareUtil;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.util.image.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnRefreshListener itself so that setListener can register this instance as the
 * pull-to-refresh handler. Load-more uses a separate anonymous listener with its own paging logic.
 */
public class ProjectProposalListDelegate extends LatteDelegate implements OnRefreshListener {


    /**
     * Views injected by the binder from the layout returned by setLayout. They can be used from
     * onBindView onward, and the network callbacks below touch them only after checking isDestory.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    /**
     * The empty-state container is shown in place of rvList whenever a refresh or load leaves
     * proposalList with no entries. The two visibilities are always switched as a pair.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;


    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_proposal_list;
    }

    /**
     * Read once in onCreate from the fragment arguments. An empty projectId makes onRefresh stop
     * early with a toast, and userType decides whether the delete option is enabled in the item
     * menu.
     */
    private String projectId;
    private String userType;

    /**
     * Packs both values into a Bundle under the keys that onCreate reads back. Creating the
     * delegate any other way leaves getArguments null, and onCreate would then fail when it
     * dereferences the bundle.
     */
    public static ProjectProposalListDelegate newInstance(String projectId, String userType) {
        ProjectProposalListDelegate delegate = new ProjectProposalListDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("userType", userType);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        projectId = bundle.getString("projectId");
        userType = bundle.getString("userType");
    }

    /**
     * Page number sent by the next request. onRefresh resets it to 1 and leaves it at 2 after the
     * reply, and each successful load-more raises it by one. mPageSize is compared with a result
     * count to decide whether more pages may exist.
     */
    private int mPageNum = 1;
    private int mPageSize = 15;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // setListener has to run before the first autoRefresh in onLazyInitView, because it is
        // what attaches this delegate as the refresh listener that the automatic refresh calls.
        tvName.setText("方案书");
        setListener();
    }

    /**
     * Called after each successful non-empty refresh. It hands the adapter the same proposalList
     * instance that the load-more path appends to, and it replaces the grid layout manager and
     * adapter each time.
     */
    private void initRecyclerView() {
        mShortCutAdapter.setNewData(proposalList);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(mShortCutAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1 and RESULT_OK is forwarded to openFile, which opens
        // the Uri from the returned intent. Every other result falls through to the superclass
        // alone.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                openFile(getContext(), uri);
            }
        }
    }

    /**
     * Wraps an ACTION_VIEW intent for the Uri in a system chooser. The NEW_TASK flag lets the
     * start work from a non-Activity context. If no app can handle the intent, the
     * ActivityNotFoundException is caught and only a short toast is shown.
     */
    public void openFile(Context context, Uri uri) {

        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(Intent.createChooser(intent, "请选择对应的软件打开该附件！"));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("1111");
        }
    }

    /**
     * Asks for confirmation first. Only the dialog's sure action sends a DELETE for the item's id,
     * and cancel does nothing.
     */
    private void deleteItem(ProposalBean item) {
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                RestClient.builder()
                        .loader(getContext())
                        .url("/api/account/proposals/" + item.getId())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(@NonNull ResponseEntity entity) {
                                // A reply that arrives after the view has been torn down is
                                // dropped before mRefreshLayout is touched.
                                if (isDestory) {
                                    return;
                                }
                                if (entity.isSuccessful()) {
                                    // On success the grid is not edited locally. The delayed
                                    // autoRefresh reloads page 1, so the deleted entry disappears
                                    // once the server list comes back.
                                    mRefreshLayout.autoRefresh(200);
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        }).build().delete();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.showDialog(getContext(), "确认删除", "确定要删除该方案书吗？", "取消", "确定");
    }

    /**
     * Created lazily on the first add click and then reused. Its listener is replaced on every
     * click.
     */
    private ProjectProposalDialog proposalDialog;

    @OnClick({R.id.iv_add, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                // Each of the three choices passes a different CallbackType tag to
                // startCameraWithCheck. setListener registers a Uri callback under each of the
                // same tags, and all three callbacks lead to doNext.
                if (proposalDialog == null) {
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
                // If CAMERA and WRITE_EXTERNAL_STORAGE are both already granted, the choice dialog
                // opens straight away. Otherwise an explanation dialog is shown first, and its
                // confirm action requests the CAMERA and STORAGE permission groups. The choice
                // dialog opens only if they are granted; a denial shows a toast.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    proposalDialog.showDialog(getContext(), true);
                } else {
                    PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的方案书功能，现申请开启相机和存储相关权限", () -> {
                        PermissionUtils.permission("CAMERA", "STORAGE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        proposalDialog.showDialog(getContext(), true);
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort(R.string.no_limit);
                                    }
                                }).request();
                        // The confirm lambda passed to the explanation dialog must return a value,
                        // so it returns null after starting the permission request.
                        return null;
                    });

                }
                break;
        }
    }

    /**
     * Binds each ProposalBean to a grid cell. The file type is taken from the suffix of show_img
     * and chooses both the thumbnail and what a tap opens. The delete icon opens a menu for
     * sharing or deleting that item.
     */
    BaseQuickAdapter mShortCutAdapter = new BaseQuickAdapter<ProposalBean, BaseViewHolder>(R.layout.item_project_proposal) {
        @Override
        protected void convert(BaseViewHolder helper, ProposalBean item) {
            ImageView ivDel = helper.getView(R.id.iv_del);
            ImageView ivImage = helper.getView(R.id.iv_image);
            TextView tvTitle = helper.getView(R.id.tv_name);
            String showImg = item.getShow_img();
            // Views are recycled. An item with no show_img must therefore clear the title, cancel
            // any Glide load and remove both click listeners, or it would show and act on the file
            // of whichever item last used this cell.
            if (TextUtils.isEmpty(showImg)) {
                tvTitle.setText("");
                Glide.with(mContext).clear(ivImage);
                helper.itemView.setOnClickListener(null);
                ivDel.setOnClickListener(null);
                return;
            }
            // data_obj is set only when the server reply had a data_obj object, so its absence
            // gives an empty title instead of a null dereference.
            tvTitle.setText(item.getData_obj() != null ? item.getData_obj().getTitle() : "");
            String lowerImg = showImg.toLowerCase(Locale.ROOT);
            // Matching is on the suffix regardless of case. The same chain of suffixes is repeated
            // in the click handler below, and the two have to be kept in step.
            if (lowerImg.endsWith(".pdf")) {
                Glide.with(mContext)
                        .load(R.drawable.iv_proposal_pdf)
                        .into(ivImage);
            } else if (lowerImg.endsWith(".png") || lowerImg.endsWith(".jpg") || lowerImg.endsWith(".jpeg")) {
                Glide.with(mContext)
                        .load(showImg)
                        .into(ivImage);
            } else if (lowerImg.endsWith(".xlst") || lowerImg.endsWith(".xls") || lowerImg.endsWith(".xlsm") || lowerImg.endsWith(".xlsb") || lowerImg.endsWith(".xlsx")) {
                Glide.with(mContext)
                        .load(R.drawable.iv_excel_icon)
                        .into(ivImage);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.iv_proposal_cad)
                        .into(ivImage);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lowerImg.endsWith(".pdf")) {
                        getSupportDelegate().start(ProjectProposalDelegate.newInstance("方案书", showImg));
                    } else if (lowerImg.endsWith(".png") || lowerImg.endsWith(".jpg") || lowerImg.endsWith(".jpeg")) {
                        getSupportDelegate().start(ImageDelegate.newInstance(showImg));
                    } else if (lowerImg.endsWith(".xlst") || lowerImg.endsWith(".xls") || lowerImg.endsWith(".xlsm") || lowerImg.endsWith(".xlsb") || lowerImg.endsWith(".xlsx")) {
                        // Spreadsheet files are not opened locally. Their remote address is
                        // appended as the src query parameter of a web viewer page, and that page
                        // is shown in CaveWebDelegate.
                        String url = "http://view.officeapps.live.com/op/view.aspx?src=" + showImg;
                        getSupportDelegate().start(CaveWebDelegate.newInstance(url, "方案书"));
                    } else {
                        // Takes the last path segment as the file name and drops its final
                        // extension for the title. For example, ".../files/plan.v2.dwg" gives
                        // fileName "plan.v2.dwg" and title "plan.v2". With no slash, lastIndexOf
                        // returns -1 and the whole string is used; with no dot, the title equals
                        // the file name.
                        int subIndex = showImg.lastIndexOf("/");
                        String fileName = showImg.substring(subIndex + 1, showImg.length());
                        subIndex = showImg.lastIndexOf("/");
                        String title = fileName.lastIndexOf(".") >= 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
                        getSupportDelegate().start(ProjectProposalOtherDelegate.newInstance(title, fileName, showImg));
                    }
                }
            });
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int isShow = 0;
                    // Only the exact userType "USER_TYPE_MANAGER" yields 1. Any other value gives
                    // 0, and the flag is passed as the last argument of the menu dialog.
                    if (userType.equals("USER_TYPE_MANAGER")) {
                        isShow = 1;
                    } else {
                        isShow = 0;
                    }
                    ProposalSelectDialog dialog = ProposalSelectDialog.create();
                    dialog.setOnActionListener(new ProposalSelectDialog.OnActionListener() {
                        @Override
                        public void share() {
                            // These fields are shared with handler. They are set before the share
                            // starts because the image path finishes later in handleMessage, which
                            // reads them instead of taking arguments.
                            isShowWxFriend = true;
                            isShowWxCircle = true;
                            isShowBill = false;
                            isShowCopy = false;
                            shareTitle = "方案书";
                            shareDescription = "测量大师,让测量一步到位。";
                            shareUrl = item.getShow_img();
                            // This suffix test is applied to the raw show_img without lowering its
                            // case. An image address goes to BitmapUtil.getPic with handler, and
                            // handler later saves and shares the bitmap. Any other address is
                            // shared directly as a web link, with the link itself also passed as
                            // the final URL argument.
                            if (shareUrl.endsWith(".png") || shareUrl.endsWith(".jpg") || shareUrl.endsWith(".jpeg")) {
                                BitmapUtil.getPic(shareUrl, handler);
                            } else {
                                ShareUtil.shareWeb(ProjectProposalListDelegate.this, shareUrl, shareTitle, shareDescription, isShowWxFriend, isShowWxCircle, isShowBill, isShowCopy, shareUrl, null);
                            }
                        }

                        @Override
                        public void delete() {
                            deleteItem(item);
                        }
                    });
                    dialog.showDialog(ProjectProposalListDelegate.this.getContext(), "分享", "删除", "取消", 1, isShow);
                }
            });
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs when the delegate is first shown, not at creation. The 200 ms delayed autoRefresh makes
     * the layout call onRefresh, which performs the first page load.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        mRefreshLayout.autoRefresh(200);
    }

    /**
     * Share options and text used by both sharing paths. share() overwrites them with the same
     * values before each share, so they hold whatever the last share set.
     */
    private boolean isShowWxFriend = true;
    private boolean isShowWxCircle = true;
    private boolean isShowBill = false;
    private boolean isShowCopy = false;
    private String shareTitle = "方案书";
    private String shareDescription = "测量大师,让测量一步到位。";
    private String shareUrl = "";

    // Receives the downloaded bitmap (what == 711), saves it to DCIM and shares it
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a message whose what value matches the test below is handled; any other message
            // is ignored. The bitmap is written as a JPEG named by the current time in
            // milliseconds to the external DCIM folder, and the share uses that saved file's
            // absolute path. If the save fails, the method shows a toast and shares nothing.
            super.handleMessage(msg);
            if (msg.what == 711) {
                Bitmap bmp = (Bitmap) msg.obj;
                String path = PathUtils.getExternalDcimPath();
                String fileName = System.currentTimeMillis() + ".jpg";
                if (!ImageUtils.save(bmp, new File(path, fileName), Bitmap.CompressFormat.JPEG)) {
                    ToastUtils.showShort("保存失败，请稍后重试");
                    return;
                }
                String bigPicPath = new File(path, fileName).getAbsolutePath();
                ShareUtil.shareImg(ProjectProposalListDelegate.this, bigPicPath, shareTitle, shareDescription, isShowWxFriend, isShowWxCircle, isShowBill, isShowCopy);
            }
        }
    };
    /**
     * Directory under external storage that doNext makes sure exists before each upload.
     */
    private String tempBigPicPath = PathUtils.getExternalStoragePath() + "/temp_big_pic";

    private void setListener() {
        // Load-more appends the page numbered mPageNum to proposalList. It relies on a previous
        // refresh having set mPageNum to 2 or more.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("with_paginate", "1");
                map.put("project_id", projectId);
                map.put("page", mPageNum);
                RestClient.builder()
                        .url("/api/account/proposals2")
                        .params(map)
                        .loader(getContext())
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                // On error or failure the footer is closed as unsuccessful, which
                                // leaves more data still allowed, and mPageNum is unchanged, so
                                // the next pull asks for the same page again.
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
                            public void onSuccessResponse(@NonNull ResponseEntity entity) {
                                if (isDestory) {
                                    return;
                                }
                                try {
                                    // The footer is closed as soon as any reply arrives, before
                                    // the body is checked. A reply that fails to parse therefore
                                    // just ends the load without changing the list.
                                    refreshLayout.finishLoadMore(true);
                                    if (entity.isSuccessful()) {
                                        // Only a successful response moves the next request on
                                        // by one page.
                                        mPageNum += 1;
                                        JSONObject jsonObject;
                                        try {
                                            jsonObject = JSON.parseObject(entity.getObj());
                                        } catch (ClassCastException e) {
                                            e.printStackTrace();
                                            return;
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        if (jsonObject == null) {
                                            return;
                                        }
                                        // Each element is copied field by field into a new
                                        // ProposalBean. A missing numeric type becomes 0 through
                                        // getIntValue, and a missing data_obj leaves the title
                                        // unset.
                                        JSONArray data = jsonObject.getJSONArray("data");
                                        if (data != null && data.size() > 0) {
                                            for (int i = 0; i < data.size(); i++) {
                                                JSONObject userObject = data.getJSONObject(i);
                                                ProposalBean proposalBean = new ProposalBean();
                                                proposalBean.setId(userObject.getString("id"));
                                                JSONObject data_obj = userObject.getJSONObject("data_obj");
                                                if (data_obj != null) {
                                                    ProposalBean.DataBean dataBean = new ProposalBean.DataBean();
                                                    dataBean.setTitle(data_obj.getString("title"));
                                                    proposalBean.setData_obj(dataBean);
                                                }
                                                proposalBean.setProject_id(userObject.getString("project_id"));
                                                proposalBean.setShow_img(userObject.getString("show_img"));
                                                proposalBean.setType(userObject.getIntValue("type"));
                                                proposalList.add(proposalBean);
                                            }
                                            if (proposalList != null && proposalList.size() > 0) {
                                                rvList.setVisibility(View.VISIBLE);
                                                llEmptyView.setVisibility(View.GONE);
                                                // More pages are assumed only when this page came
                                                // back full. With mPageSize 15, a page of 15 keeps
                                                // loading enabled, and a page of 9 sets no more
                                                // data.
                                                if (data.size() >= mPageSize) {
                                                    mRefreshLayout.setNoMoreData(false);
                                                } else {
                                                    mRefreshLayout.setNoMoreData(true); //指定没有数据展示
                                                }
                                                // setNewData is called again with the same list
                                                // object that has just grown, so the adapter redraws
                                                // with the appended items.
                                                mShortCutAdapter.setNewData(proposalList);
                                            } else {
                                                rvList.setVisibility(View.GONE);
                                                llEmptyView.setVisibility(View.VISIBLE);
                                            }
                                        } else if (proposalList.isEmpty()) {
                                            rvList.setVisibility(View.GONE);
                                            llEmptyView.setVisibility(View.VISIBLE);
                                        } else {
                                            mRefreshLayout.setNoMoreData(true);
                                        }
                                    } else {
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }).build().get();
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        // Each tagged callback accepts the Uri only if it converts to an existing file, then hands
        // it to doNext. Otherwise it shows a toast, which is the same for the two image sources
        // and different for the file picker.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(@Nullable Uri args) {
                File file = UriUtils.uri2File(args);
                if (file != null && file.exists()) {
                    doNext(args);
                } else {
                    ToastUtils.showLong("无法获取图片地址");
                }
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(@Nullable Uri args) {
                File file = UriUtils.uri2File(args);
                if (file != null && file.exists()) {
                    doNext(args);
                } else {
                    ToastUtils.showLong("无法获取图片地址");
                }
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_SELECT_PDF, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(@Nullable Uri args) {
                File file = UriUtils.uri2File(args);
                if (file != null && file.exists()) {
                    doNext(args);
                } else {
                    ToastUtils.showLong("无法获取文件");
                }
            }
        });
    }

    /**
     * Resolves the Uri to a File, falling back to FileUtil.getRealFilePath when UriUtils returns
     * null. If neither gives an existing file, it shows a toast and uploads nothing. After a
     * successful upload, the server's src value is passed on to upLoadProposal.
     */
    private void doNext(Uri args) {
        File file = UriUtils.uri2File(args);
        if (file == null) {
            String realPath = FileUtil.getRealFilePath(getContext(), args);
            file = FileUtils.getFileByPath(realPath);
        }
        if (file == null || !file.exists()) {
            ToastUtils.showLong("无法获取选中的文件");
            return;
        }
        FileUtils.createOrExistsDir(tempBigPicPath);
        RestClient.builder()
                .url("/api/uploads")
                .file(file)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The error path adds nothing after the default SimpleError handling. The
                        // failure path does not extend SimpleFailure and shows only its own toast.
                        super.onError(code, msg);

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort("文件上传失败，请稍后重试");
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(@NonNull ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            //上传成功
                            JSONObject jsonObject = JSON.parseObject(entity.getObj());
                            // The last path segment of src becomes the proposal title. For
                            // example, "/uploads/x/plan.pdf" gives "plan.pdf", extension included.
                            // The full src is passed as the stored show_img.
                            String picUrl = jsonObject.getString("src");
                            int subIndex = picUrl.lastIndexOf("/");
                            String fileName = picUrl.substring(subIndex + 1, picUrl.length());
                            upLoadProposal(picUrl, fileName);
                        }
                    }
                }).build().upload();
    }

    /**
     * Backing list shared by both loaders and the adapter. onRefresh clears and refills it, and
     * onLoadMore only appends to it.
     */
    private List<ProposalBean> proposalList = new ArrayList<>();

    /**
     * Creates the proposal record with type 1. The title is serialised with Gson into a JSON
     * string and sent as the data parameter, alongside project_id and the uploaded file address.
     * On success the delayed autoRefresh reloads page 1 so the new entry appears.
     */
    private void upLoadProposal(String picUrl, String title) {
        HashMap<String, Object> map = new HashMap<>();
        ProposalBean.DataBean dataBean = new ProposalBean.DataBean();
        dataBean.setTitle(title);
        Gson gson = new Gson();
        String bodyStr = gson.toJson(dataBean);
        map.put("project_id", projectId);
        map.put("show_img", picUrl);
        map.put("data", bodyStr);
        map.put("type", 1);
        RestClient.builder()
                .params(map)
                .loader(getContext())
                .url("/api/account/proposals/")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(@NonNull ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            mRefreshLayout.autoRefresh(200);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build().post();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a project id no request is made. The toast is the only result, and the list
        // keeps what it had.
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.showShort("请求失败，请稍后重试");
            return;
        }
        mPageNum = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("with_paginate", "1");
        map.put("project_id", projectId);
        map.put("page", mPageNum);
        RestClient.builder()
                .url("/api/account/proposals2")
                .params(map)
                .loader(getContext())
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if (!isDestory) mRefreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (!isDestory) mRefreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(@NonNull ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        try {
                            mRefreshLayout.finishRefresh(true);
                            // The page number is advanced before the success check, so any
                            // response that reaches this point makes the next load-more ask for
                            // the following page. After a refresh it is 2, and each later
                            // successful load-more moves it on by one.
                            mPageNum += 1;
                            if (entity.isSuccessful()) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = JSON.parseObject(entity.getObj());
                                } catch (ClassCastException e) {
                                    e.printStackTrace();
                                    return;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // A body that fails to parse or parses to null returns here,
                                // before the clear below, so the old list stays on screen.
                                if (jsonObject == null) {
                                    return;
                                }
                                // The list is cleared and the adapter notified before the new
                                // items are added. A reply with no data array therefore leaves an
                                // empty grid behind the empty view.
                                proposalList.clear();
                                mShortCutAdapter.notifyDataSetChanged();
                                JSONArray data = jsonObject.getJSONArray("data");
                                if (data != null && data.size() > 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        JSONObject userObject = data.getJSONObject(i);
                                        ProposalBean proposalBean = new ProposalBean();
                                        proposalBean.setId(userObject.getString("id"));
                                        JSONObject data_obj = userObject.getJSONObject("data_obj");
                                        if (data_obj != null) {
                                            ProposalBean.DataBean dataBean = new ProposalBean.DataBean();
                                            dataBean.setTitle(data_obj.getString("title"));
                                            proposalBean.setData_obj(dataBean);
                                        }
                                        proposalBean.setProject_id(userObject.getString("project_id"));
                                        proposalBean.setShow_img(userObject.getString("show_img"));
                                        proposalBean.setType(userObject.getIntValue("type"));
                                        proposalList.add(proposalBean);
                                    }
                                    if (proposalList != null && proposalList.size() > 0) {
                                        rvList.setVisibility(View.VISIBLE);
                                        llEmptyView.setVisibility(View.GONE);
                                        // Unlike load-more, this checks the whole list size, which
                                        // after a refresh is the page-1 count. For example, 15
                                        // items keep loading enabled, and 7 items set no more data
                                        // straight away.
                                        if (proposalList.size() >= mPageSize) {
                                            mRefreshLayout.setNoMoreData(false);
                                        } else {
                                            mRefreshLayout.setNoMoreData(true); //指定没有数据展示
                                        }
                                        // The grid is reattached only when page 1 has items. An
                                        // empty page goes to the empty state without calling
                                        // initRecyclerView.
                                        initRecyclerView();
                                    } else {
                                        rvList.setVisibility(View.GONE);
                                        llEmptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    rvList.setVisibility(View.GONE);
                                    llEmptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }).build().get();
    }
}

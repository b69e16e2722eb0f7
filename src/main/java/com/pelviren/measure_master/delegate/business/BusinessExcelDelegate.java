/*
 * Shows a project's attachments in a three-column grid, loads them page by page from the server,
 * uploads new files and deletes existing ones. onRefresh fetches page 1 and replaces the list, and
 * the load-more listener appends later pages. Both share excelList and mPageNum, and compare row
 * counts with 15 to decide when the data has ended. Adding goes through ProjectProposalDialog and
 * a permission check, then through a global callback registered in setListener that passes the
 * picked Uri to doNext; doNext uploads the file and upLoadProposal then posts an attachment
 * record. A successful record post or deletion calls autoRefresh, so the grid reloads from page 1.
 */
package com.pelviren.measure_master.delegate.business;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
import com.pelviren.measure_master.delegate.projectDetail.book.ProjectProposalOtherDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.BusinessExcelBean;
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
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnRefreshListener so that setListener can register this fragment itself and the
 * refresh layout calls onRefresh directly.
 */
public class BusinessExcelDelegate extends LatteDelegate implements OnRefreshListener {
    /**
     * Created on the first add tap and reused afterwards, but its action listener is replaced on
     * every tap.
     */
    private ProjectProposalDialog proposalDialog;
    /**
     * Read from the arguments in onCreate and sent with every list and upload request. An empty
     * value makes onRefresh stop before any request.
     */
    private String projectId;

    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_proposal_list;
    }

    /**
     * The fragment should be built through this factory, because onCreate reads the "projectId"
     * argument from getArguments() without checking for a missing bundle.
     */
    public static BusinessExcelDelegate newInstance(String projectId) {
        BusinessExcelDelegate fragment = new BusinessExcelDelegate();

        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        projectId = getArguments().getString("projectId");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        tvName.setText("附件");
        // Needs the bound views, since it installs listeners on mRefreshLayout. No data is loaded
        // here; the first load starts in onLazyInitView.
        setListener();
    }

    /**
     * Called after each refresh that returns rows. It sets the layout manager and adapter again
     * each time. The adapter is handed the same excelList object that load-more later appends to.
     */
    private void initRecyclerView() {
        mShortCutAdapter.setNewData(excelList);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(mShortCutAdapter);

    }

    /**
     * The next page to request. onRefresh sets it to 1, and its success callback advances it to 2.
     * Each successful load-more then adds one, so after a refresh and two load-mores the next
     * request asks for page 4.
     */
    private int mPageNum = 1;
    /**
     * Never sent to the server; it is only compared with row counts. A page shorter than 15 rows
     * is taken as the last one.
     */
    private int mPageSize = 15;
    /**
     * Backing list for the adapter. onRefresh clears and refills it, and load-more appends to it.
     */
    private List<BusinessExcelBean> excelList = new ArrayList<>();

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Binds each attachment to a thumbnail and a title. A tap on the cell opens a dialog that can
     * view the file or delete it.
     */
    BaseQuickAdapter mShortCutAdapter = new BaseQuickAdapter<BusinessExcelBean, BaseViewHolder>(R.layout.item_project_proposal) {
        @Override
        protected void convert(BaseViewHolder helper, BusinessExcelBean item) {
            ImageView ivDel = helper.getView(R.id.iv_del);
            ImageView ivImage = helper.getView(R.id.iv_image);
            TextView tvName = helper.getView(R.id.tv_name);

            // The file URL decides both the icon shown here and which viewer the view action
            // opens.
            String showImg = item.getFile_src();

            ivDel.setVisibility(View.GONE);
            // Cells are recycled, so an item without a URL clears the text, cancels any pending
            // Glide load and removes the click handler. Otherwise the cell would keep the image
            // and handler of the item it showed before.
            if (TextUtils.isEmpty(showImg)) {
                tvName.setText("");
                Glide.with(mContext).clear(ivImage);
                helper.itemView.setOnClickListener(null);
                return;
            }
            tvName.setText(item.getTitle());
            // Lowercasing with Locale.ROOT gives the same result on every device locale, so
            // "PLAN.PDF" becomes "plan.pdf" before the suffix tests.
            String lowerImg = showImg.toLowerCase(Locale.ROOT);
            // Matching is on the suffix regardless of case. Any unlisted extension falls through
            // to the CAD icon.
            if (lowerImg.endsWith(".pdf")) {
                Glide.with(mContext).load(R.drawable.iv_proposal_pdf).into(ivImage);
            } else if (lowerImg.endsWith(".png") || lowerImg.endsWith(".jpg") || lowerImg.endsWith(".jpeg")) {
                // Images are loaded from the attachment URL itself as their thumbnail. All other
                // types show a bundled drawable.
                Glide.with(mContext).load(showImg).into(ivImage);
            } else if (lowerImg.endsWith(".xlst") || lowerImg.endsWith(".xls") || lowerImg.endsWith(".xlsm") || lowerImg.endsWith(".xlsb") || lowerImg.endsWith(".xlsx")) {
                Glide.with(mContext).load(R.drawable.iv_excel_icon).into(ivImage);
            } else {
                Glide.with(mContext).load(R.drawable.iv_proposal_cad).into(ivImage);
            }
            // The handler captures showImg and lowerImg from this binding, so it always acts on
            // the item that was bound to the cell.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserProfile profile = AccountManager.getCurrentUser();
                    // 1 when the attachment was uploaded by the current user, otherwise 0
                    int belongMe = 0;
                    // With no logged-in user, belongMe stays 0.
                    if (profile != null && profile.getId().equals(item.getAccount_id())) {
                        belongMe = 1;
                    }
                    // A new dialog is created on each tap. Its listener decides what the view and
                    // delete actions do for this item.
                    ProposalSelectDialog dialog = ProposalSelectDialog.create();
                    dialog.setOnActionListener(new ProposalSelectDialog.OnActionListener() {
                        @Override
                        public void share() {
                            // Uses the same suffix tests as the icon choice above, so the icon a
                            // user sees matches the viewer that opens.
                            if (lowerImg.endsWith(".pdf")) {
                                getSupportDelegate().start(ProjectProposalDelegate.newInstance("附件", showImg));
                            } else if (lowerImg.endsWith(".png") || lowerImg.endsWith(".jpg") || lowerImg.endsWith(".jpeg")) {
                                getSupportDelegate().start(ImageDelegate.newInstance(showImg));
                            } else if (lowerImg.endsWith(".xlst") || lowerImg.endsWith(".xls") || lowerImg.endsWith(".xlsm") || lowerImg.endsWith(".xlsb") || lowerImg.endsWith(".xlsx")) {
                                // Spreadsheets are opened in the web delegate through an online
                                // viewer page, with the file URL appended as it stands.
                                String htmlPath = "http://view.officeapps.live.com/op/view.aspx?src=" + showImg;
                                getSupportDelegate().start(CaveWebDelegate.newInstance(htmlPath, "附件"));
                            } else {
                                String fileName = showImg.substring(showImg.lastIndexOf("/") + 1, showImg.length());
                                String otherTitle = fileName.lastIndexOf(".") >= 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
                                getSupportDelegate().start(ProjectProposalOtherDelegate.newInstance(otherTitle, fileName, showImg));
                            }
                        }

                        @Override
                        public void delete() {
                            // Deletion does not run at once: deleteItem first asks for
                            // confirmation.
                            deleteItem(item);
                        }
                    });
                    // Passes the three button labels, then 1 and belongMe as the last two
                    // arguments.
                    dialog.showDialog(BusinessExcelDelegate.this.getContext(), "查看", "删除", "取消", 1, belongMe);
                }
            });
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
        }
    };


    /**
     * Only a successful result for request code 1 is handled. The returned Uri is handed to
     * openFile, which expects data to be present with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Uri uri = data.getData();
            openFile(getContext(), uri);
        }
    }

    /**
     * Wraps an ACTION_VIEW intent for the Uri in a system chooser. FLAG_ACTIVITY_NEW_TASK is set
     * on both intents so that a context that is not an Activity can start it. If no app can handle
     * the intent, a short toast is shown instead.
     */
    public void openFile(Context context, Uri uri) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置intent的Action属性
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(Intent.createChooser(intent, "请选择对应的软件打开该附件！").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("很抱歉，出错了");
        }
    }

    /**
     * Shows a confirmation dialog. Only the confirm action sends a DELETE for the attachment's id;
     * cancel does nothing.
     */
    private void deleteItem(BusinessExcelBean item) {
        TextDialog dialog = TextDialog.create();
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                // The item id is appended to the attachment path. The loader shows progress while
                // the request runs.
                RestClient.builder().loader(getContext()).url("/api/account/price-sheets-attachment/"+item.getId()).error(new SimpleError())
                        .failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // After a successful delete the grid is reloaded from page 1 rather than
                        // removing the row locally. A rejected delete shows the server message.
                        if(response.isSuccessful()){
                            mRefreshLayout.autoRefresh(200);
                        }else{
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                }).build().delete();
            }

            @Override
            public void cancel() {

            }
        });
        // The arguments are the title, the message, then the two button labels.
        dialog.showDialog(getContext(),"确认删除","确定要删除该附件吗？","取消","确定");
    }


    /**
     * ButterKnife routes taps on the back and add icons here.
     */
    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back pops this fragment from the delegate stack.
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                if (proposalDialog == null) {
                    proposalDialog = ProjectProposalDialog.create();
                }
                // Each of the three options requires both camera and storage permission to be
                // granted already. If they are not, an explanatory dialog is shown, and its
                // callback starts the same action.
                proposalDialog.setOnActionListener(new ProjectProposalDialog.OnActionListener() {
                    @Override
                    public void takePhoto() {
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // The tag passed here selects which callback registered in setListener
                            // receives the resulting Uri.
                            startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                        } else {
                            PermissionUserDialog.Companion.create().showDialog(requireContext(),
                                    "为体验测量大师完整的功能，现申请开启相机和存储相关权限",
                                    () -> {
                                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                        return null;
                                    });
                        }
                    }

                    @Override
                    public void local() {
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // The local option uses the TAG_INSTALL_MEDIA tag, so its result
                            // arrives in the second callback registered in setListener.
                            startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                        } else {
                            PermissionUserDialog.Companion.create().showDialog(requireContext(),
                                    "为体验测量大师完整的功能，现申请开启相机和存储相关权限",
                                    () -> {
                                        startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                                        return null;
                                    });
                        }
                    }

                    @Override
                    public void file() {
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // The file option uses the TAG_SELECT_PDF tag, whose callback shows a
                            // different toast when the file cannot be found.
                            startCameraWithCheck(CallbackType.TAG_SELECT_PDF);
                        } else {
                            PermissionUserDialog.Companion.create().showDialog(requireContext(),
                                    "为体验测量大师完整的功能，现申请开启相机和存储相关权限",
                                    () -> {
                                        startCameraWithCheck(CallbackType.TAG_SELECT_PDF);
                                        return null;
                                    });
                        }
                    }
                });
                // The dialog is shown with true as its second argument.
                proposalDialog.showDialog(getContext(), true);
                break;
            default:
                break;
        }
    }


    /**
     * Only calls the parent. The callbacks added in setListener are not removed here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The first load happens here. autoRefresh starts the refresh animation after 200 ms and calls
     * onRefresh through the listener set in setListener.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mRefreshLayout.autoRefresh(200);
    }

    /**
     * Installs the load-more and refresh listeners and registers three global upload callbacks,
     * one for each add option.
     */
    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Same query as onRefresh except that the page is the current mPageNum.
                HashMap<String, Object> map = new HashMap<>();
                map.put("with_paginate", "1");
                map.put("project_id", projectId);
                map.put("page", mPageNum);

                RestClient.builder().url("/api/account/price-sheets-attachment").params(map).loader(getContext())
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                // A failed request closes load-more as failed without changing
                                // mPageNum, so scrolling again asks for the same page.
                                refreshLayout.finishLoadMore(false);
                            }
                        })
                        .failure(new SimpleFailure() {
                            @Override
                            public void onFailure() {
                                super.onFailure();
                                refreshLayout.finishLoadMore(false);
                            }
                        }).filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        try {
                            // Load-more is marked finished as soon as any response arrives, before
                            // the response is checked.
                            refreshLayout.finishLoadMore(true);
                            if (response.isSuccessful()) {
                                // The page counter advances on every successful response, even if
                                // the body then fails to parse.
                                mPageNum += 1;
                                JSONObject jsonObj;
                                try {
                                    jsonObj = JSON.parseObject(response.getObj());
                                } catch (ClassCastException e) {
                                    e.printStackTrace();
                                    return;
                                } catch (JSONException je) {
                                    je.printStackTrace();
                                    return;
                                }
                                if (jsonObj == null) return;
                                JSONArray jsonArray = jsonObj.getJSONArray("data");

                                // Rows from this page are appended to the rows already shown. The
                                // fields are copied one by one from each JSON object.
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JSONObject json = jsonArray.getJSONObject(i);
                                        BusinessExcelBean bean = new BusinessExcelBean();
                                        bean.setId(json.getIntValue("id"));
                                        bean.setTitle(json.getString("title"));
                                        bean.setProject_id(json.getString("project_id"));
                                        bean.setFile_src(json.getString("file_src"));
                                        bean.setAccount_id(json.getString("account_id"));

                                        excelList.add(bean);
                                    }
                                    if (excelList != null && excelList.size() > 0) {
                                        rvList.setVisibility(View.VISIBLE);
                                        llEmptyView.setVisibility(View.GONE);
                                        // Uses the size of this page only. For example, 15 rows
                                        // leave more data to load, while 7 rows mark the end.
                                        if (jsonArray.size() < mPageSize) {
                                            mRefreshLayout.setNoMoreData(true);
                                        } else {
                                            mRefreshLayout.setNoMoreData(false);
                                        }
                                        // Hands the adapter the same list object it already holds,
                                        // so it redraws with the appended rows.
                                        mShortCutAdapter.setNewData(excelList);
                                    } else {
                                        rvList.setVisibility(View.GONE);
                                        llEmptyView.setVisibility(View.VISIBLE);
                                    }
                                } else if (excelList.isEmpty()) {
                                    rvList.setVisibility(View.GONE);
                                    llEmptyView.setVisibility(View.VISIBLE);
                                } else {
                                    mRefreshLayout.setNoMoreData(true);
                                }
                            } else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).build().get();
            }
        });
        mRefreshLayout.setOnRefreshListener(this);


        // The three callbacks differ only in their tag and their toast text. Each requires the Uri
        // to resolve to an existing file before doNext runs.
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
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

        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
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

        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_SELECT_PDF, new SimpleGlobalCallback<Uri>() {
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
     * A directory on external storage that doNext creates, if absent, before each upload.
     */
    private String tempBigPicPath = PathUtils.getExternalStoragePath() + "/temp_big_pic";

    /**
     * Resolves the Uri to a file, falling back to FileUtil.getRealFilePath when uri2File returns
     * null. It then uploads the file, and on success registers the server's "src" as an attachment
     * through upLoadProposal. Two requests are needed: the file upload first, then the record
     * post.
     */
    private void doNext(Uri args) {
        File file = UriUtils.uri2File(args);
        if (file == null) {
            file = FileUtils.getFileByPath(FileUtil.getRealFilePath(getContext(), args));
        }
        if (file != null && file.exists()) {
            FileUtils.createOrExistsDir(tempBigPicPath);

            // An effectively final copy of the file, needed so the inner callback can read it.
            File finalFile = file;
            RestClient.builder().url("/api/uploads")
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
                            // A transport failure shows a toast. A server error only goes to
                            // SimpleError.
                            ToastUtils.showShort("文件上传失败，请稍后重试");
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            // An unsuccessful upload response is ignored, and no record is posted.
                            if (response.isSuccessful()) {
                                String obj = response.getObj();
                                JSONObject jsonObject = JSON.parseObject(obj);
                                String src = jsonObject.getString("src");

                                String title = finalFile.getAbsolutePath();
                                // For "/storage/emulated/0/DCIM/a.jpg" the title is "a.jpg".
                                // Unlike the view action, the title keeps the extension.
                                String titleLast = title.substring(title.lastIndexOf("/") + 1, title.length());
                                upLoadProposal(src, titleLast);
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
     * Posts the project id, the uploaded file's URL and the title as a new attachment. On success
     * the grid reloads from page 1, so the new file appears.
     */
    private void upLoadProposal(String picUrl, String title) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("project_id", projectId);
        map.put("file_src", picUrl);
        map.put("title", title);
        RestClient.builder().params(map).loader(getContext()).url("/api/account/price-sheets-attachment").error(new SimpleError())
                .failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity response) {
                if (response.isSuccessful()) {
                    mRefreshLayout.autoRefresh(200);
                } else {
                    ToastUtils.showLong(response.getMsg());
                }
            }
        }).build().post();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A missing project id shows a toast and returns without sending a request.
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.showShort("请求失败，请稍后重试");
            return;
        }
        // A refresh always starts again at page 1, whatever load-more had reached.
        mPageNum = 1;


        HashMap<String, Object> map = new HashMap<>();
        map.put("with_paginate", "1");
        map.put("project_id", projectId);
        map.put("page", mPageNum);

        RestClient.builder().url("/api/account/price-sheets-attachment").params(map).loader(getContext()).error(new SimpleError() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // A failed request finishes the refresh as failed and leaves the list and mPageNum
                // unchanged.
                mRefreshLayout.finishRefresh(false);
            }
        })
                .failure(new SimpleFailure() {
            @Override
            public void onFailure() {
                super.onFailure();
                mRefreshLayout.finishRefresh(false);
            }
        }).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity response) {
                try {
                    mRefreshLayout.finishRefresh(true);
                    // Advances to page 2 on any response, whether or not it is marked successful,
                    // so the next load-more asks for page 2.
                    mPageNum += 1;
                    if (response.isSuccessful()) {
                        JSONObject jsonObj;
                        try {
                            // The response body must be a JSON object with a "data" array. A body
                            // that cannot be parsed ends the handler, leaving the list and
                            // the previous views as they were.
                            jsonObj = JSON.parseObject(response.getObj());
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                            return;
                        } catch (JSONException je) {
                            je.printStackTrace();
                            return;
                        }
                        if (jsonObj == null) return;
                        // The list is cleared once the response has been parsed. A refresh
                        // therefore never shows rows left over from earlier pages.
                        excelList.clear();
                        mShortCutAdapter.notifyDataSetChanged();
                        JSONArray jsonArray = jsonObj.getJSONArray("data");

                        if (jsonArray != null && jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                BusinessExcelBean bean = new BusinessExcelBean();
                                bean.setId(json.getIntValue("id"));
                                bean.setProject_id(json.getString("project_id"));
                                bean.setFile_src(json.getString("file_src"));
                                bean.setTitle(json.getString("title"));
                                bean.setAccount_id(json.getString("account_id"));
                                excelList.add(bean);
                            }
                            if (excelList != null && excelList.size() > 0) {
                                rvList.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                // The list was cleared before filling, so its size equals this
                                // page's row count. Fewer than 15 rows means there is nothing more
                                // to load.
                                if (excelList.size() < mPageSize) {
                                    mRefreshLayout.setNoMoreData(true);
                                } else {
                                    mRefreshLayout.setNoMoreData(false);
                                }
                                // Rebinds the grid to the refilled list.
                                initRecyclerView();
                            } else {
                                rvList.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty "data" array shows the empty view; the list was already
                            // cleared above.
                            rvList.setVisibility(View.GONE);
                            llEmptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showLong(response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).build().get();
    }
}

/*
 * Runs the screen where a user adds or edits one design drawing for a project: they give it a
 * name, upload an image or a CAD/PDF file, optionally enter an external link, and save. Tapping
 * the upload area calls showUploadDialog, which starts the picker under
 * CallbackType.TAG_UPLOAD_DESIGN; the Uri that comes back is handled by the callback registered in
 * onBindView. That callback checks the file, compresses images with Luban into a temp folder,
 * uploads the file to /api/uploads, and stores the returned "src" in mDesignChangedUrl. Saving
 * calls uploadPic. It POSTs a new design when projectDesignBean is null and PATCHes the existing
 * one otherwise, then posts an EventBus event and pops the screen.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.Manifest;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Lifecycle order matters here: onCreate reads the arguments into projectDesignBean and projectId,
 * onBindView prepares the temp folder and registers the upload callback, and onLazyInitView fills
 * the views from projectDesignBean, so the mode is already known when the views are filled.
 */
public class ProjectDesignDelegate extends LatteDelegate {

    /**
     * Null means add mode and non-null means edit mode; onLazyInitView, uploadPic and the save
     * click all branch on this.
     */
    private ProjectDesignBean projectDesignBean;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.iv_design)
    ImageView ivDesign;
    @BindView(R.id.tv_cad)
    TextView tvCad;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.tv_reupload)
    TextView tvReupload;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.tv_select4)
    TextView tvSelect4;
    @BindView(R.id.rl_designname)
    LinearLayout rlDesignname;
    @BindView(R.id.rl_out_url)
    RelativeLayout rlOutUrl;
    @BindView(R.id.et_outurl)
    EditText etOutUrl;
    private String tempDesignPicPath = "";// 压缩后的设计图临时存放目录
    private String mDesignPicUrl = "";
    /**
     * Server URL of the current design file; empty means there is no design, and tv_delete resets
     * it to that state; save is refused when it is empty unless edit mode can fall back to the
     * bean's URL.
     */
    private String mDesignChangedUrl = "";
    /**
     * Set from edTitle only when save is tapped, just before uploadPic reads it for the "name"
     * parameter.
     */
    private String designName = "";
    private String mUserType;
    private int mStageId;
    /**
     * Only sent when a new design is created; the edit request addresses the design by its own id
     * instead.
     */
    private String projectId;
    /**
     * Name sent as file_name: the last path segment of the uploaded URL for images, the local file
     * name for CAD/PDF files, or the bean's value in edit mode.
     */
    private String fileName = "";

    /**
     * 设置布局
     */
    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_project_design;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        Log.e("AAAA", "添加设计图1");
        // On API levels above Q, the temp folder is taken from the context's external files dir;
        // older levels use PathUtils' external app files path; either way it ends in
        // /temp_design_pic.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            tempDesignPicPath = getContext().getExternalFilesDir(null).getAbsolutePath() + "/temp_design_pic";
        } else {
            tempDesignPicPath = PathUtils.getExternalAppFilesPath() + "/temp_design_pic";
        }

        // Creates the folder up front so Luban has a target directory; it is created again before
        // each compression in case it was removed meanwhile.
        FileUtils.createOrExistsDir(tempDesignPicPath);

        // The picker started in showUploadDialog delivers its result to this callback because both
        // use CallbackType.TAG_UPLOAD_DESIGN; every later step of the upload starts from here.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_UPLOAD_DESIGN,
                new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable Uri args) {

                        // 照片的原始资源地址
                        File originalDesignPicFile = UriUtils.uri2File(args);
                        // When UriUtils cannot turn the Uri into a File, the Uri's raw path is
                        // tried as a file path instead.
                        if(originalDesignPicFile == null){
                            originalDesignPicFile = new File(args.getPath());
                        }

                        if(originalDesignPicFile == null){
                            ToastUtils.showLong("无法选中该文件");
                            return;
                        }

                        // Stops with a toast when the resolved path points to nothing on disk, for
                        // example when the fallback path is not a real file.
                        if(!originalDesignPicFile.exists()){
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }
                        // 20*1024*1024 = 20,971,520 bytes is the upper limit; a file one byte
                        // larger is rejected before any upload or compression starts.
                        if(originalDesignPicFile.length() > 20*1024*1024){
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }

                        // Lowercasing makes the extension checks case-insensitive, so "PLAN.JPG"
                        // takes the image branch; any extension not listed in either branch is
                        // ignored without a message.
                        String lowerPath = originalDesignPicFile.getPath().toLowerCase();
                        // 判断是图片还是CAD
                        if(lowerPath.endsWith(".png") || lowerPath.endsWith(".jpeg") || lowerPath.endsWith(".jpg")){
                            // 创建临时存放图片的文件夹
                            FileUtils.createOrExistsDir(tempDesignPicPath);
                            Log.e("AAAA","选择图片Uri: " + args);
                            Log.e("AAAA","选择图片File: " + originalDesignPicFile.getAbsolutePath());

                            // Shows the local file as a preview right away; after a successful
                            // upload it is replaced by the server copy.
                            rlEmpty.setVisibility(View.GONE);
                            rlContent.setVisibility(View.VISIBLE);
                            ivDesign.setVisibility(View.VISIBLE);
                            tvCad.setVisibility(View.GONE);
                            Glide.with(getContext())
                                    .load(originalDesignPicFile)
                                    .into(ivDesign);
                            // 压缩图片后再上传，小于500KB的不压缩
                            Luban.with(getContext())
                                    .load(originalDesignPicFile)
                                    .ignoreBy(500)
                                    .setTargetDir(tempDesignPicPath)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Paths that are empty or end in .gif are excluded
                                            // from compression, so Luban passes them on without
                                            // compressing them.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                            LatteLoader.showLoading(getContext());
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // Hides the loader shown in onStart, then stops if
                                            // compression gave no file or an empty one, so nothing
                                            // is uploaded.
                                            LatteLoader.stopLoading();
                                            // 检查压缩后的文件
                                            if (file == null || file.length() == 0) {
                                                ToastUtils.showLong("图片上传失败");
                                                Log.i("AAAA", "图片压缩失败");
                                                return;
                                            }

                                            // 上传失败时删除压缩文件
                                            RestClient.builder()
                                                    .url("/api/uploads")
                                                    .file(file)
                                                    .error(new SimpleError() {
                                                        @Override
                                                        public void onError(int code, String msg) {
                                                            super.onError(code, msg);
                                                            // Only files inside the temp folder are deleted;
                                                            // when Luban hands back the user's original (below
                                                            // 500 KB or excluded by the filter), its parent
                                                            // differs and the original is kept.
                                                            if (new File(tempDesignPicPath).equals(file.getParentFile())) FileUtils.delete(file);
                                                        }
                                                    })
                                                    .failure(new SimpleFailure() {
                                                        @Override
                                                        public void onFailure() {
                                                            super.onFailure();
                                                            if (new File(tempDesignPicPath).equals(file.getParentFile())) FileUtils.delete(file);
                                                        }
                                                    })
                                                    .filterSuccess(new IFilterSuccess() {
                                                        @Override
                                                        public void onSuccessResponse(ResponseEntity response) {
                                                            // Skips all view work once isDestory is set, because
                                                            // the upload can finish after the screen has been
                                                            // closed.
                                                            if (isDestory)
                                                                return;
                                                            LatteLoader.stopLoading();
                                                            if (response.isSuccessful()) {
                                                                // The response body is parsed as JSON and its "src"
                                                                // field becomes the design URL that save will send.
                                                                JSONObject object = JSON.parseObject(response.getObj());
                                                                mDesignChangedUrl = object.getString("src");
                                                                int lastIndexOf = mDesignChangedUrl.lastIndexOf("/");
                                                                // Keeps everything after the last slash: for
                                                                // "/files/a1/plan.jpg" lastIndexOf gives 9 and
                                                                // fileName becomes "plan.jpg"; with no slash the
                                                                // index is -1 and the whole string is kept.
                                                                fileName = mDesignChangedUrl.substring(lastIndexOf + 1, mDesignChangedUrl.length());
                                                                Log.e("AAAA", "上传成功，URL: " + mDesignChangedUrl);

                                                                rlEmpty.setVisibility(View.GONE);
                                                                tvCad.setVisibility(View.GONE);
                                                                ivDesign.setVisibility(View.VISIBLE);
                                                                rlContent.setVisibility(View.VISIBLE);
                                                                Log.e("AAAA", "开始加载图片到ivDesign");
                                                                // Reloads the preview from the uploaded URL, so what
                                                                // is shown matches what will be saved.
                                                                Glide.with(getContext())
                                                                        .load(mDesignChangedUrl)
                                                                        .into(ivDesign);
                                                            } else {
                                                                Log.i("AAAA", "上传原图失败");
                                                            }
                                                        }
                                                    })
                                                    .build()
                                                    .upload();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A compression error only logs and hides the loader;
                                            // the local preview stays visible, but
                                            // mDesignChangedUrl is unchanged, so save still uses
                                            // the previous URL or is refused.
                                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                                            LatteLoader.stopLoading();
                                        }
                                    }).launch();
                        }else if(lowerPath.endsWith(".dwg") || lowerPath.endsWith(".dxf") || lowerPath.endsWith(".dwt") || lowerPath.endsWith(".dwf") || lowerPath.endsWith(".pdf")){
                            // Effectively final copy, so the anonymous success handler below can
                            // read the picked file.
                            File finalDesignPicFile = originalDesignPicFile;
                            // CAD and PDF files are uploaded as picked, with no compression step
                            // and no temp copy to clean up.
                            RestClient.builder()
                                    .url("/api/uploads")
                                    .file(originalDesignPicFile)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            super.onError(code, msg);
                                        }
                                    })
                                    .failure(new SimpleFailure() {
                                        @Override
                                        public void onFailure() {
                                            super.onFailure();
                                        }
                                    })
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity response) {
                                            if (isDestory)
                                                return;
                                            LatteLoader.stopLoading();
                                            if (response.isSuccessful()) {
                                                JSONObject object = JSON.parseObject(response.getObj());
                                                mDesignChangedUrl = object.getString("src");
                                                int lastIndexOf = mDesignChangedUrl.lastIndexOf("/");
                                                // Unlike the image branch, the label and fileName
                                                // come from the local file's name rather than the
                                                // server URL, so the user sees the name they picked.
                                                String designPath = finalDesignPicFile.getAbsolutePath();
                                                tvCad.setText(designPath.substring(designPath.lastIndexOf("/") + 1, designPath.length()));
                                                fileName = designPath.substring(designPath.lastIndexOf("/") + 1, designPath.length());

                                                tvCad.getAutoLinkMask();

                                                // CAD/PDF files are shown as a text label in tvCad
                                                // instead of an image preview.
                                                rlEmpty.setVisibility(View.GONE);
                                                tvCad.setVisibility(View.VISIBLE);
                                                ivDesign.setVisibility(View.GONE);
                                                rlContent.setVisibility(View.VISIBLE);
                                            } else {
                                                Log.i("AAAA", "上传原图失败");
                                            }
                                        }
                                    })
                                    .build()
                                    .upload();
                        }
                    }
                });

    }

    /**
     * Sends the save request for the design whose file URL is url, reading designName, fileName,
     * projectId and the external-link field; it returns without a request when the link is
     * invalid.
     */
    private void uploadPic(String url) {
        // 外链
        String outUrl = etOutUrl.getText().toString().trim();
        // Add mode uses form keys indexed as designs[0][...] plus project_id, while edit mode
        // below uses plain keys.
        if (projectDesignBean == null) {
            HashMap params = new HashMap<>();
            if(!TextUtils.isEmpty(outUrl)){
                // A non-empty link must start with "http", otherwise a toast is shown and nothing
                // is sent; an empty link simply leaves the link key out of the request.
                if(!outUrl.startsWith("http") && !outUrl.startsWith("https")){
                    ToastUtils.showShort("请输入合法的外部链接");
                    return;
                }
                params.put("designs[0][cc_design_url]", outUrl);
            }
            params.put("designs[0][name]", designName);
            params.put("designs[0][cc_design]", url);
            params.put("designs[0][file_name]", fileName);
            params.put("project_id", projectId);
            Log.e("AAAA", "新增设计图请求参数: " + params.toString());
            // POST to the collection endpoint; .loader(getContext()) is passed to the builder
            // along with the parameters.
            RestClient.builder()
                    .url("/api/account/project-designs")
                    .loader(getContext())
                    .params(params)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                ToastUtils.showLong("保存成功");
                                // Posts a "PROJECTDETAIL_DESIGN" MessageEvent before popping, so
                                // subscribers can refresh their design list after the screen
                                // closes.
                                MessageEvent messageEvent = new MessageEvent("PROJECTDETAIL_DESIGN", null);
                                EventBus.getDefault().post(messageEvent);
                                getSupportDelegate().pop();
                            } else {
                                ToastUtils.showLong(response.getObj());
                            }
                        }
                    })
                    .build()
                    .post();
        } else {
            // Edit mode: same link check, but keys are not indexed and no project_id is sent.
            HashMap params = new HashMap<>();
            if(!TextUtils.isEmpty(outUrl)){
                if(!outUrl.startsWith("http") && !outUrl.startsWith("https")){
                    ToastUtils.showShort("请输入合法的外部链接");
                    return;
                }
                params.put("cc_design_url", outUrl);
            }
            params.put("name", designName);
            params.put("cc_design", url);
            // When no new file was uploaded on this screen, fileName is empty, so the bean's
            // stored file name is sent instead.
            if(TextUtils.isEmpty(fileName)){
                params.put("file_name", projectDesignBean.getFile_name());
            }else{
                params.put("file_name", fileName);
            }
            Log.e("AAAA", "编辑设计图请求参数: " + params.toString());
            // PATCH to the URL of this design's id, so only the sent fields change on the record.
            RestClient.builder()
                    .url("/api/account/project-designs/"+projectDesignBean.getId())
                    .loader(getContext())
                    .params(params)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                ToastUtils.showLong("保存成功");
                                MessageEvent messageEvent = new MessageEvent("PROJECTDETAIL_DESIGN", null);
                                EventBus.getDefault().post(messageEvent);
                                getSupportDelegate().pop();
                            } else {
                                // In edit mode a failure toasts response.getMsg(), while the add
                                // path toasts response.getObj().
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    })
                    .build()
                    .patch();
        }
    }

    /**
     * Passing null as designBean opens the screen in add mode; both values travel in the arguments
     * Bundle that onCreate reads.
     */
    public static ProjectDesignDelegate newInstance(ProjectDesignBean designBean, String projectId) {
        Bundle args = new Bundle();
        args.putSerializable("projectDesignBean", designBean);
        args.putString("projectId", projectId);
        ProjectDesignDelegate fragment = new ProjectDesignDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Expects the arguments set by newInstance; a delegate built without them would get a null
        // Bundle here.
        projectDesignBean = (ProjectDesignBean) args.getSerializable("projectDesignBean");
        projectId = args.getString("projectId");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // In edit mode the title, name field and preview are filled from the bean; in add mode
        // only the empty upload area is shown.
        if (projectDesignBean != null) {
            // 编辑
            tvTitle.setText("编辑设计图");
            designName = projectDesignBean.getName();
            if (!TextUtils.isEmpty(designName)) {
                edTitle.setText(designName);
            }
            // Starting from the bean's URL and file name lets a save without a new upload resend
            // the existing file.
            mDesignChangedUrl = projectDesignBean.getDesignUrl();
            fileName = projectDesignBean.getFile_name();
            if (!TextUtils.isEmpty(mDesignChangedUrl)) {
                rlEmpty.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
                // Extensions are compared as stored, without lowercasing, so a URL ending in
                // ".PNG" matches neither branch and only the content container is shown.
                if(mDesignChangedUrl.endsWith(".png") || mDesignChangedUrl.endsWith(".jpeg") || mDesignChangedUrl.endsWith(".jpg")){
                    Glide.with(getContext())
                            .load(mDesignChangedUrl)
                            .into(ivDesign);
                    tvCad.setVisibility(View.GONE);
                    ivDesign.setVisibility(View.VISIBLE);
                }else if(mDesignChangedUrl.endsWith(".dwg") || mDesignChangedUrl.endsWith(".dxf") || mDesignChangedUrl.endsWith(".dwt") || mDesignChangedUrl.endsWith(".dwf") || mDesignChangedUrl.endsWith(".pdf")){
                    tvCad.setVisibility(View.VISIBLE);
                    ivDesign.setVisibility(View.GONE);
                    tvCad.setText(fileName);
                }

            } else {
                // An edit-mode bean with no design URL shows the empty upload area, as add mode
                // does.
                rlEmpty.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
            }
        } else {
            tvTitle.setText("添加设计图");
            rlEmpty.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.rl_upload, R.id.tv_reupload, R.id.tv_add,  R.id.tv_select1, R.id.tv_select2, R.id.tv_select3, R.id.tv_select4,R.id.iv_design})
    public void onClick(View view) {
        // All clicks are routed here through ButterKnife's @OnClick binding on the listed view
        // ids.
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_design:
                // Opens the full-size viewer only when there is an uploaded URL; CAD/PDF URLs are
                // passed to it too when the image view is tapped.
                if(!TextUtils.isEmpty(mDesignChangedUrl)){
                    getSupportDelegate().start(ImageDelegate.newInstance(mDesignChangedUrl));
                }
                break;
            case R.id.tv_delete:
                // Clears only the uploaded URL and shows the empty area; in edit mode save can
                // still fall back to the bean's original URL.
                mDesignChangedUrl = "";
                rlEmpty.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                break;
            case R.id.rl_upload:
            case R.id.tv_reupload:
                showUploadDialog();
                break;
            // Each preset fills the name field with a room name; the first argument to setSelect
            // is the highlighted tab, and the order of the other three has no effect.
            case R.id.tv_select1:
                edTitle.setText("主卧");
                setSelect(tvSelect1, tvSelect2, tvSelect3, tvSelect4);
                break;
            case R.id.tv_select2:
                edTitle.setText("次卧");
                setSelect(tvSelect2, tvSelect1, tvSelect3, tvSelect4);
                break;
            case R.id.tv_select3:
                edTitle.setText("书房");
                setSelect(tvSelect3, tvSelect2, tvSelect1, tvSelect4);
                break;
            case R.id.tv_select4:
                edTitle.setText("客厅");
                setSelect(tvSelect4, tvSelect2, tvSelect3, tvSelect1);
                break;
            case R.id.tv_add:
                // The name is required first; it is stored in designName before uploadPic, which
                // reads that field.
                String etTitle = edTitle.getText().toString().trim();
                if (!TextUtils.isEmpty(etTitle)) {
                    designName = etTitle;
                    if (projectDesignBean == null) {
                        if (!TextUtils.isEmpty(mDesignChangedUrl)) {
                            uploadPic(mDesignChangedUrl);
                        } else {
                            ToastUtils.showLong("设计图不可为空");
                        }
                    } else {
                        // Edit mode prefers a URL uploaded on this screen and falls back to the
                        // bean's stored URL; only when both are empty is the save refused.
                        if (!TextUtils.isEmpty(mDesignChangedUrl)) {
                            uploadPic(mDesignChangedUrl);
                        } else if (!TextUtils.isEmpty(projectDesignBean.getDesignUrl())) {
                            uploadPic(projectDesignBean.getDesignUrl());
                        } else {
                            ToastUtils.showLong("设计图不可为空");
                        }

                    }
                } else {
                    ToastUtils.showLong("设计图名称不可为空");
                }
                break;
        }
    }

    /**
     * Highlights the first view with the blue frame and white text and resets the other three to
     * the grey frame with dark text, so exactly one preset looks selected.
     */
    private void setSelect(TextView tvSelect1, TextView tvSelect2, TextView tvSelect3, TextView tvSelect4) {
        tvSelect1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.blue_r5_frame));
        tvSelect1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        tvSelect2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.black_frame_r5_grey));
        tvSelect2.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_33));
        tvSelect3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.black_frame_r5_grey));
        tvSelect3.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_33));
        tvSelect4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.black_frame_r5_grey));
        tvSelect4.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_33));
    }


    private void showUploadDialog() {
        // With both CAMERA and WRITE_EXTERNAL_STORAGE already granted the picker starts at once;
        // otherwise an explanation dialog is shown first and the picker starts from its action.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startCameraWithCheck(CallbackType.TAG_UPLOAD_DESIGN);
        } else {
            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的添加设计图功能，现申请开启相机和存储相关权限", () -> {
                startCameraWithCheck(CallbackType.TAG_UPLOAD_DESIGN);
                // The dialog's action is a Kotlin function type, so the lambda returns null to
                // satisfy its return type.
                return null;
            });
        }
    }

    /**
     * Resolves a content Uri to a file path: for the media documents provider it queries images by
     * id, for the downloads provider it queries the public downloads URI with the id appended, and
     * for other "content" Uris it queries the Uri directly; any other Uri gives null.
     */
    private String handleImageOnKitKat(Uri uri) {
        String imagePath = null;
        if (DocumentsContract.isDocumentUri(getContext(), uri)) {
            String docId = DocumentsContract.getDocumentId(uri);

            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id such as "image:42" splits to "42", giving the selection
                // "_id=42" on the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Here the whole document id is parsed as a long; an id that is not numeric makes
                // Long.valueOf throw NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Non-document "content" Uris are queried as they are, without a selection.
            imagePath = getImagePath(uri, null);
        }
        return imagePath;
    }

    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Returns the DATA column of the first matching row, or null when the query gives no
        // cursor or no rows; the cursor is closed whenever one is returned.
        Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the cursor has no DATA column, and getString with
                // that index fails.
                path = cursor.getString(cursor.getColumnIndex((MediaStore.Images.Media.DATA)));
            }
            cursor.close();
        }
        return path;
    }
}

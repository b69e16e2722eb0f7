/*
 * Screen for adding a design drawing to a project or editing an existing one. The user names the
 * drawing, picks an image or CAD/PDF file through the camera or picker, and the file is uploaded
 * to /api/uploads; the returned src URL is kept in mDesignChangedUrl. Pressing tv_add sends that
 * URL with the name, the file name and an optional external link, as a POST creating designs[0]
 * for projectId when no bean was passed, or as a PATCH to the bean's id. onCreate reads the
 * arguments before onLazyInitView fills the form, and onBindView registers the upload callback
 * that the picker later reports to. A successful save posts two EventBus messages and pops the
 * screen.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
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
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ProjectDesignDelegate2 extends LatteDelegate {

    /**
     * Directory where Luban writes compressed images. The image upload failure handlers delete a
     * file only when its path starts with this prefix, so a picked original outside it is left
     * alone.
     */
    private final String tempDesignPicPath = PathUtils.getExternalStoragePath() + "/" + "temp_design_pic";
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.tv_select4)
    TextView tvSelect4;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_design)
    ImageView ivDesign;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_reupload)
    TextView tvReupload;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_out_url)
    RelativeLayout rlOutUrl;
    @BindView(R.id.tv_designname)
    TextView tvDesignname;
    @BindView(R.id.rl_designname)
    LinearLayout rlDesignname;
    @BindView(R.id.tv_cad)
    TextView tvCad;
    @BindView(R.id.et_outurl)
    EditText etOutUrl;
    /**
     * Null means add mode and non-null means edit mode. onCreate reads it from the arguments, and
     * uploadPic, onLazyInitView and the tv_add handler all branch on it.
     */
    private ProjectDesignBean projectDesignBean;
    private String projectId;
    private String mUserType;

    //上传图片URL
    private String mDesignPicUrl = "";
    /**
     * Server URL of the latest uploaded file, or the bean's existing URL in edit mode. tv_delete
     * clears it. An empty value blocks saving in add mode, and in edit mode the save falls back to
     * the bean's URL.
     */
    private String mDesignChangedUrl = "";
    /**
     * Taken from edTitle only when tv_add passes its empty-name check, so uploadPic always sends
     * the trimmed title.
     */
    private String designName = "";
    /**
     * Last path segment of the chosen file. For images it comes from the server URL, and for
     * CAD/PDF files from the local path.
     */
    private String fileName = "";
    private int mStageId;

    public ProjectDesignDelegate2() {

    }

    /**
     * The bean may be null to open the screen in add mode. The bundle keys must match the ones
     * onCreate reads back.
     */
    public static ProjectDesignDelegate2 newInstance(ProjectDesignBean projectDesignBean, String projectId) {
        final Bundle args = new Bundle();
        args.putSerializable("projectDesignBean", projectDesignBean);
        args.putString("projectId", projectId);
        final ProjectDesignDelegate2 fragment = new ProjectDesignDelegate2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first argument gets the blue highlighted style and the other three get the grey frame.
     * Each caller passes the tapped button first, so exactly one of the four preset buttons stays
     * highlighted.
     */
    private void setSelect(TextView tvSelect1, TextView tvSelect2, TextView tvSelect3, TextView tvSelect4) {
        tvSelect1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_r5_frame));
        tvSelect1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvSelect2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.black_frame_r5_grey));
        tvSelect2.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));
        tvSelect3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.black_frame_r5_grey));
        tvSelect3.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));
        tvSelect4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.black_frame_r5_grey));
        tvSelect4.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));
    }

    //显示拍照上传图片弹窗
    private void showUploadDialog() {
        // The chosen file's Uri comes back through the callback registered under the same tag in
        // onBindView, not as a return value here.
        startCameraWithCheck(CallbackType.TAG_UPLOAD_DESIGN);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_project_design;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Creates the compression target directory up front so Luban can write into it when an
        // image is picked.
        FileUtils.createOrExistsDir(tempDesignPicPath);

        // Runs each time the picker or camera returns a Uri. It checks the file, then sends images
        // through compression and upload, and sends CAD/PDF files straight to upload.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_UPLOAD_DESIGN, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                // When UriUtils cannot resolve the Uri, a File built from the Uri's path is used
                // instead, and the exists check below catches a path that points nowhere.
                File file = UriUtils.uri2File(args);
                if (file == null) {
                    file = new File(args.getPath());
                }
                if (file == null) {
                    ToastUtils.showLong("无法选中该文件");
                    return;
                }
                if (!file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // The limit is 20 * 1024 * 1024 = 20,971,520 bytes. Larger files are rejected
                // before any compression or network call.
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                // The extension match ignores case. A name with any other extension matches
                // neither branch, and the callback returns without any message.
                if (file.getPath().toLowerCase().endsWith(".png") || file.getPath().toLowerCase().endsWith(".jpeg") || file.getPath().toLowerCase().endsWith(".jpg")) {
                    // Ensures the target directory exists again just before compression, in case
                    // it was removed after onBindView.
                    FileUtils.createOrExistsDir(tempDesignPicPath);
                    Log.e("AAAA", "选择图片Uri: " + args);
                    Log.e("AAAA", "选择图片File: " + file.getAbsolutePath());
                    // Shows a local preview at once. It is replaced by the server copy when the
                    // upload succeeds.
                    rlEmpty.setVisibility(View.GONE);
                    rlContent.setVisibility(View.VISIBLE);
                    ivDesign.setVisibility(View.VISIBLE);
                    tvCad.setVisibility(View.GONE);
                    Glide.with(getContext()).load(file).into(ivDesign);
                    // With ignoreBy(500), Luban skips compressing files under 500 KB and returns
                    // the original path. The filter skips empty paths and GIFs. The result is
                    // written into tempDesignPicPath.
                    Luban.with(getContext()).load(file)
                            .ignoreBy(500)
                            .setTargetDir(tempDesignPicPath)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            }).setCompressListener(new OnCompressListener() {
                        // Starts the loader that onSuccess and onError both stop.
                        @Override
                        public void onStart() {
                            // 压缩开始前调用，启动 loading UI
                            LatteLoader.showLoading(getContext());
                        }

                        @Override
                        public void onSuccess(File file) {
                            LatteLoader.stopLoading();
                            // A null or zero-length result stops here, before any request is
                            // built.
                            if (file == null || file.length() == 0) {
                                ToastUtils.showLong("图片上传失败");
                                Log.i("AAAA", "图片压缩失败");
                                return;
                            }
                            // An effectively final copy so the anonymous error and failure
                            // handlers can delete the uploaded file.
                            File finalFile = file;
                            RestClient.builder().url("/api/uploads").file(file).error(new SimpleError() {
                                @Override
                                public void onError(int code, String msg) {
                                    super.onError(code, msg);
                                    // Only a compressed copy under tempDesignPicPath is deleted. A
                                    // small image that Luban skipped keeps its original path, so
                                    // the user's own file stays.
                                    if (finalFile.getAbsolutePath().startsWith(tempDesignPicPath)) FileUtils.delete(finalFile);
                                }
                            }).failure(new SimpleFailure() {
                                @Override
                                public void onFailure() {
                                    super.onFailure();
                                    if (finalFile.getAbsolutePath().startsWith(tempDesignPicPath)) FileUtils.delete(finalFile);
                                }
                            }).filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    // Drops the response if the screen is already destroyed, so no
                                    // views or Glide requests are touched after teardown.
                                    if (isDestory) return;
                                    LatteLoader.stopLoading();
                                    if (entity.isSuccessful()) {
                                        JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                        mDesignChangedUrl = jsonObject.getString("src");
                                        fileName = mDesignChangedUrl.substring(mDesignChangedUrl.lastIndexOf("/") + 1, mDesignChangedUrl.length());
                                        Log.e("AAAA", "上传成功，URL: " + mDesignChangedUrl);
                                        rlEmpty.setVisibility(View.GONE);
                                        tvCad.setVisibility(View.GONE);
                                        ivDesign.setVisibility(View.VISIBLE);
                                        rlContent.setVisibility(View.VISIBLE);
                                        Log.e("AAAA", "开始加载图片到ivDesign");
                                        // Replaces the local preview with the uploaded copy from
                                        // the server URL.
                                        Glide.with(getContext()).load(mDesignChangedUrl).into(ivDesign);
                                    } else {
                                        Log.i("AAAA", "上传原图失败");
                                    }
                                }
                            }).build().upload();

                        }

                        // On a compression error the loader stops, a failure toast is shown, and
                        // no upload is attempted.
                        @Override
                        public void onError(Throwable e) {
                            // 压缩过程出错时调用
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                            ToastUtils.showLong("图片上传失败");
                        }
                    }).launch();
                } else if (file.getPath().toLowerCase().endsWith(".dwg") || file.getPath().toLowerCase().endsWith(".dxf") || file.getPath().toLowerCase().endsWith(".dwt") || file.getPath().toLowerCase().endsWith(".dwf") || file.getPath().toLowerCase().endsWith(".pdf")) {
                    // An effectively final copy for the cleanup handlers, which delete it only
                    // when it sits under the app's internal cache path.
                    File finalFile1 = file;
                    RestClient.builder().url("/api/uploads").file(file).error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            if (finalFile1.getAbsolutePath().startsWith(PathUtils.getInternalAppCachePath())) FileUtils.delete(finalFile1);
                        }
                    }).failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            if (finalFile1.getAbsolutePath().startsWith(PathUtils.getInternalAppCachePath())) FileUtils.delete(finalFile1);
                        }
                    }).filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (isDestory) return;
                            LatteLoader.stopLoading();
                            if (entity.isSuccessful()) {
                                JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                mDesignChangedUrl = jsonObject.getString("src");
                                int index = mDesignChangedUrl.lastIndexOf("/");
                                // The displayed name comes from the local path rather than the
                                // server URL, so /storage/plans/kitchen.dwg shows as
                                // "kitchen.dwg". The same value is stored in fileName for the save
                                // request.
                                String path = finalFile1.getAbsolutePath();
                                tvCad.setText(path.substring(path.lastIndexOf("/") + 1, path.length()));
                                fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
                                tvCad.getAutoLinkMask();
                                // CAD files have no preview, so the file name label is shown in
                                // place of the image view.
                                rlEmpty.setVisibility(View.GONE);
                                tvCad.setVisibility(View.VISIBLE);
                                ivDesign.setVisibility(View.GONE);
                                rlContent.setVisibility(View.VISIBLE);
                            } else {
                                Log.i("AAAA", "上传原图失败");
                            }
                        }
                    }).build().upload();
                }
            }
        });
    }

    //上传图片
    private void uploadPic(String picUrl) {
        // The external link is optional. When one is given it must begin with "http", which also
        // covers "https"; otherwise a toast is shown and no request is sent.
        String outUrl = etOutUrl.getText().toString().trim();
        // In add mode the form keys are nested under designs[0] and project_id is added, so one
        // POST creates a single design entry.
        if (projectDesignBean == null) {
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(outUrl)) {
                if (outUrl.startsWith("http") || outUrl.startsWith("https")) {
                    params.put("designs[0][cc_design_url]", outUrl);
                } else {
                    ToastUtils.showShort("请输入合法的外部链接");
                    return;
                }
            }
            // designName and fileName come from the fields set by tv_add and by the upload
            // callback. fileName is empty if no upload finished on this screen.
            params.put("designs[0][name]", designName);
            params.put("designs[0][cc_design]", picUrl);
            params.put("designs[0][file_name]", fileName);
            params.put("project_id", projectId);
            Log.e("AAAA", "新增设计图请求参数: " + params.toString());
            // The POST shows a loader. On success it toasts, posts the design and update events so
            // the project detail screens refresh, and pops. A refused response shows
            // entity.getObj() as the message.
            RestClient.builder()
                    .url("/api/account/project-designs")
                    .loader(getContext())
                    .params(params)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                ToastUtils.showLong("保存成功");
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_DESIGN", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                getSupportDelegate().pop();
                            } else {
                                ToastUtils.showLong(entity.getObj());
                            }
                        }
                    })
                    .build()
                    .post();
        } else {
            // In edit mode the keys are flat, because the design is targeted by id in the URL.
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(outUrl)) {
                if (outUrl.startsWith("http") || outUrl.startsWith("https")) {
                    params.put("cc_design_url", outUrl);
                } else {
                    ToastUtils.showShort("请输入合法的外部链接");
                    return;
                }
            }
            params.put("name", designName);
            params.put("cc_design", picUrl);
            // Keeps the bean's stored file name when nothing new was uploaded, so an edit that
            // only changes the name does not clear it.
            if (TextUtils.isEmpty(fileName)) {
                params.put("file_name", projectDesignBean.getFile_name());
            } else {
                params.put("file_name", fileName);
            }
            Log.e("AAAA", "编辑设计图请求参数: " + params.toString());
            // PATCH to the design's own id. Success is handled the same way as in add mode, but a
            // refused response shows entity.getMsg() instead of getObj().
            RestClient.builder()
                    .url("/api/account/project-designs/" + projectDesignBean.getId())
                    .loader(getContext())
                    .params(params)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                ToastUtils.showLong("保存成功");
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_DESIGN", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                getSupportDelegate().pop();
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .patch();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Arguments are expected from newInstance; the bean is null in add mode and projectId is
        // read either way.
        projectDesignBean = (ProjectDesignBean) args.getSerializable("projectDesignBean");
        projectId = args.getString("projectId");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Edit mode fills the name, URL and file name from the bean before the user touches
        // anything, so tv_add can save without a new upload.
        if (projectDesignBean != null) {
            tvTitle.setText("编辑设计图");
            designName = projectDesignBean.getName();
            if (!TextUtils.isEmpty(designName)) {
                edTitle.setText(designName);
            }
            mDesignChangedUrl = projectDesignBean.getDesignUrl();
            fileName = projectDesignBean.getFile_name();
            if (!TextUtils.isEmpty(mDesignChangedUrl)) {
                rlEmpty.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
                // This extension check is case-sensitive, unlike the upload callback. A URL
                // matching neither list leaves ivDesign and tvCad as the layout sets them.
                if (mDesignChangedUrl.endsWith(".png") || mDesignChangedUrl.endsWith(".jpeg") || mDesignChangedUrl.endsWith(".jpg")) {
                    Glide.with(getContext()).load(mDesignChangedUrl).into(ivDesign);
                    tvCad.setVisibility(View.GONE);
                    ivDesign.setVisibility(View.VISIBLE);
                } else if (mDesignChangedUrl.endsWith(".dwg") || mDesignChangedUrl.endsWith(".dxf") || mDesignChangedUrl.endsWith(".dwt") || mDesignChangedUrl.endsWith(".dwf") || mDesignChangedUrl.endsWith(".pdf")) {
                    tvCad.setVisibility(View.VISIBLE);
                    ivDesign.setVisibility(View.GONE);
                    tvCad.setText(fileName);
                }
            } else {
                // An edit with no stored URL shows the empty upload placeholder, as in add mode.
                rlEmpty.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
            }
        } else {
            tvTitle.setText("添加设计图");
            rlEmpty.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all bound views, dispatching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_upload, R.id.iv_design, R.id.tv_reupload, R.id.tv_add, R.id.tv_delete, R.id.tv_select1, R.id.tv_select2, R.id.tv_select3, R.id.tv_select4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rl_upload:
            case R.id.tv_reupload:
                // Upload and re-upload both open the same picker, and the callback overwrites
                // mDesignChangedUrl with the new file's URL.
                showUploadDialog();
                break;
            case R.id.iv_design:
                // Opens a full-screen preview only when there is a URL. For CAD files ivDesign is
                // hidden, so this is reached only for images.
                if (!TextUtils.isEmpty(mDesignChangedUrl))
                    getSupportDelegate().start(ImageDelegate.newInstance(mDesignChangedUrl));
                break;
            case R.id.tv_delete:
                // Only the URL and the views are reset; fileName is kept. In edit mode tv_add then
                // falls back to the bean's existing URL, so deleting here does not remove the
                // drawing from the saved design.
                mDesignChangedUrl = "";
                rlEmpty.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                break;
            case R.id.tv_add:
                // The trimmed title must be non-empty before any save; a blank name stops with a
                // toast.
                String title = edTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showLong("设计图名称不可为空");
                    return;
                } else {
                    designName = title;
                }
                // Add mode needs a finished upload. Edit mode prefers a new upload, then the
                // bean's URL, and refuses only when both are empty.
                if (projectDesignBean == null) {
                    if (TextUtils.isEmpty(mDesignChangedUrl)) {
                        ToastUtils.showLong("设计图不可为空");
                        return;
                    } else {
                        uploadPic(mDesignChangedUrl);
                    }
                } else {
                    if (!TextUtils.isEmpty(mDesignChangedUrl)) {
                        uploadPic(mDesignChangedUrl);
                    } else if (!TextUtils.isEmpty(projectDesignBean.getDesignUrl())) {
                        uploadPic(projectDesignBean.getDesignUrl());
                    } else {
                        ToastUtils.showLong("设计图不可为空");
                        return;
                    }
                }
                break;
            case R.id.tv_select1:
                // Presets only fill the name field, and the user can still edit it before saving.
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
            default:
                break;
        }
    }

    /**
     * Resolves a content Uri to a filesystem path through MediaStore. For a media document id such
     * as "image:42", the part after the colon becomes the _ID selection. A downloads document id
     * is appended to the public downloads Uri, which requires a numeric id or Long.valueOf throws.
     * Any other content Uri is queried directly, and anything else returns null.
     */
    private String handleImageOnKitKat(Uri uri) {
        String imagePath = null;
        if (DocumentsContract.isDocumentUri(getContext(), uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        }
        return imagePath;
    }

    /**
     * Reads the DATA column of the first row. It returns null when the query gives no cursor or no
     * rows, and closes the cursor in both found and not-found cases.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

}

/*
 * Shows and edits a cave's design image and its external design link inside a child page. onCreate
 * unpacks the arguments from newInstance, onBindView registers a global callback that receives the
 * picked image Uri, and onLazyInitView fills the views and decides from the user type and project
 * stage whether edit controls appear. A picked image is shown at once, compressed with Luban into
 * a temp folder, and posted to the upload endpoint, and the returned src is then patched onto the
 * cave. The link is saved or cleared with the same PATCH endpoint, and mDesignPicUrl and mCaveBean
 * are the local copies these flows read and update.
 */
package com.pelviren.measure_master.delegate;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.PackageCaveBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CaveDesignDelegate extends LatteDelegate {


    @Override
    public Object setLayout() {
        // Layout that must contain every id bound here; the generated binder throws when a
        // required one is missing.
        return R.layout.delegate_cave_child_design;
    }

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @BindView(R.id.iv_design)
    ImageView ivDesign;

    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;

    @BindView(R.id.tv_reupload)
    TextView tvReUpload;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.ll_edit_link)
    LinearLayout llEditLink;

    @BindView(R.id.ll_show_link)
    LinearLayout llShowLink;

    @BindView(R.id.et_link)
    EditText etLink;

    @BindView(R.id.tv_link)
    TextView tvLink;

    @BindView(R.id.btn_link_edit)
    Button btnLinkEdit;

    @BindView(R.id.btn_link_save)
    Button btnLinkSave;

    @BindView(R.id.tv_check_link)
    TextView tvCheckLink;

    /**
     * Server URL of the current design image: seeded from the cave in onBindView, replaced by the
     * src of each successful upload, and read by delete and by the full-screen viewer.
     */
    private String mDesignPicUrl;

    /**
     * Argument object unpacked in onCreate; its cave and user type feed the fields below.
     */
    private PackageCaveBean mPackageBean;
    private String mCaveId;
    /**
     * Compared with USER_TYPE_PARTICIPANT in onLazyInitView, so it must not be null.
     */
    private String mUserType;
    /**
     * Same object as mPackageBean.getCaveBean(); its link is updated in place after each
     * successful link save or delete.
     */
    private CaveBean mCaveBean;
    /**
     * Project stage; values 0 and 6 hide the edit controls in onLazyInitView.
     */
    private int mStageId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class hands the picked design image (requests 14 and 15) to the
        // TAG_UPLOAD_DESIGN callback registered in onBindView.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries a data Uri is looked at, so a cancelled pick ends
        // here.
        if(resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // A file-scheme Uri already holds a plain path, so no provider lookup is needed.
            if ("file".equalsIgnoreCase(uri.getScheme())){
                return;
            }
            //4.4以后
            if (Build.VERSION.SDK_INT > 19){
                // Resolves the Uri through the providers handled in getPath.
                getPath(getContext(), uri);
            }
        }
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Relies on onCreate having already set mCaveBean, so the stored design URL is ready
        // before onLazyInitView reads it.
        mDesignPicUrl = mCaveBean.getCc_design();
        // Creates the Luban target folder up front; the callback repeats this before each
        // compression, so the folder exists even if it was removed after binding.
        FileUtils.createOrExistsDir(tempDesignPicPath);

        // Registered under TAG_UPLOAD_DESIGN, the same tag showUploadDialog passes to the picker,
        // so each picked image arrives here as a Uri.
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_UPLOAD_DESIGN,new SimpleGlobalCallback<Uri>(){

                    @Override
                    public void executeCallback(final Uri args) {
                        // uri2File gives null when the Uri cannot be mapped to a file; that case
                        // and a file that no longer exists both stop here with a toast.
                        final File imageFile = UriUtils.uri2File(args);
                        if(imageFile == null || !imageFile.exists()){
                            ToastUtils.showLong("无法获取选中的图片");
                            return;
                        }
                        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes, so a 21,000,000-byte
                        // image is rejected before any compression or network work.
                        if(imageFile.length()>20*1024*1024){
                            ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                            return;
                        }
                        FileUtils.createOrExistsDir(tempDesignPicPath);

                        // Shows the local pick right away, before compression or upload has
                        // finished.
                        Glide.with(getContext())
                                .load(args)
                                .into(ivDesign);
                        // Luban writes compressed copies into tempDesignPicPath, and files under
                        // the 500 KB threshold or excluded by the filter are passed on unchanged,
                        // which is why the cleanup below compares the result with imageFile.
                        Luban.with(getContext())
                                .load(imageFile)
                                .ignoreBy(500) //大小小于500KB会原样上传
                                .setTargetDir(tempDesignPicPath)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Returning false skips compression, so GIFs and empty
                                        // paths keep their original bytes; the check is
                                        // case-insensitive, so PHOTO.GIF becomes photo.gif and is
                                        // excluded.
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        // The loader stays up through compression and is stopped
                                        // in onSuccess or onError.
                                        LatteLoader.showLoading(getContext());
                                    }

                                    @Override
                                    public void onSuccess(final File file) {
                                        LatteLoader.stopLoading();
                                        // A null or zero-length result means compression produced
                                        // nothing usable, so no upload is attempted.
                                        if(file==null || file.length()==0){
                                            ToastUtils.showLong("图片上传失败");
                                            Log.i("AAAA","图片压缩失败");
                                            return;
                                        }

                                        // First request uploads the file, which may be compressed;
                                        // the src in its response is the URL that uploadPic then
                                        // stores on the cave.
                                        RestClient.builder()
                                                .url("/api/uploads")
                                                .file(file)
                                                .error(new SimpleError(){
                                                    @Override
                                                    public void onError(int code, String msg) {
                                                        super.onError(code, msg);
                                                        // Deletes only a compressed temp copy: when Luban
                                                        // passed the original through, file equals imageFile
                                                        // and the user's picture is left alone.
                                                        if (!file.equals(imageFile)) FileUtils.delete(file);
                                                    }
                                                })
                                                .failure(new SimpleFailure(){
                                                    @Override
                                                    public void onFailure() {
                                                        super.onFailure();
                                                        if (!file.equals(imageFile)) FileUtils.delete(file);
                                                    }
                                                })
                                                .filterSuccess(new IFilterSuccess() {
                                                    @Override
                                                    public void onSuccessResponse(ResponseEntity response) {
                                                        // The second step runs only after the upload
                                                        // succeeds: obj is parsed as JSON and its src field
                                                        // becomes the new mDesignPicUrl before it is patched
                                                        // onto the cave.
                                                        if (response.isSuccessful()) {
                                                            JSONObject object = JSON.parseObject(response.getObj());
                                                            mDesignPicUrl = object.getString("src");
                                                            uploadPic(mDesignPicUrl);
                                                        }else {
                                                            Log.i("AAAA","上传原图失败");
                                                        }
                                                    }
                                                })
                                                .build()
                                                .upload();

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A compression error only logs and drops the loader;
                                        // nothing is uploaded.
                                        Log.i("AAAA","e:"+e.getLocalizedMessage());
                                        LatteLoader.stopLoading();
                                    }
                                }).launch();

                    }
                });
    }

    /**
     * Use this instead of the constructor: the bean travels in the fragment arguments under
     * packageBean, the key onCreate reads back, so it survives fragment recreation.
     */
    public static CaveDesignDelegate newInstance(PackageCaveBean packageCaveBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("packageBean",packageCaveBean);
        CaveDesignDelegate delegate = new CaveDesignDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }


    /**
     * Folder under external storage where Luban writes compressed copies; the path is built when
     * the instance is constructed.
     */
    private final String tempDesignPicPath = PathUtils.getExternalStoragePath() + "/temp_design_pic";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only for instances made through newInstance, so a bare
        // constructor call fails here.
        mPackageBean = (PackageCaveBean) getArguments().getSerializable("packageBean");
        mCaveId = mPackageBean.getCaveBean().getId();
        mUserType = mPackageBean.getUserType();
        mCaveBean = mPackageBean.getCaveBean();
        // The cave's project must be present, or this line throws.
        mStageId = mCaveBean.getProject().getStage_id();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Shows the empty-state panel when the cave has no design URL; otherwise it shows the
        // content panel with the image loaded from the server.
        if(TextUtils.isEmpty(mDesignPicUrl)){
            //方案图为空
            rlEmpty.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        }else{
            //方案图不为空
            rlContent.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(mDesignPicUrl)
                    .into(ivDesign);
        }

        //参与者或项目阶段为0、6时，不显示删除、重新上传和编辑链接按钮
        if(mUserType.equals("USER_TYPE_PARTICIPANT") || mStageId==0 || mStageId==6 ){
            tvDelete.setVisibility(View.GONE);
            tvReUpload.setVisibility(View.GONE);
            // Making the upload area unclickable blocks the picker for read-only users even though
            // rlUpload itself stays visible.
            rlUpload.setClickable(false);
            btnLinkEdit.setVisibility(View.GONE);
        }else{
            tvDelete.setVisibility(View.VISIBLE);
            tvReUpload.setVisibility(View.VISIBLE);
            rlUpload.setClickable(true);
            btnLinkEdit.setVisibility(View.VISIBLE);
        }

        // Each lazy init starts in display mode; edit mode is entered only through btn_link_edit.
        llEditLink.setVisibility(View.GONE);
        llShowLink.setVisibility(View.VISIBLE);

        String link = mCaveBean.getCc_design_url();
        if(TextUtils.isEmpty(link)){
            // INVISIBLE rather than GONE keeps the row's layout space, and tvLink is not set in
            // this case.
            tvCheckLink.setVisibility(View.INVISIBLE);
        }else{

            tvCheckLink.setVisibility(View.VISIBLE);
            tvLink.setText(link);
        }
    }



    @OnClick({R.id.rl_upload,R.id.tv_reupload,R.id.tv_delete,R.id.iv_design,R.id.btn_link_edit,R.id.btn_link_save,R.id.tv_check_link})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_upload:
            case R.id.tv_reupload:
                // The empty-state upload area and the re-upload button both open the same picker.
                showUploadDialog();
                break;
            case R.id.tv_delete:
                deletePic(mDesignPicUrl);
                break;
            case R.id.tv_check_link:
                // Reads the displayed text, not mCaveBean, so it opens whatever link the last
                // successful save left in tvLink.
                String link = tvLink.getText().toString().trim();
                if(TextUtils.isEmpty(link)){
                    ToastUtils.showLong("当前没有可用链接");
                    return;
                }
                // Started through this delegate's own support delegate, while the image viewer
                // below goes through the parent delegate.
                getSupportDelegate().start(CaveWebDelegate.newInstance(link));
                break;
            case R.id.btn_link_edit:
                llShowLink.setVisibility(View.GONE);
                // Switches to the editor; etLink is not prefilled here, so it keeps whatever text
                // it had.
                llEditLink.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_link_save:
                // The input is trimmed before the checks, so input made only of spaces counts as
                // empty and clears the link.
                final String linkStr = etLink.getText().toString().trim();
                if(TextUtils.isEmpty(linkStr)){
                    //输入为空时删除链接
                    deleteLink();
                    return;
                }
                // isLinkAvaliable shows its own toast, so a bad prefix just returns here.
                if(!isLinkAvaliable(linkStr)){
                    return;
                }
                updateLinkContent(linkStr);
                break;
            case R.id.iv_design:
                // With no design URL, the tap does nothing.
                if(!TextUtils.isEmpty(mDesignPicUrl)){
                    getParentDelegate().getSupportDelegate().start(ImageDelegate.newInstance(mDesignPicUrl));
                }
                break;
            default:break;
        }

    }

    /**
     * PATCHes the cave with the literal value delete for cc_design_url; on success it clears the
     * local link, returns to display mode and hides the check-link action.
     */
    private void deleteLink() {
        RestClient.builder()
                .url("/api/account/caves/"+mCaveBean.getId())
                .loader(getContext())
                .params("cc_design_url","delete")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(final ResponseEntity response) {
                        if (response.isSuccessful()) {
                            mCaveBean.setCc_design_url("");
                            ToastUtils.showLong("保存成功");
                            llShowLink.setVisibility(View.VISIBLE);
                            llEditLink.setVisibility(View.GONE);
                            tvLink.setText("");
                            tvCheckLink.setVisibility(View.INVISIBLE);
                        }else{
                            // A refusal from the server keeps the editor open and shows the
                            // message from the response.
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    private boolean isLinkAvaliable(String link) {
        if( !link.startsWith("http://") &&  !link.startsWith("https://") ){
            ToastUtils.showLong("请输入正确的链接地址，如http://www.baidu.com");
            return false;
        }
        return true;
    }

    /**
     * Sends the same PATCH as deleteLink but with the new link; the bean, tvLink and check-link
     * visibility change only after the server accepts it, so a failure leaves the editor showing
     * the input.
     */
    private void updateLinkContent(final String link) {
        RestClient.builder()
                .url("/api/account/caves/"+mCaveBean.getId())
                .loader(getContext())
                .params("cc_design_url",link)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(final ResponseEntity response) {
                        if (response.isSuccessful()) {
                            mCaveBean.setCc_design_url(link);
                            ToastUtils.showLong("保存成功");
                            llShowLink.setVisibility(View.VISIBLE);
                            llEditLink.setVisibility(View.GONE);
                            tvLink.setText(link);
                            tvCheckLink.setVisibility(View.VISIBLE);
                        }else{
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    /**
     * Clears cc_design on the cave by sending the literal delete; on success it switches to the
     * empty-state panel.
     */
    private void deletePic(String picUrl) {
        RestClient.builder()
                .url("/api/account/caves/"+mCaveId)
                .loader(getContext())
                .params("cc_design","delete")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(final ResponseEntity response) {
                        if (response.isSuccessful()) {
                            ToastUtils.showLong("删除成功");
                            rlEmpty.setVisibility(View.VISIBLE);
                            rlContent.setVisibility(View.GONE);
                        }else{
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }

    /**
     * Stores an uploaded image URL on the cave as cc_design; on success it shows the content
     * panel, where ivDesign already holds the local preview.
     */
    private void uploadPic(final String picUrl) {
        RestClient.builder()
                .url("/api/account/caves/"+mCaveId)
                .loader(getContext())
                .params("cc_design",picUrl)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(final ResponseEntity response) {
                        if (response.isSuccessful()) {
                            ToastUtils.showLong("上传成功");
                            rlEmpty.setVisibility(View.GONE);
                            rlContent.setVisibility(View.VISIBLE);
                        }else{
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .patch();
    }


    /**
     * Hands TAG_UPLOAD_DESIGN to the base class picker; the chosen image comes back through the
     * callback registered in onBindView.
     */
    private void showUploadDialog() {
        startCameraWithCheck(CallbackType.TAG_UPLOAD_DESIGN);
    }




    /**
     * Maps a picked Uri to a file system path, or null when it cannot: document Uris from the
     * external storage, downloads and media providers are decoded from their document id, other
     * content Uris are queried for _data, and file Uris give their path directly.
     */
    public  String getPath(final Context context,final Uri uri) {


        //是否4.4及以上版本
        final boolean mAbove_API_19 = Build.VERSION.SDK_INT >= 19;

        // Document Uris exist only from API 19, so below that, or for a non-document Uri, the
        // scheme checks further down apply.
        if(mAbove_API_19 && DocumentsContract.isDocumentUri(context, uri)) {
            //ExternalStorageProvider
            if(isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Document ids have the form volume:relative path, so primary:DCIM/a.jpg becomes
                // the external storage directory plus /DCIM/a.jpg; other volumes fall through to
                // null.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            else if(isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                try {
                    // A numeric id such as 42 is appended as the last path segment of the public
                    // downloads Uri; a non-numeric id throws NumberFormatException and ends in
                    // null.
                    final Uri contentUri = ContentUris.withAppendedId(Uri
                            .parse("content://downloads/public_downloads"), Long.valueOf(id));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            else if(isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Media ids look like image:42; the type picks the MediaStore table, and 42
                // becomes the _id selection argument.
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri contentUri = null;
                if("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("audio".equals(type))
                {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{ split[1] };
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri is queried directly for the _data column.
            return getDataColumn(context, uri, null, null);
        }
        else if("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Queries only the _data column and returns its value from the first row, or null when the
     * cursor is null or empty; the finally block closes the cursor on every path, including an
     * exception from getColumnIndexOrThrow when the provider has no such column.
     */
    public  String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };
        try
        {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if(cursor != null && cursor.moveToFirst())
            {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Matches on authority only; the three checks name different providers, so getPath tries them
     * in turn.
     */
    public  boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public  boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public  boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

}

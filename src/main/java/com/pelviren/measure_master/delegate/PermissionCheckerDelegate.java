/*
 * Starts camera, image, video, document, contacts, scanner, Bluetooth, location and update
 * actions, with each one gated behind a runtime permission check in
 * PermissionCheckerDelegatePermissionsDispatcher. Results are handed to callbacks registered in
 * CallbackManager. A public ...WithCheck method goes to the dispatcher, which either calls the
 * matching package-private method at once or requests permissions and later calls it or a denial
 * method. Launchers started from startCamera pass a request code that onActivityResult matches to
 * choose the callback tag. Capture paths travel through the CameraImageBean singleton, which
 * takePhoto fills before the camera returns, and the last chosen document path is kept in SPUtils
 * so the next document picker can open beside it.
 */
package com.pelviren.measure_master.delegate;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.book.LatteBook;
import com.pelviren.measure_master.camera.CameraImageBean;
import com.pelviren.measure_master.camera.LatteCamera;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.IGlobalCallback;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.selectpic.LatteDesign;
import com.pelviren.measure_master.selectpic.LatteSelect;
import com.pelviren.measure_master.selectpic.SelectImageBean;
import com.pelviren.measure_master.ui.scanner.Scanner2Delegate;
import com.pelviren.measure_master.util.file.FileUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Abstract, so only subclasses are created, and they inherit both the permission-gated launchers
 * and the result routing. A subclass that overrides onActivityResult or onRequestPermissionsResult
 * must call super, or no callback here is reached.
 */
public abstract class PermissionCheckerDelegate extends BaseDelegate {


    /**
     * Package-private so that the dispatcher reaches it after a permission check. Each tag picks a
     * launcher, and the number passed is the request code onActivityResult later matches. For
     * example, TAG_PHOTO_ADD opens the image picker with 22, and case 22 delivers the picked Uri
     * to the TAG_PHOTO_ADD callback. A tag not listed here does nothing.
     */
    void startCamera(CallbackType type) {
        if (type == CallbackType.ON_CROP) {
            LatteCamera.start(this);
        } else if (type == CallbackType.TAG_PIC_SELECT) {
            LatteSelect.start(this);
        } else if (type == CallbackType.TAG_TAKE_PHOTO) {
            // Codes 13 and 21 both take a photo; they differ only in which callback tag their
            // result case hands the stored path to.
            takePhoto(13);
        } else if (type == CallbackType.TAG_UPLOAD_DESIGN) {
            LatteDesign.start(this);
        } else if (type == CallbackType.TAG_INSTALL_MEDIA) {
            selectMediaPhoto(18);
        } else if (type == CallbackType.TAG_PHOTO_ADD) {
            selectMediaPhoto(22);
        } else if (type == CallbackType.TAG_PHOTO_TAKE) {
            takePhoto(21);
        } else if (type == CallbackType.TAG_PHOTO_LOCAL_SELECT) {
            selectMediaPhoto(23);
        } else if (type == CallbackType.TAG_PHOTO_SELECT) {
            selectPhoto();
        } else if (type == CallbackType.TAG_VIDEO_SELECT) {
            selectVideo();
        } else if (type == CallbackType.TAG_SELECT_PDF) {
            selectPdf(24);
        }
    }

    /**
     * Reached only once READ_CONTACTS is held, either straight from the dispatcher or through its
     * pending request's grant.
     */
    void startGetContract(LatteDelegate delegate) {
        LatteBook.startGetContract(delegate);
    }

    public void startGetContractWithCheck(LatteDelegate delegate) {
        PermissionCheckerDelegatePermissionsDispatcher.startGetContractWithPermissionCheck(this, delegate);
    }

    void startGetContractDenied() {
        ToastUtils.showLong("禁止读取通讯录");
    }

    void openBlueTooth() {
        // The cast requires that whatever is registered under TAG_BLUETOOTH is a
        // SimpleGlobalCallback. It receives null, so it carries no data beyond the fact that the
        // permission check passed, and if nothing is registered the step is skipped.
        final SimpleGlobalCallback callback = (SimpleGlobalCallback) CallbackManager.getInstance().getCallback(CallbackType.TAG_BLUETOOTH);
        if (callback != null) {
            callback.executeCallback(null);
        }
    }

    public void openBlueToothWithCheck() {
        PermissionCheckerDelegatePermissionsDispatcher.openBlueToothWithPermissionCheck(this);
    }

    void openBlueToothDenied() {
        ToastUtils.showLong("无法获取蓝牙权限");
    }

    /**
     * Started on the given delegate, not on this one, with code 7, so the scanner's result goes to
     * that delegate's own result handling; onActivityResult below has no case 7.
     */
    void startScan(BaseDelegate delegate) {
        delegate.getSupportDelegate().startForResult(new Scanner2Delegate(), 7);
    }

    void startScanDenied() {
        ToastUtils.showLong("不允许二维码扫描");
    }

    public void startScanWithCheck(BaseDelegate delegate) {
        PermissionCheckerDelegatePermissionsDispatcher.startScanWithPermissionCheck(this, delegate);
    }

    public void startCameraWithCheck(CallbackType type) {
        PermissionCheckerDelegatePermissionsDispatcher.startCameraWithPermissionCheck(this, type);
    }

    public void startCameraWithCheck(CallbackType type, ValueCallback<Uri[]> filePath) {
        PermissionCheckerDelegatePermissionsDispatcher.startCameraWithPermissionCheck(this, type);
    }

    void onCameraDenied() {
        ToastUtils.showLong("不允许拍照");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCheckerDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void getAccessFineLocation() {
        // Same pattern as openBlueTooth: a null-argument signal to the TAG_GET_LOCATION callback,
        // skipped when none is registered.
        final SimpleGlobalCallback callback = (SimpleGlobalCallback) CallbackManager.getInstance().getCallback(CallbackType.TAG_GET_LOCATION);
        if (callback != null) {
            callback.executeCallback(null);
        }
    }

    public void getAccessFineLocationWithCheck() {
        PermissionCheckerDelegatePermissionsDispatcher.getAccessFineLocationWithPermissionCheck(this);
    }

    void checkUpdateByMDenied() {
        ToastUtils.showLong("没有版本更新权限");
    }

    public void checkUpdateByMWithCheck() {
        PermissionCheckerDelegatePermissionsDispatcher.checkUpdateByMWithPermissionCheck(this);
    }

    void checkUpdateByM() {
        // Runs after both storage permissions are held and signals the TAG_APP_UPDATE_M callback
        // with null.
        final SimpleGlobalCallback callback = (SimpleGlobalCallback) CallbackManager.getInstance().getCallback(CallbackType.TAG_APP_UPDATE_M);
        if (callback != null) {
            callback.executeCallback(null);
        }
    }

    void onAccessFineLocationDenied() {
        Log.e("AAAA", "不允许获取定位");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 15:
                    // Cases 15 and 10 ignore the result intent and take the Uri from the
                    // SelectImageBean singleton, so whatever launched them must have stored it
                    // there first.
                    Uri path = SelectImageBean.getInstance().getPath();
                    if (path != null) {
                        callDesignBySelect(path);
                    }
                    break;
                case 13:
                    // The path was stored by takePhoto before the camera started. The intent is
                    // not read, because the camera writes the image to the EXTRA_OUTPUT location
                    // instead of returning it.
                    Uri path1 = CameraImageBean.getInstance().getPath();
                    final SimpleGlobalCallback callback = (SimpleGlobalCallback) CallbackManager.getInstance().getCallback(CallbackType.TAG_TAKE_PHOTO);
                    if (callback != null) {
                        callback.executeCallback(path1);
                    }
                    break;
                case 11:
                    if (data != null) {
                        final Uri pickPath = data.getData();
                        callBackBySelect(pickPath);
                    }
                    break;
                case 10:
                    final Uri resultUri = SelectImageBean.getInstance().getPath();
                    if (resultUri != null) {
                        callBackBySelect(resultUri);
                    }
                    break;
                case 14:
                    if (data != null) {
                        callDesignBySelect(data.getData());
                    }
                    break;
                case UCrop.REQUEST_CROP://裁剪完成的操作
                    // UCrop.getOutput reads the result Uri from the intent; crops started by case
                    // 4 write it back over the captured file.
                    final Uri cropUri = UCrop.getOutput(data);
                    final IGlobalCallback cropCallback = CallbackManager.getInstance()
                            .getCallback(CallbackType.ON_CROP);
                    if (cropCallback != null) {
                        cropCallback.executeCallback(cropUri);
                    }
                    break;
                case 18:
                    if (data != null) {
                        callMediaPicBySelect(data.getData());
                    }
                    break;
                case 19:
                    if (data != null) {
                        // The extra holds a file path string, which is turned into a Uri through
                        // UriUtils.file2Uri; nothing is delivered if that yields null.
                        String pathResult = data.getStringExtra("pathList_result");
                        File file = new File(pathResult);
                        Uri uriSelect = UriUtils.file2Uri(file);
                        if (uriSelect != null) {
                            callPictureSelect(uriSelect);
                        }
                    }
                    break;
                case 4://拍照完成后裁剪
                    // Crops the capture in place: the stored path is both source and destination,
                    // and the result is limited to 400 by 400 pixels. Passing this as the target
                    // sends the crop result back here under UCrop.REQUEST_CROP.
                    Uri cameraPath = CameraImageBean.getInstance().getPath();
                    UCrop.of(cameraPath, cameraPath)
                            .withMaxResultSize(400, 400)
                            .start(getContext(), this);
                    break;
                case 5:
                    if (data != null) {
                        Uri resultSrc = data.getData();
                        String path2 = LatteCamera.createCropFile(getContext()).getPath();
                        // The picked Uri is posted on the LiveEventBus key pickCropPath for any
                        // observer, rather than to a CallbackManager callback.
                        LiveEventBus.get("pickCropPath", Uri.class).post(resultSrc);
                        Log.e("AAAA", "pickCropPath:" + path2);
                    }
                    break;
                case 20:
                    if (data != null) {
                        final Uri videoPath = data.getData();
                        callVideoSelect(videoPath);
                    }
                    break;
                case 21:
                    // Like case 13, but the stored capture path goes to the TAG_PHOTO_TAKE
                    // callback.
                    Uri photoPath = CameraImageBean.getInstance().getPath();
                    final SimpleGlobalCallback callback1 = (SimpleGlobalCallback) CallbackManager.getInstance()
                            .getCallback(CallbackType.TAG_PHOTO_TAKE);
                    if (callback1 != null) {
                        callback1.executeCallback(photoPath);
                    }
                    break;
                case 22:
                    if (data != null) {
                        callMediaPicBySelect(data.getData(), CallbackType.TAG_PHOTO_ADD);
                    }
                    break;
                case 23:
                    if (data != null) {
                        callMediaPicBySelect(data.getData(), CallbackType.TAG_PHOTO_LOCAL_SELECT);
                    }
                    break;
                case 24:
                    if (data != null) {
                        Uri pdfUri = data.getData();
                        // Resolves the picked document to a file path and saves it under
                        // select_file, which selectPdf reads to open the next picker in that
                        // file's folder. An empty result leaves any earlier saved path in place,
                        // and the callback always receives the Uri, not the path.
                        String pdfFilePath = FileUtil.getChooseFileResultPath(data.getData(), getContext());
                        if (!TextUtils.isEmpty(pdfFilePath)) {
                            SPUtils.getInstance().put("select_file", pdfFilePath);
                        }
                        callMediaPicBySelect(pdfUri, CallbackType.TAG_SELECT_PDF);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {//裁剪出错
            ToastUtils.showLong("裁剪出错");
        }
    }

    private void callPictureSelect(String pickPath) {
        final IGlobalCallback callBack = CallbackManager
                .getInstance()
                .getCallback(CallbackType.TAG_PHOTO_SELECT);
        if (callBack != null) {
            callBack.executeCallback(pickPath);
        }
    }

    /**
     * Used by case 19 to hand a file-derived Uri to the TAG_PHOTO_SELECT callback.
     */
    private void callPictureSelect(Uri pickPath) {
        final IGlobalCallback callBack = CallbackManager
                .getInstance()
                .getCallback(CallbackType.TAG_PHOTO_SELECT);
        if (callBack != null) {
            callBack.executeCallback(pickPath);
        }
    }

    private void callBackBySelect(Uri selectUri) {
        final IGlobalCallback callBack = CallbackManager
                .getInstance()
                .getCallback(CallbackType.TAG_PIC_SELECT);
        if (callBack != null) {
            callBack.executeCallback(selectUri);
        }
    }

    private void callDesignBySelect(Uri selectUri) {
        final IGlobalCallback callBack = CallbackManager
                .getInstance()
                .getCallback(CallbackType.TAG_UPLOAD_DESIGN);
        if (callBack != null) {
            callBack.executeCallback(selectUri);
        }
    }

    private void callMediaPicBySelect(Uri selectUri) {
        final IGlobalCallback callBack = CallbackManager
                .getInstance()
                .getCallback(CallbackType.TAG_INSTALL_MEDIA);
        if (callBack != null) {
            callBack.executeCallback(selectUri);
        }
    }

    /**
     * The tag is used directly as the CallbackManager key, so this one method serves cases 22, 23
     * and 24.
     */
    private void callMediaPicBySelect(Uri selectUri, Object type) {
        final IGlobalCallback callBack = CallbackManager
                .getInstance()
                .getCallback(type);
        if (callBack != null) {
            callBack.executeCallback(selectUri);
        }
    }

    private void callVideoSelect(Uri pickPath) {
        final IGlobalCallback callBack = CallbackManager
                .getInstance()
                .getCallback(CallbackType.TAG_VIDEO_SELECT);
        if (callBack != null) {
            callBack.executeCallback(pickPath);
        }
    }

    private void callBack(Uri resultPic) {
        final IGlobalCallback callBack = CallbackManager.getInstance()
                .getCallback(CallbackType.ON_CROP);
        if (callBack != null) {
            callBack.executeCallback(resultPic);
        }
    }

    private void selectPhoto() {
    }


    private String getPhotoName() {
        // Builds a time-based file name through FileUtil with an IMG prefix and a jpg extension.
        return FileUtil.getFileNameByTime("IMG", "jpg");
    }

    /**
     * Sets the capture target inside FileUtil.CAMERA_PHOTO_DIR and stores a file Uri for it in
     * CameraImageBean before launching. The camera result carries no image, so result cases 13, 21
     * and 4 read the path back from that singleton.
     */
    private void takePhoto(int requestCode) {
        String filename = getPhotoName();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(FileUtil.CAMERA_PHOTO_DIR, filename);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getPath());
            final Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Uri fileUri = Uri.fromFile(FileUtils.getFileByPath(FileUtil.getRealFilePath(getContext(), uri)));
            CameraImageBean.getInstance().setPath(fileUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Before N the camera app can be given the file Uri directly, and the same Uri is
            // stored for the result cases.
            final Uri fileUri = Uri.fromFile(file);
            CameraImageBean.getInstance().setPath(fileUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 选择本地图片
     */
    private void selectMediaPhoto(int code) {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits results to Uris that can be opened as
        // streams. The caller's code (18, 22 or 23) decides which result case and callback receive
        // the pick.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, code);
    }


    /**
     * 选择pdf
     */
    private void selectPdf(int code) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // select_file is written by case 24 of onActivityResult after a successful document pick.
        String path = SPUtils.getInstance().getString("select_file");
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        if (file != null && file.exists()) {
            //打开上次所选文件所在的目录
            final Uri uri = FileProvider.getUriForFile(getContext(),
                    "com.pelviren.measure_master.fileprovider",
                    file.getParentFile());
            intent.setDataAndType(uri, "*/*");
        } else {
            // With no saved file, or one that no longer exists, only the broad type is set and the
            // picker opens wherever it chooses.
            intent.setType("*/*");
        }
        // a picker takes several types as a list; "a|b" is no type and matches no file
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/x-excel"});

        startActivityForResult(intent, code);
    }

    /**
     * 选择视频的操作
     */
    private void selectVideo() {

        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Wrapped in a chooser so the user picks which app supplies the video. Code 20 is fixed,
        // and case 20 passes the video Uri to the TAG_VIDEO_SELECT callback.
        startActivityForResult(Intent.createChooser(intent, "选择获取图片的方式"), 20);
    }

}

package com.pelviren.measure_master.delegate;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewBoard;
import com.pelviren.measure_master.util.CaveUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CaveMarkDelegateBoardPath extends LatteDelegate implements MarkViewBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    @BindView(R.id.mark_view)
    MarkViewBoard MarkViewBoard;

    /**
     * The request and save callbacks check this flag and return without doing anything once it is
     * true.
     */
    private boolean isDestoryed=false;

    //标记绘图的项目ID
    private String projectId;
    //标记绘图的当前污点id
    private String caveDetailId;

    //当前原始图片url
    private String mImageUrl;



    //上传前缩图临时目录
    private String tempThumbnailPicPath;
    //上传前缩图文件名
    private String thumbnailTempPath;

    //专为当前绘图数据生成图片的变量
    int width;
    int height;
    int picWidth;
    int picHeight;
    Bitmap bitmap1;
    private Uri uri;
    //判断是否为切换保存操作
    private boolean isSaveAction=false;
    WeakHashMap temp;
    private int mDataType;
    String json;
    List<IMeasureItem> lines;

    /**
     * 编辑已有项目模式：更新已有数据
     * @param temp
     * @param url
     */
    private void editData(WeakHashMap temp, String url) {
        RestClient.builder().url(url).loader(getContext()).params(temp).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity entity) {
                if (entity.isSuccessful()) {
                    if (isDestoryed){
                        return;
                    }
                    // The toast is shown only when the save was triggered by switching.
                    if (isSaveAction) {
                        ToastUtils.showLong("保存成功");
                    }
                    JSONObject data = null;
                    data = JSON.parseObject(entity.getObj());
                    if (data != null) {
                        data.getString("id");
                        // The shared big-picture state is cleared before leaving the page, and
                        // then the home list and the detail page are told to refresh.
                        BigPicManager.clear();
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                        //编辑模式下发送消息以更新详情页面数据
                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    }

                } else {
                    ToastUtils.showLong(entity.getMsg());
                }
            }
        }).build().patch();
        LatteLoader.stopLoading();
    }

    /**
     * 创建新项目数据
     *
     * @param temp
     * @param url
     */
    private void createData(WeakHashMap temp, String url) {
        //生成项目
        addNewProject(temp, url);
    }

    private void addNewProject(WeakHashMap temp, String url) {
        // The project name is the current time to the minute, as 12 digits, so two projects
        // created in the same minute share a name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        String nowTime = dateFormat.format(new Date());

        RestClient.builder().url("/api/account/projects").params("name", nowTime).loader(getContext()).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity entity) {
                if (entity.isSuccessful()) {
                    JSONObject data = JSON.parseObject(entity.getObj());
                    if (data != null) {
                        String id = data.getString("id");
                        // Only a non-empty id continues. It is stored both in the request map as
                        // project_id and in projectId before the measure data is sent.
                        if (!TextUtils.isEmpty(id)) {
                            temp.put("project_id", id);
                            projectId = id;
                            //开始上传打点数据
                            addData(temp, url, true, id);
                        }
                    }
                } else {
                    ToastUtils.showLong(entity.getMsg());
                }
            }
        }).build().post();
        LatteLoader.stopLoading();
    }





    /**
     * Converts each pixel to grey, weighting red, green and blue by 0.3, 0.59 and 0.11, and forces
     * alpha to opaque. Returns an RGB_565 bitmap of the same size. The array must hold imgTheWidth
     * * imgTheHeight pixels in row order.
     */
    private static Bitmap getGrayImg(int imgTheWidth, int imgTheHeight, int[] imgThePixels) {
        // 遍历所有像素，获得每个像素点的RGB值，之后求取灰度值。
        for (int i = 0; i < imgTheHeight; i++) {
            for (int j = 0; j < imgTheWidth; j++) {
                //获得像素
                int theChangeInt = imgThePixels[i * imgTheWidth + j];
                //抽取RGB值
                int theR = theChangeInt & 0x00FF0000;
                int theG = theChangeInt & 0x0000FF00;
                int theB = theChangeInt & 0x000000FF;
                //求取灰度值
                theR >>= 16;
                theG >>= 8;
                //新的像素点
                int theNewInt = (int) (theR * 0.3 + theG * 0.59 + theB * 0.11);
                //把新的RGB值赋值到数组当中
                int newPiexl = theNewInt | 0xFF000000 | theNewInt << 16 | theNewInt << 8;
                // The grey value is written back into the caller's array, so the pixels passed in
                // are overwritten. deleteNoUseWhiteSpace hands in a copy for this reason.
                imgThePixels[i * imgTheWidth + j] = newPiexl;
            }
        }
        //生成灰度图像
        Bitmap theGrayBitmap = Bitmap.createBitmap(imgTheWidth, imgTheHeight, Bitmap.Config.RGB_565);
        theGrayBitmap.setPixels(imgThePixels, 0, imgTheWidth, 0, 0, imgTheWidth, imgTheHeight);
        return theGrayBitmap;

    }

    /**
     * Returns a new ARGB_8888 bitmap with the fully white rows at the top and bottom and the fully
     * white columns at the left and right removed. The input bitmap is not changed.
     */
    public static Bitmap deleteNoUseWhiteSpace(Bitmap originBitmap) {

        int[] copyPixels = new int[originBitmap.getWidth() * originBitmap.getHeight()];
        originBitmap.getPixels(copyPixels, 0, originBitmap.getWidth(), 0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        Bitmap destPicture = getGrayImg(originBitmap.getWidth(), originBitmap.getHeight(), copyPixels);

        // 去除上下部分
        int topShowColorRow = 0;
        int buttomShowColorRow = 0;
        // Each of the four scans counts whole white lines from one edge and stops at the first
        // line holding any other colour.
        for (int i = 0; i < destPicture.getHeight(); i++) {
            boolean isWhiteLine = true;
            for (int j = 0; j < destPicture.getWidth(); j++) {
                // Only exact opaque white counts as margin. Any other value, even one close to
                // white, stops the scan for this edge.
                if (destPicture.getPixel(j, i) != 0xFFFFFFFF) {// 不是白色
                    isWhiteLine = false;
                    break;
                }
            }

            if (isWhiteLine) {
                topShowColorRow++;
            } else {
                break;
            }
        }

        //左右循环判断
        int leftShowColorRow = 0;
        int rightShowColorRow = 0;
        boolean isWhiteLineVertical = true;

        for (int i = 0; i < destPicture.getWidth(); i++) {
            isWhiteLineVertical = true;
            for (int j = 0; j < destPicture.getHeight(); j++) {
                if (destPicture.getPixel(i, j) != 0xFFFFFFFF) {// 不是白色
                    isWhiteLineVertical = false;
                    break;
                }
            }

            if (isWhiteLineVertical) {
                leftShowColorRow++;
            } else {
                break;
            }
        }

        for (int i = destPicture.getWidth() - 1; i >= 0; i--) {
            isWhiteLineVertical = true;
            for (int j = 0; j < destPicture.getHeight(); j++) {
                if (destPicture.getPixel(i, j) != 0xFFFFFFFF) {// 不是白色
                    isWhiteLineVertical = false;
                    break;
                }
            }

            if (isWhiteLineVertical) {
                rightShowColorRow++;
            } else {
                break;
            }
        }

        for (int i = destPicture.getHeight() - 1; i >= 0; i--) {
            boolean isWhiteLine = true;
            for (int j = 0; j < destPicture.getWidth(); j++) {
                if (destPicture.getPixel(j, i) != 0xFFFFFFFF) {// 不是白色
                    isWhiteLine = false;
                    break;
                }
            }

            if (isWhiteLine) {
                buttomShowColorRow++;
            } else {
                break;
            }
        }

        //裁剪后的Height
        int cropHeight = originBitmap.getHeight() - buttomShowColorRow - topShowColorRow;
        //裁剪后的width
        int cropWidth = originBitmap.getWidth() - leftShowColorRow - rightShowColorRow;
        int[] desPixls = new int[cropWidth * cropHeight];
        int k = 0;
        // Pixels are read from originBitmap, not from the grey image, so the cropped result keeps
        // its original colours. The grey image only decides where the margins are.
        for (int i = topShowColorRow; i < topShowColorRow + cropHeight; i++)
            for (int j = leftShowColorRow; j < leftShowColorRow + cropWidth; j++) {
                desPixls[k] = originBitmap.getPixel(j, i);
                k++;
            }
        return Bitmap.createBitmap(desPixls, cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * Crops away the margins whose pixels exactly equal ref, logging where each edge is found and
     * how long the crop took.
     */
    private static Bitmap removeMargins2(final Bitmap bmp, final int ref) {
        long mStart = System.currentTimeMillis();
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        int[][] co = new int[bmp.getWidth()][bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        int cnt = 0;
        // pixels is in row order, while co is indexed [x][y], so co[x][y] is the pixel in column x
        // of row y.
        for (int y = 0; y < co[0].length; y++)
            for (int x = 0; x < co.length; x++) {
                co[x][y] = pixels[cnt++];
                if (x >= bmp.getWidth()) {
                    x = 0;
                    y++;
                    if (y >= bmp.getHeight()) break;
                }
            }
        int topLimit = 0, lowerLimit = 0, leftLimit = 0, rightLimit = 0;

        /** Top Limit (@pixel) */
        for (int y = 0; y < co[0].length; y++) {
            for (int x = 0; x < co.length; x++)
                if (co[x][y] != ref) {
                    topLimit = y;
                    Log.e("MTop 2", "Pixel found @" + y);
                    // Pushing both indices past their bounds ends both loops at the first pixel
                    // that differs from ref.
                    x = co.length;
                    y = co[0].length;
                }
        }

        /** Bottom Limit (@pixel) */
        for (int y = co[0].length - 1; y >= 0; y--) {
            for (int x = 0; x < co.length; x++)
                if (co[x][y] != ref) {
                    lowerLimit = bmp.getHeight() - y;
                    Log.e("MBot 2", "Pixel found @" + y);
                    x = co.length;
                    y = -1;
                }
        }

        /** Left Limit (@pixel) */
        for (int x = 0; x < co.length; x++) {
            for (int y = 0; y < co[0].length; y++)
                if (co[x][y] != ref) {
                    leftLimit = x;
                    Log.e("MLeft 2", "Pixel found @" + x);
                    y = co[0].length;
                    x = co.length;
                }
        }

        /** Right Limit (@pixel) */
        for (int x = co.length - 1; x >= 0; x--) {
            for (int y = 0; y < co[0].length; y++)
                if (co[x][y] != ref) {
                    rightLimit = bmp.getWidth() - x;
                    Log.e("MRight 2", "Pixel found @" + x);
                    y = co[0].length;
                    x = -1;
                }
        }

        int newHeight = bmp.getHeight() - lowerLimit - topLimit;
        int newWidth = bmp.getWidth() - rightLimit - leftLimit;

        Bitmap cropped = Bitmap.createBitmap(bmp, leftLimit, topLimit, newWidth, newHeight);
        Log.e("Margin   2", "Time needed " + (System.currentTimeMillis() - mStart) + "mSec\n" + "h:" + bmp.getWidth() + "w:" + bmp.getHeight() + "\n" + "array x:" + co.length + "y:" + co[0].length);
        return cropped;
    }

    private Bitmap testViewSnapshot(final View v) {
        final int width = v.getWidth();
        final int height = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The view is laid out at the origin at its current size before drawing, so the snapshot
        // starts at its top-left corner. createBitmap throws if the view has zero width or height.
        v.layout(0, 0, width, height);
        v.draw(c);
        return deleteNoUseWhiteSpace(bmp);
    }

    private void saveBitmap(Bitmap bitmap) {
        File dirFile = new File(tempThumbnailPicPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File targetFile = new File(dirFile, thumbnailTempPath);
        try {

            FileOutputStream outputStream = new FileOutputStream(targetFile);
            // PNG is lossless, so the quality value 80 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
            Uri uri = Uri.fromFile(targetFile);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
        } catch (IOException e) {
        }
    }

    /**
     * 单纯为了生成当前绘制缩图，生成后直接上传，
     * 并用回调中生成的url与数据一起上传;
     */
    private void uploadThumbnail() {
        // These fields are filled before the checks below, so they are updated even when the
        // method returns early.
        width = MarkViewBoard.getWidth();
        height = MarkViewBoard.getHeight();
        picWidth = MarkViewBoard.getPicWidth();
        picHeight = MarkViewBoard.getPicHeight();
        lines = MarkViewBoard.getAllMeasureLines();
        json = CaveUtil.getCaveData(lines);
        temp = getOrganizedMeasureLine(lines);
        //文件是否被创建&路径是否存在
        FileUtils.createOrExistsDir(tempThumbnailPicPath);
        //如果为图片地址全部为空，无法取得图片，直接报错
        if (TextUtils.isEmpty(mImageUrl)&&TextUtils.isEmpty(BigPicManager.getUrl())&&BigPicManager.getUri()==null){
            ToastUtils.showLong("图片正在后台上传，请稍后再试");
            return;
        }
        if (isDestoryed){
            return;
        }
        LatteLoader.showLoading(getContext());
        Bitmap originBitmap=MarkViewBoard.getSrcBmp();
        // The source is copied as a mutable bitmap. getConfig() can return null, and in that case
        // ARGB_8888 is used.
        Bitmap mutableBitmap = originBitmap.copy(originBitmap.getConfig()!=null?originBitmap.getConfig(): Bitmap.Config.ARGB_8888, true);
        Bitmap bitmap2;
        Matrix matrix=new Matrix();
        // Below scale 1 the image keeps its own size, and the marks are drawn with the
        // three-argument doDraw. Otherwise the bitmap is first enlarged by the scale, so a 1000 by
        // 800 image at scale 1.5 becomes 1500 by 1200 before the two-argument doDraw.
        if (MarkViewBoard.getScale()<1f){
            // This is an identity scale, so bitmap2 has the same size as the source.
            matrix.postScale(1,1);
            bitmap2 = Bitmap.createBitmap(mutableBitmap, 0,0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), matrix, false);
            Canvas canvas=new Canvas(bitmap2);
            MarkViewBoard.getMeasureView().doDraw(canvas,1f,1);
        }else {
            matrix.postScale(MarkViewBoard.getScale(),MarkViewBoard.getScale());
            bitmap2 = Bitmap.createBitmap(mutableBitmap, 0,0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), matrix, false);
            Canvas canvas=new Canvas(bitmap2);
            MarkViewBoard.getMeasureView().doDraw(canvas, 1);
        }
        // The PNG is written off the main thread, with bitmap2 passed as the single argument.
        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // onPostExecute runs on the main thread after the save. Once isDestoryed is set,
                // nothing further happens, including the compression and the upload.
                if (isDestoryed){
                    return;
                }
                super.onPostExecute(aBoolean);
                if (!aBoolean) {
                    ToastUtils.showLong("上传缩略图失败");
                    Log.i("AAAA", "缩略图保存失败");
                    return;
                }
                File file = FileUtils.getFileByPath(thumbnailTempPath);
                if (file == null) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (!file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // ignoreBy is in kilobytes, and Luban passes smaller files through uncompressed. A
                // 4 MB file (4096 KB) is over 3000 and gets compressed. A 6 MB file (6144 KB)
                // raises the limit to 10000, so it is kept as it is.
                int ignoreByKb = 3000;
                long size = file.length();
                // 5 * 1024 * 1024 is 5,242,880 bytes.
                if (size > 5 * 1024 * 1024) {
                    ignoreByKb = 10000;
                }
                Luban.with(getContext()).load(thumbnailTempPath).ignoreBy(ignoreByKb).setTargetDir(tempThumbnailPicPath).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIF files and empty paths are excluded from compression.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // A null or zero-length output counts as a failed compression and ends the
                        // flow with a toast.
                        if (file == null || file.length() == 0) {
                            ToastUtils.showLong("图片上传失败");
                            Log.i("AAAA", "图片压缩失败");
                            return;
                        }
                        // On an upload error or failure, the Simple version only hides the loader.
                        // Other versions save the drawing locally, through createLocalData when
                        // mDataType is 4 and through saveMeasureLinesLocal otherwise.
                        RestClient.builder().url("/api/uploads").timeout().file(file).error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                    LatteLoader.stopLoading();
                                    return;
                                }

                                //上传失败时，绘制数据先保存到本地
                                if(mDataType==4){
                                    createLocalData(thumbnailTempPath, file);
                                }else {
                                    saveMeasureLinesLocal(thumbnailTempPath, file);
                                    LatteLoader.stopLoading();
                                }
                            }
                        }).failure(new SimpleFailure() {
                            @Override
                            public void onFailure() {
                                super.onFailure();
                                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                    LatteLoader.stopLoading();
                                    return;
                                }
                                //上传失败时，绘制数据先保存到本地
                                if(mDataType==4){
                                    createLocalData(thumbnailTempPath, file);
                                }else {
                                    saveMeasureLinesLocal(thumbnailTempPath, file);
                                    LatteLoader.stopLoading();
                                }
                            }
                        }).filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // This check runs before the response is examined, so a non-empty
                                // id of any other length is always saved locally. The temporary
                                // files below are not deleted on this path.
                                if (!TextUtils.isEmpty(caveDetailId) && caveDetailId.length() != 36) {
                                    //id长度不为36时保存到本地
                                    saveMeasureLinesLocal(thumbnailTempPath, file);
                                    LatteLoader.stopLoading();
                                    return;
                                }
                                if (entity.isSuccessful()) {
                                    JSONObject data = JSON.parseObject(entity.getObj());
                                    String src = data.getString("src");
                                    uploadThumbnailDraw(src);
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                                // Both temporary files are removed whether or not the server
                                // reported success.
                                FileUtils.delete(file);
                                FileUtils.delete(thumbnailTempPath);
                            }
                        }).build().upload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("AAAA", "e:" + e.getLocalizedMessage());
                        LatteLoader.stopLoading();
                    }
                }).launch();
            }
        }.execute(bitmap2);
    }

}

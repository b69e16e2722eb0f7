/*
 * Shows a camera screen for taking a photo or recording a video, then leaves the delegate stack
 * and announces the result on EventBus. The caller passes a type, which picks the capture modes,
 * and a level string, which picks the event name and payload form, plus an optional list position;
 * onCreate reads all three. Results arrive by four routes: the camera view's photo and video
 * listeners, and two CallbackManager callbacks that receive a Uri for installed media and for a
 * selected video. Each route maps the level to an event name, sending either a file path string or
 * a Uri.
 */
package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.tencent.mm.opensdk.utils.Log;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class CaveMediaDelegate extends LatteDelegate {


    @BindView(R.id.jcameraview)
    JCameraView jCameraView;
    /**
     * Capture mode from the caller: "both", "pic", "video" or empty. initCameraView turns it into
     * a feature code, and any other value leaves the camera view's own default features.
     */
    private String mType;
    /**
     * List position the result belongs to. It is -1 when none was given, because onCreate reads it
     * with that default, and the capture handlers then post their events without a position.
     */
    private int pos = -1;
    /**
     * Selects the event each result is posted under by exact string match. If a captured photo's
     * level matches none of the tested strings, the screen still closes but nothing is posted.
     */
    private String level;
    float zoom = 0.0f;
    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_media;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Builds the screen without a position. onCreate then falls back to -1, so every event goes
     * out in its position-less form.
     */
    public static CaveMediaDelegate newInstance(String type,String level){
        CaveMediaDelegate caveMediaDelegate = new CaveMediaDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("level",level);
        caveMediaDelegate.setArguments(bundle);
        return caveMediaDelegate;
    }
    /**
     * Same as the factory above but also stores the list position, which the normal, simple and
     * installAdd results carry back. For example, newInstance("pic", 3, "normal") later posts
     * INSTALL_MEDIA_PIC with the path and 3.
     */
    public static CaveMediaDelegate newInstance(String type,int pos,String level){
        CaveMediaDelegate caveMediaDelegate = new CaveMediaDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("level",level);
        bundle.putInt("position",pos);
        caveMediaDelegate.setArguments(bundle);
        return caveMediaDelegate;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments Bundle was set by one of the newInstance factories; a delegate
        // created without arguments would fail on the next line.
        Bundle bundle = getArguments();
        mType = bundle.getString("type");
        pos = bundle.getInt("position", -1);
        level = bundle.getString("level");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Configures the camera listeners, then registers handlers under two callback tags that
        // deliver a Uri back into this screen.
        initCameraView();
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_INSTALL_MEDIA,new SimpleGlobalCallback<Uri>(){
                    @Override
                    public void executeCallback(Uri args) {
                        Log.e("AAAA1426","level:"+level);
                        // Resolves the Uri to a local file. A null or missing file only shows a
                        // toast, and this screen stays open.
                        File file = UriUtils.uri2File(args);
                        if (file != null && file.exists()){
                            // The detail, home and goodpicks levels forward the original Uri. Any
                            // other level, including null, posts the absolute file path with pos
                            // to the adapter event.
                            if (TextUtils.equals(level,"simple_photo")){//detail
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("PHONO_DETAIL_SIMPLE",args));
                            }else if (TextUtils.equals(level,"projectdetail")){//detail
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("PHONO_DETAIL",args));
                            }else if (TextUtils.equals(level,"measuredetail")){//detail
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("PHONO_MEASURE_DETAIL",args));
                            }else if (TextUtils.equals(level,"projectdetaillocal")){//detail
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("PHONO_DETAIL_LOCAL",args));
                            }else if (TextUtils.equals(level,"measuredetaillocal")){//detail
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("PHONO_MEASURE_DETAIL_LOCAL",args));
                            } else if (TextUtils.equals(level,"home")){//from home
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("PHONO_HOME",args));
                            }else if (TextUtils.equals(level,"goodpicks")){
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("GOODPICKS",args));
                            }else {
                                EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_PIC_ADAPTER",file.getAbsolutePath(),pos));
                                getSupportDelegate().pop();
                            }


                        }else {
                            ToastUtils.showLong("无法获取图片地址");
                        }
                    }
                });
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_VIDEO_SELECT,new SimpleGlobalCallback<Uri>(){
                    @Override
                    public void executeCallback(Uri args) {
                        // Pops before resolving the file, so the screen closes even when the Uri
                        // gives no file; in that case no event is posted.
                        getSupportDelegate().pop();
                        File file = UriUtils.uri2File(args);

                        if (file != null) {
                            // Posts the path from getPath without pos, whatever the level is.
                            EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_VIDEO_SIMPLE",file.getPath()));
                        }
                    }
                });
    }

    private void initCameraView() {
        String externalStoragePath;
        // Above API 29 the app-specific external files directory is used; otherwise the shared
        // external storage root is used. Either way a JCamera subfolder is appended, and it
        // becomes the save path for recordings.
        if(Build.VERSION.SDK_INT > 29){
                externalStoragePath = getContext().getExternalFilesDir(null).getAbsolutePath() + "/" + "JCamera";
        }else{
                externalStoragePath = PathUtils.getExternalStoragePath() + "/" + "JCamera";
        }
        jCameraView.setSaveVideoPath(externalStoragePath);
        // 259: capture and record, 257: capture only, 258: record only
        if (TextUtils.isEmpty(mType)){
            // A null or empty type enables both capture and recording, the same as "both".
            jCameraView.setFeatures(259);
        }else{
            switch (mType){
                case "both":
                    jCameraView.setFeatures(259);
                    break;
                case "pic":
                    jCameraView.setFeatures(257);
                    jCameraView.setTip("仅支持拍照和相册");
                    break;
                case "video":
                    jCameraView.setFeatures(258);
                    jCameraView.setTip("仅支持录制视频");
                    break;
            }
        }
        jCameraView.setMediaQuality(1600 * 1000);
        //错误监听
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                // Camera errors are only logged, and the screen stays open.
                Log.i("AAA", "camera error");
            }

            @Override
            public void AudioPermissionError() {
                ToastUtils.showLong("没有录音权限");
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // Pop is requested before the bitmap is saved and the event is posted. Every
                // captured photo therefore closes this screen, whatever the level.
                getSupportDelegate().pop();
                // saveBitmap stores the image under a JCamera folder, and the returned path is
                // what the normal and simple levels post.
                String url = FileUtil.saveBitmap("JCamera", bitmap);
                // The normal and simple levels post the path string and add pos only when one was
                // given (pos != -1).
                if (TextUtils.equals(level,"normal")){//install page
                    if (pos!=-1){
                        EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_PIC",url,pos));
                    }else {
                        EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_PIC",url));
                    }
                }
                else if (TextUtils.equals(level,"simple")){//simple page
                    if (pos!=-1){
                        EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_PIC_SIMPLE",url,pos));
                    }else {
                        EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_PIC_SIMPLE",url));
                    }
                }
                else if (TextUtils.equals(level,"select_photo")){//select photo
                    // The remaining levels turn the path into a Uri through getUri. As a result,
                    // the INSTALL_MEDIA_PIC name carries a String for normal but a Uri for
                    // select_photo.
                    Uri resultUri =getUri(getContext(),url);
                    EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_PIC",resultUri));
                }
                else if (TextUtils.equals(level,"simple_photo")){//detail
                    Uri resultUri =getUri(getContext(),url);
                    EventBus.getDefault().post(new MessageEvent("PHONO_DETAIL_SIMPLE",resultUri));
                }
                else if (TextUtils.equals(level,"projectdetail")){//detail
                    Uri resultUri =getUri(getContext(),url);
                    EventBus.getDefault().post(new MessageEvent("PHONO_DETAIL",resultUri));
                }
                else if (TextUtils.equals(level,"measuredetail")){//detail
                    Uri resultUri =getUri(getContext(),url);
                    EventBus.getDefault().post(new MessageEvent("PHONO_MEASURE_DETAIL",resultUri));
                }
                else if (TextUtils.equals(level,"projectdetaillocal")){//detail
                    Uri resultUri =getUri(getContext(),url);
                    EventBus.getDefault().post(new MessageEvent("PHONO_DETAIL_LOCAL",resultUri));
                }
                else if (TextUtils.equals(level,"measuredetaillocal")){//detail
                    Uri resultUri =getUri(getContext(),url);
                    EventBus.getDefault().post(new MessageEvent("PHONO_MEASURE_DETAIL_LOCAL",resultUri));
                }

                else if (TextUtils.equals(level,"goodpicks")){
                    Uri resultUri =getUri(getContext(),url);
                    EventBus.getDefault().post(new MessageEvent("GOODPICKS",resultUri));
                }
                else if (TextUtils.equals(level,"home")){
                    Uri resultUri =getUri(getContext(),url);
                    EventBus.getDefault().post(new MessageEvent("PHONO_HOME",resultUri));
                }

            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                getSupportDelegate().pop();
                String url2 = url+","+ FileUtil.saveBitmap("JCamera", firstFrame);
                if (TextUtils.equals(level,"normal")) {//install
                    if (pos!=-1){
                        EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_VIDEO",url2,pos));
                    }else {
                        EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_VIDEO",url2));
                    }
                }
                // This starts a separate if-chain, but level holds a single value, so at most one
                // branch across both chains posts.
                if (TextUtils.equals(level,"installAdd")) {
                    if (pos!=-1){
                        EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_MEDIA",url2,pos));
                    }else {
                        EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_MEDIA",url2));
                    }
                }

                else if (TextUtils.equals(level,"simple")) {
                    if (pos!=-1){
                        EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_VIDEO_SIMPLE",url2,pos));
                    }else {
                        EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_VIDEO_SIMPLE",url2));
                    }
                }
                else if (TextUtils.equals(level,"goodpicks")) {
                    // goodpicks posts the joined string without pos. Any level not tested here
                    // posts nothing for a recording.
                    EventBus.getDefault().post(new MessageEvent("GOODPICKS",url2));
                }
            }
        });
        // The left button closes the screen and posts no result.
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                getSupportDelegate().pop();
            }
        });
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Calls startCameraWithCheck with TAG_VIDEO_SELECT, the tag that the second
                // callback in onBindView is registered under.
                startCameraWithCheck(CallbackType.TAG_VIDEO_SELECT);
            }
        });

    }

    public static Uri getUri(Context context, String filepath) {
        Uri resultUri ;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                resultUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filepath));
            } else {
                resultUri = Uri.parse("file://" + filepath);
            }
        } catch (Exception e) {
            resultUri = null;
            e.printStackTrace();
        }

        return resultUri;
    }


}

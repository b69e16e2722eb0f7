/*
 * Shows a panoramic photo stored at a local file path in a VR panorama view, and lets the user
 * retake it, name and keep it, or name it and move on to the panorama list. onCreate reads the
 * arguments into fields, and onBindView then uses url and isShowSave to decide whether the action
 * bar shows and which file to decode. Save and push share one lazily created naming dialog. Each
 * click replaces the dialog's listener, so a confirm runs only the handler of the button pressed
 * last. The panorama view's rendering is resumed, paused and shut down in step with the fragment's
 * own resume, pause and view-destroy callbacks.
 */
package com.pelviren.measure_master.delegate;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.screen.ScreenListDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ImageScreenDelegate extends LatteDelegate {


    /**
     * Bottom action bar holding the retake, save and push buttons; it is made visible only when
     * isShowSave is true.
     */
    @BindView(R.id.ll_bottom_oper)
    LinearLayout linearLayout;
    @BindView(R.id.mVrPanoramaView)
    VrPanoramaView mVrPanoramaView;
    /**
     * Created on the first save or push click and reused afterwards, so it holds whichever
     * OnSureListener was set last.
     */
    private MeasureNameDialog measureNameDialog;
    private ProjectBean projectBean;
    /**
     * Stays false when the arguments carry no "isShowSave" entry, because Bundle.getBoolean
     * returns false for a missing key; in that case the action bar is hidden.
     */
    private boolean isShowSave = false;

    @OnClick({R.id.iv_back, R.id.tv_again, R.id.tv_save, R.id.tv_push})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_again:
                // Retake deletes the captured file before leaving, then posts a SCREEN_REOPEN
                // MessageEvent with no payload on the default EventBus after this screen is
                // popped.
                File file1 = new File(url);
                if(file1.exists()) file1.delete();

                getSupportDelegate().pop();

                EventBus.getDefault().post(new MessageEvent("SCREEN_REOPEN",null));
                break;
            case R.id.tv_save:
                if (measureNameDialog == null) {
                    measureNameDialog = MeasureNameDialog.create();
                }
                measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                    @Override
                    public void onSure(String name, String measureType, boolean isNeedJump) {
                        //处理命名
                        File inputFile = new File(url);
                        // The new file stays in the same directory and is named as the chosen
                        // name, an underscore, FileUtil.getFileNameNoEx of the current name and
                        // ".jpg". The screen pops whether or not renameTo succeeds; a failure only
                        // adds a toast saying the file is stored but naming failed.
                        if (inputFile.renameTo(new File(inputFile.getParent(), name + "_" + FileUtil.getFileNameNoEx(inputFile.getName())+".jpg"))) {

                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong("文件已存储，命名失败");
                            getSupportDelegate().pop();
                        }



                    }

                    @Override
                    public void jumpHmc(String projName, String projType, boolean check) {

                    }
                });
                // Empty default text; the dialog title asks for the panorama image name.
                measureNameDialog.showDialog("全景图片名称", getContext(), "", false, false);
                break;
            case R.id.tv_push:
                if (measureNameDialog == null) {
                    measureNameDialog = MeasureNameDialog.create();
                }
                measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                    @Override
                    public void onSure(String name, String measureType, boolean isNeedJump) {
                        //处理命名
                        File inputFile = new File(url);
                        // A failed rename only shows a toast here; the push flow still continues
                        // with the file under its old name.
                        if (!inputFile.renameTo(new File(inputFile.getParent(), name + "_" + FileUtil.getFileNameNoEx(inputFile.getName())+".jpg"))) {
                            ToastUtils.showLong("文件已存储，命名失败");
                        }

                        //未开通全景账号时直接返回
                        UserProfile user = AccountManager.getCurrentUser();
                        // The screen only pops when a user exists and its camera flag is exactly
                        // 0; a null user or any other flag value goes on to the list screen.
                        if (user != null && user.getIs_buy_camera() == 0) {
                            ToastUtils.showShort("您还未开通全景账号");
                            getSupportDelegate().pop();
                        } else {
                            // With a project, the list opens for that project's id and name;
                            // without one, the single-int factory is used with 2. startWithPop
                            // replaces this screen rather than stacking on it.
                            if(projectBean != null){
                                getSupportDelegate().startWithPop(ScreenListDelegate
                                        .newInstance(projectBean.getId(),projectBean.getName()));
                            }else{
                                getSupportDelegate().startWithPop(ScreenListDelegate
                                        .newInstance(2));
                            }

                        }


                    }

                    @Override
                    public void jumpHmc(String projName, String projType, boolean check) {

                    }
                });
                measureNameDialog.showDialog("全景图片名称", getContext(), "", false, false);




                break;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_screen_image;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        if(isShowSave){
            linearLayout.setVisibility(View.VISIBLE);
        }else{
            linearLayout.setVisibility(View.GONE);
        }

        initVrPaNormalView();

    }

    /**
     * Configures the view for a single mono image, hides the fullscreen, info and stereo buttons,
     * and turns on touch-only tracking. It then decodes the file at url into a Bitmap and hands it
     * to the view.
     */
    private void initVrPaNormalView() {
        VrPanoramaView.Options options = new VrPanoramaView.Options();
        options.inputType = VrPanoramaView.Options.TYPE_MONO;
        mVrPanoramaView.setFullscreenButtonEnabled(false);
        mVrPanoramaView.setInfoButtonEnabled(false);
        mVrPanoramaView.setStereoModeButtonEnabled(false);
        mVrPanoramaView.setEventListener(new ActivityEventListener());
        mVrPanoramaView.setPureTouchTracking(true);




        mVrPanoramaView.loadImageFromBitmap(BitmapFactory.decodeFile(url), options);

    }

    /**
     * Every callback here is empty except onDisplayModeChanged, which just defers to the base
     * listener.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {
        @Override
        public void onLoadSuccess() {

        }

        @Override
        public void onLoadError(String errorMessage) {

        }

        @Override
        public void onClick() {

        }

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
        }
    }

    /**
     * Filled from the arguments in onCreate. type is set to "url" or "uri" depending on which
     * source was supplied, and stays null when neither was.
     */
    private Uri uri;
    private String url;
    private String type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        uri = bundle.getParcelable("uri");
        url = bundle.getString("url");
        isShowSave = bundle.getBoolean("isShowSave");
        projectBean = (ProjectBean) bundle.getSerializable("bean");

        // A non-empty url wins over a uri when both are present.
        if (!TextUtils.isEmpty(url)) {
            type = "url";
        } else if (uri != null) {
            type = "uri";
        }

    }

    /**
     * Supplies only a uri, so url stays null and isShowSave is false, which hides the action bar.
     */
    public static ImageScreenDelegate newInstance(Uri uri) {
        ImageScreenDelegate fragment = new ImageScreenDelegate();
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Without a ProjectBean, a push opens the panorama list through the single-int factory rather
     * than a project-specific one.
     */
    public static ImageScreenDelegate newInstance(String url, boolean isShowSave) {
        ImageScreenDelegate fragment = new ImageScreenDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isShowSave",isShowSave);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ImageScreenDelegate newInstance(String url,ProjectBean bean, boolean isShowSave) {
        ImageScreenDelegate fragment = new ImageScreenDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putSerializable("bean",bean);
        bundle.putBoolean("isShowSave",isShowSave);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Guarded because these callbacks can run when no bound view exists.
        if (mVrPanoramaView != null) {
            mVrPanoramaView.resumeRendering();
        }
    }

    @Override
    public void onPause() {
        // Rendering is paused before super.onPause, the reverse of onResume, where it resumes
        // after super.
        if (mVrPanoramaView != null) {
            mVrPanoramaView.pauseRendering();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Shuts the panorama view down before super.onDestroyView tears down the view hierarchy.
        if (mVrPanoramaView != null) {
            mVrPanoramaView.shutdown();
        }
        super.onDestroyView();
    }
}

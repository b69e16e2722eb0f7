/*
 * Screen that lets the user choose how to work with panoramic shots for a project: go back,
 * connect a panorama camera to take photos, open the list of files already chosen, or open either
 * the works list or a purchase page depending on the current user. The project and the room list
 * arrive in the fragment arguments set by newInstance and are read in onCreate. Taking photos goes
 * through initScreenLink, which configures the panorama SDK and connects; its callbacks move to
 * other screens on a failed connection or after each capture. While the view exists the screen
 * also listens on EventBus for close and retake events.
 */
package com.pelviren.measure_master.delegate.screen;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.icatch.panorama.Application.PanoramaSDK;
import com.icatch.panorama.Listener.PanoramaCallback;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.wrapper.AllScreenAc;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.ImageScreenDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.RedRoomBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenChoiceDelegate extends LatteDelegate {
    private List<RedRoomBean> roomList = new ArrayList<>();
    private ProjectBean projectBean; //项目
    private String projectId;
    /**
     * Room count plus one, so 3 rooms give 4; it stays 0 if no list was passed, and it is handed
     * to AllScreenAc as the size extra.
     */
    private int size;

    @Override
    public Object setLayout() {
        return R.layout.delegate_allscreen_choice;
    }

    public static ISupportFragment newInstance(ProjectBean projectBean, List<RedRoomBean> list) {
        final Bundle args = new Bundle();
        final ScreenChoiceDelegate choiceDelegate = new ScreenChoiceDelegate();
        args.putSerializable("projectBean", projectBean);
        // The cast succeeds only for a Serializable list such as ArrayList; any other List type
        // throws ClassCastException here.
        args.putSerializable("list", (Serializable) list);
        choiceDelegate.setArguments(args);
        return choiceDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance; without arguments this bundle is null and
        // the reads below fail.
        Bundle bundle = getArguments();
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
        roomList = (List<RedRoomBean>) bundle.getSerializable("list");
        if (projectBean != null) {
            projectId = projectBean.getId();
        }
        if (roomList != null) {
            size = roomList.size() + 1;
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {


        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists; EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(ScreenChoiceDelegate.this);

    }


    @OnClick({R.id.iv_back, R.id.tv_pick, R.id.tv_redroom, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_pick:
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                // When both permissions are already held the camera is linked at once; otherwise a
                // request is made, linking waits for the grant, and a denial only shows a toast.
                boolean result = PermissionUtils.isGranted(permissions);
                Log.e("AAAA0923", "result:" + result);
                if (result) {
                    initScreenLink();
                } else {
                    PermissionUtils.permission("CAMERA", "STORAGE")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    initScreenLink();
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showLong(R.string.no_limit);
                                }
                            }).request();
                }


                break;
            case R.id.tv_redroom:
                //显示已经选择的文件列表界面
                Intent intent = new Intent(getActivity(), AllScreenAc.class);
                // projectId is null when no project was passed.
                intent.putExtra("projectId", projectId);
                intent.putExtra("size", size);
                getActivity().startActivity(intent);

                break;
            case R.id.tv_select:

                //已购买相机则进入作品列表，否则打开购买页面
                UserProfile userProfile = AccountManager.getCurrentUser();
                // A missing user is treated the same as a user without a camera.
                if (userProfile != null && userProfile.getIs_buy_camera() == 1) {
                    getSupportDelegate().start(ScreenWorksDelegate.newInstance(1, projectId,roomList));
                } else {
                    getSupportDelegate().start(CaveWebDelegate.newInstance("http://canvas.shop.example/#/vrOperation", "全景相机购买"));
                }
                break;
            default:
                break;

        }
    }


    /**
     * Called both from the pick button and from the SCREEN_REOPEN event, so each retake configures
     * the SDK again and reconnects.
     */
    private void initScreenLink() {
        String path;
        // The test is strictly greater than Q, so Android 10 itself takes the else branch and uses
        // the shared external storage path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            //Android 10 以上的分区存储使用应用专属目录
            path = getContext().getExternalFilesDir(null).getAbsolutePath() + "/SmartPanorama";
        } else {
            path = PathUtils.getExternalStoragePath() + "/SmartPanorama";
        }

        PanoramaSDK.getInstance()
                .setOutputFolder(path)  //设置照片存储的路径
                .setOneShoot(true) //设置点击一次拍一张 true, 还是点一次拍双照片
                .needRenameDialog(false)   //设置照片是否需要重命名弹窗   true 是需要
                .needVoice(true)  //设置是否需要语音播报   true 是需要语音播报
                .setCallback(new PanoramaCallback() {
                    @Override
                    public void onConnectSucceed() {
                        ToastUtils.showShort("连接成功");

                    }

                    @Override
                    public void onConnectFailed(String error) {
                        //跳转指示界面
                        getSupportDelegate().start(ScreenSelectDelegate.newInstance(projectBean));
                        // The error text is only logged, after the move to the other screen has
                        // started.
                        Log.e("AAAA0923", "msg:" + error);

                    }

                    @Override
                    public void onCapture(String outputFilePath) {
                        Log.e("AAAA1011", "path:" + outputFilePath);
                        // Opens a preview for each captured file together with the current
                        // project.
                        getSupportDelegate().start(ImageScreenDelegate.newInstance(outputFilePath, projectBean, true));
                    }
                })
                .initCfg()
                .connectCamera();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String event = messageEvent.getType();
        // A null type would make this String switch throw. Types other than SCREEN_CLOSE and
        // SCREEN_REOPEN (a retake: the camera is linked again) are ignored.
        switch (event) {
            case "SCREEN_CLOSE":
                getSupportDelegate().pop();
                break;
            case "SCREEN_REOPEN":
                initScreenLink();
                break;
            default:
                break;

        }

    }



    @Override
    public void onDestroyView() {

        // Unregisters before super so that no event reaches a delegate whose view is being torn
        // down.
        EventBus.getDefault().unregister(ScreenChoiceDelegate.this);
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}

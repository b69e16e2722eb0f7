/*
 * Plays one video described by an InstallMediaBean passed in through the arguments bundle.
 * newInstance stores the bean, onCreate reads it back, and onBindView picks a local file or the
 * remote URL and loads the poster image. Back presses go to the player first, and pausing releases
 * every video.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.InstallMediaBean;

import java.io.File;

public class VideoDelegate extends LatteDelegate {
    @BindView(R.id.jz_video)
    JzvdStd videoView;
    private InstallMediaBean mBean;

    /**
     * Shared options for the poster image: disk-cache everything, show a plain color until the
     * image loads, and skip the fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.black_0E)
            .dontAnimate();

    @Override
    public Object setLayout() {
        return R.layout.delegate_video_show;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by newInstance; a bean missing under the "data" key leaves mBean
        // null, which onBindView reports with a toast.
        mBean= (InstallMediaBean) getArguments().getSerializable("data");
    }

    public static VideoDelegate newInstance(InstallMediaBean data){
        VideoDelegate delegate = new VideoDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public boolean onBackPressedSupport() {
        // The player's static backPress returns true when it used the press itself, so only an
        // unused press pops this screen.
        if (JzvdStd.backPress()) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the screen leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if(mBean!=null){
            String localPath = mBean.getNativeVideoPath();
            // The local file is used only when the path is set, the file exists and the path ends
            // in "mp4". For example, an existing "/sdcard/a.mov" falls back to getVideoUrl().
            if(TextUtils.isEmpty(localPath)){
                videoView.setUp(mBean.getVideoUrl(), "");
            }else{
                File file = new File(localPath);
                if(file.exists()&&localPath.endsWith("mp4")){
                    videoView.setUp(localPath, "");
                }else{
                    videoView.setUp(mBean.getVideoUrl(), "");
                }
            }
            Glide.with(getContext())
                    .load(mBean.getPicUrl())
                    .apply(GLIDE_OPTIONS)
                    .into(videoView.posterImageView);
        }else{
            ToastUtils.showLong("无法获取到视频地址");
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back icon is wired to this handler; it pops this screen off the stack.
        if(view.getId()==R.id.iv_back){
            getSupportDelegate().pop();
        }
    }
}

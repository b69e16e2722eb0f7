/*
 * Lists the install records held by the caves of one locally stored project, and adds picture or
 * video media to them when bus events arrive. onCreate reads the project bean and user type from
 * the arguments. onBindView registers on the event bus, fetches both greenDAO DAOs and builds the
 * adapter over the shared installList, and onLazyInitView then fills that list. Each handled event
 * edits one cave's install record, saves the cave and then the project, and calls initData again,
 * which rebuilds the list and switches between the list and the empty layout.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PathUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ProjectLocalInstallAdapter;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectLocalInstallDelegate extends LatteDelegate {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_empty_install_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private String userType;
    private ProjectLocalBeanDao projectLocalBeanDao;
    private CaveLocalBeanDao caveLocalBeanDao;
    private ProjectLocalBean projectLocalBean;
    /**
     * This is the same instance handed to the adapter, so initData refills it in place instead of
     * replacing it. It holds one entry per cave in cave order, so index i matches
     * getCaves().get(i), which is the index the event handler looks up by 'what'.
     */
    private List<ProjectInstallBean> installList = new ArrayList<>();

    private ProjectLocalInstallAdapter mAdapter;

    //临时大图路径
    private final String tempBigPicPath = PathUtils.getExternalStoragePath() + "/temp_big_pic";


    /**
     * Puts no keys in the arguments, so onCreate leaves userType and projectLocalBean null.
     */
    public static ProjectLocalInstallDelegate newInstance() {
        Bundle args = new Bundle();
        ProjectLocalInstallDelegate fragment = new ProjectLocalInstallDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The keys written here are the ones onCreate reads back.
     */
    public static ISupportFragment newInstance(ProjectLocalBean projectLocalBean, String type) {
        ProjectLocalInstallDelegate delegate = new ProjectLocalInstallDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", type);
        bundle.putSerializable("projectLocalBean", projectLocalBean);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        userType = args.getString("userType");
        projectLocalBean = (ProjectLocalBean)args.getSerializable("projectLocalBean");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_install;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after onBindView has created mAdapter, which initData passes the rebuilt list to.
        initData();
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }


    private void initData() {
        // initData runs again on refresh() and after every media event, so without clearing, each
        // call would append every cave's record again.
        installList.clear();

        //从洞穴中获取所有的施工图
        List<CaveLocalBean> caveBeans = projectLocalBean.getCaves();
        // With null or empty caves the list stays empty and the else branch below shows the empty
        // layout.
        if (caveBeans != null && caveBeans.size() > 0) {
            for (CaveLocalBean bean : caveBeans) {
                installList.add(bean.getProject_install());
            }
        }

        List<ProjectInstallBean> list = installList;
        if (list != null && list.size() > 0) {
            mAdapter.setData(installList);
            rlEmptyLayout.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        } else {
            rlEmptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }

    }


    /**
     * MAIN delivery lets the handler touch views through initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        // For a picture the payload is the picture path. For a video it is "videoUrl,coverUrl",
        // split below.
        String obj = (String) messageEvent.getObj();
        int what = messageEvent.getWhat();
        switch (type) {
            case "INSTALL_MEDIA_PIC_LOCAL":
                //图片
                CaveLocalBean bean = projectLocalBean.getCaves().get(what);
                ProjectInstallBean installBean = bean.getProject_install();
                // A cave without an install record is skipped and nothing is saved.
                if (installBean == null) {
                    break;
                }
                List<ProjectInstallBean.Media> medias = installBean.getMedia();

                if (medias == null) {
                    medias = new ArrayList<>();
                }

                //图片
                ProjectInstallBean.Media media = new ProjectInstallBean.Media();
                media.setType("pic");
                media.setPicUrl(obj);
                media.setVideoUrl("");

                medias.add(media);
                installBean.setMedia(medias);

                //更新下洞穴
                bean.setProject_install(installBean);

                // The cave row is written first, then the project row, so both stored copies carry
                // the new media.
                caveLocalBeanDao.update(bean);

                // Keeps the project's own cave list holding the updated record before the project
                // is saved.
                projectLocalBean.getCaves().get(what).setProject_install(installBean);

                //更新项目
                projectLocalBeanDao.update(projectLocalBean);

                // Rebuilds installList so the adapter shows the added media.
                initData();
                break;
            case "INSTALL_MEDIA_VIDEO":
                //视频
                CaveLocalBean videoBean = projectLocalBean.getCaves().get(what);
                ProjectInstallBean videoInstallBean = videoBean.getProject_install();
                List<ProjectInstallBean.Media> videoMedias = videoInstallBean.getMedia();

                if (videoMedias == null) {
                    videoMedias = new ArrayList<>();
                }

                //视频
                ProjectInstallBean.Media videoMedia = new ProjectInstallBean.Media();
                // Example: "a.mp4,a.jpg" gives videoUrl "a.mp4" and picUrl "a.jpg". The video URL
                // comes first and the cover second.
                String[] array = obj.split(",");
                videoMedia.setType("video");
                videoMedia.setPicUrl(array[1]);
                videoMedia.setVideoUrl(array[0]);

                videoMedias.add(videoMedia);
                videoInstallBean.setMedia(videoMedias);

                //更新下洞穴
                videoBean.setProject_install(videoInstallBean);

                caveLocalBeanDao.update(videoBean);

                projectLocalBean.getCaves().get(what).setProject_install(videoInstallBean);

                //更新项目
                projectLocalBeanDao.update(projectLocalBean);

                initData();
                break;
        }
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with unregister in onDestroyView, so events only reach a live view.
        EventBus.getDefault().register(this);

        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();

        // Uses projectLocalBean and userType, so it relies on onCreate having run.
        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvList.setLayoutManager(layoutManager);

        mAdapter = new ProjectLocalInstallAdapter(getContext(), this, projectLocalBean, installList, userType);
        rvList.setAdapter(mAdapter);
    }

    /**
     * Public entry that rebuilds the list the same way initData does.
     */
    public void refresh() {
        initData();
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}

/*
 * Shows one install record, received through the constructor, as a detail screen. initView sorts
 * the record's media into image and video lists by type and splits the comma-separated question
 * string into chips. It then fills the date, uploader and title, and puts one
 * InstallViewPagerDelegate per media list into a two-tab ViewPager. The screen registers with
 * EventBus in onBindView and unregisters in onDestroyView. Between those calls, an
 * INSTALL_NEW_REFRESH event closes the screen, just as the back button does.
 */
package com.pelviren.measure_master.delegate.designate;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.InstallQuestionListTwoAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.StrongInstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.InstallViewPagerDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.util.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectNewInstallDetailStrongDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_question_extra)
    LinearLayout llQuestionExtra;

    @BindView(R.id.recycleView_question)
    RecyclerView recycleViewQuestion;

    @BindView(R.id.et_question_content)
    EditText etQuestionContent;
    @BindView(R.id.iv_add_question)
    ImageView ivAddQuestion;
    @BindView(R.id.ll_question_imgs)
    RelativeLayout llQuestionImgs;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Parallel to delegates: index 0 is the image page and index 1 the video page. The pager
     * adapter reads both lists by position, so they must keep the same length and order.
     */
    private List<String> titles = new ArrayList<>();
    private List<LatteDelegate> delegates = new ArrayList<>();
    private WeakHashMap<String, Object> map;
    private List<String> caveNameList = new ArrayList<>();
    private ProjectLocalBean projectLocalBean;
    private boolean isLimit = false; // 是否开启限制
    /**
     * Holds all data this screen shows. When it is null, initView leaves the header untouched and
     * both pages get empty lists.
     */
    private StrongInstallBean.InstallInfoDTO.InstallInfosDTO installInfosDTO;

    public ProjectNewInstallDetailStrongDelegate(StrongInstallBean.InstallInfoDTO.InstallInfosDTO installInfosDTO) {
        this.installInfosDTO = installInfosDTO;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registering here pairs with the unregister in onDestroyView, so each created view is
        // registered exactly once while it exists.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_new_install_detail;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    private void initView() {
        // These manually added tabs are replaced later: setupWithViewPager rebuilds the tabs from
        // the adapter's getPageTitle, which reads titles.
        TabLayout.Tab tab0 = tabLayout.newTab().setText("图片");
        tabLayout.addTab(tab0);
        titles.add("图片");
        TabLayout.Tab tab1 = tabLayout.newTab().setText("视频");
        tabLayout.addTab(tab1);
        titles.add("视频");
        InstallViewPagerDelegate image;
        InstallViewPagerDelegate video;

        List<InstallBean> imgList = new ArrayList<>();
        List<InstallBean> videoList = new ArrayList<>();
        if (installInfosDTO != null) {
            // The install_project check sits in the loop condition, so a null project gives zero
            // iterations instead of reaching getMedia.
            for (int i = 0; installInfosDTO.getInstall_project() != null && i < installInfosDTO.getInstall_project().getMedia().size(); i++) {
                InstallBean bean = new InstallBean();
                bean.setLink(installInfosDTO.getInstall_project().getMedia().get(i).getLink());
                bean.setType(installInfosDTO.getInstall_project().getMedia().get(i).getType());
                bean.setHeight(installInfosDTO.getInstall_project().getMedia().get(i).getHeight());
                bean.setWidth(installInfosDTO.getInstall_project().getMedia().get(i).getWidth());
                bean.setCover(installInfosDTO.getInstall_project().getMedia().get(i).getCover());

                // Only a type equal to exactly "video" goes to the video page; every other type
                // lands in images. For example, types image, video, video give one image and two
                // videos.
                if (installInfosDTO.getInstall_project().getMedia().get(i).getType().equals("video")) {
                    videoList.add(bean);
                } else {
                    imgList.add(bean);
                }
            }

            /**
             * 问题点赋值
             */
            String questions = "";
            if (installInfosDTO.getInstall_project() != null && installInfosDTO.getInstall_project().getQuestions() != null) {
                questions = installInfosDTO.getInstall_project().getQuestions();
            }
            Log.e("AAAA1020", questions );
            if (!TextUtils.isEmpty(questions)) {
                List<String> questionList = new ArrayList<>();
                // String.split keeps empty middle items and drops trailing ones. For example,
                // "a,,b," yields "a", "", "b", giving three chips, one of them blank.
                String[] split = questions.split(",");
                for (String item : split) {
                    questionList.add(item);
                }
                FlowLayoutManager layoutManager = new FlowLayoutManager();
                // Adds 2dp above and below each chip so that wrapped rows in the flow layout do
                // not touch.
                recycleViewQuestion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.top = SizeUtils.dp2px(2);
                        outRect.bottom = SizeUtils.dp2px(2);
                    }
                });

                recycleViewQuestion.setLayoutManager(layoutManager);
                InstallQuestionListTwoAdapter adapter = new InstallQuestionListTwoAdapter(getContext(), questionList);
                recycleViewQuestion.setAdapter(adapter);
                recycleViewQuestion.setVisibility(View.VISIBLE);
            } else {
                recycleViewQuestion.setVisibility(View.GONE);
            }


            // An empty or null update time hides the date line instead of showing a bare label.
            if (!TextUtils.isEmpty(installInfosDTO.getUpdated_at())) {
                tvTime.setText("日期：" + installInfosDTO.getUpdated_at());
            } else {
                tvTime.setVisibility(View.GONE);
            }
            // The uploader line is filled only when a project is present; otherwise it keeps the
            // layout's default text.
            if (installInfosDTO.getInstall_project() != null) {
                tvAccount.setText("上传人：" + installInfosDTO.getInstall_project().getAccount().getName());
            }
            // The more button and the extra question area are hidden on this screen whatever the
            // data holds.
            ivMore.setVisibility(View.GONE);
            llQuestionExtra.setVisibility(View.GONE);
            // Both branches set the same tvName text. Only the branch with a project name forces
            // tvName visible and uses that name as the title; the other branch falls back to a
            // fixed title.
            if (installInfosDTO.getInstall_project() != null && !TextUtils.isEmpty(installInfosDTO.getInstall_project().getName())) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText("安装问题");
                tvTitle.setText(installInfosDTO.getInstall_project().getName());
            } else {
                tvName.setText("安装问题");
                tvTitle.setText("项目安装");

            }

        }

        // The pages are built even when installInfosDTO is null, in which case both receive empty
        // lists.
        image = (InstallViewPagerDelegate) InstallViewPagerDelegate.newInstance(imgList);
        video = (InstallViewPagerDelegate) InstallViewPagerDelegate.newInstance(videoList);
        delegates.add(image);
        delegates.add(video);
        tabLayout.setTabIndicatorFullWidth(false);

        ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();
        viewpager.setLayoutParams(layoutParams);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getItem returns the prebuilt delegate for that position instead of creating a new one.
        // Position 0 is always the image page and position 1 the video page.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public androidx.fragment.app.Fragment getItem(int position) {
                return (androidx.fragment.app.Fragment) delegates.get(position);
            }

            @Override
            public int getCount() {
                return delegates.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // With only two pages, a limit of 10 keeps both pages alive while the user swipes between
        // them.
        viewpager.setOffscreenPageLimit(10);
        // Must run after setAdapter, because TabLayout takes its tab count and titles from the
        // adapter at this point.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /**
     * Only iv_back has a case. Clicks on iv_more and iv_add_question match no case and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_add_question})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                getSupportDelegate().pop();
                break;

        }
    }


    /**
     * Delivered on the main thread, so popping the screen here touches the UI safely. Events of
     * any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String data = (String) event.getObj();
        switch (event.getType()) {
            case "INSTALL_NEW_REFRESH":

                getSupportDelegate().pop();
                break;

        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching a delegate whose views are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }
}

/*
 * Shows one install record: a header with date, uploader and name, a row of question tags with an
 * optional note and photo, and a two-tab pager that splits the record's media into image and video
 * pages, each an InstallViewPagerDelegate. The record arrives as detailBean together with either
 * an online projectBean or an offline projectLocalBean. The one that is non-null decides what
 * delete, edit and share do. The more button opens ProjectNewInstallDialog for edit, delete and
 * share. The delegate subscribes to EventBus while its view exists and pops itself on an
 * INSTALL_NEW_REFRESH event.
 */
package com.pelviren.measure_master.delegate.projectDetail.install;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.InstallQuestionListTwoAdapter;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.WebviewDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ProjectNewInstallDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.FlowLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectNewInstallDetailDelegate extends LatteDelegate {
    private String userType;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycleView_question)
    RecyclerView recycleViewQuestion;
    @BindView(R.id.et_question_content)
    EditText etQuestionContent;
    @BindView(R.id.iv_add_question)
    ImageView ivAddQuestion;
    @BindView(R.id.pic_delete)
    ImageView picDelete;
    @BindView(R.id.ll_question_imgs)
    RelativeLayout llQuestionImgs;
    @BindView(R.id.ll_question_extra)
    LinearLayout llQuestionExtra;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ProjectBean projectBean;
    private InstallDetailBean detailBean;
    private ProjectLocalBean projectLocalBean;
    private WeakHashMap<String, Object> map;
    private boolean isOffLine = false;
    /**
     * Tab titles, index-aligned with delegates; getPageTitle reads titles by pager position, so
     * both lists must grow in the same order.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Pager pages, built in initView with the image page first and the video page second.
     */
    private List<LatteDelegate> delegates = new ArrayList<>();
    private List<String> caveNameList = new ArrayList<>();
    /**
     * Becomes true only when detailBean is present and the project is offline or userType is one
     * of the two types checked in initView; it is passed to the dialog from the more button.
     */
    private boolean isLimit = false;

    /**
     * Online variant: stores projectBean and leaves projectLocalBean unset, so onCreate reads it
     * back as null, which is what marks the screen as online.
     */
    public static ISupportFragment newInstance(ProjectBean projectBean, String userType, List<String> caveNameList, InstallDetailBean detailBean) {
        ProjectNewInstallDetailDelegate fragment = new ProjectNewInstallDetailDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        bundle.putSerializable("projectBean", projectBean);
        bundle.putSerializable("detailBean", detailBean);
        // The cast needs the caller's List to be Serializable or it throws ClassCastException.
        bundle.putSerializable("caveNameList", (Serializable) caveNameList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Offline variant: stores projectLocalBean instead of projectBean; the rest of the arguments
     * match the online factory.
     */
    public static ISupportFragment newInstance(ProjectLocalBean projectLocalBean, String userType, List<String> caveNameList, InstallDetailBean detailBean) {
        ProjectNewInstallDetailDelegate fragment = new ProjectNewInstallDetailDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        bundle.putSerializable("projectLocalBean", projectLocalBean);
        bundle.putSerializable("detailBean", detailBean);
        bundle.putSerializable("caveNameList", (Serializable) caveNameList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        userType = arguments.getString("userType");
        projectBean = (ProjectBean) arguments.getSerializable("projectBean");
        detailBean = (InstallDetailBean) arguments.getSerializable("detailBean");
        caveNameList = (List<String>) arguments.getSerializable("caveNameList");
        // A missing key yields null, so exactly one of projectBean and projectLocalBean is set
        // when created through the factories.
        projectLocalBean = (ProjectLocalBean) arguments.getSerializable("projectLocalBean");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // EventBus throws if the same subscriber registers twice, so this relies on onDestroyView
        // or deleteInstall having unregistered before the view is bound again.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_new_install_detail;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    private void initView() {
        // setupWithViewPager later rebuilds the tabs from the adapter, so the labels finally shown
        // come from titles via getPageTitle.
        tabLayout.addTab(tabLayout.newTab().setText("图片"));
        titles.add("图片");
        tabLayout.addTab(tabLayout.newTab().setText("视频"));
        titles.add("视频");

        // Filled from detailBean's media; they stay empty when there is no detail or no media.
        List<InstallBean> imgList = new ArrayList<>();
        List<InstallBean> videoList = new ArrayList<>();
        // When detailBean or its media is missing, both lists stay empty and the pages show their
        // empty views. When detailBean is missing, the header fields keep their layout defaults
        // and isLimit stays false.
        if (detailBean != null) {
            for (InstallBean bean : detailBean.getMedia() != null ? detailBean.getMedia() : new ArrayList<InstallBean>()) {
                // Only the exact type "video" goes to the video page; every other type, not just
                // "image", lands on the image page, and a null type throws here.
                if (bean.getType().equals("video")) {
                    videoList.add(bean);
                } else {
                    imgList.add(bean);
                }
            }

            String questions = detailBean.getQuestions();
            if (!TextUtils.isEmpty(questions)) {
                List<String> questionsList = new ArrayList<>();
                // Split on commas without trimming: "A,B" gives ["A","B"], but "A, B" gives ["A","
                // B"], whose second tag would not match the labels checked below.
                String[] split = questions.split(",");
                for (String s : split) {
                    questionsList.add(s);
                }
                // The note and photo block is shown only when one of these three tags is present;
                // other tags appear in the list without it.
                if (questionsList.contains("需要收尾") || questionsList.contains("需要补货") || questionsList.contains("其他")) {
                    llQuestionExtra.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(detailBean.getContent())) {
                        etQuestionContent.setVisibility(View.VISIBLE);
                        etQuestionContent.setText(detailBean.getContent());
                    } else {
                        etQuestionContent.setVisibility(View.GONE);
                    }

                    if (detailBean.getExtra_media() != null && detailBean.getExtra_media().size() > 0) {
                        llQuestionImgs.setVisibility(View.VISIBLE);
                        // Only the first extra media item is previewed, and tapping it opens that
                        // same item in onClick.
                        if (detailBean.getExtra_media().get(0) != null) {
                            Glide.with(getContext())
                                    .load(detailBean.getExtra_media().get(0).getLink())
                                    .into(ivAddQuestion);
                        }
                    } else {
                        llQuestionImgs.setVisibility(View.GONE);
                    }

                } else {
                    llQuestionExtra.setVisibility(View.GONE);
                }

                FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                // Adds 2dp above and below each tag so wrapped rows in the flow layout do not
                // touch.
                recycleViewQuestion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.top = SizeUtils.dp2px(2);
                        outRect.bottom = SizeUtils.dp2px(2);
                    }
                });
                recycleViewQuestion.setLayoutManager(flowLayoutManager);
                InstallQuestionListTwoAdapter mAdapter = new InstallQuestionListTwoAdapter(getContext(), questionsList);
                recycleViewQuestion.setAdapter(mAdapter);
                recycleViewQuestion.setVisibility(View.VISIBLE);
            } else {
                recycleViewQuestion.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(detailBean.getUpdated_at())) {
                tvTime.setText("日期：" + detailBean.getUpdated_at());
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
            if (detailBean.getAccount() != null && !TextUtils.isEmpty(detailBean.getAccount().getName())) {
                tvAccount.setText("上传人：" + detailBean.getAccount().getName());
                tvAccount.setVisibility(View.VISIBLE);
            } else {
                tvAccount.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(detailBean.getName())) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(detailBean.getName());
                tvTitle.setText(detailBean.getName());
            } else {
                tvName.setVisibility(View.GONE);
                tvTitle.setText("项目安装");
            }
            // An offline project always gets isLimit; an online one gets it only for the two user
            // types checked here, and any other or null userType leaves it false.
            if (projectLocalBean != null) {
                isLimit = true;
            } else {
                if ("USER_TYPE_WORKER_INSTALL".equals(userType)) {
                    isLimit = true;
                } else if ("USER_TYPE_MANAGER".equals(userType)) {
                    isLimit = true;
                }
            }
        }

        // New pages are built on each initView call from the freshly split lists, in the same
        // order as titles.
        InstallViewPagerDelegate imgDelegate = (InstallViewPagerDelegate) InstallViewPagerDelegate.newInstance(imgList);
        InstallViewPagerDelegate videoDelegate = (InstallViewPagerDelegate) InstallViewPagerDelegate.newInstance(videoList);
        delegates.add(imgDelegate);
        delegates.add(videoDelegate);
        tabLayout.setTabIndicatorFullWidth(false);
        ViewGroup.LayoutParams params = viewpager.getLayoutParams();
        viewpager.setLayoutParams(params);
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
        // getItem returns the pre-built instances from delegates instead of creating pages, and
        // the child fragment manager ties the pages to this delegate's lifecycle.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return delegates.get(position);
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
        // There are only two pages, so a limit of 10 keeps both alive and neither is rebuilt when
        // switching tabs.
        viewpager.setOffscreenPageLimit(10);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    @OnClick({R.id.iv_add_question, R.id.iv_back, R.id.iv_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back just pops this screen; nothing is posted.
                getSupportDelegate().pop();
                break;
            case R.id.iv_add_question:
                if (detailBean != null) {
                    if (detailBean.getExtra_media() != null && detailBean.getExtra_media().get(0) != null) {
                        // Opens the first extra photo full screen by its link.
                        getSupportDelegate().start(ImageDelegate.newInstance(detailBean.getExtra_media().get(0).getLink()));
                    }
                }
                break;
            case R.id.iv_more:
                // Online means no local project was passed, the same test deleteInstall,
                // editInstall and share use.
                boolean isOnline = projectLocalBean == null;
                ProjectNewInstallDialog projectNewInstallDialog = ProjectNewInstallDialog.Companion.create(requireContext());
                // isLimit is passed for both boolean arguments that follow isOnline.
                projectNewInstallDialog.showDialog(isOnline, isLimit, isLimit);
                projectNewInstallDialog.setOnActionListener(new ProjectNewInstallDialog.OnActionListener() {
                    @Override
                    public void edit() {
                        editInstall();
                    }

                    @Override
                    public void delete() {
                        // Delete first asks for confirmation; only sure() deletes, and cancel()
                        // leaves everything unchanged.
                        TextDialog textDialog = TextDialog.create();
                        textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                deleteInstall();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        textDialog.showDialog(getContext(), "删除提示", "确定要删除该安装吗？", "取消", "确定");
                    }

                    @Override
                    public void share() {
                        // An offline project shows a tip instead of opening a share page.
                        if (projectLocalBean != null) {
                            ToastUtils.showShort(R.string.project_install_share_tip);
                        } else {
                            String url = "";
                            // When the stored VERSION_SWITCH equals the API base compared here,
                            // the first share host is used, otherwise the second; both append
                            // projectBean's id as projectId, and projectBean is the set project on
                            // this online path.
                            if (SPUtils.getInstance().getString("VERSION_SWITCH")
                                    .equals("http://me-api.vendor.example/")) {
                                url = "https://mobile-h5.vendor-h5.example/check-install-list?projectId=" + projectBean.getId();
                            } else {
                                url = "https://test-mobile-h5.vendor-h5.example/check-install-list?projectId=" + projectBean.getId();
                            }
                            getSupportDelegate().start(WebviewDelegate.newInstance(url, "安装照片分享"));
                        }
                    }
                });
                break;
        }
    }

    /**
     * A completed add, edit or delete posts this event. After an add or edit, this screen closes
     * in response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        String msg = (String) messageEvent.getObj();
        // Only INSTALL_NEW_REFRESH is handled and other types are ignored; a null type would throw
        // in the string switch.
        switch (type) {
            case "INSTALL_NEW_REFRESH":
                getSupportDelegate().pop();
                break;
        }
    }

    /**
     * Does nothing without a record. Otherwise it GETs the record and, on success, clears
     * delegates and titles and calls initView again, so the pages are rebuilt from the existing
     * detailBean; the response body is not read.
     */
    private void onRefresh() {
        if (detailBean == null) return;
        RestClient.builder()
                .url("/api/account/install-project/" + detailBean.getId())
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            delegates.clear();
                            titles.clear();
                            tabLayout.clearDisappearingChildren();
                            initView();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Deletes locally when offline and on the server when online. Both paths unregister, pop and
     * then post INSTALL_NEW_REFRESH so other screens refresh.
     */
    private void deleteInstall() {
        if (detailBean == null) return;
        if (projectLocalBean != null) {
            List<InstallDetailBean> install_project_list = projectLocalBean.getInstall_project();
            if (install_project_list != null && install_project_list.size() > 0) {
                // List.remove uses InstallDetailBean's equals, so nothing is removed unless the
                // stored list holds an element equal to detailBean.
                install_project_list.remove(detailBean);
            }
            projectLocalBean.setInstall_project(install_project_list);
            // Writes the changed project back to the local database through its greenDAO DAO.
            MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);
            // Unregistering before posting keeps this screen from receiving its own
            // INSTALL_NEW_REFRESH and popping a second time.
            EventBus.getDefault().unregister(ProjectNewInstallDetailDelegate.this);
            getSupportDelegate().pop();
            EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_REFRESH", null));
        } else {
            // Sends DELETE on the same path onRefresh reads, then follows the same unregister, pop
            // and post order on success; a failure shows the server's message and the screen stays
            // open.
            RestClient.builder()
                    .url("/api/account/install-project/" + detailBean.getId())
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                EventBus.getDefault().unregister(ProjectNewInstallDetailDelegate.this);
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("INSTALL_NEW_REFRESH", null));
                            } else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    })
                    .build()
                    .delete();
        }
    }

    /**
     * Opens ProjectNewInstallAddDelegate with the record's media and detail, using the overload
     * for whichever project is set; nothing happens without a detail.
     */
    private void editInstall() {
        if (detailBean != null) {
            List<InstallBean> media = detailBean.getMedia();
            if (projectLocalBean != null) {
                getSupportDelegate().start(ProjectNewInstallAddDelegate.newInstance(projectLocalBean, userType, caveNameList, media, detailBean));
            } else {
                getSupportDelegate().start(ProjectNewInstallAddDelegate.newInstance(projectBean, userType, caveNameList, media, detailBean));
            }

        }
    }

    @Override
    public void onDestroyView() {
        // deleteInstall may already have unregistered, so the check keeps this from unregistering
        // a subscriber that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}

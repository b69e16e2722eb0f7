/*
 * Shows one after-sale record of a project as a read-only detail page. onCreate reads the project,
 * user type, cave list and detail record from the arguments set by newInstance. onBindView
 * registers with EventBus and fills the views from the detail record, splitting its media into
 * image and video pages behind two tabs. The more button opens a dialog whose edit action pushes
 * ProjectSaleAddDelegate and whose share action shares a web link. An AFTER_SALE_REFRESH event
 * pops this page, and the EventBus registration made in onBindView is undone in onDestroyView.
 */
package com.pelviren.measure_master.delegate.projectDetail.aftersale;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.install.InstallViewPagerDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.ui.dialog.ProjectNewInstallDialog;
import com.pelviren.measure_master.ui.measure.VoiceImageView;
import com.pelviren.measure_master.util.ShareUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectSaleDetailDelegate extends LatteDelegate {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_voice)
    VoiceImageView ivVoice;
    @BindView(R.id.et_question_content)
    EditText etQuestionContent;
    @BindView(R.id.iv_add_question)
    ImageView ivAddQuestion;
    @BindView(R.id.ll_question_extra)
    LinearLayout llQuestionExtra;
    @BindView(R.id.ll_question_imgs)
    RelativeLayout llQuestionImgs;
    @BindView(R.id.pic_delete)
    ImageView picDelete;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_choose_item)
    MyLinearLayout llChooseItem;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    private WeakHashMap<String, Object> map;
    private String userType;
    private boolean isOffLine = false;// 是否离线状态
    private List<String> titles = new ArrayList<>();
    private List<LatteDelegate> delegates = new ArrayList<>();
    private ProjectBean projectBean;
    private List<String> caveNameList = new ArrayList<>();// 项目包含洞室列表
    private SaleDetailBean detailBean;// 售后详情
    /**
     * Passed as the second flag to ProjectNewInstallDialog.showDialog; initView sets it to true
     * only for the two user types it checks.
     */
    private boolean isLimit = false;


    /**
     * Stores each value under the key that onCreate reads back; caveNameList is cast to
     * Serializable, so the list passed in must be a serializable implementation such as ArrayList.
     */
    public static ISupportFragment newInstance(ProjectBean mBean, String userType, List<String> caveNameList, SaleDetailBean detailBean) {
        ProjectSaleDetailDelegate fragment = new ProjectSaleDetailDelegate();
        Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putSerializable("projectBean", mBean);
        args.putSerializable("detailBean", detailBean);
        args.putSerializable("caveNameList", (Serializable) caveNameList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments built by newInstance; a fragment created any other way has a null
        // bundle here.
        Bundle bundle = getArguments();
        userType = bundle.getString("userType");
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
        detailBean = (SaleDetailBean) bundle.getSerializable("detailBean");
        caveNameList = (List<String>) bundle.getSerializable("caveNameList");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration is tied to the view's lifetime and is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);// 注册
        initView();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_new_aftersale_detail;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    private void initView() {
        // The lists are fields that outlive a destroyed view, so they are emptied before
        // rebuilding to keep the pages and titles from doubling.
        titles.clear();
        delegates.clear();
        TabLayout.Tab tabOne = tabLayout.newTab().setText("图片");
        tabLayout.addTab(tabOne);
        titles.add("图片");
        TabLayout.Tab tabTwo = tabLayout.newTab().setText("视频");
        tabLayout.addTab(tabTwo);
        titles.add("视频");
        List<InstallBean> imageList = new ArrayList<>();
        List<InstallBean> videoList = new ArrayList<>();
        // With no detail record the method stops after adding the two tabs: no pager adapter is
        // set and every other view keeps its layout defaults.
        if (null == detailBean) {
            return;
        }
        if (detailBean.getAfter_media() != null && detailBean.getAfter_media().size() > 0) {
            for (InstallBean bean : detailBean.getAfter_media()) {
                // Only the exact type "video" goes to the video page; any other type, for example
                // "image", lands in the image list, and a null type throws here.
                if (bean.getType().equals("video")) {
                    videoList.add(bean);
                } else {
                    imageList.add(bean);
                }
            }
            // Reached only when the record has at least one media item, so a record without media
            // leaves isLimit false for every user type.
            if ("USER_TYPE_WORKER_INSTALL".equals(userType)) {
                isLimit = true;
            } else if ("USER_TYPE_MANAGER".equals(userType)) {
                isLimit = true;
            }
        }
        // projectBean must be non-null here; the more button is shown for any stage id other than
        // 0 and 6.
        if (projectBean.getStage_id() != 0 && projectBean.getStage_id() != 6) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }

        // 赋值
        String cave_name = detailBean.getCave_name();
        if (!TextUtils.isEmpty(cave_name)) {
            tvName.setText(cave_name);
        }
        if (!TextUtils.isEmpty(detailBean.getAfter_type())) {
            tvSaleType.setText(detailBean.getAfter_type());
        }
        // 语音
        String audioSrc = detailBean.getAfter_voice_src();
        if (!TextUtils.isEmpty(audioSrc)){
            llChooseItem.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            // The voice length is shown followed by two apostrophes, so 12 becomes "12''"; the
            // delete icon stays hidden because this page does not edit the recording.
            tvVoice.setText(detailBean.getAfter_voice_times() + "''");
        } else {
            llChooseItem.setVisibility(View.GONE);
        }

        // Tag and content are joined with a spaced bar, e.g. tag "Leak" and content "Wall damp"
        // show "Leak  |  Wall damp"; if only one is present it is shown alone, and with neither
        // the placeholder text appears.
        if (!TextUtils.isEmpty(detailBean.getAfter_content()) && !TextUtils.isEmpty(detailBean.getAfter_tag())) {
            tvContent.setText(detailBean.getAfter_tag() + "  |  " + detailBean.getAfter_content());
        } else if (!TextUtils.isEmpty(detailBean.getAfter_tag())) {
            tvContent.setText(detailBean.getAfter_tag());
        } else if (!TextUtils.isEmpty(detailBean.getAfter_content())) {
            tvContent.setText(detailBean.getAfter_content());
        } else {
            tvContent.setText("未填写");
        }

        if (detailBean.getCreater_info() != null) {
            tvPerson.setText(detailBean.getCreater_info().getName());
        } else {
            tvPerson.setText("未填写");
        }

        // Each page gets only its own filtered list. The delegates are added in the same order as
        // titles so that the adapter's position indexes both lists alike.
        InstallViewPagerDelegate imageDelegate = (InstallViewPagerDelegate) InstallViewPagerDelegate.newInstance(imageList);
        InstallViewPagerDelegate videoDelegate = (InstallViewPagerDelegate) InstallViewPagerDelegate.newInstance(videoList);

        delegates.add(imageDelegate);
        delegates.add(videoDelegate);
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
        // The child fragment manager scopes the pages to this fragment; getItem hands back the
        // prebuilt instances instead of creating new ones.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return (Fragment) delegates.get(position);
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
        // The limit is above the page count of two, so both pages stay alive when switching tabs.
        viewpager.setOffscreenPageLimit(10);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the two
        // tabs added by hand at the start of initView.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.rl_voice})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes this page and returns to the previous one on the fragment back stack.
                getSupportDelegate().pop();
                break;
            case R.id.iv_more:// 编辑按钮
                ProjectNewInstallDialog dialog =  ProjectNewInstallDialog.Companion.create(requireContext());
                // The listener is attached after showDialog, so the dialog's actions call back
                // into editAfterSale or the share code below.
                dialog.showDialog(false,isLimit,false);
                dialog.setOnActionListener(new ProjectNewInstallDialog.OnActionListener() {
                    @Override
                    public void edit() {
                        editAfterSale();
                    }

                    @Override
                    public void share() {
                        // The share link is built by appending the detail record's id as the id
                        // query parameter of a fixed page address; the same link is passed twice
                        // to ShareUtil.shareWeb.
                        String url = "http://share.example/#/insDetail?id=" + detailBean.getId();
                        ShareUtil.shareWeb(ProjectSaleDetailDelegate.this, url, "测量大师", "测量大师,让测量一步到位。",
                                true, true, false,false,url,null);
                    }

                    @Override
                    public void delete() {

                    }
                });
                break;
            case R.id.rl_voice:
                // Plays only when the record has a voice source. Any current playback is stopped
                // first so that two recordings never play at once.
                if (!TextUtils.isEmpty(detailBean.getAfter_voice_src())) {
                    Uri uri = Uri.parse(detailBean.getAfter_voice_src());
                    AudioPlayManager.getInstance().stopPlay();
                    // The listener keeps the voice icon's animation in step with playback: it
                    // starts on onStart and stops on both onStop and onComplete.
                    AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri playingUri) {
                            ivVoice.startPlay();
                        }
                        @Override
                        public void onStop(Uri playingUri) {
                            ivVoice.stopPlay();
                        }
                        @Override
                        public void onComplete(Uri playingUri) {
                            ivVoice.stopPlay();
                        }
                    });
                }
                break;
        }
    }

    /**
     * MAIN thread mode makes the pop below run on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        String msg = (String) messageEvent.getObj();
        switch (type) {
            // The edit page's refresh event closes this page, so the user returns to the list
            // instead of a detail view showing stale data.
            case "AFTER_SALE_REFRESH":// 售后刷新
                getSupportDelegate().pop();
                break;
        }
    }

    /**
     * 重写要执行的方法
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * 跳转编辑售后
     */
    private void editAfterSale() {
        // Hands the edit page the same project, user type, media list and detail record, so
        // editing starts from the data shown here.
        if (null != detailBean) {
            List<InstallBean> mediaList = detailBean.getAfter_media();
            getSupportDelegate().start(ProjectSaleAddDelegate.newInstance(projectBean, userType, mediaList, detailBean));
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so EventBus does not deliver events to a
        // fragment without views; this matches the registration in onBindView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}

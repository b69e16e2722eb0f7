/*
 * Shows the detail screen for one StrongSendInsideBean that newInstance puts in the arguments and
 * onCreate reads back. initView copies the bean's single media item into an InstallBean and puts
 * it in either a video list or a photo list. Each list feeds one InstallViewPagerDelegate page in
 * a two-tab ViewPager, and the header text views are shown or hidden per field. The back button
 * and an INSTALL_NEW_REFRESH event both pop the screen. EventBus registration in onBindView is
 * paired with unregistration in onDestroyView.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.designate.bean.StrongSendInsideBean;
import com.pelviren.measure_master.delegate.projectDetail.install.InstallViewPagerDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.ui.dialog.ProjectNewInstallDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectSendGoodDetailStrongDelegate extends LatteDelegate{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Parallel lists: titles.get(i) is the page title for delegates.get(i), and the adapter reads
     * both by the same index, so they must be filled in the same order and stay the same length.
     */
    private List<String> titles = new ArrayList<>();
    private List<LatteDelegate> delegates = new ArrayList<>();

    private WeakHashMap<String, Object> map;

    private StrongSendInsideBean strongSendInsideBean;

    /**
     * Passed as both flags to ProjectNewInstallDialog.showDialog; initView sets it to true only
     * for the two user types it checks, otherwise it stays false.
     */
    private boolean isLimit = false;
    private String userType;

    /**
     * The bundle key must match the one onCreate reads; changing one without the other leaves the
     * bean null and both pages empty.
     */
    public static ISupportFragment newInstance(StrongSendInsideBean strongSendInsideBean) {

        ProjectSendGoodDetailStrongDelegate delegate = new ProjectSendGoodDetailStrongDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("strongSendInsideBean", strongSendInsideBean);

        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the fragment was built through newInstance; with no arguments getArguments()
        // returns null and this line throws.
        strongSendInsideBean = (StrongSendInsideBean) getArguments().getSerializable("strongSendInsideBean");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // onBindView runs once per view creation, matching the single unregister in onDestroyView,
        // so the subscriber is never registered twice.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sendgood_detail;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    private void initView() {
        ivMore.setVisibility(View.GONE);

        // These tabs are temporary: setupWithViewPager at the end rebuilds the tabs from the
        // adapter's getPageTitle, so the titles list decides the text that is finally shown.
        final TabLayout.Tab tabPhoto = tabLayout.newTab().setText("图片");
        tabLayout.addTab(tabPhoto);
        titles.add("图片");

        final TabLayout.Tab tabVideo = tabLayout.newTab().setText("视频");
        tabLayout.addTab(tabVideo);
        titles.add("视频");


        // At most one of these lists receives an item, so at least one page always opens empty.
        List<InstallBean> photoes = new ArrayList<>();
        List<InstallBean> videoes = new ArrayList<>();

        // With a null bean or a null type, the header fields are never set and both pages stay
        // empty.
        if (strongSendInsideBean != null) {
            if (strongSendInsideBean.getType() != null) {
                InstallBean installBean = new InstallBean();
                installBean.setCover(strongSendInsideBean.getCover());
                installBean.setWidth(strongSendInsideBean.getWidth());
                installBean.setHeight(strongSendInsideBean.getHeight());
                installBean.setLink(strongSendInsideBean.getLink());
                installBean.setType(strongSendInsideBean.getType());

                // Example: type "video" goes to the second page; any other non-null value, such as
                // "image", goes to the first.
                if (strongSendInsideBean.getType().equals("video")) {
                    videoes.add(installBean);
                } else {
                    photoes.add(installBean);
                }

                String questions = strongSendInsideBean.getQuestions();
                if (!TextUtils.isEmpty(questions)) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(questions);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(strongSendInsideBean.getTitle())) {
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(strongSendInsideBean.getTitle());
                } else {
                    tvName.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(strongSendInsideBean.getTime())) {
                    tvTime.setText("日期：" + strongSendInsideBean.getTime());
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
                // Unlike the fields above, this is not checked for empty; a null name is
                // concatenated as the text "null" after the prefix.
                tvAccount.setText("上传人：" + strongSendInsideBean.getName());


                if (userType == "USER_TYPE_WORKER_DESIGN") {
                    isLimit = true;
                } else if (userType == "USER_TYPE_MANAGER") {
                    isLimit = true;
                }
            }
        }


        InstallViewPagerDelegate photoDelegate = (InstallViewPagerDelegate) InstallViewPagerDelegate.newInstance(photoes);
        InstallViewPagerDelegate videoDelegate = (InstallViewPagerDelegate) InstallViewPagerDelegate.newInstance(videoes);


        delegates.add(photoDelegate);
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
        // Returns the prebuilt instances from delegates instead of creating new fragments, so the
        // two pages are exactly the ones built above.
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
        // 10 is more than the two pages, so both page fragments stay alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(10);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);


    }


    /**
     * initView sets iv_more to GONE, so the dialog branch only runs if that button is made visible
     * again.
     */
    @OnClick({R.id.iv_back, R.id.iv_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_more:
                ProjectNewInstallDialog dialog = ProjectNewInstallDialog.Companion.create(requireContext());
                dialog.showDialog(true, isLimit, isLimit);
                dialog.setOnActionListener(new ProjectNewInstallDialog.OnActionListener() {
                    @Override
                    public void share() {

                    }

                    @Override
                    public void edit() {
                        editInstall();
                    }

                    @Override
                    public void delete() {

                        // Delete asks for confirmation first: only "sure" calls deleteInstall, and
                        // cancel just closes the prompt.
                        final TextDialog dialog = TextDialog.create();

                        dialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void sure() {
                                deleteInstall();
                            }
                        });
                        dialog.showDialog(getContext(), "删除提示", "确定要删除该安装吗？", "取消", "确定");

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so pop() is safe to call here; event
     * types other than the one listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        // The cast runs before the switch, so an event whose obj is not a String throws
        // ClassCastException, and a null type throws at the switch.
        String string = (String) messageEvent.getObj();
        switch (type) {
            case "INSTALL_NEW_REFRESH":
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super tears the view down, so no event reaches this fragment after
        // its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void editInstall() {

    }


    private void deleteInstall() {

    }


    private void onRefresh() {

    }
}

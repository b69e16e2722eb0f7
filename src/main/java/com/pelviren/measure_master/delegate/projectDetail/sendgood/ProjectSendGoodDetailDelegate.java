/*
 * Shows one record passed in as arguments: its media split into an image page and a video page in
 * a tabbed pager, plus description, title, date and uploader lines. The record, project and user
 * type travel through the bundle built in newInstance and are unpacked in onCreate, after which
 * onBindView registers for EventBus and builds the view from the record. The more button opens a
 * dialog whose share, edit and delete actions lead to a share call, the add screen, or a confirmed
 * DELETE request. A SENDGOOD_REFRESH event fetches the record again by id and rebuilds the pages,
 * while INSTALL_NEW_REFRESH closes the screen.
 */
package com.pelviren.measure_master.delegate.projectDetail.sendgood;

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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.InstallViewPagerDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ProjectNewInstallDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectSendGoodDetailDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    /**
     * titles and delegates are index-aligned: the adapter returns delegates.get(position) and
     * titles.get(position), so both must hold the same count, which is two after each initView.
     */
    private List<String> titles = new ArrayList<>();
    private List<LatteDelegate> delegates = new ArrayList<>();
    private WeakHashMap<String, Object> map;
    private String userType;
    private ProjectBean projectBean;
    private InstallDetailBean detailBean;
    /**
     * Stays false unless the record has media and userType is one of the two types checked in
     * initView; it is passed as the last two flags of the more dialog.
     */
    private boolean isLimit=false;

    /**
     * The keys put here must match the ones read back in onCreate; the beans are stored as
     * Serializable, so a recreated fragment gets them again from its arguments.
     */
    public static ISupportFragment newInstance(ProjectBean bean, String userType, InstallDetailBean installDetailBean) {
        ProjectSendGoodDetailDelegate delegate = new ProjectSendGoodDetailDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        bundle.putSerializable("projectBean", bean);
        bundle.putSerializable("detailBean", installDetailBean);
        delegate.setArguments(bundle);
        return delegate;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is expected to be non-null here, which holds when the fragment is built
        // through newInstance; detailBean can still be null, and the later methods check for that.
        Bundle bundle = getArguments();
        userType = bundle.getString("userType");
        projectBean = (ProjectBean) bundle.getSerializable("projectBean");
        detailBean = (InstallDetailBean) bundle.getSerializable("detailBean");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registration is paired with unregister in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so the two calls must stay matched for each view.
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

    /**
     * Runs on the first bind and again after each successful refresh; onRefresh clears titles and
     * delegates before the second call so that the adapter again sees exactly two pages.
     */
    private void initView(){
        TabLayout.Tab tab1 = tabLayout.newTab().setText("图片");
        tabLayout.addTab(tab1);//导航条添加标签数据
        titles.add("图片");
        TabLayout.Tab tab2 = tabLayout.newTab().setText("视频");
        tabLayout.addTab(tab2);
        titles.add("视频");
        ArrayList<InstallBean> imageBeans = new ArrayList<>();
        ArrayList<InstallBean> videoBeans = new ArrayList<>();
        // The header views and isLimit are only set inside this branch, so a record with no media
        // keeps the layout's default header and gets an empty image page and an empty video page.
        if (detailBean != null&&detailBean.getMedia()!=null&&detailBean.getMedia().size()>0) {
            for (InstallBean installBean : detailBean.getMedia()){
                // Any type other than exactly "video" goes to the image list; for example, media
                // typed image, video, image give two image items and one video item.
                if (installBean.getType().equals("video")){
                    videoBeans.add(installBean);
                }else {
                    imageBeans.add(installBean);
                }
            }
            String desc = detailBean.getQuestions();
            if(!TextUtils.isEmpty(desc)){
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(desc);
            }else{
                tvDesc.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(detailBean.getTitle())) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(detailBean.getTitle());
            } else {
                tvName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(detailBean.getUpdated_at())) {
                tvTime.setText("日期：" + detailBean.getUpdated_at());
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
            if (detailBean.getAccount()!=null&&!TextUtils.isEmpty(detailBean.getAccount().getName())) {
                tvAccount.setText("上传人：" + detailBean.getAccount().getName());
                tvAccount.setVisibility(View.VISIBLE);
            } else {
                tvAccount.setVisibility(View.GONE);
            }
            // Both checked user types give the same result; any other value, including null,
            // leaves isLimit unchanged.
            if("USER_TYPE_WORKER_DESIGN".equals(userType)){
                isLimit=true;
            }else if("USER_TYPE_MANAGER".equals(userType)){
                isLimit=true;
            }
        }

        // Each page gets its own list; with no media, both lists are empty and the two pages are
        // still created.
        InstallViewPagerDelegate delegate1=(InstallViewPagerDelegate) InstallViewPagerDelegate.newInstance(imageBeans);
        InstallViewPagerDelegate delegate2=(InstallViewPagerDelegate) InstallViewPagerDelegate.newInstance(videoBeans);
        delegates.add(delegate1);
        delegates.add(delegate2);
        tabLayout.setTabIndicatorFullWidth(false);
        final ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();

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
        });//viewpager监听
        // The pages live in the child fragment manager, so this fragment owns them; every initView
        // call sets a new adapter over the current lists.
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
        });//viewPager设置适配器
        // With only two pages, a limit of 10 keeps both pages alive when the user switches tabs.
        viewpager.setOffscreenPageLimit(10);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the labels shown
        // come from titles rather than from the tabs added at the top of initView.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_more:
                // isLimit is passed for both restricted flags, while the first flag is always
                // true.
                ProjectNewInstallDialog dialog = ProjectNewInstallDialog.Companion.create(requireContext());
                dialog.showDialog(true,isLimit,isLimit);
                dialog.setOnActionListener(new ProjectNewInstallDialog.OnActionListener() {
                    @Override
                    public void share() {
                        if (detailBean == null) {
                            return;
                        }
                        // The shared link is built from the record id; nothing is shared when no
                        // record was passed.
                        String url = "http://canvas.example/#/deliveryDetail?id=" + detailBean.getId();
                        ShareUtil.shareWeb(ProjectSendGoodDetailDelegate.this, url, "测量大师", "测量大师,让测量一步到位。", true, true, false, false, url, null);
                    }

                    @Override
                    public void edit() {
                        editInstall();
                    }

                    @Override
                    public void delete() {
                        // Deletion only runs after the user confirms in the text dialog; cancel
                        // does nothing.
                        TextDialog dialog1=TextDialog.create();
                        dialog1.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void sure() {
                                deleteInstall();
                            }
                        });
                        dialog1.showDialog(getContext(),"删除提示","确定要删除该安装吗？","取消","确定");

                    }
                });
                break;
        }
    }

    /**
     * Events are delivered on the main thread, so onRefresh and pop may touch views and fragments
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        // The cast expects the event object to be a String or null; deleteInstall posts null.
        String data = (String) event.getObj();
        switch (type) {
            // A new install saved elsewhere closes this screen instead of refreshing it.
            case "INSTALL_NEW_REFRESH":
                getSupportDelegate().pop();
                break;
            // this delivery edited: it is read again
            case "SENDGOOD_REFRESH":
                onRefresh();
                break;
        }
    }

    private void onRefresh() {
        if (detailBean == null) {
            return;
        }
        // GET on the record's path; the loader shows progress for this context, and errors and
        // failures go to the shared simple handlers.
        RestClient.builder()
                .url("/api/account/pick-up-goods/" + detailBean.getId())
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                           // The record is replaced by the parsed response, then both lists are
                           // cleared so that initView rebuilds exactly two pages from the new
                           // media.
                           detailBean = JSON.parseObject(responseEntity.getObj(), InstallDetailBean.class);
                           delegates.clear();
                           titles.clear();
                            tabLayout.clearDisappearingChildren();
                           initView();
                        } else {
                            // On an unsuccessful response the old record and pages stay as they
                            // were and only the server message is shown.
                            ToastUtils.showLong(responseEntity.getMsg());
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

    private void deleteInstall() {
        if (detailBean == null) {
            return;
        }
        // Same path as onRefresh but sent as a DELETE request.
        RestClient.builder()
                .url("/api/account/pick-up-goods/" + detailBean.getId())
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            // This screen is popped first, then SENDGOOD_REFRESH is posted so that
                            // subscribers can reload their lists without the deleted record; this
                            // screen, which hears it too, has no record left to read again.
                            detailBean = null;
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("SENDGOOD_REFRESH", null));
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .delete();
    }
    /**
     * Opens the add screen with the current project, user type, media list and record; nothing
     * happens when no record was passed.
     */
    private void editInstall(){
        if(detailBean!=null){
            List<InstallBean> list=detailBean.getMedia();
            getSupportDelegate().start(ProjectSendGoodAddDelegate.newInstance(projectBean,userType,list,detailBean));
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching a fragment whose views are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }
}

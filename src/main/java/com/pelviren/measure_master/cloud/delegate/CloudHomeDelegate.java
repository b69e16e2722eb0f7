/*
 * Hosts the cloud hall's three pages in a ViewPager2 with a custom bottom bar, and runs the
 * user-agreement prompt. On binding it sets the pages from initList, keeps the bar's icons and
 * colours in step with the pager through changeIcon, and subscribes to LiveEventBus events.
 * getAgree asks the server whether to show CloudAgreeDialog. The dialog's events then pop this
 * delegate, open one of two agreement pages, or send the agreement through agree. isNeedShow
 * carries the request to show the dialog again across a trip to an agreement page and is consumed
 * in onSupportVisible.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.ui.dialog.CloudAgreeDialog;
import com.pelviren.measure_master.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CloudHomeDelegate extends LatteDelegate {

    /**
     * Set when an agreement page is opened, so the dialog reappears when this delegate becomes
     * visible again; it is cleared after the dialog is shown.
     */
    private boolean isNeedShow = false;

    @BindView(R.id.vp)
    ViewPager2 vp;

    @BindView(R.id.home_text)
    TextView homeText;
    @BindView(R.id.home_icon)
    ImageView homeIcon;
    @BindView(R.id.class_text)
    TextView classText;
    @BindView(R.id.class_img)
    ImageView classIcon;
    @BindView(R.id.mine_text)
    TextView mineText;
    @BindView(R.id.mine_img)
    ImageView mineIcon;


    @Override
    public Object setLayout() {
        return R.layout.could_room_delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Page order from initList defines the indices used by changeIcon and the bottom buttons:
        // 0 main, 1 classes, 2 mine.
        MyViewPager2BottomAdapter myViewPager2Adapter = new MyViewPager2BottomAdapter(getChildFragmentManager(), initList());
        vp.setAdapter(myViewPager2Adapter);

        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Called on every scroll frame with the left-most visible page. In a forward swipe
                // the highlight switches when the new page settles, and in a backward swipe it
                // switches as soon as the swipe starts.
                changeIcon(position);
            }
        });

        // Observers are bound to this delegate's lifecycle; the Boolean payloads are ignored, so
        // only the arrival of each event matters.
        LiveEventBus.get("cloud_disagree", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // The cloud_disagree event pops this delegate off the stack.
                        getSupportDelegate().pop();
                    }
                });

        // Runs once per view binding, so the server check repeats each time the view is recreated.
        getAgree();

        LiveEventBus.get("indemnification", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Opens the first agreement page and arms isNeedShow so the dialog is
                        // shown again on return.
                        getSupportDelegate().start(new AgreeDelegate1());
                        isNeedShow = true;
                    }
                });

        LiveEventBus.get("author", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Same as above, for the second agreement page.
                        getSupportDelegate().start(new AgreeDelegate2());
                        isNeedShow = true;
                    }
                });

        LiveEventBus.get("cloud_agree", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // The cloud_agree event reports the agreement to the server through
                        // agree().
                        agree();
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Shows a fresh CloudAgreeDialog once after returning from an agreement page, then clears
        // the flag so later visibility changes don't show it again.
        if (isNeedShow) {
            CloudAgreeDialog.create().showDialog(getContext());
            isNeedShow = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is switched to light mode on every resume and made transparent again in
        // onDestroyView.
        StatusBarUtil.statusBarLightMode(getProxyActivity(), 3);
    }


    /**
     * Sends a GET to record the agreement. Success is only logged, a rejected response shows its
     * message, and failures and errors are ignored.
     */
    private void agree() {
        RestClient.builder()
                .url("/api/account/cloud-hall-agree")
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111",responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            Log.e("111","同意了");
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build()
                .get();

    }

    /**
     * Asks the server for the agreement state. obj must be an integer string, and only 0 shows the
     * dialog; any other value leaves it hidden. Failures and errors show nothing.
     */
    private void getAgree() {

        RestClient.builder()
                .url("/api/account/cloud-hall-isagree")
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111",responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            if (Integer.parseInt(responseEntity.getObj()) == 0) {
                               CloudAgreeDialog.create().showDialog(getContext());
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build()
                .get();

    }


    @Override
    public void onDestroyView() {
        // Undoes the light status bar applied in onResume when this view is destroyed.
        StatusBarUtil.transparencyBar(getProxyActivity());
        super.onDestroyView();
    }

    /**
     * Same fixed-list adapter as in CloudClassHomeDelegate: each position returns its prebuilt
     * fragment, tied to this delegate's lifecycle.
     */
    class MyViewPager2BottomAdapter extends FragmentStateAdapter {
        List<Fragment> fragmentList;

        public MyViewPager2BottomAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm, CloudHomeDelegate.this.getLifecycle());
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    private List<Fragment> initList() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CloudMainDelegate());
        fragmentList.add(new CloudClassHomeDelegate());
        fragmentList.add(new CloudMineFragment());
        return fragmentList;
    }

    /**
     * Highlights the bar entry for position with its selected icon and black text, and gives the
     * other two grey text and unselected icons; positions outside 0 to 2 leave the bar unchanged.
     */
    private void changeIcon(int position) {
        switch (position) {
            case 0:
                homeIcon.setBackgroundResource(R.mipmap.home_selected);
                homeText.setTextColor(Color.parseColor("#000000"));
                classIcon.setBackgroundResource(R.mipmap.class_unselected_icon);
                classText.setTextColor(Color.parseColor("#8d8d8d"));
                mineIcon.setBackgroundResource(R.mipmap.mine_unselected_icon);
                mineText.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 1:
                homeIcon.setBackgroundResource(R.mipmap.could_home_unselected);
                homeText.setTextColor(Color.parseColor("#8d8d8d"));
                classIcon.setBackgroundResource(R.mipmap.class_selected_icon);
                classText.setTextColor(Color.parseColor("#000000"));
                mineIcon.setBackgroundResource(R.mipmap.mine_unselected_icon);
                mineText.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 2:
                homeIcon.setBackgroundResource(R.mipmap.could_home_unselected);
                homeText.setTextColor(Color.parseColor("#8d8d8d"));
                classIcon.setBackgroundResource(R.mipmap.class_unselected_icon);
                classText.setTextColor(Color.parseColor("#8d8d8d"));
                mineIcon.setBackgroundResource(R.mipmap.mine_selected_icon);
                mineText.setTextColor(Color.parseColor("#000000"));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.home_btn, R.id.mine_btn, R.id.class_btn})
    public void onClick(View view) {
        // Bar buttons update the highlight at once and then move the pager, whose scroll callbacks
        // apply changeIcon again as it moves.
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.home_btn:
                changeIcon(0);
                vp.setCurrentItem(0);
                break;
            case R.id.class_btn:
                changeIcon(1);
                vp.setCurrentItem(1);
                break;
            case R.id.mine_btn:
                changeIcon(2);
                vp.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
}

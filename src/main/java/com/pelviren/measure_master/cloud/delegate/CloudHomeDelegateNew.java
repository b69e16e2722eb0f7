/*
 * Hosts a three-page bottom-tab screen: a ViewPager2 fed by a FragmentStateAdapter over
 * CloudMainDelegateNew, ExampleListDelegate and CloudMineFragmentNew. The tab buttons and the
 * page-change callback both route through changeIcon, which keeps the tab icons and text colors in
 * step with the page. On bind it asks the server whether the user has agreed to the cloud hall
 * terms and shows CloudAgreeDialog if not. LiveEventBus events named cloud_disagree,
 * indemnification, author, cloud_agree and cloud_back then pop this screen, open AgreeDelegate1 or
 * AgreeDelegate2, or send the agreement. isNeedShow carries state across those pushes so the
 * dialog opens again when this screen becomes visible.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pelviren.measure_master.app.AccountManager;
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

public class CloudHomeDelegateNew extends LatteDelegate {

    /**
     * Set when an agreement text page is pushed over this screen; onSupportVisible reads it and
     * clears it to reopen the agreement dialog on return.
     */
    private boolean isNeedShow = false;

    @BindView(R.id.vp)
    ViewPager2 vp;
    @BindView(R.id.home_icon)
    ImageView homeIcon;
    @BindView(R.id.home_text)
    TextView homeText;
    @BindView(R.id.class_img)
    ImageView classIcon;
    @BindView(R.id.class_text)
    TextView classText;
    @BindView(R.id.mine_img)
    ImageView mineIcon;
    @BindView(R.id.mine_text)
    TextView mineText;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Set only by the second constructor. The values 10, 11 or 13, together with non-null factory
     * info, keep the title bar shown on every page.
     */
    private int roleIndex;

    /**
     * Leaves roleIndex at 0, so the title bar follows the page-based rule in onBindView.
     */
    public CloudHomeDelegateNew() {
    }

    public CloudHomeDelegateNew(int roleIndex) {
        this.roleIndex = roleIndex;
    }

    @Override
    public Object setLayout() {
        return R.layout.could_room_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Log.e("roleIndex", "roleIndex:" + roleIndex);
        // Sets the starting title bar state. It is shown only for roleIndex 10, 11 or 13 with
        // factory info present; otherwise it is hidden, which matches page 0, the page the pager
        // shows first.
        if ((roleIndex == 10 || roleIndex == 11 || roleIndex == 13) && AccountManager.getCurrentUser().getFactory_info() != null) {
            topView.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);
        }else{
            topView.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
        }


        // The child fragment manager makes the pages children of this delegate; the adapter also
        // ties them to this delegate's lifecycle in its constructor.
        MyViewPager2BottomAdapter adapter = new MyViewPager2BottomAdapter(getChildFragmentManager(), initList());
        vp.setAdapter(adapter);
        // Runs on every scroll update, not only when a page settles. position is the leftmost
        // visible page, so while swiping from page 0 to page 1 the bar stays hidden until page 1
        // is fully in place.
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if ((roleIndex == 10 || roleIndex == 11 || roleIndex == 13) && AccountManager.getCurrentUser().getFactory_info() != null) {
                    topView.setVisibility(View.VISIBLE);
                    rlTitle.setVisibility(View.VISIBLE);
                }else{
                    // For other roles the title bar is hidden only on page 0 and shown on pages 1
                    // and 2.
                    if(position ==0){
                        topView.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.GONE);
                    } else{
                        topView.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.VISIBLE);
                    }
                }
                // onClick calls the same method, so the tab highlighting is the same whether the
                // page was swiped or tapped.
                changeIcon(position);
            }
        });
        // Each event is observed with this delegate as lifecycle owner, so delivery follows its
        // lifecycle.
        LiveEventBus.get("cloud_disagree", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getSupportDelegate().pop();
            }
        });

        // Runs on every onBindView, so the agreement dialog can appear each time the view is
        // rebuilt while the server reports 0.
        getAgree();
        // Opening an agreement text page sets isNeedShow, so onSupportVisible reopens the dialog
        // once that page is popped.
        LiveEventBus.get("indemnification", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getSupportDelegate().start(new AgreeDelegate1());
                isNeedShow = true;
            }
        });
        // Same as the indemnification handler, but opens AgreeDelegate2.
        LiveEventBus.get("author", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getSupportDelegate().start(new AgreeDelegate2());
                isNeedShow = true;
            }
        });
        // Only sends the agreement to the server; the dialog is not touched here.
        LiveEventBus.get("cloud_agree", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                agree();
            }
        });

        LiveEventBus.get("cloud_back", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getSupportDelegate().pop();
            }
        });
    }


    /**
     * Runs whenever this delegate becomes visible again, including after AgreeDelegate1 or
     * AgreeDelegate2 is popped. Clearing the flag makes the dialog show once per push.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isNeedShow) {
            CloudAgreeDialog.create().showDialog(getContext());
            isNeedShow = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume; onDestroyView switches the bar back with transparencyBar.
        StatusBarUtil.statusBarLightMode(getProxyActivity(), 3);
    }

    /**
     * Sends a GET to the cloud-hall-agree endpoint. A successful entity is only logged, a failed
     * entity shows the server message as a toast, and the failure and error callbacks do nothing.
     */
    private void agree() {
        RestClient.builder()
                .url("/api/account/cloud-hall-agree")
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Drops responses that arrive once isDestory is set, so no toast or log
                        // runs for a torn-down screen.
                        if (isDestory) {
                            return;
                        }

                        Log.e("111",entity.getObj());
                        if (entity.isSuccessful()) {
                            Log.e("111","同意了");

                        } else {
                            ToastUtils.showLong(entity.getMsg());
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
     * Asks the server whether the user has agreed. entity.getObj() is parsed as an integer: 0
     * opens CloudAgreeDialog, and any other number leaves the screen as it is.
     */
    private void getAgree() {
        RestClient.builder()
                .url("/api/account/cloud-hall-isagree")
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }

                        Log.e("111",entity.getObj());
                        if (entity.isSuccessful()) {

                            // 0 means the user has not agreed yet
                            if(Integer.parseInt(entity.getObj())==0){
                                CloudAgreeDialog.create().showDialog(getContext());
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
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
        // Resets the status bar set in onResume before the superclass tears down the view.
        StatusBarUtil.transparencyBar(getProxyActivity());
        super.onDestroyView();
    }

    /**
     * The list order fixes the page indices: 0 is home, 1 is the example list under the class tab,
     * and 2 is mine. changeIcon and onClick rely on these positions.
     */
    private List<Fragment> initList() {
        List<Fragment> list = new ArrayList<>();
        list.add(new CloudMainDelegateNew());
        list.add(new ExampleListDelegate());
        list.add(new CloudMineFragmentNew());
        return list;
    }

    /**
     * Highlights one tab. The chosen index gets its selected icon and black text (#000000), the
     * other two get unselected icons and grey text (#8d8d8d), and an index outside 0 to 2 changes
     * nothing.
     */
    private void changeIcon(int index) {
        switch (index) {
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
        }
    }


    /**
     * iv_back pops this delegate. Each tab button updates the icons at once and then moves the
     * pager, and onPageScrolled keeps calling changeIcon as the pager moves.
     */
    @OnClick({R.id.iv_back, R.id.home_btn, R.id.class_btn, R.id.mine_btn})
    public void onClick(View view) {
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
        }
    }

    /**
     * An inner, non-static class, so its constructor can reach the enclosing delegate's lifecycle.
     * Pages come straight from the list built once in initList, so each position maps to the same
     * list index.
     */
    class MyViewPager2BottomAdapter extends FragmentStateAdapter {
        List<Fragment> fragmentList;

        public MyViewPager2BottomAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm, CloudHomeDelegateNew.this.getLifecycle());
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the instance built in initList rather than a new one; getItemCount limits
            // the valid positions to the list size, which is 3.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }
}

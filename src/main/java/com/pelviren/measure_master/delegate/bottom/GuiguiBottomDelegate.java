/*
 * Bottom navigation for the GuiGui build, where a ViewPager2 holds two pages: the GuiguiMainHome
 * home page and the personal centre. The two bar buttons and page swipes all restyle the bar
 * through initBottomUi. The centre camera button runs a chain of checks before measuring: tourists
 * get a login prompt, offline users a toast, and accounts on the listed versions with an expired
 * subscription a renew dialog. Everyone else gets the measure-type dialog, whose choice starts a
 * measuring screen or a camera flow. Tourist state and the current user are read once, when the
 * view is bound.
 */
package com.pelviren.measure_master.delegate.bottom;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.GuiguiMainHome;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoginDelegate;
import com.pelviren.measure_master.delegate.PersonCenterDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.RenewDialog;
import com.pelviren.measure_master.delegate.modelmeasure.ModelMeasureDelegate;
import com.pelviren.measure_master.delegate.simple.MeasureFastSimpleDelegate;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.ui.dialog.MeasureTypeDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.ArrayList;
import java.util.List;

//桂桂版底部导航
public class GuiguiBottomDelegate extends LatteDelegate {

    @BindView(R.id.vp)
    ViewPager2 vp;
    @BindView(R.id.project_image)
    ImageView projectImage;
    @BindView(R.id.project_text)
    TextView projectText;
    @BindView(R.id.mine_image)
    ImageView mineImage;
    @BindView(R.id.mine_text)
    TextView mineText;
    @BindView(R.id.project_btn)
    RelativeLayout projectbtn;
    @BindView(R.id.mine_btn)
    RelativeLayout mineBtn;
    @BindView(R.id.take_photo)
    RelativeLayout takePhoto;
    /**
     * Read at bind time from IS_TOURIST with a default of true, so a missing flag counts as not
     * logged in.
     */
    private boolean isTourist;

    @Override
    public Object setLayout() {
        return R.layout.guigui_main_home;
    }

    /**
     * Holds the last choice from the measure dialog; the permission callback reads it again later.
     */
    private int measureType = 0;
    /**
     * Captured at bind time, so a login after that point is not seen here until the view is bound
     * again.
     */
    private UserProfile mUser;
    /**
     * Created on first use and then reused, so its listener is attached only once.
     */
    private MeasureTypeDialog measureTypeDialog;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser=AccountManager.getCurrentUser();
        // Reset on every bind, so the IS_MENC test in the camera handler is true only when
        // something sets the flag after this point.
        SPUtils.getInstance().put("IS_MENC", false);
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
        // The pager gets child fragments built by initList: position 0 is the home page and
        // position 1 is the personal centre.
        MyViewPager2BottomAdapter myViewPager2Adapter = new MyViewPager2BottomAdapter(getChildFragmentManager(), initList());
        vp.setAdapter(myViewPager2Adapter);

        // Swipes land here, which keeps the bar styling in step with the page.
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                initBottomUi(position);
            }
        });
        projectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Styling is applied at once. setCurrentItem then fires onPageSelected when the
                // page actually changes, which applies the same styling again.
                initBottomUi(0);
                vp.setCurrentItem(0);
            }
        });
        mineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initBottomUi(1);
                vp.setCurrentItem(1);
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTourist) {
                    showLoginDialog();
                } else {

                    // isUserOffLine defaults to false, so project creation is blocked only when
                    // the flag is explicitly set.
                    if (SPUtils.getInstance().getBoolean("isUserOffLine", false)) {
                        ToastUtils.showShort("纯离线模式下无法创建项目，请在线创建项目");
                    } else {
                        if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                            // Sets saveOutside to true before the measure flow starts; nothing in
                            // this class clears it.
                            SPUtils.getInstance().put("saveOutside", true);
                        }
                        // Only these four versions check the subscription expiry; any other
                        // version goes straight to the measure dialog in the else branch below.
                        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Mendian) || VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian) || VersionManager.currentVersion().equals(VersionManager.VersionEnum.Factory) || VersionManager.currentVersion().equals(VersionManager.VersionEnum.GuiGui)) {

                            boolean isOutDate = false;
                            // With no current user, isOutDate stays false and the flow continues
                            // to the mUser check. For example, an expire_at one day in the past
                            // parses to a time below now, so the renew dialog opens; a time
                            // exactly equal to now also counts as expired.
                            if (AccountManager.getCurrentUser() != null) {
                                long expireTime = TimeUtils.string2Millis(AccountManager.getCurrentUser().getExpire_at());
                                if (System.currentTimeMillis() >= expireTime) {
                                    isOutDate = true;
                                }
                            }
                            if (isOutDate) {
                                // Reached only when a current user exists, since isOutDate is set
                                // only under that check.
                                boolean isTrue = AccountManager.getCurrentUser().isIs_true_store();
                                RenewDialog d = RenewDialog.create();
                                d.show(GuiguiBottomDelegate.this,getContext());
                            } else {
                                // A null bound user ends the click silently, with no dialog.
                                if (mUser == null) {
                                    return;
                                }
                                // The user's shortcut setting goes to the dialog, where
                                // showMeasureDialog may override it.
                                int type = mUser.getIs_shortcut();
                                showMeasureDialog(type);
                            }
                        } else {
                            if (mUser == null) {
                                return;
                            }
                            int type = mUser.getIs_shortcut();
                            showMeasureDialog(type);
                        }
                    }
                }
            }
        });
    }

    class MyViewPager2BottomAdapter extends FragmentStateAdapter {
        /**
         * Pre-built page instances, indexed by pager position.
         */
        List<Fragment> fragmentList;

        public MyViewPager2BottomAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            // Uses this delegate's lifecycle, which owns the child fragment manager, to drive the
            // pages.
            super(fragmentManager, GuiguiBottomDelegate.this.getLifecycle());
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the list's instance for the position; the list fixes both the order and the
            // count of the two pages.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    private List<Fragment> initList() {
        List<Fragment> list = new ArrayList<>();

        list.add(new GuiguiMainHome());
        list.add(new PersonCenterDelegate());
        return list;
    }

    /**
     * Positions other than 0 and 1 leave the bar untouched. The first slot shows the home
     * drawables even though its views carry project names.
     */
    private void initBottomUi(int position) {
        switch (position) {
            case 0:
                projectImage.setBackgroundResource(R.drawable.bottom_home_checked);
                projectText.setTextColor(Color.parseColor("#2B85E4"));
                mineImage.setBackgroundResource(R.drawable.bottom_me_unchecked);
                mineText.setTextColor(Color.parseColor("#3b3b3b"));
                break;
            case 1:
                projectImage.setBackgroundResource(R.drawable.bottom_home_unchecked);
                projectText.setTextColor(Color.parseColor("#3b3b3d"));
                mineImage.setBackgroundResource(R.drawable.bottom_me_checked);
                mineText.setTextColor(Color.parseColor("#2B85E4"));
                break;
        }
    }


    private void showLoginDialog() {
        TextDialog dialog = TextDialog.create();
        // Cancel adds nothing beyond the dialog's own behaviour; confirming pushes the login
        // screen over this navigation.
        dialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure() {
                getSupportDelegate().start(LoginDelegate.newInstance(true));
            }
        });
        dialog.showDialog(getContext(), "登录提示", "您还未登录，请登录后进行操作。", "暂不", "立即登录");
    }

    private void showMeasureDialog(int type) {


        // The dialog and its listener are built once; later calls only show it again with the
        // current type.
        if (measureTypeDialog == null) {
            measureTypeDialog = MeasureTypeDialog.create(GuiguiBottomDelegate.this);
            measureTypeDialog.setOnActionListener(new MeasureTypeDialog.OnActionListener() {
                @Override
                public void onChooseType(int position) {
                    // Stored in the field so that the later permission callback starts the screen
                    // with the same choice.
                    measureType = position;
                    // Choices are matched against fixed values, and one that matches none of the
                    // four branches does nothing.
                    if (measureType == 113) {
                        // If camera and storage are both already granted, the screen starts at
                        // once. Otherwise the two permission groups are requested, and the screen
                        // starts only when they are granted, with a toast on denial.
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // Started from this root delegate, so the screen is pushed above the
                            // bottom navigation instead of inside a pager page.
                            getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance("", measureType, "USER_TYPE_MANAGER", false));
                        } else {
                            PermissionUtils.permission("CAMERA", "STORAGE")
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance("", measureType, "USER_TYPE_MANAGER", false));
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showLong(R.string.no_limit);
                                        }
                                    }).request();
                        }
                    } else if (measureType == 111) {
                        // The tag selects which registered callback receives the captured result;
                        // EcBottomDelegate registers handlers under these same two tags.
                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                    } else if (measureType == 115) {
                        startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                    } else if (measureType == 117) {
                        //模型测量
                        getSupportDelegate().start(ModelMeasureDelegate.newInstance(2023228, "", ""));
                    }
                }
            });
        }
        int is_shortcut = type;

        // When IS_HAOYUNLAI is set, the user's setting is ignored and 0 is passed instead. For
        // example, a user with is_shortcut 1 still gets 0.
        if (SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")) {
            is_shortcut = 0;
        }
        measureTypeDialog.showDialog(getContext(), "裸测", "拍照测量", "", is_shortcut, 0, true);
    }

}

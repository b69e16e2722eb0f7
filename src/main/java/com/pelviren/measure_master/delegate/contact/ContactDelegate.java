/*
 * Contacts screen with two tabs, customers and friends, shown as pages of a ViewPager linked to a
 * TabLayout. An add button opens a dialog whose choices start the add-friend or add-customer page
 * from the parent delegate.
 */
package com.pelviren.measure_master.delegate.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.bottom.BottomItemDelegate;
import com.pelviren.measure_master.delegate.link.LinkDelegate;
import com.pelviren.measure_master.ui.dialog.AddCusDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人：客户/好友
 */

public class ContactDelegate extends BottomItemDelegate {

    @BindView(R.id.iv_add_cus)
    ImageView ivAddCus;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles and page delegates are matched by index, so both lists must be filled in the same
     * order and to the same length.
     */
    List<String> mTitle = new ArrayList<>();
    List<LatteDelegate> mDelegate = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_contact;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mTitle.add("客户");
        mTitle.add("好友");

        mDelegate.add(CusDelegate.newInstance());
        mDelegate.add(new LinkDelegate());

        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mDelegate.get(position);
            }

            @Override
            public int getCount() {
                return mDelegate.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // For two pages this gives a limit of 1, so both tabs stay alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(mDelegate.size() - 1);
        // Tab labels come from getPageTitle above.
        tabLayout.setupWithViewPager(viewPager);

        ivAddCus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages are started through the parent delegate, the host of this bottom tab,
                // rather than through this tab itself.
                AddCusDialog dialog = AddCusDialog.Companion.create(requireContext());
                dialog.setOnActionListener(new AddCusDialog.OnActionListener() {
                    @Override
                    public void addFriend() {
                        getParentDelegate().getSupportDelegate().start(AddFriendDelegate.newInstance());
                    }

                    @Override
                    public void addCus() {
                        getParentDelegate().getSupportDelegate().start(AddCusDelegate.newInstance());
                    }

                    // The dialog's third choice is given an empty label in showDialog below, and
                    // selecting it does nothing here.
                    @Override
                    public void addConnect() {
                    }
                });
                dialog.showDialog("添加客户", "添加好友", "");
            }
        });
    }
}

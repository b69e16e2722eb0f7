/*
 * Shows one book from a BookListBean.DataDTO as a swipeable ViewPager2 with one BookPageDelegate
 * per file path, plus a "current / total" page counter. The book comes in through the constructor
 * and is read in onBindView, after the views are bound, where initView builds the page list and
 * the adapter. The 1-based number in nowPage is the only page state: scroll callbacks write it
 * from the pager position, and the left and right buttons read it, change it and move the pager to
 * match. Back pops this delegate, and share only shows a toast.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.BookListBean;
import com.pelviren.measure_master.delegate.LatteDelegate;

import java.util.ArrayList;
import java.util.List;

public class EBookDelegate extends LatteDelegate {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.now_page)
    TextView nowPage;
    @BindView(R.id.total_page)
    TextView totalPage;
    @BindView(R.id.vp)
    ViewPager2 vp;

    /**
     * Page fragments shared by reference with the adapter; cleared before refilling so a repeated
     * initView does not append duplicate pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BookListBean.DataDTO bookListBean;

    /**
     * The book and its files list must be non-null, since initView dereferences both without
     * checks.
     */
    public EBookDelegate(BookListBean.DataDTO bookListBean) {
        this.bookListBean = bookListBean;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_e_book;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView(bookListBean);
    }

    private void initView(BookListBean.DataDTO bookListBean) {
        name.setText(bookListBean.getName());
        // Total pages equals the number of files, so a book with 5 files shows "5".
        totalPage.setText(String.valueOf(bookListBean.getFiles().size()));

        fragmentList.clear();
        for (int i = 0; i < bookListBean.getFiles().size(); i++) {
            fragmentList.add(new BookPageDelegate(bookListBean.getFiles().get(i).getPath()));
        }
        // The child fragment manager keeps the page fragments nested under this delegate rather
        // than the hosting activity.
        MyViewPager2BottomAdapter myViewPager2BottomAdapter = new MyViewPager2BottomAdapter(getChildFragmentManager(), fragmentList);
        vp.setAdapter(myViewPager2BottomAdapter);
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Position is 0-based, so the first page shows "1"; this runs on every scroll
                // frame, so the counter follows the page being dragged.
                nowPage.setText(String.valueOf(position + 1));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.left_btn, R.id.right_btn, R.id.share_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.left_btn:
                // The displayed number is parsed back as the current page; at "1" the pager is not
                // moved and a toast is shown.
                if (Integer.valueOf(nowPage.getText().toString()) == 1) {
                    ToastUtils.showShort("已经是第一页了");
                } else {
                    // The text is changed first and the pager index is derived from it: "3"
                    // becomes "2" and the pager goes to index 1.
                    nowPage.setText(String.valueOf(Integer.valueOf(nowPage.getText().toString()) - 1));
                    vp.setCurrentItem(Integer.valueOf(nowPage.getText().toString()) - 1);
                }
                break;
            case R.id.right_btn:
                // At the last page the shown number equals the file count, e.g. "5" for 5 files,
                // so nothing moves.
                if (Integer.valueOf(nowPage.getText().toString()) == bookListBean.getFiles().size()) {
                    ToastUtils.showShort("已经是最后一页了");
                } else {
                    nowPage.setText(String.valueOf(Integer.valueOf(nowPage.getText().toString()) + 1));
                    // Same 1-based to 0-based conversion: "2" becomes "3" and the pager goes to
                    // index 2.
                    vp.setCurrentItem(Integer.valueOf(nowPage.getText().toString()) - 1);
                }
                break;
            case R.id.share_btn:
                ToastUtils.showShort("功能正在开发，敬请期待");
                break;
            default:
                break;
        }
    }

    /**
     * Serves the fragments already in the shared list by position, so its item count always
     * matches that list's size.
     */
    class MyViewPager2BottomAdapter extends FragmentStateAdapter {
        List<Fragment> fragmentList;

        public MyViewPager2BottomAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            // Pages are held by the child fragment manager and tied to this delegate's
            // lifecycle.
            super(fragmentManager, EBookDelegate.this.getLifecycle());
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance for that position instead of building a new fragment.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }

    }
}

/*
 * Displays HelpBean entries as tappable tags in a TagFlowLayout and passes the tapped entry to
 * OnActionListener. The constructor builds the adapter once over the field mList. setData swaps
 * that list's contents in place and tells the adapter to redraw, so the adapter and the click
 * handler always index the same list. setData also schedules a delayed scroll of the ScrollView to
 * its bottom, and it returns this so it can be chained after construction.
 */
package com.pelviren.measure_master.delegate.secretary;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.secretary.bean.HelpBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述： @_@ -> 选择预约方式
 */
public class HelpBookView extends FrameLayout {
    /**
     * Backing list shared by the adapter and the tag click handler; its contents are replaced in
     * place and the field is never reassigned.
     */
    List<HelpBean> mList = new ArrayList<>();
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    ScrollView scrollView;

    public HelpBookView(Context context, ScrollView scrollView, LatteDelegate delegate, OnActionListener listener) {
        super(context);
        this.scrollView = scrollView;
        View view = LayoutInflater.from(context).inflate(R.layout.view_help_book, null);
        ButterKnife.bind(this, view);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each tag is a TextView built in code, with 10dp padding, white 12sp text and a drawable
        // background, labelled with the bean's name.
        tagFlowLayout.setAdapter(new TagAdapter<HelpBean>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, HelpBean helpBean) {
                TextView textView = new TextView(getContext());
                textView.setTextColor(Color.parseColor("#ffffff"));
                final int padding = SizeUtils.dp2px(10);
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setBackgroundResource(R.drawable.shape_rect_2b85e4_solid_5dp);
                textView.setText(helpBean.getName());
                return textView;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes mList, which is the adapter's own list, so it picks the bean
                // behind the tapped tag.
                listener.onActionClick(mList.get(position));
                return true;
            }
        });
    }

    public HelpBookView setData(List<HelpBean> bookList) {
        // A null list keeps the current tags and skips the scroll; an empty list clears all tags.
        if (bookList != null) {
            mList.clear();
            mList.addAll(bookList);
            // Without this notification the adapter would not rebuild its tag views from the new
            // mList contents.
            tagFlowLayout.getAdapter().notifyDataChanged();
            Latte.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, SecretaryDelegate.delayTime);
        }
        return this;
    }

    public interface OnActionListener {
        void onActionClick(HelpBean helpBean);
    }
}

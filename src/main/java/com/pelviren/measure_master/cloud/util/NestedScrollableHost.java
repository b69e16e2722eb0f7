/*
 * A frame that reads the nestedScrollingEnabled attribute (true by default) to pick one of two
 * inner host frames. It adds that host as its only direct child and redirects every later child,
 * including children inflated from XML, into it.
 */
package com.pelviren.measure_master.cloud.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelviren.measure_master.R;

/**
 * 嵌套Scrollview，ViewPager2  内部View做proxyview的 时候
 */
public class NestedScrollableHost extends FrameLayout {
    /**
     * Created and assigned before it is added, so the addView override can tell it apart from
     * other children.
     */
    ViewGroup proxyView;
    private boolean nestedScrollable;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.nestedScrollingEnabled});

        // 默认值
        nestedScrollable = a.getBoolean(0, true);

        if (nestedScrollable) {
            proxyView = new EnableNestedScrollableHost(context);
        } else {
            proxyView = new DisableNestedScrollableHost(context);
        }

        addView(proxyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        a.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads end up here. This lets the proxy, added in the
        // constructor, reach the real parent while all other views go inside the proxy.
        if (child != proxyView) {
            proxyView.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

}

/*
 * Binds the delegate_webview_bottom layout. The LinearLayout root doubles as llShare, and bind
 * finds five TextViews by ID (copy, open, refresh, wx_circle and wx_friend) before wrapping them
 * in one immutable object. inflate builds the tree from the layout resource and forwards it to
 * bind, which throws on the first missing ID, so callers never get a half-filled binding.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateWebviewBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * References the same view as rootView.
     */
    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvWxCircle;

    @NonNull
    public final TextView tvWxFriend;

    private DelegateWebviewBottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llShare, @NonNull TextView tvCopy, @NonNull TextView tvOpen,
            @NonNull TextView tvRefresh, @NonNull TextView tvWxCircle,
            @NonNull TextView tvWxFriend) {
        this.rootView = rootView;
        this.llShare = llShare;
        this.tvCopy = tvCopy;
        this.tvOpen = tvOpen;
        this.tvRefresh = tvRefresh;
        this.tvWxCircle = tvWxCircle;
        this.tvWxFriend = tvWxFriend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateWebviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateWebviewBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment goes through addView rather than the inflater, which keeps the returned view
        // the layout's own root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.delegate_webview_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateWebviewBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root cast comes before any lookup, so a root that is not a LinearLayout fails
            // with ClassCastException before id is assigned. id needs no value yet because no
            // break comes before its first assignment.
            LinearLayout llShare = (LinearLayout) rootView;

            // From here on, each lookup assigns id first, so a break leaves it holding the first
            // TextView ID that was not found.
            id = R.id.tv_copy;
            TextView tvCopy = rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = rootView.findViewById(id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = R.id.tv_wx_circle;
            TextView tvWxCircle = rootView.findViewById(id);
            if (tvWxCircle == null) {
                break missingId;
            }

            id = R.id.tv_wx_friend;
            TextView tvWxFriend = rootView.findViewById(id);
            if (tvWxFriend == null) {
                break missingId;
            }

            return new DelegateWebviewBottomBinding((LinearLayout) rootView, llShare, tvCopy,
                    tvOpen, tvRefresh, tvWxCircle, tvWxFriend);
        }
        // Maps the failing numeric ID to its resource name. For example, if tv_copy and tv_open
        // exist but tv_refresh does not, the message names tv_refresh and the two wx lookups are
        // skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

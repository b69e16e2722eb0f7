/*
 * Binds the send_cc_result_window layout, a RelativeLayout holding a button-like TextView, a
 * LinearLayout, a result TextView, a status ImageView and a nested RelativeLayout named title.
 * inflate builds the tree and delegates to bind, which looks up the five children in a fixed order
 * and aborts on the first one missing. Its ids cc_know_btn, ly, result_text, status and title also
 * appear in SendCcWindowBeforeBinding.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class SendCcResultWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ccKnowBtn;

    @NonNull
    public final LinearLayout ly;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final ImageView status;

    @NonNull
    public final RelativeLayout title;

    private SendCcResultWindowBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView ccKnowBtn, @NonNull LinearLayout ly, @NonNull TextView resultText,
            @NonNull ImageView status, @NonNull RelativeLayout title) {
        this.rootView = rootView;
        this.ccKnowBtn = ccKnowBtn;
        this.ly = ly;
        this.resultText = resultText;
        this.status = status;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendCcResultWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendCcResultWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the view is added below when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.send_cc_result_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendCcResultWindowBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it names the child that was not
        // found.
        int id;
        missingId: {
            id = R.id.cc_know_btn;
            TextView ccKnowBtn = rootView.findViewById(id);
            if (ccKnowBtn == null) {
                break missingId;
            }

            id = R.id.ly;
            LinearLayout ly = rootView.findViewById(id);
            if (ly == null) {
                break missingId;
            }

            id = R.id.result_text;
            TextView resultText = rootView.findViewById(id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.status;
            ImageView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            // title is a child RelativeLayout found by lookup, separate from the root
            // RelativeLayout returned by getRoot.
            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five children were found; the root cast comes last and throws
            // ClassCastException if the root is not a RelativeLayout.
            return new SendCcResultWindowBinding((RelativeLayout) rootView, ccKnowBtn, ly,
                    resultText, status, title);
        }
        // Example: if cc_know_btn, ly and result_text exist but status does not, id equals
        // R.id.status here, title is never looked up, and the message names status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the send_cc_window layout, a RelativeLayout containing cancel and confirm TextViews,
 * has_select and no_select TextViews, a LinearLayout ly and a RelativeLayout title. Both inflate
 * overloads end in bind, which looks up the six children in a fixed order and fails with a
 * NullPointerException naming the first one not found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class SendCcWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ccCancelBtn;

    @NonNull
    public final TextView ccKnowBtn;

    @NonNull
    public final TextView hasSelect;

    @NonNull
    public final LinearLayout ly;

    @NonNull
    public final TextView noSelect;

    @NonNull
    public final RelativeLayout title;

    private SendCcWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView ccCancelBtn,
            @NonNull TextView ccKnowBtn, @NonNull TextView hasSelect, @NonNull LinearLayout ly,
            @NonNull TextView noSelect, @NonNull RelativeLayout title) {
        this.rootView = rootView;
        this.ccCancelBtn = ccCancelBtn;
        this.ccKnowBtn = ccKnowBtn;
        this.hasSelect = hasSelect;
        this.ly = ly;
        this.noSelect = noSelect;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendCcWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendCcWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done below when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.send_cc_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendCcWindowBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that the exception after the labeled block can name
        // the missing view.
        int id;
        missingId: {
            id = R.id.cc_cancel_btn;
            TextView ccCancelBtn = rootView.findViewById(id);
            if (ccCancelBtn == null) {
                break missingId;
            }

            id = R.id.cc_know_btn;
            TextView ccKnowBtn = rootView.findViewById(id);
            if (ccKnowBtn == null) {
                break missingId;
            }

            id = R.id.has_select;
            TextView hasSelect = rootView.findViewById(id);
            if (hasSelect == null) {
                break missingId;
            }

            id = R.id.ly;
            LinearLayout ly = rootView.findViewById(id);
            if (ly == null) {
                break missingId;
            }

            // Example: if every earlier child is found but no_select is absent, the break happens
            // here with id equal to R.id.no_select, and title is never looked up.
            id = R.id.no_select;
            TextView noSelect = rootView.findViewById(id);
            if (noSelect == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root is cast last, so a root that
            // is not a RelativeLayout throws ClassCastException here.
            return new SendCcWindowBinding((RelativeLayout) rootView, ccCancelBtn, ccKnowBtn,
                    hasSelect, ly, noSelect, title);
        }
        // Only a break reaches this point; getResourceName turns the saved id into the resource
        // name appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

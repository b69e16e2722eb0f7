/*
 * Binds the send_gui_dialog layout, a LinearLayout root holding three RelativeLayouts (rl_share,
 * send_gui, si_ly) and a TextView tv_add1. inflate builds the tree and delegates to bind, which
 * looks up the four children in that order and aborts on the first one missing.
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

public final class SendGuiDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout sendGui;

    @NonNull
    public final RelativeLayout siLy;

    @NonNull
    public final TextView tvAdd1;

    private SendGuiDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlShare,
            @NonNull RelativeLayout sendGui, @NonNull RelativeLayout siLy,
            @NonNull TextView tvAdd1) {
        this.rootView = rootView;
        this.rlShare = rlShare;
        this.sendGui = sendGui;
        this.siLy = siLy;
        this.tvAdd1 = tvAdd1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendGuiDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendGuiDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the add below happens when attachToParent is
        // true and requires a non-null parent.
        View root = inflater.inflate(R.layout.send_gui_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendGuiDialogBinding bind(@NonNull View rootView) {
        // id holds the current lookup's id, so after a break out of the labeled block it names the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.rl_share;
            RelativeLayout rlShare = rootView.findViewById(id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.send_gui;
            RelativeLayout sendGui = rootView.findViewById(id);
            if (sendGui == null) {
                break missingId;
            }

            id = R.id.si_ly;
            RelativeLayout siLy = rootView.findViewById(id);
            if (siLy == null) {
                break missingId;
            }

            // Example: if the three RelativeLayouts are present but tv_add1 is not, id equals
            // R.id.tv_add1 when the break runs, and the message names it.
            id = R.id.tv_add1;
            TextView tvAdd1 = rootView.findViewById(id);
            if (tvAdd1 == null) {
                break missingId;
            }

            // Reached only when all four children were found; the root is cast last to
            // LinearLayout, so a root of another type throws ClassCastException here.
            return new SendGuiDialogBinding((LinearLayout) rootView, rlShare, sendGui, siLy,
                    tvAdd1);
        }
        // Only a break reaches this point; the saved id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

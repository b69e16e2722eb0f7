/*
 * Binds the send_cc_window_before layout, a RelativeLayout holding seven required children: a
 * TextView button, two LinearLayouts, a RecyclerView, a result TextView, a status ImageView and a
 * RelativeLayout title. inflate builds the tree and delegates to bind, which looks the children up
 * in a fixed order and stops at the first one missing. It carries the same five ids as
 * SendCcResultWindowBinding plus cc_status and data_rc.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class SendCcWindowBeforeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ccKnowBtn;

    @NonNull
    public final LinearLayout ccStatus;

    @NonNull
    public final RecyclerView dataRc;

    @NonNull
    public final LinearLayout ly;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final ImageView status;

    @NonNull
    public final RelativeLayout title;

    private SendCcWindowBeforeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView ccKnowBtn, @NonNull LinearLayout ccStatus,
            @NonNull RecyclerView dataRc, @NonNull LinearLayout ly, @NonNull TextView resultText,
            @NonNull ImageView status, @NonNull RelativeLayout title) {
        this.rootView = rootView;
        this.ccKnowBtn = ccKnowBtn;
        this.ccStatus = ccStatus;
        this.dataRc = dataRc;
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
    public static SendCcWindowBeforeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendCcWindowBeforeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters without attaching; the add below runs when
        // attachToParent is true and requires a non-null parent.
        View root = inflater.inflate(R.layout.send_cc_window_before, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendCcWindowBeforeBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so when a break leaves the labeled block it
        // identifies the missing view.
        int id;
        missingId: {
            id = R.id.cc_know_btn;
            TextView ccKnowBtn = rootView.findViewById(id);
            if (ccKnowBtn == null) {
                break missingId;
            }

            id = R.id.cc_status;
            LinearLayout ccStatus = rootView.findViewById(id);
            if (ccStatus == null) {
                break missingId;
            }

            // data_rc is the same id used by SelectProjectStatusDialogBinding; ids are shared
            // across layouts, and findViewById searches only within this root.
            id = R.id.data_rc;
            RecyclerView dataRc = rootView.findViewById(id);
            if (dataRc == null) {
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

            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded; the root cast comes last and fails
            // with ClassCastException for a root that is not a RelativeLayout.
            return new SendCcWindowBeforeBinding((RelativeLayout) rootView, ccKnowBtn, ccStatus,
                    dataRc, ly, resultText, status, title);
        }
        // Example: if cc_know_btn and cc_status exist but data_rc does not, id is R.id.data_rc and
        // the remaining four lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

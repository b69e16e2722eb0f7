/*
 * Binds the delegate_tiandong_contract_detail layout to typed fields. inflate turns the layout
 * resource into a view tree and hands it to bind, which looks up eleven child views by ID and
 * stores them with the RelativeLayout root in one immutable object. Callers can also call bind
 * directly on a tree inflated elsewhere. If any expected ID is absent, bind throws and no binding
 * is built, so every public field is non-null once an instance exists.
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
import com.pelviren.measure_master.activity.view.MyGridView;

public final class DelegateTiandongContractDetailBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * RelativeLayout. bind casts the passed root to that class only after all lookups succeed, so
     * a layout whose top view is another class fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyGridView gridView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llPdfContainer;

    @NonNull
    public final LinearLayout rlGroup;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPerson;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTypeMean;

    /**
     * Typed as plain View, so no narrowing cast applies on lookup and any widget carrying this ID
     * is accepted.
     */
    @NonNull
    public final View view;

    private DelegateTiandongContractDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull MyGridView gridView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llPdfContainer,
            @NonNull LinearLayout rlGroup, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvDesc, @NonNull TextView tvPerson, @NonNull TextView tvTime,
            @NonNull TextView tvTypeMean, @NonNull View view) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.ivBack = ivBack;
        this.llBottom = llBottom;
        this.llPdfContainer = llPdfContainer;
        this.rlGroup = rlGroup;
        this.rlTitle = rlTitle;
        this.tvDesc = tvDesc;
        this.tvPerson = tvPerson;
        this.tvTime = tvTime;
        this.tvTypeMean = tvTypeMean;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateTiandongContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_* attributes are not
        // resolved against any container and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateTiandongContractDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, so the inflater
        // returns the layout's own root rather than the parent. The parent still supplies layout
        // params, and the explicit addView below does the attaching, which means attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.delegate_tiandong_contract_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateTiandongContractDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the ID in id before looking it up, so when a lookup returns null the
        // break leaves id holding exactly the missing ID. Lookups run in the order listed and stop
        // at the first miss, and findViewById searches rootView together with all its descendants.
        missingId: {
            id = R.id.gridView;
            MyGridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_pdf_container;
            LinearLayout llPdfContainer = rootView.findViewById(id);
            if (llPdfContainer == null) {
                break missingId;
            }

            id = R.id.rl_group;
            LinearLayout rlGroup = rootView.findViewById(id);
            if (rlGroup == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_person;
            TextView tvPerson = rootView.findViewById(id);
            if (tvPerson == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type_mean;
            TextView tvTypeMean = rootView.findViewById(id);
            if (tvTypeMean == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view.
            return new DelegateTiandongContractDetailBinding((RelativeLayout) rootView, gridView,
                    ivBack, llBottom, llPdfContainer, rlGroup, rlTitle, tvDesc, tvPerson, tvTime,
                    tvTypeMean, view);
        }
        // Turns the numeric ID into its full resource name for the message. For example, if
        // gridView through tvDesc are found but tv_person is not, id is R.id.tv_person and the
        // exception text ends with that entry's package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the sc_type_view layout, whose root is a MyLinearLayout, to a label TextView and four type
 * TextViews. Both inflate overloads end in bind, which casts the root first and then looks up
 * tv_label and tv_type_1 through tv_type_4 in that order. The first child not found aborts with a
 * NullPointerException naming its id, and llChooseItem and getRoot return the same object.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;

public final class ScTypeViewBinding implements ViewBinding {
    @NonNull
    private final MyLinearLayout rootView;

    @NonNull
    public final MyLinearLayout llChooseItem;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvType1;

    @NonNull
    public final TextView tvType2;

    @NonNull
    public final TextView tvType3;

    @NonNull
    public final TextView tvType4;

    private ScTypeViewBinding(@NonNull MyLinearLayout rootView,
            @NonNull MyLinearLayout llChooseItem, @NonNull TextView tvLabel,
            @NonNull TextView tvType1, @NonNull TextView tvType2, @NonNull TextView tvType3,
            @NonNull TextView tvType4) {
        this.rootView = rootView;
        this.llChooseItem = llChooseItem;
        this.tvLabel = tvLabel;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.tvType4 = tvType4;
    }

    @Override
    @NonNull
    public MyLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScTypeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters only; the explicit add below runs when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.sc_type_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScTypeViewBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child is present.
        MyLinearLayout llChooseItem = (MyLinearLayout) rootView;

        // id is reassigned before each lookup so that a break out of the block leaves it pointing
        // at the failing view.
        int id;
        missingId: {
            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // Example: with tv_label present but tv_type_1 absent, the break happens here with id
            // equal to R.id.tv_type_1, and tv_type_2 to tv_type_4 are never looked up.
            id = R.id.tv_type_1;
            TextView tvType1 = rootView.findViewById(id);
            if (tvType1 == null) {
                break missingId;
            }

            id = R.id.tv_type_2;
            TextView tvType2 = rootView.findViewById(id);
            if (tvType2 == null) {
                break missingId;
            }

            id = R.id.tv_type_3;
            TextView tvType3 = rootView.findViewById(id);
            if (tvType3 == null) {
                break missingId;
            }

            id = R.id.tv_type_4;
            TextView tvType4 = rootView.findViewById(id);
            if (tvType4 == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, so every field of the new binding is
            // non-null.
            return new ScTypeViewBinding((MyLinearLayout) rootView, llChooseItem, tvLabel,
                    tvType1, tvType2, tvType3, tvType4);
        }
        // Only a break reaches this point; getResourceName turns the saved id into the readable
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

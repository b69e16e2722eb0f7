/*
 * Binds the select_top_dialog layout, a RelativeLayout with two TextViews, close_text and
 * top_text. Both inflate overloads end in bind, which looks up close_text and then top_text and
 * fails on the first one missing with a NullPointerException naming it.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class SelectTopDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView topText;

    private SelectTopDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeText,
            @NonNull TextView topText) {
        this.rootView = rootView;
        this.closeText = closeText;
        this.topText = topText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectTopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectTopDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters; the explicit add below happens when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.select_top_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectTopDialogBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the code after the labeled block can report which view
        // was missing.
        int id;
        missingId: {
            id = R.id.close_text;
            TextView closeText = rootView.findViewById(id);
            if (closeText == null) {
                break missingId;
            }

            // Example: if close_text is found but top_text is not, the break leaves id equal to
            // R.id.top_text and the message names that resource.
            id = R.id.top_text;
            TextView topText = rootView.findViewById(id);
            if (topText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root cast comes last, so a root of the
            // wrong type fails with ClassCastException after the children check.
            return new SelectTopDialogBinding((RelativeLayout) rootView, closeText, topText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

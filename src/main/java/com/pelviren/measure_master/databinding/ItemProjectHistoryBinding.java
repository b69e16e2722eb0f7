/*
 * Gathers the five children of the item_project_history layout into typed fields under a
 * LinearLayout root. Either inflate method inflates the layout and passes the root to bind, which
 * looks up the ids in a fixed order and throws when one is missing.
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

public final class ItemProjectHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View: bind does no cast, so whatever class the layout uses for this id is
     * accepted.
     */
    @NonNull
    public final View circle;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTimeDate;

    @NonNull
    public final TextView tvTimeHour;

    private ItemProjectHistoryBinding(@NonNull final LinearLayout rootView,
            @NonNull final View circle, @NonNull final View lineBottom,
            @NonNull final TextView tvContent, @NonNull final TextView tvTimeDate,
            @NonNull final TextView tvTimeHour) {
        this.rootView = rootView;
        this.circle = circle;
        this.lineBottom = lineBottom;
        this.tvContent = tvContent;
        this.tvTimeDate = tvTimeDate;
        this.tvTimeHour = tvTimeHour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ItemProjectHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams during inflation, while attaching waits for the flag.
        View root = inflater.inflate(R.layout.item_project_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProjectHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Only the first missing id is reported: with both circle and tv_content absent, the
            // message names circle.
            id = R.id.circle;
            View circle = rootView.findViewById(id);
            if (circle == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = rootView.findViewById(id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.tv_content;
            // A view with this id that is not a TextView makes the cast throw ClassCastException
            // instead.
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time_date;
            TextView tvTimeDate = (TextView) rootView.findViewById(id);
            if (tvTimeDate == null) {
                break missingId;
            }

            id = R.id.tv_time_hour;
            TextView tvTimeHour = (TextView) rootView.findViewById(id);
            if (tvTimeHour == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a LinearLayout,
            // even after every child was found.
            return new ItemProjectHistoryBinding((LinearLayout) rootView, circle, lineBottom,
                    tvContent, tvTimeDate, tvTimeHour);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names only the first id not found, e.g. "com.pelviren.measure_master:id/circle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

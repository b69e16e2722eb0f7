/*
 * Gives typed access to the views of layout_suggestion_feedback_item. Its LinearLayout root holds
 * a GridView, an inner LinearLayout and five TextViews: suggestFeedback, suggestFeedbackTime,
 * suggestStatus, time and title. inflate creates the tree from the layout resource and delegates
 * to bind. bind resolves the seven children by id in a fixed order and constructs the binding only
 * when all are present, so no public field is ever null. Any gap is reported by resource name in a
 * NullPointerException, and the fields stay fixed to the bound tree afterwards.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class LayoutSuggestionFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final TextView suggestFeedback;

  @NonNull
  public final TextView suggestFeedbackTime;

  @NonNull
  public final TextView suggestStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private LayoutSuggestionFeedbackItemBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridView, @NonNull LinearLayout llFeedback,
      @NonNull TextView suggestFeedback, @NonNull TextView suggestFeedbackTime,
      @NonNull TextView suggestStatus, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.llFeedback = llFeedback;
    this.suggestFeedback = suggestFeedback;
    this.suggestFeedbackTime = suggestFeedbackTime;
    this.suggestStatus = suggestStatus;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestionFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggestionFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and the view is inflated detached. The
    // following branch performs the attach, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_suggestion_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuggestionFeedbackItemBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id at the failed view. The
    // order is gridView, ll_feedback, suggest_feedback, suggest_feedback_time, suggest_status,
    // time, title. If only time and title are missing, time is the one reported.
    missingId: {
      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.suggest_feedback;
      TextView suggestFeedback = rootView.findViewById(id);
      if (suggestFeedback == null) {
        break missingId;
      }

      id = R.id.suggest_feedback_time;
      TextView suggestFeedbackTime = rootView.findViewById(id);
      if (suggestFeedbackTime == null) {
        break missingId;
      }

      id = R.id.suggest_status;
      TextView suggestStatus = rootView.findViewById(id);
      if (suggestStatus == null) {
        break missingId;
      }

      // R.id.time and R.id.suggest_feedback_time are different ids, bound to the separate fields
      // time and suggestFeedbackTime.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This point is reached only after all seven children were found. The cast requires the
      // bound root to be a LinearLayout.
      return new LayoutSuggestionFeedbackItemBinding((LinearLayout) rootView, gridView, llFeedback,
          suggestFeedback, suggestFeedbackTime, suggestStatus, time, title);
    }
    // getResourceName maps the failing id to its full resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

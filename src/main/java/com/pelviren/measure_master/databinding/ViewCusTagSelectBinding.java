/*
 * Inflates or wraps the view_cus_tag_select layout, whose RelativeLayout root is exposed both as
 * getRoot() and as rlTag, plus one TextView tvTag. bind checks for tv_tag and throws with its
 * resource name when it is absent.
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

public final class ViewCusTagSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvTag;

  private ViewCusTagSelectBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTag,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.rlTag = rlTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCusTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCusTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; adding to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_cus_tag_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCusTagSelectBinding bind(@NonNull View rootView) {
    // The root doubles as rlTag, so this cast runs before any lookup. A non-RelativeLayout
    // argument therefore fails with ClassCastException rather than the missing-view exception.
    RelativeLayout rlTag = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView and rlTag passed here are the same object.
      return new ViewCusTagSelectBinding((RelativeLayout) rootView, rlTag, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

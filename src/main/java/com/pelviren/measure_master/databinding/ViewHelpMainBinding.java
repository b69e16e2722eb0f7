/*
 * Inflates or wraps the view_help_main layout and keeps its LinearLayout root and four TextViews,
 * tvAction1 to tvAction4. bind looks them up in numeric order and builds the binding only when all
 * four are found.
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

public final class ViewHelpMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAction3;

  @NonNull
  public final TextView tvAction4;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewHelpMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction1,
      @NonNull TextView tvAction2, @NonNull TextView tvAction3, @NonNull TextView tvAction4) {
    this.rootView = rootView;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
    this.tvAction4 = tvAction4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView. With false,
    // parent is kept only for the root's layout params.
    View root = inflater.inflate(R.layout.view_help_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpMainBinding bind(@NonNull View rootView) {
    int id;
    // One shared id variable records the current lookup. For example, with tv_action1 and
    // tv_action2 present and tv_action3 absent, the break leaves id at tv_action3, tv_action4 is
    // never searched, and the message names tv_action3.
    missingId: {
      id = R.id.tv_action1;
      TextView tvAction1 = rootView.findViewById(id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = rootView.findViewById(id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_action3;
      TextView tvAction3 = rootView.findViewById(id);
      if (tvAction3 == null) {
        break missingId;
      }

      id = R.id.tv_action4;
      TextView tvAction4 = rootView.findViewById(id);
      if (tvAction4 == null) {
        break missingId;
      }

      return new ViewHelpMainBinding((LinearLayout) rootView, tvAction1, tvAction2, tvAction3,
          tvAction4);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

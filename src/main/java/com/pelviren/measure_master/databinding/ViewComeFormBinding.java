/*
 * Inflates or wraps the view_come_form layout and exposes its LinearLayout root plus seven child
 * views: a RelativeLayout, a SwipeRevealLayout from the chauthai library and five TextViews. The
 * inflate overloads funnel into bind, which looks up every child by id. If one is absent it throws
 * before building anything, so every public field is non-null once constructed.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;

public final class ViewComeFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; being private, the root is reached only through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCome;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTag;

  private ViewComeFormBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCome,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvSystem, @NonNull TextView tvTab,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.rlCome = rlCome;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSystem = tvSystem;
    this.tvTab = tvTab;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and does not attach, so the root gets no layout params from a parent and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_come_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComeFormBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one id variable. After a break it names the missing child, and
    // getResourceName turns it into the package:type/name text in the message.
    missingId: {
      id = R.id.rl_come;
      RelativeLayout rlCome = rootView.findViewById(id);
      if (rlCome == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = rootView.findViewById(id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = rootView.findViewById(id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast fails with ClassCastException
      // if bind is given a view that is not a LinearLayout.
      return new ViewComeFormBinding((LinearLayout) rootView, rlCome, swipeRevealLayout, tvDelete,
          tvEdit, tvSystem, tvTab, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

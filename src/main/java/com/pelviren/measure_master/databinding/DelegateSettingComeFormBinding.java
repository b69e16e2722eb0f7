/*
 * Holds typed references to the views of the delegate_setting_come_form layout, a LinearLayout
 * root with seven required children, one of them a DragGridView. The inflate overloads create the
 * tree and delegate to bind, and bind can also be used on a root that was already inflated. bind
 * looks up each id in field order and returns a binding only when all seven exist; otherwise it
 * throws NullPointerException with the name of the first missing id.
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
import com.pelviren.measure_master.ui.templateitem.DragGridView;

public final class DelegateSettingComeFormBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held with its own class type, so callers reach its members without a cast.
   */
  @NonNull
  public final DragGridView gridviewState;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCome;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DelegateSettingComeFormBinding(@NonNull LinearLayout rootView,
      @NonNull DragGridView gridviewState, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCome, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gridviewState = gridviewState;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llCome = llCome;
    this.rlTitle = rlTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSettingComeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSettingComeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams while attaching is off; the manual addView
    // then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_setting_come_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSettingComeFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup records its id and then breaks here on null, so a missing view makes the method
    // throw and never returns a partial binding.
    missingId: {
      id = R.id.gridview_state;
      // The result is cast to DragGridView, so a view with this id of a different class throws
      // ClassCastException instead of returning null.
      DragGridView gridviewState = rootView.findViewById(R.id.gridview_state);
      if (gridviewState == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(R.id.iv_add);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_come;
      LinearLayout llCome = rootView.findViewById(R.id.ll_come);
      if (llCome == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new DelegateSettingComeFormBinding((LinearLayout) rootView, gridviewState, ivAdd,
          ivBack, llCome, rlTitle, tvTip, tvTitle);
    }
    // For example, if tv_tip is absent, id is R.id.tv_tip, the message ends in a package:id/tv_tip
    // name, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the seventeen views of the pop_cave_line layout under a RelativeLayout
 * root. These are one view typed as View, one LinearLayout, five numbered RelativeLayouts, five
 * numbered TextViews and five numbered views typed as View. The inflate methods produce the tree
 * and delegate to bind. bind resolves every id once, in the order of the fields, and throws for
 * the first one missing. The public final fields then stay fixed to those views for the life of
 * the binding.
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

import com.pelviren.measure_master.R;

public final class PopCaveLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is typed as plain View, so the ll_layout view may be of any class. Using methods of a
   * more specific type needs a cast.
   */
  @NonNull
  public final View llLayout;

  @NonNull
  public final LinearLayout lyMyinfoChangeaddressChild;

  /**
   * rlLine1 through rlLine5 must all be RelativeLayout instances, because each lookup result is
   * assigned to that type.
   */
  @NonNull
  public final RelativeLayout rlLine1;

  @NonNull
  public final RelativeLayout rlLine2;

  @NonNull
  public final RelativeLayout rlLine3;

  @NonNull
  public final RelativeLayout rlLine4;

  @NonNull
  public final RelativeLayout rlLine5;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvLine4;

  @NonNull
  public final TextView tvLine5;

  /**
   * view1 through view5 are typed only as View, so their ids can name views of any class.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * The constructor is private, and it is called only from bind once all seventeen lookups have
   * succeeded; it stores references and copies nothing.
   */
  private PopCaveLineBinding(@NonNull RelativeLayout rootView, @NonNull View llLayout,
      @NonNull LinearLayout lyMyinfoChangeaddressChild, @NonNull RelativeLayout rlLine1,
      @NonNull RelativeLayout rlLine2, @NonNull RelativeLayout rlLine3,
      @NonNull RelativeLayout rlLine4, @NonNull RelativeLayout rlLine5, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2, @NonNull TextView tvLine3, @NonNull TextView tvLine4,
      @NonNull TextView tvLine5, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
    this.rlLine1 = rlLine1;
    this.rlLine2 = rlLine2;
    this.rlLine3 = rlLine3;
    this.rlLine4 = rlLine4;
    this.rlLine5 = rlLine5;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvLine5 = tvLine5;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCaveLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout parameters taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCaveLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the call returns the layout root for
    // bind, while a non-null parent still provides layout parameters. Setting attachToParent to
    // true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.pop_cave_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCaveLineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block sends every failed lookup to the exception below, with id holding the id
    // that failed. If rl_line3 is missing, for example, the first four lookups have succeeded, id
    // is R.id.rl_line3, and the twelve lookups after it are not attempted.
    missingId: {
      id = R.id.ll_layout;
      View llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ly_myinfo_changeaddress_child;
      LinearLayout lyMyinfoChangeaddressChild = rootView.findViewById(id);
      if (lyMyinfoChangeaddressChild == null) {
        break missingId;
      }

      id = R.id.rl_line1;
      RelativeLayout rlLine1 = rootView.findViewById(id);
      if (rlLine1 == null) {
        break missingId;
      }

      id = R.id.rl_line2;
      RelativeLayout rlLine2 = rootView.findViewById(id);
      if (rlLine2 == null) {
        break missingId;
      }

      id = R.id.rl_line3;
      RelativeLayout rlLine3 = rootView.findViewById(id);
      if (rlLine3 == null) {
        break missingId;
      }

      id = R.id.rl_line4;
      RelativeLayout rlLine4 = rootView.findViewById(id);
      if (rlLine4 == null) {
        break missingId;
      }

      id = R.id.rl_line5;
      RelativeLayout rlLine5 = rootView.findViewById(id);
      if (rlLine5 == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line3;
      TextView tvLine3 = rootView.findViewById(id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tv_line4;
      TextView tvLine4 = rootView.findViewById(id);
      if (tvLine4 == null) {
        break missingId;
      }

      id = R.id.tv_line5;
      TextView tvLine5 = rootView.findViewById(id);
      if (tvLine5 == null) {
        break missingId;
      }

      // The view_1 to view_5 ids are checked last, so a missing one is reported only when every
      // earlier id resolved.
      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // This is reached only after all seventeen views are non-null, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new PopCaveLineBinding((RelativeLayout) rootView, llLayout, lyMyinfoChangeaddressChild,
          rlLine1, rlLine2, rlLine3, rlLine4, rlLine5, tvLine1, tvLine2, tvLine3, tvLine4, tvLine5,
          view1, view2, view3, view4, view5);
    }
    // The resource name of the failing id is looked up so that the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

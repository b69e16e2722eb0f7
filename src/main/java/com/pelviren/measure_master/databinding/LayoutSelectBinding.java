/*
 * Binds the views of the layout_select layout to typed fields: a RelativeLayout root plus thirteen
 * children. These are four ImageViews named check1, check2, check3 and ivBack, a LinearLayout,
 * four RelativeLayouts, three more ImageViews and a plain View. inflate builds the tree and hands
 * it to bind. bind looks up every child in a fixed order and returns a binding only when all
 * thirteen are found; otherwise it throws for the first missing one. All references are final and
 * set once by the private constructor.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class LayoutSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout jump;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout select1;

  @NonNull
  public final ImageView select11;

  @NonNull
  public final RelativeLayout select2;

  @NonNull
  public final ImageView select21;

  @NonNull
  public final RelativeLayout select3;

  @NonNull
  public final ImageView select31;

  @NonNull
  public final View topView;

  private LayoutSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check1,
      @NonNull ImageView check2, @NonNull ImageView check3, @NonNull ImageView ivBack,
      @NonNull LinearLayout jump, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout select1, @NonNull ImageView select11,
      @NonNull RelativeLayout select2, @NonNull ImageView select21,
      @NonNull RelativeLayout select3, @NonNull ImageView select31, @NonNull View topView) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.ivBack = ivBack;
    this.jump = jump;
    this.rlTitle = rlTitle;
    this.select1 = select1;
    this.select11 = select11;
    this.select2 = select2;
    this.select21 = select21;
    this.select3 = select3;
    this.select31 = select31;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached, with parent used only for layout params. The branch below
    // attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    // Thirteen lookups run in declaration order, each storing its id before searching. The first
    // null ends the block, so later ids are never checked. For example, if select2 is missing, the
    // lookups after it, such as select_2, select3 and top_view, are skipped, and select2 is the id
    // reported.
    missingId: {
      id = R.id.check1;
      ImageView check1 = rootView.findViewById(id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = rootView.findViewById(id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      ImageView check3 = rootView.findViewById(id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jump;
      LinearLayout jump = rootView.findViewById(id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // R.id.select1 and R.id.select_1 are separate ids. The first resolves to a RelativeLayout in
      // field select1, the second to an ImageView in field select11, and the same pairing holds
      // for the 2 and 3 ids.
      id = R.id.select1;
      RelativeLayout select1 = rootView.findViewById(id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select_1;
      ImageView select11 = rootView.findViewById(id);
      if (select11 == null) {
        break missingId;
      }

      id = R.id.select2;
      RelativeLayout select2 = rootView.findViewById(id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select_2;
      ImageView select21 = rootView.findViewById(id);
      if (select21 == null) {
        break missingId;
      }

      id = R.id.select3;
      RelativeLayout select3 = rootView.findViewById(id);
      if (select3 == null) {
        break missingId;
      }

      id = R.id.select_3;
      ImageView select31 = rootView.findViewById(id);
      if (select31 == null) {
        break missingId;
      }

      // top_view is typed only as View, so any kind of view with this id satisfies the lookup.
      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The constructor argument order must
      // match its parameter list exactly, and the root must be a RelativeLayout for the cast.
      return new LayoutSelectBinding((RelativeLayout) rootView, check1, check2, check3, ivBack,
          jump, rlTitle, select1, select11, select2, select21, select3, select31, topView);
    }
    // The numeric id of the first missing view is turned into its resource name, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

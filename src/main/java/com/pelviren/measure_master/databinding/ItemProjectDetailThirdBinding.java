/*
 * Binds the item_project_detail_third layout to typed fields; its LinearLayout root holds an
 * expand image, a title TextView and an ExpandThirdView. Both inflate methods end in bind. bind
 * checks the three children in order and throws on the first one missing, naming its id, so a
 * returned binding has no null field.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.ExpandThirdView;

public final class ItemProjectDetailThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThirdExpand;

  /**
   * Same object as rootView, because bind takes the root itself for this field instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final ExpandThirdView thirdExpandView;

  private ItemProjectDetailThirdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgThirdExpand, @NonNull LinearLayout llThird,
      @NonNull TextView textviewTitle, @NonNull ExpandThirdView thirdExpandView) {
    this.rootView = rootView;
    this.imgThirdExpand = imgThirdExpand;
    this.llThird = llThird;
    this.textviewTitle = textviewTitle;
    this.thirdExpandView = thirdExpandView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation, and the root is added to parent below only when asked,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_project_detail_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailThirdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_third_expand;
      ImageView imgThirdExpand = (ImageView) rootView.findViewById(id);
      if (imgThirdExpand == null) {
        break missingId;
      }

      // There is no lookup or null check for llThird, and id keeps R.id.img_third_expand until the
      // next assignment, because the root itself is used. A root that is not a LinearLayout fails
      // this cast.
      LinearLayout llThird = (LinearLayout) rootView;
      id = R.id.textview_title;
      TextView textviewTitle = (TextView) rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.thirdExpandView;
      ExpandThirdView thirdExpandView = (ExpandThirdView) rootView.findViewById(id);
      if (thirdExpandView == null) {
        break missingId;
      }

      return new ItemProjectDetailThirdBinding((LinearLayout) rootView, imgThirdExpand, llThird,
          textviewTitle, thirdExpandView);
    }
    // Reached only through a break. For example, with thirdExpandView absent, the message names
    // id/thirdExpandView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_project_detail_mendian layout to typed fields; its LinearLayout root holds an
 * image, a title TextView and an ExpandMenView. Both inflate methods end in bind. bind looks up
 * the three children by id and stops at the first one that is absent, throwing with its resource
 * name. Otherwise it builds the binding through the private constructor.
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
import com.pelviren.measure_master.ui.ExpandMenView;

public final class ItemProjectDetailMendianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenExpand;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout llMendian;

  @NonNull
  public final ExpandMenView menExpandView;

  @NonNull
  public final TextView textviewTitle;

  private ItemProjectDetailMendianBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMenExpand, @NonNull LinearLayout llMendian,
      @NonNull ExpandMenView menExpandView, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imgMenExpand = imgMenExpand;
    this.llMendian = llMendian;
    this.menExpandView = menExpandView;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailMendianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; the root is added with addView when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemProjectDetailMendianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_detail_mendian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailMendianBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_men_expand;
      ImageView imgMenExpand = (ImageView) rootView.findViewById(id);
      if (imgMenExpand == null) {
        break missingId;
      }

      // There is no lookup or null check here, and id is left unchanged, because llMendian is the
      // root view itself. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout llMendian = (LinearLayout) rootView;
      id = R.id.menExpandView;
      ExpandMenView menExpandView = (ExpandMenView) rootView.findViewById(id);
      if (menExpandView == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = (TextView) rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new ItemProjectDetailMendianBinding((LinearLayout) rootView, imgMenExpand, llMendian,
          menExpandView, textviewTitle);
    }
    // id still holds the last id looked up, so the message names the first missing child, such as
    // id/menExpandView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

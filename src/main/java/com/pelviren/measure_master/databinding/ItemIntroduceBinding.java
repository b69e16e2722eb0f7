/*
 * Holds direct references to the views of one item_introduce layout, including a SwipeRevealLayout
 * from the chauthai swipe-reveal library. inflate reads the layout and passes its root to bind,
 * which resolves each child by id and builds the instance. If any id is not found, bind throws a
 * NullPointerException naming it instead of returning a partly filled binding. The root itself
 * also serves as the rl_all field, so the root of the layout must be a RelativeLayout.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;

public final class ItemIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemIntroduceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlItem, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.rlAll = rlAll;
    this.rlItem = rlItem;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it is attached afterwards, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroduceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // No findViewById and so no null check: the root is taken as rl_all, and this cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_item;
      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The SwipeRevealLayout is looked up by id like any other child; its cast fails with
      // ClassCastException if the element under this id is another view type.
      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView.findViewById(id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemIntroduceBinding((RelativeLayout) rootView, rlAll, rlItem, swipeRevealLayout,
          tvDelete, tvName, tvPhone);
    }
    // id holds the lookup that failed; its resource name is appended to the message so the absent
    // child can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

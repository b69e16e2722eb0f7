/*
 * Gives typed access to the item_channel_person_item layout: a SwipeRevealLayout from the
 * swipereveallayout library, an inner RelativeLayout, four text views and the root, which is
 * exposed twice, as rootView and as rlAll. bind finds six views by id in order and throws on the
 * first missing one, while rlAll is taken straight from the root; inflate builds the tree and
 * delegates to bind.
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

public final class ItemChannelPersonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root with no lookup.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Looked up by its own id like the other children and typed as the library's SwipeRevealLayout,
   * so a different view under that id fails the cast.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemChannelPersonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlItem,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDelete, @NonNull TextView tvImage, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.rlAll = rlAll;
    this.rlItem = rlItem;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvCreateTime = tvCreateTime;
    this.tvDelete = tvDelete;
    this.tvImage = tvImage;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_channel_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelPersonItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked, and rlAll can never be the missing view.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_item;
      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView.findViewById(id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = (TextView) rootView.findViewById(id);
      if (tvImage == null) {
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

      return new ItemChannelPersonItemBinding((RelativeLayout) rootView, rlAll, rlItem,
          swipeRevealLayout, tvCreateTime, tvDelete, tvImage, tvName, tvPhone);
    }
    // The reported name is one of the six looked-up ids: for example, tv_delete when rl_item,
    // swipeRevealLayout and tv_create_time were found but tv_delete was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

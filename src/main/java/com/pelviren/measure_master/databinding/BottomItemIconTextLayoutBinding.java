/*
 * Binds bottom_item_icon_text_layout, a LinearLayout with an icon, a label and a message-count
 * text, to final fields. Both inflate methods inflate the layout and pass it to bind. bind can
 * also wrap a view created elsewhere if its root is a LinearLayout with all three IDs. A binding
 * exists only when every child was found, so its fields need no null checks.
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

public final class BottomItemIconTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBottomItem;

  @NonNull
  public final TextView tvBottomItem;

  /**
   * Required like the other two: a layout lacking tv_message_num makes bind throw, even when the
   * icon and label are present.
   */
  @NonNull
  public final TextView tvMessageNum;

  private BottomItemIconTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconBottomItem, @NonNull TextView tvBottomItem,
      @NonNull TextView tvMessageNum) {
    this.rootView = rootView;
    this.iconBottomItem = iconBottomItem;
    this.tvBottomItem = tvBottomItem;
    this.tvMessageNum = tvMessageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomItemIconTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomItemIconTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params. addView follows, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_item_icon_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomItemIconTextLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // The order icon, label, message count decides which missing ID the exception reports; the
    // root must also be a LinearLayout for the final cast.
    missingId: {
      ImageView iconBottomItem = rootView.findViewById(R.id.icon_bottom_item);
      if (iconBottomItem == null) {
        id = R.id.icon_bottom_item;
        break missingId;
      }

      TextView tvBottomItem = rootView.findViewById(R.id.tv_bottom_item);
      if (tvBottomItem == null) {
        id = R.id.tv_bottom_item;
        break missingId;
      }

      TextView tvMessageNum = rootView.findViewById(R.id.tv_message_num);
      if (tvMessageNum == null) {
        id = R.id.tv_message_num;
        break missingId;
      }

      return new BottomItemIconTextLayoutBinding((LinearLayout) rootView, iconBottomItem,
          tvBottomItem, tvMessageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one example_room_item view tree. bind finds seven child views: an address container, three
 * text views and three images. The constructor keeps them together with the root. The two inflate
 * overloads differ only in whether the new root is added to a parent. Both end in bind, which
 * throws on the first missing id.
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

public final class ExampleRoomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are filled only through bind. Each holds the descendant with the matching id, e.g.
   * rightBtn from R.id.right_btn.
   */
  @NonNull
  public final LinearLayout addressLy;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rightBtn;

  private ExampleRoomItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addressLy,
      @NonNull TextView area, @NonNull TextView city, @NonNull ImageView edit,
      @NonNull ImageView img, @NonNull TextView name, @NonNull ImageView rightBtn) {
    this.rootView = rootView;
    this.addressLy = addressLy;
    this.area = area;
    this.city = city;
    this.edit = edit;
    this.img = img;
    this.name = name;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument supplies layout params only. The inflater never attaches; the check
    // below does so when requested.
    View root = inflater.inflate(R.layout.example_room_item, parent, false);
    // When true, the parent must be non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleRoomItemBinding bind(@NonNull View rootView) {
    // Keeps the last id tried. On a break it is the first missing one, checked in the order
    // address_ly, area, city, edit, img, name, right_btn.
    int id;
    missingId: {
      id = R.id.address_ly;
      LinearLayout addressLy = rootView.findViewById(id);
      if (addressLy == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast of the root to RelativeLayout is the last way this
      // call can fail.
      return new ExampleRoomItemBinding((RelativeLayout) rootView, addressLy, area, city, edit, img,
          name, rightBtn);
    }
    // getResourceName gives the id in its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

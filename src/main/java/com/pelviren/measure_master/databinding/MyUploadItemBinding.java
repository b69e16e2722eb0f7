/*
 * Wraps the my_upload_item layout in typed references to its text view, image view and check box,
 * held under a RelativeLayout root. Both inflate overloads end in bind, and callers can also pass
 * bind a view that is already inflated. Bind looks up every child by id once, so callers can read
 * the final fields instead of searching the tree again.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class MyUploadItemBinding implements ViewBinding {
  /**
   * The layout's outer view, which getRoot returns; bind casts it and never looks it up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CheckBox stateImg;

  private MyUploadItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView className,
      @NonNull ImageView img, @NonNull CheckBox stateImg) {
    this.rootView = rootView;
    this.className = className;
    this.img = img;
    this.stateImg = stateImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params; the manual addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUploadItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last tried id names the missing view.
    int id;
    // A break skips the constructor call, and id still holds the first child that was not found,
    // so only that one id is reported.
    missingId: {
      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.state_img;
      CheckBox stateImg = rootView.findViewById(id);
      if (stateImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all three children were found.
      return new MyUploadItemBinding((RelativeLayout) rootView, className, img, stateImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds book_outside_item, a RelativeLayout holding a file-count label and an image, to typed
 * fields. Either inflate method inflates the layout and hands it to bind. bind can also be called
 * on a view inflated elsewhere, as long as its root is a RelativeLayout containing both IDs.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class BookOutsideItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileNum;

  @NonNull
  public final ImageView img;

  private BookOutsideItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileNum,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.fileNum = fileNum;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookOutsideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookOutsideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at inflation. Attaching happens next, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.book_outside_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookOutsideItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // fileNum is resolved before img, so when both are missing the message names file_num.
      TextView fileNum = rootView.findViewById(R.id.file_num);
      if (fileNum == null) {
        id = R.id.file_num;
        break missingId;
      }

      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      return new BookOutsideItemBinding((RelativeLayout) rootView, fileNum, img);
    }
    // Each break is preceded by an assignment to id, so id is set whenever this line runs;
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four views of the e_book_item layout: a RelativeLayout root with
 * two text labels and two images. Both inflate overloads end in bind, which resolves every view
 * once and fails fast when the layout lacks one. As a result, the fields are never null on a
 * constructed instance.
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

public final class EBookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView fileNum;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView photo;

  private EBookItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookName,
      @NonNull TextView fileNum, @NonNull ImageView imgMore, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.fileNum = fileNum;
    this.imgMore = imgMore;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params and root is the
    // inflated row, not the parent. The view is then added by hand only when asked, so passing
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.e_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EBookItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still set to that view. If file_num is absent, for
    // example, book_name passes first and the error names file_num.
    missingId: {
      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.file_num;
      TextView fileNum = rootView.findViewById(id);
      if (fileNum == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException even when all four children exist.
      return new EBookItemBinding((RelativeLayout) rootView, bookName, fileNum, imgMore, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the eleven child views of the book_item layout, under a RelativeLayout root, as final
 * non-null fields. They include a Lottie animation view and a PhotoView from their libraries. The
 * inflate overloads feed bind, which finds each child by ID in a fixed order and stops at the
 * first absent one. A binding is only built from a complete set of views, so its fields need no
 * null checks.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;

public final class BookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout callBtn;

  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final LinearLayout likeBtn;

  @NonNull
  public final ImageView likeIcon;

  /**
   * Type from the Lottie library. The result of findViewById is cast on assignment, so a view with
   * this ID of another type makes bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView nameText;

  /**
   * PhotoView comes from the chrisbanes photoview library; the same typed-lookup rule applies to
   * its ID.
   */
  @NonNull
  public final PhotoView photo;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final TextView typeText;

  private BookItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull RelativeLayout callBtn, @NonNull LinearLayout downloadBtn,
      @NonNull TextView fromText, @NonNull LinearLayout likeBtn, @NonNull ImageView likeIcon,
      @NonNull LottieAnimationView lottieView, @NonNull TextView nameText, @NonNull PhotoView photo,
      @NonNull LinearLayout shareBtn, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.callBtn = callBtn;
    this.downloadBtn = downloadBtn;
    this.fromText = fromText;
    this.likeBtn = likeBtn;
    this.likeIcon = likeIcon;
    this.lottieView = lottieView;
    this.nameText = nameText;
    this.photo = photo;
    this.shareBtn = shareBtn;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups run alphabetically by field, from avatar to typeText. If several views are absent,
    // only the first in this order is named, so fixing one can expose the next.
    missingId: {
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      // A RelativeLayout here, unlike the LinearLayout download, like and share buttons, so the
      // layout must declare each button with the container type its lookup expects.
      RelativeLayout callBtn = rootView.findViewById(R.id.call_btn);
      if (callBtn == null) {
        id = R.id.call_btn;
        break missingId;
      }

      LinearLayout downloadBtn = rootView.findViewById(R.id.download_btn);
      if (downloadBtn == null) {
        id = R.id.download_btn;
        break missingId;
      }

      TextView fromText = rootView.findViewById(R.id.from_text);
      if (fromText == null) {
        id = R.id.from_text;
        break missingId;
      }

      LinearLayout likeBtn = rootView.findViewById(R.id.like_btn);
      if (likeBtn == null) {
        id = R.id.like_btn;
        break missingId;
      }

      ImageView likeIcon = rootView.findViewById(R.id.like_icon);
      if (likeIcon == null) {
        id = R.id.like_icon;
        break missingId;
      }

      LottieAnimationView lottieView = rootView.findViewById(R.id.lottie_view);
      if (lottieView == null) {
        id = R.id.lottie_view;
        break missingId;
      }

      TextView nameText = rootView.findViewById(R.id.name_text);
      if (nameText == null) {
        id = R.id.name_text;
        break missingId;
      }

      PhotoView photo = rootView.findViewById(R.id.photo);
      if (photo == null) {
        id = R.id.photo;
        break missingId;
      }

      LinearLayout shareBtn = rootView.findViewById(R.id.share_btn);
      if (shareBtn == null) {
        id = R.id.share_btn;
        break missingId;
      }

      TextView typeText = rootView.findViewById(R.id.type_text);
      if (typeText == null) {
        id = R.id.type_text;
        break missingId;
      }

      // All eleven lookups succeeded. The root cast requires the bound view itself to be a
      // RelativeLayout.
      return new BookItemBinding((RelativeLayout) rootView, avatar, callBtn, downloadBtn, fromText,
          likeBtn, likeIcon, lottieView, nameText, photo, shareBtn, typeText);
    }
    // Reached only through a break, with id holding the first missing view's ID; getResourceName
    // renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the class_image_item layout, a RelativeLayout root holding eleven required views. These
 * are a PhotoView, a LottieAnimationView, text views for name, type and source, and layouts and
 * images whose IDs name call, like, download and share controls. Either inflate overload inflates
 * the layout and hands the root to bind. bind resolves the eleven IDs in field order and builds
 * the holder only when all resolve; otherwise it throws, naming the first absent ID.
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

public final class ClassImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * A RelativeLayout, unlike downloadBtn, likeBtn and shareBtn, which are LinearLayouts. Changing
   * its type in the layout means changing this field, its bind lookup and the constructor
   * parameter together.
   */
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
   * findViewById's generic result is cast to this type on assignment in bind, so a different
   * widget at lottie_view throws ClassCastException there.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView nameText;

  /**
   * Same rule as lottieView: the layout must hold a PhotoView at this ID for bind's assignment to
   * succeed.
   */
  @NonNull
  public final PhotoView photo;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final TextView typeText;

  private ClassImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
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
  public static ClassImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. Attaching happens below only
    // when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.class_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassImageItemBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so after a break it identifies the missing view.
    // Example: if avatar through lottie_view resolve but name_text does not, id is R.id.name_text,
    // and photo, share_btn and type_text are never searched.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.call_btn;
      RelativeLayout callBtn = rootView.findViewById(id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.download_btn;
      LinearLayout downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.like_btn;
      LinearLayout likeBtn = rootView.findViewById(id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photo;
      PhotoView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new ClassImageItemBinding((RelativeLayout) rootView, avatar, callBtn, downloadBtn,
          fromText, likeBtn, likeIcon, lottieView, nameText, photo, shareBtn, typeText);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

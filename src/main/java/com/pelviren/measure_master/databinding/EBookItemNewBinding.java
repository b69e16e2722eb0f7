/*
 * Binds the e_book_item_new layout, a RelativeLayout that combines an avatar image, three text
 * labels, like, download, share and call controls, a like icon, a Lottie animation view and a
 * nested ViewPager2. Callers inflate or bind once and then reach every control through the public
 * final fields instead of calling findViewById. bind resolves all eleven views in a fixed order
 * before constructing the object, so a successful instance holds a non-null reference to each.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.pelviren.measure_master.R;

public final class EBookItemNewBinding implements ViewBinding {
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

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final TextView typeText;

  /**
   * Nested pager inside the item. Nothing here sets an adapter on it, so whoever holds the binding
   * has to attach one before it shows pages.
   */
  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so the only way to build an instance is through bind, which first checks that every
   * argument was found.
   */
  private EBookItemNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull RelativeLayout callBtn, @NonNull LinearLayout downloadBtn,
      @NonNull TextView fromText, @NonNull LinearLayout likeBtn, @NonNull ImageView likeIcon,
      @NonNull LottieAnimationView lottieView, @NonNull TextView nameText,
      @NonNull LinearLayout shareBtn, @NonNull TextView typeText, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.callBtn = callBtn;
    this.downloadBtn = downloadBtn;
    this.fromText = fromText;
    this.likeBtn = likeBtn;
    this.likeIcon = likeIcon;
    this.lottieView = lottieView;
    this.nameText = nameText;
    this.shareBtn = shareBtn;
    this.typeText = typeText;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EBookItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EBookItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. With attachToParent true the row is added
    // afterwards, and a null parent then throws from addView.
    View root = inflater.inflate(R.layout.e_book_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EBookItemNewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The order of the checks decides which ID is reported when several are missing. avatar is
    // checked first and vp2 last, so a layout lacking both like_icon and vp2 reports like_icon.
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

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a RelativeLayout; bind on any other view
      // type throws ClassCastException even if all eleven children exist.
      return new EBookItemNewBinding((RelativeLayout) rootView, avatar, callBtn, downloadBtn,
          fromText, likeBtn, likeIcon, lottieView, nameText, shareBtn, typeText, vp2);
    }
    // id still holds the failing lookup's value here, because the labelled block is left only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

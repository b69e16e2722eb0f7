/*
 * Holds typed references to the views of the image_item layout: a RelativeLayout root with three
 * text views, a PhotoView, a Lottie animation view, a like icon and four button containers. Both
 * inflate overloads build the view tree and hand it to bind, which finds each child by ID in a
 * fixed order and only then calls the private constructor. Every field is final and set once, so a
 * binding points at exactly one view tree, and a missing ID stops construction with an exception
 * rather than leaving a field null.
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

/**
 * A view binding class for the layout {@code image_item.xml}.
 * 
 * <p>Provides direct references to the views in the layout.
 */
public final class ImageItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Declared with the PhotoView type, so the assignment in bind throws a ClassCastException, not a
   * null, if the photo ID belongs to a different widget class.
   */
  @NonNull
  public final PhotoView photo;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final TextView typeText;

  private ImageItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout callBtn,
      @NonNull LinearLayout downloadBtn, @NonNull TextView fromText,
      @NonNull LinearLayout likeBtn, @NonNull ImageView likeIcon,
      @NonNull LottieAnimationView lottieView, @NonNull TextView nameText, @NonNull PhotoView photo,
      @NonNull LinearLayout shareBtn, @NonNull TextView typeText) {
    this.rootView = rootView;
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
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would then return the parent instead of the
    // new view; the parent is still passed so it can supply layout parameters, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the first
    // missing view; for example, if call_btn is found but download_btn is not, the exception
    // reports download_btn and the later lookups never run.
    missingId: {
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

      // Reached only when all ten lookups succeed; the root itself must be a RelativeLayout or
      // this cast throws a ClassCastException.
      return new ImageItemBinding((RelativeLayout) rootView, callBtn, downloadBtn, fromText,
          likeBtn, likeIcon, lottieView, nameText, photo, shareBtn, typeText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the buy_tip_window layout, a RelativeLayout root with six required children: three
 * TextViews, a LinearLayout, an ImageView and a RelativeLayout. The inflate overloads inflate the
 * layout, optionally attach it, then call bind. bind finds each child by ID in a fixed order and,
 * before any binding is built, throws with the name of the first one missing. Callers can
 * therefore use every field without null checks.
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

public final class BuyTipWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * Typed as TextView, so a layout that declares know_btn as a Button still binds, since Button
   * extends TextView.
   */
  @NonNull
  public final TextView knowBtn;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final ImageView payReturnImage;

  @NonNull
  public final TextView payText;

  /**
   * title is a RelativeLayout, not a text view, so it has no setText. What it shows is reached
   * through its own children.
   */
  @NonNull
  public final RelativeLayout title;

  private BuyTipWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorText,
      @NonNull TextView knowBtn, @NonNull LinearLayout ly, @NonNull ImageView payReturnImage,
      @NonNull TextView payText, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.knowBtn = knowBtn;
    this.ly = ly;
    this.payReturnImage = payReturnImage;
    this.payText = payText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTipWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTipWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A true attachToParent requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.buy_tip_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTipWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // The order error text, know button, ly, image, pay text, title determines which missing ID is
    // reported when several are absent.
    missingId: {
      TextView errorText = rootView.findViewById(R.id.error_text);
      if (errorText == null) {
        id = R.id.error_text;
        break missingId;
      }

      TextView knowBtn = rootView.findViewById(R.id.know_btn);
      if (knowBtn == null) {
        id = R.id.know_btn;
        break missingId;
      }

      LinearLayout ly = rootView.findViewById(R.id.ly);
      if (ly == null) {
        id = R.id.ly;
        break missingId;
      }

      ImageView payReturnImage = rootView.findViewById(R.id.pay_return_image);
      if (payReturnImage == null) {
        id = R.id.pay_return_image;
        break missingId;
      }

      TextView payText = rootView.findViewById(R.id.pay_text);
      if (payText == null) {
        id = R.id.pay_text;
        break missingId;
      }

      RelativeLayout title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // All six lookups succeeded. The root is then cast to RelativeLayout, and a root of another
      // type throws ClassCastException here.
      return new BuyTipWindowBinding((RelativeLayout) rootView, errorText, knowBtn, ly,
          payReturnImage, payText, title);
    }
    // Only a break reaches this line, with id set to the missing view's ID, which getResourceName
    // renders in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

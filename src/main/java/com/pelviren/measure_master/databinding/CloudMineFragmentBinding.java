/*
 * Binds the cloud_mine_fragment layout, whose root is a LinearLayout, and exposes eight children:
 * two RecyclerViews, two LinearLayout buttons, two TextViews, an arrow ImageView and a
 * RelativeLayout upload button. inflate produces the view tree and hands it to bind, and bind also
 * works on a view of this layout that is already inflated. bind checks the eight IDs in turn and
 * either returns a binding with every field set or throws NullPointerException naming the first
 * missing resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class CloudMineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookBtn;

  /**
   * Only a reference to the RecyclerView; nothing here sets an adapter or layout manager, so the
   * caller must configure both.
   */
  @NonNull
  public final RecyclerView bookRc;

  @NonNull
  public final RecyclerView cloudRc;

  @NonNull
  public final LinearLayout collectBtn;

  @NonNull
  public final ImageView ivBuyProductArrow;

  @NonNull
  public final TextView myCase;

  @NonNull
  public final TextView myUpload;

  @NonNull
  public final RelativeLayout uploadBtn;

  private CloudMineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookBtn, @NonNull RecyclerView bookRc, @NonNull RecyclerView cloudRc,
      @NonNull LinearLayout collectBtn, @NonNull ImageView ivBuyProductArrow,
      @NonNull TextView myCase, @NonNull TextView myUpload, @NonNull RelativeLayout uploadBtn) {
    this.rootView = rootView;
    this.bookBtn = bookBtn;
    this.bookRc = bookRc;
    this.cloudRc = cloudRc;
    this.collectBtn = collectBtn;
    this.ivBuyProductArrow = ivBuyProductArrow;
    this.myCase = myCase;
    this.myUpload = myUpload;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not built for any container and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root gets layout params for it; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.cloud_mine_fragment, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudMineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.book_btn;
      LinearLayout bookBtn = rootView.findViewById(id);
      if (bookBtn == null) {
        break missingId;
      }

      id = R.id.book_rc;
      // findViewById returns a generic type, so a view with this ID that is not a RecyclerView
      // throws ClassCastException here instead of reaching break.
      RecyclerView bookRc = rootView.findViewById(id);
      if (bookRc == null) {
        break missingId;
      }

      id = R.id.cloud_rc;
      RecyclerView cloudRc = rootView.findViewById(id);
      if (cloudRc == null) {
        break missingId;
      }

      id = R.id.collect_btn;
      LinearLayout collectBtn = rootView.findViewById(id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.iv_buy_product_arrow;
      ImageView ivBuyProductArrow = rootView.findViewById(id);
      if (ivBuyProductArrow == null) {
        break missingId;
      }

      id = R.id.my_case;
      TextView myCase = rootView.findViewById(id);
      if (myCase == null) {
        break missingId;
      }

      id = R.id.my_upload;
      TextView myUpload = rootView.findViewById(id);
      if (myUpload == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      // The only child typed RelativeLayout; a LinearLayout with this ID would throw
      // ClassCastException rather than be reported as missing.
      RelativeLayout uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // LinearLayout, so binding a RelativeLayout root throws ClassCastException.
      return new CloudMineFragmentBinding((LinearLayout) rootView, bookBtn, bookRc, cloudRc,
          collectBtn, ivBuyProductArrow, myCase, myUpload, uploadBtn);
    }
    // getResourceName turns the recorded int into a name such as package:id/upload_btn for the
    // message, or throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven children of the delegate_cave_viewpagerbusiness layout to non-null fields on a
 * holder whose root is a RelativeLayout. Callers reach it through inflate, which creates the root
 * detached and optionally adds it to a parent before calling bind, or through bind directly. bind
 * checks the ids in order and either builds the holder or throws, naming the first id it could not
 * find. Unlike the other cave pager holders, this one has no rlPage alias, so the root is
 * reachable only through getRoot.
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
import com.pelviren.measure_master.ui.measure.MarkShowView;

public final class DelegateCaveViewpagerbusinessBinding implements ViewBinding {
  /**
   * The inflated root. It is not looked up by id, only cast, and getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bannerPage;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final MarkShowView markView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Reached only from bind after all seven lookups succeeded, so none of the stored references can
   * be null.
   */
  private DelegateCaveViewpagerbusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bannerPage, @NonNull ImageView ivSave, @NonNull ImageView ivShare,
      @NonNull ImageView ivView, @NonNull MarkShowView markView, @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.bannerPage = bannerPage;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.markView = markView;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCaveViewpagerbusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCaveViewpagerbusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching happens below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.delegate_cave_viewpagerbusiness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCaveViewpagerbusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leads to the exception, with id set to the
    // lookup that returned null.
    missingId: {
      id = R.id.banner_page;
      TextView bannerPage = rootView.findViewById(id);
      if (bannerPage == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.mark_view;
      MarkShowView markView = rootView.findViewById(id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout. That check happens
      // only after all child lookups have passed.
      return new DelegateCaveViewpagerbusinessBinding((RelativeLayout) rootView, bannerPage, ivSave,
          ivShare, ivView, markView, tvSave, tvShare);
    }
    // For example, when iv_share is absent, the breaks stop at that check, id is R.id.iv_share,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

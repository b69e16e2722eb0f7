/*
 * Binds the delegate_cave_connect_simple layout, whose LinearLayout root contains a title
 * RelativeLayout, a back ImageView, a TextView and a plain View found under the id view. inflate
 * creates the tree and hands it to bind, which fills all fields or throws on the first id it
 * cannot find. rlPage is the root itself rather than a looked-up child, so it equals getRoot.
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

public final class DelegateCaveConnectSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rlPage;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget class placed under the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind once all four lookups have succeeded.
   */
  private DelegateCaveConnectSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout rlPage, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlPage = rlPage;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCaveConnectSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added to it.
   */
  @NonNull
  public static DelegateCaveConnectSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_cave_connect_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the rlPage cast runs right after the first lookup, so a wrong
   * root type fails before rl_title is searched.
   */
  @NonNull
  public static DelegateCaveConnectSimpleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      LinearLayout rlPage = (LinearLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because findViewById also checks the root's own id, this lookup would return the root if
      // the root carried the id view.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new DelegateCaveConnectSimpleBinding((LinearLayout) rootView, ivBack, rlPage, rlTitle,
          tvTitle, view);
    }
    // Names the missing view by the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

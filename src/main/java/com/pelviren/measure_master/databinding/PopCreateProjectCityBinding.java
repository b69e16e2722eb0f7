/*
 * Gives typed access to the views of the pop_create_project_city layout: three TextViews and one
 * WheelView under a LinearLayout root. inflate builds the layout and passes the root to bind. bind
 * resolves the four children by ID and throws a NullPointerException naming the first one it
 * cannot find. lyMyinfoChangeaddress is the root itself, so getRoot and that field return the same
 * object.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.wheelview.WheelView;

public final class PopCreateProjectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvSelect;

  private PopCreateProjectCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyMyinfoChangeaddress, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull WheelView wvSelect) {
    this.rootView = rootView;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wvSelect = wvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCreateProjectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCreateProjectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can create layout
    // params for the root. A true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_create_project_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCreateProjectCityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Every break leaves the block with id set to the ID that was not found, which the code after
    // the block turns into the error message.
    missingId: {
      // Read from the root before any ID is assigned, and no break can happen before the first
      // lookup sets id. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_select;
      WheelView wvSelect = rootView.findViewById(id);
      if (wvSelect == null) {
        break missingId;
      }

      // Reached only after all four lookups return views.
      return new PopCreateProjectCityBinding((LinearLayout) rootView, lyMyinfoChangeaddress,
          tvCancel, tvSure, tvTitle, wvSelect);
    }
    // getResourceName maps the failed numeric ID back to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

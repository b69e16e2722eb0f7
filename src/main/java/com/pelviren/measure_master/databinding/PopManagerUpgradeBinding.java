/*
 * Holds typed references to the views of the pop_manager_upgrade layout: a LinearLayout root with
 * one EditText and three TextViews. inflate creates the tree from the layout and passes it to
 * bind, and bind can also be given an existing tree. bind resolves the four children in a fixed
 * order and throws NullPointerException naming the first id it cannot find.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopManagerUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  /**
   * Typed as EditText, so callers can read and change its input directly; the cast in bind
   * requires that type under ed_number.
   */
  @NonNull
  public final EditText edNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersionName;

  private PopManagerUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull EditText edNumber, @NonNull TextView tvName, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.edNumber = edNumber;
    this.tvName = tvName;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopManagerUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopManagerUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; when attachToParent is true it is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_manager_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopManagerUpgradeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_sure;
      // findViewById searches the root and its descendants; a view with this id of another type
      // fails the cast with ClassCastException instead of reaching the null check.
      TextView btnSure = (TextView) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ed_number;
      EditText edNumber = (EditText) rootView.findViewById(id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = (TextView) rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the root cast assumes the top view of the
      // layout is a LinearLayout.
      return new PopManagerUpgradeBinding((LinearLayout) rootView, btnSure, edNumber, tvName,
          tvVersionName);
    }
    // For example, if tv_name is absent the message names tv_name, and tv_version_name is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the loading_dialog layout and gathers its three required child views, a progress bar
 * and two text views, into final fields on one object. Either inflate overload leads to bind. bind
 * finds each view by ID under the given root and only then calls the private constructor, so a
 * finished instance always holds all three references. A layout missing any of them fails with a
 * NullPointerException naming that ID rather than giving a partly filled binding.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nowNumber;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView totalNumber;

  private LoadingDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView nowNumber,
      @NonNull ProgressBar pbLoad, @NonNull TextView totalNumber) {
    this.rootView = rootView;
    this.nowNumber = nowNumber;
    this.pbLoad = pbLoad;
    this.totalNumber = totalNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes have no parent to build layout params
    // from, so the root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than the parent.
    // The parent, when given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.now_number;
      TextView nowNumber = rootView.findViewById(id);
      if (nowNumber == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.total_number;
      TextView totalNumber = rootView.findViewById(id);
      if (totalNumber == null) {
        break missingId;
      }

      return new LoadingDialogBinding((RelativeLayout) rootView, nowNumber, pbLoad, totalNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

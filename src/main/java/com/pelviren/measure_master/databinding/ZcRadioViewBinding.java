/*
 * Inflates or wraps the zc_radio_view layout and exposes its LinearLayout root, the RadioGroup
 * under rg and the TextView under tv_label as final fields. inflate passes the new view to bind,
 * which looks up rg and then tv_label and builds the binding only when both exist; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ZcRadioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvLabel;

  private ZcRadioViewBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rg,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.rg = rg;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcRadioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcRadioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root for bind; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.zc_radio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcRadioViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // rg is checked first, so if both views are absent the message names rg.
      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException after both lookups
      // succeed.
      return new ZcRadioViewBinding((LinearLayout) rootView, rg, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

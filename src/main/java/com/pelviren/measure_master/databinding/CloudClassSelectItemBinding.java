/*
 * Binds the cloud_class_select_item layout, a row with a name TextView and an sw_setting Switch
 * under a RelativeLayout root. The inflate overloads route through bind, which resolves both
 * children by id and fails fast with NullPointerException if either is absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class CloudClassSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final Switch swSetting;

  private CloudClassSelectItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull Switch swSetting) {
    this.rootView = rootView;
    this.name = name;
    this.swSetting = swSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudClassSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudClassSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself. The row is then added to parent
    // only when asked, so parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.cloud_class_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudClassSelectItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sw_setting;
      // findViewById is generic here, so a view with this id that is not a Switch raises
      // ClassCastException on assignment instead of falling into the missing-view path.
      Switch swSetting = rootView.findViewById(id);
      if (swSetting == null) {
        break missingId;
      }

      return new CloudClassSelectItemBinding((RelativeLayout) rootView, name, swSetting);
    }
    // Only a null lookup reaches this line. The id still holds name or sw_setting, depending on
    // which check broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

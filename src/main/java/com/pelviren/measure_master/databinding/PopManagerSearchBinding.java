/*
 * Holds typed references to the views of the pop_manager_search layout so callers reach them
 * without repeated lookups. Callers either use inflate, which builds the view tree and hands it to
 * bind, or call bind directly on a tree they already have. bind checks each required child in a
 * fixed order and fails fast, naming the first one that is absent. The root must be a
 * LinearLayout, and it doubles as llBack.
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

public final class PopManagerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llBack is not looked up by id; bind assigns it the root view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSearchPerson;

  @NonNull
  public final TextView tvSearchPersonCl;

  @NonNull
  public final TextView tvSearchTime;

  @NonNull
  public final TextView tvSearchTimeCl;

  private PopManagerSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull TextView tvLocation, @NonNull TextView tvSearchPerson,
      @NonNull TextView tvSearchPersonCl, @NonNull TextView tvSearchTime,
      @NonNull TextView tvSearchTimeCl) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvLocation = tvLocation;
    this.tvSearchPerson = tvSearchPerson;
    this.tvSearchPersonCl = tvSearchPersonCl;
    this.tvSearchTime = tvSearchTime;
    this.tvSearchTimeCl = tvSearchTimeCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopManagerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopManagerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params that suit that
    // parent; the optional attach happens separately below, so both paths end in bind.
    View root = inflater.inflate(R.layout.pop_manager_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopManagerSearchBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Each lookup below that returns null breaks out of this block to the throw after it, so only
    // the first missing view is reported; the return inside is reached only when all of them are
    // found.
    missingId: {
      // This is a cast with no lookup: a root that is not a LinearLayout throws ClassCastException
      // here, before any child is checked.
      LinearLayout llBack = (LinearLayout) rootView;
      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_search_person;
      TextView tvSearchPerson = (TextView) rootView.findViewById(id);
      if (tvSearchPerson == null) {
        break missingId;
      }

      id = R.id.tv_search_person_cl;
      TextView tvSearchPersonCl = (TextView) rootView.findViewById(id);
      if (tvSearchPersonCl == null) {
        break missingId;
      }

      id = R.id.tv_search_time;
      TextView tvSearchTime = (TextView) rootView.findViewById(id);
      if (tvSearchTime == null) {
        break missingId;
      }

      id = R.id.tv_search_time_cl;
      TextView tvSearchTimeCl = (TextView) rootView.findViewById(id);
      if (tvSearchTimeCl == null) {
        break missingId;
      }

      return new PopManagerSearchBinding((LinearLayout) rootView, llBack, tvLocation,
          tvSearchPerson, tvSearchPersonCl, tvSearchTime, tvSearchTimeCl);
    }
    // id still holds the lookup that failed; for example, a missing tv_search_time is named and
    // tv_search_time_cl is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

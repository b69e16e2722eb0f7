/*
 * Maps layout resource ids and view tags to binding classes for eight layouts in this package, and
 * maps binding variable ids to their names. A layout id is first turned into a local number from 1
 * to 8 through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks the switch case. The root view's
 * tag must then equal the exact string for that layout before its binding object is built.
 * getLayoutId does the reverse, from tag to layout id, through InnerLayoutIdLookup.
 * collectDependencies returns one more mapper, from the base adapters library, to use alongside
 * this one.
 */
package com.pelviren.measure_master;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelviren.measure_master.databinding.CloudConnectListBindingImpl;
import com.pelviren.measure_master.databinding.CloudNoticeListBindingImpl;
import com.pelviren.measure_master.databinding.DelegateEBookListBindingImpl;
import com.pelviren.measure_master.databinding.DelegateEBookMakeNewBindingImpl;
import com.pelviren.measure_master.databinding.DelegateMyUploadSelectedNewBindingImpl;
import com.pelviren.measure_master.databinding.EBookInfoDelegateBindingImpl;
import com.pelviren.measure_master.databinding.EditNoticeDelegateBindingImpl;
import com.pelviren.measure_master.databinding.EditShopDelegateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these eight.
   */
  private static final int LAYOUT_CLOUDCONNECTLIST = 1;

  private static final int LAYOUT_CLOUDNOTICELIST = 2;

  private static final int LAYOUT_DELEGATEEBOOKLIST = 3;

  private static final int LAYOUT_DELEGATEEBOOKMAKENEW = 4;

  private static final int LAYOUT_DELEGATEMYUPLOADSELECTEDNEW = 5;

  private static final int LAYOUT_EBOOKINFODELEGATE = 6;

  private static final int LAYOUT_EDITNOTICEDELEGATE = 7;

  private static final int LAYOUT_EDITSHOPDELEGATE = 8;

  /**
   * Maps R.layout ids to the local numbers above. It is filled once in the static block below, and
   * its capacity of 8 matches the eight entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_connect_list, LAYOUT_CLOUDCONNECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_notice_list, LAYOUT_CLOUDNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_e_book_list, LAYOUT_DELEGATEEBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_e_book_make_new, LAYOUT_DELEGATEEBOOKMAKENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_my_upload_selected_new, LAYOUT_DELEGATEMYUPLOADSELECTEDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e_book_info_delegate, LAYOUT_EBOOKINFODELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_notice_delegate, LAYOUT_EDITNOTICEDELEGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_shop_delegate, LAYOUT_EDITSHOPDELEGATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.edit_shop_delegate yields 8, so the tag must equal
    // "layout/edit_shop_delegate_0" and an EditShopDelegateBindingImpl is returned. Any other tag
    // throws IllegalArgumentException, and a layout outside the table yields 0, skips the switch
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException and never reaches
      // the per-layout tag comparisons.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLOUDCONNECTLIST: {
          if ("layout/cloud_connect_list_0".equals(tag)) {
            return new CloudConnectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_connect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDNOTICELIST: {
          if ("layout/cloud_notice_list_0".equals(tag)) {
            return new CloudNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEEBOOKLIST: {
          if ("layout/delegate_e_book_list_0".equals(tag)) {
            return new DelegateEBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_e_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEEBOOKMAKENEW: {
          if ("layout/delegate_e_book_make_new_0".equals(tag)) {
            return new DelegateEBookMakeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_e_book_make_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEMYUPLOADSELECTEDNEW: {
          if ("layout/delegate_my_upload_selected_new_0".equals(tag)) {
            return new DelegateMyUploadSelectedNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_my_upload_selected_new is invalid. Received: " + tag);
        }
        case  LAYOUT_EBOOKINFODELEGATE: {
          if ("layout/e_book_info_delegate_0".equals(tag)) {
            return new EBookInfoDelegateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e_book_info_delegate is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITNOTICEDELEGATE: {
          if ("layout/edit_notice_delegate_0".equals(tag)) {
            return new EditNoticeDelegateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_notice_delegate is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITSHOPDELEGATE: {
          if ("layout/edit_shop_delegate_0".equals(tag)) {
            return new EditShopDelegateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_shop_delegate is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * In this multi-root variant, a null or empty array returns null and the tag is read from the
   * first view only. The switch has no cases, so even a known layout with a tagged first view
   * returns null, while an untagged first view of a known layout still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/cloud_notice_list_0" into R.layout.cloud_notice_list. A null or
   * unknown tag gives 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds binding variable ids 0 to 5 with their names, where id 0 is "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "editShopDelegateClick");
      sKeys.put(3, "editShopViewModel");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "viewmodle");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so each entry here
     * must stay in step with the matching case there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/cloud_connect_list_0", com.pelviren.measure_master.R.layout.cloud_connect_list);
      sKeys.put("layout/cloud_notice_list_0", com.pelviren.measure_master.R.layout.cloud_notice_list);
      sKeys.put("layout/delegate_e_book_list_0", com.pelviren.measure_master.R.layout.delegate_e_book_list);
      sKeys.put("layout/delegate_e_book_make_new_0", com.pelviren.measure_master.R.layout.delegate_e_book_make_new);
      sKeys.put("layout/delegate_my_upload_selected_new_0", com.pelviren.measure_master.R.layout.delegate_my_upload_selected_new);
      sKeys.put("layout/e_book_info_delegate_0", com.pelviren.measure_master.R.layout.e_book_info_delegate);
      sKeys.put("layout/edit_notice_delegate_0", com.pelviren.measure_master.R.layout.edit_notice_delegate);
      sKeys.put("layout/edit_shop_delegate_0", com.pelviren.measure_master.R.layout.edit_shop_delegate);
    }
  }
}

/*
 * Wraps the delegate_manager_account2 layout and holds direct references to its thirteen required
 * child views plus the LinearLayout root. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or hand an already inflated view to bind directly.
 * bind resolves every view by ID before the constructor runs, so an instance never exists with a
 * missing field. A missing view raises a NullPointerException that names its resource instead. The
 * fields are final and set once, so a binding keeps pointing at the views of the tree it was built
 * from.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateManagerAccount2Binding implements ViewBinding {
    /**
     * Root of the bound tree; it is kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llLayout1;

    @NonNull
    public final LinearLayout llLayout2;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout srlManager;

    @NonNull
    public final TextView tvAccountTip;

    @NonNull
    public final TextView tvNum1;

    @NonNull
    public final TextView tvNum2;

    @NonNull
    public final TextView tvNum3;

    @NonNull
    public final TextView tvUserContent;

    /**
     * Private so that instances come only from bind, which has already checked that each argument
     * is non-null.
     */
    private DelegateManagerAccount2Binding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull LinearLayout llLayout1,
            @NonNull LinearLayout llLayout2, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
            @NonNull SmartRefreshLayout srlManager, @NonNull TextView tvAccountTip, @NonNull TextView tvNum1,
            @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvUserContent) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.llLayout1 = llLayout1;
        this.llLayout2 = llLayout2;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.srlManager = srlManager;
        this.tvAccountTip = tvAccountTip;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvUserContent = tvUserContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateManagerAccount2Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, LayoutInflater does not apply the root's layout_ attributes from the
        // XML, so this form suits callers that set layout params themselves or add the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateManagerAccount2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build the root's
        // layout params from parent without adding the view yet; the add happens below only when
        // asked.
        View root = inflater.inflate(R.layout.delegate_manager_account2, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so the missing-view checks apply equally to freshly
        // inflated views and to views supplied from elsewhere.
        return bind(root);
    }

    @NonNull
    public static DelegateManagerAccount2Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call; id
        // always holds the ID of the lookup that failed, because it is assigned before each
        // findViewById.
        missingId: {
            // findViewById searches rootView itself and its descendants; lookups run in field
            // order, so if both iv_add and tv_num2 were missing, only iv_add would be reported.
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_layout1;
            LinearLayout llLayout1 = rootView.findViewById(id);
            if (llLayout1 == null) {
                break missingId;
            }

            id = R.id.ll_layout2;
            LinearLayout llLayout2 = rootView.findViewById(id);
            if (llLayout2 == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.srl_manager;
            SmartRefreshLayout srlManager = rootView.findViewById(id);
            if (srlManager == null) {
                break missingId;
            }

            id = R.id.tv_account_tip;
            TextView tvAccountTip = rootView.findViewById(id);
            if (tvAccountTip == null) {
                break missingId;
            }

            id = R.id.tv_num1;
            TextView tvNum1 = rootView.findViewById(id);
            if (tvNum1 == null) {
                break missingId;
            }

            id = R.id.tv_num2;
            TextView tvNum2 = rootView.findViewById(id);
            if (tvNum2 == null) {
                break missingId;
            }

            id = R.id.tv_num3;
            TextView tvNum3 = rootView.findViewById(id);
            if (tvNum3 == null) {
                break missingId;
            }

            id = R.id.tv_user_content;
            TextView tvUserContent = rootView.findViewById(id);
            if (tvUserContent == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast requires the bound view
            // to be a LinearLayout and throws ClassCastException otherwise.
            return new DelegateManagerAccount2Binding((LinearLayout) rootView, etSearch, ivAdd, ivBack, llLayout1,
                    llLayout2, rlTitle, rvList, srlManager, tvAccountTip, tvNum1, tvNum2, tvNum3, tvUserContent);
        }
        // getResourceName gives the full package:id/entry form, so a missing iv_add produces a
        // message ending in id/iv_add.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

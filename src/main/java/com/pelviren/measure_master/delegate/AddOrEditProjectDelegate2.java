package com.pelviren.measure_master.delegate;

import android.os.Bundle;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;

/**
 * The project form of the Simple edition and of the customer list: the same form as
 * AddOrEditProjectDelegate without the voice note and the DG rows.
 */
public class AddOrEditProjectDelegate2 extends AddOrEditProjectDelegate {

    public static AddOrEditProjectDelegate2 newInstance(ProjectLocalBean bean, String type, boolean isOffline) {
        AddOrEditProjectDelegate2 delegate = new AddOrEditProjectDelegate2();
        Bundle args = args(type, isOffline);
        args.putSerializable("localBean", bean);
        delegate.setArguments(args);
        return delegate;
    }

    public static AddOrEditProjectDelegate2 newInstance(ProjectBean bean, String type) {
        AddOrEditProjectDelegate2 delegate = new AddOrEditProjectDelegate2();
        Bundle args = args(type, false);
        args.putSerializable("bean", bean);
        delegate.setArguments(args);
        return delegate;
    }

    /** A new project for the given customer of the customer list. */
    public static AddOrEditProjectDelegate2 newInstance(CustomInfoBean customer, String type) {
        AddOrEditProjectDelegate2 delegate = new AddOrEditProjectDelegate2();
        Bundle args = args(type, false);
        args.putString("customerId", String.valueOf(customer.getId()));
        args.putString("linkman", customer.getName());
        args.putString("phone", customer.getPhone());
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_add_project2;
    }
}

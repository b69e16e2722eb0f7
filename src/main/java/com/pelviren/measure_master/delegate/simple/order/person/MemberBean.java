/*
 * Holds two lists of AccountBean entries, one for manager accounts and one for participant
 * accounts.
 */
package com.pelviren.measure_master.delegate.simple.order.person;

import com.pelviren.measure_master.delegate.simple.order.record.AccountBean;

import java.util.List;

public class MemberBean {

    /**
     * manager_account_info : []
     * participant_account_info : []
     */

    private List<AccountBean> manager_account_info;
    private List<AccountBean> participant_account_info;

}

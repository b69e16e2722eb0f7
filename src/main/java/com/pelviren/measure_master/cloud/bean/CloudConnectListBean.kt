/*
 * Holds one page of a paged list, with paging counts wrapped around a mutable list of DataBean
 * entries that each nest a Customer; every field has a default, so any level can be built without
 * arguments.
 */
package com.pelviren.measure_master.cloud.bean

data class CloudConnectListBean(
    val current_page: Int = 0,
    val data: MutableList<DataBean> = mutableListOf(),
    val first_page_url: String = "",
    val from: Int = 0,
    val last_page: Int = 0,
    val last_page_url: String = "",
    val path: String = "",
    val per_page: Int = 0,
    val to: Int = 0,
    val total: Int = 0
) {

    /**
     * customer_list_id, is_add and is_unlocked are vars, so changing them on a stored entry also
     * changes its equals and hashCode.
     */
    data class DataBean(
        val account_id: String = "",
        val avatar: String = "",
        val created_at: String = "",
        val customer: Customer = Customer(),
        val customer_id: String = "",
        var customer_list_id: Int = 0,
        val id: Int = 0,
        var is_add: Int = 0,
        val updated_at: String = "",
        var is_unlocked: Int = 0,
    ) {

        /**
         * Only name and phone can change after construction; id stays fixed.
         */
        data class Customer(
            val id: String = "",
            var name: String = "",
            var phone: String = ""
        )
    }
}

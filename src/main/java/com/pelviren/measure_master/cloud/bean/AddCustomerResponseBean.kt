/*
 * Models the data returned after adding a customer: outer ids and timestamps plus a nested
 * customer record, with every field defaulted so it builds without arguments.
 */
package com.pelviren.measure_master.cloud.bean

data class AddCustomerResponseBean(
    val account_id: String = "",
    val avatar: String = "",
    val created_at: String = "",
    val customer: Customer = Customer(),
    val customer_id: String = "",
    val customer_list_id: Int = 0,
    val id: Int = 0,
    val is_add: Int = 0,
    val updated_at: String = ""
) {
    /**
     * Nested customer details; its id is a String, unlike the outer Int id.
     */
    data class Customer(
        val api_token: String = "",
        val created_at: String = "",
        val id: String = "",
        val name: String = "",
        val phone: String = "",
        val source: String = "",
        val updated_at: String = "",
        val wx_open_id: String = ""
    )
}

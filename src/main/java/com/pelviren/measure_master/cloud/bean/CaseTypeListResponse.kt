/*
 * Represents a case-type list directly as an ArrayList of items, each holding id, name and
 * timestamps.
 */
package com.pelviren.measure_master.cloud.bean

class CaseTypeListResponse : ArrayList<CaseTypeListResponse.CaseTypeListResponseItem>(){
    data class CaseTypeListResponseItem(
        val created_at: String,
        val id: Int,
        val name: String,
        val updated_at: String
    )
}

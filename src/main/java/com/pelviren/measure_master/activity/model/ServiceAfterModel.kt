/*
 * Requests the after-sales records of one project with a GET through RestClient, sending the
 * project id, a pagination flag and a page number as parameters. Server errors and transport
 * failures go to the given handlers, or to the simple defaults, and filtered successful responses
 * go to the caller's callback.
 */
package com.pelviren.measure_master.activity.model

import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.IError
import com.pelviren.measure_master.net.callback.IFailure
import com.pelviren.measure_master.net.callback.IFilterSuccess
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure

object ServiceAfterModel {
    fun getList(pid: String, isPage: Boolean, page: Int, succCallback: IFilterSuccess, error: IError = SimpleError(), fail: IFailure = SimpleFailure(), ) {
        val map: MutableMap<String, Any> = HashMap()
        map["project_id"] = pid
        map["with_paginate"] = if (isPage) "1" else "0"
        map["page"] = page
        RestClient.builder()
                .url(uriList)
                .params(map)
                .error(error)
                .failure(fail)
                .filterSuccess(succCallback)
                .build().get()
    }

    /**
     * This is the same path that ServiceListAc requests directly, there without pagination.
     */
    private const val uriList = "/api/account/after-sales"
}

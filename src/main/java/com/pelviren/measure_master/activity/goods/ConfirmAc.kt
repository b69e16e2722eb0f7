/*
 * Opens the PickupAc form as a confirm step for an order, titled 确认提货, with the same views and
 * submit flow.
 */
package com.pelviren.measure_master.activity.goods

import android.content.Context
import android.content.Intent
import com.pelviren.measure_master.activity.bean.AddGoodsDetail
import com.pelviren.measure_master.activity.bean.GoodsItem

/**
 * 确认提货：填写提货单的提货记录，没有记录时以发货数量为默认提货数量
 */
class ConfirmAc : PickupAc() {

    override val pageTitle = "确认提货"

    companion object {
        fun start(context: Context, item: GoodsItem) {
            // Edits the order's first existing pick record; without one, builds a new
            // AddGoodsDetail for item.id seeded with the order's pick_data.
            val detail = item.pick_up_good_order_detail?.firstOrNull()
                ?: AddGoodsDetail(item.id).apply { pick_data = item.pick_data }
            context.startActivity(Intent(context, ConfirmAc::class.java).putExtra(DETAIL, detail).putExtra(ORDER_ID, item.id))
        }
    }
}

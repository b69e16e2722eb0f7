/*
 * Maps the signed-in user to a role for a goods pick record, or to project-manager status, by
 * comparing the user's id with ids stored on the record.
 */
package com.pelviren.measure_master.activity.util

import com.pelviren.measure_master.activity.bean.GoodsRole
import com.pelviren.measure_master.app.AccountManager
import com.pelviren.measure_master.model.ProjectBean

object GoodsPickUtil {


    fun getRole(acountId: String, pickerId: String): GoodsRole {
        val id = AccountManager.getCurrentUser().id
        // The account id is checked first, so a user whose id equals both acountId and pickerId
        // gets Admin, not Doer.
        return if (id == acountId) GoodsRole.Admin else if (id == pickerId) GoodsRole.Doer else GoodsRole.Viewer
    }

    fun isManager(bean: ProjectBean): Boolean {
        val id = AccountManager.getCurrentUser().id
        return bean.manager_id == id
    }
}

/*
 * Opens the system phone-contact picker and later reads the picked entry's display name and
 * number. intentToContact must run first with a request code. getContactData then expects the
 * Intent that the activity's result callback receives for that code.
 */
package com.pelviren.measure_master.activity.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract

object IntentUtil {


    /**
     * 通讯录选人
     */
    fun intentToContact(cxt: Activity, reqCode: Int) {
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        cxt.startActivityForResult(intent, reqCode)

    }

    /**
     * 获取联系人信息
     */
    fun getContactData(cxt: Context, data: Intent): Array<String> {
        val uri = data.data
        var cursor: Cursor? = null
        // 获得DATA表中的名字
        var name: String? = null
        var contactsPhone: String? = null
        // 查询联系人姓名和手机号
        if (uri != null) {
            cursor = cxt.getContentResolver().query(
                uri,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                null,
                null,
                null
            )
        }

        // If the query returns several rows, each row overwrites the last, so the final row wins.
        // With no URI or no rows, both values stay null.
        while (cursor != null && cursor.moveToNext()) {
            // 获取联系人姓名
            name = cursor.getString(
                cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                )
            )
            // 获取联系人手机号
            contactsPhone = cursor.getString(
                cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                )
            )
        }
        cursor?.close()
        // Removes dashes and spaces, so "12-34 56" becomes "123456". A missing name or number is
        // returned as an empty string.
        contactsPhone = contactsPhone?.replace("-", " ")?.replace(" ", "")
        return arrayOf<String>(name?:"", contactsPhone?:"")
    }

}

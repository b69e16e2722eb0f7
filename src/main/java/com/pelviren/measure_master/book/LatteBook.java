/*
 * Queries the contacts provider's phone rows on the calling thread, copies each row into a bean
 * and passes the whole list to the registered callback in one call. Without the contacts read
 * permission, the query throws a SecurityException.
 */
package com.pelviren.measure_master.book;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.IGlobalCallback;
import com.pelviren.measure_master.model.NativeLinkerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's address book (name and number of each phone entry) and hands the list to the
 * TAG_CONTRACT callback.
 */
public class LatteBook {

    @SuppressWarnings("unchecked")
    public static void startGetContract(LatteDelegate delegate) {
        // Stays empty when the query returns null or finds no rows, and the empty list is still
        // delivered.
        final List<NativeLinkerBean> contacts = new ArrayList<>();
        // The projection order sets the column indexes read below: 0 is the name and 1 is the
        // number.
        final Cursor cursor = delegate.requireContext().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    final NativeLinkerBean bean = new NativeLinkerBean();
                    bean.setName(cursor.getString(0));
                    bean.setNumber(cursor.getString(1));
                    contacts.add(bean);
                }
            } finally {
                // Closing in finally releases the cursor even if reading a row throws.
                cursor.close();
            }
        }
        // The callback is looked up only after reading; if none is registered, the list is
        // dropped.
        final IGlobalCallback callback = CallbackManager.getInstance().getCallback(CallbackType.TAG_CONTRACT);
        if (callback != null) {
            callback.executeCallback(contacts);
        }
    }
}

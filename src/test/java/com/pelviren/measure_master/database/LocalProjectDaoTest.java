/*
 * Stores one local project through the greenDAO-generated DAO of the app's database, then loads
 * it, updates it, loads it again and deletes it. Between writes, detachAll clears the DAO's
 * identity scope. Each load therefore builds a new entity from the stored row instead of handing
 * back the cached object, so every assertion checks what was persisted.
 */
package com.pelviren.measure_master.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.DaoSession;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A local project goes into the app's database through the DAO and reads back the same. */
@RunWith(RobolectricTestRunner.class)
public class LocalProjectDaoTest {

    @Test
    public void localProjectIsStoredUpdatedAndDeleted() {
        DaoSession session = MeasureApp.getInstance().getDaoSession();
        ProjectLocalBeanListDao dao = session.getProjectLocalBeanListDao();

        ProjectBean project = new ProjectBean();
        project.setId("local-1");
        project.setName("三楼客厅");
        dao.insert(new ProjectLocalBeanList("local-1", project));
        // Without this, load would return the very object just inserted, and the name check could
        // pass without reading the database at all.
        dao.detachAll();

        ProjectLocalBeanList read = dao.load("local-1");
        assertNotNull(read);
        assertEquals("三楼客厅", read.getProjectBean().getName());

        read.getProjectBean().setName("三楼主卧");
        dao.update(read);
        dao.detachAll();
        assertEquals("三楼主卧", dao.load("local-1").getProjectBean().getName());

        // Deletion goes by the entity's key, so read, loaded before the last detach, still removes
        // the row; load then answers null.
        dao.delete(read);
        assertNull(dao.load("local-1"));
    }
}

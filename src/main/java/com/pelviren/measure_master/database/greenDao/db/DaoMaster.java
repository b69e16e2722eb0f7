/*
 * Defines the database schema at version 1 for six entity tables and hands out sessions over it.
 * The static createAllTables and dropAllTables run each DAO's own table DDL. The constructor
 * registers every DAO class so the base class fills daoConfigMap, and newSession passes that map
 * to DaoSession. OpenHelper creates the tables when the database is first made. DevOpenHelper, on
 * any version change, drops every table and recreates it, losing all stored rows. SCHEMA_VERSION
 * is shared by the master and both helpers, so raising it is what makes onUpgrade run.
 */
package com.pelviren.measure_master.database.greenDao.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helpers; the helper compares it with the version
     * stored in the database file to decide between onCreate and onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CaveBean2Dao.createTable(db, ifNotExists);
        CaveBeanDetailItemDao.createTable(db, ifNotExists);
        CaveLocalBeanDao.createTable(db, ifNotExists);
        ProjectBeanDao.createTable(db, ifNotExists);
        ProjectLocalBeanDao.createTable(db, ifNotExists);
        ProjectLocalBeanListDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CaveBean2Dao.dropTable(db, ifExists);
        CaveBeanDetailItemDao.dropTable(db, ifExists);
        CaveLocalBeanDao.dropTable(db, ifExists);
        ProjectBeanDao.dropTable(db, ifExists);
        ProjectLocalBeanDao.dropTable(db, ifExists);
        ProjectLocalBeanListDao.dropTable(db, ifExists);
    }

    /**
     * Every DAO class must be registered here, because DaoSession looks up and clones the config
     * for all six. A missing entry would make that lookup return null and the session constructor
     * fail.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CaveBean2Dao.class);
        registerDaoClass(CaveBeanDetailItemDao.class);
        registerDaoClass(CaveLocalBeanDao.class);
        registerDaoClass(ProjectBeanDao.class);
        registerDaoClass(ProjectLocalBeanDao.class);
        registerDaoClass(ProjectLocalBeanListDao.class);
    }

    /**
     * Session scope means loading the same key twice through one session returns the cached entity
     * instance rather than a new object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means plain CREATE TABLE, which fails if a table already exists. That holds
            // here because onCreate runs only on a new database, or right after dropAllTables
            // below.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table absent from the old schema does not make the drop
            // fail before onCreate rebuilds everything.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}

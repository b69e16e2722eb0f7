/*
 * Builds one session's set of six DAOs from the master's shared config map. For each table the
 * config is cloned and given a fresh identity scope of the requested type. It is then wrapped in a
 * DAO tied to this session and registered under its entity class, so the session's generic entity
 * methods can find it. Cloning keeps each session's entity cache separate, so two sessions never
 * share cached instances. The getters return the same DAO objects for the whole life of the
 * session.
 */
package com.pelviren.measure_master.database.greenDao.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.CaveBeanDetailItem;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs, each carrying this session's own identity scope.
     */
    private final DaoConfig caveBean2DaoConfig;
    private final DaoConfig caveBeanDetailItemDaoConfig;
    private final DaoConfig caveLocalBeanDaoConfig;
    private final DaoConfig projectBeanDaoConfig;
    private final DaoConfig projectLocalBeanDaoConfig;
    private final DaoConfig projectLocalBeanListDaoConfig;

    /**
     * One DAO per table, built once in the constructor and never replaced.
     */
    private final CaveBean2Dao caveBean2Dao;
    private final CaveBeanDetailItemDao caveBeanDetailItemDao;
    private final CaveLocalBeanDao caveLocalBeanDao;
    private final ProjectBeanDao projectBeanDao;
    private final ProjectLocalBeanDao projectLocalBeanDao;
    private final ProjectLocalBeanListDao projectLocalBeanListDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning first matters: calling initIdentityScope on the master's own config would leave
        // one cache shared by every session. The map has an entry only for classes DaoMaster
        // registered, so an absent one returns null and throws here.
        caveBean2DaoConfig = daoConfigMap.get(CaveBean2Dao.class).clone();
        caveBean2DaoConfig.initIdentityScope(type);

        caveBeanDetailItemDaoConfig = daoConfigMap.get(CaveBeanDetailItemDao.class).clone();
        caveBeanDetailItemDaoConfig.initIdentityScope(type);

        caveLocalBeanDaoConfig = daoConfigMap.get(CaveLocalBeanDao.class).clone();
        caveLocalBeanDaoConfig.initIdentityScope(type);

        projectBeanDaoConfig = daoConfigMap.get(ProjectBeanDao.class).clone();
        projectBeanDaoConfig.initIdentityScope(type);

        projectLocalBeanDaoConfig = daoConfigMap.get(ProjectLocalBeanDao.class).clone();
        projectLocalBeanDaoConfig.initIdentityScope(type);

        projectLocalBeanListDaoConfig = daoConfigMap.get(ProjectLocalBeanListDao.class).clone();
        projectLocalBeanListDaoConfig.initIdentityScope(type);

        // DAOs are created only after all six configs are ready. Each one receives its scoped
        // config and this session.
        caveBean2Dao = new CaveBean2Dao(caveBean2DaoConfig, this);
        caveBeanDetailItemDao = new CaveBeanDetailItemDao(caveBeanDetailItemDaoConfig, this);
        caveLocalBeanDao = new CaveLocalBeanDao(caveLocalBeanDaoConfig, this);
        projectBeanDao = new ProjectBeanDao(projectBeanDaoConfig, this);
        projectLocalBeanDao = new ProjectLocalBeanDao(projectLocalBeanDaoConfig, this);
        projectLocalBeanListDao = new ProjectLocalBeanListDao(projectLocalBeanListDaoConfig, this);

        // Maps each entity class to its DAO. Without this, the session's generic insert, update or
        // load calls for that class could not locate a DAO.
        registerDao(CaveBean2.class, caveBean2Dao);
        registerDao(CaveBeanDetailItem.class, caveBeanDetailItemDao);
        registerDao(CaveLocalBean.class, caveLocalBeanDao);
        registerDao(ProjectBean.class, projectBeanDao);
        registerDao(ProjectLocalBean.class, projectLocalBeanDao);
        registerDao(ProjectLocalBeanList.class, projectLocalBeanListDao);
    }

    /**
     * Returns the instance built in the constructor, so repeated calls share one DAO and its
     * identity scope.
     */
    public CaveBean2Dao getCaveBean2Dao() {
        return caveBean2Dao;
    }

    public CaveBeanDetailItemDao getCaveBeanDetailItemDao() {
        return caveBeanDetailItemDao;
    }

    public CaveLocalBeanDao getCaveLocalBeanDao() {
        return caveLocalBeanDao;
    }

    public ProjectBeanDao getProjectBeanDao() {
        return projectBeanDao;
    }

    public ProjectLocalBeanDao getProjectLocalBeanDao() {
        return projectLocalBeanDao;
    }

    public ProjectLocalBeanListDao getProjectLocalBeanListDao() {
        return projectLocalBeanListDao;
    }

}

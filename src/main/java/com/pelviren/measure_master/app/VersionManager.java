package com.pelviren.measure_master.app;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.delegate.buy.bean.BuyVersionBean;

import java.util.List;

/**
 * The edition the app runs as. GuiGui, Simple and JISU are editions of the build, named by the
 * EDITION setting (see MeasureApp.setting); JISU is also the app type 4 picked on SelectDelegate.
 * Otherwise the edition is the product version the signed-in account holds: Mendian, Dadian or
 * Factory by its id, and Shiyong (trial) for any other account or none.
 */
public class VersionManager {

    public enum VersionEnum {
        GuiGui(null, "鬼鬼版"),
        Dadian("42f6bc40-fba8-11ea-bb14-1da9f8cd22aa", "大店版"),
        Simple(null, "简易版"),
        Shiyong(null, "试用版"),
        Mendian("42f6bc40-fba8-11ea-bb14-1da9f8cd21aa", "门店版"),
        JISU(null, "极速版"),
        Factory("42f6bc40-fba8-11ea-bb14-1da9f8cd20ac", "工厂版");

        private final String productVersionId;
        private final String versionName;

        VersionEnum(String productVersionId, String versionName) {
            this.productVersionId = productVersionId;
            this.versionName = versionName;
        }
    }

    public static VersionEnum currentVersion() {
        final String edition = MeasureApp.setting("EDITION");
        if (VersionEnum.GuiGui.name().equals(edition)) {
            return VersionEnum.GuiGui;
        } else if (VersionEnum.Simple.name().equals(edition)) {
            return VersionEnum.Simple;
        } else if (VersionEnum.JISU.name().equals(edition)
                || SPUtils.getInstance().getInt("selectType", -1) == 4) {
            return VersionEnum.JISU;
        }
        final UserProfile user = AccountManager.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getProduct_version_id())) {
            for (VersionEnum version : VersionEnum.values()) {
                if (user.getProduct_version_id().equals(version.productVersionId)) {
                    return version;
                }
            }
        }
        return VersionEnum.Shiyong;
    }

    public static String currentVersionName() {
        return currentVersion().versionName;
    }

    /**
     * The entry of the server's version list that the account holds, or null when none matches.
     */
    public static BuyVersionBean getCurrentVersion(List<BuyVersionBean> versions) {
        final UserProfile user = AccountManager.getCurrentUser();
        if (user == null || versions == null) {
            return null;
        }
        for (BuyVersionBean bean : versions) {
            if (TextUtils.equals(bean.getId(), user.getProduct_version_id())) {
                return bean;
            }
        }
        return null;
    }
}

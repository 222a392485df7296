/*
 * Looks up one BrandInfo by category id and brand id through the brandInfoDao of
 * DaoSessionUtil.getMassDaoSession(), returning null whenever no single result can be produced.
 */
package com.ralsavex.storagelibrary.dao;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dortefen.ralsavex.dao.BrandInfo;
import com.dortefen.ralsavex.greendao.BrandInfoDao;

import org.greenrobot.greendao.AbstractDao;

public class BrandInfoDaoUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public static BrandInfo queryBrand(String cateId, String brandId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cateId, brandId}, null, changeQuickRedirect, true, 28364, new Class[]{String.class, String.class}, BrandInfo.class);
        if (proxy.isSupported) {
            return (BrandInfo) proxy.result;
        }
        // Both ids must be non-empty; a null or empty one returns null without touching the
        // database. A missing DAO, no matching row or any thrown exception also gives null.
        if (!TextUtils.isEmpty(cateId) && !TextUtils.isEmpty(brandId)) {
            AbstractDao massDao = DaoSessionUtil.getMassDaoSession().brandInfoDao;
            if (massDao != null) {
                try {
                    return (BrandInfo) massDao.queryBuilder().where(BrandInfoDao.Properties.CateId.eq(cateId), BrandInfoDao.Properties.BrandId.eq(brandId)).unique();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }
}

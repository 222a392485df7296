/*
 * Once the required permission is granted, opens the detail page of one goods item. It appends
 * source parameters taken from the goods fragment to the item's detail URL and routes to the
 * result in the fragment's context. After the navigation call it raises the fragment's
 * isNeedRefresh flag.
 */
package app.mine.listener2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.fragment.MineGoodsFragment;
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.router2.RouteDispatcher;
import app.util2.RouteUrlBuilder;

import java.util.HashMap;

public class MineGoodsJumpGranted extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MineGoodsFragment fragment;
    /**
     * Item whose detail URL becomes the base of the route.
     */
    public final MineGoodsItemVo goodsItem;

    public MineGoodsJumpGranted(MineGoodsFragment fragment, MineGoodsItemVo goodsItem) {
        this.fragment = fragment;
        this.goodsItem = goodsItem;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 userPermissionGrantedVo2) {
        if (PatchProxy.proxy(new Object[]{userPermissionGrantedVo2}, this, changeQuickRedirect, false, 7678, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass handler runs before the jump, so its default granted behaviour is kept.
        super.onGranted(userPermissionGrantedVo2);
        String url = goodsItem.getDetailUrl();
        HashMap<String, String> map = new HashMap<>();
        // higerfromrubikid is added unconditionally, whatever its value.
        map.put("higerfromrubikid", fragment.higerfromrubikid);
        // The four source keys are added only when mSourceType is non-empty. mSourceType fills
        // both mdSourceType and sourceType, and mSourceData fills both mdGroupId and entityId.
        // Example: mSourceType "a" and mSourceData "7" give mdSourceType=a, sourceType=a,
        // mdGroupId=7, entityId=7.
        if (!TextUtils.isEmpty(fragment.mSourceType)) {
            map.put("mdSourceType", fragment.mSourceType);
            map.put("mdGroupId", fragment.mSourceData);
            map.put("sourceType", fragment.mSourceType);
            map.put("entityId", fragment.mSourceData);
        }
        url = RouteUrlBuilder.instance.appendParams(url, map);
        RouteDispatcher.buildBusFromString(url).navigate(fragment.getContext());
        // Set only after navigate has been called, and only on the granted path.
        fragment.isNeedRefresh = true;
    }
}

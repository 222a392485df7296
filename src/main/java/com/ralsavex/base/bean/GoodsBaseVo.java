/*
 * Holds one goods listing's id, title, description, image URLs, integer and string prices, status
 * and a metric string, exposed through IGoodsBaseVo and passed between Android components as a
 * Parcelable. Most accessors read or write a field directly, but getGoodsImageUrl and
 * getGoodsImageUrlList each fall back on the other's field. writeToParcel and the Parcel
 * constructor must handle fields in the same order, and CREATOR connects them during
 * unmarshalling. Several methods first call PatchProxy.proxy and return its result when
 * isSupported is set, running their own body only otherwise.
 */
package com.ralsavex.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

@Keep
public class GoodsBaseVo extends Observable implements IGoodsBaseVo, Parcelable {

    // 商品状态信息
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_DEALING = 2;       //交易中
    public static final int STATUS_DEAL_COMPLETE = 3; //已完成
    public static final int STATUS_DELETE_FOR_SOLD = 4; //标记为已经出售
    public static final int STATUS_DELETE_FOR_NOT_SELL = 5;      //标记为不再出售
    public static final int STATUS_SYSTEM_DELETE = 6;      //系统删除
    public static final int STATUS_OUT_OF_DATE = 7;      //已经过期
    public static final int STATUS_USER_FULLY_DELETE = 8;      //用户彻底删除
    public static final int STATUS_ILLEGAL_CAN_REPUBLIC = 9;   //违规处理，可以重发
    public static final int STATUS_ILLEGAL_CANNOT_REPUBLIC = 10;   //违规处理，无法重发
    // ---- 商品状态信息结束

    public static ChangeQuickRedirect changeQuickRedirect;

    public GoodsBaseVo() {

    }

    private long goodsId;
    private String goodsImageUrl;
    private List<String> goodsImageUrlList;
    private String goodsTitle;
    private String goodsDesc;
    /**
     * The _f price strings and the int prices are stored independently, and no method here
     * converts one into the other, so a caller that needs both must set both.
     */
    private String goodsPrice_f;
    private int goodsPrice = 0;
    private String goodsOriginalPrice_f;
    private int goodsOriginalPrice = 0;
    /**
     * The default 0 matches none of the status constants, so a freshly built object reports
     * hasSold true and isNormalStatus false.
     */
    private int goodsStatus = 0;
    /**
     * Public and written last to the parcel, but not part of IGoodsBaseVo, so the copy constructor
     * leaves it null.
     */
    public String metric;


    @Override
    public String getGoodsDesc() {
        return goodsDesc;
    }

    @Override
    public long getGoodsId() {
        return goodsId;
    }

    @Override
    public String getGoodsImageUrl() {
        // Prefers goodsImageUrl; when the route service's isEmpty check flags it, the first list
        // entry is returned, or an empty string if the list is null or has no entries. For
        // example, an empty URL with the list [a, b] yields a.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 328, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ServiceRegistry.getRouteService().isEmpty(goodsImageUrl, false) ? (goodsImageUrlList != null && goodsImageUrlList.size() != 0 ? goodsImageUrlList.get(0) : "") : goodsImageUrl;
    }

    @Override
    public List<String> getGoodsImageUrlList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 329, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A null list is built lazily with one element: goodsImageUrl, or an empty string when
        // that URL counts as empty. The new list is stored, so later calls return the same
        // instance.
        if (goodsImageUrlList == null) {
            goodsImageUrlList = new ArrayList<>();
            if (ServiceRegistry.getRouteService().isEmpty(goodsImageUrl, false)) {
                goodsImageUrlList.add("");
            } else {
                goodsImageUrlList.add(goodsImageUrl);
            }
        } else {
            // An existing but empty list has goodsImageUrl added as is, without the emptiness
            // check used in the null branch.
            if (goodsImageUrlList.size() == 0) {
                goodsImageUrlList.add(goodsImageUrl);
            }
        }
        // Returns the stored list itself, so a caller that changes it also changes this object.
        return goodsImageUrlList;
    }

    @Override
    public int getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    @Override
    public String getGoodsOriginalPrice_f() {
        return goodsOriginalPrice_f;
    }

    @Override
    public int getGoodsPrice() {
        return goodsPrice;
    }

    @Override
    public String getGoodsPrice_f() {
        return goodsPrice_f;
    }

    @Override
    public int getGoodsStatus() {
        return goodsStatus;
    }

    @Override
    public String getGoodsTitle() {
        return goodsTitle;
    }

    public boolean hasSold() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 327, new Class[0], Boolean.TYPE);
        // True for every status other than 1. Examples: status 3 gives true, status 2 gives true,
        // and the default 0 also gives true.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : getGoodsStatus() != 1;
    }

    public boolean isNormalStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 330, new Class[0], Boolean.TYPE);
        // Exact opposite of hasSold whenever neither call is answered by PatchProxy.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : getGoodsStatus() == 1;
    }

    @Override
    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    @Override
    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    @Override
    public void setGoodsImageUrlList(List<String> goodsImageUrlList) {
        // Stores the caller's reference. Passing null makes the next getGoodsImageUrlList call
        // rebuild the list from goodsImageUrl.
        this.goodsImageUrlList = goodsImageUrlList;
    }

    @Override
    public void setGoodsOriginalPrice(int goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }

    @Override
    public void setGoodsOriginalPrice_f(String goodsOriginalPrice_f) {
        this.goodsOriginalPrice_f = goodsOriginalPrice_f;
    }

    @Override
    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    @Override
    public void setGoodsPrice_f(String goodsPrice_f) {
        this.goodsPrice_f = goodsPrice_f;
    }

    @Override
    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    @Override
    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GoodsBaseVo(Parcel parcel) {
        // Reads fields in exactly the order writeToParcel writes them, and createStringArrayList
        // pairs with writeStringList. Any change in order or type shifts every later read.
        this.goodsId = parcel.readLong();
        this.goodsImageUrl = parcel.readString();
        this.goodsImageUrlList = parcel.createStringArrayList();
        this.goodsTitle = parcel.readString();
        this.goodsDesc = parcel.readString();
        this.goodsPrice = parcel.readInt();
        this.goodsPrice_f = parcel.readString();
        this.goodsOriginalPrice = parcel.readInt();
        this.goodsOriginalPrice_f = parcel.readString();
        this.goodsStatus = parcel.readInt();
        this.metric = parcel.readString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // When PatchProxy reports isSupported, nothing is written and the parcel is left
        // unchanged.
        if (!PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 326, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            parcel.writeLong(this.goodsId);
            parcel.writeString(this.goodsImageUrl);
            parcel.writeStringList(this.goodsImageUrlList);
            parcel.writeString(this.goodsTitle);
            parcel.writeString(this.goodsDesc);
            parcel.writeInt(this.goodsPrice);
            parcel.writeString(this.goodsPrice_f);
            parcel.writeInt(this.goodsOriginalPrice);
            parcel.writeString(this.goodsOriginalPrice_f);
            parcel.writeInt(this.goodsStatus);
            parcel.writeString(this.metric);
        }
    }

    /**
     * Parcelable looks for this field by name. createFromParcel asks PatchProxy twice, once with
     * an Object return type and once with GoodsBaseVo, before falling back to the Parcel
     * constructor.
     */
    public static final Creator<GoodsBaseVo> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Object createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 333, new Class[]{Parcel.class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 331, new Class[]{Parcel.class}, GoodsBaseVo.class);
            return typedResult.isSupported ? (GoodsBaseVo) typedResult.result : new GoodsBaseVo(parcel);
        }

        public Object[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 332, new Class[]{Integer.TYPE}, Object[].class);
            // Returns a typed GoodsBaseVo array of the requested size, unless PatchProxy supplies
            // one.
            return result.isSupported ? (Object[]) result.result : new GoodsBaseVo[size];
        }
    };

    /**
     * A null source leaves every field at its default, including status 0 and prices 0. Values are
     * read through the source's getters, so for a GoodsBaseVo source the image URL and list go
     * through their fallbacks. The list reference is shared with the source, and metric is not
     * copied.
     */
    public GoodsBaseVo(IGoodsBaseVo GoodsBaseVo) {
        if (GoodsBaseVo != null) {
            this.goodsId = GoodsBaseVo.getGoodsId();
            this.goodsImageUrl = GoodsBaseVo.getGoodsImageUrl();
            this.goodsImageUrlList = GoodsBaseVo.getGoodsImageUrlList();
            this.goodsTitle = GoodsBaseVo.getGoodsTitle();
            this.goodsDesc = GoodsBaseVo.getGoodsDesc();
            this.goodsPrice = GoodsBaseVo.getGoodsPrice();
            this.goodsPrice_f = GoodsBaseVo.getGoodsPrice_f();
            this.goodsOriginalPrice = GoodsBaseVo.getGoodsOriginalPrice();
            this.goodsOriginalPrice_f = GoodsBaseVo.getGoodsOriginalPrice_f();
            this.goodsStatus = GoodsBaseVo.getGoodsStatus();
        }
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public String getMetric() {
        return metric;
    }
}

/*
 * Parcelable record for one category: six strings and an int level. Identity rests on cateId
 * alone, because equals and hashCode ignore every other field, so two records with the same cateId
 * count as one entry in sets and maps. writeToParcel and the Parcel constructor share one field
 * order, the six strings followed by cateLevel. CREATOR connects that constructor to the
 * Parcelable framework.
 */
package com.ralsavex.searchpgcatedao;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * SearchPgCate 实体类
 */
public class SearchPgCateInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cateId;
    public String cateName;
    public String parentCateId;
    public String cateIcon;
    public String cateUrl;
    public String cateDesc;
    /**
     * The only primitive field, so it defaults to 0 and is written last, with writeInt, after the
     * strings.
     */
    public int cateLevel;

    /**
     * Example: records with cateId "12" and names "A" and "B" are equal. Because getClass is
     * compared instead of using instanceof, a subclass instance never equals a plain one.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 28309, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchPgCateInfo that = (SearchPgCateInfo) o;

        // A null cateId, for example after the no-arg constructor, equals only another null
        // cateId.
        return cateId != null ? cateId.equals(that.cateId) : that.cateId == null;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28310, new Class[]{}, Integer.TYPE);
        // Kept consistent with equals by hashing only cateId; a null cateId hashes to 0.
        return proxy.isSupported ? (Integer) proxy.result : (cateId != null ? cateId.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 28311, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This order must match the Parcel constructor exactly; a new field has to be added at the
        // same position on both sides.
        dest.writeString(this.cateId);
        dest.writeString(this.cateName);
        dest.writeString(this.parentCateId);
        dest.writeString(this.cateIcon);
        dest.writeString(this.cateUrl);
        dest.writeString(this.cateDesc);
        dest.writeInt(this.cateLevel);
    }

    public SearchPgCateInfo(String cateId, String cateName, String parentCateId, String cateIcon, String cateUrl, String cateDesc, int cateLevel) {
        this.cateId = cateId;
        this.cateName = cateName;
        this.parentCateId = parentCateId;
        this.cateIcon = cateIcon;
        this.cateUrl = cateUrl;
        this.cateDesc = cateDesc;
        this.cateLevel = cateLevel;
    }

    /**
     * Leaves every string null and cateLevel 0, so all instances built this way are equal to one
     * another and hash to 0.
     */
    public SearchPgCateInfo() {
    }

    /**
     * Mirrors writeToParcel: six readString calls in the written order, then readInt for
     * cateLevel.
     */
    public SearchPgCateInfo(Parcel in) {
        this.cateId = in.readString();
        this.cateName = in.readString();
        this.parentCateId = in.readString();
        this.cateIcon = in.readString();
        this.cateUrl = in.readString();
        this.cateDesc = in.readString();
        this.cateLevel = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Static creator that the Parcelable framework looks up by name; createFromParcel delegates to
     * the Parcel constructor unless a patch supplies the result.
     */
    public static final Parcelable.Creator<SearchPgCateInfo> CREATOR = new Parcelable.Creator<SearchPgCateInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SearchPgCateInfo createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 28312, new Class[]{Parcel.class}, SearchPgCateInfo.class);
            return proxy.isSupported ? (SearchPgCateInfo) proxy.result : new SearchPgCateInfo(source);
        }

        @Override
        public SearchPgCateInfo[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 28313, new Class[]{Integer.TYPE}, SearchPgCateInfo[].class);
            return proxy.isSupported ? (SearchPgCateInfo[]) proxy.result : new SearchPgCateInfo[size];
        }
    };
}

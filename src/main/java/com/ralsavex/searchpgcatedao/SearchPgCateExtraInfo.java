/*
 * Parcelable holder for three public strings. writeToParcel writes them in declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order, so the two
 * must change together. Each parcel method first lets PatchProxy supply the result.
 */
package com.ralsavex.searchpgcatedao;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SearchPgCateExtraInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String extraTitle;
    public String extraSubtitle;
    public String extraValue;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, since writeString and readString both carry null.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 28304, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.extraTitle);
        dest.writeString(this.extraSubtitle);
        dest.writeString(this.extraValue);
    }

    public SearchPgCateExtraInfo(String extraTitle, String extraSubtitle, String extraValue) {
        this.extraTitle = extraTitle;
        this.extraSubtitle = extraSubtitle;
        this.extraValue = extraValue;
    }

    public SearchPgCateExtraInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every value into the wrong field.
     */
    public SearchPgCateExtraInfo(Parcel in) {
        this.extraTitle = in.readString();
        this.extraSubtitle = in.readString();
        this.extraValue = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    /**
     * Static creator that the Parcelable framework looks up by name to rebuild instances; unless
     * patched, newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<SearchPgCateExtraInfo> CREATOR = new Parcelable.Creator<SearchPgCateExtraInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SearchPgCateExtraInfo createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 28305, new Class[]{Parcel.class}, SearchPgCateExtraInfo.class);
            return proxy.isSupported ? (SearchPgCateExtraInfo) proxy.result : new SearchPgCateExtraInfo(source);
        }

        @Override
        public SearchPgCateExtraInfo[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 28306, new Class[]{Integer.TYPE}, SearchPgCateExtraInfo[].class);
            return proxy.isSupported ? (SearchPgCateExtraInfo[]) proxy.result : new SearchPgCateExtraInfo[size];
        }
    };
}

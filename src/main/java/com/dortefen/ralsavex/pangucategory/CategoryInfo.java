/*
 * Holds one category row, with its parent link, display fields, integer flags and an optional list
 * of brand records, and copies it between Android components through Parcel. CREATOR sends
 * unparceling to the Parcel constructor, which reads fields in exactly the order writeToParcel
 * writes them. CategoryInfoDao sets the two transient DAO fields when it attaches the entity, and
 * writeToParcel never writes them, so a copy rebuilt from a Parcel has them null.
 */
package com.dortefen.ralsavex.pangucategory;

import android.os.Parcel;
import android.os.Parcelable;

import app.category.db.CategoryDaoSession;
import com.dortefen.ralsavex.pangucategory.greendao.CategoryInfoDao;

import java.util.List;

/**
 *
 * 父类别信息-实体类
 *
 *
 */
public class CategoryInfo implements Parcelable{

    public String cateId;

    public String cateName;

    public String cateUrl;

    public String cateParentId;//父分类cateId

    public String label;

    public String cateLogo;

    public String cateDesc;

    public int cateOrder;

    public String imageLabel;

    public String cateTemplateId;

    public int hasModel;

    public int hasBrand;

    public int status;

    /**
     * Not one of the 13 constructor arguments and not a CATEGORY_INFO column, so rows built by
     * CategoryInfoDao.readEntity leave it null; the Parcel constructor fills it from the Parcel.
     */
    public List<CategoryBrandInfo> brands;

    /**
     * Set by CategoryInfoDao.attachEntity; transient keeps it out of Java serialization, and
     * writeToParcel also skips it and myDao.
     */
    public transient CategoryDaoSession daoSession;

    public transient CategoryInfoDao myDao;

    /**
     * Argument order matches CategoryInfoDao.readEntity, which passes cursor columns offset+0 to
     * offset+12 in this order; reordering parameters here silently swaps columns there.
     */
    public CategoryInfo(String cateId, String cateName, String cateUrl, String cateParentId,
            String label, String cateLogo, String cateDesc, int cateOrder, String imageLabel,
            String cateTemplateId, int hasModel, int hasBrand, int status) {
        this.cateId = cateId;
        this.cateName = cateName;
        this.cateUrl = cateUrl;
        this.cateParentId = cateParentId;
        this.label = label;
        this.cateLogo = cateLogo;
        this.cateDesc = cateDesc;
        this.cateOrder = cateOrder;
        this.imageLabel = imageLabel;
        this.cateTemplateId = cateTemplateId;
        this.hasModel = hasModel;
        this.hasBrand = hasBrand;
        this.status = status;
    }

    public CategoryInfo() {
    }

    /**
     * Reads must follow writeToParcel in order and type; swapping two reads, such as cateOrder and
     * imageLabel, makes every later field read the wrong bytes.
     */
    public CategoryInfo(Parcel in) {
        cateId = in.readString();
        cateName = in.readString();
        cateUrl = in.readString();
        cateParentId = in.readString();
        label = in.readString();
        cateLogo = in.readString();
        cateDesc = in.readString();
        cateOrder = in.readInt();
        imageLabel = in.readString();
        cateTemplateId = in.readString();
        hasModel = in.readInt();
        hasBrand = in.readInt();
        status = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so an unset
        // brands list stays null after the round trip.
        brands = in.createTypedArrayList(CategoryBrandInfo.CREATOR);
    }

    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel in) {
            return new CategoryInfo(in);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    @Override
    public String toString() {
        // Includes daoSession and myDao, which print as null for objects built by any constructor
        // until a DAO attaches them.
        return "CategoryInfo{" +
                "cateId='" + cateId + '\'' +
                ", cateName='" + cateName + '\'' +
                ", cateUrl='" + cateUrl + '\'' +
                ", cateParentId='" + cateParentId + '\'' +
                ", label='" + label + '\'' +
                ", cateLogo='" + cateLogo + '\'' +
                ", cateDesc='" + cateDesc + '\'' +
                ", cateOrder=" + cateOrder +
                ", imageLabel='" + imageLabel + '\'' +
                ", cateTemplateId='" + cateTemplateId + '\'' +
                ", hasModel=" + hasModel +
                ", hasBrand=" + hasBrand +
                ", status=" + status +
                ", brands=" + brands +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cateId);
        dest.writeString(cateName);
        dest.writeString(cateUrl);
        dest.writeString(cateParentId);
        dest.writeString(label);
        dest.writeString(cateLogo);
        dest.writeString(cateDesc);
        dest.writeInt(cateOrder);
        dest.writeString(imageLabel);
        dest.writeString(cateTemplateId);
        dest.writeInt(hasModel);
        dest.writeInt(hasBrand);
        dest.writeInt(status);
        // Written last so it lines up with the final read in the Parcel constructor.
        dest.writeTypedList(brands);
    }
}

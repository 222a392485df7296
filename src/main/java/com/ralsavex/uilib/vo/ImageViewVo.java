package com.ralsavex.uilib.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.image.fresco.FrescoImageUtils;

import java.io.File;

/**
 * 注意所有成员变量都不可以混淆
 */
@Keep
public class ImageViewVo implements Parcelable {

    /**
     * createFromParcel checks two proxy entries, one typed Object and one typed ImageViewVo,
     * before it falls back to the Parcel constructor.
     */
    public static final Creator<ImageViewVo> CREATOR = new Creator() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 31695, new Class[]{Parcel.class}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }
            PatchProxyResult typedProxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 31693, new Class[]{Parcel.class}, ImageViewVo.class);
            return typedProxy.isSupported ? (ImageViewVo) typedProxy.result : new ImageViewVo(source);
        }

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 31694, new Class[]{Integer.TYPE}, Object[].class);
            // Returns a typed ImageViewVo[] so that the Parcel framework can fill arrays of this
            // class.
            return proxy.isSupported ? (Object[]) proxy.result : new ImageViewVo[size];
        }
    };
    public static final String FROM_MEDIA_STORE = "1";
    public static final String FROM_TAKE_PHOTO = "0";
    public static final String TYPE_PICTURE = "picture";
    public static final String TYPE_VIDEO = "video";
    /**
     * Static hook passed to every PatchProxy.proxy call in this class. When the call reports
     * isSupported, the method returns the proxy's result and skips its own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves every String null, every number zero and every flag false.
     */
    public ImageViewVo() {
    }

    /**
     * Reads in writeToParcel's order, and any change to one side must be mirrored in the other.
     * Flags come back as bytes, with non-zero meaning true. swapSelected is not in the parcel, so
     * it is always false here.
     */
    public ImageViewVo(Parcel in) {
        type = in.readString();
        templateVo = in.readParcelable(PictureTemplateVo.class.getClassLoader());
        actualPath = in.readString();
        thumbnailPath = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        uploadPercent = in.readFloat();
        aspectRatio = in.readString();
        position = in.readInt();
        isCover = in.readByte() != 0;
        isBeautified = in.readByte() != 0;
        beautifiedPath = in.readString();
        picMd5 = in.readString();
        pHash = in.readString();
        videoMd5 = in.readString();
        videoSize = in.readString();
        voiceContent = in.readString();
        duringTime = in.readLong();
        width = in.readInt();
        height = in.readInt();
        selected = in.readByte() != 0;
        fromMediaStore = in.readString();
        createTime = in.readLong();
    }

    /**
     * Example: "/sdcard/a.jpg" gives true, while "a.jpg", null and "" give false. Anything
     * ServiceRegistry.urlUtils treats as an http URL also gives false.
     */
    public static boolean isNativePicturePath(String picturePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{picturePath}, null, changeQuickRedirect, true, 31686, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (TextUtils.isEmpty(picturePath)) {
            return false;
        } else if (ServiceRegistry.urlUtils.isHttpUrl(picturePath)) {
            return false;
        } else {
            return picturePath.contains(File.separator);
        }
    }

    /**
     * Only actualPath and aspectRatio are set, and every other field keeps its default.
     */
    public static ImageViewVo newInstance(String url, String aspectRatio) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, aspectRatio}, null, changeQuickRedirect, true, 31689, new Class[]{String.class, String.class}, ImageViewVo.class);
        if (proxy.isSupported) {
            return (ImageViewVo) proxy.result;
        } else {
            ImageViewVo image = new ImageViewVo();
            image.setActualPath(url);
            image.setAspectRatio(aspectRatio);
            return image;
        }
    }

    /**
     * The template object is moved, not copied. The new item gets it along with this item's cover
     * flag and position, and this item's template becomes null. Paths, hashes and sizes are not
     * carried over.
     */
    public ImageViewVo cloneNewImageVo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31691, new Class[0], ImageViewVo.class);
        if (proxy.isSupported) {
            return (ImageViewVo) proxy.result;
        }
        PictureTemplateVo templateVo = getTemplateVo();
        if (null != templateVo) {
            // This mutates the shared template instance, which the new item holds with no picture
            // path.
            templateVo.hasPicture = false;
        }
        ImageViewVo newImage = new ImageViewVo();
        newImage.setTemplateVo(templateVo);
        newImage.setCover(isCover());
        newImage.setPosition(getPosition());
        // Detaching the template here leaves only the new item pointing at it.
        setTemplateVo(null);
        return newImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each of the two paths is classified on its own, so a local thumbnail can sit beside a remote
     * video URL. The thumbnail falls back to actualPath when it is blank. Numeric fields become
     * decimal strings, for example a duringTime of 15000 becomes "15000".
     */
    public VideoVo covertVideoVo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31692, new Class[0], VideoVo.class);
        if (proxy.isSupported) {
            return (VideoVo) proxy.result;
        }
        VideoVo videoVo = new VideoVo();
        if (isNativePicturePath(getThumbnailPath())) {
            videoVo.setPicLocalPath(getThumbnailPath());
        } else {
            videoVo.setPicUrl(getThumbnailPath());
        }
        if (isNativePicturePath(getActualPath())) {
            videoVo.setVideoLocalPath(getActualPath());
        } else {
            videoVo.setVideoUrl(getActualPath());
        }

        videoVo.setPicmd5(getPicMd5());
        videoVo.setVideomd5(getVideoMd5());
        videoVo.setRecordTime(String.valueOf(getDuringTime()));
        videoVo.setVideoSize(getVideoSize());
        videoVo.setWidth(getWidth());
        videoVo.setHeight(getHeight());
        videoVo.setVoiceContent(getVoiceContent());
        videoVo.setCreateTime(String.valueOf(getCreateTime()));
        videoVo.setFromLocal(getFromMediaStore());
        return videoVo;
    }

    public String getActualPath() {
        return actualPath;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public String getBeautifiedPath() {
        return beautifiedPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDuringTime() {
        return duringTime;
    }

    public String getFromMediaStore() {
        return fromMediaStore;
    }

    public int getHeight() {
        return height;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPicMd5() {
        return picMd5;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the raw field without the fallback, so it may be null or blank even when
     * getThumbnailPath is not.
     */
    public String getRealThumbnailPath() {
        return thumbnailPath;
    }

    /**
     * 获取schema 图片
     *
     * @return 返回本地图或者网络图
     */
    public String getSchemaActualPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31682, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            // Delegates with dimension 0 to the overload defined further down.
            return getSchemaActualPath(0);
        }
    }

    /**
     * 获取schema 缩略图
     *
     * @return 返回本地图或者网络图
     */
    public String getSchemaThumbnailPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31684, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            return getSchemaThumbnailPath(0);
        }
    }

    public PictureTemplateVo getTemplateVo() {
        return templateVo;
    }

    /**
     * 如果thumbnailPath为空则取actualPath
     */
    public String getThumbnailPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31687, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            // A blank thumbnailPath, as judged by StringUtils.isBlank, yields actualPath instead.
            return ((StringUtils) ServiceRegistry.stringUtils).isBlank(thumbnailPath, false) ? actualPath : thumbnailPath;
        }
    }

    public String getType() {
        return type;
    }

    public float getUploadPercent() {
        return uploadPercent;
    }

    /**
     * 方法名拼写错误，建议使用getUploadPercent()代替
     */
    @Deprecated
    public float getUploadPrecent() {
        return uploadPercent;
    }

    public String getVideoMd5() {
        return videoMd5;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVoiceContent() {
        return voiceContent;
    }

    public int getWidth() {
        return width;
    }

    public String getpHash() {
        return pHash;
    }

    public boolean isBeautified() {
        return isBeautified;
    }

    public boolean isCover() {
        return isCover;
    }

    public boolean isNetworkPic() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31688, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else {
            return actualPath != null && (actualPath.toLowerCase().startsWith("http") || actualPath.toLowerCase().startsWith("https"));
        }
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Held only in memory, because it is left out of the parcel.
     */
    public boolean isSwapSelected() {
        return swapSelected;
    }

    public void setActualPath(String actualPath) {
        this.actualPath = actualPath;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setBeautified(boolean beautified) {
        isBeautified = beautified;
    }

    public void setBeautifiedPath(String beautifiedPath) {
        this.beautifiedPath = beautifiedPath;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDuringTime(long duringTime) {
        this.duringTime = duringTime;
    }

    public void setFromMediaStore(String fromMediaStore) {
        this.fromMediaStore = fromMediaStore;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPicMd5(String picMd5) {
        this.picMd5 = picMd5;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSwapSelected(boolean swapSelected) {
        this.swapSelected = swapSelected;
    }

    public void setTemplateVo(PictureTemplateVo templateVo) {
        this.templateVo = templateVo;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadPercent(float uploadPercent) {
        this.uploadPercent = uploadPercent;
    }

    /**
     * 方法名拼写错误，建议使用setUploadPercent(data)代替
     */
    @Deprecated
    public void setUploadPrecent(float uploadPrecent) {
        this.uploadPercent = uploadPrecent;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVoiceContent(String voiceContent) {
        this.voiceContent = voiceContent;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setpHash(String pHash) {
        this.pHash = pHash;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31690, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            // createTime and voiceContent are not included in this text.
            return "ImageViewVo{" +
                    "type='" + type + '\'' +
                    ", templateVo=" + templateVo +
                    ", actualPath='" + actualPath + '\'' +
                    ", thumbnailPath='" + thumbnailPath + '\'' +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    ", uploadPercent=" + uploadPercent +
                    ", aspectRatio='" + aspectRatio + '\'' +
                    ", swapSelected=" + swapSelected +
                    ", position=" + position +
                    ", isCover=" + isCover +
                    ", isBeautified=" + isBeautified +
                    ", beautifiedPath='" + beautifiedPath + '\'' +
                    ", picMd5='" + picMd5 + '\'' +
                    ", pHash='" + pHash + '\'' +
                    ", videoMd5='" + videoMd5 + '\'' +
                    ", videoSize='" + videoSize + '\'' +
                    ", duringTime=" + duringTime +
                    ", width=" + width +
                    ", height=" + height +
                    ", selected=" + selected +
                    ", fromMediaStore=" + fromMediaStore +
                    '}';
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 31681, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(type);
        // A null templateVo is written as null and read back as null.
        dest.writeParcelable(templateVo, flags);
        dest.writeString(actualPath);
        dest.writeString(thumbnailPath);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeFloat(uploadPercent);
        dest.writeString(aspectRatio);
        dest.writeInt(position);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isCover ? 1 : 0));
        dest.writeByte((byte) (isBeautified ? 1 : 0));
        dest.writeString(beautifiedPath);
        dest.writeString(picMd5);
        dest.writeString(pHash);
        dest.writeString(videoMd5);
        dest.writeString(videoSize);
        dest.writeString(voiceContent);
        dest.writeLong(duringTime);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(fromMediaStore);
        dest.writeLong(createTime);
    }

    private String type;
    private PictureTemplateVo templateVo;
    private String actualPath;
    private String thumbnailPath;
    private double lat;
    private double lng;
    private float uploadPercent;
    private String aspectRatio;
    /**
     * Being transient keeps it out of Java serialization and default Gson output. It is also
     * absent from the parcel, so it resets to false after the item crosses a Parcel.
     */
    private transient boolean swapSelected;
    private int position;
    private boolean isCover;
    private boolean isBeautified;
    private String beautifiedPath;
    private String picMd5;
    private String pHash;
    private String videoMd5;
    private String videoSize;
    private long duringTime;
    private String voiceContent;
    private int width;
    private int height;
    private boolean selected;
    private String fromMediaStore;
    private long createTime;

    public String getSchemaActualPath(int dimension) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(dimension)}, this, changeQuickRedirect, false, 31683, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (isNativePicturePath(actualPath)) {
            StringBuilder builder = new StringBuilder();
            builder.append("file://").append(actualPath);
            return builder.toString();
        } else {
            return FrescoImageUtils.getResizedUrl(actualPath, dimension);
        }
    }

    public String getSchemaThumbnailPath(int dimension) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(dimension)}, this, changeQuickRedirect, false, 31685, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // This local variable shadows the field and already includes the actualPath fallback.
        String thumbnailPath = getThumbnailPath();
        if (isNativePicturePath(thumbnailPath)) {
            return "file://" + thumbnailPath;
        } else {
            return FrescoImageUtils.getResizedUrl(thumbnailPath, dimension);
        }
    }
}

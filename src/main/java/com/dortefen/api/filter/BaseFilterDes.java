/*
 * Describes one filter: a unique name, a fragment shader id from GLSLRender and an optional
 * texture resource, plus display text and usage flags. The static factories fill the three core
 * values, and newFilter turns the description into a BaseFilter, attaching the resource as a
 * second input texture on unit 1 when one is set. Equality and hashing go by name alone. Only
 * name, shader id and texture resource id cross a Parcel, so every other field comes back at its
 * default.
 */
package com.dortefen.api.filter;

import android.opengl.GLES20;
import android.os.Parcel;
import android.os.Parcelable;

import i.filter.FilterResIds;

public class BaseFilterDes implements Parcelable{
    private static final int TYPE_FRONT_CAMERA = 0x00000001;//亮色系，适合前置摄像头
    private static final int TYPE_BACK_CAMERA = 0x00000002;//暗色系，适合后置摄像头
    private static final int TYPE_PHOTO_EDITOR = 0x00000004;//适合后期编辑
    
    public String label="";//滤镜用于展示的label,在不用的语种分别显示，可重复
    public String name="";//滤镜名称，用作唯一标示
    public String filter_tag="";//滤镜属性标签（美女，梯度等，滤镜过程使用）
    public String group="";//滤镜属于哪个组（清新系列，ins滤镜，美女系列）
    public String description = "";
    public String scene = "";//滤镜用于什么场景，可用于搜索热词，推荐内容，文字自定义
    public int id;
    public boolean isNew = false;//是新滤镜
    public boolean consumeLongTime = false;//是否耗时长，于处理时显示toast
    public boolean onlyProcessSmallPic  = false;//只处理小图,比如拍照前置摄像头，预览大图等
    public boolean previewIsNoEffect = false;//拍照滤镜，预览显示没有效果，只能拍照后才能看到效果
    /**
     * Bit set of the three TYPE_ flags. By default all are set (1|2|4 = 7), so a new descriptor
     * counts as fit for front camera, back camera and editing alike.
     */
    private int mFilterType = TYPE_FRONT_CAMERA|TYPE_BACK_CAMERA|TYPE_PHOTO_EDITOR;


    public enum EncryptId{
        ENCRYPT_0,
        ENCRYPT_1,
        ENCRYPT_2
    }
    public EncryptId mEncryptId = EncryptId.ENCRYPT_0;//加密处理标识


	public static BaseFilterDes createBeautyFilter() {
		return new BaseFilterDes("BeautyFilter",GLSLRender.FILTER_SHADER_BEAUTY,FilterResIds.d1001_gradient);
	}



    public static BaseFilterDes createABaoFilter() {
        return new BaseFilterDes("ABao",GLSLRender.FILTER_ABAO,FilterResIds.d1009_abaofilter);
    }
    public static BaseFilterDes createWarmFilter() {
        return new BaseFilterDes("Warm",GLSLRender.FILTER_WARM,FilterResIds.d1010_warmfilter);
    }
    public static BaseFilterDes createLittleSunShine() {
        return new BaseFilterDes("LittleSunShine",GLSLRender.FILTER_LITTLE_SUN_SHINE,FilterResIds.d1011_yangguangwuyu);
    }
    
    /**
     * Sets the three values that newFilter and the Parcel round trip depend on; label, group,
     * icons and flags stay at their field defaults. A resID of 0 or less means the filter has no
     * second texture.
     */
    public BaseFilterDes(String name,int fragmentShaderID,int resID) {
        
        this.name=name;
    	this.fragmentShaderID = fragmentShaderID;
        this.textureResID = resID;
        this.useCount=0;
    }
    
    /**
     * Reads in the same order writeToParcel writes: name, then shader id, then texture resource
     * id.
     */
    public BaseFilterDes(Parcel in){
        this.name = in.readString();
        this.fragmentShaderID = in.readInt();
        this.textureResID = in.readInt();
    }
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }


    public boolean isNew() {
        return isNew;
    }

    public int getFilterType() {
        return mFilterType;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isConsumeLongTime() {
        return consumeLongTime;
    }

    public boolean isOnlyProcessSmallPic() {
        return onlyProcessSmallPic;
    }

    public boolean isPreviewIsNoEffect() {
        return previewIsNoEffect;
    }

    public int fragmentShaderID;
    public int textureResID;
    
    public String iconName;
    public int iconId;
    public int miniIconid;
    public boolean isPrefered;

	public Object tag;

    public int useCount;

    
    /**
     * Returns a Filter.
     */
    public BaseFilter newFilter(){

        BaseFilter biz = new BaseFilter(this,fragmentShaderID);
        // Only a positive resource id gets a texture param. It is bound to the sampler
        // inputImageTexture2 on GL_TEXTURE1, which TextureGLParam.setParams maps to sampler index
        // 1; with 0 the filter gets no second texture from here.
        if(textureResID>0){
        	biz.addParam(new GLParam.TextureResGLParam("inputImageTexture2",textureResID,GLES20.GL_TEXTURE1));
		}
        return biz;
    }
    
    /**
     * Returns Filter label.
     */
    public String getLabel(){
        return label;
    }
    
    public String getName(){
        return name;
    }

    /**
     * Two descriptors match when their names match, whatever their shader or texture, which keeps
     * this in step with hashCode and with the name lookup in FilterManager.getFilter.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof BaseFilterDes)) return false;

        BaseFilterDes filterType= (BaseFilterDes) obj;
        return this.name.equals(filterType.name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeInt(fragmentShaderID);
		dest.writeInt(textureResID);
	}

	public static final Parcelable.Creator<BaseFilterDes> CREATOR = new Parcelable.Creator<BaseFilterDes>() {
		@Override
		public BaseFilterDes createFromParcel(Parcel in) {
			return new BaseFilterDes(in);
		}

		@Override
		public BaseFilterDes[] newArray(int size) {
			return new BaseFilterDes[size];
		}
	};
	  // 这里写入字段的顺序，要与Parcel读取属性字段值的顺序保持一致，这里是String->int->int
}

/*
 * Holds one process-wide set of per-device camera, preview, filter, metering and video tuning
 * values, reached through instance() and filled by its setters. Each field starts at its declared
 * default and is read back through a getter, usually as stored. A few getters combine the stored
 * flag with static flags from ApiHelper or with other fields, so what they report can differ from
 * what was last set. setDeviceType, setPartMatch and setCloseFrontFilter all write
 * closeFrontFilter, so the order in which they run decides its final value. getPhonePropertyMethod
 * turns a property key into a setter name of the "set" plus capitalized key form used here, and no
 * method is synchronized.
 */
package com.dortefen.api.filter.common;

import android.os.Build;

import java.util.Locale;

/**
 * 手机辨识和配置
 */
public class PhoneProperty {

	private static final String TAG = "PhoneProperty";
	/**
	 * Lazily created single instance. It stays null until the first instance() call, and that same
	 * object is returned afterwards, so any setter call is seen by every later reader in the
	 * process.
	 */
	private static PhoneProperty phoneProperty;

	public final static String MODEL = Build.MODEL.toLowerCase(Locale.ROOT);
	/**
	 * Same locale-independent lower-casing for the device code name; a value such as "ABC_X1"
	 * becomes "abc_x1".
	 */
	public final static String DEVICE = Build.DEVICE.toLowerCase(Locale.ROOT);
	/**
	 * Lower-cased manufacturer string. As with MODEL, Locale.ROOT keeps it identical whatever
	 * locale the device runs in.
	 */
	public final static String MANUFACTURER = Build.MANUFACTURER.toLowerCase(Locale.ROOT);

    /**
     * Gates the block in the private constructor; it is initialized to true and no method here
     * changes it.
     */
    private boolean showLog = true;

	/**
	 * Null until setDeviceType is called with a value. setDeviceType(null) keeps it null and also
	 * closes the front filter, while any non-null value marks the instance adaptive.
	 */
	private String deviceType = null;
	/**
	 * Written only by setDeviceType. isAdaptive() ORs it with partMatch, so that getter can be
	 * true while this field is false.
	 */
	private boolean isAdaptive = false;
	/**
	 * Written by setPartMatch, which also clears closeFrontFilter. It is read directly by
	 * getPartMatch and isPartMatch, and indirectly by isAdaptive.
	 */
	private boolean partMatch = false;
	/**
	 * Stored preference only. isSupportAutoFocus() also requires ApiHelper.HAS_CAMERAINFO, so
	 * leaving this at true does not by itself make the getter true.
	 */
	private boolean supportAutoFocus = true;
	 private boolean restrictPreviewData = false;
	/**
	 * Written by setDeviceType, setPartMatch and setCloseFrontFilter, and the last of these to run
	 * wins. isCloseFrontFilter() can still report true while this field is false.
	 */
	private boolean closeFrontFilter = false;
	private boolean delayDisplayGSLView = false;
	private boolean frontCameraReverseOritationWithFilter = false;

	private boolean zoomSupport = true;
	private boolean equalPicAndPreviewSize = false;
	private boolean useLargePreviewDiff = false;
	private boolean clearPreviewCallback = true;
	/**
	 * Stored flag. isUseOriginalCamera() reports it only while ApiHelper.HAS_SURFACE_TEXTURE is
	 * false.
	 */
	private boolean useOriginalCamera = false;
	private boolean frontCameraCloseFlash = false;

	private boolean moto22SupportFrontCamera = false;
	/**
	 * setFrontCameraAdjust_me860_22 stores the requested value ANDed with
	 * !ApiHelper.HAS_CAMERAINFO, so this stays false whenever that flag is true, whatever the
	 * caller passes.
	 */
	private boolean frontCameraAdjust_me860_22 = false;
	private boolean useSystemControl = true;
	private boolean useMediaControl = true;
	private boolean useRingControl = true;
	private boolean useEpsilon = true;
	private boolean frontCameraPreviewRotate90 = false;
	private boolean gpuWorkaroundForTU880 = false;

	//是否开启蓝屏
	private boolean blueScreen = true;
	//使用CPU解码YUV
	private boolean useCPUDecodeYUV = false;

	//高清前摄像头是否可用
	private boolean frontCameraEnabled = true;
	/**
	 * Like every String field here, it defaults to null and its getter returns null as is, so
	 * callers must treat null as not configured. It is filled through setFrontpreviewsize, whose
	 * lower-case spelling differs from the field name.
	 */
	private String frontPreviewSize = null;

	private boolean smallPicture = false;
	//是否允许开启触摸拍照提示
	private boolean enabledTouchPictureTips = true;

	/**
	 * Both preview orientation ints default to 0, and their setters store any int unchanged,
	 * including negative values or values above 360.
	 */
	private int previewOrientation23 = 0;
	private int frontPreviewOrientation23 = 0;
	/**
	 * The photo rotate-degree fields come in groups of four per camera side and suffix, each with
	 * its own getter and setter. Every one defaults to 0 and is stored without validation.
	 */
	private int backPhotoRotateDegree_40_0 = 0;
	private int backPhotoRotateDegree_40_90 = 0;
	private int backPhotoRotateDegree_40_180 = 0;
	private int backPhotoRotateDegree_40_270 = 0;

	private int frontPhotoRotateDegree_40_0 = 0;
	private int frontPhotoRotateDegree_40_90 = 0;
	private int frontPhotoRotateDegree_40_180 = 0;
	private int frontPhotoRotateDegree_40_270 = 0;
	private int backPhotoRotateDegree_23_0 = 0;
	private int backPhotoRotateDegree_23_90 = 0;
	private int backPhotoRotateDegree_23_180 = 0;
	private int backPhotoRotateDegree_23_270 = 0;

	private int frontPhotoRotateDegree_23_0 = 0;
	private int frontPhotoRotateDegree_23_90 = 0;
	private int frontPhotoRotateDegree_23_180 = 0;
	private int frontPhotoRotateDegree_23_270 = 0;

	private boolean notUseSurfaceTexture = false;
	private boolean closeAutoFocusBeforeRelease = false;

   private boolean cancelAutoFocusAfterTaptoFocus = true;
    private boolean hasFaceDetection = false;

    private boolean highCapabilityGPU = true;
    /**
     * Null by default. It is kept as the raw string passed to setIgnorePicSize, and this class
     * does no parsing of it.
     */
    private String ignorePicSize = null;
	private String backPreviewSize = null;

    private boolean useCopySurfaceTexture = true;
    private boolean noFrontCamera = false;
    private boolean forceAreaFocus = false;
    /**
     * These four back getAdjustOrientation, which selects one of them by an exact match of its
     * argument on 0, 90, 180 or 270.
     */
    private int adjustOrientation_0 = 0;
    private int adjustOrientation_90 = 0;
    private int adjustOrientation_180 = 0;
    private int adjustOrientation_270 = 0;

	private boolean frontNeedFlip = true;
    private boolean s3Focus = false;
    /**
     * Besides its own getter, this feeds isCloseFrontFilter, so setting it to true also makes the
     * front filter report as closed.
     */
    private boolean unsupportGLES20 = false;
    private boolean useCpuAddFrame=false;
	private boolean needResetSound=false;

    private boolean startPreviewSync=false;
	private boolean disenableCancelAutoFocus=false;
	private boolean forceExpandPreview=false;

	/**
	 * useMetering and its sub-flags below are independent booleans. Setting a sub-flag does not
	 * switch useMetering on, and clearing useMetering leaves the sub-flags as they were.
	 */
	private boolean useMetering=false;
	private boolean useMetering_Exposure=false;
	private boolean useMetering_ScreenLight=false;
	private boolean useMetering_ISO=false;
	/**
	 * Defaults to 64 and is handed back unchanged by getUseMetering_Width. No bound is applied, so
	 * zero or negative values set later are returned too.
	 */
	private int useMetering_Width=64;
	private boolean useSurfaceViewVideo=false;
	/**
	 * Float ratio that defaults to 0f. setUseMetering_ExposureRatio stores it with no clamping.
	 */
	private float useMetering_ExposureRatio = 0f;
	private boolean useMetering_EXPOSURECOMPENSATIONSTEP = false;

    private boolean useFrontMetering = false;
    private float useFrontMetering_ExposureRatio = 0f;
    private boolean useFrontMetering_NoFaceDetect = false;
    /**
     * Defaults to 5000 and is returned exactly as stored; setUseFrontMetering_Interval may replace
     * it with any int.
     */
    private int useFrontMetering_Interval = 5000;
    private boolean useMetering_SetParametersDelay = false;

    private boolean onlyRenderInonDrawFrame = false;
	private boolean useBitmapTexureInVideo = false;
	private boolean openFrontFacingCamera = true;
	/**
	 * Defaults to 4000, and setFocusRecoverTime overwrites it without any range check.
	 */
	private int focusRecoverTime = 4000;

	/**
	 * Three back-camera profile strings, plus the front one declared a few lines below. Each is
	 * null until its own setter runs, and the class keeps them as raw strings without parsing.
	 */
	private String camcorderProfileHightValue = null;
	private String camcorderProfileHightValue15 = null;
	private String camcorderProfileHightValueGingerbread = null;

    private String camcorderProfileFrontValue15 = null;
	private String supportTypeSdkApi = null;
	private boolean needMoreCameraParameter=false;
	private boolean needStartPreviewWhenSurfaceChange=false;

	private boolean degradeTo23Focus = false;
    private boolean supportZoomAtVideo = true;
    private boolean supportZoomAtVideoGingerbread  = true;
    private String supportZoomAtVideoRecording = null;

    private boolean videoSwitchForBAdapter = false;
    private boolean videoSwitchForAAdapter = false;
    private boolean videoSwitchClose = false;
    private String videoUseOurPreviewSize = null;
    private String videoFrontUseOurPreviewSize = null;

	private String videoUseOurPreviewSizeAll = null;
    private String resizeForPreviewAspectRatioFront = null;

	//用于强制设定前视的视频分辨率
    private String setVideoSizeFront = null;
    private boolean needStartPreviewWhenStop = false;
	/**
	 * Int selector that defaults to 0 and is stored as given by setFaceBeautyType.
	 */
	private int faceBeautyType = 0;
    private boolean resetFlashModeAfterTakePic = false;
	private int frontVideoRotateDegree_40_0 = 0;
    private int frontVideoRotateDegree_40_90 = 0;
    private int frontVideoRotateDegree_40_180 = 0;
    private int frontVideoRotateDegree_40_270 = 0;
    private boolean resetFlashMode=false;
    //是否可以使用闪光灯
    private boolean closeCameraFlashTorch = true;

    // 有些Filter不适合某些手机
    private boolean closeSomeFilter = false;
    private boolean sceneModeNight = false;
    private boolean closeCameraFlashTorchAndOn = true;
    private boolean enableExposure = true;
    private boolean enableGPUThread = true;
    /**
     * Defaults to 0. The setter stores any int, so zero stays a valid stored value and is not
     * treated as unset.
     */
    private int maxExposureCompensation = 0;
    private boolean enableOriginalFilter = true;
    private boolean disPlayBeforeStartPreview = false;
    private boolean closeCPUFilter = false;
    private boolean closeFaceBeautyLightPouchAndRemoveMoles = false;
    private boolean releaseCameraDelay = false;
    private boolean cannotReuseFrameBuffer = false;
	private boolean keepScreenPicSize = false;
    private boolean alwaysWaitingPictrueSaved = false;
    private boolean useSystemCamera = false;
    /**
     * Defaults to 0 and is returned as stored, with no lower or upper bound.
     */
    private int delayFrameCount = 0;
    //用于控制手机不支持某些滤镜
	private String closedFilters = null;
	//用于SmidDecodeJpeg的支持
	private boolean useSmidDecodeJpeg = false;

    //用于在（即时拍） 图片编辑时，控制是否一开始就使用滤镜菜单, 而不是默认的美颜菜单
	private boolean useLensFilterFirstInPhotoEditor = false;
	
	//是否开启前视摄像头的曝光处理
    private boolean enableExposureFront = true;
    /**
     * Kept separately from zoomSupport. Each is read by its own getter, so changing one leaves the
     * other as it was.
     */
    private boolean zoomSupportFront = true;
	private String addPicSize = null;
    
    /**
     * Private, so instance() is the only way to obtain an object. It assigns no field, so a fresh
     * instance carries exactly the defaults declared above until setters run.
     */
    private PhoneProperty() {
    	if(showLog){
    		String model = Build.MODEL;
    		String brand = Build.BRAND;
    		String device = Build.DEVICE;
    		String display = Build.DISPLAY;
    		String hardware = Build.HARDWARE;
    		String manufacturer = Build.MANUFACTURER;
    		String product = Build.PRODUCT;
    		String tags = Build.TAGS;
    		String user = Build.USER;
    		String type = Build.TYPE;
    	}
    }
    
	/**
	 * Creates the instance on the first call and returns that same object on every later call. No
	 * lock is taken around the null check.
	 */
	public static PhoneProperty instance(){
		if(phoneProperty == null){
			phoneProperty = new PhoneProperty();
		}
		return phoneProperty;
	}

	/**
	 * getPartMatch and isPartMatch both return the raw partMatch field. isAdaptive is the getter
	 * that folds it together with the device-type result.
	 */
	public boolean getPartMatch() {
		return partMatch;
	}

	public boolean isPartMatch() {
		return partMatch;
	}

	/**
	 * True when either setDeviceType gave a non-null type or setPartMatch(true) ran. For example,
	 * setDeviceType(null) followed by setPartMatch(true) leaves isAdaptive false and partMatch
	 * true, so this returns true.
	 */
	public boolean isAdaptive() {
		return isAdaptive || partMatch;
	}

	/**
	 * Reports the front filter as closed if any of three conditions holds: closeFrontFilter is
	 * set, ApiHelper.HAS_CAMERAINFO is false, or unsupportGLES20 is set. For example,
	 * closeFrontFilter false, HAS_CAMERAINFO true and unsupportGLES20 true gives true. Clearing
	 * closeFrontFilter alone therefore cannot force a false result.
	 */
	public boolean isCloseFrontFilter() {
		return closeFrontFilter||!ApiHelper.HAS_CAMERAINFO || unsupportGLES20;
	}

	public boolean isZoomSupport() {
		return zoomSupport;
	}
	
	public boolean isEqualPicAndPreviewSize(){
		return equalPicAndPreviewSize;
	}
	
	public String getDeviceType(){
		return deviceType;
	}

	public boolean isUseLargePreviewDiff() {
		return useLargePreviewDiff;
	}
	
	public boolean isClearPreviewCallback() {
		return clearPreviewCallback;
	}
	/**
	 * True only if useOriginalCamera was set and ApiHelper.HAS_SURFACE_TEXTURE is false. While
	 * that flag is true this returns false, whatever setUseOriginalCamera received.
	 */
	public boolean isUseOriginalCamera(){
		return useOriginalCamera&&!ApiHelper.HAS_SURFACE_TEXTURE;
	}
	public boolean isFrontCameraCloseFlash() {
		return frontCameraCloseFlash;
	}

	public boolean isMoto22SupportFrontCamera() {
		return moto22SupportFrontCamera;
	}
	public boolean isFrontCameraAdjust_me860_22(){
		return frontCameraAdjust_me860_22;
	}
	public boolean isUseSystemControl() {
		return useSystemControl;
	}

	public boolean isUseMediaControl() {
		return useMediaControl;
	}

	public boolean isUseRingControl(){
		return useRingControl;
	}
	
	public boolean isUseEpsilon() {
		return useEpsilon;
	}

	public boolean isFrontCameraPreviewRotate90() {
		return frontCameraPreviewRotate90;
	}
	
	public boolean isGpuWorkaroundForTU880() {
		return gpuWorkaroundForTU880;
	}


	public boolean hasFaceDetection(){
		return false;
	}
	
	public boolean isUseCPUDecodeYUV(){
		return useCPUDecodeYUV;
	}
	
	public boolean isHighCapabilityGPU(){
		return highCapabilityGPU;
	}
	
	/**
	 * Defaults to true. It is stored apart from noFrontCamera and openFrontFacingCamera, and none
	 * of these getters consult the others.
	 */
	public boolean isFrontCameraEnabled(){
		return frontCameraEnabled;
	}


	public int getPreviewOrientation23(){
        return previewOrientation23;
    }

    public int getFrontPreviewOrientation23(){
        return frontPreviewOrientation23;
    }
	
	public boolean isUseSmallPicture(){
		return smallPicture;
	}
	
	public boolean isEnabledTouchPictureTips(){
		return enabledTouchPictureTips;
	}
	
	/**
	 * Writes the field read by isEnabledTouchPictureTips, which defaults to true. Nothing else
	 * here depends on this field.
	 */
	public void setEnabledTouchPictureTips(boolean enabled){
		enabledTouchPictureTips = enabled;
	}

	public boolean isUnsupportGlES20() {
		return unsupportGLES20;
	}

	/**
	 * Both conditions must hold: supportAutoFocus, which defaults to true, and
	 * ApiHelper.HAS_CAMERAINFO. With the default left in place, the result equals HAS_CAMERAINFO.
	 */
	public boolean isSupportAutoFocus(){
	    return (supportAutoFocus && ApiHelper.HAS_CAMERAINFO);
	}

    public boolean isRestrictPreviewData() {
        return restrictPreviewData;
    }

    /**
     * The photo rotate getters return the stored value of their group as is, which is 0 unless a
     * setter changed it. Nothing here normalizes the value into 0 to 359.
     */
    public int getBackPhotoRotateDegree_40_0() {
		return backPhotoRotateDegree_40_0;
	}
	public int getBackPhotoRotateDegree_40_90() {
		return backPhotoRotateDegree_40_90;
	}
	public int getBackPhotoRotateDegree_40_180() {
		return backPhotoRotateDegree_40_180;
	}
	public int getBackPhotoRotateDegree_40_270() {
		return backPhotoRotateDegree_40_270;
	}

	public int getFrontPhotoRotateDegree_40_0() {
		return frontPhotoRotateDegree_40_0;
	}

	public int getFrontPhotoRotateDegree_40_90() {
		return frontPhotoRotateDegree_40_90;
	}

	public int getFrontPhotoRotateDegree_40_180() {
		return frontPhotoRotateDegree_40_180;
	}

	public int getFrontPhotoRotateDegree_40_270() {
		return frontPhotoRotateDegree_40_270;
	}
	
	/**
	 * Null unless setFrontpreviewsize was called with a value.
	 */
	public String getFrontPreviewSize(){
		return frontPreviewSize;
	}
    public int getFrontPhotoRotateDegree_23_0() {
        return frontPhotoRotateDegree_23_0;
    }

    public int getFrontPhotoRotateDegree_23_90() {
		return frontPhotoRotateDegree_23_90;
	}

	public int getFrontPhotoRotateDegree_23_180() {
		return frontPhotoRotateDegree_23_180;
	}

	public int getFrontPhotoRotateDegree_23_270() {
		return frontPhotoRotateDegree_23_270;
	}
    public int getBackPhotoRotateDegree_23_0() {
        return backPhotoRotateDegree_23_0;
    }

    public int getBackPhotoRotateDegree_23_90() {
		return backPhotoRotateDegree_23_90;
	}

	public int getBackPhotoRotateDegree_23_180() {
		return backPhotoRotateDegree_23_180;
	}

	public int getBackPhotoRotateDegree_23_270() {
		return backPhotoRotateDegree_23_270;
	}

	public boolean isNotUseSurfaceTexture() {
		return notUseSurfaceTexture;
	}
	public boolean isCloseAutoFocusBeforeRelease() {
		return closeAutoFocusBeforeRelease;
	}

	public boolean isCancelAutoFocusAfterTaptoFocus(){
	    return cancelAutoFocusAfterTaptoFocus;
	}

    public boolean isUseCopySurfaceTexture(){
        return useCopySurfaceTexture;
    }

    /**
     * blueScreen defaults to true, so by default this returns ApiHelper.HAS_SURFACE_TEXTURE.
     * Calling setBlueScreen(false) makes it false either way.
     */
    public boolean isBlueScreen() {
        return blueScreen && ApiHelper.HAS_SURFACE_TEXTURE;
    }

    public boolean isNoFrontCamera() {
        return noFrontCamera;
    }

    public boolean isForceAreaFocus() {
        return forceAreaFocus;
    }
    /**
     * Picks one of the four adjustOrientation values by exact match on 0, 90, 180 or 270. Any
     * other argument, such as 45 or -90, falls out of the switch and gets 0. For example, after
     * setAdjustOrientation_90(180), getAdjustOrientation(90) returns 180 and
     * getAdjustOrientation(91) returns 0.
     */
    public int getAdjustOrientation(int cameraID){
        switch(cameraID){
            case 0:return adjustOrientation_0;
            case 90:return adjustOrientation_90;
            case 180:return adjustOrientation_180;
            case 270:return adjustOrientation_270;
        }
        return 0;
    }

	public boolean getFrontNeedFlip() {
		return frontNeedFlip;
	}

    public boolean isOpenFrontFacingCamera(){
        return openFrontFacingCamera;
    }

    public boolean isS3Focus() {
        return s3Focus;
    }

    public boolean isUseCpuAddFrame() {
        return useCpuAddFrame;
    }

	/**
	 * Plain overwrite. No other field or getter depends on needResetSound.
	 */
	public void setNeedResetSound(boolean isReset){
		this.needResetSound = isReset;
	}
	public boolean isNeedResetSound() {
		return needResetSound;
	}

    public boolean isStartPreviewSync() {
        return startPreviewSync;
    }

	public boolean isDisenableCancelAutoFocus() {
		return disenableCancelAutoFocus;
	}
	public boolean isForceExpandPreview() {
		return forceExpandPreview;
	}

	public boolean isUseMetering() {
		return useMetering;
	}

	public boolean isUseMetering_Exposure() {
		return useMetering_Exposure;
	}
	public boolean isUseMetering_ScreenLight(){
		return useMetering_ScreenLight;
	}
	public boolean isUseMetering_ISO(){
		return useMetering_ISO;
	}

    public int getUseMetering_Width() {
        return useMetering_Width;
    }
    
    public boolean isUseSurfaceViewVideo(){
    	return useSurfaceViewVideo;
    }

    // 未识别的机型（null）关闭前置滤镜
    public void setDeviceType(String deviceType) {
		// Stores the type first, then derives the adaptive and front-filter flags from whether it
		// is null.
		this.deviceType = deviceType;
		// A null type turns adaptive mode off and closes the front filter. A later setPartMatch
		// reopens the filter, and a later setCloseFrontFilter overwrites the close.
		if(null == deviceType){
			isAdaptive = false;
			closeFrontFilter = true;
		} else {
			// Any non-null value, even an empty string, counts as adaptive. This branch leaves
			// closeFrontFilter untouched, so a close made by an earlier null call stays in place.
			// For example, setDeviceType(null) then setDeviceType("x") leaves closeFrontFilter
			// true and isAdaptive true.
			isAdaptive = true;
		}
	}
	
    public int getFocusRecoverTime(){
    	return focusRecoverTime;
    }
    public boolean isResetFlashMode() {
		return resetFlashMode;
	}
    public int getMaxExposureCompensation(){
    	return maxExposureCompensation;
    }
    
    public boolean isSceneModeNight(){
    	return sceneModeNight;
    }
    
    public boolean isEnableExposure(){
        return enableExposure;
    }
    
    public boolean isEnableGPUThread(){
        return enableGPUThread;
    }

	public boolean isKeepScreenPicSize() {
		return keepScreenPicSize;
	}

	public boolean isEnableOriginalFilter(){
        return enableOriginalFilter;
    }
    
    public boolean isDisPlayBeforeStartPreview(){
    	return disPlayBeforeStartPreview;
    }
    
    public String getBackPreviewSize(){
		return backPreviewSize;
	}
    
    public boolean isCloseCameraFlashTorch(){
        return closeCameraFlashTorch;
    }

    public boolean isCloseCameraFlashTorchAndOn(){
        return closeCameraFlashTorchAndOn;
    }

    public boolean isResetFlashModeAfterTakePic() {
        return resetFlashModeAfterTakePic;
    }

    public boolean isCloseFaceBeautyLightPouchAndRemoveMoles(){
        return closeFaceBeautyLightPouchAndRemoveMoles;
    }

    public boolean isCloseCPUFilter(){
        return closeCPUFilter;
    }
    
    public boolean isReleaseCameraDelay(){
    	return releaseCameraDelay;
    }
    
    public boolean isCannotReuseFrameBuffer(){
        return cannotReuseFrameBuffer;
    }

    public String getCamcorderProfileHightValue() {
    	return camcorderProfileHightValue;
    }
    
	public String getCamcorderProfileHightValue15() {
		return camcorderProfileHightValue15;
	}

	public String getCamcorderProfileFrontValue15() {
		return camcorderProfileFrontValue15;
	}
	
	public String getCamcorderProfileHightValueGingerbread() {
		return camcorderProfileHightValueGingerbread;
	}
	
	
	public String getSupportTypeSdkApi(){
		return supportTypeSdkApi;
	}
	
	public boolean isNeedMoreCameraParameter(){
		return needMoreCameraParameter;
	}
	
	public boolean isNeedStartPreviewWhenSurfaceChange() {
		return needStartPreviewWhenSurfaceChange;
	}

	public boolean isDegradeTo23Focus() {
		return degradeTo23Focus;
	}

    public boolean isSupportZoomAtVideo() {
        return supportZoomAtVideo;
    }
    public boolean isSupportZoomAtVideoGingerbread() {
        return supportZoomAtVideoGingerbread;
    }

    public String getSupportZoomAtVideoRecording() {
        return supportZoomAtVideoRecording;
    }
    
    public boolean getUseSmidDecodeJpeg(){
        return useSmidDecodeJpeg;
    }
    
    public boolean isUseLensFilterFirstInPhotoEditor() {
        return useLensFilterFirstInPhotoEditor;
    }
    
	public boolean isEnableExposureFront() {
		return enableExposureFront;
	}
	public String getAddPicSize() {
		return addPicSize;
	}

	public float getUseMetering_ExposureRatio() {
		return useMetering_ExposureRatio;
	}

	public boolean isUseMetering_ExposureCompensationstep() {
		return useMetering_EXPOSURECOMPENSATIONSTEP;
	}

    public boolean isVideoSwitchForBAdapter() {
        return videoSwitchForBAdapter;
    }

    public boolean isVideoSwitchForAAdapter() {
        return videoSwitchForAAdapter;
    }

    public boolean isVideoSwitchClose() {
        return videoSwitchClose;
    }

    public String getVideoUseOurPreviewSize() {
        return videoUseOurPreviewSize;
    }

    public String getVideoFrontUseOurPreviewSize() {
        return videoFrontUseOurPreviewSize;
    }

    public String getVideoUseOurPreviewSizeAll() {
        return videoUseOurPreviewSizeAll;
    }

    public boolean isNeedStartPreviewWhenStop() {
        return needStartPreviewWhenStop;
    }

    public boolean isOnlyRenderInonDrawFrame() {
        return onlyRenderInonDrawFrame;
    }

    public boolean isUseBitmapTexureInVideo() {
        return useBitmapTexureInVideo;
    }
    public String getIgnorePicSize(){
        return ignorePicSize;
    }
    
    public String getResizeForPreviewAspectRatioFront() {
        return resizeForPreviewAspectRatioFront;
    }

    public String getSetVideoSizeFront() {
        return setVideoSizeFront;
    }
    
    public int getFaceBeautyType(){
        return faceBeautyType;
    }
    
    public boolean isAlwaysWaitingPictrueSaved(){
    	return alwaysWaitingPictrueSaved;
    }

	public boolean isUseSystemCamera() {
		return useSystemCamera;
	}
	
	public int getFrontVideoRotateDegree_40_0() {
        return frontVideoRotateDegree_40_0;
    }

    public int getFrontVideoRotateDegree_40_90() {
        return frontVideoRotateDegree_40_90;
    }

    public int getFrontVideoRotateDegree_40_180() {
        return frontVideoRotateDegree_40_180;
    }

    public int getFrontVideoRotateDegree_40_270() {
        return frontVideoRotateDegree_40_270;
    }
	
	public int getDelayFrameCount(){
		return delayFrameCount;
	}
	
	public String getClosedFilters(){
		return closedFilters;
	}

	public boolean isCloseSomeFilter() {
		return closeSomeFilter;
	}

	public boolean isUseMetering_SetParametersDelay() {
		return useMetering_SetParametersDelay;
	}

    public boolean isFrontCameraReverseOritationWithFilter() {
        return frontCameraReverseOritationWithFilter;
    }

    public boolean isUseFrontMetering() {
        return useFrontMetering;
    }

    public float getUseFrontMetering_ExposureRatio() {
        return useFrontMetering_ExposureRatio;
    }

    public boolean isUseFrontMetering_NoFaceDetect() {
        return useFrontMetering_NoFaceDetect;
    }

    public int getUseFrontMetering_Interval() {
        return useFrontMetering_Interval;
    }

    public boolean isDelayDisplayGSLView() {
        return delayDisplayGSLView;
    }
	
    public boolean isZoomSupportFront() {
        return zoomSupportFront;
    }

	// 由属性名生成对应的 setter 方法名
	public String getPhonePropertyMethod(String prop) {
		// Builds "set" plus the first character upper-cased with Locale.ROOT plus the rest of the
		// key. For "blueScreen" this yields "setBlueScreen", and for "useMetering_ISO" it yields
		// "setUseMetering_ISO".
		StringBuilder methodName = new StringBuilder();
		methodName.append("set");
		// substring(0, 1) needs at least one character, so an empty key throws
		// StringIndexOutOfBoundsException and a null key throws NullPointerException. Only the
		// first character changes case; "frontpreviewsize" gives "setFrontpreviewsize", matching
		// the setter below that is spelled that way.
		methodName.append(prop.substring(0, 1).toUpperCase(Locale.ROOT));
		// The remainder keeps the case the caller gave, so underscores and inner capitals pass
		// through unchanged.
		methodName.append(prop.substring(1));
		return methodName.toString();
	}

	public void setMoto22SupportFrontCamera(boolean moto22SupportFrontCamera) {
		this.moto22SupportFrontCamera = moto22SupportFrontCamera;
	}

    public void setPartMatch(boolean partMatch) {
        // Sets partMatch and then clears closeFrontFilter, whether the argument is true or false.
        // For example, setDeviceType(null), which sets closeFrontFilter to true, followed by
        // setPartMatch(false) leaves closeFrontFilter false and isAdaptive false.
        this.partMatch = partMatch;
        // Clearing here undoes a close made by setDeviceType(null). isCloseFrontFilter can still
        // return true through HAS_CAMERAINFO or unsupportGLES20.
        this.closeFrontFilter = false;
    }

	/**
	 * Stored as given. The HAS_CAMERAINFO requirement is applied on read by isSupportAutoFocus,
	 * not here.
	 */
	public void setSupportAutoFocus(boolean supportAutoFocus){
		this.supportAutoFocus = supportAutoFocus;
	}

    public void setFrontCameraCloseFlash(boolean closeFlash) {
        this.frontCameraCloseFlash = closeFlash;
    }
    public void setFrontCameraAdjust_me860_22(boolean isopen) {
    	// ANDs the request with !ApiHelper.HAS_CAMERAINFO before storing. Passing true stores true
    	// only when HAS_CAMERAINFO is false; in every other case it stores false.
    	this.frontCameraAdjust_me860_22 = isopen && !ApiHelper.HAS_CAMERAINFO;
    }

    /**
     * Direct overwrite of closeFrontFilter. Its effect lasts only until setDeviceType(null) or
     * setPartMatch runs again.
     */
    public void setCloseFrontFilter(boolean closeFrontFilter) {
        this.closeFrontFilter = closeFrontFilter;
    }

    public void setDisenableCancelAutoFocus(boolean disenableAutoFocus) {
        this.disenableCancelAutoFocus = disenableAutoFocus;
    }

	public void setForceExpandPreview(boolean state) {
		this.forceExpandPreview = state;
	}
    
    public void setUseSurfaceViewVideo(boolean useSurfaceViewVideo){
    	this.useSurfaceViewVideo = useSurfaceViewVideo;
    }

	public void setStartPreviewSync(boolean startPreviewSync) {
		this.startPreviewSync = startPreviewSync;
	}

	public void setUseLargePreviewDiff(boolean useLargePreviewDiff) {
        this.useLargePreviewDiff = useLargePreviewDiff;
    }

	public void setClearPreviewCallback(boolean clearPreviewCallback) {
        this.clearPreviewCallback = clearPreviewCallback;
    }
	public void setEqualPicAndPreviewSize(boolean equalPicAndPreviewSize){
		this.equalPicAndPreviewSize = equalPicAndPreviewSize;
	}

	public void setUseSystemControl (boolean useSystemControl) {
		this.useSystemControl = useSystemControl;
	}
	public void setUseMediaControl (boolean useMediaControl) {
		this.useMediaControl = useMediaControl;
	}
	public void setUseRingControl(boolean useRingControl){
		this.useRingControl = useRingControl;
	}

    public void setUseEpsilon(boolean useEpsilon){
        this.useEpsilon = useEpsilon;
    }

	public void setFrontCameraPreviewRotate90(boolean iseable) {
		this.frontCameraPreviewRotate90 = iseable;
	}

	public void setGpuWorkaroundForTU880(boolean iseable) {
		this.gpuWorkaroundForTU880 = iseable;
	}
	
	// 不做任何处理
	public void setNotUseSurfaceTexture_42(boolean has) {
	}
	
	/**
	 * This is the setter that writes notUseSurfaceTexture; the _42 variant above leaves the field
	 * unchanged.
	 */
	public void setNotUseSurfaceTexture(boolean flag) {
		this.notUseSurfaceTexture = flag;
    }
	
	public void setCloseAutoFocusBeforeRelease(boolean flag) {
	    this.closeAutoFocusBeforeRelease = flag;
    }

	public void setCancelAutoFocusAfterTaptoFocus(boolean isCancel) {
	    this.cancelAutoFocusAfterTaptoFocus = isCancel;
    }

	public void setUseCopySurfaceTexture(boolean isUseCopy) {
	    this.useCopySurfaceTexture = isUseCopy;
    }

    /**
     * Only stores the preference. isBlueScreen also requires HAS_SURFACE_TEXTURE, so passing true
     * does not guarantee a true result.
     */
    public void setBlueScreen(boolean openBlueScreen) {
        this.blueScreen = openBlueScreen;
    }

    public void setNoFrontCamera(boolean isNoFrontCamera) {
        this.noFrontCamera = isNoFrontCamera;
    }
    
    public void setHasFaceDetection(boolean hasFaceDetection) {
        this.hasFaceDetection = hasFaceDetection;
    }

	public void setCloseCameraFlashTorch(boolean closeCameraFlashTorch) {
		this.closeCameraFlashTorch = closeCameraFlashTorch;
	}
	
	public void setEnableExposure(boolean enableExposure){
	    this.enableExposure = enableExposure;
	}

	public void setOpenFrontFacingCamera(boolean openFrontFacingCamera){
	    this.openFrontFacingCamera = openFrontFacingCamera;
	}
	
	public void setEnableGPUThread(boolean enableGPUThread){
        this.enableGPUThread = enableGPUThread;
    }

	public void setEnableOriginalFilter(boolean enableOriginalFilter){
        this.enableOriginalFilter = enableOriginalFilter;
    }
	
	public void setUseCpuAddFrame(boolean isUse) {
		this.useCpuAddFrame = isUse;
	}

	public void setFrontNeedFlip(boolean isFlip) {
		this.frontNeedFlip = isFlip;
	}
	
	public void setForceAreaFocus(boolean forceAreaFocus) {
  	    this.forceAreaFocus = forceAreaFocus;
  	}
  	public void setS3Focus(boolean s3Focus) {
       this.s3Focus = s3Focus;
    }

    public void setUseCPUDecodeYUV(boolean useCPUDecodeYUV) {
        this.useCPUDecodeYUV = useCPUDecodeYUV;
    }

    public void setBackPreviewSize(String backPreviewSize){
      this.backPreviewSize = backPreviewSize;
    }
    
    public void setResetFlashMode(boolean isReset){
		this.resetFlashMode = isReset;
	}
    
    /**
     * No range check is made, so zero or negative values are stored as given and returned by
     * getFocusRecoverTime.
     */
    public void setFocusRecoverTime(int focusTime){
    	this.focusRecoverTime = focusTime;
    }
    
    public void setMaxExposureCompensation(int maxExposureCompensation){
        this.maxExposureCompensation = maxExposureCompensation;
    }

    public void setRestrictPreviewData(boolean restrictPreviewData) {
        this.restrictPreviewData = restrictPreviewData;
    }

	public void setPreviewOrientation23(int value) {
		previewOrientation23 = value;
	}

    public void setFrontPreviewOrientation23(int value) {
        frontPreviewOrientation23 = value;
    }

	public void setZoomSupport(boolean zoomSupport) {
		this.zoomSupport = zoomSupport;
	}

	public void setBackPhotoRotateDegree_40_0(int backPhotoRotateDegree_40_0) {
		this.backPhotoRotateDegree_40_0 = backPhotoRotateDegree_40_0;
	}
	
	public void setBackPhotoRotateDegree_40_90(int backPhotoRotateDegree_40_90) {
		this.backPhotoRotateDegree_40_90 = backPhotoRotateDegree_40_90;
	}
	
	public void setBackPhotoRotateDegree_40_180(int backPhotoRotateDegree_40_180) {
		this.backPhotoRotateDegree_40_180 = backPhotoRotateDegree_40_180;
	}
	
	public void setBackPhotoRotateDegree_40_270(int backPhotoRotateDegree_40_270) {
		this.backPhotoRotateDegree_40_270 = backPhotoRotateDegree_40_270;
	}
	
	public void setFrontPhotoRotateDegree_40_0(int frontPhotoRotateDegree_40_0) {
		this.frontPhotoRotateDegree_40_0 = frontPhotoRotateDegree_40_0;
	}

	public void setFrontPhotoRotateDegree_40_90(int frontPhotoRotateDegree_40_90) {
		this.frontPhotoRotateDegree_40_90 = frontPhotoRotateDegree_40_90;
	}

	public void setFrontPhotoRotateDegree_40_180(int frontPhotoRotateDegree_40_180) {
		this.frontPhotoRotateDegree_40_180 = frontPhotoRotateDegree_40_180;
	}

	public void setFrontPhotoRotateDegree_40_270(int frontPhotoRotateDegree_40_270) {
		this.frontPhotoRotateDegree_40_270 = frontPhotoRotateDegree_40_270;
	}

	/**
	 * The setters for the _23_ groups mirror the _40_ ones. Each writes exactly one field, and
	 * none touches another group.
	 */
	public void setBackPhotoRotateDegree_23_0(int backPhotoRotateDegree_23_0) {
		this.backPhotoRotateDegree_23_0 = backPhotoRotateDegree_23_0;
	}

	public void setBackPhotoRotateDegree_23_90(int backPhotoRotateDegree_23_90) {
		this.backPhotoRotateDegree_23_90 = backPhotoRotateDegree_23_90;
	}

	public void setBackPhotoRotateDegree_23_180(int backPhotoRotateDegree_23_180) {
		this.backPhotoRotateDegree_23_180 = backPhotoRotateDegree_23_180;
	}

	public void setBackPhotoRotateDegree_23_270(int backPhotoRotateDegree_23_270) {
		this.backPhotoRotateDegree_23_270 = backPhotoRotateDegree_23_270;
	}
	
	public void setFrontPhotoRotateDegree_23_0(int frontPhotoRotateDegree_23_0) {
        this.frontPhotoRotateDegree_23_0 = frontPhotoRotateDegree_23_0;
    }

    public void setFrontPhotoRotateDegree_23_90(int frontPhotoRotateDegree_23_90) {
        this.frontPhotoRotateDegree_23_90 = frontPhotoRotateDegree_23_90;
    }

    public void setFrontPhotoRotateDegree_23_180(int frontPhotoRotateDegree_23_180) {
        this.frontPhotoRotateDegree_23_180 = frontPhotoRotateDegree_23_180;
    }

    public void setFrontPhotoRotateDegree_23_270(int frontPhotoRotateDegree_23_270) {
        this.frontPhotoRotateDegree_23_270 = frontPhotoRotateDegree_23_270;
    }
    
    public void setSmallPicture(boolean smallPicture) {
        this.smallPicture = smallPicture;
    }

    public void setIgnorePicSize(String ignorePicSize) {
        this.ignorePicSize = ignorePicSize;
    }
    
    /**
     * These four fill the table read by getAdjustOrientation, and each value is returned only for
     * its exact key.
     */
    public void setAdjustOrientation_0(int adjustOrientation_0) {
        this.adjustOrientation_0 = adjustOrientation_0;
    }

    public void setAdjustOrientation_90(int adjustOrientation_90) {
        this.adjustOrientation_90 = adjustOrientation_90;
    }

    public void setAdjustOrientation_180(int adjustOrientation_180) {
        this.adjustOrientation_180 = adjustOrientation_180;
    }

    public void setAdjustOrientation_270(int adjustOrientation_270) {
        this.adjustOrientation_270 = adjustOrientation_270;
    }
    
    
    public void setHighCapabilityGPU(boolean highCapabilityGPU) {
        this.highCapabilityGPU = highCapabilityGPU;
    }
    
    public void setUseMetering_ScreenLight(boolean isUse) {
    	this.useMetering_ScreenLight = isUse;
    }
    
    public void setUseMetering_ISO(boolean isUse){
    	this.useMetering_ISO = isUse;
    }

    /**
     * Stored as the raw string, or null; no splitting or validation happens in this class.
     */
    public void setClosedFilters(String value){
    	this.closedFilters = value;
    }
    
    public void setSceneModeNight(boolean value){
    	this.sceneModeNight = value;
    }
    
    public void setCloseCameraFlashTorchAndOn(boolean value){
        this.closeCameraFlashTorchAndOn = value;
    }
    
    public void setDisPlayBeforeStartPreview(boolean value){
    	// The value is stored only when ApiHelper.HAS_CAMERAINFO is false. Otherwise the call
    	// changes nothing, and disPlayBeforeStartPreview keeps its prior value, which is false by
    	// default. The unbraced if guards just the single assignment that follows.
    	if(!ApiHelper.HAS_CAMERAINFO)
    	this.disPlayBeforeStartPreview = value;
    }
    
    /**
     * The name is lower-case after "Front", so getPhonePropertyMethod maps only the key
     * "frontpreviewsize" to it.
     */
    public void setFrontpreviewsize(String frontPreviewSize){
		this.frontPreviewSize = frontPreviewSize;
	}
    
    public void setCloseCPUFilter(boolean value){
        this.closeCPUFilter = value;
    }
    
    public void setCloseFaceBeautyLightPouchAndRemoveMoles(boolean value){
        this.closeFaceBeautyLightPouchAndRemoveMoles = value;
    }
    
    public void setReleaseCameraDelay(boolean value){
        this.releaseCameraDelay = value;
    }
    
	public void setCannotReuseFrameBuffer(boolean value){
	    this.cannotReuseFrameBuffer = value;
	}
	public void setKeepScreenPicSize(boolean value){
		this.keepScreenPicSize = value;
	}

	/**
	 * The camcorder profile setters store their string as given, and passing null resets a value
	 * to not configured.
	 */
	public void setCamcorderProfileHightValue(String value) {
		this.camcorderProfileHightValue = value;
    }
	
	public void setCamcorderProfileHightValue15(String value) {
		this.camcorderProfileHightValue15 = value;
	}


	public void setCamcorderProfileFrontValue15(String value) {
		this.camcorderProfileFrontValue15 = value;
	}
	public void setCamcorderProfileHightValueGingerbread(String value) {
		this.camcorderProfileHightValueGingerbread = value;
	}
	
	/**
	 * Stored as given. isUseOriginalCamera applies the HAS_SURFACE_TEXTURE check when the value is
	 * read.
	 */
	public void setUseOriginalCamera(boolean value){
	    this.useOriginalCamera = value;
	}
	
	
	public void setSupportTypeSdkApi(String value){
		this.supportTypeSdkApi = value;
	}
	
	public void setNeedMoreCameraParameter(boolean value){
		this.needMoreCameraParameter = value;
	}
	
	public void setNeedStartPreviewWhenSurfaceChange(boolean value){
		this.needStartPreviewWhenSurfaceChange = value;
	}

	public void setDegradeTo23Focus(boolean value) {
		this.degradeTo23Focus = value;
    }

    /**
     * supportZoomAtVideo, supportZoomAtVideoGingerbread and the supportZoomAtVideoRecording string
     * are three separate fields. Setting one leaves the other two unchanged.
     */
    public void setSupportZoomAtVideo(boolean supportZoomAtVideo) {
        this.supportZoomAtVideo = supportZoomAtVideo;
    }
	public void setSupportZoomAtVideoGingerbread(boolean value) {
		this.supportZoomAtVideoGingerbread  = value;
	}
    /**
     * Affects only the front value; zoomSupport keeps its own setting.
     */
    public void setZoomSupportFront(boolean zoomSupportFront) {
        this.zoomSupportFront = zoomSupportFront;
    }

    public void setSupportZoomAtVideoRecording(String supportZoomAtVideoRecording) {
        this.supportZoomAtVideoRecording = supportZoomAtVideoRecording;
    }

	public void setUseSmidDecodeJpeg(boolean value){
        this.useSmidDecodeJpeg = value;
    }

    public void setUseLensFilterFirstInPhotoEditor(boolean value) {
        this.useLensFilterFirstInPhotoEditor = value;
    }

    public void setEnableExposureFront(boolean value){
        this.enableExposureFront = value;
    }
	public void setVideoSwitchForBAdapter(boolean value) {
		this.videoSwitchForBAdapter = value;
	}

	public void setVideoSwitchForAAdapter(boolean value) {
		this.videoSwitchForAAdapter = value;
	}

    public void setVideoSwitchClose(boolean value) {
        this.videoSwitchClose = value;
    }

    public void setVideoUseOurPreviewSize(String value) {
        this.videoUseOurPreviewSize = value;
    }

	public void setVideoFrontUseOurPreviewSize(String value) {
		this.videoFrontUseOurPreviewSize = value;
	}

    public void setVideoUseOurPreviewSizeAll(String value) {
        this.videoUseOurPreviewSizeAll = value;
    }

    public void setResizeForPreviewAspectRatioFront(String resizeForPreviewAspectRatioFront) {
        this.resizeForPreviewAspectRatioFront = resizeForPreviewAspectRatioFront;
    }

    public void setSetVideoSizeFront(String setVideoSizeFront) {
        this.setVideoSizeFront = setVideoSizeFront;
    }

    public void setNeedStartPreviewWhenStop(boolean value) {
        this.needStartPreviewWhenStop = value;
    }
    
    public void setAlwaysWaitingPictrueSaved(boolean value) {
        this.alwaysWaitingPictrueSaved = value;
    }

	public void setUseSystemCamera(boolean value) {
		this.useSystemCamera = value;
	}

	public void setResetFlashModeAfterTakePic(boolean resetFlashModeAfterTakePic) {
		this.resetFlashModeAfterTakePic = resetFlashModeAfterTakePic;
	}

    public void setFaceBeautyType(int faceBeautyType) {
        this.faceBeautyType = faceBeautyType;
    }

    /**
     * Stored separately from noFrontCamera and openFrontFacingCamera; setting one of the three
     * does not change the others.
     */
    public void setFrontCameraEnabled(boolean frontCameraEnabled) {
        this.frontCameraEnabled = frontCameraEnabled;
    }

    /**
     * The front video rotate setters store any int unchanged into their own group of four. The
     * photo rotate groups are not touched.
     */
    public void setFrontVideoRotateDegree_40_0(int frontVideoRotateDegree_40_0) {
        this.frontVideoRotateDegree_40_0 = frontVideoRotateDegree_40_0;
    }

    public void setFrontVideoRotateDegree_40_90(int frontVideoRotateDegree_40_90) {
        this.frontVideoRotateDegree_40_90 = frontVideoRotateDegree_40_90;
    }

    public void setFrontVideoRotateDegree_40_180(int frontVideoRotateDegree_40_180) {
        this.frontVideoRotateDegree_40_180 = frontVideoRotateDegree_40_180;
    }

    public void setFrontVideoRotateDegree_40_270(int frontVideoRotateDegree_40_270) {
        this.frontVideoRotateDegree_40_270 = frontVideoRotateDegree_40_270;
    }

    /**
     * Setting true also makes isCloseFrontFilter return true regardless of closeFrontFilter,
     * because that getter ORs this field in.
     */
    public void setUnsupportGLES20(boolean unsupportGLES20) {
        this.unsupportGLES20 = unsupportGLES20;
    }

    /**
     * No range check is made, so negative counts are stored as given.
     */
    public void setDelayFrameCount(int value) {
        this.delayFrameCount = value;
    }
	
	public void setUseBitmapTexureInVideo(boolean value) {
        this.useBitmapTexureInVideo = value;
    }
	
    public void setOnlyRenderInonDrawFrame(boolean value) {
        this.onlyRenderInonDrawFrame = value;
    }
	
	public void setCloseSomeFilter(boolean closeSomeFilter) {
		this.closeSomeFilter = closeSomeFilter;
	}

	public void setUseMetering_SetParametersDelay(boolean flag) {
		this.useMetering_SetParametersDelay = flag;
	}

    public void setFrontCameraReverseOritationWithFilter(boolean frontCameraReverseOritationWithFilter) {
        this.frontCameraReverseOritationWithFilter = frontCameraReverseOritationWithFilter;
    }

    public void setUseFrontMetering(boolean value) {
        this.useFrontMetering = value;
    }

    /**
     * The float is stored unchecked; its default is 0f.
     */
    public void setUseFrontMetering_ExposureRatio(float value) {
        this.useFrontMetering_ExposureRatio = value;
    }

    public void setUseFrontMetering_NoFaceDetect(boolean value) {
        this.useFrontMetering_NoFaceDetect = value;
    }

    /**
     * Replaces the 5000 default with any int, including zero or negative values.
     */
    public void setUseFrontMetering_Interval(int interval) {
        this.useFrontMetering_Interval = interval;
    }

    public void setDelayDisplayGSLView(boolean delayDisplayGSLView) {
        this.delayDisplayGSLView = delayDisplayGSLView;
    }

	public void setAddPicSize(String value) {
		this.addPicSize = value;
	}

	/**
	 * Sets only the exposure sub-flag. useMetering itself is changed only by setUseMetering.
	 */
	public void setUseMetering_Exposure(boolean flag) {
		this.useMetering_Exposure = flag;
	}


	/**
	 * Toggles only the main metering flag. The sub-flags and the numeric metering settings keep
	 * their values.
	 */
	public void setUseMetering(boolean flag) {
		this.useMetering = flag;
	}

	/**
	 * The float is stored with no clamping, so values below 0 or above 1 are kept as given.
	 */
	public void setUseMetering_ExposureRatio(float ratio) {
		this.useMetering_ExposureRatio = ratio;
	}

	public void setUseMetering_ExposureCompensationstep(boolean flag) {
		this.useMetering_EXPOSURECOMPENSATIONSTEP = flag;
	}
	
	/**
	 * Overrides the 64 default unchanged; getUseMetering_Width returns whatever was last passed
	 * here.
	 */
	public void setUseMetering_Width(int width){
		this.useMetering_Width = width;
	}


}

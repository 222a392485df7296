/*
 * Supplies device facts through the FileInfo interface: getFileName gives a lasting device
 * identifier, getFilePath the brand, getDimensions the screen size, and isValid whether any
 * network is up. Each method first asks PatchProxy with changeQuickRedirect, and a supported
 * result takes the place of its own body. The identifier depends on the privacy grant. Without it,
 * an anonymous id is kept. With it, a stored unique id is read from private prefs, then from file
 * prefs, and failing both a temporary id is used. Both generated ids draw on createUuid, which
 * caches one random value per instance in uuid.
 */
package app.core.service.adapter;

import android.annotation.SuppressLint;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy;
import com.ralsavex.util.interf.NetState;

import app.analytics.AppUtils;
import app.privacy.device.NetworkInfoProvider;
import app.common.api.FileInfo;
import app.service.adapter.PrefsStore;

import java.util.UUID;

@Deprecated
@SuppressLint({"MissingPermission"})
public final class DeviceInfoProvider implements FileInfo {

   // In-memory cache of the granted identifier. While it is empty, getFileName reads the prefs
   // again.
   public String uniqueId = "";

   /**
    * 缓存隐私ID
    */
   public String incognitoId;

   // Cached 32-character hex UUID, shared by every id this instance generates.
   public String uuid;

   // Id order: the anonymous id if privacy is not granted; otherwise cached uniqueId, then private
   // prefs, then file prefs, then a temporary id.
   @Override
   public String getFileName() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32153, new Class[0], String.class);
      if (patchProxyResult.isSupported) {
         return (String) patchProxyResult.result;
      }
      // A second proxy check, passing a false boolean, can also supply the id before any local
      // logic runs.
      PatchProxyResult uniqueIdResult = PatchProxy.proxy(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect,
            false, 32154, new Class[]{Boolean.TYPE}, String.class);
      if (uniqueIdResult.isSupported) {
         return (String) uniqueIdResult.result;
      }
      // 未同意隐私政策时使用匿名ID
      if (!ZZPrivacyPolicy.INSTANCE.isGranted()) {
         PatchProxyResult incognitoResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32187, new Class[0], String.class);
         if (incognitoResult.isSupported) {
            return (String) incognitoResult.result;
         }
         // The anonymous id is loaded or created once per instance and persisted, so it survives
         // restarts.
         if (this.incognitoId == null) {
            PrefsStore privatePrefs = (PrefsStore) BaseService.privatePrefs;
            this.incognitoId = privatePrefs.getString3("INCOGNITO_DEVICE_ID", null);
            if (this.incognitoId == null) {
               this.incognitoId = createUuid();
               // createUuid yields 32 hex characters, so dropping the first 10 leaves 22. The
               // result is "incognito_" plus 22 characters.
               if (this.incognitoId.length() > 10) {
                  this.incognitoId = this.incognitoId.substring(10);
               }
               this.incognitoId = "incognito_" + this.incognitoId;
               privatePrefs.putString3("INCOGNITO_DEVICE_ID", this.incognitoId);
            }
         }
         return this.incognitoId;
      }
      if (!BaseService.strings().isEmpty(this.uniqueId, false)) {
         return this.uniqueId;
      }
      PrefsStore privatePrefs = (PrefsStore) BaseService.privatePrefs;
      // Private prefs win. A value found only in file prefs is copied into private prefs, so later
      // reads find it there.
      if (privatePrefs.hasKey("RALSAVEX_UNIQUE_ID")) {
         this.uniqueId = privatePrefs.getString3("RALSAVEX_UNIQUE_ID", "");
      } else {
         PrefsStore filePrefs = (PrefsStore) BaseService.filePrefs;
         if (filePrefs.hasKey("RALSAVEX_UNIQUE_ID")) {
            this.uniqueId = filePrefs.getString3("RALSAVEX_UNIQUE_ID", "");
            privatePrefs.putString3("RALSAVEX_UNIQUE_ID", this.uniqueId);
         }
      }
      // A stored empty string counts as missing and falls through to the temporary id.
      if (!BaseService.strings().isEmpty(this.uniqueId, false)) {
         return this.uniqueId;
      }
      // The temporary id is saved under its own key, so it never replaces a real unique id but
      // stays stable across calls.
      String tempId = privatePrefs.getString3("RALSAVEX_UNIQUE_ID_TEMP", "");
      if (BaseService.strings().isEmpty(tempId, false)) {
         tempId = AppUtils.newBuilderFromString("not_get_imei").append(createUuid()).toString();
         privatePrefs.putString3("RALSAVEX_UNIQUE_ID_TEMP", tempId);
      }
      return tempId;
   }

   @Override
   public String getFilePath() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32169, new Class[0], String.class);
      if (patchProxyResult.isSupported) {
         return (String) patchProxyResult.result;
      }
      return app.privacy.device.DeviceInfoProvider.INSTANCE.getBrand();
   }

   // Returns {width, height} in pixels. On any failure, the entries not yet set stay 0.
   @Override
   public int[] getDimensions() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32172, new Class[0], int[].class);
      if (patchProxyResult.isSupported) {
         return (int[]) patchProxyResult.result;
      }
      int[] iArr = new int[2];
      try {
         Display defaultDisplay = ((WindowManager) BaseService.app().getAppContext().getSystemService("window")).getDefaultDisplay();
         iArr[0] = defaultDisplay.getWidth();
         iArr[1] = defaultDisplay.getHeight();
         // When the brand matches either name (case ignored) and the force_fsg_nav_bar global
         // setting is nonzero, the navigation bar height is added to the height.
         if (("xiaomi".equalsIgnoreCase(getFilePath()) || "redmi".equalsIgnoreCase(getFilePath())) && Settings.Global.getInt(BaseService.app().getAppContext().getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            iArr[1] = iArr[1] + getNavigationBarHeight();
         }
      } catch (Throwable th) {
         th.printStackTrace();
      }
      return iArr;
   }

   // Returns the screen width taken from getDimensions.
   @Override
   public int getFileType() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32173, new Class[0], Integer.TYPE);
      if (patchProxyResult.isSupported) {
         return ((Integer) patchProxyResult.result).intValue();
      }
      return getDimensions()[0];
   }

   // True for every state except NET_NO, including NET_UNKNOWN.
   @Override
   public boolean isValid() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32179, new Class[0], Boolean.TYPE);
		return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() :
				getNetState() != NetState.NET_NO;
	}

   public NetState getNetState() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32177, new Class[0], NetState.class);
      if (patchProxyResult.isSupported) {
         return (NetState) patchProxyResult.result;
      }
      NetState netState = NetState.NET_UNKNOWN;
      NetworkInfo activeNetworkInfo = NetworkInfoProvider.INSTANCE.getActiveNetworkInfo2(BaseService.app().getAppContext());
      // No active network, or one that is neither connected nor connecting, counts as NET_NO.
      if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
         return NetState.NET_NO;
      }
      // Type 0 is mobile and is graded by subtype. Type 1 is Wi-Fi. Any other type yields
      // NET_UNKNOWN.
      switch (activeNetworkInfo.getType()) {
         case 0:
            // Subtypes are grouped by generation, e.g. 13 gives NET_4G and 20 gives NET_5G.
            // Unlisted subtypes give NET_UNKNOWN.
            switch (activeNetworkInfo.getSubtype()) {
                    case 1:
						case 2:
						case 4:
						case 7:
						case 11:
						case 16:
							return NetState.NET_2G;
						case 3:
						case 5:
						case 6:
						case 8:
						case 9:
						case 10:
						case 12:
						case 14:
						case 15:
						case 17:
							return NetState.NET_3G;
						case 13:
            case 18:
            case 19:
               return NetState.NET_4G;
            case 20:
               return NetState.NET_5G;
            default:
               return netState;
         }
         case 1:
            return NetState.NET_WIFI;
         default:
            return netState;
      }
   }

   public final String createUuid() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32159, new Class[0], String.class);
      if (patchProxyResult.isSupported) {
         return (String) patchProxyResult.result;
      }
      // Generated once per instance, lowercased with dashes removed, so the 36-character UUID text
      // becomes 32 hex characters.
      if (TextUtils.isEmpty(this.uuid)) {
         this.uuid = UUID.randomUUID().toString().toLowerCase().replaceAll("-", "");
      }
      return this.uuid;
   }

   public int getNavigationBarHeight() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32167, new Class[0], Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Integer) patchProxyResult.result).intValue();
		}
		int identifier =
				BaseService.app().getAppContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
      // getIdentifier returns 0 when the system dimension is absent, and the height is then
      // reported as 0.
      if (identifier > 0) {
         return BaseService.app().getAppContext().getResources().getDimensionPixelSize(identifier);
      }
      return 0;
   }
   // Redirect passed to every PatchProxy call in this class.
   public static ChangeQuickRedirect changeQuickRedirect;
}

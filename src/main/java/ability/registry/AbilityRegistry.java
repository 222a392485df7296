/*
 * Builds a static map from key classes to sets of classes once, at class initialization, by making
 * one register call per pair, and AbilityLookup.getAbilities reads from that map. register creates
 * the map and each key's HashSet on first use, so a repeated pair collapses into one entry and
 * insertion order is lost. The static block and register each first ask Robust's PatchProxy, under
 * their own id, whether an installed patch takes over, and they skip their body when one does.
 * Reading any static member, as getAbilities does with changeQuickRedirect, runs this
 * initialization before the map is read.
 */
package ability.registry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.module.boot.NetworkBoot;
import com.ralsavex.zennolio.module.boot.TingyunBoot;
import com.ralsavex.zennolio.module.boot.WebViewBoot;
import com.ralsavex.zennolio.module.boot.ZZHotfixBoot;
import com.ralsavex.zennolio.module.im.IMBoot;
import com.ralsavex.zennolio.module.lego.LegoBoot;
import com.ralsavex.zennolio.module.network.header.ShellWriteReadAbility;
import com.ralsavex.zennolio.webview.function.BroserVideoAbility;
import com.ralsavex.zennolio.webview.function.BroserlmagesAbility;
import com.ralsavex.zennolio.webview.function.ClueSearchAbility;
import com.ralsavex.zennolio.webview.function.CommonJumpAbility;
import com.ralsavex.zennolio.webview.function.GoToTargetUrlAbility;
import com.ralsavex.zennolio.webview.function.IMGroupMemberListAbility;
import com.ralsavex.zennolio.webview.function.IMGroupOnlineMemberCountAbility;
import com.ralsavex.zennolio.webview.function.IMGroupReceiveMessageAbility;
import com.ralsavex.zennolio.webview.function.IMSearchGroupMemberListAbility;
import com.ralsavex.zennolio.webview.function.LoginAbility;
import com.ralsavex.zennolio.webview.function.LoginoutAbility;
import com.ralsavex.zennolio.webview.function.OCRAbility;
import com.ralsavex.zennolio.webview.function.PayAbility;
import com.ralsavex.zennolio.webview.function.RevokePrivacyPolicyAbility;
import com.ralsavex.zennolio.webview.function.SearchCategoryAbility;
import com.ralsavex.zennolio.webview.function.TakePhotoOfIDCardAbility;
import com.ralsavex.zennolio.webview.function.UserPermissionAbility;
import com.ralsavex.zennolio.webview.function.media.GetSystemCameraAbility;
import com.ralsavex.module.core.boot.Boot;
import com.ralsavex.module.kraken.container.AbilityGroupForKraken;
import com.ralsavex.module.media.store.web_ability.NewChooseMediaAbility;
import com.ralsavex.module.rn.ability.RNContainerAbility;
import com.ralsavex.module.rn.bridge.AbilityGroupForRN;
import com.ralsavex.module.share.web_ability.WebShareAbility;
import com.ralsavex.module.shared_image_cache.webview_ability.SharedImageCacheWebViewAbility;
import com.ralsavex.module.web_local_storage.WebLocalStorageAbility;
import com.ralsavex.module.webview.common.ability.app.calendar.CalendarRemindAbility;
import com.ralsavex.module.webview.common.ability.app.callback.EventBusAbility;
import com.ralsavex.module.webview.common.ability.app.callback.PageCallbackAbility;
import com.ralsavex.module.webview.common.ability.app.callback.PageStackAbility;
import com.ralsavex.module.webview.common.ability.app.netproxy.NetProxyAbility;
import com.ralsavex.module.webview.common.ability.app.setup.ZPMPageIdAbility;
import com.ralsavex.module.webview.common.ability.app.storage.SaveImageToAlbumAbility;
import com.ralsavex.module.webview.common.ability.system.media.RecordAbility;
import com.ralsavex.module.webview.common.ability.system.sysinfo.DeviceInfoAbility;
import com.ralsavex.module.webview.common.init.IPv6Boot;
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb;
import com.ralsavex.uilib.moredialog.ability.MoreDialogAbility;
import com.ralsavex.zzkit.core.annotation.WelsaTix;

import app.boot2.ZLogBoot;
import app.boot2.ZpmBoot;
import app.boot2.ApolloConfigBoot;
import app.boot2.AppLifeCycleBoot;
import app.boot2.BuglyBoot;
import app.boot2.AppUpdateBoot;
import app.boot2.CommonBoot;
import app.boot2.CrashHandlerBoot;
import app.boot2.DeviceIdBoot;
import app.boot2.FrescoBoot;
import app.boot2.HotfixBoot;
import app.boot2.CodeCoverageBoot;
import app.boot2.OpenInstallBoot;
import app.boot2.PrivacyBoot;
import app.boot2.PromotionBoot;
import app.boot2.ReactNativeBoot;
import app.boot2.StorageBoot;
import app.boot2.UserPermissionBoot;
import app.boot2.AppConfigBoot;
import app.boot2.VideoUploadBoot;
import app.debug.DebugPageKit;
import app.debug.ImAppIdKit;
import app.debug.LocalLogDecodeKit;
import app.debug.QrScanKit;
import app.debug.QrScanSystemKit;
import app.debug.PermissionPassKit;
import app.debug.PermissionToastKit;
import app.debug.WebViewAbilityKit;
import app.welsatix.network.FloatingEntryKit;
import app.welsatix.network.BootWLE2;
import app.welsatix.kit.RootKitGroup;
import app.login.boot.LoginBoot;
import app.network.header.NetworkHeaderInitializer;
import app.header.MultiPushInitializer;
import app.route.launch.ZZRouterInitializer;
import app.res.dimen.SmallestWidthBoot;
import app.localstorage.LocalStorageInitializer;
import apm.log.ApmLogInitializer;
import filetransfer.boot.BootInitializer;
import referer.boot.RefererBoot;
import app.ui.ids2.FrescoBootstrap;
import debugger.boot.WebDebuggerBoot;
import app.share.qq.boot.QqShareInitTask;
import share.wechat.boot.WeChatShareBootTask;
import app.share.weibo.boot.WeiboShareBootTask;
import app.web.debug.boot.DebugToolBoot;
import app.bridge.intent.PhoneSettingsAbility;
import app.bridge.intent.UrlOpenAbility;
import app.bridge.intent.AppCallAbility;
import app.bridge.support.SupportAbility;
import app.deviceinfo.DeviceInfoAbility2;
import app.bridge.clipboard.ClipboardAbility;
import app.webview.bridge.ability.CloseAbility;
import app.webview.bridge.ability.SlipStatusAbility;
import app.webview.bridge.ability.ZpmRefAbility;
import app.bridge.back.PageBackAbility;
import app.bridge.back.LifecycleEventAbility;
import app.bridge.back.CloseMarkAbility;
import app.bridge.cookie.CookieAbility;
import app.bridge.keyboard.KeyboardAbility;
import app.bridge.keyboard.SoftInputAbility;
import media.playback.VideoPlaybackAbility;
import media.playback.AudioSessionAbility;
import app.bridge.torch.TorchAbility;
import app.webview.bridge.statusbar.StatusBarAbility;
import app.webview.bridge.title.TitleAbility;
import app.webview.bridge.title.TitleBarResetAbility;
import app.webview.bridge.title.HeaderVisibleAbility;
import web.container.bridge.BackgroundColorAbility;
import web.container.bridge.ProgressAbility;
import web.container.bridge.LazyImageAbility;
import web.container.bridge.LoadingAbility;
import web.container.bridge.NativeTitleAbility;
import web.container.bridge.HideHeadAbility;
import app.webview.bridge.permission.PermissionCheckAbility;
import app.webview.bridge.permission.PermissionGrantAbility;
import app.webview.bridge.scanner.QrScanAbility;
import app.webview.bridge.skeleton.CloseSkeletonAbility;
import app.webview.bridge.image.SaveTempPicAbility;
import app.bridge.loading.UrlLoadingAbility;
import app.vibrate.SystemShakeAbility;
import app.web.debug.alert.DebugAlert;
import app.webview.dialog.ability.CloseOnTouchOutsideAbility;
import app.webview.dialog.ability.UpdateHalfWebViewAbility;
import app.webview.prerender.PrerenderBridge;
import app.faceverify.FaceVerifyAbility;
import webview.ability.close.CloseMarksAbility;
import webview.bridge.AddressBridge;
import webview.bridge.SlideBridge;
import web.bridge.BackInterceptAbility;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Central table from a key class to the set of classes registered under it. Ability groups for RN,
 * Kraken and Web, WelsaTix entries and Boot tasks are all kept the same way, so one lookup path
 * serves every kind.
 */
public class AbilityRegistry {
    /**
     * 核心的抽离存放地，WelsaTix 和 Boot 也需要像 ABility 一样利用 AbilityLookup 进行管理
     */
    public static Map<Class, Set<Class>> abilityMap = null;
    /**
     * Robust patch hook for this class; AbilityLookup also passes it with id 19244, so a patch
     * registered here can answer lookups made through getAbilities.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // When a patch claims id 19242, none of the registrations below run and abilityMap stays
        // however the patch leaves it; if it stays null, getAbilities returns null for every key.
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19242, new Class[0], void.class).isSupported) {
            // A key can be any Class object: these ten WelsaTix entries are stored and looked up
            // exactly like the ability groups below, through getAbilities(WelsaTix.class).
            register(WelsaTix.class, FloatingEntryKit.class);
            register(WelsaTix.class, WebViewAbilityKit.class);
            register(WelsaTix.class, LocalLogDecodeKit.class);
            register(WelsaTix.class, QrScanKit.class);
            register(WelsaTix.class, QrScanSystemKit.class);
            register(WelsaTix.class, ImAppIdKit.class);
            register(WelsaTix.class, RootKitGroup.class);
            register(WelsaTix.class, DebugPageKit.class);
            register(WelsaTix.class, PermissionPassKit.class);
            register(WelsaTix.class, PermissionToastKit.class);
            // Fifteen distinct classes, so getAbilities(AbilityGroupForRN.class) yields a list of
            // 15. CloseAbility, PhoneSettingsAbility, SupportAbility, PageCallbackAbility and
            // DeviceInfoAbility2 are also registered under the Kraken and Web keys; each key owns
            // a separate HashSet, so registering a class under one group never adds it to another.
            register(AbilityGroupForRN.class, PhoneSettingsAbility.class);
            register(AbilityGroupForRN.class, SupportAbility.class);
            register(AbilityGroupForRN.class, NewChooseMediaAbility.class);
            register(AbilityGroupForRN.class, PageCallbackAbility.class);
            register(AbilityGroupForRN.class, DeviceInfoAbility.class);
            register(AbilityGroupForRN.class, PageStackAbility.class);
            // DeviceInfoAbility just above and DeviceInfoAbility2 are different classes from
            // different packages, so both stay in the set.
            register(AbilityGroupForRN.class, DeviceInfoAbility2.class);
            register(AbilityGroupForRN.class, ClipboardAbility.class);
            register(AbilityGroupForRN.class, CloseAbility.class);
            register(AbilityGroupForRN.class, NetProxyAbility.class);
            register(AbilityGroupForRN.class, RNContainerAbility.class);
            register(AbilityGroupForRN.class, PageBackAbility.class);
            register(AbilityGroupForRN.class, LifecycleEventAbility.class);
            register(AbilityGroupForRN.class, ZPMPageIdAbility.class);
            register(AbilityGroupForRN.class, CookieAbility.class);
            // Worked trace: these twelve calls name twelve distinct classes, so the Kraken set
            // ends with size 12, and getAbilities(AbilityGroupForKraken.class) copies it into a
            // 12-element ArrayList ordered by HashSet iteration rather than by these lines.
            register(AbilityGroupForKraken.class, StatusBarAbility.class);
            register(AbilityGroupForKraken.class, CloseAbility.class);
            register(AbilityGroupForKraken.class, PhoneSettingsAbility.class);
            register(AbilityGroupForKraken.class, SupportAbility.class);
            register(AbilityGroupForKraken.class, UrlOpenAbility.class);
            register(AbilityGroupForKraken.class, VideoPlaybackAbility.class);
            register(AbilityGroupForKraken.class, PageCallbackAbility.class);
            register(AbilityGroupForKraken.class, CommonJumpAbility.class);
            register(AbilityGroupForKraken.class, SystemShakeAbility.class);
            register(AbilityGroupForKraken.class, DeviceInfoAbility2.class);
            register(AbilityGroupForKraken.class, TorchAbility.class);
            register(AbilityGroupForKraken.class, KeyboardAbility.class);
            // The Web group has the most calls, 77 of them. Giving web containers another ability
            // only means adding one line here; a line repeated by mistake is absorbed by the
            // HashSet instead of appearing twice in the lookup result.
            register(AbilityGroupForWeb.class, TitleAbility.class);
            register(AbilityGroupForWeb.class, FaceVerifyAbility.class);
            register(AbilityGroupForWeb.class, DebugAlert.class);
            register(AbilityGroupForWeb.class, LoadingAbility.class);
            register(AbilityGroupForWeb.class, ZpmRefAbility.class);
            register(AbilityGroupForWeb.class, BackInterceptAbility.class);
            register(AbilityGroupForWeb.class, TorchAbility.class);
            register(AbilityGroupForWeb.class, SlipStatusAbility.class);
            register(AbilityGroupForWeb.class, CloseAbility.class);
            register(AbilityGroupForWeb.class, VideoPlaybackAbility.class);
            // CloseMarkAbility here and CloseMarksAbility further down are separate classes in
            // separate packages, so both are kept.
            register(AbilityGroupForWeb.class, CloseMarkAbility.class);
            register(AbilityGroupForWeb.class, MoreDialogAbility.class);
            register(AbilityGroupForWeb.class, EventBusAbility.class);
            register(AbilityGroupForWeb.class, LoginoutAbility.class);
            register(AbilityGroupForWeb.class, AppCallAbility.class);
            register(AbilityGroupForWeb.class, AddressBridge.class);
            register(AbilityGroupForWeb.class, LifecycleEventAbility.class);
            register(AbilityGroupForWeb.class, ZPMPageIdAbility.class);
            register(AbilityGroupForWeb.class, PermissionGrantAbility.class);
            register(AbilityGroupForWeb.class, DeviceInfoAbility.class);
            register(AbilityGroupForWeb.class, PageStackAbility.class);
            register(AbilityGroupForWeb.class, SharedImageCacheWebViewAbility.class);
            register(AbilityGroupForWeb.class, QrScanAbility.class);
            register(AbilityGroupForWeb.class, ShellWriteReadAbility.class);
            register(AbilityGroupForWeb.class, BroserVideoAbility.class);
            register(AbilityGroupForWeb.class, ClipboardAbility.class);
            register(AbilityGroupForWeb.class, OCRAbility.class);
            register(AbilityGroupForWeb.class, WebLocalStorageAbility.class);
            register(AbilityGroupForWeb.class, CommonJumpAbility.class);
            register(AbilityGroupForWeb.class, PayAbility.class);
            register(AbilityGroupForWeb.class, UrlLoadingAbility.class);
            register(AbilityGroupForWeb.class, LoginAbility.class);
            register(AbilityGroupForWeb.class, BackgroundColorAbility.class);
            register(AbilityGroupForWeb.class, CloseMarksAbility.class);
            register(AbilityGroupForWeb.class, SaveTempPicAbility.class);
            register(AbilityGroupForWeb.class, IMGroupMemberListAbility.class);
            register(AbilityGroupForWeb.class, PhoneSettingsAbility.class);
            register(AbilityGroupForWeb.class, SupportAbility.class);
            register(AbilityGroupForWeb.class, PageCallbackAbility.class);
            register(AbilityGroupForWeb.class, IMGroupOnlineMemberCountAbility.class);
            register(AbilityGroupForWeb.class, SystemShakeAbility.class);
            register(AbilityGroupForWeb.class, IMSearchGroupMemberListAbility.class);
            register(AbilityGroupForWeb.class, UserPermissionAbility.class);
            register(AbilityGroupForWeb.class, SlideBridge.class);
            register(AbilityGroupForWeb.class, StatusBarAbility.class);
            register(AbilityGroupForWeb.class, NetProxyAbility.class);
            register(AbilityGroupForWeb.class, RevokePrivacyPolicyAbility.class);
            register(AbilityGroupForWeb.class, TitleBarResetAbility.class);
            register(AbilityGroupForWeb.class, LazyImageAbility.class);
            register(AbilityGroupForWeb.class, PermissionCheckAbility.class);
            register(AbilityGroupForWeb.class, ProgressAbility.class);
            register(AbilityGroupForWeb.class, WebShareAbility.class);
            register(AbilityGroupForWeb.class, SearchCategoryAbility.class);
            register(AbilityGroupForWeb.class, ClueSearchAbility.class);
            register(AbilityGroupForWeb.class, CookieAbility.class);
            register(AbilityGroupForWeb.class, KeyboardAbility.class);
            register(AbilityGroupForWeb.class, HideHeadAbility.class);
            register(AbilityGroupForWeb.class, SaveImageToAlbumAbility.class);
            // NewChooseMediaAbility is also in the RN set; this call adds it to the Web set only.
            register(AbilityGroupForWeb.class, NewChooseMediaAbility.class);
            register(AbilityGroupForWeb.class, UrlOpenAbility.class);
            register(AbilityGroupForWeb.class, AudioSessionAbility.class);
            register(AbilityGroupForWeb.class, DeviceInfoAbility2.class);
            register(AbilityGroupForWeb.class, CloseOnTouchOutsideAbility.class);
            register(AbilityGroupForWeb.class, RecordAbility.class);
            register(AbilityGroupForWeb.class, HeaderVisibleAbility.class);
            register(AbilityGroupForWeb.class, SoftInputAbility.class);
            register(AbilityGroupForWeb.class, NativeTitleAbility.class);
            register(AbilityGroupForWeb.class, TakePhotoOfIDCardAbility.class);
            register(AbilityGroupForWeb.class, PrerenderBridge.class);
            register(AbilityGroupForWeb.class, BroserlmagesAbility.class);
            register(AbilityGroupForWeb.class, IMGroupReceiveMessageAbility.class);
            register(AbilityGroupForWeb.class, GetSystemCameraAbility.class);
            register(AbilityGroupForWeb.class, PageBackAbility.class);
            register(AbilityGroupForWeb.class, UpdateHalfWebViewAbility.class);
            register(AbilityGroupForWeb.class, CloseSkeletonAbility.class);
            register(AbilityGroupForWeb.class, CalendarRemindAbility.class);
            register(AbilityGroupForWeb.class, GoToTargetUrlAbility.class);
            // Boot tasks share the same table, with 43 calls under Boot.class. Because each key
            // maps to a HashSet, the list getAbilities returns for Boot.class does not follow the
            // order of these lines, so moving a line here does not change where that task appears
            // in the list.
            register(Boot.class, CrashHandlerBoot.class);
            register(Boot.class, ReactNativeBoot.class);
            register(Boot.class, MultiPushInitializer.class);
            register(Boot.class, BuglyBoot.class);
            register(Boot.class, SmallestWidthBoot.class);
            register(Boot.class, DeviceIdBoot.class);
            register(Boot.class, IPv6Boot.class);
            register(Boot.class, LocalStorageInitializer.class);
            register(Boot.class, LegoBoot.class);
            register(Boot.class, ZpmBoot.class);
            register(Boot.class, ZZHotfixBoot.class);
            register(Boot.class, ZLogBoot.class);
            register(Boot.class, CommonBoot.class);
            register(Boot.class, WebViewBoot.class);
            register(Boot.class, AppLifeCycleBoot.class);
            register(Boot.class, HotfixBoot.class);
            register(Boot.class, WeChatShareBootTask.class);
            // FrescoBoot and the later FrescoBootstrap are different classes in different
            // packages, so both end up in the Boot set.
            register(Boot.class, FrescoBoot.class);
            register(Boot.class, WeiboShareBootTask.class);
            register(Boot.class, BootWLE2.class);
            register(Boot.class, LoginBoot.class);
            register(Boot.class, BootInitializer.class);
            register(Boot.class, NetworkBoot.class);
            register(Boot.class, QqShareInitTask.class);
            register(Boot.class, DebugToolBoot.class);
            register(Boot.class, IMBoot.class);
            register(Boot.class, RefererBoot.class);
            register(Boot.class, WebDebuggerBoot.class);
            register(Boot.class, AppUpdateBoot.class);
            register(Boot.class, ZZRouterInitializer.class);
            register(Boot.class, OpenInstallBoot.class);
            register(Boot.class, ApmLogInitializer.class);
            register(Boot.class, NetworkHeaderInitializer.class);
            register(Boot.class, AppConfigBoot.class);
            register(Boot.class, TingyunBoot.class);
            register(Boot.class, PromotionBoot.class);
            register(Boot.class, PrivacyBoot.class);
            register(Boot.class, StorageBoot.class);
            register(Boot.class, FrescoBootstrap.class);
            register(Boot.class, UserPermissionBoot.class);
            register(Boot.class, ApolloConfigBoot.class);
            register(Boot.class, CodeCoverageBoot.class);
            // Last registration: when the block runs unpatched, the map afterwards holds exactly
            // five keys, namely WelsaTix, AbilityGroupForRN, AbilityGroupForKraken,
            // AbilityGroupForWeb and Boot.
            register(Boot.class, VideoUploadBoot.class);
        }
    }

    /**
     * Adds one key-to-class pair, creating the map and the key's set on first use, so it needs no
     * setup before the first call. Example: the first Kraken call creates an empty set for
     * AbilityGroupForKraken and adds StatusBarAbility; the next Kraken call finds that set and
     * adds CloseAbility, giving size 2. Nothing rejects null arguments, and HashMap and HashSet
     * both accept null, so a null key or class is stored like any other entry.
     */
    public static void register(Class abilityKey, Class ability) {
        // With id 19243 a patch can replace the whole body; when it does, nothing is added here
        // and the pair appears in abilityMap only if the patch itself puts it there.
        if (!PatchProxy.proxy(new Object[]{abilityKey, ability}, null, changeQuickRedirect, true, 19243, new Class[]{Class.class, Class.class}, void.class).isSupported) {
            // The map starts out null, and the first unpatched register call creates it; when the
            // static block runs unpatched, that is its first registration.
            if (abilityMap == null) {
                abilityMap = new HashMap<>();
            }

            // One set per key: it is created on the key's first registration and reused by every
            // later call for that key.
            Set<Class> abilitySet = abilityMap.get(abilityKey);
            if (abilitySet == null) {
                abilitySet = new HashSet<>();
                abilityMap.put(abilityKey, abilitySet);
            }

            // HashSet.add ignores a class the set already holds, so a duplicate call for the same
            // key leaves the set unchanged, while the same class under a different key goes into
            // that key's own set.
            abilitySet.add(ability);
        }
    }
}

/*
 * Carries one route request: the scheme, path segments and key-value extras that make up a route
 * URL, plus intent flags, request code, animations and a result callback. Callers fill extras
 * through the put methods, which store scalars as Strings in a Bundle, and then call a jump
 * method. jumpInternal resolves a Context from the sender and, by type and action, hands this bus
 * to a jump executor, an invoke holder or the error handler. notifySuccess and notifyFailure log
 * the outcome and pass it to the callback. Most methods first ask PatchProxy whether a replacement
 * result is supported and, if so, return it without running their own body.
 */
package com.ralsavex.zzrouter.vo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.router.RouteCallback;
import app.router2.JumpExecutor;
import app.router2.RouteDispatcher;
import app.router2.RouteErrorHandler;
import app.router2.RouteHolder;
import app.lib.router.model.BaseBus;
import app.lib.router.util.UrlCodec;
import app.log.Logger2;
import app.support.text.util.StringBuilderHelper;

import java.io.Serializable;
import java.util.Set;

/**
 * 封装跳转需要的必要信息
 */
public class RouteBus extends BaseBus<RouteBus> implements Parcelable {

    /**
     * Static redirect handle passed to the PatchProxy.proxy calls in this class; the result's
     * isSupported flag decides whether a method returns proxy.result or runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 搭配 extras 使用；如果不为空，getUrl() 直接返回它，extras 中的参数不再参与拼接
     */
    public Uri uri;

    /**
     * 触发request的标志
     */
    public int intentFlags = 0;

    /**
     * intent的requestCode
     */
    public int requestCode = 0;

    /**
     * 跳转回调
     */
    public RouteCallback callback;

    /**
     * 路由来源，用于跳转权限校验，默认为 1
     */
    public int jumpSource = 1;

    /**
     * 路由跳转的enter动画
     */
    public int enterAnimation = -1;


    /**
     * 路由跳转的exit动画
     */
    public int exitAnimation = -1;

    /**
     * 跳转参数的 key - value 集合
     */
    public transient Bundle extras;

    /**
     * Starts extras as an empty Bundle through resetExtras(null), so a bus built this way begins
     * with non-null extras; the Parcel constructor below does not do this.
     */
    public RouteBus() {
        resetExtras(null);
    }

    public int getEnterAnimation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35183, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Only the exact String "0" disables the animation: putInt(key, 0) stores "0" and matches,
        // while putBoolean(key, false) stores "false" and does not. Otherwise the field is
        // returned, -1 by default.
        if (extras != null && "0".equals(extras.getString("navigationPushAnimated"))) {
            Logger2.write(10, "[ZZRouter] RouteBus disable enterAnimation");
            return 0;
        }
        return enterAnimation;
    }

    public int getExitAnimation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35184, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Same check as the enter animation, so one extra turns off both animations.
        if (extras != null && "0".equals(extras.getString("navigationPushAnimated"))) {
            Logger2.write(10, "[ZZRouter] RouteBus disable exitAnimation");
            return 0;
        }
        return exitAnimation;
    }
    /**
     * 拼接出完整的路由url
     */
    @NonNull
    public String getUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35208, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A set uri wins outright, and any extras are ignored here even when non-empty.
        if (uri != null) {
            return uri.toString();
        }
        StringBuilder sb = StringBuilderHelper.newBuilderFromStrings("exampleapp", "://").append(type).append('/')
                .append(group)
                .append('/')
                .append(page)
                .append('/')
                .append(action);

        // 拼接参数
        if (extras != null) {
            Set<String> keys = extras.keySet();
            // The '?' is added as soon as there is any key, even if the only key is skipped below.
            if (keys != null && keys.size() > 0) {
                sb.append('?');

                for (String key : keys) {
                    // Entries under this key are left out of the URL text.
                    if ("key_route_bus_instance".equals(key)) {
                        continue;
                    }
                    try {
                        // Both the key and String.valueOf of the value are encoded, so a value
                        // stored already encoded by putStringEncoded(key, value, true) is encoded
                        // a second time here.
                        sb.append(UrlCodec.encode(key))
                                .append('=')
                                .append(UrlCodec.encode(String.valueOf(extras.get(key))))
                                .append("&");
                    } catch (Exception e) {
                        // A failed encode is logged and the loop moves on to the next key rather
                        // than stopping the URL.
                        Logger2.writeWithThrowable(30, "zzrouter toFormatStringException", e);
                    }
                }

                // Drops the last character: the trailing '&' after at least one pair, or the lone
                // '?' when every key was skipped. The prefix keeps the length positive.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
            }
        }

        return sb.toString();
    }

    /**
     * 基于当前的context进行跳转操作
     *
     * @param context
     */
    public void jumpFromContext(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 35203, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // A Context that is not an Activity resolves to RouteDispatcher.appContext inside
        // jumpInternal, while JumpExecutor still receives the original object.
        jumpInternal(context);
    }

    /**
     * 基于当前的fragment进行跳转操作
     *
     * @param fragment
     */
    public void jumpFromFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 35204, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        jumpInternal(fragment);
    }

    /**
     * The names callers use for a jump: the sender is an Activity, a Fragment or any Context.
     */
    public void navigate(Object sender) {
        jumpInternal(sender);
    }

    /**
     * Same as navigate; neither alias makes its own PatchProxy check, so only jumpInternal's check
     * applies.
     */
    public void start(Object sender) {
        jumpInternal(sender);
    }

    /**
     * action执行路由跳转处理
     *
     * @param sender activity或者fragment
     */
    public final void jumpInternal(Object sender) {
        if (PatchProxy.proxy(new Object[]{sender}, this, changeQuickRedirect, false, 35205, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A Fragment contributes its host activity, which is null while it is detached. That case
        // and any non-Activity sender fall back to the app context.
        boolean isFragment = sender instanceof Fragment;

        Context senderCtx = isFragment ? ((Fragment) sender).getActivity() :
                (sender instanceof Activity) ? (Context) sender : null;
        if (senderCtx == null) {
            senderCtx = RouteDispatcher.appContext;
        }

        // Only type "jump" is accepted; anything else reports -3. Within it, action "jump" passes
        // the raw sender to JumpExecutor, "invoke" passes the resolved Context to RouteHolder, and
        // any other action reports -7.
        if ("jump".equals(type)) {
            switch (action) {
                case "jump":
                    JumpExecutor.getInstance().exec(sender, this);
                    break;
                case "invoke":
                    RouteHolder.getInstance().exec(senderCtx, this);
                    break;
                default:
                    RouteErrorHandler.handleError(senderCtx, this, -7);
                    break;
            }
        } else {
            RouteErrorHandler.handleError(senderCtx, this, -3);
        }
    }

    /**
     * 执行跳转失败
     */
    public void notifyFailure(int errorCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 35211, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The message is built only when level 30 logging is on. Codes -1 to -7 map to fixed
        // texts, except -5, which has none and prints "unknown".
        if (Logger2.isEnabled(30)) {
            //@formatter:off
            Logger2.write(30, StringBuilderHelper.newBuilderAppendIntString("[ZZRouter] Router Navigation Failed : ", errorCode, " - ")
                    .append(errorCode == -1    ? "权限禁止，请查看权限配置文件"
                            : errorCode == -2 ? "找不到指定路径，请检查 Route 注解是否配置成功"
                            : errorCode == -3  ? "非法协议"
                            : errorCode == -4 ? "IRouteJumper 接口实现有问题，请检查"
                            : errorCode == -6 ? "没有找到至指定的InvokeLine，请看看调用处的配置"
                            : errorCode == -7  ? "统跳协议中的action取值非法"
                            : "unknown").append(" ")
                            .append(toString()).toString());
            //@formatter:on
        }
        // The callback is optional; with none set, the failure is only logged.
        if (callback != null) {
            callback.onFail(this, errorCode);
        }
    }

    /**
     * 执行跳转成功
     */
    public void notifySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35210, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logged at level 10 with the full toString, which rebuilds the URL.
        if (Logger2.isEnabled(10)) {
            Logger2.write(10, StringBuilderHelper.newBuilderFromString("[ZZRouter] Router Navigation Success : ").append(toString()).toString());
        }
        if (callback != null) {
            callback.onFinish(this);
        }
    }

    ///////////// -- put参数部分 -- ////////////

    /**
     * The request code the opened activity answers with; 0 starts it without waiting for a result.
     */
    public RouteBus setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public RouteBus putInt(String key, int value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, 35189, new Class[]{String.class, Integer.TYPE}, RouteBus.class);
        if (proxy.isSupported) {
            return (RouteBus) proxy.result;
        }
        // Ints are stored as their decimal String, so 42 becomes "42" and getUrl prints it
        // unchanged.
        return putStringEncoded(key, String.valueOf(value), false);
    }

    public RouteBus putParcelable(String key, Parcelable value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 35200, new Class[]{String.class, Parcelable.class}, RouteBus.class);
        if (proxy.isSupported) {
            return (RouteBus) proxy.result;
        }
        // extras is null after unparceling, so it is created lazily here, as in the other puts.
        if (extras == null) {
            extras = new Bundle();
        }

        // A null value is ignored: nothing is stored and any earlier value under the key stays.
        if (value != null) {
            extras.putParcelable(key, value);
        }
        return this;
    }

    public RouteBus putSerializable(String key, Serializable value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 35199, new Class[]{String.class, Serializable.class}, RouteBus.class);
        if (proxy.isSupported) {
            return (RouteBus) proxy.result;
        }
        if (extras == null) {
            extras = new Bundle();
        }

        if (value != null) {
            extras.putSerializable(key, value);
        }
        return this;
    }


    public RouteBus putInteger(String key, Integer value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 35190, new Class[]{String.class, Integer.class}, RouteBus.class);
        if (proxy.isSupported) {
            return (RouteBus) proxy.result;
        }
        // A null Integer is stored as "0" rather than being left out.
        return putStringEncoded(key, value == null ? "0" : String.valueOf(value), false);
    }

    public RouteBus putLong(String key, Long value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 35192, new Class[]{String.class, Long.class}, RouteBus.class);
        if (proxy.isSupported) {
            return (RouteBus) proxy.result;
        }
        return putStringEncoded(key, value == null ? "0" : String.valueOf(value), false);
    }

    /** Stored as its String form like the other scalar puts, e.g. 1.5f becomes "1.5". */
    public RouteBus putFloat(String key, float value) {
        return putStringEncoded(key, String.valueOf(value), false);
    }

    public RouteBus putDouble(String key, double value) {
        return putStringEncoded(key, String.valueOf(value), false);
    }

    public RouteBus putString(String key, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 35186, new Class[]{String.class, String.class}, RouteBus.class);
        if (proxy.isSupported) {
            return (RouteBus) proxy.result;
        }
        return putStringEncoded(key, value, false);
    }

    public final RouteBus putStringEncoded(String key, String value, boolean encoded) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value, new Byte(encoded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35188, new Class[]{String.class, String.class, Boolean.TYPE}, RouteBus.class);
        if (proxy.isSupported) {
            return (RouteBus) proxy.result;
        }
        if (extras == null) {
            extras = new Bundle();
        }
        // With encoded true the value is URL-encoded before storage; with false it is stored as
        // given.
        extras.putString(key, encoded ? UrlCodec.encode(value) : value);
        return this;
    }

    public RouteBus putBoolean(String key, boolean value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35193, new Class[]{String.class, Boolean.TYPE}, RouteBus.class);
        if (proxy.isSupported) {
            return (RouteBus) proxy.result;
        }
        return putStringEncoded(key, String.valueOf(value), false);
    }

    /**
     * 重置额外的参数<code>extras</code>，如果传递的bundle中有合法的值，则按照合法的值进行put操作
     */
    public RouteBus resetExtras(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 35185, new Class[]{Bundle.class}, RouteBus.class);
        if (proxy.isSupported) {
            return (RouteBus) proxy.result;
        }
        // Always replaces the Bundle, so earlier extras are dropped even when bundle is null.
        extras = new Bundle();
        if (bundle == null) {
            return this;
        }

        Set<String> keySet = bundle.keySet();
        for (String key : keySet) {
            Object value = bundle.get(key);
            if (value == null) {
                continue;
            }
            // Order matters: Integer, Long and Boolean are also Serializable, so they are matched
            // first to be stored as Strings. Parcelable is tested before Serializable, so a type
            // that is both is stored as Parcelable. Strings fall through to putSerializable and
            // stay Strings, and values that match neither are dropped.
            if (value instanceof Integer) {
                putInteger(key, (Integer) value);
            } else if (value instanceof Long) {
                putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                Boolean boolValue = (Boolean) value;
                // The Boolean path makes its own PatchProxy check inline and, when no replacement
                // applies, stores "true" or "false".
                PatchProxyResult booleanProxy = PatchProxy.proxy(new Object[]{key, boolValue}, this, changeQuickRedirect, false, 35194, new Class[]{String.class, Boolean.class}, RouteBus.class);
                if (!booleanProxy.isSupported) {
                    putStringEncoded(key, boolValue == null ? "false" : String.valueOf(boolValue), false);
                }
            } else if (Parcelable.class.isAssignableFrom(value.getClass())) {
                putParcelable(key, (Parcelable) value);
            } else if (Serializable.class.isAssignableFrom(value.getClass())) {
                putSerializable(key, (Serializable) value);
            }
        }

        return this;
    }

    public String getRouteUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35207, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getUrl();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35206, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Includes the rebuilt URL and the callback's own toString; notifyFailure and
        // notifySuccess log this string.
        return super.toString() + (" " + getRouteUrl())
                + " requestCode=" + requestCode
                + " intentFlags=" + intentFlags
                + " callback=" + callback
                + " jumpSource=" + jumpSource;
    }

    public static final Creator<RouteBus> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 35214, new Class[]{Parcel.class}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }
            // A second proxy check covers the typed creation; without a replacement it falls back
            // to the Parcel constructor.
            PatchProxyResult typedProxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 35212, new Class[]{Parcel.class}, RouteBus.class);
            return typedProxy.isSupported ? (RouteBus) typedProxy.result : new RouteBus(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 35213, new Class[]{Integer.TYPE}, Object[].class);
            if (proxy.isSupported) {
                return (Object[]) proxy.result;
            }
            return new RouteBus[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 35182, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The write order here must match the Parcel constructor read for read. extras and
        // callback are not written, so they do not survive parceling.
        dest.writeParcelable(this.uri, flags);
        dest.writeInt(this.intentFlags);
        dest.writeInt(this.requestCode);
        dest.writeInt(this.jumpSource);
        dest.writeInt(this.enterAnimation);
        dest.writeInt(this.exitAnimation);
    }

    public RouteBus(Parcel in) {
        // Reads in the order writeToParcel wrote. extras stays null because resetExtras is not
        // called, so getUrl yields the bare path when uri is null, and callback is null.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.intentFlags = in.readInt();
        this.requestCode = in.readInt();
        this.jumpSource = in.readInt();
        this.enterAnimation = in.readInt();
        this.exitAnimation = in.readInt();
    }

}

/*
 * Front door of the router. It holds the static state: init fills the application context and
 * scheme, and the hook sits alongside them. It turns URIs and strings into RouteBus objects and
 * injects bundle values into fields marked with @RouteParam. init loads LineCenter and AuthCenter
 * from a RouteRegistry and must run before any jump, because JumpExecutor reads these tables and
 * falls back to appContext. Injection works by reflection: injectActivity and injectFragment pick
 * a bundle, injectParams checks the class-level annotation and walks same-package superclasses,
 * and injectFields converts each value to the field's type.
 */
package app.router2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zzrouter.annotation.RouteParam;
import com.ralsavex.zzrouter.vo.RouteBus;

import app.log.Logger2;
import app.router.ParseUtils;
import app.router.RouteHook;
import app.router.RouteRegistry;
import app.router.parse.RouteParser;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class RouteDispatcher {
    /**
     * Set by init from the registry. An http or https URI is rewritten under this scheme and stays
     * unrouted while the scheme is null.
     */
    public static String scheme;
    public static RouteHook routeHook;
    /**
     * Application context saved by init; JumpExecutor uses it when the sender yields no context.
     */
    public static Context appContext;
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static RouteBus buildBusFromUri(@Nullable Uri uri){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri},null,changeQuickRedirect,true,35161,new Class[]{Uri.class},RouteBus.class);
        if(result.isSupported){
            return (RouteBus) result.result;
        }
        RouteBus routeBus = null;
        if(uri != null){
            if("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())){
                routeBus = parseHttpUri(uri);
                // parseHttpUri returns null unless PatchProxy supplies a bus. An http link is then
                // parsed as the app's scheme followed by the path that RouteParser.toRoutePath
                // returns for the full URL.
                if(routeBus == null && scheme != null){
                    String s = uri.toString();
                    if(Logger2.isVerbose()) {
                        Logger2.logFormat("%1$s getInstance() from HTTP PROTOCOL: %2$s", "[ZZRouter] ", s);
                    }
                    routeBus = RouteParser.parseUri(Uri.parse(scheme + RouteParser.toRoutePath(s)));
                }
            } else {
                if(Logger2.isVerbose()) {
                    Logger2.logFormat("%1$s getInstance() from EXAMPLEAPP PROTOCOL: %2$s", "[ZZRouter] ", uri.toString());
                }
                routeBus = RouteParser.parseUri(uri);
            }
        }
        // Null input, or a parser that yields null, still produces an empty bus carrying the
        // original uri, so callers get a bus rather than null.
        if(routeBus == null){
            routeBus = new RouteBus();
            routeBus.uri = uri;
        }
        return routeBus;
    }

    private static RouteBus parseHttpUri(Uri uri){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri},null,changeQuickRedirect,true,35162,new Class[]{Uri.class},RouteBus.class);
        if(result.isSupported){
            return (RouteBus) result.result;
        }
        return null;
    }

    public static RouteBus buildBusFromString(@Nullable String uri){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri},null,changeQuickRedirect,true,35163,new Class[]{String.class},RouteBus.class);
        if(result.isSupported){
            return (RouteBus) result.result;
        }
        // A null string becomes an empty bus with a null uri.
        return buildBusFromUri(uri == null ? null : Uri.parse(uri));
    }

    public static RouteBus newBus(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,35159,new Class[0],RouteBus.class);
        if(result.isSupported){
            return (RouteBus) result.result;
        }
        RouteBus routeBus = new RouteBus();
        // Buses from buildBusFromUri get no type here; this factory sets "jump" itself.
        routeBus.type = "jump";
        return routeBus;
    }

    public static void injectActivity(Activity activity) {
        if(PatchProxy.proxy(new Object[]{activity},null,changeQuickRedirect,true,35166,new Class[]{Activity.class},Void.TYPE).isSupported){
            return;
        }
        // The source is the extras of the intent that launched the activity. An intent without
        // extras passes null, and nothing is injected.
        Intent intent = activity.getIntent();
        if (intent != null) {
            injectParams(activity, intent.getExtras());
        }
    }

    public static void injectFragment(Fragment fragment) {
        if(PatchProxy.proxy(new Object[]{fragment},null,changeQuickRedirect,true,35167,new Class[]{Fragment.class},Void.TYPE).isSupported){
            return;
        }
        // Arguments win when present. Otherwise the host activity's intent extras are used, and
        // with no activity or no intent the null arguments make injectParams return at once.
        if(fragment.getArguments() != null || fragment.getActivity() == null || fragment.getActivity().getIntent() == null) {
            injectParams(fragment, fragment.getArguments());
        } else {
            injectParams(fragment, fragment.getActivity().getIntent().getExtras());
        }
    }

    /**
     * 注入参数
     */
    public static void injectParams(final Object targetObj, Bundle urlParams){
        if(PatchProxy.proxy(new Object[]{targetObj,urlParams},null,changeQuickRedirect,true,35168,new Class[]{Object.class,Bundle.class},Void.TYPE).isSupported){
            return;
        }
        if(targetObj == null || urlParams == null){
            return;
        }
        // Without @RouteParam on the class itself, annotated fields are ignored entirely.
        RouteParam annoParam = targetObj.getClass().getAnnotation(RouteParam.class);
        if(annoParam == null){
            return;
        }
        // 对本身的注入
        injectFields(targetObj, targetObj.getClass(), urlParams);
        // 对同包内的超类进行注入
        if(annoParam.checkSuper()){
            String pkgName = targetObj.getClass().getPackage().getName();
            Class tmp = targetObj.getClass().getSuperclass();
            // The walk stops at the first superclass from another package, such as a framework
            // base activity. It passes over same-package classes that lack the annotation without
            // injecting into them.
            while(tmp != null && pkgName.equals(tmp.getPackage().getName())){
                if(tmp.getAnnotation(RouteParam.class) != null){
                    injectFields(targetObj, tmp, urlParams);
                }
                tmp = tmp.getSuperclass();
            }
        }
    }

    /**
     * 将 Bundle 中的值注入到 clazz 中带 {@link RouteParam} 注解的字段
     */
    public static void injectFields(final Object targetObj, final Class<?> clazz, final Bundle urlParams) {
        if(PatchProxy.proxy(new Object[]{targetObj,clazz,urlParams},null,changeQuickRedirect,true,35172,new Class[]{Object.class,Class.class,Bundle.class},Void.TYPE).isSupported){
            return;
        }
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            RouteParam annoParam = field.getAnnotation(RouteParam.class);
            if (annoParam == null) {
                continue;
            }
            // An empty annotation name falls back to the field name, so @RouteParam on a field
            // named id reads the key "id".
            String name = TextUtils.isEmpty(annoParam.name()) ? field.getName() : annoParam.name();
            if(!containKey(urlParams, name)){
                continue;
            }
            Class<?> fieldClass = field.getType();
            try{
                field.setAccessible(true);
                Object obj = urlParams.get(name);
                // A key mapped to null leaves the field's current value in place.
                if(obj == null){
                    continue;
                }
                if (fieldClass == String.class) {
                    // getString gives null when the stored value is not a String, so a numeric
                    // extra never reaches a String field.
                    String v = urlParams.getString(name);
                    if(v != null) {
                        field.set(targetObj, v);
                    }
                } else if (fieldClass == Integer.class || fieldClass == int.class) {
                    // A numeric field takes the value directly when the boxed type matches, or
                    // parses a string. For example, "12" sets 12, while "12.5" or a Long value
                    // yields null and the field keeps its value.
                    Integer v = obj instanceof Integer ? (Integer)obj : (obj instanceof String ? ParseUtils.parseInt((String) obj) : null);
                    if(v != null) {
                        field.set(targetObj, v);
                    }
                } else if (fieldClass == Long.class || fieldClass == long.class) {
                    Long v = obj instanceof Long ? (Long)obj : (obj instanceof String ? ParseUtils.parseLong((String) obj) : null);
                    if(v != null) {
                        field.set(targetObj, v);
                    }
                } else if (fieldClass == Float.class || fieldClass == float.class) {
                    Float v = obj instanceof Float ? (Float)obj : (obj instanceof String ? ParseUtils.parseFloat((String) obj) : null);
                    if(v != null) {
                        field.set(targetObj, v);
                    }
                } else if (fieldClass == Double.class || fieldClass == double.class) {
                    Double v = obj instanceof Double ? (Double)obj : (obj instanceof String ? ParseUtils.parseDouble((String) obj) : null);
                    if(v != null) {
                        field.set(targetObj, v);
                    }
                } else if (fieldClass == Boolean.class || fieldClass == boolean.class) {
                    Boolean v = obj instanceof Boolean ? (Boolean)obj : (obj instanceof String ? ParseUtils.parseBoolean((String) obj) : null);
                    if(v != null) {
                        field.set(targetObj, v);
                    }
                } else if (Parcelable.class.isAssignableFrom(fieldClass)) {
                    Parcelable v = urlParams.getParcelable(name);
                    if(v != null) {
                        field.set(targetObj, v);
                    }
                } else if (Serializable.class.isAssignableFrom(fieldClass)) {
                    Serializable v = urlParams.getSerializable(name);
                    if(v != null) {
                        field.set(targetObj, v);
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 启动Intent
     */
    @Deprecated
    public static void startIntent(Context context, Intent intent, RouteBus routeBus){
        if(context == null || intent == null){
            return;
        }
        // Starting for a result needs an Activity and a positive request code; anything else
        // starts plainly.
        if(routeBus != null && routeBus.requestCode > 0 && context instanceof Activity){
            ((Activity)context).startActivityForResult(intent, routeBus.requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Deprecated
    @Nullable
    public static Intent createIntent(Context context, Class clazz, RouteBus routeBus) {
        if(context == null){
            return null;
        }
        Intent intent = new Intent(context, clazz);
        if(routeBus != null){
            // setFlags comes before addFlags so that the NEW_TASK flag added for non-Activity
            // contexts survives the replacement.
            if(routeBus.intentFlags != 0){
                intent.setFlags(routeBus.intentFlags);
            }
            if(!(context instanceof Activity)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtras(routeBus.extras);
        }
        return intent;
    }

    private static boolean containKey(@Nullable Bundle bundle, @Nullable String key){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle,key},null,changeQuickRedirect,true,35173,new Class[]{Bundle.class,String.class},Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean) result.result).booleanValue();
        }
        boolean flag = false;
        if(bundle != null) {
            try {
                // A null bundle, or an exception while reading it, both count as an absent key.
                flag = bundle.containsKey(key);
            } catch(Exception e){
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * 初始化路由框架
     */
    public static void init(Context context, RouteRegistry routeRegistry) {
        if(PatchProxy.proxy(new Object[]{context,routeRegistry},null,changeQuickRedirect,true,35157,new Class[]{Context.class,RouteRegistry.class},Void.TYPE).isSupported){
            return;
        }
        // Only the application context is kept, so an Activity passed in is not held by this
        // static field.
        appContext = context.getApplicationContext();
        LineCenter.init(routeRegistry.routes);
        // A second PatchProxy check can replace the auth setup. Routes are loaded before it and
        // the scheme after it.
        if(!PatchProxy.proxy(new Object[]{routeRegistry.auths},null,changeQuickRedirect,true,35158,new Class[]{List.class},Void.TYPE).isSupported){
            AuthCenter.instance.init(routeRegistry.auths);
        }
        scheme = routeRegistry.getScheme();
    }
}

/*
 * Converts string route parameters into boxed Boolean, Double, Float, Integer and Long values,
 * giving null where a value cannot be read instead of throwing. Each method first passes its
 * argument to PatchProxy.proxy and returns the supplied result when isSupported is set. Otherwise
 * an empty string gives null, and a parse exception is printed, logged through Logger2 and also
 * gives null. The Double and Float methods also turn infinity and NaN into zero.
 * RouteDispatcher.injectFields calls these methods when a bundle holds a string for a numeric or
 * boolean field.
 */
package app.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.log.Logger2;

public final class ParseUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Boolean parseBoolean(String v){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v},null,changeQuickRedirect,true,35131,new Class[]{String.class},Boolean.class);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        // Empty input returns null before any parsing, so the caller leaves its field unchanged
        // rather than receiving false.
        if(v.length() == 0){
            return null;
        }
        Boolean value = null;
        try {
            // Matching ignores case: "TRUE" gives true, while "yes" or "1" gives false rather than
            // an error.
            value = Boolean.parseBoolean(v);
        } catch (Exception e){
            e.printStackTrace();
            Logger2.log(30, "[ZZRouter] ParseUtils: " + e);
        }
        return value;
    }

    public static Double parseDouble(String v){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v},null,changeQuickRedirect,true,35133,new Class[]{String.class},Double.class);
        if(result.isSupported){
            return (Double) result.result;
        }
        if(v.length() == 0){
            return null;
        }
        Double value = null;
        try {
            double parsed = Double.parseDouble(v);
            // Out-of-range and non-finite text parses without an exception, so it is caught here:
            // "1e400" gives infinity and "NaN" gives NaN, and both become 0.0.
            if(Double.isInfinite(parsed) || Double.isNaN(parsed)) {
                value = 0.0;
            } else {
                value = parsed;
            }
        } catch (Exception e){
            e.printStackTrace();
            Logger2.log(30, "[ZZRouter] ParseUtils: " + e);
        }
        return value;
    }

    public static Float parseFloat(String v){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v},null,changeQuickRedirect,true,35132,new Class[]{String.class},Float.class);
        if(result.isSupported){
            return (Float) result.result;
        }
        if(v.length() == 0){
            return null;
        }
        Float value = null;
        try {
            float parsed = Float.parseFloat(v);
            // The float range is narrower than double's, so "1e39" already parses to infinity and
            // is stored as 0.0f.
            if(Float.isInfinite(parsed) || Float.isNaN(parsed)) {
                value = 0.0f;
            } else {
                value = parsed;
            }
        } catch (Exception e){
            e.printStackTrace();
            Logger2.log(30, "[ZZRouter] ParseUtils: " + e);
        }
        return value;
    }

    public static Integer parseInt(String v){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v},null,changeQuickRedirect,true,35129,new Class[]{String.class},Integer.class);
        if(result.isSupported){
            return (Integer) result.result;
        }
        if(v.length() == 0){
            return null;
        }
        Integer value = null;
        try {
            // Text outside the int range, such as "2147483648", or with a fraction, such as
            // "12.5", throws and ends as null.
            value = Integer.parseInt(v);
        } catch (Exception e){
            e.printStackTrace();
            Logger2.log(30, "[ZZRouter] ParseUtils: " + e);
        }
        return value;
    }

    public static Long parseLong(String v){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v},null,changeQuickRedirect,true,35130,new Class[]{String.class},Long.class);
        if(result.isSupported){
            return (Long) result.result;
        }
        if(v.length() == 0){
            return null;
        }
        Long value = null;
        try {
            // Only whole decimal numbers pass; "12.0" throws and the method returns null.
            value = Long.parseLong(v);
        } catch (Exception e){
            e.printStackTrace();
            Logger2.log(30, "[ZZRouter] ParseUtils: " + e);
        }
        return value;
    }
}

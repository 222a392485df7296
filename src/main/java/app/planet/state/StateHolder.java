package app.planet.state;

import android.content.ComponentName;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.base.permission.Permission;
import com.ralsavex.base.permission.PermissionItem;
import com.ralsavex.base.permission.PermissionValue;
import com.ralsavex.module.privacy.permission.UsageScene;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecated holder. Its static changeQuickRedirect field is where a Robust patch installs its
 * redirect for this class.
 * Reads the {@link Permission} a target activity declares, so a start can ask for it first.
 */
@Deprecated
public class StateHolder {
    /**
     * Stays null until a patch is loaded, and the class's own code runs until then.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static StateHolder instance;

    public static synchronized StateHolder getInstance() {
        if (instance == null) {
            instance = new StateHolder();
        }
        return instance;
    }

    /**
     * The {@link Permission} annotation on the class the intent starts, or null when the intent
     * names no class of this app or the class declares none.
     */
    public Permission getPermission(Intent intent) {
        if (intent == null) {
            return null;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            return null;
        }
        try {
            Class<?> target = Class.forName(component.getClassName(), false, StateHolder.class.getClassLoader());
            return target.getAnnotation(Permission.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The usage scene a {@link Permission} names. */
    public UsageScene getUsageScene(Permission permission) {
        if (permission == null) {
            return UsageScene.UNKNOWN;
        }
        return new UsageScene(permission.sceneId(), permission.sceneName());
    }

    /**
     * One value a declared item: the item's description names the permission (a Manifest
     * permission string) and its block flag is kept.
     */
    public List<PermissionValue> getPermissionValues(Permission permission) {
        List<PermissionValue> values = new ArrayList<>();
        if (permission == null) {
            return values;
        }
        for (PermissionItem item : permission.items()) {
            String name = item.description();
            if (name != null && !name.isEmpty()) {
                values.add(new PermissionValue(name, item.block()));
            }
        }
        return values;
    }

}

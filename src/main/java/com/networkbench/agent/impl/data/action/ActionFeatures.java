/*
 * Captures identifying features of an Android View once, when the object is built, and turns them
 * into a JSON string. The constructor calls setupFromView, which reads the view's text, list
 * position, column, attached name and id tags, view path and screen name, and the alias
 * ActionPageManager holds for that screen. A null view leaves every field at its default: ""
 * everywhere, and "-1" for position and column. The alias is copied into packageName at
 * construction, so an alias registered later never reaches toJson for an existing instance.
 */
package com.networkbench.agent.impl.data.action;

import android.view.View;

import com.networkbench.R;
import com.networkbench.agent.impl.floatbtnmanager.PreferenceStore;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.util.ConvertUtils;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.io.Serializable;

public class ActionFeatures implements Serializable {

    private static final long VERSION_ID = 7620435178023L;

    private static final String FEATURES_NAME = "ActionFeatures";
    /**
     * Marks a missing position or column; hasPosition treats this value the same as an empty
     * string.
     */
    private static final String NO_POSITION = "-1";
    private String text = "";
    private String column = NO_POSITION;
    private String position = NO_POSITION;
    private String path = "";
    private String serialNumber = "";
    private String id = "";
    private String name = "";
    private String packageName = "";

    public String getColumn() {
        return this.column;
    }

    public String getPosition() {
        return this.position;
    }

    public String getPath() {
        return this.path;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public ActionFeatures(View view) {
        setupFromView(view);
    }

    public String getId() {
        return this.id;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    /**
     * Includes both optional parts, text and position, unlike callers of toJson that pass false
     * for either flag.
     */
    public String toJsonString() {
        return toJson(true, true);
    }

    public String getText() {
        if (this.text == null) {
            return "";
        }
        return this.text;
    }

    public String getPositionValue() {
        return this.position;
    }

    /**
     * Absent means empty by StringUtils.isEmpty or equal to NO_POSITION, so a default-built
     * instance reports false.
     */
    public boolean hasPosition() {
        if (StringUtils.isEmpty(this.position))
            return false;
        return !this.position.equals(NO_POSITION);
    }

    private void setupFromView(View view) {
        if (view != null) {
            this.text = ConvertUtils.getViewText(view);
            this.position = PreferenceStore.getViewPosition(view);

            // Column keeps its "-1" default when the instrumentation has no column for this view.
            if (NBSActionInstrumentation.getColumn(view) != null)
                this.column = NBSActionInstrumentation.getColumn(view);

            // Each tag lookup keeps the "" default when the tag is absent; a non-null tag is
            // stored through toString.
            if (view.getTag(R.string.view_attached_content) != null)
                this.name = view.getTag(R.string.view_attached_content).toString();

            if (view.getTag(R.string.view_attached_id) != null)
                this.id = view.getTag(R.string.view_attached_id).toString();

            this.path = ConvertUtils.getViewPath(view);
            this.serialNumber = ConvertUtils.getViewScreenName(view);

            // Must run after serialNumber is set, because the screen name is the lookup key; an
            // unregistered screen gives "".
            this.packageName = ActionPageManager.INSTANCE.getAlias(this.serialNumber);
        }
    }

    /**
     * path and sn are always written; text and position depend on the flags as well as on having a
     * value; id, name and pn appear only when non-empty. Example: text "OK", position "-1", empty
     * id and name gives only text, path and sn keys.
     */
    public String toJson(boolean includeText, boolean includePosition) {
        JsonObject result = new JsonObject();

        // Long text is cut by StringUtils.truncate with a limit of 128 before it is stored in the
        // JSON.
        if ((includeText) && (!StringUtils.isEmpty(this.text)))
            result.add("text", new JsonPrimitive(StringUtils.truncate(this.text, 128)));

        if ((includePosition) && (hasPosition()))
            result.add("position", new JsonPrimitive(this.position));

        result.add("path", new JsonPrimitive(this.path));
        result.add("sn", new JsonPrimitive(this.serialNumber));

        if (!StringUtils.isEmpty(this.id))
            result.add("id", new JsonPrimitive(this.id));

        if (!StringUtils.isEmpty(this.name))
            result.add("name", new JsonPrimitive(this.name));

        if (!StringUtils.isEmpty(this.packageName)) {
            result.add("pn", new JsonPrimitive(this.packageName));
        }

        return result.toString();
    }
}

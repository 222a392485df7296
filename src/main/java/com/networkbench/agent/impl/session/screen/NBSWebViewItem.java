/*
 * Carries a web view's id, size and top-left position, and serialises them as a flat JSON object
 * with the keys id, width, height, left and top.
 */
package com.networkbench.agent.impl.session.screen;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

public class NBSWebViewItem extends HarvestableObject {
    private String webviewId;
    private int webviewWidth;
    private int webviewHeight;
    private int webviewLeft;
    private int webviewTop;

    public NBSWebViewItem(String webviewId, int webviewWidth, int webviewHeight, int webviewLeft, int webviewTop) {
        this.webviewId = webviewId;
        this.webviewWidth = webviewWidth;
        this.webviewHeight = webviewHeight;
        this.webviewLeft = webviewLeft;
        this.webviewTop = webviewTop;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject result = new JsonObject();
        // A null id is written as an empty string, so the id key is always present with a string
        // value.
        result.add("id", new JsonPrimitive(this.webviewId == null ? "" : this.webviewId));
        // Numeric fields are written as given, with no unit conversion or range check.
        result.add("width", new JsonPrimitive(this.webviewWidth));
        result.add("height", new JsonPrimitive(this.webviewHeight));
        result.add("left", new JsonPrimitive(this.webviewLeft));
        result.add("top", new JsonPrimitive(this.webviewTop));
        return result;
    }

}

/*
 * Holds the attribute list sent with each battery report and serializes it as a JSON array of
 * name/value objects in insertion order.
 */
package com.networkbench.agent.impl.performance.coulometry.battery.metrics;

import app.analytics.AppUtils;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.session.screen.NBSBitmapBeansControl;
import com.networkbench.agent.impl.util.PreferenceStore;
import com.networkbench.com.google.gson.JsonArray;

import java.util.List;

public class CommonAttributes extends HarvestableArray {
    private List<Attribute> attributes;

    /**
     * Appends the defaults on each call, so calling it twice without clearAttributes duplicates
     * them.
     */
    public void addDefaults() {
        int process = PreferenceStore.processIndex;

        // The process index is zero-based and sent one-based, so index 0 becomes "1".
        attributes.add(new Attribute("app_process", "" + (process + 1)));
        attributes.add(new Attribute("session_id", NBSBitmapBeansControl.getInstance().getSessionId()));
        attributes.add(new Attribute("bname", PreferenceStore.getInstance().getBundleName()));
    }

    public CommonAttributes() {
        this.attributes = (List) AppUtils.newSynchronizedList();
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();

        for (Attribute attribute : attributes) {
            array.add(attribute.asJsonObject());
        }
        return array;
    }

    public void clearAttributes() {
        attributes.clear();
    }

    public synchronized void addAttribute(Attribute attribute) {
        // Null attributes are dropped silently.
        if (attribute == null) {
            return;
        }

        attributes.add(attribute);
    }
}

/* Stand-in for com.networkbench.agent.impl.harvest.DeviceInformation of the Tingyun APM agent: the device as the agent reports it. */
package com.networkbench.agent.impl.harvest;

import android.os.Build;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.com.google.gson.JsonObject;

public class DeviceInformation extends HarvestableObject {
    public static final String AGENT_VERSION = "stand-in";

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getOsName() {
        return "Android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAgentVersion() {
        return AGENT_VERSION;
    }

    /** The device part of the upload headers. */
    public String initUserHeaderValue() {
        return getManufacturer() + ";" + getModel() + ";" + getOsName() + " " + getOsVersion();
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("manufacturer", getManufacturer());
        object.addProperty("model", getModel());
        object.addProperty("os", getOsName());
        object.addProperty("osVersion", getOsVersion());
        object.addProperty("agentVersion", getAgentVersion());
        return object;
    }
}

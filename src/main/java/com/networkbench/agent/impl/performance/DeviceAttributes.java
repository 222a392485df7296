/*
 * Collects device and app details from the agent into a flat string map for reporting, together
 * with a session id from the bitmap beans control singleton. Each call builds a new map; device
 * keys are added only when device information exists, and app keys only when application
 * information exists.
 */
package com.networkbench.agent.impl.performance;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.ApplicationInformation;
import com.networkbench.agent.impl.harvest.DeviceInformation;
import com.networkbench.agent.impl.session.screen.NBSBitmapBeansControl;

import java.util.HashMap;
import java.util.Map;

public class DeviceAttributes {
    public static Map<String, String> buildAttributes() {
        Map<String, String> result = new HashMap<String, String>();
        DeviceInformation deviceInformation = NBSAgent.getDeviceInformation();
        ApplicationInformation deviceApplication = NBSAgent.getApplicationInformation();
        if (null != deviceInformation) {
            result.put("manufacturer", deviceInformation.getManufacturer() == null ? "" : deviceInformation.getManufacturer());
            result.put("manufacturerModel", deviceInformation.getModel() == null ? "" : deviceInformation.getModel());
            // Null getters are stored as empty strings, except the OS name, which is put as
            // returned; since HashMap accepts null values, os can map to null.
            result.put("os", deviceInformation.getOsName());
            result.put("osVersion", deviceInformation.getOsVersion() == null ? "" : deviceInformation.getOsVersion());
            result.put("agentVersion", deviceInformation.getAgentVersion() == null ? "" : deviceInformation.getAgentVersion());
        }


        if (null != deviceApplication) {
            result.put("appVersion", deviceApplication.getAppVersion() == null ? "" : deviceApplication.getAppVersion());
            result.put("channel", deviceApplication.getChannelId() == null ? "" : deviceApplication.getChannelId());
        }
        result.put("session_id", NBSBitmapBeansControl.getInstance().getSessionId());

        return result;
    }
}

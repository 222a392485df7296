package com.dortefen;

import com.dortefen.api.filter.SDKConfig;

import java.util.ArrayList;

/**
 * The filter groups as JsonUtils reads and writes them with Gson; the field name is the JSON key.
 */
public class GroupInfos {
    private ArrayList<SDKConfig.GroupInfo> groupInfoArray;

    public ArrayList<SDKConfig.GroupInfo> getGroupInfoArray() {
        return groupInfoArray;
    }

    public void setGroupInfoArray(ArrayList<SDKConfig.GroupInfo> groupInfoArray) {
        this.groupInfoArray = groupInfoArray;
    }
}

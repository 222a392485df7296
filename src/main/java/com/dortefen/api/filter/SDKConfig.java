/*
 * Holds SDK configuration in the form Gson fills it: a version string and a list of plugins. Each
 * plugin has an id, a name and groups, and each group has a name, an id and integer effect ids.
 * With the plain Gson that JsonUtils uses, JSON keys must match the field names, such as mVersion
 * and groupInfoArray, so renaming a field changes the expected key. toString renders the tree with
 * one line per plugin and one tab-indented line per group.
 */
package com.dortefen.api.filter;

import java.util.ArrayList;

public class SDKConfig{
	private String mVersion;
	private ArrayList<PluginInfo> mPluginArray;
	
	public ArrayList<PluginInfo> getPluginArray() {
		return mPluginArray;
	}
	public String getVersion() {
		return mVersion;
	}
	public void setPluginArray(ArrayList<PluginInfo> mPluginArray) {
		this.mPluginArray = mPluginArray;
	}
	public void setVersion(String mVersion) {
		this.mVersion = mVersion;
	}
	
	@Override
	public String toString(){
		// Take version 2 and one plugin with id 3 named a, holding one group g with id 1 and
		// effect ids 5 and 6. The result is version:2, then pluginId:3 pluginName:a, then a tab
		// and GroupName:g GroupID:1 EffectIdArray:[5, 6], each on a new line.
		String ret="";
		ret="version:"+this.getVersion();
		
		// A plugin with no group array lists no groups, and a group with no effect ids shows
		// EffectIdArray:null.
		if(mPluginArray==null){
			return ret;
		}
		
		for(int i=0;i<mPluginArray.size();i++){
			PluginInfo tmpPluginInfo=mPluginArray.get(i);
			
			ret+="\n"+"pluginId:"+tmpPluginInfo.getPluginId()+" pluginName:"+tmpPluginInfo.getPluginName();
			for(int j=0;tmpPluginInfo.getGroupInfoArray()!=null && j<tmpPluginInfo.getGroupInfoArray().size();j++){
				GroupInfo tmpGroupInfo=tmpPluginInfo.getGroupInfoArray().get(j);
				ret+="\n\t"+"GroupName:"+tmpGroupInfo.getGroupName()+" GroupID:"+tmpGroupInfo.getGroupID()+" EffectIdArray:"+String.valueOf(tmpGroupInfo.getEffectIdArray());
			}
		}
		
		return ret;
	}
	
	public static class PluginInfo{
		private int pluginId;
		private String pluginName;
		private ArrayList<GroupInfo> groupInfoArray;
		
		public ArrayList<GroupInfo> getGroupInfoArray() {
			return groupInfoArray;
		}
		public int getPluginId() {
			return pluginId;
		}
		public String getPluginName() {
			return pluginName;
		}
		public void setGroupInfoArray(ArrayList<GroupInfo> groupInfoArray) {
			this.groupInfoArray = groupInfoArray;
		}
		public void setPluginId(int pluginId) {
			this.pluginId = pluginId;
		}
		public void setPluginName(String pluginName) {
			this.pluginName = pluginName;
		}
		
	}
	
	public static class GroupInfo{
		private String groupName;
		private int groupID;
		private ArrayList<Integer> effectIdArray;
		
		public ArrayList<Integer> getEffectIdArray() {
			return effectIdArray;
		}
		public int getGroupID() {
			return groupID;
		}
		public String getGroupName() {
			return groupName;
		}
		public void setEffectIdArray(ArrayList<Integer> effectIdArray) {
			this.effectIdArray = effectIdArray;
		}
		public void setGroupID(int groupID) {
			this.groupID = groupID;
		}
		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}
	}
}

/*
 * Persists geofence state in a SharePrefrenceHelper store named PUSH_GF, which ensureOpened opens
 * on first use. Four keys are used. key_geofence_config holds the config JSON string: saveConfig
 * writes it whole, saveFence and removeFence patch one fence at a time, and getConfig parses it.
 * gf_pms maps a fence id to a map of string values: status under gf_st, an SSID JSON array under
 * gf_ws, and token_count arrays under keys the caller chooses. gf_mgs maps a fence id to a list of
 * message strings, and gf_rm_d is a list of fence ids. Every public method is static synchronized
 * and rewrites a whole stored value, so the class lock serializes these read-modify-write
 * sequences, and errors are logged and swallowed.
 */
package com.mob.pushsdk.geofence2;

import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.utils.CollectionUtils;
import com.mob.pushsdk.utils.TokenUtils;
import com.mob.tools.utils.Hashon;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.SharePrefrenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class GeofenceStore {
	/**
	 * Stays null until ensureOpened runs; every public method calls ensureOpened before it touches
	 * this field.
	 */
	private static SharePrefrenceHelper prefs;
	/**
	 * Shared serializer that turns lists and maps back into JSON strings before they are stored.
	 */
	public static Hashon json = new Hashon();
	
	/**
	 * 保存围栏配置信息
	 */
	public synchronized static void saveConfig(String jsonfig) {
		// Replaces the whole config string. saveFence and removeFence change nothing until a
		// config has been saved here.
		try {
			ensureOpened();
			prefs.putString("key_geofence_config", jsonfig);
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}
	
	/**
	 * 读取某个围栏保存的状态值，没有时返回-1
	 */
	public synchronized static int getStatus(String geofenceId) {
		try {
			ensureOpened();
			if (!TextUtils.isEmpty(geofenceId)) {
				// Status is stored as a string, so it is parsed back here. For example,
				// setStatus(id, 1) stores "1" and this returns 1. A missing map, fence entry or
				// gf_st key falls through to -1.
				Map<String, Map> map = (Map<String, Map>)prefs.get("gf_pms");
				if(!CollectionUtils.isEmpty(map)){
					 Map geo = map.get(geofenceId);
					 if(!CollectionUtils.isEmpty(geo) && geo.containsKey("gf_st")){
						 Object obj =  geo.get("gf_st");
						 return  Integer.parseInt((String) obj);
					 }
				}
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
		return -1;
	}
	
	/**
	 * 删除被删除围栏的存储信息
	 */
	public synchronized static void removeParams(String geofenceId) {
		try {
			ensureOpened();
			Map<String, Map> map = (Map<String, Map>)prefs.get("gf_pms");
			if (!CollectionUtils.isEmpty(map)) {
				// Drops the fence's whole parameter map: its status, Wi-Fi list and every count
				// array.
				map.remove(geofenceId);
				prefs.put("gf_pms", map);
		    }
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}
	
	/**
	 * 为某个围栏添加一个Wi-Fi记录（已存在时不重复添加）
	 */
	public static synchronized void addWifi(String geofenceId, String scanWifiSSID) {
		try {
			ensureOpened();
			// The stored gf_ws JSON array is expanded into a list so the new SSID can be checked
			// for duplicates. With no map or no fence entry, a fresh map is started and the list
			// holds only the new SSID. For example, stored a,b plus b stays a,b, while plus c
			// gives a,b,c.
			Map<String, Map> map = (Map<String, Map>) prefs.get("gf_pms");
			List<String> addedWifiList = new ArrayList<>();
			Map geo;
			if (CollectionUtils.isEmpty(map)) {
				map = new HashMap<>();
				geo = new HashMap();
			} else {
				geo = map.get(geofenceId);
				if (CollectionUtils.isEmpty(geo)) {
					geo = new HashMap();
				} else {
					String wifiStr = (String) geo.get("gf_ws");
					if (!TextUtils.isEmpty(wifiStr)) {
						JSONArray wifiArr = new JSONArray(wifiStr);
						if(wifiArr.length() > 0){
							for (int i = 0; i < wifiArr.length(); i++) {
								addedWifiList.add(wifiArr.getString(i));
							}
						}
					}
				}
			}
			if(!addedWifiList.contains(scanWifiSSID)){
				addedWifiList.add(scanWifiSSID);
			}
			geo.put("gf_ws", json.fromObject(addedWifiList));
			// The fence map is put back because it may be newly created and not yet part of the
			// stored map.
			map.put(geofenceId, geo);
			prefs.put("gf_pms", map);
		} catch (Throwable th) {
			Logger2.getInstance().error(th);
		}
	}
	
	/**
	 * 添加报告消息
	 */
	public synchronized static void addMessage(String id, String message) {
		try {
			ensureOpened();
			// Messages are appended in call order and duplicates are kept. A fence seen for the
			// first time starts with a new list.
			Map<String, List<String>> map = (Map<String, List<String>>)prefs.get("gf_mgs");
			List<String> msgList = new ArrayList<String>();
			if (CollectionUtils.isEmpty(map)) {
				map = new HashMap<String, List<String>>();
		    } else if (map.containsKey(id)) {
		    	msgList = map.get(id);
		    	if (CollectionUtils.isEmpty(msgList)) {
					msgList = new ArrayList<String>();
				}
		    }
			msgList.add(message);
			map.put(id, msgList);
			prefs.put("gf_mgs", map);
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}
	
	/**
	 * 删除某个围栏的全部消息
	 */
	public synchronized static void removeMessages(String code) {
		try {
			ensureOpened();
			Map<String, List<String>> map = (Map<String, List<String>>)prefs.get("gf_mgs");
			if (!CollectionUtils.isEmpty(map)) {
				// Removes every message stored for the given fence id at once.
				map.remove(code);
			}
			prefs.put("gf_mgs", map);
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}
	
	/**
	 * Opens the PUSH_GF store with version 1 once, then reuses it; it is synchronized so two first
	 * callers do not both open it.
	 */
	private synchronized static void ensureOpened() {
		if (prefs == null) {
			prefs = new SharePrefrenceHelper(MobSDK.getContext());
			prefs.open("PUSH_GF", 1);
		}
	}
	
	/**
	 * 保存围栏信息，替换配置中同一id的旧围栏
	 */
	public static synchronized void saveFence(Map<String, Object> geofence) {
		try {
			ensureOpened();
			if (!CollectionUtils.isEmpty(geofence)) {
				// The fence is matched by String.valueOf of its d value, the same rule Fence.id
				// uses. If no config has been saved yet, nothing is written.
				String fId = String.valueOf(geofence.get("d"));
				String jsonfig = prefs.getString("key_geofence_config");
				if (!TextUtils.isEmpty(jsonfig) && !TextUtils.isEmpty(fId)) {
					HashMap<String, Object> confMap = json.fromJson(jsonfig);
					List<Map<String, Object>> cfList = (List<Map<String, Object>>)ResHelper.forceCast(confMap.get("cf"));
					if (!CollectionUtils.isEmpty(cfList)) {
						Map<String, Object> old = null;
						for (Map<String, Object> map : cfList) {
							String id = String.valueOf(map.get("d"));
							if (fId.equals(id)) {
								old = map;
								break;
							}
						}
						// The old map is removed by object from the list it came from. The new map
						// is then appended, so a replaced fence moves to the end of cf.
						if (!CollectionUtils.isEmpty(old)) {
							cfList.remove(old);
						}
					} else {
						cfList = new ArrayList();
					}
					cfList.add(geofence);
					confMap.put("cf", cfList);
					prefs.putString("key_geofence_config", json.fromHashMap(confMap));
				}
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}
	
	/**
	 * 添加要删除的围栏id
	 */
	public synchronized static void addRemovedId(String fenceId) {
		try {
			ensureOpened();
			List<String> list = (List<String>)prefs.get("gf_rm_d");
			if (CollectionUtils.isEmpty(list)) {
				list = new ArrayList<String>();
			}
			// Ids are appended without a duplicate check, so adding one id twice stores it twice.
			list.add(fenceId);
			prefs.put("gf_rm_d", list);
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}
	
	/**
	 * 删除某个围栏参数中的指定键
	 */
	public synchronized static void removeParam(String geofenceId, String key) {
		try {
			ensureOpened();
			Map<String, Map> map = (Map<String, Map>)prefs.get("gf_pms");
			if (!CollectionUtils.isEmpty(map)) {
				Map<String, String> geo = map.get(geofenceId);
				// Writes back only when the key was actually present, so removing a missing key
				// costs no store write.
				if (!CollectionUtils.isEmpty(geo) && geo.containsKey(key)) {
					geo.remove(key);
					map.put(geofenceId, geo);
					prefs.put("gf_pms", map);
				}
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}
	
	/**
	 * 获取要删除的围栏id集合
	 */
	public synchronized static List<String> getRemovedIds() {
		try {
			ensureOpened();
			// Returns the stored list as it is, with no copy.
			return (List<String>)prefs.get("gf_rm_d");
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
		return new ArrayList();
	}
	
	/**
	 * 读取当前标记下保存的计数，条目格式为 "标记_计数"，没有时返回0
	 */
	public synchronized static int getIndex(String geofenceId, String stid) {
		try {
			ensureOpened();
			Map<String, Map<String, String>> map = (Map<String, Map<String, String>>)prefs.get("gf_pms");
			if (!CollectionUtils.isEmpty(map)) {
				Map<String, String> geoMap = map.get(geofenceId);
				// Entries under stid are strings of the form token_count. Only the entry that
				// starts with TokenUtils.currentToken, splits into exactly two parts on an
				// underscore, and has a first part that isCurrentToken confirms is used. For
				// example, "abc_3" with current token abc returns 3. A token that contains an
				// underscore splits into more parts and yields 0.
				if (!CollectionUtils.isEmpty(geoMap) && geoMap.containsKey(stid)) {
					String contents = geoMap.get(stid);
					if (!TextUtils.isEmpty(contents)) {
						JSONArray stidLt = new JSONArray(contents);
						if (stidLt.length() > 0) {
							String temp;
							for (int i = 0; i < stidLt.length(); i++) {
								temp = ResHelper.forceCast(stidLt.get(i), "");
								if (!TextUtils.isEmpty(temp) && temp.startsWith(TokenUtils.currentToken())) {
									String[] sss = temp.split("_");
									if (sss.length == 2 && TokenUtils.isCurrentToken(sss[0])) {
										return Integer.parseInt(sss[1]);
									}
								}
							}
						}
					}
				}
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
		return 0;
	}

	/**
	 * 获取某个围栏事件的消息
	 */
	public synchronized static List<String> getMessages(String geofenceId) {
		try {
			ensureOpened();
			Map<String, List<String>> map = (Map<String, List<String>>)prefs.get("gf_mgs");
			if (!CollectionUtils.isEmpty(map)) {
				// Returns the list held in the stored map, or null when this id has no entry.
				return map.get(geofenceId);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
		return new ArrayList<String>();
	}
	
	public synchronized static Map<String, List<String>> getAllMessages() {
		try {
			ensureOpened();
			return (Map<String, List<String>>)prefs.get("gf_mgs");
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
		return null;
	}
	
	public synchronized static List<String> getAllMessageList() {
		try {
			ensureOpened();
			Map<String, List<String>> map = (Map<String, List<String>>)prefs.get("gf_mgs");
			if (!CollectionUtils.isEmpty(map)) {
				// Flattens the messages of all fences into one list. The order follows the stored
				// map's iteration order.
				ArrayList<String> list = new ArrayList<String>();
				for (Map.Entry<String, List<String>> entry : map.entrySet()) {
					if (!CollectionUtils.isEmpty(entry.getValue())) {
						list.addAll(entry.getValue());
					}
				}
				return list;
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
		return null;
	}

	public synchronized static List<String> getWifi(String geofenceId) {
		try {
			ensureOpened();
			Map<String, Map> map = (Map<String, Map>)prefs.get("gf_pms");
			if (!CollectionUtils.isEmpty(map) && map.containsKey(geofenceId)) {
				Map<String, String> geoMap = (Map<String, String>)map.get(geofenceId);
				if (!CollectionUtils.isEmpty(geoMap) && geoMap.containsKey("gf_ws")) {
					String contents = geoMap.get("gf_ws");
					if (!TextUtils.isEmpty(contents)) {
						JSONArray ssidArr = new JSONArray(contents);
						if (ssidArr.length() > 0) {
							ArrayList<String> ssidLts = new ArrayList<>();
							for (int i = 0; i < ssidArr.length(); i++) {
								ssidLts.add((String) ssidArr.getString(i));
							}
							return ssidLts;
						}
					}
				}
			}
		} catch (Throwable t) {
			Logger2.getInstance().debug(t);
		}
		return new ArrayList<String>();
	}
	
	public synchronized static GeofenceConfig getConfig() {
		try {
			ensureOpened();
			String conf =(String)prefs.getString("key_geofence_config");
			if (!TextUtils.isEmpty(conf)) {
				// Builds a GeofenceConfig from the parsed config map; returns null when no config
				// string has been saved.
				Hashon h = new Hashon();
				HashMap<String, Object> confMap = h.fromJson(conf);
				return new GeofenceConfig(confMap);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
		return null;
	}
	
	public synchronized static Map<String, List<String>> getWifiMap() {
		try {
			ensureOpened();
			Map<String, Map> map = (Map<String, Map>)prefs.get("gf_pms");
			if (!CollectionUtils.isEmpty(map)) {
				// Only fences with a non-empty Wi-Fi array get an entry, so a fence without Wi-Fi
				// data is absent rather than mapped to an empty list.
				Map<String, List<String>> retMap = new HashMap<>();
				for (Map.Entry<String, Map> entry : map.entrySet()) {
					Map<String, String> geoMap = entry.getValue();
					if (!CollectionUtils.isEmpty(geoMap)) {
						String contents = geoMap.get("gf_ws");
						if (!TextUtils.isEmpty(contents)) {
							JSONArray ssidArr = new JSONArray(contents);
							if (ssidArr.length()  > 0) {
								ArrayList<String> ssidLts = new ArrayList<>();
								for (int i = 0; i < ssidArr.length(); i++) {
									ssidLts.add((String) ssidArr.getString(i));
								}
								retMap.put((String) entry.getKey(), ssidLts);
							}
						}
					}
				}
				return retMap;
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
		return null;
	}

	/**
	 * 从保存的配置中删除围栏
	 */
	public static synchronized void removeFence(GeofenceConfig.Fence f) {
		try {
			ensureOpened();
			String conf = (String)prefs.getString("key_geofence_config");
			if (!TextUtils.isEmpty(conf)) {
				Hashon h = new Hashon();
				HashMap<String, Object> confMap = h.fromJson(conf);
				List<Map<String, Object>> cfList = (List<Map<String, Object>>)ResHelper.forceCast(confMap.get("cf"));
				if (!CollectionUtils.isEmpty(cfList)) {
					// The stored fence is matched by id as in saveFence, since f comes from another
					// parse of the config and is never the same object.
					for (Map<String, Object> map : cfList) {
						if (String.valueOf(map.get("d")).equals(f.id)) {
							// Breaking right after the removal stops the loop from iterating
							// further over a list it has just changed, which can throw
							// ConcurrentModificationException.
							cfList.remove(map);
							break;
						}
					}
				}
				// Written back as the raw map string, the form saveFence writes and getConfig reads.
				prefs.putString("key_geofence_config", json.fromHashMap(confMap));
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}

	public synchronized static boolean hasMessages() {
		try {
			ensureOpened();
			Map<String, List<String>> map = (Map<String, List<String>>)prefs.get("gf_mgs");
			// Returns true only if at least one fence has a non-empty message list; a fence whose
			// list is empty does not count.
			if (!CollectionUtils.isEmpty(map)) {
				for (Map.Entry<String, List<String>> entry : map.entrySet()) {
					if (!CollectionUtils.isEmpty(entry.getValue())) {
						return true;
					}
				}
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
		return false;
	}

	/**
	 * 设置围栏的状态数据
	 */
	public synchronized static void setStatus(String geofenceId, int inOrOut) {
		try {
			ensureOpened();
			if (!TextUtils.isEmpty(geofenceId)) {
				Map<String, Map> map = (Map<String, Map>)prefs.get("gf_pms");
				if(CollectionUtils.isEmpty(map)){
					 map = new HashMap<String, Map>();
					 Map geo = new HashMap();
					 // Stored as a string, the form that getStatus parses back.
					 geo.put("gf_st", String.valueOf(inOrOut));
					 map.put(geofenceId, geo);
				}else{
					Map geo = map.get(geofenceId);
					if(CollectionUtils.isEmpty(geo)){
						geo = new HashMap();
					}
					geo.put("gf_st", String.valueOf(inOrOut));
					map.put(geofenceId, geo);
				}
				prefs.put("gf_pms", map);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}

	/**
	 * 从某个围栏的消息中删除指定的消息
	 */
	public synchronized static void removeMessageItems(String geofenceId, List<String> contents) {
		try {
			ensureOpened();
			Map<String, List<String>> map = (Map<String, List<String>>)prefs.get("gf_mgs");
			if (!CollectionUtils.isEmpty(map)) {
				List<String> msgList = map.get(geofenceId);
				if (!CollectionUtils.isEmpty(msgList)) {
					// removeAll drops every occurrence of each given string. Messages not named in
					// contents stay in their order.
					msgList.removeAll(contents);
				}
				map.put(geofenceId, msgList);
				prefs.put("gf_mgs", map);
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}

	/**
	 * 将当前标记下的计数加一（没有时从1开始），以 "标记_计数" 的形式保存
	 */
	public synchronized static void incrementCount(String geofenceId, String cellId) {
		try {
			ensureOpened();
			Map<String, Map> map = (Map<String, Map>)prefs.get("gf_pms");
			Map<String, String> geoMap = new HashMap<>();
			JSONArray stidLt = new JSONArray();
			int count = 1;
			if (CollectionUtils.isEmpty(map)) {
				map = new HashMap<>();
				stidLt = new JSONArray();
			} else {
				geoMap = map.get(geofenceId);
				if (CollectionUtils.isEmpty(geoMap)) {
					geoMap = new HashMap<>();
				}
				// Looks for the current token's entry under cellId. For example, stored old_2 and
				// abc_3 with current token abc removes abc_3 and later appends abc_4, which leaves
				// old_2 and abc_4. Entries for other tokens are kept, and with no matching entry
				// the count starts at 1.
				if (geoMap.containsKey(cellId)) {
					String contents = (String) geoMap.get(cellId);
					if (!TextUtils.isEmpty(contents)) {
						stidLt = new JSONArray(contents);
						if (stidLt.length() > 0) {
							int index = -1;
							String temp;
							for (int i = 0; i < stidLt.length(); i++) {
								temp = ResHelper.forceCast(stidLt.get(i), "");
								if (!TextUtils.isEmpty(temp) && temp.startsWith(TokenUtils.currentToken())) {
									String[] sss = temp.split("_");
									if (sss.length == 2 && TokenUtils.isCurrentToken(sss[0])) {
										count = Integer.parseInt(sss[1]) + 1;
										index = i;
										break;
									}
								}
							}
							if (index > -1) {
								// Removing the old entry before appending the new one keeps one
								// entry per token.
								stidLt.remove(index);
							}
						} else {
							stidLt = new JSONArray();
						}
					} else {
						stidLt = new JSONArray();
					}
				} else {
					stidLt = new JSONArray();
				}
			}
			stidLt.put(TokenUtils.currentToken() + '_' + count);
			geoMap.put(cellId, stidLt.toString());
			map.put(geofenceId, geoMap);
			prefs.put("gf_pms", map);
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}


	public synchronized static void removeWifi(String geofenceId, List<String> rmList) {
		try {
			ensureOpened();
			Map<String, Map> map = (Map<String, Map>)prefs.get("gf_pms");
			if (!CollectionUtils.isEmpty(map)) {
				Map<String, String> geoMap = (Map<String, String>)map.get(geofenceId);
				if (!CollectionUtils.isEmpty(geoMap) && geoMap.containsKey("gf_ws")) {
					String contents = geoMap.get("gf_ws");
					if (!TextUtils.isEmpty(contents)) {
						JSONArray ssidArr = new JSONArray(contents);
						ArrayList<String> ssidLts = new ArrayList<>();
						if (ssidArr.length() > 0) {
							for (int i = 0; i < ssidArr.length(); i++) {
								ssidLts.add((String) ssidArr.getString(i));
							}
						}
						// The list is rewritten even when none of rmList matched, and removeAll
						// drops every occurrence of each SSID.
						ssidLts.removeAll(rmList);
						geoMap.put("gf_ws", json.fromObject(ssidLts));
						map.put(geofenceId, geoMap);
						prefs.put("gf_pms", map);
					}
				}
			}
		} catch (Throwable t) {
			Logger2.getInstance().error(t);
		}
	}
}

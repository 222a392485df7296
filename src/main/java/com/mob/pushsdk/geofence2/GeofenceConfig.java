/*
 * Turns a decoded geofence configuration map, the one GeofenceStore.getConfig parses from stored
 * JSON, into switch flags, intervals in milliseconds and a list of Fence objects. Each entry of
 * the cf list becomes one Fence and is kept only if ObjectUtils.isValid accepts it. Parse errors
 * are logged, not thrown, so a caller can get an object that is only partly filled.
 */
package com.mob.pushsdk.geofence2;

import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.utils.CollectionUtils;
import com.mob.pushsdk.utils.ObjectUtils;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeofenceConfig {
	public boolean lspEnabled;
	public boolean lscEnabled;
	/**"mntR" 时间间隔（单位：毫秒，默认15分钟）*/
	public long monitorInterval;
	/**"clcR" 时间间隔（单位：毫秒）*/
	public long collectInterval;
	public long collectDuration;
	public List<Fence> fences;
	
	/**
	 * mntR and clcR are read as minutes and turned into milliseconds. For example, the default
	 * mntR of 15 gives 15 * 60 * 1000 = 900000 ms. clcD is stored as it arrives, with no unit
	 * conversion.
	 */
	public GeofenceConfig(HashMap<String, Object> map) {
		try {
			if(!CollectionUtils.isEmpty(map)){
				lspEnabled = ResHelper.forceCast(map.get("lsp"), Integer.valueOf(0)) == 1;
				lscEnabled = ResHelper.forceCast(map.get("lsc"), Integer.valueOf(0)) == 1;
				monitorInterval = ResHelper.forceCast(map.get("mntR"), Integer.valueOf(15)) * 60 * 1000l;
				collectInterval = ResHelper.forceCast(map.get("clcR"), Integer.valueOf(0)) * 60 * 1000l;
				collectDuration = ResHelper.forceCast(map.get("clcD"), Long.valueOf(0l));
				
				// fences stays null when cf is missing or empty. It is assigned only after the
				// loop finishes, so an element that is not a map throws here and also leaves
				// fences null.
				List cfList = ResHelper.forceCast(map.get("cf"));
				if(!CollectionUtils.isEmpty(cfList)){
					ArrayList<Fence> list = new ArrayList<Fence>();
					for (Object object : cfList) {
						Fence fence = new Fence((Map<String, Object>)object);
						if (ObjectUtils.isValid(fence)) {
							list.add(fence);
						}
					}
					fences = list;
				}
			}
		} catch (Throwable e2) {
			Logger2.getInstance().error(e2);
		}
	}
	
	public static class Fence {
		public String id;
		public double longitude;
		public double latitude;
		public Long radius;
		public int est;
		public boolean repeat;
		/**仅在 repeat 为 true 时读取*/
		public int repeatCount = 0;
		public long endTime;
		public String name;
		public boolean cbEnabled;
		
		/**
		 * String.valueOf turns a missing d or ne into the string "null", not a null reference. If
		 * a cast throws, the fields set before it keep their values and the later ones stay at
		 * their defaults.
		 */
		public Fence(Map<String, Object> map) {
			try {
				id = String.valueOf(map.get("d"));
				name = String.valueOf(map.get("ne"));
				longitude = (Double)ResHelper.forceCast(map.get("lot"));
				latitude = (Double)ResHelper.forceCast(map.get("lat"));
				radius = ResHelper.forceCast(map.get("rds"), Long.valueOf(0l));
				est = (Integer)ResHelper.forceCast(map.get("est"));
				repeat = ResHelper.forceCast(map.get("rpt"), 0) == 1;
				// rptc is read only when rpt equals 1, so a fence that does not repeat always has
				// repeatCount 0.
				if (repeat) {
					repeatCount = ResHelper.forceCast(map.get("rptc"), 0);
				}
				endTime = ResHelper.forceCast(map.get("et"), Long.valueOf(0l));
				cbEnabled = ResHelper.forceCast(map.get("cb"), 0) == 1;
			} catch (Throwable e2) {
				Logger2.getInstance().error(e2);
			}
		}
	}
}

/*
 * Judges whether a location fits its cell: the first coordinates seen for each cell key are kept
 * in an LRU cache, and later locations too far from them fail.
 */
package location.cache;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;

@SuppressLint("NewApi")
public class CellChangeChecker extends CheckTask {

	/**
	 * Keeps at most 100 cells; an evicted cell is re-anchored at whichever location next reports
	 * it.
	 */
	public LruCache<String, Pair<Double, Double>> cellCache = new LruCache<String, Pair<Double, Double>>(100);

	public CellChangeChecker(String tag) {
		super(tag, "check cell");
	}

	@Override
	public void reset() {
		super.reset();
		cellCache.evictAll();
	}

	// passes when the location stays within 6000 of the first location recorded for this cell
	@Override
	public boolean checkCell(Bundle data) {

		String key = data.getString("cellkey");
		Location loc = (Location) data.getParcelable("location");

		if (loc == null) {
			return true;
		}

		if (TextUtils.isEmpty(key)) {
			return false;
		}

		Pair<Double, Double> cached = cellCache.get(key);
		// First sighting of a cell sets its anchor and passes.
		if (cached == null) {
			cellCache.put(key, Pair.create(loc.getLatitude(), loc.getLongitude()));
			return true;
		} else {
			if (GeoMath.distanceBetween(loc.getLatitude(), loc.getLongitude(), cached.first, cached.second) < 6000.0) {
				return true;
			}
		}

		return false;
	}
}

package lanvolor.core;

/**
 * 废弃标记
 */
@Deprecated
public interface LegacyMarker {
}

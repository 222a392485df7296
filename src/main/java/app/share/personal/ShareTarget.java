package app.share.personal;

/**
 * Marker type with no members.
 */
public interface ShareTarget {
}

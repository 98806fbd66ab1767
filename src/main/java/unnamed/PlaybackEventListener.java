/*
 * Declares no members; it only extends BaseMarker, so implementing it marks a type as a
 * BaseMarker.
 */
package unnamed;

public interface PlaybackEventListener extends BaseMarker {}

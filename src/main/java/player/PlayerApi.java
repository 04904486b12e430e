/*
 * Marker interface for players.
 */
package player;

public interface PlayerApi {
}

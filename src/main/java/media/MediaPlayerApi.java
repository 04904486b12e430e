/*
 * Player interface for media, adding nothing to PlayerApi.
 */
package media;

import player.PlayerApi;

public interface MediaPlayerApi extends PlayerApi {
}

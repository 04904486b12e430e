/*
 * Media variant of TimeUtil, adding no members.
 */
package mediautil;

import playerutil.TimeUtil;

public class MediaTimeUtil extends TimeUtil {
}

/*
 * Thin wrappers over android.util.Log, plus handling of the AES key kept in the preference store.
 * getKey reads the key through SdkUtils.readValue and onKeyMissing writes a fresh random one, so
 * SdkUtils.init must have run before either is called.
 */
package util;

import android.util.Base64;
import android.util.Log;

import app.dispatch.PluginDispatcher;

import java.security.SecureRandom;

public final class LogUtils {
    public static final byte[] iv = new byte[16];

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d("GenLoginAuthActivity", msg);
    }

    public static byte[] getKey() {
        String key = SdkUtils.readValue("AES_KEY");
        // An absent entry reads as the empty string and becomes null; otherwise the stored text is
        // Base64-decoded without line wrapping.
        return key.isEmpty() ? null : Base64.decode(key, Base64.NO_WRAP);
    }

    public static void onKeyMissing() {
        // Sixteen random bytes make an AES-128 key, which is stored Base64-encoded without line
        // breaks.
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        PluginDispatcher editor = SdkUtils.openEditor();
        editor.putSetting("AES_KEY", Base64.encodeToString(key, Base64.NO_WRAP));
        editor.commitSettings();
    }

    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}

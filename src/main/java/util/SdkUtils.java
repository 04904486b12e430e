/*
 * Static helpers built around one application context. They cover a private preference store whose
 * entries are looked up by the MD5 hex of their key, AES/CBC encryption to Base64, logging through
 * LogUtils, and descriptions of the network and device. init must run before prefs, readValue or
 * openEditor, because each of them reads the static context. flag is volatile, so a write made
 * through setFlag on one thread is seen by the others.
 */
package util;

import app.dispatch.PluginDispatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SdkUtils {
    public static Context context;
    public static volatile boolean flag;

    public static void init(Context c) {
        // Keeps the application context, which lives as long as the process, rather than whatever
        // component was passed in.
        context = c.getApplicationContext();
    }

    public static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the store.
        return context.getSharedPreferences("ssoconfigs", 0);
    }

    public static String encrypt(byte[] key, String text, byte[] iv) {
        try {
            // Any failure, from a wrong key length to a missing algorithm, returns null; keys must
            // be 16, 24 or 32 bytes long and the IV 16. PKCS5 padding rounds up to whole 16-byte
            // blocks, so 5 bytes of text become 16 bytes of ciphertext and 24 Base64 characters.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static PluginDispatcher openEditor() {
        return new PluginDispatcher(prefs().edit(), 1);
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger(1, d) reads the digest as a positive number and %032x pads it with
            // leading zeros, so the result is always 32 lowercase hex characters, even when the
            // first digest bytes are zero. On any failure the result is the empty string.
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return "";
        }
    }

    public static void setFlag(boolean b) {
        flag = b;
    }

    public static String readValue(String key) {
        // Looks up the MD5 hex of the key, so callers pass the plain name; a missing entry reads
        // as the empty string.
        return prefs().getString(md5(key), "");
    }

    public static void logDebug(String tag, String msg) {
        LogUtils.logDebug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        LogUtils.logInfo(tag, msg);
    }

    public static String getNetworkInfo(Context c) {
        NetworkInfo info = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Returns null when no network is active, and otherwise the type name the platform
        // reports, such as WIFI or MOBILE.
        return info == null ? null : info.getTypeName();
    }

    public static String getDeviceInfo(Context c) {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }
}

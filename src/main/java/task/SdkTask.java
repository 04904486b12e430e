/*
 * Performs one background job picked by the type each constructor fixes: 0 logs an event report, 1
 * encrypts and saves a phone scrip, 2 loads a logo bitmap from a file cache or the network, 3
 * starts a login, 4 fetches configuration, and any other type, as the loader constructor's 5,
 * fetches page options. execute() casts payload and extra to what its case expects, so a
 * mismatched object throws ClassCastException.
 */
package task;

import util.LogUtils;
import util.SdkUtils;
import app.tasks.TaskRunnable;

import callback.LoginCallback;

import config.ConfigHandler;
import config.HostConfig;
import app.dispatch.PluginDispatcher;
import handler.PageOptionHandler;
import listener.ConfigResponseListener;
import loader.PageOptionLoader;
import request.NetworkRequest;
import net.RequestManager;
import auth.AuthBundle;
import request.ConfigRequest;
import request.PageOptionRequest;
import util.BaseTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Runs one job on a worker thread, chosen by type; what payload and extra must hold depends on
 * type, as the casts in execute() show.
 */
public final class SdkTask extends BaseTask {
    // Selects the job that run() performs
    public final int type;
    /**
     * What this holds depends on type: a report, scrip text, logo URL, weak activity reference,
     * config handler or page option loader.
     */
    public Object payload;
    /**
     * The second input for the job, such as the AuthBundle for types 0, 4 and 5, the sim id for
     * type 1 or the activity for type 2.
     */
    public Object extra;

    public SdkTask() {
        this.type = 3;
    }

    /**
     * The scrip becomes payload and the sim id extra, which case 1 saves under the pre_sim_key
     * setting.
     */
    public SdkTask(final Context context, String phoneScrip, String pre_sim_key, String simid) {
        this.type = 1;
        this.payload = phoneScrip;
        this.extra = simid;
    }

    /**
     * Only this constructor passes the context and bundle to BaseTask; the request bundle supplies
     * appid, traceId and appkey for signing.
     */
    public SdkTask(final PageOptionLoader loader, final Context context, AuthBundle bundle, AuthBundle requestBundle) {
        super(context, bundle);
        this.type = 5;
        this.payload = loader;
        this.extra = requestBundle;
    }

    /**
     * Logo job: payload is the logo URL, extra the activity whose b supplies the files directory
     * and whose U receives the bitmap.
     */
    public SdkTask(GenLoginAuthActivity genLoginAuthActivity, String str) {
        this.type = 2;
        this.extra = genLoginAuthActivity;
        this.payload = str;
    }

    /**
     * Type 0 expects an EventReport as payload and type 4 a ConfigHandler; extra is the AuthBundle
     * both cases read.
     */
    public SdkTask(Object o, AuthBundle bundle, int type) {
        this.type = type;
        this.payload = o;
        this.extra = bundle;
    }

    @Override
    public final void execute() {
        // Shared across cases: case 1 stores the ciphertext here and the default case the Base64
        // digest; it stays null if either step fails.
        String result = null;
        switch (this.type) {
            case 0:
                EventReport eventReport = (EventReport) this.payload;
                new PluginDispatcher(7, false).reportLog(eventReport.toJson(), (AuthBundle) this.extra);
                break;
            case 1:
                LogUtils.logInfo("PhoneScripUtils", "start save scrip to sp in sub thread");
                // The time is taken before encrypting, so the stored start time marks when the
                // save began.
                long currentTimeMillis = System.currentTimeMillis();
                byte[] key = LogUtils.getKey();
                // Without a key, onKeyMissing runs, result stays null and the emptiness check
                // below skips writing anything.
                if (key != null) {
                    byte[] iv = LogUtils.iv;
                    result = SdkUtils.encrypt(key, (String) this.payload, iv);
                } else {
                    LogUtils.onKeyMissing();
                }
                // Only a non-empty ciphertext is saved; every value below is written before the
                // single commitSettings call.
                if (!TextUtils.isEmpty(result)) {
                    PluginDispatcher dispatcher = SdkUtils.openEditor();
                    dispatcher.putSetting("phonescripcache", result);
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) dispatcher.target;
                    editor.putLong(SdkUtils.md5("phonescripstarttime"), currentTimeMillis);
                    editor.putInt(SdkUtils.md5("phonescripversion"), 1);
                    dispatcher.putSetting("pre_sim_key", (String) this.extra);
                    dispatcher.commitSettings();
                    break;
                }
                break;
            case 2:
                String logoUrl = (String) this.payload;
                GenLoginAuthActivity activity = (GenLoginAuthActivity) this.extra;
                Bitmap bitmap = null;
                try {
                    // A missing folder is logged and created; a failed mkdirs is only logged and
                    // the job carries on.
                    File externalFilesDir = activity.b.getExternalFilesDir("LogoFile");
                    if (!externalFilesDir.exists()) {
                        LogUtils.log("logo文件夹不存在");
                        if (!externalFilesDir.mkdirs()) {
                            LogUtils.log("logo文件夹创建失败");
                        }
                    }
                    // The cached logo file is named after the md5 of its URL
                    String fileName = SdkUtils.md5(logoUrl);
                    String absolutePath = new File(externalFilesDir + "/" + fileName).getAbsolutePath();
                    LogUtils.log("logo文件路径" + absolutePath);
                    File file = new File(absolutePath);
                    // A cached file is decoded directly; otherwise the image is downloaded, then
                    // saved as PNG so the next call for the same URL reads the file.
                    if (file.isFile() && file.exists()) {
                        LogUtils.log("读取本地文件");
                        bitmap = BitmapFactory.decodeFile(absolutePath);
                    } else {
                        LogUtils.log("读取网络文件");
                        // An IOException from opening or reading the URL skips to the outer catch,
                        // so no bitmap is posted.
                        try (InputStream logoStream = new URL(logoUrl).openStream()) {
                            bitmap = BitmapFactory.decodeStream(logoStream);
                        }
                        try (FileOutputStream fileOutputStream = new FileOutputStream(absolutePath)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            LogUtils.log("保存文件到本地");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The decoded bitmap, which can be null if decoding failed, is posted to
                    // activity.U inside a TaskRunnable.
                    activity.U.post(new TaskRunnable(this, bitmap, 6, false));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // The activity is held weakly so this queued task does not keep it alive; once it
                // is gone there is no login to start.
                GenLoginAuthActivity loginActivity = (GenLoginAuthActivity) ((WeakReference) this.payload).get();
                if (loginActivity == null) {
                    break;
                }
                // logintype is set to 1 and the SdkUtils flag cleared before activity.n starts the
                // login with activity.m and a LoginCallback.
                loginActivity.m.b("logintype", 1);
                SdkUtils.setFlag(false);
                loginActivity.n.j(loginActivity.m, new LoginCallback(this, loginActivity, 5, false));
                break;
            case 4:
                LogUtils.logInfo("UmcConfigHandle", "开始拉取配置..");
                ConfigHandler configHandler = (ConfigHandler) this.payload;
                AuthBundle bundle = (AuthBundle) this.extra;
                // loading guards against overlapping fetches: a second task while one is in flight
                // only logs, and the flag is set before the request goes out.
                if (configHandler.loading) {
                    LogUtils.logDebug("UmcConfigHandle", "正在获取配置中...");
                } else {
                    configHandler.loading = true;
                    ConfigResponseListener listener = new ConfigResponseListener(configHandler, 21);
                    ConfigRequest request = new ConfigRequest();
                    request.version = "1.0";
                    request.platform = "Android";
                    request.deviceId = SdkUtils.readValue("AID");
                    request.flag = "0";
                    request.sdkVersion = "quick_login_android_5.9.12";
                    request.appId = bundle.getString("appid", "");
                    request.sign = SdkUtils.md5(request.buildSignText("YOUR_SIGN_KEY")).toLowerCase();
                    HostConfig hostConfig = bundle.getHostConfig();
                    String url = "https://" + hostConfig.configHost + "/client/uniConfig";
                    // The reply goes to a ConfigResponseListener bound to this handler; the
                    // bundle's traceId, or an empty string, travels with the request.
                    RequestManager.send(new NetworkRequest(url, request, "POST", bundle.getString("traceId", "")), listener, bundle);
                }
                break;
            default:
                RequestManager pageManager = (RequestManager) ((PageOptionLoader) this.payload).requestManager;
                PageOptionHandler pageHandler = new PageOptionHandler(7);
                // getClass() throws NullPointerException here if the loader has no request
                // manager, before any request is built.
                pageManager.getClass();
                PageOptionRequest pageRequest = new PageOptionRequest();
                AuthBundle pageBundle = (AuthBundle) this.extra;
                pageRequest.appId = pageBundle.getString("appid", "");
                pageRequest.timestamp = LogUtils.currentTimestamp();
                // The sign text joins 1.0, traceId, appid, timestamp and appkey with no
                // separators; traceId t, appid a, timestamp 20 and appkey k give 1.0ta20k.
                StringBuilder sb = new StringBuilder("1.0");
                sb.append(pageBundle.getString("traceId", ""));
                sb.append(pageRequest.appId);
                sb.append(pageRequest.timestamp);
                sb.append(pageBundle.getString("appkey", ""));
                String signSource = sb.toString();
                try {
                    // Base64 flag 0 wraps lines, so the 44-character encoding of the 32-byte
                    // digest ends in a newline that replace removes; any failure is swallowed and
                    // sign stays null.
                    result = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(signSource.getBytes("UTF-8")), 0).replace("\n", "");
                } catch (Exception e) {
                }
                // Log only the digest; the source text contains the app key
                LogUtils.logDebug("BaseRequest", "sha256=" + result);
                pageRequest.sign = result;
                HostConfig pageHostConfig = pageBundle.getHostConfig();
                String pageUrl = "https://" + pageHostConfig.pageOptionHost + "/unisdk/getSdkPageOption";
                RequestManager.send(new NetworkRequest(pageUrl, pageRequest, "POST", pageBundle.getString("traceId", "")), pageHandler, pageBundle);
                break;
        }
    }
}

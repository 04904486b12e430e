// Stands in for the login SDK's config, page option, log and logo servers: HTTPS on localhost.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

import util.SdkUtils;

public final class HostServer {
    public static String host;
    public static String appKey;
    public static volatile JSONObject last;

    public static synchronized String start(String key) throws Exception {
        appKey = key;
        if (host == null) {
            char[] pass = "changeit".toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream("stubs/server/localhost.p12")) {
                store.load(in, pass);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
            keys.init(store, pass);
            TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
            trust.init(store);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            // Port 0 lets the system pick a free local port, so the returned host changes from run
            // to run, unlike the SDK's servers, which sit at fixed addresses.
            HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", HostServer::handle);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
            // Replaces the process-wide default socket factory, so every later HttpsURLConnection
            // trusts the localhost certificate; the SDK's real servers change nothing in the
            // client's TLS setup.
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
            host = "localhost:" + server.getAddress().getPort();
        }
        return host;
    }

    static void handle(HttpExchange x) throws java.io.IOException {
        String path = x.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        try {
            if (path.startsWith("/logo/")) {
                int size = Integer.parseInt(path.substring(6));
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", png);
                out = png.toByteArray();
            } else {
                JSONObject in = new JSONObject(new String(x.getRequestBody().readAllBytes(), "UTF-8"));
                last = in;
                JSONObject answer = new JSONObject().put("resultCode", "103000");
                String traceId = x.getRequestHeaders().getFirst("traceId");
                if (path.equals("/client/uniConfig")) {
                    String text = in.getString("appId") + in.getString("deviceId") + in.getString("flag") + in.getString("platform")
                            + in.getString("sdkVersion") + in.getString("version") + "YOUR_SIGN_KEY";
                    check(!in.getString("appId").isEmpty() && SdkUtils.md5(text).equals(in.getString("sign")));
                    answer.put("appId", in.getString("appId")).put("sdkVersion", in.getString("sdkVersion"));
                } else if (path.equals("/unisdk/getSdkPageOption")) {
                    String text = "1.0" + traceId + in.getString("appId") + in.getString("timestamp") + appKey;
                    byte[] sha = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
                    check(Base64.getEncoder().encodeToString(sha).equals(in.getString("sign")));
                    answer.put("appId", in.getString("appId")).put("timestamp", in.getString("timestamp"));
                } else {
                    check(path.equals("/log/logReport"));
                    answer.put("received", in.length());
                }
                out = answer.put("traceId", traceId).toString().getBytes("UTF-8");
            }
        } catch (Exception e) {
            status = 400;
            out = e.toString().getBytes("UTF-8");
        }
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    static void check(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException("rejected");
        }
    }
}

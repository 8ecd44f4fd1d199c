// Stand-in for the acsrf service, which cannot be had: it issues, validates and deletes acsrf values in memory.
package acsrf.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.welbefen.api.servlet.url.client.TGS_SURLUtils;
import com.welbefen.api.url.client.TGC_UrlQueryUtils;
import com.welbefen.api.url.client.TGS_Url;
import com.welbefen.api.url.client.TGS_UrlQueryUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves https://localhost:port/spi/u over HTTPS with the self-signed certificate localhost.p12, and
 * spells the protocol's names itself, as the real service does. Each acsrf belongs to the address
 * that it was issued to.
 */
public class AcsrfService {

    private static final String NAME = "TGS_LibAcsrfServletUtils";
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final Map<String, String> addressByAcsrf = new ConcurrentHashMap<>();
    private final HttpsServer server;

    /** Starts on the loopback address at port, or at a free port when it is 0. */
    public AcsrfService(int port, String spi) throws IOException, GeneralSecurityException {
        var keyStore = KeyStore.getInstance("PKCS12");
        try (var in = AcsrfService.class.getResourceAsStream("/localhost.p12")) {
            keyStore.load(in, PASSWORD);
        }
        var keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        var ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/" + spi + "/u", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        var caller = exchange.getRemoteAddress().getAddress().getHostAddress();
        var body = answer(TGS_Url.of(exchange.getRequestURI().toString()), caller).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (var out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(TGS_Url url, String caller) {
        var servlet = TGC_UrlQueryUtils.getParameterValue(url, TGS_SURLUtils.PARAM_SERVLET_NAME(), "");
        try {
            var acsrf = readable(url, "acf");
            var proxyClientIp = readable(url, NAME + "_PARAM_PROXY_CLIENT_IP");
            var address = proxyClientIp == null ? caller : proxyClientIp;
            if (servlet.equals(NAME + "_REQUEST")) {
                if (readable(url, "bif") == null || readable(url, "ctk") == null) {
                    return NAME + "_INVALID";
                }
                if (acsrf != null) {
                    addressByAcsrf.remove(acsrf);
                }
                var newAcsrf = UUID.randomUUID().toString();
                addressByAcsrf.put(newAcsrf, caller);
                return newAcsrf;
            }
            if (servlet.equals(NAME + "_VALIDATE")) {
                return acsrf == null ? NAME + "_NOPARAM" : address.equals(addressByAcsrf.get(acsrf)) ? NAME + "_VALID" : NAME + "_INVALID";
            }
            if (servlet.equals(NAME + "_DELETE")) {
                return acsrf == null ? NAME + "_NOPARAM" : addressByAcsrf.remove(acsrf, address) ? NAME + "_VALID" : NAME + "_INVALID";
            }
            return NAME + "_NONSPI";
        } catch (IllegalArgumentException notBase64) {
            return NAME + "_INVALID";
        }
    }

    /** The parameter's url-safe base64 value decoded, or null when it is absent or empty. */
    private static String readable(TGS_Url url, String name) {
        var valueUrlSafe = TGC_UrlQueryUtils.getParameterValue(url, name, "");
        return valueUrlSafe.isEmpty() ? null : TGS_UrlQueryUtils.param64UrlSafe_2_readable(valueUrlSafe);
    }
}

package examples;

import acsrf.service.AcsrfService;
import com.welbefen.api.url.client.TGS_UrlQueryUtils;
import com.welbefen.lib.acsrf.client.TGS_LibAcsrfServletUtils;

import java.net.ServerSocket;
import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static examples.AcsrfExample.*;
import static org.junit.jupiter.api.Assertions.*;

/** TS_LibAcsrfServletUtils in the example application's servlet, in embedded Tomcat. */
class TS_LibAcsrfServletUtilsTest {

    private static AcsrfService service;
    private static Tomcat app;

    @BeforeAll
    static void start() throws Exception {
        service = startService();
        app = startApp();
    }

    @AfterAll
    static void stop() throws Exception {
        app.stop();
        app.destroy();
        service.stop();
    }

    /**
     * Builds an extra query part that carries the proxy client IP parameter, with its value
     * url-safe base64 encoded like the acf value. The assertions show that adding it leaves the
     * answers unchanged.
     */
    private static String ip(String address) {
        return "&" + TGS_LibAcsrfServletUtils.PARAM_PROXY_CLIENT_IP() + "=" + TGS_UrlQueryUtils.readable_2_Param64UrlSafe(address);
    }

    @Test
    void getIsTrueOnlyForAnAcsrfIssuedToThatClient() throws Exception {
        var acf = handshake();
        assertEquals("true", call(app, "/get?acf=" + acf));
        assertEquals("true", call(app, "/get?acf=" + acf + ip("10.0.0.9")));
        assertEquals("false", call(app, "/get?acf=" + TGS_UrlQueryUtils.readable_2_Param64UrlSafe("unknown")));
        assertEquals("false", call(app, "/get"));
        // Opening a socket on port 0 and closing it at once gives a port where nothing listens, so
        // the next /get cannot reach the service and must answer false. The finally block restores
        // the real port for the other test.
        try (var closed = new ServerSocket(0)) {
            System.setProperty("acsrf.port", String.valueOf(closed.getLocalPort()));
        }
        try {
            assertEquals("false", call(app, "/get?acf=" + acf));
        } finally {
            System.setProperty("acsrf.port", String.valueOf(service.port()));
        }
    }

    @Test
    void delForgetsTheAcsrf() throws Exception {
        var acf = handshake();
        // A delete of a live acsrf gives the library's valid result. After that a get is false,
        // and a second delete of the same acsrf gives the invalid result.
        assertEquals(TGS_LibAcsrfServletUtils.RESULT_VALID(), call(app, "/del?acf=" + acf + ip("10.0.0.9")));
        assertEquals("false", call(app, "/get?acf=" + acf));
        assertEquals(TGS_LibAcsrfServletUtils.RESULT_INVALID(), call(app, "/del?acf=" + acf));
    }
}

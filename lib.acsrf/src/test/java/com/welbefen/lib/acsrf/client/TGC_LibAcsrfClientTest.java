package com.welbefen.lib.acsrf.client;

import acsrf.service.AcsrfService;
import com.welbefen.api.gui.client.browser.TGC_BrowserWindowUtils;
import com.welbefen.api.url.client.TGC_UrlCurrentUtils;
import com.welbefen.api.url.client.TGS_Url;
import com.welbefen.api.url.client.TGS_UrlQueryUtils;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The browser side against the stand-in acsrf service, in the stand-in browser. */
class TGC_LibAcsrfClientTest {

    private static AcsrfService service;

    @BeforeAll
    static void startService() throws Exception {
        service = new AcsrfService(0, "acsrf");
        System.setProperty("acsrf.port", String.valueOf(service.port()));
    }

    @AfterAll
    static void stopService() {
        service.stop();
    }

    /** Points the setting at a port where nothing listens, or back at the service. */
    private static void serviceDown(boolean down) throws Exception {
        // A socket is opened and closed even when down is false. Only when down is true is its
        // port, now free of listeners, written into the setting.
        try (var socket = new ServerSocket(0)) {
            System.setProperty("acsrf.port", String.valueOf(down ? socket.getLocalPort() : service.port()));
        }
    }

    private static String acf() {
        return TGS_LibAcsrfParamUtils.acsrfSafe(TGC_UrlCurrentUtils.getUrl());
    }

    /**
     * Gives the callback's result. This relies on validate calling the callback before it returns:
     * otherwise answer[0] stays null, and unboxing it throws a NullPointerException.
     */
    private static boolean validate() {
        var answer = new Boolean[1];
        TGC_LibAcsrfValidateUtils.validate(result -> answer[0] = result);
        return answer[0];
    }

    /** Loads the bare page until exe runs, and gives the page's acf. */
    private static String handshake() {
        // Four loads are the three that add bif, ctk and acf, plus one that runs exe, so exe must
        // have run exactly once.
        TGC_BrowserWindowUtils.openSame(TGS_Url.of("https://localhost/app"));
        var runs = new AtomicInteger();
        for (var i = 0; i < 4; i++) {
            TGC_LibAcsrfRequestUtils.onModuleLoad(runs::incrementAndGet);
        }
        assertEquals(1, runs.get());
        return acf();
    }

    @Test
    void handshakeAddsOneParameterPerLoadThenRunsExeOnce() {
        TGC_BrowserWindowUtils.openSame(TGS_Url.of("https://localhost/app"));
        var runs = new AtomicInteger();
        TGC_LibAcsrfRequestUtils.onModuleLoad(runs::incrementAndGet);
        assertNotNull(TGS_LibAcsrfParamUtils.browserInfo(TGC_UrlCurrentUtils.getUrl()));
        assertNull(TGS_LibAcsrfParamUtils.clientToken(TGC_UrlCurrentUtils.getUrl()));
        TGC_LibAcsrfRequestUtils.onModuleLoad(runs::incrementAndGet);
        // The client token has three bracketed parts: digits, a 36-character UUID-shaped value,
        // and 16 arbitrary characters.
        assertTrue(TGS_LibAcsrfParamUtils.clientToken(TGC_UrlCurrentUtils.getUrl()).matches("\\[\\d+\\], \\[[-0-9a-f]{36}\\], \\[.{16}\\]"));
        assertNull(acf());
        TGC_LibAcsrfRequestUtils.onModuleLoad(runs::incrementAndGet);
        var acf = acf();
        assertNotNull(acf);
        // Having the acf is not enough on the same load. Exe runs only on the next load, which
        // leaves the acf unchanged and still valid.
        assertEquals(0, runs.get());
        TGC_LibAcsrfRequestUtils.onModuleLoad(runs::incrementAndGet);
        assertEquals(1, runs.get());
        assertEquals(acf, acf());
        assertTrue(validate());
    }

    @Test
    void handshakeWithServiceDownNeverRunsExe() throws Exception {
        // With no service at the port, no acf is ever issued, so five loads leave the page without
        // an acf and exe never runs.
        serviceDown(true);
        try {
            TGC_BrowserWindowUtils.openSame(TGS_Url.of("https://localhost/app"));
            var runs = new AtomicInteger();
            for (var i = 0; i < 5; i++) {
                TGC_LibAcsrfRequestUtils.onModuleLoad(runs::incrementAndGet);
            }
            assertNull(acf());
            assertEquals(0, runs.get());
        } finally {
            serviceDown(false);
        }
    }

    @Test
    void unknownAcsrfIsDroppedAndReplaced() {
        var unknown = TGS_UrlQueryUtils.readable_2_Param64UrlSafe("unknown");
        // The page starts with non-empty bif and ctk values and an acf the service never issued.
        // The first load drops that acf, the second gets a new one, and the third runs exe.
        TGC_BrowserWindowUtils.openSame(TGS_Url.of("https://localhost/app?bif=Yg&ctk=Yw&acf=" + unknown));
        var runs = new AtomicInteger();
        TGC_LibAcsrfRequestUtils.onModuleLoad(runs::incrementAndGet);
        assertNull(acf());
        TGC_LibAcsrfRequestUtils.onModuleLoad(runs::incrementAndGet);
        assertNotEquals(unknown, acf());
        TGC_LibAcsrfRequestUtils.onModuleLoad(runs::incrementAndGet);
        assertEquals(1, runs.get());
    }

    @Test
    void validateIsTrueOnlyForAnAcsrfTheServiceIssued() {
        var acf = handshake();
        assertTrue(TGC_LibAcsrfValidateUtils.validateUrlParamAcsrfExists());
        assertEquals(acf, TGC_LibAcsrfValidateUtils.acsrfUrl64Safe());
        assertTrue(validate());
        // An acf the service never issued is rejected. An empty acf counts as absent, so
        // validateUrlParamAcsrfExists is false, acsrfUrl64Safe is null and validate is false.
        TGC_BrowserWindowUtils.openSame(TGS_Url.of("https://localhost/app?acf=" + TGS_UrlQueryUtils.readable_2_Param64UrlSafe("unknown")));
        assertFalse(validate());
        TGC_BrowserWindowUtils.openSame(TGS_Url.of("https://localhost/app?acf="));
        assertFalse(TGC_LibAcsrfValidateUtils.validateUrlParamAcsrfExists());
        assertNull(TGC_LibAcsrfValidateUtils.acsrfUrl64Safe());
        assertFalse(validate());
    }

    @Test
    void paramsAreReadUrlSafeOrDecoded() {
        // Each value is url-safe base64 encoded. The Safe getters return the encoded text and the
        // others decode it. An empty value gives null from all six getters, and so does a
        // parameter that is absent from the URL.
        var url = TGS_Url.of("https://localhost/app?acf=" + TGS_UrlQueryUtils.readable_2_Param64UrlSafe("a-1")
                + "&bif=" + TGS_UrlQueryUtils.readable_2_Param64UrlSafe("info")
                + "&ctk=" + TGS_UrlQueryUtils.readable_2_Param64UrlSafe("token")
                + "&" + TGS_LibAcsrfServletUtils.PARAM_PROXY_CLIENT_IP() + "=" + TGS_UrlQueryUtils.readable_2_Param64UrlSafe("10.0.0.9"));
        assertEquals(TGS_UrlQueryUtils.readable_2_Param64UrlSafe("a-1"), TGS_LibAcsrfParamUtils.acsrfSafe(url));
        assertEquals("a-1", TGS_LibAcsrfParamUtils.acsrf(url));
        assertEquals("info", TGS_LibAcsrfParamUtils.browserInfo(url));
        assertEquals("token", TGS_LibAcsrfParamUtils.clientToken(url));
        assertEquals("10.0.0.9", TGS_LibAcsrfParamUtils.proxyClientIp(url));
        assertEquals(TGS_UrlQueryUtils.readable_2_Param64UrlSafe("10.0.0.9"), TGS_LibAcsrfParamUtils.proxyClientIpSafe(url));
        var empty = TGS_Url.of("https://localhost/app?acf=&bif=");
        assertNull(TGS_LibAcsrfParamUtils.acsrfSafe(empty));
        assertNull(TGS_LibAcsrfParamUtils.acsrf(empty));
        assertNull(TGS_LibAcsrfParamUtils.browserInfo(empty));
        assertNull(TGS_LibAcsrfParamUtils.clientToken(empty));
        assertNull(TGS_LibAcsrfParamUtils.proxyClientIp(empty));
        assertNull(TGS_LibAcsrfParamUtils.proxyClientIpSafe(empty));
    }

    @Test
    void browserInfoWritesEveryFieldAsNameAndValue() {
        var info = TGS_LibAcsrfParamUtils.createBrowserInfo().toString();
        // The expected text is clientDate with eight digits and userAgent with any text. These are
        // followed by eight more single-word names, each with a single-word value in parentheses.
        assertTrue(info.matches("clientDate \\(\\d{8}\\) userAgent \\(.+\\)( \\w+ \\(\\w+\\)){8}"), info);
    }
}

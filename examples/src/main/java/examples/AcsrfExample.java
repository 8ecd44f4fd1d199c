package examples;

import acsrf.service.AcsrfService;
import com.welbefen.api.gui.client.browser.TGC_BrowserWindowUtils;
import com.welbefen.api.url.client.TGC_UrlCurrentUtils;
import com.welbefen.api.url.client.TGS_Url;
import com.welbefen.api.url.client.TGS_UrlQueryUtils;
import com.welbefen.lib.acsrf.client.TGC_LibAcsrfRequestUtils;
import com.welbefen.lib.acsrf.client.TGS_LibAcsrfParamUtils;
import com.welbefen.lib.acsrf.server.TS_LibAcsrfServletUtils;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;

/**
 * The round trip of an application: the stand-in acsrf service, a servlet in embedded Tomcat that
 * answers with get(rq) on /get and del(rq) on /del, and a page in the stand-in browser.
 */
public class AcsrfExample {

    /**
     * Holding the logger in a static field keeps java.util.logging from dropping it, which would
     * lose the SEVERE level set in startApp.
     */
    private static final Logger TOMCAT_LOG = Logger.getLogger("org.apache");

    /** Starts the stand-in acsrf service at a free port and points the setting at it. */
    public static AcsrfService startService() throws Exception {
        // Port 0 lets the service bind any free port, and port() reports the one it actually got.
        var service = new AcsrfService(0, "acsrf");
        // The port is only known once the service has bound, so the property can only be set after
        // construction.
        System.setProperty("acsrf.port", String.valueOf(service.port()));
        return service;
    }

    /** Starts the application's servlet on 127.0.0.1 at a free port. */
    public static Tomcat startApp() throws Exception {
        // This hides Tomcat's startup messages and keeps only SEVERE ones.
        TOMCAT_LOG.setLevel(Level.SEVERE);
        var tomcat = new Tomcat();
        // A fresh temporary base directory keeps repeated runs from sharing Tomcat's work files.
        tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
        var connector = new Connector();
        // Port 0 binds a free port, and call reads the real one from getLocalPort once Tomcat has
        // started.
        connector.setPort(0);
        connector.setProperty("address", "127.0.0.1");
        tomcat.setConnector(connector);
        var context = tomcat.addContext("", null);
        Tomcat.addServlet(context, "app", new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest rq, HttpServletResponse rs) throws IOException {
                // One servlet serves both mappings, and any path but /del goes to get. The boolean
                // prints as "true" or "false", the text the tests compare.
                rs.getWriter().print(rq.getServletPath().equals("/del") ? TS_LibAcsrfServletUtils.del(rq) : TS_LibAcsrfServletUtils.get(rq));
            }
        });
        context.addServletMappingDecoded("/get", "app");
        context.addServletMappingDecoded("/del", "app");
        tomcat.start();
        return tomcat;
    }

    /** Loads a bare page in the stand-in browser until exe runs, and gives the page's acf. */
    public static String handshake() {
        // The page opens with no acsrf parameters, so the handshake starts from its first step.
        TGC_BrowserWindowUtils.openSame(TGS_Url.of("https://localhost/app"));
        var ran = new boolean[1];
        // Each load moves the handshake one step, and exe runs on the fourth load. The cap of 10
        // ends the loop if the service never answers, in which case ran stays false and acf is
        // null.
        for (var load = 1; load <= 10 && !ran[0]; load++) {
            TGC_LibAcsrfRequestUtils.onModuleLoad(() -> ran[0] = true);
        }
        System.out.println("handshake: exe ran " + ran[0] + ", page " + TGC_UrlCurrentUtils.getUrl());
        // The url-safe form goes into a query unchanged.
        return TGS_LibAcsrfParamUtils.acsrfSafe(TGC_UrlCurrentUtils.getUrl());
    }

    public static String call(Tomcat app, String pathAndQuery) throws Exception {
        var uri = URI.create("http://127.0.0.1:" + app.getConnector().getLocalPort() + pathAndQuery);
        var answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString()).body();
        System.out.println(pathAndQuery + " -> " + answer);
        return answer;
    }

    public static void main(String[] args) throws Exception {
        var service = startService();
        var app = startApp();
        var acf = handshake();
        call(app, "/get?acf=" + acf);
        // The service never issued this value, so get answers false.
        call(app, "/get?acf=" + TGS_UrlQueryUtils.readable_2_Param64UrlSafe("another"));
        call(app, "/del?acf=" + acf);
        // After del, the same acf answers false.
        call(app, "/get?acf=" + acf);
        app.stop();
        app.destroy();
        service.stop();
    }
}

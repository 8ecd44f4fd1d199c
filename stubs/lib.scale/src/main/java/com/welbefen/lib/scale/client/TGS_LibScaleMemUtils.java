// Stand-in for the maker's module com.welbefen.lib.scale.
package com.welbefen.lib.scale.client;

/**
 * Where the services run, read on each call from the system properties acsrf.domain, acsrf.port
 * and acsrf.spi, which point at this machine unless set.
 */
public class TGS_LibScaleMemUtils {

    public static class Service {

        public String domain;
        public int port;
        public String spi;
    }

    public static Service acsrf() {
        var service = new Service();
        service.domain = System.getProperty("acsrf.domain", "localhost");
        service.port = Integer.parseInt(System.getProperty("acsrf.port", "8443"));
        service.spi = System.getProperty("acsrf.spi", "acsrf");
        return service;
    }
}

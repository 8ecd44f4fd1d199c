// Stand-in for the maker's module com.welbefen.api.url.
package com.welbefen.api.url.client.builder;

import com.welbefen.api.url.client.TGS_Url;
import com.welbefen.api.url.client.parser.TGS_UrlParser;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds protocol://domain:port/directory/fileOrServlet?parameters; a null value is left out. */
public class TGS_UrlBuilderParameter {

    private final String protocol;
    private String domain, directory, fileOrServlet;
    private int port;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    TGS_UrlBuilderParameter(String protocol) {
        this.protocol = protocol;
    }

    public TGS_UrlBuilderParameter domain(String domain) {
        this.domain = domain;
        return this;
    }

    public TGS_UrlBuilderParameter port(int port) {
        this.port = port;
        return this;
    }

    public TGS_UrlBuilderParameter directory(String directory) {
        this.directory = directory;
        return this;
    }

    public TGS_UrlBuilderParameter fileOrServlet(String fileOrServlet) {
        this.fileOrServlet = fileOrServlet;
        return this;
    }

    public TGS_UrlBuilderParameter parameter(CharSequence name, CharSequence value) {
        if (value != null) {
            parameters.put(name.toString(), value.toString());
        }
        return this;
    }

    public TGS_Url toUrl() {
        var parser = TGS_UrlParser.of(TGS_Url.of(protocol + "://" + domain + ":" + port + "/" + directory + "/" + fileOrServlet));
        parameters.forEach(parser.quary::setParameterValueUrlSafe);
        return parser.toUrl();
    }

    @Override
    public String toString() {
        return toUrl().toString();
    }
}

// Stand-in for the maker's module com.welbefen.api.url.
package com.welbefen.api.url.client.parser;

import com.welbefen.api.url.client.TGS_Url;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** Splits a URL into the part before '?' and its query, whose parameters can be changed. */
public class TGS_UrlParser {

    private final String base;
    public final Quary quary;

    private TGS_UrlParser(String url) {
        var idx = url.indexOf('?');
        base = idx == -1 ? url : url.substring(0, idx);
        quary = new Quary(idx == -1 ? "" : url.substring(idx + 1));
    }

    public static TGS_UrlParser of(TGS_Url url) {
        return new TGS_UrlParser(url.toString());
    }

    public TGS_Url toUrl() {
        var query = quary.toString();
        return TGS_Url.of(query.isEmpty() ? base : base + "?" + query);
    }

    /** The query's parameters in their order, decoded. */
    public static class Quary {

        private final Map<String, String> parameters = new LinkedHashMap<>();

        private Quary(String query) {
            for (var pair : query.split("&")) {
                if (!pair.isEmpty()) {
                    var idx = pair.indexOf('=');
                    var name = URLDecoder.decode(idx == -1 ? pair : pair.substring(0, idx), StandardCharsets.UTF_8);
                    parameters.put(name, idx == -1 ? "" : URLDecoder.decode(pair.substring(idx + 1), StandardCharsets.UTF_8));
                }
            }
        }

        public String getParameterByName(CharSequence name) {
            return parameters.get(name.toString());
        }

        public void setParameterValueUrlSafe(CharSequence name, CharSequence valueUrlSafe) {
            parameters.put(name.toString(), valueUrlSafe.toString());
        }

        public void delParameterByName(CharSequence name) {
            parameters.remove(name.toString());
        }

        @Override
        public String toString() {
            return parameters.entrySet().stream()
                    .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                    .collect(Collectors.joining("&"));
        }
    }
}

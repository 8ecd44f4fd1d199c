// Stand-in for the maker's module com.welbefen.api.url: the stand-in browser's HTTP requests.
package com.welbefen.api.url.client;

import com.welbefen.api.function.client.TGS_Func_In1;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

public class TGC_UrlRequestUtils {

    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final Duration TIMEOUT = Duration.ofSeconds(10);

    public static class Response {

        private final int statusCode;
        private final String text;

        private Response(int statusCode, String text) {
            this.statusCode = statusCode;
            this.text = text;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getText() {
            return text;
        }
    }

    public static int getStatusCodeOk() {
        return 200;
    }

    /**
     * A GET that gives status 0 and no text when it fails to get an answer, as a browser does.
     */
    public static Response get(TGS_Url url, Duration timeout) {
        try {
            var request = HttpRequest.newBuilder(URI.create(url.toString())).timeout(timeout).GET().build();
            var response = HTTP.send(request, HttpResponse.BodyHandlers.ofString());
            return new Response(response.statusCode(), response.body());
        } catch (IOException | IllegalArgumentException e) {
            return new Response(0, "");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new Response(0, "");
        }
    }

    /** The stand-in browser waits for the answer, then hands it on. */
    public static void async_get(TGS_Url url, TGS_Func_In1<Response> onResponse) {
        onResponse.run(get(url, TIMEOUT));
    }
}

// Stand-in for the maker's module com.welbefen.api.network.
package com.welbefen.api.network.server;

import com.welbefen.api.union.client.TGS_UnionExcuse;

import javax.servlet.http.HttpServletRequest;

public class TS_NetworkIPUtils {

    /** The first X-Forwarded-For entry when there is one, else the request's remote address. */
    public static TGS_UnionExcuse<String> getIPClient(HttpServletRequest rq) {
        var forwarded = rq.getHeader("X-Forwarded-For");
        var ip = forwarded == null || forwarded.isBlank() ? rq.getRemoteAddr() : forwarded.split(",")[0].trim();
        if (ip == null || ip.isEmpty()) {
            return TGS_UnionExcuse.ofExcuse(new IllegalStateException("the request has no client address"));
        }
        return TGS_UnionExcuse.of(ip);
    }
}

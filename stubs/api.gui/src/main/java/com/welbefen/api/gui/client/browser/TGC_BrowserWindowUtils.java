// Stand-in for the maker's module com.welbefen.api.gui: a plain stand-in browser.
package com.welbefen.api.gui.client.browser;

import com.welbefen.api.url.client.TGC_UrlCurrentUtils;
import com.welbefen.api.url.client.TGS_Url;

public class TGC_BrowserWindowUtils {

    /** The page goes to url in the same window: url becomes the current page. */
    public static void openSame(TGS_Url url) {
        TGC_UrlCurrentUtils.setUrl(url);
    }
}

/*
 * A serializable record of one report entry, holding a numeric id, a parameter string and a value
 * string, which are reachable both as public fields and through getters and setters.
 */
package com.welbefen.lib.rql.client;

import java.io.Serializable;

public class TGS_LibRqlReport implements Serializable {

    public TGS_LibRqlReport() {
    }

    /**
     * Both texts are converted to String with toString, so a null param or value throws
     * NullPointerException.
     */
    public TGS_LibRqlReport(long id, CharSequence param, CharSequence value) {
        this.id = id;
        this.param = param.toString();
        this.value = value.toString();
    }
    public long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    public String param, value;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return TGS_LibRqlReport.class.getSimpleName() + "{" + "id=" + id + ", param=" + param + ", value=" + value + '}';
    }
}

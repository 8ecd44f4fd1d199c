package examples;

import com.welbefen.lib.rql.client.TGS_LibRqlCol;
import com.welbefen.lib.rql.client.TGS_LibRqlColUtils;

/** Parses each column name given to it and prints its type, label and default value, or the error. */
public class RqlExample {

    /**
     * Each argument is one column name. A failing name prints its error and the loop moves on to
     * the next.
     */
    public static void main(String[] names) {
        for (var name : names) {
            try {
                var col = new TGS_LibRqlCol(name);
                var defaultValue = TGS_LibRqlColUtils.getDefaultValue(col.getType());
                // String defaults are quoted so that an empty or blank default stays visible.
                System.out.println(name + ": type " + col.getType() + ", label " + TGS_LibRqlColUtils.name(col.getType())
                        + ", default " + (defaultValue instanceof String ? "\"" + defaultValue + "\"" : defaultValue));
            } catch (RuntimeException e) {
                System.out.println(name + ": error " + e.getMessage());
            }
        }
    }
}

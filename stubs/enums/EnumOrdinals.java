// Stand-in for the host app's EnumOrdinals: only the members this project calls.
package enums;

public class EnumOrdinals {
    public static int ordinal(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).ordinal() : 0;
    }
}

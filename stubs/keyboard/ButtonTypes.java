// Stand-in for the host app's ButtonTypes: only the members this project calls.
package keyboard;

public class ButtonTypes {
    /** The button as the type when it is one, else null. */
    public static Object cast(Object button, Class<?> type) {
        return type.isInstance(button) ? button : null;
    }

    public static boolean isOfType(Object button, Class<?> type) {
        return type.isInstance(button);
    }

    public static boolean isWebView(Object button) {
        return false;
    }
}

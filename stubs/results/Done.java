// Stand-in for the host app's Done: only the members this project calls.
package results;

public final class Done {
    public static final Done INSTANCE = new Done();
}

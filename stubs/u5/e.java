// Stand-in for the host app's e: only the members this project calls.
package u5;

public interface e {
    Object apply(Object value);
}

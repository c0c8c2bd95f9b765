// Stand-in for the host app's d: only the members this project calls.
package k5;

public enum d {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

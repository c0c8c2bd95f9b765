// Stand-in for the host app's PercentValue: only the members this project calls.
package db;

public class PercentValue {
    public int percent;
}

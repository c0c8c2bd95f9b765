// Stand-in for the host app's GraphData: only the members this project calls.
package charts;

public class GraphData {
}

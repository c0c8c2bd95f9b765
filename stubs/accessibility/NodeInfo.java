// Stand-in for the host app's NodeInfo: only the members this project calls.
package accessibility;

public class NodeInfo {
}

// Stand-in for the host app's FlowLauncher: only the members this project calls.
package flows;

public class FlowLauncher {
    public static void launch(int kind, Object argument) {
    }
}

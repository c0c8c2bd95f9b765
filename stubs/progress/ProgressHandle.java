// Stand-in for the host app's ProgressHandle: only the members this project calls.
package progress;

public class ProgressHandle {
}

// Stand-in for the host app's ContinuousLoader: only the members this project calls.
package source;

public class ContinuousLoader {
}

// Stand-in for the host app's RtmpStreamSheet: only the members this project calls.
package calls;

public class RtmpStreamSheet {
}

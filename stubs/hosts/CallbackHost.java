// Stand-in for the host app's CallbackHost: only the members this project calls.
package hosts;

public class CallbackHost {
}

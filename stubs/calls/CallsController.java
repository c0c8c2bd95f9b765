// Stand-in for the host app's CallsController: only the members this project calls.
package calls;

public class CallsController {
}

// Stand-in for the host app's ChatbotsActivity: only the members this project calls.
package business;

public class ChatbotsActivity {
}

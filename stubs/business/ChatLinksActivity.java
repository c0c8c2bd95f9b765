// Stand-in for the host app's ChatLinksActivity: only the members this project calls.
package business;

public class ChatLinksActivity {
}

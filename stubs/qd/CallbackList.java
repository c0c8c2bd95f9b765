// Stand-in for the host app's CallbackList: only the members this project calls.
package qd;

import java.util.ArrayList;

public class CallbackList extends ArrayList<Object> {
}

// Stand-in for the host app's ListAdapter: only the members this project calls.
package listview;

import org.telegram.messenger.ChatObject;

public class ListAdapter {
    public Object owner;

    public ChatObject getMessage(int position) {
        return null;
    }

    public void refreshItems(int start, int count) {
    }
}

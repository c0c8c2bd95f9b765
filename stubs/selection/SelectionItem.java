// Stand-in for the host app's SelectionItem: only the members this project calls.
package selection;

public class SelectionItem {
    public long key;
    public long groupId;
}

// Stand-in for the host app's GiftSelectionCallback: only the members this project calls.
package gifts;

public interface GiftSelectionCallback {
    void run(Object gift);
}

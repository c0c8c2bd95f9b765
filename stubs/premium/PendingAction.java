// Stand-in for the host app's PendingAction: only the members this project calls.
package premium;

public interface PendingAction {
    void run();
}

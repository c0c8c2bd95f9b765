// Stand-in for the host app's PendingRequest: only the members this project calls.
package requests;

public class PendingRequest {
}

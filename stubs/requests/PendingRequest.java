// Stand-in for the host app's PendingRequest: only the members this project calls.
package requests;

public class PendingRequest {
    public String label;
    public int position;
    public String phoneNumber;
    public String detail;
    public String note;
}

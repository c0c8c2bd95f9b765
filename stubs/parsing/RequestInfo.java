// Stand-in for the host app's RequestInfo: only the members this project calls.
package parsing;

public class RequestInfo {
    public Object label;
    public int position;
    public Object phoneNumber;
    public Object detail;
    public Object note;
}

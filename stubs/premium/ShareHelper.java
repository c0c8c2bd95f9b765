// Stand-in for the host app's ShareHelper: only the members this project calls.
package premium;

public class ShareHelper {
    public static void afterShare(long dialogId) {
    }
}

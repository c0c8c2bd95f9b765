// Stand-in for the host app's ScanResultListener: only the members this project calls.
package scanner;

public interface ScanResultListener {
    void removeView(ScanResultView view);

    void openLink(String url);
}

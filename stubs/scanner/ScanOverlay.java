// Stand-in for the host app's ScanOverlay: only the members this project calls.
package scanner;

public class ScanOverlay {
    public boolean scanHidden;

    public void setScanHidden(boolean hidden) {
        scanHidden = hidden;
    }
}

// Stand-in for the host app's d (a data source exception): only the members this project calls.
package i2;

import java.io.IOException;

public class d extends IOException {
    public d() {
    }
}

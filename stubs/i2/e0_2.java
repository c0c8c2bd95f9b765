// Stand-in for the host app's e0_2 (a data source exception): only the members this project calls.
package i2;

import java.io.IOException;

public class e0_2 extends IOException {
    public e0_2() {
    }
}

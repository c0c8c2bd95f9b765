// Stand-in for the host app's k_2 (a data source exception): only the members this project calls.
package i2;

import java.io.IOException;

public class k_2 extends IOException {
    public k_2() {
    }
}

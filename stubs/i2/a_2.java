// Stand-in for the host app's a_2 (a data source exception): only the members this project calls.
package i2;

import java.io.IOException;

public class a_2 extends IOException {
    public a_2() {
    }
}

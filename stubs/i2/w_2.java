// Stand-in for the host app's w_2 (a data source exception): only the members this project calls.
package i2;

import java.io.IOException;

public class w_2 extends IOException {
    public w_2() {
    }
}

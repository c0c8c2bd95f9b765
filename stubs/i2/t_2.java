// Stand-in for the host app's t_2 (a data source exception): only the members this project calls.
package i2;

import java.io.IOException;

public class t_2 extends IOException {
    public t_2() {
    }
}

// Stand-in for the host app's v0_2 (a parser exception): only the members this project calls.
package d2;

import java.io.IOException;

public class v0_2 extends IOException {
    public v0_2() {
    }
}

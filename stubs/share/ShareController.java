// Stand-in for the host app's ShareController: only the members this project calls.
package share;

import org.telegram.messenger.AccountInstance;

public class ShareController {
    public AccountInstance accountInstance;
}

// Stand-in for the host app's PasswordRequestHelper: only the members this project calls.
package payments;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.TwoStepVerificationActivity;

public class PasswordRequestHelper {
    public void checkPassword(boolean retry, long id, TLRPC.TL_inputCheckPasswordSRP password, TwoStepVerificationActivity fragment) {
    }
}

// Stand-in for the host app's TL_account: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_account {
    public static class confirmPhone extends TLObject {
    }

    public static class updateStatus extends TLObject {
        public boolean offline;
    }

    public static class TL_birthday extends TLObject {
    }

    public static class contentSettings extends TLObject {
    }

    public static class TL_businessChatLink extends TLObject {
    }

    public static class TL_connectedBot extends TLObject {
    }

    public static class TL_businessBotRecipients extends TLObject {
    }

    public static class setAccountTTL extends TLObject {
    }

    public static class checkUsername extends TLObject {
    }

    public static class updateUsername extends TLObject {
    }

    public static class verifyEmail extends TLObject {
    }

    public static class sendVerifyEmailCode extends TLObject {
    }

    public static class getPassword extends TLObject {
    }
}

// Stand-in for the host app's AttachFragment: only the members this project calls.
package org.telegram.ui;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarHost;

public class AttachFragment extends ActionBarHost {
    public void selectRequiredType(TLRPC.TL_secureRequiredType requiredType, TLRPC.TL_secureRequiredType chosenType, ArrayList options, boolean allowSkip) {
    }

    public int mode;
    public Object pendingRequest;

    public void requestPhoneVerification(boolean retry, String errorMessage, PhoneVerificationParams params, StringPairCallback callback, Object request) {
    }

    public void finishRequest(boolean success, boolean animated) {
    }
    public boolean clickedProgrammatically;
    public android.view.View actionButton;

    public void applyMode() {
    }

    public void performPrimaryAction() {
    }

    public void performSecondaryAction() {
    }

    public static void onLinkClick(AttachFragment fragment) {
    }

    public static void onCopyClick(AttachFragment fragment) {
    }

    public static void onBackClick(AttachFragment fragment) {
    }
}

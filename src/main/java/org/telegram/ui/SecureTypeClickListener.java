/*
 * Handles a tap in a choice dialog by taking the option at the tapped index and passing it,
 * together with the required type given at construction, the whole option list and the skip flag,
 * to the owner's selectRequiredType.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

public final class SecureTypeClickListener implements DialogInterface.OnClickListener {
    public final AttachFragment owner;
    public final TLRPC.TL_secureRequiredType requiredType;
    public final ArrayList options;
    public final boolean allowSkip;

    public SecureTypeClickListener(ArrayList options, TLRPC.TL_secureRequiredType requiredType, AttachFragment owner, boolean allowSkip) {
        this.owner = owner;
        this.requiredType = requiredType;
        this.options = options;
        this.allowSkip = allowSkip;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AttachFragment owner = this.owner;
        TLRPC.TL_secureRequiredType newRequiredType = this.requiredType;
        ArrayList options = this.options;
        // which must be a valid index into options, so the dialog's items must follow this list's
        // order.
        TLRPC.TL_secureRequiredType currentRequiredType = (TLRPC.TL_secureRequiredType) options.get(which);
        owner.selectRequiredType(newRequiredType, currentRequiredType, options, this.allowSkip);
    }
}

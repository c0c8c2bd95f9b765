/*
 * Decides whether the "Send as" button stays visible: show passes the caller's value through
 * unchanged unless the switch is on, the button is shown and the peer is a user, then returns
 * false; any error in that check also falls back to the caller's value.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import org.telegram.tgnet.TLRPC;

/** Hides the "Send as" button when the peer is a user. */
public final class SendAs {

	private SendAs() {
	}

	public static boolean show(Object peer, boolean shown) {
		if (on() && shown && peer != null) {
			try {
				return !hides(isUser(peer));
			} catch (Throwable throwable) {
				HookStatus.threw("Hide Send as button", "identity", throwable);
			}
		}
		return shown;
	}

	public static boolean hides(boolean privateChat) {
		if (!privateChat) {
			return false;
		}
		// Counted only when a hide actually happens, not on every check.
		HookStatus.counted("Hide Send as button", "Send as button hidden");
		return true;
	}

	public static boolean on() {
		HookStatus.invoked("Hide Send as button");
		try {
			return Utils.settingsReady() && Settings.HIDE_SEND_AS.get();
		} catch (Throwable throwable) {
			HookStatus.threw("Hide Send as button", "switch", throwable);
			return false;
		}
	}

	/** True when the peer is a user. */
	public static boolean isUser(Object peer) {
		return peer instanceof TLRPC.TL_peerUser;
	}
}

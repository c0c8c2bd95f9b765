package app.telbero.extension.telegram.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.ui.CustomDialog;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/**
 * Sign-in help: whether passkeys can work in this install, an explanation when
 * Telegram refuses the app's API ID, and a hint when Google sign-in fails.
 */
public final class SignInHelp {

    /**
     * Compared with getClass().getName(), which writes a nested class with '$'. Keep it in that
     * form.
     */
    static final String SEND_CODE      = "org.telegram.tgnet.TLRPC$TL_auth_sendCode";
    static final String PUBLISHED_FLOOD = "API_ID_PUBLISHED_FLOOD";
    static final String INVALID        = "API_ID_INVALID";

    /** The sign-in guide. */
    static final String GUIDE_URL     = "https://telbero.example/guides/sign-in#your-telegram-account";

    /** The guide's address without scheme and anchor, for showing as text. */
    static final String GUIDE_ADDRESS = GUIDE_URL.substring(8, 38);

    /** Packages passkeys can work under. */
    static final List<String> PASSKEY_PACKAGES =
            Arrays.asList("org.telegram.messenger", "org.telegram.messenger.web", "org.telegram.messenger.beta");

    /** The answer of {@link #learnPasskeys}; null until it has run. */
    @Nullable
    static volatile Boolean passkeyCapable;

    private SignInHelp() {}

    /** Whether the passkey row may show; false for mode 0, true while no context is available. */
    public static boolean passkeysWork(int mode) {
        // Mode 0 always hides passkeys without running the check.
        if (mode == 0) return false;

        Boolean known = passkeyCapable;
        if (known != null) return known;

        Context app = Utils.getContext();
        // Without a context nothing is cached, so a later call checks again.
        return app == null || learnPasskeys(app);
    }

    /** Checks and caches whether passkeys can work; keeps them when the check fails. */
    public static boolean learnPasskeys(Context app) {
        boolean keep;
        try {
            keep = passkeyCapable(app);

            if (!keep) {
                Logger.printInfo(() -> "Passkeys stay hidden: this install isn't signed with Telegram's key");
            }
        } catch (Throwable e) {
            Logger.printException(
                    () -> "Couldn't check whether passkeys can work here, so Telegram's answer stands", e);
            // A failed check counts as capable and is cached, so it is not retried.
            keep = true;
        }

        passkeyCapable = keep;
        return keep;
    }

    /** True when the installed package is a known Telegram package signed with Telegram's key. */
    public static boolean passkeyCapable(Context app) throws Exception {
        String installed = app.getPackageName();

        // The package test runs first, so other packages never reach the package manager lookup.
        return PASSKEY_PACKAGES.contains(installed) && signedBy(app, installed, TELEGRAM_SIGNER);
    }

    /** SHA-256 of Telegram's signing certificate, in lowercase hex. */
    static final String TELEGRAM_SIGNER =
            "49c1522548ebacd46ce322b6fd47f6092bb745d0f88082145caf35e14dcc38e1";

    /**
     * Whether the package is signed with a certificate whose SHA-256 is the given
     * hex: any of the signers if there are several, else the newest certificate in
     * the signing history.
     */
    public static boolean signedBy(Context app, String pkg, String shaHex)

            throws Exception {
        // GET_SIGNING_CERTIFICATES and SigningInfo need Android 9 (API 28) or later. An unknown
        // package throws NameNotFoundException to the caller.
        PackageInfo info = app.getPackageManager()

                .getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);
        SigningInfo signing = info.signingInfo;

        if (signing == null) return false;

        Signature[] history =

                signing.hasMultipleSigners()
                        ? signing.getApkContentsSigners() : signing.getSigningCertificateHistory();

        // Also guards the history[length - 1] read below.
        if (history == null || history.length == 0) return false;

        /* Single signer: only the newest certificate of the history counts. */
        Signature[] subject =
                signing.hasMultipleSigners()
                        ? history : new Signature[] {history[history.length - 1]};

        for (Signature signature : subject) {
            StringBuilder hex = new StringBuilder();

            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());

            // Two lowercase digits per byte, e.g. 0x0a gives "0a" and -1 gives "ff". The 32-byte
            // digest makes 64 characters.
            for (byte b : digest) hex.append(String.format("%02x", b));

            // equals is case-sensitive, so shaHex must be lowercase hex.
            if (hex.toString().equals(shaHex)) return true;
        }

        return false;
    }

    /** Shows a dialog when Telegram refused the app's API ID; true when it did. */
    public static boolean explain(Object response, Object error, Object request) {
        try {
            String code = refusal(response, request);
            // Not a refusal: no dialog, and the caller gets false.
            if (code == null) {
                return false;
            }

            // A missing method or null error throws, which the catch turns into false.
            Activity activity =
                    (Activity)
                            HostNames.method(error.getClass(), "getParentActivity")
                                    .invoke(error, (Object[]) null);

            // A finishing activity can't host the dialog, so the refusal counts as not explained.
            if (activity == null || activity.isFinishing()) return false;

            show(activity, code);

            Logger.printInfo(() -> "Explained a sign-in refusal: " + code);
            return true;

        } catch (Throwable e) {
            Logger.printException(() -> "Couldn't explain a sign-in refusal", e);
            return false;
        }
    }

    /**
     * Which of the two API ID refusals the response to a send-code request carries, or null.
     */
    @Nullable
    public static String refusal(Object response, Object request)
            throws ReflectiveOperationException {
        if (response == null || request == null) return null;

        // Only send-code requests can carry these refusals.
        if (!SEND_CODE.equals(request.getClass().getName())) return null;

        Object text = HostNames.field(response.getClass(), "text").get(response);

        // A missing or non-string text means no refusal.
        if (!(text instanceof String)) return null;

        String body = (String) text;

        // Checked first, so a body naming both codes counts as the flood refusal.
        if (body.contains(PUBLISHED_FLOOD)) return PUBLISHED_FLOOD;
        if (body.contains(INVALID)) return INVALID;

        return null;
    }

    /** The dialog text for a refusal code, followed by the code itself. */
    public static String message(Context context, String provider) {
        // Any code other than the flood one gets the invalid-ID text.
        boolean flood = PUBLISHED_FLOOD.equals(provider);

        String text =
                flood
                        ? L10n.t(
                                context,
                                "Telegram turned down the API ID this app signs in with, so no login code was sent. Patch TelbeRo again with Use registered Telegram API credentials and your own ID from my.telegram.org/apps. The guide walks you through it.")
                        : L10n.t(
                                context,
                                "Telegram didn't accept the API ID and hash this app was patched with, so no login code was sent. Copy both again from my.telegram.org/apps and patch once more.");

        // E.g. "...patch once more.\n\n(API_ID_INVALID)".
        return text + "\n\n(" + provider + ")";
    }

    private static void show(Activity activity, String provider) {
        Dialog dialog =
                CustomDialog.create(
                                activity,
                                L10n.t(activity, "Telegram refused this app's ID"),
                                message(activity, provider),
                                null,
                                L10n.t(activity, "Open the guide"),
                                () -> openGuide(activity),
                                () -> {},
                                null,
                                null,
                                false)
                        .first;

        dialog.show();
    }

    /** Shows a hint when Google sign-in failed, unless the user backed out of it. */
    public static void googleFailed(Object error) {
        try {
            // Backing out of Google sign-in shows nothing.
            if (googleBackedOut(error)) return;

            Context context = Utils.getContext();

            // No context means no toast.
            if (context == null) return;

            String message =

                    "Google sign-in failed. Type your email above.";

            Logger.printInfo(() -> "Google sign-in failed: " + error);
            Utils.showToastLong(L10n.t(context, message));

        } catch (Throwable e) {
            Logger.printException(() -> "Couldn't explain a failed Google sign-in", e);
        }
    }

    /** Whether the error message starts with a status code meaning the user backed out. */
    public static boolean googleBackedOut(Object flow) {
        // A non-throwable, or a throwable without a message, never counts as backed out.
        String error = flow instanceof Throwable ? ((Throwable) flow).getMessage() : null;

        int colon = error == null ? -1 : error.indexOf(':');

        // The text before the first colon must match exactly. "12501: x" and "16: x" match, but
        // "160: x" doesn't, and ":16" fails because the colon sits at 0.
        return colon > 0 && GOOGLE_BACKED_OUT.contains(error.substring(0, colon));
    }

    /** Status codes of a Google sign-in the user backed out of. */
    private static final List<String> GOOGLE_BACKED_OUT = Arrays.asList("12501", "16");

    /** Opens the sign-in guide in a browser, or names its address when nothing can open it. */
    public static void openGuide(Context context) {
        try {
            // CATEGORY_BROWSABLE limits the choice to activities that accept links from a browser.
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(GUIDE_URL))
                            .addCategory(Intent.CATEGORY_BROWSABLE));

        } catch (ActivityNotFoundException | SecurityException e) {
            Logger.printInfo(() -> "No app opened the sign-in guide");
            // Only a missing handler or a denied start lands here; other exceptions reach the
            // caller.
            Utils.showToastLong(
                    L10n.f(
                            context,
                            "Can't open the link. Go to %1$s.",
                            GUIDE_ADDRESS));
        }
    }
}

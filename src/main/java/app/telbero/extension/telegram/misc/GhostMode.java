package app.telbero.extension.telegram.misc;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.shared.settings.BooleanSetting;
import app.telbero.extension.telegram.settings.Settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Holds back read receipts, story views, typing and online statuses while ghost mode is on. */
public final class GhostMode {
    private GhostMode() {
    }

    /**
     * OTHER covers every request not listed below and is never held back.
     */
    public enum Kind {READ, STORY, TYPING, ONLINE, OTHER}

    /**
     * Matched against getClass().getName(), so these are binary names with '$' for nested classes.
     * A subclass or any other name falls to OTHER.
     */
    private static final Set<String> READS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "org.telegram.tgnet.TLRPC$TL_messages_readHistory",
            "org.telegram.tgnet.TLRPC$TL_channels_readHistory",
            "org.telegram.tgnet.TLRPC$TL_messages_readMessageContents",
            "org.telegram.tgnet.TLRPC$TL_channels_readMessageContents",
            "org.telegram.tgnet.TLRPC$TL_messages_readEncryptedHistory",
            "org.telegram.tgnet.TLRPC$TL_messages_readDiscussion",
            "org.telegram.tgnet.TLRPC$TL_messages_readSavedHistory"
    )));

    private static final Set<String> STORIES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "org.telegram.tgnet.tl.TL_stories$TL_stories_readStories",
            "org.telegram.tgnet.tl.TL_stories$TL_stories_incrementStoryViews"
    )));

    private static final Set<String> TYPING = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "org.telegram.tgnet.TLRPC$TL_messages_setTyping",
            "org.telegram.tgnet.TLRPC$TL_messages_setEncryptedTyping"
    )));

    private static final String ONLINE =
            "org.telegram.tgnet.tl.TL_account$updateStatus";

    /** "Disable analytics" - every drop is answered or counted under this entry */
    private static final String FAMILY = "Disable analytics";

    /** The error a kept-back typing request is answered with. */
    static final int ERROR_CODE = 400;
    static final String ERROR_TEXT = "GHOST_MODE";

    /**
     * Decides whether [request] should go no further: true for the intercepted kinds while their
     * switch is on. A held-back typing request is answered with an error through [responder].
     */
    public static boolean drop(Object request, @Nullable Object responder) {
        // A null request is never dropped.
        if (request == null) {
            return false;
        }
        Kind kind = kind(request.getClass().getName());
        // a status update that takes the account offline always goes through
        if (kind == Kind.ONLINE && !goingOnline(request)) {
            return false;
        }
        if (!keepBack(kind)) {
            return false;
        }
        // Only typing requests get an answer. Other dropped kinds get none here.
        if (kind == Kind.TYPING && responder != null) {
            answer(responder);
        }
        return true;
    }

    /** Answers a kept-back typing request with the ghost mode error. */
    private static void answer(Object responder) {
        try {
            // A false result means the responder didn't offer the expected "run" member, which is
            // recorded as missing.
            if (!RequestAnswers.error(responder, ERROR_CODE, ERROR_TEXT)) {
                HookStatus.missingMember(FAMILY, "method", responder.getClass().getName(), "run");
            }
        } catch (Throwable throwable) {
            HookStatus.threw(FAMILY, "ghost mode typing answer", throwable);
        }
    }

    /** Whether this updateStatus would set the account online. */
    private static boolean goingOnline(Object status) {
        try {
            // Reads the request's "offline" flag, so a true flag means the account is going
            // offline.
            return !HostNames.field(status.getClass(), "offline").getBoolean(status);
        } catch (Throwable throwable) {
            HookStatus.threw(FAMILY, "ghost mode online status read", throwable);
            // If the flag can't be read, the request is treated as not going online and is let
            // through.
            return false;
        }
    }

    /**
     * Whether a request of this kind should be held back: ghost mode and the kind's own switch
     * are both on. Each held-back request is counted.
     */
    public static boolean keepBack(Kind kind) {
        if (kind == Kind.OTHER) {
            // drop() only ever asks for the kinds it routes here
            return false;
        }
        HookStatus.invoked(FAMILY);
        boolean enabled;
        // OTHER has already returned, so each kind here maps to its own switch, with STORY taking
        // the default branch.
        BooleanSetting setting = part(kind);
        try {
            enabled = Utils.settingsReady()
                    && Settings.GHOST_MODE.get()
                    && setting.get();
        } catch (Throwable throwable) {
            // a failed settings read lets the request through
            HookStatus.threw(FAMILY, "ghost mode switch read", throwable);
            return false;
        }
        if (!enabled) {
            return false;
        }
        // Counted only when a request is actually held back, not on every check.
        HookStatus.counted(FAMILY, label(kind));
        return true;
    }

    private static BooleanSetting part(Kind kind) {
        switch (kind) {
            case READ:
                return Settings.GHOST_READS;
            case TYPING:
                return Settings.GHOST_TYPING;
            case ONLINE:
                return Settings.GHOST_ONLINE;
            default:
                // STORY is the only kind that reaches this branch.
                return Settings.GHOST_STORIES;
        }
    }

    private static String label(Kind kind) {
        switch (kind) {
            case READ:
                return "read receipts kept back";
            case TYPING:
                return "typing statuses kept back";
            case ONLINE:
                return "online statuses kept back";
            default:
                return "story views kept back";
        }
    }

    public static Kind kind(String name) {
        if (READS.contains(name)) return Kind.READ;
        if (STORIES.contains(name)) return Kind.STORY;
        if (TYPING.contains(name)) return Kind.TYPING;
        if (ONLINE.equals(name)) return Kind.ONLINE;
        return Kind.OTHER;
    }
}

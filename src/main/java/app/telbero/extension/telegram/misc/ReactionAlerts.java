/*
 * Turns a reaction update into at most one notification: changed extracts the reactions, fills in
 * emoji for custom ones, picks the freshest eligible reaction and posts show through the Source.
 * show displays it unless the stored message is known to be someone else's. first keeps a bounded
 * record of reactions already shown, shared across calls and guarded by the class lock, so a
 * repeat of the same reaction is dropped. The sources and updates fields default to
 * ReactionAlertsBridge but are non-final, and every throwable is counted through HookStatus rather
 * than passed to the caller.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.telegram.ui.Components.k5_2;

public final class ReactionAlerts {
    /**
     * Immutable value for one reaction; the shorter constructor passes custom as 0L.
     */
    public static final class Reaction {
        public Reaction(long dialog, int id, int topic, long from, String emoji, int date, boolean unread, boolean mine) {
            this(dialog, id, topic, from, emoji, date, unread, mine, 0L);
        }

        public Reaction(long dialog, int id, int topic, long from, String emoji, int date, boolean unread, boolean mine, long custom) {
            this.dialog = dialog;
            this.id = id;
            this.topic = topic;
            this.from = from;
            this.emoji = emoji;
            this.date = date;
            this.unread = unread;
            this.mine = mine;
            this.custom = custom;
        }

        final long dialog;
        final int id;
        final int topic;
        final long from;
        final String emoji;
        final int date;
        final boolean unread, mine;
        // Zero on a standard emoji
        final long custom;
    }

    public static final class Stored {
        public Stored(String text, boolean mine) {
            this.text = text;
            this.mine = mine;
        }

        final String text;
        final boolean mine;
    }

    /**
     * Every method may throw; changed, named and show catch these failures, so a failing Source
     * never reaches the caller.
     */
    public interface Source {
        long self() throws Exception;

        void show(Reaction reaction, String preview) throws Exception;

        void post(Runnable action) throws Exception;

        Stored stored(long dialog, int messageId) throws Exception;

        int now() throws Exception;

        String emojiOf(long documentId) throws Exception;
    }

    public interface Sources {
        Source of(Object host) throws Exception;
    }

    public interface Updates {
        List<Reaction> of(Object update) throws Exception;
    }

    static Sources sources = ReactionAlertsBridge::of;
    static Updates updates = ReactionAlertsBridge::reactionsOf;

    static final int REMEMBERED = 200;
    // How far before and after now a reaction's date may lie, in seconds
    static final int RECENT = 10 * 60;
    /**
     * Example: with now at 1000, pick accepts dates from 400 to 1060.
     */
    static final int AHEAD = 60;

    // Reactions already shown; the oldest are dropped past REMEMBERED
    private static final Map<String, Boolean> SHOWN = new LinkedHashMap<String, Boolean>(16, 0.75f, false) {
        @Override
        public boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
            return size() > REMEMBERED;
        }
    };

    private ReactionAlerts() {
    }

    public static void changed(Object update, Object host) {
        if (!on()) return;
        try {
            var found = updates.of(update);
            // An empty list returns before any Source is requested.
            if (found.isEmpty()) return;

            var source = sources.of(host);
            long self = source.self();
            var fresh = pick(named(found, source), self, source.now());
            // first records the key before the post, so a reaction whose show later fails or is
            // filtered out is not shown again while its key stays in SHOWN.
            if (fresh == null || !first(self, fresh)) return;

            source.post(() -> show(source, fresh));
        } catch (Throwable t) {
            HookStatus.threw("UnifiedPush notifications", "reaction", t);
        }
    }

    public static boolean on() {
        try {
            HookStatus.invoked("UnifiedPush notifications");
            if (!Utils.settingsReady() || !Settings.REACTION_ALERTS.get()) {
                return false;
            }
            return true;
        } catch (Throwable t) {
            HookStatus.threw("UnifiedPush notifications", "reaction switch", t);
            return false;
        }
    }

    // Non-zero flags are silenced unless reaction sounds are let through
    public static boolean quiet(int flags) {
        // Zero flags return false without reading settings or counting. If reading the settings
        // fails, the method falls through to true, so the sound is silenced.
        if (flags == 0) return false;
        try {
            HookStatus.invoked("UnifiedPush notifications");
            if (Utils.settingsReady() && Settings.REACTION_SOUND.get()) {
                HookStatus.counted("UnifiedPush notifications", "reaction sounds let through");
                return false;
            }
        } catch (Throwable t) {
            HookStatus.threw("UnifiedPush notifications", "reaction sound", t);
        }
        return true;
    }

    /**
     * Returns null when no reaction passes, and changed stops there.
     */
    public static Reaction pick(List<Reaction> found, long self, int now) {
        Reaction freshest = null;
        for (var reaction : found) {
            if (reaction == null || !reaction.unread || reaction.mine) continue;
            if (reaction.from == 0 || reaction.from == self) continue;
            if (reaction.emoji == null || reaction.emoji.isEmpty()) continue;
            if (reaction.id <= 0 || reaction.dialog == 0) continue;
            if (reaction.date < now - RECENT || reaction.date > now + AHEAD) continue;
            // The comparison is strict, so on equal dates the earlier entry in the list is kept.
            if (freshest == null || reaction.date > freshest.date) {
                freshest = reaction;
            }
        }
        return freshest;
    }

    // Fills in the emoji of custom reactions that arrive without one
    public static List<Reaction> named(List<Reaction> found, Source source) {
        // The list is copied only at the first replacement, so an input with nothing to fill in is
        // returned as the same object and is never modified.
        List<Reaction> named = null;
        for (int i = 0; i < found.size(); i++) {
            var reaction = found.get(i);
            if (reaction == null || reaction.custom == 0) continue;
            if (reaction.emoji != null && !reaction.emoji.isEmpty()) continue;

            String glyph;
            try {
                glyph = source.emojiOf(reaction.custom);
            } catch (Throwable t) {
                HookStatus.threw("UnifiedPush notifications", "custom emoji", t);
                continue;
            }
            if (glyph == null || glyph.isEmpty()) continue;

            if (named == null) named = new ArrayList<>(found);
            named.set(i, new Reaction(reaction.dialog, reaction.id, reaction.topic, reaction.from,
                    glyph, reaction.date, reaction.unread, reaction.mine, reaction.custom));
        }
        return named == null ? found : named;
    }

    public static synchronized boolean first(long self, Reaction reaction) {
        // Example: self 1, dialog 7, id 5, from 42, emoji "x" and date 900 give "1:7:5:42:x:900",
        // so the same sender reacting again with another emoji or at another date counts as new.
        // put returns null only for a key that was not already present.
        String key = self + ":" + reaction.dialog + ":" + reaction.id + ":" + reaction.from
                + ":" + reaction.emoji + ":" + reaction.date;
        return SHOWN.put(key, Boolean.TRUE) == null;
    }

    public static void show(Source source, Reaction reaction) {
        try {
            var stored = source.stored(reaction.dialog, reaction.id);

            // Confirmed to be a reaction to someone else's message
            if (stored != null && !stored.mine) return;

            // A message that could not be found still shows, with a null preview.
            source.show(reaction, stored == null ? null : stored.text);
            HookStatus.counted("UnifiedPush notifications", "reaction shown");
        } catch (Throwable t) {
            HookStatus.threw("UnifiedPush notifications", "reaction notification", t);
        }
    }

    // Clears the reactions already shown
    public static synchronized void forget() {
        SHOWN.clear();
    }

    public static Object emojiDocument(int currentAccount, long documentId) {
        return k5_2.e(currentAccount, documentId);
    }
}

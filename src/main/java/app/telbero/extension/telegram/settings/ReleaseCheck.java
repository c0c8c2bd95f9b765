package app.telbero.extension.telegram.settings;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.DiagnosticCategory;
import app.telbero.extension.shared.settings.TelbeRoPause;
import app.telbero.extension.shared.settings.LongSetting;
import app.telbero.extension.shared.settings.Setting;
import app.telbero.extension.shared.settings.SettingsJson;
import app.telbero.extension.shared.settings.StringSetting;
import app.telbero.extension.shared.settings.preference.LogBufferManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks GitHub whether a newer TelbeRo release is out, and keeps what it found.
 *
 * <p>What it sends: a GET for the newest published release, with the API's
 * version header and a User-Agent naming TelbeRo and its version.
 */
public final class ReleaseCheck {

    /** Where GitHub answers for this project. */
    static final String HOST = "api.github.com";
    static final String LATEST_RELEASE =
            "https://" + HOST + "/repos/example-owner/TelbeRo/releases/latest";

    /** The most bytes a reply body may have. */
    static final int MAX_BODY_BYTES = 256 * 1024;

    static final int MAX_REDIRECTS = 3;

    /** A day between checks that start on their own, and the whole budget of one check. */
    static final long INTERVAL_MS = 24L * 60 * 60 * 1000;
    /**
     * The budget in milliseconds for one whole check, redirects and body included. It is volatile,
     * so a change shows on the worker thread.
     */
    static volatile long deadlineMs = 20_000;

    /** The caps the JSON parser runs with. */
    private static final SettingsJson.Limits LIMITS = new SettingsJson.Limits(
            8, 20_000, 64 * 1024, 2000, 256 * 1024);

    /**
     * fetch receives this once per run, so a swap takes effect from the next check.
     */
    static volatile Transport transport = new ReleaseTransport();

    /** The one screen told when a check finishes, held weakly. */
    @Nullable
    private static volatile WeakReference<Listener> listener;

    @Nullable
    static volatile String telegramForTests;
    @Nullable
    static volatile String versionForTests;

    /** At most one check is in flight. */
    private static final AtomicBoolean running = new AtomicBoolean();

    /**
     * Two to four dotted parts, so a bare "1" is not a version. A tail after a dash is kept, up to
     * 24 characters: "v1.2.3-beta.1" gives "1.2.3-beta.1".
     */
    private static final Pattern TAG =
            Pattern.compile("[vV]?(\\d{1,4}(?:\\.\\d{1,6}){1,3}(?:-[0-9A-Za-z][0-9A-Za-z.]{0,23})?)");
    /** "targets Telegram" or "applied ... to Telegram" right before a version in the release notes. */
    private static final Pattern TARGET_PHRASE =
            Pattern.compile("(?i)\\b(?:targets?|applied\\b[^.\\n]{0,60}?\\bto)\\s+Telegram\\s+(?=\\d)");
    /**
     * Three to six dotted numbers. The look-arounds keep a match from starting or ending inside a
     * longer number, and "11.2" alone is not taken.
     */
    private static final Pattern TELEGRAM_VERSION =
            Pattern.compile("(?<![\\d.])\\d{1,4}(?:\\.\\d{1,6}){2,5}(?!\\d)");
    /** Where the sentence after {@link #TARGET_PHRASE} ends. */
    private static final Pattern SENTENCE_END =
            Pattern.compile("\\.(?=\\s|$)|\\n");
    /** Dotted numbers and an optional tail after a dash. */
    private static final Pattern VERSION =
            Pattern.compile("[vV]?(\\d{1,9}(?:\\.\\d{1,9})*)(?:-(.+))?");

    /** The debug-log section for the release check. */
    static final LogBufferManager.ReportSection REPORT = new LogBufferManager.ReportSection() {
        @Override
        public String title() {
            return "RELEASE CHECK";
        }

        @Override
        public List<String> lines() {
            return reportLines(TelbeRoPause.isPaused());
        }
    };

    private ReleaseCheck() {}

    /** The start point: asks once in a while, and only if the person opted in. */
    public static void onTelegramStart() {
        onTelegramStart(System.currentTimeMillis());
    }

    public static void onTelegramStart(long now) {
        try {
            // Only the main process starts a check, and only once settings can be read.
            if (!Utils.settingsReady() || !Utils.isMainProcess()) return;
            if (!Settings.CHECK_FOR_RELEASES.get()) return;
            if (!due(now, Stored.CHECKED_AT.get())) return;
            start(now);
        } catch (Throwable ex) {
            // Starting a check must never break the app's startup.
            Logger.printException(() -> "Release check: could not start one", ex);
        }
    }

    public static boolean due(long now, long checkedAt) {
        // A clock set backwards would otherwise park the next check forever.
        return checkedAt <= 0 || now < checkedAt || now - checkedAt >= INTERVAL_MS;
    }

    /** "Check now" pressed: starts a check at once, whether or not the switch is on. */
    public static boolean checkNow() {
        // The switch is not consulted here.
        return start(System.currentTimeMillis());
    }

    public static boolean isRunning() {
        return running.get();
    }

    private static boolean start(long now) {
        if (!running.compareAndSet(false, true)) {
            // Returns true, so a caller treats a press during a running check as started.
            return true; // One in flight is enough.
        }
        boolean posted = Utils.runOnBackgroundThread(() -> {
            try {
                ReleaseCheck.run(now);
            } finally {
                // running is cleared before finished is posted. The listener then sees isRunning
                // false, and checkNowSummary shows the stored result rather than the checking
                // text.
                running.set(false);
                Utils.runOnMainThread(ReleaseCheck::finished);
            }
        });
        // The finally above never runs when nothing was posted, so the flag is released here. The
        // listener is not told.
        if (!posted) {
            running.set(false); // It can be asked again, and nothing ran.
        }
        return posted;
    }

    /** Keeps one weak reference, never a list. */
    public static void watch(Listener l) {
        // A second watcher replaces the first.
        listener = new WeakReference<>(l);
    }

    /** Forgets the listener only if it is still the one watching. */
    public static void unwatch(Listener l) {
        WeakReference<Listener> held = listener;
        // Compared by identity, so a screen that leaves late does not drop one that started
        // watching after it.
        if (held != null && held.get() == l) {
            listener = null;
        }
    }

    private static void finished() {
        WeakReference<Listener> held = listener;
        Listener l = held == null ? null : held.get();
        // The screen may have been collected, or may never have watched. Then no one is told.
        if (l == null) return;
        try {
            l.releaseCheckFinished();
        } catch (Throwable ex) {
            Logger.printException(() -> "Release check: the screen couldn't show the answer", ex);
        }
    }

    /**
     * One check, on a worker thread.
     *
     * <p>The time of the try is kept before the network is touched, so a
     * failed check still waits for the next interval.
     */
    public static void run(long now) {
        // The time is saved before any request, and no request goes out if it can't be saved.
        // Otherwise every start would still find a check due and ask again.
        if (!Stored.CHECKED_AT.save(now)) {
            Logger.printInfo(() -> "Release check: the time of this try couldn't be kept, so it didn't ask");
            return;
        }
        Answer answer = fetch(transport, runningVersion());
        // On failure only RESULT is written, so NEWEST and TARGET keep what the last good check
        // found.
        keep(answer);
        Logger.diagnosticInfo(DiagnosticCategory.SETTINGS, "ReleaseCheck",
                () -> "Release check: " + answer);
    }

    private static void keep(Answer a) {
        Map<Object, Object> turned = new HashMap<>();
        turned.put(Stored.RESULT, a.result.name());
        if (a.result == Result.OK && a.newest != null) {
            turned.put(Stored.NEWEST, a.newest);
            // An empty string clears a target kept from an earlier release that named one.
            turned.put(Stored.TARGET, a.target == null ? "" : a.target);
        }
        try {
            Setting.saveAll(turned);
        } catch (IOException | RuntimeException ex) {
            Logger.printException(() -> "Release check: what it found couldn't be kept", ex);
        }
    }

    // ===== One exchange, with the network behind a door ============

    /**
     * Asks the latest-release address through {@code transport}, following at
     * most {@link #MAX_REDIRECTS} redirects, and turns the reply into one answer.
     */
    public static Answer fetch(Transport transport, @Nullable String version) {
        // One budget covers the whole check: every redirect and the body read count against it.
        // deadlineMs is read only once, here.
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(deadlineMs);
        Map<String, String> headers = headers(version);
        URL url;
        try {
            url = new URL(LATEST_RELEASE);
        } catch (MalformedURLException ex) {
            return Answer.failed(Result.REFUSED, "the address isn't well formed");
        }
        for (int redirect = 0; ; redirect++) {
            // This also runs on the first address, so LATEST_RELEASE gets the same tests as any
            // redirect.
            String refusal = refusal(url);
            if (refusal != null) {
                String where = redirect == 0 ? "the address " : "redirect " + redirect + " ";
                return Answer.failed(Result.REFUSED, where + refusal);
            }
            // Deadlines are compared by subtraction because nanoTime values can be negative or
            // wrap. This runs before every request, so all redirects share the one budget.
            if (System.nanoTime() - deadline > 0) {
                return Answer.failed(Result.TIMEOUT, "the check ran out of time");
            }
            // The exchange is closed on every path, including the continue after a redirect.
            // Exchange.close throws nothing, so it needs no catch of its own.
            try (Exchange exchange = transport.get(url, headers)) {
                int status = exchange.status();
                if (status == 301 || status == 302 || status == 303
                        || status == 307 || status == 308) {
                    String location = exchange.header("Location");
                    if (location == null || location.trim().isEmpty()) {
                        return Answer.failed(Result.HTTP_ERROR, "a redirect named no address");
                    }
                    // A redirect is followed only onto a URL that passes the
                    // same tests as the first one.
                    try {
                        // A relative Location resolves against the current URL. The result is
                        // tested at the top of the loop before anything is sent.
                        url = new URL(url, location.trim());
                    } catch (MalformedURLException ex) {
                        return Answer.failed(Result.REFUSED, "redirect " + (redirect + 1) + " isn't well formed");
                    }
                    // The limit is checked after the new address is built. Three redirects are
                    // followed and a fourth fails, but a fourth that is malformed is reported as
                    // refused instead.
                    if (redirect == MAX_REDIRECTS) {
                        return Answer.failed(Result.HTTP_ERROR, "more than " + MAX_REDIRECTS + " redirects");
                    }
                    continue;
                }
                // && binds tighter than ||, so a 429 always counts and a 403 counts only when its
                // headers say it is rate limiting.
                if (status == 429 || status == 403 && rateLimited(exchange)) {
                    return Answer.failed(Result.RATE_LIMITED, "GitHub answered " + status);
                }
                if (status == 404) {
                    return Answer.failed(Result.NO_RELEASE, "GitHub answered 404");
                }
                if (status != 200) {
                    return Answer.failed(Result.HTTP_ERROR, "GitHub answered " + status);
                }
                // A length at or under the cap, a negative one included, goes on to read, which
                // enforces the cap on the bytes themselves.
                long reported = exchange.length();
                if (reported > MAX_BODY_BYTES) {
                    return Answer.failed(Result.TOO_LARGE, "GitHub announced " + reported + " bytes");
                }
                byte[] bytes = read(exchange.body(), deadline);
                return bytes == null
                        ? Answer.failed(Result.TOO_LARGE, "the answer ran past " + MAX_BODY_BYTES + " bytes")
                        : parse(bytes);
            } catch (ReleaseTransport.Refused firstStep) {
                return Answer.failed(Result.REFUSED, firstStep.getMessage());
            } catch (InterruptedIOException ex) {
                return Answer.failed(Result.TIMEOUT, "no answer in time");
            } catch (IOException | RuntimeException ex) {
                // Only the class's simple name goes into the reason: its
                // message can carry the address.
                return Answer.failed(Result.OFFLINE, "the request failed: " + ex.getClass().getSimpleName());
            }
        }
    }

    /** What gets sent: the API's version header, and a User-Agent naming TelbeRo. */
    public static Map<String, String> headers(@Nullable String version) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Accept", "application/vnd.github+json");
        headers.put("X-GitHub-Api-Version", "2022-11-28");
        headers.put("User-Agent", userAgent(version));
        return headers;
    }

    public static String userAgent(@Nullable String version) {
        // Everything but letters, digits, dots and dashes is dropped before the cap: "1.2.3 (dev)"
        // becomes "1.2.3dev". A null or emptied version leaves just "TelbeRo".
        String release = version == null ? "" : version.replaceAll("[^0-9A-Za-z.-]", "");
        if (release.length() > 32) {
            release = release.substring(0, 32); // The version is capped at 32 characters.
        }
        return release.isEmpty() ? "TelbeRo" : "TelbeRo/" + release;
    }

    /**
     * What would have to be true for a request to leave at all.
     *
     * @return the reason, or {@code null} when the URL passes.
     */
    @Nullable
    public static String refusal(URL url) {
        if (!"https".equalsIgnoreCase(url.getProtocol())) {
            return "isn't HTTPS";
        }
        String authority = url.getAuthority();
        if (authority == null || authority.isEmpty()) {
            return "names no host";
        }
        // The authority is also searched for '@' and '\\', so a user name is caught even where
        // getUserInfo reports none.
        if (url.getUserInfo() != null || authority.indexOf('@') >= 0 || authority.indexOf('\\') >= 0) {
            return "carries a user name";
        }
        // getPort is -1 when the URL names no port.
        if (url.getPort() != -1 && url.getPort() != 443) {
            return "names a port other than 443";
        }
        // Host names are compared without regard to case.
        if (!HOST.equalsIgnoreCase(url.getHost())) {
            return "isn't on api.github.com";
        }
        return null;
    }

    /** A 403 counts as rate limiting when its headers say so. */
    private static boolean rateLimited(Exchange exchange) {
        String remaining = exchange.header("X-RateLimit-Remaining");
        // Only a remaining count of exactly zero counts. Any Retry-After header counts, whatever
        // its value.
        if (remaining != null && remaining.trim().equals("0")) {
            return true;
        }
        return exchange.header("Retry-After") != null;
    }

    /**
     * Null when the body runs past the cap; throws once the deadline has passed.
     */
    @Nullable
    public static byte[] read(InputStream in, long deadline) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(16 * 1024);
        byte[] chunk = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(chunk)) != -1; ) {
            // The total is counted before the write, so a body of exactly MAX_BODY_BYTES is
            // accepted and one byte more gives null. A long total cannot overflow.
            if ((total += n) > MAX_BODY_BYTES) {
                return null;
            }
            out.write(chunk, 0, n);
            // Checked after each chunk, so the loop stops at the first read that returns past the
            // deadline. A read that blocks is not cut short here.
            if (System.nanoTime() - deadline > 0) {
                throw new InterruptedIOException("the check ran out of time");
            }
        }
        return out.toByteArray();
    }

    /** Reads the release's tag, its draft and pre-release flags, and the Telegram target in its notes. */
    public static Answer parse(byte[] bytes) {
        JSONObject object;
        try {
            // The capped parser rather than org.json directly.
            object = SettingsJson.parseObject(bytes, LIMITS);
        } catch (IOException | JSONException | RuntimeException ex) {
            return Answer.failed(Result.UNREADABLE, "the answer isn't a JSON object this reads");
        }
        Object tag = object.opt("tag_name");
        if (!(tag instanceof String)) {
            return Answer.failed(Result.UNREADABLE, "the answer names no release");
        }
        // Only a JSON true counts. A string "true" or a missing flag lets the release through.
        if (Boolean.TRUE.equals(object.opt("draft")) || Boolean.TRUE.equals(object.opt("prerelease"))) {
            return Answer.failed(Result.UNREADABLE, "the answer is a draft or a pre-release");
        }
        String version = versionOfTag((String) tag);
        if (version == null) {
            return Answer.failed(Result.UNREADABLE, "the release's tag isn't a version");
        }
        Object notes = object.opt("body");
        // Notes that aren't text leave the target null.
        return Answer.ok(version, notes instanceof String ? targetIn((String) notes) : null);
    }

    /** The version in a tag such as "v1.2.3" or "1.2.3-beta.1", without the "v". */
    @Nullable
    public static String versionOfTag(String tag) {
        Matcher m = TAG.matcher(tag.trim());
        return m.matches() ? m.group(1) : null;
    }

    /**
     * The Telegram version one release's notes say it targets: from the first
     * phrase that names one, the newest it names; null when none does.
     */
    @Nullable
    public static String targetIn(String notes) {
        Matcher phrase = TARGET_PHRASE.matcher(notes);
        String target = null;
        // Stops at the first phrase whose sentence names a version. Later phrases are not read.
        while (target == null && phrase.find()) {
            // A period ends a sentence only when whitespace or the end follows, so the dots inside
            // 11.2.3 don't cut the window short.
            Matcher sentenceEnd = SENTENCE_END.matcher(notes);
            int end = sentenceEnd.find(phrase.end()) ? sentenceEnd.start() : notes.length();
            // The version follows the phrase in the same sentence, within 200 characters.
            String window = notes.substring(phrase.end(), Math.min(end, phrase.end() + 200));
            Matcher version = TELEGRAM_VERSION.matcher(window);
            // The newest of the versions this names.
            while (version.find()) {
                Integer order = compare(version.group(), target);
                // The first version found is taken as it is. After that only a strictly newer one
                // replaces it: "targets Telegram 11.2.0 or 11.10.1" gives 11.10.1.
                if (target == null || order != null && order > 0) {
                    target = version.group();
                }
            }
        }
        return target;
    }

    /**
     * Dotted numbers, each part taken as a number (so {@code 0.10.0} is newer
     * than {@code 0.9.0}), with a missing part counting as zero, so
     * {@code 1.0} is the same release as {@code 1.0.0}. A version with a tail
     * after a dash ranks below the same version without one; two tails
     * compare as text.
     *
     * @return negative when {@code a} is the older, or null when either is not
     *         a version this can read.
     */
    @Nullable
    public static Integer compare(@Nullable String a, @Nullable String b) {
        if (a == null || b == null) {
            return null;
        }
        Matcher left = VERSION.matcher(a.trim());
        Matcher right = VERSION.matcher(b.trim());
        if (!left.matches() || !right.matches()) {
            return null;
        }
        // VERSION allows at most nine digits a part, so parseLong cannot overflow.
        String[] l = left.group(1).split("\\.");
        String[] r = right.group(1).split("\\.");
        for (int i = 0, n = Math.max(l.length, r.length); i < n; i++) {
            long lv = i < l.length ? Long.parseLong(l[i]) : 0;
            long rv = i < r.length ? Long.parseLong(r[i]) : 0;
            if (lv != rv) {
                return lv < rv ? -1 : 1;
            }
        }
        String lp = left.group(2);
        String rp = right.group(2);
        if (lp != null && rp != null) {
            // Tails compare as text, so "beta.10" ranks below "beta.2".
            return Integer.signum(lp.compareTo(rp));
        }
        // Reached only when at least one tail is null, so the reference test is true only when
        // both are null. Otherwise the version with a tail ranks lower: 1.2.3-beta against 1.2.3
        // gives -1.
        return lp == rp ? 0 : lp != null ? -1 : 1;
    }

    // ===== What the screen is allowed to say ======================

    /** The running TelbeRo version, or the test override. */
    public static String runningVersion() {
        String override = versionForTests;
        return override != null ? override : Utils.getPatchesReleaseVersion();
    }

    /** The running Telegram version, or the test override. */
    public static String runningTelegram() {
        String override = telegramForTests;
        return override != null ? override : Utils.getAppVersionName();
    }

    /**
     * The stored answer as one line: whether a newer release is out, and
     * which Telegram it was made for when that differs from the running one;
     * null when there is nothing to say.
     */
    @Nullable
    public static String statusLine() {
        return statusLine(Stored.NEWEST.get(), Stored.TARGET.get(), runningVersion(), runningTelegram());
    }

    @Nullable
    public static String statusLine(@Nullable String newest, @Nullable String target,
                                    @Nullable String running, @Nullable String telegram) {
        if (newest == null || newest.isEmpty()) {
            return null; // Nothing has found anything yet.
        }
        // There is no gap to mention when there is no target, or when compare can't read the
        // running Telegram version.
        Integer fit = target != null && !target.isEmpty() ? compare(target, telegram) : null;
        boolean gap = fit != null && fit != 0;
        Integer released = compare(newest, running);
        // A newer release adds the Telegram it was made for only when that differs from the
        // running one.
        if (released != null && released > 0) {
            String status = L10n.f("TelbeRo %1$s is out. Update it in Morphe Manager.", L10n.isolate(newest));
            return gap ? status + " " + L10n.f("It's made for Telegram %1$s.", L10n.isolate(target)) : status;
        }
        if (released != null && released < 0) {
            return null; // This is something newer than the best we know about.
        }
        // For the same release, or one compare can't read, only a Telegram gap is worth a line.
        return gap ? L10n.f("TelbeRo %1$s is made for Telegram %2$s.",
                L10n.isolate(newest), L10n.isolate(target)) : null;
    }

    /** What the last check found, or that one is running. */
    public static String checkNowSummary() {
        if (running.get()) {
            return checkingSummary();
        }
        Result last = null;
        // A stored name that matches no constant leaves last null, and the idle text is shown.
        for (Result known : Result.values()) {
            if (known.name().equals(Stored.RESULT.get())) {
                last = known;
            }
        }
        // The time is saved before the request. After a check that never finished, this shows the
        // result kept by the one before.
        boolean answered = Stored.CHECKED_AT.get() > 0 && last != null;
        return answered ? resultLine(last, Stored.NEWEST.get(), runningVersion()) : idleSummary();
    }

    public static String checkingSummary() {
        return L10n.t("Checking GitHub now.");
    }

    public static String idleSummary() {
        return L10n.t("Checks GitHub for the newest release right now, even if the switch above is off.");
    }

    public static String resultLine(Result result, @Nullable String newest, @Nullable String running) {
        switch (result) {
            case OK:
                if (newest == null || newest.isEmpty()) {
                    return idleSummary();
                }
                Integer comparison = compare(newest, running);
                // When either version can't be read, the release is named without saying whether
                // it is newer.
                return comparison == null
                        ? L10n.f("The newest TelbeRo release is %1$s.", L10n.isolate(newest))
                        : comparison > 0
                                ? L10n.f("TelbeRo %1$s is out. Update it in Morphe Manager.", L10n.isolate(newest))
                                : L10n.t("You have the newest TelbeRo release.");
            case TIMEOUT:
            case OFFLINE:
                return L10n.t("Couldn't reach GitHub. Try again later.");
            case RATE_LIMITED:
                return L10n.t("GitHub is blocking checks from this network for now. Try again later.");
            case NO_RELEASE:
                return L10n.t("No TelbeRo release is out yet.");
            case REFUSED:
                return L10n.t("TelbeRo didn't send the check: the address isn't one it asks.");
            case TOO_LARGE:
            case HTTP_ERROR:
            case UNREADABLE:
                return L10n.t("GitHub sent a reply TelbeRo couldn't read. Try again later.");
        }
        // Java needs a return after a switch statement even when every constant has a case.
        return idleSummary();
    }

    /** The debug-log section, from what was kept rather than from this run. */
    public static List<String> reportLines(boolean paused) {
        List<String> lines = new ArrayList<>();
        boolean on = Settings.CHECK_FOR_RELEASES.savedValue();
        long checked = Stored.CHECKED_AT.get();
        if (!on && checked <= 0) return lines; // Nothing to report while off and never run.
        String header = Settings.CHECK_FOR_RELEASES.key + (on ? "=on" : "=off");
        // Pausing changes only the wording of the switch line.
        lines.add("switch: " + (paused ? "disabled while paused (saved " + header + ")" : header));
        if (checked > 0) {
            String result = Stored.RESULT.get();
            lines.add("last try: " + utc(checked) + ", result: "
                    + (result.isEmpty() ? "none kept" : result.toLowerCase(Locale.ROOT)));
        }
        String newest = Stored.NEWEST.get();
        if (!newest.isEmpty()) {
            String target = Stored.TARGET.get();
            lines.add("latest release: " + newest
                    + (target.isEmpty() ? "" : ", targets Telegram " + target));
        }
        return lines;
    }

    private static String utc(long millis) {
        // A SimpleDateFormat holds state while it formats, so one is made per call rather than
        // shared between threads.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm 'UTC'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    // ===== What is kept ============================================

    /** What the last check kept. */
    public static final class Stored {
        static final LongSetting CHECKED_AT =
                new LongSetting("telbero_release_checked_at", 0L, false, false);
        static final StringSetting RESULT =
                new StringSetting("telbero_release_result", "", false, false);
        static final StringSetting NEWEST =
                new StringSetting("telbero_release_newest", "", false, false);
        static final StringSetting TARGET =
                new StringSetting("telbero_release_telegram", "", false, false);

        static {
            // Kept even while TelbeRo is paused.
            Setting.keepWhenPaused(CHECKED_AT, RESULT, NEWEST, TARGET);
        }

        private Stored() {}
    }

    // ===== The wire, behind a door ================================

    /** Sends the request; it can be swapped out. */
    public interface Transport {
        /** Sends one GET and hands back the reply. */
        Exchange get(URL url, Map<String, String> headers) throws IOException;
    }

    /** One reply. */
    public interface Exchange extends Closeable {
        int status() throws IOException;

        @Nullable
        String header(String name);

        /** The announced length. */
        long length();

        InputStream body() throws IOException;

        @Override
        void close();
    }

    /** Told on the main thread when a check finishes. */
    public interface Listener {
        void releaseCheckFinished();
    }

    /** The outcome of one check. */
    public static final class Answer {
        final Result result;
        /** The dotted version, as the tag wrote it. */
        @Nullable
        final String newest;
        /** The Telegram version its notes name, if any. */
        @Nullable
        final String target;
        @Nullable
        final String reason;

        private Answer(Result result, @Nullable String newest, @Nullable String target,
                       @Nullable String reason) {
            this.result = result;
            this.newest = newest;
            this.target = target;
            this.reason = reason;
        }

        /**
         * ok always carries a newest version. failed leaves newest and target null, and keep
         * relies on that.
         */
        public static Answer ok(String newest, @Nullable String target) {
            return new Answer(Result.OK, newest, target, null);
        }

        /** A failure with the reason it gives. */
        public static Answer failed(Result result, String reason) {
            return new Answer(result, null, null, reason);
        }

        @Override
        public String toString() {
            // This string goes to the diagnostic log. Failure reasons carry no address.
            return result != Result.OK
                    ? result + " (" + reason + ")"
                    : "newest " + newest + (target == null ? "" : ", targets Telegram " + target);
        }
    }

    /** What one check came back as, in the words the log and the settings both keep. */
    public enum Result {
        OK,
        /** No answer inside the deadline. */
        TIMEOUT,
        /** The request failed. */
        OFFLINE,
        /** 429, or a 403 whose headers say it is rate limiting. */
        RATE_LIMITED,
        /** A 404: no release to compare against yet. */
        NO_RELEASE,
        /** Any other HTTP status, a redirect without an address, or too many redirects. */
        HTTP_ERROR,
        /** An announced or actual body above {@link #MAX_BODY_BYTES}. */
        TOO_LARGE,
        /** A reply that couldn't be read as a published release. */
        UNREADABLE,
        /** An address that isn't https on {@link #HOST}, or one the transport refused. */
        REFUSED
    }
}

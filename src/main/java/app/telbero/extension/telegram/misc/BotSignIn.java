/*
 * Adds a "Sign in with a bot token" button to the host's phone number login page and sends the
 * entered token as a BotTokenRequest, built with the host's API id and hash, on the controller's
 * account. The reply comes back through a dynamic proxy of the host's request delegate and is
 * moved to the main thread. There it either hands the authorization to the login controller or
 * becomes a localized refusal text for the prompt. drop separately answers the requests listed in
 * EMPTY_ANSWERS with empty replies when the account is a bot. Every host call goes through the
 * replaceable telegram field, so another Telegram implementation can stand in for PATCHED.
 */
package app.telbero.extension.telegram.misc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.BotTokenPrompt;
import app.telbero.extension.telegram.settings.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.telegram.messenger.c20;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.df0;
import org.telegram.ui.ef0;

/**
 * Signs in with a bot token from the phone number page, and answers some requests with empty
 * replies while a bot account is signed in.
 */
public final class BotSignIn {
    /**
     * Set on the button so phoneScreen can find a copy it added earlier and skip adding a second
     * one.
     */
    static final String TAG = "telbero_bot_sign_in";
    private static final String TLRPC = "org.telegram.tgnet.TLRPC$";
    static final String AUTHORIZATION = TLRPC + "TL_auth_authorization";
    /**
     * An internal code that never comes from the server: send passes it to refusal to get the
     * "isn't a bot token" text.
     */
    static final String MALFORMED = "MALFORMED";
    /**
     * refusal strips this prefix and shows the rest as the number of seconds, so "FLOOD_WAIT_30"
     * shows "30".
     */
    private static final String FLOOD_WAIT = "FLOOD_WAIT_";
    /**
     * offered shows the button only when the controller's mode equals this value.
     */
    static final int SIGN_IN_MODE = 0;
    /**
     * The colon's index equals the number of id digits, so wellFormed accepts 1 to 19 digits
     * before the colon.
     */
    static final int MAX_ID_DIGITS = 19;
    /**
     * The exact number of characters required after the colon; both shorter and longer secrets are
     * refused.
     */
    static final int SECRET_LENGTH = 35;
    /**
     * Codes longer than this are cut to this many characters in the generic refusal text.
     */
    static final int MAX_CODE = 28;

    /**
     * Requests answered with an empty reply for bot accounts: request class name to the empty
     * reply's class name.
     */
    static final Map<String, String> EMPTY_ANSWERS = new HashMap<>();

    static {
        // drop compares these keys with the request's getClass().getName(), and empty loads the
        // value class by name. The three sticker requests share one reply class, as do the two
        // featured requests.
        EMPTY_ANSWERS.put(TLRPC + "TL_messages_getDialogs", TLRPC + "TL_messages_dialogs");
        EMPTY_ANSWERS.put(TLRPC + "TL_messages_getHistory", TLRPC + "TL_messages_messages");
        EMPTY_ANSWERS.put(TLRPC + "TL_contacts_getContacts", TLRPC + "TL_contacts_contacts");
        EMPTY_ANSWERS.put(TLRPC + "TL_messages_getAllStickers", TLRPC + "TL_messages_allStickers");
        EMPTY_ANSWERS.put(TLRPC + "TL_messages_getMaskStickers", TLRPC + "TL_messages_allStickers");
        EMPTY_ANSWERS.put(TLRPC + "TL_messages_getEmojiStickers", TLRPC + "TL_messages_allStickers");
        EMPTY_ANSWERS.put(TLRPC + "TL_messages_getFeaturedStickers", TLRPC + "TL_messages_featuredStickers");
        EMPTY_ANSWERS.put(TLRPC + "TL_messages_getFeaturedEmojiStickers", TLRPC + "TL_messages_featuredStickers");
    }

    /**
     * The parts of Telegram the sign-in reaches.
     */
    public interface Telegram {
        /**
         * The login controller behind the phone number page, or null.
         */
        Object login(Object actionBarLayoutRef);

        /**
         * The controller's mode.
         */
        int mode(Object controllerRef);

        /**
         * The controller's account.
         */
        int account(Object controllerRef);

        /**
         * The host's API id.
         */
        int apiId(ClassLoader loader) throws ReflectiveOperationException;

        /**
         * The host's API hash.
         */
        String apiHash(ClassLoader loader) throws ReflectiveOperationException;

        /**
         * Sends the request on the account's connection.
         */
        void send(int account, Object request, Object callback);

        /**
         * The request delegate's class.
         */
        Class<?> requestDelegate();

        /**
         * Hands the authorization to the controller.
         */
        void signedIn(Object controllerRef, Object authorizationRef);

        /**
         * The activity showing the controller, and null when there's none.
         */
        Activity screen(Object controllerRef);

        /**
         * Whether the account's current user is a bot.
         */
        boolean isBot(int account);

        /**
         * The request's account; negative when unknown.
         */
        int accountOf(Object telegramRequest);
    }

    /**
     * The surface backed by the host's own classes.
     */
    static final Telegram PATCHED = new Telegram() {
        @Override
        public Object login(Object actionBarLayoutRef) {
            return BotSignIn.login(actionBarLayoutRef);
        }

        @Override
        public int mode(Object controllerRef) {
            return BotSignIn.mode(controllerRef);
        }

        @Override
        public int account(Object controllerRef) {
            return BotSignIn.account(controllerRef);
        }

        @Override
        public Class<?> requestDelegate() {
            return BotSignIn.requestDelegate();
        }

        @Override
        public void send(int account, Object request, Object callback) {
            BotSignIn.sendRequest(account, request, callback);
        }

        @Override
        public void signedIn(Object controllerRef, Object authorizationRef) {
            BotSignIn.signedIn(controllerRef, authorizationRef);
        }

        @Override
        public boolean isBot(int account) {
            return BotSignIn.isBot(account);
        }

        @Override
        public int accountOf(Object telegramRequest) {
            // Unlike the other members, which call this class's static helpers, this one goes
            // through Accounts.indexOf.
            return Accounts.indexOf(telegramRequest);
        }

        @Override
        public int apiId(ClassLoader loader) throws ReflectiveOperationException {
            // The fields are static, so getInt and get take null; buildVars initializes the class
            // before they are read.
            return HostNames.field(buildVars(loader), "APP_ID").getInt(null);
        }

        @Override
        public String apiHash(ClassLoader loader) throws ReflectiveOperationException {
            return (String) HostNames.field(buildVars(loader), "APP_HASH").get(null);
        }

        @Override
        public Activity screen(Object controllerRef) {
            try {
                // The method is looked up by name through HostNames. Any reflective or runtime
                // failure is logged and gives null, which answered treats as a closed screen.
                Object result = HostNames.method(controllerRef.getClass(), "getParentActivity")
                        .invoke(controllerRef);
                return (result instanceof Activity) ? (Activity) result : null;
            } catch (ReflectiveOperationException | RuntimeException exception) {
                HookStatus.threw("Bot token sign-in", "screen", exception);
                return null;
            }
        }
    };

    /**
     * The surface in use; replaceable.
     */
    static volatile Telegram telegram = PATCHED;

    private BotSignIn() {
    }

    /**
     * The host's build variables class, holding APP_ID and APP_HASH.
     */
    public static Class<?> buildVars(ClassLoader loader) throws ClassNotFoundException {
        // Passing true runs the class's static initializer, so APP_ID and APP_HASH are set when
        // apiId and apiHash read them.
        return Class.forName("org.telegram.messenger.n2", true, loader);
    }

    /**
     * Whether the button belongs on this phone number page.
     */
    public static boolean offered(int mode) {
        // Both conditions must hold; switchOn turns any failure to read the setting into false,
        // which hides the button.
        return mode == SIGN_IN_MODE && switchOn();
    }

    /**
     * <p>{bot id}:{35-char secret}; checked before anything is sent.</p>
     */
    public static boolean wellFormed(String trimmed) {
        if (trimmed == null) {
            return false;
        }
        int colon = trimmed.indexOf(':');

        // indexOf finds the first colon; index 0 means an empty id. A second colon in the secret
        // fails the character check below.
        if (colon < 1 || colon > MAX_ID_DIGITS) {
            return false;
        }

        // For example, a 39-character token with its colon at index 3 leaves 39 - 3 - 1 = 35
        // characters, which is accepted.
        if ((trimmed.length() - colon - 1) != SECRET_LENGTH) {
            return false;
        }

        for (int position = 0; position < colon; position++) {
            char character = trimmed.charAt(position);

            if (character < '0' || character > '9') {
                return false;
            }

        }

        // The secret may hold only ASCII letters, digits, underscore and hyphen; any other
        // character refuses the whole token.
        for (int position = colon + 1; position < trimmed.length(); position++) {
            char character = trimmed.charAt(position);

            if ((character >= 'A' && character <= 'Z') || (character >= 'a' && character <= 'z')
                    || (character >= '0' && character <= '9') || character == '_'
                    || character == '-') {
                continue;
            }

            return false;
        }

        return true;
    }

    /**
     * Adds the bot token button to the phone number page when it's offered.
     */
    public static void phoneScreen(Object fragment) {
        // Logged on every call, before any check can return early.
        HookStatus.invoked("Bot token sign-in");

        try {
            // The hook hands the page over as Object; only a vertical LinearLayout that doesn't
            // already hold the button gets one.
            if (!(fragment instanceof LinearLayout)) {
                return;
            }

            LinearLayout menu = (LinearLayout) fragment;

            if ((menu.getOrientation() != LinearLayout.VERTICAL)
                    || (menu.findViewWithTag(TAG) != null)) {
                return;
            }

            // The controller is looked up for this page and may be null, in which case nothing is
            // added.
            Object controllerRef = telegram.login(fragment);

            if ((controllerRef == null) || !offered(telegram.mode(controllerRef))) {
                return;
            }

            TextView entry = button(menu.getContext());
            entry.setOnClickListener(
                    clicked -> {
                        // A view's context can be a wrapper, so activity() walks the wrappers to
                        // find the Activity.
                        Activity activity = activity(clicked.getContext());

                        if ((activity == null) || activity.isFinishing()) {
                            /* Nothing to show a prompt on. */
                            return;
                        }

                        // The lambda returns send's result: a refusal text, or null once the
                        // request has gone out.
                        BotTokenPrompt.ask(activity,
                                (token, answer) -> send(controllerRef, token, answer));
                    });
            LinearLayout.LayoutParams position
                    = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            position.gravity = Gravity.CENTER_HORIZONTAL;
            position.topMargin = dp(menu.getContext(), 8);
            /* Before a trailing spacer, so the spacer stays last. */
            int spacer = menu.getChildCount() - 1;
            // For example, with 5 children and a Space last, the button goes at index 4; otherwise
            // it goes at index 5, the end. An empty menu gives spacer -1 and slot 0.
            int slot = ((spacer >= 0) && (menu.getChildAt(spacer) instanceof Space))
                    ? spacer : menu.getChildCount();
            menu.addView(entry, slot, position);
            HookStatus.counted("Bot token sign-in", "bot token button");
        } catch (Throwable throwable) {
            // Throwable is caught so a failure here is only logged and never reaches the host's
            // layout code.
            HookStatus.threw("Bot token sign-in", "phoneScreen", throwable);
        }
    }

    private static TextView button(Context context) {
        // The subclass exists only to change the class name reported to accessibility services.
        TextView entry = new TextView(context) {
            @Override
            public CharSequence getAccessibilityClassName() {
                /* Read out as a button. */
                return Button.class.getName();
            }
        };
        entry.setTag(TAG);
        entry.setText(L10n.t("Sign in with a bot token"));
        // The accent follows dark mode and also colours the ripple below.
        int accent = Utils.isDarkModeEnabled() ? 0xFF62B6F6 : 0xFF2678B6;
        entry.setTextColor(accent);
        entry.setTextSize(15);
        entry.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        entry.setGravity(Gravity.CENTER);
        entry.setMinHeight(dp(context, 48));
        int horizontal = dp(context, 16);
        entry.setPadding(horizontal, dp(context, 8), horizontal, dp(context, 8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(dp(context, 8));
        entry.setBackground(new RippleDrawable(
                ColorStateList.valueOf((accent & 0x00FFFFFF) | 0x33000000), null, background));
        entry.setClickable(true);
        entry.setFocusable(true);

        return entry;
    }

    /**
     * Checks and sends a token; returns the refusal text, or null once the request is sent.
     */
    public static String send(Object controllerRef, String token, BotTokenPrompt.Answer answer) {
        // A null token becomes "", which wellFormed refuses, so the MALFORMED text is returned.
        String trimmed = (token == null) ? "" : token.trim();

        if (!wellFormed(trimmed)) {
            return refusal(MALFORMED);
        }

        try {
            // The volatile field is read once, so every call in this send uses one implementation
            // even if the field is replaced meanwhile.
            Telegram messengerHost = telegram;
            // The controller's class loader is the one used to find the build variables class.
            ClassLoader loader = controllerRef.getClass().getClassLoader();
            BotTokenRequest request = new BotTokenRequest(messengerHost.apiId(loader),
                    messengerHost.apiHash(loader), trimmed);
            // callback throws IllegalStateException when requestDelegate returns null; the catch
            // below turns that into the generic refusal.
            messengerHost.send(messengerHost.account(controllerRef), request,
                    callback(messengerHost.requestDelegate(), controllerRef, answer));
            HookStatus.counted("Bot token sign-in", "bot sign-in sent");
        } catch (Throwable throwable) {
            HookStatus.threw("Bot token sign-in", "send", throwable);

            return refusal(null);
        }

        return null;
    }

    /**
     * Builds a proxy implementing the host's delegate interface; its one call carries (response,
     * error), which are read from the first two arguments.
     */
    public static Object callback(Class<?> consumer, Object controllerRef, BotTokenPrompt.Answer answer) {
        if (consumer == null) {
            /* Caught in send, which then refuses. */
            throw new IllegalStateException("Telegram's request callback isn't patched in");
        }

        return Proxy.newProxyInstance(consumer.getClassLoader(), new Class<?>[]{consumer}, (proxy, method, arguments) -> {
            /* Object's own methods are answered here; the delegate's call gets (response, error). */
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        // equals and hashCode use identity, and every other Object method returns
                        // a fixed label.
                        return proxy == arguments[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "TelbeRo bot sign-in";
                }
            }

            // Missing arguments count as null, so a call without an error is treated as having no
            // code.
            Object response = ((arguments != null) && (arguments.length > 0)) ? arguments[0] : null;
            Object error = ((arguments != null) && (arguments.length > 1)) ? arguments[1] : null;
            String code = (error == null) ? null : errorText(error);
            // answered touches the activity and the controller, so it runs on the main thread
            // rather than the calling thread.
            Utils.runOnMainThread(() -> answered(controllerRef, response, code, answer));

            return null;
        });
    }

    /**
     * Applies an authorization to the login screen if it's still open, or refuses with the
     * error code.
     */
    public static void answered(Object controllerRef, Object response, String code, BotTokenPrompt.Answer answer) {
        try {
            // The authorization is recognised by its class name rather than by instanceof.
            if ((response != null) && AUTHORIZATION.equals(response.getClass().getName())) {
                Telegram messengerHost = telegram;
                Activity activity = messengerHost.screen(controllerRef);

                // A reply that arrives after the screen has closed is only counted; the prompt's
                // answer gets no call.
                if ((activity == null) || activity.isFinishing()) {
                    HookStatus.counted("Bot token sign-in", "bot sign-in after the screen closed");

                    return;
                }

                // The prompt is told first, then the controller receives the authorization.
                answer.signedIn();
                messengerHost.signedIn(controllerRef, response);
                HookStatus.counted("Bot token sign-in", "bot signed in");

                return;
            }

            // A response that isn't an authorization gives the generic text even when a code is
            // present. Only a null response shows the error code, and null with no code is generic
            // too.
            answer.refused(refusal((response != null) ? null : code));
        } catch (Throwable throwable) {
            HookStatus.threw("Bot token sign-in", "answered", throwable);
        }
    }

    /**
     * Reads the error's field named "text"; a missing field or a non-String value gives null,
     * which refusal shows as the generic text.
     */
    private static String errorText(Object error) {
        try {
            Object text = HostNames.field(error.getClass(), "text").get(error);

            return (text instanceof String) ? (String) text : null;
        } catch (ReflectiveOperationException | RuntimeException exception) {
            HookStatus.threw("Bot token sign-in", "error text", exception);

            return null;
        }
    }

    /**
     * The text shown for a refusal code.
     */
    public static String refusal(String code) {
        // Null and empty codes both give the generic text.
        if ((code == null) || code.isEmpty()) {
            return L10n.t("Telegram didn't sign the bot in.");
        }

        switch (code) {
            case MALFORMED:
                return L10n.t("That isn't a bot token.");
            case "ACCESS_TOKEN_INVALID":
                return L10n.t("That bot token isn't valid.");
            case "ACCESS_TOKEN_EXPIRED":
                return L10n.t("That bot token was revoked.");
            // Codes not matched here fall through to the prefix checks.
            default:
        }

        // For example, "FLOOD_WAIT_42" shows "Wait 42 seconds".
        if (code.startsWith(FLOOD_WAIT)) {
            return L10n.f("Wait %1$s seconds, then try again.",
                    code.substring(FLOOD_WAIT.length()));
        }

        if (code.startsWith("API_ID_")) {
            return L10n.t("Telegram refused this app's ID");
        }

        // For example, a 40-character code shows only its first 28 characters.
        return L10n.f("Telegram refused it: %1$s", (code.length() > MAX_CODE) ? code.substring(0, MAX_CODE)
                : code);
    }

    /**
     * Answers a listed request with an empty reply when its account is a bot; true when the
     * request was taken over.
     */
    public static boolean drop(Object controllerRef, Object telegramRequest, Object callback) {
        // Returning false leaves the request to the host's normal path.
        if ((telegramRequest == null) || (callback == null)) {
            return false;
        }

        // The lookup uses the exact class name, so subclasses of a listed request don't match.
        String emptyAnswer = EMPTY_ANSWERS.get(telegramRequest.getClass().getName());

        if (emptyAnswer == null) {
            return false;
        }

        Object emptyResponse;

        try {
            Telegram messengerHost = telegram;
            // The account is looked up from controllerRef, and a negative result counts as
            // unknown.
            int account = messengerHost.accountOf(controllerRef);

            if ((account < 0) || !messengerHost.isBot(account)) {
                /* Unknown accounts and non-bots go the normal way. */
                return false;
            }

            // The reply is built inside the try; if building it fails, drop returns false and the
            // host sends the request normally.
            emptyResponse = empty(emptyAnswer, telegramRequest.getClass().getClassLoader());
        } catch (Throwable throwable) {
            HookStatus.threw("Bot token sign-in", "bot request check", throwable);

            return false;
        }

        // From here the request counts as taken over: true is returned even if delivering the
        // reply fails.
        HookStatus.counted("Bot token sign-in", "bot request answered on the phone");

        try {
            // A false result is logged as a missing "run" method on the callback's class.
            if (!RequestAnswers.success(callback, emptyResponse)) {
                HookStatus.missingMember("Bot token sign-in", "method", callback.getClass().getName(), "run");
            }
        } catch (Throwable throwable) {
            HookStatus.threw("Bot token sign-in", "bot request answer", throwable);
        }

        return true;
    }

    /**
     * Builds an empty reply, with its unset list fields set to empty lists.
     */
    public static Object empty(String emptyAnswer, ClassLoader loader) throws ReflectiveOperationException {
        // The reply class needs a public no-argument constructor.
        Object object = Class.forName(emptyAnswer, true, loader).getConstructor().newInstance();

        // getFields includes inherited public fields; only null fields declared exactly as
        // ArrayList are filled, so code reading the reply finds empty lists, not null.
        for (Field field : object.getClass().getFields()) {
            if ((field.getType() == ArrayList.class) && (field.get(object) == null)) {
                field.set(object, new ArrayList<>());
            }
        }

        return object;
    }

    public static boolean switchOn() {
        try {
            // settingsReady is checked first, so the setting is read only once settings are ready;
            // any exception gives false.
            return Utils.settingsReady() && Settings.BOT_TOKEN_SIGN_IN.get();
        } catch (Throwable throwable) {
            HookStatus.threw("Bot token sign-in", "switch", throwable);

            return false;
        }
    }

    /**
     * An Activity is itself a ContextWrapper, so it is tested inside the loop; a context that
     * isn't a wrapper ends the walk with null.
     */
    private static Activity activity(Context context) {
        Context scan = context;

        while (scan instanceof ContextWrapper) {
            if (scan instanceof Activity) {
                return (Activity) scan;
            }

            scan = ((ContextWrapper) scan).getBaseContext();
        }

        return null;
    }

    private static int dp(Context context, int density) {
        // Converts dp to pixels with rounding: 8 at density 2.75 gives 22.
        return Math.round(density * context.getResources().getDisplayMetrics().density);
    }

    public static int account(Object controllerRef) {
        return ((ef0) controllerRef).getCurrentAccount();
    }

    public static boolean isBot(int account) {
        // A null user counts as not a bot.
        TLRPC.User user = c20.i(account).f();

        return (user != null) && user.bot;
    }

    public static Object login(Object actionBarLayoutRef) {
        return ((df0) actionBarLayoutRef).h0;
    }

    public static int mode(Object controllerRef) {
        return ((ef0) controllerRef).G;
    }

    public static Class<?> requestDelegate() {
        return RequestDelegate.class;
    }

    public static void sendRequest(int account, Object telegramRequest, Object callback) {
        ConnectionsManager.getInstance(account)
                .sendRequest((TLObject) telegramRequest, (RequestDelegate) callback, 10);
    }

    public static void signedIn(Object controllerRef, Object authorizationRef) {
        ((ef0) controllerRef).E = false;
        ((ef0) controllerRef).G1((TLRPC.TL_auth_authorization) authorizationRef, false);
    }
}

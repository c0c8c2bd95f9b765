/*
 * Builds a prefilled GitHub new-issue link for reporting a problem, carrying app and extension
 * versions, the phone model, the switches that are on and blank questions for the user. Facts
 * gathers and cleans the values, the line methods format them, and fields() lays them out either
 * as one body parameter or as the separate fields of an issue template named by Form. issueUrl()
 * keeps the link within MAX_LENGTH by naming fewer switches, then cutting every field, then
 * dropping all fields.
 */
package app.telbero.extension.shared.settings.preference;

import android.os.Build;

import app.telbero.extension.shared.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ReportProblem {
    private ReportProblem() {
    }

    /**
     * Character limit for the whole URL that issueUrl() tries to stay within.
     */
    public static final int MAX_LENGTH = 6000;

    static final String WHAT_HAPPENED = "What happened:";
    static final String WHAT_EXPECTED = "What I expected:";
    static final String SWITCHES_ON = "Switches on:";

    public static final class Facts {
        public final String hushName;
        public final String hushVersion;
        public final String appName;
        public final String appVersionName;
        public final long appVersionCode;
        public final String manufacturer;
        public final String model;
        public final String androidRelease;
        public final int sdk;
        public final List<String> switchesOn;

        /**
         * Every text value passes through clean(), so no field is null; switch names that clean to
         * empty are dropped.
         */
        public Facts(String hushName, String hushVersion,
                     String appName, String appVersionName, long appVersionCode,
                     String manufacturer, String model, String androidRelease, int sdk,
                     List<String> switchesOn) {
            this.hushName = clean(hushName);
            this.hushVersion = clean(hushVersion);
            this.appName = clean(appName);
            this.appVersionName = clean(appVersionName);
            this.appVersionCode = appVersionCode;
            this.manufacturer = clean(manufacturer);
            this.model = clean(model);
            this.androidRelease = clean(androidRelease);
            this.sdk = sdk;
            List<String> names = new ArrayList<>();
            if (switchesOn != null) {
                for (String name : switchesOn) {
                    if (!clean(name).isEmpty()) {
                        names.add(clean(name));
                    }
                }
            }
            this.switchesOn = Collections.unmodifiableList(names);
        }
    }

    public static Facts facts(String patchesName, String appName, List<String> switchesOn) {
        return new Facts(
                patchesName, Utils.getPatchesReleaseVersion(),
                appName, Utils.getAppVersionName(), Utils.getAppVersionCode(),
                Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
                switchesOn
        );
    }

    public static String versionsLine(Facts facts) {
        // Example: version code 1234 adds " (1234)"; a code of zero or less adds nothing.
        String build = facts.appVersionCode > 0 ? " (" + facts.appVersionCode + ")" : "";
        return facts.hushName + " " + orUnknown(facts.hushVersion)
                + " on " + facts.appName + " " + orUnknown(facts.appVersionName) + build;
    }

    public static String deviceLine(Facts facts) {
        String maker = facts.manufacturer;
        String model = facts.model;
        // The maker is prefixed only when the model does not already start with it, ignoring case:
        // maker Google and model Pixel 7 give Google Pixel 7, while model google pixel stays as it
        // is.
        if (!maker.isEmpty() && !model.toLowerCase(Locale.ROOT)
                .startsWith(maker.toLowerCase(Locale.ROOT))) {
            model = maker + " " + model;
        }
        // Reached when both maker and model are empty.
        if (model.trim().isEmpty()) {
            model = "unknown phone";
        }
        return model.trim() + ", Android " + orUnknown(facts.androidRelease)
                + " (SDK " + facts.sdk + ")";
    }

    public static String switchesLine(List<String> switchesOn, int shown) {
        if (switchesOn.isEmpty()) {
            return SWITCHES_ON + " none";
        }
        // shown is clamped to 0..size. Example: switches A, B, C with shown 1 give "Switches on:
        // A, and 2 more"; shown 0 gives "Switches on: 3 more".
        int named = Math.max(0, Math.min(shown, switchesOn.size()));
        StringBuilder line = new StringBuilder(SWITCHES_ON).append(' ');
        for (int index = 0; index < named; index++) {
            if (index > 0) {
                line.append(", ");
            }
            line.append(switchesOn.get(index));
        }
        int omitted = switchesOn.size() - named;
        if (omitted > 0) {
            line.append(named > 0 ? ", and " : "").append(omitted).append(" more");
        }
        return line.toString();
    }

    /**
     * Leaves a blank line after each prompt for the user to fill in.
     */
    public static String questions() {
        return WHAT_HAPPENED + "\n\n"
                + "\n"
                + WHAT_EXPECTED + "\n\n";
    }

    public static String body(Facts facts) {
        return body(facts, facts.switchesOn.size());
    }

    private static String body(Facts facts, int switchesShown) {
        return "Versions: " + versionsLine(facts) + "\n"
                + "Phone: " + deviceLine(facts) + "\n"
                + switchesLine(facts.switchesOn, switchesShown) + "\n"
                + "\n"
                + questions();
    }

    public static final class Form {
        final String repository;
        final String template;
        final String versionsField;
        final String deviceField;
        final String descriptionField;
        final String switchesField;

        public Form(String repository, String template, String versionsField, String deviceField,
                    String descriptionField, String switchesField) {
            this.repository = repository;
            this.template = template;
            this.versionsField = versionsField;
            this.deviceField = deviceField;
            this.descriptionField = descriptionField;
            this.switchesField = switchesField;
        }
    }

    public static Map<String, String> fields(Form form, Facts facts, int switchesShown) {
        Map<String, String> fields = new LinkedHashMap<>();
        // Without a template everything goes into one body parameter; with one, each value goes to
        // its named form field, and a field whose name is null or empty is left out.
        if (form.template == null || form.template.isEmpty()) {
            fields.put("body", body(facts, switchesShown));
            return fields;
        }
        put(fields, form.versionsField, versionsLine(facts));
        put(fields, form.deviceField, deviceLine(facts));
        put(fields, form.descriptionField, questions());
        put(fields, form.switchesField, switchesLine(facts.switchesOn, switchesShown));
        return fields;
    }

    private static void put(Map<String, String> fields, String key, String value) {
        if (key != null && !key.isEmpty()) {
            fields.put(key, value);
        }
    }

    public static String issueUrl(Form form, Facts facts) {
        // Tries naming all switches, then one fewer each time down to none, and returns the first
        // URL that fits.
        for (int shown = facts.switchesOn.size(); shown >= 0; shown--) {
            String url = url(form, fields(form, facts, shown));
            if (url.length() <= MAX_LENGTH) {
                return url;
            }
        }

        Map<String, String> shortened = new LinkedHashMap<>();
        // Each value is cut to an equal share of 2000 characters, but never below 40. Example:
        // four fields get 500 each; sixty fields would get 33, raised to 40.
        int limit = Math.max(40, 2000 / Math.max(1, fields(form, facts, 0).size()));
        for (Map.Entry<String, String> field : fields(form, facts, 0).entrySet()) {
            String value = field.getValue();
            shortened.put(field.getKey(),
                    value.length() > limit ? value.substring(0, limit) : value);
        }
        String url = url(form, shortened);
        if (url.length() <= MAX_LENGTH) {
            return url;
        }

        // Last resort: the link with only the repository and template, not checked against
        // MAX_LENGTH.
        String truncated = url(form, new LinkedHashMap<>());
        return truncated;
    }

    private static String url(Form form, Map<String, String> fields) {
        StringBuilder url = new StringBuilder("https://github.com/")
                .append(form.repository).append("/issues/new");
        // With a template, the first field follows ?template= and uses &; without one, the first
        // field starts the query with ?.
        char separator = form.template != null && !form.template.isEmpty() ? '&' : '?';
        if (form.template != null && !form.template.isEmpty()) {
            url.append("?template=").append(encode(form.template));
            separator = '&';
        }
        for (Map.Entry<String, String> field : fields.entrySet()) {
            url.append(separator)
                    .append(encode(field.getKey())).append('=').append(encode(field.getValue()));
            separator = '&';
        }
        return url.toString();
    }

    public static String encode(String value) {
        try {
            // URLEncoder uses form encoding, where a space becomes + and a literal plus becomes
            // %2B, so the replace turns only spaces into %20. UTF-8 is always supported, so the
            // catch only rethrows unchecked.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static String orUnknown(String value) {
        return value.isEmpty() ? "unknown" : value;
    }

    private static String clean(String text) {
        if (text == null) {
            return "";
        }
        // Control and format characters such as line breaks become spaces, then each run of
        // whitespace collapses to one space, keeping every value on one line.
        return text.replaceAll("[\\p{Cc}\\p{Cf}]+", " ").replaceAll("\\s+", " ").trim();
    }
}

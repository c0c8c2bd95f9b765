package app.telbero.extension.telegram.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.TwoStatePreference;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.Setting;
import app.telbero.extension.shared.settings.preference.ReportProblem;

import java.util.ArrayList;
import java.util.List;

/**
 * The target of TelbeRo's "Report a problem" item (bug_report.yml).
 */
final class ReportProblemForm {

    /** TelbeRo's source repository as {@code owner/name}, without the GitHub host prefix. */
    static final String REPOSITORY =
            "https://github.com/example-maintainer/TelbeRo".substring(19);

    static final ReportProblem.Form FORM = new ReportProblem.Form(
            REPOSITORY,
            "bug_report.yml",
            "versions",
            "device",
            "bug_description",
            "additional_context"
    );

    /**
     * Holds only static members, so it is never instantiated.
     */
    private ReportProblemForm() {
    }

    /** The titles of every switch the user has turned on, in preference order. */
    public static List<String> switchesOn(PreferenceGroup root) {
        List<String> titles = new ArrayList<>();
        collect(root, titles);
        return titles;
    }

    /**
     * Walks depth first, so switches inside nested groups keep their on-screen order. An empty
     * group adds nothing, and duplicate titles are kept.
     */
    private static void collect(PreferenceGroup group, List<String> titles) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);

            // Groups are recursed into before the switch test, so a group is never reported as a
            // switch itself.
            if (preference instanceof PreferenceGroup nested) {
                collect(nested, titles);
                continue;
            }
            // Only switches that are turned on are reported.
            if (!(preference instanceof TwoStatePreference switchPreference) || !switchPreference.isChecked()) {
                continue;
            }
            // Only switches backed by a known setting are reported.
            if (!preference.hasKey() || Setting.getSettingFromPath(preference.getKey()) == null) {
                continue;
            }
            // An enabled, known switch without a title is skipped, so the list can be shorter than
            // the number of enabled switches.
            if (preference.getTitle() != null) {
                titles.add(preference.getTitle().toString());
            }
        }
    }

    /**
     * The URL is rebuilt on every call, so it reflects the switch states at that moment.
     */
    public static String issueUrl(PreferenceGroup root) {
        return ReportProblem.issueUrl(FORM,
                ReportProblem.facts("TelbeRo", "Telegram", switchesOn(root)));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the viewer. Failures are caught
     * here and never reach the caller.
     */
    public static void open(Context context, PreferenceGroup root) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(issueUrl(root)))
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException | SecurityException ex) {
            // No app could open the link: point the user at the source address instead.
            Logger.printInfo(() -> "No app opened the bug report link");

            Utils.showToastLong(L10n.f("Can't open the link. Go to %1$s.", L10n.isolate(TelbeRoPreferenceFragment.SOURCE_ADDRESS)));
        }
    }
}

/*
 * Opens the settings dialog the way the host does, taps the report row, and checks the view intent
 * that follows. Its URL must point at a new-issue form with a bug template, prefilled versions and
 * description, and an additional-context part that names the switches that are on. DEBUG is
 * committed on first so a known switch must appear there, while CHECK_FOR_RELEASES, left off, must
 * not.
 */
package app.telbero.extension.telegram.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.BaseSettings;
import app.telbero.extension.shared.settings.preference.ReportProblem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportProblemFormTest {

    @Test
    public void reportRowOpensTheIssueFormWithVersionsAndTheSwitchesOn() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        BaseSettings.DEBUG.saveCommitted(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsEntry.openFromNative(activity);
        // Runs the posted work so the dialog and its child page fragment exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TelbeRoPreferenceFragment page = (TelbeRoPreferenceFragment) ((SettingsDialog) activity
                .getFragmentManager().findFragmentByTag(SettingsEntry.TAG))
                .getChildFragmentManager().findFragmentById(SettingsDialog.CONTAINER_ID);
        Preference report = page.findPreference(TelbeRoPreferenceFragment.REPORT);
        report.getOnPreferenceClickListener().onPreferenceClick(report);

        // Robolectric records the started intent instead of launching anything, so the test reads
        // it back from the shadow activity.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        String url = opened.getDataString();
        assertTrue(url, url.startsWith("https://github.com/example-maintainer/TelbeRo/issues/new"
                + "?template=bug_report.yml&versions=TelbeRo%20"));
        assertTrue(url.contains("&bug_description=What%20happened%3A"));
        String on = page.findPreference(BaseSettings.DEBUG.key).getTitle().toString();
        String off = page.findPreference(Settings.CHECK_FOR_RELEASES.key).getTitle().toString();
        // Searching only from the additional-context part on means a title found earlier in the
        // URL can't satisfy the check. Titles are compared in the encoded form
        // ReportProblem.encode gives them.
        String switches = url.substring(url.indexOf("&additional_context=Switches%20on%3A%20"));
        assertTrue(switches.contains(ReportProblem.encode(on)));
        assertFalse(switches.contains(ReportProblem.encode(off)));
    }
}

/*
 * Checks that the issue link built from app and device facts stays within ReportProblem.MAX_LENGTH
 * when a thousand switch names would overflow it. The header is percent-encoded, with spaces as
 * %20 and newlines as %0A. The switch list is cut to some names followed by ", and N more".
 */
package app.telbero.extension.shared.settings.preference;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportProblemTest {

    @Test
    public void aLinkTooLongDropsSwitchNamesUntilItFits() {
        List<String> switches = new ArrayList<>();
        // A thousand names, far more than a link can hold.
        for (int i = 0; i < 1000; i++) switches.add("Switch number " + i);
        // The fifth argument, 5, shows up in brackets after the host version.
        ReportProblem.Facts facts = new ReportProblem.Facts("TelbeRo", "1.0", "Telegram", "11.0",
                5, "Acme", "One", "15", 35, switches);
        // The repo "o/r" becomes the path of the github issues link.
        String url = ReportProblem.issueUrl(
                new ReportProblem.Form("o/r", "", null, null, null, null), facts);
        assertTrue(url.length() <= ReportProblem.MAX_LENGTH);
        assertTrue(url.startsWith("https://github.com/o/r/issues/new?body=Versions%3A%20TelbeRo"
                + "%201.0%20on%20Telegram%2011.0%20%285%29%0APhone%3A%20Acme%20One"));
        assertTrue(url.contains("%2C%20and%20") && url.contains("%20more%0A"));
    }
}

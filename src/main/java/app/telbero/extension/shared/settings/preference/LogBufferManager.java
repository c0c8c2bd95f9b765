package app.telbero.extension.shared.settings.preference;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The debug log's parts that other screens share: the sections a feature adds to a report, and
 * the timestamp that names a saved file.
 */
public final class LogBufferManager {

    /**
     * One titled section of the debug log, such as the release check's. Its lines are read when
     * the report is made, so they show the state at that moment.
     */
    public interface ReportSection {
        String title();

        List<String> lines();
    }

    private LogBufferManager() {
    }

    /**
     * The local time as it goes into a file name, such as "20261216-201503": digits and one dash,
     * so it sorts by time and holds no character a file system refuses.
     */
    public static String fileTimestamp() {
        // A SimpleDateFormat holds state while it formats, so one is made per call.
        DateFormat format = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
        return format.format(new Date());
    }
}

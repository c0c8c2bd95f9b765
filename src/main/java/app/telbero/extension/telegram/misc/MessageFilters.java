package app.telbero.extension.telegram.misc;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Message filter lists, stored as text with one filter on each line. */
public final class MessageFilters {

    private MessageFilters() {
    }

    /**
     * The filters in {@code text}: each line trimmed, blank lines left out, and a repeated filter
     * kept once, in the order first written. Null gives an empty list.
     */
    public static List<String> lines(@Nullable String text) {
        Set<String> filters = new LinkedHashSet<>();
        if (text != null) {
            // "\r\n" and a lone "\r" end a line too, so a list pasted from elsewhere splits the same.
            for (String line : text.split("\r\n|\r|\n")) {
                String filter = line.trim();
                if (!filter.isEmpty()) {
                    filters.add(filter);
                }
            }
        }
        return new ArrayList<>(filters);
    }
}

/*
 * Checks MentionPanel.parseQuery, which returns the text after a leading # or $ and reports
 * through the one-slot array whether the prefix was $.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MentionPanelTest {

    @Test
    public void parseQueryReadsHashAndCashtags() {
        boolean[] tag = {true};
        assertEquals("news", MentionPanel.parseQuery(" #news ", tag));
        assertArrayEquals(new boolean[]{false}, tag);
        assertEquals("abc", MentionPanel.parseQuery("$abc", tag));
        assertArrayEquals(new boolean[]{true}, tag);
        // A bare #, a missing prefix, an @ after the tag, an empty string and null all return null
        // and clear the flag. The loop sets the flag to true before each input so that the
        // clearing can be seen.
        for (String refused : new String[]{"#", "x", "#a@b", "", null}) {
            assertNull(refused, MentionPanel.parseQuery(refused, tag));
            assertArrayEquals(new boolean[]{false}, tag);
            tag[0] = true;
        }
    }
}

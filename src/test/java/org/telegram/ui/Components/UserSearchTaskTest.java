/*
 * Checks the local filter step of UserSearchTask. It trims the query, matches the owner's search
 * candidates and posts a FilterTask to the main looper, with the matched objects in first and
 * their display labels in second. A user or chat matches when a name or title, or a word inside
 * it, starts with the query. A user matched only by username is labelled with @ and the username,
 * and a blank query posts two empty lists.
 */
package org.telegram.ui.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class UserSearchTaskTest {

    private static TLRPC.User user(String first, String last, String username) {
        TLRPC.User user = new TLRPC.User();
        user.first_name = first;
        user.last_name = last;
        user.username = username;
        return user;
    }

    /** Runs the local filter step and returns the FilterTask it posted to the UI thread. */
    private static FilterTask filter(ChatSearchController owner, String query) {
        new UserSearchTask(owner, query, 2).run();
        // The head of the main looper's queue is read by reflection before idling, because idling
        // runs the message and removes it.
        Message posted = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        FilterTask task = (FilterTask) posted.getCallback();
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void peersMatchByNameStartOrWordStartAndThenByUsername() {
        ChatSearchController owner = new ChatSearchController();
        TLRPC.User john = user("John", "Smith", "js");
        TLRPC.User ann = user("Ann", "Joy", null);
        TLRPC.User bob = user("Bob", null, "jones");
        TLRPC.Chat fans = new TLRPC.Chat();
        fans.title = "Jo Fans";
        owner.parent.searchCandidates.addAll(Arrays.asList(john, user("Zed", null, "z"), ann, fans, bob));

        FilterTask task = filter(owner, "  Jo ");

        // Zed matches nothing and drops out. Ann matches through the word Joy, Jo Fans through its
        // title, and Bob only through the username jones.
        assertEquals(Arrays.asList(john, ann, fans, bob), task.first);
        List<String> names = new ArrayList<>();
        for (Object name : (ArrayList) task.second) {
            names.add(name.toString());
        }
        assertEquals(Arrays.asList("John Smith", "Ann Joy", "Jo Fans", "@jones"), names);
    }

    @Test
    public void aBlankQueryPostsEmptyResults() {
        ChatSearchController owner = new ChatSearchController();
        owner.parent.searchCandidates.add(user("John", null, null));
        FilterTask task = filter(owner, "   ");
        assertTrue(((ArrayList) task.first).isEmpty());
        assertTrue(((ArrayList) task.second).isEmpty());
    }
}

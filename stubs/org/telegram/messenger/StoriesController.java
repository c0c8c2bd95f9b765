// Stand-in for the host app's StoriesController: only the members this project calls.
package org.telegram.messenger;

import java.util.ArrayList;

public class StoriesController {
    public void setStoriesPinned(long dialogId, ArrayList<?> storyIds, boolean pinned, Object callback) {
    }
}

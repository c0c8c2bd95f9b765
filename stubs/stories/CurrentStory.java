// Stand-in for the host app's CurrentStory: only the members this project calls.
package stories;

import org.telegram.tgnet.tl.TL_stories;

public class CurrentStory {
    public TL_stories.StoryItem storyItem;
}

// Stand-in for the host app's HashtagPageView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class HashtagPageView extends FrameLayout {
    public final Content content = new Content();

    public HashtagPageView(Context context) {
        super(context);
    }

    /** The page's content. */
    public static class Content {
        public String hashtag;

        public void setHashtag(String hashtag) {
            this.hashtag = hashtag;
        }
    }
}

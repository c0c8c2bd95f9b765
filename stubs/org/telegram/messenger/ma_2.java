// Stand-in for the host app's ma_2 (one search tab's state): only the members this project calls.
package org.telegram.messenger;

public class ma_2 {
    public boolean f;
    /** Last hashtag searched. */
    public String k;
    public boolean n;

    public void a() {
    }
}

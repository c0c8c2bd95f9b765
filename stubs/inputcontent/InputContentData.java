// Stand-in for the host app's InputContentData: only the members this project calls.
package inputcontent;

import android.content.ClipDescription;

public interface InputContentData {
    ClipDescription getDescription();
}

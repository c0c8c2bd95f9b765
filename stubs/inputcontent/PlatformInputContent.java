// Stand-in for the host app's PlatformInputContent: only the members this project calls.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class PlatformInputContent implements InputContentData {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public PlatformInputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }
}

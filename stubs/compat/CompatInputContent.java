// Stand-in for the host app's CompatInputContent: only the members this project calls.
package compat;

import android.content.ClipDescription;
import android.net.Uri;

import inputcontent.InputContentData;

public class CompatInputContent implements InputContentData {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public CompatInputContent(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }
}

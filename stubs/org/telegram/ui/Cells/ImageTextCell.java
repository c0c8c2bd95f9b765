// Stand-in for the host app's ImageTextCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.Components.AnimatedIconView;

public class ImageTextCell extends FrameLayout {
    public AnimatedIconView imageView;

    public ImageTextCell(Context context) {
        super(context);
    }

    public AnimatedIconView getImageView() {
        return imageView;
    }

    public void updateColors() {
    }
}

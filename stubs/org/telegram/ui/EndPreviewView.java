// Stand-in for the host app's EndPreviewView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.ImageView;

import org.telegram.ui.Components.VideoPlayer;

public class EndPreviewView extends ImageView {
    public VideoPlayer player;
    public boolean loaded;
    public boolean failed;
    public boolean loading;
    public int requestCount;

    public EndPreviewView(Context context) {
        super(context);
    }

    public static void hide(EndPreviewView view) {
    }
}

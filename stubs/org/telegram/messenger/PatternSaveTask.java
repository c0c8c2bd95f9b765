// Stand-in for the host app's PatternSaveTask: only the members this project calls.
package org.telegram.messenger;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

public class PatternSaveTask implements Runnable {
    public final File file;
    public final List pattern;
    public final Bitmap bitmap;
    public final int kind;

    public PatternSaveTask(File file, List pattern, Bitmap bitmap, int kind) {
        this.file = file;
        this.pattern = pattern;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

// Stand-in for the host app's StorageTask: only the members this project calls.
package org.telegram.messenger;

import android.graphics.Bitmap;

import java.io.File;

public class StorageTask implements Runnable {
    public final int kind;
    public final File file;
    public final Bitmap bitmap;

    public StorageTask(int kind, File file, Bitmap bitmap) {
        this.kind = kind;
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
    }
}

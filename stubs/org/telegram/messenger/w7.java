// Stand-in for the host app's w7 (FileLoader): only the members this project calls.
package org.telegram.messenger;

import java.io.File;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class w7 {
    /** Instance. */
    public static final w7[] M = new w7[16];

    /** getInstance. */
    public static synchronized w7 G(int num) {
        if (M[num] == null) {
            M[num] = new w7();
        }
        return M[num];
    }

    /** The folder of a media type: the stand-in has none. */
    public static File getDirectory(int type) {
        return null;
    }

    public File getPathToMessage(TLRPC.Message message) {
        return null;
    }

    public File getPathToAttach(TLObject attach, boolean forceCache) {
        return null;
    }

    public void cancelLoadFile(String fileName) {
    }

    /** loadFile(ImageLocation, parent, ext, priority, cacheType): the stand-in loads nothing. */
    public void V(gc location, Object parentObject, String ext, int priority, int cacheType) {
    }
}

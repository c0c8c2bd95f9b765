// Stand-in for the host app's StreamSerializer: only the members this project calls.
package org.telegram.tgnet.tl;

public class StreamSerializer {
    /** The stand-in has no wire format: nothing is written. */
    public static byte[] serialize(Object object) {
        return null;
    }
}

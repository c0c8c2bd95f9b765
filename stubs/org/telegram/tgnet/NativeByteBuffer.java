// Stand-in for the host app's NativeByteBuffer: only the members this project calls.
package org.telegram.tgnet;

public class NativeByteBuffer {
}

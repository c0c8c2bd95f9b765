// Stand-in for the host app's OutputSerializedData: only the members this project calls.
package org.telegram.tgnet;

public interface OutputSerializedData {
    void writeInt32(int x);

    void writeString(String s);
}

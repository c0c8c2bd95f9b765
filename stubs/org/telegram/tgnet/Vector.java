// Stand-in for the host app's Vector: only the members this project calls.
package org.telegram.tgnet;

public class Vector extends TLObject {
    public java.util.ArrayList<Object> objects = new java.util.ArrayList<>();

    public interface TLDeserializer {
        TLObject deserialize(InputSerializedData stream, int constructor, boolean exception);
    }
}

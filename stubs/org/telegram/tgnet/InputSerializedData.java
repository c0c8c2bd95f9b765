// Stand-in for the host app's InputSerializedData: only the members this project calls.
package org.telegram.tgnet;

public interface InputSerializedData {
}

// Stand-in for the host app's ValueConverter: only the members this project calls.
package org.telegram.messenger;

public interface ValueConverter {
    default Object convert(Object value) {
        return value;
    }
}

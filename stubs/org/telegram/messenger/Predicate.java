// Stand-in for the host app's Predicate: only the members this project calls.
package org.telegram.messenger;

public interface Predicate {
    Object apply(Object value);
}

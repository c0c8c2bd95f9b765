/*
 * A callback that hands back a result made of two strings in one call.
 */
package org.telegram.ui;

public interface StringPairCallback {
    void onResult(String first, String second);
}

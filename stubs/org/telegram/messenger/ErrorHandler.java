// Stand-in for the host app's ErrorHandler: only the members this project calls.
package org.telegram.messenger;

public interface ErrorHandler {
    void logError(Exception e);
}

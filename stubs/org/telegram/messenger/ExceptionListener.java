// Stand-in for the host app's ExceptionListener: only the members this project calls.
package org.telegram.messenger;

public interface ExceptionListener {
    void logError(Exception e);
}

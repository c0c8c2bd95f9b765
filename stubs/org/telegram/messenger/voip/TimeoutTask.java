// Stand-in for the host app's TimeoutTask: only the members this project calls.
package org.telegram.messenger.voip;

public class TimeoutTask implements Runnable {
    @Override
    public void run() {
    }
}

// Stand-in for the host app's AccountCallback: only the members this project calls.
package org.telegram.ui;

public class AccountCallback {
    public final PeerSettingsFragment host;

    public AccountCallback(PeerSettingsFragment host) {
        this.host = host;
    }
}

// Stand-in for the host app's ActionState: only the members this project calls.
package org.telegram.ui.Wallet;

public class ActionState {
    public boolean active;
}

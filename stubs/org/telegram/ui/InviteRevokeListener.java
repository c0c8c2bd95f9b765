// Stand-in for the host app's InviteRevokeListener: only the members this project calls.
package org.telegram.ui;

public class InviteRevokeListener {
    public AdminLogActivity activity;
}

// Stand-in for the host app's InviteRef: only the members this project calls.
package org.telegram.ui.Components;

public class InviteRef {
}

// Stand-in for the host app's tw0: only the members this project calls.
package org.telegram.ui.Components;

public class tw0 {
}

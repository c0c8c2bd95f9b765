// Stand-in for the host app's n70: only the members this project calls.
package org.telegram.ui.Components;

public class n70 {
}

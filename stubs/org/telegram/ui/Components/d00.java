// Stand-in for the host app's d00: only the members this project calls.
package org.telegram.ui.Components;

public class d00 {
}

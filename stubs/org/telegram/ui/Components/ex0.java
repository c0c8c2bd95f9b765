// Stand-in for the host app's ex0: only the members this project calls.
package org.telegram.ui.Components;

public class ex0 {
}

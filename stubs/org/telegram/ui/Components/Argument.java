// Stand-in for the host app's Argument: only the members this project calls.
package org.telegram.ui.Components;

public class Argument {
}

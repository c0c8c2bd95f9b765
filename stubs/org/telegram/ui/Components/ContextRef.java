// Stand-in for the host app's ContextRef: only the members this project calls.
package org.telegram.ui.Components;

public class ContextRef {
}

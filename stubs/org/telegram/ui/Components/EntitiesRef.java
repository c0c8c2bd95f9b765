// Stand-in for the host app's EntitiesRef: only the members this project calls.
package org.telegram.ui.Components;

public class EntitiesRef {
}

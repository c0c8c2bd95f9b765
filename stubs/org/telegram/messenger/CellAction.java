// Stand-in for the host app's CellAction: only the members this project calls.
package org.telegram.messenger;

public class CellAction {
}

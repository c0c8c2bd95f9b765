// Stand-in for the host app's StateInfo: only the members this project calls.
package org.telegram.messenger;

public class StateInfo {
}

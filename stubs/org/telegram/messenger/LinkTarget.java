// Stand-in for the host app's LinkTarget: only the members this project calls.
package org.telegram.messenger;

public class LinkTarget {
}

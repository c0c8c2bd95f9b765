// Stand-in for the host app's i20: only the members this project calls.
package org.telegram.messenger;

public class i20 {
}

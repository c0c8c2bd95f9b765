// Stand-in for the host app's a3_2: only the members this project calls.
package org.telegram.messenger;

public class a3_2 {
}

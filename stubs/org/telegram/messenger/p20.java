// Stand-in for the host app's p20: only the members this project calls.
package org.telegram.messenger;

public class p20 {
}

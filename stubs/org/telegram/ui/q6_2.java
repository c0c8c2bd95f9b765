// Stand-in for the host app's q6_2: only the members this project calls.
package org.telegram.ui;

public class q6_2 {
}

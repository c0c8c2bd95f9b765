// Stand-in for the host app's w1_2: only the members this project calls.
package org.telegram.ui.ActionBar;

public class w1_2 {
}

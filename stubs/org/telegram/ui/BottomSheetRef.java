// Stand-in for the host app's BottomSheetRef: only the members this project calls.
package org.telegram.ui;

public class BottomSheetRef {
}

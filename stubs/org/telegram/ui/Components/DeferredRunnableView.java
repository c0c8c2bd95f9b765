// Stand-in for the host app's DeferredRunnableView: only the members this project calls.
package org.telegram.ui.Components;

public class DeferredRunnableView {
    public static Boolean dismissed;
}

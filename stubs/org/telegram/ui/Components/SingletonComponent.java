// Stand-in for the host app's SingletonComponent: only the members this project calls.
package org.telegram.ui.Components;

public class SingletonComponent {
    public static SingletonComponent instance;
}

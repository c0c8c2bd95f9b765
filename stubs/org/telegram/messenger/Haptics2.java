// Stand-in for the host app's Haptics2: only the members this project calls.
package org.telegram.messenger;

public class Haptics2 {
    public static final Haptics2 shared = new Haptics2();

    public void play() {
    }

    public static final Haptics2 INSTANCE = shared;

    public void performSelection() {
    }
}

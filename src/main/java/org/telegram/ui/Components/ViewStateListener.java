/*
 * Listener for four view state events: open, close, resume and pause.
 */
package org.telegram.ui.Components;

public interface ViewStateListener {
    void onOpen();

    void onClose();

    void onResume();

    void onPause();
}

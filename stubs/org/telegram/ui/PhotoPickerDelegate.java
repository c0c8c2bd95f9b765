// Stand-in for the host app's PhotoPickerDelegate: only the members this project calls.
package org.telegram.ui;

import java.util.ArrayList;

public interface PhotoPickerDelegate {
    void onImagesSelected(ArrayList photos);

    void openImagePicker();
}

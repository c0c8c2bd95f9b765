// Stand-in for the host app's ImagePickerHost: only the members this project calls.
package internal;

public class ImagePickerHost {
    public Object activity;
    public Object callback;
    public Object outputFile;
}

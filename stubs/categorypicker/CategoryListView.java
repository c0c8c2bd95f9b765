// Stand-in for the host app's CategoryListView: only the members this project calls.
package categorypicker;

import android.content.Context;
import android.widget.FrameLayout;

import category.Category;

import org.telegram.ui.Components.CategoryPickerView;

public class CategoryListView extends FrameLayout {
    public final CategoryPickerView picker;
    public Category list;
    public int visibleHeight;

    public CategoryListView(CategoryPickerView picker, Context context) {
        super(context);
        this.picker = picker;
    }

    public void setList(Category list) {
        this.list = list;
    }

    public void setVisibleHeight(int visibleHeight) {
        this.visibleHeight = visibleHeight;
    }
}

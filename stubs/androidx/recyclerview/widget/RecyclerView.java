// Stand-in for androidx.recyclerview.widget.RecyclerView, which no registry here serves. Only
// A(), the text describing the view that TimeFormatter.appendViewText appends.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class RecyclerView extends View {
    public RecyclerView(Context context) {
        super(context);
    }

    public String A() {
        return " " + this + ", context:" + getContext();
    }
}

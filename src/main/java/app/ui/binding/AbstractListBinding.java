/*
 * Holds typed references to three views of a list screen: an image, a RecyclerView and a
 * RelativeLayout. A subclass pulls these out of its bindings array and hands them to the
 * constructor once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding{
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout container;

    /**
     * localFieldCount goes straight to ViewDataBinding; TitleRecyclerBinding, the subclass here,
     * passes 0.
     */
    public AbstractListBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RecyclerView recycler, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.recycler = recycler;
        this.container = container;
    }
}

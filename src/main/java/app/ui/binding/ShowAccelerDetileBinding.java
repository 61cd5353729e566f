/*
 * Holds the views of a selection screen: back, selected area, count label, package list and
 * confirm. ShowAccelerDetileBindingImpl maps them from the layout and passes them in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_show_acceler_detile: one final field per view the screen uses, set once in the constructor.
 */
public abstract class ShowAccelerDetileBinding extends ViewDataBinding {
    /**
     * Typed as plain View, like selectedLayout and confirmButton, so callers get only View methods
     * such as setOnClickListener.
     */
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.view.View selectedLayout;
    @NonNull
    public final android.widget.TextView countText;
    /**
     * The binding sets no adapter or layout manager on this list; screen code has to set both
     * before it shows items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView packageList;
    @NonNull
    public final android.view.View confirmButton;

    public ShowAccelerDetileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View backButton, android.view.View selectedLayout, android.widget.TextView countText, androidx.recyclerview.widget.RecyclerView packageList, android.view.View confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.selectedLayout = selectedLayout;
        this.countText = countText;
        this.packageList = packageList;
        this.confirmButton = confirmButton;
    }
}

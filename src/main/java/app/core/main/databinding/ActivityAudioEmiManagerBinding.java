/*
 * Base binding for the audio manager screen that holds its back image, title, delete text, list
 * and empty view. Being abstract, it is used through a concrete subclass that passes these views
 * to the constructor.
 */
package app.core.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_audio_e_m_i_manager: one final field per view the screen uses, set once in the constructor.
 */
public abstract class ActivityAudioEmiManagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageBack;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textDelete;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    @NonNull
    public final android.view.View emptyView;

    /**
     * The views arrive in the same order as the fields are declared, and each is stored as given.
     */
    public ActivityAudioEmiManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageBack, android.widget.TextView textTitle, android.widget.TextView textDelete, androidx.recyclerview.widget.RecyclerView recyclerList, android.view.View emptyView) {
        // The super call must come first, as Java requires, and gives ViewDataBinding the
        // component, root view and count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.textTitle = textTitle;
        this.textDelete = textDelete;
        this.recyclerList = recyclerList;
        this.emptyView = emptyView;
    }
}

/*
 * Finds the four views of activity_clean_cache and hands them to CleanCacheBinding, keeping the
 * root as a LinearLayout. mapBindings fills a 5-slot array from sViewsWithIds. The second
 * constructor casts slots 1 to 4 in the order CleanCacheBinding expects, then tags the root and
 * marks the binding dirty. With no variables, executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.uu.R;

/**
 * Binding built by the mapper for activity_clean_cache (root tag "layout/activity_clean_cache_0"). No variables.
 */
public class CleanCacheBindingImpl extends CleanCacheBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are both skinned Lottie views, so swapping their ids would swap lottieView and
     * animView without any cast error.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.anim_view, 3);
        sViewsWithIds.put(R.id.count_text, 4);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CleanCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CleanCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.lanrorex.manage.skin.SkinLottieAnimationView) bindings[2]
            , (com.lanrorex.manage.skin.SkinLottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root element of the layout must be a LinearLayout for this cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds goal_list_item, a row with a Lottie animation view, a title, a ProgressBar and a bonus
 * TextView. A five-slot array from mapBindings supplies the root at index 0 and the four views at
 * 1 to 4, which the second constructor casts into final fields. No expressions are bound, so a
 * pending rebind is only a nonzero mDirtyFlags that executeBindings sets back to 0.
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
 * Binding for goal_list_item. It handles no variables or observed fields.
 */
public class GoalListItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_bonus, 4);
    }

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvBonus;
    public long mDirtyFlags = -1L;

    public GoalListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above; for example, progress_bar at index 3 is
        // read back as progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GoalListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lottieView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        // If the view at tv_bonus is not a TextView, this cast fails with ClassCastException while
        // the binding is built.
        this.tvBonus = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is -1 before the constructor finishes, 0x1 after invalidateAll and 0 after
            // executeBindings; only 0 reports no pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

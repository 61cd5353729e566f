/*
 * Locates the views of activity_calculation_wifi in an inflated tree and keeps them in typed final
 * fields. It extends ViewDataBinding directly, so the fields are declared and cast here rather
 * than in a base class as CacheCompleteBindingImpl does. The two-argument constructor asks
 * mapBindings to fill a 12-slot array using sViewsWithIds, and the three-argument constructor
 * copies slots 1 to 11 into fields. mDirtyFlags follows the usual cycle: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it with no view to update.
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
 * Binding of activity_calculation_wifi: views by id, no variables. The top background
 * (headerBackground) is both the view the entry animation shrinks and the one the scroll listener
 * scales.
 */
public class CalculationWifiBindingImpl extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.ll_top, 5);
        sViewsWithIds.put(R.id.lottie_view, 6);
        sViewsWithIds.put(R.id.tv_result, 7);
        sViewsWithIds.put(R.id.tv_result_desc, 8);
        sViewsWithIds.put(R.id.ns, 9);
        sViewsWithIds.put(R.id.ll_clean, 10);
        sViewsWithIds.put(R.id.fl_list, 11);
    }

    /**
     * Field names differ from the ids they hold (alphaView is rl_top, headerLayout is ll_top,
     * bottomView is ll_clean), so match fields to views by slot in sViewsWithIds.
     */
    @NonNull
    public final android.widget.ImageView headerBackground;
    @NonNull
    public final android.widget.RelativeLayout titleView;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.RelativeLayout alphaView;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView lottieView;
    @NonNull
    public final android.widget.TextView resultText;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout bottomView;
    @NonNull
    public final com.lanrorex.manage.view.FunButListView funList;

    /**
     * -1 at creation marks every bit dirty; the constructor's invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public CalculationWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public CalculationWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so ViewDataBinding watches no observable fields for this binding.
        super(bindingComponent, root, 0);
        // Each cast must match the element type in the layout; a mismatch throws
        // ClassCastException during construction.
        this.headerBackground = (android.widget.ImageView) bindings[1];
        this.titleView = (android.widget.RelativeLayout) bindings[2];
        this.closeButton = (android.widget.ImageView) bindings[3];
        this.alphaView = (android.widget.RelativeLayout) bindings[4];
        this.headerLayout = (android.widget.LinearLayout) bindings[5];
        this.lottieView = (com.lanrorex.manage.skin.SkinLottieAnimationView) bindings[6];
        this.resultText = (android.widget.TextView) bindings[7];
        this.descText = (android.widget.TextView) bindings[8];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[9];
        this.bottomView = (android.widget.LinearLayout) bindings[10];
        this.funList = (com.lanrorex.manage.view.FunButListView) bindings[11];
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, after the line above cleared the tag that
        // mapBindings used.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under, so a caller on another thread sees the latest value.
        synchronized(this) {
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
        // Only clears the flag; with no variables there is nothing to push into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

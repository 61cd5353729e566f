/*
 * Binds activity_phone_accelera_com to the view parameters of ActivityAccelerBinding. mapBindings
 * collects the root and thirteen views with ids into a fourteen-slot array, and the long
 * constructor casts each slot and passes it on. The root is kept as rootLayout with its tag
 * cleared, and the binding is registered on the root view. Since nothing is bound, each rebind
 * only sets mDirtyFlags to zero.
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
 * Binding built by the mapper for activity_phone_accelera_com (root tag "layout/activity_phone_accelera_com_0"). No variables.
 */
public class PhoneAcceleraComBinding extends ActivityAccelerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scale_view, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.header_content, 3);
        sViewsWithIds.put(R.id.header_view, 4);
        sViewsWithIds.put(R.id.icon_view, 5);
        sViewsWithIds.put(R.id.lottie_view, 6);
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.countdown_widget, 8);
        sViewsWithIds.put(R.id.content_view, 9);
        sViewsWithIds.put(R.id.success_text, 10);
        sViewsWithIds.put(R.id.success_view, 11);
        sViewsWithIds.put(R.id.footer_view, 12);
        // action_button takes slot 13, the highest index, so with the root at 0 the array needs 14
        // slots.
        sViewsWithIds.put(R.id.action_button, 13);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public PhoneAcceleraComBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public PhoneAcceleraComBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (scale_view) is passed as both of the first two view arguments. From slot 2 on,
        // each slot is passed once in rising order, so fourteen views come from thirteen ids. Slot
        // 6 must be a SkinLottieAnimationView, slot 8 a CountTimeWidget and slot 11 a
        // FunButListView, or the matching cast fails.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.lanrorex.manage.skin.SkinLottieAnimationView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.lanrorex.basebiz.view.CountTimeWidget) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.lanrorex.manage.view.FunButListView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and throws the value away, since there are no variables to
        // update.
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

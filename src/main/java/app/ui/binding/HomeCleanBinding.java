package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper builds for fragment_goal; the views and slots are those of
 * GoalFragmentBindingImpl, so callers holding a GoalFragmentBinding get every field.
 */
public class HomeCleanBinding extends GoalFragmentBindingImpl {
    public HomeCleanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

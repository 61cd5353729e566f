package app.ui.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the shared UI module (app.ui.common), joined to AppDataBinderMapper through its
 * collectDependencies. Every binding layout of the app is in AppDataBinderMapper's table and the ad
 * views use plain view bindings, so this module has no layouts of its own: every lookup misses and
 * the merged mapper goes on to the next.
 */
public class DependencyMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    return null;
  }
}

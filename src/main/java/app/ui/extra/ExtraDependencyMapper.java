package app.ui.extra;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the extra UI module (app.ui.extra), joined to AppDataBinderMapper through its
 * collectDependencies. Its screens bind through layouts in AppDataBinderMapper's table, so it has no
 * layouts of its own: every lookup misses and the merged mapper goes on to the next.
 */
public class ExtraDependencyMapper extends DataBinderMapper {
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

package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks for every binding layout. It holds the app's own
 * mapper, and through its collectDependencies the mappers of the libraries and modules it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.binding.AppDataBinderMapper());
  }
}

package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper, which brings in the mappers of the
 * libraries it depends on through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivonex.android.app.DataBinderMapperImpl());
  }
}

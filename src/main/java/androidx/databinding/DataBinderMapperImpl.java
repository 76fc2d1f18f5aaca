package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges this app's mapper with the mappers of the libraries
 * that app's mapper lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.cyrero.payboapp.DataBinderMapperImpl());
  }
}

package android.databinding;

/**
 * What Android's build generates as the app-wide mapper that DataBindingUtil's static initializer
 * instantiates. It only registers the app module's mapper; MergedDataBinderMapper.addMapper then
 * also adds that mapper's collectDependencies() (the adapters library's
 * com.android.databinding.library.baseAdapters.DataBinderMapperImpl), each class once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in android.databinding can create this mapper.
   */
  DataBinderMapperImpl() {
    // Without this registration, no layout of the app resolves to its binding class.
    addMapper(new cydera.in.cydera.DataBinderMapperImpl());
  }
}

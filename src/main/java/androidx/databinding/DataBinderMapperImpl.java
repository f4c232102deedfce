package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name; the data-binding compiler normally
 * generates it. It hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renlavia.languae.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/** The app-wide mapper that DataBindingUtil creates, as the binding compiler generates it: it adds the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syranex.roadgidx9.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil instantiates by name. The Android Gradle plugin
 * generates this class for each app; this build has no plugin, so it is kept here. It hands every
 * layout lookup to the app's own mapper, com.valbenia.android.DataBinderMapperImpl, which in turn
 * adds the base-adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valbenia.android.DataBinderMapperImpl());
  }
}

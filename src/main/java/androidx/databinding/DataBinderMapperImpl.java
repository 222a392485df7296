package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name to inflate the app's data-binding layouts
 * (an app build's data-binding step writes it): it merges the app module's mapper, which lists the
 * mappers of the modules whose layouts it inflates.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralsavex.zennolio.DataBinderMapperImpl());
    }
}

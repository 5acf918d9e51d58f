package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl; the data binding compiler
 * generates it in the app module. The app's mapper brings in the mappers of the modules it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.via.library.DataBinderMapperImpl());
    }
}

// Stand-in for androidx.databinding.DataBinderMapperImpl, the mapper the data-binding compiler generates for the app
// (not the generated one: no annotation processor runs here). Like the generated one it adds the app module's mapper,
// whose collectDependencies brings in the library's, the slider's and the base adapters' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalmenia.betdroid.DataBinderMapperImpl());
    }
}

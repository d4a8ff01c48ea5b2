// Stand-in for androidx.databinding.DataBinderMapperImpl, the mapper the data-binding compiler generates for the app
// (not the generated one: no annotation processor runs here). Like the generated one it merges the modules' own
// mappers that are in the tree; the app's and the library's mappers join here when their parts are in the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralvetro.slidergame.DataBinderMapperImpl());
    }
}

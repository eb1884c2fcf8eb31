/*
 * Stand-in for the mapper the data-binding compiler generates, which DataBindingUtil loads by
 * this name: it hands on to the app's own mapper (com.veldarex.client.DataBinderMapperImpl).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.veldarex.client.DataBinderMapperImpl());
    }
}

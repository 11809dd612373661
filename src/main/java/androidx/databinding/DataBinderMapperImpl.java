package androidx.databinding;

/** What the data-binding compiler generates in an app: DataBindingUtil instantiates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new fr.fendato.arrachage.DataBinderMapperImpl());
    }
}

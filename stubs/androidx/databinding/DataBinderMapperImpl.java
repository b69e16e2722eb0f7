// Stand-in for the app-wide androidx.databinding.DataBinderMapperImpl the data binding build writes: merges the app's own mapper (<package>.DataBinderMapperImpl) and the mappers it depends on.
package androidx.databinding;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final Set<Class<?>> mAdded = new HashSet<>();
    private boolean mAppMapperLoaded;

    public void addMapper(DataBinderMapper mapper) {
        if (!mAdded.add(mapper.getClass())) return;
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) addMapper(dependency);
    }

    /** Finds the mapper the app's build generated in the app's package, once. */
    private void loadAppMapper(Context context) {
        // Unlike the generated class, whose constructor adds the app's mapper, this stub finds it
        // by the context's package name on the first getDataBinder call, so getLayoutId and
        // convertBrIdToString give 0 and null before then.
        if (mAppMapperLoaded) return;
        mAppMapperLoaded = true;
        try {
            Class<?> c = Class.forName(context.getPackageName() + ".DataBinderMapperImpl");
            addMapper((DataBinderMapper) c.getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // the app has no data binding layouts
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        loadAppMapper(view.getContext());
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views.length > 0) loadAppMapper(views[0].getContext());
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int id = mapper.getLayoutId(tag);
            if (id != 0) return id;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) return name;
        }
        return null;
    }
}

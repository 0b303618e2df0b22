// Stand-in for android.arch.lifecycle.ViewModelProvider (viewmodel 1.1.x, not served here).
// extensions 1.1.0's ViewModelProviders builds it from a ViewModelStore and a Factory.
package android.arch.lifecycle;

import android.app.Application;

/**
 * Gives the ViewModel of a class from a ViewModelStore, making it with the Factory the first
 * time.
 */
public class ViewModelProvider {
    private static final String DEFAULT_KEY = "android.arch.lifecycle.ViewModelProvider.DefaultKey";

    /**
     * Makes ViewModels.
     */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /**
     * Returns the store's ViewModel of this class, made and stored first if there is none.
     */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = DEFAULT_KEY + ":" + name;
        ViewModel viewModel = store.get(key);
        if (modelClass.isInstance(viewModel)) {
            return modelClass.cast(viewModel);
        }
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }

    /**
     * Makes an AndroidViewModel through its (Application) constructor and any other ViewModel
     * through its no-argument constructor.
     */
    public static class AndroidViewModelFactory implements Factory {
        private static AndroidViewModelFactory instance;

        private final Application application;

        /**
         * Returns a factory for this application, kept while the application stays the same.
         */
        public static AndroidViewModelFactory getInstance(Application application) {
            // The library keeps its first factory whatever application comes later; this stub
            // makes a new one when the application differs.
            if (instance == null || instance.application != application) {
                instance = new AndroidViewModelFactory(application);
            }
            return instance;
        }

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                    return modelClass.getConstructor(Application.class).newInstance(application);
                }
                return modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}

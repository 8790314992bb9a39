package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader instance;
    public static final boolean useFastServiceLoader;
    @NeverNull
    @ExposedField
    public static final MainDispatcher mainDispatcher;

    public final MainDispatcher loadMainDispatcher() {
        MainDispatcher dispatcher;

        try {
            List factories;
            if (MainDispatcherLoader.useFastServiceLoader) {
                factories = FastLoader.instance.loadFactories();
            } else {
                factories = CollectionHelpers.toList(SequenceHelpers.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            }

            // Pick the factory with the highest load priority
            Iterator iterator = factories.iterator();
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();

                    do {
                        Object candidate = iterator.next();
                        int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
                        if (bestPriority < priority) {
                            best = candidate;
                            bestPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }

            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            if (factory == null) {
                dispatcher = MainDispatcherSupport.createMissingDispatcher(null, null, 3, null);
            } else {
                MainDispatcher created;
                if ((created = MainDispatcherSupport.tryCreateDispatcher(factory, factories)) == null) {
                    dispatcher = MainDispatcherSupport.createMissingDispatcher(null, null, 3, null);
                } else {
                    dispatcher = created;
                }
            }
        } catch (Throwable e) {
            dispatcher = MainDispatcherSupport.createMissingDispatcher(e, null, 2, null);
        }

        return dispatcher;
    }

    static {
        MainDispatcherLoader loader = new MainDispatcherLoader();
        instance = loader;
        useFastServiceLoader = SystemPropertyReader.booleanProperty("kotlinx.coroutines.fast.service.loader", true);
        mainDispatcher = loader.loadMainDispatcher();
    }
}

/*
 * Chooses and builds the coroutine main dispatcher once, when the class is initialized, and
 * publishes it in the static mainDispatcher field. Factories are found either through the
 * coroutines fast service loader or through java.util.ServiceLoader. The factory with the highest
 * load priority is kept. If there is no factory, creation returns null, or anything throws, a
 * missing-dispatcher placeholder from MainDispatcherSupport is used instead.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.jvm.JvmField;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.FastServiceLoader;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader instance;
    /**
     * Read by loadMainDispatcher, so the static initializer must assign it before that call.
     */
    public static final boolean useFastServiceLoader;
    @NonNull
    @JvmField
    public static final MainCoroutineDispatcher mainDispatcher;

    public final MainCoroutineDispatcher loadMainDispatcher() {
        MainCoroutineDispatcher dispatcher;

        try {
            List factories;
            if (MainDispatcherLoader.useFastServiceLoader) {
                factories = FastServiceLoader.INSTANCE.loadMainDispatcherFactory$kotlinx_coroutines_core();
            } else {
                factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            }

            // Pick the factory with the highest load priority
            Iterator iterator = factories.iterator();
            Object best;
            // With an empty factory list best stays null, which leads to the missing-dispatcher
            // branch below.
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();

                    do {
                        Object candidate = iterator.next();
                        int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
                        // The strict comparison keeps the earliest factory on ties: for priorities
                        // 1, 3, 3 the second factory wins and the third does not replace it.
                        if (bestPriority < priority) {
                            best = candidate;
                            bestPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }

            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            if (factory == null) {
                dispatcher = MainDispatcherSupport.createMissingDispatcher(null, null);
            } else {
                MainCoroutineDispatcher created;
                // The whole factory list is passed along with the chosen factory.
                if ((created = MainDispatchersKt.tryCreateDispatcher(factory, factories)) == null) {
                    dispatcher = MainDispatcherSupport.createMissingDispatcher(null, null);
                } else {
                    dispatcher = created;
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including errors from service loading, is turned into a placeholder
            // dispatcher carrying the cause, so class initialization does not fail here.
            dispatcher = MainDispatcherSupport.createMissingDispatcher(e, null);
        }

        return dispatcher;
    }

    static {
        MainDispatcherLoader loader = new MainDispatcherLoader();
        instance = loader;
        // Defaults to true when the system property is absent.
        useFastServiceLoader = SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        mainDispatcher = loader.loadMainDispatcher();
    }
}

/*
 * Finds Initializer classes named in metadata and creates each one once, dependencies first.
 * getInstance returns one shared instance per process, built from the application context.
 * discoverComponents takes each bundle key whose value equals the startup_key string, loads that
 * class and, if it is an Initializer, records and initializes it. initializeComponent keeps
 * created results in components and uses the initializing set as the current dependency path to
 * detect cycles.
 */
package app.startup;


import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.StartupException;
import androidx.startup.Initializer;

import com.syrotec.calitracker.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class StartupInitializer {

  public static final Object LOCK = new Object();

  /**
   * volatile lets the double-checked locking in getInstance publish a fully constructed instance
   * to other threads.
   */
  public static volatile StartupInitializer instance;

  public final Context appContext;

  public final HashSet<Class<? extends Initializer<?>>> discovered;
  public final HashMap<Class<? extends Initializer<?>>, Object> components;

  @NonNull
  public static StartupInitializer getInstance(@NonNull Context context) {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new StartupInitializer(context);
        }
      }
    }
    return instance;
  }

  public StartupInitializer(@NonNull Context context) {
    // The application context is kept instead of the one passed in, so the shared instance does
    // not hold a shorter-lived context.
    this.appContext = context.getApplicationContext();
    this.discovered = new HashSet<>();
    this.components = new HashMap<>();
  }

  public final void discoverComponents(@Nullable Bundle bundle) {
    String startupKey = appContext.getString(R.string.startup_key);
    if (bundle != null) {
      try {
        // One initializing set is shared by every component in this pass, and each component is
        // removed from it once created.
        final HashSet<Class<? extends Initializer<?>>> initializing = new HashSet<>();
        for (String key : bundle.keySet()) {
          String value = bundle.getString(key, null);
          if (startupKey.equals(value)) {
            //noinspection unchecked
            Class<? extends Initializer<?>> metadataClass =
                (Class<? extends Initializer<?>>) Class.forName(key);

            // Classes that are not Initializer subtypes are skipped, but a name that cannot be
            // loaded ends the whole pass with a StartupException.
            if (Initializer.class.isAssignableFrom(metadataClass)) {
              discovered.add(metadataClass);
            }
          }
        }
        for (Class<? extends Initializer<?>> component : discovered) {
          initializeComponent(component, initializing);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }


  @SuppressWarnings("unchecked")
  public final Object initializeComponent(@NonNull Class<? extends Initializer<?>> component,
                       @NonNull HashSet<Class<? extends Initializer<?>>> initializing) {
    boolean tracing = androidx.tracing.Trace.isEnabled();
    try {
      if (tracing) {
        Trace.beginSection(component.getSimpleName());
      }
      // A component already on the current path means a dependency chain led back to it. For
      // example, if A depends on B and B depends on A, then A is added, B is added, B asks for A,
      // and A is found in the set.
      if (!initializing.contains(component)) {
        if (!components.containsKey(component)) {
          initializing.add(component);
          try {
            // The component needs a no-argument constructor. Any failure here, in its dependencies
            // or in create is wrapped in a StartupException, including the cycle error thrown from
            // a nested call.
            Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
            List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
            // Resolve dependencies first
            if (!dependencies.isEmpty()) {
              for (Class<? extends Initializer<?>> dependency : dependencies) {
                if (!components.containsKey(dependency)) {
                  initializeComponent(dependency, initializing);
                }
              }
            }
            // create runs only after every dependency has an entry in components.
            Object instance = initializer.create(appContext);
            // The component leaves the path only on success; when an exception is thrown, it stays
            // in the set.
            initializing.remove(component);
            components.put(component, instance);
          } catch (Throwable exception) {
            throw new StartupException(exception);
          }
        } else {
          return components.get(component);
        }
      } else {
        String message = String.format("Cannot initialize %s. Cycle detected.",
            component.getName());
        throw new IllegalStateException(message);
      }
    } finally {
      Trace.endSection();
    }
    // Returns the result just created and stored by this call.
    return components.get(component);
  }
}

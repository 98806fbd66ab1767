package unnamed;

import android.content.Context;

public final class EngineHolderFragment extends androidx.fragment.app.d {
   public FragmentEngine engine;
   public boolean engineLoaded;
   /**
    * Read only on the first load. Changing it after the engine is cached has no effect.
    */
   public boolean useCompat;

   public EngineHolderFragment(androidx.fragment.app.t operation, CancellationToken signal) {
      super(operation, signal);
   }

   // Loads the engine once and caches the result, including a null one.
   public final FragmentEngine getOrCreateEngine(Context context) {
      FragmentEngine loaded;
      // The flag, not a null check, decides whether to reuse the cached engine.
      if (this.engineLoaded) {
         return this.engine;
      }

      androidx.fragment.app.t operation = this.a;
      loaded = androidx.fragment.app.l.a(context, operation.c, operation.a == 2, this.useCompat);
      this.engine = loaded;
      this.engineLoaded = true;
      return loaded;
   }
}

/*
 * Adds a lazily loaded FragmentEngine to a fragment operation's special-effects record. The engine
 * is loaded from the operation's fragment, whether its final state is VISIBLE, and useCompat.
 */
package unnamed;

import android.content.Context;

import androidx.core.os.CancellationSignal;

public final class EngineHolderFragment extends SpecialEffectsInfo {
   public FragmentEngine engine;
   public boolean engineLoaded;
   public boolean useCompat;

   public EngineHolderFragment(FragmentOperation operation, CancellationSignal signal) {
      super(operation, signal);
   }

   // Loads the engine once and caches the result, including a null one.
   public final FragmentEngine getOrCreateEngine(Context context) {
      FragmentEngine loaded;
      if (this.engineLoaded) {
         return this.engine;
      }

      FragmentOperation operation = this.operation;
      // useCompat matters only on the first call; later changes are ignored because the cached
      // result is returned.
      loaded = FragmentEngine.load(context, operation.fragment, operation.finalState == FragmentOperation.VISIBLE, this.useCompat);
      this.engine = loaded;
      this.engineLoaded = true;
      return loaded;
   }
}

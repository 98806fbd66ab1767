/*
 * Stateless singleton that null-checks a StaticLayout.Builder and forwards the flag to
 * setUseLineSpacingFromFallbacks.
 */
package unnamed;

import android.text.StaticLayout;

import org.jetbrains.annotations.NotNull;

public final class LineSpacingHelper {
   public static final LineSpacingHelper INSTANCE = new LineSpacingHelper();

   public final void applyLineSpacingFallbacks(@NotNull StaticLayout.Builder builder, boolean useFallbacks) {
      NullChecks.checkParameterNotNull(builder, "builder");
      builder.setUseLineSpacingFromFallbacks(useFallbacks);
   }
}

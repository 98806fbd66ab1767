/*
 * Hands each inset type and its Insets straight to a WindowInsetsCompat.Builder seeded with
 * existing insets, so build returns them with only the applied types changed.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** InsetsBuilder below API 29, on core's WindowInsetsCompat.Builder. */
public class InsetsBuilderBase extends InsetsBuilder {
    public final WindowInsetsCompat.Builder compatBuilder;

    public InsetsBuilderBase(WindowInsetsCompat insets) {
        this.compatBuilder = new WindowInsetsCompat.Builder(insets);
    }

    @Override
    public void applyInsets(int type, Insets insets) {
        // The type bits go to core unchanged, without the max-merging the API 29 builder does.
        compatBuilder.setInsets(type, insets);
    }

    @Override
    public WindowInsetsCompat build() {
        return compatBuilder.build();
    }
}

/*
 * Sets insets for one compat type on the inherited builder, after mapping the type through
 * InsetsTypeMapper and converting the insets to the platform Insets class.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsTypeApplier extends InsetsBuilderApi29 {
    public InsetsTypeApplier() {
    }

    public InsetsTypeApplier(@NonNull WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    @Override
    public void applyInsets(int i, @NonNull Insets insetsValue) {
        builder.setInsets(InsetsTypeMapper.toPlatformType(i), insetsValue.toPlatformInsets());
    }
}

package unnamed;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsTypeApplier extends InsetsBuilderApi29 {
    public InsetsTypeApplier() {
    }

    public InsetsTypeApplier(@NonNull WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    @Override
    public void applyInsets(int i, @NonNull InsetsValue insetsValue) {
        builder.setInsets(InsetsTypeMapper.toPlatformType(i), insetsValue.toPlatformInsets());
    }
}

/*
 * Creates extractors through a constructor that the supplier looks up on each call. A missing
 * class sets loadFailed, and from then on every call returns null without trying again; any other
 * lookup error is rethrown as a RuntimeException.
 */
package unnamed;

import io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import io.bidmachine.media3.extractor.Extractor;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLoader {

    public final DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier constructorSupplier;
    public final AtomicBoolean loadFailed = new AtomicBoolean(false);

    public ExtractorLoader(
        DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier supplier) {
        this.constructorSupplier = supplier;
    }

    public Extractor createExtractor(Object... extensionConstructorArgs) {
        Constructor extensionConstructor;
        // The lock serialises the lookup with the failure flag, while instantiation runs outside
        // it.
        synchronized (loadFailed) {
            if (loadFailed.get()) {
                return null;
            }
            try {
                extensionConstructor = constructorSupplier.getConstructor();
            } catch (ClassNotFoundException e) {
                loadFailed.set(true);
                return null;
            } catch (Exception e) {
                throw new RuntimeException("Error instantiating extension", e);
            }
        }
        // A supplier that returns no constructor also yields null, but this does not mark a
        // failure.
        if (extensionConstructor == null) {
            return null;
        }
        try {
            return (Extractor) extensionConstructor.newInstance(extensionConstructorArgs);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }
}

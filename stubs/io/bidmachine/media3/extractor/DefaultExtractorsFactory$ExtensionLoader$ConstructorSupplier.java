// Stand-in for BidMachine's bundled copy of media3's DefaultExtractorsFactory.ExtensionLoader
// .ConstructorSupplier, under the binary name the project imports.
package io.bidmachine.media3.extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier {
    Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException;
}

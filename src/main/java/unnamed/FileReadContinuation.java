/*
 * Holds the suspended state of FileReader.readChunk for one owner, with fields for a stream and
 * data. invokeSuspend stores the resumed value, sets label's sign bit, and re-enters readChunk
 * with itself as the continuation.
 */
package unnamed;

import java.io.FileInputStream;

public final class FileReadContinuation extends BaseContinuation {

    public final FileReader owner;
    public Object result;
    public FileInputStream stream;
    public int label;
    public Object data;


    public FileReadContinuation(FileReader fileReader, BaseContinuation baseContinuation) {
        super(baseContinuation);
        owner = fileReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return FileReader.readChunk(owner, this);
    }
}

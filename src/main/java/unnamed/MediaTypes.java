/*
 * Builds a set of multipart media types when the class is first used, each with AdParams2.EMPTY as
 * its parameters. Only the form-data type is kept, in FORM_DATA.
 */
package unnamed;

public abstract class MediaTypes {

    public static final MediaType FORM_DATA;


    static {
        AdParams2 emptyParams = AdParams2.EMPTY;
        new MediaType("multipart", "*", emptyParams);
        new MediaType("multipart", "mixed", emptyParams);
        new MediaType("multipart", "alternative", emptyParams);
        new MediaType("multipart", "related", emptyParams);
        FORM_DATA = new MediaType("multipart", "form-data", emptyParams);
        new MediaType("multipart", "signed", emptyParams);
        new MediaType("multipart", "encrypted", emptyParams);
        new MediaType("multipart", "byteranges", emptyParams);
    }
}

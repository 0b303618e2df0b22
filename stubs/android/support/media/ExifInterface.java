// Stand-in for android.support.media.ExifInterface (com.android.support:exifinterface, not served
// here). picasso 2.71828 reads a file's orientation with it; this reads through
// android.media.ExifInterface.
package android.support.media;

import java.io.IOException;

/**
 * Reads the Exif tags of an image file.
 */
public class ExifInterface {
    private final android.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new android.media.ExifInterface(filename);
    }

    /**
     * Returns the tag's value as an int, or defaultValue if the tag is missing or not a number.
     */
    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}

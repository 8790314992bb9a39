/*
 * Reads integer and string image attributes by key, with constant keys for width, height and MIME
 * type.
 */
package unnamed;

public interface ImageMetadata {
    int getInt(String key);

    String getString(String key);

    String WIDTH_KEY = "width";
    String HEIGHT_KEY = "height";
    String MIME_KEY = "mime";
}

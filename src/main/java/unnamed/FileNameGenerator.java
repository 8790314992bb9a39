package unnamed;

/** Names the cache file of a key. */
public interface FileNameGenerator {
    String generate(String key);
}

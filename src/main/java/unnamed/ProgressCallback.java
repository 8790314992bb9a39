package unnamed;

/**
 * Progress callback interface
 */
public interface ProgressCallback
{
    void onProgress(int current, int total, int index, int max);
}

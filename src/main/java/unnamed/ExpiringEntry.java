package unnamed;

/** A timestamp offset that starts at the first sample's time ({@code Long.MAX_VALUE}: no offset). */
public final class ExpiringEntry {
    public final long firstSampleTimestampUs;

    public ExpiringEntry(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}

package unnamed;

public final class Sentinel {}

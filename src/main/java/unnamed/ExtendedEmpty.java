package unnamed;

public final class ExtendedEmpty extends i1iiiiiiiI1iii {
}

package unnamed;

/** The base class ExtendedEmpty extends; like it, it holds nothing. */
public class EmptyBase {
}

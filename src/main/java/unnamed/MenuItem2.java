package unnamed;

/** One player option: its category, name and value (a number or a text). */
public final class MenuItem2 {
    public final int category;
    public final String name;
    public final Object value;

    public MenuItem2(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public MenuItem2(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}

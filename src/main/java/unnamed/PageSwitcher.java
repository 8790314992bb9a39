package unnamed;

/** The pager side of a tab strip: which page shows, and a request to show another. */
public interface PageSwitcher {
    int currentPage();

    void selectPage(int fromIndex, int toIndex, boolean fromUser, boolean animate);
}

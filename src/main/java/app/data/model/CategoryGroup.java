package app.data.model;

/**
 * One category of the list: the name its row shows.
 */
public class CategoryGroup {
    public final String name;

    public CategoryGroup(String name) {
        this.name = name;
    }
}

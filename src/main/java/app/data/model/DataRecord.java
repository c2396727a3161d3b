package app.data.model;

/**
 * A count from the account's status (days or events left), as the session storage keeps it.
 */
public class DataRecord {
    public int count;

    public void setCount(int count) {
        this.count = count;
    }
}

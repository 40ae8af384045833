package app.billing;

/**
 * A product of the app's catalog that was bought.
 */
public class CatalogEntry {
    public final String sku;

    public CatalogEntry(String sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        return "CatalogEntry sku: " + sku;
    }
}

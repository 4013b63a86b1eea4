package dralalio.launcher.categorization;

/**
 * The type under which the app categorizer is also bound: what moves stored categories to the
 * current category set.
 */
public interface CategoryMigration {
}

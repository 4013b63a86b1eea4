package app.core;

/**
 * The launcher's feature module bodies, loaded into the graph CommonModules builds ahead of the app
 * module (ActionDispatcher4 20, whose icon cache and default-launcher check stay the ones found):
 * TaskDispatcher2 21 (themes, fonts, icon shapes, the app scope) and 28 (the launcher's services,
 * whose options TaskDispatcher2 29 adds to, and CaseContinuation 17 to 21 through CaseFactory: the
 * private space settings, the launcher features, the aggregator and the widget host), and
 * MigrationAndSetupTask 8 and 11 (the item store DAO the hidden apps' holder takes) and LauncherTask 25
 * (the launcher's settings, theme manager, categorizer and category cache). The wallpaper
 * module (WorkDatabaseQueries 3) comes in through SpecModules.
 */
public final class FeatureModules {
    private FeatureModules() {
    }

    public static void load(ModuleGraph graph) {
        new TaskDispatcher2(21).invoke(graph);
        new TaskDispatcher2(28).invoke(graph);
        new MigrationAndSetupTask(8).invoke(graph);
        new MigrationAndSetupTask(11).invoke(graph);
        new LauncherTask(25).invoke(graph);
    }
}

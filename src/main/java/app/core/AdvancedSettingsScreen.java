/*
 * Builds the advanced settings screen as a child of a parent screen builder. It fills the screen
 * with clickable entries for app info, backup, changelog, switching launcher, an optional
 * uninstall entry, restart, legal documents and analytics. The constructor only stores
 * collaborators and creates the AppInfoSection, which is also the screen's only section. Each
 * entry's click goes through a PrefActionWrapper that pairs a string key with a worker bound to
 * this screen. buildScreen lets that section adjust the builder after all entries are added, then
 * builds the screen, attaches it to the parent and returns it.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;

public final class AdvancedSettingsScreen extends ScreenBase {

    public final DefaultLauncherChecker themeSettings;
    public final PreferenceStore preferenceStore;
    public final ResourceProvider resourceProvider;
    public final ActionHandler actionHandler;
    public final InitStatus legalInfo;
    public final BackupManager backupManager;
    public final FeatureCategory category;
    public final AppInfoSection appInfoSection;
    /**
     * Holds just appInfoSection; Collections.singletonList makes it fixed-size and unmodifiable,
     * so getSections returns the same one-element list on every call.
     */
    public final List sections;
    /** The settings host the screen's entries act through (the one its context gives). */
    public final SettingsHost settingsHost = settingsSource;

    public AdvancedSettingsScreen(PrefsContext context, DefaultLauncherChecker themeSettings, PreferenceStore preferenceStore, ResourceProvider resourceProvider, ActionHandler actionHandler, InitStatus legalInfo, BackupManager backupManager) {
        super(context, "screen_advanced", "pref_screen_advanced");
        this.themeSettings = themeSettings;
        this.preferenceStore = preferenceStore;
        this.resourceProvider = resourceProvider;
        this.actionHandler = actionHandler;
        this.legalInfo = legalInfo;
        this.backupManager = backupManager;
        this.category = FeatureCategory.ADVANCED;
        // Built from the same context as the screen; buildScreen later calls its prepareUpdate
        // with the new builder.
        this.appInfoSection = new AppInfoSection(context);
        this.sections = Collections.singletonList(appInfoSection);
    }

    @Override
    public final FeatureCategory getCategory() {
        return this.category;
    }

    @Override
    public final List getSections() {
        return this.sections;
    }

    @Override
    public final PreferenceScreen buildScreen(SettingsActivity activity, PrefScreenBuilder parent) {
        // A new builder nested under parent and keyed by this screen's key from the base
        // constructor; every entry below is added to it, not to parent.
        PrefScreenBuilder builder = new PrefScreenBuilder(parent, this.key);
        builder.titleRes = R.string.pref_advanced;
        builder.iconRes = R.drawable.ic_ip_act_dots_three;
        builder.showArrow = false;
        builder.hasDivider = true;

        // Not added here: PrefChains.addAndCreate adds it when it creates the next entry, so the
        // order of these calls fixes the order on screen.
        ClickablePref appInfoPref = new ClickablePref("app_info");
        appInfoPref.titleRes = R.string.app_options_info;
        appInfoPref.iconRes = R.drawable.ic_ip_act_info;
        Object[] summaryArgs = {"1.16.23"};
        appInfoPref.summary = this.context.getString(R.string.pref_app_info_summary, summaryArgs);
        WorkflowPipeline appInfoWorker = new WorkflowPipeline(3, this);
        appInfoPref.action = new PrefActionWrapper(this, "app_info", appInfoWorker);

        // Adds the given preference to the builder and starts the next one with the given key
        ClickablePref backupPref = PrefChains.addAndCreate(builder, appInfoPref, "backup");
        // 24 marks the last two arguments as defaults
        backupPref.title = ResourceText.concat(this.context, R.string.concatenation_space,
                R.string.pref_backup_and_restore, R.string.beta_feature_note, null, null, 24);
        backupPref.iconRes = R.drawable.ic_ip_act_floppy_disk;
        BackupAction backupWorker = new BackupAction(2, this);
        backupPref.action = new PrefActionWrapper(this, "backup", backupWorker);

        ClickablePref changelogPref = PrefChains.addAndCreate(builder, backupPref, "changelog");
        changelogPref.titleRes = R.string.pref_changelog;
        changelogPref.iconRes = R.drawable.ic_ip_act_file;
        ChangelogWorker changelogWorker = new ChangelogWorker(4, this);
        changelogPref.action = new PrefActionWrapper(this, "changelog", changelogWorker);

        ClickablePref setLauncherPref = PrefChains.addAndCreate(builder, changelogPref, "set_launcher");
        setLauncherPref.titleRes = R.string.pref_switch_launcher;
        setLauncherPref.iconRes = R.drawable.ic_ip_act_home;
        SetLauncherAction setLauncherWorker = new SetLauncherAction(3, this);
        setLauncherPref.action = new PrefActionWrapper(this, "set_launcher", setLauncherWorker);
        // The last entry of a chain has no successor to add it, so it needs this explicit add.
        builder.add(setLauncherPref);

        // The uninstall entry appears only when the read value compares equal to Boolean.TRUE; any
        // other value leaves it out, and restart then follows set_launcher directly.
        Object uninstallFlag = SettingsReader.read("show_uninstall_launcher_button");
        if (ObjectsUtil.areEqual(uninstallFlag, Boolean.TRUE)) {
            ClickablePref uninstallPref = new ClickablePref("uninstall_launcher");
            uninstallPref.titleRes = R.string.uninstall_launcher;
            uninstallPref.iconRes = R.drawable.ic_ip_act_delete;
            TaggedDelegate uninstallWorker = new TaggedDelegate(2, this);
            uninstallPref.action = new PrefActionWrapper(this, "uninstall_launcher", uninstallWorker);
            builder.add(uninstallPref);
        }

        ClickablePref restartPref = new ClickablePref("restart_launcher");
        restartPref.titleRes = R.string.pref_restart_launcher;
        restartPref.iconRes = R.drawable.ic_ip_act_replay;
        restartPref.summaryRes = R.string.pref_restart_launcher_summary;
        DefaultWorkerFactory restartWorker = new DefaultWorkerFactory(19);
        restartPref.action = new PrefActionWrapper(this, "restart_launcher", restartWorker);
        builder.add(restartPref);

        // Read from legalInfo once and handed to both the privacy policy and the terms of service
        // workers.
        LegalLinks legalLinks = this.legalInfo.links;
        ClickablePref privacyPref = new ClickablePref("privacy_policy");
        privacyPref.titleRes = R.string.terms_privacy_policy;
        PrivacyPolicyAction privacyWorker = new PrivacyPolicyAction(1, this, legalLinks);
        privacyPref.action = new PrefActionWrapper(this, "privacy_policy", privacyWorker);

        // This call adds privacy_policy to the builder; the new tos entry's action is registered
        // under the key terms_of_service, not under its own key.
        ClickablePref tosPref = PrefChains.addAndCreate(builder, privacyPref, "tos");
        tosPref.titleRes = R.string.terms_terms_of_service;
        TosAction tosWorker = new TosAction(1, this, legalLinks);
        tosPref.action = new PrefActionWrapper(this, "terms_of_service", tosWorker);

        ClickablePref analyticsPref = PrefChains.addAndCreate(builder, tosPref, "analytics");
        analyticsPref.titleRes = R.string.pref_privacy_settings;
        AnalyticsSettingsAction analyticsWorker = new AnalyticsSettingsAction(2, this);
        analyticsPref.action = new PrefActionWrapper(this, "analytics", analyticsWorker);
        builder.add(analyticsPref);
        ClickablePref dataRequestPref = new ClickablePref("analytics_request_data");
        dataRequestPref.titleRes = R.string.analytics_request_data;
        dataRequestPref.action = new PrefActionWrapper(this, "analytics_request_data", new AnalyticsDataRequest(this));
        builder.add(dataRequestPref);

        // Runs after every entry is added and before build, so whatever the section changes on the
        // builder ends up in the built screen.
        appInfoSection.prepareUpdate(activity, builder);

        // The built screen is attached to parent here as well as returned.
        PreferenceScreen screen = builder.build();
        parent.add(screen);
        return screen;
    }
}

package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.BaseLauncherActivity;
import app.core.FastScrollController;
import app.core.FragmentRegistry;
import app.core.HomeCompanion;
import app.core.HomePages;
import app.core.LauncherSuspendTask;
import app.core.LifecycleRecord;
import app.core.OnboardingFlowState;
import app.core.PrivateSpaceDispatcher;
import app.core.ScopeProvider;
import app.core.ThemeFiles;
import app.core.TypeKeys;
import app.core.ValueFilter;
import app.core.ValueHolder;

import dralalio.launcher.R;

import java.util.ArrayList;

/**
 * The home screen, in its shortest form: an empty content area that other parts of the launcher
 * (onboarding, theming, the entrance animation) reach through the members below.
 */
public final class HomeActivity extends BaseLauncherActivity {
    public static final HomeCompanion Companion = new HomeCompanion();

    /** The screen dialog entries shown over home belong to. */
    public static final ValueFilter SCREEN = new ValueFilter("home");

    /** Set when the content is out of date; it is refreshed on the next resume. */
    public boolean needsRefresh;

    /** Set when a recreate was asked for while home was not resumed; done on the next resume. */
    public boolean recreatePending;

    /** Only the first (factory) page is shown, e.g. while onboarding runs over home. */
    public boolean limitToFactoryPage;

    /** The fragments shown over home that follow it (added and removed by themselves). */
    public final ArrayList<Object> listeners = new ArrayList<>();

    /** The root of home's content. */
    public ViewGroup contentRoot;

    /** Home's alphabet fast scrollbar; the arcade game sends its events through it. */
    public FastScrollController fastScrollController;

    /** Home's pages: home, the app drawer and search. */
    public HomePages pages;

    /** Holds the {@link PrivateSpaceDispatcher} of the private space section, set in onCreate. */
    public final ValueHolder privateSpaceHolder = new ValueHolder();

    /** Tells when the user is back on home from a screen home opened (the set-as-default sheet waits for it). */
    public final app.core.ResultStarter resultStarter = new app.core.ResultStarter(this);

    /** This activity's lifecycle, as the onboarding screens check that home is started. */
    public final app.core.ActivityLifecycleHolder lifecycleHolder = new app.core.ActivityLifecycleHolder(this);

    /** Home's lifecycle state, readable as a field. */
    public final LifecycleRecord lifecycleRegistry = new LifecycleRecord();

    public HomeActivity() {
        getLifecycle().addObserver(lifecycleRegistry);
    }

    /** The fragments shown over home's content (e.g. the first-start screen). */
    public FragmentRegistry fragments() {
        return new FragmentRegistry(getSupportFragmentManager(), R.id.home_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        contentRoot = findViewById(R.id.home_content);
        privateSpaceHolder.value = new PrivateSpaceDispatcher(findViewById(R.id.private_space_section));
        pages = new HomePages(this, getPreferences());
        getOnBackPressedDispatcher().addCallback(this, pages.getBack());
        new app.core.HomeAppItems(this, pages, new app.core.HomeTiles(this).getWidgets());
        new app.core.HomeDebugTools(this);
        ThemeFiles.importAtHome(this, getIntent());
        if (savedInstanceState == null) {
            ((app.core.RatePromptManager) ScopeProvider.getScope(this).get(TypeKeys.of(app.core.RatePromptManager.class), null, null)).showRatePrompt();
        }
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ThemeFiles.importAtHome(this, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pages != null) {
            pages.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resultStarter.onReturned();
        if (recreatePending) {
            recreatePending = false;
            recreate();
            return;
        }
        if (needsRefresh) {
            refresh();
        }
        // A first start whose task ran before home was started shows its screen now.
        OnboardingFlowState firstStart = ScopeProvider.getScope(this).get(TypeKeys.of(OnboardingFlowState.class), null, null);
        if (firstStart.activeListener != null && firstStart.activeListener.isPending()) {
            new LauncherSuspendTask(firstStart, null, 0).invoke(firstStart.activeListener, null);
        }
    }

    /** Lays the content out again for the current settings. */
    public void refresh() {
        needsRefresh = false;
        if (contentRoot != null) {
            contentRoot.requestLayout();
            contentRoot.invalidate();
        }
    }

    /** Home is the launcher's root: back and Escape never close it. */
    @Override
    public boolean shouldSkipFinish() {
        return true;
    }

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    /** The window's content frame, which views floating over the whole home screen are added to. */
    public ViewGroup getRootGroup() {
        return findViewById(android.R.id.content);
    }

    @Override
    public ViewGroup getContentContainer() {
        return contentRoot;
    }
}

package dralalio.launcher.themes;

import android.view.ViewGroup;

import android.os.Bundle;

import androidx.core.view.ViewCompat;

import app.core.BaseLauncherActivity;
import app.core.RouterCallbacks;
import app.core.ThemesCarousel;

import dralalio.launcher.R;
import app.core.ValueFilter;

import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.Guideline;

import app.core.ActivityStarter;
import app.core.BuiltInThemesCompanion;
import app.core.ThemeDescriptor;
import app.core.ProPurchaseService;
import app.core.ThemePreviewItem;
import app.core.ThemeSnapHelper;
import app.core.ThemeTransition;
import app.core.ThemesCompanion;
import app.core.ThemesViewModel;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import dralalio.launcher.screen.CustomExtendedFab;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The themes screen: the carousel of the themes ({@link ThemesCarousel}) with its buttons.
 * {@link #Companion} holds what starts it (see app.core.ThemesActivityStarter).
 */
public class ThemesActivity extends BaseLauncherActivity {
    public static final ThemesCompanion Companion = new ThemesCompanion();

    /** Follow the window insets (RouterCallbacks' default insets case). */
    public Guideline topGuideline;
    public Guideline bottomGuideline;

    /**
     * The themes screen's state (the carousel's, the style picked and the previews ThemeFileReader
     * 19 makes), its list and how it snaps (see ThemeScrollListener).
     */
    public ThemesViewModel themesModel = new ThemesViewModel();
    public RecyclerView themesList;
    public ThemeSnapHelper snapHelper = new ThemeSnapHelper();
    /** Shapes how the button colours blend from the centred theme to its neighbour. */
    public TimeInterpolator fadeInterpolator = new AccelerateInterpolator();
    /** The buttons under the carousel, tinted in the centred theme's colours. */
    public MaterialButton primaryButton;
    public MaterialButton secondaryButton;
    public CustomExtendedFab actionFab;
    /** The position of the theme centred last. */
    public int currentPosition = -1;
    public final ThemeTransition themeTransition = new ThemeTransition();
    public final Lazy<ProPurchaseService> purchaseService = LazyKt.lazy(() -> new ProPurchaseService(this));

    /** The carousel's content: the stored themes and what its buttons do. */
    public ThemesCarousel carousel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_themes);
        topGuideline = findViewById(R.id.themes_top_guideline);
        bottomGuideline = findViewById(R.id.themes_bottom_guideline);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.themes_root), new RouterCallbacks(14, this));
        themesList = findViewById(R.id.themes_list);
        primaryButton = findViewById(R.id.themes_primary_button);
        secondaryButton = findViewById(R.id.themes_secondary_button);
        actionFab = findViewById(R.id.themes_action_fab);
        carousel = new ThemesCarousel(this);
        carousel.start(getIntent().getStringExtra(ThemesCompanion.EXTRA_THEME_ID));
    }

    public ThemesViewModel getViewModel() {
        return themesModel;
    }

    /** The secondary button (Delete) shows for the user's own themes, made or imported, whatever their status. */
    public boolean isSecondaryButtonVisible(ThemePreviewItem item) {
        return !BuiltInThemesCompanion.CREATION_REASON.equals(((ThemeDescriptor) item.entry).record.creationReason);
    }

    /** The screen dialog entries shown over it belong to. */
    private static final ValueFilter SCREEN = new ValueFilter("themes");

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }

    /** Opens the themes screen on {@code page}, showing the theme {@code themeId} first. */
    public static void launch(int page, Context context, String themeId) {
        Intent intent = new Intent(context, ThemesActivity.class)
            .putExtra(ThemesCompanion.EXTRA_PAGE, page)
            .putExtra(ThemesCompanion.EXTRA_THEME_ID, themeId);
        ActivityStarter.start(intent, context, null);
    }
}

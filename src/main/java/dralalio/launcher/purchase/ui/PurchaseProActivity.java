package dralalio.launcher.purchase.ui;

import app.core.BaseLauncherActivity;
import app.core.ValueFilter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.lifecycle.LifecycleOwnerKt;

import app.core.AnimationFactory;
import app.core.BenefitsButtonItem;
import app.core.ClickDispatcher;
import app.core.HighlightEntry;
import app.core.HighlightHolder;
import app.core.HighlightHost;
import app.core.BillingConnection;
import app.core.CategoryDatabaseLoader;
import app.core.AnimationFactory2;
import app.core.DialogScope;
import app.core.InviteRepository;
import app.core.PanelHeightListener;
import app.core.PlayBillingClient;
import app.core.PlayBillingConnection;
import app.core.PrefsStore;
import app.core.ProPurchaseService;
import app.core.PurchaseDateLoader;
import app.core.PurchaseProCompanion;
import app.core.PurchaseViewModel;
import app.core.ResumableStep;
import app.core.ServiceLocator;
import app.core.SheetDialogs;
import app.core.SparkleShaderView;
import app.core.SubscriptionState;
import app.core.ViewHost;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.context.GlobalContext;

/**
 * The Pro purchase screen: on a sheet ({@link SheetView}) over the sparkling background
 * ({@link SparkleShaderView}), a short pitch, the Pro benefits ({@link PrefsStore#show}), the
 * invite program's offer (invite a friend) and, last, the padding row ({@link BenefitsButtonItem})
 * that keeps them clear of the offers panel. That panel ({@link HighlightHolder}) rises in over the
 * sheet's bottom: the subscription or the one-time purchase to choose (the purchase controller acts
 * for the one chosen, which is highlighted), the date of the latest stored purchase
 * (PurchaseDateLoader 1) and the button that buys it (PurchaseDateLoader 0) through
 * {@link ProPurchaseService}.
 */
public class PurchaseProActivity extends BaseLauncherActivity implements HighlightHost {
    public static final PurchaseProCompanion Companion = new PurchaseProCompanion();

    /** Animations of the highlight panels. */
    public final AnimationFactory2 animationProvider = new AnimationFactory();
    /** The screen's root; highlight panels are added on top of the pitch (set in onCreate). */
    public ViewGroup container;
    /** The purchase controller the highlight panels refresh (set in onCreate). */
    public ViewHost purchaseController;
    /** Told the height of a highlight panel once it is laid out: the padding row takes it. */
    public PanelHeightListener panelHeightListener;
    /** The offers panel (set in onCreate). */
    public HighlightHolder offersPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProPurchaseService service = new ProPurchaseService(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.purchase_pro_padding);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.purchase_pro_title);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        DialogScope benefits = new DialogScope(this);
        new PrefsStore(null).show(benefits);
        for (DialogScope.Option benefit : benefits.options) {
            TextView row = new TextView(this);
            row.setText(benefit.title);
            root.addView(row);
        }

        // Invite a friend: the invite dialog (ResumableStep 13) of the invite program.
        Button invite = new Button(this);
        invite.setText(R.string.invite_a_friend);
        invite.setOnClickListener(v -> {
            DialogScope sheet = new DialogScope(this);
            new ResumableStep(13, GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(InviteRepository.class), null, null),
                    SubscriptionState.NONE).invoke(sheet);
            SheetDialogs.show(this, sheet, LifecycleOwnerKt.getLifecycleScope(this));
        });
        root.addView(invite);
        View paddingRow = getLayoutInflater().inflate(new BenefitsButtonItem(0, 0).getLayoutRes(), root, false);
        root.addView(paddingRow);
        panelHeightListener = height -> {
            paddingRow.getLayoutParams().height = height;
            paddingRow.requestLayout();
        };

        // The pitch lies on a sheet over the sparkling background.
        FrameLayout frame = new FrameLayout(this);
        SparkleShaderView sparkle = new SparkleShaderView(this);
        sparkle.initShader();
        frame.addView(sparkle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        SheetView sheet = new SheetView(this);
        sheet.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        container = frame;
        setContentView(frame);

        Database database = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        PurchaseViewModel viewModel = new PurchaseViewModel(this, service, database.ledgerDao());
        // The controller draws the offers panel for the current state: the offer it acts for
        // (the subscription until another is chosen) highlighted, the purchase button's label from
        // the purchase service, tappable only while enabled, and the latest purchase's date.
        purchaseController = new ViewHost() {
            @Override
            public void refresh() {
                View panel = offersPanel.getButtonView();
                View chosen = panel.findViewById(handle == ProPurchaseService.LIFETIME ? R.id.offer_lifetime : R.id.offer_subscription);
                panel.findViewById(R.id.offer_subscription).setSelected(false);
                panel.findViewById(R.id.offer_lifetime).setSelected(false);
                chosen.setSelected(true);
                if (offersPanel.getHighlightAnimator() != null) {
                    offersPanel.getHighlightAnimator().cancel();
                }
                offersPanel.applyHighlightElevation(chosen);
                Button buy = panel.findViewById(R.id.purchase_button);
                buy.setEnabled(enabled);
                buy.setText(service.getPurchaseInfo(0, false).text);
                TextView date = panel.findViewById(R.id.purchase_date);
                date.setVisibility(viewModel.getDateText() != null ? View.VISIBLE : View.GONE);
                date.setText(getString(R.string.purchase_pro_since, viewModel.getDateText()));
            }
        };
        offersPanel = new HighlightHolder(this, this, R.layout.purchase_offers_panel);
        View panel = offersPanel.getButtonView();
        panel.findViewById(R.id.offer_subscription).setOnClickListener(
                new ClickDispatcher(8, offersPanel, new HighlightEntry(ProPurchaseService.SUBSCRIPTION)));
        panel.findViewById(R.id.offer_lifetime).setOnClickListener(
                new ClickDispatcher(8, offersPanel, new HighlightEntry(ProPurchaseService.LIFETIME)));
        PurchaseDateLoader purchase = new PurchaseDateLoader(viewModel, 0);
        panel.findViewById(R.id.purchase_button).setOnClickListener(v -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> purchase.invoke(continuation)));
        PurchaseDateLoader date = new PurchaseDateLoader(viewModel, 1);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> date.invoke(continuation)).invokeOnCompletion(error -> {
                    runOnUiThread(purchaseController::refresh);
                    return kotlin.Unit.INSTANCE;
                });

        // The screen connects to Play billing (CategoryDatabaseLoader 3, first attempt); the
        // stand-in's service answers that billing is unavailable, which is logged.
        CategoryDatabaseLoader connect = new CategoryDatabaseLoader(
                new PlayBillingConnection(new PlayBillingClient(new BillingConnection())), null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> connect.invoke(1, continuation));
    }

    /** The screen dialog entries shown over it belong to. */
    private static final ValueFilter SCREEN = new ValueFilter("purchase_pro");

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }
}

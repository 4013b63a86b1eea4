package dralalio.launcher.purchase.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ProPurchaseService;
import app.core.PurchaseInfo;
import app.core.PurchaseProCompanion;

import dralalio.launcher.R;

/**
 * The Pro purchase screen: a short pitch and the button that starts the purchase through
 * {@link ProPurchaseService} (without Play Billing in this build, that only tells the user it is
 * not available).
 */
public class PurchaseProActivity extends AppCompatActivity {
    public static final PurchaseProCompanion Companion = new PurchaseProCompanion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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

        Button buy = new Button(this);
        PurchaseInfo info = service.getPurchaseInfo(0, false);
        buy.setText(info.text);
        buy.setOnClickListener(v -> service.purchase(this));
        root.addView(buy);

        setContentView(root);
    }
}

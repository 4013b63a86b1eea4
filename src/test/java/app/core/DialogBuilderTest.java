package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {

    /**
     * A dialog message built with a "learn more" link, as the dialogs built by DialogBuilder's
     * callers do: tapping the link opens its page (LambdaInvoker id 6).
     */
    @Test
    public void learnMoreLinkOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        DialogBuilder builder = new DialogBuilder(new DialogHost(), app, null);
        DialogBuilder.setHostTag(builder, "help");
        builder.setTitle("Widgets");
        builder.appendLearnMore("Widgets can be resized.", "https://help.example/widgets");

        Spanned message = (Spanned) builder.message;
        assertTrue(message.toString().startsWith("Widgets can be resized. "));
        assertEquals("help", builder.holder.dialogId);
        ClickSpan[] links = message.getSpans(0, message.length(), ClickSpan.class);
        assertEquals(1, links.length);
        // The link covers exactly the "Learn more" text after the icon and the narrow space.
        assertEquals(app.getText(dralalio.launcher.R.string.button_learn_more).toString(),
            message.subSequence(message.getSpanStart(links[0]), message.getSpanEnd(links[0])).toString());

        links[0].onClick(new View(app));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://help.example/widgets"), opened.getData());
    }
}

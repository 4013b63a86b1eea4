/*
 * Runs HelpLinkHandler, built over a HelpLinksHost and an id, against a plain View. Id 0 must
 * start an ACTION_VIEW intent for the subscription article, and id 2 must call the closer set on
 * HelpLinks.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HelpLinkHandlerTest {

    /** Id 0 opens the subscription article; any other id closes the help links' dialog. */
    @Test
    public void opensArticleOrCloses() {
        Application context = RuntimeEnvironment.getApplication();
        HelpLinks links = new HelpLinks(new EmailSender("support@example.com"));
        boolean[] closed = {false};
        // The closer flips a captured flag, the only sign the test has that closing happened.
        links.setCloser(() -> closed[0] = true);
        HelpLinksHost host = new HelpLinksHost(context, links);
        View view = new View(context);

        new HelpLinkHandler(host, 0).invoke(view);
        // Robolectric queues started activities instead of launching them; this takes the next one
        // from that queue.
        Intent opened = Shadows.shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://help.app.example/article/85-subscription-model", opened.getDataString());

        new HelpLinkHandler(host, 2).invoke(view);
        assertTrue(closed[0]);
    }
}

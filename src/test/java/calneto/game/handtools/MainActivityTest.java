/*
 * Checks the launcher menu end to end: three cards, the first card's button starting Carta, the
 * titles in order, and the store card's button firing a view intent.
 */
package calneto.game.handtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calneto.game.handtools.adapter.CardPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuOpensCartaAndTheStore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        CardPagerAdapter adapter = (CardPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        // Clicking the content button records the started intent in the shadow activity instead of
        // launching it.
        adapter.getCardViewAt(0).findViewById(R.id.contentButton).performClick();
        assertEquals(Carta.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String[] titles = {"Cartas", "Tablero", "Mis juegos"};
        for (int i = 0; i < titles.length; i++) {
            // The pager is moved to each card and the looper run before its title is read, so that
            // page has been laid out.
            pager.setCurrentItem(i, false);
            shadowOf(activity.getMainLooper()).idle();
            TextView title = (TextView) adapter.getCardViewAt(i).findViewById(R.id.titleTextView);
            assertEquals(titles[i], title.getText().toString());
        }

        adapter.getCardViewAt(2).findViewById(R.id.contentButton).performClick();
        // The store card starts no activity class; it sends ACTION_VIEW to the store app's package
        // with the developer page address.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", intent.getDataString());
    }
}

/*
 * Robolectric tests for Carta: each builds the activity through create, start and resume, moves
 * the pager and runs the main looper so page callbacks arrive, then checks the card name, the page
 * scales during a scroll, and that closing the screen releases the sound.
 */
package calneto.game.handtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CartaTest {

    private ActivityController<Carta> controller;
    private Carta activity;

    @Before
    public void setUp() {
        // Robolectric's media player shadow needs media info for each data source; this provider
        // hands back an empty one for any source so the activity can load its sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(Carta.class).setup();
        activity = controller.get();
    }

    private void select(int position) {
        activity.pager.setCurrentItem(position, false);
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void swipingShowsEachCardName() {
        // Page 0 shows its name without any swipe because onCreate reports the first page itself;
        // index 4 is the fifth card and 53 the last.
        assertEquals(54, Carta.count);
        assertEquals("El Gallo", activity.tView.getText().toString());
        select(4);
        assertEquals("El Paraguas", activity.tView.getText().toString());
        select(53);
        assertEquals("La Rana", activity.tView.getText().toString());

        select(activity.getResources().getInteger(R.integer.tamanioAds) - 1);
        assertEquals("", activity.tView.getText().toString());
    }

    @Test
    public void scrollingScalesBothPages() {
        select(3);
        ViewPager.OnPageChangeListener adapter = (ViewPager.OnPageChangeListener) activity.pager.getAdapter();
        // Halfway from page 3 to page 4; both pages are expected at scale 0.85.
        adapter.onPageScrolled(3, 0.5f, 0);
        for (int position = 3; position <= 4; position++) {
            View root = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.vpCartas + ":" + position)
                    .getView().findViewById(R.id.root_container);
            assertEquals(0.85f, root.getScaleX(), 1e-6f);
            assertEquals(0.85f, root.getScaleY(), 1e-6f);
        }
    }

    @Test
    public void closingReleasesTheSound() {
        // Taken from the adapter before destroy, which runs Carta.onDestroy and so
        // adapter.release.
        MediaPlayer mp = ReflectionHelpers.getField(activity.pager.getAdapter(), "mp");
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }
}

/*
 * Shows the lotería deck one card per page in a swipeable pager, with the current card's name in a
 * text view above it, and holds the deck as two parallel arrays of name and image resource ids.
 * onCreate wires one CarouselPagerAdapter in as both the pager's adapter and its page-change
 * listener, then reports the first page to it by hand; onDestroy has the adapter release what it
 * holds. Pages look up their image through getTipoCarta, so they need this activity as their host.
 */
package calneto.game.handtools;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import calneto.game.handtools.adapter.CarouselPagerAdapter;
import calneto.game.handtools.bean.TipoCarta;

/**
 * Card deck screen: swipes through the lotería deck, showing each card's name above it. It also
 * holds the deck itself (names and images, in deck order).
 */
public class Carta extends AppCompatActivity {

    /**
     * Name of each card, in deck order.
     */
    public static int[] textArray = {
            R.string.carta1, R.string.carta2, R.string.carta3, R.string.carta4, R.string.carta5, R.string.carta6,
            R.string.carta7, R.string.carta8, R.string.carta9, R.string.carta10, R.string.carta11, R.string.carta12,
            R.string.carta13, R.string.carta14, R.string.carta15, R.string.carta16, R.string.carta17, R.string.carta18,
            R.string.carta19, R.string.carta20, R.string.carta21, R.string.carta22, R.string.carta23, R.string.carta24,
            R.string.carta25, R.string.carta26, R.string.carta27, R.string.carta28, R.string.carta29, R.string.carta30,
            R.string.carta31, R.string.carta32, R.string.carta33, R.string.carta34, R.string.carta35, R.string.carta36,
            R.string.carta37, R.string.carta38, R.string.carta39, R.string.carta40, R.string.carta41, R.string.carta42,
            R.string.carta43, R.string.carta44, R.string.carta45, R.string.carta46, R.string.carta47, R.string.carta48,
            R.string.carta49, R.string.carta50, R.string.carta51, R.string.carta52, R.string.carta53, R.string.carta54
    };
    /**
     * Image of each card; index i must be the same card as textArray[i], and both arrays must keep
     * the same length, because count is taken from textArray while getTipoCarta indexes this
     * array.
     */
    private static int[] iconoArray = {
            R.drawable.carta1, R.drawable.carta2, R.drawable.carta3, R.drawable.carta4, R.drawable.carta5, R.drawable.carta6,
            R.drawable.carta7, R.drawable.carta8, R.drawable.carta9, R.drawable.carta10, R.drawable.carta11, R.drawable.carta12,
            R.drawable.carta13, R.drawable.carta14, R.drawable.carta15, R.drawable.carta16, R.drawable.carta17, R.drawable.carta18,
            R.drawable.carta19, R.drawable.carta20, R.drawable.carta21, R.drawable.carta22, R.drawable.carta23, R.drawable.carta24,
            R.drawable.carta25, R.drawable.carta26, R.drawable.carta27, R.drawable.carta28, R.drawable.carta29, R.drawable.carta30,
            R.drawable.carta31, R.drawable.carta32, R.drawable.carta33, R.drawable.carta34, R.drawable.carta35, R.drawable.carta36,
            R.drawable.carta37, R.drawable.carta38, R.drawable.carta39, R.drawable.carta40, R.drawable.carta41, R.drawable.carta42,
            R.drawable.carta43, R.drawable.carta44, R.drawable.carta45, R.drawable.carta46, R.drawable.carta47, R.drawable.carta48,
            R.drawable.carta49, R.drawable.carta50, R.drawable.carta51, R.drawable.carta52, R.drawable.carta53, R.drawable.carta54
    };
    /**
     * Number of cards, 54 here, fixed when the class loads.
     */
    public static int count = textArray.length;
    public static int FIRST_PAGE = 0;
    public boolean withText = true;
    public TextView tView;
    public ViewPager pager;
    private CarouselPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carta);
        tView = (TextView) findViewById(R.id.tvCarta);

        pager = (ViewPager) findViewById(R.id.vpCartas);
        adapter = new CarouselPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        // The adapter also listens for page changes, which is how swiping updates the shown name
        // and the page scales.
        pager.addOnPageChangeListener(adapter);
        pager.setCurrentItem(FIRST_PAGE);
        // The pager reports no selection for the page it starts on, so its name is shown here.
        adapter.onPageSelected(FIRST_PAGE);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; CartaTest checks that this leaves the adapter's media
        // player in its ended state.
        adapter.release();
        super.onDestroy();
    }

    /**
     * Wraps the image id of card number carta, 0 to count - 1; any other value throws
     * ArrayIndexOutOfBoundsException, and a new TipoCarta is made on every call.
     */
    public TipoCarta getTipoCarta(int carta) {
        return new TipoCarta(iconoArray[carta]);
    }
}

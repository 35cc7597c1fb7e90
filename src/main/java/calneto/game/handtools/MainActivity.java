/*
 * Launcher menu: fills a CardPagerAdapter with three cards, for the deck screen, the board editor
 * and the store, and sets it on the pager.
 */
package calneto.game.handtools;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import calneto.game.handtools.adapter.CardPagerAdapter;
import calneto.game.handtools.bean.CardItem;

/**
 * Launcher menu: one card per screen, and the store card.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Cards appear in the order they are added; the last number of each is its position code,
        // which is 3 for the third card even though that card sits at pager index 2.
        CardPagerAdapter cardAdapter = new CardPagerAdapter();
        cardAdapter.addCardItem(new CardItem(R.string.titulo_cartas, R.drawable.carta1, R.string.texto_cartas, Carta.class, 0));
        cardAdapter.addCardItem(new CardItem(R.string.titulo_tablero, R.drawable.background_carta_seleccionada, R.string.texto_tablero, TableroEdit.class, 1));
        // CardPagerAdapter opens the store for the card at position 3.
        cardAdapter.addCardItem(new CardItem(R.string.titulo_mis_juegos, R.drawable.ic_online, R.string.texto_mis_juegos, null, 3));

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(cardAdapter);
    }
}

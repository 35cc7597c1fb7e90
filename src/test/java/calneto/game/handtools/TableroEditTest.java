/*
 * Drives the board editor as a user would, tapping cards in the strip, tapping squares and
 * pressing the toolbar's ready and clear actions, then checks each square's number, marker and
 * highlight, the toasts and the result the activity returns.
 */
package calneto.game.handtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TableroEditTest {

    /**
     * The sixteen board squares in board order; index i here is square i in the checks below.
     */
    private static final int[] CUADROS = {R.id.tabCuadro1, R.id.tabCuadro2, R.id.tabCuadro3, R.id.tabCuadro4,
            R.id.tabCuadro5, R.id.tabCuadro6, R.id.tabCuadro7, R.id.tabCuadro8, R.id.tabCuadro9, R.id.tabCuadro10,
            R.id.tabCuadro11, R.id.tabCuadro12, R.id.tabCuadro13, R.id.tabCuadro14, R.id.tabCuadro15, R.id.tabCuadro16};

    private TableroEdit activity;

    private View cuadro(int i) {
        return activity.findViewById(CUADROS[i]);
    }

    private String numero(int i) {
        return ((TextView) cuadro(i).findViewById(R.id.tvNumeroEdit)).getText().toString();
    }

    /**
     * A square counts as selected when its background colour equals that of the selected-card
     * drawable.
     */
    private boolean seleccionado(int i) {
        GradientDrawable fondo = (GradientDrawable) cuadro(i).findViewById(R.id.fondoTablero).getBackground();
        GradientDrawable marcado = (GradientDrawable) activity.getDrawable(R.drawable.background_carta_seleccionada);
        return fondo.getColor().equals(marcado.getColor());
    }

    /** Taps the card in the strip, as the user does. */
    private void tocar(int carta) {
        // Moves the static strip pager to the card and idles so that page's fragment exists;
        // clicking its image calls TableroEdit.agregar with the card number.
        TableroEdit.pagerNav.setCurrentItem(carta, false);
        shadowOf(activity.getMainLooper()).idle();
        activity.getSupportFragmentManager().findFragmentByTag(TableroEdit.adapterNav.getFragmentTag(carta))
                .getView().findViewById(R.id.ivImagen).performClick();
    }

    private void menu(int id) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
    }

    @Test
    public void buildsABoardOfSixteenCards() {
        activity = Robolectric.buildActivity(TableroEdit.class).setup().get();
        assertTrue(seleccionado(0));

        // Square 0 takes card 0 and shows its marker, and the selection moves on to square 1.
        tocar(0);
        assertEquals("0", numero(0));
        assertEquals(View.VISIBLE, cuadro(0).findViewById(R.id.ivMarcador).getVisibility());
        assertFalse(seleccionado(0));
        assertTrue(seleccionado(1));

        // Adding the same card again only shows a toast; square 1 keeps 99, the value an empty
        // square shows.
        tocar(0);
        assertEquals("Carta agregada", ShadowToast.getTextOfLatestToast());
        assertEquals("99", numero(1));

        tocar(5);
        assertEquals("5", numero(1));
        assertTrue(seleccionado(2));

        // Tapping a filled square empties it, hides its marker and makes it the selected square
        // again.
        cuadro(0).performClick();
        assertEquals("99", numero(0));
        assertEquals(View.INVISIBLE, cuadro(0).findViewById(R.id.ivMarcador).getVisibility());
        assertTrue(seleccionado(0));
        assertFalse(seleccionado(2));

        // Ready with empty squares warns and keeps the activity open.
        menu(R.id.ready);
        assertEquals("Aún te faltan cartas en tu tablero", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        menu(R.id.clear);
        for (int i = 0; i < CUADROS.length; i++) {
            assertEquals("99", numero(i));
            assertEquals(i == 0, seleccionado(i));
        }

        // Sixteen distinct cards fill the squares in order, card 53 included.
        int[] cartas = {53, 5, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        for (int carta : cartas) {
            tocar(carta);
        }
        menu(R.id.ready);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result lists the card numbers comma-separated in square order.
        assertEquals("53,5,1,2,3,4,6,7,8,9,10,11,12,13,14,15",
                shadowOf(activity).getResultIntent().getStringExtra("tableroArray"));
    }
}

package calneto.game.handtools.bean;

/**
 * A card of the deck, as Carta.getTipoCarta gives it.
 */
public class TipoCarta {

    /**
     * A drawable resource id, taken from Carta's image list.
     */
    private int icono;

    public TipoCarta(int icono) {
        this.icono = icono;
    }

    public int getIcono() {
        return icono;
    }
}

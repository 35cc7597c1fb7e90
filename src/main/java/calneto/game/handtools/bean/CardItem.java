/*
 * Immutable holder for one launcher card: title, image and text resource ids, the activity class
 * its button starts, and a position code.
 */
package calneto.game.handtools.bean;

/**
 * A card of the launcher menu; title, image and text are resource ids.
 */
public class CardItem {

    private int title;
    private int image;
    private int text;
    /**
     * Null for a card that starts no activity of its own, as the store card in MainActivity.
     */
    private Class activity;
    private int position;

    public CardItem(int title, int image, int text, Class activity, int position) {
        this.title = title;
        this.image = image;
        this.text = text;
        this.activity = activity;
        this.position = position;
    }

    public int getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public int getText() {
        return text;
    }

    public Class getActivity() {
        return activity;
    }

    public int getPosition() {
        return position;
    }
}

package calneto.game.handtools.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Root of a page of the board editor's card strip.
 */
public class CarouselLinearLayoutNav extends CarouselLinearLayout {

    /**
     * XML inflation calls this constructor; it adds nothing to the parent's behaviour.
     */
    public CarouselLinearLayoutNav(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

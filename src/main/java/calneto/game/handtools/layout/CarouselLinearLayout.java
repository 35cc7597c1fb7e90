package calneto.game.handtools.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of a carousel page; the pager adapter scales it while the pages are swiped.
 */
public class CarouselLinearLayout extends LinearLayout {

    /**
     * The two-argument constructor is the one XML inflation calls.
     */
    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both axes get the same factor, so the page shrinks without distortion.
     */
    public void setScaleBoth(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}

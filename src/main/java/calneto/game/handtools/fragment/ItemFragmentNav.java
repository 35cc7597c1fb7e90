/*
 * Page of the board editor's card strip: reuses ItemFragment's argument handling and view setup,
 * takes its image from TableroEdit.imageArray, and on a tap of the image passes the page position
 * to TableroEdit.agregar as the card number.
 */
package calneto.game.handtools.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calneto.game.handtools.R;
import calneto.game.handtools.TableroEdit;

/**
 * A card of the board editor's strip; tapping it adds the card to the board. The card number is
 * the page position.
 */
public class ItemFragmentNav extends ItemFragment {

    public static Fragment newInstance(TableroEdit context, int position, float scale) {
        return newInstance(context, ItemFragmentNav.class, position, scale);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_item_nav;
    }

    @Override
    protected int getIcono(int position) {
        return TableroEdit.imageArray[position];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The listener is set after super has filled in the image, so this layout must also
        // contain ivImagen under a CarouselLinearLayout root.
        root.findViewById(R.id.ivImagen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TableroEdit.agregar(getPosition());
            }
        });
        return root;
    }
}

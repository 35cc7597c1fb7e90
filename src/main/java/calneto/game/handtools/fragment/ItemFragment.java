/*
 * Builds one carousel page: newInstance stores the position and scale as fragment arguments, and
 * onCreateView inflates the layout, sets that position's card image and applies the scale.
 * Subclasses change the layout and the image source through getLayout and getIcono.
 */
package calneto.game.handtools.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import calneto.game.handtools.Carta;
import calneto.game.handtools.R;
import calneto.game.handtools.layout.CarouselLinearLayout;

/**
 * A page of the deck screen: the card at its position, drawn at the given scale.
 */
public class ItemFragment extends Fragment {

    private static final String POSITION = "position";
    private static final String SCALE = "scale";

    public static Fragment newInstance(Carta context, int position, float scale) {
        return newInstance(context, ItemFragment.class, position, scale);
    }

    /**
     * Fragment.instantiate creates the named class reflectively, so subclasses need a public
     * no-argument constructor; the arguments bundle survives fragment recreation, unlike fields.
     */
    static Fragment newInstance(Context context, Class<? extends ItemFragment> clase, int position, float scale) {
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putFloat(SCALE, scale);
        return Fragment.instantiate(context, clase.getName(), args);
    }

    protected int getLayout() {
        return R.layout.fragment_item;
    }

    protected int getIcono(int position) {
        // Casts the host to Carta, so this version works only inside Carta; ItemFragmentNav
        // overrides it.
        return ((Carta) getActivity()).getTipoCarta(position).getIcono();
    }

    protected int getPosition() {
        return getArguments().getInt(POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a CarouselLinearLayout holding an ivImagen view, or the cast
        // and the lookup below fail.
        CarouselLinearLayout root = (CarouselLinearLayout) inflater.inflate(getLayout(), container, false);
        ImageView imagen = (ImageView) root.findViewById(R.id.ivImagen);
        imagen.setImageResource(getIcono(getPosition()));
        root.setScaleBoth(getArguments().getFloat(SCALE));
        return root;
    }
}

package calneto.game.handtools.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calneto.game.handtools.R;
import calneto.game.handtools.bean.CardItem;

/**
 * Shows a list of CardItem objects as pager pages, each inflated from the adapter layout and
 * filled in by bind. mViews runs parallel to mData and holds the CardView of each page currently
 * instantiated, or null for pages the pager has destroyed or not yet built, so getCardViewAt can
 * return null. The base elevation is taken from the first inflated card and sets every card's
 * maximum elevation. Each card's button starts the item's activity, or opens a store page when the
 * item's position is 3.
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<CardItem> mData;
    /**
     * Same size as mData; addCardItem adds a null entry so that instantiateItem can set by index.
     */
    private List<CardView> mViews;
    /**
     * Zero until a card is inflated, then the first card's elevation.
     */
    private float mBaseElevation;
    private Activity mainActivity;


    public CardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    public void addCardItem(CardItem item) {
        // Without this placeholder, mViews.set in instantiateItem would throw
        // IndexOutOfBoundsException for the new position.
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // While the inflated elevation reads 0, this re-reads it for each new page.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // For example, a base of 4 gives a maximum of 32.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Keeps getCardViewAt in step with the pages that are actually attached.
        mViews.set(position, null);
    }

    private void bind(final CardItem item, View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        ImageView contentImageView = (ImageView) view.findViewById(R.id.contentImageView);
        TextView contentTextView = (TextView) view.findViewById(R.id.contentTextView);
        Button contentButton = (Button) view.findViewById(R.id.contentButton);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.ivIcon);

        titleTextView.setText(item.getTitle());
        contentImageView.setImageResource(item.getImage());
        contentTextView.setText(item.getText());

        final Class activity = item.getActivity();
        final int position = item.getPosition();
        // Tests the item's own position value, not the pager position.
        if(position==3) {
            ivIcon.setImageResource(R.drawable.ic_online);
        }
        contentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if(position!=3){
                    //  Pantallas
                    intent = new Intent(v.getContext(), activity);
                }
                else{
                    //  Mis juegos
                    Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                    intent.setData(uri);
                    // Limits the intent to that package; if it is not installed, startActivity
                    // throws ActivityNotFoundException.
                    intent.setPackage("com.android.vending");
                }
                v.getContext().startActivity(intent);
            }
        });
    }
}

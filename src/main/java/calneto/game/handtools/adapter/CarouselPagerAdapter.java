package calneto.game.handtools.adapter;

import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import calneto.game.handtools.Carta;
import calneto.game.handtools.R;
import calneto.game.handtools.fragment.ItemFragment;
import calneto.game.handtools.layout.CarouselLinearLayout;

/**
 * Feeds Carta's card carousel with one ItemFragment per card and animates it: while scrolling, the
 * current page shrinks from 1.0 to 0.7 as the next grows from 0.7 to 1.0. Selecting a page plays a
 * click sound and shows that card's text in Carta's tView, leaving it blank on every tamanioAds-th
 * page. It reads Carta's pager, tView and withText directly, and release must be called to free
 * the player.
 */
public class CarouselPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

  public static final float BIG_SCALE = 1.0f;
  public static final float DIFF_SCALE = 0.3f;
  /**
   * Works out to 0.7, the scale of pages other than the current one.
   */
  public static final float SMALL_SCALE = BIG_SCALE - DIFF_SCALE;

  /**
   * Set in getItem just before being handed to the new fragment.
   */
  private float scale;
  private MediaPlayer mp = null;
  private FragmentManager fragmentManager;
  private Carta context;

  public CarouselPagerAdapter(Carta context, FragmentManager fragmentManager) {
    super(fragmentManager);

    this.fragmentManager = fragmentManager;
    this.context = context;
    mp = MediaPlayer.create(context, R.raw.button);
  }

  @Override
  public Fragment getItem(int position) {

    // The first page starts at full size and the others at 0.7; the modulo keeps the position in 0
    // to count - 1, so 12 with 10 cards becomes 2.
    try {
      // make the first pager bigger than others
      if (position == Carta.FIRST_PAGE) {
        scale = BIG_SCALE;
      } else {
        scale = SMALL_SCALE;
      }
      // rotamos la posicion con modulo el numero de cartas
      position = position % Carta.count;
    }
    catch(Exception e){
      e.printStackTrace();
    }

    return ItemFragment.newInstance(context, position, scale);
  }

  @Override
  public int getCount() {
    int result = 0;
    try {
      result = Carta.count;
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // At an offset of 0.5 both pages get 0.85. Failures in getRootView, such as no fragment
    // existing for position + 1 on the last page, are caught and printed.
    if (positionOffset >= 0f && positionOffset <= 1f) {
      try {
        final CarouselLinearLayout cur = getRootView(position);
        final CarouselLinearLayout next = getRootView(position + 1);

        cur.setScaleBoth(BIG_SCALE - DIFF_SCALE * positionOffset);
        next.setScaleBoth(SMALL_SCALE + DIFF_SCALE * positionOffset);
      }
      catch(Exception e){
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onPageSelected(int position) {

    mp.start();
    CharSequence text = "";

    // Makes the position one-based; with tamanioAds 5, pages 5, 10 and so on, counted from 1, show
    // no text.
    position = position + 1;
    int i = position % context.getResources().getInteger(R.integer.tamanioAds);
    if(i != 0){
      text = context.withText ? context.getResources().getText(Carta.textArray[position - 1]) : "" ;
      context.tView.setText(text);
    }
    else{
      context.tView.setText("");
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Frees the click sound; Carta calls it when it is destroyed.
   */
  public void release() {
    mp.release();
  }

  private CarouselLinearLayout getRootView(int position) {
    return (CarouselLinearLayout)
        fragmentManager.findFragmentByTag(getFragmentTag(position))
            .getView()
            .findViewById(R.id.root_container);
  }

  private String getFragmentTag(int position) {
    // Same tag format FragmentPagerAdapter gives its fragments, so lookups depend on Carta.pager
    // being the pager that uses this adapter.
    return "android:switcher:" + context.pager.getId() + ":" + position;
  }

  @Override
  public int getItemPosition(Object object) {
    // It will force recreating items on notifyDataSetChanged call
    return POSITION_NONE;
  }
}

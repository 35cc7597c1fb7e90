package calneto.game.handtools.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import calneto.game.handtools.R;
import calneto.game.handtools.TableroEdit;
import calneto.game.handtools.fragment.ItemFragmentNav;
import calneto.game.handtools.layout.CarouselLinearLayoutNav;

/**
 * Feeds TableroEdit's card picker carousel with one ItemFragmentNav per page, all at full scale
 * and with no scroll or selection handling. Fragment lookups go through TableroEdit.pagerNav,
 * which onDestroy sets to null.
 */
public class CarouselPagerAdapterNav extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

  public static final float BIG_SCALE = 1.0f;
  /**
   * Never changed, so every page gets 1.0.
   */
  private float scale = BIG_SCALE;
  private FragmentManager fragmentManager;
  private TableroEdit context;

  public CarouselPagerAdapterNav(TableroEdit context, FragmentManager fragmentManager) {
    super(fragmentManager);

    this.fragmentManager = fragmentManager;
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    // The position is passed unchanged and ranges from 0 to cantidad × LOOPS - 1.
    return ItemFragmentNav.newInstance(context, position, scale);
  }

  @Override
  public int getCount() {
    int result = 0;
    try {
      // With LOOPS at 1 this equals the number of cards; for example, 20 cards give 20 pages.
      result = TableroEdit.cantidad * TableroEdit.LOOPS;
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Throws NullPointerException if no fragment has that tag or its view has not been created yet.
   */
  public CarouselLinearLayoutNav getRootView(int position) {
    return (CarouselLinearLayoutNav)
            fragmentManager.findFragmentByTag(getFragmentTag(position))
                    .getView()
                    .findViewById(R.id.root_container);
  }

  public String getFragmentTag(int position) {
    return "android:switcher:" + TableroEdit.pagerNav.getId() + ":" + position;
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }
}

package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

import app.AppContext;
import app.pledge.DtcExchangeTransactionHistoryFragment;

import com.dalrevel.cn.R;

/**
 * Five fixed history pages. Each page gets its position and the shared args map.
 */
public class TradePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private Map<String,Integer> args = null;


    public TradePagerAdapter(FragmentManager fm,Map<String,Integer> args) {
        super(fm);
        this.args = args;
    }

    // page count
    @Override
    public int getCount() {
        // This must match the titles in getPageTitle(). Any position above 3 falls through to the withdraw
        // title.
        return 5;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return AppContext.getInstance().getContext().getResources().getString(position == 0 ? R.string.str_exchange :
                (position == 1 ? R.string.quick_swap :
                (position == 2 ? R.string.dtc_public_chain :
                (position == 3 ? R.string.str_dtc_deposit : R.string.str_dtc_withdraw))));
    }

    // fragment shown on the page
    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call, and every page is handed the same map reference.
        return new DtcExchangeTransactionHistoryFragment(position,args);
    }
}

/*
 * Robolectric tests that PurseSelectDialog, TransferUserAdapter and RecommendGoodsAdapter put
 * their data into the expected child views and report taps. @Config installs TestApp as the
 * Application; its AppComponent hands out an ImageLoader whose strategy only appends each request
 * to the app's loads list and fetches nothing. Before each test, setUp builds a plain Activity,
 * keeps its TestApp and passes it to Utils.init. Each test then builds the dialog or list and
 * reads views by id. loadFor matches recorded requests to row views by identity, so each row's
 * image URL is checked against its own view.
 */
package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;
import com.dalrevel.cn.mvp.model.entity.me.ChildShopBean;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.ImageConfig;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.adapter.TransferUserAdapter;
import app.dialog2.PurseSelectDialog;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import ui.adapter.RecommendGoodsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A dialog and an adapter that jobs rest on show their data. PurseSelectDialog is the
 * purse picker of the home tabs (MainRepositoriesFragment, DtcWalletFragment); TransferUserAdapter
 * lists the recipients on TransferAccountsActivity. A small Application of the test's own hands out
 * the AppComponent whose image loader the rows use; it records each request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DialogAdapterTest.TestApp.class)
public class DialogAdapterTest {

    /** An image request: the url and the view it was meant for. */
    static final class Load {
        final String url;
        /**
         * Compared with == in loadFor, so a request counts only for this exact view object.
         */
        final ImageView view;

        Load(String url, ImageView view) {
            this.url = url;
            this.view = view;
        }
    }

    public static class TestApp extends Application implements App {
        /**
         * Filled in call order by the strategy below and never cleared; Robolectric makes a new
         * Application for each test, so each test starts with an empty list.
         */
        final List<Load> loads = new ArrayList<>();
        /**
         * loadImage keeps only the url and target view; clear does nothing, so a request, once
         * recorded, stays in loads.
         */
        private final ImageLoader imageLoader = new ImageLoader(new BaseImageLoaderStrategy<ImageConfig>() {
            @Override
            public void loadImage(Context ctx, ImageConfig config) {
                loads.add(new Load(config.getUrl(), config.getImageView()));
            }

            @Override
            public void clear(Context ctx, ImageConfig config) {
            }
        });

        @Override
        public AppComponent getAppComponent() {
            // A new anonymous component on every call, yet all of them return the one imageLoader
            // field, so every request lands in the same loads list.
            return new AppComponent() {
                @Override
                public Application application() {
                    return TestApp.this;
                }

                @Override
                public AppManager appManager() {
                    // appManager, repositoryManager and rxErrorHandler give null; only
                    // application, imageLoader and gson return usable objects.
                    return null;
                }

                @Override
                public IRepositoryManager repositoryManager() {
                    return null;
                }

                @Override
                public RxErrorHandler rxErrorHandler() {
                    return null;
                }

                @Override
                public ImageLoader imageLoader() {
                    return imageLoader;
                }

                @Override
                public Gson gson() {
                    // A fresh Gson on each call, unlike the shared image loader.
                    return new Gson();
                }
            };
        }
    }

    private Activity activity;
    private TestApp app;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume; its application is the
        // TestApp from @Config, which is what makes the cast below hold.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        app = (TestApp) activity.getApplication();
        // Makes blankj's Utils.getApp() return this TestApp for the test.
        Utils.init(app);
    }

    /**
     * Sets only id, name and picture; other PurseBean fields keep their defaults.
     */
    private static PurseBean purse(int id, String name, String pic) {
        PurseBean purse = new PurseBean();
        purse.setPurseid(id);
        purse.setPursename(name);
        purse.setPursepic(pic);
        return purse;
    }

    /**
     * Returns the first request made for exactly this view, or null; callers assert non-null with
     * the row index in the message.
     */
    private Load loadFor(View view) {
        for (Load load : app.loads) {
            if (load.view == view) {
                return load;
            }
        }
        return null;
    }

    @Test
    public void purseSelectDialogListsThePursesAndReportsThePickedOne() {
        final List<String> pickedIds = new ArrayList<>();
        final String[] pickedName = new String[1];
        // The callback clears before adding, so pickedIds holds only the most recent pick.
        PurseSelectDialog dialog = new PurseSelectDialog(activity, (ids, name) -> {
            pickedIds.clear();
            pickedIds.addAll(ids);
            pickedName[0] = name;
        });
        dialog.setPurses(Arrays.asList(
                purse(11, "BTC purse", "https://img.example/btc.png"),
                purse(12, "USDT purse", "https://img.example/usdt.png")), true);
        dialog.show();
        assertTrue(dialog.isShowing());

        // One child row per purse, in the order of the list given to setPurses.
        LinearLayout rows = dialog.findViewById(R.id.ll_purses);
        assertNotNull(rows);
        assertEquals(2, rows.getChildCount());
        String[] names = {"BTC purse", "USDT purse"};
        String[] pics = {"https://img.example/btc.png", "https://img.example/usdt.png"};
        String[] ids = {"11", "12"};
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            CheckBox check = row.findViewById(R.id.cb_select);
            // String.valueOf lets the id comparison hold whether the tag holds the id as a number
            // or as text, e.g. 11 becomes "11".
            assertEquals(ids[i], String.valueOf(check.getTag()));
            assertFalse(check.isChecked());
            Load load = loadFor(row.findViewById(R.id.iv_icon));
            assertNotNull("no image request for row " + i, load);
            assertEquals(pics[i], load.url);
        }
        // "All" starts selected.
        assertTrue(dialog.findViewById(R.id.iv_all).isSelected());

        // Ticking the second purse picks it alone and closes the dialog.
        rows.getChildAt(1).findViewById(R.id.cb_select).performClick();
        // Only the clicked purse's id, 12, and its name are reported, even though "All" was
        // selected before.
        assertEquals(Collections.singletonList("12"), pickedIds);
        assertEquals("USDT purse", pickedName[0]);
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.cb_select)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_select)).isChecked());
        assertFalse(dialog.findViewById(R.id.iv_all).isSelected());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void transferUserAdapterShowsEachRecipientAndReportsTheTappedRow() {
        List<TransferAccountsUserModel> users = new ArrayList<>();
        String[][] data = {
                {"Alice", "100231", "https://img.example/alice.png"},
                {"Bob", "100232", "https://img.example/bob.png"}};
        for (String[] d : data) {
            TransferAccountsUserModel user = new TransferAccountsUserModel();
            user.setNodename(d[0]);
            user.setNodecode(d[1]);
            user.setImgurl(d[2]);
            users.add(user);
        }
        // Index 0 gets the id, index 1 the position; -1 in both means the listener never ran.
        final int[] clicked = {-1, -1};
        final View[] clickedView = new View[1];
        TransferUserAdapter adapter = new TransferUserAdapter(users, (v, id, position) -> {
            clickedView[0] = v;
            clicked[0] = id;
            clicked[1] = position;
        });

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Attaching the list gives it a window; the explicit measure and layout passes that follow
        // create the row view holders, without which findViewHolderForAdapterPosition would return
        // null.
        activity.setContentView(list, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, adapter.getItemCount());
        // Both rows fit in the 1920-pixel height, so both are laid out as children.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(data[i][0], ((TextView) row.findViewById(R.id.userName)).getText().toString());
            // The recipient code is shown in parentheses, e.g. "100232" becomes "(100232)".
            assertEquals("(" + data[i][1] + ")", ((TextView) row.findViewById(R.id.userId)).getText().toString());
            Load load = loadFor(row.findViewById(R.id.avatar));
            assertNotNull("no avatar request for row " + i, load);
            assertEquals(data[i][2], load.url);
        }

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        second.performClick();
        assertSame(second, clickedView[0]);
        // The id passed to the listener is the tapped view's own id, not the recipient's code.
        assertEquals(second.getId(), clicked[0]);
        assertEquals(1, clicked[1]);
    }

    /** The goods view of the first recommended row, made before any row was bound, reports its tap. */
    @Test
    public void recommendGoodsAdapterReportsATapOnTheFirstRowsGoodsView() {
        ChildShopBean.ProductlistBean goods = new ChildShopBean.ProductlistBean();
        goods.setProductname("Green tea");
        goods.setCnv("12.5");
        goods.setDos("-1");
        // A mutable ArrayList holding one goods item with the item_recommend_goods layout, so the
        // list has exactly one row at position 0.
        RecommendGoodsAdapter adapter = new RecommendGoodsAdapter(R.layout.item_recommend_goods,
                new ArrayList<>(Collections.singletonList(goods)));
        final int[] tapped = {-1};
        // Records only the position the adapter reports for a tap on a child view.
        adapter.setOnItemChildClickListener((a, v, position) -> tapped[0] = position);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Taps the ly_recommend_goods child inside row 0 rather than the row itself, so only a
        // listener attached to that child can set tapped.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ly_recommend_goods).performClick();
        assertEquals(0, tapped[0]);
    }
}

/*
 * Hosts the app's main screen. On creation it loads the current user's self-measurement items,
 * repairs their stored sort order when needed, shows the saved top screen and builds a sized
 * banner ad. The options menu opens the export, model-change, delete and licence dialogs or the
 * store page, and the home button toggles the navigation drawer. onResume registers the export
 * broadcast receiver that onPause unregisters, rebuilds the drawer toggle, and redraws the top
 * screen when the UPDATE_FRAGMENT preference asks for it. The newest instance is kept in a static
 * field.
 */
package app.yut.bloodtestbook.activity_01_top;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.MergedDrawerItemListener;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.app.ActionBarDrawableToggleImpl;
import androidx.appcompat.app.MergedPartMenuListener;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import app.yut.bloodtestbook.BaseActivity;
import app.yut.bloodtestbook.DialogFragment_Licence;
import app.yut.bloodtestbook.Fragment_1_periodic_inspection.Fragment_1_Top;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top_Fragments.TopFragment_TabLayout;
import app.yut.bloodtestbook.delete.Dialog_delete_1_select;
import app.yut.bloodtestbook.export_file.Export_BroadcastReceiver;
import app.yut.bloodtestbook.export_file.Export_DialogFragment_Record_1_select_user;
import app.yut.bloodtestbook.model_change.Scroling_ModelChange_1_dialog_select;

import app.bloodtest.graph.DataHelper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.rq;
import com.google.android.gms.internal.ads.st0;
import com.google.android.material.navigation.NavigationView;

import app.memo.MemoDatabase;

import androidx.appcompat.app.ActionBarDrawerToggle;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.ads.AdRequestHolder;
import ads.AdSize;

import androidx.transition.Slide;
import androidx.transition.TransitionSet;

public class MainActivity extends BaseActivity {

    //メニュー
    public ActionBarDrawerToggle drawerToggle; // ドロワートグル

    public NavigationView navView;
    /**
     * Opened in onCreate, used there for the sort-order repair, and closed in onDestroy.
     */
    public MemoDatabase dbHelper;

    /**
     * Name of the screen currently in the container. It is filled by showSelectedScreen from the
     * SELECT_SCREEN preference.
     */
    public String selectedScreen;
    /**
     * Preference access. Reads use getStringPref by key, and writes go through its pending
     * SharedPreferences.Editor followed by commit.
     */
    public DataHelper prefs;

    /**
     * Non-null only between onResume and onPause, which lets onPause unregister it exactly once
     * and onResume register it anew.
     */
    public Export_BroadcastReceiver exportReceiver;

    /**
     * Set to the newest instance at the end of onCreate. It is not cleared in onDestroy.
     */
    public static MainActivity current;

    /**
     * アプリを起動時に最初に呼ばれます.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        //メニューの表示
        navView = findViewById(R.id.navigationView);

        dbHelper = new MemoDatabase(this);

        List<Bundle> partsData = new ArrayList<>();
        {
            // Reads every self-measurement item row for the stored user id. FOOD3 is the part
            // name, FOOD4 its nine-digit sort key, and NO the row id used for rewrites. Ordering
            // FOOD4 ascending compares text, so the zero padding is what makes the order numeric.
            Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                    "SELECT "
                            + " FOOD3, FOOD4, NO "
                            + " FROM T_FOOD_MEMO "
                            + " WHERE "
                            + " FOOD1 = 'Self-measurement-item' and "
                            + " FOOD2 = ? "
                            + "ORDER BY FOOD4 ASC ",
                    new String[]{String.valueOf(dbHelper.settings.getStoredId())});

            // With a positive count, moveToFirst lands on a row. The loop then reads that row and
            // advances until moveToNext returns false.
            if (cursor.getCount() > 0) {
                //　カーソルを一番始めにします
                boolean hasRow = cursor.moveToFirst();

                //　EOF（End of File:最終行）になるまで処理し続けます
                while (true) {
                    Bundle partBundle = new Bundle();

                    partBundle.putString("PARTS", cursor.getString(0));
                    partBundle.putString("PartSortOrder", cursor.getString(1));
                    partBundle.putInt("No", cursor.getInt(2));

                    partsData.add(partBundle);

                    hasRow = cursor.moveToNext();
                    if (!hasRow) {
                        break;
                    }
                }
            }
            cursor.close();
        }
        dbHelper.getWritableDatabase().close();

        //ソート順が崩れていないか確認する
        boolean needsRenumbering=false;
        List<String> sortOrders = new ArrayList<>();
        for(int i =0;i<partsData.size();i++) {

            Bundle partBundle = partsData.get(i);

            String partSortOrder = partBundle.getString("PartSortOrder");

            sortOrders.add(partSortOrder);

            if (TextUtils.isEmpty(partSortOrder)) {
                needsRenumbering = true;
            }
            if (partSortOrder == null || partSortOrder.length() != 9) {
                needsRenumbering = true;
            }
            //パーツの順番と割り振り順番が違う
            try {
                // Compares the parsed key with the row position. At i = 2, a key of 000000003
                // matches, while 000000005 marks a gap. A key that does not parse, null included,
                // is skipped by this check and only counts if the empty, length or duplicate
                // checks catch it.
                if(i != Integer.parseInt(partSortOrder)-1){
                    needsRenumbering = true;
                }
              }catch (NumberFormatException e) {
            }
        }
        // Counting distinct keys catches duplicates, such as two rows both keyed 000000002.
        List<String> distinctSortOrders = sortOrders.stream().distinct().collect(Collectors.toList());
        //重複がないか確認
        if(sortOrders.size() != distinctSortOrders.size()){
            needsRenumbering = true;
        }

        //sortに変な項目があったら、順番を振り直して書き出しておく
        if(needsRenumbering) {
            // Rewrites every row's FOOD4 in the current query order, so row i gets i + 1 padded to
            // nine digits; for example, the third row becomes 000000003. The in-memory partsData
            // keeps the old keys.
            for(int i =0;i<partsData.size();i++) {
                Bundle partBundle = partsData.get(i);

                String newSort = String.format("%09d", i + 1);
                int recordNo = partBundle.getInt("No");

                dbHelper.updateRecordField(recordNo, "FOOD4", newSort);
            }
        }

        //設定情報を取得
        prefs = new DataHelper(this);

        // Set default display
        showSelectedScreen();
        current = this;

        LinearLayout adMainLayout = findViewById (R.id.mainLayout);

        // Stored in the inherited BaseActivity field, so the ad view is paused, resumed and
        // destroyed with this activity.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adMainLayout.addView(adView);

        MergedPartMenuListener builder = new  MergedPartMenuListener(18);
        AdRequestHolder adRequest = new AdRequestHolder(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        // Screen width in dp, truncated. For example, 1080 px at density 2.625 gives 411.
        int deviceWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // The value -1 marks a height that could not be read. It stays -1 when the resources, the
        // display metrics or the configuration are null.
        int screenHeight = -1;
        {
            AdSize adSize = AdSize.BANNER;

            Context context = getApplicationContext() != null ? getApplicationContext() : this;

            st0 h = rq.b;
            {
                Resources resources = context.getResources();
                if (resources == null) {
                    screenHeight = -1;
                } else {
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    if (displayMetrics == null) {
                        screenHeight = -1;
                    } else {
                        Configuration configuration = resources.getConfiguration();
                        if (configuration == null) {
                            screenHeight = -1;
                        } else {
                            // Screen height in dp, rounded. For example, 2340 px at density 2.625
                            // gives 891.
                            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                        }
                    }
                }
            }

            // Without a height the size becomes INVALID, and that size is still passed to
            // setAdSize below.
            if (screenHeight == -1) {
                adSize = AdSize.INVALID;
            } else {
                // The ad may use at most 15% of the screen height and never more than 90. For 891
                // dp that is min(90, 134) = 90.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
                int adHeight;
                // Height follows the width band. Widths above 655 scale by 728:90. Widths of 633
                // to 655 get a fixed 81. Widths of 527 to 632 scale by 468:60. Widths of 433 to
                // 526 get a fixed 68. Widths up to 432 scale by 320:50.
                if (deviceWidth > 655) {
                    adHeight = Math.round(deviceWidth / 728f * 90);
                }
                else if (deviceWidth > 632) {
                    adHeight = 81;
                }
                else if (deviceWidth > 526) {
                    adHeight = Math.round(deviceWidth / 468f * 60f);
                }
                else if (deviceWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round(deviceWidth / 320f * 50f);
                }
                //最低50dpは確保する
                adHeight = Math.max(Math.min(adHeight, maxHeight), 50);
                // The height was clamped to between 50 and maxHeight. For width 411, 411/320*50 =
                // 64.2 rounds to 64, which lies within 50 to 90, so 64 is used. If maxHeight is
                // below 50, the 50 floor still wins.
                adSize = new AdSize(deviceWidth, adHeight);
            }
            // The size is marked adaptive even when it is INVALID.
            adSize.adaptive = true;
            adView.setAdSize(adSize);
        }

        // The size has already been set on the view before this load.
        adView.loadAd(adRequest);
    }

    /**
     * アプリ起動時にメニューを作成します.
     *
     * @param menu ベースメニュー
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Item ids are Menu.FIRST offsets plus the literal 23. onOptionsItemSelected switches on
        // the same values, so both places must change together.
        menu.add(Menu.NONE, Menu.FIRST + 12, Menu.NONE, this.getString(R.string.make_csv));

        // 項目の追加
        menu.add(Menu.NONE, 23, Menu.NONE, this.getString(R.string.model_change_file));

        menu.add(Menu.NONE, Menu.FIRST + 19, Menu.NONE, this.getString(R.string.dialog_delete_all_title));

        menu.add(Menu.NONE, Menu.FIRST + 11, Menu.NONE, getString(R.string.dialog_licence_title));

        menu.add(Menu.NONE, Menu.FIRST + 8, Menu.NONE, "Google play");

        //--------バージョン名----------
        StringBuilder sb = new StringBuilder(getString(R.string.menu_app_version));
        // If the package lookup fails, versionName stays empty and the menu item shows only the
        // label.
        PackageManager packageManager = this.getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        menu.add(Menu.NONE, Menu.FIRST + 14, Menu.NONE, sb.append(versionName).toString());
        //---------バージョン名----------

        return true;
    }

    /**
     * アプリ終了時
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the database helper created in onCreate.
        dbHelper.close();
    }

    /**
     * メニュー選択時の処理.
     *
     * @param item アプリケーションメニュー
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The home button only toggles the drawer and reports the event as handled. drawerToggle
        // is created in onResume, so this relies on onResume having run.
        if (item.getItemId() == android.R.id.home) {
            boolean isHandled = false;
            if (item.getItemId() == android.R.id.home) {
                drawerToggle.toggle();
                isHandled = true;
            }
            if (isHandled) {
                return true;
            }
        }

        switch (item.getItemId()) {
            case Menu.FIRST + 8:
                // リンクURLの指定　アプリページ
                {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;

            case Menu.FIRST + 19:
                new Dialog_delete_1_select().show(getSupportFragmentManager(), "delete1Select");

                break;

            case Menu.FIRST + 12:
                new Export_DialogFragment_Record_1_select_user().show(getSupportFragmentManager(), "record_0_select");
                break;

            case 23:
                new Scroling_ModelChange_1_dialog_select().show(getSupportFragmentManager(),"change1Select");
                break;

            case Menu.FIRST + 11:
                //------ライセンスダイアログ処理------
                DialogFragment dialogFragment = new DialogFragment_Licence();
                dialogFragment.show(getSupportFragmentManager(), "dialogFragmentLicence");
                //-----ライセンスダイアログ処理-----
                break;
            default:
                break;
        }
        // Every menu item other than home returns false, even after opening its dialog, so the
        // event is passed on.
        return false;
    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume, so the receiver only listens while the activity
        // is in the foreground.
        super.onPause();
        if (exportReceiver != null) {
            unregisterReceiver(exportReceiver);
            exportReceiver = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        //------------e
        //サービスの応答受付登録
        if (exportReceiver == null) {

            // Listens for the export and model-change service actions. RECEIVER_NOT_EXPORTED keeps
            // other apps from delivering these broadcasts.
            exportReceiver = new Export_BroadcastReceiver();
            IntentFilter actionFilter = new IntentFilter();
            actionFilter.addAction("EXPORT_Service_Action");
            actionFilter.addAction("MODEL_CHANGE_Service_Action_debetes");

/* LocalBroadcastManager ではなく、BroadcastReceiver
* で登録 */
            registerReceiver(exportReceiver, actionFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        //------------e

        // ドロワーレイアウトの取得
        final DrawerLayout drawerLayout = findViewById(R.id.drwer_layout);

        //------ナビゲーションアイテムに、NavigationItemSelectedListener を設定----
        navView.setNavigationItemSelectedListener(new MergedDrawerItemListener(18, this));

        //------- ドロワートグルインスタンスの生成 -------
        if (drawerToggle != null) drawerLayout.removeDrawerListener(drawerToggle);
        // onResume runs on every return to this screen, so the previous toggle was removed from
        // the drawer first and only one toggle listens at a time.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);

        // drawerToggle を同期させる
        DrawerLayout toggleLayout = drawerToggle.drawerLayout;
        // Syncs the toggle with the start drawer. The slider is set fully open (1) or closed (0),
        // and the content description names the next action: close when the drawer is open, open
        // when it is closed.
        View drawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        drawerToggle.setPosition((drawer != null ? DrawerLayout.isDrawerOpen(drawer) : false) ? 1.0F : 0.0F);
        View drawer1 = toggleLayout.findDrawerWithGravity(Gravity.START);
        int descriptionRes = (drawer1 != null ? DrawerLayout.isDrawerOpen(drawer1) : false)
                ? drawerToggle.closeDrawerContentDescRes
                : drawerToggle.openDrawerContentDescRes;
        ActionBarDrawableToggleImpl delegate = drawerToggle.delegate;
        // Logged at most once per toggle instance, and a new instance is created on each onResume.
        if (!drawerToggle.warnedDisplayHomeAsUp && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.warnedDisplayHomeAsUp = true;
        }
        delegate.setActionBarUpIndicator(drawerToggle.slider, descriptionRes);
        //------- ドロワートグルインスタンスの生成 -------

        //---------ドロワートグルを表示させる
        WindowDecorActionBar actionBar = getSupportActionBar();
        // Turns on DISPLAY_HOME_AS_UP while keeping the other display option bits, and marks it as
        // set explicitly, so the drawer icon appears in the action bar.
        ToolbarWidgetWrapper decorToolbar = actionBar.mDecorToolbar;
        int displayOptions = decorToolbar.mDisplayOpts;
        actionBar.mDisplayHomeAsUpSet = true;
        decorToolbar.setDisplayOptions((displayOptions & ~ActionBar.DISPLAY_HOME_AS_UP) | ActionBar.DISPLAY_HOME_AS_UP);
        ToolbarWidgetWrapper toolbar = getSupportActionBar().mDecorToolbar;
        toolbar.getClass();

        //------------
        //更新が指示されていたら画面を作り直す
        //------------
        if (prefs.getStringPref("UPDATE_FRAGMENT").equals("YES_UPDATE")) {
            // A YES_UPDATE flag rebuilds the screen once and is then cleared to an empty string,
            // so the next resume does not rebuild again.
            showSelectedScreen();
            ((SharedPreferences.Editor) prefs.pending).putString("UPDATE_FRAGMENT", "");
            ((SharedPreferences.Editor) prefs.pending).commit();
        }
    }

    /**
     * Main activity fragment method
     * showSelectedScreen
     */
    public final void showSelectedScreen() {

        //Getting selected screen title
        selectedScreen = prefs.getStringPref("SELECT_SCREEN");

        // Replaces the container's content with the fragment for the saved screen name.
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);

        // Selected screen is empty or not selct
        if (TextUtils.isEmpty(selectedScreen)) {
            // An empty or missing choice falls back to the self-management screen and is saved, so
            // later calls read it directly.
            selectedScreen = "自己管理";

            // Save selected screen
            ((SharedPreferences.Editor) prefs.pending).putString("SELECT_SCREEN", "自己管理");
            ((SharedPreferences.Editor) prefs.pending).commit();
        }

        Fragment fragment = null;

        TransitionSet transition = new TransitionSet();

        // Only these two names build a fragment. Any other saved name leaves the container
        // unchanged, and the transaction is never committed.
        switch (selectedScreen) {

            case "定期検査":
                fragment = new Fragment_1_Top();
                // Each screen slides in from its own side: the periodic-inspection screen from the
                // right, and the self-management screen from the left.
                transition.addTransition(new Slide(Gravity.RIGHT));
                fragment.setEnterTransition(transition);
                fragmentTransaction.replace(R.id.container, fragment, "Fragment_1_Top");
                fragmentTransaction.commitInternal(false);
                break;

            case "自己管理":
                fragment = new TopFragment_TabLayout();
                transition.addTransition(new Slide(Gravity.LEFT));
                fragment.setEnterTransition(transition);
                fragmentTransaction.replace(R.id.container, fragment, "TrainingMenuPartsFragment");
                fragmentTransaction.commitInternal(false);
                break;
        }
    }
}

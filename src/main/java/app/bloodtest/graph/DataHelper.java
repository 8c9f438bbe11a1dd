/*
 * Gathers several unrelated helpers behind four untyped fields (owner, prefs, pending and
 * listener), and the constructor used decides what they hold. Depending on that constructor, an
 * instance adapts framework action-mode callbacks to the AppCompat ones, runs Room insert and
 * delete statements in transactions, wraps SharedPreferences reads and writes, indexes emoji
 * metadata, holds four WorkManager constraint trackers, builds a self-measurement line graph, or
 * finishes a cancelled view animation. Every instance method casts the fields to the types one
 * constructor stored. On an instance built some other way it can fail with a ClassCastException or
 * NullPointerException.
 */
package app.bloodtest.graph;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.os.CancellationSignal;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.SpecialEffectsInfo;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.internal.ads.df1;
import com.google.android.gms.internal.ads.o11;
import com.google.android.material.slider.RangeSlider;

import i6.a0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import s2.x_2;

/**
 * Implements the AppCompat action-mode callback by forwarding to a framework callback kept in
 * owner. It also implements a cancellation listener that stops a view animation.
 */
public final class DataHelper  implements androidx.appcompat.view.ActionMode.Callback, CancellationSignal.OnCancelListener {

    /**
     * Created lazily by getInstance from the context-and-executor constructor; once set, it is
     * returned for every later call.
     */
    public static DataHelper instance;
    public static DataHelper sharedInstance;
    /**
     * The four fields below are typed Object because each constructor stores a different kind of
     * value in them, so check which constructor built the instance before casting.
     */
    public Object owner;
    public Object  prefs ;
    public Object pending;
    public Object listener;

    // kind selects which set of containers this instance is built around
    public DataHelper(int kind) {
        // Kind 4 fills prefs with the node-to-dependencies map that visitNode reads. Kind 12 fills
        // owner with the list and listener with the object that registerAnimator uses. Kind 13
        // leaves pending and listener null, and kind 12 leaves prefs and pending null. Any kind
        // other than 4, 8, 12 or 13 takes the default branch.
        switch (kind) {
            case 4:
                this.owner = new k1.SimplePool(10, 1);
                this.prefs = new SimpleArrayMap();
                this.pending = new ArrayList<>();
                this.listener = new HashSet<>();
                break;
            case 8:
                this.owner = new ArrayMap();
                this.prefs = new SparseArray<>();
                this.pending = new LongSparseArray();
                this.listener = new ArrayMap();
                break;
            case 12:
                this.owner = new ArrayList<>();
                this.prefs = null;
                this.pending = null;
                this.listener = new androidx.appcompat.widget.d_2(7, this);
                break;
            case 13:
                this.owner = new Object();
                this.prefs = new Handler(Looper.getMainLooper(), new a0_2(this));
                break;
            default:
                this.owner = new k1.SimplePool(256, 0);
                this.prefs = new k1.SimplePool(256, 0);
                this.pending = new k1.SimplePool(256, 0);
                this.listener = new k1.SolverVariable[32];
                break;
        }
    }

    public DataHelper(df1 host, a.f_2 callback, ComponentName componentName, Context context) {
        this.listener = host;
        this.owner = callback;
        this.prefs  = componentName;
        pending = context;
    }

    /**
     * Builds the four WorkManager constraint trackers into owner, prefs, pending and listener. All
     * four share one application context and the given task executor, and getInstance is the
     * shared entry point for this form.
     */
    public DataHelper(Context context, TaskExecutor taskExecutor)
    {
        Context appContext = context.getApplicationContext();
        this.owner=new BatteryChargingTracker(appContext, taskExecutor);
        this.prefs=new BatteryNotLowTracker(appContext, taskExecutor);
        this.pending=new NetworkStateTracker(appContext, taskExecutor);
        this.listener = new StorageNotLowTracker(appContext, taskExecutor);
    }


    /**
     * Keeps the context in listener, opens the default SharedPreferences into prefs and one editor
     * into pending. getStoredId, getStringPref, getIntPref and putInt2 rely on this layout.
     */
    public DataHelper(Context context) {
        this.listener=context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.pending=((SharedPreferences)prefs).edit();
    }

    /**
     * Same preferences layout as the Context constructor, but the activity goes into owner instead
     * of listener. Java picks this overload whenever the argument's static type is Activity or a
     * subclass.
     */
    public DataHelper(Activity context) {

        this.owner=context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.pending=((SharedPreferences)prefs).edit();
    }

    /**
     * Sets up the action-mode adapter. prefs holds the context used to build wrappers, owner the
     * framework callback that receives every forwarded event, pending the cache of mode wrappers
     * and listener the cache of menu wrappers.
     */
    public DataHelper(Context context, ActionMode.Callback callback) {
        this.prefs=context;
        this.owner=callback;
        this.pending=new ArrayList<>();
        this.listener=new SimpleArrayMap();
    }

    /**
     * Builds a lookup over the emoji metadata list: prefs receives each entry's code point as
     * chars, and pending receives each EmojiMetadata keyed by its code points. owner and listener
     * are assigned first because every EmojiMetadata is built from this instance while the loop
     * runs.
     */
    public DataHelper(Typeface typeface, MetadataList metadataList) {
        this.listener=typeface;
        this.owner = metadataList;
        this.pending = new x_2(1024);
        // length of the vector referenced by field slot 6
        int index = metadataList.a(6);
        // A field offset of 0 means the vector is absent, which gives a length of 0 and an empty
        // array; otherwise the int stored where the vector starts is its length.
        int vectorOffset = index + metadataList.a;
        // Two chars are reserved per entry because Character.toChars writes one char for a Basic
        // Multilingual Plane code point and two for a supplementary one. For 3 entries the array
        // holds 6 chars, and entry 1 writes at offsets 2 and 3.
        prefs = new char[((index != 0) ? metadataList.b.getInt(metadataList.b.getInt(vectorOffset) + vectorOffset) : 0) * 2];
        int index1 = metadataList.a(6);
        int vectorOffset1 = index1 + metadataList.a;
        // Recomputes the same length as above to bound the loop, so it runs once per entry
        // reserved in the char array.
        final int length = (index1 != 0) ? metadataList.b.getInt(metadataList.b.getInt(vectorOffset1) + vectorOffset1) : 0;
        for (int i = 0; i < length; i++) {
            EmojiMetadata metadata = new EmojiMetadata(this, i);
            MetadataItem item = metadata.getMetadataItem();
            int index2 = item.a(4);
            // When the item has no code point field, 0 is written. A value that is not a valid
            // code point makes Character.toChars throw IllegalArgumentException, which aborts the
            // constructor.
            Character.toChars((index2 != 0) ? (item
                    .b.getInt(index2 + item.a)) : 0, (char[]) prefs, i * 2);
            // The put below takes getCodepointsLength() - 1 as its last index, so a length of at
            // least 1 is required.
            Preconditions.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length");
            ((x_2) pending).put(metadata, 0, metadata.getCodepointsLength() - 1);
        }

    }

    /**
     * Builds the term graph screen. listener receives the inflated top layout, one TermGraphView
     * fills its term area, and a range-slider panel with a temperature line chart is added to its
     * select-term area. prefs holds the activity, pending the selected name and owner the
     * inflater.
     */
    public DataHelper(MainActivity activity, String  select) {
            this.prefs   = activity;
            this.pending = select;
            this.owner    = LayoutInflater.from(activity);
            this.listener = ((LayoutInflater)owner ).inflate(R.layout.graph_view_1_top, (ViewGroup) null);
            // This view's layout goes straight into the term area. The second TermGraphView below
            // is not added to any layout here and is only handed to the slider listener.
            v4.TermGraphView graphView = new v4.TermGraphView((MainActivity)this.prefs,this, (String)this.pending);
            LinearLayout graphLayout = graphView.createView(null);
            LinearLayout  llGraphInTerm = (LinearLayout) ((View)this.listener).findViewById(R.id.layout_grap_in_term);
            llGraphInTerm.addView(graphLayout);

            v4.TermGraphView rangeGraphView = new v4.TermGraphView((MainActivity)this.prefs,this,(String)this.pending);
            MainActivity        p  = (MainActivity)this.prefs ;
            Context             a_context = p;
            String              selectData= (String) this.pending;
            MemoDatabase        a_FoodMemodb = new MemoDatabase(a_context);

            SharedPreferences   sharedPreferences = PreferenceManager.getDefaultSharedPreferences(a_context);
            sharedPreferences.edit();
            // The select-term panel is inflated without a parent and later attached to the
            // select_term_graph_layout frame on both exits of this constructor.
            final LinearLayoutCompat  selectTerm = (LinearLayoutCompat) LayoutInflater.from(a_context).inflate(R.layout.select_term_line_graph, (ViewGroup) null);
             // The stored ID under key "ID" (0 when absent) is spliced into the SQL as a number,
             // while the selected name is bound through the ? placeholder.
             int                       a_id = sharedPreferences.getInt("ID",0);
            int                       dbMax = 0;
            // Counts the self-measurement rows for this ID and name. COUNT(*) yields exactly one
            // row, so dbMax ends as that count, or stays 0 if the query throws SQLException.
            final String              selectWhereFileds= "Select COUNT(*) "+
                        " from" + " T_FOOD_MEMO "+
                        " WHERE " + " FOOD2 ="+ a_id + " and "
                             + " FOOD1 = 'Self-measurement-record'"
                             + " and  FOOD3 = ?";
            try {
                SQLiteDatabase db = a_FoodMemodb.getReadableDatabase();

                Cursor c = db.rawQuery(selectWhereFileds, new String[]{String.valueOf(selectData)});

                if(c.getCount() > 0 ) {
                    c.moveToFirst();
                    dbMax = c.getInt(0);
                }
                c.close();
            }catch (SQLException e ) {
                e.printStackTrace();
            }
            a_FoodMemodb.close();
            // With fewer than two records there is no range to choose, so the panel is hidden but
            // still attached at the end.
            if (dbMax < 2)
                    selectTerm.setVisibility((View.GONE));
            else
            {
                float select_max =  0;
                ArrayList<Bundle> dataSets = a_FoodMemodb.getSelfMeasurementRecords(selectData);
                a_FoodMemodb.close();
                RangeSlider mAllRangeSlider = selectTerm.findViewById(R.id.all_term_graph_range_slider);
                // The slider works on record positions, not values: with 5 records it spans 0 to
                // 4, and both thumbs start at the ends, selecting every record.
                select_max = ((float) (dataSets.size() - 1));
                mAllRangeSlider.setValueFrom(0f);
                mAllRangeSlider.setValueTo(select_max);
                mAllRangeSlider.setValues(0f , select_max);
                // The formatter and the slider listener receive the same dataSets list object that
                // is reversed in place further down.
                mAllRangeSlider.setLabelFormatter(new v4.RecordLabelFormatter(dataSets));
                mAllRangeSlider.changeListeners.add(new v4.RangeSliderChangeListener(rangeGraphView, dataSets, selectTerm));
                // Default line and fill color. Light mode raises its alpha from 190 to 200, dark
                // mode switches to opaque red, and an undefined mode keeps the default.
                int  color = Color.argb(190, 121, 7, 170);
                switch ((a_context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)) {
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                        //ダークモードでない
                        color = Color.argb(200, 121, 7, 170);
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        //ダークモード
                        color = Color.argb(255, 255, 0, 0);
                        break;
                    default:
                        break;
                }
                // Checked on the records actually loaded by getSelfMeasurementRecords rather than
                // on the earlier count.
                if (dataSets.size() > 1) {
                    LineChart mChart = selectTerm.findViewById(R.id.scrolling_line_graph_all_temperature);
                    mChart.setTouchEnabled(true);
                    mChart.setDragEnabled(true);
                    mChart.setScaleEnabled(false);
                    mChart.setDrawGridBackground(false);
                    mChart.getDescription().mEnabled = false;
                    mChart.setPinchZoom(true);
                    ArrayList yData = new ArrayList();
                    // values and yData name one list, so the emptiness check below sees the
                    // entries added through values.
                    ArrayList values = yData;
                    if (dataSets.size() != 0) {
                        // Reverses the records in place before building entries, so x positions
                        // follow the reversed order.
                        Collections.reverse(dataSets);
                        if (dataSets.size() != 0) {
                            int index = 0;
                            // The x value is the record's position in the list. Records with an
                            // empty or unparsable TEMPARATURE_ALL are skipped without closing the
                            // gap: values "36.5", "", "36.8" give entries at x = 0 and x = 2.
                            for (index = 0; index < dataSets.size(); index++) {
                                Float value;
                                String sTemps = dataSets.get(index).getString("TEMPARATURE_ALL");
                                if (!TextUtils.isEmpty(sTemps)) {
                                    try {
                                        value = Float.parseFloat(sTemps);
                                        values.add(new Entry(index, value.floatValue()));
                                    } catch (NumberFormatException ex) {
                                        ex.getStackTrace();
                                    }
                                }
                            }
                        }
                        // If no record parsed, the panel is attached without chart data and the
                        // constructor returns here, so the addView at the end does not run a
                        // second time.
                        if (yData.size() == 0) {
                            ((FrameLayout) ((View)this.listener).findViewById(R.id.select_term_graph_layout)).addView(selectTerm);
                            return;
                        }
                        // The data set is labelled with the selected name and drawn against the
                        // left axis.
                        LineDataSet    setLineData  = new LineDataSet(selectData,values);
                        setLineData.mFormSize = 5.0f;
                        setLineData.mForm = 6;
                        setLineData.mAxisDependency = YAxis.AxisDependency.LEFT;
                        setLineData.mHighlightEnabled = true;
                        // The color lists may be null on a fresh data set, so each is created if
                        // needed, then cleared and given the single chosen color.
                        if (setLineData.mColors == null) {
                            setLineData.mColors = new ArrayList();
                        }
                        setLineData.mColors.clear();
                        setLineData.mColors.add(Integer.valueOf(color));
                        setLineData.mFillColor = color;
                        setLineData.mDrawFilled = true;
                        // A fill alpha of 65 out of 255 keeps the area under the line faint while
                        // the line keeps the chosen color.
                        setLineData.mFillAlpha = 65;
                        setLineData.mLineWidth = Utils.convertDpToPixel(1.0f);
                        if (setLineData.mCircleColors == null) {
                            setLineData.mCircleColors = new ArrayList();
                        }
                        setLineData.mCircleColors.clear();
                        // Circle color 0 has zero alpha and the radius is 0.1 dp, so data points
                        // show no visible dots; value labels are not drawn either.
                        setLineData.mCircleColors.add(Integer.valueOf(0));
                        setLineData.mDrawCircleHole = false;
                        setLineData.mCircleRadius = Utils.convertDpToPixel(0.1f);
                        setLineData.valueTextColor = Color.WHITE;
                        setLineData.mDrawValues = false;
                        ArrayList lineDataSets = new ArrayList();
                        lineDataSets.add(setLineData);
                        mChart.setData(new LineData(lineDataSets));
                    }
                    // Lets the chart recalculate from the data just set before the legend and axes
                    // are styled.
                    mChart.notifyDataSetChanged();
                    Legend legend = mChart.getLegend();
                    legend.mShape = 5;
                    legend.mTextColor = Color.BLACK;
                    legend.mVerticalAlignment = 3;
                    legend.mHorizontalAlignment = 1;
                    legend.mOrientation = 1;
                    // Both y axes are disabled, leaving the x axis as the only one that draws
                    // labels.
                    mChart.getAxisRight().mEnabled = false;
                    YAxis leftAxis = mChart.getAxisLeft();
                    leftAxis.mEnabled = false;
                    leftAxis.mTextColor = Color.BLACK;
                    leftAxis.mGranularity = 0.5f;
                    leftAxis.mDrawTopYLabelEntry = true;
                    leftAxis.mGranularityEnabled = false;
                    leftAxis.mLabelCount = 3;
                    leftAxis.mForceLabels = false;
                    XAxis xAxis = mChart.getXAxis();
                    xAxis.mPosition = 2;
                    xAxis.mTextColor = Color.BLACK;
                    xAxis.mDrawGridLines = false;
                    // Granularity 1, when enabled, keeps x labels on whole record positions, which
                    // are passed to a RecordLabelFormatter built on the same reversed list.
                    xAxis.mGranularity = 1.0f;
                    xAxis.mGranularityEnabled = true;
                    xAxis.mLabelCount = 3;
                    xAxis.mForceLabels = false;
                    xAxis.mAxisValueFormatter = new v4.RecordLabelFormatter(dataSets);
                    // Light mode gets this translucent gray chart background with a white grid.
                    // Dark mode gets black for both, with white text. An undefined mode keeps the
                    // black text set above and the chart's own background.
                    int backgroundColor = Color.argb(100, 200, 200, 200);
                    int nightMode = a_context.getResources().getConfiguration().uiMode
                            & Configuration.UI_MODE_NIGHT_MASK;
                    if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
                        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                            legend.mTextColor = Color.WHITE;
                            xAxis.mTextColor = Color.WHITE;
                            leftAxis.mTextColor = Color.WHITE;
                                mChart.setBackgroundColor(Color.BLACK);
                                mChart.setGridBackgroundColor(Color.BLACK);
                        }
                    } else {
                        legend.mTextColor = Color.BLACK;
                        xAxis.mTextColor = Color.BLACK;
                        leftAxis.mTextColor = Color.BLACK;
                        mChart.setBackgroundColor(backgroundColor);
                        mChart.setGridBackgroundColor(Color.WHITE);
                    }
                    mChart.getLegend().mEnabled = false;
                    mChart.setMaxVisibleValueCount(0);

                }

            }
                ((FrameLayout) ((View)this.listener).findViewById(R.id.select_term_graph_layout)).addView(selectTerm);

    }

    /**
     * Holds what onCancel needs: the animated view in owner, its container in prefs, the animation
     * info in pending and the operation in listener.
     */
    public DataHelper(View viewToAnimate, ViewGroup container,
                      SpecialEffectsInfo animationInfo, SpecialEffectsController.Operation operation) {
        this.listener = operation;
        this.owner    = viewToAnimate;
        this.prefs    = container;
        this.pending  = animationInfo;
    }
    /**
     * Room DAO layout: owner is the database, prefs the insertion adapter used by insert, pending
     * the statement used by deleteByName and listener the one used by deleteAll. All three are
     * created from this instance and the database.
     */
    public DataHelper(RoomDatabase mexicoCityRoomDatabase) {

        this.owner =mexicoCityRoomDatabase;
        this.prefs = new e4.b_2(this,mexicoCityRoomDatabase,4);
        this.pending=new e4.h_2(this,mexicoCityRoomDatabase,0);
        this.listener =new e4.h_2(this,mexicoCityRoomDatabase,1);
    }

    /**
     * Synchronized so concurrent first calls build only one instance; once instance is set, the
     * arguments of later calls are ignored.
     */
    public static synchronized DataHelper getInstance(Context context, TaskExecutor taskExecutor) {
        if(instance==null) instance=new DataHelper(context, taskExecutor);
        return instance;
    }

    /**
     * Each forwarded event replaces the AppCompat mode with its cached framework wrapper. The
     * clicked item is cast to SupportMenuItem and wrapped anew on every click, without caching.
     */
    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        return ((ActionMode.Callback) this.owner).onActionItemClicked(getActionModeWrapper(mode), new MenuItemWrapperICS((Context)this.prefs,(SupportMenuItem) item));
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, MenuBuilder menu) {
        // Prepare and create both look up the same cached wrapper for a given MenuBuilder, so the
        // framework callback sees one Menu object across both calls.
        return ((ActionMode.Callback) this.owner).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, MenuBuilder menu) {
        return ((ActionMode.Callback) this.owner).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ((ActionMode.Callback) this.owner).onDestroyActionMode(getActionModeWrapper(mode));
    }

    /**
     * Meant for kind 12 instances. The same listener object is attached to every registered
     * animator, and the pair of source values and animator is appended to the list in owner.
     */
    public final void registerAnimator(int[] source, final ValueAnimator animator) {
        o11 pair = new o11(source, animator);
        animator.addListener((Animator.AnimatorListener)this.listener);
        ((ArrayList)this.owner).add(pair);
    }

    /**
     * Deletes through the statement in pending with name bound to its only parameter; a null name
     * binds SQL NULL instead of throwing.
     */
    public final void deleteByName(String name) {
        RoomDatabase database = (RoomDatabase) this.owner;
        // Room throws here when called on the main thread unless the database allows main-thread
        // queries, so callers must run this off the UI thread.
        database.assertNotMainThread();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.pending).acquire();
        // Index 1 is the statement's first placeholder, since SQLite parameter indexes start at 1.
        if(name==null) statement.bindNull(1); else statement.bindString(1, name);
        database.beginTransaction();
        // setTransactionSuccessful runs only if execution returned normally. The finally
        // block always ends the transaction and releases the statement, even when execution throws.
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ((SharedSQLiteStatement) this.pending).release(statement);
        }
    }

    /**
     * Runs the parameterless statement held in listener inside one transaction, under the same
     * main-thread rule as deleteByName.
     */
    public final void deleteAll() {
        RoomDatabase database = (RoomDatabase) this.owner;
        database.assertNotMainThread();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.listener).acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ((SharedSQLiteStatement) this.listener).release(statement);
        }
    }

    /**
     * The view must still be passed to endViewTransition after its animation is cleared. Only then
     * is the animation info's special effect completed.
     */
    @Override
    public final void onCancel() {
        ((View)this.owner).clearAnimation();
        ((ViewGroup)this.prefs).endViewTransition((View)this.owner);
        ((SpecialEffectsInfo) this.pending).completeSpecialEffect();
    }

    /**
     * Depth-first walk that appends child to visited only after all dependencies listed for it in
     * prefs, so visited ends in dependency-first order. For A mapped to [B] and B mapped to [C],
     * visitNode(A) appends C, then B, then A. Recursion depth equals the longest dependency chain.
     */
    public final void visitNode(Object child, ArrayList visited, HashSet sent) {
        // Finished nodes are skipped, so a node shared by several dependents is appended once.
        if (visited.contains(child)) return;
        // sent holds the nodes on the current recursion path, so meeting one again means a cycle,
        // as with A mapped to [B] and B mapped to [A].
        if (sent.contains(child))
            throw new RuntimeException("This graph contains cyclic dependencies");
        sent.add(child);
        // A missing key gives null, which means the node has no dependencies.
        ArrayList parents = (ArrayList) ((SimpleArrayMap)this.prefs).getOrDefault(child, null);
        if (parents != null) {
            for (int i = 0, size = parents.size(); i < size; i++)
                visitNode(parents.get(i), visited, sent);
        }
        // Leaving the path before marking the node finished keeps sent equal to the current chain
        // for the caller's remaining siblings.
        sent.remove(child);
        visited.add(child);
    }

    /**
     * Reads the same "ID" key the graph constructor uses, defaulting to 0.
     */
    public final int getStoredId() {
        return ((SharedPreferences)this.prefs).getInt("ID",0);
    }

    /**
     * A missing key returns an empty string, not null.
     */
    public final String getStringPref(String key){
        return ((SharedPreferences)this.prefs).getString(key,"");
    }

    /**
     * A missing key returns 0, which cannot be told apart from a stored 0.
     */
    public final int getIntPref(String key){
        return ((SharedPreferences)this.prefs).getInt(key,0);
    }
    /**
     * Writes through the editor kept in pending and commits synchronously on the calling thread;
     * the boolean result of commit is discarded.
     */
    public final void putInt2(String  key, int  i) {
        ( (SharedPreferences.Editor)this.pending).putInt(key,i);
        ( (SharedPreferences.Editor)this.pending).commit();
    }

    /**
     * Finds the wrapper whose wrapped mode is this exact object, compared by reference, so
     * repeated callbacks for one mode get the same wrapper; null entries are skipped.
     */
    public final SupportActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        for (int i = 0, size = ((ArrayList)this.pending).size(); i < size; i++) {
            SupportActionModeWrapper wrapper = (SupportActionModeWrapper) ((ArrayList)this.pending).get(i);
            if (wrapper != null && wrapper.mWrappedObject == mode) {
                return wrapper;
            }
        }

        // With no match, a new wrapper is built and cached, so the list grows by one for each
        // distinct mode seen.
        SupportActionModeWrapper wrapper = new SupportActionModeWrapper((Context)this.prefs, mode);
        ((ArrayList)this.pending).add(wrapper);

        return wrapper;
    }

    /**
     * Keeps one MenuWrapperICS per MenuBuilder in the map held in listener, creating it on first
     * use.
     */
    public final Menu getMenuWrapper(MenuBuilder menu) {
        Menu wrapper = (Menu) ((SimpleArrayMap) this.listener).getOrDefault(menu, null);
        if (wrapper == null) {
            wrapper = new MenuWrapperICS((Context)this.prefs, menu);
            ((SimpleArrayMap)this.listener).put(menu, wrapper);
        }
        return wrapper;
    }

    /**
     * Inserts one entity through the adapter in prefs inside a transaction, and like the deletes
     * it must run off the main thread.
     */
    public final void insert(final e4.g_2 food) {
        RoomDatabase database = (RoomDatabase) this.owner;
        database.assertNotMainThread();
        database.beginTransaction();
        // setTransactionSuccessful runs only if the insert returned normally. endTransaction always
        // runs afterwards.
        try {
            ((EntityInsertionAdapter) this.prefs).insert(food);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}

/*
 * Robolectric tests of the periodic-inspection screen, where training menus are grouped by body
 * part, and of the dialogs that add, rename, annotate, delete and record menus and parts. Before
 * each test, the screen preference is set, two menu rows are stored in parts 胸 and 脚, and the
 * activity is launched. Dialogs are opened with show and confirmed with ok or type. Each of these
 * returns the dialog shown after the main looper runs, so chained calls follow a flow from one
 * dialog to the next. Results are read back from T_FOOD_MEMO with query and from the container's
 * views.
 */
package app.yut.bloodtestbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.memo.MemoDatabase;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.add_new_menu.Dialog_3_menu;
import app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_menu_btn.*;
import app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_record_btn.*;

/** Periodic-inspection screen: training parts and the training-menu dialogs. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    /**
     * The FOOD1 value of every menu row, as the query in newPartGoesFirstAndOthersMoveDown reads
     * it.
     */
    private static final String MENU = "トレーニングメニュー 部位毎";
    private MainActivity activity;

    @Before
    public void start() {
        // Committed before the launch so the activity opens this screen instead of the default
        // one.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SELECT_SCREEN", "定期検査").commit();
        MemoDatabase db = new MemoDatabase(RuntimeEnvironment.getApplication());
        // Two menus, one per part; the queries below read the part from FOOD4, the menu name from
        // FOOD5 and the orders from FOOD6 and FOOD7.
        db.insertMemo("", MENU, "0", "ウエイトトレーニング", "胸", "ベンチプレス", "1", "1");
        db.insertMemo("", MENU, "0", "ウエイトトレーニング", "脚", "スクワット", "2", "1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted UI work so the part list is built before any test inspects it.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first; adds v itself and every descendant whose id equals id, in layout order.
     */
    private static void collect(View v, int id, ArrayList<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private ArrayList<View> views(int id) {
        ArrayList<View> out = new ArrayList<>();
        collect(activity.findViewById(R.id.container), id, out);
        return out;
    }

    /**
     * Opens and closes its own database per call and joins column 0 of all rows with ';', so rows
     * 1 and 2 give "1;2" and no rows give an empty string.
     */
    private static String query(String sql, String... args) {
        MemoDatabase db = new MemoDatabase(RuntimeEnvironment.getApplication());
        Cursor c = db.getReadableDatabase().rawQuery(sql, args);
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) sb.append(sb.length() > 0 ? ";" : "").append(c.getString(0));
        c.close();
        db.close();
        return sb.toString();
    }

    /**
     * Reads the NO of the row whose FOOD5 is menu; zero rows give "" and two rows give "a;b", and
     * both make parseInt throw NumberFormatException.
     */
    private static int no(String menu) {
        return Integer.parseInt(query("SELECT NO FROM T_FOOD_MEMO WHERE FOOD5 = ?", menu));
    }

    /**
     * Arguments are set before show because the dialog reads them when it builds itself; idling
     * lets the dialog appear before it is fetched.
     */
    private AlertDialog show(DialogFragment dialog, Bundle args) {
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "test");
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns whichever dialog is latest after the click: the next step of a flow, or the same
     * dialog when the input was refused.
     */
    private static AlertDialog ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fills the EditText with the given id and presses OK through ok.
     */
    private static AlertDialog type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
        return ok(dialog);
    }

    /**
     * Reads key/value pairs: an Integer value goes in with putInt and any other is cast to String,
     * so args("PART", "胸", "NO", 5) gives a string and an int; an odd length or another value type
     * throws.
     */
    private static Bundle args(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) b.putInt((String) kv[i], (Integer) kv[i + 1]);
            else b.putString((String) kv[i], (String) kv[i + 1]);
        }
        return b;
    }

    @Test
    public void periodicScreenListsEachTrainingPartWithPlus() {
        // Parts appear in their FOOD6 order, 胸 before 脚, each with a "+" button, while the
        // per-record add buttons stay hidden on this screen.
        ArrayList<View> titles = views(R.id.title);
        assertEquals(2, titles.size());
        assertEquals("胸", ((TextView) titles.get(0)).getText().toString());
        assertEquals("脚", ((TextView) titles.get(1)).getText().toString());
        assertEquals(2, views(R.id.parts_title_menu_button).size());
        assertEquals("+", ((TextView) views(R.id.parts_title_menu_button).get(0)).getText().toString());
        for (View plus : views(R.id.btn_add_record)) assertEquals(View.GONE, plus.getVisibility());
    }

    @Test
    public void plusAddsMenuToPartAndRefusesDuplicateAndEmpty() {
        // The "+" of the first part opens a list; clicking the parent of its first title_export
        // row opens the part dialog.
        views(R.id.parts_title_menu_button).get(0).performClick();
        idle();
        ArrayList<View> rows = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title_export, rows);
        ((View) rows.get(0).getParent()).performClick();
        idle();
        AlertDialog part = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText partName = (EditText) part.findViewById(R.id.dialog_record_2_name);
        assertEquals("胸", partName.getText().toString());
        Spinner saved = (Spinner) part.findViewById(R.id.spinner_muscle_2);
        // Calls the saved-parts spinner listener directly: position 2 fills in 脚, and position 1
        // puts 胸 back before OK.
        saved.getOnItemSelectedListener().onItemSelected(saved, null, 2, 2);
        assertEquals("脚", partName.getText().toString());
        saved.getOnItemSelectedListener().onItemSelected(saved, null, 1, 1);
        AlertDialog menu = ok(part);
        // An empty name and a name already under this part are refused with a toast and leave the
        // dialog open, so the same dialog is typed into again.
        menu = type(menu, R.id.dialog_record_2_name, "");
        assertEquals("未入力です。", ShadowToast.getTextOfLatestToast());
        menu = type(menu, R.id.dialog_record_2_name, "ベンチプレス");
        assertEquals("そのトレーニングメニューは追加済みです。同じトレーニングメニューは追加できません。", ShadowToast.getTextOfLatestToast());
        // A valid name needs a second OK to finish; the new menu takes order 1 in its part and
        // pushes ベンチプレス to 2, and no new part appears.
        ok(type(menu, R.id.dialog_record_2_name, "ダンベルフライ"));
        assertEquals("胸|ウエイトトレーニング|1|1", query("SELECT FOOD4||'|'||FOOD3||'|'||FOOD6||'|'||FOOD7 FROM T_FOOD_MEMO WHERE FOOD5 = 'ダンベルフライ'"));
        assertEquals("2", query("SELECT FOOD7 FROM T_FOOD_MEMO WHERE FOOD5 = 'ベンチプレス'"));
        assertEquals(2, views(R.id.title).size());
    }

    @Test
    public void newPartGoesFirstAndOthersMoveDown() {
        // Opened straight with a category and a new part; the new part takes order 1 and the two
        // existing parts shift to 2 and 3.
        Bundle b = args("CATEGORY", "自重トレーニング", "PART", "背中");
        AlertDialog menu = show(new Dialog_3_menu(), b);
        ok(type(menu, R.id.dialog_record_2_name, "懸垂"));
        assertEquals("1;2;3", query("SELECT FOOD6 FROM T_FOOD_MEMO WHERE FOOD1 = ? ORDER BY FOOD6", MENU));
        assertEquals("背中", ((TextView) views(R.id.title).get(0)).getText().toString());
    }

    @Test
    public void menuDialogsRenameAnnotateAndDelete() {
        int bench = no("ベンチプレス");
        // NO picks the row to change; the rename lands in FOOD5, and the memo dialog below writes
        // FOOD8.
        type(show(new Dialog_edit_training_menu(), args("PART", "胸", "NAME", "ベンチプレス", "NO", bench)),
                R.id.dialog_record_2_name, "インクラインプレス");
        type(show(new Dialog_input_memo(), args("PART", "胸", "BIKOU", "", "NO", bench)),
                R.id.editext_tempurature, "肩に注意");
        assertEquals("インクラインプレス|肩に注意", query("SELECT FOOD5||'|'||FOOD8 FROM T_FOOD_MEMO WHERE NO = ?", "" + bench));
        // Deleting the only menu of 胸 removes its row, and that part leaves the screen with it.
        ok(show(new Dialog_Delete_menu_item(), args("PART", "胸", "NAME", "インクラインプレス", "ItemSortOrder", "1", "NO", bench)));
        assertEquals("", query("SELECT NO FROM T_FOOD_MEMO WHERE NO = ?", "" + bench));
        assertEquals(1, views(R.id.title).size());
    }

    @Test
    public void partDialogsRenameAndDelete() {
        // An empty part name keeps the dialog open, so the returned dialog is typed into again;
        // the new name reaches FOOD4 of the part's menu rows.
        AlertDialog edit = type(show(new Dialog_edit_part(), args("PARTS", "脚")), R.id.dialog_record_2_name, "");
        type(edit, R.id.dialog_record_2_name, "下半身");
        assertEquals("下半身", query("SELECT FOOD4 FROM T_FOOD_MEMO WHERE FOOD5 = 'スクワット'"));
        // Deleting the part removes every row under its new name, leaving one part listed.
        ok(show(new Dialog_Delete_part_and_menu_item(), args("PARTS", "下半身", "PartSortOrder", "2")));
        assertEquals("", query("SELECT NO FROM T_FOOD_MEMO WHERE FOOD4 = '下半身'"));
        assertEquals(1, views(R.id.title).size());
    }

    @Test
    public void recordsATrainingSet() {
        AlertDialog weight = show(new Dialog_muscle_1_weight(),
                args("TIMESTAMP", "2026-01-02 10:30:00", "KEY_ID", 0, "NAME", "スクワット", "PART", "脚"));
        ((EditText) weight.findViewById(R.id.set1_weight)).setText("60");
        ((EditText) weight.findViewById(R.id.set1_number)).setText("10");
        // OK after set1 opens a list in which position 4 is clicked, and two more OKs finish. This
        // stores 60, 10, 3 and the position 4 in FOOD4 to FOOD7 of a '筋トレ' row, with the menu name
        // in FOOD3.
        AlertDialog degree = type(weight, R.id.set1, "3");
        degree.getListView().performItemClick(null, 4, 4);
        ok(ok(degree));
        assertEquals("2026-01-02 10:30:00|スクワット|60|10|3|4", query(
                "SELECT TIMESTAMP||'|'||FOOD3||'|'||FOOD4||'|'||FOOD5||'|'||FOOD6||'|'||FOOD7 FROM T_FOOD_MEMO WHERE FOOD1 = '筋トレ'"));
        // Confirming Dialog_muscle_4_ad leaves the part list as it was.
        ok(show(new Dialog_muscle_4_ad(), args("PART", "脚")));
        assertEquals(2, views(R.id.title).size());
    }
}

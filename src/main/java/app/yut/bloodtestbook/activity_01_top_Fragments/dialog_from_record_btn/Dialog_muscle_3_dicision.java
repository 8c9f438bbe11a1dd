/*
 * Handles the final step of the strength-training entry flow: it reads every collected value from
 * the arguments, shows them as a summary, and stores the entry on OK. onCreateDialog parses the
 * timestamp once into the year, month and day fields. onClick later saves those fields to
 * SharedPreferences, inserts the row through MemoDatabase and asks MainActivity to redraw.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_record_btn;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

/**
 * Final confirmation. It shows all collected values, and on OK it inserts the record and rebuilds
 * the screen shown.
 */
public class Dialog_muscle_3_dicision extends DialogFragment implements DialogInterface.OnClickListener{

    public AlertDialog.Builder builder;
    public String timestamp;
    public String name;
    public String weight;
    public String number;
    public String set;
    public int keyId;
    /**
     * Degree index, passed as text in the last insertMemo argument.
     */
    public int muscleDegree;
    public String muscleDegreeStr;
    /**
     * Year, month and day are filled from the timestamp in onCreateDialog and read in onClick, so
     * onClick relies on the dialog having been built.
     */
    public int year;
    public int month;
    public int day;
    public String part;


    @Override @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle args = getArguments();
        if(args != null) {
            timestamp = args.getString("TIMESTAMP");
            name = args.getString("NAME");
            weight = args.getString("WEIGHT", "");
            number = args.getString("NUMBER", "");
            // A missing SET is shown and stored as 999 rather than empty, unlike weight and
            // number.
            set = args.getString("SET", "999");
            keyId = args.getInt("KEY_ID");
            muscleDegree = args.getInt("MUSCLE_DEGREE", 0);
            // This default equals degreeLabels[0] of the degree dialog, consistent with the
            // MUSCLE_DEGREE default of 0.
            muscleDegreeStr = args.getString("MUSCLE_DEGREE_STR", "0.非常に楽");
            part = args.getString("PART", "");
        }

        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("新規追加");
        builder.setPositiveButton("OK", this);
        builder.setNegativeButton("キャンセル", this);

        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_view_2_2_date_time_dicision, null);
        TextView message = v.findViewById(R.id.textview_dicision);
        // The timestamp must start with a yyyy-MM-dd date followed by at least six more
        // characters, such as a separator and HH:mm. A shorter string throws
        // StringIndexOutOfBoundsException, and a non-numeric date part throws
        // NumberFormatException.
        String date = timestamp.substring(0, 10);
        String[] dateParts = date.split("-");
        year = Integer.parseInt(dateParts[0]);
        month = Integer.parseInt(dateParts[1]);
        day = Integer.parseInt(dateParts[2]);
        // Characters 10 to 15 are taken, so the time keeps the separator at position 10 as its
        // first character.
        String time = timestamp.substring(10, 16);
        date = dateParts[0] + "年" + dateParts[1] + "月" + dateParts[2] + "日 " + time;
        String mainText =
                    "[日時] "+ date+ "\n" +
                    "[種目] "+ name + "\n" +
                    "[重さ] "+ weight + "kg \n" +
                    "[回数] "+ number + "回" +
                    "  x " + set + "セット \n" +
                    "[追込み度合] " + muscleDegreeStr + "\n"
        ;
        message.setText(mainText);

        builder.setView(v);
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The host activity must be a MainActivity, because OK casts getActivity() to it to redraw
        // the screen.
        if(which == DialogInterface.BUTTON_POSITIVE){
            //年月日を保存
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            // Stores the entry's date under the M_YEAR_PAGER, M_MONTH_PAGER and M_DAY_PAGER keys,
            // with a synchronous commit after each put.
            editor.putInt("M_YEAR_PAGER", year);editor.commit();
            editor.putInt("M_MONTH_PAGER", month);editor.commit();
            editor.putInt("M_DAY_PAGER", day);editor.commit();

            MemoDatabase helper = new MemoDatabase(getActivity());
            // Category, key id and name are passed in the positions that the weight dialog's
            // history query filters on as FOOD1, FOOD2 and FOOD3, so how insertMemo maps them
            // decides whether the new entry appears in that history.
            helper.insertMemo(  timestamp, "筋トレ", keyId+"", name, weight,     number,    set  , muscleDegree+"");

            ((MainActivity)getActivity()).showSelectedScreen();
        }
    }
}

/*
 * Handles the first step of logging a strength-training entry: a form for weight, reps and sets,
 * prefilled from the arguments and optionally from a spinner of this exercise's past records.
 * onCreateDialog reads the arguments and loads up to 150 matching rows from T_FOOD_MEMO, newest
 * first. From those rows it builds both the records list and the spinner labels, so the two lists
 * stay index-aligned with a one-slot offset. Picking a history item copies its values into the
 * three EditText fields. On the positive button the field texts are put into the argument bundle,
 * which is then handed to Dialog_muscle_2_select_degree as the next step.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.dialog_from_record_btn;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class Dialog_muscle_1_weight extends DialogFragment implements DialogInterface.OnClickListener {
    public AlertDialog.Builder builder;
    public String timestamp;
    public int keyId;
    public String name;
    public String weight;
    public String number;
    public String set;
    public EditText weight_text;
    public EditText number_text;
    public EditText set_text;
    /**
     * Argument bundle kept so onClick can add the entered values to it and pass it on; it is null
     * if the dialog was created without arguments.
     */
    public Bundle args;

    /**
     * One Bundle per history row, newest first; entry i backs spinner position i + 1.
     */
    public ArrayList<Bundle> records;
    /**
     * Spinner labels: a placeholder at index 0, followed by one formatted line per record in the
     * same order as records.
     */
    public ArrayList<String> choices;

    @Override @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        args = getArguments();
        if(args != null) {
            args.getString("ACTIVITY", "");
            timestamp = args.getString("TIMESTAMP");
            keyId = args.getInt("KEY_ID");
            name = args.getString("NAME");
            args.getString("KEY_ONCLICK_DIALOG");
            weight = args.getString("WEIGHT", "");
            number = args.getString("NUMBER", "");
            set = args.getString("SET", "");
            args.getInt("NO", -1);
            args.getBoolean("FLG_TABLE_CLICK", false);
            args.getInt("PAGER_POSITION");
            args.getString("FRAGMENT_NAME");
        }
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(name);
        // Both buttons report to this class's onClick, which tells them apart by the which value.
        builder.setPositiveButton("次へ", this);
        builder.setNegativeButton("キャンセル", this);

        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_muscle_3_wight, null);

        if(!timestamp.isEmpty()) {
            TextView text = v.findViewById(R.id.message);
            text.setText("[日時] " + timestamp+ "\n");
        }
        //このエクササイズの記録を読み込んでリストに追加
        MemoDatabase helper = new MemoDatabase(getActivity());
        // Rows are filtered on category '筋トレ', with the key id as FOOD2 and the exercise name as
        // FOOD3. The fifth column is the timestamp trimmed to minutes for display; the sixth, raw
        // TIMESTAMP, is selected but not read below.
        String sql = "Select FOOD3,FOOD4,FOOD5,FOOD6, strftime('%Y-%m-%d %H:%M',TIMESTAMP), TIMESTAMP from T_FOOD_MEMO WHERE FOOD1 = '筋トレ' and FOOD2 = ? and FOOD3 = ?  ORDER BY TIMESTAMP DESC LIMIT 150";
        records = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{keyId + "", String.valueOf(name)});
        // The loop stops when moveToNext returns false, so every returned row up to the limit of
        // 150 is copied; with no rows, records stays empty.
        if( cursor.getCount() > 0 ){
            cursor.moveToFirst();
            boolean hasRow = true;
            while (hasRow) {
                String rowName = cursor.getString(0);//name
                String rowWeight = cursor.getString(1);//weight
                String rowNumber = cursor.getString(2);//number
                String rowSet = cursor.getString(3);//set
                String rowTime = cursor.getString(4);//timestamp
                Bundle row = new Bundle();
                row.putString("FOOD3", rowName);
                row.putString("FOOD4", rowWeight);
                row.putString("FOOD5", rowNumber);
                row.putString("FOOD6", rowSet);
                row.putString("TIMESTAMP", rowTime);
                records.add(row);
                hasRow = cursor.moveToNext();
            }
        }
        cursor.close();
        helper.getWritableDatabase().close();

        ArrayList<String> historyItems = new ArrayList<>();
        for (Bundle rec : records) {
            String rowName = rec.getString("FOOD3");
            String rowWeight = rec.getString("FOOD4");
            String rowNumber = rec.getString("FOOD5");
            String rowSet = rec.getString("FOOD6");
            String rowTime = rec.getString("TIMESTAMP");
            // For a row with weight 60, number 10 and set 3, the label is the time, a line break,
            // then the name followed by 60kg 10回 3セット.
            String txt = String.format("%s \n %s %skg %s回 %sセット", rowTime, rowName, rowWeight, rowNumber, rowSet);
            historyItems.add(txt);
        }
        choices = new ArrayList<>(historyItems);
        choices.add(0, "履歴から選択");


        Spinner spinner = v.findViewById(R.id.spinner_muscle_3);
        //履歴が無ければ非表示
        if(choices.size() == 1){
            spinner.setVisibility(View.GONE);
        }else {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, choices);
            spinner.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    int index = position - 1;//position0が「履歴から選択」なので-1する
                    // A negative index means the placeholder was chosen, which leaves the fields
                    // untouched; position 2, for example, loads records.get(1), the second-newest
                    // entry.
                    if(index >= 0){
                        Bundle rec = records.get(index);

                        weight = rec.getString("FOOD4");
                        number = rec.getString("FOOD5");
                        set = rec.getString("FOOD6");

                        view.setBackgroundColor(Color.WHITE);

                        // weight_text and the other two fields are assigned further down in
                        // onCreateDialog; this only works because selection callbacks run after
                        // onCreateDialog has assigned them.
                        weight_text.setText(weight);
                        number_text.setText(number);
                        set_text.setText(set);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView adapterView) {
                }
            });
        }

        weight_text = v.findViewById(R.id.set1_weight);
        weight_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                 @Override
                                                 public void onFocusChange(View view, boolean hasFocus) {
                                                     if (hasFocus) {
                                                         ((EditText) view).setSelectAllOnFocus(true);
                                                     }
                                                 }
                                             }
        );
        weight_text.requestFocus();//フォーカス
        number_text = v.findViewById(R.id.set1_number);
        set_text = v.findViewById(R.id.set1);

        // Argument values prefill a field only when non-empty, so an empty argument leaves
        // whatever the layout provides.
        if(!TextUtils.isEmpty(weight)) weight_text.setText(weight);
        if(!TextUtils.isEmpty(number)) number_text.setText(number);
        if(!TextUtils.isEmpty(set)) set_text.setText(set);

        builder.setView(v);
        // Disabling cancel blocks the back key and outside taps, so only the two buttons close the
        // dialog.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The positive button is "次へ". Cancel only closes.
        if(which == DialogInterface.BUTTON_POSITIVE){
            // The field texts, whether typed or loaded from history, replace the values read from
            // the arguments.
            weight = weight_text.getText().toString();
            number = number_text.getText().toString();
            set = set_text.getText().toString();

            if(args != null) {
                args.putString("WEIGHT", weight);
                args.putString("NUMBER", number);
                args.putString("SET", set);
            }
            // If args is null, the next dialog is given no arguments.
            Dialog_muscle_2_select_degree dialog_muscle_2_select_degree = new Dialog_muscle_2_select_degree();
            dialog_muscle_2_select_degree.setArguments(args);
            dialog_muscle_2_select_degree.show(getActivity().getSupportFragmentManager(), "degree");
        }
    }
}

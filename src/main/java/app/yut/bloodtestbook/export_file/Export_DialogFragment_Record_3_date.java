/*
 * Month step. It shows a DatePicker with its day spinner hidden, turns the chosen year and month
 * into a "yyyy-MM" prefix and, on Next, counts the matching records before moving on. A nonzero
 * count stores the prefix in extras under TIMESTAMP and opens
 * Export_DialogFragment_Record_4_dicision. A zero count clears TIMESTAMP and opens the error
 * dialog, which can reopen this step. The All button skips the count, sets ALL_MEMO and goes
 * straight to the confirmation. selectedDate is shared by onDateChanged, onCreateDialog and
 * onClick.
 */
package app.yut.bloodtestbook.export_file;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.BackStackRecord;

import app.yut.bloodtestbook.R;

import androidx.appcompat.app.AlertDialog;

import app.memo.MemoDatabase;

import java.util.Locale;

public class Export_DialogFragment_Record_3_date extends DialogFragment implements  DialogInterface.OnClickListener, DatePicker.OnDateChangedListener  {
    public AlertDialog.Builder dialogBuilder;
    /**
     * Holds a "yyyy-MM" month prefix set by onDateChanged or onClick, and stays null until one is
     * set.
     */
    public String selectedDate;
    public Bundle extras;
    public DatePicker datePicker;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        //Bundle
        extras = getArguments();

        //dialogBuilder
        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(getContext().getString(R.string.export_dialog_record_1_date));
        dialogBuilder.setPositiveButton(getString(R.string.next), this);//ok==-1
        dialogBuilder.setNegativeButton(getString(R.string.cancel), this);//cansel ==-2
        dialogBuilder.setNeutralButton(getString(R.string.all), this);//all ==-3
        //setView
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_1_date, null);
        datePicker = view.findViewById(R.id.datePicker1);
        //day を非表示に
        try {
            getContext();
            // The day spinner is looked up by the platform id name "day". If the picker has no
            // such view, daySpinner is null, the exception is caught, and the day stays visible.
            int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
            View daySpinner = datePicker.findViewById(daySpinnerId);
            daySpinner.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Presets the picker from a value of the form "date time". The part before the space is
        // split on hyphens into year, month and day.
        if ((!TextUtils.isEmpty(selectedDate))) {
            String[] units = selectedDate.split(" ");  //半角スペースで区切る
            String time = units[0];
            String[] units_time = time.split("-");  //ハイフンで区切る
            int year = Integer.parseInt(units_time[0]);
            int month = Integer.parseInt(units_time[1]);
            int day = Integer.parseInt(units_time[2]);

            String hms = units[1];

            datePicker.init(year, month-1, day, this);//DatePicker の月は 0 始まり
        }

        //setView→builder
        dialogBuilder.setView(view);

        setCancelable(false);
        return dialogBuilder.create();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(which ==  DialogInterface.BUTTON_POSITIVE){
            if(extras == null) {
                extras = new Bundle();
            }
            if ((!TextUtils.isEmpty(selectedDate))) {
                extras.putString("TIMESTAMP",selectedDate);

            } else {
                // With nothing stored in selectedDate, the picker is read directly. Year Y with
                // getMonth() 2 gives "Y-03", because getMonth is 0-based and %02d pads the month
                // to two digits.
                int year =datePicker.getYear();
                int month =datePicker.getMonth()+1;
                selectedDate = String.format(Locale.US, "%d-%02d", year, month);
                extras.putString("TIMESTAMP",selectedDate);
            }

            MemoDatabase memoDatabase = new MemoDatabase(getActivity());
            //COUNTの取得(選んだ項目の記録)

            int recordCount = 0;
            // The current user's records of the chosen item in that month, as the service exports them.
            String food2 = String.valueOf(memoDatabase.settings.getStoredId());

            String sql = "Select COUNT(*) from T_FOOD_MEMO" +
                    " WHERE  FOOD1 = 'Self-measurement-record' and FOOD3 = ? and TIMESTAMP LIKE ? AND FOOD2 = ?";
            // The trailing % makes LIKE a prefix match, so "Y-03%" counts every TIMESTAMP that
            // begins with that month.
            String[] sqlArgs = {String.valueOf(extras.getString("ITEM_NAME")), selectedDate + "%", food2};
            try {
                SQLiteDatabase db = memoDatabase.getReadableDatabase();
                Cursor c = db.rawQuery(sql, sqlArgs);
                // COUNT(*) yields one row. recordCount stays 0 if the query throws.
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    recordCount = c.getInt(0);
                } else {
                    recordCount = 0;
                }
                c.close();
                db.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // TIMESTAMP is emptied before the bundle goes to the error dialog, whose retry reopens
            // this step with the same bundle.
            if(recordCount == 0){
                extras.putString("TIMESTAMP","");
                Toast toast = Toast.makeText(getActivity(), "0件です", Toast.LENGTH_SHORT);
                toast.show();
                //エラーDIALOG
                Export_DialogFragment_Record_3_date_error error_dialogFragment = new Export_DialogFragment_Record_3_date_error();
                error_dialogFragment.setArguments(extras);
                error_dialogFragment.show(mFragmentManager, "error");
            }else {
                //確認
                Export_DialogFragment_Record_4_dicision dicision_dialogFragment = new Export_DialogFragment_Record_4_dicision();
                dicision_dialogFragment.setArguments(extras);
                // The confirmation is shown through a transaction on this fragment's manager, and
                // then this dialog is dismissed so that only the confirmation stays on screen.
                BackStackRecord transaction = new BackStackRecord(mFragmentManager);
                dicision_dialogFragment.show(transaction);
                dismissInternal(false, false);
            }

        }else if(which ==  DialogInterface.BUTTON_NEGATIVE){
            Toast toast = Toast.makeText(getActivity(), "Cancel", Toast.LENGTH_SHORT);
            toast.show();
        }else if(which ==  DialogInterface.BUTTON_NEUTRAL){
            if(extras == null) {
                extras = new Bundle();
            }
            // ALL_MEMO marks the whole-term export. TIMESTAMP is left as it arrived, and the
            // service filters by month only when TIMESTAMP is non-empty.
            extras.putString("ALL_MEMO","all_memo");

            //確認
            Export_DialogFragment_Record_4_dicision dicision_dialogFragment = new Export_DialogFragment_Record_4_dicision();
            dicision_dialogFragment.setArguments(extras);
            BackStackRecord transaction = new BackStackRecord(mFragmentManager);
            dicision_dialogFragment.show(transaction);
            dismissInternal(false, false);
        }
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Builds the same "yyyy-MM" form that onClick builds, so monthOfYear 0 becomes "-01".
        selectedDate = String.format("%d-%02d", year, monthOfYear + 1);
    }
}

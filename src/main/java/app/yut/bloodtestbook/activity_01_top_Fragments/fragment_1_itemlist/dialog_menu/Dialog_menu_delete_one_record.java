/*
 * Confirmation dialog for deleting one record of an item. onCreateDialog reads the record's
 * number, timestamp, item name, value and memo from the arguments. It shows the item name with a
 * warning, then the record's date written for the device locale, its value and its memo. onClick
 * deletes the record by number only when the positive button is pressed, then reloads the item
 * list fragment found by tag. The database is opened in onCreate, before either method runs.
 */
package app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.dialog_menu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.yut.bloodtestbook.R;
import app.yut.bloodtestbook.activity_01_top.MainActivity;
import app.yut.bloodtestbook.activity_01_top_Fragments.fragment_1_itemlist.Table_1_ItemList_and_records;

import app.memo.MemoDatabase;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Dialog_menu_delete_one_record extends DialogFragment implements DialogInterface.OnClickListener {

    public String recordNo, timestamp, itemName, value, memo;
    public AlertDialog.Builder builder;
    public MemoDatabase db;
    public Bundle args;


    public Dialog_menu_delete_one_record () {}

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get database
        db = new MemoDatabase(getActivity());
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        args = getArguments();
        // Every key falls back to an empty string, so missing arguments give empty text instead of
        // null.
        timestamp = args.getString("TIMESTAMP", "");
        itemName = args.getString("NAME", "");
        recordNo = args.getString("NO", "");
        value = args.getString("VALUE", "");
        memo = args.getString("MEMO", "");

        // builder
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.delete));

        // 本文
        final String deleteMessage = getString(R.string.delete_message_daily);
        builder.setMessage(itemName + "\n" + deleteMessage);

        // リスナーを設置
        builder.setPositiveButton(getString(R.string.ok), this);
        builder.setNegativeButton(getString(R.string.cancel), this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams")
        final View view = inflater.inflate(R.layout.dialog_menu_delete_record, null);
        TextView textViewValue = view.findViewById(R.id.value);

        StringBuilder sb = new StringBuilder();
        // The timestamp must fit this pattern. A string that doesn't, including the empty default,
        // raises a ParseException, which is rethrown unchecked, so the dialog is never created.
        SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            Date parsedDate = simpleDateFormat.parse(timestamp);
            Locale loc = Locale.getDefault();
            // localized pattern with month name, calendar year and day
            String pattern = android.text.format.DateFormat.getBestDateTimePattern(loc,"MMM yyyy dd");
            // The pattern asks for abbreviated month, year and day and lets the locale choose
            // their order and separators.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, loc);
            sb.append(sdf.format(parsedDate));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // Date and value share one text view on two lines; the memo gets its own view.
        sb.append("\n").append(value);
        textViewValue.setText(sb.toString());
        TextView textViewMemo = view.findViewById(R.id.memo);
        textViewMemo.setText(memo);
        builder.setView(view);

        // ダイアログのインスタンスを作成
        return builder.create();
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // recordNo is passed on as the string from the arguments.
        if(which  == DialogInterface.BUTTON_POSITIVE) {
            // delete record
            db.deleteRecordByNo(recordNo);
            // reload page
            MainActivity activity = (MainActivity) getActivity();
            Table_1_ItemList_and_records fragment_list = (Table_1_ItemList_and_records)
                    activity.getSupportFragmentManager().findFragmentByTag("Self_2_1_ItemList_and_records");
            fragment_list.loadItemList();
        }
    }


}

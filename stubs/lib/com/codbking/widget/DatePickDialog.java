package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.util.Calendar;

/**
 * Stand-in for codbking PickTime's DatePickDialog: a DatePicker limited to today ± yearLimit years
 * and, for types with hours, a 24-hour TimePicker; 确定 reports the picked moment, 取消 closes.
 */
public class DatePickDialog extends Dialog {
    private int yearLimit;
    private DateType type = DateType.TYPE_ALL;
    private OnSureLisener onSureLisener;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        Button sure = new Button(getContext());
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
                if (onSureLisener != null) {
                    onSureLisener.onSure(getSelected().getTime());
                }
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        Calendar limit = Calendar.getInstance();
        // Platform DatePicker and TimePicker widgets stand where the library shows its own
        // scrolling wheels.
        datePicker = new DatePicker(getContext());
        limit.add(Calendar.YEAR, -yearLimit);
        datePicker.setMinDate(limit.getTimeInMillis());
        limit.add(Calendar.YEAR, 2 * yearLimit);
        datePicker.setMaxDate(limit.getTimeInMillis());
        limit.add(Calendar.YEAR, -yearLimit);
        datePicker.updateDate(limit.get(Calendar.YEAR), limit.get(Calendar.MONTH), limit.get(Calendar.DAY_OF_MONTH));
        datePicker.setVisibility(type == DateType.TYPE_HM ? View.GONE : View.VISIBLE);
        root.addView(datePicker);
        timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(true);
        timePicker.setVisibility(type == DateType.TYPE_YMD ? View.GONE : View.VISIBLE);
        root.addView(timePicker);

        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(root);
        setContentView(scroll);
    }

    private Calendar getSelected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (type != DateType.TYPE_YMD) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            if (type != DateType.TYPE_YMDH) {
                calendar.set(Calendar.MINUTE, timePicker.getMinute());
            }
        }
        return calendar;
    }
}

package app.callback;

/**
 * Receives the range picked in app.dialog2.DatePickerDialog: both ends as "yyyy-MM-dd" and their
 * parts (months counted from 1), in the order TimeFrameDialog.setRange takes them.
 */
public interface DateSelectListener {

    void onDateSelected(String startTime, String endTime, int startYear, int startMonth, int startDay,
                        int endYear, int endMonth, int endDay);
}
